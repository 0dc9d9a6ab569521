/*
 * Lets the user type a question, checks it and passes it on to ArtificialRecommendPayActivity; the
 * record icon opens ArtificialRecordActivity instead. start opens this screen and initView turns
 * on the action bar. The next-step menu item checks the trimmed text, then calls start4 with that
 * text and an empty second argument.
 */
package com.obsavo.mobiledoctor.activitys.artificial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.KeyboardUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.pay.ArtificialRecommendPayActivity;

public class EditQuestionActivity extends BaseActivity {
  public static final  String FILE_URL_KEY = "file_url";
  @BindView(R.id.edMessage)
  EditText  edMessage;
  @BindView(R.id.recordImg)
  ImageView recordImg;
  @BindView(R.id.showKeyboardImg)
  ImageView showKeyboardImg;

  public static void start(Activity activity) {
    Intent mIntent = new Intent();
    mIntent.setClass(activity, EditQuestionActivity.class);
    activity.startActivity(mIntent);
  }

  @Override
  public int getLayoutResID() {
    return R.layout.activity_edit_question;
  }

  @Override
  public void initView() {
    setActionBar(true);
  }

  @Override
  public void business(Context context) {

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.actionbar_next_step, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // bl carries the handled flag: it is true for the next-step item, and only the default branch
    // lets the base class decide.
    boolean bl = true;
    switch (item.getItemId()) {
      case R.id.action_next_step:
        // The text is trimmed first, so input made only of spaces counts as empty. A trimmed
        // length under 10, such as 9 characters, shows the length hint and stays on this screen;
        // 10 or more moves on.
        if (TextUtils.isEmpty(edMessage.getText().toString().trim())) {
          ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_enter_question));
        } else if (edMessage.getText().toString().trim().length() < 10) {
          ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.question_length));
        } else {
          //下一步
          ArtificialRecommendPayActivity.start4(this,edMessage.getText().toString().trim(),"");
        }
        break;

      default:
        bl = super.onOptionsItemSelected(item);
    }
    return bl;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @OnClick({R.id.recordImg, R.id.showKeyboardImg})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.showKeyboardImg:
        // The record icon hides the soft keyboard before it starts ArtificialRecordActivity.
        KeyboardUtils.showKeyboard(edMessage, getApplicationContext());
        break;
      case R.id.recordImg:
        KeyboardUtils.hideKeyboard(edMessage, getApplicationContext());
        ArtificialRecordActivity.start(this);
        break;
    }
  }
}
