/*
 * Shows a help page whose title comes from the customer_care string and whose back arrow finishes
 * the screen, returning to the activity that opened it.
 */
package com.fenbetec.twentyfourseven.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;

/**
 * Help page opened from the ride screen: its title, and back to the ride.
 */
public class ActivityCustomerCare extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context context) {
        // The context returned by LocalizationHelper.onAttach becomes the base before onCreate, so
        // the title string is looked up through it.
        super.attachBaseContext(LocalizationHelper.onAttach(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_care);
        TextView title = findViewById(R.id.tv_page_title);
        title.setText(R.string.customer_care);
        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(v -> finish());
    }
}
