/*
 * Holds typed references to the views of layout_othe_save_loc, including a RecyclerView, under a
 * LinearLayout root. inflate builds the tree and defers to bind. bind checks each child by ID in a
 * fixed order and throws on the first absent one, so every field of a constructed instance is
 * non-null.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class LayoutOtheSaveLocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnAddOtherLoc;

  @NonNull
  public final RelativeLayout btnDone;

  @NonNull
  public final CardView relativeListItems;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rvOtheLoc;

  private LayoutOtheSaveLocBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAddOtherLoc, @NonNull RelativeLayout btnDone,
      @NonNull CardView relativeListItems, @NonNull RecyclerView rvOtheLoc) {
    this.rootView = rootView;
    this.btnAddOtherLoc = btnAddOtherLoc;
    this.btnDone = btnDone;
    this.relativeListItems = relativeListItems;
    this.rvOtheLoc = rvOtheLoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtheSaveLocBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtheSaveLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_othe_save_loc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtheSaveLocBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The checks run in this order: btnAddOtherLoc, btnDone, relative_list_items, rv_othe_loc. If
    // both btnDone and rv_othe_loc were missing, id would be R.id.btnDone at the break, and only
    // that ID would be named.
    missingId: {
      id = R.id.btnAddOtherLoc;
      RelativeLayout btnAddOtherLoc = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOtherLoc == null) {
        break missingId;
      }

      id = R.id.btnDone;
      RelativeLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.relative_list_items;
      CardView relativeListItems = ViewBindings.findChildViewById(rootView, id);
      if (relativeListItems == null) {
        break missingId;
      }

      id = R.id.rv_othe_loc;
      RecyclerView rvOtheLoc = ViewBindings.findChildViewById(rootView, id);
      if (rvOtheLoc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new LayoutOtheSaveLocBinding((LinearLayout) rootView, btnAddOtherLoc, btnDone,
          relativeListItems, rvOtheLoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
