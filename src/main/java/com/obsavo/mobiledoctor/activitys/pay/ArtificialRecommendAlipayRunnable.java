/*
 * Packs an activity and an AlipayBean, both fixed when create is called, into a Runnable. Running
 * it passes that same bean to the activity's payWithAlipay, so the call can be scheduled on any
 * thread or queue that accepts a Runnable.
 */
package com.obsavo.mobiledoctor.activitys.pay;

import com.obsavo.mobiledoctor.request.AlipayBean;


final class ArtificialRecommendAlipayRunnable implements Runnable
{
	private final ArtificialRecommendPayActivity activity;
	private final AlipayBean bean;

	private ArtificialRecommendAlipayRunnable(ArtificialRecommendPayActivity activity, AlipayBean bean)
	{
		super();
		this.activity = activity;
		this.bean = bean;
	}

	public static Runnable create(ArtificialRecommendPayActivity activity, AlipayBean bean)
	{
		return new ArtificialRecommendAlipayRunnable(activity, bean);
	}

	@Override public void run() { this.activity.payWithAlipay(this.bean); }
}
