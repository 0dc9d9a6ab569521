/*
 * Shows a pull-to-refresh, paged list of push messages for the one message kind passed in by
 * start(). initView picks the row holder and title for that kind and starts the first load.
 * loadMessages maps the kind to a server code and requests a page for the phone number saved in
 * preferences. Each response fills the adapter through setListData, and a first page that is not
 * empty has its top item saved through VisitedDoctorDao. Tapping a row may open booking details,
 * and it always asks the server to delete that message.
 */
package com.obsavo.mobiledoctor.activitys.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tortenor.applibrary.base.BasePtrActivity;
import com.tortenor.applibrary.push.PushBaseBean;
import com.tortenor.applibrary.utils.AppManager;
import com.tortenor.applibrary.utils.GsonHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.google.gson.reflect.TypeToken;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.BookingDetailsActivity;
import com.obsavo.mobiledoctor.api2.MessageService;
import com.obsavo.mobiledoctor.db.dao.VisitedDoctorDao;
import com.obsavo.mobiledoctor.entitys.MessageEnum;
import com.obsavo.mobiledoctor.holders.MessageCommentNoticeHolder;
import com.obsavo.mobiledoctor.holders.PushMessageHolder;
import com.obsavo.mobiledoctor.holders.SystemNoticeHolder;
import com.obsavo.mobiledoctor.response.MessageBean;
import com.obsavo.mobiledoctor.response.MessageContentBean;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

import rx.functions.Action1;

public class PushMessageActivity extends BasePtrActivity {
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_KIND = "kind";

    /**
     * The kind is stored as a Serializable extra under EXTRA_KIND, and initView reads it back
     * under the same key.
     */
    public static void start(Context context, MessageEnum messageKind) {
        Intent intent = new Intent(context, PushMessageActivity.class);
        intent.putExtra(EXTRA_KIND, messageKind);
        context.startActivity(intent);
    }

    private HolderAdapter<PushBaseBean> adapter;
    private MessageEnum messageKind;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_push_message;
    }

    @Override
    public void initView() {
        setActionBar(true);
        // This is null when the Intent carries no EXTRA_KIND, and loadMessages then fails at its
        // switch.
        messageKind = (MessageEnum) getIntent().getSerializableExtra(EXTRA_KIND);
        hideView = findViewById(R.id.empty_view);
        listView = (ListView) findViewById(R.id.rotate_header_list_view);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);

        adapter = new HolderAdapter<>();
        // Each kind gets its own row holder and title. A kind outside these three leaves the
        // adapter without a holder and keeps the default title.
        if (messageKind == MessageEnum.SYSTEM) {
            adapter.setHolder(this, PushMessageHolder.class);
            setTitle(getString(R.string.order_center));
        } else if (messageKind == MessageEnum.COMMENT) {
            adapter.setHolder(this, MessageCommentNoticeHolder.class);
            setTitle(getString(R.string.comment_notice));
        } else if (messageKind == MessageEnum.NOTICE) {
            adapter.setHolder(this, SystemNoticeHolder.class);
            setTitle(getString(R.string.system_notice));
        }

        listView.setAdapter(adapter);


        // The adapter is attached above before the first load, because the response callback fills
        // this same adapter.
        loadMessages();
        setRefreshAndMore();
    }

    @Override
    public void business(Context mContext) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only items whose own kind is 2 open anything; other kinds just fall through to
                // the delete below.
                switch (adapter.getDataList().get(position).getKind()) {
                    case 2:
                        // The item's content is turned back into a string and parsed as JSON, and
                        // a missing order number means nothing is opened.
                        MessageContentBean messageContentBean = GsonHelper.fromJson(adapter.getDataList().get(position).getContent().toString(), new TypeToken<MessageContentBean>() {
                        }.getType());
                        if (messageContentBean!=null&&!TextUtils.isEmpty(messageContentBean.getOrderNumber())){
                            BookingDetailsActivity.start(PushMessageActivity.this,messageContentBean.getOrderNumber());
                        }
                        break;
                    default:
                        break;
                }
                // This runs for every tapped row, whether or not a details screen was opened.
                deleteMessage(adapter.getDataList().get(position).getId());
            }
        });
    }

    public void loadMessages() {
        // The server uses its own numbering: SYSTEM sends 2, NOTICE 0 and COMMENT 4, and 1 stays
        // only when none of the cases match.
        int kind = 1;
        // Switching on an enum throws NullPointerException when messageKind is null.
        switch (messageKind) {
            case SYSTEM:
                kind = 2;
                break;
            case NOTICE:
                kind = 0;
                break;
            case COMMENT:
                kind = 4;
                break;
        }
        // PageIndex and PageSize come from BasePtrActivity, so which page is fetched depends on
        // how the base class has set them before this call.
        MessageService.getDefaultClient()
                .getMessages(PreferenceUtils.getString2(this, "phone"), kind, PageIndex, PageSize)
                .subscribe(this.<MessageBean>newSubscriber(new Action1<MessageBean>() {
                    @Override
                    public void call(MessageBean messageBean) {
                        sendFirstPageStat(messageBean);
                    }

                    public void sendFirstPageStat(MessageBean messageBean) {
                        setListData(adapter, messageBean.isHasNextPage(), messageBean.getItems());
                        // The PushMessageActivity.this qualifier is required here. Without it, the
                        // call would resolve to this anonymous class's own sendFirstPageStat and
                        // recurse forever.
                        PushMessageActivity.this.sendFirstPageStat(messageBean);
                    }
                }));
    }

    public void deleteMessages(List<String> list) {
        MessageService.getDefaultClient()
                .deleteMessages(list)
                .subscribe(this.<Boolean>newSubscriber(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        deleteMessage(aBoolean);
                    }

                    public void deleteMessage(Boolean aBoolean) {
                        // the result is not used
                    }
                }));
    }

    /**
     * The reply is passed to the subscriber's own no-op deleteMessage(Boolean), so the list on
     * screen is not changed here.
     */
    public void deleteMessage(String messageId) {
        MessageService.getDefaultClient()
                .deleteMessage(messageId)
                .subscribe(this.<Boolean>newSubscriber(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        deleteMessage(aBoolean);
                    }

                    public void deleteMessage(Boolean aBoolean) {
                        // the result is not used
                    }
                }));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (AppManager.getInstance().getActivityCount() >= 2) {
                    finish();
                } else {
                    finish();
                }
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    public void sendFirstPageStat(MessageBean messageBean) {
        // The item is saved only for page index 0 with at least one item. For example, a reply for
        // page 1, or a first page with no items, saves nothing.
        if (messageBean.getPageIndex() == 0 && messageBean.getItems() != null && !messageBean.getItems().isEmpty()) {
            // Only the first item of the page is saved, under a label and a fixed id string that
            // differ by kind.
            PushBaseBean message = messageBean.getItems().get(0);
            if (messageKind == MessageEnum.COMMENT) {
                VisitedDoctorDao.saveNotification(this,
                        message,
                        "COMMENT",
                        "9999999999999996",
                        0);
            } else if (messageKind == MessageEnum.SYSTEM) {
                VisitedDoctorDao.saveNotification(this,
                        message,
                        "SYSTEM",
                        "9999999999999998",
                        0);
            } else if (messageKind == MessageEnum.NOTICE) {
                VisitedDoctorDao.saveNotification(this,
                        message,
                        "NOTICE",
                        "9999999999999997",
                        0);
            }
        }
    }

    @Override
    protected void updateData() {
        // Pull-to-refresh sets the page back to 0 before loading, so the first page is fetched
        // again.
        PageIndex = 0;
        loadMessages();
    }

    @Override
    protected void moreData() {
        // Loading more reuses PageIndex as it stands, with no reset, so paging relies on how the
        // base class sets that value.
        loadMessages();
    }

    @Override
    protected void getDefaultConfig() {
        // Both values are set before super.getDefaultConfig() runs, so the base class sees this
        // screen's empty-list image and text.
        defaultImg = R.mipmap.content_icon_404_nor;
        defaultMsg = R.string.no_message;
        super.getDefaultConfig();
    }
}
