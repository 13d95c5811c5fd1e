/*
 * Binds notification entries to rows showing a title, a message and an icon. The icon depends on
 * the notification type: five type strings, matched ignoring case, each map to one drawable that
 * Glide loads into the row's image view after that view's previous request is cleared. The list is
 * kept by reference, so row count and content follow the caller's list.
 */
package com.fenbetec.twentyfourseven.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.model.NotificationModel;

import java.util.ArrayList;

public class AdapterNotifications extends RecyclerView.Adapter<AdapterNotifications.NotificationViewHolder> {
    private Context context;
    /**
     * Rows are read straight from this list, which stays shared with whoever passed it to the
     * constructor.
     */
    private ArrayList<NotificationModel> notificationList;

    public AdapterNotifications(Context context, ArrayList<NotificationModel> notificationModelArrayList) {
        this.context = context;
        notificationList = notificationModelArrayList;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);

        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        NotificationModel model = notificationList.get(position);

        holder.msgTitle.setText(model.getTitle());
        holder.msgDetail.setText(model.getMassage());

        if (TextUtils.isEmpty(model.getMassage())){

        }else {

        }
        // The icon of the holder's earlier row is cleared first, so a null type (its
        // NullPointerException is caught below) or an unmatched type leaves the row without one.
        Glide.with(context).clear(holder.img);
        try {
            // getNotificationtype() is called again in each else-if, so a type matching none of
            // the five strings runs all five comparisons and loads nothing.
            if (model.getNotificationtype().equalsIgnoreCase("massage")) {
                Glide.with(context).load(R.drawable.icmessage).into(holder.img);
            } else if (model.getNotificationtype().equalsIgnoreCase("system-complete")) {
                Glide.with(context).load(R.drawable.icnotificationwallet).into(holder.img);
            } else if (model.getNotificationtype().equalsIgnoreCase("promotion")) {
                Glide.with(context).load(R.drawable.icnotipromo).into(holder.img);
            } else if (model.getNotificationtype().equalsIgnoreCase("system-cancel")) {
                Glide.with(context).load(R.drawable.icnoticancel).into(holder.img);
            } else if (model.getNotificationtype().equalsIgnoreCase("system-success")) {
                Glide.with(context).load(R.drawable.icnoticonfirmbook).into(holder.img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(v -> {

        });

    }


    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        //***************UI Initialization *****************
        TextView msgTitle;
        TextView msgDetail;
        ImageView img;

        /**
         * Looks up the three views once per inflated row, so binding does not search the layout
         * again.
         */
        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);

            // *************UI Hooks'*************
            msgTitle =  itemView.findViewById(R.id.msgTitle);
            msgDetail =  itemView.findViewById(R.id.msgDetail);
            img =  itemView.findViewById(R.id.imgnotification);

        }
    }

}
