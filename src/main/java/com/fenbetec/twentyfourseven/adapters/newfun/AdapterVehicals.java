/*
 * Binds a list of ModelVehicles into selectable rows that show type, price, capacity and image,
 * and keeps one row highlighted by its position. onBindViewHolder draws each row against
 * selectedItemPosition and attaches a click listener. The listener moves the highlight and passes
 * the chosen cost and type to Book_a_Ride.selectCar, but only when the adapter's context is a
 * Book_a_Ride. An "Any" row shows and reports the entry at index 1, so a list holding it needs at
 * least two entries. The first bind of that row also reports it once, giving the screen a starting
 * choice without a tap.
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
import com.fenbetec.twentyfourseven.activities.UI.Book_a_Ride;
import com.fenbetec.twentyfourseven.model.newApis.ModelVehicles;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterVehicals extends RecyclerView.Adapter<AdapterVehicals.VehicalsViewHolder>
{
    private Context context;
    private List<ModelVehicles> vehicleList;
    /**
     * Index of the highlighted row; the value 0 means the first row starts out selected.
     */
    private int selectedItemPosition = 0;

    /**
     * Set to false after the first "Any" bind even when the context is not a Book_a_Ride, so the
     * automatic report is tried only once for each adapter.
     */
    Boolean isFirstTime=true;

    public AdapterVehicals(Context context, List<ModelVehicles> vehicleList)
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
        // Both branches set the background because a recycled holder may keep the selected
        // drawable from the row it showed before.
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
                // With any other context the row still draws its figures, but no choice is
                // reported.
                if (context instanceof Book_a_Ride)
                {
                    ((Book_a_Ride) context).selectCar(vehicleList.get(1).getCost(), "Any");
                }
                isFirstTime=false;
            }

        }
        else
        {
            holder.tv_cost.setVisibility(View.VISIBLE);
            holder.tv_no_persons.setVisibility(View.VISIBLE);
            holder.tv_cost.setText(String.format("$%s", vehicle.getCost()));
            holder.tv_no_persons.setText(String.format("%s %s", vehicle.getNoOfPersons(),context.getString(R.string.person)));
        }

        // A non-empty URL is loaded by Picasso with fit(), which sizes the image to the view and
        // so waits for layout. The null check on context guards only this load.
        if (!TextUtils.isEmpty(vehicle.getVehicleImg()))
        {
            if (context != null)
            {
                Picasso.get().load(vehicle.getVehicleImg()).fit().into(holder.imgvichle);
            }

        }
        else
        {
            // Without an image the row shows the layout's own picture, not a recycled row's.
            Picasso.get().cancelRequest(holder.imgvichle);
            holder.imgvichle.setImageResource(R.drawable.sedan);
        }

        holder.rl_vehicle_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old and the new positions are both rebound to move the highlight. For
                // example, with row 0 selected, a tap on row 2 redraws rows 0 and 2 against the
                // new index.
                int lastSelectedPosition = selectedItemPosition;
                selectedItemPosition = position;
                notifyItemChanged(lastSelectedPosition);
                notifyItemChanged(selectedItemPosition);

                if (vehicle.getVehicleType().equalsIgnoreCase("Any"))
                {

                    if (context instanceof Book_a_Ride)
                    {
                        ((Book_a_Ride) context).selectCar(vehicleList.get(1).getCost(), "Any");
                    }


                }
                else
                {
                    // A row other than "Any" reports its own cost and type, again only to a
                    // Book_a_Ride context.
                    if (context instanceof Book_a_Ride)
                    {
                        ((Book_a_Ride) context).selectCar(vehicle.getCost(),vehicle.getVehicleType());
                    }


                }


            }
        });

    }

    @Override
    public int getItemCount()
    {
        // The count comes straight from the stored list reference, so edits the caller makes to
        // that list appear only after a notify call.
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
