/*
 * Inflates or binds the activity_ride_start_with_google layout and exposes its RelativeLayout root
 * plus the text, image, card and container views inside it as final typed fields. Both inflate
 * overloads inflate without attaching, optionally add the root to a parent, and then hand it to
 * bind. bind resolves every id in field order, and all except lycall are required. The first
 * required id that is absent ends the lookups and raises a NullPointerException carrying its
 * resource name. lycall is looked up without a check and may be stored as null, so it is the one
 * field callers must test before use.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityRideStartWithGoogleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CardView btnCancelTripID;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final ImageView btncallID;

  @NonNull
  public final ImageView call;

  @NonNull
  public final CardView cardAddNewHours;

  @NonNull
  public final CardView cardTimer;

  @NonNull
  public final ImageView chat;

  /**
   * This field uses an image view class from an external library rather than a framework widget.
   * The layout must declare that class, or a subclass, under driver_imgeID, or bind fails with
   * ClassCastException at the assignment.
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
  public final FrameLayout layoutBottomDetails;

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

  /**
   * The only nullable field. When the inflated layout has no lycall view, this stays null while
   * every other field is still set, so any code touching it needs a null check.
   */
  @Nullable
  public final LinearLayout lycall;

  @NonNull
  public final LinearLayout lylocimg;

  @NonNull
  public final LinearLayout lypickup;

  @NonNull
  public final ImageView ploc;

  @NonNull
  public final ImageView ploc1;

  @NonNull
  public final TextView tvArrived;

  @NonNull
  public final TextView tvDriverNameID;

  @NonNull
  public final TextView tvDriverRatingID;

  @NonNull
  public final TextView tvFareID;

  @NonNull
  public final TextView tvMilesID;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvTimeID;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvVehcle;

  @NonNull
  public final TextView txtCustomerDistance;

  @NonNull
  public final TextView txtDropoffID;

  @NonNull
  public final TextView txtReservationPlacesID;

  @NonNull
  public final TextView txtheading;

  private ActivityRideStartWithGoogleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull CardView btnCancelTripID, @NonNull Button btnHelp,
      @NonNull ImageView btncallID, @NonNull ImageView call, @NonNull CardView cardAddNewHours,
      @NonNull CardView cardTimer, @NonNull ImageView chat, @NonNull CircleImageView driverImgeID,
      @NonNull TextView estMiles, @NonNull TextView estTime, @NonNull LinearLayout header,
      @NonNull ImageView imgChatDriverID, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull FrameLayout layoutBottomDetails,
      @NonNull LinearLayout layoutDropID, @NonNull LinearLayout layoutPickID,
      @NonNull LinearLayout layoutprofile2, @NonNull RelativeLayout layouttripdata,
      @NonNull RelativeLayout lyTop, @Nullable LinearLayout lycall,
      @NonNull LinearLayout lylocimg, @NonNull LinearLayout lypickup, @NonNull ImageView ploc,
      @NonNull ImageView ploc1, @NonNull TextView tvArrived, @NonNull TextView tvDriverNameID,
      @NonNull TextView tvDriverRatingID, @NonNull TextView tvFareID, @NonNull TextView tvMilesID,
      @NonNull TextView tvPlateNumber, @NonNull TextView tvTimeID, @NonNull TextView tvTimer,
      @NonNull TextView tvVehcle, @NonNull TextView txtCustomerDistance,
      @NonNull TextView txtDropoffID, @NonNull TextView txtReservationPlacesID,
      @NonNull TextView txtheading) {
    this.rootView = rootView;
    this.address = address;
    this.btnCancelTripID = btnCancelTripID;
    this.btnHelp = btnHelp;
    this.btncallID = btncallID;
    this.call = call;
    this.cardAddNewHours = cardAddNewHours;
    this.cardTimer = cardTimer;
    this.chat = chat;
    this.driverImgeID = driverImgeID;
    this.estMiles = estMiles;
    this.estTime = estTime;
    this.header = header;
    this.imgChatDriverID = imgChatDriverID;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutBottomDetails = layoutBottomDetails;
    this.layoutDropID = layoutDropID;
    this.layoutPickID = layoutPickID;
    this.layoutprofile2 = layoutprofile2;
    this.layouttripdata = layouttripdata;
    this.lyTop = lyTop;
    // Stored as received from bind, which may be null.
    this.lycall = lycall;
    this.lylocimg = lylocimg;
    this.lypickup = lypickup;
    this.ploc = ploc;
    this.ploc1 = ploc1;
    this.tvArrived = tvArrived;
    this.tvDriverNameID = tvDriverNameID;
    this.tvDriverRatingID = tvDriverRatingID;
    this.tvFareID = tvFareID;
    this.tvMilesID = tvMilesID;
    this.tvPlateNumber = tvPlateNumber;
    this.tvTimeID = tvTimeID;
    this.tvTimer = tvTimer;
    this.tvVehcle = tvVehcle;
    this.txtCustomerDistance = txtCustomerDistance;
    this.txtDropoffID = txtDropoffID;
    this.txtReservationPlacesID = txtReservationPlacesID;
    this.txtheading = txtheading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast and stored, not a fresh lookup, so repeated
    // calls give one instance.
    return rootView;
  }

  @NonNull
  public static ActivityRideStartWithGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no layout params until the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRideStartWithGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root itself rather than parent.
    // bind must receive that root to find its children.
    View root = inflater.inflate(R.layout.activity_ride_start_with_google, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRideStartWithGoogleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each required lookup, so breaking out of this block leaves it
    // naming the first view not found. Later views are not searched once a break happens.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btnCancelTripID;
      CardView btnCancelTripID = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTripID == null) {
        break missingId;
      }

      // The XML id btn_help surfaces as the field btnHelp. A search of the layout must use the
      // id's form, while Java code uses the field name.
      id = R.id.btn_help;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btncallID;
      ImageView btncallID = ViewBindings.findChildViewById(rootView, id);
      if (btncallID == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      // card_addNewHours maps to the field cardAddNewHours. Any rename in the layout changes both
      // the R.id constant here and the field name seen by callers.
      id = R.id.card_addNewHours;
      CardView cardAddNewHours = ViewBindings.findChildViewById(rootView, id);
      if (cardAddNewHours == null) {
        break missingId;
      }

      id = R.id.cardTimer;
      CardView cardTimer = ViewBindings.findChildViewById(rootView, id);
      if (cardTimer == null) {
        break missingId;
      }

      id = R.id.chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.driver_imgeID;
      // findChildViewById is generic, so the cast to this library class is implicit in the
      // assignment. A mismatched view type throws ClassCastException here, not
      // NullPointerException.
      CircleImageView driverImgeID = ViewBindings.findChildViewById(rootView, id);
      if (driverImgeID == null) {
        break missingId;
      }

      id = R.id.estMiles;
      TextView estMiles = ViewBindings.findChildViewById(rootView, id);
      if (estMiles == null) {
        break missingId;
      }

      id = R.id.estTime;
      TextView estTime = ViewBindings.findChildViewById(rootView, id);
      if (estTime == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_chat_driverID;
      ImageView imgChatDriverID = ViewBindings.findChildViewById(rootView, id);
      if (imgChatDriverID == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layoutBottomDetails;
      FrameLayout layoutBottomDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomDetails == null) {
        break missingId;
      }

      id = R.id.layout_dropID;
      LinearLayout layoutDropID = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropID == null) {
        break missingId;
      }

      id = R.id.layout_PickID;
      LinearLayout layoutPickID = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickID == null) {
        break missingId;
      }

      id = R.id.layoutprofile2;
      LinearLayout layoutprofile2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutprofile2 == null) {
        break missingId;
      }

      id = R.id.layouttripdata;
      RelativeLayout layouttripdata = ViewBindings.findChildViewById(rootView, id);
      if (layouttripdata == null) {
        break missingId;
      }

      // ly_top is the last required id checked before the optional lycall lookup.
      id = R.id.ly_top;
      RelativeLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      LinearLayout lycall = ViewBindings.findChildViewById(rootView, R.id.lycall);

      // The lycall lookup does not touch id, so an absent lycall never changes which id is
      // reported. From here on, id is reassigned as before.
      id = R.id.lylocimg;
      LinearLayout lylocimg = ViewBindings.findChildViewById(rootView, id);
      if (lylocimg == null) {
        break missingId;
      }

      id = R.id.lypickup;
      LinearLayout lypickup = ViewBindings.findChildViewById(rootView, id);
      if (lypickup == null) {
        break missingId;
      }

      id = R.id.ploc;
      ImageView ploc = ViewBindings.findChildViewById(rootView, id);
      if (ploc == null) {
        break missingId;
      }

      id = R.id.ploc1;
      ImageView ploc1 = ViewBindings.findChildViewById(rootView, id);
      if (ploc1 == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so tv_Arrived and tv_Timer must keep their capital
      // letters to match the layout.
      id = R.id.tv_Arrived;
      TextView tvArrived = ViewBindings.findChildViewById(rootView, id);
      if (tvArrived == null) {
        break missingId;
      }

      id = R.id.tvDriverNameID;
      TextView tvDriverNameID = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNameID == null) {
        break missingId;
      }

      id = R.id.tvDriverRatingID;
      TextView tvDriverRatingID = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverRatingID == null) {
        break missingId;
      }

      id = R.id.tvFareID;
      TextView tvFareID = ViewBindings.findChildViewById(rootView, id);
      if (tvFareID == null) {
        break missingId;
      }

      id = R.id.tvMilesID;
      TextView tvMilesID = ViewBindings.findChildViewById(rootView, id);
      if (tvMilesID == null) {
        break missingId;
      }

      id = R.id.tv_plateNumber;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tvTimeID;
      TextView tvTimeID = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeID == null) {
        break missingId;
      }

      id = R.id.tv_Timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_vehcle;
      TextView tvVehcle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehcle == null) {
        break missingId;
      }

      id = R.id.txtCustomerDistance;
      TextView txtCustomerDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerDistance == null) {
        break missingId;
      }

      id = R.id.txtDropoffID;
      TextView txtDropoffID = ViewBindings.findChildViewById(rootView, id);
      if (txtDropoffID == null) {
        break missingId;
      }

      id = R.id.txtReservationPlacesID;
      TextView txtReservationPlacesID = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationPlacesID == null) {
        break missingId;
      }

      // txtheading is the final required check. Passing it means every view except possibly lycall
      // exists, and construction can go ahead.
      id = R.id.txtheading;
      TextView txtheading = ViewBindings.findChildViewById(rootView, id);
      if (txtheading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Arguments follow the
      // constructor's parameter order exactly. Many are TextViews or LinearLayouts, so swapping
      // two of the same type would compile yet wire the wrong views to the fields.
      return new ActivityRideStartWithGoogleBinding((RelativeLayout) rootView, address,
          btnCancelTripID, btnHelp, btncallID, call, cardAddNewHours, cardTimer, chat,
          driverImgeID, estMiles, estTime, header, imgChatDriverID, layout1, layout2,
          layoutBottomDetails, layoutDropID, layoutPickID, layoutprofile2, layouttripdata, lyTop,
          lycall, lylocimg, lypickup, ploc, ploc1, tvArrived, tvDriverNameID, tvDriverRatingID,
          tvFareID, tvMilesID, tvPlateNumber, tvTimeID, tvTimer, tvVehcle, txtCustomerDistance,
          txtDropoffID, txtReservationPlacesID, txtheading);
    }
    // getResourceName converts the numeric id into a name such as
    // com.fenbetec.twentyfourseven:id/tv_Timer, so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
