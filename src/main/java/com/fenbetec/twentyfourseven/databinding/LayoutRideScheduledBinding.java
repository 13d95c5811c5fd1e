/*
 * Binds layout_ride_scheduled. Its only bound view is the LinearLayout root itself, so bind
 * performs no child lookups.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenbetec.twentyfourseven.R;

public final class LayoutRideScheduledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout scheduledLayout;

  private LayoutRideScheduledBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout scheduledLayout) {
    this.rootView = rootView;
    this.scheduledLayout = scheduledLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRideScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRideScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ride_scheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRideScheduledBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-ID path. The only checks are this null test, which
    // throws with the parameter name, and the LinearLayout cast below, which throws
    // ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout scheduledLayout = (LinearLayout) rootView;

    return new LayoutRideScheduledBinding((LinearLayout) rootView, scheduledLayout);
  }
}
