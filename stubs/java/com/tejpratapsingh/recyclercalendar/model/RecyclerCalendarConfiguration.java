// Stand-in for the recycler-calendar-view library (not served): only the members the trip history
// screen uses.
package com.tejpratapsingh.recyclercalendar.model;

import java.util.Locale;

/** How a calendar strip is laid out. */
public class RecyclerCalendarConfiguration {

    public enum CalenderViewType {
        VERTICAL, HORIZONTAL
    }

    public enum START_DAY_OF_WEEK {
        SUNDAY, MONDAY
    }

    private final CalenderViewType calenderViewType;
    private final Locale calendarLocale;
    private START_DAY_OF_WEEK weekStartOffset = START_DAY_OF_WEEK.SUNDAY;

    public RecyclerCalendarConfiguration(CalenderViewType calenderViewType, Locale calendarLocale) {
        this.calenderViewType = calenderViewType;
        this.calendarLocale = calendarLocale;
    }

    public CalenderViewType getCalenderViewType() {
        return calenderViewType;
    }

    public Locale getCalendarLocale() {
        return calendarLocale;
    }

    public void setWeekStartOffset(START_DAY_OF_WEEK weekStartOffset) {
        this.weekStartOffset = weekStartOffset;
    }
}
