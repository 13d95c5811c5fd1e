/*
 * Binds layout_service_unavailable, a LinearLayout root holding an image and two text views, to
 * typed fields. inflate builds the tree and hands it to bind. bind looks up the three children by
 * ID and reuses the root itself as serviceUnavailable before constructing the holder.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class LayoutServiceUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Same object as rootView, so a change such as visibility applied through either field affects
   * the whole layout.
   */
  @NonNull
  public final LinearLayout serviceUnavailable;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private LayoutServiceUnavailableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView2, @NonNull LinearLayout serviceUnavailable,
      @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.serviceUnavailable = serviceUnavailable;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_service_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceUnavailableBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Taken as the root itself rather than looked up, so it can't be missing and never sets id.
      // If the imageView2 check above fails, id still names imageView2.
      LinearLayout serviceUnavailable = (LinearLayout) rootView;

      // If textView4 is absent, id is overwritten to R.id.textView4 before the break, so the
      // message names it and textView5 is never checked.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new LayoutServiceUnavailableBinding((LinearLayout) rootView, imageView2,
          serviceUnavailable, textView4, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
