/*
 * Inflates or binds the activity_ride_start layout and holds its RelativeLayout root with a cancel
 * card, a progress bar and a FrameLayout container. The inflate paths go through bind. bind
 * resolves the three ids in order and throws a NullPointerException that names the first missing
 * one.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class ActivityRideStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView btnCancel;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final FrameLayout lydriverdetails;

  /**
   * Reachable only from bind, so every field assigned here has already been checked non-null.
   */
  private ActivityRideStartBinding(@NonNull RelativeLayout rootView, @NonNull CardView btnCancel,
      @NonNull ProgressBar horizontalProgressBar, @NonNull FrameLayout lydriverdetails) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.horizontalProgressBar = horizontalProgressBar;
    this.lydriverdetails = lydriverdetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRideStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRideStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it.
    // inflate then returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_ride_start, parent, false);
    // When attachToParent is true, parent must not be null, since it is used unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRideStartBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the missing view. For example, a
    // layout lacking horizontal_progress_bar reports that id and never looks up lydriverdetails.
    missingId: {
      id = R.id.btnCancel;
      CardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.lydriverdetails;
      FrameLayout lydriverdetails = ViewBindings.findChildViewById(rootView, id);
      if (lydriverdetails == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityRideStartBinding((RelativeLayout) rootView, btnCancel,
          horizontalProgressBar, lydriverdetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
