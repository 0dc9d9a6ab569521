/*
 * Lets the user pick a dosage for up to four daily times (08:00, 12:00, 18:30, 21:30) for one drug
 * and saves them as a reminder. start passes a NewMedicineBean and a type string, and initView
 * reads them back; for type "1" it fills each slot whose time matches an entry in the bean's
 * dosage list. The four dosage strings are the shared state: tapping a set slot clears it, tapping
 * an empty one opens a picker that fills it, and save turns every non-empty slot into a request
 * entry. When the server call returns, the screen finishes and posts an event that
 * SelectMedicineActivity uses to close itself.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.MedicineService;
import com.obsavo.mobiledoctor.request.SetMedicineRequest;
import com.obsavo.mobiledoctor.response.NewMedicineBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 设置服药时间
 */

public class SetMedicineActivity extends BaseActivity {

    @BindView(R.id.head_view)
    SimpleDraweeView medicineImage;

    @BindView(R.id.nameTv)
    TextView nameTv;

    @BindView(R.id.contentTv)
    TextView contentTv;

    @BindView(R.id.saveTV)
    TextView saveTv;

    @BindView(R.id.image_zaoshang)
    ImageView imagezaoshangView;

    @BindView(R.id.image_zhongwu)
    ImageView imagezhongwuView;

    @BindView(R.id.image_xiawu)
    ImageView imagexiawuView;

    @BindView(R.id.image_shuiqian)
    ImageView imageshuiqian;

    @BindView(R.id.rlshuiqian)
    RelativeLayout shuiqianView;

    @BindView(R.id.rlxiawu)
    RelativeLayout xiawuView;

    @BindView(R.id.rlzaoshang)
    RelativeLayout zaoshangView;

    @BindView(R.id.rlzhongwu)
    RelativeLayout zhongwuView;

    @BindView(R.id.zaoshangNumberTV)
    TextView zaoshangNumber_Tv;

    @BindView(R.id.zhongwuNumberTV)
    TextView zhongwuNumber_Tv;

    @BindView(R.id.xiawuNumberTV)
    TextView xiawuNumber_Tv;

    @BindView(R.id.shuiqianNumberTV)
    TextView shuiqianNumber_Tv;

    /**
     * With type "1", the four slots are prefilled from the bean and saved through updateReminder. Any
     * other type starts empty and saves through addReminder.
     */
    private NewMedicineBean medicineBean;
    private String medicineType;
    /**
     * Extra keys shared by start and initView; both sides must use these same constants.
     */
    private static final String EXTRA_MEDICINE_FLAG = "medicine_flag";
    private static final String EXTRA_MEDICINE_TYPE_FLAG = "medicine_type_flag";
    /**
     * A slot counts as selected when its string is non-empty; null or "" means unselected. The
     * toggles and save both use this test, and save sends the string unchanged.
     */
    private String morningDosage; //早上服药剂量
    private String noonDosage; //中午服药剂量
    private String eveningDosage; //下午服药剂量
    private String bedtimeDosage; //睡前服药剂量


    @Override
    public int getLayoutResID() {
        return R.layout.activity_set_medicine;
    }

    /**
     * For type "1" the bean must carry a dosage list, since initView iterates it;
     * SelectMedicineActivity passes "2" with a freshly built bean.
     */
    public static void start(Activity ctx, NewMedicineBean newMedicineBean, String type) {

        Intent i = new Intent();
        i.setClass(ctx, SetMedicineActivity.class);
        i.putExtra(EXTRA_MEDICINE_FLAG, newMedicineBean);
        i.putExtra(EXTRA_MEDICINE_TYPE_FLAG, type);
        ctx.startActivity(i);
    }

    @Override
    public void initView() {
        setActionBar(true);
        zaoshangView.setOnClickListener(this::onMorningClick);
        zhongwuView.setOnClickListener(this::onNoonClick);
        xiawuView.setOnClickListener(this::onEveningClick);
        shuiqianView.setOnClickListener(this::onBedtimeClick);
        saveTv.setOnClickListener(this::onSaveClick);


        // Read back with getSerializableExtra, so this is the object start stored under the same
        // key.
        medicineBean = (NewMedicineBean) getIntent().getSerializableExtra(EXTRA_MEDICINE_FLAG);
        medicineType = getIntent().getStringExtra(EXTRA_MEDICINE_TYPE_FLAG);
        if (medicineType.equals("1")) {
            // Entries are matched by exact time string: a time outside the four is ignored, and a
            // repeated time overwrites the earlier value for that slot. Storing the dosage as a
            // string makes the toggles treat the slot as already selected.
            for (int i = 0; i < medicineBean.getDosage().size(); i++) {

                if (medicineBean.getDosage().get(i).getTime().equals("08:00")) {
                    imagezaoshangView.setImageResource(R.mipmap.medicine_select);
                    zaoshangNumber_Tv.setVisibility(View.VISIBLE);
                    zaoshangNumber_Tv.setText(String.format("%s颗", medicineBean.getDosage().get(i).getDosage()));
                    morningDosage = String.valueOf(medicineBean.getDosage().get(i).getDosage());
                }

                if (medicineBean.getDosage().get(i).getTime().equals("12:00")) {
                    imagezhongwuView.setImageResource(R.mipmap.medicine_select);
                    zhongwuNumber_Tv.setVisibility(View.VISIBLE);
                    zhongwuNumber_Tv.setText(String.format("%s颗", medicineBean.getDosage().get(i).getDosage()));
                    noonDosage = String.valueOf(medicineBean.getDosage().get(i).getDosage());
                }

                if (medicineBean.getDosage().get(i).getTime().equals("18:30")) {
                    imagexiawuView.setImageResource(R.mipmap.medicine_select);
                    xiawuNumber_Tv.setVisibility(View.VISIBLE);
                    xiawuNumber_Tv.setText(String.format("%s颗", medicineBean.getDosage().get(i).getDosage()));
                    eveningDosage = String.valueOf(medicineBean.getDosage().get(i).getDosage());
                }

                if (medicineBean.getDosage().get(i).getTime().equals("21:30")) {
                    imageshuiqian.setImageResource(R.mipmap.medicine_select);
                    shuiqianNumber_Tv.setVisibility(View.VISIBLE);
                    shuiqianNumber_Tv.setText(String.format("%s颗", medicineBean.getDosage().get(i).getDosage()));
                    bedtimeDosage = String.valueOf(medicineBean.getDosage().get(i).getDosage());
                }
            }
        }

        // Shown for every type; an empty image URL falls back to a local resource.
        nameTv.setText(medicineBean.getGoodsName());
        contentTv.setText(medicineBean.getSimpleName());
        if (!TextUtils.isEmpty(medicineBean.getDrugImageUrl())) {
            FrescoUtils.loadImage(medicineBean.getDrugImageUrl(), medicineImage);
        } else {
            FrescoUtils.loadImage("res:/2130903433", medicineImage);
        }

    }

    @Override
    public void business(Context ctx) {

    }

    final void onMorningClick(View view) {
        toggleMorningDosage();
    }

    final void onNoonClick(View view) {
        toggleNoonDosage();
    }

    final void onEveningClick(View view) {
        toggleEveningDosage();
    }

    final void onBedtimeClick(View view) {
        toggleBedtimeDosage();
    }

    final void onSaveClick(View view) {
        save();
    }

    public void toggleMorningDosage() {
        // A set slot clears in one tap with no confirmation; an empty slot opens the picker and
        // stays empty if the dialog is dismissed without a choice.
        if (!TextUtils.isEmpty(morningDosage)) {
            zaoshangNumber_Tv.setVisibility(View.GONE);
            imagezaoshangView.setImageResource(R.mipmap.medicine_unselect);
            morningDosage = null;
        } else {
            // 21 choices: "0.25", then 0.5 * i for i = 1..20, which String.valueOf renders as
            // "0.5", "1.0", "1.5" … "10.0", so whole numbers keep a trailing ".0".
            List<String> listItems = new ArrayList<>();
            listItems.add("0.25");
            for (int i = 1; i < 21; i++) {
                double dosage = 0.5 * i;
                listItems.add(String.valueOf(dosage));
            }
            new DialogHelper(this)
                    .setItems(listItems, this::onMorningDosageSelected)
                    .show();
        }
    }

    /**
     * The picked text is shown with the 颗 suffix and stored as the slot's dosage; picking "1.5"
     * shows 1.5颗 and save later sends "1.5".
     */
    final void onMorningDosageSelected(MaterialDialog dialog, View itemView, int itemPosition, CharSequence itemText) {
        imagezaoshangView.setImageResource(R.mipmap.medicine_select);
        zaoshangNumber_Tv.setVisibility(View.VISIBLE);
        zaoshangNumber_Tv.setText(String.format("%s颗", itemText));
        morningDosage = String.valueOf(itemText);
    }

    public void toggleNoonDosage() {
        // Same clear-or-pick toggle as the morning slot, for the 12:00 entry.
        if (!TextUtils.isEmpty(noonDosage)) {
            zhongwuNumber_Tv.setVisibility(View.GONE);
            imagezhongwuView.setImageResource(R.mipmap.medicine_unselect);
            noonDosage = null;
        } else {
            List<String> listItems = new ArrayList<>();
            listItems.add("0.25");
            for (int i = 1; i < 21; i++) {
                double dosage = 0.5 * i;
                listItems.add(String.valueOf(dosage));
            }
            new DialogHelper(this)
                    .setItems(listItems, this::onNoonDosageSelected)
                    .show();
        }
    }

    final void onNoonDosageSelected(MaterialDialog dialog, View itemView, int itemPosition, CharSequence itemText) {
        imagezhongwuView.setImageResource(R.mipmap.medicine_select);
        zhongwuNumber_Tv.setVisibility(View.VISIBLE);
        zhongwuNumber_Tv.setText(String.format("%s颗", itemText));
        noonDosage = String.valueOf(itemText);
    }

    public void toggleEveningDosage() {
        // Same clear-or-pick toggle, for the 18:30 entry.
        if (!TextUtils.isEmpty(eveningDosage)) {
            xiawuNumber_Tv.setVisibility(View.GONE);
            imagexiawuView.setImageResource(R.mipmap.medicine_unselect);
            eveningDosage = null;
        } else {
            List<String> listItems = new ArrayList<>();
            listItems.add("0.25");
            for (int i = 1; i < 21; i++) {
                double dosage = 0.5 * i;
                listItems.add(String.valueOf(dosage));
            }
            new DialogHelper(this)
                    .setItems(listItems, this::onEveningDosageSelected)
                    .show();
        }
    }

    final void onEveningDosageSelected(MaterialDialog dialog, View itemView, int itemPosition, CharSequence itemText) {
        imagexiawuView.setImageResource(R.mipmap.medicine_select);
        xiawuNumber_Tv.setVisibility(View.VISIBLE);
        xiawuNumber_Tv.setText(String.format("%s颗", itemText));
        eveningDosage = String.valueOf(itemText);
    }

    public void toggleBedtimeDosage() {
        // Same clear-or-pick toggle, for the 21:30 entry.
        if (!TextUtils.isEmpty(bedtimeDosage)) {
            shuiqianNumber_Tv.setVisibility(View.GONE);
            imageshuiqian.setImageResource(R.mipmap.medicine_unselect);
            bedtimeDosage = null;
        } else {
            List<String> listItems = new ArrayList<>();
            listItems.add("0.25");
            for (int i = 1; i < 21; i++) {
                double dosage = 0.5 * i;
                listItems.add(String.valueOf(dosage));
            }
            new DialogHelper(this)
                    .setItems(listItems, this::onBedtimeDosageSelected)
                    .show();
        }
    }

    final void onBedtimeDosageSelected(MaterialDialog dialog, View itemView, int itemPosition, CharSequence itemText) {
        imageshuiqian.setImageResource(R.mipmap.medicine_select);
        shuiqianNumber_Tv.setVisibility(View.VISIBLE);
        shuiqianNumber_Tv.setText(String.format("%s颗", itemText));
        bedtimeDosage = String.valueOf(itemText);
    }

    public void save() {
        SetMedicineRequest setMedicineRequest = new SetMedicineRequest();
        // drugId and id come straight from the passed bean; a bean built by SelectMedicineActivity
        // has no id set.
        setMedicineRequest.setDrugId(medicineBean.getDrugId());
        setMedicineRequest.setId(medicineBean.getId());
        // Entries are added in the fixed order morning, noon, evening, bedtime, each pairing the
        // slot's string with the same hard-coded time that initView matches on when prefilling.
        List<SetMedicineRequest.MedicineBean> medicineBeens = new ArrayList<>();
        if (!TextUtils.isEmpty(morningDosage)) {
            SetMedicineRequest.MedicineBean medicineBean1 = new SetMedicineRequest.MedicineBean();
            medicineBean1.setDosage(morningDosage);
            medicineBean1.setTime("08:00");
            medicineBeens.add(medicineBean1);
        }
        if (!TextUtils.isEmpty(noonDosage)) {
            SetMedicineRequest.MedicineBean medicineBean2 = new SetMedicineRequest.MedicineBean();
            medicineBean2.setDosage(noonDosage);
            medicineBean2.setTime("12:00");
            medicineBeens.add(medicineBean2);
        }
        if (!TextUtils.isEmpty(eveningDosage)) {
            SetMedicineRequest.MedicineBean medicineBean3 = new SetMedicineRequest.MedicineBean();
            medicineBean3.setDosage(eveningDosage);
            medicineBean3.setTime("18:30");
            medicineBeens.add(medicineBean3);
        }
        if (!TextUtils.isEmpty(bedtimeDosage)) {
            SetMedicineRequest.MedicineBean medicineBean4 = new SetMedicineRequest.MedicineBean();
            medicineBean4.setDosage(bedtimeDosage);
            medicineBean4.setTime("21:30");
            medicineBeens.add(medicineBean4);
        }
        setMedicineRequest.setDrugs(medicineBeens);
        if (medicineBeens.size() > 0) {
            // Type "1" saves through updateReminder, every other type through addReminder.
            if (medicineType.equals("1")) {
                MedicineService.getDefaultClient()
                        .updateReminder(setMedicineRequest)
                        .subscribe(newSubscriber(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean b) {
                                // finish runs before the post, but SelectMedicineActivity stays
                                // registered until its own onDestroy, so it still receives the
                                // event and closes.
                                stopProgressDialog();
                                finish();
                                EventBus.getDefault().post(new EventBean(470, 495, ""));
                            }
                        }));
            } else {
                MedicineService.getDefaultClient()
                        .addReminder(setMedicineRequest)
                        .subscribe(newSubscriber(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean b) {
                                // Same handling as the updateReminder branch: the result is
                                // unchecked, and the screen closes and posts the same event.
                                stopProgressDialog();
                                finish();
                                EventBus.getDefault().post(new EventBean(470, 495, ""));
                            }
                        }));
            }
        } else {
            // Reached only when all four slots are empty; nothing is sent and the screen stays
            // open.
            ToastUtils2.showShortToast(this,"请选择服药时间");
        }
    }
}
