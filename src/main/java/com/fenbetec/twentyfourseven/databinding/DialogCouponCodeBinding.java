/*
 * Inflates or wraps the dialog_coupon_code layout and holds typed, non-null references to its root
 * and six of its views. Both inflate overloads end in bind. bind looks the ids up in a fixed
 * order, then either builds the binding through the private constructor or throws, naming the
 * first id it could not find.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

/**
 * A view binding class for the layout file R.layout.dialog_coupon_code.
 * This class contains references to the views in the layout file.
 */
@SuppressWarnings("unused")
public final class DialogCouponCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button25;

  @NonNull
  public final Button button26;

  @NonNull
  public final EditText editText20;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textView212;

  @NonNull
  public final View view45;

  private DialogCouponCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button button25,
      @NonNull Button button26, @NonNull EditText editText20,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView textView212, @NonNull View view45) {
    this.rootView = rootView;
    this.button25 = button25;
    this.button26 = button26;
    this.editText20 = editText20;
    this.mainLayout = mainLayout;
    this.textView212 = textView212;
    this.view45 = view45;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params. Attaching happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coupon_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming the absent
    // view. For example, if button25 is found but button26 is not, the throw below reports
    // R.id.button26 and no later id is checked.
    missingId: {
      id = R.id.button25;
      // The generic result is cast at this assignment, so a view of the wrong class throws
      // ClassCastException instead of being reported as missing.
      Button button25 = ViewBindings.findChildViewById(rootView, id);
      if (button25 == null) {
        break missingId;
      }

      id = R.id.button26;
      Button button26 = ViewBindings.findChildViewById(rootView, id);
      if (button26 == null) {
        break missingId;
      }

      id = R.id.editText20;
      EditText editText20 = ViewBindings.findChildViewById(rootView, id);
      if (editText20 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.textView212;
      TextView textView212 = ViewBindings.findChildViewById(rootView, id);
      if (textView212 == null) {
        break missingId;
      }

      id = R.id.view45;
      View view45 = ViewBindings.findChildViewById(rootView, id);
      if (view45 == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a ConstraintLayout, even if
      // every id was found.
      return new DialogCouponCodeBinding((ConstraintLayout) rootView, button25, button26, editText20,
          mainLayout, textView212, view45);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
