/*
 * Gives typed, non-null access to the seven child views of layout_hours2 under a LinearLayout
 * root. The inflate overloads build the tree from that resource and hand the root to bind. bind
 * finds each child by ID in a fixed order, then either constructs the holder or throws, naming the
 * first missing ID. It binds the same views as LayoutHoursBinding and differs only in the layout
 * resource it inflates.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class LayoutHours2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnDone;

  @NonNull
  public final RelativeLayout cancelButton;

  @NonNull
  public final Button decrement;

  @NonNull
  public final EditText display;

  @NonNull
  public final Button increment;

  @NonNull
  public final CardView relativeListItems;

  @NonNull
  public final TextView txttrip;

  private LayoutHours2Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnDone,
      @NonNull RelativeLayout cancelButton, @NonNull Button decrement, @NonNull EditText display,
      @NonNull Button increment, @NonNull CardView relativeListItems, @NonNull TextView txttrip) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cancelButton = cancelButton;
    this.decrement = decrement;
    this.display = display;
    this.increment = increment;
    this.relativeListItems = relativeListItems;
    this.txttrip = txttrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHours2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHours2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters, and adding the view is a separate step. The
    // returned root is therefore always the inflated layout. A null parent with attachToParent
    // true fails in addView.
    View root = inflater.inflate(R.layout.layout_hours2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHours2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the return, so reaching the code after it means some lookup
    // gave null. For example, if decrement is absent, btnDone and cancel_button have already been
    // found, id equals R.id.decrement, and the message names that resource.
    missingId: {
      id = R.id.btnDone;
      RelativeLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      RelativeLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.decrement;
      // findChildViewById is generic, so if the view found under this ID is not a Button, this
      // assignment throws ClassCastException instead of taking the break.
      Button decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.display;
      EditText display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.increment;
      Button increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.relative_list_items;
      CardView relativeListItems = ViewBindings.findChildViewById(rootView, id);
      if (relativeListItems == null) {
        break missingId;
      }

      id = R.id.txttrip;
      TextView txttrip = ViewBindings.findChildViewById(rootView, id);
      if (txttrip == null) {
        break missingId;
      }

      return new LayoutHours2Binding((LinearLayout) rootView, btnDone, cancelButton, decrement,
          display, increment, relativeListItems, txttrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
