/*
 * Shows a fixed set of ten tip choices, $0.00 through $9.00, where a row's position is its dollar
 * amount. The row at selectedItem is drawn with the selected background and white text, and every
 * other row is drawn unselected. A tap moves the selection, redraws all rows, and passes the
 * amount to addTip when the context is a RideStartWithGoogle.
 */
package com.fenbetec.twentyfourseven.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.activities.UI.RideStartWithGoogle;
import com.fenbetec.twentyfourseven.model.history.EOTripHistoryData;

import java.util.ArrayList;

public class TipAdapter extends RecyclerView.Adapter<TipAdapter.TipViewHolder> {
    private Context context;
    private ArrayList<EOTripHistoryData> tripHistoryArrayList;
    /**
     * Position of the highlighted tip; it starts at 0, so $0.00 shows as chosen before any tap.
     */
    private int selectedItem = 0;

    public TipAdapter(Context context) {
        this.context = context;
        this.tripHistoryArrayList = tripHistoryArrayList;
        setHasStableIds(true);
    }


    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tip, parent, false);
        return new TipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TipViewHolder holder, int position) {
        // The position doubles as the tip amount in whole dollars
        holder.tv_amount.setText("$"+position + ".00");

        if (selectedItem == position) {
            holder.tv_amount.setBackground(ContextCompat.getDrawable(context, R.drawable.tipbgselect));
            holder.tv_amount.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_amount.setBackground(ContextCompat.getDrawable(context, R.drawable.tipbgunselect));
            holder.tv_amount.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at ten, so positions run from 0 to 9 and the largest tip is $9.00.
        return 10;
    }


    @Override
    public long getItemId(int position) {
        // The rows never change, so the position alone serves as a stable id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not shared between positions.
        return position;
    }


    public class TipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_amount;

        private TipViewHolder(View itemView) {
            super(itemView);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // After a tap, NO_POSITION is skipped so a stale tap changes nothing.
            int elementPos = getAdapterPosition();
             if (elementPos != RecyclerView.NO_POSITION) {
                selectedItem = elementPos;
                // Every row is rebound so the old highlight is cleared; for example, tapping 3
                // while 0 is selected redraws 0 as unselected and 3 as selected.
                notifyDataSetChanged();
                 // With any other context, only the highlight changes and no tip is reported.
                 if(context instanceof RideStartWithGoogle)
                     ((RideStartWithGoogle)context).addTip(elementPos);
            }
        }
    }
}
