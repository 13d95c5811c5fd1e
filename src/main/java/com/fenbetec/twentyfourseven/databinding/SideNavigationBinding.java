/*
 * Wraps the fifteen views of the side_navigation layout, each a typed non-null field, behind a
 * root RelativeLayout. inflate builds the tree from the layout resource and passes it to bind,
 * which can also be called directly on a tree already inflated elsewhere. bind checks the views
 * one by one and either returns an object with every field set or throws naming the first view it
 * could not find. Beyond these references the object has no state.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SideNavigationBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the root it is given to RelativeLayout to fill
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appversionId;

  @NonNull
  public final LinearLayout btnDashboardID;

  @NonNull
  public final LinearLayout btnDeleteAccount;

  @NonNull
  public final LinearLayout btnEarningsID;

  @NonNull
  public final LinearLayout btnHistoryId;

  @NonNull
  public final LinearLayout btnInviteId;

  @NonNull
  public final LinearLayout btnNotificationsId;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final LinearLayout btnlogout;

  @NonNull
  public final TextView dName;

  @NonNull
  public final LinearLayout lyEarning;

  /**
   * Found by id inside the tree like the other fields, so although it shares the root's type it is
   * a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final CircleImageView profileImaged;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final TextView tvBalanceAmount;

  /**
   * Only bind calls this, and only with arguments it has already checked for null, which is what
   * lets every field be marked non-null.
   */
  private SideNavigationBinding(@NonNull RelativeLayout rootView, @NonNull TextView appversionId,
      @NonNull LinearLayout btnDashboardID, @NonNull LinearLayout btnDeleteAccount,
      @NonNull LinearLayout btnEarningsID, @NonNull LinearLayout btnHistoryId,
      @NonNull LinearLayout btnInviteId, @NonNull LinearLayout btnNotificationsId,
      @NonNull LinearLayout btnSettings, @NonNull LinearLayout btnlogout, @NonNull TextView dName,
      @NonNull LinearLayout lyEarning, @NonNull RelativeLayout lytop,
      @NonNull CircleImageView profileImaged, @NonNull LinearLayout profileLayout,
      @NonNull TextView tvBalanceAmount) {
    this.rootView = rootView;
    this.appversionId = appversionId;
    this.btnDashboardID = btnDashboardID;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnEarningsID = btnEarningsID;
    this.btnHistoryId = btnHistoryId;
    this.btnInviteId = btnInviteId;
    this.btnNotificationsId = btnNotificationsId;
    this.btnSettings = btnSettings;
    this.btnlogout = btnlogout;
    this.dName = dName;
    this.lyEarning = lyEarning;
    this.lytop = lytop;
    this.profileImaged = profileImaged;
    this.profileLayout = profileLayout;
    this.tvBalanceAmount = tvBalanceAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is not added to
   * any parent.
   */
  @NonNull
  public static SideNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static SideNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent without
    // adding it, so the value returned here is always the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.side_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order; the first one that returns null breaks out of this block,
    // leaving id set to that view's id for the message below. Resource id names differ from field
    // names, as R.id.btnDashboard_ID fills btnDashboardID and R.id.tv_balance_amount fills
    // tvBalanceAmount, so search the layout by the R.id name when a view is reported missing.
    missingId: {
      id = R.id.appversion_id;
      TextView appversionId = ViewBindings.findChildViewById(rootView, id);
      if (appversionId == null) {
        break missingId;
      }

      id = R.id.btnDashboard_ID;
      LinearLayout btnDashboardID = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboardID == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      LinearLayout btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnEarnings_ID;
      LinearLayout btnEarningsID = ViewBindings.findChildViewById(rootView, id);
      if (btnEarningsID == null) {
        break missingId;
      }

      id = R.id.btnHistory_Id;
      LinearLayout btnHistoryId = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryId == null) {
        break missingId;
      }

      id = R.id.btnInvite_Id;
      LinearLayout btnInviteId = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteId == null) {
        break missingId;
      }

      id = R.id.btnNotifications_Id;
      LinearLayout btnNotificationsId = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationsId == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnlogout;
      LinearLayout btnlogout = ViewBindings.findChildViewById(rootView, id);
      if (btnlogout == null) {
        break missingId;
      }

      id = R.id.dName;
      TextView dName = ViewBindings.findChildViewById(rootView, id);
      if (dName == null) {
        break missingId;
      }

      id = R.id.lyEarning;
      LinearLayout lyEarning = ViewBindings.findChildViewById(rootView, id);
      if (lyEarning == null) {
        break missingId;
      }

      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      id = R.id.profileImaged;
      CircleImageView profileImaged = ViewBindings.findChildViewById(rootView, id);
      if (profileImaged == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance_amount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, after all fifteen
      // lookups have passed.
      return new SideNavigationBinding((RelativeLayout) rootView, appversionId, btnDashboardID,
          btnDeleteAccount, btnEarningsID, btnHistoryId, btnInviteId, btnNotificationsId,
          btnSettings, btnlogout, dName, lyEarning, lytop, profileImaged, profileLayout,
          tvBalanceAmount);
    }
    // getResourceName converts the numeric id left by the failed lookup into its resource name, so
    // the exception says which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
