/*
 * Gives typed access to the views of the activity_splash layout, including a CountryCodePicker
 * from the hbb20 library next to standard widgets. Inflating and binding follow the same path:
 * both inflate overloads build the tree, and bind checks each required child before the private
 * constructor stores it. The parentLayout field differs from the other fields. It is not looked
 * up, but is the root view itself, so parentLayout and getRoot() return the same object. A missing
 * child ends in a NullPointerException naming its id.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.fenbetec.twentyfourseven.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutLoginSignup;

  /**
   * Set from the root rather than from a child lookup, so it refers to the same RelativeLayout as
   * rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar progressID;

  @NonNull
  public final TextView tvLogIn;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull EditText etPhoneNumber, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutLoginSignup, @NonNull RelativeLayout parentLayout,
      @NonNull ProgressBar progressID, @NonNull TextView tvLogIn) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.etPhoneNumber = etPhoneNumber;
    this.imageView = imageView;
    this.layoutLoginSignup = layoutLoginSignup;
    this.parentLayout = parentLayout;
    this.progressID = progressID;
    this.tvLogIn = tvLogIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done below by addView and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id pointing at that view. For example, a layout with ccp but
    // no et_phone_number fails with id equal to R.id.et_phone_number before imageView is searched
    // for.
    missingId: {
      id = R.id.ccp;
      // The generic result is cast to CountryCodePicker on assignment, so the layout must declare
      // that widget class for this id.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutLoginSignup;
      LinearLayout layoutLoginSignup = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginSignup == null) {
        break missingId;
      }

      // findChildViewById searches beneath the root rather than the root itself. The view for
      // parentLayout is therefore taken by casting rootView, with no null check and no change to
      // id.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.progressID;
      ProgressBar progressID = ViewBindings.findChildViewById(rootView, id);
      if (progressID == null) {
        break missingId;
      }

      id = R.id.tv_log_in;
      TextView tvLogIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLogIn == null) {
        break missingId;
      }

      // The root is cast twice, once here and once earlier for parentLayout. Both casts need the
      // layout's root to be a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, ccp, etPhoneNumber, imageView,
          layoutLoginSignup, parentLayout, progressID, tvLogIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
