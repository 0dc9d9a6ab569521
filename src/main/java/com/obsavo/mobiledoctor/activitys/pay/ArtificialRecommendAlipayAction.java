/*
 * Adapts an RxJava Action1 callback to the pay activity: each emitted value is cast to AlipayBean
 * and passed to the activity's startAlipayPay. A value of any other type fails the cast with
 * ClassCastException before the activity is reached.
 */
package com.obsavo.mobiledoctor.activitys.pay;

import com.obsavo.mobiledoctor.request.AlipayBean;


import rx.functions.Action1;

final class ArtificialRecommendAlipayAction implements Action1
{
	private final ArtificialRecommendPayActivity activity;

	private ArtificialRecommendAlipayAction(ArtificialRecommendPayActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static Action1 create(ArtificialRecommendPayActivity activity)
	{
		return new ArtificialRecommendAlipayAction(activity);
	}

	@Override public void call(Object value) { this.activity.startAlipayPay(((AlipayBean)value)); }
}
