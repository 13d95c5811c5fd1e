/*
 * Wraps the inflated bottom_sheet_hourly_booking layout, whose root must be a LinearLayout, and
 * holds typed references to 22 child views so callers can reach them without their own lookups.
 * Either inflate overload loads the layout and hands its root to bind. bind looks up each view by
 * id in a fixed order. It then either builds the binding through the private constructor or throws
 * on the first id it cannot find. Once built, every field is final and non-null, and getRoot
 * returns the same root view that was bound.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class BottomSheetHourlyBookingBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and handed out only by getRoot; each public field
   * below is a view that bind found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView addNewHours;

  @NonNull
  public final LinearLayout bottomsheetId;

  @NonNull
  public final CardView btnBookRide;

  @NonNull
  public final ImageView clearTextDropp;

  @NonNull
  public final ImageView clearTextpickup;

  @NonNull
  public final LinearLayout layoutDropOffcross;

  @NonNull
  public final LinearLayout layoutPickUpcross;

  @NonNull
  public final RelativeLayout layouttripdata;

  @NonNull
  public final LinearLayout lylocimg;

  @NonNull
  public final LinearLayout lypickup;

  @NonNull
  public final ImageView openMapdrop;

  @NonNull
  public final ImageView openmap;

  @NonNull
  public final ImageView ploc;

  @NonNull
  public final ImageView ploc1;

  @NonNull
  public final ProgressBar progressID;

  /**
   * The binding only finds this list and sets no adapter on it, so items appear only once the
   * caller supplies one.
   */
  @NonNull
  public final RecyclerView rvHours;

  /**
   * Uses the same id, R.id.rv_vehicals, as the vehicle sheet's binding; the lookups stay separate
   * because each bind searches only under its own root.
   */
  @NonNull
  public final RecyclerView rvVehicals;

  @NonNull
  public final RelativeLayout rvselect;

  @NonNull
  public final RelativeLayout showPopups;

  @NonNull
  public final TextView txtDriverType;

  @NonNull
  public final TextView txtDropoff;

  @NonNull
  public final TextView txtReservationPlaces;

  /**
   * Private, so a binding can only come out of bind, which has already checked every argument for
   * null; the constructor itself just stores the references.
   */
  private BottomSheetHourlyBookingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView addNewHours, @NonNull LinearLayout bottomsheetId,
      @NonNull CardView btnBookRide, @NonNull ImageView clearTextDropp,
      @NonNull ImageView clearTextpickup, @NonNull LinearLayout layoutDropOffcross,
      @NonNull LinearLayout layoutPickUpcross, @NonNull RelativeLayout layouttripdata,
      @NonNull LinearLayout lylocimg, @NonNull LinearLayout lypickup,
      @NonNull ImageView openMapdrop, @NonNull ImageView openmap, @NonNull ImageView ploc,
      @NonNull ImageView ploc1, @NonNull ProgressBar progressID, @NonNull RecyclerView rvHours,
      @NonNull RecyclerView rvVehicals, @NonNull RelativeLayout rvselect,
      @NonNull RelativeLayout showPopups, @NonNull TextView txtDriverType,
      @NonNull TextView txtDropoff, @NonNull TextView txtReservationPlaces) {
    this.rootView = rootView;
    this.addNewHours = addNewHours;
    this.bottomsheetId = bottomsheetId;
    this.btnBookRide = btnBookRide;
    this.clearTextDropp = clearTextDropp;
    this.clearTextpickup = clearTextpickup;
    this.layoutDropOffcross = layoutDropOffcross;
    this.layoutPickUpcross = layoutPickUpcross;
    this.layouttripdata = layouttripdata;
    this.lylocimg = lylocimg;
    this.lypickup = lypickup;
    this.openMapdrop = openMapdrop;
    this.openmap = openmap;
    this.ploc = ploc;
    this.ploc1 = ploc1;
    this.progressID = progressID;
    this.rvHours = rvHours;
    this.rvVehicals = rvVehicals;
    this.rvselect = rvselect;
    this.showPopups = showPopups;
    this.txtDriverType = txtDriverType;
    this.txtDropoff = txtDropoff;
    this.txtReservationPlaces = txtReservationPlaces;
  }

  /**
   * Returns the root passed to bind unchanged, typed as LinearLayout because bind casts it to that
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static BottomSheetHourlyBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHourlyBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the result is the layout's own root rather than
    // parent; parent is still passed so the root's layout attributes become parameters suited to
    // that container.
    View root = inflater.inflate(R.layout.bottom_sheet_hourly_booking, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout lacking any required id fails here, at
    // inflate time.
    return bind(root);
  }

  /**
   * Takes a root already inflated from this layout; rootView must be a LinearLayout because of the
   * cast when the binding is built.
   */
  @NonNull
  public static BottomSheetHourlyBookingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and the first null skips the rest, so the error names only that
      // one id even if several are missing.
      id = R.id.addNewHours;
      CardView addNewHours = ViewBindings.findChildViewById(rootView, id);
      if (addNewHours == null) {
        break missingId;
      }

      // Layout id bottomsheet_id maps to field bottomsheetId, so renaming the id in the layout
      // means changing this line and the field together.
      id = R.id.bottomsheet_id;
      LinearLayout bottomsheetId = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetId == null) {
        break missingId;
      }

      id = R.id.btnBookRide;
      CardView btnBookRide = ViewBindings.findChildViewById(rootView, id);
      if (btnBookRide == null) {
        break missingId;
      }

      id = R.id.clear_textDropp;
      ImageView clearTextDropp = ViewBindings.findChildViewById(rootView, id);
      if (clearTextDropp == null) {
        break missingId;
      }

      id = R.id.clear_textpickup;
      ImageView clearTextpickup = ViewBindings.findChildViewById(rootView, id);
      if (clearTextpickup == null) {
        break missingId;
      }

      id = R.id.layoutDropOffcross;
      LinearLayout layoutDropOffcross = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropOffcross == null) {
        break missingId;
      }

      id = R.id.layoutPickUpcross;
      LinearLayout layoutPickUpcross = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickUpcross == null) {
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

      id = R.id.openMapdrop;
      ImageView openMapdrop = ViewBindings.findChildViewById(rootView, id);
      if (openMapdrop == null) {
        break missingId;
      }

      id = R.id.openmap;
      ImageView openmap = ViewBindings.findChildViewById(rootView, id);
      if (openmap == null) {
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

      id = R.id.progressID;
      ProgressBar progressID = ViewBindings.findChildViewById(rootView, id);
      if (progressID == null) {
        break missingId;
      }

      id = R.id.rv_hours;
      RecyclerView rvHours = ViewBindings.findChildViewById(rootView, id);
      if (rvHours == null) {
        break missingId;
      }

      id = R.id.rv_vehicals;
      RecyclerView rvVehicals = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicals == null) {
        break missingId;
      }

      id = R.id.rvselect;
      RelativeLayout rvselect = ViewBindings.findChildViewById(rootView, id);
      if (rvselect == null) {
        break missingId;
      }

      id = R.id.showPopups;
      RelativeLayout showPopups = ViewBindings.findChildViewById(rootView, id);
      if (showPopups == null) {
        break missingId;
      }

      id = R.id.txtDriverType;
      TextView txtDriverType = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverType == null) {
        break missingId;
      }

      id = R.id.txtDropoff;
      TextView txtDropoff = ViewBindings.findChildViewById(rootView, id);
      if (txtDropoff == null) {
        break missingId;
      }

      id = R.id.txtReservationPlaces;
      TextView txtReservationPlaces = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationPlaces == null) {
        break missingId;
      }

      // All 22 lookups have succeeded here, so the cast is the last step that can fail: a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new BottomSheetHourlyBookingBinding((LinearLayout) rootView, addNewHours,
          bottomsheetId, btnBookRide, clearTextDropp, clearTextpickup, layoutDropOffcross,
          layoutPickUpcross, layouttripdata, lylocimg, lypickup, openMapdrop, openmap, ploc, ploc1,
          progressID, rvHours, rvVehicals, rvselect, showPopups, txtDriverType, txtDropoff,
          txtReservationPlaces);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName gives a
    // name of the form package:id/entry, so a missing btnBookRide yields a message ending in
    // ":id/btnBookRide".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
