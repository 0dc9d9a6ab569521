/*
 * Adapts an RxJava Action1 callback so that each emitted value, cast to WechatPayBean, goes to the
 * activity's startWechatPay. A value of another type fails the cast before the activity is
 * reached.
 */
package com.obsavo.mobiledoctor.activitys.pay;

import com.obsavo.mobiledoctor.response.WechatPayBean;


import rx.functions.Action1;

final class ArtificialRecommendWechatAction implements Action1
{
	private final ArtificialRecommendPayActivity activity;

	private ArtificialRecommendWechatAction(ArtificialRecommendPayActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static Action1 create(ArtificialRecommendPayActivity activity)
	{
		return new ArtificialRecommendWechatAction(activity);
	}

	@Override public void call(Object value) { this.activity.startWechatPay(((WechatPayBean)value)); }
}
