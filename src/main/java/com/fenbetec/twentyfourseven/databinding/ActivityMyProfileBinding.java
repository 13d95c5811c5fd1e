/*
 * Holds typed references to the child views of the activity_my_profile layout in public final
 * fields on one object. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated tree to bind directly. bind looks up all
 * seventeen child views by id, stops at the first one absent, and checks that the root is a
 * RelativeLayout. Only then does it call the private constructor, so every instance holds a
 * complete set of views that never changes afterwards.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * The root of the inflated tree; it is private and exposed only through getRoot, typed as
   * RelativeLayout because bind casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgChange;

  /**
   * Typed as CircleImageView, so if the view found under R.id.imgProfile is of another type, the
   * assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgcall;

  @NonNull
  public final ImageView imgemail;

  @NonNull
  public final ImageView imgname;

  @NonNull
  public final ImageView imgname2;

  @NonNull
  public final ImageView imgname3;

  @NonNull
  public final RelativeLayout lyprofile;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final EditText tvContactId;

  @NonNull
  public final EditText tvEmailId;

  @NonNull
  public final EditText tvLastName;

  @NonNull
  public final EditText tvMiddleName;

  @NonNull
  public final EditText tvNameId;

  @NonNull
  public final TextView txtviewdetails;

  @NonNull
  public final CardView updateProfile;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * present; the constructor itself only stores them.
   */
  private ActivityMyProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView imgChange, @NonNull CircleImageView imgProfile,
      @NonNull ImageView imgcall, @NonNull ImageView imgemail, @NonNull ImageView imgname,
      @NonNull ImageView imgname2, @NonNull ImageView imgname3, @NonNull RelativeLayout lyprofile,
      @NonNull RelativeLayout topBar, @NonNull EditText tvContactId, @NonNull EditText tvEmailId,
      @NonNull EditText tvLastName, @NonNull EditText tvMiddleName, @NonNull EditText tvNameId,
      @NonNull TextView txtviewdetails, @NonNull CardView updateProfile) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgChange = imgChange;
    this.imgProfile = imgProfile;
    this.imgcall = imgcall;
    this.imgemail = imgemail;
    this.imgname = imgname;
    this.imgname2 = imgname2;
    this.imgname3 = imgname3;
    this.lyprofile = lyprofile;
    this.topBar = topBar;
    this.tvContactId = tvContactId;
    this.tvEmailId = tvEmailId;
    this.tvLastName = tvLastName;
    this.tvMiddleName = tvMiddleName;
    this.tvNameId = tvNameId;
    this.txtviewdetails = txtviewdetails;
    this.updateProfile = updateProfile;
  }

  /**
   * Returns the same view object bind was given, now typed as RelativeLayout; this is the view a
   * caller attaches to show the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the XML are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind must search; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the missing view's id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id it just tried; only the return inside the block means every lookup
    // succeeded.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first in this
      // order is reported.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_change;
      ImageView imgChange = ViewBindings.findChildViewById(rootView, id);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgcall;
      ImageView imgcall = ViewBindings.findChildViewById(rootView, id);
      if (imgcall == null) {
        break missingId;
      }

      id = R.id.imgemail;
      ImageView imgemail = ViewBindings.findChildViewById(rootView, id);
      if (imgemail == null) {
        break missingId;
      }

      id = R.id.imgname;
      ImageView imgname = ViewBindings.findChildViewById(rootView, id);
      if (imgname == null) {
        break missingId;
      }

      id = R.id.imgname2;
      ImageView imgname2 = ViewBindings.findChildViewById(rootView, id);
      if (imgname2 == null) {
        break missingId;
      }

      id = R.id.imgname3;
      ImageView imgname3 = ViewBindings.findChildViewById(rootView, id);
      if (imgname3 == null) {
        break missingId;
      }

      id = R.id.lyprofile;
      RelativeLayout lyprofile = ViewBindings.findChildViewById(rootView, id);
      if (lyprofile == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvContact_id;
      EditText tvContactId = ViewBindings.findChildViewById(rootView, id);
      if (tvContactId == null) {
        break missingId;
      }

      id = R.id.tvEmail_id;
      EditText tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      EditText tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_middle_name;
      EditText tvMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleName == null) {
        break missingId;
      }

      id = R.id.tvName_id;
      EditText tvNameId = ViewBindings.findChildViewById(rootView, id);
      if (tvNameId == null) {
        break missingId;
      }

      id = R.id.txtviewdetails;
      TextView txtviewdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtviewdetails == null) {
        break missingId;
      }

      id = R.id.updateProfile;
      CardView updateProfile = ViewBindings.findChildViewById(rootView, id);
      if (updateProfile == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; it runs only after all lookups
      // pass, so a missing child is reported before a wrong root type.
      return new ActivityMyProfileBinding((RelativeLayout) rootView, btnBack, imgChange, imgProfile,
          imgcall, imgemail, imgname, imgname2, imgname3, lyprofile, topBar, tvContactId,
          tvEmailId, tvLastName, tvMiddleName, tvNameId, txtviewdetails, updateProfile);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; for
    // example, if only img_change is absent, btnBack is found, id is left at R.id.img_change, and
    // the message ends with id/img_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
