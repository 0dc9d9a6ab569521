/*
 * Follows how a drug joins user 10001's medicines. The path runs from the list's add menu to the
 * drug picker, through a search for one drug and the dose screen, and back to the list. Each next
 * screen is built from the intent the previous one started, taken from its shadow. The result is
 * checked in the server's medicines rows and in the list, which the test expects to hold exactly
 * the user's rows.
 */
package com.obsavo.mobiledoctor.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.medicine.NewUserMedicineManageListActivity;
import com.obsavo.mobiledoctor.activitys.medicine.SelectMedicineActivity;
import com.obsavo.mobiledoctor.activitys.medicine.SetMedicineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MedicinesTest extends CareTestSupport {

    @Test
    public void aDrugFoundBySearchGetsItsDosesAndJoinsMyMedicines() {
        signIn();
        NewUserMedicineManageListActivity mine = Robolectric.buildActivity(NewUserMedicineManageListActivity.class).setup().get();
        ListView medicines = mine.findViewById(R.id.madicine_list);
        // Counted before waiting, because the list must first show one row per medicines row of
        // user 10001.
        int before = ofU1("medicines");
        await(() -> medicines.getCount() == before);
        shadowOf(mine).clickMenuItem(R.id.action_add);

        SelectMedicineActivity select = Robolectric.buildActivity(SelectMedicineActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        ListView drugs = select.findViewById(R.id.rotate_header_list_view);
        await(() -> drugs.getCount() == rows("drugs").size());
        // Opens the search bar; the results appear in a fragment inside
        // search_placeholder_content, read only after the looper runs the fragment transaction.
        select.findViewById(R.id.topRl).performClick();
        ((EditText) select.findViewById(R.id.search_et)).setText("劳拉");
        select.findViewById(R.id.search_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment results = select.getSupportFragmentManager().findFragmentById(R.id.search_placeholder_content);
        ListView found = results.getView().findViewById(R.id.madicine_list);
        await(() -> found.getCount() == 1);
        shadowOf(found).performItemClick(0);

        SetMedicineActivity dose = Robolectric.buildActivity(SetMedicineActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        assertEquals("劳拉西泮片", ((TextView) dose.findViewById(R.id.nameTv)).getText().toString());
        dose.findViewById(R.id.rlzhongwu).performClick();
        MaterialDialog choices = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Calls the dialog's item callback directly with a throwaway view, as a tap on the third
        // choice would; the test expects that choice to read 1.0 in the label.
        choices.onItemSelected(choices, new View(app), 2, choices.getItems().get(2), false);
        assertEquals("1.0颗", ((TextView) dose.findViewById(R.id.zhongwuNumberTV)).getText().toString());
        dose.findViewById(R.id.saveTV).performClick();
        await(dose::isFinishing);

        JSONObject added = last("medicines");
        // The saved row carries the found drug's id and one dose entry for the chosen slot, with
        // the dose stored as the string 1.0.
        assertEquals(5, added.getIntValue("DrugId"));
        assertEquals("12:00", added.getJSONArray("Dosage").getJSONObject(0).getString("Time"));
        assertEquals("1.0", added.getJSONArray("Dosage").getJSONObject(0).getString("Dosage"));
        await(() -> medicines.getCount() == before + 1);
        // The picker is expected to close too once the dose is saved.
        assertTrue(select.isFinishing());
    }
}
