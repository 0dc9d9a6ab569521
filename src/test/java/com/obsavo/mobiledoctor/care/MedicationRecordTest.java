/*
 * Checks the weekly medication record screen in three steps: it fills seven day cells from the
 * server, the dose dialog rejects one dose and submits another, and a reopened week shows the
 * edited day's share of doses taken. The dialog is opened directly with a SubmitRecordRequest
 * built from the last medicationRecords row and with the uuid of the fragment shown for position
 * 6. The awaits on that row rely on the server updating the same JSONObject the test holds, since
 * record comes straight from server.data().
 */
package com.obsavo.mobiledoctor.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.medicine.UseMedicineDialogActivity;
import com.obsavo.mobiledoctor.activitys.medicine.UseMedicineRecordActivity;
import com.obsavo.mobiledoctor.fragments.UseMedicineRecordFragment;
import com.obsavo.mobiledoctor.request.SubmitRecordRequest;
import com.obsavo.mobiledoctor.response.MedicationRecordBean;
import com.obsavo.mobiledoctor.view.RoundProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MedicationRecordTest extends CareTestSupport {

    @Test
    public void theWeekShowsEachDayAndAnEditedDoseIsSubmitted() throws Exception {
        signIn();
        UseMedicineRecordActivity week = Robolectric.buildActivity(UseMedicineRecordActivity.class).setup().get();
        GridView days = week.findViewById(R.id.gridView);
        await(() -> days.getCount() == 7);
        // A one-slot array, so the lambda below can hand the found fragment out.
        UseMedicineRecordFragment[] today = new UseMedicineRecordFragment[1];
        await(() -> {
            for (Fragment f : week.getSupportFragmentManager().getFragments()) {
                // Picks the fragment for position 6, the last of the seven days, once its view
                // exists; the wait ends only when that fragment's list has rows.
                if (f instanceof UseMedicineRecordFragment && f.getArguments().getInt("position") == 6 && f.getView() != null) today[0] = (UseMedicineRecordFragment) f;
            }
            return today[0] != null && ((ListView) today[0].getView().findViewById(R.id.rotate_header_list_view)).getCount() > 0;
        });

        JSONObject record = last("medicationRecords");
        // Copies id, drug name, dosage and time from the server row, so the dialog edits that
        // exact record.
        SubmitRecordRequest edit = new SubmitRecordRequest();
        edit.setId(record.getIntValue("Id"));
        edit.setDrugName(record.getString("DrugName"));
        edit.setDosage(record.getIntValue("Dosage"));
        edit.setTime(record.getString("Time"));
        Intent open = new Intent(app, UseMedicineDialogActivity.class)
                .putExtra(UseMedicineDialogActivity.EXTRA_BEAN, edit).putExtra(UseMedicineDialogActivity.EXTRA_UUID, today[0].uuid);
        UseMedicineDialogActivity dialog = Robolectric.buildActivity(UseMedicineDialogActivity.class, open).setup().get();
        ((EditText) dialog.findViewById(R.id.doseEt)).setText("1.5");
        dialog.findViewById(R.id.sureTv).performClick();
        // The test expects 1.5 to be refused with the enter-dose toast, with the dialog left open.
        await(() -> app.getString(R.string.please_enter_dose).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isFinishing());
        ((EditText) dialog.findViewById(R.id.doseEt)).setText("20");
        // Taps the taken toggle before confirming; the test then expects TakeMedicine true and
        // Dosage 20 on the server row.
        dialog.findViewById(R.id.isSelectImg).performClick();
        dialog.findViewById(R.id.sureTv).performClick();
        assertTrue(dialog.isFinishing());
        await(() -> record.getBooleanValue("TakeMedicine"));
        assertEquals(20, record.getIntValue("Dosage"));

        // the selected day shows its own share of doses taken, one of two
        UseMedicineRecordActivity again = Robolectric.buildActivity(UseMedicineRecordActivity.class).setup().get();
        GridView againDays = again.findViewById(R.id.gridView);
        await(() -> againDays.getCount() == 7);
        // Walks the adapter until an item's date equals the record's Date, which gives the grid
        // position of the edited day.
        int day = 0;
        while (!record.getString("Date").equals(((MedicationRecordBean) againDays.getAdapter().getItem(day)).getDate())) day++;
        againDays.performItemClick(null, day, day);
        // progress is private, so it is read by reflection from a view the adapter builds fresh
        // for that position after the click.
        Field ring = RoundProgressBar.class.getDeclaredField("progress");
        ring.setAccessible(true);
        assertEquals(50, ring.getInt(againDays.getAdapter().getView(day, null, againDays).findViewById(R.id.roundProgressBar)));
    }
}
