/*
 * Shows the list of doctor conversations stored by VisitedDoctorDao, sorted newest first. It also
 * keeps the DAO's copy of NIM recent contacts up to date. When the "login_tag" preference is true
 * at activity creation, or after an EventBean(1, 1), registerObservers hooks the NIM
 * recent-contact, message-status and online-status observers. It also schedules a recent-contact
 * query, syncs visited doctors from the server and subscribes to the DAO stream that refills the
 * adapter. EventBean(1, 2) unregisters all of this and empties the list. performLogout posts that
 * same event when the SDK reports it will not log in again by itself. onDestroy unregisters
 * everything.
 */
package com.obsavo.mobiledoctor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.ImageLoader;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.application.AppBootstrap;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.chat.cache.ListenerHub;
import com.obsavo.mobiledoctor.chat.cache.UserInfoNotifier;
import com.obsavo.mobiledoctor.database.AccidAccount;
import com.obsavo.mobiledoctor.database.DoctorListMsg;
import com.obsavo.mobiledoctor.db.dao.VisitedDoctorDao;
import com.obsavo.mobiledoctor.fragments.main.MainTabFragment;
import com.obsavo.mobiledoctor.holders.MessageItemHolder;
import com.obsavo.mobiledoctor.push.PushAlias;
import com.obsavo.mobiledoctor.response.PatientVisitedDoctorListBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MessageListFragment extends MainTabFragment {

    private HolderAdapter<DoctorListMsg> adapter;

    /**
     * In-memory list of recent contacts. The successful query replaces it, the recent-contact
     * observer merges into it, and it is saved to VisitedDoctorDao after each of those changes.
     */
    private List<RecentContact> recentContacts;

    /**
     * Set true only after a successful query. It gates scheduleQuery, queryRecentContacts2 and
     * re-registration on EventBean(1, 1), and EventBean(1, 2) resets it.
     */
    private boolean recentContactsLoaded = false;
    private boolean needsRefresh = true;

    /**
     * Subscription to the DAO doctor stream, created on register and unsubscribed on unregister.
     */
    private Subscription subscription;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_message_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        onCurrent();
        // These view fields are declared outside this class and are looked up in contentView here,
        // before the adapter is attached.
        ptrClassicFrameLayout = (PtrClassicFrameLayout) contentView.findViewById(R.id.rotate_header_list_view_frame);
        hideView = contentView.findViewById(R.id.empty_view);
        listView = (ListView) contentView.findViewById(R.id.rotate_header_list_view);
        adapter = new HolderAdapter<>();
        adapter.setHolder(this, MessageItemHolder.class);
        listView.setAdapter(adapter);
        // Created before the observers register, because recentContactObserver and indexOfMessage
        // iterate this list.
        recentContacts = new ArrayList<>();
        // When not logged in, registration waits for an EventBean(1, 1).
        if (PreferenceUtils.getBoolean2(getActivity(), "login_tag")) {
            registerObservers(true);
        }
        initEmptyView();
    }

    /**
     * Sorts the given list in place and shows the empty view when it has no items.
     */
    private void sortAndToggleEmpty(List<DoctorListMsg> doctorListMsgs) {
        if (doctorListMsgs.size() <= 0) {
            hideView.setVisibility(View.VISIBLE);
        } else {
            hideView.setVisibility(View.GONE);
        }
        Collections.sort(doctorListMsgs, MessageListFragment::compareByTime);
    }

    // Newest first
    static int compareByTime(DoctorListMsg msg1, DoctorListMsg msg2) {
        long time1 = msg1.getTime();
        long time2 = msg2.getTime();
        Long t1 = time2;
        Long t2 = time1;
        return t1.compareTo(t2);
    }


    @Override
    public void initView(View view) {

    }

    @Override
    public void business(Context context) {

    }

    @Override
    protected void updateData() {

    }

    @Override
    protected void moreData() {

    }

    /**
     * Fetches the visited doctors from the server and saves each one through VisitedDoctorDao. A
     * null or empty result saves nothing.
     */
    public void syncVisitedDoctors() {
        DoctorService2.getDefaultClient().getVisitedDoctors()
                .subscribe(newSubscriber(new Action1() {
                    @Override
                    public void call(Object result) {
                        saveDoctors((List<PatientVisitedDoctorListBean>) result);
                    }

                    public void saveDoctors(List<PatientVisitedDoctorListBean> doctors) {
                        if (doctors != null && doctors.size() > 0) {
                            for (PatientVisitedDoctorListBean item : doctors) {
                                VisitedDoctorDao.saveDoctor(getActivity(), item);
                            }
                        }
                    }
                }));
    }

    /**
     * 注册/注销观察者
     */
    private void registerObservers(boolean register) {
        // The same flag drives both adding and removing each observer, so a register(true) call is
        // balanced by a register(false) call on logout or destroy.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeRecentContact(recentContactObserver, register);
        service.observeMsgStatus(messageStatusObserver, register);
        if (register) {
            UserInfoNotifier.addListener(sessionListener);
        } else {
            UserInfoNotifier.removeListener(sessionListener);
        }
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
        if (register) {
            // Only on registration: queues the recent-contact query 500 ms later and starts the
            // server sync.
            scheduleQuery(true);
            syncVisitedDoctors();
        }

        if (!register) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        } else {
            // Each emission of the DAO stream is delivered on the main thread and replaces the
            // whole adapter list through refreshAdapter.
            subscription = VisitedDoctorDao.loadDoctors(getContext())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::refreshAdapter);
        }
    }

    /**
     * Replaces the adapter's list with the sorted doctors and redraws it.
     */
    private void refreshAdapter(List<DoctorListMsg> doctors) {
        if (doctors != null && doctors.size() > 0) {
            hideView.setVisibility(View.GONE);
        } else {
            hideView.setVisibility(View.VISIBLE);
        }
        sortAndToggleEmpty(doctors);
        adapter.getDataList().clear();
        adapter.getDataList().addAll(doctors);
        adapter.notifyDataSetChanged();
    }

    /**
     * Merges each changed contact by contact id and session type. A matching entry is removed and
     * the new one is appended, so the most recently changed contact ends up last; for example, [A,
     * B] with an update for A becomes [B, A]. The merged list is saved, and EventBean(300, 304) is
     * posted when the batch's unread counts sum above zero.
     */
    Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> messages) {
            int unreadCount = 0;
            for (RecentContact r : messages) {
                unreadCount += r.getUnreadCount();
                int index = -1;
                for (int i = 0; i < recentContacts.size(); i++) {
                    if (r.getContactId().equals(recentContacts.get(i).getContactId()) && r.getSessionType() == (recentContacts.get(i).getSessionType())) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    recentContacts.remove(index);
                }
                recentContacts.add(r);
            }
            VisitedDoctorDao.saveRecentContacts(getActivity(), recentContacts);
            if (unreadCount > 0) {
                EventBus.getDefault().post(new EventBean(300, 304));
            }
        }
    };

    /**
     * Finds the contact whose recent message id matches the message uuid and copies the new status
     * onto it. A uuid with no match (-1) is ignored. This change stays in memory and is not saved
     * to VisitedDoctorDao.
     */
    Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            int index = indexOfMessage(message.getUuid());
            if (index >= 0 && index < recentContacts.size()) {
                RecentContact r = recentContacts.get(index);
                r.setMsgStatus(message.getStatus());
            }
        }
    };

    Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            logoutIfNeeded(code);
        }
    };

    /**
     * Redraws the list when user info changes; the account list passed in is not read.
     */
    ListenerHub.UpdateListener sessionListener = new ListenerHub.UpdateListener() {
        @Override
        public void onUpdated(List<AccidAccount> unused) {
            adapter.notifyDataSetChanged();
        }
    };

    private int indexOfMessage(String uuid) {
        for (int i = 0; i < recentContacts.size(); i++) {
            if (TextUtils.equals(recentContacts.get(i).getRecentMessageId(), uuid)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Posts the query after 500 ms when resuming, otherwise at once, and does nothing once
     * contacts are loaded.
     */
    private void scheduleQuery(boolean isResuming) {
        if (!recentContactsLoaded) {
            getHandler().postDelayed(this::queryRecentContacts2, isResuming ? 500 : 0);
        }
    }

    final void queryRecentContacts2() {
        // Checked again because the flag can become true while the delayed post is waiting.
        if (!recentContactsLoaded) {

            NIMClient.getService(MsgService.class).queryRecentContacts()
                    .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                        @Override
                        public void onResult(int code, List<RecentContact> recents, Throwable exception) {

                            handleRecentContacts(code, recents, exception);
                        }

                        public void handleRecentContacts(int code, List<RecentContact> recents, Throwable exception) {
                            // On a non-200 code or a null list, state is left alone and the flag
                            // stays false, so a later registration queries again.
                            if (code != 200 || recents == null) {
                                return;
                            }
                            recentContacts = recents;
                            recentContactsLoaded = true;
                            VisitedDoctorDao.saveRecentContacts(getActivity(), recentContacts);
                        }
                    });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // EventBean(1, 2) tears down observers and clears the list. EventBean(1, 1) re-registers
        // only while contacts are not yet loaded. EventBean(360, 362) is matched but changes
        // nothing.
        if (event.getWhat() == 1 && event.getCode() == 2) {
            recentContactsLoaded = false;
            registerObservers(false);
            adapter.getDataList().clear();
            adapter.notifyDataSetChanged();
        } else if (event.getWhat() == 1
                && event.getCode() == 1) {
            if (!recentContactsLoaded) {
                registerObservers(true);
                needsRefresh = true;
            }
        } else if (event.getWhat() == 360 && event.getCode() == 362) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observers, listener and DAO subscription so they stop calling into this
        // destroyed fragment.
        registerObservers(false);
        EventBus.getDefault().unregister(this);
    }

    private void logoutIfNeeded(StatusCode status) {
        // Logs out only for statuses where the SDK will not log in again on its own.
        if (status.wontAutoLogin()) {
            performLogout(status);
        }
    }

    /**
     * Clears the login flags, user info and token. It unbinds the push alias for the stored phone
     * and saves the unbind result. It also posts EventBean(1, 2), which onEvent here handles by
     * unregistering the observers and clearing the list.
     */
    private void performLogout(StatusCode status) {
        PreferenceUtils.saveBoolean(getActivity(), "login_tag", false);
        DDXLApplication.getInstance().setUserInfo(null);
        String phoneget = PreferenceUtils.getString2(getActivity(), "phone");
        boolean isunbing = PushAlias.unbindAlias(getActivity(), phoneget);
        PreferenceUtils.saveBoolean(getActivity(), "phonegetui_bind_tag", isunbing);
        EventBus.getDefault().post(new EventBean(1, 2));
        PreferenceUtils.saveBoolean(getActivity(), "yunxin_login_tag", false);
        AppBootstrap.initDefaults();
        PreferenceUtils.saveString(getActivity(), "token", "");
        PreferenceUtils.saveBoolean(getActivity(), "yunxin_login_tag", false);
    }

    /**
     * 初始化空数据提示文字及图片
     */
    protected void initEmptyView() {
        defaultImg = R.mipmap.xiaoxi_empty;
        defaultMsg = R.string.empty;
        TextView titleTv = (TextView) hideView.findViewById(R.id.titleTv);
        titleTv.setText(getString(defaultMsg));
        ImageLoader.setTextDrawable(AppContext.getContext(), titleTv, defaultImg);
    }
}
