/*
 * Binds the six views of the activity_pick_up_location2 layout, a RelativeLayout root plus one
 * card, three images, a top bar and a text view, into public final fields. inflate builds the
 * layout and hands its root to bind. bind either finds every id or throws a NullPointerException
 * naming the first one missing.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class ActivityPickUpLocation2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView btnConfirmDrop;

  @NonNull
  public final ImageView currentLocation;

  @NonNull
  public final ImageView imageViewCentermarker;

  @NonNull
  public final ImageView imgBackID;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView txtviewdetails;

  /**
   * Private, so only bind, after its null checks, can produce an instance. The two RelativeLayouts
   * (root and topBar) and the three ImageViews could be swapped without a compile error.
   */
  private ActivityPickUpLocation2Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView btnConfirmDrop, @NonNull ImageView currentLocation,
      @NonNull ImageView imageViewCentermarker, @NonNull ImageView imgBackID,
      @NonNull RelativeLayout topBar, @NonNull TextView txtviewdetails) {
    this.rootView = rootView;
    this.btnConfirmDrop = btnConfirmDrop;
    this.currentLocation = currentLocation;
    this.imageViewCentermarker = imageViewCentermarker;
    this.imgBackID = imgBackID;
    this.topBar = topBar;
    this.txtviewdetails = txtviewdetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickUpLocation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickUpLocation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflated root is returned for bind,
    // and parent only supplies LayoutParams. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pick_up_location2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickUpLocation2Binding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that lookup, skipping the constructor.
    // If both btnConfirmDrop and txtviewdetails are missing, only btnConfirmDrop is named.
    missingId: {
      id = R.id.btnConfirmDrop;
      // A view under this id that is not a CardView fails the cast at this assignment with a
      // ClassCastException.
      CardView btnConfirmDrop = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDrop == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      ImageView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.imageViewCentermarker;
      ImageView imageViewCentermarker = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCentermarker == null) {
        break missingId;
      }

      id = R.id.imgBackID;
      ImageView imgBackID = ViewBindings.findChildViewById(rootView, id);
      if (imgBackID == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtviewdetails;
      TextView txtviewdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtviewdetails == null) {
        break missingId;
      }

      return new ActivityPickUpLocation2Binding((RelativeLayout) rootView, btnConfirmDrop,
          currentLocation, imageViewCentermarker, imgBackID, topBar, txtviewdetails);
    }
    // getResourceName turns the failing id into its package:id/name string for the message, such
    // as one ending in id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
