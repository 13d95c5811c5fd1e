package com.fenbetec.twentyfourseven.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbetec.twentyfourseven.R;

/**
 * Alert with a header, a message body and a footer of buttons (dialog_alert_footer). The first
 * flag shows the cancel button, the second the optional one. Subclasses change the layout and
 * the three parts; submit calls onConfirmation.
 */
public class GlobalAlertDialog extends Dialog {

    private final boolean showCancelButton;
    private final boolean showOptionalButton;
    private int messageResId;

    protected TextView txtAlertMessage;
    protected LinearLayout okBtnLayout, cancelBtnLayout, optionalBtnLayout;
    protected Button submitButton, cancelButton, optionalButton;

    public GlobalAlertDialog(Context context, boolean showCancelButton, boolean showOptionalButton) {
        super(context);
        this.showCancelButton = showCancelButton;
        this.showOptionalButton = showOptionalButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutID());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        loadHeader();
        loadBody();
        loadFooter();
    }

    protected int layoutID() {
        return R.layout.dialog_alert_custom;
    }

    /**
     * The header keeps the icon set in the layout; subclasses restyle it.
     */
    protected void loadHeader() {
    }

    protected void loadBody() {
        txtAlertMessage = findViewById(R.id.txt_alert_message);
        if (messageResId != 0)
            txtAlertMessage.setText(messageResId);
    }

    protected void loadFooter() {
        okBtnLayout = findViewById(R.id.btn_ok_layout);
        cancelBtnLayout = findViewById(R.id.btn_cancel_layout);
        optionalBtnLayout = findViewById(R.id.optionalBtn_layout);
        submitButton = findViewById(R.id.submitButton);
        cancelButton = findViewById(R.id.cancelButton);
        optionalButton = findViewById(R.id.disapprove);

        cancelBtnLayout.setVisibility(showCancelButton ? View.VISIBLE : View.GONE);
        optionalBtnLayout.setVisibility(showOptionalButton ? View.VISIBLE : View.GONE);

        submitButton.setOnClickListener(v -> onConfirmation());
        cancelButton.setOnClickListener(v -> dismiss());
        optionalButton.setOnClickListener(v -> dismiss());
    }

    /**
     * Called by the submit button; closes the dialog. Overrides call super and then act.
     */
    public void onConfirmation() {
        dismiss();
    }

    /**
     * Shows the dialog with the given string resource as its message.
     */
    public void show(int messageResId) {
        this.messageResId = messageResId;
        if (txtAlertMessage != null)
            txtAlertMessage.setText(messageResId);
        show();
    }
}
