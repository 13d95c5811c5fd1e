/*
 * Exposes the image view and two text views of the fragment_about layout, whose root is a
 * LinearLayout, as typed fields. The inflate overloads build the tree and hand its root to bind.
 * bind finds the three children by id, in the order imageView, textView1, tv_privacy_policy, and
 * either builds the binding or throws, naming the first one that is missing.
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

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  /**
   * Bound from the id tv_privacy_policy, the only lookup in this class whose id is spelled
   * differently from its field.
   */
  @NonNull
  public final TextView tvPrivacyPolicy;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView1, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachment is done by
    // addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a root of another class passes all three
      // lookups and then fails with ClassCastException.
      return new FragmentAboutBinding((LinearLayout) rootView, imageView, textView1,
          tvPrivacyPolicy);
    }
    // Reached only through a break; id then holds the failed lookup's id, which getResourceName
    // turns into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
