/*
 * Declares the typed view fields of info_panel_layout_clasic for the data binding library, unlike
 * the other bindings here, which implement ViewBinding directly. The class is abstract and its
 * constructor protected, so every instance returned by its static methods is a concrete subclass
 * obtained from ViewDataBinding.inflateInternal or ViewDataBinding.bind for this layout id. Each
 * non-deprecated overload supplies DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload that takes the component explicitly. The component travels as an untyped
 * Object, passed along unchanged.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbetec.twentyfourseven.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * getRoot and the binding lifecycle come from ViewDataBinding; this class itself does no per-id
 * lookups or missing-view checks.
 */
public abstract class InfoPanelLayoutClasicBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final Button btn;

  @NonNull
  public final CardView btnCancelTripID;

  @NonNull
  public final ImageView btncallID;

  @NonNull
  public final ImageView call;

  @NonNull
  public final ImageView chat;

  /**
   * Typed to CircleImageView rather than ImageView, so callers get that class's methods without a
   * cast.
   */
  @NonNull
  public final CircleImageView driverImgeID;

  @NonNull
  public final TextView estMiles;

  @NonNull
  public final TextView estTime;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgChatDriverID;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layoutDropID;

  @NonNull
  public final LinearLayout layoutPickID;

  @NonNull
  public final LinearLayout layoutprofile2;

  @NonNull
  public final RelativeLayout layouttripdata;

  @NonNull
  public final RelativeLayout lyTop;

  @NonNull
  public final LinearLayout lylocimg;

  @NonNull
  public final LinearLayout lypickup;

  @NonNull
  public final ImageView ploc;

  @NonNull
  public final ImageView ploc1;

  @NonNull
  public final TextView tvDriverNameID;

  @NonNull
  public final TextView tvDriverRatingID;

  @NonNull
  public final TextView tvFareID;

  @NonNull
  public final TextView tvMilesID;

  @NonNull
  public final TextView tvTimeID;

  @NonNull
  public final TextView txtDropoffID;

  @NonNull
  public final TextView txtReservationPlacesID;

  @NonNull
  public final TextView txtheading;

  protected InfoPanelLayoutClasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, Button btn, CardView btnCancelTripID, ImageView btncallID, ImageView call,
      ImageView chat, CircleImageView driverImgeID, TextView estMiles, TextView estTime,
      LinearLayout header, ImageView imgChatDriverID, LinearLayout layout1, LinearLayout layout2,
      LinearLayout layoutDropID, LinearLayout layoutPickID, LinearLayout layoutprofile2,
      RelativeLayout layouttripdata, RelativeLayout lyTop, LinearLayout lylocimg,
      LinearLayout lypickup, ImageView ploc, ImageView ploc1, TextView tvDriverNameID,
      TextView tvDriverRatingID, TextView tvFareID, TextView tvMilesID, TextView tvTimeID,
      TextView txtDropoffID, TextView txtReservationPlacesID, TextView txtheading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.btn = btn;
    this.btnCancelTripID = btnCancelTripID;
    this.btncallID = btncallID;
    this.call = call;
    this.chat = chat;
    this.driverImgeID = driverImgeID;
    this.estMiles = estMiles;
    this.estTime = estTime;
    this.header = header;
    this.imgChatDriverID = imgChatDriverID;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutDropID = layoutDropID;
    this.layoutPickID = layoutPickID;
    this.layoutprofile2 = layoutprofile2;
    this.layouttripdata = layouttripdata;
    this.lyTop = lyTop;
    this.lylocimg = lylocimg;
    this.lypickup = lypickup;
    this.ploc = ploc;
    this.ploc1 = ploc1;
    this.tvDriverNameID = tvDriverNameID;
    this.tvDriverRatingID = tvDriverRatingID;
    this.tvFareID = tvFareID;
    this.tvMilesID = tvMilesID;
    this.tvTimeID = tvTimeID;
    this.txtDropoffID = txtDropoffID;
    this.txtReservationPlacesID = txtReservationPlacesID;
    this.txtheading = txtheading;
  }

  @NonNull
  public static InfoPanelLayoutClasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's attachToRoot, unlike the view bindings above, which always inflate
    // detached; root and attachToRoot reach inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoPanelLayoutClasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of inflateInternal, which is given this
    // layout's id together with the caller's root, attach flag and component.
    return ViewDataBinding.<InfoPanelLayoutClasicBinding>inflateInternal(inflater, R.layout.info_panel_layout_clasic, root, attachToRoot, component);
  }

  @NonNull
  public static InfoPanelLayoutClasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the component overload below, which passes a null root and false, so the
    // result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoPanelLayoutClasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the layout's root has no parent to build layout params
    // from until a caller adds it somewhere.
    return ViewDataBinding.<InfoPanelLayoutClasicBinding>inflateInternal(inflater, R.layout.info_panel_layout_clasic, null, false, component);
  }

  @NonNull
  public static InfoPanelLayoutClasicBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating, supplying the default component just as the
    // inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoPanelLayoutClasicBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with the component, the view and this
    // layout's id; it returns a ViewDataBinding, hence the cast to this type.
    return (InfoPanelLayoutClasicBinding)bind(component, view, R.layout.info_panel_layout_clasic);
  }
}
