/*
 * Shows a dialog that pairs a time picker with a choice between booking once and booking on custom
 * weekdays, then hands the choice back when OK is pressed. Seven day flags are flipped by card
 * taps, and update_days turns them into the card colours and into the bookingDays string. OK
 * reports the picked hour and minute to the listener set through setListener, stores bookingDays
 * in the preference store and passes the seven flags to the dashboard before closing. OK leaves
 * the dialog open with a toast when a custom selection has no day, which is the only way
 * bookingDays ends up empty.
 */
package com.fenbetec.twentyfourseven.fragments;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Receives the chosen time on OK; it stays null unless setListener is called before the user
     * presses OK, and then no time is reported although the days are still saved.
     */
    private TimePickerDialog.OnTimeSetListener listener;
    TextView tv_ok, tv_cancel;
    /**
     * crd_recurret is the container for the weekday cards and is only visible in custom mode; the
     * seven day cards toggle the matching boolean flags below.
     */
    CardView crd_book_once, crd_custom, crd_recurret,crd_sun,crd_mon,crd_tus,crd_wed,crd_thu,crd_fri,crd_sat;
    /**
     * tv_days is the single label shown when all seven days are selected, while the tv_d_* views
     * are per-day markers shown inside ly_days when only some days are selected.
     */
    TextView tv_custom, tv_book_once,tv_days,tv_sun,tv_mon,tv_tus,tv_wed,tv_thu,tv_fri,tv_sat,tv_d_sun,tv_d_mon,tv_d_tus,tv_d_wed,tv_d_thu,tv_d_fri,tv_d_sat;


    LinearLayout ly_days;
    private SessionSecuredPreferences loginPreferences;

    /**
     * One flag per weekday, Sunday first; they stay false until custom mode is chosen or a day
     * card is tapped.
     */
    boolean sunday = false,monday = false,tuesday = false,wednesday = false,thursday = false,friday = false,saturday = false;
    /**
     * Holds either "book_once", a comma-separated list of lowercase three-letter day codes in
     * Sunday-to-Saturday order, or an empty string when custom mode has no day selected.
     */
    String bookingDays = "book_once";

    public void setListener(TimePickerDialog.OnTimeSetListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.time_picker_popup, container, false);

        // onCreateDialog fetches the same store before this runs, and here the field is fetched
        // again before the views are wired up.
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");

        crd_book_once = view.findViewById(R.id.crd_book_once);
        crd_custom = view.findViewById(R.id.crd_custom);
        crd_recurret = view.findViewById(R.id.crd_recurrent);

        crd_sun = view.findViewById(R.id.crd_sun);
        crd_mon = view.findViewById(R.id.crd_mon);
        crd_tus = view.findViewById(R.id.crd_tus);
        crd_wed = view.findViewById(R.id.crd_wed);
        crd_thu = view.findViewById(R.id.crd_thu);
        crd_fri = view.findViewById(R.id.crd_fri);
        crd_sat = view.findViewById(R.id.crd_sat);

        tv_custom = view.findViewById(R.id.tv_custom);
        tv_book_once = view.findViewById(R.id.tv_book_once);
        tv_days = view.findViewById(R.id.tv_days);
        tv_sun = view.findViewById(R.id.tv_sun);
        tv_mon = view.findViewById(R.id.tv_mon);
        tv_tus = view.findViewById(R.id.tv_tus);
        tv_wed = view.findViewById(R.id.tv_wed);
        tv_thu = view.findViewById(R.id.tv_thu);
        tv_fri = view.findViewById(R.id.tv_fri);
        tv_sat = view.findViewById(R.id.tv_sat);

        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_ok = view.findViewById(R.id.tv_ok);

        ly_days = view.findViewById(R.id.ly_days);

        tv_d_sun = view.findViewById(R.id.tv_d_sun);
        tv_d_mon = view.findViewById(R.id.tv_d_mon);
        tv_d_tus = view.findViewById(R.id.tv_d_tus);
        tv_d_wed = view.findViewById(R.id.tv_d_wed);
        tv_d_thu = view.findViewById(R.id.tv_d_thu);
        tv_d_fri = view.findViewById(R.id.tv_d_fri);
        tv_d_sat = view.findViewById(R.id.tv_d_sat);


        // Day cards and the two mode cards share this fragment's onClick, which dispatches on the
        // view id.
        crd_sun.setOnClickListener(this);
        crd_mon.setOnClickListener(this);
        crd_tus.setOnClickListener(this);
        crd_wed.setOnClickListener(this);
        crd_thu.setOnClickListener(this);
        crd_fri.setOnClickListener(this);
        crd_sat.setOnClickListener(this);

        crd_book_once.setOnClickListener(this);
        crd_custom.setOnClickListener(this);

        TimePicker timePicker = view.findViewById(R.id.timePicker);

        // Get current time
        Calendar currentTime = Calendar.getInstance();
        int currentHour = currentTime.get(Calendar.HOUR_OF_DAY);
        int currentMinute = currentTime.get(Calendar.MINUTE);

        // HOUR_OF_DAY is on the 24-hour scale, so at 14:05 the picker starts at hour 14 and minute
        // 5.
        timePicker.setCurrentHour(currentHour);
        timePicker.setCurrentMinute(currentMinute);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCurrentHour reports 0 to 23 whatever display mode the picker uses, so the
                // listener always receives a 24-hour value.
                int hour = timePicker.getCurrentHour();
                int minute = timePicker.getCurrentMinute();

                if (listener != null && !bookingDays.isEmpty()) {
                    // The time is reported only with booking days, when OK closes the dialog;
                    // the empty-day toast below keeps it open without a time.
                    listener.onTimeSet(timePicker, hour, minute);
                }

                // Only an empty bookingDays blocks closing; "book_once" and any list of days both
                // pass.
                if(!bookingDays.isEmpty()) {
                    // For example, with only Monday and Wednesday tapped in custom mode this
                    // stores "mon,wed" under the key "bookingDays".
                    loginPreferences.edit().putString("bookingDays", bookingDays).apply();
                    // The flags are passed in Sunday-to-Saturday order to a static hook on the
                    // dashboard activity.
                    ActivityDashBoard.IMethodSelectedDays.SelectedBookingDays(sunday,monday,tuesday,wednesday,thursday,friday,saturday);
                    dismiss();
                }else{
                    Toast.makeText(getContext(), "Please select booking day", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes without calling the listener or writing preferences.
                dismiss();
            }
        });


        // Must run after every view above is bound, because it recolours the mode cards and hides
        // the day row; it also resets bookingDays to "book_once".
        change_booking_type("book_once");

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The base DialogFragment builds the dialog before onCreateView runs, so the preference
        // store is already set when the view is inflated.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");
        if (dialog != null) {
            dialog.setTitle(null);
        }
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Widening the window to the full screen width is done here because the dialog window
            // exists by the time the fragment resumes.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View view) {
        // Each day case flips its flag and then calls update_days, so the colours and bookingDays
        // always follow the latest tap.
        switch (view.getId()){
            case R.id.crd_book_once:
                change_booking_type("book_once");
                break;
            case R.id.crd_custom:
                change_booking_type("custom");
                break;
            case R.id.crd_sun:
                if(!sunday) {
                    sunday = true;
                }else{
                    sunday = false;
                }
                update_days();
                break;
            case R.id.crd_mon:
                if(!monday) {
                    monday = true;
                }else{
                    monday = false;
                }
                update_days();
                break;
            case R.id.crd_tus:
                if(!tuesday) {
                    tuesday = true;
                }else{
                    tuesday = false;
                }
                update_days();
                break;case R.id.crd_wed:
                if(!wednesday) {
                    wednesday = true;
                }else{
                    wednesday = false;
                }
                update_days();
                break;case R.id.crd_thu:
                if(!thursday) {
                    thursday = true;
                }else{
                    thursday = false;
                }
                update_days();
                break;case R.id.crd_fri:
                if(!friday) {
                    friday = true;
                }else{
                    friday = false;
                }
                update_days();
                break;case R.id.crd_sat:
                if(!saturday) {
                    saturday = true;
                }else{
                    saturday = false;
                }
                update_days();
                break;
        }
    }

    /**
     * Any value other than "custom", compared without regard to case, falls into the book-once
     * branch.
     */
    public void change_booking_type(String type){
        if(type.equalsIgnoreCase("custom")){
            crd_custom.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
            crd_book_once.setCardBackgroundColor(getResources().getColor(R.color.light_gray));

            tv_custom.setTextColor(getResources().getColor(R.color.white));
            tv_book_once.setTextColor(getResources().getColor(R.color.black));

            crd_recurret.setVisibility(View.VISIBLE);

            // Entering custom mode preselects every day, so the following update_days call shows
            // the all-days label and sets bookingDays to the full seven-day list.
            sunday = true;monday = true;tuesday = true;wednesday = true;thursday = true;friday = true;saturday = true;

            update_days();
        }else{
            crd_custom.setCardBackgroundColor(getResources().getColor(R.color.light_gray));
            crd_book_once.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));

            tv_custom.setTextColor(getResources().getColor(R.color.black));
            tv_book_once.setTextColor(getResources().getColor(R.color.white));

            crd_recurret.setVisibility(View.GONE);
            // The book-once branch does not touch the seven day flags; only bookingDays and the
            // visible cards change.
            bookingDays = "book_once";
        }
    }

    public void update_days(){
        // The non-short-circuit & gives the same result as && here, because all seven operands are
        // plain booleans with no side effects.
        if(sunday & monday & tuesday & wednesday & thursday & friday & saturday){
            tv_days.setVisibility(View.VISIBLE);
            ly_days.setVisibility(View.GONE);

            crd_sun.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
            crd_mon.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
            crd_tus.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
            crd_wed.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
            crd_thu.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
            crd_fri.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
            crd_sat.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));

            tv_sun.setTextColor(getResources().getColor(R.color.white));
            tv_mon.setTextColor(getResources().getColor(R.color.white));
            tv_tus.setTextColor(getResources().getColor(R.color.white));
            tv_wed.setTextColor(getResources().getColor(R.color.white));
            tv_thu.setTextColor(getResources().getColor(R.color.white));
            tv_fri.setTextColor(getResources().getColor(R.color.white));
            tv_sat.setTextColor(getResources().getColor(R.color.white));

            // This branch does not change the tv_d_* markers, because ly_days, which holds them,
            // is hidden.
            bookingDays ="sun,mon,tue,wed,thu,fri,sat";
        }else{
            tv_days.setVisibility(View.GONE);
            ly_days.setVisibility(View.VISIBLE);

            // Rebuild the list from the currently selected days
            bookingDays = "";

            // Sunday is the first code, so it is assigned without a leading comma; every later day
            // is appended as ",xxx".
            if(!sunday){
                crd_sun.setCardBackgroundColor(getResources().getColor(R.color.dark_gray));
                tv_sun.setTextColor(getResources().getColor(R.color.black));
                tv_d_sun.setVisibility(View.GONE);
            }else{
                crd_sun.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
                tv_sun.setTextColor(getResources().getColor(R.color.white));
                tv_d_sun.setVisibility(View.VISIBLE);
                bookingDays = "sun";
            }

            if(!monday){
                crd_mon.setCardBackgroundColor(getResources().getColor(R.color.dark_gray));
                tv_mon.setTextColor(getResources().getColor(R.color.black));
                tv_d_mon.setVisibility(View.GONE);
            }else{
                crd_mon.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
                tv_mon.setTextColor(getResources().getColor(R.color.white));
                tv_d_mon.setVisibility(View.VISIBLE);
                bookingDays = bookingDays + ",mon";
            }
            if(!tuesday){
                crd_tus.setCardBackgroundColor(getResources().getColor(R.color.dark_gray));
                tv_tus.setTextColor(getResources().getColor(R.color.black));
                tv_d_tus.setVisibility(View.GONE);
            }else{
                crd_tus.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
                tv_tus.setTextColor(getResources().getColor(R.color.white));
                tv_d_tus.setVisibility(View.VISIBLE);
                bookingDays = bookingDays + ",tue";
            }

            if(!wednesday){
                crd_wed.setCardBackgroundColor(getResources().getColor(R.color.dark_gray));
                tv_wed.setTextColor(getResources().getColor(R.color.black));
                tv_d_wed.setVisibility(View.GONE);
            }else{
                crd_wed.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
                tv_wed.setTextColor(getResources().getColor(R.color.white));
                tv_d_wed.setVisibility(View.VISIBLE);
                bookingDays = bookingDays + ",wed";
            }

            if(!thursday){
                crd_thu.setCardBackgroundColor(getResources().getColor(R.color.dark_gray));
                tv_thu.setTextColor(getResources().getColor(R.color.black));
                tv_d_thu.setVisibility(View.GONE);
            }else{
                crd_thu.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
                tv_thu.setTextColor(getResources().getColor(R.color.white));
                tv_d_thu.setVisibility(View.VISIBLE);
                bookingDays = bookingDays + ",thu";
            }
            if(!friday){
                crd_fri.setCardBackgroundColor(getResources().getColor(R.color.dark_gray));
                tv_fri.setTextColor(getResources().getColor(R.color.black));
                tv_d_fri.setVisibility(View.GONE);
            }else{
                crd_fri.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
                tv_fri.setTextColor(getResources().getColor(R.color.white));
                tv_d_fri.setVisibility(View.VISIBLE);
                bookingDays = bookingDays + ",fri";
            }
            if(!saturday){
                crd_sat.setCardBackgroundColor(getResources().getColor(R.color.dark_gray));
                tv_sat.setTextColor(getResources().getColor(R.color.black));
                tv_d_sat.setVisibility(View.GONE);
            }else{
                crd_sat.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
                tv_sat.setTextColor(getResources().getColor(R.color.white));
                tv_d_sat.setVisibility(View.VISIBLE);
                bookingDays = bookingDays + ",sat";
            }

            // When Sunday is not selected the string starts with a comma, for example ",mon,wed",
            // and dropping the first character gives "mon,wed". With no day selected the string
            // stays empty and OK will refuse to close.
            if(bookingDays.startsWith(",")){
                bookingDays = bookingDays.substring(1);
            }
        }
    }

}
