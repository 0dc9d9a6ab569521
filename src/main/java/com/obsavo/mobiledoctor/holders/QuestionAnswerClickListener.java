/*
 * Forwards a click to QuestionAnswerHolder.toggleZan with the item and the clicked view. The
 * constructor is private, so the static create method is the only way to build one.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.View;

import com.obsavo.mobiledoctor.response.QuestionAnswerBean;

final class QuestionAnswerClickListener implements View.OnClickListener {
	private final QuestionAnswerHolder holder;
	private final QuestionAnswerBean.ItemsBean data;

	private QuestionAnswerClickListener(QuestionAnswerHolder holder, QuestionAnswerBean.ItemsBean data) {
		this.holder = holder;
		this.data = data;
	}

	public static View.OnClickListener create(QuestionAnswerHolder holder, QuestionAnswerBean.ItemsBean data){
		return new QuestionAnswerClickListener(holder, data);
	}

	@Override
	public void onClick(View v) {
		holder.toggleZan(data,v);
	}
}
