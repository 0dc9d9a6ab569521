package com.tortenor.applibrary.advancedrecycler.swipeable.action;

/**
 * Action that does nothing.
 */
public class SwipeResultActionNone extends SwipeResultAction {
	public SwipeResultActionNone() {
		// no operation
		super(0);
	}
}
