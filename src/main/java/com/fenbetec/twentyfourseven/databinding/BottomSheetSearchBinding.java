/*
 * Binds the bottom_sheet_search layout: a LinearLayout root holding eight children, among them an
 * EditText, a clear icon and a RecyclerView. The inflate overloads load the layout and call bind.
 * bind resolves each child by id in turn and throws a NullPointerException naming the first id not
 * found. The binding adds no listeners or adapters, so reacting to typed text, clearing it and
 * filling the list are done by whoever holds the binding.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class BottomSheetSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout with its own id under the root, distinct from rootView; both are LinearLayouts,
   * but only rootView comes back from getRoot.
   */
  @NonNull
  public final LinearLayout bottomsheet;

  @NonNull
  public final ImageView btnCloseSheet;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final RelativeLayout lyOpenMap;

  @NonNull
  public final EditText placeSearch;

  /**
   * Only found here, with no adapter set, so the list stays empty until the caller attaches one.
   */
  @NonNull
  public final RecyclerView placesRecyclerView;

  @NonNull
  public final ImageView ploc1;

  @NonNull
  public final TextView txtplace;

  private BottomSheetSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomsheet, @NonNull ImageView btnCloseSheet,
      @NonNull ImageView clearText, @NonNull RelativeLayout lyOpenMap,
      @NonNull EditText placeSearch, @NonNull RecyclerView placesRecyclerView,
      @NonNull ImageView ploc1, @NonNull TextView txtplace) {
    this.rootView = rootView;
    this.bottomsheet = bottomsheet;
    this.btnCloseSheet = btnCloseSheet;
    this.clearText = clearText;
    this.lyOpenMap = lyOpenMap;
    this.placeSearch = placeSearch;
    this.placesRecyclerView = placesRecyclerView;
    this.ploc1 = ploc1;
    this.txtplace = txtplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout's root; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottomsheet;
      LinearLayout bottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheet == null) {
        break missingId;
      }

      id = R.id.btnCloseSheet;
      ImageView btnCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSheet == null) {
        break missingId;
      }

      // Layout id clear_text maps to field clearText, and place_search and places_recycler_view
      // below follow the same underscore-to-camel-case naming.
      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.lyOpenMap;
      RelativeLayout lyOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (lyOpenMap == null) {
        break missingId;
      }

      id = R.id.place_search;
      EditText placeSearch = ViewBindings.findChildViewById(rootView, id);
      if (placeSearch == null) {
        break missingId;
      }

      id = R.id.places_recycler_view;
      RecyclerView placesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (placesRecyclerView == null) {
        break missingId;
      }

      // ploc1 is also an id in the hourly booking sheet; each bind searches only under its own
      // root, so the two lookups do not interfere.
      id = R.id.ploc1;
      ImageView ploc1 = ViewBindings.findChildViewById(rootView, id);
      if (ploc1 == null) {
        break missingId;
      }

      id = R.id.txtplace;
      TextView txtplace = ViewBindings.findChildViewById(rootView, id);
      if (txtplace == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a LinearLayout then fails
      // with ClassCastException rather than the missing-view error.
      return new BottomSheetSearchBinding((LinearLayout) rootView, bottomsheet, btnCloseSheet,
          clearText, lyOpenMap, placeSearch, placesRecyclerView, ploc1, txtplace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
