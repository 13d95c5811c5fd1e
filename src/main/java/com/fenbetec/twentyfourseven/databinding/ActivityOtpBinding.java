/*
 * Binds the fourteen child views of the activity_otp layout to typed public final fields,
 * including six EditTexts under the ids et_text_1 to et_text_6. Either inflate overload inflates
 * the layout detached, optionally adds it to a parent, and calls bind. bind looks up each id below
 * the root in a fixed order and stops at the first one absent, throwing an exception with its
 * resource name. Only a fully resolved set of views with a RelativeLayout root yields an instance,
 * and the fields do not change after that.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The digit in each of the six EditText field names matches the digit in its id, so etText3 is
   * the view found under R.id.et_text_3.
   */
  @NonNull
  public final EditText etText1;

  @NonNull
  public final EditText etText2;

  @NonNull
  public final EditText etText3;

  @NonNull
  public final EditText etText4;

  @NonNull
  public final EditText etText5;

  @NonNull
  public final EditText etText6;

  /**
   * Declared as a CardView, as is maincard, so code using it gets CardView methods, not ImageView
   * ones.
   */
  @NonNull
  public final CardView ivContinue;

  @NonNull
  public final LinearLayout lyResend;

  @NonNull
  public final CardView maincard;

  @NonNull
  public final ImageView mtrlogo;

  @NonNull
  public final TextView registerDriver;

  @NonNull
  public final TextView tvResendCode;

  /**
   * A plain TextView found under R.id.tvTimerTask; nothing in this binding updates its text.
   */
  @NonNull
  public final TextView tvTimerTask;

  @NonNull
  public final TextView txtviewdetails;

  private ActivityOtpBinding(@NonNull RelativeLayout rootView, @NonNull EditText etText1,
      @NonNull EditText etText2, @NonNull EditText etText3, @NonNull EditText etText4,
      @NonNull EditText etText5, @NonNull EditText etText6, @NonNull CardView ivContinue,
      @NonNull LinearLayout lyResend, @NonNull CardView maincard, @NonNull ImageView mtrlogo,
      @NonNull TextView registerDriver, @NonNull TextView tvResendCode,
      @NonNull TextView tvTimerTask, @NonNull TextView txtviewdetails) {
    this.rootView = rootView;
    this.etText1 = etText1;
    this.etText2 = etText2;
    this.etText3 = etText3;
    this.etText4 = etText4;
    this.etText5 = etText5;
    this.etText6 = etText6;
    this.ivContinue = ivContinue;
    this.lyResend = lyResend;
    this.maincard = maincard;
    this.mtrlogo = mtrlogo;
    this.registerDriver = registerDriver;
    this.tvResendCode = tvResendCode;
    this.tvTimerTask = tvTimerTask;
    this.txtviewdetails = txtviewdetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root; with true, it would return parent,
    // and bind would then search the parent's tree and cast the parent.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view inflated elsewhere, as long as it is a RelativeLayout with all fourteen
   * ids somewhere below it.
   */
  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the missing view's id.
    int id;
    missingId: {
      // The six EditText lookups come first, so a missing input field is reported before any
      // missing card, layout or label.
      id = R.id.et_text_1;
      EditText etText1 = ViewBindings.findChildViewById(rootView, id);
      if (etText1 == null) {
        break missingId;
      }

      id = R.id.et_text_2;
      EditText etText2 = ViewBindings.findChildViewById(rootView, id);
      if (etText2 == null) {
        break missingId;
      }

      id = R.id.et_text_3;
      EditText etText3 = ViewBindings.findChildViewById(rootView, id);
      if (etText3 == null) {
        break missingId;
      }

      id = R.id.et_text_4;
      EditText etText4 = ViewBindings.findChildViewById(rootView, id);
      if (etText4 == null) {
        break missingId;
      }

      id = R.id.et_text_5;
      EditText etText5 = ViewBindings.findChildViewById(rootView, id);
      if (etText5 == null) {
        break missingId;
      }

      id = R.id.et_text_6;
      EditText etText6 = ViewBindings.findChildViewById(rootView, id);
      if (etText6 == null) {
        break missingId;
      }

      id = R.id.ivContinue;
      CardView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.lyResend;
      LinearLayout lyResend = ViewBindings.findChildViewById(rootView, id);
      if (lyResend == null) {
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

      id = R.id.tvResendCode;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvTimerTask;
      TextView tvTimerTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTask == null) {
        break missingId;
      }

      id = R.id.txtviewdetails;
      TextView txtviewdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtviewdetails == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only here, after every lookup, so a root of another type
      // throws ClassCastException even when all fourteen views were found.
      return new ActivityOtpBinding((RelativeLayout) rootView, etText1, etText2, etText3, etText4,
          etText5, etText6, ivContinue, lyResend, maincard, mtrlogo, registerDriver, tvResendCode,
          tvTimerTask, txtviewdetails);
    }
    // For example, if et_text_4 is missing, the first three EditTexts are found, id holds
    // R.id.et_text_4, and the exception message ends in id/et_text_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
