/*
 * Exposes each view of the current-trip-details layout as a typed final field. Both inflate
 * overloads end in bind, which finds every required child by id in field order and builds the
 * binding only when all of them exist. The root must be a LinearLayout and is exposed twice,
 * through getRoot and through layoutFinalTripDetails. ivDriverImage uses the CircleImageView type
 * from the hdodenhof library, so the view carrying that id must be of that class. A missing view
 * ends binding with an exception that names its id.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is non-null after construction, because bind calls the constructor only after
 * every lookup has returned a view.
 */
public final class LayoutCurrentTripDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this view, and it is the same object as layoutFinalTripDetails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCarType;

  /**
   * The lookup's result is cast to this field's type, so if the layout places a different view
   * class under ivDriverImage, bind fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final CircleImageView ivDriverImage;

  @NonNull
  public final LinearLayout layoutCallDriver;

  @NonNull
  public final LinearLayout layoutCancelRide;

  /**
   * Not looked up by id. It is the root cast to LinearLayout, so changing the root element's type
   * breaks this field as well.
   */
  @NonNull
  public final LinearLayout layoutFinalTripDetails;

  @NonNull
  public final LinearLayout layoutMore;

  /**
   * Bound to the id layout_taxi_details, the only id in this layout written with underscores.
   */
  @NonNull
  public final LinearLayout layoutTaxiDetails;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverRating;

  @NonNull
  public final TextView tvEstimatedFareCurrentTrip;

  /**
   * tvTaxiNumber1 and tvTaxiNumber2, like tvTaxiType and tvTaxiType1, are separate views with
   * their own ids. Neither member of a pair aliases the other.
   */
  @NonNull
  public final TextView tvTaxiNumber1;

  @NonNull
  public final TextView tvTaxiNumber2;

  @NonNull
  public final TextView tvTaxiType;

  @NonNull
  public final TextView tvTaxiType1;

  @NonNull
  public final TextView tvWaitingTime;

  /**
   * The constructor is private, so bind is the only place that creates instances, and it passes
   * only views that were actually found.
   */
  private LayoutCurrentTripDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCarType, @NonNull CircleImageView ivDriverImage,
      @NonNull LinearLayout layoutCallDriver, @NonNull LinearLayout layoutCancelRide,
      @NonNull LinearLayout layoutFinalTripDetails, @NonNull LinearLayout layoutMore,
      @NonNull LinearLayout layoutTaxiDetails, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverRating, @NonNull TextView tvEstimatedFareCurrentTrip,
      @NonNull TextView tvTaxiNumber1, @NonNull TextView tvTaxiNumber2,
      @NonNull TextView tvTaxiType, @NonNull TextView tvTaxiType1,
      @NonNull TextView tvWaitingTime) {
    this.rootView = rootView;
    this.ivCarType = ivCarType;
    this.ivDriverImage = ivDriverImage;
    this.layoutCallDriver = layoutCallDriver;
    this.layoutCancelRide = layoutCancelRide;
    this.layoutFinalTripDetails = layoutFinalTripDetails;
    this.layoutMore = layoutMore;
    this.layoutTaxiDetails = layoutTaxiDetails;
    this.tvDriverName = tvDriverName;
    this.tvDriverRating = tvDriverRating;
    this.tvEstimatedFareCurrentTrip = tvEstimatedFareCurrentTrip;
    this.tvTaxiNumber1 = tvTaxiNumber1;
    this.tvTaxiNumber2 = tvTaxiNumber2;
    this.tvTaxiType = tvTaxiType;
    this.tvTaxiType1 = tvTaxiType1;
    this.tvWaitingTime = tvWaitingTime;
  }

  /**
   * Returns the LinearLayout handed to bind, narrowed from the View type declared by the
   * interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no LayoutParams from a container until it is added to one.
   */
  @NonNull
  public static LayoutCurrentTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lets the inflater build LayoutParams for the root, but attaching is done here through
   * addView and only when attachToParent is true. That case therefore needs a non-null parent.
   */
  @NonNull
  public static LayoutCurrentTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_current_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout that holds every id listed below. The views stay owned by
   * their hierarchy, and the binding keeps references only.
   */
  @NonNull
  public static LayoutCurrentTripDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id.
    int id;
    missingId: {
      id = R.id.ivCarType;
      ImageView ivCarType = ViewBindings.findChildViewById(rootView, id);
      if (ivCarType == null) {
        break missingId;
      }

      id = R.id.ivDriverImage;
      CircleImageView ivDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverImage == null) {
        break missingId;
      }

      id = R.id.layoutCallDriver;
      LinearLayout layoutCallDriver = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallDriver == null) {
        break missingId;
      }

      id = R.id.layoutCancelRide;
      LinearLayout layoutCancelRide = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelRide == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws before the later lookups run. It sets
      // no id, so it can never cause the break.
      LinearLayout layoutFinalTripDetails = (LinearLayout) rootView;

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_taxi_details;
      LinearLayout layoutTaxiDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxiDetails == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDriverRating;
      TextView tvDriverRating = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverRating == null) {
        break missingId;
      }

      id = R.id.tvEstimatedFareCurrentTrip;
      TextView tvEstimatedFareCurrentTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedFareCurrentTrip == null) {
        break missingId;
      }

      id = R.id.tvTaxiNumber1;
      TextView tvTaxiNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxiNumber1 == null) {
        break missingId;
      }

      id = R.id.tvTaxiNumber2;
      TextView tvTaxiNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxiNumber2 == null) {
        break missingId;
      }

      id = R.id.tvTaxiType;
      TextView tvTaxiType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxiType == null) {
        break missingId;
      }

      id = R.id.tvTaxiType1;
      TextView tvTaxiType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxiType1 == null) {
        break missingId;
      }

      id = R.id.tvWaitingTime;
      TextView tvWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTime == null) {
        break missingId;
      }

      // This line is reached only after all fourteen lookups have succeeded.
      return new LayoutCurrentTripDetailsBinding((LinearLayout) rootView, ivCarType, ivDriverImage,
          layoutCallDriver, layoutCancelRide, layoutFinalTripDetails, layoutMore, layoutTaxiDetails,
          tvDriverName, tvDriverRating, tvEstimatedFareCurrentTrip, tvTaxiNumber1, tvTaxiNumber2,
          tvTaxiType, tvTaxiType1, tvWaitingTime);
    }
    // id holds the id of the failed lookup. getResourceName turns it into package:id/name, so a
    // missing tvWaitingTime gives a message ending in id/tvWaitingTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
