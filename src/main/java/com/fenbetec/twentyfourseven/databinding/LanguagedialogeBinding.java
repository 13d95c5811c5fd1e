/*
 * Gives typed access to the views of the languagedialoge layout under a LinearLayout root. These
 * are a LinearLayout Topbar, a CardView btnSave, and three check boxes with matching images and
 * relative layouts named for English, Italian and Spanish. It also holds the txtStatus and
 * txtspanish text views. Both inflate overloads pass the built tree to bind, which must find all
 * thirteen children by id before it creates an instance; a single absent id stops the whole bind
 * with an exception naming it.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class LanguagedialogeBinding implements ViewBinding {
  /**
   * Distinct from Topbar: Topbar comes from an id lookup, while this field is the very view passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Topbar;

  @NonNull
  public final CardView btnSave;

  @NonNull
  public final AppCompatCheckBox cbEnglish;

  @NonNull
  public final AppCompatCheckBox cbItalian;

  @NonNull
  public final AppCompatCheckBox cbSpanish;

  @NonNull
  public final ImageView imgItalian;

  @NonNull
  public final ImageView imgenglish;

  @NonNull
  public final ImageView imgspanish;

  @NonNull
  public final RelativeLayout lyItalian;

  @NonNull
  public final RelativeLayout lyenglish;

  @NonNull
  public final RelativeLayout lyspanish;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtspanish;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private LanguagedialogeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Topbar,
      @NonNull CardView btnSave, @NonNull AppCompatCheckBox cbEnglish,
      @NonNull AppCompatCheckBox cbItalian, @NonNull AppCompatCheckBox cbSpanish,
      @NonNull ImageView imgItalian, @NonNull ImageView imgenglish, @NonNull ImageView imgspanish,
      @NonNull RelativeLayout lyItalian, @NonNull RelativeLayout lyenglish,
      @NonNull RelativeLayout lyspanish, @NonNull TextView txtStatus, @NonNull TextView txtspanish) {
    this.rootView = rootView;
    this.Topbar = Topbar;
    this.btnSave = btnSave;
    this.cbEnglish = cbEnglish;
    this.cbItalian = cbItalian;
    this.cbSpanish = cbSpanish;
    this.imgItalian = imgItalian;
    this.imgenglish = imgenglish;
    this.imgspanish = imgspanish;
    this.lyItalian = lyItalian;
    this.lyenglish = lyenglish;
    this.lyspanish = lyspanish;
    this.txtStatus = txtStatus;
    this.txtspanish = txtspanish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagedialogeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent and no attach, so the caller must add the result to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagedialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. The parent, when given,
    // only supplies layout params, and the explicit addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.languagedialoge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagedialogeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // All thirteen lookups run in declaration order, and the first null breaks out with id left at
    // that view.
    missingId: {
      id = R.id.Topbar;
      LinearLayout Topbar = ViewBindings.findChildViewById(rootView, id);
      if (Topbar == null) {
        break missingId;
      }

      id = R.id.btnSave;
      CardView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbEnglish;
      // The found view is assigned to an AppCompatCheckBox variable, so the layout must declare
      // that type or a subclass at this id, and likewise for the other two check boxes; otherwise
      // the assignment throws ClassCastException.
      AppCompatCheckBox cbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (cbEnglish == null) {
        break missingId;
      }

      id = R.id.cbItalian;
      AppCompatCheckBox cbItalian = ViewBindings.findChildViewById(rootView, id);
      if (cbItalian == null) {
        break missingId;
      }

      id = R.id.cbSpanish;
      AppCompatCheckBox cbSpanish = ViewBindings.findChildViewById(rootView, id);
      if (cbSpanish == null) {
        break missingId;
      }

      id = R.id.imgItalian;
      ImageView imgItalian = ViewBindings.findChildViewById(rootView, id);
      if (imgItalian == null) {
        break missingId;
      }

      id = R.id.imgenglish;
      ImageView imgenglish = ViewBindings.findChildViewById(rootView, id);
      if (imgenglish == null) {
        break missingId;
      }

      id = R.id.imgspanish;
      ImageView imgspanish = ViewBindings.findChildViewById(rootView, id);
      if (imgspanish == null) {
        break missingId;
      }

      id = R.id.lyItalian;
      RelativeLayout lyItalian = ViewBindings.findChildViewById(rootView, id);
      if (lyItalian == null) {
        break missingId;
      }

      id = R.id.lyenglish;
      RelativeLayout lyenglish = ViewBindings.findChildViewById(rootView, id);
      if (lyenglish == null) {
        break missingId;
      }

      id = R.id.lyspanish;
      RelativeLayout lyspanish = ViewBindings.findChildViewById(rootView, id);
      if (lyspanish == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // This is the last lookup. If only txtspanish is missing, the twelve views already found are
      // discarded and the message ends in id/txtspanish.
      id = R.id.txtspanish;
      TextView txtspanish = ViewBindings.findChildViewById(rootView, id);
      if (txtspanish == null) {
        break missingId;
      }

      return new LanguagedialogeBinding((LinearLayout) rootView, Topbar, btnSave, cbEnglish,
          cbItalian, cbSpanish, imgItalian, imgenglish, imgspanish, lyItalian, lyenglish, lyspanish,
          txtStatus, txtspanish);
    }
    // Turns the numeric id into its package-qualified resource name so the exception names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
