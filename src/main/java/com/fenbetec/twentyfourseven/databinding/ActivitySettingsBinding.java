/*
 * Gives typed access to the views of the activity_settings layout: fifteen child views under a
 * RelativeLayout root. They include card views, image views, text views, a CircleImageView from
 * the hdodenhof library and two nested RelativeLayouts. Both inflate overloads produce the view
 * tree and hand it to bind, which looks up each child in turn and stops at the first one that is
 * absent. The private constructor only stores references, so every field of a returned binding
 * refers to a view that was found. A missing view ends in a NullPointerException naming its id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Not a public field like the others, so callers reach the root through getRoot as the
   * ViewBinding interface defines.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView btnChangeLNG;

  @NonNull
  public final CardView btnHistory;

  @NonNull
  public final CardView btnWallet;

  @NonNull
  public final CardView btnlogout;

  @NonNull
  public final TextView driverContact;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView emailID;

  @NonNull
  public final ImageView imgEditprofile;

  /**
   * The type comes from the third-party circleimageview library, so binding succeeds only if the
   * layout declares that class or a subclass for imgProfile.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final ImageView imgcall;

  @NonNull
  public final ImageView imghistory;

  @NonNull
  public final ImageView imglng;

  @NonNull
  public final RelativeLayout relativeProfile;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * The parameter order matches the order of the lookups in bind and the order of the fields.
   * Adding a view means updating all three places together.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull CardView btnChangeLNG, @NonNull CardView btnHistory, @NonNull CardView btnWallet,
      @NonNull CardView btnlogout, @NonNull TextView driverContact, @NonNull TextView driverName,
      @NonNull TextView emailID, @NonNull ImageView imgEditprofile,
      @NonNull CircleImageView imgProfile, @NonNull ImageView imgWallet,
      @NonNull ImageView imgcall, @NonNull ImageView imghistory, @NonNull ImageView imglng,
      @NonNull RelativeLayout relativeProfile, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeLNG = btnChangeLNG;
    this.btnHistory = btnHistory;
    this.btnWallet = btnWallet;
    this.btnlogout = btnlogout;
    this.driverContact = driverContact;
    this.driverName = driverName;
    this.emailID = emailID;
    this.imgEditprofile = imgEditprofile;
    this.imgProfile = imgProfile;
    this.imgWallet = imgWallet;
    this.imgcall = imgcall;
    this.imghistory = imghistory;
    this.imglng = imglng;
    this.relativeProfile = relativeProfile;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument overload with no parent. The result can then be used as an
    // activity's content view via getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater derive layout parameters
    // from the container. The explicit addView below performs the attach only when it is asked
    // for.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // All fifteen lookups share one id variable and one labeled block. Whichever lookup returns
    // null, the break lands on the same two error lines with id still set to that lookup. For
    // example, a layout missing only imgWallet gets through the first ten lookups and then reports
    // imgWallet. imgcall, imghistory, imglng, relative_profile and top_bar are left unchecked.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangeLNG;
      CardView btnChangeLNG = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLNG == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      CardView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnWallet;
      CardView btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.btnlogout;
      CardView btnlogout = ViewBindings.findChildViewById(rootView, id);
      if (btnlogout == null) {
        break missingId;
      }

      id = R.id.driverContact;
      TextView driverContact = ViewBindings.findChildViewById(rootView, id);
      if (driverContact == null) {
        break missingId;
      }

      id = R.id.driverName;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.emailID;
      TextView emailID = ViewBindings.findChildViewById(rootView, id);
      if (emailID == null) {
        break missingId;
      }

      id = R.id.imgEditprofile;
      ImageView imgEditprofile = ViewBindings.findChildViewById(rootView, id);
      if (imgEditprofile == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      // The lookup is generic, so the assignment to CircleImageView casts the found view. A view
      // of another class with this id causes ClassCastException instead of a null result.
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgWallet;
      ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.imgcall;
      ImageView imgcall = ViewBindings.findChildViewById(rootView, id);
      if (imgcall == null) {
        break missingId;
      }

      id = R.id.imghistory;
      ImageView imghistory = ViewBindings.findChildViewById(rootView, id);
      if (imghistory == null) {
        break missingId;
      }

      id = R.id.imglng;
      ImageView imglng = ViewBindings.findChildViewById(rootView, id);
      if (imglng == null) {
        break missingId;
      }

      id = R.id.relative_profile;
      RelativeLayout relativeProfile = ViewBindings.findChildViewById(rootView, id);
      if (relativeProfile == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The binding is created only after every lookup has returned non-null. Casting the root to
      // RelativeLayout ties bind to layouts whose root element has that type.
      return new ActivitySettingsBinding((RelativeLayout) rootView, btnBack, btnChangeLNG,
          btnHistory, btnWallet, btnlogout, driverContact, driverName, emailID, imgEditprofile,
          imgProfile, imgWallet, imgcall, imghistory, imglng, relativeProfile, topBar);
    }
    // Resources turns the integer id into its full resource name for the message. The throw
    // replaces the constructor call, so no partly filled binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
