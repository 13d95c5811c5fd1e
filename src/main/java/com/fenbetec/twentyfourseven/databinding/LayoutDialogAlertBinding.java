/*
 * Exposes the views of the single-button alert dialog layout as typed final fields. Both inflate
 * overloads end in bind, which checks five child ids in order and builds the binding only when
 * every one is present. The root must be a LinearLayout and is reached through getRoot. A missing
 * child ends binding with an exception naming its id.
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

public final class LayoutDialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the id btnokay_id and typed as RelativeLayout, so clicks are handled on that
   * container rather than on a Button.
   */
  @NonNull
  public final RelativeLayout btnokayId;

  /**
   * relative_list_items, txtStartTrip and txttrip are also used by the delete-account dialog
   * layout. Android ids are shared by name across layouts, but bind searches only its own root, so
   * the two layouts never pick up each other's views.
   */
  @NonNull
  public final CardView relativeListItems;

  @NonNull
  public final TextView tvalert;

  @NonNull
  public final TextView txtStartTrip;

  @NonNull
  public final TextView txttrip;

  /**
   * The constructor is private, so only bind creates instances, and only after all lookups have
   * succeeded.
   */
  private LayoutDialogAlertBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnokayId, @NonNull CardView relativeListItems,
      @NonNull TextView tvalert, @NonNull TextView txtStartTrip, @NonNull TextView txttrip) {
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

  /**
   * Inflates with no parent, so no container LayoutParams are built for the root.
   */
  @NonNull
  public static LayoutDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams to the inflater. Attaching happens through addView when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout holding all five ids. The first id that cannot be found is the
   * one reported.
   */
  @NonNull
  public static LayoutDialogAlertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id.
    int id;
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

      return new LayoutDialogAlertBinding((LinearLayout) rootView, btnokayId, relativeListItems,
          tvalert, txtStartTrip, txttrip);
    }
    // The failed id is rendered as package:id/name, so a missing tvalert gives a message ending in
    // id/tvalert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
