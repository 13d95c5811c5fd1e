package com.fenbetec.twentyfourseven.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.fenbetec.twentyfourseven.R;

/**
 * Modal spinner shown while a server call runs; it cannot be cancelled by the user.
 */
public class GlobalProgressDialog extends Dialog {

    public GlobalProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.couponloading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        TextView message = findViewById(R.id.message);
        message.setText(R.string.please_wait);
    }

    public void showProgressBar() {
        if (!isShowing())
            show();
    }

    /**
     * Does nothing when the dialog is not showing.
     */
    public void hideProgressBar() {
        if (isShowing())
            dismiss();
    }
}
