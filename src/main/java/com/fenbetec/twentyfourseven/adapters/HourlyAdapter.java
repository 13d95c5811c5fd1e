/*
 * Shows a row of hour choices, each labelled with its model's getVId value and "hr", and keeps one
 * highlighted through selectedItem. The constructor's starting index is reported once to
 * BottomSheetVehiclesHourly.IMethodCaller.SelectedRideHours on the first bind. Each tap moves
 * selectedItem, rebinds the old and new rows so their looks swap, and reports the tapped row's
 * value the same way.
 */
package com.fenbetec.twentyfourseven.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.activities.bottomsheet.BottomSheetVehiclesHourly;
import com.fenbetec.twentyfourseven.model.VehiclasHourlyModel;

import java.util.ArrayList;

public class HourlyAdapter extends RecyclerView.Adapter<HourlyAdapter.HourlyViewHolder> {


    //****************Global Initialization ********************
    private Context context;
    private ArrayList<VehiclasHourlyModel> vehiclasHourlyModelArrayList;
    /**
     * Index of the highlighted row, moved on each tap; it must be a valid index into the list,
     * since the first bind reads the list at it.
     */
    private int selectedItem ;

    Boolean isFirstTime = true;

    public HourlyAdapter(Context context, ArrayList<VehiclasHourlyModel> vehicleModel, int selectedItem) {
        this.context = context;
        vehiclasHourlyModelArrayList = vehicleModel;
        this.selectedItem = selectedItem;
        setHasStableIds(true);
    }

    /* Oncreat Methods*/
    @Override
    public HourlyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_hourly, parent, false);
        return new HourlyViewHolder(view);
    }


    /* OnBinderMethods*/
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HourlyViewHolder holder, int position) {
        VehiclasHourlyModel model = vehiclasHourlyModelArrayList.get(position);


        // Appending "" makes a String of whatever getVId returns, so setText takes it as text and
        // not as a resource id.
        holder.tv_hours_num.setText(model.getVId() + "");
        holder.tv_hr.setText(context.getString(R.string.hr));

        // Every row that is not selectedItem is set back to the unfilled look, which clears the
        // highlight from a rebound row.
        if (selectedItem == position) {
            holder.ly_selected.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_hourly_fill));
            holder.tv_hours_num.setTextColor(context.getResources().getColor(R.color.primerycolor));
            holder.tv_hr.setTextColor(context.getResources().getColor(R.color.primerycolor));
        } else {
            holder.ly_selected.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_hourly_not_fill));
            holder.tv_hours_num.setTextColor(context.getResources().getColor(R.color.hourly_not_select_color));
            holder.tv_hr.setTextColor(context.getResources().getColor(R.color.hourly_not_select_color));
        }

        // report the initially selected hours once
        if (isFirstTime) {

            // Reads the list at selectedItem, not at position, so the first row bound reports the
            // starting selection even when it is a different row.
            BottomSheetVehiclesHourly.IMethodCaller.SelectedRideHours(vehiclasHourlyModelArrayList.get(selectedItem).getVId());
            isFirstTime = false;
        }

        holder.itemView.setOnClickListener(v -> {
            // position is the value captured when this row was bound; e.g. with row 2 selected,
            // tapping row 4 sets selectedItem to 4 and rebinds rows 2 and 4, so row 2 loses the
            // fill and row 4 gains it.
            int prevItem = selectedItem;
            selectedItem = position;
            notifyItemChanged(prevItem);
            notifyItemChanged(selectedItem);

            // send the selected hours back to the bottom sheet
            BottomSheetVehiclesHourly.IMethodCaller.SelectedRideHours(model.getVId());
        });

    }

    /* GetItemCount Methods*/
    @Override
    public int getItemCount() {
        return vehiclasHourlyModelArrayList.size();
    }

    // **************GetItem Methods************

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id is its index in the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the
        // position it was created for.
        return position;
    }

    /* ViewHolder Methods*/
    public class HourlyViewHolder extends RecyclerView.ViewHolder {


        // *************UI Initialization *****************
        private TextView tv_hours_num;
        private TextView tv_hr;
        LinearLayout ly_selected;


        // *************UI Hooks*****************

        private HourlyViewHolder(@NonNull View itemView) {
            super(itemView);

            // *************UI Hooks'*************
            tv_hours_num = itemView.findViewById(R.id.tv_hours_num);
            tv_hr = itemView.findViewById(R.id.tv_hr);
            ly_selected = itemView.findViewById(R.id.ly_selected);

        }

    }
}
