/*
 * Shows a fixed set of ten rows from the item_savedloc layout, each with a heart icon that
 * switches to its selected image when the row is tapped. No list backs the rows and the selection
 * lives only in the row's image, so binding a row again restores the unselected heart.
 */
package com.fenbetec.twentyfourseven.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetec.twentyfourseven.R;

public class AdapterSavedLocation extends RecyclerView.Adapter<AdapterSavedLocation.SavedLocationViewHolder> {
    private Context context;

    public AdapterSavedLocation(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SavedLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_savedloc, parent, false);
        return new SavedLocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedLocationViewHolder holder, int position) {
        // A recycled row starts unselected again, whatever the row it showed before.
        holder.imgItemSlection.setImageResource(R.drawable.heart_unselected);

        // The tap only swaps the image; a second tap leaves it selected, as nothing here switches
        // it back.
        holder.itemView.setOnClickListener(v -> {
            holder.imgItemSlection.setImageResource(R.drawable.heart_selected);
        });

    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so the adapter always offers ten rows.
        return 10;
    }

    public class SavedLocationViewHolder extends RecyclerView.ViewHolder {

        //***************UI Initialization *****************
        TextView txtLocName;
        ImageView imgItemSlection;

        public SavedLocationViewHolder(@NonNull View itemView) {
            super(itemView);

            txtLocName = itemView.findViewById(R.id.txtLocName);
            imgItemSlection = itemView.findViewById(R.id.imgItemSlection);

        }
    }
}
