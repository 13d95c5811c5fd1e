// Stand-in for the recycler-calendar-view library (not served): only the member the trip history
// screen uses.
package com.tejpratapsingh.recyclercalendar.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Date helpers of the calendar strip. */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** The day of the date in GMT, as yyyy-MM-dd. */
    public static String getGmt(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }
}
