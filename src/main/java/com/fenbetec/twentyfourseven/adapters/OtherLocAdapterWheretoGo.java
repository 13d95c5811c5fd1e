/*
 * Lists saved places, each row showing a nickname and a street address found by reverse geocoding
 * the place's stored latitude and longitude. Tapping a row hands that place to the static
 * SetOtherLoc callback on ActivityWhereToGo. Tapping the row's image removes the place from the
 * list and reports it through SelectedOtherLoc. The adapter keeps the caller's list by reference,
 * so a removal changes that list too, and row ids come from each place's own id.
 */
package com.fenbetec.twentyfourseven.adapters;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.activities.UI.ActivityWhereToGo;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.model.newApis.ModelFavLocations;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OtherLocAdapterWheretoGo extends RecyclerView.Adapter<OtherLocAdapterWheretoGo.OtherLocViewHolder> {
    private Context context;
    private ArrayList<ModelFavLocations> otherLocList;
    private int selectedItem = 0;
    Boolean isFirstTime = true;

    public OtherLocAdapterWheretoGo(Context context, ArrayList<ModelFavLocations> otherLocList) {
        this.context = context;
        this.otherLocList = otherLocList;
        // Stable ids depend on getItemId giving each row a distinct id, which here comes from
        // parsing the place's id string.
        setHasStableIds(true);
    }


    @Override
    public OtherLocViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_savedloc, parent, false);
        return new OtherLocViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OtherLocViewHolder holder, int position) {
        try{

            // Latitude and longitude are stored as text; if either fails to parse, the exception
            // is caught below, so the nickname is shown but no address or click listeners are set
            // for this bind.
            ModelFavLocations locations = otherLocList.get(position);
            holder.txtLocName.setText(locations.getNickname());
            holder.txtlocAddrs.setText(getAddressFromLatLong(Double.parseDouble(locations.getLat()),Double.parseDouble(locations.getLng())));
            // The place is captured at bind time, so the callback gets the place this row was last
            // bound to.
            holder.itemView.setOnClickListener(v -> ActivityWhereToGo.IMethodOtherFavLocCaller.SetOtherLoc(locations));

            holder.imgItemSlection.setOnClickListener(view -> {
                // The position is kept before the removal is announced; afterwards the holder has
                // none (-1).
                int removedPosition = holder.getAdapterPosition();
                // A row already on its way out has no position; a second tap on it is lost.
                if (removedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The list is changed before the adapter is notified, so the row count it reads
                // already matches the removal.
                otherLocList.remove(removedPosition) ;
                notifyItemRemoved(removedPosition);
                // The place sent here is the removed one, captured when the row was bound.
                ActivityWhereToGo.IMethodOtherFavLocCaller.SelectedOtherLoc(locations);
                // Rows after the removed one are rebound with their new positions; for example,
                // removing position 1 from four rows leaves three, giving a range from 1 of 3
                // minus 1, that is 2 rows.
                notifyItemRangeChanged(removedPosition, otherLocList.size()-removedPosition);

            });

        }catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Asks for at most one address and returns its first line, or an empty string when there is no
     * match or the lookup throws IOException.
     */
    private String getAddressFromLatLong(double lat, double longe) {
        StringBuilder addressTxt = new StringBuilder();
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(ApplicationHelper.application(), Locale
                .getDefault());

        try {
            addresses = geocoder.getFromLocation(
                    lat, longe, 1);
            if (addresses.size() > 0) {
                addressTxt.append(addresses.get(0).getAddressLine(0));

            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        return addressTxt.toString();

    }

    @Override
    public int getItemCount() {
        return (otherLocList.size());
    }


    /**
     * The saved place's own id, so a row keeps its id when rows before it are removed.
     */
    @Override
    public long getItemId(int position) {
        // The id must be numeric text, since Long.parseLong throws NumberFormatException on
        // anything else.
        return Long.parseLong(otherLocList.get(position).getId());
    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder made for one position is not reused at
        // another.
        return position;
    }


    public class OtherLocViewHolder extends RecyclerView.ViewHolder {
        private TextView txtLocName, txtlocAddrs;
        ImageView imgItemSlection;
        RelativeLayout ly_selected;

        private OtherLocViewHolder(View itemView) {
            super(itemView);
            txtLocName = itemView.findViewById(R.id.txtLocName);
            txtlocAddrs = itemView.findViewById(R.id.txtlocAddrs);
            ly_selected = itemView.findViewById(R.id.ly_selected);
            imgItemSlection = itemView.findViewById(R.id.imgItemSlection);
        }
    }
}
