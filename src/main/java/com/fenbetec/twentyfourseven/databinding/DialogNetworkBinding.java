/*
 * Inflates or wraps the dialog_network layout and exposes its LinearLayout root plus seven views,
 * one of them a FontAwesomeIcon. The root is reused as DialogNLayout. bind finds the other six by
 * id in a set order and hands them to the private constructor, or throws a NullPointerException
 * naming the first id not found.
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
 * A view binding class for the layout file R.layout.dialog_network.
 * This class contains references to the views in the layout file.
 */
public final class DialogNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; bind takes it from the root with a cast instead of an id lookup.
   */
  @NonNull
  public final LinearLayout DialogNLayout;

  @NonNull
  public final LinearLayout popUpFooter;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textNetworkAvailable;

  @NonNull
  public final TextView textNetworkLabel;

  @NonNull
  public final FontAwesomeIcon titleIcon;

  private DialogNetworkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout DialogNLayout,
      @NonNull LinearLayout popUpFooter, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow2, @NonNull TextView textNetworkAvailable,
      @NonNull TextView textNetworkLabel, @NonNull FontAwesomeIcon titleIcon) {
    this.rootView = rootView;
    this.DialogNLayout = DialogNLayout;
    this.popUpFooter = popUpFooter;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.textNetworkAvailable = textNetworkAvailable;
    this.textNetworkLabel = textNetworkLabel;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below, not by the inflater, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another type throws ClassCastException on this first step, before any id is
      // looked up.
      LinearLayout DialogNLayout = (LinearLayout) rootView;

      // The resource id is pop_up_footer while the field is popUpFooter; the failure message uses
      // the resource name.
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

      id = R.id.text_network_available;
      TextView textNetworkAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkAvailable == null) {
        break missingId;
      }

      id = R.id.text_network_label;
      TextView textNetworkLabel = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkLabel == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      // Typed as FontAwesomeIcon, so a view with id titleIcon of any other class throws
      // ClassCastException here rather than being reported as missing.
      FontAwesomeIcon titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      return new DialogNetworkBinding((LinearLayout) rootView, DialogNLayout, popUpFooter, tableRow1,
          tableRow2, textNetworkAvailable, textNetworkLabel, titleIcon);
    }
    // Reached only through a break, with id on the first absent view, for example R.id.tableRow2
    // when pop_up_footer and tableRow1 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
