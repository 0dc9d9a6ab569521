/*
 * Shows a bottom-sheet grid of share targets. When one is tapped, it dismisses the sheet and hands
 * the stored title, text, link and optional image to a Umeng ShareAction for that platform.
 * showShareDialog and shareWithImage save the content in fields that shareTo reads later, so a tap
 * uses whatever the latest show call stored. ShareAdapter draws one cell per platform from three
 * index-aligned static arrays and routes clicks through ItemClickListener back to onItemClick.
 */
package com.obsavo.mobiledoctor.utils;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareHelper {
    private Activity activity;
    private BottomSheetDialog shareDialog;
    private String text;
    private String targetUrl;
    private String title;
    private String imageUrl;

    /**
     * shareMedia, shareIcons and shareLabels are read by the same position, so an entry added to
     * one must go into all three at the same index; the grid size comes from shareIcons.length.
     */
    private static final SHARE_MEDIA[] shareMedia = new SHARE_MEDIA[]{
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.SINA,
    };
    private static final int[] shareIcons = new int[]{
            R.mipmap.icon_qq,
            R.mipmap.icon_wechat,
            R.mipmap.icon_wxcircle,
            R.mipmap.icon_weibo,
    };
    private static final String[] shareLabels = new String[]{
            "QQ",
            "微信",
            "朋友圈",
            "微博",
    };

    /**
     * As an inner class it reads the outer activity and shareDialog directly.
     */
    class ShareAdapter extends RecyclerView.Adapter<ShareViewHolder> {
        private ShareAdapter() {
        }

        @Override
        public void onBindViewHolder(ShareViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public ShareViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_share_recycler, parent, false);
            return new ShareViewHolder(itemView);
        }

        public void bindItem(ShareViewHolder holder, int position) {
            holder.image.setImageResource(shareIcons[position]);
            holder.title.setText(shareLabels[position]);
            // Each bind creates a new listener that captures this cell's position for onItemClick.
            holder.container.setOnClickListener(ItemClickListener.create(this, position));
        }

        @Override
        public int getItemCount() {
            return shareIcons.length;
        }

        void onItemClick(int position, View v) {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
            shareTo(position);
        }
    }

    class ShareViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView title;
        ImageView image;

        ShareViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.share_container);
            title = (TextView) itemView.findViewById(R.id.share_title);
            image = (ImageView) itemView.findViewById(R.id.share_image);
        }
    }

    public ShareHelper(Activity context) {
        this.activity = context;
    }

    public void showShareDialog(String title, String text, String targetUrl) {
        // Clearing imageUrl makes a plain share text-only, even if an earlier shareWithImage set
        // an image.
        this.imageUrl = null;
        this.title = title;
        this.text = text;
        this.targetUrl = targetUrl;
        // The first call only creates the dialog and then calls itself once; that second pass
        // finds shareDialog set and builds and shows the grid. Later calls rebuild the content
        // view on the same dialog.
        if (shareDialog == null) {
            shareDialog = new BottomSheetDialog(activity);
            showShareDialog(title, text, targetUrl);
        } else {
            View shareView = LayoutInflater.from(activity).inflate(R.layout.item_share_container, null);
            ShareAdapter adapter = new ShareAdapter();
            RecyclerView shareRecycler = (RecyclerView) shareView.findViewById(R.id.share_recycler);
            shareRecycler.setItemAnimator(new DefaultItemAnimator());
            shareRecycler.setAdapter(adapter);
            // Four columns, so all four platforms fit in one row.
            shareRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
            shareDialog.setContentView(shareView);
            shareDialog.show();
        }
    }

    public void shareWithImage(String title, String text, String targetUrl, String sharedImageUrl) {
        showShareDialog(title, text, targetUrl);
        // Must come after showShareDialog, which resets imageUrl to null.
        this.imageUrl = sharedImageUrl;
    }

    private void shareTo(int position) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.withTitle(title);
        shareAction.withText(text);
        shareAction.withTargetUrl(targetUrl);
        shareAction.setPlatform(shareMedia[position]);
        if (imageUrl != null) {
            shareAction.withMedia(new com.umeng.socialize.media.UMImage(activity, imageUrl));
        }
        // All three callbacks are empty, so success, failure and cancel leave this object
        // unchanged.
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
        shareAction.share();
    }
}
