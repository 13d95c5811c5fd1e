/*
 * Binds the dashboard layout, a drawer-based screen, to twenty typed fields covering the drawer, a
 * container, a location button, option rows, a profile image and location text views. inflate
 * builds the activity_dashboard tree and passes it to bind. bind walks the IDs in a fixed order;
 * the drawer is taken from the root itself, and every other field comes from a descendant lookup.
 * The first lookup that finds nothing stops the walk, and the method throws with that ID's
 * resource name, so callers get either a complete binding or an exception.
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
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenbetec.twentyfourseven.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Root of the tree, also exposed publicly as drawerLayout; both fields hold the same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout Container;

  /**
   * Filled by casting the root, not by a child lookup, since it is the root view itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fabCurrentLocation;

  @NonNull
  public final ImageView imgbgtop;

  @NonNull
  public final LinearLayout lyHome;

  @NonNull
  public final RelativeLayout lyHourly;

  @NonNull
  public final LinearLayout lyOffice;

  @NonNull
  public final LinearLayout lyOthers;

  @NonNull
  public final RelativeLayout lyPackage;

  @NonNull
  public final LinearLayout lyPopupNow;

  @NonNull
  public final RelativeLayout lyReserv;

  @NonNull
  public final RelativeLayout lyRide;

  @NonNull
  public final RelativeLayout lycards;

  @NonNull
  public final LinearLayout lydrawyer;

  @NonNull
  public final CardView lylocgo;

  @NonNull
  public final LinearLayout navigation;

  /**
   * A circular image view type from a third-party library; the layout must use that same class
   * under profile_image.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView tvRideWhen;

  @NonNull
  public final TextView txtmyLoc;

  @NonNull
  public final TextView txtmyLoc1;

  /**
   * Private, so an instance exists only after bind has found all nineteen child views and cast the
   * root.
   */
  private ActivityDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout Container, @NonNull DrawerLayout drawerLayout,
      @NonNull FloatingActionButton fabCurrentLocation, @NonNull ImageView imgbgtop,
      @NonNull LinearLayout lyHome, @NonNull RelativeLayout lyHourly,
      @NonNull LinearLayout lyOffice, @NonNull LinearLayout lyOthers,
      @NonNull RelativeLayout lyPackage, @NonNull LinearLayout lyPopupNow,
      @NonNull RelativeLayout lyReserv, @NonNull RelativeLayout lyRide,
      @NonNull RelativeLayout lycards, @NonNull LinearLayout lydrawyer, @NonNull CardView lylocgo,
      @NonNull LinearLayout navigation, @NonNull CircleImageView profileImage,
      @NonNull TextView tvRideWhen, @NonNull TextView txtmyLoc, @NonNull TextView txtmyLoc1) {
    this.rootView = rootView;
    this.Container = Container;
    this.drawerLayout = drawerLayout;
    this.fabCurrentLocation = fabCurrentLocation;
    this.imgbgtop = imgbgtop;
    this.lyHome = lyHome;
    this.lyHourly = lyHourly;
    this.lyOffice = lyOffice;
    this.lyOthers = lyOthers;
    this.lyPackage = lyPackage;
    this.lyPopupNow = lyPopupNow;
    this.lyReserv = lyReserv;
    this.lyRide = lyRide;
    this.lycards = lycards;
    this.lydrawyer = lydrawyer;
    this.lylocgo = lylocgo;
    this.navigation = navigation;
    this.profileImage = profileImage;
    this.tvRideWhen = tvRideWhen;
    this.txtmyLoc = txtmyLoc;
    this.txtmyLoc1 = txtmyLoc1;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done below only when requested.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks nineteen child views in a fixed order and throws for the first one missing; rootView must
   * be a DrawerLayout.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing: a layout lacking
      // both Container and txtmyLoc1 fails naming Container.
      id = R.id.Container;
      FrameLayout Container = ViewBindings.findChildViewById(rootView, id);
      if (Container == null) {
        break missingId;
      }

      // No lookup is made for the drawer; a root that is not a DrawerLayout fails here with
      // ClassCastException, after Container is found and before any later check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fabCurrentLocation;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this ID throws ClassCastException rather than leaving the
      // block.
      FloatingActionButton fabCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabCurrentLocation == null) {
        break missingId;
      }

      id = R.id.imgbgtop;
      ImageView imgbgtop = ViewBindings.findChildViewById(rootView, id);
      if (imgbgtop == null) {
        break missingId;
      }

      id = R.id.ly_home;
      LinearLayout lyHome = ViewBindings.findChildViewById(rootView, id);
      if (lyHome == null) {
        break missingId;
      }

      id = R.id.lyHourly;
      RelativeLayout lyHourly = ViewBindings.findChildViewById(rootView, id);
      if (lyHourly == null) {
        break missingId;
      }

      id = R.id.ly_office;
      LinearLayout lyOffice = ViewBindings.findChildViewById(rootView, id);
      if (lyOffice == null) {
        break missingId;
      }

      id = R.id.ly_others;
      LinearLayout lyOthers = ViewBindings.findChildViewById(rootView, id);
      if (lyOthers == null) {
        break missingId;
      }

      id = R.id.ly_package;
      RelativeLayout lyPackage = ViewBindings.findChildViewById(rootView, id);
      if (lyPackage == null) {
        break missingId;
      }

      // The ID is used with its mixed case exactly as it stands; the layout must declare it the
      // same way.
      id = R.id.ly_popup_Now;
      LinearLayout lyPopupNow = ViewBindings.findChildViewById(rootView, id);
      if (lyPopupNow == null) {
        break missingId;
      }

      id = R.id.lyReserv;
      RelativeLayout lyReserv = ViewBindings.findChildViewById(rootView, id);
      if (lyReserv == null) {
        break missingId;
      }

      id = R.id.lyRide;
      RelativeLayout lyRide = ViewBindings.findChildViewById(rootView, id);
      if (lyRide == null) {
        break missingId;
      }

      id = R.id.lycards;
      RelativeLayout lycards = ViewBindings.findChildViewById(rootView, id);
      if (lycards == null) {
        break missingId;
      }

      id = R.id.lydrawyer;
      LinearLayout lydrawyer = ViewBindings.findChildViewById(rootView, id);
      if (lydrawyer == null) {
        break missingId;
      }

      id = R.id.lylocgo;
      CardView lylocgo = ViewBindings.findChildViewById(rootView, id);
      if (lylocgo == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tv_ride_when;
      TextView tvRideWhen = ViewBindings.findChildViewById(rootView, id);
      if (tvRideWhen == null) {
        break missingId;
      }

      id = R.id.txtmyLoc;
      TextView txtmyLoc = ViewBindings.findChildViewById(rootView, id);
      if (txtmyLoc == null) {
        break missingId;
      }

      id = R.id.txtmyLoc1;
      TextView txtmyLoc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtmyLoc1 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so drawerLayout and rootView refer to the
      // same view.
      return new ActivityDashboardBinding((DrawerLayout) rootView, Container, drawerLayout,
          fabCurrentLocation, imgbgtop, lyHome, lyHourly, lyOffice, lyOthers, lyPackage, lyPopupNow,
          lyReserv, lyRide, lycards, lydrawyer, lylocgo, navigation, profileImage, tvRideWhen,
          txtmyLoc, txtmyLoc1);
    }
    // Example: with every view present except navigation, id holds R.id.navigation here, and the
    // message ends with its name, of the form package:id/navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
