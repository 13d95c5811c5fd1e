/*
 * Binds the bottom_sheet_history_filter layout. inflate creates the tree and passes its root to
 * bind, which finds two RadioButtons and a RadioGroup by ID. It builds the holder only if all
 * three exist and the root is a LinearLayout; otherwise it throws, naming the first missing ID or
 * failing on the cast.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

public final class BottomSheetHistoryFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton rdCustom;

    @NonNull
    public final RadioButton rdDaywise;

    @NonNull
    public final RadioGroup selectLng;

    private BottomSheetHistoryFilterBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton rdCustom, @NonNull RadioButton rdDaywise,
            @NonNull RadioGroup selectLng) {
        this.rootView = rootView;
        this.rdCustom = rdCustom;
        this.rdDaywise = rdDaywise;
        this.selectLng = selectLng;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, so parent only contributes layout parameters, then adds the root itself
     * when attachToParent is true. That case requires a non-null parent, and the root is added
     * before bind can throw.
     */
    @NonNull
    public static BottomSheetHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_history_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks rd_custom, rd_daywise and selectLng in that order. If rd_custom is present but
     * rd_daywise is absent, the break leaves id at R.id.rd_daywise, selectLng is never looked up,
     * and the exception below names rd_daywise.
     */
    @NonNull
    public static BottomSheetHistoryFilterBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.rd_custom;
            RadioButton rdCustom = ViewBindings.findChildViewById(rootView, id);
            if (rdCustom == null) {
                break missingId;
            }

            id = R.id.rd_daywise;
            RadioButton rdDaywise = ViewBindings.findChildViewById(rootView, id);
            if (rdDaywise == null) {
                break missingId;
            }

            id = R.id.selectLng;
            RadioGroup selectLng = ViewBindings.findChildViewById(rootView, id);
            if (selectLng == null) {
                break missingId;
            }

            return new BottomSheetHistoryFilterBinding((LinearLayout) rootView, rdCustom, rdDaywise,
                    selectLng);
        }
        // Reached only through a break, with id holding the first ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
