// Stand-in for the recycler-calendar-view library (not served): the day strip the trip history
// screen shows.
package com.tejpratapsingh.recyclercalendar.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tejpratapsingh.recyclercalendar.adapter.SimpleRecyclerCalendarAdapter;
import com.tejpratapsingh.recyclercalendar.model.RecyclerCalendarConfiguration;
import com.tejpratapsingh.recyclercalendar.model.SimpleRecyclerCalendarConfiguration;

import java.util.Date;

/** A row (or column) of the days between two dates, one of them selected. */
public class SimpleRecyclerCalendarView extends RecyclerView {

    public SimpleRecyclerCalendarView(@NonNull Context context) {
        super(context);
    }

    public SimpleRecyclerCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialise(Date startDate, Date endDate, SimpleRecyclerCalendarConfiguration configuration,
                           SimpleRecyclerCalendarAdapter.OnDateSelected onDateSelected) {
        boolean horizontal = configuration.getCalenderViewType() == RecyclerCalendarConfiguration.CalenderViewType.HORIZONTAL;
        setLayoutManager(new LinearLayoutManager(getContext(),
                horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
        setAdapter(new SimpleRecyclerCalendarAdapter(startDate, endDate, configuration, onDateSelected));
    }
}
