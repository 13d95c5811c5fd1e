/*
 * Binds the bottom_sheet_driver_details layout. inflate creates the tree from that layout and
 * passes its root to bind, which finds twelve child views by ID and hands them, with the root, to
 * the private constructor. The result holds public final view references plus getRoot. bind throws
 * rather than returning when any ID is missing or the root is not a LinearLayout.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BottomSheetDriverDetailsBinding implements ViewBinding {
    /**
     * The view bind received, narrowed to LinearLayout by the cast in bind and returned unchanged
     * by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView btnCancel;

    /**
     * Typed as CircleImageView rather than ImageView, so the view with ID driver_imge must be of
     * that class. Otherwise the assignment from findChildViewById in bind fails with
     * ClassCastException instead of reaching the missing-ID path.
     */
    @NonNull
    public final CircleImageView driverImge;

    @NonNull
    public final ImageView imgCall;

    @NonNull
    public final ImageView imgChatDriver;

    @NonNull
    public final RelativeLayout layouttripdata;

    @NonNull
    public final RelativeLayout lyTop;

    @NonNull
    public final LinearLayout lylocimg;

    @NonNull
    public final LinearLayout lypickup;

    @NonNull
    public final ImageView ploc;

    @NonNull
    public final ImageView ploc1;

    @NonNull
    public final TextView txtDropoff;

    @NonNull
    public final TextView txtReservationPlaces;

    /**
     * Stores the root and the twelve views unchanged. Parameter order must match the new call at
     * the end of bind, because neighbours such as ploc and ploc1 share a type and a swap would
     * still compile.
     */
    private BottomSheetDriverDetailsBinding(@NonNull LinearLayout rootView, @NonNull CardView btnCancel,
            @NonNull CircleImageView driverImge, @NonNull ImageView imgCall,
            @NonNull ImageView imgChatDriver, @NonNull RelativeLayout layouttripdata,
            @NonNull RelativeLayout lyTop, @NonNull LinearLayout lylocimg,
            @NonNull LinearLayout lypickup, @NonNull ImageView ploc, @NonNull ImageView ploc1,
            @NonNull TextView txtDropoff, @NonNull TextView txtReservationPlaces) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.driverImge = driverImge;
        this.imgCall = imgCall;
        this.imgChatDriver = imgChatDriver;
        this.layouttripdata = layouttripdata;
        this.lyTop = lyTop;
        this.lylocimg = lylocimg;
        this.lypickup = lypickup;
        this.ploc = ploc;
        this.ploc1 = ploc1;
        this.txtDropoff = txtDropoff;
        this.txtReservationPlaces = txtReservationPlaces;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDriverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so parent only supplies layout parameters, then calls addView
     * itself when attachToParent is true, which needs a non-null parent. Since addView comes
     * before bind, a missing ID throws after the root has already been added.
     */
    @NonNull
    public static BottomSheetDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_driver_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the IDs in order and breaks out of the labeled block at the first null, leaving id
     * on that ID. For example, if btnCancel, driver_imge and img_call are found but
     * img_chat_driver is not, the fourth check breaks and the message names img_chat_driver. The
     * root is cast to LinearLayout only after all twelve lookups succeed.
     */
    @NonNull
    public static BottomSheetDriverDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btnCancel;
            CardView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.driver_imge;
            CircleImageView driverImge = ViewBindings.findChildViewById(rootView, id);
            if (driverImge == null) {
                break missingId;
            }

            id = R.id.img_call;
            ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
            if (imgCall == null) {
                break missingId;
            }

            id = R.id.img_chat_driver;
            ImageView imgChatDriver = ViewBindings.findChildViewById(rootView, id);
            if (imgChatDriver == null) {
                break missingId;
            }

            id = R.id.layouttripdata;
            RelativeLayout layouttripdata = ViewBindings.findChildViewById(rootView, id);
            if (layouttripdata == null) {
                break missingId;
            }

            id = R.id.ly_top;
            RelativeLayout lyTop = ViewBindings.findChildViewById(rootView, id);
            if (lyTop == null) {
                break missingId;
            }

            id = R.id.lylocimg;
            LinearLayout lylocimg = ViewBindings.findChildViewById(rootView, id);
            if (lylocimg == null) {
                break missingId;
            }

            id = R.id.lypickup;
            LinearLayout lypickup = ViewBindings.findChildViewById(rootView, id);
            if (lypickup == null) {
                break missingId;
            }

            id = R.id.ploc;
            ImageView ploc = ViewBindings.findChildViewById(rootView, id);
            if (ploc == null) {
                break missingId;
            }

            id = R.id.ploc1;
            ImageView ploc1 = ViewBindings.findChildViewById(rootView, id);
            if (ploc1 == null) {
                break missingId;
            }

            id = R.id.txtDropoff;
            TextView txtDropoff = ViewBindings.findChildViewById(rootView, id);
            if (txtDropoff == null) {
                break missingId;
            }

            id = R.id.txtReservationPlaces;
            TextView txtReservationPlaces = ViewBindings.findChildViewById(rootView, id);
            if (txtReservationPlaces == null) {
                break missingId;
            }

            return new BottomSheetDriverDetailsBinding((LinearLayout) rootView, btnCancel, driverImge,
                    imgCall, imgChatDriver, layouttripdata, lyTop, lylocimg, lypickup, ploc, ploc1,
                    txtDropoff, txtReservationPlaces);
        }
        // Resolves the integer left in id to its resource name, so the NullPointerException
        // message identifies which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
