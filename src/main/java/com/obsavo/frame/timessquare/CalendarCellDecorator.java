/*
 * Callback that lets callers adjust a calendar cell view for the date it shows.
 */
package com.obsavo.frame.timessquare;

import java.util.Date;

public interface CalendarCellDecorator {
	void decorate(CalendarCellView cellView, Date date);
}
