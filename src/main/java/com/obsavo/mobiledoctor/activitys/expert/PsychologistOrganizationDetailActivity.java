/*
 * Shows one organization's detail page: cover and avatar images, name, address, psychologist
 * count, tags, two collapsible introductions and the doctor list, plus booking, calling and
 * registration actions. business reads the id from the Intent and starts two independent requests.
 * loadDoctors fills the doctor list. loadDetail fills the header and stores the response in
 * organization, which the click, item-click and permission handlers read later. Booking checks a
 * stored login flag and otherwise opens the login screen. Calling goes through PermissionHelper,
 * whose granted callback shows a confirmation dialog before placing the call.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.utils.PermissionHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.holders.OrganizationDetailMarkHolder;
import com.obsavo.mobiledoctor.holders.OrganizationDoctorHolder;
import com.obsavo.mobiledoctor.response.OrganizationDetailBean;
import com.obsavo.mobiledoctor.response.OrganizationDoctorListBean;
import com.obsavo.mobiledoctor.view.ExpandableTextView;
import com.obsavo.mobiledoctor.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

public class PsychologistOrganizationDetailActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PermissionHelper.PermissionCallback {
    /**
     * Intent extra key. Both start overloads write it, and business reads it back as the
     * organization id.
     */
    public static final String EXTRA_ID = "id";
    /**
     * Request code passed to PermissionHelper for the call permission; onPermissionGranted matches
     * it again to choose the dialog.
     */
    public static final int REQUEST_CODE_CALL = 101;

    @BindView(R.id.organizationImg)
    SimpleDraweeView organizationImg;
    @BindView(R.id.smallOrganizationImg)
    SimpleDraweeView smallOrganizationImg;
    @BindView(R.id.organizationNameTv)
    TextView organizationNameTv;
    @BindView(R.id.doctorNumTv)
    TextView doctorNumTv;
    @BindView(R.id.organizationAddressTv)
    TextView organizationAddressTv;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.bg1)
    TextView bg1;
    @BindView(R.id.line2)
    TextView line2;

    @BindView(R.id.characterListView)
    MyListView characterListView;
    @BindView(R.id.line3)
    TextView line3;
    @BindView(R.id.bg2)
    TextView bg2;
    @BindView(R.id.line4)
    TextView line4;
    @BindView(R.id.expand_collapse1)
    ImageView expandCollapse1;
    @BindView(R.id.expandable_text1)
    TextView expandableText1;
    @BindView(R.id.scopeIntroduce)
    ExpandableTextView scopeIntroduce;
    @BindView(R.id.line5)
    TextView line5;
    @BindView(R.id.bg3)
    TextView bg3;
    @BindView(R.id.line6)
    TextView line6;
    @BindView(R.id.expand_collapse2)
    ImageView expandCollapse2;
    @BindView(R.id.expandable_text2)
    TextView expandableText2;
    @BindView(R.id.organizationIntroduce)
    ExpandableTextView organizationIntroduce;
    @BindView(R.id.line7)
    TextView line7;
    @BindView(R.id.bg4)
    TextView bg4;
    @BindView(R.id.line8)
    TextView line8;
    @BindView(R.id.doctorListView)
    MyListView doctorListView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.submitTv)
    TextView submitTv;
    @BindView(R.id.callPhoneImg)
    ImageView callPhoneImg;
    @BindView(R.id.tips1)
    TextView tips1;
    @BindView(R.id.tips2)
    TextView tips2;
    @BindView(R.id.subscribe)
    Button subscribe_button;

    @BindView(R.id.guanhao)
    Button guanhao;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    /**
     * Set in business before either request is built; both loadDoctors and loadDetail send it to
     * the server.
     */
    private String organizationId;
    /**
     * Null until loadDetail receives a non-null response. The booking and call-permission paths
     * check for null and do nothing until then.
     */
    private OrganizationDetailBean organization;
    private HolderAdapter<String> characterAdapter;
    private HolderAdapter<OrganizationDoctorListBean.ItemsBean> doctorAdapter;
    /**
     * Created only on the first tap of the phone icon. While it is null,
     * onRequestPermissionsResult skips forwarding and goes straight to super.
     */
    private PermissionHelper permissionHelper;

    /**
     * The two overloads have identical bodies. This one is chosen whenever the caller's static
     * type is Activity, because it is the more specific match.
     */
    public static void start(Activity context, String id) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ID, id);
        intent.setClass(context, PsychologistOrganizationDetailActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ID, id);
        intent.setClass(context, PsychologistOrganizationDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_psychologist_organization_detail;
    }

    @Override
    public void initView() {
        setActionBar(true);
        // Gives each ExpandableTextView a TextView and an ImageView from this layout; the text
        // itself is set later in showDetail.
        scopeIntroduce.setModuleView(expandableText1, expandCollapse1);
        organizationIntroduce.setModuleView(expandableText2, expandCollapse2);
    }

    @Override
    public void business(Context context) {
        // The id must be in place before loadDoctors and loadDetail run, because both read
        // organizationId when they build their requests.
        organizationId = CommonUtils.normalizeNullString(getIntent().getStringExtra(EXTRA_ID));
        // Both requests start at once without waiting for each other, so either response may
        // arrive first. Only loadDetail shows a progress dialog.
        loadDoctors();
        loadDetail();
        submitTv.setOnClickListener(this);
        callPhoneImg.setOnClickListener(this);
        doctorListView.setOnItemClickListener(this);
        subscribe_button.setOnClickListener(this);
        guanhao.setOnClickListener(this);
        // Any change in expanded lines hides the tip under that section, whatever the lines value
        // is.
        scopeIntroduce.setOnExpandLineChangeListener(new ExpandableTextView.OnExpandLineChangeListener() {
            @Override
            public void onLinesChanged(int lines) {
                tips1.setVisibility(View.GONE);
            }
        });
        organizationIntroduce.setOnExpandLineChangeListener(new ExpandableTextView.OnExpandLineChangeListener() {
            @Override
            public void onLinesChanged(int lines) {
                tips2.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitTv:
            // The submit text and the subscribe button share one booking path.
            case R.id.subscribe:
                // Reads the stored "login_tag" flag. If it is false, the login screen opens
                // instead of booking.
                if (PreferenceUtils.getBoolean2(PsychologistOrganizationDetailActivity.this,
                        "login_tag")) {
                    // If the detail has not arrived yet, the tap does nothing, because booking
                    // needs the organization's name and avatar.
                    if (organization != null) {
                        ReservationOrganizationConsultantActivity.start(PsychologistOrganizationDetailActivity.this,
                                organization.getName(),
                                organization.getAvatarUrl(),
                                organizationId,
                                null);
                    }
                } else {
                    LoginActivity.start(PsychologistOrganizationDetailActivity.this);
                }


                break;
            case R.id.callPhoneImg:
                // Created lazily so that only screens that actually try to call hold a helper.
                if (permissionHelper == null) {
                    permissionHelper = new PermissionHelper(this);
                }
                // Asks for CALL_PHONE with a rationale string. The result comes back through
                // onPermissionGranted with REQUEST_CODE_CALL.
                permissionHelper.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, getResources().getString(R.string.dial_phone), REQUEST_CODE_CALL);
                break;
            case R.id.guanhao:
                // Opens the organization's registration URL in the web screen, with the
                // organization name as the second argument.
                H5WebActivity.start2(this, organization.getRegistrationUrl(), organization.getName());
                break;
            default:
                break;
        }
    }

    public void loadDoctors() {
        // Asks for page 0 with Integer.MAX_VALUE as the page size, so the whole doctor list
        // arrives in one response and no paging follows.
        DoctorService2.getDefaultClient().getOrganizationDoctors(0, Integer.MAX_VALUE, "", organizationId, "1").subscribe(newSubscriber(new Action1<OrganizationDoctorListBean>() {
            @Override
            public void call(OrganizationDoctorListBean data) {
                showDoctors(data);
            }

            public void showDoctors(OrganizationDoctorListBean data) {
                // Each response builds and attaches a fresh adapter. Clearing before addAll makes
                // the list hold exactly the returned items.
                doctorAdapter = new HolderAdapter<>();
                doctorAdapter.bindHolder(this, OrganizationDoctorHolder.class);
                doctorListView.setAdapter(doctorAdapter);
                doctorAdapter.getDataList().clear();
                doctorAdapter.getDataList().addAll(data.getItems());
                doctorAdapter.notifyDataSetChanged();
            }
        }));
    }

    public void loadDetail() {
        // The dialog opens before the request, and the only close is in showDetail once non-null
        // data arrives.
        startProgressDialog(getString(R.string.load_data_wait_moment));
        DoctorService2.getDefaultClient().getOrganizationDetail(organizationId).subscribe(newSubscriber(new Action1<OrganizationDetailBean>() {
            @Override
            public void call(OrganizationDetailBean data) {
                showDetail(data);
            }

            public void showDetail(OrganizationDetailBean data) {
                if (data != null) {
                    stopProgressDialog();
                    // Stored before any view work, so the handlers can read it as soon as the
                    // detail is shown.
                    organization = data;
                    // An empty or missing cover URL falls back to a bundled resource URI, so the
                    // image slot is never left blank.
                    if (!TextUtils.isEmpty(data.getAFCUrl())) {
                        FrescoUtils.loadImage(data.getAFCUrl(), organizationImg);
                    } else {
                        FrescoUtils.loadImage("res:/2130903400", organizationImg);
                    }
                    // The avatar URL loads as a circle, while the fallback resource loads as a
                    // plain image.
                    if (!TextUtils.isEmpty(data.getAvatarUrl())) {
                        FrescoUtils.loadCircleImage(data.getAvatarUrl(), smallOrganizationImg);
                    } else {
                        FrescoUtils.loadImage("res:/2130903399", smallOrganizationImg);
                    }
                    organizationNameTv.setText(CommonUtils.normalizeNullString(data.getName()));
                    // Province, city and street are joined with no separators, each passed through
                    // normalizeNullString first.
                    organizationAddressTv.setText(CommonUtils.normalizeNullString(data.getProvinceName()) + CommonUtils.normalizeNullString(data.getCityName()) + CommonUtils.normalizeNullString(data.getAddress()));
                    String text = "心理师" + data.getDCounts() + "人";
                    SpannableStringBuilder TempName = new SpannableStringBuilder(text);
                    // The colored span starts after the three-character prefix and covers only the
                    // digits of the count. For example, a count of 25 colors indices 3 to 5, which
                    // is the "25".
                    TempName.setSpan(new ForegroundColorSpan(AppContext.getInstance().getResources().getColor(R.color.color_ff6f00)), 3, 3 + (data.getDCounts() + "").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    doctorNumTv.setText(TempName);
                    // An empty advisory bio hides that section with its separators and clears the
                    // text. Otherwise the text goes into the expandable view.
                    if (TextUtils.isEmpty(data.getAdvisoryBIO())) {
                        line4.setVisibility(View.GONE);
                        scopeIntroduce.setVisibility(View.GONE);
                        line5.setVisibility(View.GONE);
                        scopeIntroduce.setText("");
                    } else
                        scopeIntroduce.setText(CommonUtils.normalizeNullString(data.getAdvisoryBIO()));

                    // The introduction follows the same rule: if it is empty, its view and the
                    // separators around it are hidden.
                    if (TextUtils.isEmpty(data.getBIO())) {
                        line6.setVisibility(View.GONE);
                        organizationIntroduce.setVisibility(View.GONE);
                        line7.setVisibility(View.GONE);
                        organizationIntroduce.setText("");
                    } else
                        organizationIntroduce.setText(CommonUtils.normalizeNullString(data.getBIO()));

                    // Tags show only when the list is non-null and non-empty. Otherwise the list
                    // and its separators line1, line2 and bg1 are hidden.
                    if (data.getTag() != null && data.getTag().size() > 0) {
                        characterAdapter = new HolderAdapter<>();
                        characterAdapter.bindHolder(this, OrganizationDetailMarkHolder.class);
                        characterListView.setAdapter(characterAdapter);
                        characterAdapter.getDataList().clear();
                        characterAdapter.getDataList().addAll(data.getTag());
                        characterAdapter.notifyDataSetChanged();
                    } else {
                        characterListView.setVisibility(View.GONE);
                        line1.setVisibility(View.GONE);
                        line2.setVisibility(View.GONE);
                        bg1.setVisibility(View.GONE);
                    }

                    // There is no else branch here. When registration is false, the bottom bar and
                    // submit text keep their layout visibility.
                    if (data.getRegistration()) {
                        bottomView.setVisibility(View.VISIBLE);
                        submitTv.setVisibility(View.GONE);
                    }
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped doctor's id is turned into a String, and the whole organization object is
        // passed to the reservation screen with it.
        OrganizationDoctorReservationActivity.start(PsychologistOrganizationDetailActivity.this, doctorAdapter.getItem(i).getId() + "", organization);
        // Records an analytics event named "C_employee" for each doctor tap.
        MobclickAgent.onEvent(AppContext.getInstance(), "C_employee");
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only the call request is handled; grants for any other code are ignored.
        switch (requestCode) {
            case REQUEST_CODE_CALL:
                // The confirmation dialog appears only after the detail has loaded, because the
                // phone number comes from organization.
                if (organization != null) {
                    new DialogHelper(this)
                            .setTitle(getResources().getString(R.string.contact_org))
                            .setContent(getResources().getString(R.string.is_need_org))
                            .setPositiveButton((dialog, which) -> callOrganization(dialog, which))
                            .setNegativeButton((MaterialDialog.SingleButtonCallback) null)
                            .show();
                }
                break;
            default:
                break;
        }
    }

    void callOrganization(MaterialDialog dialog, DialogAction which) {
        // ACTION_CALL dials without a further prompt. It relies on the CALL_PHONE grant that led
        // to this dialog.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + organization.getPhone()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding lets the helper match the result to its pending request and call
        // onPermissionGranted.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
