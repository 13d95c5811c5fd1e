/*
 * Binds a list of ModelVehicles into selectable rows that show type, price, capacity and image,
 * and keeps one row highlighted by its position. onBindViewHolder draws each row against
 * selectedItemPosition and attaches a click listener. The listener moves the highlight and reports
 * the chosen cost and type through BottomSheetVehiclesHourly.IMethodCaller. A row whose type is
 * "Any" borrows the figures of the entry at index 1, so a list holding an "Any" row needs at least
 * two entries. The first time that row is bound it also reports itself, which sets a starting
 * choice before any tap.
 */
package com.fenbetec.twentyfourseven.adapters.newfun;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.activities.bottomsheet.BottomSheetVehiclesHourly;
import com.fenbetec.twentyfourseven.model.newApis.ModelVehicles;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterHourlyVehicals extends RecyclerView.Adapter<AdapterHourlyVehicals.VehicalsViewHolder>
{
    private Context context;
    private List<ModelVehicles> vehicleList;
    /**
     * Index of the highlighted row; starting at 0 means the first row is drawn as selected before
     * any tap.
     */
    private int selectedItemPosition = 0;
    /**
     * Cleared after the first "Any" bind, so scrolling back to that row, which binds it again,
     * does not report the choice a second time.
     */
    Boolean isFirstTime=true;

    public AdapterHourlyVehicals(Context context, List<ModelVehicles> vehicleList)
    {
        this.context = context;
        this.vehicleList = vehicleList;
    }

    @NonNull
    @Override
    public VehicalsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {


        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_vehicle_type, parent, false);

        return new VehicalsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VehicalsViewHolder holder, final int position)
    {
        final ModelVehicles vehicle = vehicleList.get(position);
        holder.vichlename.setText(vehicle.getVehicleType());
        // The background is set on both branches because a recycled holder may still carry the
        // selected drawable from another row.
        if (position==selectedItemPosition)
        {
            holder.rl_vehicle_type.setBackgroundResource(R.drawable.vehclebgselected);

        }
        else
        {
            holder.rl_vehicle_type.setBackgroundResource(R.drawable.vehclebgunselected);

        }

        // The "Any" entry shows the cost and capacity of the vehicle at index 1
        if (vehicle.getVehicleType().equalsIgnoreCase("Any"))
        {
            holder.tv_cost.setText(String.format("$%s", vehicleList.get(1).getCost()));
            holder.tv_no_persons.setText(String.format("%s %s", vehicleList.get(1).getNoOfPersons(),context.getString(R.string.person)));

            if (isFirstTime)
            {
                BottomSheetVehiclesHourly.IMethodCaller.SelectedVehiclasItems(vehicleList.get(1).getCost(),"Any");
                isFirstTime=false;
            }



        }
        else
        {
            holder.tv_cost.setVisibility(View.VISIBLE);
            holder.tv_no_persons.setVisibility(View.VISIBLE);
            holder.tv_cost.setText(String.format("$%s", vehicle.getCost()));
            holder.tv_no_persons.setText(String.format("%s PERSON", vehicle.getNoOfPersons()));
        }

        // A missing or empty image shows the layout's own picture, not a recycled row's.
        if (!TextUtils.isEmpty(vehicle.getVehicleImg()))
        {
            if (context != null)
            {
                // fit() scales the image to the ImageView's measured size, so Picasso waits for
                // layout before it decodes.
                Picasso.get().load(vehicle.getVehicleImg()).fit().into(holder.imgvichle);
            }

        }
        else
        {
            Picasso.get().cancelRequest(holder.imgvichle);
            holder.imgvichle.setImageResource(R.drawable.sedan);
        }

        holder.rl_vehicle_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the old and the new positions are rebound, so the old row drops its
                // highlight and the new one gains it. For example, with row 0 selected, a tap on
                // row 3 redraws rows 0 and 3; a tap on the row already selected redraws it twice.
                int lastSelectedPosition = selectedItemPosition;
                selectedItemPosition = position;
                notifyItemChanged(lastSelectedPosition);
                notifyItemChanged(selectedItemPosition);

                // This follows the same rule as binding: an "Any" row reports the cost at index 1
                // with the literal type "Any", and any other row reports its own cost and type.
                if (vehicle.getVehicleType().equalsIgnoreCase("Any"))
                {

                    BottomSheetVehiclesHourly.IMethodCaller.SelectedVehiclasItems(vehicleList.get(1).getCost(),"Any");


                }
                else
                {
                    BottomSheetVehiclesHourly.IMethodCaller.SelectedVehiclasItems(vehicle.getCost(),vehicle.getVehicleType());


                }


            }
        });

    }

    @Override
    public int getItemCount()
    {
        // The adapter holds the caller's list reference, so later edits to that list show only
        // after a notify call.
        return vehicleList.size();
    }

    static class VehicalsViewHolder extends RecyclerView.ViewHolder
    {
        TextView vichlename,tv_no_persons,tv_cost;
        ImageView imgvichle;
        RelativeLayout rl_vehicle_type;


        VehicalsViewHolder(@NonNull View itemView) {
            super(itemView);

            vichlename=itemView.findViewById(R.id.tv_car_name);
            imgvichle=itemView.findViewById(R.id.imgvichle);
            rl_vehicle_type=itemView.findViewById(R.id.rl_vehicle_type);
            tv_no_persons=itemView.findViewById(R.id.tv_no_persons);
            tv_cost=itemView.findViewById(R.id.tv_cost);

        }

    }
}
