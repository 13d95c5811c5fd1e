/*
 * Binds an item_place row, whose root is a LinearLayout, to its two text views txtplace and
 * txtplaceName2. inflate creates the view and bind resolves both IDs under the root. A missing ID
 * raises a NullPointerException naming the first one absent, rather than producing a partial
 * binding.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class ItemPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtplace;

  @NonNull
  public final TextView txtplaceName2;

  private ItemPlaceBinding(@NonNull LinearLayout rootView, @NonNull TextView txtplace,
      @NonNull TextView txtplaceName2) {
    this.rootView = rootView;
    this.txtplace = txtplace;
    this.txtplaceName2 = txtplaceName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes yield no layout params until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_place, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Lookups run in field order, so when both views are absent only txtplace is reported.
    missingId: {
      id = R.id.txtplace;
      TextView txtplace = ViewBindings.findChildViewById(rootView, id);
      if (txtplace == null) {
        break missingId;
      }

      id = R.id.txtplaceName2;
      TextView txtplaceName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtplaceName2 == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new ItemPlaceBinding((LinearLayout) rootView, txtplace, txtplaceName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
