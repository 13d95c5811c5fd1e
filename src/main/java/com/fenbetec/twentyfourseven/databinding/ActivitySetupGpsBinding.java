/*
 * Gives typed access to the three child views of the activity_setup_gps layout: two TextViews and
 * a LinearLayout under a RelativeLayout root. The inflate overloads build the tree and call bind.
 * bind looks up each child, and either returns a binding with all fields set or throws a
 * NullPointerException naming the first missing id.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class ActivitySetupGpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lydisc;

  @NonNull
  public final TextView lyheading;

  @NonNull
  public final LinearLayout useCurrentLoc;

  /**
   * Only bind calls this, after confirming that none of the three children is null.
   */
  private ActivitySetupGpsBinding(@NonNull RelativeLayout rootView, @NonNull TextView lydisc,
      @NonNull TextView lyheading, @NonNull LinearLayout useCurrentLoc) {
    this.rootView = rootView;
    this.lydisc = lydisc;
    this.lyheading = lyheading;
    this.useCurrentLoc = useCurrentLoc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, the code adds the
    // root itself, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setup_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupGpsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks out with id still holding the failed lookup. For example, if lydisc and
    // lyheading exist but useCurrentLoc does not, the exception reports useCurrentLoc.
    missingId: {
      id = R.id.lydisc;
      TextView lydisc = ViewBindings.findChildViewById(rootView, id);
      if (lydisc == null) {
        break missingId;
      }

      id = R.id.lyheading;
      TextView lyheading = ViewBindings.findChildViewById(rootView, id);
      if (lyheading == null) {
        break missingId;
      }

      id = R.id.useCurrentLoc;
      LinearLayout useCurrentLoc = ViewBindings.findChildViewById(rootView, id);
      if (useCurrentLoc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout, the type getRoot returns.
      return new ActivitySetupGpsBinding((RelativeLayout) rootView, lydisc, lyheading,
          useCurrentLoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
