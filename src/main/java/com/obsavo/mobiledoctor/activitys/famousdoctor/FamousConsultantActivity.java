/*
 * Shows a paged, pull-to-refresh list of doctors under a banner header, narrowed by a category
 * chosen from one popup and a region chosen from another. business builds both popups and the
 * list, wires every listener, and starts the banner, category and region requests. Choosing in
 * either popup stores filterId or provinceId and calls updateData, which resets PageIndex to 0 and
 * reloads through loadDoctors with both values. Each popup's open state lives in the tag of its
 * header text view: the text view's own id means closed, and its layout's id means open.
 */
package com.obsavo.mobiledoctor.activitys.famousdoctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortenor.applibrary.base.BasePtrActivity;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ImageLoader;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.adapter.BaseViewHolder;
import com.tortenor.applibrary.view.adapter.CommonAdapter;
import com.tortenor.applibrary.view.adapter.ViewHolderCreator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.holders.FamousDoctorDistrictHolder;
import com.obsavo.mobiledoctor.holders.FamousDoctorItemHolder;
import com.obsavo.mobiledoctor.response.BannerBean;
import com.obsavo.mobiledoctor.response.FamousDcBean;
import com.obsavo.mobiledoctor.response.FamousDcGoodBean;
import com.obsavo.mobiledoctor.response.OpenProvinceCityBean;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class FamousConsultantActivity extends BasePtrActivity implements View.OnClickListener {
  private TextView allDistrictText;
  private RelativeLayout allDistrictLayout;
  private TextView screenText;
  private RelativeLayout screenLayout;
  private ListView provinceListView;
  private ListView screenListView;
  private PopupWindow provincePopup;
  private PopupWindow screenPopup;
  private CommonAdapter<FamousDcBean.ItemsBean> doctorAdapter;
  private CommonAdapter<FamousDcGoodBean.ItemsBean> filterAdapter;
  private CommonAdapter<OpenProvinceCityBean.ProvinceCitysBean> provinceAdapter;
  private LinearLayout screenContainer;
  /**
   * Region sent with each doctor request. The header row sets it to 0 for all regions, and a
   * municipality row puts its city id here.
   */
  public int provinceId;
  /**
   * Category sent with each doctor request. 0 matches the synthetic first entry that loadFilters
   * prepends.
   */
  public int filterId;
  private SimpleDraweeView bannerImage;
  private TextView countryText;
  private ImageView hookImage;
  /**
   * Data position of the checked region row. -1 means the header row is the choice, so no data row
   * shows its check.
   */
  private int selectedProvincePosition = -1;
  /**
   * Number of leading rows in provinceAdapter that came from municipalities; bindData uses it to
   * place the divider. It changes only when a response has municipalities.
   */
  public int municipalityCount;

  public FamousConsultantActivity() {
  }

  /**
   * Starts this screen with an explicit intent and no extras, so it opens with filterId and
   * provinceId at 0.
   */
  public static void start(Activity context) {
    Intent intent = new Intent();
    intent.setClass(context, FamousConsultantActivity.class);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutResID() {
    return R.layout.activity_famous_consultant;
  }

  @Override
  public void initView() {
    this.setActionBar(true);
  }

  @Override
  @RequiresApi(
      api = 23
  )
  public void business(Context context) {
    View screenContent = View.inflate(this, R.layout.common_popup_two, null);
    // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable so it takes
    // touches while shown.
    this.screenPopup = new PopupWindow(screenContent, -1, -1, true);
    this.screenPopup.setTouchable(true);
    this.screenPopup.setOutsideTouchable(true);
    // PopupWindow needs a background drawable for an outside touch to dismiss it on older platform
    // versions.
    this.screenPopup.setBackgroundDrawable(new BitmapDrawable());
    this.screenListView = (ListView)screenContent.findViewById(R.id.screenkList);
    this.filterAdapter = new CommonAdapter<>();
    this.filterAdapter.setHolderClass(this, FamousDoctorDistrictHolder.class);
    this.screenListView.setAdapter(this.filterAdapter);
    // However the filter popup closes, its header goes back to the closed tag, the plain arrow
    // icon and the default text color, so the next tap on screenRl opens it again.
    this.screenPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        FamousConsultantActivity.this.screenPopup.dismiss();
        FamousConsultantActivity.this.screenText.setTag(R.id.screenTv);
        ImageLoader.setDrawable(FamousConsultantActivity.this.getApplicationContext(), FamousConsultantActivity.this.screenText, R.mipmap.combinedshape);
        FamousConsultantActivity.this.screenText.setTextColor(FamousConsultantActivity.this.getResources().getColor(R.color.color_333));
      }
    });
    View allDistrictContent = View.inflate(this, R.layout.common_popup_one, null);
    this.provincePopup = new PopupWindow(allDistrictContent, -1, -1, true);
    this.provincePopup.setTouchable(true);
    this.provincePopup.setOutsideTouchable(true);
    this.provincePopup.setBackgroundDrawable(new BitmapDrawable());
    this.provinceListView = (ListView)allDistrictContent.findViewById(R.id.provinceListView);
    // Uses the inner ProvinceItemHolder instead of a holder class, because binding reads
    // municipalityCount and selectedProvincePosition from this activity.
    this.provinceAdapter = new CommonAdapter<>(new ViewHolderCreator<OpenProvinceCityBean.ProvinceCitysBean>() {
      @Override
      public BaseViewHolder<OpenProvinceCityBean.ProvinceCitysBean> createHolder() {
        return new FamousConsultantActivity.ProvinceItemHolder();
      }
    });
    this.provinceListView.setAdapter(this.provinceAdapter);
    View headview = this.getLayoutInflater().inflate(R.layout.common_famousdc_select_province_headview, null);
    this.countryText = (TextView)headview.findViewById(R.id.countryTv);
    this.hookImage = (ImageView)headview.findViewById(R.id.hookImg);
    // The header row holds the all-regions choice. onClick handles it through countryText, not the
    // item listener below.
    this.provinceListView.addHeaderView(headview);
    this.countryText.setOnClickListener(this);
    // Resets the region header to closed whenever the popup goes away, including by outside touch,
    // so onClick will open it again.
    this.provincePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        FamousConsultantActivity.this.allDistrictText.setTag(R.id.allDistrictTv);
        ImageLoader.setDrawable(FamousConsultantActivity.this.getApplicationContext(), FamousConsultantActivity.this.allDistrictText, R.mipmap.combinedshape);
        FamousConsultantActivity.this.allDistrictText.setTextColor(FamousConsultantActivity.this.getResources().getColor(R.color.color_333));
        FamousConsultantActivity.this.provincePopup.dismiss();
      }
    });
    this.ptrClassicFrameLayout = (PtrClassicFrameLayout)this.findViewById(R.id.rotate_header_list_view_frame);
    this.hideView = this.findViewById(R.id.empty_view);
    this.autoRefresh();
    this.setRefreshAndMore();
    this.listView = (ListView)this.findViewById(R.id.rotate_header_list_view);
    this.doctorAdapter = new CommonAdapter<>();
    this.doctorAdapter.setHolderClass(this, FamousDoctorItemHolder.class);
    this.listView.setAdapter(this.doctorAdapter);
    View bannerView = View.inflate(this, R.layout.common_famousdc_headview_item, null);
    this.bannerImage = (SimpleDraweeView)bannerView.findViewById(R.id.bannerImg);
    this.screenContainer = (LinearLayout)bannerView.findViewById(R.id.llScreen);
    this.allDistrictLayout = (RelativeLayout)bannerView.findViewById(R.id.allDistrictRl);
    this.screenLayout = (RelativeLayout)bannerView.findViewById(R.id.screenRl);
    this.allDistrictText = (TextView)bannerView.findViewById(R.id.allDistrictTv);
    this.screenText = (TextView)bannerView.findViewById(R.id.screenTv);
    // The banner and both popup headers sit in a list header, so the doctor rows start one
    // position after it.
    this.listView.addHeaderView(bannerView);
    this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView's header wrapper reports id -1 for header rows, so this check skips them. id is
        // then used as the data index, which needs the adapter's item ids to equal data positions.
        if(id >= 0L) {
          FamousDcBean.ItemsBean bean = (FamousDcBean.ItemsBean)FamousConsultantActivity.this.doctorAdapter.getItem((int)id);
          // Concatenation turns the numeric user id into a String before it is handed to the
          // details screen.
          FamousDoctorDetailsActivity.start(FamousConsultantActivity.this, "" + bean.getUserId());
        }

      }
    });
    this.screenListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This list has no header, so position indexes the data directly.
        FamousDcGoodBean.ItemsBean bean = (FamousDcGoodBean.ItemsBean)FamousConsultantActivity.this.filterAdapter.getItem(position);
        FamousConsultantActivity.this.filterId = bean.getId();
        FamousConsultantActivity.this.screenText.setText(CommonUtils.normalizeNullString(bean.getName()));
        FamousConsultantActivity.this.updateData();
        FamousConsultantActivity.this.screenPopup.dismiss();
        FamousConsultantActivity.this.screenText.setTag(R.id.screenTv);
        ImageLoader.setDrawable(FamousConsultantActivity.this.getApplicationContext(), FamousConsultantActivity.this.screenText, R.mipmap.combinedshape);
        FamousConsultantActivity.this.screenText.setTextColor(FamousConsultantActivity.this.getResources().getColor(R.color.color_333));
        // Marks as selected only the entries whose id equals the chosen id. With ids 0, 3 and 5
        // and a tap on 5, entries 0 and 3 are cleared and 5 is set; repeated ids would all be
        // marked.
        Iterator iterator = FamousConsultantActivity.this.filterAdapter.getDataList().iterator();

        while(iterator.hasNext()) {
          FamousDcGoodBean.ItemsBean item = (FamousDcGoodBean.ItemsBean)iterator.next();
          if(item.getId() == bean.getId()) {
            item.setSelect(true);
          } else {
            item.setSelect(false);
          }
        }

        FamousConsultantActivity.this.filterAdapter.notifyDataSetChanged();
      }
    });
    this.provinceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same header skip as in the doctor list: the all-regions header reports id -1 and is
        // handled in onClick.
        if(id >= 0L) {
          // For a municipality row this is the city id that loadProvinces copied into the province
          // id field.
          FamousConsultantActivity.this.provinceId = ((OpenProvinceCityBean.ProvinceCitysBean)FamousConsultantActivity.this.provinceAdapter.getItem((int)id)).getProvinceId();
          FamousConsultantActivity.this.allDistrictText.setText(CommonUtils.normalizeNullString(((OpenProvinceCityBean.ProvinceCitysBean)FamousConsultantActivity.this.provinceAdapter.getItem((int)id)).getProvinceName()));
          FamousConsultantActivity.this.updateData();
          FamousConsultantActivity.this.allDistrictText.setTag(R.id.allDistrictTv);
          ImageLoader.setDrawable(FamousConsultantActivity.this.getApplicationContext(), FamousConsultantActivity.this.allDistrictText, R.mipmap.combinedshape);
          FamousConsultantActivity.this.allDistrictText.setTextColor(FamousConsultantActivity.this.getResources().getColor(R.color.color_333));
          // Stored so that bindData checks this row. The header hook is hidden because the header
          // is no longer the choice.
          FamousConsultantActivity.this.selectedProvincePosition = (int)id;
          FamousConsultantActivity.this.hookImage.setVisibility(View.GONE);
          FamousConsultantActivity.this.provinceAdapter.notifyDataSetChanged();
          FamousConsultantActivity.this.provincePopup.dismiss();
        }

      }
    });
    // Both headers start with the closed tag. onClick unboxes the tag, so it must be set before
    // any tap.
    this.allDistrictText.setTag(R.id.allDistrictTv);
    this.screenText.setTag(R.id.screenTv);
    this.allDistrictLayout.setOnClickListener(this);
    this.screenLayout.setOnClickListener(this);
    this.loadBanners();
    this.loadFilters();
    this.loadProvinces();
  }

  @Override
  public void onClick(View v) {
    switch(v.getId()) {
      case R.id.screenRl:
        // Opens only when the tag shows closed; a tap while the tag shows open does nothing.
        // Opening this popup also dismisses the region popup and resets its header, so this path
        // never leaves both open.
        if(((Integer)this.screenText.getTag()).intValue() == R.id.screenTv) {
          this.screenPopup.showAsDropDown(this.screenContainer, 0, 0);
          this.screenText.setTag(R.id.screenRl);
          ImageLoader.setDrawable(this.getApplicationContext(), this.screenText, R.mipmap.combinedshape_002);
          this.screenText.setTextColor(this.getResources().getColor(R.color.project_color));
          this.allDistrictText.setTag(R.id.allDistrictTv);
          ImageLoader.setDrawable(this.getApplicationContext(), this.allDistrictText, R.mipmap.combinedshape);
          this.allDistrictText.setTextColor(this.getResources().getColor(R.color.color_333));
          this.provincePopup.dismiss();
        }
        break;
      case R.id.allDistrictRl:
        // Mirror of the filter case: it opens the region popup and dismisses the filter popup with
        // its header reset.
        if(((Integer)this.allDistrictText.getTag()).intValue() == R.id.allDistrictTv) {
          this.provincePopup.showAsDropDown(this.screenContainer, 0, 0);
          this.allDistrictText.setTag(R.id.allDistrictRl);
          ImageLoader.setDrawable(this.getApplicationContext(), this.allDistrictText, R.mipmap.combinedshape_002);
          this.allDistrictText.setTextColor(this.getResources().getColor(R.color.project_color));
          this.screenText.setTag(R.id.screenTv);
          ImageLoader.setDrawable(this.getApplicationContext(), this.screenText, R.mipmap.combinedshape);
          this.screenText.setTextColor(this.getResources().getColor(R.color.color_333));
          this.screenPopup.dismiss();
        }
        break;
      case R.id.countryTv:
        // The header row picks all regions. provinceId 0 is sent, -1 clears the data-row check and
        // the header hook is shown instead; the category filter is kept.
        this.provinceId = 0;
        this.allDistrictText.setText("全国");
        this.updateData();
        this.allDistrictText.setTag(R.id.allDistrictTv);
        ImageLoader.setDrawable(this.getApplicationContext(), this.allDistrictText, R.mipmap.combinedshape);
        this.allDistrictText.setTextColor(this.getResources().getColor(R.color.color_333));
        this.selectedProvincePosition = -1;
        this.hookImage.setVisibility(View.VISIBLE);
        this.provinceAdapter.notifyDataSetChanged();
        this.provincePopup.dismiss();
        break;
      default:
        break;
    }

  }

  public void loadDoctors() {
    // Requests page PageIndex of size PageSize with the current filterId and provinceId. A null
    // result leaves the list as it is; otherwise the items and the hasNextPage flag go to
    // setListData from the base class.
    DoctorService2.getDefaultClient().getFamousDoctors(this.PageIndex, this.PageSize, this.filterId, this.provinceId).subscribe(this.newSubscriber(new Action1<FamousDcBean>() {
      @Override
      public void call(FamousDcBean obj) {
        this.bindDoctors(obj);
      }

      public void bindDoctors(FamousDcBean obj) {
        if(obj != null) {
          FamousConsultantActivity.this.setListData(FamousConsultantActivity.this.doctorAdapter, obj.isHasNextPage(), obj.getItems());
        }

      }
    }));
  }

  public void loadBanners() {
    // Uses page size Integer.MAX_VALUE so one page holds every banner. ConsultantListCallback,
    // built on this activity, handles the result.
    DoctorService2.getDefaultClient().getBanners(this.PageIndex, Integer.MAX_VALUE, 4).subscribe(this.newSubscriber(ConsultantListCallback.create(this)));
  }

  /**
   * Only the first banner is shown. A null or empty list, or an empty URL on the first banner,
   * leaves the banner view untouched.
   */
  void showBanner(List bannerList) {
    if(bannerList != null && bannerList.size() > 0 && !TextUtils.isEmpty(((BannerBean)bannerList.get(0)).getImageUrl())) {
      FrescoUtils.loadImage(((BannerBean)bannerList.get(0)).getImageUrl(), this.bannerImage);
    }

  }

  @Override
  protected void updateData() {
    // A new category or region restarts paging at page 0 before reloading.
    this.PageIndex = 0;
    this.loadDoctors();
  }

  @Override
  protected void moreData() {
    // Uses PageIndex as it stands; this method does not change it.
    this.loadDoctors();
  }

  public void loadFilters() {
    // Asks for page 0 with page size Integer.MAX_VALUE so every category arrives in one response.
    DoctorService2.getDefaultClient().getFamousDoctorGood(0, Integer.MAX_VALUE).subscribe(this.newSubscriber(new Action1<FamousDcGoodBean>() {
      @Override
      public void call(FamousDcGoodBean obj) {
        this.bindFilters(obj);
      }

      public void bindFilters(FamousDcGoodBean obj) {
        // A null or empty response keeps the current entries. Otherwise the list becomes a
        // synthetic entry with id 0, marked selected, followed by the server items, so 3 server
        // items give 4 rows.
        if(obj != null && obj.getItems() != null && obj.getItems().size() > 0) {
          FamousDcGoodBean.ItemsBean filterBean = new FamousDcGoodBean.ItemsBean();
          filterBean.setName("筛选");
          filterBean.setSelect(true);
          filterBean.setId(0);
          FamousConsultantActivity.this.filterAdapter.getDataList().clear();
          FamousConsultantActivity.this.filterAdapter.getDataList().add(filterBean);
          FamousConsultantActivity.this.filterAdapter.getDataList().addAll(obj.getItems());
          FamousConsultantActivity.this.filterAdapter.notifyDataSetChanged();
        }

      }
    }));
  }

  public void loadProvinces() {
    DoctorService2.getDefaultClient().getOpenProvinceCities().subscribe(this.newSubscriber(new Action1<OpenProvinceCityBean>() {
      @Override
      public void call(OpenProvinceCityBean obj) {
        bindProvinces(obj);
      }

      public void bindProvinces(OpenProvinceCityBean obj) {
        if(obj != null) {
          // Clears before rebuilding so a reload does not duplicate rows. Municipalities go first
          // and provinces after, and bindData's divider depends on that order.
          FamousConsultantActivity.this.provinceAdapter.getDataList().clear();
          if(obj.getMunicipalities() != null && obj.getMunicipalities().size() > 0) {
            FamousConsultantActivity.this.municipalityCount = obj.getMunicipalities().size();
            Iterator iterator = obj.getMunicipalities().iterator();

            while(iterator.hasNext()) {
              OpenProvinceCityBean.MunicipalitiesBean cityBean = (OpenProvinceCityBean.MunicipalitiesBean)iterator.next();
              // Each municipality is copied into the province type with directCity set so both
              // kinds fit one adapter, and its city id becomes the province id.
              OpenProvinceCityBean.ProvinceCitysBean provinceBean = new OpenProvinceCityBean.ProvinceCitysBean();
              provinceBean.setProvinceName(cityBean.getCityName());
              provinceBean.setProvinceId(cityBean.getCityId());
              provinceBean.setDirectCity(true);
              FamousConsultantActivity.this.provinceAdapter.getDataList().add(provinceBean);
            }
          }

          if(obj.getProvinceCitys() != null && obj.getProvinceCitys().size() > 0) {
            FamousConsultantActivity.this.provinceAdapter.getDataList().addAll(obj.getProvinceCitys());
          }

          FamousConsultantActivity.this.provinceAdapter.notifyDataSetChanged();
        }

      }
    }));
  }

  @Override
  protected void getDefaultConfig() {
    // These are set before super.getDefaultConfig() runs, so that call sees this screen's
    // empty-state image and message.
    this.defaultImg = R.mipmap.famous_dc_defaut;
    this.defaultMsg = R.string.no_famous_dc;
    super.getDefaultConfig();
  }

  /**
   * Row holder for the region list. It is an inner class so it can read the activity's
   * municipalityCount and selectedProvincePosition.
   */
  class ProvinceItemHolder extends BaseViewHolder<OpenProvinceCityBean.ProvinceCitysBean> {
    private TextView districtText;
    private TextView bgText;
    private ImageView checkImage;

    ProvinceItemHolder() {
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
      View view = layoutInflater.inflate(R.layout.common_famous_doctor_district, null);
      this.districtText = (TextView)view.findViewById(R.id.districtTv);
      this.bgText = (TextView)view.findViewById(R.id.bgTv);
      this.checkImage = (ImageView)view.findViewById(R.id.hookImg);
      return view;
    }

    @Override
    public void bindData(int position, OpenProvinceCityBean.ProvinceCitysBean data) {
      // A null item leaves the recycled row's views as they were.
      if(data != null) {
        this.districtText.setText(CommonUtils.normalizeNullString(data.getProvinceName()));
        // The divider is shown only under the last municipality entry.
        if(position > -1 && position < FamousConsultantActivity.this.municipalityCount) {
          // With 4 municipalities, rows 0 to 3 are municipalities and only row 3 shows the
          // divider. When municipalityCount is 0, no row shows it.
          if(position == FamousConsultantActivity.this.municipalityCount - 1) {
            this.bgText.setVisibility(View.VISIBLE);
          } else {
            this.bgText.setVisibility(View.GONE);
          }
        } else {
          this.bgText.setVisibility(View.GONE);
        }

        // The check appears on the row whose position equals the stored selection. After the
        // header is chosen the value is -1, which matches no row.
        if(FamousConsultantActivity.this.selectedProvincePosition == position) {
          this.checkImage.setVisibility(View.VISIBLE);
        } else {
          this.checkImage.setVisibility(View.GONE);
        }
      }

    }
  }
}
