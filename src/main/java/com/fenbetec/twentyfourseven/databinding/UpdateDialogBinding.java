/*
 * Inflates the update_dialog layout and binds its five required views into final fields: a
 * RelativeLayout, a CardView and three TextViews. It follows the same inflate-then-bind path as
 * the bindings above. Bind searches each id in order and constructs the object only when all are
 * present; otherwise it throws a NullPointerException that names the first missing id.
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

/**
 * The private constructor leaves bind as the only source of instances, so the five fields are
 * never null on a returned object.
 */
public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnUpdateId;

  @NonNull
  public final CardView relativeListItems;

  @NonNull
  public final TextView tvAlertId;

  @NonNull
  public final TextView txtaccept;

  @NonNull
  public final TextView txttrip;

  private UpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnUpdateId, @NonNull CardView relativeListItems,
      @NonNull TextView tvAlertId, @NonNull TextView txtaccept, @NonNull TextView txttrip) {
    this.rootView = rootView;
    this.btnUpdateId = btnUpdateId;
    this.relativeListItems = relativeListItems;
    this.tvAlertId = tvAlertId;
    this.txtaccept = txtaccept;
    this.txttrip = txttrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the LinearLayout root that bind casts; a
    // parent here only shapes layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Example: if both btnUpdate_id and txttrip are missing, btnUpdate_id fails first, the
      // message names it, and txttrip is never looked up.
      id = R.id.btnUpdate_id;
      RelativeLayout btnUpdateId = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateId == null) {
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

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // top view is not a LinearLayout.
      return new UpdateDialogBinding((LinearLayout) rootView, btnUpdateId, relativeListItems,
          tvAlertId, txtaccept, txttrip);
    }
    // Resolves the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
