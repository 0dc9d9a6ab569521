/*
 * Forwards a click on a system notice's link to SystemNoticeHolder.openRecommend, passing the
 * notice and user info captured when the listener was made. The constructor is private, so the
 * static create method is the only way to build one, and the holder, notice and user stay fixed
 * for the listener's life.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.View;

import com.obsavo.mobiledoctor.response.MessageSystemNoticeBean;
import com.obsavo.mobiledoctor.response.UserInfoBean;

final class ArtificialRecommendClickListener implements View.OnClickListener {
	private final SystemNoticeHolder holder;
	private final MessageSystemNoticeBean messageSystemNoticeBean;
	private final UserInfoBean userInfoBean;

	private ArtificialRecommendClickListener(SystemNoticeHolder holder, MessageSystemNoticeBean messageSystemNoticeBean, UserInfoBean userInfoBean) {
		this.holder = holder;
		this.messageSystemNoticeBean = messageSystemNoticeBean;
		this.userInfoBean = userInfoBean;
	}

	public static View.OnClickListener create(SystemNoticeHolder holder, MessageSystemNoticeBean messageSystemNoticeBean, UserInfoBean userInfoBean) {
		return new ArtificialRecommendClickListener(holder, messageSystemNoticeBean, userInfoBean);
	}

	@Override
	public void onClick(View v) {
		holder.openRecommend(messageSystemNoticeBean, userInfoBean, v);
	}
}
