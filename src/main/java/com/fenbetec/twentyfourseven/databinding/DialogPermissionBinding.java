/*
 * Inflates or wraps the dialog_permission layout, whose root is a CardView, and holds final
 * references to the root and seven views. bind looks the seven ids up in a set order, then either
 * builds the binding through the private constructor or throws, naming the first missing id. Both
 * inflate overloads end in bind.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

/**
 * A view binding class for the layout file R.layout.dialog_permission.
 * This class contains references to the views in the layout file.
 */
@SuppressWarnings("unused")
public final class DialogPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView, and not itself one of the id lookups.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button button22;

  @NonNull
  public final Button button23;

  @NonNull
  public final ImageView imageView93;

  /**
   * Found by an id lookup under the card rather than taken from the root.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textView200;

  @NonNull
  public final View view49;

  @NonNull
  public final View view50;

  private DialogPermissionBinding(@NonNull CardView rootView, @NonNull Button button22,
      @NonNull Button button23, @NonNull ImageView imageView93,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView textView200, @NonNull View view49,
      @NonNull View view50) {
    this.rootView = rootView;
    this.button22 = button22;
    this.button23 = button23;
    this.imageView93 = imageView93;
    this.mainLayout = mainLayout;
    this.textView200 = textView200;
    this.view49 = view49;
    this.view50 = view50;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView attaches it only when asked, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null. For instance, if button22 and button23
    // are found but imageView93 is not, the break leaves id as R.id.imageView93 and the later ids
    // are skipped.
    missingId: {
      id = R.id.button22;
      // findChildViewById is generic, so the Button type is checked at this assignment and a
      // mismatch throws ClassCastException.
      Button button22 = ViewBindings.findChildViewById(rootView, id);
      if (button22 == null) {
        break missingId;
      }

      id = R.id.button23;
      Button button23 = ViewBindings.findChildViewById(rootView, id);
      if (button23 == null) {
        break missingId;
      }

      id = R.id.imageView93;
      ImageView imageView93 = ViewBindings.findChildViewById(rootView, id);
      if (imageView93 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.textView200;
      TextView textView200 = ViewBindings.findChildViewById(rootView, id);
      if (textView200 == null) {
        break missingId;
      }

      id = R.id.view49;
      View view49 = ViewBindings.findChildViewById(rootView, id);
      if (view49 == null) {
        break missingId;
      }

      id = R.id.view50;
      View view50 = ViewBindings.findChildViewById(rootView, id);
      if (view50 == null) {
        break missingId;
      }

      // The root must be a CardView; any other class throws ClassCastException here, after all
      // seven lookups have succeeded.
      return new DialogPermissionBinding((CardView) rootView, button22, button23, imageView93,
          mainLayout, textView200, view49, view50);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
