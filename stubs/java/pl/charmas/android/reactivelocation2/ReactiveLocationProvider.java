package pl.charmas.android.reactivelocation2;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;

import io.reactivex.Observable;

/**
 * Stand-in for android-reactive-location2's ReactiveLocationProvider: only the members the app
 * calls, as RxJava 2 Observables over the FusedLocationProviderClient stand-in (so over Android's
 * LocationManager).
 */
public class ReactiveLocationProvider {

    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Each fix until disposed; the fixes arrive on the main looper. */
    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.create(emitter -> {
            FusedLocationProviderClient client = new FusedLocationProviderClient(context);
            LocationCallback callback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult result) {
                    for (Location location : result.getLocations()) {
                        emitter.onNext(location);
                    }
                }
            };
            Task<Void> registered = client.requestLocationUpdates(request, callback, Looper.getMainLooper());
            if (!registered.isSuccessful()) {
                emitter.onError(registered.getException());
                return;
            }
            emitter.setCancellable(() -> client.removeLocationUpdates(callback));
        });
    }

    /** The last known fix, if there is one, then completes. */
    public Observable<Location> getLastKnownLocation() {
        return Observable.create(emitter -> {
            Task<Location> last = new FusedLocationProviderClient(context).getLastLocation();
            if (!last.isSuccessful()) {
                emitter.onError(last.getException());
                return;
            }
            if (last.getResult() != null) {
                emitter.onNext(last.getResult());
            }
            emitter.onComplete();
        });
    }
}
