/*
 * Binds the views of layout_payment_via to typed, final fields; its root is a RelativeLayout
 * rather than the LinearLayout used by the neighbouring layouts. inflate builds the tree from that
 * resource and passes the root to bind. bind resolves seventeen child IDs one after another, stops
 * at the first that yields null and reports it by resource name, so the private constructor only
 * ever receives non-null views. The fields are public and final, so callers can read and configure
 * the views but can't replace them.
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

public final class LayoutPaymentViaBinding implements ViewBinding {
  /**
   * This root is a RelativeLayout, and both the cast in bind and getRoot's return type depend on
   * that.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnDone is a CardView in this layout, whereas the bindings for layout_hours and
   * layout_othe_save_loc declare a field of the same name as RelativeLayout.
   */
  @NonNull
  public final CardView btnDone;

  @NonNull
  public final CardView crdCard;

  @NonNull
  public final CardView crdCash;

  @NonNull
  public final CardView crdWallet;

  @NonNull
  public final ImageView imgcash;

  @NonNull
  public final ImageView imgcreditcard;

  @NonNull
  public final ImageView imgcross;

  @NonNull
  public final ImageView imgwalletcash;

  @NonNull
  public final LinearLayout lytotal;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvPreviousfare;

  @NonNull
  public final TextView tvTripfare;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletCash;

  @NonNull
  public final TextView txtpaywith;

  /**
   * Takes eighteen views in field order. bind passes them by position, so adding or reordering a
   * view means changing the fields, these parameters and the call in bind together.
   */
  private LayoutPaymentViaBinding(@NonNull RelativeLayout rootView, @NonNull CardView btnDone,
      @NonNull CardView crdCard, @NonNull CardView crdCash, @NonNull CardView crdWallet,
      @NonNull ImageView imgcash, @NonNull ImageView imgcreditcard, @NonNull ImageView imgcross,
      @NonNull ImageView imgwalletcash, @NonNull LinearLayout lytotal,
      @NonNull RelativeLayout topbar, @NonNull TextView tvCard, @NonNull TextView tvCash,
      @NonNull TextView tvPreviousfare, @NonNull TextView tvTripfare, @NonNull TextView tvWallet,
      @NonNull TextView tvWalletCash, @NonNull TextView txtpaywith) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.crdCard = crdCard;
    this.crdCash = crdCash;
    this.crdWallet = crdWallet;
    this.imgcash = imgcash;
    this.imgcreditcard = imgcreditcard;
    this.imgcross = imgcross;
    this.imgwalletcash = imgwalletcash;
    this.lytotal = lytotal;
    this.topbar = topbar;
    this.tvCard = tvCard;
    this.tvCash = tvCash;
    this.tvPreviousfare = tvPreviousfare;
    this.tvTripfare = tvTripfare;
    this.tvWallet = tvWallet;
    this.tvWalletCash = tvWalletCash;
    this.txtpaywith = txtpaywith;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentViaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call, so the returned View is this layout's RelativeLayout
    // root, which bind needs. The optional addView then attaches it and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_payment_via, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentViaBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Worked case: if crd_wallet is absent, the three earlier CardViews are found and id is set to
    // R.id.crd_wallet. The break then skips every later lookup, and the message names crd_wallet
    // even if ImageViews further down are also missing.
    missingId: {
      id = R.id.btnDone;
      CardView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      id = R.id.imgcash;
      // A view found under this ID but of a class other than ImageView throws ClassCastException
      // at this assignment, instead of taking the break.
      ImageView imgcash = ViewBindings.findChildViewById(rootView, id);
      if (imgcash == null) {
        break missingId;
      }

      id = R.id.imgcreditcard;
      ImageView imgcreditcard = ViewBindings.findChildViewById(rootView, id);
      if (imgcreditcard == null) {
        break missingId;
      }

      id = R.id.imgcross;
      ImageView imgcross = ViewBindings.findChildViewById(rootView, id);
      if (imgcross == null) {
        break missingId;
      }

      id = R.id.imgwalletcash;
      ImageView imgwalletcash = ViewBindings.findChildViewById(rootView, id);
      if (imgwalletcash == null) {
        break missingId;
      }

      id = R.id.lytotal;
      LinearLayout lytotal = ViewBindings.findChildViewById(rootView, id);
      if (lytotal == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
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

      id = R.id.tv_Previousfare;
      TextView tvPreviousfare = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousfare == null) {
        break missingId;
      }

      id = R.id.tv_tripfare;
      TextView tvTripfare = ViewBindings.findChildViewById(rootView, id);
      if (tvTripfare == null) {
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

      id = R.id.txtpaywith;
      TextView txtpaywith = ViewBindings.findChildViewById(rootView, id);
      if (txtpaywith == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seventeen lookups pass. A root of another type
      // throws ClassCastException rather than the missing-view error.
      return new LayoutPaymentViaBinding((RelativeLayout) rootView, btnDone, crdCard, crdCash,
          crdWallet, imgcash, imgcreditcard, imgcross, imgwalletcash, lytotal, topbar, tvCard,
          tvCash, tvPreviousfare, tvTripfare, tvWallet, tvWalletCash, txtpaywith);
    }
    // getResourceName returns the full package:type/name form, so for the worked case above the
    // message ends in id/crd_wallet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
