/*
 * Hosts an auto-advancing banner carousel: the builder creates the view, adds a custom-duration
 * ViewPager fed by BannerAdapter, adds an IndicatorView with one dot per banner and starts a
 * Timer. The timer thread only posts advancePage onto the pager, which moves one page forward with
 * animation. Scroll-state changes and EventBus BannerEvents start the timer, while dragging, a
 * banner click and detaching cancel it. The timer field is null whenever no timer runs, and
 * startTimer does nothing while one exists. Selected positions are reduced by the banner count to
 * pick the indicator dot.
 */
package com.huawei.allianceforum.local.presentation.customview.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.DrawableResIds;
import org.greenrobot.eventbus.Subscribe;
import com.huawei.allianceforum.local.domain.model.Banner;
import com.huawei.allianceforum.local.presentation.model.event.BannerEvent;
import com.huawei.allianceforum.local.presentation.customview.banner.fixspeed.CustomDurationViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener {
    public static final int INITIAL_DELAY_MILLIS = 0;
    /**
     * Milliseconds between automatic page changes, also used as the start delay after a release or
     * a BannerEvent.
     */
    private static final int SHOW_BANNER_PERIOD = 4000;
    public ViewPager pager;
    public Timer timer;
    public IndicatorView indicator;
    /**
     * Real number of banners, used to map the adapter's virtual positions onto indicator dots.
     */
    public int pageCount;

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackground(AppCompatResources.getDrawable(context, DrawableResIds.forum_local_corners_bg));
        setClipToOutline(true);
    }

    public final void setupPager(@NonNull List<Banner> items, BannerAdapter.JumpListener listener) {
        pageCount = items.size();
        pager = new CustomDurationViewPager(getContext());
        // Height is the screen width minus 16dp per side divided by 2.5; a 1080px screen at 3x
        // density gives 1080 - 96 = 984 and a height of 393px after truncation.
        int width = DisplayUtils.getScreenWidth(getContext()) - 2 * DisplayUtils.dpToPx(getContext(), 16);
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (width / 2.5f)));
        // Clicks go through onBannerClicked so the timer stops as well.
        pager.setAdapter(new BannerAdapter(getContext(), items, jumpUrl -> onBannerClicked(listener, jumpUrl)));
        pager.addOnPageChangeListener(this);
        addView(pager);
    }

    public final void createIndicators(int count) {
        indicator = new IndicatorView.IndicatorBuilder(getContext()).setCount(count).build();
        addView(indicator);
    }

    public final void onBannerClicked(BannerAdapter.JumpListener listener, String jumpUrl) {
        listener.onJump(jumpUrl);
        // Opening a banner stops auto-advance. It resumes only on a scroll state change or a
        // BannerEvent.
        stopTimer();
    }

    public final void advancePage() {
        if (pager == null) {
            return;
        }
        int position = pager.getCurrentItem();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            return;
        }
        // Wraps to 0 only at the adapter's last position, which with the endless adapter is
        // Integer.MAX_VALUE - 1.
        if (position == adapter.getCount() - 1) {
            pager.setCurrentItem(0, true);
        } else {
            pager.setCurrentItem(position + 1, true);
        }
    }

    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 开始循环
     *
     * @param delayMillis    delayMillis
     * @param intervalMillis intervalMillis
     */
    public void startTimer(int delayMillis, int intervalMillis) {
        // Keeps a single timer: calling again while one runs leaves its schedule unchanged.
        if (timer != null) {
            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {@Override
        public void run() {
            // TimerTask runs on the timer's own thread, so the page change is posted to the
            // pager's UI thread.
            BannerView.this.postAdvance();
        }},delayMillis,intervalMillis);
    }

    public final void postAdvance() {
        if (pager == null) {
            return;
        }
        pager.post(this::advancePage);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lets BannerEvent restart the timer; it is undone in onDetachedFromWindow.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the timer thread from posting to a detached pager.
        stopTimer();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging stops the timer and the release that follows settles, starting it with a
        // full-period delay, so the idle state that comes after finds a timer and does nothing; an
        // idle with no timer starts one with zero delay, advancing at once.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            startTimer(INITIAL_DELAY_MILLIS, SHOW_BANNER_PERIOD);
        } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            stopTimer();
        } else {
            startTimer(SHOW_BANNER_PERIOD, SHOW_BANNER_PERIOD);
        }
    }

    @Override
    public void onPageSelected(int i) {
        // Without banners there is no dot to select and the remainder would divide by zero.
        if (pageCount == 0) {
            return;
        }
        // Virtual position 7 with 3 banners selects dot 1, matching the adapter's mapping.
        indicator.setSelected(i % pageCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestartBannerEvent(BannerEvent event) {
        // Does nothing if a timer is already running.
        startTimer(SHOW_BANNER_PERIOD, SHOW_BANNER_PERIOD);
    }

    public static class BannerViewBuilder {
        public final Context context;
        public final List<Banner> items = new ArrayList<>();
        public int intervalMs = SHOW_BANNER_PERIOD;
        public BannerAdapter.JumpListener listener;

        public BannerViewBuilder(Context context) {
            this.context = context;
        }

        public BannerView build() {
            // The indicator is added after the pager so the FrameLayout draws it on top; the timer
            // starts with zero delay, so the first advance is posted right away.
            BannerView view = new BannerView(context);
            view.setupPager(items, listener);
            view.createIndicators(items.size());
            view.startTimer(INITIAL_DELAY_MILLIS, intervalMs);
            return view;
        }

        public BannerViewBuilder setListener(BannerAdapter.JumpListener listener) {
            this.listener = listener;
            return this;
        }

        public BannerViewBuilder setItems(List<Banner> items) {
            // Copies the caller's list, so later changes to it do not reach the built view.
            this.items.clear();
            this.items.addAll(items);
            return this;
        }
    }
}
