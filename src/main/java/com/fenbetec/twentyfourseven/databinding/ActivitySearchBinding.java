/*
 * Gives typed access to the views of the activity_search layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, which looks up six children in a fixed order: two image
 * views, a RelativeLayout, an EditText, a RecyclerView and a TextView. A binding is returned only
 * when every child exists. Otherwise a NullPointerException names the first id that was not found,
 * and later ids are never checked.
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

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final RelativeLayout lylocimg;

  @NonNull
  public final EditText placeSearch;

  @NonNull
  public final RecyclerView placesRecyclerView;

  @NonNull
  public final ImageView ploc1;

  @NonNull
  public final TextView txtplace;

  /**
   * Callers obtain instances only through bind, which passes views that have already been checked
   * for null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearText,
      @NonNull RelativeLayout lylocimg, @NonNull EditText placeSearch,
      @NonNull RecyclerView placesRecyclerView, @NonNull ImageView ploc1,
      @NonNull TextView txtplace) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.lylocimg = lylocimg;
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
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for placing
    // getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the binding is built the same way whether or not it is
    // attached. Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. If clear_text and lylocimg
    // exist but place_search does not, the break leaves id equal to R.id.place_search, and the
    // remaining three views are never searched for.
    missingId: {
      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.lylocimg;
      RelativeLayout lylocimg = ViewBindings.findChildViewById(rootView, id);
      if (lylocimg == null) {
        break missingId;
      }

      id = R.id.place_search;
      EditText placeSearch = ViewBindings.findChildViewById(rootView, id);
      if (placeSearch == null) {
        break missingId;
      }

      id = R.id.places_recycler_view;
      // The generic lookup result is assigned to a RecyclerView variable, so a view with this id
      // of another class fails with ClassCastException here rather than returning null.
      RecyclerView placesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (placesRecyclerView == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a LinearLayout, matching the type that getRoot
      // declares.
      return new ActivitySearchBinding((LinearLayout) rootView, clearText, lylocimg, placeSearch,
          placesRecyclerView, ploc1, txtplace);
    }
    // Converts the last id that was tried into its resource name, so the message identifies the
    // missing view without a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
