/*
 * Lists medicine reminder entries fetched from MedicineService and lets the user add, edit or
 * delete them. A tap opens SetMedicineActivity for that entry, the add action opens
 * SelectMedicineActivity, and a long press asks for confirmation and then deletes the entry on the
 * server. Every load and every successful delete refill the whole list through loadMedicines and
 * showMedicines, and an EventBus event with code 495 also triggers a reload. After a delete, an
 * EventBean with codes 470 and 496 is posted for other subscribers.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.view.adapter.CommonAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.holders.NewMedicineManageHolder;
import com.obsavo.mobiledoctor.response.NewMedicineBean;
import com.obsavo.mobiledoctor.api2.MedicineService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class NewUserMedicineManageListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
AdapterView.OnItemLongClickListener {
    @BindView(R.id.madicine_list)
    ListView medicineList;
    /**
     * Filled only by showMedicines; its rows are built through NewMedicineManageHolder, which is
     * set in initView.
     */
    private CommonAdapter<NewMedicineBean> medicineAdapter;
    @BindView(R.id.empty_view)
    View mEmptyContainer;
    public static void launch(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, NewUserMedicineManageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered right after super.onCreate and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_newusermedicine_manage_list;
    }

    @Override
    public void initView() {
        setActionBar(true);
        medicineAdapter = new CommonAdapter<NewMedicineBean>();
        // A holder class is passed here instead of a creator, and rows are built through
        // NewMedicineManageHolder.
        medicineAdapter.setHolder(this, NewMedicineManageHolder.class);
        medicineList.setAdapter(medicineAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_add, menu);
        // Returning true lets the inflated add item appear in the action bar.
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            SelectMedicineActivity.start(this);
            return true;
        }
        // Items other than action_add are left to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void business(Context context) {
        medicineList.setOnItemClickListener(this);
        medicineList.setOnItemLongClickListener(this);
        loadMedicines();
    }

    private void loadMedicines() {
        // The result is cast to a list of NewMedicineBean, and each success replaces the rows
        // through showMedicines.
        MedicineService.getDefaultClient().getNewMedicines()
                .subscribe(newSubscriber(o -> showMedicines((List<NewMedicineBean>) o)));
    }

    void showMedicines(List<NewMedicineBean> result) {
        medicineAdapter.getDataList().clear();
        medicineAdapter.getDataList().addAll(result);
        medicineAdapter.notifyDataSetChanged();
        // For example, an empty result clears all rows and shows the empty view, while two entries
        // show two rows and hide it.
        mEmptyContainer.setVisibility(result.size() == 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry is read from the adapter's data list by position, and "1" is passed as the
        // third argument to SetMedicineActivity.start.
        NewMedicineBean medical = (NewMedicineBean) medicineAdapter.getDataList().get(position);
        SetMedicineActivity.start(this, medical, "1");
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The negative button gets a null callback, so choosing it runs no code here.
        new DialogHelper(this).setTitle("删除确认").setContent("确定要删除吗")
                .setPositiveButton((dialog, which) -> confirmDelete(position, dialog, which))
                .setNegativeButton((MaterialDialog.SingleButtonCallback) null)
                .show();
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    /**
     * The id is read from the data list when the user confirms, using the position captured at the
     * long press, and is sent to the server as a string.
     */
    final void confirmDelete(int position, MaterialDialog dialog, DialogAction which) {
        deleteMedicine("" + ((NewMedicineBean) medicineAdapter.getDataList().get(position)).getId());
    }

    private void deleteMedicine(String medicineId) {
        MedicineService.getDefaultClient().deleteReminder(medicineId)
                .subscribe(newSubscriber(new Action1() {
                    @Override
                    public void call(Object o) {
                        onDeleted((String) o);
                    }

                    public void onDeleted(String resp) {
                        // A successful delete reloads the whole list from the server instead of
                        // removing the row locally.
                        loadMedicines();
                        EventBus.getDefault().post(new EventBean(470, 496, ""));
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            // Any event with code 495 reloads the list; all other codes are ignored.
            case 495:
                loadMedicines();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
