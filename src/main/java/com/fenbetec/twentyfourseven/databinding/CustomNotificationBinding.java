/*
 * Maps the custom_notification layout, rooted at a RelativeLayout, to eight typed child views:
 * title, message, car details and car number texts, two images, a ProgressBar and a LinearLayout.
 * Inflating and passing an existing view both lead to bind, which searches the ids in a fixed
 * order and stops at the first one that is absent. The private constructor runs only after all
 * eight lookups succeed, so every public field is non-null for the life of the binding.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class CustomNotificationBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, returned through getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyProgress;

  @NonNull
  public final TextView notificationCarDetails;

  @NonNull
  public final ImageView notificationCarIcon;

  @NonNull
  public final ImageView notificationCarImage;

  @NonNull
  public final TextView notificationCarNumber;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final ProgressBar notificationProgress;

  @NonNull
  public final TextView notificationTitle;

  private CustomNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lyProgress, @NonNull TextView notificationCarDetails,
      @NonNull ImageView notificationCarIcon, @NonNull ImageView notificationCarImage,
      @NonNull TextView notificationCarNumber, @NonNull TextView notificationMessage,
      @NonNull ProgressBar notificationProgress, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.lyProgress = lyProgress;
    this.notificationCarDetails = notificationCarDetails;
    this.notificationCarIcon = notificationCarIcon;
    this.notificationCarImage = notificationCarImage;
    this.notificationCarNumber = notificationCarNumber;
    this.notificationMessage = notificationMessage;
    this.notificationProgress = notificationProgress;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the caller must
    // add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the inflated root is returned instead of the parent, and attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.custom_notification, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.lyProgress;
      LinearLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.notification_car_details;
      TextView notificationCarDetails = ViewBindings.findChildViewById(rootView, id);
      if (notificationCarDetails == null) {
        break missingId;
      }

      id = R.id.notification_car_icon;
      ImageView notificationCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationCarIcon == null) {
        break missingId;
      }

      id = R.id.notification_car_image;
      ImageView notificationCarImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationCarImage == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so the layout's id must keep the capital N for
      // R.id.notification_car_Number to resolve.
      id = R.id.notification_car_Number;
      TextView notificationCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (notificationCarNumber == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_progress;
      ProgressBar notificationProgress = ViewBindings.findChildViewById(rootView, id);
      if (notificationProgress == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all eight lookups have passed.
      return new CustomNotificationBinding((RelativeLayout) rootView, lyProgress,
          notificationCarDetails, notificationCarIcon, notificationCarImage, notificationCarNumber,
          notificationMessage, notificationProgress, notificationTitle);
    }
    // If notification_car_image is missing, id was last set to that id, so the message names it in
    // package:id/notification_car_image form, and the four later ids from notification_car_Number
    // to notification_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
