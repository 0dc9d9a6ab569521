package com.obsavo.mobiledoctor.activitys.pay;

import com.obsavo.mobiledoctor.response.WechatPayBean;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Rx action that passes each emitted WechatPayBean to the activity. It holds the activity strongly
 * until the subscription drops this action.
 */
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

	/**
	 * A value of any other type fails the cast with ClassCastException.
	 */
	@Override @LambdaForm$Hidden public void call(Object value) { ArtificialRecommendPayActivity.access$6500(this.activity, ((WechatPayBean)value)); }
}
