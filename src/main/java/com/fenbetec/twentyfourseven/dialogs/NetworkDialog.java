/*
 * Alert dialog built from the dialog_network layout: its header shows a blinking white wifi icon,
 * its body adds nothing, and its cancel button row is hidden.
 */
package com.fenbetec.twentyfourseven.dialogs;

import android.content.Context;
import android.view.View;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.components.FontAwesomeIcon;
import com.fenbetec.twentyfourseven.utils.UIUtil;

public class NetworkDialog extends GlobalAlertDialog {

    public NetworkDialog(Context context) {
        super(context, true, false);
    }

    @Override
    protected int layoutID() {
        return R.layout.dialog_network;
    }

    @Override
    protected void loadBody() {

    }

    @Override
    protected void loadHeader() {
        // The base header setup runs first, so the icon text, animation and colour set below are
        // applied after it.
        super.loadHeader();

        FontAwesomeIcon ic = findViewById(R.id.titleIcon);
        ic.setText(R.string.icon_wifi);

        ic.setAnimation(UIUtil.animBlink());
        ic.setTextColor(UIUtil.getColor(R.color.white));
    }

    @Override
    protected void loadFooter() {
        super.loadFooter();

        // Hidden after the base footer setup, so the row ends up GONE whatever the base class set.
        cancelBtnLayout.setVisibility(View.GONE);
    }
}
