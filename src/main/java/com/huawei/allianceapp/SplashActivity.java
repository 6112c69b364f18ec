/*
 * Shows a four-page onboarding pager with a row of dots that marks the current page, using English
 * or Chinese images and strings depending on AccountUtils.isSiteIdStale. The enter button appears
 * only while the last page is showing; pressing it returns RESULT_OK and finishes, while back sets
 * RESULT_CANCELED.
 */
package com.huawei.allianceapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.huawei.allianceapp.ui.activity.ExtraInfoActivity;
import com.huawei.allianceapp.ui.fragment.BannerPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends ExtraInfoActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final String T = "SplashActivity";

    public ViewPager viewPager;

    public Button enterButton;

    public LinearLayout dotsLayout;

    /**
     * Index of the highlighted dot; onPageSelected clears it before highlighting the new page.
     */
    public int currentPage = 0;

    public BannerPagerAdapter adapter;

    public int[] cnImages;

    public int[] enImages;

    public int[] imgDesTitle;

    public int[] imgDesContent;

    public int[] imgTitleEn;

    public int[] imgContentEn;

    /**
     * The four dot views in page order; onPageSelected indexes this list by page position, so it
     * needs one entry per page.
     */
    public List<View> dots = new ArrayList<>();

    public View dot1;

    public View dot2;

    public View dot3;

    public View dot4;

    @Override
    public void setupWindow() {
        WindowStyler.applyStyle(this);
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.OTHER;
    }

    @Override
    public String getPageId() {
        return "splash";
    }

    /**
     * The listener is attached before the adapter is set, and the button starts hidden because
     * page 0 is not the last page.
     */
    public void setupBanner(int[] images, int[] imgTitle, int[] imgContent) {
        adapter = new BannerPagerAdapter(this, this, images, imgTitle, imgContent);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        enterButton.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    /**
     * Handles clicks on the enter button only, since onPageScrolled is the only place this
     * listener is attached.
     */
    @Override
    public void onClick(View view) {
        AppLog.logInfo(T, "onClick goto main");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.logInfo(T, "onCreate");
        setContentView(R.layout.activity_splash);
        viewPager = findViewById(R.id.splash_vp);
        enterButton = findViewById(R.id.splash_btn);
        dotsLayout = findViewById(R.id.splash_points);
        dot1 = findViewById(R.id.splash_dot1);
        dot2 = findViewById(R.id.splash_dot2);
        dot3 = findViewById(R.id.splash_dot3);
        dot4 = findViewById(R.id.splash_dot4);
        cnImages = enImages = new int[]{
            R.drawable.splash1,
            R.drawable.splash2,
            R.drawable.splash3,
            R.drawable.splash4};
        imgDesTitle = new int[]{
            R.string.splash_title1_zh,
            R.string.splash_title2_zh,
            R.string.splash_title3_zh,
            R.string.splash_title4_zh};
        imgTitleEn = new int[] {
            R.string.splash_title1_en,
            R.string.splash_title2_en,
            R.string.splash_title3_en,
            R.string.splash_title4_en};
        imgDesContent = new int[]{
            R.string.splash_desc1_zh,
            R.string.splash_desc2_zh,
            R.string.splash_desc3_zh,
            R.string.splash_desc4_zh};
        imgContentEn = new int[] {
            R.string.splash_desc1_en,
            R.string.splash_desc2_en,
            R.string.splash_desc3_en,
            R.string.splash_desc4_en};
        dots.add(dot1);
        dots.add(dot2);
        dots.add(dot3);
        dots.add(dot4);
        // The same check later decides which array length onPageScrolled compares against.
        if (AccountUtils.isSiteIdStale(this)) {
            setupBanner(enImages, imgTitleEn, imgContentEn);
            enterButton.setText(R.string.splash_enter_en);
        } else {
            setupBanner(cnImages, imgDesTitle, imgDesContent);
            enterButton.setText(R.string.splash_enter);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int size = AccountUtils.isSiteIdStale(this) ? enImages.length : cnImages.length;
        if (position == size - 1) {
            enterButton.setVisibility(View.VISIBLE);
            enterButton.setOnClickListener(this);
        } else {
            enterButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        dots.get(currentPage).setBackgroundResource(R.drawable.splash_disabled_dot);
        dots.get(position).setBackgroundResource(R.drawable.splash_enabled_dot);
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
