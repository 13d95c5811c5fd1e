/*
 * Binds the chat screen's layout to typed fields so callers reach each view without repeated ID
 * lookups. An instance comes from inflate, which builds the activity_chat tree and passes it to
 * bind, or from calling bind on a tree that already exists. bind looks up six descendants by ID in
 * a fixed order and builds the object only when all six are found; otherwise it throws, naming the
 * first missing ID. The private constructor sets every field once, so an instance always points at
 * the same views.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnclose;

  @NonNull
  public final TextView driverId;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout layoutdate;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView txtdateid;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnclose,
      @NonNull TextView driverId, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout layoutdate, @NonNull RelativeLayout topBar,
      @NonNull TextView txtdateid) {
    this.rootView = rootView;
    this.btnclose = btnclose;
    this.driverId = driverId;
    this.fragmentContainer = fragmentContainer;
    this.layoutdate = layoutdate;
    this.topBar = topBar;
    this.txtdateid = txtdateid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view itself; a given parent still
    // supplies the root's layout parameters, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btnclose;
      ImageView btnclose = ViewBindings.findChildViewById(rootView, id);
      if (btnclose == null) {
        break missingId;
      }

      id = R.id.driver_id;
      TextView driverId = ViewBindings.findChildViewById(rootView, id);
      if (driverId == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layoutdate;
      LinearLayout layoutdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutdate == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtdateid;
      TextView txtdateid = ViewBindings.findChildViewById(rootView, id);
      if (txtdateid == null) {
        break missingId;
      }

      return new ActivityChatBinding((RelativeLayout) rootView, btnclose, driverId,
          fragmentContainer, layoutdate, topBar, txtdateid);
    }
    // Example: if driver_id is absent, the block is left with id equal to R.id.driver_id, and the
    // message ends with its full resource name, of the form package:id/driver_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
