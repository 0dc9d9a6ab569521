/*
 * Shows disease labels from the server as a multiple-choice list and returns the checked ones to
 * the caller. marks and the adapter are filled in the same order from one response, so a list
 * position indexes both. returnMarks walks the checked positions over marks and finishes with
 * RESULT_OK only when at least one row is checked.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tortenor.applibrary.base.BaseActivity;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.DiseaseKindService;
import com.obsavo.mobiledoctor.response.DiseaseKindMarkBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 诊断结果: picks one or more disease labels and returns them under "select_mark_data" (request 100).
 */
public class DiseaseKindMarkActivity extends BaseActivity {

    public static final int REQUEST_CODE = 100;

    private ListView markList;
    /**
     * Beans behind the rows, kept in the same order as markAdapter's strings.
     */
    private final List<DiseaseKindMarkBean> marks = new ArrayList<>();
    private ArrayAdapter<String> markAdapter;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, DiseaseKindMarkActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_disease_kind_mark;
    }

    @Override
    public void initView() {
        setActionBar(true);
        markList = (ListView) findViewById(R.id.mark_list);
        // Multiple-choice mode lets getCheckedItemPositions report every checked row.
        markList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        markAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        markList.setAdapter(markAdapter);
        findViewById(R.id.submitTv).setOnClickListener(v -> returnMarks());
    }

    @Override
    public void business(Context context) {
        DiseaseKindService.getDefaultClient().getDiseaseKinds()
                .subscribe(newSubscriber(new Action1<List<DiseaseKindMarkBean>>() {
                    @Override
                    public void call(List<DiseaseKindMarkBean> data) {
                        // Both lists are cleared together and refilled together so their positions
                        // stay aligned. A null response leaves the list empty.
                        marks.clear();
                        markAdapter.clear();
                        if (data != null) {
                            marks.addAll(data);
                            for (DiseaseKindMarkBean mark : data) {
                                markAdapter.add(mark.getLabelName());
                            }
                        }
                    }
                }));
    }

    final void returnMarks() {
        ArrayList<DiseaseKindMarkBean> selected = new ArrayList<>();
        // Rows that were never checked are absent and read as false. For example, checks at
        // positions 0 and 2 return marks 0 and 2, in that order.
        SparseBooleanArray checked = markList.getCheckedItemPositions();
        for (int i = 0; i < marks.size(); i++) {
            if (checked.get(i)) {
                selected.add(marks.get(i));
            }
        }
        if (selected.isEmpty()) {
            // With nothing checked, the screen stays open and no result is set.
            return;
        }
        Intent data = new Intent();
        // The ArrayList is stored as a Serializable extra, so the caller reads it back with
        // getSerializableExtra.
        data.putExtra("select_mark_data", selected);
        setResult(RESULT_OK, data);
        finish();
    }
}
