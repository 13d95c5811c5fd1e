/*
 * Shows wallet history entries as rows, each with a two-decimal dollar amount, a note, a
 * reformatted creation time, and an icon and colour chosen by the entry's status. onBindViewHolder
 * reads the list by position and calls the static formatToDesiredDate, which uses
 * getDayOfMonthSuffix to build the day part. The list is kept by reference, so the row count
 * follows whatever it holds when getItemCount is asked.
 */
package com.fenbetec.twentyfourseven.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.model.newApis.ModelWalletHistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterBalance extends RecyclerView.Adapter<AdapterBalance.BalanceViewHolder> {


    //**************** Global Initialization ********************
    private Context context;
    private List<ModelWalletHistory> modelWalletHistory;


    //**************** Constructors ********************
    public AdapterBalance(Context context, List<ModelWalletHistory> modelWalletHistory) {
        this.context = context;
        this.modelWalletHistory = modelWalletHistory;
    }

    @NonNull
    @Override
    public BalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_balance, parent, false);

        return new BalanceViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BalanceViewHolder holder, int position) {

        ModelWalletHistory getModel = modelWalletHistory.get(position);

        // add dollar sign to the balance amount
        String amount = String.format("%.2f", getModel.getAmount());
        // String.format with no locale uses the device default, so 3.5 becomes "3.50" and the row
        // shows "$3.50", while a locale with a comma separator gives "$3,50".
        holder.balanceAmount.setText("$" + amount);

        //set date and time from the 'T' separated format
        String dateAndTime = formatToDesiredDate(getModel.getCreatedon());
        // Gets null when the creation time does not match the expected pattern (see
        // formatToDesiredDate).
        holder.balanceTime.setText(dateAndTime);
        holder.balanceTitle.setText(getModel.getNote());

        // set balance amount color and icon according to pay type

        if (getModel.getStatus().equalsIgnoreCase("Credited")) {

            // A status of "Credited" in any letter case gets the add icon and a green amount;
            // every other status falls to the red branch below.
            holder.balanceType.setImageResource(R.drawable.imgaddbalance);
            holder.balanceAmount.setTextColor(ContextCompat.getColor(context, R.color.green));

        } else {
            holder.balanceType.setImageResource(R.drawable.imgminsbalanc);
            holder.balanceAmount.setTextColor(ContextCompat.getColor(context, R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return modelWalletHistory.size();
    }

    public class BalanceViewHolder extends RecyclerView.ViewHolder {

        //***************UI Initialization *****************
        ImageView balanceType;
        TextView balanceTitle, balanceAmount, balanceTime;

        public BalanceViewHolder(@NonNull View itemView) {
            super(itemView);

            //***************UI Hooks *****************
            balanceTitle = itemView.findViewById(R.id.balanceTitle);
            balanceAmount = itemView.findViewById(R.id.balanceAmount);
            balanceType = itemView.findViewById(R.id.balanceType);
            balanceTime = itemView.findViewById(R.id.balanceTime);
        }
    }

    //**************** formatting Items ********************

    @SuppressLint("SimpleDateFormat")
    public static String formatToDesiredDate(String inputDateStr) {
        // Only the leading part has to match: parse(String) stops after the seconds and ignores
        // any trailing text, while a string without seconds throws ParseException.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat sdfNumericDay = new SimpleDateFormat("d", Locale.US);
        SimpleDateFormat desiredOutputFormat = new SimpleDateFormat("MMM hh:mm a", Locale.US);

        try {
            // Parse input string to Date object
            Date date = inputFormat.parse(inputDateStr);

            // Format day part
            String numericDay = sdfNumericDay.format(date);
            // The day is formatted on its own so its number can pick a suffix; day 22 gives "22" +
            // "nd", followed by the short month and a 12-hour time with AM/PM.
            String dayWithSuffix = numericDay + getDayOfMonthSuffix(Integer.parseInt(numericDay));

            // Format rest of the date (Month and time)
            String restOfDate = desiredOutputFormat.format(date);

            // Combine day part and rest of the date
            return dayWithSuffix + " " + restOfDate;

        } catch (ParseException e) {
            e.printStackTrace();
            // Callers get null rather than an exception when the input does not match.
            return null;
        }
    }


    /**
     * Returns the English ordinal suffix for a day of month, or an empty string for anything
     * outside 1 to 31.
     */
    public static String getDayOfMonthSuffix(int day) {
        if (day >= 1 && day <= 31) {
            // 11, 12 and 13 are checked first because their last digits would otherwise give "st",
            // "nd" and "rd"; e.g. 12 gives "th" while 22 gives "nd".
            if (day >= 11 && day <= 13) {
                return "th";
            }
            // Remaining days go by last digit: 1, 21 and 31 give "st", 2 and 22 "nd", 3 and 23
            // "rd", all others "th".
            switch (day % 10) {
                case 1:
                    return "st";
                case 2:
                    return "nd";
                case 3:
                    return "rd";
                default:
                    return "th";
            }
        }
        return ""; // Return an empty string if the input is out of range
    }
}
