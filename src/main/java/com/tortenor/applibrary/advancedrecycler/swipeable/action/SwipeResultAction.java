package com.tortenor.applibrary.advancedrecycler.swipeable.action;

/**
 * Base class of an action run as the result of a swipe; subclasses override the hooks
 * called from {@link #perform()} and {@link #finish()}.
 */
public abstract class SwipeResultAction {
	private final int type;

	protected SwipeResultAction(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public final void perform() {
		onPerform();
	}

	public final void finish() {
		onSlideEnd();
		onCleanUp();
	}

	protected void onPerform() { }
	protected void onSlideEnd() { }
	protected void onCleanUp() { }
}
