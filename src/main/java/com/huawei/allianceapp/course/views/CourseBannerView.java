/*
 * Shows a horizontal, auto-advancing card carousel: a RecyclerView with a one-card snap helper
 * sits above a row of dot indicators. setBannerCardNum must be called with the card count. It
 * jumps the list to cardCount * 1000, builds one dot per card and starts playback. Playback is a
 * Runnable re-posted on the handler every 4000 ms that advances currentPosition and refreshes the
 * dots. setBannerPlaying starts and stops it, driven by touch, window attach and window
 * visibility. After setRecyclerViewAdapter, a scroll listener recomputes currentPosition when
 * scrolling stops, so swipes and auto-scroll share one position counter.
 */
package com.huawei.allianceapp.course.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.course.adapter.BannerHListAdapter;
import com.huawei.allianceapp.ui.fragment.BannerLinearLayoutManager;

/**
 * CourseBannerView
 */
public class CourseBannerView extends LinearLayout {
    /**
     * Limits a fling to one card away. The super target is kept only for its direction: behind the
     * snapped card, the last visible position becomes the base; ahead of it, the first visible
     * one. The result is base - 1 or base + 1. Example: visible 4 to 6, snap view 5, super target
     * 9 gives base 4; 9 > 4, so 5 is returned. If the target equals the new base it is returned as
     * is. The layout manager must be a LinearLayoutManager or the cast throws.
     */
    public static class BannerSnapHelper extends LinearSnapHelper {
        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
            int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            View snapView = findSnapView(layoutManager);

            // NO_POSITION or a missing snap view passes the super result through unchanged.
            if (position != RecyclerView.NO_POSITION && snapView != null) {
                int currentPosition = layoutManager.getPosition(snapView);
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                int firstVisibleItem = manager.findFirstVisibleItemPosition();
                int lastVisibleItem = manager.findLastVisibleItemPosition();

                if (position < currentPosition) {
                    currentPosition = lastVisibleItem;
                } else if (position > currentPosition) {
                    currentPosition = firstVisibleItem;
                }

                if (position < currentPosition) {
                    position = currentPosition - 1;
                } else if (position > currentPosition) {
                    position = currentPosition + 1;
                }
            }

            return position;
        }
    }

    public static final Float SCROLL_SPEED = 80f;

    /**
     * Bound to the Looper of the constructing thread. In this class it only carries
     * autoScrollRunnable posts, so removeCallbacksAndMessages(null) in setBannerPlaying ends the
     * whole auto-scroll chain.
     */
    public final Handler handler = new Handler();

    /**
     * A round dot cardSpacing wide. selectedDot below is twice as wide with the same corner
     * radius, so the current card shows as a pill.
     */
    public final GradientDrawable unselectedDot;

    public final GradientDrawable selectedDot;

    public final RecyclerView recyclerView;

    public final LinearLayout indicatorLayout;

    /**
     * 6dp in whole pixels. It sets the dot size, the gap between dots and the indicator row
     * padding.
     */
    public final int cardSpacing;

    /**
     * Set only by setBannerCardNum. It is the modulus that maps an ever-growing adapter position
     * to a dot.
     */
    public int cardCount;

    /**
     * 8dp gap on each side of a card in the item decoration, and the start offset when jumping to
     * the first position.
     */
    public int scrollOffset;

    /**
     * Coordinates of the last ACTION_DOWN, used as the origin for drag deltas.
     */
    public int touchDownX;

    public int touchDownY;

    /**
     * Adapter position treated as current. It grows without wrapping as auto-scroll advances.
     */
    public int currentPosition;

    /**
     * True while an auto-scroll post is pending, so setBannerPlaying never stacks a second chain.
     */
    public boolean bannerPlaying;

    /**
     * Pre-increments currentPosition, smooth-scrolls there, moves the selected dot, then re-posts
     * itself. It repeats every 4000 ms until setBannerPlaying(false) removes it.
     */
    public final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            recyclerView.smoothScrollToPosition(++currentPosition);
            updateIndicators(currentPosition);

            // 延迟4000毫秒轮播下一张
            handler.postDelayed(this, 4000);
        }
    };

    public CourseBannerView(Context context) {
        this(context, null);
    }

    public CourseBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // CHECKSTYLE:OFF
    public CourseBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // CHECKSTYLE:ON
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);

        // A clickable view consumes the touch stream, so dispatchTouchEvent keeps getting MOVE and
        // UP even when no child takes DOWN.
        setClickable(true);

        cardSpacing = context.getResources().getDimensionPixelSize(R.dimen.alianceapp_6_dp);

        scrollOffset = context.getResources().getDimensionPixelOffset(R.dimen.alianceapp_8_dp);

        // 初始化滚动指示点图标
        unselectedDot = new GradientDrawable();
        unselectedDot.setSize(cardSpacing, cardSpacing);
        unselectedDot.setCornerRadius(cardSpacing);
        unselectedDot.setColor(ContextCompat.getColor(context, R.color.color_course_bg_FFD6D6D6));
        selectedDot = new GradientDrawable();
        selectedDot.setSize(cardSpacing * 2, cardSpacing);
        selectedDot.setCornerRadius(cardSpacing);
        selectedDot.setColor(ContextCompat.getColor(context, R.color.color_course_bg_FF328DFF));

        recyclerView = new RecyclerView(context);
        LayoutParams recyclerViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(HORIZONTAL);
        indicatorLayout.setVisibility(VISIBLE);
        LayoutParams indicatorLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        indicatorLayout.setGravity(Gravity.CENTER);
        // Top padding of 2 * cardSpacing separates the dots from the cards; there is no bottom
        // padding.
        indicatorLayout.setPadding(2 * cardSpacing, 2 * cardSpacing, 2 * cardSpacing, 0);
        indicatorLayout.setBackgroundResource(R.color.transparent);

        indicatorLayoutParams.gravity = Gravity.BOTTOM;

        // The addView order sets the vertical order: cards first, dots under them.
        addView(recyclerView, recyclerViewParams);
        addView(indicatorLayout, indicatorLayoutParams);

        LinearSnapHelper snapHelper = new BannerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        final BannerLinearLayoutManager layoutManager =
                new BannerLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // 设置RecyclerView滚动速度
        layoutManager.setScrollSpeedDp(SCROLL_SPEED);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(createItemDecoration());
    }

    /**
     * Watches the gesture before children see it and always passes the event on through super.
     * DOWN pauses playback and blocks parent interception. MOVE gives the gesture back to the
     * parent when it is mostly vertical. UP or CANCEL releases the parent and resumes playback.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) ev.getX();
                touchDownY = (int) ev.getY();
                setFoucus(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                int deltaX = moveX - touchDownX;
                int deltaY = moveY - touchDownY;
                // Keeps the parent out while horizontal movement is more than half the vertical.
                // For dx 10 and dy 15, 20 > 15, so the banner keeps the drag. For dx 5 and dy 15,
                // 10 < 15, so a scrolling parent may take over.
                getParent().requestDisallowInterceptTouchEvent(Math.abs(deltaX) * 2 > Math.abs(deltaY));
                setBannerPlaying(false);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setFoucus(true);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * false blocks parent interception and stops playback; true allows interception again and
     * tries to restart playback.
     */
    private void setFoucus(boolean hasFocus) {
        getParent().requestDisallowInterceptTouchEvent(!hasFocus);
        setBannerPlaying(hasFocus);
    }

    /**
     * Selects the dot at position % cardCount and unselects the rest. For example, 3001 with 3
     * cards selects dot 1.
     */
    public final void updateIndicators(int position) {
        // Dots are added only by setBannerCardNum when cardCount is above 1, so this exit also
        // keeps the modulo from running with cardCount 0.
        if (indicatorLayout == null || indicatorLayout.getChildCount() <= 0) {
            return;
        }

        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i))
                    .setImageDrawable(i == (position % cardCount) ? selectedDot : unselectedDot);
        }
    }

    /**
     * Starts only from a stopped state and only with more than two cards, so two cards get dots
     * but no auto-scroll. The first move comes 4000 ms later. Stopping clears every pending post
     * on the handler, and repeated calls with the same value do nothing.
     */
    private void setBannerPlaying(boolean playing) {
        if (!bannerPlaying && playing && cardCount > 2) {
            handler.postDelayed(autoScrollRunnable, 4000);
            bannerPlaying = true;
        } else if (bannerPlaying && !playing) {
            handler.removeCallbacksAndMessages(null);
            bannerPlaying = false;
        }
    }

    /**
     * The first card gets a double leading gap (2 * scrollOffset). Every other card gets
     * scrollOffset on each side, so neighbours sit 2 * scrollOffset apart. A view without an
     * adapter position (-1) takes the else branch.
     */
    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(scrollOffset * 2, 0, scrollOffset, 0);
                } else {
                    outRect.set(scrollOffset, 0, scrollOffset, 0);
                }
            }
        };
    }

    /**
     * Before setBannerCardNum runs, cardCount is 0, so this does not start playback.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setBannerPlaying(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setBannerPlaying(false);
    }

    /**
     * Only GONE and VISIBLE change playback; INVISIBLE keeps the current state.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        if (visibility == View.GONE) {
            setBannerPlaying(false);
        } else if (visibility == View.VISIBLE) {
            setBannerPlaying(true);
        }

        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * 设置floor banner的卡片数量
     * Set card num
     *
     * @param cardNum cardNum
     */
    public void setBannerCardNum(int cardNum) {
        cardCount = cardNum;
        // Stops playback first, so no pending post advances with the old count while the dots are
        // rebuilt.
        setBannerPlaying(false);
        indicatorLayout.removeAllViews();
        if (cardCount > 1) {
            indicatorLayout.setVisibility(VISIBLE);
            // Starts far from 0 at a multiple of cardCount. For example, 3 cards gives 3000, and
            // 3000 % 3 = 0 matches the first dot being selected below.
            currentPosition = cardCount * 1000;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The offset matches the decoration's gap; any other layout manager just scrolls to
            // the position.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(currentPosition, scrollOffset);
            } else {
                recyclerView.scrollToPosition(currentPosition);
            }

            for (int i = 0; i < cardCount; i++) {
                ImageView imageView = new ImageView(getContext());

                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.leftMargin = cardSpacing / 2;
                params.rightMargin = cardSpacing / 2;
                imageView.setImageDrawable(i == 0 ? selectedDot : unselectedDot);
                indicatorLayout.addView(imageView, params);
            }
            // setBannerPlaying ignores this when there are exactly two cards.
            setBannerPlaying(true);
        } else {
            // 单卡不滚动
            currentPosition = 0;
            // Playback stays stopped from the earlier call, and the dots are hidden.
            indicatorLayout.setVisibility(GONE);
        }
    }

    /**
     * Set recyclerView adapter
     *
     * @param adapter 适配器
     */
    public void setRecyclerViewAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        // Any adapter that is not a BannerHListAdapter is ignored and nothing is set.
        if (!(adapter instanceof BannerHListAdapter)) {
            return;
        }

        recyclerView.setAdapter(adapter);

        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reacts only when a scroll, manual or automatic, comes to rest. Posting defers
                // reading the visible range until after this callback returns.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                    recyclerView.post(() -> updateCurrentPosition(layoutManager));
                }
            }

            private void updateCurrentPosition(LinearLayoutManager layoutManager) {
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Takes the midpoint of the visible range: first 2999 and last 3001 give 3000.
                // Auto-scroll then continues from here.
                currentPosition = (firstVisibleItem + lastVisibleItem) / 2;
                updateIndicators(currentPosition);
            }
        });
    }
}
