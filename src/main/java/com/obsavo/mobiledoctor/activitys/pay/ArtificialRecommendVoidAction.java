/*
 * Forwards each RxJava emission to the activity's onPayClicked after a cast to Void. Void has no
 * instances, so only null passes that cast and any other value throws ClassCastException.
 */
package com.obsavo.mobiledoctor.activitys.pay;


import rx.functions.Action1;

final class ArtificialRecommendVoidAction implements Action1
{
	private final ArtificialRecommendPayActivity activity;

	private ArtificialRecommendVoidAction(ArtificialRecommendPayActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static Action1 create(ArtificialRecommendPayActivity activity)
	{
		return new ArtificialRecommendVoidAction(activity);
	}

	@Override public void call(Object value) { this.activity.onPayClicked(((Void)value)); }
}
