/*
 * Binds the activity_where_to_go layout. inflate builds the view tree from that layout and hands
 * its root to bind. bind looks up twenty-nine child views by ID and passes them, with the root, to
 * the private constructor. Once built, the object only holds references: callers reach each view
 * through its public final field and the root through getRoot. A layout whose root is not a
 * LinearLayout, or that lacks any listed ID, cannot produce an instance, because bind throws
 * instead of returning a partly filled object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

/**
 * Holds one reference per looked-up view. The constructor is private, so instances come only from
 * bind, and every field is set exactly once and is non-null when bind returns normally.
 */
public final class ActivityWhereToGoBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is the view bind received, narrowed to LinearLayout by the
     * cast in bind, and getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final CardView btnBookRide;

    /**
     * Field names are camel-cased from the layout IDs, so clearTextDropp comes from
     * clear_textDropp and topBar from top_bar. Search the layout by the ID used in bind, not by
     * the field name.
     */
    @NonNull
    public final ImageView clearTextDropp;

    @NonNull
    public final ImageView clearTextpickup;

    @NonNull
    public final ImageView imghome;

    @NonNull
    public final ImageView imgoffice;

    @NonNull
    public final ImageView imgother;

    @NonNull
    public final LinearLayout layoutDropOffcross;

    @NonNull
    public final LinearLayout layoutPickUpcross;

    @NonNull
    public final RelativeLayout layouttripdata;

    @NonNull
    public final RelativeLayout lyAddMore;

    @NonNull
    public final RelativeLayout lyHomeAdrs;

    @NonNull
    public final RelativeLayout lyOfficeAdrs;

    @NonNull
    public final LinearLayout lylocimg;

    @NonNull
    public final LinearLayout lypickup;

    @NonNull
    public final ImageView openMapdrop;

    @NonNull
    public final ImageView openmap;

    @NonNull
    public final ImageView ploc;

    @NonNull
    public final ImageView ploc1;

    @NonNull
    public final RecyclerView rvSavedLoc;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final TextView tvHomeloc;

    @NonNull
    public final TextView tvOfficeloc;

    @NonNull
    public final TextView txtDropoff;

    @NonNull
    public final TextView txtReservationPlaces;

    @NonNull
    public final TextView txthome;

    @NonNull
    public final TextView txtnoLocsaved;

    @NonNull
    public final TextView txtoffice;

    @NonNull
    public final TextView txtother;

    /**
     * Only stores its arguments, since every check happens in bind before this is called.
     * Parameter order must match the new call at the end of bind, because many neighbours share a
     * type (ploc and ploc1, for instance) and a swap would still compile.
     */
    private ActivityWhereToGoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull CardView btnBookRide, @NonNull ImageView clearTextDropp,
            @NonNull ImageView clearTextpickup, @NonNull ImageView imghome, @NonNull ImageView imgoffice,
            @NonNull ImageView imgother, @NonNull LinearLayout layoutDropOffcross,
            @NonNull LinearLayout layoutPickUpcross, @NonNull RelativeLayout layouttripdata,
            @NonNull RelativeLayout lyAddMore, @NonNull RelativeLayout lyHomeAdrs,
            @NonNull RelativeLayout lyOfficeAdrs, @NonNull LinearLayout lylocimg,
            @NonNull LinearLayout lypickup, @NonNull ImageView openMapdrop, @NonNull ImageView openmap,
            @NonNull ImageView ploc, @NonNull ImageView ploc1, @NonNull RecyclerView rvSavedLoc,
            @NonNull RelativeLayout topBar, @NonNull TextView tvHomeloc, @NonNull TextView tvOfficeloc,
            @NonNull TextView txtDropoff, @NonNull TextView txtReservationPlaces,
            @NonNull TextView txthome, @NonNull TextView txtnoLocsaved, @NonNull TextView txtoffice,
            @NonNull TextView txtother) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBookRide = btnBookRide;
        this.clearTextDropp = clearTextDropp;
        this.clearTextpickup = clearTextpickup;
        this.imghome = imghome;
        this.imgoffice = imgoffice;
        this.imgother = imgother;
        this.layoutDropOffcross = layoutDropOffcross;
        this.layoutPickUpcross = layoutPickUpcross;
        this.layouttripdata = layouttripdata;
        this.lyAddMore = lyAddMore;
        this.lyHomeAdrs = lyHomeAdrs;
        this.lyOfficeAdrs = lyOfficeAdrs;
        this.lylocimg = lylocimg;
        this.lypickup = lypickup;
        this.openMapdrop = openMapdrop;
        this.openmap = openmap;
        this.ploc = ploc;
        this.ploc1 = ploc1;
        this.rvSavedLoc = rvSavedLoc;
        this.topBar = topBar;
        this.tvHomeloc = tvHomeloc;
        this.tvOfficeloc = tvOfficeloc;
        this.txtDropoff = txtDropoff;
        this.txtReservationPlaces = txtReservationPlaces;
        this.txthome = txthome;
        this.txtnoLocsaved = txtnoLocsaved;
        this.txtoffice = txtoffice;
        this.txtother = txtother;
    }

    /**
     * Returns the view that bind received, typed as LinearLayout because that is the cast bind
     * applies to it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the returned root is detached and the caller must put it
     * into a window or container itself.
     */
    @NonNull
    public static ActivityWhereToGoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attaching forced off so the inflater still uses parent to build layout
     * parameters for the root, then adds the root by hand when asked. If attachToParent is true,
     * parent must be non-null, or addView is called on null and throws a NullPointerException.
     * Because addView runs before bind, a missing ID throws after the root is already inside
     * parent.
     */
    @NonNull
    public static ActivityWhereToGoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_where_to_go, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the IDs in a fixed order and stops at the first one absent. The labeled block lets
     * each failed check jump past the return straight to the error path, with id still holding the
     * failing ID. For example, if btnBack through rvSavedLoc (twenty lookups) are found but
     * top_bar is not, the break happens with id equal to R.id.top_bar, and the exception names
     * that resource.
     */
    @NonNull
    public static ActivityWhereToGoBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnBookRide;
            CardView btnBookRide = ViewBindings.findChildViewById(rootView, id);
            if (btnBookRide == null) {
                break missingId;
            }

            id = R.id.clear_textDropp;
            ImageView clearTextDropp = ViewBindings.findChildViewById(rootView, id);
            if (clearTextDropp == null) {
                break missingId;
            }

            id = R.id.clear_textpickup;
            ImageView clearTextpickup = ViewBindings.findChildViewById(rootView, id);
            if (clearTextpickup == null) {
                break missingId;
            }

            id = R.id.imghome;
            ImageView imghome = ViewBindings.findChildViewById(rootView, id);
            if (imghome == null) {
                break missingId;
            }

            id = R.id.imgoffice;
            ImageView imgoffice = ViewBindings.findChildViewById(rootView, id);
            if (imgoffice == null) {
                break missingId;
            }

            id = R.id.imgother;
            ImageView imgother = ViewBindings.findChildViewById(rootView, id);
            if (imgother == null) {
                break missingId;
            }

            id = R.id.layoutDropOffcross;
            LinearLayout layoutDropOffcross = ViewBindings.findChildViewById(rootView, id);
            if (layoutDropOffcross == null) {
                break missingId;
            }

            id = R.id.layoutPickUpcross;
            LinearLayout layoutPickUpcross = ViewBindings.findChildViewById(rootView, id);
            if (layoutPickUpcross == null) {
                break missingId;
            }

            id = R.id.layouttripdata;
            RelativeLayout layouttripdata = ViewBindings.findChildViewById(rootView, id);
            if (layouttripdata == null) {
                break missingId;
            }

            id = R.id.lyAddMore;
            RelativeLayout lyAddMore = ViewBindings.findChildViewById(rootView, id);
            if (lyAddMore == null) {
                break missingId;
            }

            id = R.id.lyHomeAdrs;
            RelativeLayout lyHomeAdrs = ViewBindings.findChildViewById(rootView, id);
            if (lyHomeAdrs == null) {
                break missingId;
            }

            id = R.id.lyOfficeAdrs;
            RelativeLayout lyOfficeAdrs = ViewBindings.findChildViewById(rootView, id);
            if (lyOfficeAdrs == null) {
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

            id = R.id.openMapdrop;
            ImageView openMapdrop = ViewBindings.findChildViewById(rootView, id);
            if (openMapdrop == null) {
                break missingId;
            }

            id = R.id.openmap;
            ImageView openmap = ViewBindings.findChildViewById(rootView, id);
            if (openmap == null) {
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

            id = R.id.rvSavedLoc;
            RecyclerView rvSavedLoc = ViewBindings.findChildViewById(rootView, id);
            if (rvSavedLoc == null) {
                break missingId;
            }

            id = R.id.top_bar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_homeloc;
            TextView tvHomeloc = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeloc == null) {
                break missingId;
            }

            id = R.id.tv_officeloc;
            TextView tvOfficeloc = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficeloc == null) {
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

            id = R.id.txthome;
            TextView txthome = ViewBindings.findChildViewById(rootView, id);
            if (txthome == null) {
                break missingId;
            }

            id = R.id.txtnoLocsaved;
            TextView txtnoLocsaved = ViewBindings.findChildViewById(rootView, id);
            if (txtnoLocsaved == null) {
                break missingId;
            }

            id = R.id.txtoffice;
            TextView txtoffice = ViewBindings.findChildViewById(rootView, id);
            if (txtoffice == null) {
                break missingId;
            }

            id = R.id.txtother;
            TextView txtother = ViewBindings.findChildViewById(rootView, id);
            if (txtother == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups returned non-null views. The root's type
            // is not checked earlier, so a root that is not a LinearLayout throws
            // ClassCastException here, after every ID has passed.
            return new ActivityWhereToGoBinding((LinearLayout) rootView, btnBack, btnBookRide,
                    clearTextDropp, clearTextpickup, imghome, imgoffice, imgother,
                    layoutDropOffcross, layoutPickUpcross, layouttripdata, lyAddMore, lyHomeAdrs,
                    lyOfficeAdrs, lylocimg, lypickup, openMapdrop, openmap, ploc, ploc1, rvSavedLoc,
                    topBar, tvHomeloc, tvOfficeloc, txtDropoff, txtReservationPlaces, txthome,
                    txtnoLocsaved, txtoffice, txtother);
        }
        // Reached only through a break. getResourceName turns the integer left in id into its
        // package:type/name form, so the message shows the layout ID rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches the exception, so the failure surfaces in whichever inflate or bind
        // call the caller made.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
