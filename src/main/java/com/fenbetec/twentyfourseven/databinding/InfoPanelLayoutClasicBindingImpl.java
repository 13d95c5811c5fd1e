package com.fenbetec.twentyfourseven.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbetec.twentyfourseven.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The concrete binding of info_panel_layout_clasic that DataBinderMapperImpl creates. The layout
 * declares no variables, so there is nothing to bind: the views are found once by id (mapBindings)
 * and handed to InfoPanelLayoutClasicBinding.
 */
public class InfoPanelLayoutClasicBindingImpl extends InfoPanelLayoutClasicBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /** Index 0 is the tagged root; the views with ids take 1..30. */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.address, 1);
    sViewsWithIds.put(R.id.btn, 2);
    sViewsWithIds.put(R.id.btnCancelTripID, 3);
    sViewsWithIds.put(R.id.btncallID, 4);
    sViewsWithIds.put(R.id.call, 5);
    sViewsWithIds.put(R.id.chat, 6);
    sViewsWithIds.put(R.id.driver_imgeID, 7);
    sViewsWithIds.put(R.id.estMiles, 8);
    sViewsWithIds.put(R.id.estTime, 9);
    sViewsWithIds.put(R.id.header, 10);
    sViewsWithIds.put(R.id.img_chat_driverID, 11);
    sViewsWithIds.put(R.id.layout1, 12);
    sViewsWithIds.put(R.id.layout2, 13);
    sViewsWithIds.put(R.id.layout_dropID, 14);
    sViewsWithIds.put(R.id.layout_PickID, 15);
    sViewsWithIds.put(R.id.layoutprofile2, 16);
    sViewsWithIds.put(R.id.layouttripdata, 17);
    sViewsWithIds.put(R.id.ly_top, 18);
    sViewsWithIds.put(R.id.lylocimg, 19);
    sViewsWithIds.put(R.id.lypickup, 20);
    sViewsWithIds.put(R.id.ploc, 21);
    sViewsWithIds.put(R.id.ploc1, 22);
    sViewsWithIds.put(R.id.tvDriverNameID, 23);
    sViewsWithIds.put(R.id.tvDriverRatingID, 24);
    sViewsWithIds.put(R.id.tvFareID, 25);
    sViewsWithIds.put(R.id.tvMilesID, 26);
    sViewsWithIds.put(R.id.tvTimeID, 27);
    sViewsWithIds.put(R.id.txtDropoffID, 28);
    sViewsWithIds.put(R.id.txtReservationPlacesID, 29);
    sViewsWithIds.put(R.id.txtheading, 30);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /** Non-zero while a rebind is due; with no variables only invalidateAll sets it. */
  private long mDirtyFlags = -1L;

  public InfoPanelLayoutClasicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private InfoPanelLayoutClasicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1] /* address */,
        (Button) bindings[2] /* btn */,
        (CardView) bindings[3] /* btnCancelTripID */,
        (ImageView) bindings[4] /* btncallID */,
        (ImageView) bindings[5] /* call */,
        (ImageView) bindings[6] /* chat */,
        (CircleImageView) bindings[7] /* driver_imgeID */,
        (TextView) bindings[8] /* estMiles */,
        (TextView) bindings[9] /* estTime */,
        (LinearLayout) bindings[10] /* header */,
        (ImageView) bindings[11] /* img_chat_driverID */,
        (LinearLayout) bindings[12] /* layout1 */,
        (LinearLayout) bindings[13] /* layout2 */,
        (LinearLayout) bindings[14] /* layout_dropID */,
        (LinearLayout) bindings[15] /* layout_PickID */,
        (LinearLayout) bindings[16] /* layoutprofile2 */,
        (RelativeLayout) bindings[17] /* layouttripdata */,
        (RelativeLayout) bindings[18] /* ly_top */,
        (LinearLayout) bindings[19] /* lylocimg */,
        (LinearLayout) bindings[20] /* lypickup */,
        (ImageView) bindings[21] /* ploc */,
        (ImageView) bindings[22] /* ploc1 */,
        (TextView) bindings[23] /* tvDriverNameID */,
        (TextView) bindings[24] /* tvDriverRatingID */,
        (TextView) bindings[25] /* tvFareID */,
        (TextView) bindings[26] /* tvMilesID */,
        (TextView) bindings[27] /* tvTimeID */,
        (TextView) bindings[28] /* txtDropoffID */,
        (TextView) bindings[29] /* txtReservationPlacesID */,
        (TextView) bindings[30] /* txtheading */);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The "layout/..._0" tag has served its purpose; the root then carries the binding itself.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /** No variable is declared in this layout, so none is ever set. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /** No observable fields are used, so no change concerns this binding. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** Nothing to write into the views; only the pending flag is cleared. */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
