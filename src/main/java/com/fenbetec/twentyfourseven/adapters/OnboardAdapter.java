/*
 * Feeds a ViewPager three onboarding pages, each inflated from the pagerdesign layout and filled
 * with the image, heading and description at the same index of three parallel arrays. The page
 * view itself is the key object that instantiateItem returns, which is why isViewFromObject
 * compares by identity and destroyItem removes the page by casting the key back to a View.
 */
package com.fenbetec.twentyfourseven.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenbetec.twentyfourseven.R;

public class OnboardAdapter extends PagerAdapter {

    // Arrays of references of the images and description
    int[] Arryimg = {
            R.drawable.onboarding_1,
            R.drawable.onboarding_2,
            R.drawable.onboarding_3
    };
    /**
     * Must stay the same length as Arryimg, since getCount uses that array's length and all three
     * arrays are read at the same index.
     */
    int[] Arryheading = {
            R.string.onboradHeading1,
            R.string.onboradHeading2,
            R.string.onboradHeading3
    };
    int[] Arrydesc = {
            R.string.onboradDesc1,
            R.string.onboradDesc2,
            R.string.onboradDesc3
    };
    Context context;


    public OnboardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return Arryimg.length;
    }

    @Override
    public boolean isViewFromObject(View v, @NonNull Object obj) {
        return v == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater mLayoutInflate = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the page is added to the container explicitly below.
        View itemView = mLayoutInflate.inflate(R.layout.pagerdesign, container, false);

        // referencing the views from the
        // pagerdesign layout
        ImageView imageView = itemView.findViewById(R.id.image);
        TextView HeadingTv = itemView.findViewById(R.id.heading_ID);
        TextView descTv = itemView.findViewById(R.id.decs_id);

        imageView.setImageResource(Arryimg[position]);
        HeadingTv.setText(Arryheading[position]);
        descTv.setText(Arrydesc[position]);

        // Adding the View
        container.addView(itemView);

        return itemView;
    }

    @Override

    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);

    }
}
