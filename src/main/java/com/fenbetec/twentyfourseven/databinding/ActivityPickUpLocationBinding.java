/*
 * Binds the activity_pick_up_location layout into the same six fields, ids and view types as the
 * location-2 binding, using the same inflate, bind and throw sequence. Because bind checks only
 * ids and the RelativeLayout root, either class can bind a view inflated from the other's layout.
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

public final class ActivityPickUpLocationBinding implements ViewBinding {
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
   * Only bind calls this constructor, so every field is non-null. The argument order must match
   * the field order, since several parameters share a type.
   */
  private ActivityPickUpLocationBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPickUpLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickUpLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when asked, so the returned view is
    // always the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_pick_up_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickUpLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null leaves the labeled block with id naming it. The six checks
    // run in field order, so the message reports the earliest missing view.
    missingId: {
      id = R.id.btnConfirmDrop;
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
      // topBar is searched for below the root, so the root's own id does not satisfy it. A topBar
      // that is not a RelativeLayout throws a ClassCastException here.
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtviewdetails;
      TextView txtviewdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtviewdetails == null) {
        break missingId;
      }

      return new ActivityPickUpLocationBinding((RelativeLayout) rootView, btnConfirmDrop,
          currentLocation, imageViewCentermarker, imgBackID, topBar, txtviewdetails);
    }
    // id always holds a constant just looked up, so the name resolves. The exception message
    // carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
