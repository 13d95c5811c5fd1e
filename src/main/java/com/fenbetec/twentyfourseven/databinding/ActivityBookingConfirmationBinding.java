/*
 * Holds typed references to nineteen required child views of the activity_booking_confirmation
 * layout, among them four CardViews, one EditText and several TextViews, plus its RelativeLayout
 * root. inflate builds the view tree and hands its root to bind, and bind can also be called on a
 * tree that is already inflated. bind checks each ID in a fixed order and throws a
 * NullPointerException naming the first one that is missing, so every field of a returned binding
 * is non-null.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityBookingConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView btnConfirmBooking;

  @NonNull
  public final CardView crdCard;

  @NonNull
  public final CardView crdCash;

  @NonNull
  public final CardView crdWallet;

  @NonNull
  public final EditText edCcode;

  @NonNull
  public final ImageView imgcash;

  @NonNull
  public final ImageView imgcreditcard;

  @NonNull
  public final ImageView imgwalletcash;

  @NonNull
  public final LinearLayout lytotalfare;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvProcessingFee;

  @NonNull
  public final TextView tvTripfare;

  @NonNull
  public final TextView tvTripfarediscount;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletCash;

  /**
   * Private, so the only way to get an instance is through bind after all nineteen lookups have
   * succeeded.
   */
  private ActivityBookingConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnApply, @NonNull ImageView btnBack, @NonNull CardView btnConfirmBooking,
      @NonNull CardView crdCard, @NonNull CardView crdCash, @NonNull CardView crdWallet,
      @NonNull EditText edCcode, @NonNull ImageView imgcash, @NonNull ImageView imgcreditcard,
      @NonNull ImageView imgwalletcash, @NonNull LinearLayout lytotalfare,
      @NonNull RelativeLayout topBar, @NonNull TextView tvCard, @NonNull TextView tvCash,
      @NonNull TextView tvProcessingFee, @NonNull TextView tvTripfare,
      @NonNull TextView tvTripfarediscount, @NonNull TextView tvWallet,
      @NonNull TextView tvWalletCash) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.btnConfirmBooking = btnConfirmBooking;
    this.crdCard = crdCard;
    this.crdCash = crdCash;
    this.crdWallet = crdWallet;
    this.edCcode = edCcode;
    this.imgcash = imgcash;
    this.imgcreditcard = imgcreditcard;
    this.imgwalletcash = imgwalletcash;
    this.lytotalfare = lytotalfare;
    this.topBar = topBar;
    this.tvCard = tvCard;
    this.tvCash = tvCash;
    this.tvProcessingFee = tvProcessingFee;
    this.tvTripfare = tvTripfare;
    this.tvTripfarediscount = tvTripfarediscount;
    this.tvWallet = tvWallet;
    this.tvWalletCash = tvWalletCash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root itself; a non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_booking_confirmation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingConfirmationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is updated before each lookup, so after a break it still holds the ID that failed; with
    // the checks in a fixed order, only the first missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.btnApply;
      // findChildViewById searches every descendant of the root, so a view can sit at any depth; a
      // view found under the ID with another type fails with ClassCastException rather than the
      // error below.
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirmBooking;
      CardView btnConfirmBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmBooking == null) {
        break missingId;
      }

      id = R.id.crd_card;
      CardView crdCard = ViewBindings.findChildViewById(rootView, id);
      if (crdCard == null) {
        break missingId;
      }

      id = R.id.crd_cash;
      CardView crdCash = ViewBindings.findChildViewById(rootView, id);
      if (crdCash == null) {
        break missingId;
      }

      id = R.id.crd_wallet;
      CardView crdWallet = ViewBindings.findChildViewById(rootView, id);
      if (crdWallet == null) {
        break missingId;
      }

      id = R.id.ed_ccode;
      EditText edCcode = ViewBindings.findChildViewById(rootView, id);
      if (edCcode == null) {
        break missingId;
      }

      id = R.id.imgcash;
      ImageView imgcash = ViewBindings.findChildViewById(rootView, id);
      if (imgcash == null) {
        break missingId;
      }

      id = R.id.imgcreditcard;
      ImageView imgcreditcard = ViewBindings.findChildViewById(rootView, id);
      if (imgcreditcard == null) {
        break missingId;
      }

      id = R.id.imgwalletcash;
      ImageView imgwalletcash = ViewBindings.findChildViewById(rootView, id);
      if (imgwalletcash == null) {
        break missingId;
      }

      id = R.id.lytotalfare;
      LinearLayout lytotalfare = ViewBindings.findChildViewById(rootView, id);
      if (lytotalfare == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The search is limited to descendants of this root, so an ID name shared with another
      // layout resolves to the view in this layout.
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_processing_fee;
      TextView tvProcessingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingFee == null) {
        break missingId;
      }

      id = R.id.tv_tripfare;
      TextView tvTripfare = ViewBindings.findChildViewById(rootView, id);
      if (tvTripfare == null) {
        break missingId;
      }

      id = R.id.tv_tripfarediscount;
      TextView tvTripfarediscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTripfarediscount == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_cash;
      TextView tvWalletCash = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletCash == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the cast requires the layout
      // root to be a RelativeLayout.
      return new ActivityBookingConfirmationBinding((RelativeLayout) rootView, btnApply, btnBack,
          btnConfirmBooking, crdCard, crdCash, crdWallet, edCcode, imgcash, imgcreditcard,
          imgwalletcash, lytotalfare, topBar, tvCard, tvCash, tvProcessingFee, tvTripfare,
          tvTripfarediscount, tvWallet, tvWalletCash);
    }
    // getResourceName returns the full name in package:type/entry form, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
