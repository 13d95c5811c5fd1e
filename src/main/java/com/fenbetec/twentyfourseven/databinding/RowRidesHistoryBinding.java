/*
 * Wraps the views of the row_rides_history layout in one object with a typed, non-null field for
 * each view. A caller gets an instance either from inflate, which builds the view tree and then
 * hands it to bind, or by calling bind directly on a tree it already holds. bind looks up every
 * view by id and throws rather than return a partly filled object. The instance keeps only these
 * references and no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowRidesHistoryBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed ConstraintLayout because bind casts the given root to that
   * class; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivCarType;

  @NonNull
  public final CircleImageView ivDriverImage;

  @NonNull
  public final LinearLayout layoutPickUpAndDropOff;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvDropOffAddress;

  @NonNull
  public final TextView tvFarePaid;

  @NonNull
  public final TextView tvPickUpAddress;

  @NonNull
  public final TextView tvTripTime;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check; this keeps every field non-null.
   */
  private RowRidesHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView9,
      @NonNull ImageView ivCarType, @NonNull CircleImageView ivDriverImage,
      @NonNull LinearLayout layoutPickUpAndDropOff, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull TextView tvDropOffAddress,
      @NonNull TextView tvFarePaid, @NonNull TextView tvPickUpAddress, @NonNull TextView tvTripTime,
      @NonNull TextView tvVehicleType, @NonNull View view2) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.ivCarType = ivCarType;
    this.ivDriverImage = ivDriverImage;
    this.layoutPickUpAndDropOff = layoutPickUpAndDropOff;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.tvDropOffAddress = tvDropOffAddress;
    this.tvFarePaid = tvFarePaid;
    this.tvPickUpAddress = tvPickUpAddress;
    this.tvTripTime = tvTripTime;
    this.tvVehicleType = tvVehicleType;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the root's own
   * layout_ attributes get no parent to build layout params from.
   */
  @NonNull
  public static RowRidesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * directly to add the root.
   */
  @NonNull
  public static RowRidesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params while
    // the adding is left to the explicit addView below, so the inflated root, not the parent, is
    // what gets bound.
    View root = inflater.inflate(R.layout.row_rides_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRidesHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are looked up in a fixed order, and the first failed lookup breaks out of this labeled
    // block with id still holding that view's id, so only the first missing view is reported. For
    // example, if both imageView9 and tvFarePaid are absent, the message names imageView9 because
    // it is checked first.
    missingId: {
      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_car_type;
      ImageView ivCarType = ViewBindings.findChildViewById(rootView, id);
      if (ivCarType == null) {
        break missingId;
      }

      id = R.id.ivDriverImage;
      CircleImageView ivDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverImage == null) {
        break missingId;
      }

      id = R.id.layoutPickUpAndDropOff;
      LinearLayout layoutPickUpAndDropOff = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickUpAndDropOff == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tvDropOffAddress;
      TextView tvDropOffAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDropOffAddress == null) {
        break missingId;
      }

      id = R.id.tvFarePaid;
      TextView tvFarePaid = ViewBindings.findChildViewById(rootView, id);
      if (tvFarePaid == null) {
        break missingId;
      }

      id = R.id.tvPickUpAddress;
      TextView tvPickUpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpAddress == null) {
        break missingId;
      }

      id = R.id.tvTripTime;
      TextView tvTripTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTime == null) {
        break missingId;
      }

      id = R.id.tvVehicleType;
      TextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child lookup has succeeded.
      return new RowRidesHistoryBinding((ConstraintLayout) rootView, imageView9, ivCarType,
          ivDriverImage, layoutPickUpAndDropOff, linearLayout, linearLayout2, tvDropOffAddress,
          tvFarePaid, tvPickUpAddress, tvTripTime, tvVehicleType, view2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
