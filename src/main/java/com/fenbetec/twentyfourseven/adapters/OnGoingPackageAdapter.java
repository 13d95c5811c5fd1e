/*
 * Lists packages as rows showing trip number, pickup and drop-off addresses, pickup time, fare and
 * a status badge. onBindViewHolder fills the text views and picks the badge text and tint from the
 * status id, inside one try block that logs any exception and leaves the rest of that row unset.
 * Ids and view types both equal the position.
 */
package com.fenbetec.twentyfourseven.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.model.PackageDetailsModel;

import java.util.ArrayList;

public class OnGoingPackageAdapter extends RecyclerView.Adapter<OnGoingPackageAdapter.OnGoingPackageViewHolder> {
    private Context context;
    /**
     * This value is never read.
     */
    private int selectedItem = 2;
    private ArrayList<PackageDetailsModel> packageDetailsArrayList;

    public OnGoingPackageAdapter(Context context , ArrayList<PackageDetailsModel> packageDetailsModelArrayList) {
        this.context = context;
        packageDetailsArrayList = packageDetailsModelArrayList;
    }

    @NonNull
    @Override
    public OnGoingPackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_ongoing_package, parent, false);
        return new OnGoingPackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OnGoingPackageViewHolder holder, int position) {

        PackageDetailsModel  model = packageDetailsArrayList.get(position);

        try {

            // The format puts a space before the trip id, and "%s" writes a null id as the text
            // "null".
            holder.txtTripNumber.setText(String.format(" %s", model.getTripId()));
            holder.txtReservationPlaces.setText(model.getPickupAddress());
            holder.txtReservationDropOff.setText(model.getDropoffAddress());
            holder.txtSchedulDate.setText(model.getPickupTime());
            // The fare gets a "$" prefix with no rounding, so a double fare of 12.5 shows "$12.5".
            holder.txtfare.setText(String.format("$%s", model.getFare()));

            // Status id 7 shows the fixed text "Canceled" on red2; id 6 and every other id show
            // the model's own status text on green2.
            if(model.getStatusId() == 6) {
                holder.txtPackageStatus.setText(model.getStatus());
                holder.txtPackageStatus.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.green2));
            }else if (model.getStatusId() ==  7){
                holder.txtPackageStatus.setText("Canceled");
                holder.txtPackageStatus.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.red2));
            }else {
                holder.txtPackageStatus.setText(model.getStatus());
                holder.txtPackageStatus.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.green2));
            }



        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return packageDetailsArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is only reused for the row it was
        // created for.
        return position;
    }

    public class OnGoingPackageViewHolder extends RecyclerView.ViewHolder {

         // *************UI Hooks *****************
         private TextView txtPackageStatus, txtTripNumber , txtReservationPlaces , txtReservationDropOff , txtSchedulDate , txtfare ;

        private OnGoingPackageViewHolder(@NonNull View itemView) {
            super(itemView);

            // *************UI Hooks'*************
            txtPackageStatus = itemView.findViewById(R.id.txtPackageStatus);
            txtTripNumber = itemView.findViewById(R.id.txtTripNumber_id);
            txtReservationPlaces = itemView.findViewById(R.id.txtReservationPlaces_id);
            txtReservationDropOff = itemView.findViewById(R.id.txtReservationDropOff_id);
            txtSchedulDate = itemView.findViewById(R.id.txtSchedulDate_id);
            txtfare = itemView.findViewById(R.id.fare_id);

        }
    }
}
