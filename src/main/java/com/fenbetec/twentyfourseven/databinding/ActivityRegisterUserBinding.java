/*
 * Inflates or binds the activity_register_user layout and exposes its four EditText inputs plus
 * the cards, logo and labels around them as final typed fields. The inflate overloads inflate the
 * layout without attaching it, optionally add it to a parent, and then call bind. bind checks ten
 * required ids in a fixed order and stops at the first one missing. It throws a
 * NullPointerException whose message carries that id's resource name, so a layout edit that drops
 * or renames a view fails at bind time rather than later in use.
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

public final class ActivityRegisterUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etEmailAdrs;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMiddleName;

  /**
   * The view with id ivContinue is typed as a CardView. If the layout declares another view class
   * under that id, the generic lookup result fails its implicit cast with ClassCastException when
   * it is assigned in bind.
   */
  @NonNull
  public final CardView ivContinue;

  @NonNull
  public final RelativeLayout lycard;

  @NonNull
  public final CardView maincard;

  @NonNull
  public final ImageView mtrlogo;

  @NonNull
  public final TextView registerDriver;

  @NonNull
  public final TextView txtviewdetails;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every field has
   * passed its null check first.
   */
  private ActivityRegisterUserBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etEmailAdrs, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etMiddleName, @NonNull CardView ivContinue,
      @NonNull RelativeLayout lycard, @NonNull CardView maincard, @NonNull ImageView mtrlogo,
      @NonNull TextView registerDriver, @NonNull TextView txtviewdetails) {
    this.rootView = rootView;
    this.etEmailAdrs = etEmailAdrs;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.ivContinue = ivContinue;
    this.lycard = lycard;
    this.maincard = maincard;
    this.mtrlogo = mtrlogo;
    this.registerDriver = registerDriver;
    this.txtviewdetails = txtviewdetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root rather than parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.activity_register_user, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterUserBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. id is reassigned before each one, so when a lookup returns
    // null, the break carries out the id of that view. Views later in the order are never looked
    // up in that case.
    missingId: {
      id = R.id.et_Email_adrs;
      EditText etEmailAdrs = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAdrs == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_middle_name;
      EditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.ivContinue;
      CardView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.lycard;
      RelativeLayout lycard = ViewBindings.findChildViewById(rootView, id);
      if (lycard == null) {
        break missingId;
      }

      id = R.id.maincard;
      CardView maincard = ViewBindings.findChildViewById(rootView, id);
      if (maincard == null) {
        break missingId;
      }

      id = R.id.mtrlogo;
      ImageView mtrlogo = ViewBindings.findChildViewById(rootView, id);
      if (mtrlogo == null) {
        break missingId;
      }

      id = R.id.registerDriver;
      TextView registerDriver = ViewBindings.findChildViewById(rootView, id);
      if (registerDriver == null) {
        break missingId;
      }

      id = R.id.txtviewdetails;
      TextView txtviewdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtviewdetails == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Arguments are passed in
      // constructor order, and several share a type, so swapping two of them would still compile
      // but bind the wrong views.
      return new ActivityRegisterUserBinding((RelativeLayout) rootView, etEmailAdrs, etFirstName,
          etLastName, etMiddleName, ivContinue, lycard, maincard, mtrlogo, registerDriver,
          txtviewdetails);
    }
    // getResourceName turns the int id into a package-qualified name of the form package:id/entry,
    // such as com.fenbetec.twentyfourseven:id/et_last_name, which makes the thrown message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
