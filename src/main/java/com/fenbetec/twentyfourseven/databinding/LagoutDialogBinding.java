/*
 * Gives typed access to the views of the lagout_dialog layout: two relative layouts (btnCancel and
 * btnOkay), a CardView and four text views under a LinearLayout root. Inflating goes through the
 * three-argument inflate, which builds the tree and hands it to bind. bind resolves all seven
 * children by id and returns an instance only when none is missing; otherwise it throws.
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

public final class LagoutDialogBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnOkay;

  @NonNull
  public final CardView relativeListItems;

  @NonNull
  public final TextView tvAlertId;

  @NonNull
  public final TextView txtStartTrip;

  @NonNull
  public final TextView txtaccept;

  @NonNull
  public final TextView txttrip;

  private LagoutDialogBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnCancel,
      @NonNull RelativeLayout btnOkay, @NonNull CardView relativeListItems,
      @NonNull TextView tvAlertId, @NonNull TextView txtStartTrip, @NonNull TextView txtaccept,
      @NonNull TextView txttrip) {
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

  @NonNull
  public static LagoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LagoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here because LayoutInflater would otherwise return the parent, not
    // the root, and bind needs the root. The parent is still passed so it can supply the root's
    // layout params. Attaching is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.lagout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LagoutDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Seven lookups run in declaration order, and a null result breaks out leaving id at that
    // view. For example, with txtaccept missing, the message names txtaccept even if txttrip is
    // also absent.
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

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new LagoutDialogBinding((LinearLayout) rootView, btnCancel, btnOkay, relativeListItems,
          tvAlertId, txtStartTrip, txtaccept, txttrip);
    }
    // Reached only through a break; the message joins a fixed prefix with the package-qualified
    // resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
