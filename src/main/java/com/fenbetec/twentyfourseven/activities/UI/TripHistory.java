/*
 * Shows a passenger's trips for one day or a chosen date range, fetched from a remote API and
 * listed with a status badge per trip. onCreate wires the buttons, reads the passenger id from
 * preferences, builds a one-month horizontal calendar and loads today's trips. A bottom sheet
 * switches between day-wise mode, where a calendar tap sets both ends of the range to that day,
 * and custom mode, where two date pickers set each end separately. Each path writes the shared
 * fromDate and toDate strings and then calls getTripHistory, which posts them and fills the list
 * through TripHistoryAdapter from a shared singleton list.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.fenbetec.twentyfourseven.ArrayLists.PassengerTrip_HistoryList;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.model.TripHistoryModel;
import com.fenbetec.twentyfourseven.networking.APIClient;
import com.fenbetec.twentyfourseven.networking.requests.TripHistoryRequest;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.ParsingUtils;
import com.fenbetec.twentyfourseven.utils.RxUtils;
import com.fenbetec.twentyfourseven.utils.Utils;
import com.tejpratapsingh.recyclercalendar.adapter.SimpleRecyclerCalendarAdapter;
import com.tejpratapsingh.recyclercalendar.model.RecyclerCalendarConfiguration;
import com.tejpratapsingh.recyclercalendar.model.SimpleRecyclerCalendarConfiguration;
import com.tejpratapsingh.recyclercalendar.utilities.CalendarUtils;
import com.tejpratapsingh.recyclercalendar.views.SimpleRecyclerCalendarView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for the trip list; applySchedulers, used in getTripHistory, is not declared in this
 * class and comes from the RxUtils interface it implements.
 */
public class TripHistory extends AppCompatActivity implements RxUtils {

    private final String TAG = getClass().getSimpleName();
    /**
     * selectionMode, startCal, endCal and calendarViewType are inputs to refreshCalendarCalendar,
     * so they are assigned before each call to it.
     */
    SimpleRecyclerCalendarConfiguration.SelectionMode selectionMode;
    Calendar startCal, endCal;
    RecyclerCalendarConfiguration.CalenderViewType calendarViewType = RecyclerCalendarConfiguration.CalenderViewType.VERTICAL;
    TextView tvDatefrom, tvDateto, txtNoHistory, TotalJobs, txtHistoryHeading;
    BottomSheetDialog bottomSheetDialog;
    ImageView btnBack, btnFilter;
    LottieAnimationView lottieAnimationView;
    Button buttonReset;
    LinearLayout fromLayout, toLayout, layoutcalender;
    /**
     * fromDate and toDate are the request's start and end; the filter paths, date pickers and
     * calendar taps all overwrite them before calling getTripHistory.
     */
    String fromDate, toDate, pID;
    /**
     * Tells the filter sheet which radio button to check; it starts true, matching the calendar
     * mode set up in onCreate.
     */
    boolean daywiseview = true;
    RelativeLayout layoutFilter;
    SimpleRecyclerCalendarView calenderView;
    private ListView listTripHistory;
    private TripHistoryAdapter tripHistoryAdapter;
    private MediaPlayer mediaPlayer;
    private CompositeDisposable compositeDisposable;
    private APIClient.APIInterface apiInterface;
    private SessionSecuredPreferences loginPreferences;
    //create and initialize the calender variable
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Shadowed by local variables of the same name in the reset, filter and picker code; only
     * onCreate and daywisefilter assign this field.
     */
    Date date;

    @Inject
    OkHttpClient okHttpClient;
    public ProgressDialog dialog;
    public String response;
    long time;

    public TripHistory() {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LocalizationHelper.onAttach becomes the base, so every getString
        // call in this activity resolves against it.
        super.attachBaseContext(LocalizationHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Dark status-bar icons drawn on a white status bar, set by the next line.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        setContentView(R.layout.activity_trip_history);
        initViews();

        btnBack.setOnClickListener(v -> {
            playAudio(R.raw.button);
            onBackPressed();
        });
        fromLayout.setOnClickListener(v -> {
            openDatefromDialog();
            playAudio(R.raw.button);
        });
        toLayout.setOnClickListener(v -> {
            openDatetoDialog();
            playAudio(R.raw.button);
        });


        buttonReset.setOnClickListener(v -> {

            // Reset puts today into both date fields and reloads that single day.
            playAudio(R.raw.button);
            Date today = Calendar.getInstance().getTime();// get the current date
            System.out.println("Current time => " + today);
            @SuppressLint("SimpleDateFormat") String currentDate = new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(today);
            Log.e(TAG, "handleMessage:dateeeee current date " + currentDate);
            tvDatefrom.setText(currentDate);
            tvDateto.setText(currentDate);

            // Parses the displayed text back to reorder its fields from month-day-year into the
            // year-month-day form used for fromDate and toDate.
            SimpleDateFormat original_format = new SimpleDateFormat("MM-dd-yyyy");

            try {
                Date date = original_format.parse(tvDateto.getText().toString());
                String new_format = new SimpleDateFormat("yyyy-MM-dd").format(date);
                Log.e(TAG, "setText1313131313131: " + new_format);
                toDate = "" + new_format;
                fromDate = "" + new_format;
                if (!toDate.isEmpty()) {
                    getTripHistory();
                }
            } catch (ParseException parseException) {
                parseException.printStackTrace();
            }


        });

        btnFilter.setOnClickListener(v -> {

            playAudio(R.raw.button);

            BottomSheetDialogFilter();
        });

        // With no stored id the default is an empty string, which later makes Integer.valueOf in
        // getTripHistory throw, so no request is sent.
        pID = loginPreferences.getString("passengerInfoId", "");
        Log.e(TAG, "onCreate123456PID: " + pID);

        try {
            date = new Date();
            startCal = Calendar.getInstance();
            endCal = Calendar.getInstance();
            // The calendar spans from now to one month ahead.
            endCal.add(Calendar.MONTH, 1);
            // Replaces the field's VERTICAL default before the calendar is built.
            calendarViewType = RecyclerCalendarConfiguration.CalenderViewType.HORIZONTAL;
            // Single-selection mode with today preselected, matching the range loaded just below.
            selectionMode = new SimpleRecyclerCalendarConfiguration.SelectionModeSingle(date);
            refreshCalendarCalendar(startCal.getTime(), endCal.getTime());

            Date today = Calendar.getInstance().getTime();// get the current date
            System.out.println("Current time => " + today);
            @SuppressLint("SimpleDateFormat") String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today);
            Log.e(TAG, "handleMessage:dateeeee current date " + currentDate);

            // The first load asks for today only, with start and end equal.
            toDate = "" + currentDate;
            fromDate = "" + currentDate;
            getTripHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void BottomSheetDialogFilter() {

        try {
            // A new sheet is built on every tap; the field is reassigned, so the delayed dismiss
            // in the filter methods closes the latest sheet.
            bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
            bottomSheetDialog.setContentView(R.layout.bottom_sheet_history_filter);

            RadioButton customfilter = bottomSheetDialog.findViewById(R.id.rd_custom);
            RadioButton daywisefilter = bottomSheetDialog.findViewById(R.id.rd_daywise);

            // The radio buttons mirror the current mode rather than remembering the last sheet's
            // state.
            if (daywiseview) {
                daywisefilter.setChecked(true);
                customfilter.setChecked(false);
            } else {
                daywisefilter.setChecked(false);
                customfilter.setChecked(true);

            }

            bottomSheetDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to day-wise mode: hides the range controls, shows the calendar, resets the range to
     * today, reloads, rebuilds the calendar so its selection is today too, then closes the sheet;
     * the View argument is not used.
     */
    public void daywisefilter(View view) {
        try {
            daywiseview = true;
            layoutFilter.setVisibility(View.GONE);
            calenderView.setVisibility(View.VISIBLE);

            layoutcalender.setOrientation(LinearLayout.VERTICAL);

            // White background with no margins, against custom mode's listbg colour and 30-pixel
            // top margin.
            layoutcalender.setBackgroundColor(getColor(R.color.white));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            layoutcalender.setLayoutParams(params);

            Date today = Calendar.getInstance().getTime();// get the current date
            System.out.println("Current time => " + today);
            // Formatting today and parsing it back yields today's date in the year-month-day form
            // used for the request.
            @SuppressLint("SimpleDateFormat") String currentDate = new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(today);
            Log.e(TAG, "handleMessage:dateeeee current date " + currentDate);
            SimpleDateFormat original_format = new SimpleDateFormat("MM-dd-yyyy");

            try {
                Date date = original_format.parse(currentDate);
                String new_format = new SimpleDateFormat("yyyy-MM-dd").format(date);
                Log.e(TAG, "setText1313131313131: " + new_format);
                toDate = new_format;
                fromDate = new_format;

                if (!toDate.isEmpty()) {
                    getTripHistory();
                }

            } catch (ParseException parseException) {
                parseException.printStackTrace();
            }
            // Assigns the field, which the local date above shadows, and hands it to the calendar
            // as its preselected day.
            date = new Date();
            startCal = Calendar.getInstance();
            endCal = Calendar.getInstance();
            endCal.add(Calendar.MONTH, 1);
            calendarViewType = RecyclerCalendarConfiguration.CalenderViewType.HORIZONTAL;
            selectionMode = new SimpleRecyclerCalendarConfiguration.SelectionModeSingle(date);
            refreshCalendarCalendar(startCal.getTime(), endCal.getTime());

            // The sheet closes 100 ms later on a Handler bound to the looper of the calling
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomSheetDialog.dismiss();
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to custom mode: shows the from/to fields, hides the calendar and fills both fields
     * from fromDate; no request is made, so the current list stays until a date is picked.
     */
    public void customfilter(View view) {
        try {
            daywiseview = false;
            layoutFilter.setVisibility(View.VISIBLE);
            calenderView.setVisibility(View.GONE);

            layoutcalender.setOrientation(LinearLayout.VERTICAL);
            layoutcalender.setBackgroundColor(getColor(R.color.listbg));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 30, 0, 0);
            layoutcalender.setLayoutParams(params);

            // If fromDate does not parse as year-month-day, the exception is logged and both
            // fields keep their previous text.
            SimpleDateFormat original_format = new SimpleDateFormat("yyyy-MM-dd");

            try {
                Date date = original_format.parse(fromDate);
                String new_format = new SimpleDateFormat("MM-dd-yyyy").format(date);
                Log.e(TAG, "setText1313131313131: " + new_format);

                tvDatefrom.setText(new_format);
                // Both fields show fromDate; toDate itself is left unchanged.
                tvDateto.setText(new_format);

            } catch (ParseException parseException) {
                parseException.printStackTrace();
            }


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomSheetDialog.dismiss();
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        listTripHistory = findViewById(R.id.listTripHistory);
        lottieAnimationView = findViewById(R.id.nohistoryavailable);
        txtNoHistory = findViewById(R.id.txtNoHistory);
        tvDatefrom = findViewById(R.id.tvfromdate);
        tvDateto = findViewById(R.id.tvtodate);
        btnBack = findViewById(R.id.btnBack_id);
        fromLayout = findViewById(R.id.fromLayout);
        toLayout = findViewById(R.id.toLayout);
        buttonReset = findViewById(R.id.buttonReset);
        btnFilter = findViewById(R.id.btnFilter_id);
        layoutFilter = findViewById(R.id.layoutFilter_id);
        layoutcalender = findViewById(R.id.layoutcalender_ID);
        txtHistoryHeading = findViewById(R.id.txtHistoryHeading_ID);
        // compositeDisposable and apiInterface are created here, so getTripHistory only works
        // after initViews has run.
        compositeDisposable = new CompositeDisposable();
        calenderView = findViewById(R.id.calendarRecyclerView);
        this.apiInterface = APIClient.getClient();
        // The named preference store read in onCreate for passengerInfoId.
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing cancels any pending trip-history call, so no callback touches views after the
        // screen stops, and keeps the container usable for the requests made after a return.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException when the player is not in a started or
                // prepared state; the catch lets reset and release still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            // Clearing the reference makes the next playAudio create a fresh player.
            mediaPlayer = null;
        }

    }

    /**
     * Rebuilds the calendar from the fields calendarViewType, selectionMode and the default
     * locale, with weeks starting on Monday; each selected date becomes both start and end of the
     * range and triggers a reload.
     */
    private void refreshCalendarCalendar(Date start, Date end) {
        SimpleRecyclerCalendarConfiguration configuration = new SimpleRecyclerCalendarConfiguration(calendarViewType, Locale.getDefault(), true, selectionMode);
        configuration.setWeekStartOffset(RecyclerCalendarConfiguration.START_DAY_OF_WEEK.MONDAY);
        calenderView.initialise(start, end, configuration, new SimpleRecyclerCalendarAdapter.OnDateSelected() {

            @Override
            public void onDateSelected(@NonNull Date date) {
                Log.e(TAG, "Date Selected: " + CalendarUtils.getGmt(date));
                toDate = "" + CalendarUtils.getGmt(date);
                fromDate = "" + CalendarUtils.getGmt(date);

                getTripHistory();
            }

        });
    }
    //a method to show date picker dialog for To DATE

    private void openDatetoDialog() {

        // To-date picker: it writes the shared myCalendar, shows the date, converts it and sets
        // toDate only. The request is sent even when parsing fails, so the old toDate is used
        // then.
        DatePickerDialog.OnDateSetListener dateto = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dview, int year, int monthOfYear, int dayOfMonth) {
                //set the calender according to the date picker
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "MM-dd-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                tvDateto.setText(sdf.format(myCalendar.getTime()));//get date from calender and set it to the textview

                SimpleDateFormat original_format = new SimpleDateFormat("MM-dd-yyyy");

                try {
                    Date date = original_format.parse(tvDateto.getText().toString());
                    String new_format = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    Log.e(TAG, "setText1313131313131: " + new_format);
                    toDate = "" + new_format;

                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                }

                // Both strings are assigned in onCreate, so this check passes once setup has
                // reached that point.
                if (!toDate.isEmpty() && !fromDate.isEmpty()) {
                    getTripHistory();
                }

            }
        };
        // Opens at myCalendar's date, which the from-date picker also moves, so each picker starts
        // on the last date picked in either one.
        new DatePickerDialog(this, dateto, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * From-date picker, mirroring the to-date one except that the request sits inside the try, so
     * a parse failure sends nothing.
     */
    private void openDatefromDialog() {

        DatePickerDialog.OnDateSetListener datefrom = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dview, int year, int monthOfYear, int dayOfMonth) {
                //set the calender according to the date picker
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "MM-dd-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                tvDatefrom.setText(sdf.format(myCalendar.getTime()));//get date from calender and set it to the textview

                SimpleDateFormat original_format = new SimpleDateFormat("MM-dd-yyyy");

                try {
                    Date date = original_format.parse(tvDatefrom.getText().toString());
                    String new_format = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    Log.e(TAG, "setText1313131313131: " + new_format);
                    fromDate = "" + new_format;

                    if (!toDate.isEmpty() && !fromDate.isEmpty()) {
                        getTripHistory();
                    }

                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                }


            }
        };
        new DatePickerDialog(this, datefrom, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void playAudio(int track) {
        // Try to play the sound
        if (isFinishing()) {
            return;
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, track);
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, track);
            }
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the passenger id and the fromDate..toDate range and shows the result; offline it only
     * shows a toast. Any exception thrown while building or subscribing is logged by the outer
     * catch.
     */
    public void getTripHistory() {

        try {
            if (!Utils.isNetWorking(getApplicationContext())) {
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                return;
            }
            Log.d(TAG, "PassengerID: " + pID);
          TripHistoryRequest request = new TripHistoryRequest();
            // Integer.valueOf throws NumberFormatException on an empty or non-numeric id; the
            // outer catch logs it and no toast is shown.
            request.setPassengerID(Integer.valueOf(pID));
            request.setStartDate(fromDate);
            request.setEndDate(toDate);
            // A fixed domain id sent with every request.
            request.setDomainid(159);

            apiInterface.Get_tripHistory("https://api.ridebooking.example/GetTripHistory", request)
                    .compose(applySchedulers())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Adding the subscription lets the clear in onStop cancel a request
                            // still in flight.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(JsonObject t) {
                            Log.e(TAG, "onNext1232456: " + t.toString());
                            try {
                                JSONObject jsonObject = new JSONObject(t.toString());
                                // A response without "data" empties the list and shows the
                                // empty-state views.
                                if (jsonObject.has("data")) {

                                    // The empty check and the adapter read the
                                    // PassengerTrip_HistoryList singleton after this call, so
                                    // results reach the screen only through that shared list.
                                    ParsingUtils.parseDriverTripHistory(t.toString(), getApplicationContext());
                                    if (PassengerTrip_HistoryList.getInstance().size() == 0) {
                                        lottieAnimationView.setVisibility(View.VISIBLE);
                                        txtNoHistory.setVisibility(View.VISIBLE);
                                        lottieAnimationView.playAnimation();
                                    } else {
                                        lottieAnimationView.setVisibility(View.GONE);
                                        txtNoHistory.setVisibility(View.GONE);
                                        lottieAnimationView.cancelAnimation();
                                    }
                                    // A new adapter is built for each response and given the
                                    // singleton list itself.
                                    tripHistoryAdapter = new TripHistoryAdapter(getApplicationContext(), PassengerTrip_HistoryList.getInstance());
                                    listTripHistory.setAdapter(tripHistoryAdapter);
                                } else {
                                    listTripHistory.setAdapter(null);
                                    // Starts the animation only when it is hidden, so one already
                                    // showing is not restarted.
                                    if (lottieAnimationView.getVisibility()==View.GONE) {
                                        lottieAnimationView.setVisibility(View.VISIBLE);
                                        txtNoHistory.setVisibility(View.VISIBLE);
                                        lottieAnimationView.playAnimation();
                                    }

                                }

                            } catch (JSONException e) {
                                // A body that is not valid JSON is rethrown unchecked instead of
                                // being handled here.
                                throw new RuntimeException(e);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure empties the list, so trips of the previous query are not
                            // shown as its result, and is shown like the other failed requests.
                            Log.e(TAG, "onError: " + e.getMessage());
                            listTripHistory.setAdapter(null);
                            Toast.makeText(TripHistory.this, "Failed Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds each TripHistoryModel to an item_trip_history row, reusing rows through a ViewHolder
     * kept in the view's tag.
     */
    public class TripHistoryAdapter extends BaseAdapter {

        private ArrayList<TripHistoryModel> trips;
        private final LayoutInflater inflater;
        private Context context;

        public TripHistoryAdapter(Context context, ArrayList<TripHistoryModel> results) {
            trips = results;
            inflater = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public int getCount() {
            // The count is read from the list each time it is asked for, so it reflects the list's
            // size at that moment.
            return trips.size();
        }

        @Override
        public Object getItem(int i) {
            return trips.get(i);

        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so ids do not tell rows apart.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            TripHistoryModel data = trips.get(i);
            ViewHolder holder;
            if (view == null) {
                // Inflating with a null parent means the row root's layout parameters from XML are
                // not applied.
                view = LayoutInflater.from(context).inflate(R.layout.item_trip_history, null);

                holder = new ViewHolder();

                holder.txtTripNumber = view.findViewById(R.id.txtTripNumber_id);
                holder.txtReservationPlaces = view.findViewById(R.id.txtReservationPlaces_id);
                holder.txtReservationDropOff = view.findViewById(R.id.txtReservationDropOff_id);
                holder.txtSchedulDate = view.findViewById(R.id.txtSchedulDate_id);
                holder.fare = view.findViewById(R.id.fare_id);
                holder.txttrip = view.findViewById(R.id.txttrip);
                holder.txtDateAndTime = view.findViewById(R.id.txtDateAndTime);
                holder.txtFare = view.findViewById(R.id.txtFare);
                holder.txtTripStatus = view.findViewById(R.id.txtTripStatus);

                view.setTag(holder);
            } else {

                // A recycled row brings its holder, so the lookups above run once per inflated
                // row.
                holder = (ViewHolder) view.getTag();
            }
            // Labels are set on every bind, so recycled rows show the current locale's strings
            // too.
            holder.txttrip.setText(getString(R.string.Trip));
            holder.txtDateAndTime.setText(getString(R.string.pickuptimeanddate));
            holder.txtFare.setText(getString(R.string.farev));
            // Status 6 is shown as Complete (green) and 7 as Canceled (red). Any other status
            // shows no badge, as a newly inflated row does.
            if (data.getStatusId() == 6) {
                holder.txtTripStatus.setText(getString(R.string.Complete));
                holder.txtTripStatus.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.green2));
            } else if (data.getStatusId() == 7) {
                holder.txtTripStatus.setText(getString(R.string.Canceled));
                holder.txtTripStatus.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.red2));
            } else {
                // Clearing text and tint here keeps a recycled row from showing the previous
                // trip's badge.
                holder.txtTripStatus.setText("");
                holder.txtTripStatus.setBackgroundTintList(null);
            }

            // The trip id is shown after a leading space.
            holder.txtTripNumber.setText(String.format(" %s", data.getTripId()));
            holder.txtReservationPlaces.setText(data.getPickupAddress());
            holder.txtReservationDropOff.setText(data.getDropoffAddress());
            holder.txtSchedulDate.setText(data.getPickupTime());
            // The fare is shown as the value from getFare prefixed with a dollar sign, for example
            // "$12.5" if it returns 12.5.
            holder.fare.setText(String.format("$%s", data.getFare()));
            return view;
        }

    }

    /**
     * Holds a row's text views; the adapter stores it as the view's tag so recycled rows skip
     * findViewById.
     */
    public class ViewHolder {
        public TextView txtTripNumber;
        public TextView txttrip;
        public TextView txtDateAndTime;
        public TextView txtFare;
        public TextView txtTripStatus;
        public TextView txtReservationPlaces;
        public TextView txtReservationDropOff;
        public TextView txtSchedulDate;
        public TextView fare;
    }
}
