/*
 * Shows one medication record's dose times as a pull-to-refresh list and lets the user mark doses
 * as taken or not. loadRecords fetches all records, takes the one at the "position" argument and
 * feeds its times to the adapter. Each row, bound by TimesItemHolder, nests a
 * MedicationRecordAdapter for its individual doses. Taps on a dose, taps on a row's tick icon, and
 * EventBus events with codes 490, 491 and 492 all end in submitRecords, which posts a reload
 * notice and fetches the records again. A random uuid per view ties requests coming back from
 * UseMedicineDialogActivity to the instance that opened it.
 */
package com.obsavo.mobiledoctor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BasePtrFragment;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.view.adapter.CommonAdapter;
import com.tortenor.applibrary.view.adapter.ItemHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.medicine.UseMedicineDialogActivity;
import com.obsavo.mobiledoctor.adapter.MedicationRecordAdapter;
import com.obsavo.mobiledoctor.request.SubmitRecordRequest;
import com.obsavo.mobiledoctor.response.MedicationRecordBean;
import com.obsavo.mobiledoctor.response.QuestionListBean;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.utils.DateUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Notes:用药记录詳情
 */
public class UseMedicineRecordFragment extends BasePtrFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Bound by ButterKnife in onCreateView. initView separately looks up the same ids for the
     * base-class fields listView and ptrClassicFrameLayout.
     */
    @BindView(R.id.rotate_header_list_view)
    ListView rotateHeaderListView;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;


    /**
     * Receives the TimesBean list of the selected record through setListData and renders it with
     * TimesItemHolder.
     */
    private CommonAdapter<QuestionListBean.ItemsBean> recordAdapter;
    /**
     * Regenerated on each initView, so a recreated view gets a new value. Requests tagged with the
     * old value no longer pass the code 492 check.
     */
    public String uuid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Index into the list returned by getMedicationRecords. It must be smaller than that list's
     * size, or data.get in loadRecords throws.
     */
    private int position;

    //问答fragment是使用的这个
    @Override
    public int getLayoutResID() {
        return R.layout.fragment_question_answer_list;
    }


    @Override
    public void initView(View view) {
        uuid = UUID.randomUUID().toString();
        listView = (ListView) view.findViewById(R.id.rotate_header_list_view);
        recordAdapter = new CommonAdapter<>();
        recordAdapter.setHolderClass(this, TimesItemHolder.class);
        listView.setAdapter(recordAdapter);
        listView.setOnScrollListener(scrollListener);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.rotate_header_list_view_frame);
        hideView = view.findViewById(R.id.empty_view);


        // Defaults to 0 when the argument is missing. It is read before the refresh calls, so any
        // load they start picks the intended record.
        position = getArguments().getInt("position",0);
        autoRefresh();
        setRefresh();

    }

    @Override
    public void business(Context context) {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * 请求网络-用药记录
     */
    public void loadRecords() {
        // Always fetches the whole list with the argument "-6" and ignores PageIndex, so refresh
        // and load-more issue the same request.
        UserService.getDefaultClient().getMedicationRecords("-6").subscribe(newSubscriber(new Action1<List<MedicationRecordBean>>() {

            @Override
            public void call(List<MedicationRecordBean> medicationRecordBeen) {
                showRecords(medicationRecordBeen);
            }

            public void showRecords(List<MedicationRecordBean> data) {
                // A null or empty result leaves the adapter as it was. Otherwise setListData gets
                // false for has-next, so no further page is expected.
                if (data != null && data.size() > 0) {
                    setListData(recordAdapter, false, data.get(position).getTimes());
                }
            }
        }));
    }


    /**
     * Every path that changes a dose ends here, passing either one request or a list of them.
     */
    public void submitRecords(List<SubmitRecordRequest> items) {
        UserService.getDefaultClient().submitMedicationRecords(items).subscribe(newSubscriber(new Action1<String>() {


            @Override
            public void call(String s) {
                onSubmitted(s);
            }

            public void onSubmitted(String success) {
                // Posts an EventBean built from 470, 495 and an empty string, then reloads
                // locally. onEvent in each registered instance treats code 495 as a reload
                // request.
                EventBus.getDefault().post(new EventBean(470, 495, ""));
                loadRecords();
                recordAdapter.notifyDataSetChanged();
            }
        }));
    }

    @Override
    protected void updateData() {
        PageIndex = 0;
        loadRecords();
    }

    @Override
    protected void moreData() {
        loadRecords();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        // Codes handled: 490 submits the carried request as is, 491 flips every dose of a
        // TimesBean, 492 submits only when the uuid matches this instance, and 495 reloads.
        switch (bean.getCode()) {
            case 490: {
                // There is no uuid check here, so every registered instance submits its own copy
                // of the request.
                SubmitRecordRequest event = (SubmitRecordRequest) bean.getEvent();
                List<SubmitRecordRequest> eventItems = new ArrayList<>();
                eventItems.add(event);
                submitRecords(eventItems);
                break;
            }
            case 491:
                MedicationRecordBean.TimesBean timeBean = (MedicationRecordBean.TimesBean) bean.getEvent();
                List<SubmitRecordRequest> items = new ArrayList<>();
                // A time with null or no records yields an empty list, which is still passed to
                // submitRecords.
                if (timeBean.getRecords() != null && timeBean.getRecords().size() > 0) {
                    for (MedicationRecordBean.TimesBean.RecordsBean record : timeBean.getRecords()) {
                        SubmitRecordRequest request = new SubmitRecordRequest();
                        request.setDosage(record.getDosage());
                        // Sends the inverse of each dose's current state, so doses marked taken,
                        // not taken are submitted as not taken, taken.
                        if(record.isTakeMedicine()){
                            request.setTakeMedicine(false);
                        }else {
                            request.setTakeMedicine(true);
                        }
                        request.setTime(timeBean.getTime());
                        request.setId(record.getId());
                        items.add(request);
                    }
                }
                submitRecords(items);
                break;
            case 492:
                SubmitRecordRequest shop = (SubmitRecordRequest) bean.getEvent();
                // Only the fragment whose uuid was handed to UseMedicineDialogActivity submits
                // this request. shop.getUuid() must not be null here.
                if (shop.getUuid().equals(uuid)) {
                    List<SubmitRecordRequest> shopItems = new ArrayList<>();
                    shopItems.add(shop);
                    submitRecords(shopItems);
                }
                break;
            case 495:
                updateData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated, so it has to run after
        // super.onCreateView returns that view.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void getDefaultConfig() {
        // Assigned before super.getDefaultConfig() runs, so anything that method reads from these
        // fields sees this screen's image and message.
        defaultImg = R.mipmap.kongbai;
        defaultMsg = R.string.no_remind_empty;
        super.getDefaultConfig();
    }

    /**
     * Binds one dose time: a month-day title, a tick icon summarising its doses, and a nested
     * RecyclerView listing the individual doses.
     */
    class TimesItemHolder extends ItemHolder<MedicationRecordBean.TimesBean> {
        private TextView titleView;
        private TextView isSelectView;
        private ImageView gouImageView;
        private RecyclerView recordsView;

        @Override
        public View createView(LayoutInflater inflater) {
            View view = inflater.inflate(R.layout.common_usemedicine_record_item, null);
            titleView = (TextView) view.findViewById(R.id.title);
            isSelectView = (TextView) view.findViewById(R.id.isSelectTv);
            gouImageView = (ImageView) view.findViewById(R.id.gouImg);
            recordsView = (RecyclerView) view.findViewById(R.id.recyclerView);
            return view;
        }

        @Override
        public void bindData(int position, MedicationRecordBean.TimesBean t) {
            if (t != null) {
                titleView.setText(DateUtils.getMonthDay(t.getTime()));
                // A fresh nested adapter and fresh listeners are created on every bind, so a
                // recycled row never keeps callbacks that refer to a previous TimesBean.
                final MedicationRecordAdapter adapter = new MedicationRecordAdapter(AppContext.getContext(),
                        R.layout.common_usemedicine_record_two_item);
                recordsView.setItemAnimator(new DefaultItemAnimator());
                recordsView.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false));
                recordsView.setAdapter(adapter);
                if (t.getRecords() != null && t.getRecords().size() > 0) {
                    // Starts true and drops to false at the first dose not taken. Doses taken, not
                    // taken give the "shifou" image, while all taken gives "gou". With no records
                    // the image is not reset and keeps whatever the recycled view last showed.
                    boolean isTakeMedicine = true;
                    for (MedicationRecordBean.TimesBean.RecordsBean record : t.getRecords()) {
                        if (!record.isTakeMedicine()) {
                            isTakeMedicine = false;
                        }
                    }
                    if (isTakeMedicine) {
                        gouImageView.setImageResource(R.mipmap.gou);
                    } else {
                        gouImageView.setImageResource(R.mipmap.shifou);
                    }
                    adapter.setItems(t.getRecords());
                }
                adapter.setClickListener(new MedicationRecordAdapter.OnRecordClickListener() {
                    @Override
                    public void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean bean) {
                        // Tapping a dose submits only that dose, with its taken flag inverted, at
                        // this row's time.
                        SubmitRecordRequest request = new SubmitRecordRequest();
                        request.setDosage(bean.getDosage());
                        if(bean.isTakeMedicine()){
                            request.setTakeMedicine(false);
                        }else {
                            request.setTakeMedicine(true);
                        }
                        request.setTime(t.getTime());
                        request.setId(bean.getId());
                        List<SubmitRecordRequest> items = new ArrayList<>();
                        items.add(request);
                        submitRecords(items);

                    }
                });

                // Tapping the icon flips each dose separately rather than setting all doses to one
                // value. A mixed row therefore stays mixed, only reversed.
                gouImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<SubmitRecordRequest> items = new ArrayList<>();
                        if (t.getRecords() != null && t.getRecords().size() > 0) {
                            for (MedicationRecordBean.TimesBean.RecordsBean record : t.getRecords()) {
                                SubmitRecordRequest request = new SubmitRecordRequest();
                                request.setDosage(record.getDosage());
                                if(record.isTakeMedicine()){
                                    request.setTakeMedicine(false);
                                }else {
                                    request.setTakeMedicine(true);
                                }
                                request.setTime(t.getTime());
                                request.setId(record.getId());
                                items.add(request);
                            }
                        }
                        submitRecords(items);
                    }
                });

                adapter.setLongClickListener(new MedicationRecordAdapter.OnRecordLongClickListener() {
                    @Override
                    public void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean bean) {
                        // A long press keeps the current taken flag and adds the drug name. It
                        // then opens UseMedicineDialogActivity with this fragment's uuid, which
                        // the code 492 branch of onEvent compares against.
                        SubmitRecordRequest request = new SubmitRecordRequest();
                        request.setDosage(bean.getDosage());
                        request.setTakeMedicine(bean.isTakeMedicine());
                        request.setTime(t.getTime());
                        request.setId(bean.getId());
                        request.setDrugName(bean.getDrugName());

                        UseMedicineDialogActivity.start(getActivity(), request, uuid);
                    }
                });

            }
        }
    }
}
