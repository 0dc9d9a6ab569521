/*
 * Searches drugs by keyword and lists the matches, with each row showing a drug's short name. The
 * starting keyword arrives as an Intent extra from launch, is placed in the search box and is
 * searched at once; later searches come from the search button. Every search goes through
 * searchDrugs into one shared adapter, and tapping a row opens AddUseMedicineRemindActivity for
 * that drug. The activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.tortenor.applibrary.view.adapter.CommonAdapter;
import com.tortenor.applibrary.view.adapter.HolderCreator;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.DrugBean;
import com.obsavo.mobiledoctor.api2.UserService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 药品搜索页面
 */
public class MedicineSearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * launch and business both use this constant, so the extra is written and read under the same
     * key.
     */
    public static final String EXTRA_KEY = "key";

    @BindView(R.id.btnBack)
    TextView btnBack;

    @BindView(R.id.search_et)
    EditText searchEt;

    @BindView(R.id.search_tv)
    TextView searchTv;

    @BindView(R.id.titleLl)
    LinearLayout titleLl;

    @BindView(R.id.rotate_header_list_view)
    ListView rotateHeaderListView;

    /**
     * Created in business; each search result replaces its whole data list.
     */
    private CommonAdapter<DrugBean.DrugsBean> drugAdapter;

    @BindView(R.id.noResultTv)
    TextView noResultTv;

    @BindView(R.id.searchRl)
    RelativeLayout searchRl;

    /**
     * Holds only the keyword from launch; later searches typed into the box do not update it.
     */
    public String keyword;


    public static void launch(Activity context, String keyword) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY, keyword);
        intent.setClass(context, MedicineSearchActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_medicine_search;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void business(Context context) {
        // Callers must launch with a non-null keyword, because its length is read a few lines
        // below.
        keyword = getIntent().getStringExtra(EXTRA_KEY);

        // The creator hands each row its own DrugViewHolder.
        drugAdapter = new CommonAdapter<>(new HolderCreator<DrugBean.DrugsBean>() {

            @Override
            public BaseHolder<DrugBean.DrugsBean> createHolder() {
                return new DrugViewHolder();
            }
        });
        rotateHeaderListView.setAdapter(drugAdapter);
        rotateHeaderListView.setOnItemClickListener(this);

        btnBack.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        searchEt.setText(keyword);
        // Puts the cursor after the prefilled text; for example, the keyword "aspirin" places it
        // at index 7.
        searchEt.setSelection(keyword.length());
        // Searches immediately, so results appear without a tap on the search button.
        searchDrugs(keyword);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DrugBean.DrugsBean lastClickProduct = drugAdapter.getItem(position);
        // The id is turned into a String by appending it to ""; the call also passes an empty
        // string, the short name and false.
        AddUseMedicineRemindActivity.start(this,lastClickProduct.getId()+"","",lastClickProduct.getSimpleName(),false);

    }

    /**
     * Row holder: createView inflates the row and caches the name TextView, and bindData then
     * fills it. createView must therefore run before bindData.
     */
    class DrugViewHolder extends BaseHolder<DrugBean.DrugsBean> {
        private TextView nameView;

        DrugViewHolder() {
        }

        @Override
        public View createView(LayoutInflater inflater) {
            // With a null parent, the inflater does not apply the layout_ attributes of the row's
            // XML root.
            View root = inflater.inflate(R.layout.common_newselect_medicine_item, null);
            nameView = (TextView) root.findViewById(R.id.nameTv);
            return root;
        }

        @Override
        public void bindData(int position, DrugBean.DrugsBean data) {
            if (data != null) {
                nameView.setText(CommonUtils.normalizeNullString(data.getSimpleName()));
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                this.finish();
                break;
            case R.id.search_tv:
                // The text is trimmed first, so input made only of spaces counts as empty and
                // shows the medicine_tips toast instead of searching.
                if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                    ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.medicine_tips));
                } else {
                    // The trimmed text is searched; the keyword field keeps its value from launch.
                    searchDrugs(searchEt.getText().toString().trim());
                }
                break;


        }
    }
    /**
     * Rows are replaced on a non-empty result; on null or empty the no-result layout shows
     * and earlier rows are cleared from the list.
     */
    public void searchDrugs(String keyword) {
        // newSubscriber comes from the base class; the result arrives as an untyped Object and is
        // cast to the drug list.
        UserService.getDefaultClient().getDrugDetails(keyword).subscribe(newSubscriber(new Action1() {
            @Override
            public void call(Object o) {
                showResults((List<DrugBean.DrugsBean>) o);
            }

            public void showResults(List<DrugBean.DrugsBean> result) {
                if (result != null && result.size() > 0) {
                    searchRl.setVisibility(View.GONE);
                    drugAdapter.getDataList().clear();
                    drugAdapter.getDataList().addAll(result);
                    // Needed because the list was edited in place through getDataList, and the
                    // adapter has no other way to learn of the change.
                    drugAdapter.notifyDataSetChanged();
                } else {
                    searchRl.setVisibility(View.VISIBLE);
                    drugAdapter.getDataList().clear();
                    drugAdapter.notifyDataSetChanged();
                }
            }
        }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
