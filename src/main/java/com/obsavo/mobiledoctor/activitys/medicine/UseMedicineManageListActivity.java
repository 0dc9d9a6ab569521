/*
 * Shows the user's medicine reminders in a list and lets them edit or delete one. initView
 * registers for EventBus events, turns off pull gestures, starts an automatic refresh and attaches
 * a ListViewDataAdapter whose source comes from UseMedicineManageListSource. Refreshes go through
 * updateData or moreData to loadMedicines, which fetches reminders from UserService and hands them
 * to setListData. Each row's holder wires click to editing and long click to a delete menu; a
 * delete goes through deleteMedicine, which reloads the list and posts an event with code 470. An
 * incoming event with code 495 calls updateData, and onDestroy unregisters from EventBus.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BasePtrActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.view.adapter.ListViewDataAdapter;
import com.tortenor.applibrary.view.adapter.ViewHolderBase;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.StringListAdapter;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.response.UseMedicineRemindBean;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class UseMedicineManageListActivity extends BasePtrActivity {

    /**
     * Launches this screen from the given activity with an explicit intent carrying no extras.
     */
    public static void start(Activity activity){
        Intent intent=new Intent();
        intent.setClass(activity, UseMedicineManageListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_list;
    }

    /**
     * Assigned in initView; loadMedicines writes into it and the row holder reads reminders back
     * by position, so both rely on initView having run.
     */
    private ListViewDataAdapter<UseMedicineRemindBean> medicineAdapter;

    @Override
    public void initView() {
        // Paired with unregister in onDestroy; without it the code-495 event would not reach
        // onEvent.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        setActionBar(true);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) this.findViewById(R.id.rotate_header_list_view_frame);
        // Mode NONE disables pulling in either direction, so the user cannot pull to refresh or
        // load more.
        ptrClassicFrameLayout.setMode(PtrFrameLayout.Mode.NONE);
        hideView = this.findViewById(R.id.empty_view);
        // autoRefresh runs before the adapter exists; medicineAdapter is read inside the response
        // callback, not when the request starts, so it must be assigned before the first response
        // arrives.
        autoRefresh();
        setRefresh();
        listView = (ListView) this.findViewById(R.id.rotate_header_list_view);
        medicineAdapter=new ListViewDataAdapter<>(UseMedicineManageListSource.create(this));
        listView.setAdapter(medicineAdapter);
    }

    /**
     * Package-visible factory for row holders; each MedicineRemindHolder is an inner-class
     * instance, so it reaches this activity's adapter and context.
     */
    final ViewHolderBase createHolder(){
       return new MedicineRemindHolder();
    }

    /**
     * Renders one reminder row, the drug name plus a horizontal strip of its schedule entries, and
     * routes row clicks back through its own methods.
     */
    public class MedicineRemindHolder extends ViewHolderBase<UseMedicineRemindBean>{

        private TextView nameTv;
        private RecyclerView scheduleView;
        private RelativeLayout detailContainer;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            // Inflated with a null parent, so the item root's layout params are not resolved
            // against a parent here.
            View view=layoutInflater.inflate(R.layout.common_usemedicine_manage_list_item,null);
            nameTv= (TextView) view.findViewById(R.id.nameTv);
            scheduleView= (RecyclerView) view.findViewById(R.id.recyclerView);
            detailContainer= (RelativeLayout) view.findViewById(R.id.answer_detail_container);
            return view;
        }

        @Override
        public void bind(int i, UseMedicineRemindBean medicineRemindBean) {
            // A null bean leaves a recycled view showing its previous content and listeners.
            if (medicineRemindBean != null) {
                // A fresh adapter, animator and layout manager are set on every bind, so a
                // recycled row never keeps the previous reminder's schedule.
                StringListAdapter adapter=new StringListAdapter(AppContext.getContext(), R.layout.common_usemedicine_manage_textview);
                scheduleView.setItemAnimator(new DefaultItemAnimator());
                scheduleView.setLayoutManager(new LinearLayoutManager(AppContext.getContext(),LinearLayoutManager.HORIZONTAL, false));
                scheduleView.setAdapter(adapter);
                adapter.setItems(medicineRemindBean.getSchedules());
                nameTv.setText(CommonUtils.normalizeNullString(medicineRemindBean.getDrugName()));
                // Both listeners capture index i, which editMedicine and showDeleteMenu use to
                // look the bean up again in medicineAdapter.
                detailContainer.setOnClickListener(UseMedicineManageListClickListener.create(this,i));
                detailContainer.setOnLongClickListener(UseMedicineManageListLongClickListener.create(this,i));
            }
        }

        final void editMedicine(int position,View view){
            // The position is resolved at click time, so it must still index this reminder in the
            // adapter.
            UseMedicineRemindBean bean=(UseMedicineRemindBean) medicineAdapter.getItem(position);
            // The numeric id is sent as a string, e.g. id 12 becomes "12", along with an empty
            // first argument, the drug name and true.
            AddUseMedicineRemindActivity.start(UseMedicineManageListActivity.this,"",bean.getId()+"",bean.getDrugName(),true);
        }

        boolean showDeleteMenu(int position,View view){
            UseMedicineRemindBean item = (UseMedicineRemindBean) medicineAdapter.getItem(position);
            // A single-entry list: the only option the dialog offers is the delete label.
            final List<String> fruits = new ArrayList<String>();
            fruits.add(mContext.getString(R.string.common_tips_delete));
            // The bean itself, not its position, is bound into the dialog listener, so the delete
            // targets this reminder even if the list reloads before the choice.
            new DialogHelper(mContext).setItems(fruits,UseMedicineManageRemindDialogListener.create(this,item)).show();
            // consume the long press so the item's click does not fire as well
            return true;
        }

        /**
         * Only the bean's id is used; the dialog, view, index and text arguments are ignored.
         */
        final void confirmDelete(UseMedicineRemindBean drugBean,MaterialDialog dialog, View view, int which, CharSequence text){
            deleteMedicine(drugBean.getId()+"");
        }

    }

    /**
     * The whole list comes back in one call, which is why updateData and moreData both just reload
     * it.
     */
    public void loadMedicines() {
        UserService.getDefaultClient()
                .getMedicineReminders()
                .subscribe(newSubscriber(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleList((List<UseMedicineRemindBean>)o);
                    }

                    public void handleList(List<UseMedicineRemindBean> medicineRemindBeen) {
                        setListData(medicineAdapter, false, medicineRemindBeen);
                    }
                }));
    }

    public void deleteMedicine(String remindId) {
        UserService.getDefaultClient()
                .deleteReminder(remindId)
                .subscribe(newSubscriber(new Action1() {
                    @Override
                    public void call(Object o) {
                       handleResult((String)o);
                    }

                    public void handleResult(String result) {
                        // The result string is ignored; after a delete the list is refetched
                        // rather than edited locally, then an EventBean built from 470, 496 and an
                        // empty string is posted.
                        loadMedicines();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean(470, 496,""));
                    }
                }));
    }


    @Override
    public void business(Context mContext) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Add opens the medicine picker; any other item falls through to the base class.
        if (item.getItemId() == R.id.action_add) {
            SelectMedicineActivity.start(UseMedicineManageListActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void updateData() {
        // Resets the page index before reloading; the reminder request takes no page, so the full
        // list is fetched either way.
        PageIndex=0;
        loadMedicines();
    }

    @Override
    protected void moreData() {
        loadMedicines();
    }

    /**
     * Delivered on the main thread, so updateData can touch the adapter directly; codes other than
     * 495 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getCode()){
            case 495:
                updateData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters after base teardown, matching the register in initView so the bus drops its
        // reference to this activity.
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
