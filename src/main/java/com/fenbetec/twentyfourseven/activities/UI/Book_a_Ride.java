/*
 * Reads the trip's coordinates, addresses and reservation settings from the launching intent. It
 * then asks the server for vehicles priced for the straight-line trip distance. The chosen
 * vehicle, fare and driver type sit in fields and are read only when a button leaves the screen.
 * Confirm builds the booking intent from them, while back or the system back key rebuilds the
 * previous screen's intent and finishes this one. Each tap first plays a click through one
 * MediaPlayer that is replaced per tap and released in onStop.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.adapters.newfun.AdapterVehicals;
import com.fenbetec.twentyfourseven.databinding.ActivityBookArideBinding;
import com.fenbetec.twentyfourseven.model.newApis.ModelVehicles;
import com.fenbetec.twentyfourseven.model.newApis.ModelVehiclesResponse;
import com.fenbetec.twentyfourseven.networking.ApiClientProxy;
import com.fenbetec.twentyfourseven.networking.NewApiClient;
import com.fenbetec.twentyfourseven.networking.requests.MVehicalListRequest;
import com.fenbetec.twentyfourseven.utils.Constants;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Choose the vehicle for the trip chosen in ActivityWhereToGo: the server's vehicles with their
 * fares for the trip's distance (AdapterVehicals reports the choice through selectCar) and the
 * driver type. Confirm opens BookingConfirmation with the trip, the vehicle's fare and the driver
 * type; back returns to ActivityWhereToGo with the destination and the reservation.
 */
public class Book_a_Ride extends AppCompatActivity {
    private static final String TAG = "Book_a_Ride";

    private ActivityBookArideBinding binding;
    /**
     * The single player for click sounds; playAudio releases the previous one before creating the
     * next, and onStop releases it and sets the field to null.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Coordinates stay strings as received; tripKm parses them only for the distance, and they are
     * forwarded unchanged.
     */
    private String sourceLatitude, sourceLongitude, destinationLatitude, destinationLongitude;
    private String sourceAddress, destinationAddress, reserveTime;
    /**
     * Reservation flags and weekday flags are read as ints defaulting to 0 and are never
     * interpreted here, only forwarded through withReservation.
     */
    private int is_reserved;
    private int sunday, monday, tuesday, wednesday, thursday, friday, saturday;

    private final List<ModelVehicles> vehicles = new ArrayList<>();
    /**
     * Empty until a vehicle is chosen; openBookingConfirmation sends an empty fare as 0.
     */
    private String selectedCar = "";
    private String farePrice = "";
    /**
     * Matches menu item 0, so confirming without opening the menu sends "Any"; these fixed English
     * strings, not the localized labels, go to the next screen.
     */
    private String driverType = "Any";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalizationHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookArideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        sourceLatitude = intent.getStringExtra("sourceLatitude");
        sourceLongitude = intent.getStringExtra("sourceLongitude");
        destinationLatitude = intent.getStringExtra("destinationLatitude");
        destinationLongitude = intent.getStringExtra("destinationLongitude");
        sourceAddress = intent.getStringExtra("sourceAddress");
        destinationAddress = intent.getStringExtra("destinationAddress");
        is_reserved = intent.getIntExtra("is_reserved", 0);
        reserveTime = intent.getStringExtra("reserveTime");
        monday = intent.getIntExtra("isMonday", 0);
        tuesday = intent.getIntExtra("isTuesday", 0);
        wednesday = intent.getIntExtra("isWednesday", 0);
        thursday = intent.getIntExtra("isThursday", 0);
        friday = intent.getIntExtra("isFriday", 0);
        saturday = intent.getIntExtra("isSaturday", 0);
        sunday = intent.getIntExtra("isSunday", 0);

        // The adapter wraps the same list object that fetchVehicles refills in place, so
        // notifyDataSetChanged is enough to show new rows without a new adapter.
        binding.rvVehicals.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvVehicals.setAdapter(new AdapterVehicals(this, vehicles));

        // Item ids 0, 1 and 2 are what the listener below maps to "Any", "Male" and "Female"; the
        // label shown is localized but driverType keeps the fixed value.
        PopupMenu popupMenu = new PopupMenu(this, binding.showPopups);
        popupMenu.getMenu().add(Menu.NONE, 0, 0, R.string.any);
        popupMenu.getMenu().add(Menu.NONE, 1, 1, R.string.male);
        popupMenu.getMenu().add(Menu.NONE, 2, 2, R.string.female);
        popupMenu.setOnMenuItemClickListener(item -> {
            playAudio(R.raw.button);
            if (item.getItemId() == 0) {
                binding.txtDriverType.setText(R.string.any);
                driverType = "Any";
            } else if (item.getItemId() == 1) {
                binding.txtDriverType.setText(R.string.male);
                driverType = "Male";
            } else if (item.getItemId() == 2) {
                binding.txtDriverType.setText(R.string.female);
                driverType = "Female";
            }
            return false;
        });
        binding.showPopups.setOnClickListener(v -> {
            playAudio(R.raw.button);
            popupMenu.show();
        });
        binding.btnBack.setOnClickListener(v -> {
            playAudio(R.raw.button);
            backToWhereToGo();
        });
        binding.btnSave.setOnClickListener(v -> {
            playAudio(R.raw.button);
            openBookingConfirmation();
        });

        // Started last, after the coordinates are read, because the request's distance is computed
        // from them.
        fetchVehicles();
    }

    /** The vehicle chosen in AdapterVehicals and its fare. */
    public void selectCar(String cost, String vehicleType) {
        // Stored as given; the cost string is parsed to a double only on confirm.
        farePrice = cost;
        selectedCar = vehicleType;
    }

    /** Straight-line distance between pickup and drop-off in km; 0 when a coordinate is missing. */
    private double tripKm() {
        // distanceBetween writes metres into metres[0]; for example 12,500 m returns 12.5. A null
        // coordinate makes parseDouble throw NullPointerException and non-numeric text throws
        // NumberFormatException; both return 0, so the request is still sent with distance 0.
        try {
            float[] metres = new float[1];
            Location.distanceBetween(Double.parseDouble(sourceLatitude), Double.parseDouble(sourceLongitude),
                    Double.parseDouble(destinationLatitude), Double.parseDouble(destinationLongitude), metres);
            return metres[0] / 1000.0;
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    private void fetchVehicles() {
        // Without network no request is made and the list stays empty; the alert is the only
        // feedback.
        if (!Utils.isNetWorking(this)) {
            Utils.alertDialog(this, getString(R.string.no_internet_connection));
            return;
        }
        MVehicalListRequest request = new MVehicalListRequest();
        request.setDomainid(Constants.DOMAIN_ID_Value);
        request.setDistance(tripKm());
        request.setViaApp(true);
        // Hidden again in both callbacks, so the spinner never outlives the call.
        binding.progressID.setVisibility(View.VISIBLE);
        NewApiClient.getRetrofitInstance().create(ApiClientProxy.class).getVehicles(request)
                .enqueue(new Callback<ModelVehiclesResponse>() {
                    @Override
                    public void onResponse(Call<ModelVehiclesResponse> call, Response<ModelVehiclesResponse> response) {
                        binding.progressID.setVisibility(View.GONE);
                        ModelVehiclesResponse body = response.body();
                        // A non-success status, an empty body or a missing data list leaves the
                        // vehicles already shown untouched.
                        if (!response.isSuccessful() || body == null || body.getData() == null) {
                            Toast.makeText(Book_a_Ride.this, R.string.something_is_wrong_try_again, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Cleared before adding so a repeated fetch replaces the list rather than
                        // appending to it.
                        vehicles.clear();
                        vehicles.addAll(body.getData());
                        binding.rvVehicals.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<ModelVehiclesResponse> call, Throwable t) {
                        binding.progressID.setVisibility(View.GONE);
                        Log.e(TAG, "vehicles not fetched", t);
                        Toast.makeText(Book_a_Ride.this, getString(R.string.something_is_wrong_try_again) + t, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** The reservation as ActivityWhereToGo handed it on, for the screen that comes next. */
    private Intent withReservation(Intent intent) {
        // Used by both exits so the reservation survives either path; returns the same intent so
        // the callers can keep chaining extras.
        return intent
                .putExtra("is_reserved", is_reserved)
                .putExtra("reserveTime", reserveTime)
                .putExtra("isMonday", monday)
                .putExtra("isTuesday", tuesday)
                .putExtra("isWednesday", wednesday)
                .putExtra("isThursday", thursday)
                .putExtra("isFriday", friday)
                .putExtra("isSaturday", saturday)
                .putExtra("isSunday", sunday);
    }

    /** A ride now or a reservation (not an hourly hire): what BookingConfirmation reads when callFrom is not "1". */
    private void openBookingConfirmation() {
        // The fare goes as a double extra: the ternary's 0 is promoted, so "" becomes 0.0 and
        // "35.5" becomes 35.5.
        startActivity(withReservation(new Intent(this, BookingConfirmation.class))
                .putExtra("callFrom", "0")
                .putExtra("selectedCar", selectedCar)
                .putExtra("farePrice", farePrice.isEmpty() ? 0 : Double.parseDouble(farePrice))
                .putExtra("driverType", driverType)
                .putExtra("sourceLatitude", sourceLatitude)
                .putExtra("sourceLongitude", sourceLongitude)
                .putExtra("destinationLatitude", destinationLatitude)
                .putExtra("destinationLongitude", destinationLongitude)
                .putExtra("sourceAddress", sourceAddress)
                .putExtra("destinationAddress", destinationAddress));
    }

    /** ActivityWhereToGo's "Book_a_Ride" branch: the destination and the reservation come back. */
    private void backToWhereToGo() {
        // goToWhereActivity is sent as the string "true", not a boolean; only the destination is
        // sent back, not the pickup.
        startActivity(withReservation(new Intent(this, ActivityWhereToGo.class))
                .putExtra("isFrom", "Book_a_Ride")
                .putExtra("goToWhereActivity", "true")
                .putExtra("destinationAddress", destinationAddress)
                .putExtra("destinationLatitude", destinationLatitude)
                .putExtra("destinationLongitude", destinationLongitude));
        // Finishing keeps this screen off the back stack under the new ActivityWhereToGo.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling without calling super, so system back takes the same
        // path as the back button.
        backToWhereToGo();
    }

    private void playAudio(int raw) {
        // No sound is started once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        try {
            // The previous player is stopped, reset and released before a new one is created, so
            // at most one player is held at a time.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(this, raw);
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After returning, the next tap creates a fresh player because the field is null.
        if (mediaPlayer != null) {
            try {
                // stop throws when the player is not in a stoppable state; catching it lets reset
                // and release still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
