/*
 * Shows an evaluation form with a three-way overall rating and six state tags. start opens it with
 * no extras, and clicks on the rating labels and tags all arrive through one onClick. onClick
 * treats good, general and bad as one group, redrawing all three icons so exactly one shows its
 * selected image. Each of the six state tags only turns green when tapped.
 */
package com.obsavo.mobiledoctor.activitys.club;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;

public class EvaluateActivity extends BaseActivity {

  @BindView(R.id.head)
  SimpleDraweeView       head;
  @BindView(R.id.tvNickname)
  TextView               tvNickname;
  @BindView(R.id.doctor_position)
  TextView               doctorPosition;
  @BindView(R.id.line_one)
  View                   lineOne;
  @BindView(R.id.attitude_text)
  TextView               attitudeText;
  @BindView(R.id.state_one)
  TextView               stateOne;
  @BindView(R.id.state_two)
  TextView               stateTwo;
  @BindView(R.id.state_three)
  TextView               stateThree;
  @BindView(R.id.attitude_view_one)
  LinearLayout           attitudeViewOne;
  @BindView(R.id.state_four)
  TextView               stateFour;
  @BindView(R.id.state_five)
  TextView               stateFive;
  @BindView(R.id.state_six)
  TextView               stateSix;
  @BindView(R.id.attitude_view_two)
  LinearLayout           attitudeViewTwo;
  @BindView(R.id.feedback)
  EditText               feedback;
  @BindView(R.id.goodTv)
  TextView               goodTv;
  @BindView(R.id.generalTv)
  TextView               generalTv;
  @BindView(R.id.badTv)
  TextView               badTv;
  @BindView(R.id.attitude_linear)
  LinearLayout           attitudeLinear;

  public static void start(Activity activity) {
    Intent mIntent = new Intent();
    mIntent.setClass(activity, EvaluateActivity.class);
    activity.startActivity(mIntent);
  }

  @Override
  public int getLayoutResID() {
    return R.layout.activity_evaluate;
  }

  @Override
  public void initView() {

  }

  @Override
  public void business(Context context) {

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.actionbar_submit, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // bl stays true for the submit item, telling the framework the click is handled; other items
    // go to the base class.
    boolean bl = true;
    switch (item.getItemId()) {
      case R.id.action_save:

        break;

      default:
        bl = super.onOptionsItemSelected(item);
    }
    return bl;
  }

  /**
   * The nine ids listed here each get a listener in EvaluateActivity_ViewBinding, so an id added
   * here also needs its lookup there.
   */
  @OnClick({R.id.goodTv, R.id.generalTv, R.id.badTv, R.id.state_one, R.id.state_two, R.id.state_three, R.id
      .state_four, R.id.state_five, R.id.state_six})
  public void onClick(View view) {
    // onClick picks the action by view id; an id not matched falls through with no effect.
    switch (view.getId()) {
      case R.id.goodTv:
        // Each rating case sets all three icons, the clicked one to its _s image and the other two
        // to _n. For example, a tap on generalTv after goodTv leaves only generalTv selected.
        ImageLoader.setDrawable(this, badTv, R.mipmap.icon_jc_n);
        ImageLoader.setDrawable(this, generalTv, R.mipmap.icon_yb_n);
        ImageLoader.setDrawable(this, goodTv, R.mipmap.icon_lh_s);
        break;
      case R.id.generalTv:
        ImageLoader.setDrawable(this, badTv, R.mipmap.icon_jc_n);
        ImageLoader.setDrawable(this, generalTv, R.mipmap.icon_yb_s);
        ImageLoader.setDrawable(this, goodTv, R.mipmap.icon_lh_n);
        break;
      case R.id.badTv:
        ImageLoader.setDrawable(this, badTv, R.mipmap.icon_jc_s);
        ImageLoader.setDrawable(this, generalTv, R.mipmap.icon_yb_n);
        ImageLoader.setDrawable(this, goodTv, R.mipmap.icon_lh_n);
        break;
      // State tags are independent: a tap only sets that tag's green background, so several can be
      // green at once and a second tap changes nothing.
      case R.id.state_one:
        stateOne.setBackgroundResource(R.drawable.common_green_text_bg);
        break;
      case R.id.state_two:
        stateTwo.setBackgroundResource(R.drawable.common_green_text_bg);
        break;
      case R.id.state_three:
        stateThree.setBackgroundResource(R.drawable.common_green_text_bg);
        break;
      case R.id.state_four:
        stateFour.setBackgroundResource(R.drawable.common_green_text_bg);
        break;
      case R.id.state_five:
        stateFive.setBackgroundResource(R.drawable.common_green_text_bg);
        break;
      case R.id.state_six:
        stateSix.setBackgroundResource(R.drawable.common_green_text_bg);
        break;
    }
  }
}
