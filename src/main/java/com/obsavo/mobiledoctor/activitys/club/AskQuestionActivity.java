/*
 * Lets the user write a question, toggle an anonymous flag and move on to SelectMarkActivity with
 * both. initView shows the action bar and registers this screen with the default EventBus.
 * onDestroy unregisters it, so the two calls must stay paired. business attaches the anonymity
 * toggle and a text watcher that keeps the character counter current. The confirm item checks the
 * trimmed text before starting the next screen. An event with code 473 closes this one.
 */
package com.obsavo.mobiledoctor.activitys.club;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.obsavo.mobiledoctor.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AskQuestionActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.numTv)
  TextView  numTv;
  @BindView(R.id.editTextMessage)
  EditText  editTextMessage;
  @BindView(R.id.rlBottom)
  RelativeLayout rlBottom;
  @BindView(R.id.markTv)
  ImageView markTv;
  /**
   * anonymous starts false and flips on each tap of markTv. It is passed unchanged to
   * SelectMarkActivity.
   */
  private boolean anonymous;

  public static void start(Activity activity) {
    Intent mIntent = new Intent();
    mIntent.setClass(activity, AskQuestionActivity.class);
    activity.startActivity(mIntent);
  }

  @Override
  public int getLayoutResID() {
    return R.layout.activity_ask_question;
  }

  @Override
  public void initView() {
    setActionBar(true);
    org.greenrobot.eventbus.EventBus.getDefault().register(this);
  }

  @Override
  public void business(Context context) {
    markTv.setOnClickListener(this);
    editTextMessage.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the raw length including spaces: typing "hello " displays 6/500字.
        numTv.setText(s.length() + "/500字");
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.markTv:
        // The icon is swapped together with the flag, so the picture matches the current choice:
        // the sel image for true, the nor image for false.
        if (anonymous) {
          anonymous = false;
          markTv.setImageResource(R.mipmap.icon_niming_nor);
        } else {
          anonymous = true;
          markTv.setImageResource(R.mipmap.icon_niming_sel);
        }
        break;
    }
  }

  /**
   * Runs on the main thread, so finish is called on the UI thread whichever thread posted the
   * event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventBean eventBean) {
    switch (eventBean.getCode()) {
      case 473:
        finish();
        break;
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.actionbar_write_ok, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean bl = true;
    switch (item.getItemId()) {
      case R.id.action_white_ok:
        if (!TextUtils.isEmpty(editTextMessage.getText().toString().trim())) {
          // The trimmed length is what counts: 9 characters after trimming stay on this screen,
          // while 10 go on.
          if (editTextMessage.getText().toString().trim().length() < 10) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.question_length));
          } else {
            SelectMarkActivity.start(this, anonymous, editTextMessage.getText().toString().trim());
          }
        } else {
          ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.question_length));
        }
        break;

      default:
        bl = super.onOptionsItemSelected(item);
    }
    return bl;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
  }
}
