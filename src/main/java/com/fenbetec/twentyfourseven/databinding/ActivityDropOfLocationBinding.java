/*
 * Binds the drop-off location screen to six typed views: a confirm card, a current location icon,
 * a centre marker icon, a back icon, a top bar and a details text. inflate builds the
 * activity_drop_of_location tree and hands it to bind, which checks each ID in order and throws,
 * naming the first one missing. Fields and lookup order match ActivityDropLocationBinding; only
 * the layout resource differs, so both layouts must keep these IDs and view classes in step.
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

public final class ActivityDropOfLocationBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CardView under btnConfirmDrop; a view of another class there fails the cast when bind
   * assigns it.
   */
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

  private ActivityDropOfLocationBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityDropOfLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDropOfLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; the branch below attaches it only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_drop_of_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDropOfLocationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The lookups search the root's descendants, so the order here only decides which missing ID
      // is reported first.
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

      // Reached only when all six lookups succeeded; the root cast comes last, so a missing child
      // is reported before a wrong root type.
      return new ActivityDropOfLocationBinding((RelativeLayout) rootView, btnConfirmDrop,
          currentLocation, imageViewCentermarker, imgBackID, topBar, txtviewdetails);
    }
    // Example: if only txtviewdetails is absent, all five earlier checks pass, id ends as
    // R.id.txtviewdetails, and that name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
