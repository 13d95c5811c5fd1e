/*
 * Exposes each view of the confirm-booking layout as a typed final field, so callers reach the
 * views without repeated id lookups. Both inflate overloads end in bind, which also accepts a root
 * that was inflated elsewhere. bind looks up every required child by id in a fixed order and calls
 * the private constructor only once all of them are found. The root must be a LinearLayout, and
 * the same object is also exposed as layoutConfirmBooking. A missing child stops binding with an
 * exception instead of returning a partly filled binding.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

/**
 * Every public field is non-null once an instance exists, because bind reaches the constructor
 * only after every lookup has succeeded.
 */
public final class LayoutConfirmBookingBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot, and it is the same object that is stored in
   * layoutConfirmBooking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelBooking;

  @NonNull
  public final Button btnConfirmBooking;

  /**
   * Bound to the id iv_contact_type, the only id in this layout written with underscores, so
   * renaming the field does not rename the id.
   */
  @NonNull
  public final ImageView ivContactType;

  @NonNull
  public final ImageView ivPaymentType;

  /**
   * Not found by id. It is the root itself cast to LinearLayout, so it always aliases rootView.
   */
  @NonNull
  public final LinearLayout layoutConfirmBooking;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final LinearLayout layoutPaymentType;

  @NonNull
  public final LinearLayout layoutTaxiFor;

  @NonNull
  public final TextView tvContactValue;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvEstimatedDistance;

  @NonNull
  public final TextView tvEstimatedFareToConfirmTrip;

  @NonNull
  public final TextView tvEstimatedTime;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvTaxiFor;

  /**
   * The constructor is private so that instances come only from bind, which guarantees that every
   * argument was found. It stores each reference as given.
   */
  private LayoutConfirmBookingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelBooking, @NonNull Button btnConfirmBooking,
      @NonNull ImageView ivContactType, @NonNull ImageView ivPaymentType,
      @NonNull LinearLayout layoutConfirmBooking, @NonNull LinearLayout layoutCoupon,
      @NonNull LinearLayout layoutPaymentType, @NonNull LinearLayout layoutTaxiFor,
      @NonNull TextView tvContactValue, @NonNull TextView tvCoupon,
      @NonNull TextView tvEstimatedDistance, @NonNull TextView tvEstimatedFareToConfirmTrip,
      @NonNull TextView tvEstimatedTime, @NonNull TextView tvPaymentType,
      @NonNull TextView tvTaxiFor) {
    this.rootView = rootView;
    this.btnCancelBooking = btnCancelBooking;
    this.btnConfirmBooking = btnConfirmBooking;
    this.ivContactType = ivContactType;
    this.ivPaymentType = ivPaymentType;
    this.layoutConfirmBooking = layoutConfirmBooking;
    this.layoutCoupon = layoutCoupon;
    this.layoutPaymentType = layoutPaymentType;
    this.layoutTaxiFor = layoutTaxiFor;
    this.tvContactValue = tvContactValue;
    this.tvCoupon = tvCoupon;
    this.tvEstimatedDistance = tvEstimatedDistance;
    this.tvEstimatedFareToConfirmTrip = tvEstimatedFareToConfirmTrip;
    this.tvEstimatedTime = tvEstimatedTime;
    this.tvPaymentType = tvPaymentType;
    this.tvTaxiFor = tvTaxiFor;
  }

  /**
   * Narrows the View type declared by ViewBinding to LinearLayout and returns the object that bind
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build LayoutParams for
   * the root element.
   */
  @NonNull
  public static LayoutConfirmBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attachToRoot false, only so that it can build matching
   * LayoutParams. The view is then added by hand when attachToParent is true, which needs a
   * non-null parent. Either way, the returned binding's root is the newly inflated view.
   */
  @NonNull
  public static LayoutConfirmBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_confirm_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout that contains every id checked below. The binding only holds
   * references; it does not copy or detach the views.
   */
  @NonNull
  public static LayoutConfirmBookingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id.
    int id;
    // Lookups run in field order, so when several views are missing, only the first one checked is
    // reported.
    missingId: {
      id = R.id.btnCancelBooking;
      Button btnCancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBooking == null) {
        break missingId;
      }

      id = R.id.btnConfirmBooking;
      Button btnConfirmBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmBooking == null) {
        break missingId;
      }

      id = R.id.iv_contact_type;
      ImageView ivContactType = ViewBindings.findChildViewById(rootView, id);
      if (ivContactType == null) {
        break missingId;
      }

      id = R.id.ivPaymentType;
      ImageView ivPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentType == null) {
        break missingId;
      }

      // If the root is some other view type, this cast throws ClassCastException before the
      // remaining lookups run. It uses no id, so it can never break out of the block.
      LinearLayout layoutConfirmBooking = (LinearLayout) rootView;

      id = R.id.layoutCoupon;
      LinearLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layoutPaymentType;
      LinearLayout layoutPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentType == null) {
        break missingId;
      }

      id = R.id.layoutTaxiFor;
      LinearLayout layoutTaxiFor = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxiFor == null) {
        break missingId;
      }

      id = R.id.tvContactValue;
      TextView tvContactValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContactValue == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvEstimatedDistance;
      TextView tvEstimatedDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDistance == null) {
        break missingId;
      }

      id = R.id.tvEstimatedFareToConfirmTrip;
      TextView tvEstimatedFareToConfirmTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedFareToConfirmTrip == null) {
        break missingId;
      }

      id = R.id.tvEstimatedTime;
      TextView tvEstimatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedTime == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvTaxiFor;
      TextView tvTaxiFor = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxiFor == null) {
        break missingId;
      }

      // This line is reached only after all fourteen lookups have succeeded. Casting the root
      // again yields the same object as layoutConfirmBooking.
      return new LayoutConfirmBookingBinding((LinearLayout) rootView, btnCancelBooking,
          btnConfirmBooking, ivContactType, ivPaymentType, layoutConfirmBooking, layoutCoupon,
          layoutPaymentType, layoutTaxiFor, tvContactValue, tvCoupon, tvEstimatedDistance,
          tvEstimatedFareToConfirmTrip, tvEstimatedTime, tvPaymentType, tvTaxiFor);
    }
    // id still holds the last value assigned, which is the id whose lookup failed. getResourceName
    // renders it as package:id/name, so a missing tvCoupon gives a message ending in id/tvCoupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
