/*
 * Wraps the views of the layout_gps layout in typed, final fields, so callers can reach them
 * without repeated findViewById calls. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by ID and fails fast with a named error when one
 * is absent. Only after that does it call the private constructor, so an instance exists only when
 * every field is non-null.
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

public final class LayoutGpsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. It must be a
   * LinearLayout, or the cast in bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout gpsCancelButton;

  @NonNull
  public final RelativeLayout gpsSettButton;

  @NonNull
  public final CardView relativeListItems;

  @NonNull
  public final TextView tvalert;

  @NonNull
  public final TextView txttrip;

  /**
   * Private, so every instance passes bind's checks first; the constructor stores the views
   * without checking them again.
   */
  private LayoutGpsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout gpsCancelButton, @NonNull RelativeLayout gpsSettButton,
      @NonNull CardView relativeListItems, @NonNull TextView tvalert, @NonNull TextView txttrip) {
    this.rootView = rootView;
    this.gpsCancelButton = gpsCancelButton;
    this.gpsSettButton = gpsSettButton;
    this.relativeListItems = relativeListItems;
    this.tvalert = tvalert;
    this.txttrip = txttrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns this layout's own root rather than
    // the parent. The parent still supplies layout parameters. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGpsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so only that view is
    // reported even if later ones are also missing.
    missingId: {
      id = R.id.gps_cancel_button;
      RelativeLayout gpsCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (gpsCancelButton == null) {
        break missingId;
      }

      id = R.id.gps_sett_button;
      RelativeLayout gpsSettButton = ViewBindings.findChildViewById(rootView, id);
      if (gpsSettButton == null) {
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

      id = R.id.txttrip;
      TextView txttrip = ViewBindings.findChildViewById(rootView, id);
      if (txttrip == null) {
        break missingId;
      }

      return new LayoutGpsBinding((LinearLayout) rootView, gpsCancelButton, gpsSettButton,
          relativeListItems, tvalert, txttrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
