/*
 * Three flows around user 10001's medication reminders. One reminder is made from a keyword drug
 * search, one through the list's add menu and the dose screen, and an existing one is edited after
 * the edit menu item unlocks it. Each flow first waits for the list to show one row per reminders
 * row of that user. It then checks the new or changed row in server.data(), which the server
 * updates in place.
 */
package com.obsavo.mobiledoctor.care;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.medicine.AddUseMedicineRemindActivity;
import com.obsavo.mobiledoctor.activitys.medicine.MedicineSearchActivity;
import com.obsavo.mobiledoctor.activitys.medicine.SelectMedicineActivity;
import com.obsavo.mobiledoctor.activitys.medicine.SetMedicineActivity;
import com.obsavo.mobiledoctor.activitys.medicine.UseMedicineManageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest extends CareTestSupport {

    @Test
    public void aDrugFoundByKeywordGetsAReminderThatTheListShows() {
        signIn();
        UseMedicineManageListActivity list = Robolectric.buildActivity(UseMedicineManageListActivity.class).setup().get();
        ListView reminders = list.findViewById(R.id.rotate_header_list_view);
        int before = ofU1("reminders");
        await(() -> reminders.getCount() == before);

        // Opens the search directly with a keyword extra instead of through another screen; the
        // test expects exactly one match.
        Intent search = new Intent(app, MedicineSearchActivity.class).putExtra(MedicineSearchActivity.EXTRA_KEY, "舍曲林");
        MedicineSearchActivity found = Robolectric.buildActivity(MedicineSearchActivity.class, search).setup().get();
        ListView drugs = found.findViewById(R.id.rotate_header_list_view);
        await(() -> drugs.getCount() == 1);
        shadowOf(drugs).performItemClick(0);

        AddUseMedicineRemindActivity add = Robolectric.buildActivity(AddUseMedicineRemindActivity.class, shadowOf(found).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.medicineNameTv).performClick();
        // The name tap starts the picker; the check confirms that without following it.
        assertEquals(SelectMedicineActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        add.findViewById(R.id.addUseMedicineTimeTv).performClick();
        ((EditText) add.findViewById(R.id.searchEt)).setText(".");
        // A lone dot is not a dose, and the test expects the enter-dose toast for it; the second
        // try with 0.5 is accepted.
        add.findViewById(R.id.sureTwoTv).performClick();
        await(() -> app.getString(R.string.please_enter_dose).equals(ShadowToast.getTextOfLatestToast()));
        add.findViewById(R.id.addUseMedicineTimeTv).performClick();
        ((EditText) add.findViewById(R.id.searchEt)).setText("0.5");
        add.findViewById(R.id.sureTwoTv).performClick();
        shadowOf(add).clickMenuItem(R.id.action_sub);
        await(add::isFinishing);

        JSONObject created = last("reminders");
        // DrugId is stored as the string 7 and Repeat has seven entries. The single schedule has
        // time 00:00, since no time was picked, and dose 0.5, compared with zero tolerance because
        // 0.5 is exact in binary.
        assertEquals("7", created.getString("DrugId"));
        assertEquals(7, created.getJSONArray("Repeat").size());
        assertEquals("00:00", created.getJSONArray("Schedules").getJSONObject(0).getString("Time"));
        assertEquals(0.5, created.getJSONArray("Schedules").getJSONObject(0).getDoubleValue("Dosage"), 0);
        await(() -> reminders.getCount() == before + 1);
    }

    @Test
    public void theListsAddPicksADrugAndItsTimesAndTheListShowsTheNewReminder() {
        signIn();
        UseMedicineManageListActivity list = Robolectric.buildActivity(UseMedicineManageListActivity.class).setup().get();
        ListView reminders = list.findViewById(R.id.rotate_header_list_view);
        int before = ofU1("reminders");
        await(() -> reminders.getCount() == before);
        // Here the add menu starts the picker directly, without the search step.
        shadowOf(list).clickMenuItem(R.id.action_add);

        SelectMedicineActivity select = Robolectric.buildActivity(SelectMedicineActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ListView drugs = select.findViewById(R.id.rotate_header_list_view);
        await(() -> drugs.getCount() == rows("drugs").size());
        // Picks the first drug, which the test expects to be the one named in DrugName below.
        shadowOf(drugs).performItemClick(0);
        SetMedicineActivity dose = Robolectric.buildActivity(SetMedicineActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        dose.findViewById(R.id.rlshuiqian).performClick();
        MaterialDialog choices = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Calls the dialog's callback as a tap on the second choice for the slot behind
        // rlshuiqian; the test expects time 21:30 and dose 0.5.
        choices.onItemSelected(choices, new View(app), 1, choices.getItems().get(1), false);
        dose.findViewById(R.id.saveTV).performClick();
        await(dose::isFinishing);

        // Waits for the list to grow before reading last, so the new row is known to be in place.
        await(() -> reminders.getCount() == before + 1);
        JSONObject created = last("reminders");
        assertEquals("阿普唑仑", created.getString("DrugName"));
        assertEquals("21:30", created.getJSONArray("Schedules").getJSONObject(0).getString("Time"));
        assertEquals(0.5, created.getJSONArray("Schedules").getJSONObject(0).getDoubleValue("Dosage"), 0);
    }

    @Test
    public void aReminderFromTheListIsEditedAfterTheEditItemUnlocksIt() {
        signIn();
        UseMedicineManageListActivity list = Robolectric.buildActivity(UseMedicineManageListActivity.class).setup().get();
        ListView reminders = list.findViewById(R.id.rotate_header_list_view);
        await(() -> reminders.getCount() == ofU1("reminders"));
        // Builds the row views so the first row's container can be tapped; it opens that row,
        // which the test matches to reminders row 0.
        shadowOf(reminders).populateItems();
        reminders.getChildAt(0).findViewById(R.id.answer_detail_container).performClick();

        AddUseMedicineRemindActivity remind = Robolectric.buildActivity(AddUseMedicineRemindActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        JSONObject first = rows("reminders").getJSONObject(0);
        int before = first.getJSONArray("Schedules").size();
        ListView times = remind.findViewById(R.id.rotate_header_list_view);
        await(() -> times.getCount() == before);
        // The edit item is fetched from the toolbar menu and selected through the activity twice.
        // The first time unlocks editing and renames the item; the second saves.
        MenuItem edit = ((Toolbar) remind.findViewById(R.id.main_toolbar)).getMenu().findItem(R.id.action_edit);
        remind.onOptionsItemSelected(edit);
        assertEquals("保存", edit.getTitle().toString());
        remind.findViewById(R.id.addUseMedicineTimeTv).performClick();
        ((EditText) remind.findViewById(R.id.searchEt)).setText("10");
        // Adds one time with dose 10 while editing is unlocked.
        remind.findViewById(R.id.sureTwoTv).performClick();
        remind.onOptionsItemSelected(edit);
        await(remind::isFinishing);
        // The server grows that same row's Schedules by one, seen through the first object held
        // since before the edit.
        assertEquals(before + 1, first.getJSONArray("Schedules").size());
    }
}
