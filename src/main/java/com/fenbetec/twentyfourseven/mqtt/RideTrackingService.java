/*
 * Keeps an ongoing foreground notification for a ride and refreshes it every five seconds.
 * onCreate prepares the preferences, notification manager and channel; onStartCommand stores the
 * ride details from the intent, shows the first notification through startForeground and starts
 * the refresh loop. Each tick reads the remaining seconds from the preferences key "SELECTED_Sec".
 * It then either updates the same notification with an ETA and progress or, below 20 seconds,
 * cancels the notification and stops the service.
 */
package com.fenbetec.twentyfourseven.mqtt;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;

public class RideTrackingService extends Service {

    /**
     * Shared by startForeground, every notify and every cancel, so each update replaces the one
     * notification.
     */
    private final int notificationId = 1;
    private final String channelId = "ride_updates";
    private NotificationManager notificationManager;
    private int totalTime = 0; // Total time in seconds
    /**
     * Set from totalTime on start, but each tick overwrites it with the stored "SELECTED_Sec"
     * value, so the preferences drive the ETA.
     */
    private int remainingTime = 0; // Remaining time in seconds
    private String carNumber, location, carDetails;
    private SessionSecuredPreferences loginPreferences;
    /**
     * Built by showInitialNotification and reused by updateNotification, which only changes its
     * texts, colours, progress and image.
     */
    private RemoteViews customNotificationView;
    // Created with the service on the main thread; onDestroy removes what is still posted on it.
    private final Handler handler = new Handler();


    @Override
    public void onCreate() {
        super.onCreate();
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel has to exist before onStartCommand posts to it through startForeground.
        createNotificationChannel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart of the sticky service delivers a null intent, leaving the ride fields as they
        // are.
        if (intent != null) {
            int time = intent.getIntExtra("totalTime", 0);
            location = intent.getStringExtra("location");
            carNumber = intent.getStringExtra("carNumber");
            carDetails = intent.getStringExtra("carDetails");

            Log.d("MyService", "totalTime: " + time);
            // The extra is in minutes and is kept as seconds; without "totalTime" it is 0, and the
            // progress in fetchLocationFromAPI then stays 0.
            totalTime = time * 60;
            remainingTime = totalTime;
        }
        showInitialNotification();
        startLocationUpdates();
        // Asks the system to recreate the service after it is killed, calling onStartCommand again
        // with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void startLocationUpdates() {
        // Each tick reschedules itself only on the refresh branch, so the chain ends as soon as
        // the stop branch runs.
        handler.postDelayed(() -> {
            remainingTime = loginPreferences.getInt("SELECTED_Sec", 0);
            // A missing stored value reads as 0 and also stops; 19 stops, 20 refreshes.
            if (remainingTime < 20) {
                stopServiceAndCancelNotification();
            } else {
                fetchLocationFromAPI();
                startLocationUpdates();
            }
        }, 5000);  // Fetch location every 5 seconds
    }


    private void stopServiceAndCancelNotification() {
        notificationManager.cancel(notificationId);
        stopSelf();
    }

    private void fetchLocationFromAPI() {
        Log.e("TAG", "fetchLocationFromAPIA:totalTime " + totalTime + "remainingTime: " + remainingTime);
        // Whole percent of ride time elapsed: totalTime 600 and remainingTime 450 give 150 / 600 *
        // 100 = 25; a zero totalTime gives 0 instead of dividing by zero.
        int progress = totalTime > 0 ? (int) ((float) (totalTime - remainingTime) / totalTime * 100) : 0;
        // Integer division drops seconds: 125 gives 2, shown as "2 min"; 45 gives 0, so the text
        // falls back to "45 sec".
        int minutes = remainingTime / 60;
        String etaB;
        if (minutes == 0) {
            etaB = this.remainingTime + " sec";
        } else {
            etaB = minutes + " min";
        }
        Log.e("TAG", "fetchLocationFromAPI:etaB " + etaB + "remainingTime: " + remainingTime);
        // After a sticky restart (null intent) the ride details are unknown until the ride screen
        // starts the service again, so the initial notification's texts stand in for them.
        updateNotification("Pick up in " + etaB, location != null ? "Meet at " + location : "Fetching driver location...", progress,
                carNumber != null ? carNumber : "", carDetails != null ? carDetails : "Loading car details...", R.drawable.sedan);
    }

    private void showInitialNotification() {
        int textColor;
        if (isDarkTheme()) {
            textColor = getColor(android.R.color.white);
        } else {
            textColor = getColor(android.R.color.black);
        }

        customNotificationView = new RemoteViews(getPackageName(), R.layout.custom_notification);
        customNotificationView.setTextViewText(R.id.notification_title, "Ride started");
        customNotificationView.setTextColor(R.id.notification_title, textColor);

        customNotificationView.setTextViewText(R.id.notification_message, "Fetching driver location...");
        customNotificationView.setTextColor(R.id.notification_message, textColor);

        // Determinate bar with maximum 100, starting at 0; later ticks fill in the percent.
        customNotificationView.setProgressBar(R.id.notification_progress, 100, 0, false);

        customNotificationView.setTextViewText(R.id.notification_car_details, "Loading car details...");
        customNotificationView.setTextColor(R.id.notification_car_details, textColor);

        customNotificationView.setTextViewText(R.id.notification_car_Number, "");
        customNotificationView.setTextColor(R.id.notification_car_Number, textColor);

        customNotificationView.setImageViewResource(R.id.notification_car_image, R.drawable.sedan);

        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_mtr)
                .setCustomContentView(customNotificationView)
                .setCustomBigContentView(customNotificationView)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)
                .setSound(null)
                .build();

        // From API 33 the service enters the foreground with the location type; earlier versions
        // use the overload without a type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(notificationId, notification);
        }
    }

    private boolean isDarkTheme() {
        // The mask isolates the night bits of uiMode, so only UI_MODE_NIGHT_YES counts as dark.
        int nightMode = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    private void updateNotification(String title, String message, int progress, String carNumber, String carDetails, int carImageResource) {
        // Nothing is drawn until showInitialNotification has built the shared view.
        if (customNotificationView == null) return;
        int textColor;
        if (isDarkTheme()) {
            textColor = getColor(android.R.color.white);
        } else {
            textColor = getColor(android.R.color.black);
        }
        customNotificationView.setTextViewText(R.id.notification_title, title);
        customNotificationView.setTextColor(R.id.notification_title, textColor);
        customNotificationView.setTextViewText(R.id.notification_message, message);
        customNotificationView.setTextColor(R.id.notification_message, textColor);
        customNotificationView.setTextViewText(R.id.notification_car_Number, carNumber);
        customNotificationView.setTextColor(R.id.notification_car_Number, textColor);
        customNotificationView.setTextViewText(R.id.notification_car_details, carDetails);
        customNotificationView.setTextColor(R.id.notification_car_details, textColor);
        customNotificationView.setProgressBar(R.id.notification_progress, 100, progress, false);
        customNotificationView.setImageViewResource(R.id.notification_car_image, carImageResource);

        // A fresh notification is built around the updated view each time; posting it under
        // notificationId replaces the previous one.
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_mtr)
                .setCustomContentView(customNotificationView)
                .setCustomBigContentView(customNotificationView)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)
                .setSound(null)
                .build();

        notificationManager.notify(notificationId, notification);
    }

    private void createNotificationChannel() {
        // On Android 8.0 and later this low importance, not the builders' PRIORITY_HIGH, governs
        // how the notification appears; re-creating an existing channel id does not change its
        // importance.
        NotificationChannel channel = new NotificationChannel(
                channelId,
                "Ride Updates",
                NotificationManager.IMPORTANCE_LOW
        );
        channel.setDescription("Notifications for real-time ride updates");
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        // A null token removes every pending callback, so no tick can call notify or stopSelf
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        notificationManager.cancel(notificationId);
        stopSelf();
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task stops the service, which ends the ticks through onDestroy.
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }
}
