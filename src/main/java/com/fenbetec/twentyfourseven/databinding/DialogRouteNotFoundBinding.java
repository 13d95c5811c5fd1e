/*
 * Inflates or wraps the dialog_route_not_found layout and keeps final references to its
 * ConstraintLayout root and five views. bind finds the five by id in order, then either builds the
 * binding through the private constructor or throws with the name of the first id it failed to
 * find.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

/**
 * A view binding class for the layout file R.layout.dialog_route_not_found.
 * This class contains references to the views in the layout file.
 */
@SuppressWarnings("unused")
public final class DialogRouteNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button25;

  /**
   * Declared as TextView, so the view with id editText20 may be any TextView subclass, including
   * an EditText.
   */
  @NonNull
  public final TextView editText20;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textView212;

  @NonNull
  public final View view45;

  private DialogRouteNotFoundBinding(@NonNull ConstraintLayout rootView, @NonNull Button button25,
      @NonNull TextView editText20, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView textView212, @NonNull View view45) {
    this.rootView = rootView;
    this.button25 = button25;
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
  public static DialogRouteNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouteNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the addView below, which runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_route_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouteNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // If rootView is not a ViewGroup, findChildViewById has no children to search and returns
    // null, so the first lookup breaks with id set to R.id.button25.
    missingId: {
      id = R.id.button25;
      Button button25 = ViewBindings.findChildViewById(rootView, id);
      if (button25 == null) {
        break missingId;
      }

      id = R.id.editText20;
      TextView editText20 = ViewBindings.findChildViewById(rootView, id);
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

      return new DialogRouteNotFoundBinding((ConstraintLayout) rootView, button25, editText20,
          mainLayout, textView212, view45);
    }
    // The id left by the failed step becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
