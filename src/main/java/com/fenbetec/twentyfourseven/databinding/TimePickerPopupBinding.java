/*
 * Inflates the time_picker_popup layout and resolves its required child views into final fields,
 * so callers reach each view without repeated lookups. Both inflate overloads lead into bind. Bind
 * searches the root for every id in a fixed order and calls the private constructor only once all
 * of them are found. A missing view stops binding with a NullPointerException naming the first
 * absent id, so a returned object never holds a null field. The top view must be a LinearLayout,
 * because bind casts it to one.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

/**
 * Holds one reference per required view of the popup; instances come only from bind, because the
 * constructor is private.
 */
public final class TimePickerPopupBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot; bind obtains it by casting
   * its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public view fields are final and set once in the constructor; bind constructs only after every
   * lookup returned non-null, so each field can be used without a null check.
   */
  @NonNull
  public final LinearLayout bookingOptions;

  @NonNull
  public final CardView crdBookOnce;

  @NonNull
  public final CardView crdCustom;

  @NonNull
  public final CardView crdFri;

  @NonNull
  public final CardView crdMon;

  @NonNull
  public final CardView crdRecurrent;

  @NonNull
  public final CardView crdSat;

  @NonNull
  public final CardView crdSun;

  @NonNull
  public final CardView crdThu;

  @NonNull
  public final CardView crdTus;

  @NonNull
  public final CardView crdWed;

  @NonNull
  public final LinearLayout lyDays;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView tvBookOnce;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDFri;

  @NonNull
  public final TextView tvDMon;

  @NonNull
  public final TextView tvDSat;

  @NonNull
  public final TextView tvDSun;

  @NonNull
  public final TextView tvDThu;

  @NonNull
  public final TextView tvDTus;

  @NonNull
  public final TextView tvDWed;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvFri;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSat;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvThu;

  @NonNull
  public final TextView tvTus;

  @NonNull
  public final TextView tvWed;

  /**
   * Takes the views in the same order bind finds them; code outside this class cannot call it, so
   * the non-null contract rests on bind alone.
   */
  private TimePickerPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookingOptions, @NonNull CardView crdBookOnce,
      @NonNull CardView crdCustom, @NonNull CardView crdFri, @NonNull CardView crdMon,
      @NonNull CardView crdRecurrent, @NonNull CardView crdSat, @NonNull CardView crdSun,
      @NonNull CardView crdThu, @NonNull CardView crdTus, @NonNull CardView crdWed,
      @NonNull LinearLayout lyDays, @NonNull TimePicker timePicker,
      @NonNull TextView tvBookOnce, @NonNull TextView tvCancel, @NonNull TextView tvCustom,
      @NonNull TextView tvDFri, @NonNull TextView tvDMon, @NonNull TextView tvDSat,
      @NonNull TextView tvDSun, @NonNull TextView tvDThu, @NonNull TextView tvDTus,
      @NonNull TextView tvDWed, @NonNull TextView tvDays, @NonNull TextView tvFri,
      @NonNull TextView tvMon, @NonNull TextView tvOk, @NonNull TextView tvSat,
      @NonNull TextView tvSun, @NonNull TextView tvThu, @NonNull TextView tvTus,
      @NonNull TextView tvWed) {
    this.rootView = rootView;
    this.bookingOptions = bookingOptions;
    this.crdBookOnce = crdBookOnce;
    this.crdCustom = crdCustom;
    this.crdFri = crdFri;
    this.crdMon = crdMon;
    this.crdRecurrent = crdRecurrent;
    this.crdSat = crdSat;
    this.crdSun = crdSun;
    this.crdThu = crdThu;
    this.crdTus = crdTus;
    this.crdWed = crdWed;
    this.lyDays = lyDays;
    this.timePicker = timePicker;
    this.tvBookOnce = tvBookOnce;
    this.tvCancel = tvCancel;
    this.tvCustom = tvCustom;
    this.tvDFri = tvDFri;
    this.tvDMon = tvDMon;
    this.tvDSat = tvDSat;
    this.tvDSun = tvDSun;
    this.tvDThu = tvDThu;
    this.tvDTus = tvDTus;
    this.tvDWed = tvDWed;
    this.tvDays = tvDays;
    this.tvFri = tvFri;
    this.tvMon = tvMon;
    this.tvOk = tvOk;
    this.tvSat = tvSat;
    this.tvSun = tvSun;
    this.tvThu = tvThu;
    this.tvTus = tvTus;
    this.tvWed = tvWed;
  }

  /**
   * Returns the LinearLayout that bind received, which is the layout's top view and not any parent
   * it was attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so root-level layout params from the XML are not
   * applied; the caller places getRoot() where it is needed.
   */
  @NonNull
  public static TimePickerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced to add the view, so parent must then be
   * non-null.
   */
  @NonNull
  public static TimePickerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies matching layout params, but
    // inflate returns the layout's own root instead of parent; bind needs that root, since parent
    // would fail the LinearLayout cast or be the wrong tree to search.
    View root = inflater.inflate(R.layout.time_picker_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose top is a LinearLayout containing views with all these ids;
   * ViewBindings.findChildViewById returns null when an id is not found, which is what each check
   * tests.
   */
  @NonNull
  public static TimePickerPopupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order, alphabetical by id name; reordering them
      // changes only which id is reported when several are missing, not the result when all exist.
      id = R.id.booking_options;
      LinearLayout bookingOptions = ViewBindings.findChildViewById(rootView, id);
      if (bookingOptions == null) {
        break missingId;
      }

      id = R.id.crd_book_once;
      CardView crdBookOnce = ViewBindings.findChildViewById(rootView, id);
      if (crdBookOnce == null) {
        break missingId;
      }

      id = R.id.crd_custom;
      CardView crdCustom = ViewBindings.findChildViewById(rootView, id);
      if (crdCustom == null) {
        break missingId;
      }

      id = R.id.crd_fri;
      CardView crdFri = ViewBindings.findChildViewById(rootView, id);
      if (crdFri == null) {
        break missingId;
      }

      id = R.id.crd_mon;
      CardView crdMon = ViewBindings.findChildViewById(rootView, id);
      if (crdMon == null) {
        break missingId;
      }

      id = R.id.crd_recurrent;
      CardView crdRecurrent = ViewBindings.findChildViewById(rootView, id);
      if (crdRecurrent == null) {
        break missingId;
      }

      id = R.id.crd_sat;
      CardView crdSat = ViewBindings.findChildViewById(rootView, id);
      if (crdSat == null) {
        break missingId;
      }

      id = R.id.crd_sun;
      CardView crdSun = ViewBindings.findChildViewById(rootView, id);
      if (crdSun == null) {
        break missingId;
      }

      id = R.id.crd_thu;
      CardView crdThu = ViewBindings.findChildViewById(rootView, id);
      if (crdThu == null) {
        break missingId;
      }

      id = R.id.crd_tus;
      CardView crdTus = ViewBindings.findChildViewById(rootView, id);
      if (crdTus == null) {
        break missingId;
      }

      id = R.id.crd_wed;
      CardView crdWed = ViewBindings.findChildViewById(rootView, id);
      if (crdWed == null) {
        break missingId;
      }

      id = R.id.ly_days;
      LinearLayout lyDays = ViewBindings.findChildViewById(rootView, id);
      if (lyDays == null) {
        break missingId;
      }

      // The variable's type decides the cast, so a view with this id but of another class fails
      // here with a ClassCastException rather than the missing-view error.
      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tv_book_once;
      TextView tvBookOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvBookOnce == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_d_fri;
      TextView tvDFri = ViewBindings.findChildViewById(rootView, id);
      if (tvDFri == null) {
        break missingId;
      }

      id = R.id.tv_d_mon;
      TextView tvDMon = ViewBindings.findChildViewById(rootView, id);
      if (tvDMon == null) {
        break missingId;
      }

      id = R.id.tv_d_sat;
      TextView tvDSat = ViewBindings.findChildViewById(rootView, id);
      if (tvDSat == null) {
        break missingId;
      }

      id = R.id.tv_d_sun;
      TextView tvDSun = ViewBindings.findChildViewById(rootView, id);
      if (tvDSun == null) {
        break missingId;
      }

      id = R.id.tv_d_thu;
      TextView tvDThu = ViewBindings.findChildViewById(rootView, id);
      if (tvDThu == null) {
        break missingId;
      }

      id = R.id.tv_d_tus;
      TextView tvDTus = ViewBindings.findChildViewById(rootView, id);
      if (tvDTus == null) {
        break missingId;
      }

      id = R.id.tv_d_wed;
      TextView tvDWed = ViewBindings.findChildViewById(rootView, id);
      if (tvDWed == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_fri;
      TextView tvFri = ViewBindings.findChildViewById(rootView, id);
      if (tvFri == null) {
        break missingId;
      }

      id = R.id.tv_mon;
      TextView tvMon = ViewBindings.findChildViewById(rootView, id);
      if (tvMon == null) {
        break missingId;
      }

      // Example: if both tv_ok and tv_wed are absent, tv_ok is searched first, the block breaks
      // with id set to tv_ok, the message names it, and tv_wed is never searched.
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_sat;
      TextView tvSat = ViewBindings.findChildViewById(rootView, id);
      if (tvSat == null) {
        break missingId;
      }

      id = R.id.tv_sun;
      TextView tvSun = ViewBindings.findChildViewById(rootView, id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tv_thu;
      TextView tvThu = ViewBindings.findChildViewById(rootView, id);
      if (tvThu == null) {
        break missingId;
      }

      id = R.id.tv_tus;
      TextView tvTus = ViewBindings.findChildViewById(rootView, id);
      if (tvTus == null) {
        break missingId;
      }

      id = R.id.tv_wed;
      TextView tvWed = ViewBindings.findChildViewById(rootView, id);
      if (tvWed == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast of rootView throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new TimePickerPopupBinding((LinearLayout) rootView, bookingOptions, crdBookOnce,
          crdCustom, crdFri, crdMon, crdRecurrent, crdSat, crdSun, crdThu, crdTus, crdWed,
          lyDays, timePicker, tvBookOnce, tvCancel, tvCustom, tvDFri, tvDMon, tvDSat, tvDSun,
          tvDThu, tvDTus, tvDWed, tvDays, tvFri, tvMon, tvOk, tvSat, tvSun, tvThu, tvTus, tvWed);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a fully bound object or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
