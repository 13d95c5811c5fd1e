/*
 * Binds the bottom_sheet_lang layout, a LinearLayout root holding a close icon, a save card, and a
 * RadioGroup with three RadioButtons. inflate loads the layout and passes it to bind. bind finds
 * the six views by id and either constructs the binding or throws, naming the first missing id.
 * The binding only exposes the views; which button is checked and what the save and close views do
 * are left to the caller.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class BottomSheetLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseSheet;

  @NonNull
  public final CardView btnSave;

  @NonNull
  public final RadioButton lngEnglish;

  @NonNull
  public final RadioButton lngItalian;

  @NonNull
  public final RadioButton lngSpanish;

  /**
   * The binding does not check that the three RadioButtons sit inside this group; the group's
   * single-choice behaviour applies only to buttons placed under it in the layout.
   */
  @NonNull
  public final RadioGroup selectLng;

  private BottomSheetLangBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseSheet, @NonNull CardView btnSave,
      @NonNull RadioButton lngEnglish, @NonNull RadioButton lngItalian,
      @NonNull RadioButton lngSpanish, @NonNull RadioGroup selectLng) {
    this.rootView = rootView;
    this.btnCloseSheet = btnCloseSheet;
    this.btnSave = btnSave;
    this.lngEnglish = lngEnglish;
    this.lngItalian = lngItalian;
    this.lngSpanish = lngSpanish;
    this.selectLng = selectLng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; if attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.bottom_sheet_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLangBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCloseSheet;
      ImageView btnCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSheet == null) {
        break missingId;
      }

      id = R.id.btnSave;
      CardView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.lngEnglish;
      RadioButton lngEnglish = ViewBindings.findChildViewById(rootView, id);
      if (lngEnglish == null) {
        break missingId;
      }

      id = R.id.lngItalian;
      RadioButton lngItalian = ViewBindings.findChildViewById(rootView, id);
      if (lngItalian == null) {
        break missingId;
      }

      id = R.id.lngSpanish;
      RadioButton lngSpanish = ViewBindings.findChildViewById(rootView, id);
      if (lngSpanish == null) {
        break missingId;
      }

      // Looked up last, after the buttons, so a missing group is reported only when all three
      // buttons were found.
      id = R.id.selectLng;
      RadioGroup selectLng = ViewBindings.findChildViewById(rootView, id);
      if (selectLng == null) {
        break missingId;
      }

      return new BottomSheetLangBinding((LinearLayout) rootView, btnCloseSheet, btnSave, lngEnglish,
          lngItalian, lngSpanish, selectLng);
    }
    // id still holds the lookup that failed, e.g. R.id.lngItalian, and its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
