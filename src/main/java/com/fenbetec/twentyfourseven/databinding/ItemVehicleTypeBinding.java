/*
 * Gives typed access to the views of the item_vehicle_type layout: an image, a relative layout and
 * three text views under a LinearLayout root. Both inflate overloads build the tree and hand it to
 * bind. bind looks up all five children by id and either returns an instance holding them or
 * throws, naming the first one that is absent.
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

public final class ItemVehicleTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvichle;

  @NonNull
  public final RelativeLayout rlVehicleType;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvNoPersons;

  private ItemVehicleTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgvichle,
      @NonNull RelativeLayout rlVehicleType, @NonNull TextView tvCarName,
      @NonNull TextView tvCost, @NonNull TextView tvNoPersons) {
    this.rootView = rootView;
    this.imgvichle = imgvichle;
    this.rlVehicleType = rlVehicleType;
    this.tvCarName = tvCarName;
    this.tvCost = tvCost;
    this.tvNoPersons = tvNoPersons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so that it can resolve the root's layout
    // params, and the add happens below instead. If attachToParent is true and the parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleTypeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id still set, so only the first missing view in this order
    // is reported. For example, with tv_cost absent, the image and layout already found are
    // dropped and the message ends in id/tv_cost.
    missingId: {
      id = R.id.imgvichle;
      ImageView imgvichle = ViewBindings.findChildViewById(rootView, id);
      if (imgvichle == null) {
        break missingId;
      }

      id = R.id.rl_vehicle_type;
      RelativeLayout rlVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (rlVehicleType == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_no_persons;
      TextView tvNoPersons = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPersons == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException instead of
      // the missing-view message.
      return new ItemVehicleTypeBinding((LinearLayout) rootView, imgvichle, rlVehicleType,
          tvCarName, tvCost, tvNoPersons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
