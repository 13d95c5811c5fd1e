/*
 * Wraps the views of the activity_package_details layout in one object whose fields point straight
 * at each child view. The static inflate methods build the view tree from the layout and pass its
 * root to bind. bind looks up every required child by id and fills the private constructor. If any
 * lookup comes back empty, bind throws instead of returning, so a binding either holds all its
 * views or does not exist. getRoot hands back the same root view, typically for an activity's
 * setContentView, while callers use the public fields in place of findViewById.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbetec.twentyfourseven.R;

public final class ActivityPackageDetailsBinding implements ViewBinding {
  /**
   * Holds the very view given to bind, already cast to RelativeLayout, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSelectItem;

  @NonNull
  public final ImageView clearTextDropp;

  @NonNull
  public final ImageView clearTextpickup;

  @NonNull
  public final RelativeLayout compTopView;

  @NonNull
  public final CardView crdEndTime;

  @NonNull
  public final CardView crdGo;

  @NonNull
  public final CardView crdKg;

  @NonNull
  public final CardView crdLbs;

  @NonNull
  public final CardView crdSend;

  @NonNull
  public final CardView crdStartTime;

  @NonNull
  public final CardView crdSubmit;

  @NonNull
  public final CardView crdTrack;

  @NonNull
  public final EditText edTrackingId;

  @NonNull
  public final EditText edWeight;

  @NonNull
  public final ImageView imgpdrop;

  @NonNull
  public final LinearLayout layoutDropOffcross;

  @NonNull
  public final LinearLayout layoutPickUpcross;

  @NonNull
  public final RelativeLayout layouttripdata;

  @NonNull
  public final LinearLayout lyPackageDetails;

  @NonNull
  public final LinearLayout lyPackageTrack;

  @NonNull
  public final LinearLayout lyType;

  @NonNull
  public final LinearLayout lylocimg;

  @NonNull
  public final LinearLayout lypickup;

  @NonNull
  public final LottieAnimationView nohistoryavailable;

  @NonNull
  public final ImageView openMapdrop;

  @NonNull
  public final ImageView openmap;

  @NonNull
  public final ImageView ploc;

  @NonNull
  public final ImageView ploc1;

  /**
   * Only the RecyclerView reference is stored; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvOnGoingPackage;

  @NonNull
  public final RecyclerView rvTrackPackage;

  @NonNull
  public final RelativeLayout selectType;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvChangeDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFare;

  @NonNull
  public final TextView tvKg;

  @NonNull
  public final TextView tvLbs;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final TextView txtDropoff;

  @NonNull
  public final TextView txtNoHistory;

  @NonNull
  public final TextView txtReservationPlaces;

  @NonNull
  public final Spinner typelist;

  /**
   * Private, so bind is the only way to create an instance, and the null checks there cannot be
   * skipped. Parameters follow the same order as the fields and as the argument list in bind. Many
   * share a type (twelve TextViews, eight CardViews, eight ImageViews), so swapping two same-typed
   * arguments would still compile and quietly wire a field to the wrong view.
   */
  private ActivityPackageDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnSelectItem, @NonNull ImageView clearTextDropp,
      @NonNull ImageView clearTextpickup, @NonNull RelativeLayout compTopView,
      @NonNull CardView crdEndTime, @NonNull CardView crdGo, @NonNull CardView crdKg,
      @NonNull CardView crdLbs, @NonNull CardView crdSend, @NonNull CardView crdStartTime,
      @NonNull CardView crdSubmit, @NonNull CardView crdTrack, @NonNull EditText edTrackingId,
      @NonNull EditText edWeight, @NonNull ImageView imgpdrop,
      @NonNull LinearLayout layoutDropOffcross, @NonNull LinearLayout layoutPickUpcross,
      @NonNull RelativeLayout layouttripdata, @NonNull LinearLayout lyPackageDetails,
      @NonNull LinearLayout lyPackageTrack, @NonNull LinearLayout lyType,
      @NonNull LinearLayout lylocimg, @NonNull LinearLayout lypickup,
      @NonNull LottieAnimationView nohistoryavailable, @NonNull ImageView openMapdrop,
      @NonNull ImageView openmap, @NonNull ImageView ploc, @NonNull ImageView ploc1,
      @NonNull RecyclerView rvOnGoingPackage, @NonNull RecyclerView rvTrackPackage,
      @NonNull RelativeLayout selectType, @NonNull RelativeLayout topBar,
      @NonNull TextView tvChangeDate, @NonNull TextView tvDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvFare, @NonNull TextView tvKg, @NonNull TextView tvLbs,
      @NonNull TextView tvSend, @NonNull TextView tvStartTime, @NonNull TextView tvTrack,
      @NonNull TextView txtDropoff, @NonNull TextView txtNoHistory,
      @NonNull TextView txtReservationPlaces, @NonNull Spinner typelist) {
    // Plain reference copies: no view is changed, measured or given a listener here.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSelectItem = btnSelectItem;
    this.clearTextDropp = clearTextDropp;
    this.clearTextpickup = clearTextpickup;
    this.compTopView = compTopView;
    this.crdEndTime = crdEndTime;
    this.crdGo = crdGo;
    this.crdKg = crdKg;
    this.crdLbs = crdLbs;
    this.crdSend = crdSend;
    this.crdStartTime = crdStartTime;
    this.crdSubmit = crdSubmit;
    this.crdTrack = crdTrack;
    this.edTrackingId = edTrackingId;
    this.edWeight = edWeight;
    this.imgpdrop = imgpdrop;
    this.layoutDropOffcross = layoutDropOffcross;
    this.layoutPickUpcross = layoutPickUpcross;
    this.layouttripdata = layouttripdata;
    this.lyPackageDetails = lyPackageDetails;
    this.lyPackageTrack = lyPackageTrack;
    this.lyType = lyType;
    this.lylocimg = lylocimg;
    this.lypickup = lypickup;
    this.nohistoryavailable = nohistoryavailable;
    this.openMapdrop = openMapdrop;
    this.openmap = openmap;
    this.ploc = ploc;
    this.ploc1 = ploc1;
    this.rvOnGoingPackage = rvOnGoingPackage;
    this.rvTrackPackage = rvTrackPackage;
    this.selectType = selectType;
    this.topBar = topBar;
    this.tvChangeDate = tvChangeDate;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvFare = tvFare;
    this.tvKg = tvKg;
    this.tvLbs = tvLbs;
    this.tvSend = tvSend;
    this.tvStartTime = tvStartTime;
    this.tvTrack = tvTrack;
    this.txtDropoff = txtDropoff;
    this.txtNoHistory = txtNoHistory;
    this.txtReservationPlaces = txtReservationPlaces;
    this.typelist = typelist;
  }

  /**
   * Narrows the return type from View to RelativeLayout, so callers get the concrete layout type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout_ attributes on the XML root get no parent to
   * turn them into LayoutParams. This suits a root later handed to setContentView.
   */
  @NonNull
  public static ActivityPackageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams for the root from the parent's type,
   * whether or not the root is attached.
   */
  @NonNull
  public static ActivityPackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because LayoutInflater then returns the
    // inflated root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_package_details, parent, false);
    // attachToParent may only be true with a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if a view is missing, the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids and whose own class is RelativeLayout,
   * such as a root inflated elsewhere. The layout resource itself is not checked.
   */
  @NonNull
  public static ActivityPackageDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last id tried keeps its value after a break and
    // can name the failing lookup.
    int id;
    // Lookups run in field order and the first null breaks out of the block, skipping the
    // constructor and falling through to the throw. Only that first missing id is reported.
    // Example: if both btnBack and typelist are absent, the message names btnBack, and typelist is
    // never searched for.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, and the assignment casts its result to ImageView. A view
      // that has this id but another class raises a ClassCastException here rather than taking the
      // missing-id path.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSelectItem;
      Button btnSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectItem == null) {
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

      id = R.id.comp_top_view;
      RelativeLayout compTopView = ViewBindings.findChildViewById(rootView, id);
      if (compTopView == null) {
        break missingId;
      }

      id = R.id.crd_end_time;
      CardView crdEndTime = ViewBindings.findChildViewById(rootView, id);
      if (crdEndTime == null) {
        break missingId;
      }

      id = R.id.crdGo;
      CardView crdGo = ViewBindings.findChildViewById(rootView, id);
      if (crdGo == null) {
        break missingId;
      }

      id = R.id.crd_kg;
      CardView crdKg = ViewBindings.findChildViewById(rootView, id);
      if (crdKg == null) {
        break missingId;
      }

      id = R.id.crd_lbs;
      CardView crdLbs = ViewBindings.findChildViewById(rootView, id);
      if (crdLbs == null) {
        break missingId;
      }

      id = R.id.crd_send;
      CardView crdSend = ViewBindings.findChildViewById(rootView, id);
      if (crdSend == null) {
        break missingId;
      }

      id = R.id.crd_start_time;
      CardView crdStartTime = ViewBindings.findChildViewById(rootView, id);
      if (crdStartTime == null) {
        break missingId;
      }

      id = R.id.crd_submit;
      CardView crdSubmit = ViewBindings.findChildViewById(rootView, id);
      if (crdSubmit == null) {
        break missingId;
      }

      id = R.id.crd_track;
      CardView crdTrack = ViewBindings.findChildViewById(rootView, id);
      if (crdTrack == null) {
        break missingId;
      }

      id = R.id.edTrackingId;
      EditText edTrackingId = ViewBindings.findChildViewById(rootView, id);
      if (edTrackingId == null) {
        break missingId;
      }

      id = R.id.ed_weight;
      EditText edWeight = ViewBindings.findChildViewById(rootView, id);
      if (edWeight == null) {
        break missingId;
      }

      id = R.id.imgpdrop;
      ImageView imgpdrop = ViewBindings.findChildViewById(rootView, id);
      if (imgpdrop == null) {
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

      id = R.id.ly_package_details;
      LinearLayout lyPackageDetails = ViewBindings.findChildViewById(rootView, id);
      if (lyPackageDetails == null) {
        break missingId;
      }

      id = R.id.ly_package_track;
      LinearLayout lyPackageTrack = ViewBindings.findChildViewById(rootView, id);
      if (lyPackageTrack == null) {
        break missingId;
      }

      id = R.id.ly_type;
      LinearLayout lyType = ViewBindings.findChildViewById(rootView, id);
      if (lyType == null) {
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

      id = R.id.nohistoryavailable;
      // The same lookup pattern applies to the library view type. The third-party
      // LottieAnimationView class is matched exactly like the platform widgets, so a plain
      // ImageView under this id would fail the cast.
      LottieAnimationView nohistoryavailable = ViewBindings.findChildViewById(rootView, id);
      if (nohistoryavailable == null) {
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

      id = R.id.rv_onGoingPackage;
      RecyclerView rvOnGoingPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvOnGoingPackage == null) {
        break missingId;
      }

      id = R.id.rv_TrackPackage;
      RecyclerView rvTrackPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackPackage == null) {
        break missingId;
      }

      id = R.id.selectType;
      RelativeLayout selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_change_date;
      TextView tvChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_Fare;
      TextView tvFare = ViewBindings.findChildViewById(rootView, id);
      if (tvFare == null) {
        break missingId;
      }

      id = R.id.tv_kg;
      TextView tvKg = ViewBindings.findChildViewById(rootView, id);
      if (tvKg == null) {
        break missingId;
      }

      id = R.id.tv_lbs;
      TextView tvLbs = ViewBindings.findChildViewById(rootView, id);
      if (tvLbs == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.txtDropoff;
      TextView txtDropoff = ViewBindings.findChildViewById(rootView, id);
      if (txtDropoff == null) {
        break missingId;
      }

      id = R.id.txtNoHistory;
      TextView txtNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHistory == null) {
        break missingId;
      }

      id = R.id.txtReservationPlaces;
      TextView txtReservationPlaces = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationPlaces == null) {
        break missingId;
      }

      id = R.id.typelist;
      // This is the last check. Getting past it means every field has a view, and the constructor
      // below runs.
      Spinner typelist = ViewBindings.findChildViewById(rootView, id);
      if (typelist == null) {
        break missingId;
      }

      // Reached only when all 46 lookups succeeded. The cast fails if the layout root is no longer
      // a RelativeLayout.
      return new ActivityPackageDetailsBinding((RelativeLayout) rootView, btnBack, btnSelectItem,
          clearTextDropp, clearTextpickup, compTopView, crdEndTime, crdGo, crdKg, crdLbs, crdSend,
          crdStartTime, crdSubmit, crdTrack, edTrackingId, edWeight, imgpdrop, layoutDropOffcross,
          layoutPickUpcross, layouttripdata, lyPackageDetails, lyPackageTrack, lyType, lylocimg,
          lypickup, nohistoryavailable, openMapdrop, openmap, ploc, ploc1, rvOnGoingPackage,
          rvTrackPackage, selectType, topBar, tvChangeDate, tvDate, tvEndTime, tvFare, tvKg, tvLbs,
          tvSend, tvStartTime, tvTrack, txtDropoff, txtNoHistory, txtReservationPlaces, typelist);
    }
    // Reached only through a break, so id holds one of the R.id constants just tried and
    // getResourceName can resolve it. The name comes in package:type/entry form, ending in
    // id/btnBack for the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null or a partial binding, so callers never see an instance
    // with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
