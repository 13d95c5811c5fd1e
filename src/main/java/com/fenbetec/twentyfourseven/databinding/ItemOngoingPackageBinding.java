/*
 * Wraps one inflated item_ongoing_package layout, whose root is a RelativeLayout, and exposes
 * sixteen of its descendant views as final typed fields. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each required child by resource ID in a fixed order and
 * builds the instance only when all sixteen are found. A missing child ends the lookup with a
 * NullPointerException naming that ID, so a returned binding never holds a null view.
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

public final class ItemOngoingPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dloc;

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

  @NonNull
  public final RelativeLayout relaliveTop;

  /**
   * Typed as CardView, so the relative_list_items element must be a CardView or a subclass. A
   * different type fails with ClassCastException when bind assigns the found view.
   */
  @NonNull
  public final CardView relativeListItems;

  @NonNull
  public final TextView txtDateAndTime;

  @NonNull
  public final TextView txtFare;

  @NonNull
  public final TextView txtPackageId;

  @NonNull
  public final TextView txtPackageStatus;

  @NonNull
  public final TextView txtReservationDropOffId;

  @NonNull
  public final TextView txtReservationPlacesId;

  @NonNull
  public final TextView txtSchedulDateId;

  @NonNull
  public final TextView txtTripNumberId;

  private ItemOngoingPackageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dloc,
      @NonNull TextView fareId, @NonNull ImageView icdistance, @NonNull ImageView ictime,
      @NonNull LinearLayout layouttripdata, @NonNull ImageView ploc,
      @NonNull RelativeLayout relaliveTop, @NonNull CardView relativeListItems,
      @NonNull TextView txtDateAndTime, @NonNull TextView txtFare, @NonNull TextView txtPackageId,
      @NonNull TextView txtPackageStatus, @NonNull TextView txtReservationDropOffId,
      @NonNull TextView txtReservationPlacesId, @NonNull TextView txtSchedulDateId,
      @NonNull TextView txtTripNumberId) {
    this.rootView = rootView;
    this.dloc = dloc;
    this.fareId = fareId;
    this.icdistance = icdistance;
    this.ictime = ictime;
    this.layouttripdata = layouttripdata;
    this.ploc = ploc;
    this.relaliveTop = relaliveTop;
    this.relativeListItems = relativeListItems;
    this.txtDateAndTime = txtDateAndTime;
    this.txtFare = txtFare;
    this.txtPackageId = txtPackageId;
    this.txtPackageStatus = txtPackageStatus;
    this.txtReservationDropOffId = txtReservationDropOffId;
    this.txtReservationPlacesId = txtReservationPlacesId;
    this.txtSchedulDateId = txtSchedulDateId;
    this.txtTripNumberId = txtTripNumberId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes are not turned into layout
   * params until some container adds the view.
   */
  @NonNull
  public static ItemOngoingPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly to add
   * the row.
   */
  @NonNull
  public static ItemOngoingPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind needs, rather
    // than the parent. parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.item_ongoing_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a RelativeLayout holding every
   * required ID. The search covers descendants of rootView but not rootView itself.
   */
  @NonNull
  public static ItemOngoingPackageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each lookup writes its ID into id before the null check, so after a break id names exactly
    // the missing view. For example, if dloc is found but fare_id is not, the block exits at the
    // second step with id holding R.id.fare_id, and the remaining fourteen lookups are skipped.
    missingId: {
      id = R.id.dloc;
      ImageView dloc = ViewBindings.findChildViewById(rootView, id);
      if (dloc == null) {
        break missingId;
      }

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

      id = R.id.txtPackageId;
      TextView txtPackageId = ViewBindings.findChildViewById(rootView, id);
      if (txtPackageId == null) {
        break missingId;
      }

      id = R.id.txtPackageStatus;
      TextView txtPackageStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPackageStatus == null) {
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

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ItemOngoingPackageBinding((RelativeLayout) rootView, dloc, fareId, icdistance,
          ictime, layouttripdata, ploc, relaliveTop, relativeListItems, txtDateAndTime, txtFare,
          txtPackageId, txtPackageStatus, txtReservationDropOffId, txtReservationPlacesId,
          txtSchedulDateId, txtTripNumberId);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/fare_id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a layout that drops or renames any of these IDs
    // fails on the first bind instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
