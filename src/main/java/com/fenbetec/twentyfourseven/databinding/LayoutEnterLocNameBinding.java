/*
 * Exposes the views of the location-name entry dialog as typed final fields. Both inflate
 * overloads end in bind, which checks four child ids in order and constructs the binding only if
 * all are found. The root must be a LinearLayout, and a missing child ends binding with an
 * exception naming its id.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class LayoutEnterLocNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAddOtherLoc and btnDone are RelativeLayout containers, so their click listeners are set on
   * those layouts.
   */
  @NonNull
  public final RelativeLayout btnAddOtherLoc;

  @NonNull
  public final RelativeLayout btnDone;

  /**
   * The view with id edtLocName must be an EditText or a subclass of it, because bind casts the
   * lookup result to that type.
   */
  @NonNull
  public final EditText edtLocName;

  /**
   * Bound to relative_list_items and typed as CardView, the same id and type used by the two
   * dialog bindings.
   */
  @NonNull
  public final CardView relativeListItems;

  /**
   * The constructor is private, so only bind creates instances, and only with views that were
   * found.
   */
  private LayoutEnterLocNameBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAddOtherLoc, @NonNull RelativeLayout btnDone,
      @NonNull EditText edtLocName, @NonNull CardView relativeListItems) {
    this.rootView = rootView;
    this.btnAddOtherLoc = btnAddOtherLoc;
    this.btnDone = btnDone;
    this.edtLocName = edtLocName;
    this.relativeListItems = relativeListItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container LayoutParams at inflation.
   */
  @NonNull
  public static LayoutEnterLocNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. addView does so when attachToParent is true, and
   * that case needs a non-null parent.
   */
  @NonNull
  public static LayoutEnterLocNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_enter_loc_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout containing all four ids. Lookups run in field order, so only
   * the first missing one is reported.
   */
  @NonNull
  public static LayoutEnterLocNameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id.
    int id;
    missingId: {
      id = R.id.btnAddOtherLoc;
      RelativeLayout btnAddOtherLoc = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOtherLoc == null) {
        break missingId;
      }

      id = R.id.btnDone;
      RelativeLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtLocName;
      EditText edtLocName = ViewBindings.findChildViewById(rootView, id);
      if (edtLocName == null) {
        break missingId;
      }

      id = R.id.relative_list_items;
      CardView relativeListItems = ViewBindings.findChildViewById(rootView, id);
      if (relativeListItems == null) {
        break missingId;
      }

      return new LayoutEnterLocNameBinding((LinearLayout) rootView, btnAddOtherLoc, btnDone,
          edtLocName, relativeListItems);
    }
    // A missing edtLocName, for example, yields a message ending in id/edtLocName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
