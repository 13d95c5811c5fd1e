/*
 * Holds typed references to the nine child views of the bottom_sheet_wait_time_over layout, all
 * under a LinearLayout root. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind, and both routes end in bind. bind looks up
 * every child by id and calls the private constructor only after all nine are found, so a binding
 * exists only when every view is present, and its fields never change afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class BottomSheetWaitTimeOverBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View of
   * the ViewBinding interface so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseSheet;

  @NonNull
  public final CardView btnOkayCloseSheetId;

  @NonNull
  public final RelativeLayout layouttripdata;

  @NonNull
  public final LinearLayout lylocimg;

  @NonNull
  public final LinearLayout lypickup;

  @NonNull
  public final ImageView ploc;

  @NonNull
  public final ImageView ploc1;

  @NonNull
  public final TextView txtDropOffLocationID;

  @NonNull
  public final TextView txtPickupLocationID;

  /**
   * Private, so bind is the only way to build an instance, which keeps every public field
   * non-null.
   */
  private BottomSheetWaitTimeOverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseSheet, @NonNull CardView btnOkayCloseSheetId,
      @NonNull RelativeLayout layouttripdata, @NonNull LinearLayout lylocimg,
      @NonNull LinearLayout lypickup, @NonNull ImageView ploc, @NonNull ImageView ploc1,
      @NonNull TextView txtDropOffLocationID, @NonNull TextView txtPickupLocationID) {
    this.rootView = rootView;
    this.btnCloseSheet = btnCloseSheet;
    this.btnOkayCloseSheetId = btnOkayCloseSheetId;
    this.layouttripdata = layouttripdata;
    this.lylocimg = lylocimg;
    this.lypickup = lypickup;
    this.ploc = ploc;
    this.ploc1 = ploc1;
    this.txtDropOffLocationID = txtDropOffLocationID;
    this.txtPickupLocationID = txtPickupLocationID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWaitTimeOverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from the root's layout_ attributes, and
    // the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWaitTimeOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so inflate returns the layout root rather than the parent, and any attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.bottom_sheet_wait_time_over, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWaitTimeOverBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.btnCloseSheet;
      ImageView btnCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSheet == null) {
        break missingId;
      }

      id = R.id.btnOkayCloseSheet_id;
      CardView btnOkayCloseSheetId = ViewBindings.findChildViewById(rootView, id);
      if (btnOkayCloseSheetId == null) {
        break missingId;
      }

      id = R.id.layouttripdata;
      RelativeLayout layouttripdata = ViewBindings.findChildViewById(rootView, id);
      if (layouttripdata == null) {
        break missingId;
      }

      id = R.id.lylocimg;
      LinearLayout lylocimg = ViewBindings.findChildViewById(rootView, id);
      if (lylocimg == null) {
        break missingId;
      }

      id = R.id.lypickup;
      LinearLayout lypickup = ViewBindings.findChildViewById(rootView, id);
      if (lypickup == null) {
        break missingId;
      }

      id = R.id.ploc;
      ImageView ploc = ViewBindings.findChildViewById(rootView, id);
      if (ploc == null) {
        break missingId;
      }

      id = R.id.ploc1;
      ImageView ploc1 = ViewBindings.findChildViewById(rootView, id);
      if (ploc1 == null) {
        break missingId;
      }

      id = R.id.txtDropOffLocationID;
      TextView txtDropOffLocationID = ViewBindings.findChildViewById(rootView, id);
      if (txtDropOffLocationID == null) {
        break missingId;
      }

      id = R.id.txtPickupLocationID;
      TextView txtPickupLocationID = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupLocationID == null) {
        break missingId;
      }

      // The root of the bound view must be a LinearLayout; any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new BottomSheetWaitTimeOverBinding((LinearLayout) rootView, btnCloseSheet,
          btnOkayCloseSheetId, layouttripdata, lylocimg, lypickup, ploc, ploc1,
          txtDropOffLocationID, txtPickupLocationID);
    }
    // id still holds the id of the first lookup that failed, because each step assigns it before
    // searching; if lylocimg were absent, the message would end with a name of the form
    // package:id/lylocimg, and lypickup and the later ids would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
