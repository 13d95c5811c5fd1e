// Stand-in for the recycler-calendar-view library (not served): only the members the trip history
// screen uses.
package com.tejpratapsingh.recyclercalendar.model;

import java.util.Date;
import java.util.Locale;

/** A calendar strip's layout and which day is selected. */
public class SimpleRecyclerCalendarConfiguration extends RecyclerCalendarConfiguration {
    private final SelectionMode selectionMode;

    public SimpleRecyclerCalendarConfiguration(CalenderViewType calenderViewType, Locale calendarLocale,
                                               boolean includeMonthHeader, SelectionMode selectionMode) {
        super(calenderViewType, calendarLocale);
        this.selectionMode = selectionMode;
    }

    public SelectionMode getSelectionMode() {
        return selectionMode;
    }

    /** Which days can be selected. */
    public abstract static class SelectionMode {
    }

    /** One selected day. */
    public static class SelectionModeSingle extends SelectionMode {
        private Date selectedDate;

        public SelectionModeSingle(Date selectedDate) {
            this.selectedDate = selectedDate;
        }

        public Date getSelectedDate() {
            return selectedDate;
        }

        public void setSelectedDate(Date selectedDate) {
            this.selectedDate = selectedDate;
        }
    }
}
