/*
 * Wraps an inflated item_trip_history row, whose root is a RelativeLayout, and exposes sixteen
 * descendant views as final typed fields. Both inflate overloads inflate the layout without
 * attaching it during inflation and pass the root to bind, which looks up every required ID in
 * field order. bind calls the private constructor only when all are found, so a returned instance
 * never holds a null view. The first missing ID ends the lookup and is reported in a
 * NullPointerException.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

/**
 * Many fields match ItemOngoingPackageBinding, but the two classes share no common type beyond
 * ViewBinding. Code written against one cannot be handed the other.
 */
public final class ItemTripHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fareId;

  @NonNull
  public final ImageView icdistance;

  @NonNull
  public final ImageView ictime;

  @NonNull
  public final LinearLayout layouttripdata;

  @NonNull
  public final ImageView ploc;

  /**
   * Bound from its own ID, ploc1, separate from ploc; both must exist in the layout.
   */
  @NonNull
  public final ImageView ploc1;

  @NonNull
  public final RelativeLayout relaliveTop;

  /**
   * The relative_list_items element must be a CardView or a subclass, since bind assigns the found
   * view to this type.
   */
  @NonNull
  public final CardView relativeListItems;

  @NonNull
  public final TextView txtDateAndTime;

  @NonNull
  public final TextView txtFare;

  @NonNull
  public final TextView txtReservationDropOffId;

  @NonNull
  public final TextView txtReservationPlacesId;

  @NonNull
  public final TextView txtSchedulDateId;

  @NonNull
  public final TextView txtTripNumberId;

  @NonNull
  public final TextView txtTripStatus;

  @NonNull
  public final TextView txttrip;

  private ItemTripHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView fareId,
      @NonNull ImageView icdistance, @NonNull ImageView ictime,
      @NonNull LinearLayout layouttripdata, @NonNull ImageView ploc, @NonNull ImageView ploc1,
      @NonNull RelativeLayout relaliveTop, @NonNull CardView relativeListItems,
      @NonNull TextView txtDateAndTime, @NonNull TextView txtFare,
      @NonNull TextView txtReservationDropOffId, @NonNull TextView txtReservationPlacesId,
      @NonNull TextView txtSchedulDateId, @NonNull TextView txtTripNumberId,
      @NonNull TextView txtTripStatus, @NonNull TextView txttrip) {
    this.rootView = rootView;
    this.fareId = fareId;
    this.icdistance = icdistance;
    this.ictime = ictime;
    this.layouttripdata = layouttripdata;
    this.ploc = ploc;
    this.ploc1 = ploc1;
    this.relaliveTop = relaliveTop;
    this.relativeListItems = relativeListItems;
    this.txtDateAndTime = txtDateAndTime;
    this.txtFare = txtFare;
    this.txtReservationDropOffId = txtReservationDropOffId;
    this.txtReservationPlacesId = txtReservationPlacesId;
    this.txtSchedulDateId = txtSchedulDateId;
    this.txtTripNumberId = txtTripNumberId;
    this.txtTripStatus = txtTripStatus;
    this.txttrip = txttrip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes produce no layout params until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row's own root. Attaching, when
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout. The search covers rootView's descendants,
   * not rootView itself.
   */
  @NonNull
  public static ItemTripHistoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is set before each lookup, so after a break it names the failed view. For example, if the
    // first five views are found but ploc1 is not, the block exits at the sixth step with id equal
    // to R.id.ploc1.
    missingId: {
      id = R.id.fare_id;
      TextView fareId = ViewBindings.findChildViewById(rootView, id);
      if (fareId == null) {
        break missingId;
      }

      id = R.id.icdistance;
      ImageView icdistance = ViewBindings.findChildViewById(rootView, id);
      if (icdistance == null) {
        break missingId;
      }

      id = R.id.ictime;
      ImageView ictime = ViewBindings.findChildViewById(rootView, id);
      if (ictime == null) {
        break missingId;
      }

      id = R.id.layouttripdata;
      LinearLayout layouttripdata = ViewBindings.findChildViewById(rootView, id);
      if (layouttripdata == null) {
        break missingId;
      }

      id = R.id.ploc;
      ImageView ploc = ViewBindings.findChildViewById(rootView, id);
      if (ploc == null) {
        break missingId;
      }

      id = R.id.ploc1;
      ImageView ploc1 = ViewBindings.findChildViewById(rootView, id);
      if (ploc1 == null) {
        break missingId;
      }

      id = R.id.relalive_top;
      RelativeLayout relaliveTop = ViewBindings.findChildViewById(rootView, id);
      if (relaliveTop == null) {
        break missingId;
      }

      id = R.id.relative_list_items;
      CardView relativeListItems = ViewBindings.findChildViewById(rootView, id);
      if (relativeListItems == null) {
        break missingId;
      }

      id = R.id.txtDateAndTime;
      TextView txtDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateAndTime == null) {
        break missingId;
      }

      id = R.id.txtFare;
      TextView txtFare = ViewBindings.findChildViewById(rootView, id);
      if (txtFare == null) {
        break missingId;
      }

      id = R.id.txtReservationDropOff_id;
      TextView txtReservationDropOffId = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationDropOffId == null) {
        break missingId;
      }

      id = R.id.txtReservationPlaces_id;
      TextView txtReservationPlacesId = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationPlacesId == null) {
        break missingId;
      }

      id = R.id.txtSchedulDate_id;
      TextView txtSchedulDateId = ViewBindings.findChildViewById(rootView, id);
      if (txtSchedulDateId == null) {
        break missingId;
      }

      id = R.id.txtTripNumber_id;
      TextView txtTripNumberId = ViewBindings.findChildViewById(rootView, id);
      if (txtTripNumberId == null) {
        break missingId;
      }

      id = R.id.txtTripStatus;
      TextView txtTripStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTripStatus == null) {
        break missingId;
      }

      id = R.id.txttrip;
      TextView txttrip = ViewBindings.findChildViewById(rootView, id);
      if (txttrip == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException when rootView is some other type, even
      // if all sixteen children were found.
      return new ItemTripHistoryBinding((RelativeLayout) rootView, fareId, icdistance, ictime,
          layouttripdata, ploc, ploc1, relaliveTop, relativeListItems, txtDateAndTime, txtFare,
          txtReservationDropOffId, txtReservationPlacesId, txtSchedulDateId, txtTripNumberId,
          txtTripStatus, txttrip);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // <package>:id/ploc1.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout edit that removes or renames one of these IDs surfaces
    // at the first bind, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
