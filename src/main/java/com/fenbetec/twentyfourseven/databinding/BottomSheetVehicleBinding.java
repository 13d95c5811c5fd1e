/*
 * Binds the bottom_sheet_vehicle layout, a LinearLayout root with a save card, a RecyclerView, a
 * RelativeLayout and a TextView. inflate passes the new root to bind. bind looks up the four ids
 * in order and builds the binding only when all are found; otherwise it throws, naming the first
 * missing id.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class BottomSheetVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnSave;

  @NonNull
  public final RecyclerView rvVehicals;

  @NonNull
  public final RelativeLayout showPopups;

  @NonNull
  public final TextView txtDriverType;

  private BottomSheetVehicleBinding(@NonNull LinearLayout rootView, @NonNull CardView btnSave,
      @NonNull RecyclerView rvVehicals, @NonNull RelativeLayout showPopups,
      @NonNull TextView txtDriverType) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rvVehicals = rvVehicals;
    this.showPopups = showPopups;
    this.txtDriverType = txtDriverType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned itself; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVehicleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSave;
      CardView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // rv_vehicals, showPopups and txtDriverType are also looked up by the hourly booking
      // binding; the ids are shared, but each bind searches only its own root, so the two sheets
      // do not clash.
      id = R.id.rv_vehicals;
      RecyclerView rvVehicals = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicals == null) {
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

      // Reached only after all four lookups succeed; rootView must be a LinearLayout or this cast
      // throws ClassCastException.
      return new BottomSheetVehicleBinding((LinearLayout) rootView, btnSave, rvVehicals, showPopups,
          txtDriverType);
    }
    // For example, if showPopups is absent, id is R.id.showPopups, because btnSave and rvVehicals
    // were found first and txtDriverType was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
