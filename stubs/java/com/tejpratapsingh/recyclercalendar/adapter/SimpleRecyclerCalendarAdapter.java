// Stand-in for the recycler-calendar-view library (not served): the day strip's adapter.
package com.tejpratapsingh.recyclercalendar.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tejpratapsingh.recyclercalendar.model.SimpleRecyclerCalendarConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** One row per day between two dates; a tap selects that day and reports it. */
public class SimpleRecyclerCalendarAdapter extends RecyclerView.Adapter<SimpleRecyclerCalendarAdapter.DayHolder> {

    /** Receives the day the user selected. */
    public interface OnDateSelected {
        void onDateSelected(@NonNull Date date);
    }

    private final List<Date> days = new ArrayList<>();
    private final SimpleRecyclerCalendarConfiguration configuration;
    private final OnDateSelected onDateSelected;
    private final SimpleDateFormat label;
    private int selected = RecyclerView.NO_POSITION;

    public SimpleRecyclerCalendarAdapter(Date startDate, Date endDate,
                                         SimpleRecyclerCalendarConfiguration configuration,
                                         OnDateSelected onDateSelected) {
        this.configuration = configuration;
        this.onDateSelected = onDateSelected;
        this.label = new SimpleDateFormat("EEE\nd MMM", configuration.getCalendarLocale());
        Calendar day = noon(startDate);
        Calendar end = noon(endDate);
        Date selectedDate = configuration.getSelectionMode() instanceof SimpleRecyclerCalendarConfiguration.SelectionModeSingle
                ? ((SimpleRecyclerCalendarConfiguration.SelectionModeSingle) configuration.getSelectionMode()).getSelectedDate()
                : null;
        while (!day.after(end)) {
            if (selectedDate != null && sameDay(day, selectedDate)) {
                selected = days.size();
            }
            days.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private static Calendar noon(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static boolean sameDay(Calendar day, Date date) {
        Calendar other = noon(date);
        return day.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER);
        return new DayHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        boolean isSelected = position == selected;
        holder.text.setText(label.format(days.get(position)));
        holder.text.setBackgroundColor(isSelected ? Color.parseColor("#2E7D32") : Color.TRANSPARENT);
        holder.text.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
        holder.text.setOnClickListener(v -> {
            int position1 = holder.getAdapterPosition();
            if (position1 == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selected;
            selected = position1;
            if (previous != RecyclerView.NO_POSITION) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(selected);
            ((SimpleRecyclerCalendarConfiguration.SelectionModeSingle) configuration.getSelectionMode())
                    .setSelectedDate(days.get(selected));
            onDateSelected.onDateSelected(days.get(selected));
        });
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView text;

        DayHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
