/*
 * Gives typed access to the views of the activity_save_fave_of_location layout. Either inflate
 * overload builds the view tree and passes it to bind; bind can also be called directly on a tree
 * inflated elsewhere. bind looks up six required children under a RelativeLayout root and stores
 * them in final fields. If any child is missing, construction stops with a NullPointerException
 * that names that view's id, so a returned binding has every field set.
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

public final class ActivitySaveFaveOfLocationBinding implements ViewBinding {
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
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private ActivitySaveFaveOfLocationBinding(@NonNull RelativeLayout rootView,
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
  public static ActivitySaveFaveOfLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached anywhere nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveFaveOfLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters, while
    // attaching is left false and done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_save_fave_of_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveFaveOfLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor and goes
    // straight to the error path. For example, if btnConfirmDrop is found but currentLocation is
    // not, id still holds R.id.currentLocation at the break, so the message names that view.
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
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtviewdetails;
      TextView txtviewdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtviewdetails == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivitySaveFaveOfLocationBinding((RelativeLayout) rootView, btnConfirmDrop,
          currentLocation, imageViewCentermarker, imgBackID, topBar, txtviewdetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
