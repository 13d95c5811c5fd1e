/*
 * A text view that, outside the layout editor, takes its typeface from the application object's
 * getTypeface and falls back to the accent color when it has no text color list. Sizes given as
 * plain numbers are read as dp.
 */
package com.fenbetec.twentyfourseven.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.application.GlobalApplication;

public class FontAwesomeIcon extends AppCompatTextView {

    public FontAwesomeIcon(Context context) {
        this(context, null);
    }

    public FontAwesomeIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontAwesomeIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        if (isInEditMode())
            return;

        try {
            setTypeface(((GlobalApplication) getContext().getApplicationContext()).getTypeface());
        }catch (Exception e) {
            e.printStackTrace();
        }

        if (getTextColors() == null)
            setTextColor(getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void setTextSize(float size) {
        // Reads size as dp rather than TextView's default sp, so the text ignores the user's font
        // scale.
        super.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setTextDimen(int size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
