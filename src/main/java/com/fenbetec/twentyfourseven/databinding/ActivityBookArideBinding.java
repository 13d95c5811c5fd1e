/*
 * Holds typed references to ten required child views of the activity_book_aride layout and to its
 * RelativeLayout root. Callers get an instance from inflate, which inflates the layout and passes
 * its root to bind, or from bind on a tree that is already inflated. bind looks up each child by
 * ID and throws a NullPointerException naming the first ID it cannot find, so a returned binding
 * never has a null field.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class ActivityBookArideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView btnSave;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgpdrop;

  @NonNull
  public final LinearLayout lyVehcle;

  @NonNull
  public final ProgressBar progressID;

  @NonNull
  public final RecyclerView rvVehicals;

  @NonNull
  public final RelativeLayout showPopups;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView txtDriverType;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityBookArideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull CardView btnSave, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imgpdrop, @NonNull LinearLayout lyVehcle, @NonNull ProgressBar progressID,
      @NonNull RecyclerView rvVehicals, @NonNull RelativeLayout showPopups,
      @NonNull RelativeLayout topBar, @NonNull TextView txtDriverType) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.fragmentContainer = fragmentContainer;
    this.imgpdrop = imgpdrop;
    this.lyVehcle = lyVehcle;
    this.progressID = progressID;
    this.rvVehicals = rvVehicals;
    this.showPopups = showPopups;
    this.topBar = topBar;
    this.txtDriverType = txtDriverType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookArideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookArideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root rather than the parent;
    // a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_book_aride, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookArideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is set before each lookup, so after a break it holds the ID that was missing; lookups run
    // in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches all descendants of the root, not just direct children; a view
      // found with another type fails with ClassCastException instead of the error below.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      CardView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imgpdrop;
      ImageView imgpdrop = ViewBindings.findChildViewById(rootView, id);
      if (imgpdrop == null) {
        break missingId;
      }

      id = R.id.lyVehcle;
      LinearLayout lyVehcle = ViewBindings.findChildViewById(rootView, id);
      if (lyVehcle == null) {
        break missingId;
      }

      id = R.id.progressID;
      ProgressBar progressID = ViewBindings.findChildViewById(rootView, id);
      if (progressID == null) {
        break missingId;
      }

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

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtDriverType;
      TextView txtDriverType = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityBookArideBinding((RelativeLayout) rootView, btnBack, btnSave,
          fragmentContainer, imgpdrop, lyVehcle, progressID, rvVehicals, showPopups, topBar,
          txtDriverType);
    }
    // getResourceName returns the full name in package:type/entry form, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
