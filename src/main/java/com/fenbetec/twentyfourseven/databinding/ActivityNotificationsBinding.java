/*
 * Binds four child views of the activity_notifications layout, an ImageView, a RecyclerView, a
 * RelativeLayout and a TextView, to typed fields of one object. Both inflate methods inflate the
 * layout without attaching it and pass its root to bind. bind looks up each view in turn and fails
 * with the first missing id, and it needs the root to be a RelativeLayout because it casts it.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvNoNotification;

  private ActivityNotificationsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull RecyclerView rvNotification, @NonNull RelativeLayout topBar,
      @NonNull TextView tvNoNotification) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvNotification = rvNotification;
    this.topBar = topBar;
    this.tvNoNotification = tvNoNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the layout root; a
    // given parent only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the missing view's id.
    int id;
    // id keeps the last id tried, so after a break it names the view that was not found; for
    // example, it holds R.id.rvNotification if btnBack was found but the RecyclerView was not.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvNotification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_noNotification;
      TextView tvNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotification == null) {
        break missingId;
      }

      return new ActivityNotificationsBinding((RelativeLayout) rootView, btnBack, rvNotification,
          topBar, tvNoNotification);
    }
    // The message carries the resource name, not the raw integer, so the failing view can be read
    // from the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
