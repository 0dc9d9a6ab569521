/*
 * Lets the user type a consultation text and send it from the action bar. send() checks that the
 * text is not empty, then requestFreeConsultation() asks FreeConsultationService for a
 * consultation. The response names the account that receives the typed text through the NIM
 * message service. After sending, that account, the advice guid and a status of 0 are saved to
 * preferences, an EventBus event is posted, the chat screen opens and this screen finishes.
 */
package com.obsavo.mobiledoctor.activitys.message;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.KeyboardUtils;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.FreeConsultationService;
import com.obsavo.mobiledoctor.chat.P2PMessageActivity;
import com.obsavo.mobiledoctor.request.FreePatientBean;
import com.obsavo.mobiledoctor.response.FreeConsultaitonMessageBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class EditMessageActivity extends BaseActivity{
    @BindView(R.id.edMessage)
    EditText edMessage;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_edit_message;
    }

    @Override
    public void initView() {
        setActionBar(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_send, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        // Only the send item is handled here; every other item goes to the superclass, and its
        // return value is passed on.
        boolean handled = true;

        if (mi.getItemId() == R.id.action_send) {
            send();
        } else {
            handled = super.onOptionsItemSelected(mi);
        }

        return handled;
    }

    @Override
    public void business(Context cxt) {

        edMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than 200 trimmed characters only triggers a warning toast. The text
                // is not cut, and send() still accepts it.
                if(s.toString().trim().length()>200){
                    CustomToast.showToast(getString(R.string.enter_two_hundred));
                }
            }
        });
    }


    public void send() {
        // isEmpty does not trim, so text made only of spaces passes this check and is sent.
        if(!TextUtils.isEmpty(edMessage.getText().toString())){
            requestFreeConsultation();
        }else{
            CustomToast.showToast(getString(R.string.word_desdribe_info));
        }
    }


    public void requestFreeConsultation(){
        // The progress dialog is closed in onResponse below, once the service emits a response.
        startProgressDialog(getString(R.string.search_doctor));
        FreePatientBean freePatientBean = new FreePatientBean();
        freePatientBean.setType("1");


        // newSubscriber wraps the Action1, and call() hands each emitted response to onResponse.
        FreeConsultationService.getDefaultClient().submitFreePatient(freePatientBean)
                .subscribe(newSubscriber(new Action1<FreeConsultaitonMessageBean>() {
                    @Override
                    public void call(FreeConsultaitonMessageBean t) {
                        onResponse(t);
                    }

                    public void onResponse(FreeConsultaitonMessageBean response) {
                        stopProgressDialog();

                        // A null response leaves the screen open with the text intact, so the user
                        // can press send again.
                        if (response != null) {
                            // The text is read again when the response arrives, so any edits made
                            // while waiting are the ones that get sent.
                            IMMessage msg = MessageBuilder.createTextMessage(response.getCustomerAccount(), SessionTypeEnum.P2P, edMessage.getText().toString());
                            NIMClient.getService(MsgService.class).sendMessage(msg, false);//这个方法是真正的发送消息给服务器的从而发送给另一方
                            KeyboardUtils.hideKeyboard(edMessage,EditMessageActivity.this);
                            // The account, the advice guid and a status of 0 are stored in
                            // preferences, so they are kept after this activity finishes.
                            PreferenceUtils.saveString(EditMessageActivity.this, "phonefree_doctor", response.getCustomerAccount());
                            PreferenceUtils.saveString(EditMessageActivity.this, "phoneguid", response.getAdviceGuid());
                            PreferenceUtils.saveInt(EditMessageActivity.this, "phoneim_status", 0);
                            EventBus.getDefault().post(new EventBean(300, 302));
                            // The chat opens with the same account that just received the message,
                            // and finish() removes this screen from the back stack.
                            P2PMessageActivity.start(EditMessageActivity.this, response.getCustomerAccount(), null, 1001, "");
                            finish();
                        }
                    }
                }));
    }
}
