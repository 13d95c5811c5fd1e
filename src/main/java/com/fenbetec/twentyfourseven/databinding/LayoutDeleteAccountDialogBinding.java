/*
 * Exposes the views of the delete-account dialog layout as typed final fields. Both inflate
 * overloads pass the new view to bind, which checks seven child ids in field order and builds the
 * binding only when every one is found. The root must be a LinearLayout and is reachable only
 * through getRoot. A missing child ends binding with an exception naming its id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class LayoutDeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel and btnOkay are typed as RelativeLayout, not Button, so each needs a click listener
   * of its own and the layout must keep them as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnOkay;

  /**
   * Bound to the id relative_list_items, and its type is CardView. The view with that id must be a
   * CardView, or the cast in bind fails.
   */
  @NonNull
  public final CardView relativeListItems;

  /**
   * Bound to the id tvAlert_id.
   */
  @NonNull
  public final TextView tvAlertId;

  @NonNull
  public final TextView txtStartTrip;

  @NonNull
  public final TextView txtaccept;

  @NonNull
  public final TextView txttrip;

  /**
   * The constructor is private, so only bind creates instances, and only after every view has been
   * found.
   */
  private LayoutDeleteAccountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnCancel, @NonNull RelativeLayout btnOkay,
      @NonNull CardView relativeListItems, @NonNull TextView tvAlertId,
      @NonNull TextView txtStartTrip, @NonNull TextView txtaccept, @NonNull TextView txttrip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOkay = btnOkay;
    this.relativeListItems = relativeListItems;
    this.tvAlertId = tvAlertId;
    this.txtStartTrip = txtStartTrip;
    this.txtaccept = txtaccept;
    this.txttrip = txttrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container LayoutParams until it is added
   * somewhere.
   */
  @NonNull
  public static LayoutDeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always runs with attachToRoot false and parent used only for LayoutParams.
   * addView attaches the view when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutDeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout containing all seven ids below; otherwise the final cast or a
   * lookup fails.
   */
  @NonNull
  public static LayoutDeleteAccountDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      RelativeLayout btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.relative_list_items;
      CardView relativeListItems = ViewBindings.findChildViewById(rootView, id);
      if (relativeListItems == null) {
        break missingId;
      }

      id = R.id.tvAlert_id;
      TextView tvAlertId = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertId == null) {
        break missingId;
      }

      id = R.id.txtStartTrip;
      TextView txtStartTrip = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTrip == null) {
        break missingId;
      }

      id = R.id.txtaccept;
      TextView txtaccept = ViewBindings.findChildViewById(rootView, id);
      if (txtaccept == null) {
        break missingId;
      }

      id = R.id.txttrip;
      TextView txttrip = ViewBindings.findChildViewById(rootView, id);
      if (txttrip == null) {
        break missingId;
      }

      return new LayoutDeleteAccountDialogBinding((LinearLayout) rootView, btnCancel, btnOkay,
          relativeListItems, tvAlertId, txtStartTrip, txtaccept, txttrip);
    }
    // id holds the id whose lookup failed, so a missing txtaccept produces a message ending in
    // id/txtaccept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
