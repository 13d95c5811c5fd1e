/*
 * Gives typed access to the views of the lagout_dialog_payment layout, under a LinearLayout root.
 * bind expects it to hold the same seven ids that LagoutDialogBinding looks up: btnCancel,
 * btnOkay, relative_list_items, tvAlert_id, txtStartTrip, txtaccept and txttrip. Both inflate
 * overloads end in bind, which builds an instance only when every id resolves and otherwise
 * throws, naming the first absent one.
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

public final class LagoutDialogPaymentBinding implements ViewBinding {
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

  private LagoutDialogPaymentBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static LagoutDialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a tree with no parent attached; callers that need it inside a container must add
    // getRoot themselves or use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LagoutDialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the root instead of the parent, which bind
    // needs, while the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.lagout_dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LagoutDialogPaymentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Order matters only for reporting: the first null in this sequence breaks out with id at that
    // view, and views already found are dropped.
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

      // An instance exists only past every check, so each public field is non-null. The root cast
      // throws ClassCastException for a root that is not a LinearLayout.
      return new LagoutDialogPaymentBinding((LinearLayout) rootView, btnCancel, btnOkay,
          relativeListItems, tvAlertId, txtStartTrip, txtaccept, txttrip);
    }
    // For a missing txtaccept, for example, id still holds R.id.txtaccept here and the message
    // ends in id/txtaccept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
