/*
 * Maps the fragment_my_loc layout, whose root is a CoordinatorLayout, to typed fields. The fields
 * are a floating action button, an ImageView and a FrameLayout, plus the root itself under a
 * second name. bind casts the root first, then resolves the three children by id, throwing with
 * the name of the first one missing. inflate builds the tree and delegates to bind.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenbetec.twentyfourseven.R;

public final class FragmentMyLocBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind stores the cast root here, so it is reachable both through this
   * field and through getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed to Material's FloatingActionButton; a view with this id but of another class fails the
   * lookup with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabCurrentLocation;

  @NonNull
  public final ImageView imageViewCentermarker;

  @NonNull
  public final FrameLayout mapWrapperFramelayout;

  private FragmentMyLocBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FloatingActionButton fabCurrentLocation,
      @NonNull ImageView imageViewCentermarker,
      @NonNull FrameLayout mapWrapperFramelayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.fabCurrentLocation = fabCurrentLocation;
    this.imageViewCentermarker = imageViewCentermarker;
    this.mapWrapperFramelayout = mapWrapperFramelayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attach is false here and is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_loc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLocBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a root that is not a CoordinatorLayout fails at once with
      // ClassCastException, before any lookup. No break can come before the first id is set,
      // because the throw reads id.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Lookups run in field order, so if the button and the FrameLayout are both absent, only
      // fabCurrentLocation is named in the exception.
      id = R.id.fabCurrentLocation;
      FloatingActionButton fabCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabCurrentLocation == null) {
        break missingId;
      }

      id = R.id.imageViewCentermarker;
      ImageView imageViewCentermarker = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCentermarker == null) {
        break missingId;
      }

      id = R.id.mapWrapperFramelayout;
      FrameLayout mapWrapperFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (mapWrapperFramelayout == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field; both root arguments are the same
      // object.
      return new FragmentMyLocBinding((CoordinatorLayout) rootView, coordinatorLayout,
          fabCurrentLocation, imageViewCentermarker, mapWrapperFramelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
