/*
 * Binds an item_savedloc row, rooted in a LinearLayout, to two image views, a RelativeLayout and
 * two text views. The inflate overloads inflate the layout and pass its root to bind, which checks
 * the five IDs in a fixed order. The binding is constructed only when every one is present;
 * otherwise bind throws a NullPointerException naming the first absent ID.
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

public final class ItemSavedlocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemSlection;

  @NonNull
  public final ImageView imgvhle;

  /**
   * Uses the same ly_selected ID as ItemOtherLocBinding, but the lookup is scoped to this
   * binding's root, so the two layouts never share a view.
   */
  @NonNull
  public final RelativeLayout lySelected;

  @NonNull
  public final TextView txtLocName;

  @NonNull
  public final TextView txtlocAddrs;

  private ItemSavedlocBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemSlection,
      @NonNull ImageView imgvhle, @NonNull RelativeLayout lySelected,
      @NonNull TextView txtLocName, @NonNull TextView txtlocAddrs) {
    this.rootView = rootView;
    this.imgItemSlection = imgItemSlection;
    this.imgvhle = imgvhle;
    this.lySelected = lySelected;
    this.txtLocName = txtLocName;
    this.txtlocAddrs = txtlocAddrs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedlocBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false; the caller then adds getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedlocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_savedloc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedlocBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // For example, a layout holding imgItemSlection but not imgvhle leaves id at R.id.imgvhle when
    // the block exits, and the last three lookups never run.
    missingId: {
      id = R.id.imgItemSlection;
      ImageView imgItemSlection = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSlection == null) {
        break missingId;
      }

      id = R.id.imgvhle;
      ImageView imgvhle = ViewBindings.findChildViewById(rootView, id);
      if (imgvhle == null) {
        break missingId;
      }

      id = R.id.ly_selected;
      RelativeLayout lySelected = ViewBindings.findChildViewById(rootView, id);
      if (lySelected == null) {
        break missingId;
      }

      id = R.id.txtLocName;
      TextView txtLocName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocName == null) {
        break missingId;
      }

      id = R.id.txtlocAddrs;
      TextView txtlocAddrs = ViewBindings.findChildViewById(rootView, id);
      if (txtlocAddrs == null) {
        break missingId;
      }

      // Only reached after all five checks pass. A root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ItemSavedlocBinding((LinearLayout) rootView, imgItemSlection, imgvhle, lySelected,
          txtLocName, txtlocAddrs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
