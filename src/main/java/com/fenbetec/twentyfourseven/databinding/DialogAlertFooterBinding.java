/*
 * Binds the dialog_alert_footer layout, a LinearLayout root with three Buttons, three
 * LinearLayouts, a divider View and a TableRow. Both inflate overloads end in bind, which looks up
 * eight ids in a fixed order and builds the binding only after all of them succeed, so each field
 * is non-null afterwards.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class DialogAlertFooterBinding implements ViewBinding {
  /**
   * The same object that bind receives, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCancelLayout;

  @NonNull
  public final LinearLayout btnOkLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button disapprove;

  /**
   * Typed as plain View, so any view type the layout uses for this id binds without a cast
   * failure.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final LinearLayout optionalBtnLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TableRow tableRow3;

  private DialogAlertFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCancelLayout, @NonNull LinearLayout btnOkLayout,
      @NonNull Button cancelButton, @NonNull Button disapprove, @NonNull View footerDivider,
      @NonNull LinearLayout optionalBtnLayout, @NonNull Button submitButton,
      @NonNull TableRow tableRow3) {
    this.rootView = rootView;
    this.btnCancelLayout = btnCancelLayout;
    this.btnOkLayout = btnOkLayout;
    this.cancelButton = cancelButton;
    this.disapprove = disapprove;
    this.footerDivider = footerDivider;
    this.optionalBtnLayout = optionalBtnLayout;
    this.submitButton = submitButton;
    this.tableRow3 = tableRow3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the inflated root is returned, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.dialog_alert_footer, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertFooterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel_layout;
      LinearLayout btnCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLayout == null) {
        break missingId;
      }

      id = R.id.btn_ok_layout;
      LinearLayout btnOkLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnOkLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.disapprove;
      Button disapprove = ViewBindings.findChildViewById(rootView, id);
      if (disapprove == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.optionalBtn_layout;
      LinearLayout optionalBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalBtnLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new DialogAlertFooterBinding((LinearLayout) rootView, btnCancelLayout, btnOkLayout,
          cancelButton, disapprove, footerDivider, optionalBtnLayout, submitButton, tableRow3);
    }
    // If footerDivider is missing, the four lookups before it have succeeded, id holds
    // R.id.footerDivider, and optionalBtn_layout, submitButton and tableRow3 are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
