/*
 * Gives typed access to the views of the job_cancel_alert layout: a relative layout, a CardView
 * and three text views under a LinearLayout root. Either inflate overload builds the tree and
 * passes it to bind, which finds all five children by id in declaration order. An instance is
 * created only when every one is found, so each public field is non-null.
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

public final class JobCancelAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnokayId;

  @NonNull
  public final CardView relativeListItems;

  @NonNull
  public final TextView tvalert;

  @NonNull
  public final TextView txtStartTrip;

  @NonNull
  public final TextView txttrip;

  private JobCancelAlertBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnokayId,
      @NonNull CardView relativeListItems, @NonNull TextView tvalert,
      @NonNull TextView txtStartTrip, @NonNull TextView txttrip) {
    this.rootView = rootView;
    this.btnokayId = btnokayId;
    this.relativeListItems = relativeListItems;
    this.tvalert = tvalert;
    this.txtStartTrip = txtStartTrip;
    this.txttrip = txttrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobCancelAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: the parent is null and attachToParent is false, so the
    // addView branch, which needs a parent, never runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobCancelAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_cancel_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCancelAlertBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run btnokay_id, relative_list_items, tvalert, txtStartTrip, txttrip. The first null
    // breaks out with id naming that view, so if tvalert and txttrip are both absent, only tvalert
    // is reported.
    missingId: {
      id = R.id.btnokay_id;
      RelativeLayout btnokayId = ViewBindings.findChildViewById(rootView, id);
      if (btnokayId == null) {
        break missingId;
      }

      id = R.id.relative_list_items;
      CardView relativeListItems = ViewBindings.findChildViewById(rootView, id);
      if (relativeListItems == null) {
        break missingId;
      }

      id = R.id.tvalert;
      TextView tvalert = ViewBindings.findChildViewById(rootView, id);
      if (tvalert == null) {
        break missingId;
      }

      id = R.id.txtStartTrip;
      TextView txtStartTrip = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTrip == null) {
        break missingId;
      }

      id = R.id.txttrip;
      TextView txttrip = ViewBindings.findChildViewById(rootView, id);
      if (txttrip == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a LinearLayout, which matches the type of
      // the rootView field.
      return new JobCancelAlertBinding((LinearLayout) rootView, btnokayId, relativeListItems,
          tvalert, txtStartTrip, txttrip);
    }
    // getResourceName gives the package-qualified name, such as one ending in id/tvalert, for the
    // NullPointerException message. Views found before the break are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
