/*
 * Binds the bottom_sheet_ridestart layout, a LinearLayout root with a cancel card and a progress
 * bar. Inflating passes the root to bind, which needs both ids present and throws a
 * NullPointerException naming the first one missing. Otherwise it returns a binding whose two view
 * fields are non-null.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class BottomSheetRidestartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnCancel;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  private BottomSheetRidestartBinding(@NonNull LinearLayout rootView, @NonNull CardView btnCancel,
      @NonNull ProgressBar horizontalProgressBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.horizontalProgressBar = horizontalProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRidestartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRidestartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a non-null parent is required; parent.addView is the only
    // attachment step.
    View root = inflater.inflate(R.layout.bottom_sheet_ridestart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRidestartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      CardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Layout id horizontal_progress_bar maps to field horizontalProgressBar; this class only
      // stores the bar and never sets its progress.
      id = R.id.horizontal_progress_bar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      return new BottomSheetRidestartBinding((LinearLayout) rootView, btnCancel,
          horizontalProgressBar);
    }
    // If btnCancel is absent, the bar is never checked and the message names btnCancel's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
