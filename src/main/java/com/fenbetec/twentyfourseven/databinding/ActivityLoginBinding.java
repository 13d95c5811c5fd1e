/*
 * Binds the login screen to eight typed views: a country code picker, a phone number field, two
 * cards, a logo image and three text views. inflate builds the activity_login tree and passes it
 * to bind, which looks each ID up in a fixed order and builds the object only when all eight are
 * found. The first missing ID stops the walk and becomes the exception message, so a partly
 * matching layout never yields a binding.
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

import com.hbb20.CountryCodePicker;
import com.fenbetec.twentyfourseven.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The country code picker class from a third-party library; the layout must declare that exact
   * class under ccp, or the assignment in bind fails its cast.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * A CardView rather than a Button, so the layout's loginUser element must be a card.
   */
  @NonNull
  public final CardView loginUser;

  @NonNull
  public final CardView maincard;

  @NonNull
  public final ImageView mtrlogo;

  @NonNull
  public final TextView registerDriver;

  @NonNull
  public final TextView tvcc;

  @NonNull
  public final TextView txtviewdetails;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull EditText etPhoneNumber, @NonNull CardView loginUser, @NonNull CardView maincard,
      @NonNull ImageView mtrlogo, @NonNull TextView registerDriver, @NonNull TextView tvcc,
      @NonNull TextView txtviewdetails) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.etPhoneNumber = etPhoneNumber;
    this.loginUser = loginUser;
    this.maincard = maincard;
    this.mtrlogo = mtrlogo;
    this.registerDriver = registerDriver;
    this.tvcc = tvcc;
    this.txtviewdetails = txtviewdetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; the branch below attaches it only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.loginUser;
      CardView loginUser = ViewBindings.findChildViewById(rootView, id);
      if (loginUser == null) {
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

      id = R.id.tvcc;
      TextView tvcc = ViewBindings.findChildViewById(rootView, id);
      if (tvcc == null) {
        break missingId;
      }

      // txtviewdetails is also bound by both drop location bindings; here it must be a TextView in
      // activity_login itself.
      id = R.id.txtviewdetails;
      TextView txtviewdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtviewdetails == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the RelativeLayout cast of the root
      // runs last.
      return new ActivityLoginBinding((RelativeLayout) rootView, ccp, etPhoneNumber, loginUser,
          maincard, mtrlogo, registerDriver, tvcc, txtviewdetails);
    }
    // Example: a layout with ccp but no et_phone_number stops at the second check, so id holds
    // R.id.et_phone_number and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
