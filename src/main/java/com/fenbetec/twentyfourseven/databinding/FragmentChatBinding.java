/*
 * Holds typed references to the send button, message field, message list and send bar of the
 * fragment_chat layout, whose root is a RelativeLayout. Both inflate overloads go through bind,
 * which resolves the four children by id in that order. bind stops at the first absent child and
 * throws an exception naming it; only a full set produces an instance. Callers read the public
 * fields and use getRoot for the whole tree.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final ListView listViewMessages;

  /**
   * A RelativeLayout that bind finds by id as a child, separate from the RelativeLayout root.
   */
  @NonNull
  public final RelativeLayout relSendMessage;

  private FragmentChatBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSend,
      @NonNull EditText editTextMessage, @NonNull ListView listViewMessages,
      @NonNull RelativeLayout relSendMessage) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.editTextMessage = editTextMessage;
    this.listViewMessages = listViewMessages;
    this.relSendMessage = relSendMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with the parent used only for layout params; addView then attaches
    // it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves the block for the throw below, so the return is reached only when all four
    // children were found. For example, a missing listViewMessages stops the search at the third
    // lookup, and relSendMessage is never searched.
    missingId: {
      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.listViewMessages;
      ListView listViewMessages = ViewBindings.findChildViewById(rootView, id);
      if (listViewMessages == null) {
        break missingId;
      }

      id = R.id.relSendMessage;
      RelativeLayout relSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (relSendMessage == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout fails after the lookups
      // with ClassCastException, not with the missing-view message.
      return new FragmentChatBinding((RelativeLayout) rootView, buttonSend, editTextMessage,
          listViewMessages, relSendMessage);
    }
    // id still holds the id whose lookup returned null, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
