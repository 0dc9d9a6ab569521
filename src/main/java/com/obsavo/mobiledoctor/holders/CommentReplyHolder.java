/*
 * Renders one comment or reply row. createView inflates the layout and caches its four views.
 * bindData then fills the time, avatar, user name and content from a list item. When the item
 * names a target user by both name and id, the content gets a reply prefix with the target name
 * tinted; otherwise the raw content is shown.
 */
package com.obsavo.mobiledoctor.holders;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.CommonListBean;
import com.obsavo.mobiledoctor.utils.DateUtils;

public class CommentReplyHolder extends BaseHolder<CommonListBean.ItemsBean> {
    private TextView  contentTv;
    private SimpleDraweeView avatarView;
    private TextView  userNameView;
    private TextView  timeView;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_dialog_item,null);
        contentTv = (TextView) view.findViewById(R.id.title);
        avatarView = (SimpleDraweeView) view.findViewById(R.id.head_view);
        userNameView = (TextView) view.findViewById(R.id.nameTv);
        timeView = (TextView) view.findViewById(R.id.timeTv);
        return view;
    }

    @Override
    public void bindData(int position, CommonListBean.ItemsBean model) {
        if(model==null){
            return;
        }
        DateUtils.setRelativeTime(timeView, model.getCreateTime());
        // An empty avatar url falls back to a bundled resource image loaded by raw id, which is
        // not circle-cropped as a real avatar is.
        if(!TextUtils.isEmpty(model.getUserAvauarUrl())) {
            FrescoUtils.loadCircleImage(model.getUserAvauarUrl(), avatarView);
        }else{
            FrescoUtils.loadImage("res:/2130903396",avatarView);
        }
        userNameView.setText(model.getUserName());
        // The target name and the target id must both be non-empty. A name without an id shows the
        // plain content.
        if(!TextUtils.isEmpty(model.getTargetUserName())&&!TextUtils.isEmpty(model.getTargetUserId())){
            // Example: target "Li" and content "ok" give " 回复 Li: ok". The space, the
            // two-character marker and the second space make four characters, so the tinted span
            // runs from index 4 to 6.
            String str = " 回复 "+model.getTargetUserName()+": "+model.getContent();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            // Highlight the replied-to user name, which starts after the 4-char prefix
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppContext.getContext().getResources().getColor(R.color.color_1e82d2)),4,4+model.getTargetUserName().length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            contentTv.setText(spannableStringBuilder);
        }else{
            String content = model.getContent();
            contentTv.setText(content);
        }
    }
}
