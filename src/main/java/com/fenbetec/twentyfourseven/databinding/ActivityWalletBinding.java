/*
 * Turns the wallet layout into one object that holds ten of its views under a RelativeLayout root.
 * inflate builds the layout and passes its root to bind; a root inflated elsewhere can also go
 * straight to bind. bind finds each view in a fixed order and builds the object only when all ten
 * are present. Otherwise it throws an exception naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

/**
 * Every field is non-null, because the only constructor is reached after every lookup in bind has
 * succeeded.
 */
public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView btnAddMoney;

  @NonNull
  public final ImageView btnBack;

  /**
   * Differs from btnAddMoney only in letter case. It maps to a separate id and has a different
   * view type (RelativeLayout, not CardView), so neither can stand in for the other.
   */
  @NonNull
  public final RelativeLayout btnaddmoney;

  @NonNull
  public final CardView btntry;

  @NonNull
  public final CardView cardBalance;

  @NonNull
  public final RecyclerView rvBalance;

  /**
   * The trip history layout also uses top_bar and txtNoHistory. There is no clash, because each
   * lookup searches only under the root passed to bind.
   */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView txtNoHistory;

  @NonNull
  public final TextView txtviewdetails;

  private ActivityWalletBinding(@NonNull RelativeLayout rootView, @NonNull CardView btnAddMoney,
      @NonNull ImageView btnBack, @NonNull RelativeLayout btnaddmoney, @NonNull CardView btntry,
      @NonNull CardView cardBalance, @NonNull RecyclerView rvBalance,
      @NonNull RelativeLayout topBar, @NonNull TextView tvBalance, @NonNull TextView txtNoHistory,
      @NonNull TextView txtviewdetails) {
    this.rootView = rootView;
    this.btnAddMoney = btnAddMoney;
    this.btnBack = btnBack;
    this.btnaddmoney = btnaddmoney;
    this.btntry = btntry;
    this.cardBalance = cardBalance;
    this.rvBalance = rvBalance;
    this.topBar = topBar;
    this.tvBalance = tvBalance;
    this.txtNoHistory = txtNoHistory;
    this.txtviewdetails = txtviewdetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params that fit it. Attaching is deferred, so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id set to the id that failed. Only running past all ten
    // checks reaches the constructor, so if several views are missing, btnAddMoney is checked and
    // reported first.
    missingId: {
      id = R.id.btnAddMoney;
      CardView btnAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoney == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnaddmoney;
      RelativeLayout btnaddmoney = ViewBindings.findChildViewById(rootView, id);
      if (btnaddmoney == null) {
        break missingId;
      }

      id = R.id.btntry;
      CardView btntry = ViewBindings.findChildViewById(rootView, id);
      if (btntry == null) {
        break missingId;
      }

      id = R.id.cardBalance;
      CardView cardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.rvBalance;
      RecyclerView rvBalance = ViewBindings.findChildViewById(rootView, id);
      if (rvBalance == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.txtNoHistory;
      TextView txtNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHistory == null) {
        break missingId;
      }

      id = R.id.txtviewdetails;
      TextView txtviewdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtviewdetails == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a RelativeLayout, even when
      // every child was found.
      return new ActivityWalletBinding((RelativeLayout) rootView, btnAddMoney, btnBack, btnaddmoney,
          btntry, cardBalance, rvBalance, topBar, tvBalance, txtNoHistory, txtviewdetails);
    }
    // Turns the failing numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore never receive a partly filled binding or a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
