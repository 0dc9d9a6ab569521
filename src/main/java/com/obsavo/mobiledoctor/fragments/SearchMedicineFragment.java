/*
 * Searches medicines for a text passed in through newInstance and lists the matches. initView
 * reads the text back from the arguments, wires a DiscoverDrugHolder adapter and fires one
 * MedicineService request. showDrugs replaces the adapter contents with the result and shows the
 * empty view only when nothing matched. Tapping a row copies that drug's id, names and image URL
 * into a NewMedicineBean and opens SetMedicineActivity with it.
 */
package com.obsavo.mobiledoctor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseFragment;
import com.tortenor.applibrary.view.adapter.CommonAdapter;
import com.tortenor.applibrary.view.custom.EmptyView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.medicine.SetMedicineActivity;
import com.obsavo.mobiledoctor.holders.DiscoverDrugHolder;
import com.obsavo.mobiledoctor.response.DiscoverDrugBean;
import com.obsavo.mobiledoctor.response.NewMedicineBean;
import com.obsavo.mobiledoctor.api2.MedicineService;

public class SearchMedicineFragment extends BaseFragment {


    /**
     * Filled by SearchMedicineFragment_ViewBinding from the inflated view. The field must stay
     * non-private for that class to assign it.
     */
    @BindView(R.id.madicine_list)
    ListView medicineList;
    @BindView(R.id.empty_view)
    EmptyView mEmptyContainer;

    private CommonAdapter<DiscoverDrugBean.DataBean> drugAdapter;

    private String searchString;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Use this factory rather than the constructor, since initView reads "searchString" from the
     * arguments it sets.
     */
    public static SearchMedicineFragment newInstance(String param1) {
        SearchMedicineFragment fragment = new SearchMedicineFragment();
        Bundle args = new Bundle();
        args.putString("searchString", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_searchmedicine;
    }

    @Override
    public void initView(View view) {
        searchString = getArguments().getString("searchString");
        drugAdapter = new CommonAdapter<>();
        drugAdapter.setHolderClass(this, DiscoverDrugHolder.class);
        medicineList.setAdapter(drugAdapter);
        medicineList.setOnItemClickListener(this::onDrugItemClick);
        loadDrugs();

    }

    /**
     * Only the four fields copied here reach SetMedicineActivity. The "2" argument is passed as
     * given.
     */
    final void onDrugItemClick(AdapterView parent, View view, int position, long id) {
        NewMedicineBean bean = new NewMedicineBean();
        bean.setDrugId(drugAdapter.getDataList().get(position).getId());
        bean.setGoodsName(drugAdapter.getDataList().get(position).getGoodsName());
        bean.setSimpleName(drugAdapter.getDataList().get(position).getSimpleName());
        bean.setDrugImageUrl(drugAdapter.getDataList().get(position).getDrugImageUrl());
        SetMedicineActivity.start(getActivity(), bean, "2");
    }

    @Override
    public void business(Context context) {

    }

    public void loadDrugs() {
        // Makes a single request with 0, 1000 and the search text. There is no paging, so this one
        // call's result is the whole list shown.
        MedicineService
                .getDefaultClient()
                .getDiscoverDrugs(0, 1000, searchString)
                .subscribe(newSubscriber(data -> showDrugs((DiscoverDrugBean) data)));
    }

    void showDrugs(DiscoverDrugBean data) {
        // Clearing first means a repeated load replaces the rows rather than appending to them.
        drugAdapter.getDataList().clear();
        drugAdapter.getDataList().addAll(data.getData());
        drugAdapter.notifyDataSetChanged();
        mEmptyContainer.setVisibility(data.getData().size() == 0 ? View.VISIBLE : View.GONE);

    }
}
