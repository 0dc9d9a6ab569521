/*
 * Checks the three chart screens after sign-in: the core symptom line chart, the medication pager
 * with a tab per drug, and the side effect list. NATIVE graphics mode makes drawing produce real
 * pixels. draw renders a chart into a bitmap, and lineColorPixels counts the pixels in the line
 * colour to show that a line was painted.
 */
package com.obsavo.mobiledoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.github.mikephil.charting.charts.LineChart;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.mine.CoreSymptomChartActivity;
import com.obsavo.mobiledoctor.activitys.mine.MedicationChartActivity;
import com.obsavo.mobiledoctor.activitys.mine.SideEffectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartsTest extends MineTestSupport {

    /** Lays the chart out at a fixed size and draws it; returns the picture. */
    private static Bitmap draw(LineChart chart) {
        // Exact 600 by 300 specs size the chart without a window; without the layout call it would
        // draw into zero-size bounds.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 300);
        Bitmap bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        // A white background means that only drawn content can match the line colour.
        bitmap.eraseColor(Color.WHITE);
        chart.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int lineColorPixels(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // parseColor gives an opaque colour, so only pixels exactly equal to it count and
                // blended edge pixels do not.
                if (bitmap.getPixel(x, y) == Color.parseColor("#1E82D2")) count++;
            }
        }
        return count;
    }

    @Test
    public void coreSymptomChartDrawsTheUsersFeelings() {
        signIn();
        CoreSymptomChartActivity activity = Robolectric.buildActivity(CoreSymptomChartActivity.class).setup().get();
        LineChart chart = activity.findViewById(R.id.core_chart);
        await(() -> chart.getData() != null);
        // The expected count is the number of feeling records for user 10001 in server data, one
        // chart entry for each.
        long feelings = server.data().getJSONArray("feelings").stream()
                .filter(f -> "10001".equals(((com.alibaba.fastjson.JSONObject) f).getString("UserId"))).count();
        assertEquals(feelings, chart.getData().getEntryCount());
        assertNotEquals(0, lineColorPixels(draw(chart)));
    }

    @Test
    public void medicationChartHasATabPerDrug() {
        signIn();
        MedicationChartActivity activity = Robolectric.buildActivity(MedicationChartActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.id_medication_viewpager);
        await(() -> pager.getAdapter() != null);
        assertEquals("舍曲林", pager.getAdapter().getPageTitle(0));
        await(() -> activity.findViewById(R.id.medication_chart) != null
                && ((LineChart) activity.findViewById(R.id.medication_chart)).getData() != null);
        // The first drug's chart must hold five entries.
        assertEquals(5, ((LineChart) activity.findViewById(R.id.medication_chart)).getData().getEntryCount());
        // One second of looper time lets the pager finish sizing; a height of 0 would mean its
        // pages cannot be seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(0, pager.getHeight());
    }

    @Test
    public void sideEffectsListTheGaugeResults() {
        signIn();
        SideEffectActivity activity = Robolectric.buildActivity(SideEffectActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.side_effect_list);
        await(() -> list.getCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getChildCount, unlike getCount, shows that both rows were actually laid out as views.
        assertEquals(2, list.getChildCount());
    }
}
