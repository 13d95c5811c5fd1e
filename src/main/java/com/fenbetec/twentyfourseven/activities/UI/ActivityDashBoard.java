/*
 * Home screen for a signed-in passenger. onCreate wires the drawer, the reserve, parcel and hourly
 * entries, starts an update check and hosts a map. onResume refreshes name, photo and balance,
 * starts location updates and reloads saved places; onPause stops the updates. A reservation
 * travels through static fields: the picker's time listener and IMethodSelectedDays fill them, and
 * a fragment lifecycle callback opens ActivityWhereToGo when the confirmed picker closes. The
 * static current reference lets OtherLocAdapter's static calls reach the dashboard in front. Every
 * ride entry opens ActivityWhereToGo with the saved home and office coordinates attached.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.fenbetec.twentyfourseven.BuildConfig;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.activities.bottomsheet.BottomSheetVehiclesHourly;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.fragments.TimePickerFragment;
import com.fenbetec.twentyfourseven.model.newApis.ModelFavLocations;
import com.fenbetec.twentyfourseven.model.newApis.ModelVehicles;
import com.fenbetec.twentyfourseven.networking.APIClient;
import com.fenbetec.twentyfourseven.networking.requests.GetAppUpdateRequest;
import com.fenbetec.twentyfourseven.networking.requests.MGetWalletAmountRequest;
import com.fenbetec.twentyfourseven.networking.requests.VehiclesListWithHrPriceRequest;
import com.fenbetec.twentyfourseven.utils.Constants;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.ObjectUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Where to go, saved places and the map (see the section "Where to go" below).
import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetec.twentyfourseven.adapters.OtherLocAdapter;
import com.fenbetec.twentyfourseven.model.newApis.ModelFavLocationResponse;
import com.fenbetec.twentyfourseven.model.newApis.ModelFavLocations;
import com.fenbetec.twentyfourseven.networking.APIClient;
import com.fenbetec.twentyfourseven.networking.ApiClientProxy;
import com.fenbetec.twentyfourseven.networking.NewApiClient;
import com.fenbetec.twentyfourseven.networking.requests.MDeleteFavLocRequest;
import com.fenbetec.twentyfourseven.networking.requests.MFavLocationRequest;
import com.fenbetec.twentyfourseven.utils.Constants;
import com.fenbetec.twentyfourseven.utils.Utils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen after sign-in. The side drawer shows the passenger, the wallet balance and the
 * version, and leads to the wallet, settings, trip history, notifications, invite and logout;
 * Reserve asks for a time and booking days. On opening it asks the server whether a newer version
 * exists.
 */
public class ActivityDashBoard extends AppCompatActivity {

    /**
     * Booking days last chosen in TimePickerFragment, 1 for a selected day and 0 otherwise.
     */
    private static int isSunday, isMonday, isTuesday, isWednesday, isThursday, isFriday, isSaturday;
    /**
     * 1 once Reserve has been confirmed, with reserveTime the chosen time as HH:mm.
     */
    private static int isReserved;
    /**
     * Static, like the day flags, so the value is shared by every instance and kept between visits
     * until the picker reports a new time.
     */
    private static String reserveTime = "";

    private static final String TAG = "ActivityDashBoard";

    private DrawerLayout drawerLayout;
    private LinearLayout lydrawyer, btnlogout, btnSettings, btnHistory, btnNotifications, btnInvite;
    private RelativeLayout lyReserv;
    private TextView dName, tvBalanceAmount, appVersion;
    /**
     * Both views are loaded with the same passengerPhoto in onResume.
     */
    private CircleImageView profileImage, profileImaged;
    private SessionSecuredPreferences loginPreferences;
    private MediaPlayer mediaPlayer;

    @Override
    protected void attachBaseContext(Context context) {
        // Strings on this screen, including the version label and toasts, are read through the
        // context returned here.
        super.attachBaseContext(LocalizationHelper.onAttach(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // The same file ActivityOtp writes at sign-in. The name, photo, passenger id and cached
        // balance are read from it.
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");

        drawerLayout = findViewById(R.id.drawerLayout);
        lydrawyer = findViewById(R.id.lydrawyer);
        dName = findViewById(R.id.dName);
        btnlogout = findViewById(R.id.btnlogout);
        btnSettings = findViewById(R.id.btnSettings);
        btnHistory = findViewById(R.id.btnHistory_Id);
        btnNotifications = findViewById(R.id.btnNotifications_Id);
        btnInvite = findViewById(R.id.btnInvite_Id);
        lyReserv = findViewById(R.id.lyReserv);
        tvBalanceAmount = findViewById(R.id.tv_balance_amount);
        appVersion = findViewById(R.id.appversion_id);
        profileImage = findViewById(R.id.profile_image);
        profileImaged = findViewById(R.id.profileImaged);

        // Joins the app_version string and BuildConfig.VERSION_NAME with one space.
        appVersion.setText(String.format("%s %s", getString(R.string.app_version), BuildConfig.VERSION_NAME));

        lydrawyer.setOnClickListener(v -> {
            playAudio(R.raw.button);
            drawerLayout.openDrawer(GravityCompat.START);
        });
        btnlogout.setOnClickListener(v -> {
            playAudio(R.raw.button);
            logoutFromApp();
        });
        // The dashboard item only closes the drawer, as this screen is already in front.
        findViewById(R.id.btnDashboard_ID).setOnClickListener(v -> {
            playAudio(R.raw.button);
            drawerLayout.closeDrawer(GravityCompat.START);
        });
        // Each of these goes through openFromDrawer: sound, close the drawer, start the screen.
        findViewById(R.id.btnEarnings_ID).setOnClickListener(v -> openFromDrawer(ActivityWallet.class));
        btnSettings.setOnClickListener(v -> openFromDrawer(ActivitySettings.class));
        btnHistory.setOnClickListener(v -> openFromDrawer(TripHistory.class));
        btnNotifications.setOnClickListener(v -> openFromDrawer(ActivityNotifications.class));
        btnInvite.setOnClickListener(v -> {
            playAudio(R.raw.button);
            drawerLayout.closeDrawer(GravityCompat.START);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // invite_message is filled with Constants.APP_URL. The chooser lets the passenger pick
            // the app that shares it.
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_message, Constants.APP_URL));
            startActivity(Intent.createChooser(share, getString(R.string.invite_friends)));
        });
        lyReserv.setOnClickListener(v -> {
            playAudio(R.raw.button);
            showTimePicker();
        });

        // The update check runs once per creation, not on each resume. setUpWhereToGo must run
        // here because it creates fusedLocationClient and finds txtmyLoc, which resumeWhereToGo
        // and the location callback then use.
        checkAppUpdate();
        setUpParcelsAndHourly();
        setUpWhereToGo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so values written while another screen was in front show on
        // return.
        dName.setText(getPassengerName());
        String photo = loginPreferences.getString("passengerPhoto", "");
        // dummy_profile is shown while the image loads and also when the load fails.
        Glide.with(this).load(photo).placeholder(R.drawable.dummy_profile).error(R.drawable.dummy_profile).into(profileImaged);
        Glide.with(this).load(photo).placeholder(R.drawable.dummy_profile).error(R.drawable.dummy_profile).into(profileImage);
        // The cached balance is shown first, so the drawer is not blank while getWalletAmount
        // runs. For example, a stored "12.50" shows "$12.50", and with nothing cached it shows
        // "$0.00".
        tvBalanceAmount.setText(String.format("$%s", loginPreferences.getString("balance_amount", "0.00")));
        getWalletAmount();
        resumeWhereToGo();
    }

    @Override
    protected void onPause() {
        // Runs before super: location updates stop and current is cleared, so the static interface
        // calls no longer reach this paused screen.
        pauseWhereToGo();
        super.onPause();
    }

    /**
     * Shared by the drawer items: sound, close the drawer, then open the given screen over the
     * dashboard.
     */
    private void openFromDrawer(Class<?> screen) {
        playAudio(R.raw.button);
        drawerLayout.closeDrawer(GravityCompat.START);
        startActivity(new Intent(this, screen));
    }

    /**
     * The time reported by the picker is kept as HH:mm; its OK then hands over the booking days
     * through IMethodSelectedDays, which marks the ride as reserved.
     */
    private void showTimePicker() {
        // A new picker is made for each tap. Its creation triggers reservationMade, which resets
        // isReserved to 0.
        TimePickerFragment picker = new TimePickerFragment();
        picker.setListener((view, hourOfDay, minute) ->
                reserveTime = String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
        picker.show(getSupportFragmentManager(), "TimePickerFragment");
    }

    /**
     * Puts the reservation (is_reserved, reserveTime and isMonday..isSunday) on an intent for
     * ActivityWhereToGo.
     */
    public static Intent putReservation(Intent intent) {
        // Returns the same intent, so it can be chained onto whereToGoIntent. is_reserved is 0 or
        // 1, and each day is 0 or 1.
        return intent.putExtra("is_reserved", isReserved)
                .putExtra("reserveTime", reserveTime)
                .putExtra("isMonday", isMonday)
                .putExtra("isTuesday", isTuesday)
                .putExtra("isWednesday", isWednesday)
                .putExtra("isThursday", isThursday)
                .putExtra("isFriday", isFriday)
                .putExtra("isSaturday", isSaturday)
                .putExtra("isSunday", isSunday);
    }

    /**
     * Shows the server's wallet balance in the drawer and keeps it in balance_amount.
     */
    private void getWalletAmount() {
        try {
            MGetWalletAmountRequest request = new MGetWalletAmountRequest();
            // A missing passenger id parses "" and throws NumberFormatException, caught below, so
            // no request is sent.
            request.setId(Integer.parseInt(loginPreferences.getString("passengerInfoId", "")));
            request.setDomainid(Constants.DOMAIN_ID_Value);
            APIClient.getClient().GetWalletAmountById(Constants.GetWalletAmountById, request).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        // A null body becomes the text "null", which JSONObject rejects with a
                        // JSONException caught below, so nothing changes.
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        // get throws JSONException when "message" is absent, and the match with
                        // "success" is exact.
                        if (jsonObject.get("message").equals("success")) {
                            String amount = jsonObject.getJSONObject("data").getString("amount");
                            // An empty amount is stored and shown as 0.00, so the next resume
                            // shows "$0.00" before fetching.
                            if (amount.isEmpty()) {
                                amount = "0.00";
                            }
                            loginPreferences.edit().putString("balance_amount", amount).apply();
                            tvBalanceAmount.setText(String.format("$%s", amount));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e(TAG, "GetWalletAmountById: " + t.getMessage());
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends this version to GetVersionUpdate; when the server has a newer one, update_dialog
     * offers the store page.
     */
    private void checkAppUpdate() {
        GetAppUpdateRequest request = new GetAppUpdateRequest();
        request.setDomainid(Constants.DOMAIN_ID_Value);
        request.setType("android");
        request.setVersionId(BuildConfig.VERSION_NAME);
        try {
            // Gson turns the request into JSON text, which is then parsed into the org.json object
            // that JsonObjectRequest takes as its body.
            JSONObject body = new JSONObject(new Gson().toJson(request));
            Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.POST, Constants.GetVersionUpdate, body,
                    response -> {
                        // optJSONObject and optString return null or "" instead of throwing, so a
                        // reply without these fields simply shows no dialog. The isFinishing check
                        // keeps a late reply from opening a dialog on a closing screen.
                        JSONObject data = response.optJSONObject("data");
                        if ("success".equals(response.optString("message")) && data != null
                                && data.optBoolean("isUpdateAvailable") && !isFinishing()) {
                            showUpdateDialog();
                        }
                    },
                    error -> Log.e(TAG, "GetVersionUpdate: " + error)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showUpdateDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.update_dialog);
        // Back and outside taps do not close it; in this code only the Update handler dismisses
        // it.
        dialog.setCancelable(false);
        RelativeLayout btnUpdate = dialog.findViewById(R.id.btnUpdate_id);
        btnUpdate.setOnClickListener(v -> {
            playAudio(R.raw.button);
            // Constants.APP_URL is opened with ACTION_VIEW, so the system picks the app that
            // handles the link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.APP_URL)));
            dialog.dismiss();
        });
        dialog.show();
    }

    // ---- Parcels and hourly hire ----------------------------------------------------------------

    /**
     * ly_package opens PackageDetailsActivity; lyHourly shows BottomSheetVehiclesHourly with the
     * server's vehicles and their hourly prices.
     */
    private void setUpParcelsAndHourly() {
        findViewById(R.id.ly_package).setOnClickListener(v -> {
            playAudio(R.raw.button);
            startActivity(new Intent(this, PackageDetailsActivity.class));
        });
        findViewById(R.id.lyHourly).setOnClickListener(v -> {
            playAudio(R.raw.button);
            showHourlyVehicles();
        });
    }

    /**
     * Asks GetVehiclesWithHourlyPrices for the vehicles ("Any" first, cost per hour) and shows
     * them in the hourly sheet, which books only from this screen.
     */
    private void showHourlyVehicles() {
        VehiclesListWithHrPriceRequest request = new VehiclesListWithHrPriceRequest();
        request.setDomainid(Constants.DOMAIN_ID_Value);
        APIClient.getClient().GetVehiclesWithHourlyPrices(Constants.GetVehiclesWithHourlyPrices, request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A reply that arrives after the activity starts finishing is dropped, so no sheet
                // is shown on a closing screen.
                if (isFinishing()) {
                    return;
                }
                List<ModelVehicles> vehicles = new ArrayList<>();
                JsonObject body = response.body();
                // A missing body or a non-array data field leaves the list empty, and the sheet is
                // still shown with no vehicles.
                if (body != null && body.has("data") && body.get("data").isJsonArray()) {
                    vehicles = new Gson().fromJson(body.get("data"), new TypeToken<List<ModelVehicles>>() {
                    }.getType());
                }
                new BottomSheetVehiclesHourly(vehicles, ActivityDashBoard.this)
                        .show(getSupportFragmentManager(), "BottomSheetVehiclesHourly");
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The toast text ends with the failure's message.
                Toast.makeText(ActivityDashBoard.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ---- End of parcels and hourly hire ---------------------------------------------------------

    /**
     * First and last name when a first name is stored, otherwise passengerName.
     */
    private String getPassengerName() {
        String firstName = loginPreferences.getString("passengerFirstName", "");
        String lastName = loginPreferences.getString("passengerLastName", "");
        // For example, first "X" and last "Y" give "X Y", first "X" alone gives "X", and no first
        // name falls back to passengerName or "".
        if (ObjectUtil.isNonEmptyStr(firstName)) {
            return ObjectUtil.isNonEmptyStr(lastName) ? firstName + " " + lastName : firstName;
        }
        return loginPreferences.getString("passengerName", "");
    }

    /**
     * Okay clears every login preference and opens LoginActivity in a new task; Cancel closes the
     * dialog.
     */
    private void logoutFromApp() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.lagout_dialog);
        dialog.setCancelable(false);
        RelativeLayout btnOkay = dialog.findViewById(R.id.btnOkay);
        RelativeLayout btnCancel = dialog.findViewById(R.id.btnCancel);
        btnOkay.setOnClickListener(v -> {
            playAudio(R.raw.select);
            // clear removes every key in the file, including the cached balance and the passenger
            // id.
            loginPreferences.edit().clear().apply();
            Intent intent = new Intent(ActivityDashBoard.this, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so back from the login
            // screen does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            dialog.dismiss();
            finish();
        });
        btnCancel.setOnClickListener(v -> {
            playAudio(R.raw.select);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void playAudio(int resId) {
        // No sound while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, resId);
            } else {
                // A sound still playing is stopped, and the old player is reset and released
                // before a new one is made, so one player is held at a time.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, resId);
            }
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            // Catching the possible IllegalStateException from stop lets reset and release still
            // run. The null then makes the next playAudio start fresh.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Lets TimePickerFragment hand over the chosen booking days without holding this activity.
     */
    public interface IMethodSelectedDays {
        /**
         * Static, so it works without an instance and only writes static fields. For example,
         * sun=true with the rest false gives isSunday 1 and the other six 0. isReserved becomes 1,
         * which reservationMade reads when the picker is destroyed.
         */
        static void SelectedBookingDays(boolean sun, boolean mon, boolean tue, boolean wed, boolean thu, boolean fri, boolean sat) {
            isSunday = sun ? 1 : 0;
            isMonday = mon ? 1 : 0;
            isTuesday = tue ? 1 : 0;
            isWednesday = wed ? 1 : 0;
            isThursday = thu ? 1 : 0;
            isFriday = fri ? 1 : 0;
            isSaturday = sat ? 1 : 0;
            isReserved = 1;
        }
    }

    // ---- Where to go: the map, the passenger's place, saved places and the way into
    // ActivityWhereToGo. Kept apart from the rest of the dashboard. ----------------------------

    /** The visible dashboard, for IMethodFavLocCaller; null while none is in front. */
    private static ActivityDashBoard current;

    /**
     * Null until the getMapAsync callback runs, which is why every camera move first checks it.
     */
    private GoogleMap map;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Latest fix from the location callback. The recentre button and the map's first camera move
     * use it.
     */
    private Location lastLocation;
    /**
     * Set by whichever comes second, the map or the first fix, so the camera jumps to the
     * passenger only once.
     */
    private boolean cameraOnPassenger;
    private TextView txtmyLoc;
    /**
     * Null when no place with that nickname (case ignored) was in the last reply.
     */
    private ModelFavLocations homePlace, officePlace;
    private final ArrayList<ModelFavLocations> otherPlaces = new ArrayList<>();
    /**
     * Kept in a field so SetOtherLoc can dismiss the list after a row is chosen.
     */
    private Dialog otherPlacesDialog;

    private final LocationCallback whereToGoLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Only the latest location in the batch is used.
            Location location = locationResult.getLastLocation();
            if (location == null) {
                return;
            }
            lastLocation = location;
            // The address is looked up again for each fix. An empty lookup keeps the text from the
            // previous fix.
            String address = addressOf(location.getLatitude(), location.getLongitude());
            if (!address.isEmpty()) {
                txtmyLoc.setText(address);
            }
            // The map follows the passenger once; after that only the button recentres it.
            if (map != null && !cameraOnPassenger) {
                cameraOnPassenger = true;
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.8f));
            }
        }
    };

    /** The map in Container and the entries to ActivityWhereToGo; called from onCreate. */
    private void setUpWhereToGo() {
        txtmyLoc = findViewById(R.id.txtmyLoc);
        SupportMapFragment mapFragment = new SupportMapFragment();
        // commitNow attaches the fragment at once, before getMapAsync is called on it.
        getSupportFragmentManager().beginTransaction().replace(R.id.Container, mapFragment).commitNow();
        mapFragment.getMapAsync(googleMap -> {
            map = googleMap;
            map.getUiSettings().setMapToolbarEnabled(false);
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // A fix that arrived before the map was ready moves the camera now; otherwise the
            // location callback does it on the first fix.
            if (lastLocation != null) {
                cameraOnPassenger = true;
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 16.8f));
            }
        });
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        findViewById(R.id.fabCurrentLocation).setOnClickListener(v -> {
            playAudio(R.raw.button);
            // The button does nothing until both a map and a fix exist. It animates, unlike the
            // instant first move, at the same 16.8 zoom.
            if (map != null && lastLocation != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 16.8f));
            }
        });
        View.OnClickListener toWhereToGo = v -> {
            playAudio(R.raw.button);
            // An empty ride sends goToWhereActivity "false" and an empty isFrom; openSavedPlace
            // sends "true" and "saved_location" instead.
            startActivity(whereToGoIntent().putExtra("goToWhereActivity", "false").putExtra("isFrom", ""));
        };
        // Non-recursive: only fragments in this activity's own manager are watched, which is where
        // showTimePicker shows the picker.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(reservationMade, false);
        findViewById(R.id.lyRide).setOnClickListener(toWhereToGo);
        findViewById(R.id.lylocgo).setOnClickListener(toWhereToGo);
        findViewById(R.id.ly_home).setOnClickListener(v -> {
            playAudio(R.raw.button);
            openSavedPlace(homePlace, "home");
        });
        findViewById(R.id.ly_office).setOnClickListener(v -> {
            playAudio(R.raw.button);
            openSavedPlace(officePlace, "Office");
        });
        findViewById(R.id.ly_others).setOnClickListener(v -> {
            playAudio(R.raw.button);
            showOtherPlaces();
        });
    }

    private void resumeWhereToGo() {
        current = this;
        // Either location permission is enough. With neither, no updates are requested and
        // txtmyLoc and the camera stay as they are.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Asks for a fix every 2000 ms, delivered on the main looper.
            request.setInterval(2000);
            fusedLocationClient.requestLocationUpdates(request, whereToGoLocationCallback, Looper.getMainLooper());
        }
        // Reloaded on every resume, so a place saved in Activity_Save_Drop_OfLocation appears on
        // return.
        fetchSavedPlaces();
    }

    private void pauseWhereToGo() {
        // Only cleared when it still points here, so a dashboard that resumed first keeps its
        // reference.
        if (current == this) {
            current = null;
        }
        // The same callback object is removed here and registered again in resumeWhereToGo.
        fusedLocationClient.removeLocationUpdates(whereToGoLocationCallback);
    }

    /** ActivityWhereToGo with the saved home and office (0 when not saved) for a ride now. */
    private Intent whereToGoIntent() {
        // An unsaved home or office is sent as 0.0 for both coordinates. The longitude keys use a
        // lower-case "l" as written here.
        return new Intent(this, ActivityWhereToGo.class)
                .putExtra("homeLatitude", latitudeOf(homePlace))
                .putExtra("homelongitude", longitudeOf(homePlace))
                .putExtra("officeLatitude", latitudeOf(officePlace))
                .putExtra("officelongitude", longitudeOf(officePlace));
    }

    /**
     * A reservation: once TimePickerFragment has handed over the booking days (IMethodSelectedDays)
     * and closed, ActivityWhereToGo opens with is_reserved=1, reserveTime and the days.
     */
    private final FragmentManager.FragmentLifecycleCallbacks reservationMade = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle savedInstanceState) {
            if (f instanceof TimePickerFragment) {
                // A new reservation starts; one closed without OK leads nowhere.
                isReserved = 0;
            }
        }

        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            // isReserved is 1 only when IMethodSelectedDays ran after this picker was created.
            // isFinishing keeps a closing dashboard from opening the next screen.
            if (f instanceof TimePickerFragment && isReserved == 1 && !isFinishing()) {
                // Same extras as an empty ride, plus the reservation from putReservation.
                startActivity(putReservation(whereToGoIntent().putExtra("goToWhereActivity", "false").putExtra("isFrom", "")));
            }
        }
    };

    /** A saved place as the destination; home or office not saved yet opens the screen that saves it. */
    private void openSavedPlace(ModelFavLocations place, String nickname) {
        // A place not saved yet opens the saving screen with activity_from 1 and the nickname,
        // "home" or "Office", as locationFor.
        if (place == null) {
            startActivity(new Intent(this, Activity_Save_Drop_OfLocation.class)
                    .putExtra("activity_from", 1).putExtra("locationFor", nickname));
            return;
        }
        // Coordinates are stored as strings. An unparsable one is logged and nothing opens.
        try {
            double latitude = Double.parseDouble(place.getLat());
            double longitude = Double.parseDouble(place.getLng());
            startActivity(whereToGoIntent()
                    .putExtra("goToWhereActivity", "true")
                    .putExtra("isFrom", "saved_location")
                    .putExtra("address", addressOf(latitude, longitude))
                    .putExtra("latitude", latitude)
                    .putExtra("longitude", longitude));
        } catch (NumberFormatException e) {
            Log.e("ActivityDashBoard", "saved place without coordinates: " + place.getId(), e);
        }
    }

    /** The other saved places (layout_othe_save_loc) in OtherLocAdapter. */
    private void showOtherPlaces() {
        // A new dialog each time, replacing the field so SetOtherLoc dismisses the latest one.
        otherPlacesDialog = new Dialog(this, android.R.style.Theme_Material_Dialog_Alert);
        otherPlacesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otherPlacesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        otherPlacesDialog.setContentView(R.layout.layout_othe_save_loc);
        RecyclerView list = otherPlacesDialog.findViewById(R.id.rv_othe_loc);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter gets the same list object that fetchSavedPlaces fills.
        list.setAdapter(new OtherLocAdapter(this, otherPlaces));
        otherPlacesDialog.findViewById(R.id.btnAddOtherLoc).setOnClickListener(v -> {
            playAudio(R.raw.button);
            otherPlacesDialog.dismiss();
            // The add button closes the list and opens the saving screen with locationFor "Other".
            startActivity(new Intent(this, Activity_Save_Drop_OfLocation.class)
                    .putExtra("activity_from", 1).putExtra("locationFor", "Other"));
        });
        otherPlacesDialog.findViewById(R.id.btnDone).setOnClickListener(v -> {
            playAudio(R.raw.button);
            otherPlacesDialog.dismiss();
        });
        otherPlacesDialog.show();
    }

    /** The passenger's saved places from the server: home, office and the others. */
    private void fetchSavedPlaces() {
        // Offline, the request is skipped and the places from the last fetch stay.
        if (!Utils.isNetWorking(this)) {
            return;
        }
        MFavLocationRequest request = new MFavLocationRequest();
        request.setId(loginPreferences.getString("passengerInfoId", ""));
        request.setDomainid(Constants.DOMAIN_ID_Value);
        NewApiClient.getRetrofitInstance().create(ApiClientProxy.class).GetFavLocationByCustId(request)
                .enqueue(new Callback<ModelFavLocationResponse>() {
                    @Override
                    public void onResponse(Call<ModelFavLocationResponse> call, Response<ModelFavLocationResponse> response) {
                        // An unsuccessful or empty reply also keeps the previous places.
                        if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                            return;
                        }
                        // Reset before filling, so a place removed on the server disappears. If
                        // two entries are named home, the later one wins.
                        homePlace = null;
                        officePlace = null;
                        otherPlaces.clear();
                        for (ModelFavLocations place : response.body().getData()) {
                            if (place.getNickname().equalsIgnoreCase("home")) {
                                homePlace = place;
                            } else if (place.getNickname().equalsIgnoreCase("Office")) {
                                officePlace = place;
                            } else {
                                otherPlaces.add(place);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelFavLocationResponse> call, Throwable t) {
                        Log.e("ActivityDashBoard", "saved places not fetched", t);
                    }
                });
    }

    private void deleteSavedPlace(ModelFavLocations place) {
        MDeleteFavLocRequest request = new MDeleteFavLocRequest();
        // The id is stored as a string and sent as an int.
        request.setId(Integer.parseInt(place.getId()));
        request.setDomainid(Constants.DOMAIN_ID_Value);
        APIClient.getClient().Delete_FavLocation(Constants.DeleteFavLocation, request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                // The toast appears only when the message is exactly "success". The places list is
                // reloaded at the next resume.
                if (body != null && body.has("message") && "success".equals(body.get("message").getAsString())) {
                    // The application context is used, so the toast can show even if the dashboard
                    // has gone.
                    Toast.makeText(ApplicationHelper.application(), R.string.delete_successfully, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(ApplicationHelper.application(), "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static double latitudeOf(ModelFavLocations place) {
        // 0.0 stands for "not saved" in whereToGoIntent.
        return place == null ? 0.0 : Double.parseDouble(place.getLat());
    }

    private static double longitudeOf(ModelFavLocations place) {
        return place == null ? 0.0 : Double.parseDouble(place.getLng());
    }

    /** First address line from the Geocoder, "" when it has none. */
    private static String addressOf(double latitude, double longitude) {
        try {
            // Asks for at most one address at the given point in the default locale. An
            // IOException from the lookup gives "".
            List<Address> addresses = new Geocoder(ApplicationHelper.application(), Locale.getDefault())
                    .getFromLocation(latitude, longitude, 1);
            // A null or empty result gives "", which callers handle by keeping old text.
            return addresses == null || addresses.isEmpty() ? "" : addresses.get(0).getAddressLine(0);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Lets OtherLocAdapter reach the visible dashboard: a tapped row becomes the destination in
     * ActivityWhereToGo, a removed row is deleted on the server.
     */
    public interface IMethodFavLocCaller {
        static void SetOtherLoc(ModelFavLocations favLocations) {
            // Copying current into a local means a pause that clears it mid-call has no effect
            // here. With no visible dashboard the tap is ignored.
            ActivityDashBoard dashBoard = current;
            if (dashBoard != null) {
                if (dashBoard.otherPlacesDialog != null) {
                    dashBoard.otherPlacesDialog.dismiss();
                }
                // Other places are passed with their own nickname. That nickname is used only if
                // the place is null, which leads to the saving screen.
                dashBoard.openSavedPlace(favLocations, favLocations.getNickname());
            }
        }

        static void SelectedOtherLoc(ModelFavLocations favLocations) {
            ActivityDashBoard dashBoard = current;
            if (dashBoard != null) {
                // Only sends the delete. The local list is not changed here.
                dashBoard.deleteSavedPlace(favLocations);
            }
        }
    }
}
