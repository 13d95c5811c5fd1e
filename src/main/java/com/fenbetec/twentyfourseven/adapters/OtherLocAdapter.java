/*
 * Lists saved locations as rows with a nickname and an address looked up from the stored latitude
 * and longitude. Tapping a row passes its location to
 * ActivityDashBoard.IMethodFavLocCaller.SetOtherLoc; tapping its icon removes it from the shared
 * list, announces the removal, passes it to SelectedOtherLoc and rebinds the rows after it. Item
 * ids come from each location's own id, so they stay put when earlier rows are removed.
 */
package com.fenbetec.twentyfourseven.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.model.newApis.ModelFavLocations;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OtherLocAdapter extends RecyclerView.Adapter<OtherLocAdapter.OtherLocViewHolder> {


    //****************Global Initialization ********************
    private Context context;
    private ArrayList<ModelFavLocations> otherLocList;

    private int selectedItem = 0;

    Boolean isFirstTime = true;

    public OtherLocAdapter(Context context, ArrayList<ModelFavLocations> otherLocs) {
        this.context = context;
        otherLocList = otherLocs;
        setHasStableIds(true);
    }

    /* Oncreat Methods*/
    @NonNull
    @Override
    public OtherLocViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_savedloc, parent, false);
        return new OtherLocViewHolder(view);
    }


    /* OnBinderMethods*/
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OtherLocViewHolder holder, int position) {
        try{

            ModelFavLocations oterLocationsObj = otherLocList.get(position);
            holder.txtLocName.setText(oterLocationsObj.getNickname());
            // A lat or lng that does not parse as a double throws here, and the catch below leaves
            // this row with its nickname set but without this bind's address and click listeners.
            holder.txtlocAddrs.setText(getAddressFromLatLong(Double.parseDouble(oterLocationsObj.getLat()), Double.parseDouble(oterLocationsObj.getLng())));

            holder.itemView.setOnClickListener(v -> {
                // The lambda keeps the model object bound here, not a position, so it passes this
                // row's location even after rows before it move.
                ActivityDashBoard.IMethodFavLocCaller.SetOtherLoc(oterLocationsObj);
            });

            holder.imgItemSlection.setOnClickListener(v -> {

                // keep the position before the removal is announced
                int removedPosition = holder.getAdapterPosition();
                // A row already on its way out has no position (-1); a second tap on it is lost.
                if (removedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                otherLocList.remove(removedPosition);
                notifyItemRemoved(removedPosition);
                ActivityDashBoard.IMethodFavLocCaller.SelectedOtherLoc(oterLocationsObj);
                // Rebinds every row from the removed index to the end; e.g. removing index 1 from
                // five entries leaves four and rebinds indices 1 to 3.
                notifyItemRangeChanged(removedPosition, otherLocList.size() - removedPosition);
            });


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the first address line of the first geocoder match, or an empty string when there is
     * no match or the lookup throws IOException; Geocoder.getFromLocation blocks, and it runs here
     * during binding.
     */
    private String getAddressFromLatLong(double latitude, double longitude) {
        String strAddress = "";
        StringBuilder strReturnedAddress = new StringBuilder("");
        Geocoder geocoder = new Geocoder(ApplicationHelper.application(), Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                for (int i = 0; i < 1; i++) {
                    strReturnedAddress.append(addresses.get(0).getAddressLine(i));
                    strAddress = strReturnedAddress.toString();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strAddress;
    }

    /* GetItemCount Methods*/
    @Override
    public int getItemCount() {
        return otherLocList.size();
    }

    // **************GetItem Methods************

    @Override
    public long getItemId(int position) {
        // The saved place's own id, so a row keeps its id when rows before it are removed.
        return Long.parseLong(otherLocList.get(position).getId());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the position it was
        // made for.
        return position;
    }

    /* ViewHolder Methods*/
    public class OtherLocViewHolder extends RecyclerView.ViewHolder {


        // *************UI Initialization *****************
        private TextView txtLocName;
        private TextView txtlocAddrs;
        RelativeLayout ly_selected;
        ImageView imgItemSlection;

        // *************UI Hooks*****************

        private OtherLocViewHolder(@NonNull View itemView) {
            super(itemView);

            // *************UI Hooks'*************
            txtLocName = itemView.findViewById(R.id.txtLocName);
            txtlocAddrs = itemView.findViewById(R.id.txtlocAddrs);
            // These ids come from item_savedloc, the same layout AdapterSavedLocation inflates.
            ly_selected = itemView.findViewById(R.id.ly_selected);
            imgItemSlection = itemView.findViewById(R.id.imgItemSlection);

        }


    }

}
