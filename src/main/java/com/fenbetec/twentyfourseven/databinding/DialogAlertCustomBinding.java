/*
 * Binds the dialog_alert_custom layout, whose LinearLayout root holds an alert message TextView, a
 * FontAwesomeIcon title icon, two TableRows and a footer LinearLayout. The inflate overloads
 * create the tree and hand it to bind, which resolves five children by id and builds the binding
 * only when all five exist.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.components.FontAwesomeIcon;

/**
 * Binds R.layout.dialog_alert_custom; dialogNLayout is the root itself rather than a looked-up
 * child.
 */
public final class DialogAlertCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from rootView without any lookup, so this field can never cause the missing-view error.
   */
  @NonNull
  public final LinearLayout dialogNLayout;

  @NonNull
  public final LinearLayout popUpFooter;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final FontAwesomeIcon titleIcon;

  @NonNull
  public final TextView txtAlertMessage;

  private DialogAlertCustomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogNLayout, @NonNull LinearLayout popUpFooter,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull FontAwesomeIcon titleIcon,
      @NonNull TextView txtAlertMessage) {
    this.rootView = rootView;
    this.dialogNLayout = dialogNLayout;
    this.popUpFooter = popUpFooter;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.titleIcon = titleIcon;
    this.txtAlertMessage = txtAlertMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the inflated root is returned, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_alert_custom, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertCustomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    LinearLayout dialogNLayout = (LinearLayout) rootView;
    int id;
    // dialogNLayout is cast before this block, so a root that is not a LinearLayout throws
    // ClassCastException before any id is checked; findChildViewById searches only beneath the
    // root, so the root's own view is taken by casting rather than by a lookup.
    missingId: {
      id = R.id.pop_up_footer;
      LinearLayout popUpFooter = ViewBindings.findChildViewById(rootView, id);
      if (popUpFooter == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      FontAwesomeIcon titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.txt_alert_message;
      TextView txtAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertMessage == null) {
        break missingId;
      }

      // dialogNLayout and rootView are the same object, so getRoot and dialogNLayout return the
      // same view.
      return new DialogAlertCustomBinding((LinearLayout) rootView, dialogNLayout, popUpFooter,
          tableRow1, tableRow2, titleIcon, txtAlertMessage);
    }
    // If titleIcon is absent, id still holds R.id.titleIcon, and txt_alert_message is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
