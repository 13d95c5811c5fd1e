/*
 * Turns the trip history layout into one object that holds each of its looked-up views. inflate
 * builds the layout and hands the new root to bind, or a caller can pass a root it inflated
 * elsewhere straight to bind. bind finds each id in a fixed order and calls the private
 * constructor only when every view is present. Otherwise it throws an exception naming the first
 * missing id. The fields are final, so a binding keeps the same views for its whole life.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbetec.twentyfourseven.R;
import com.tejpratapsingh.recyclercalendar.views.SimpleRecyclerCalendarView;

/**
 * Binds every view of the trip history layout that has an id. A binding exists only after all
 * eighteen lookups in bind have found their view, so no field here is ever null.
 */
public final class ActivityTripHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root that all the
   * other fields were found under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBackId;

  @NonNull
  public final ImageView btnFilterId;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final SimpleRecyclerCalendarView calendarRecyclerView;

  @NonNull
  public final LinearLayout fromLayout;

  @NonNull
  public final ImageView imgdownfrom;

  @NonNull
  public final ImageView imgdownto;

  @NonNull
  public final RelativeLayout layoutFilterId;

  @NonNull
  public final LinearLayout layoutcalenderID;

  @NonNull
  public final ListView listTripHistory;

  @NonNull
  public final LottieAnimationView nohistoryavailable;

  @NonNull
  public final LinearLayout toLayout;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvfromdate;

  @NonNull
  public final TextView tvtodate;

  @NonNull
  public final TextView txtHistoryHeadingID;

  @NonNull
  public final TextView txtNoHistory;

  /**
   * Private, so bind is the only way to get an instance; that is what lets every field be declared
   * non-null without a check here.
   */
  private ActivityTripHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBackId,
      @NonNull ImageView btnFilterId, @NonNull LinearLayout buttonLayout,
      @NonNull Button buttonReset, @NonNull SimpleRecyclerCalendarView calendarRecyclerView,
      @NonNull LinearLayout fromLayout, @NonNull ImageView imgdownfrom,
      @NonNull ImageView imgdownto, @NonNull RelativeLayout layoutFilterId,
      @NonNull LinearLayout layoutcalenderID, @NonNull ListView listTripHistory,
      @NonNull LottieAnimationView nohistoryavailable, @NonNull LinearLayout toLayout,
      @NonNull RelativeLayout topBar, @NonNull TextView tvfromdate, @NonNull TextView tvtodate,
      @NonNull TextView txtHistoryHeadingID, @NonNull TextView txtNoHistory) {
    this.rootView = rootView;
    this.btnBackId = btnBackId;
    this.btnFilterId = btnFilterId;
    this.buttonLayout = buttonLayout;
    this.buttonReset = buttonReset;
    this.calendarRecyclerView = calendarRecyclerView;
    this.fromLayout = fromLayout;
    this.imgdownfrom = imgdownfrom;
    this.imgdownto = imgdownto;
    this.layoutFilterId = layoutFilterId;
    this.layoutcalenderID = layoutcalenderID;
    this.listTripHistory = listTripHistory;
    this.nohistoryavailable = nohistoryavailable;
    this.toLayout = toLayout;
    this.topBar = topBar;
    this.tvfromdate = tvfromdate;
    this.tvtodate = tvtodate;
    this.txtHistoryHeadingID = txtHistoryHeadingID;
    this.txtNoHistory = txtNoHistory;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * without a cast; it returns the same view that was given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For screens that set the root as their content themselves: with no parent, the root gets no
   * layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left to the next step, so the view returned here is the layout's own root and not the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_trip_history, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView fails with a
    // NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block takes the place of early returns. A failed lookup breaks out with id still
    // holding the id that failed, and only running past all the checks reaches the constructor.
    missingId: {
      // Because the lookups run in this fixed order, the error names only the first absent view.
      // For example, if both btnFilter_id and txtNoHistory are missing, the message reports
      // btnFilter_id.
      id = R.id.btnBack_id;
      ImageView btnBackId = ViewBindings.findChildViewById(rootView, id);
      if (btnBackId == null) {
        break missingId;
      }

      id = R.id.btnFilter_id;
      ImageView btnFilterId = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterId == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.calendarRecyclerView;
      SimpleRecyclerCalendarView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      LinearLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.imgdownfrom;
      ImageView imgdownfrom = ViewBindings.findChildViewById(rootView, id);
      if (imgdownfrom == null) {
        break missingId;
      }

      id = R.id.imgdownto;
      ImageView imgdownto = ViewBindings.findChildViewById(rootView, id);
      if (imgdownto == null) {
        break missingId;
      }

      id = R.id.layoutFilter_id;
      RelativeLayout layoutFilterId = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterId == null) {
        break missingId;
      }

      id = R.id.layoutcalender_ID;
      LinearLayout layoutcalenderID = ViewBindings.findChildViewById(rootView, id);
      if (layoutcalenderID == null) {
        break missingId;
      }

      id = R.id.listTripHistory;
      ListView listTripHistory = ViewBindings.findChildViewById(rootView, id);
      if (listTripHistory == null) {
        break missingId;
      }

      id = R.id.nohistoryavailable;
      LottieAnimationView nohistoryavailable = ViewBindings.findChildViewById(rootView, id);
      if (nohistoryavailable == null) {
        break missingId;
      }

      id = R.id.toLayout;
      LinearLayout toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvfromdate;
      TextView tvfromdate = ViewBindings.findChildViewById(rootView, id);
      if (tvfromdate == null) {
        break missingId;
      }

      id = R.id.tvtodate;
      TextView tvtodate = ViewBindings.findChildViewById(rootView, id);
      if (tvtodate == null) {
        break missingId;
      }

      id = R.id.txtHistoryHeading_ID;
      TextView txtHistoryHeadingID = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryHeadingID == null) {
        break missingId;
      }

      id = R.id.txtNoHistory;
      TextView txtNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHistory == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type fails here
      // with a ClassCastException even though every child was found.
      return new ActivityTripHistoryBinding((LinearLayout) rootView, btnBackId, btnFilterId,
          buttonLayout, buttonReset, calendarRecyclerView, fromLayout, imgdownfrom, imgdownto,
          layoutFilterId, layoutcalenderID, listTripHistory, nohistoryavailable, toLayout, topBar,
          tvfromdate, tvtodate, txtHistoryHeadingID, txtNoHistory);
    }
    // getResourceName turns the numeric id into its full resource name, ending in something like
    // id/listTripHistory, so the message points at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never have to check the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
