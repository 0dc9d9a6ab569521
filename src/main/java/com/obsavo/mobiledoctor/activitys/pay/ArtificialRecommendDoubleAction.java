/*
 * Adapts an RxJava Action1 callback so that each emitted value, cast to Double, goes to the
 * activity's showMoney. Values of other types fail the cast with ClassCastException.
 */
package com.obsavo.mobiledoctor.activitys.pay;


import rx.functions.Action1;

final class ArtificialRecommendDoubleAction implements Action1
{
	private final ArtificialRecommendPayActivity activity;

	private ArtificialRecommendDoubleAction(ArtificialRecommendPayActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static Action1 create(ArtificialRecommendPayActivity activity)
	{
		return new ArtificialRecommendDoubleAction(activity);
	}

	@Override public void call(Object value) { this.activity.showMoney(((Double)value)); }
}
