/*
 * Supplies the pages of a swipe-through intro pager, each built from the image, title and
 * description resources at the same index. Pages are inflated on demand, and each view is its own
 * key object, so isViewFromObject and destroyItem work directly on it. Logged-out users see a skip
 * control on every page except the last, and it calls the listener given at construction.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.R;

/**
 * BannerPagerAdapter
 *
 */
public class BannerPagerAdapter extends PagerAdapter {
    public Context context;
    public View.OnClickListener skipClickListener;
    public int[] imageResIds;
    public int[] titleResIds;
    public int[] descResIds;

    /**
     * BannerPagerAdapter
     *
     * @param context             context
     * @param clickListener       Listener
     * @param imageResourceIds    Image Resource Id
     * @param titleResourceIds    Title Resource Ids
     * @param contentResourceIds  Content Resource Ids
     */
    public BannerPagerAdapter(Context context,
                       View.OnClickListener clickListener,
                       int[] imageResourceIds,
                       int[] titleResourceIds,
                       int[] contentResourceIds) {
        this.context = context;
        this.skipClickListener = clickListener;
        // The arrays are copied, so later edits by the caller do not change the pages. The title
        // and description arrays must be at least as long as the image array, because getCount
        // uses only the image array.
        this.imageResIds = imageResourceIds.clone();
        this.titleResIds = titleResourceIds.clone();
        this.descResIds = contentResourceIds.clone();
    }

    @Override
    public int getCount() {
        if (null == imageResIds) {
            return 0;
        }
        return imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater
                .from(context).inflate(R.layout.splash_viewpager_layout, container, false);
        ((ImageView) itemView.findViewById(R.id.splash_image))
                .setImageResource(imageResIds[position]);
        ((TextView) itemView.findViewById(R.id.splash_title)).setText(titleResIds[position]);
        // Example with three pages and no login: positions 0 and 1 show skip, and position 2 does
        // not. For logged-in users, skip never gets the listener.
        if (!AccountManager.getInstance().isLoggedIn()
                && position < imageResIds.length - 1) {
            TextView skipView = (TextView) itemView.findViewById(R.id.splash_skip);
            skipView.setOnClickListener(skipClickListener);
            skipView.setVisibility(View.VISIBLE);
        }
        TextView contentView = (TextView) itemView.findViewById(R.id.splash_desc);
        contentView.setText(descResIds[position]);
        // The page must be added to the container here, because the pager keeps only the returned
        // object.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
