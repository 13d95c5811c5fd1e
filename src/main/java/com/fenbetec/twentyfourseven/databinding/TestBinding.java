/*
 * Wraps the views of the test layout, whose root is a DrawerLayout holding a toolbar, a title, two
 * images and a container. inflate builds the tree and passes it to bind; bind can also be called
 * on a tree inflated elsewhere. bind returns an object with every field set or throws naming the
 * first missing view.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The root itself rather than a child found by id, so it is the same object as rootView and
   * getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final ImageView ivHandMobile;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPageTitle;

  private TestBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout fragmentContainer, @NonNull ImageView ivHandMobile,
      @NonNull ImageView ivLocation, @NonNull Toolbar toolbar, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.ivHandMobile = ivHandMobile;
    this.ivLocation = ivLocation;
    this.toolbar = toolbar;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added to it without a check.
   */
  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast directly instead of searched for, so a root that is not a DrawerLayout
      // fails here with ClassCastException before any child lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragmentContainer;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_hand_mobile;
      ImageView ivHandMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivHandMobile == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Each found view must be an instance of its declared class, here the appcompat Toolbar, or
      // the assignment throws ClassCastException instead of reporting a missing id.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      return new TestBinding((DrawerLayout) rootView, drawerLayout, fragmentContainer, ivHandMobile,
          ivLocation, toolbar, tvPageTitle);
    }
    // Reached only by a break, with id holding the first view that was not found; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
