/*
 * Binds an item_other_loc row, a LinearLayout root, to four typed child views. The inflate
 * overloads inflate the layout and pass its root to bind, which resolves each ID in order and
 * throws on the first one that is absent. Any binding that is returned therefore has all four
 * fields set.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class ItemOtherLocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgoffice;

  /**
   * Held as a RelativeLayout, so the ly_selected element in this layout must be a RelativeLayout;
   * bind assigns the found view to that type.
   */
  @NonNull
  public final RelativeLayout lySelected;

  @NonNull
  public final TextView tvLocName;

  @NonNull
  public final TextView tvLocaddrs;

  private ItemOtherLocBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgoffice,
      @NonNull RelativeLayout lySelected, @NonNull TextView tvLocName,
      @NonNull TextView tvLocaddrs) {
    this.rootView = rootView;
    this.imgoffice = imgoffice;
    this.lySelected = lySelected;
    this.tvLocName = tvLocName;
    this.tvLocaddrs = tvLocaddrs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherLocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below, so that root, not parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.item_other_loc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherLocBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // If ly_selected is absent, id already holds R.id.ly_selected when the break runs. The message
    // then names it, and the two text views are never searched.
    missingId: {
      id = R.id.imgoffice;
      ImageView imgoffice = ViewBindings.findChildViewById(rootView, id);
      if (imgoffice == null) {
        break missingId;
      }

      id = R.id.ly_selected;
      RelativeLayout lySelected = ViewBindings.findChildViewById(rootView, id);
      if (lySelected == null) {
        break missingId;
      }

      id = R.id.tv_locName;
      TextView tvLocName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocName == null) {
        break missingId;
      }

      id = R.id.tv_locaddrs;
      TextView tvLocaddrs = ViewBindings.findChildViewById(rootView, id);
      if (tvLocaddrs == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when bind is given a root of another type.
      return new ItemOtherLocBinding((LinearLayout) rootView, imgoffice, lySelected, tvLocName,
          tvLocaddrs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
