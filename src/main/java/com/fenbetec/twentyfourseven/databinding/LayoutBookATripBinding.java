/*
 * Gives typed access to the views of the layout_book_a_trip layout: two buttons, a nested
 * LinearLayout and a RecyclerView under a LinearLayout root, which is also exposed as
 * layoutRideNow. Both inflate overloads hand the tree to bind, which looks up four children by id
 * and creates an instance only when all of them are found.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class LayoutBookATripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRideLater;

  @NonNull
  public final Button btnRideNow;

  /**
   * This is the same object as the root: bind assigns rootView to it without a lookup, so
   * layoutRideNow == getRoot() on every instance.
   */
  @NonNull
  public final LinearLayout layoutRideNow;

  @NonNull
  public final LinearLayout layoutRideNowAndLater;

  @NonNull
  public final RecyclerView pagerContainer;

  private LayoutBookATripBinding(@NonNull LinearLayout rootView, @NonNull Button btnRideLater,
      @NonNull Button btnRideNow, @NonNull LinearLayout layoutRideNow,
      @NonNull LinearLayout layoutRideNowAndLater, @NonNull RecyclerView pagerContainer) {
    this.rootView = rootView;
    this.btnRideLater = btnRideLater;
    this.btnRideNow = btnRideNow;
    this.layoutRideNow = layoutRideNow;
    this.layoutRideNowAndLater = layoutRideNowAndLater;
    this.pagerContainer = pagerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookATripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookATripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches by hand, so the returned view is the root rather than
    // the parent. If attachToParent is true and the parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.layout_book_a_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookATripBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRideLater;
      Button btnRideLater = ViewBindings.findChildViewById(rootView, id);
      if (btnRideLater == null) {
        break missingId;
      }

      id = R.id.btnRideNow;
      Button btnRideNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRideNow == null) {
        break missingId;
      }

      // No lookup or null check is made for this view; the root itself fills the field. A root
      // that is not a LinearLayout therefore throws ClassCastException here, before the remaining
      // ids are checked.
      LinearLayout layoutRideNow = (LinearLayout) rootView;

      id = R.id.layoutRideNowAndLater;
      LinearLayout layoutRideNowAndLater = ViewBindings.findChildViewById(rootView, id);
      if (layoutRideNowAndLater == null) {
        break missingId;
      }

      id = R.id.pager_container;
      RecyclerView pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      return new LayoutBookATripBinding((LinearLayout) rootView, btnRideLater, btnRideNow,
          layoutRideNow, layoutRideNowAndLater, pagerContainer);
    }
    // Only the first missing id is named. For example, with btnRideNow absent, id holds
    // R.id.btnRideNow and the message ends in id/btnRideNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
