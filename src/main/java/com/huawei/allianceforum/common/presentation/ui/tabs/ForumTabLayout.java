/*
 * A horizontally scrolling row of tabs: every tab is a Tab model paired with a TabView that sits
 * inside one SlidingTabStrip child, and the strip paints a sliding indicator under the selected
 * tab. Tabs live in the tabs list, and each Tab's position equals its index there and in the
 * strip. Selection always goes through setSelectedTab. It scrolls the row, moves or animates the
 * indicator, flips the views' selected state, and then notifies the registered listeners. When a
 * ViewPager is linked, a page-change listener drives scrolling and the indicator during swipes. A
 * tab-selected listener built around the pager is registered, and the adapter's observer rebuilds
 * every tab from the adapter's pages.
 */
package com.huawei.allianceforum.common.presentation.ui.tabs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.ViewIdConstants;
import com.huawei.allianceapp.ViewResolver;
import com.huawei.allianceapp.BadgeView;
import com.huawei.allianceapp.LayoutResources2;
import com.huawei.allianceforum.common.presentation.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Optional;

/**
 * Extends HorizontalScrollView so the row can scroll. Its one real child is tabStrip, which the
 * constructor adds through super.addView because the overridden addView methods here turn any
 * other child into a tab or throw.
 */
public class ForumTabLayout extends HorizontalScrollView {
    @NonNull
    private final SlidingTabStrip tabStrip;
    /**
     * Start margin given only to the tab view that is inserted at position 0 in addTabView.
     */
    private final int firstItemMarginStart;
    /**
     * Applied once as end padding of the whole strip in setupTabLayoutPadding, not to each tab.
     */
    private final int lastItemPaddingEnd;
    /**
     * Pixel sizes that TabView.setSelected applies with COMPLEX_UNIT_PX. The selected size
     * defaults to the normal size, and tabTextSize also places the indicator vertically in the
     * strip's draw.
     */
    float tabTextSize, tabSelectedTextSize;
    /**
     * Default and selected colors. They feed tabTextColorStateList for the titles and the spinner
     * colors in updateSpinnerColors.
     */
    @ColorInt
    int tabTextColor, tabSelectedTextColor;
    /**
     * Built once in the constructor from the two colors above; a selected title takes
     * tabSelectedTextColor and every other title takes tabTextColor.
     */
    ColorStateList tabTextColorStateList;
    /**
     * Gap in pixels between the bottom of a vertically centred line of tabTextSize text and the
     * top of the indicator, as computed in SlidingTabStrip.draw.
     */
    private float indicatorAboveMargin;
    /**
     * Milliseconds, 300 by default. Used both by the row's scroll animator and by the indicator
     * animation, so the two move in step.
     */
    private int indicatorAnimationDuration;
    /**
     * When null, the strip draws its own empty GradientDrawable instead, and the indicator height
     * then comes out as 0.
     */
    @Nullable
    Drawable selectedTabIndicator;
    /**
     * Per-tab padding applied in TabView.updatePadding. tabPaddingStart is also subtracted from
     * tabContentStart when the strip's start padding is computed.
     */
    private int tabPaddingStart, tabPaddingTop, tabPaddingEnd, tabPaddingBottom;
    /**
     * When false, the first (or last) tab gets zero start (or end) padding instead of
     * tabPaddingStart (or tabPaddingEnd).
     */
    private boolean hasPaddingAtFirst, hasPaddingAtLast;
    /**
     * Drawable resource for each tab's background; 0 means no background drawable.
     */
    private final int tabBackgroundResId;
    /**
     * Order matches tabStrip's children, and insertTab keeps each Tab.position equal to its index
     * here.
     */
    private final ArrayList<Tab> tabs = new ArrayList<>();
    /**
     * Null when nothing is selected, for example right after removeAllTabs.
     */
    @Nullable
    private Tab selectedTab;

    // Pager related
    @Nullable
    private ViewPager viewPager;
    /**
     * Tab-selected listener registered for the currently linked pager; it is removed again on
     * every relink.
     */
    @Nullable
    private TabSelectedListener viewPagerListener;
    /**
     * Adapter the tabs were last built from. pagerObserver is registered on it only when
     * setPagerAdapter was called with addObserver true.
     */
    @Nullable
    private PagerAdapter pagerAdapter;
    /**
     * Created on first need and reused for every later adapter.
     */
    private DataSetObserver pagerObserver;
    /**
     * Both listeners are created once and reused across relinks; linkViewPagerInternal detaches
     * them from the old pager before attaching them to a new one.
     */
    private TabLayoutOnPageChangeListener pageChangeListener;
    private PagerAdapterChangeListener adapterChangeListener;
    /**
     * True only when the link came from onAttachedToWindow finding a ViewPager parent;
     * onDetachedFromWindow undoes only that kind of link.
     */
    private boolean viewPagerAutoLinked;
    /**
     * Holds no duplicates (see addOnTabSelectedListener). Dispatch walks it from last to first.
     */
    private final ArrayList<TabSelectedListener> onTabSelectedListeners = new ArrayList<>();
    /**
     * Animates this view's scrollX. It is separate from the strip's own animator, which moves the
     * indicator.
     */
    private ValueAnimator scrollAnimator;

    /**
     * Desired distance from the strip's start to where the first tab's content begins; see
     * setupTabLayoutPadding.
     */
    private int tabContentStart;
    /**
     * Caps each TabView's width in TabView.onMeasure; Integer.MAX_VALUE leaves widths effectively
     * uncapped.
     */
    private int maxTabWidth = Integer.MAX_VALUE;
    /**
     * Medium weight marks the selected title and regular weight marks the others (see
     * TabView.setSelected).
     */
    private static final Typeface MEDIUM_TYPEFACE = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    private static final Typeface REGULAR_TYPEFACE = Typeface.create("sans-serif", Typeface.NORMAL);

    public ForumTabLayout(@NonNull Context context) {
        this(context, null);
    }

    @NonNull
    private static ColorStateList createTextColorStateList(int defaultColor, int selectedColor) {
        int[][] states = new int[2][];
        int[] colors = new int[2];

        states[0] = SELECTED_STATE_SET;
        colors[0] = selectedColor;
        states[1] = EMPTY_STATE_SET;
        colors[1] = defaultColor;

        return new ColorStateList(states, colors);
    }

    /**
     * Falls back to R.attr.tabStyle as the default style attribute.
     */
    public ForumTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.tabStyle);
    }

    /**
     * The order matters. The strip must exist before any attribute is read, because
     * setIndicatorColor and setSelectedTabIndicator both act on tabStrip. The padding setup runs
     * last because it needs tabContentStart and tabPaddingStart.
     */
    public ForumTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new SlidingTabStrip(context);
        // Goes through super.addView because this class's own addView overloads would treat the
        // strip as a tab item and throw.
        super.addView(tabStrip, 0, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, R.styleable.ForumCommonTabLayout, defStyleAttr, R.style.ForumCommonTabLayout);
        // Defaults to 3dp converted to pixels.
        indicatorAboveMargin = a.getDimensionPixelSize(R.styleable.ForumCommonTabLayout_forumCommonTabIndicatorAboveMargin,
                DisplayUtils.dpToPx(getContext(), 3));
        // Stored as the strip paint's color and applied as a tint at draw time. The transparent
        // default leaves the indicator invisible unless the attribute is set.
        tabStrip.setIndicatorColor(
                a.getColor(R.styleable.ForumCommonTabLayout_forumCommonTabIndicatorColor, Color.TRANSPARENT));
        setSelectedTabIndicator(a.getDrawable(R.styleable.ForumCommonTabLayout_forumCommonTabIndicator));
        // Each padding falls back to the field's own current value, which is still 0 at this
        // point.
        tabPaddingStart = a.getDimensionPixelSize(R.styleable.ForumCommonTabLayout_forumCommonTabPaddingStart, tabPaddingStart);
        tabPaddingTop = a.getDimensionPixelSize(R.styleable.ForumCommonTabLayout_forumCommonTabPaddingTop, tabPaddingTop);
        tabPaddingEnd = a.getDimensionPixelSize(R.styleable.ForumCommonTabLayout_forumCommonTabPaddingEnd, tabPaddingEnd);
        tabPaddingBottom = a.getDimensionPixelSize(R.styleable.ForumCommonTabLayout_forumCommonTabPaddingBottom, tabPaddingBottom);
        hasPaddingAtFirst = a.getBoolean(R.styleable.ForumCommonTabLayout_forumCommonTabHasPaddingAtFirst, true);
        hasPaddingAtLast = a.getBoolean(R.styleable.ForumCommonTabLayout_forumCommonTabHasPaddingAtLast, true);
        firstItemMarginStart = a.getDimensionPixelSize(R.styleable.ForumCommonTabLayout_forumCommonTabFirstItemMarginStart, 0);
        lastItemPaddingEnd = a.getDimensionPixelSize(R.styleable.ForumCommonTabLayout_forumCommonTabLastItemPaddingEnd, 0);
        tabTextSize = a.getDimensionPixelSize(R.styleable.ForumCommonTabLayout_forumCommonTabTextSize, DisplayUtils.dpToPx(getContext(), 15));
        // Falls back to tabTextSize, truncated to whole pixels.
        tabSelectedTextSize = a.getDimensionPixelSize(R.styleable.ForumCommonTabLayout_forumCommonTabSelectedTextSize, (int) tabTextSize);
        tabTextColor =
                a.getColor(R.styleable.ForumCommonTabLayout_forumCommonTabTextColor, Color.GRAY);
        tabSelectedTextColor =
                a.getColor(R.styleable.ForumCommonTabLayout_forumCommonTabSelectedTextColor, Color.BLACK);

        tabTextColorStateList = createTextColorStateList(tabTextColor, tabSelectedTextColor);
        indicatorAnimationDuration =
                a.getInt(R.styleable.ForumCommonTabLayout_forumCommonTabIndicatorAnimationDuration, 300);
        // Stays 0 when the attribute is absent, so initBackground creates no drawable.
        tabBackgroundResId = a.getResourceId(R.styleable.ForumCommonTabLayout_forumCommonTabBackground, 0);
        tabContentStart = a.getDimensionPixelSize(R.styleable.ForumCommonTabLayout_forumCommonTabContentStart, 0);
        // The TypedArray has to be recycled after its last read; nothing reads it afterwards.
        a.recycle();

        setupTabLayoutPadding();
    }

    /**
     * Rounds only the scaled difference, so t = 0 gives a and t = 1 gives b exactly. For example,
     * a = 100, b = 200 and t = 0.25 give 100 + round(25) = 125.
     */
    private static int lerpInt(int a, int b, float t) {
        return a + Math.round(t * (b - a));
    }

    /**
     * Compares by reference and redraws the strip only when a different drawable is set.
     */
    private void setSelectedTabIndicator(@Nullable Drawable drawable) {
        if (selectedTabIndicator != drawable) {
            selectedTabIndicator = drawable;
            ViewCompat.postInvalidateOnAnimation(tabStrip);
        }
    }

    /**
     * Marks exactly one strip child as selected and activated. A position at or beyond the child
     * count changes nothing, while a negative position passes the check and clears every child.
     */
    private void setSelectedTabView(int position) {
        final int tabCount = tabStrip.getChildCount();
        if (position < tabCount) {
            for (int i = 0; i < tabCount; i++) {
                final View child = tabStrip.getChildAt(i);
                child.setSelected(i == position);
                child.setActivated(i == position);
            }
        }
    }

    /**
     * Ignores tabs that this layout did not create, and tabs that have been reset. insertTab must
     * run before addTabView, because the view is placed at the index insertTab assigned. Selecting
     * last relies on that position too.
     */
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        if (tab.parentTabLayout != this) {
            return;
        }

        insertTab(tab, position);
        addTabView(tab);

        if (setSelected) {
            tab.select();
        }
    }

    public void addTabAtEnd(@NonNull Tab tab, boolean setSelected) {
        addTab(tab, tabs.size(), setSelected);
    }

    /**
     * Sets the strip's start padding so that the first tab's start padding plus this value equals
     * tabContentStart. For example, a content start of 24 and tab padding of 16 give 8, while a
     * content start of 10 gives max(0, -6) = 0.
     */
    private void setupTabLayoutPadding(){
        int scrollBeginningPadding = Math.max(0, tabContentStart - tabPaddingStart);

        ViewCompat.setPaddingRelative(tabStrip, scrollBeginningPadding, 0, lastItemPaddingEnd, 0);
        tabStrip.setGravity(Gravity.START);

        updateAllTabLayoutParams(true);
    }

    /**
     * Turns a BadgeView child into a tab. It copies the text only when the text is non-null,
     * copies the badge flag, and the first tab added this way becomes selected.
     */
    private void addTabItem(@NonNull BadgeView BadgeView) {
        Tab tab = newTab();
        if (BadgeView.getText() != null) {
            tab.setText(BadgeView.getText());
        }
        tab.setBadgeVisible(BadgeView.isWithBadge());
        addTabSelectingFirst(tab);
    }

    /**
     * Starts the view deselected; selection is applied afterwards through select(). Every tab's
     * padding is refreshed because adding a tab can change which tab is first or last. The
     * spinner's visibility is synced last.
     */
    private void addTabView(@NonNull Tab tab) {
        TabView tabView = tab.tabView;
        tabView.setSelected(false);
        tabView.setActivated(false);
        LinearLayout.LayoutParams layoutParams = createTabLayoutParams();
        if (tab.getPosition() == 0) {
            layoutParams.setMarginStart(firstItemMarginStart);
        }
        tabStrip.addView(tabView, tab.getPosition(), layoutParams);
        refreshTabViews();
        updateTabCustomView(tab);
    }

    /**
     * Only BadgeView children become tabs; any other view throws IllegalArgumentException.
     */
    private void addTabFromView(View view) {
        if (view instanceof BadgeView) {
            addTabItem((BadgeView) view);
        } else {
            throw new IllegalArgumentException("Only TabItem instances can be added to TabLayout");
        }
    }

    /**
     * All four addView overloads route through addTabFromView. The index and params are ignored,
     * and the tab is always appended at the end.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        addTabFromView(child);
    }

    @Override
    public void addView(View child) {
        addTabFromView(child);
    }

    @Override
    public void addView(View child, int index) {
        addTabFromView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addTabFromView(child);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML layout attributes are ignored; every child gets the default frame params.
        return generateDefaultLayoutParams();
    }

    /**
     * Animates to a tab that has already been laid out. It slides the scroll only if the target
     * scrollX differs, but it always asks the strip to animate the indicator. A position of -1
     * means no tab and does nothing.
     */
    private void scrollToTabPosition(int tabPosition) {
        if (tabPosition == -1) {
            return;
        }

        // If we don't have a window token, or we haven't been laid out yet just draw the new
        // position now, but let that call sync the indicator
        if (getWindowToken() == null
                || !ViewCompat.isLaidOut(this)
                || tabStrip.hasZeroWidthChild()) {
            setScrollPosition(tabPosition, 0f, true);
            return;
        }

        final int startScrollX = getScrollX();
        final int targetScrollX = calculateScrollX(tabPosition, 0f);

        // Both values are boxed ints, so this is a plain value comparison. Equal values mean the
        // row is already in place and no scroll animation starts.
        if (!ObjectsCompat.equals(startScrollX, targetScrollX)) {
            ensureScrollAnimator();

            // The one lazily created animator is reused; new start and end values are set each
            // time before restarting it.
            scrollAnimator.setIntValues(startScrollX, targetScrollX);
            scrollAnimator.start();
        }

        // Now animate the indicator to the new tab
        tabStrip.animateIndicator(tabPosition, indicatorAnimationDuration);
    }

    /**
     * Also always moves the indicator.
     */
    private void setScrollPosition(
            int position, float positionOffset, boolean updateSelectedText) {
        setScrollPosition(position, positionOffset, updateSelectedText, true);
    }

    /**
     * Jumps the scroll, and optionally the indicator, straight to a fractional position while the
     * pager is dragged. The selected text follows the rounded position, so position 2 with offset
     * 0.6 selects tab 3. A rounded position outside the strip leaves everything untouched.
     */
    private void setScrollPosition(
            int position, float positionOffset, boolean updateSelectedText, boolean updateIndicatorPosition) {
        final int roundedPosition = Math.round(position + positionOffset);
        if (roundedPosition < 0 || roundedPosition >= tabStrip.getChildCount()) {
            return;
        }

        // Set the indicator position, if enabled
        if (updateIndicatorPosition) {
            // Uses the unrounded position and offset so the indicator slides smoothly between the
            // two tabs.
            tabStrip.setIndicatorPosition(position, positionOffset);
        }

        // Now update the scroll position, canceling any running animation
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            // Cancelled first so that a running scroll animation does not override this direct
            // scroll on its next frame.
            scrollAnimator.cancel();
        }
        scrollTo(calculateScrollX(position, positionOffset), 0);

        // Update the 'selected state' view as we scroll, if enabled
        if (updateSelectedText) {
            setSelectedTabView(roundedPosition);
        }
    }

    /**
     * Centres the tab in the view, then adds the offset's share of the halfway distance to the
     * next tab. For example, left 300, width 100 and view width 400 give a base of 300 + 50 - 200
     * = 150. A next tab of width 120 at offset 0.5 adds (100 + 120) * 0.5 * 0.5 = 55, so LTR gives
     * 205 and RTL subtracts the 55. The result is not clamped here.
     */
    private int calculateScrollX(int position, float positionOffset) {
        final View selectedChild = tabStrip.getChildAt(position);
        final View nextChild = position + 1 < tabStrip.getChildCount() ? tabStrip.getChildAt(position + 1) : null;
        final int selectedWidth = selectedChild != null ? selectedChild.getWidth() : 0;
        final int nextWidth = nextChild != null ? nextChild.getWidth() : 0;

        // base scroll amount: places center of tab in center of parent
        int scrollBase = (selectedChild != null ? selectedChild.getLeft() : 0) + (selectedWidth / 2) - (getWidth() / 2);
        int scrollOffset = (int) ((selectedWidth + nextWidth) * 0.5f * positionOffset);

        return (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR)
                ? scrollBase + scrollOffset
                : scrollBase - scrollOffset;
    }

    /**
     * The duration is fixed when the animator is first created, from the value read in the
     * constructor.
     */
    private void ensureScrollAnimator() {
        if (scrollAnimator == null) {
            scrollAnimator = new ValueAnimator();
            scrollAnimator.setDuration(indicatorAnimationDuration);
            scrollAnimator.addUpdateListener(this::onScrollAnimationUpdate);
        }
    }

    /**
     * Position must be between 0 and the tab count, or ArrayList.add throws
     * IndexOutOfBoundsException. Later tabs are renumbered, so inserting X at 1 into A, B, C gives
     * A, X, B, C with positions 0 to 3.
     */
    private void insertTab(@NonNull Tab tab, int position) {
        tab.setPosition(position);
        tabs.add(position, tab);

        final int count = tabs.size();
        for (int i = position + 1; i < count; i++) {
            tabs.get(i).setPosition(i);
        }
    }

    /**
     * Each tab wraps its width with weight 0, and fills the strip's height.
     */
    @NonNull
    private LinearLayout.LayoutParams createTabLayoutParams() {
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        resetTabLayoutParams(lp);
        return lp;
    }

    /**
     * Create a new tab with no text or custom view.
     *
     * @return the newly created tab instance
     */
    @NonNull
    public ForumTabLayout.Tab newTab() {
        // parentTabLayout must be set before createTabView. Building the view runs updateTabState,
        // which calls tab.isSelected(), and that throws for a tab with no parent. The tab is
        // created but not added.
        Tab tab = new Tab();
        tab.parentTabLayout = this;
        tab.tabView = createTabView(tab);
        return tab;
    }

    /**
     * The content description starts as the tab's text, which is still null here; Tab.setText
     * replaces it later.
     */
    @NonNull
    private TabView createTabView(@NonNull Tab tab) {
        TabView tabView = new TabView(getContext());
        tabView.setTab(tab);
        tabView.setFocusable(true);
        tabView.setContentDescription(tab.getText());
        return tabView;
    }

    /**
     * Goes from last registered to first. Walking the index downward means a listener that removes
     * itself during the callback does not cause a skip or an out-of-range index.
     */
    private void dispatchTabUnselected(@NonNull Tab tab) {
        for (int i = onTabSelectedListeners.size() - 1; i >= 0; i--) {
            onTabSelectedListeners.get(i).onTabUnselected(tab);
        }
    }

    private void dispatchTabSelected(@NonNull Tab tab) {
        for (int i = onTabSelectedListeners.size() - 1; i >= 0; i--) {
            onTabSelectedListeners.get(i).onTabSelected(tab);
        }
    }

    private void dispatchTabReselected(@NonNull Tab tab) {
        for (int i = onTabSelectedListeners.size() - 1; i >= 0; i--) {
            onTabSelectedListeners.get(i).onTabReselected(tab);
        }
    }

    /**
     * Returns the tab at the specified index.
     */
    @Nullable
    public Tab getTabAt(int index) {
        // Returns null for any out-of-range index, including -1, instead of throwing.
        return (index < 0 || index >= getTabCount()) ? null : tabs.get(index);
    }

    /**
     * Both helpers are used by TabView.updatePadding, and both return false for a null tab.
     */
    private boolean isFirstTab(Tab tab) {
        return tab != null && tab.getPosition() == 0;
    }

    private boolean isLastTab(Tab tab) {
        return (tab != null) && (tab.getPosition() == getTabCount() - 1);
    }

    /**
     * The value is an Integer because ensureScrollAnimator's animator is always fed with
     * setIntValues.
     */
    private void onScrollAnimationUpdate(@NonNull ValueAnimator animator) {
        scrollTo((Integer) animator.getAnimatedValue(), 0);
    }

    /**
     * The observer is detached from the previous adapter and attached to the new one only when
     * addObserver is true. The tabs are then rebuilt in every case, so a null adapter just leaves
     * the row empty.
     */
    public void setPagerAdapter(@Nullable final PagerAdapter adapter, final boolean addObserver) {
        if (pagerAdapter != null && pagerObserver != null) {
            // If we already have a PagerAdapter, unregister our observer
            pagerAdapter.unregisterDataSetObserver(pagerObserver);
        }

        pagerAdapter = adapter;
        if (addObserver && adapter != null) {
            // Register our observer on the new adapter
            if (pagerObserver == null) {
                pagerObserver = new AdapterDataSetObserver();
            }
            adapter.registerDataSetObserver(pagerObserver);
        }

        // Finally make sure we reflect the new adapter
        populateFromPagerAdapter();
    }

    /**
     * A tab in this layout. Instances can be created via {@link ForumTabLayout#newTab()}.
     */
    public static final class Tab {
        /**
         * An invalid position for a tab.
         */
        public static final int INVALID_POSITION = -1;
        /**
         * Only checked for null. A non-null view makes the tab's spinner visible, and that is
         * synced only when the view is added, in addTabView.
         */
        private View customView;

        @Nullable
        private CharSequence text;
        @Nullable
        private CharSequence description;
        /**
         * Created by newTab and cleared by reset. Methods that call updateView need it to be
         * non-null.
         */
        private TabView tabView;

        // This represents the tab position.
        private int position = INVALID_POSITION;
        // The layout this tab is attached to.
        @Nullable
        private ForumTabLayout parentTabLayout;
        /**
         * Read by TabView.updateTabState to show or hide the badge view.
         */
        private boolean badgeVisible;

        public int getPosition() {
            return position;
        }

        @Nullable
        public CharSequence getText() {
            return text;
        }

        /**
         * Compares positions rather than references. When nothing is selected the layout reports
         * Integer.MIN_VALUE, so even a tab at INVALID_POSITION does not count as selected.
         */
        public boolean isSelected() {
            if (parentTabLayout == null) {
                throw new IllegalArgumentException("Tab not attached to the TabLayout");
            }
            return parentTabLayout.getSelectedTabPosition() == position;
        }

        /**
         * Detaches the tab, so addTab will ignore it from now on. The badge flag, description and
         * custom view are left as they are.
         */
        public void reset() {
            parentTabLayout = null;
            tabView = null;
            text = null;

            position = INVALID_POSITION;
        }

        /**
         * Delegates to the layout's selectTab, so reselecting the current tab fires
         * onTabReselected instead of a change.
         */
        public void select() {
            if (parentTabLayout == null) {
                throw new IllegalArgumentException("Tab not attached to the TabLayout");
            }
            parentTabLayout.selectTab(this);
        }

        /**
         * Sets a custom view to be used for this tab.
         */
        public Tab setCustomView(View view) {
            // Refreshes the tab view's text, colors and badge; spinner visibility is not changed
            // here.
            customView = view;
            updateView();
            return this;
        }

        /**
         * Set a description of this tab's content.
         *
         * @param description Description of this tab's content
         * @return The current instance for call chaining
         */
        @NonNull
        public Tab setDescription(@Nullable CharSequence description) {
            this.description = description;
            return this;
        }

        /**
         * Kept equal to the tab's index in the layout's list by insertTab.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Set the text displayed on this tab.
         *
         * @param text The text to display on this tab.
         * @return The current instance for call chaining
         * @see #getText()
         */
        @NonNull
        public Tab setText(@Nullable CharSequence text) {
            // Empty or null text leaves the previous content description in place.
            if (!TextUtils.isEmpty(text)) {
                tabView.setContentDescription(text);
            }
            this.text = text;
            updateView();
            return this;
        }

        public Tab setBadgeVisible(boolean visible) {
            badgeVisible = visible;
            updateView();
            return this;
        }

        /**
         * Re-applies text, colors, selection state and badge to the tab's view.
         */
        public void updateView() {
            tabView.updateTabState();
        }
    }

    /**
     * The distance the row can scroll, never negative. For example, a strip 900 wide in a 400-wide
     * view with no padding gives 500, and a 300-wide strip gives 0.
     */
    private int getTabScrollRange() {
        return Math.max(0, tabStrip.getWidth() - getWidth() - getPaddingLeft() - getPaddingRight());
    }

    public void removeOnTabSelectedListener(@Nullable TabSelectedListener listener) {
        onTabSelectedListeners.remove(listener);
    }

    /**
     * Casts each strip child to TabView. Resetting the view unbinds it from its tab, so later tab
     * changes no longer reach it.
     */
    private void removeTabViewAt(int position) {
        final TabView view = (TabView) tabStrip.getChildAt(position);
        tabStrip.removeViewAt(position);
        if (view != null) {
            view.reset();
        }
        requestLayout();
    }

    /**
     * Views are removed from the highest index down so the remaining indexes stay valid. Every Tab
     * is reset and detached, and the selection is dropped without any unselected callback.
     */
    public void removeAllTabs() {
        // Remove all the views
        for (int i = tabStrip.getChildCount() - 1; i >= 0; i--) {
            removeTabViewAt(i);
        }

        for (final Iterator<Tab> i = tabs.iterator(); i.hasNext(); ) {
            final Tab tab = i.next();
            i.remove();
            tab.reset();
        }

        selectedTab = null;
    }

    public void selectTab(@Nullable Tab tab) {
        setSelectedTab(tab, true);
    }

    /**
     * Reselecting the same tab fires onTabReselected and scrolls back to it. Otherwise, with
     * updateIndicator set, a first selection jumps the indicator into place and later ones
     * animate. selectedTab is updated before the callbacks, so listeners see the new state through
     * isSelected. The old tab is notified before the new one, and selecting null only unselects
     * the old tab.
     */
    public void setSelectedTab(@Nullable final Tab tab, boolean updateIndicator) {
        final Tab currentTab = selectedTab;

        if (currentTab == tab) {
            if (currentTab != null) {
                dispatchTabReselected(tab);
                scrollToTabPosition(tab.getPosition());
            }
        } else {
            int newPosition = tab != null ? tab.getPosition() : -1;
            if (updateIndicator) {
                if ((currentTab == null || currentTab.getPosition() == -1) && newPosition != -1) {
                    // If we don't currently have a tab, just draw the indicator
                    setScrollPosition(newPosition, 0f, true);
                } else {
                    scrollToTabPosition(newPosition);
                }
                if (newPosition != -1) {
                    setSelectedTabView(newPosition);
                }
            }
            selectedTab = tab;
            if (currentTab != null) {
                dispatchTabUnselected(currentTab);
            }
            if (tab != null) {
                dispatchTabSelected(tab);
            }
        }
    }

    /**
     * Integer.MIN_VALUE rather than -1, so no tab position, not even INVALID_POSITION, matches
     * when nothing is selected.
     */
    private int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.getPosition() : Integer.MIN_VALUE;
    }

    /**
     * Populates this layout from the contents of the provided {@link ViewPager}.
     *
     * @param viewPager The ViewPager to bind this layout to, may be {@code null} to clear the
     *                  association.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Links with autoRefresh on, so later adapter data changes rebuild the tabs.
        linkViewPager(viewPager, true);
    }

    public void linkViewPager(
            @Nullable final ViewPager viewPager, final boolean autoRefresh) {
        linkViewPagerInternal(viewPager, autoRefresh, false);
    }

    /**
     * First detaches every listener from the previously linked pager, so two pagers are never
     * driving this layout. The tab listener is added before setPagerAdapter, so the selection that
     * populateFromPagerAdapter makes already reaches the pager. A null pager clears the adapter,
     * unregisters the observer and removes every tab.
     */
    private void linkViewPagerInternal(
            @Nullable final ViewPager viewPager, final boolean autoRefresh, final boolean implicitSetup) {
        if (this.viewPager != null) {
            // If we've already been setup with a ViewPager, remove us from it
            if (pageChangeListener != null) {
                this.viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            if (adapterChangeListener != null) {
                this.viewPager.removeOnAdapterChangeListener(adapterChangeListener);
            }
        }

        if (viewPagerListener != null) {
            // If we already have a tab selected listener for the ViewPager, remove it
            removeOnTabSelectedListener(viewPagerListener);
            viewPagerListener = null;
        }

        if (viewPager != null) {
            this.viewPager = viewPager;

            // Add our custom OnPageChangeListener to the ViewPager
            if (pageChangeListener == null) {
                pageChangeListener = new TabLayoutOnPageChangeListener(this);
            }
            // Clears scroll states left over from a previous pager, which would otherwise skew the
            // update decisions in onPageScrolled.
            pageChangeListener.reset();
            viewPager.addOnPageChangeListener(pageChangeListener);

            // Now we'll add a tab selected listener to set ViewPager's current item
            viewPagerListener = new ViewPagerTabListener(viewPager);
            addOnTabSelectedListener(viewPagerListener);

            final PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                // Now we'll populate ourselves from the pager adapter, adding an observer if
                // autoRefresh is enabled
                setPagerAdapter(adapter, autoRefresh);
            }

            // Add a listener so that we're notified of any adapter changes
            if (adapterChangeListener == null) {
                adapterChangeListener = new PagerAdapterChangeListener();
            }
            // The flag is refreshed on every link, so a later adapter swap registers an observer
            // only if this link asked for autoRefresh.
            adapterChangeListener.setAutoRefresh(autoRefresh);
            viewPager.addOnAdapterChangeListener(adapterChangeListener);

            // Now update the scroll position to match the ViewPager's current item
            setScrollPosition(viewPager.getCurrentItem(), 0f, true);
        } else {
            // We've been given a null ViewPager so we need to clear out the internal state,
            // listeners and observers
            this.viewPager = null;
            setPagerAdapter(null, false);
        }

        this.viewPagerAutoLinked = implicitSetup;
    }

    /**
     * Returns the number of tabs currently registered with this layout.
     */
    public int getTabCount() {
        return tabs.size();
    }

    /**
     * Adds a tab at the end, selecting it if it is the first one.
     */
    public void addTabSelectingFirst(@NonNull Tab tab) {
        // Selects the tab only when the list was empty before it was added, so only the very first
        // tab becomes selected.
        addTabAtEnd(tab, tabs.isEmpty());
    }

    public void addOnTabSelectedListener(@Nullable TabSelectedListener listener) {
        // Adds each listener at most once, so it is never called twice per event.
        if (!onTabSelectedListeners.contains(listener)) {
            onTabSelectedListeners.add(listener);
        }
    }

    /**
     * <strong>Retrieve</strong> the maximum width of the Tabs.
     *
     * @return maximum tab width
     */
    public int getTabMaxWidth() {
        return maxTabWidth;
    }

    @Nullable
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Wrap width and weight 0 make each tab keep its natural width, with no share of leftover
     * space.
     */
    private void resetTabLayoutParams(@NonNull LinearLayout.LayoutParams lp){
         lp.width = LayoutParams.WRAP_CONTENT;
         lp.weight = 0;
    }

    /**
     * The params are changed in place, so each child needs requestLayout before the change takes
     * effect. The cast assumes every strip child carries LinearLayout params.
     */
    public void updateAllTabLayoutParams(boolean updateChildrenLayout){
        for(int i = 0; i < tabStrip.getChildCount(); ++i){
            final View child = tabStrip.getChildAt(i);
            LinearLayout.LayoutParams tabItemLp = (LinearLayout.LayoutParams) child.getLayoutParams();
            resetTabLayoutParams(tabItemLp);
            if(updateChildrenLayout) child.requestLayout();
        }
    }

    private void refreshTabViews() {
        // Walks the tabs list, not the strip children. Padding depends on which tab is first or
        // last, which can change on every insert.
        for(Tab tab : tabs) tab.tabView.updatePadding();
    }

    /**
     * Only the spinner's visibility reflects whether the tab has a custom view here.
     */
    private void updateTabCustomView(Tab tab){
        DropdownView spinner = tab.tabView.findViewById(ViewIdConstants.forum_tab_spinner);
        spinner.setVisibility(tab.customView != null ? View.VISIBLE : View.GONE);
    }

    /**
     * A {@link ViewPager.OnPageChangeListener} class which contains the necessary calls back to the
     * provided {@link ForumTabLayout} so that the tab position is kept in sync.
     */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Held weakly so that a pager that outlives this layout does not keep it alive; callbacks
         * do nothing once it has been collected.
         */
        @NonNull
        private final WeakReference<ForumTabLayout> layoutRef;

        private int previousScrollState;
        private int scrollState;

        public TabLayoutOnPageChangeListener(ForumTabLayout tabLayout) {
            layoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            final ForumTabLayout tabLayout = layoutRef.get();
            if (tabLayout != null) {
                // Only update the text selection if we're not settling, or we are settling after
                // being dragged
                final boolean updateText = scrollState != ViewPager.SCROLL_STATE_SETTLING || previousScrollState == ViewPager.SCROLL_STATE_DRAGGING;
                // Update the indicator if we're not settling after being idle. This is caused
                // from a setCurrentItem() call and will be handled by an animation from
                // onPageSelected() instead.
                final boolean updateIndicator = !(scrollState == ViewPager.SCROLL_STATE_SETTLING && previousScrollState == ViewPager.SCROLL_STATE_IDLE);
                tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
            }
        }

        @Override
        public void onPageSelected(int position) {
            final ForumTabLayout tabLayout = layoutRef.get();
            // Skips a page that is already selected, and a page with no matching tab, for example
            // while the tabs are still being rebuilt.
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                // Select the tab, only updating the indicator if we're not being dragged/settled
                // (since onPageScrolled will handle that).
                final boolean updateIndicator =
                        scrollState == ViewPager.SCROLL_STATE_IDLE
                                || (scrollState == ViewPager.SCROLL_STATE_SETTLING
                                && previousScrollState == ViewPager.SCROLL_STATE_IDLE);
                tabLayout.setSelectedTab(tabLayout.getTabAt(position), updateIndicator);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Keeps the last two states; the two handlers above use them to tell a user drag from
            // a programmatic page change.
            previousScrollState = scrollState;
            scrollState = state;
        }

        public void reset(){
            previousScrollState = scrollState = ViewPager.SCROLL_STATE_IDLE;
        }

    }

    /**
     * A {@link ViewPager.OnAdapterChangeListener} class which contains the necessary calls back to
     * the provided {@link ForumTabLayout} so that the tabs are updated when the adapter changes.
     */
    private class PagerAdapterChangeListener implements ViewPager.OnAdapterChangeListener {
        private boolean autoRefresh;

        PagerAdapterChangeListener() {
        }

        void setAutoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
        }

        @Override
        public void onAdapterChanged(
                @NonNull ViewPager viewPager,
                @Nullable PagerAdapter oldAdapter,
                @Nullable PagerAdapter newAdapter) {
            // Ignores notifications from a pager that is no longer the linked one.
            if (ForumTabLayout.this.viewPager == viewPager) {
                setPagerAdapter(newAdapter, autoRefresh);
            }
        }
    }

    /**
     * Repopulates the tabs when the pager adapter's data set changes.
     */
    private class AdapterDataSetObserver extends DataSetObserver {
        AdapterDataSetObserver() {
        }

        /**
         * Both callbacks rebuild every tab from scratch, which also clears and then re-derives the
         * selection.
         */
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromPagerAdapter();
        }
    }

    /**
     * Rebuilds the row: clears it, makes one tab per page using the page title, and, when the
     * adapter is a ViewResolver, takes the description and custom view from it. The tabs are added
     * unselected. Because removeAllTabs cleared the selection, the pager's current item is then
     * selected. For example, 3 pages with current item 1 give three tabs, with tab 1 selected and
     * listeners notified.
     */
    public void populateFromPagerAdapter() {
        removeAllTabs();
        if(pagerAdapter != null){
            final int adapterCount = pagerAdapter.getCount();
            Optional<View> customView;
            Optional<String> tabDescription;
            for (int i = 0; i < adapterCount; i++) {
                customView = Optional.empty();
                tabDescription = Optional.empty();
                if(pagerAdapter instanceof ViewResolver) {
                    ViewResolver viewResolver = (ViewResolver)pagerAdapter;
                    customView = viewResolver.resolveView(i, getContext());
                    tabDescription = viewResolver.resolveText(i);
                }
                Tab tab = newTab()
                          .setText(pagerAdapter.getPageTitle(i))
                          .setDescription(tabDescription.orElse(null))
                          .setCustomView(customView.orElse(null));
                addTabAtEnd(tab, false);
            }
            // Make sure we reflect the currently set ViewPager item
            if (viewPager != null && adapterCount > 0) {
                final int curItem = viewPager.getCurrentItem();
                if (curItem != getSelectedTabPosition() && curItem < getTabCount()) {
                    selectTab(getTabAt(curItem));
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager == null) {
            final ViewParent vp = getParent();
            if (vp instanceof ViewPager) {
                // If we have a ViewPager parent and we've been added as part of its decor, let's
                // assume that we should automatically setup to display any titles provided by the pager's
                // adapter.
                linkViewPagerInternal((ViewPager) vp, true, true);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only links made automatically are undone here; a link set up explicitly survives
        // detaching.
        if (viewPagerAutoLinked) {
            // If we've been set up with a ViewPager, remove it
            setupWithViewPager(null);
            viewPagerAutoLinked = false;
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Each tab's background drawable is painted on this layout's canvas, using the tab's
        // bounds, before super.onDraw and before the children are drawn, so it sits beneath them.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView instanceof ForumTabLayout.TabView) {
                ((TabView) tabView).drawBackground(canvas);
            }
        }

        super.onDraw(canvas);
    }

    /**
     * Aims for a 32dp row. Under AT_MOST with room to spare, the strip gets that as its minimum
     * height; an UNSPECIFIED height is forced to exactly 32dp plus padding. A strip narrower than
     * this view is then remeasured to the full width. For example, a 600px strip in a 1080px view
     * becomes 1080px, and because tabs wrap their width with START gravity, the extra space falls
     * at the end.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height of the tab row is 32dp
        final int idealHeight = DisplayUtils.dpToPx(getContext(), 32);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST) {
            if (getChildCount() == 1 && MeasureSpec.getSize(heightMeasureSpec) >= idealHeight) {
                getChildAt(0).setMinimumHeight(idealHeight);
            }
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    idealHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getChildCount() == 1) {
            // Stretch the tab strip to fill this view if it is narrower
            final View child = getChildAt(0);
            if (child.getMeasuredWidth() < getMeasuredWidth()) {
                int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                        getPaddingTop() + getPaddingBottom(), child.getLayoutParams().height);
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        childHeightMeasureSpec);
            }
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Only delay the pressed state if the tabs can scroll
        return getTabScrollRange() > 0;
    }

    /**
     * The LinearLayout that holds the TabViews and paints the indicator. selectedPosition and
     * selectionOffset say where the indicator belongs, while indicatorLeft and indicatorRight are
     * the pixel span actually drawn, with -1 meaning hidden.
     */
    private class SlidingTabStrip extends LinearLayout {
        /**
         * Only its color is used, as the tint of the indicator drawable.
         */
        private final Paint paint ;
        /**
         * Animates the indicator's span; it is separate from the outer layout's scroll animator.
         */
        private ValueAnimator scrollAnimator;

        private int selectedPosition = -1;
        /**
         * While this stays negative, draw uses the indicator drawable's intrinsic height instead.
         */
        private int indicatorHeight = -1;
        private int indicatorLeft = -1;
        private int indicatorRight = -1;
        private float selectionOffset;
        @NonNull
        private final GradientDrawable defaultIndicator;

        SlidingTabStrip(Context context) {
            super(context);
            // Without this, a LinearLayout with no background skips its own draw, and the
            // indicator painted in draw would never appear.
            setWillNotDraw(false);
            paint = new Paint();
            // Used when no indicator drawable attribute is given. It is tinted at draw time, and
            // its intrinsic height makes the drawn indicator 0 tall.
            defaultIndicator = new GradientDrawable();
         }

        /**
         * Cancels any indicator animation so that the drag position wins, then recomputes the span
         * from the current layout.
         */
        void setIndicatorPosition(int position, float positionOffset) {
            if (scrollAnimator != null && scrollAnimator.isRunning()) {
                scrollAnimator.cancel();
            }

            selectedPosition = position;
            selectionOffset = positionOffset;
            updateIndicatorPosition();
        }

        void setIndicatorColor(int indicatorColor) {
            if (paint.getColor() != indicatorColor) {
                paint.setColor(indicatorColor);
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        /**
         * Animates from the span drawn now to the target child's span, with a new animator on
         * every call. If the spans already match, no animation starts. A missing child just
         * recomputes the span for the current selectedPosition.
         */
        void animateIndicator(int position, int duration) {
            if (scrollAnimator != null && scrollAnimator.isRunning()) {
                scrollAnimator.cancel();
            }

            View targetView = getChildAt(position);
            if (targetView == null) {
                // If we don't have a view, just update the position now and return
                updateIndicatorPosition();
                return;
            }

            final int targetLeft = targetView.getLeft();
            final int targetRight = targetView.getRight();
            final int startLeft = indicatorLeft;
            final int startRight = indicatorRight;
            if (startLeft != targetLeft || startRight != targetRight) {
                ValueAnimator animator = scrollAnimator = new ValueAnimator();
                animator.setDuration(duration);
                animator.setFloatValues(0, 1f);
                animator.addUpdateListener(
                        valueAnimator ->
                                updateIndicatorFromAnimation(
                                        startLeft,
                                        targetLeft,
                                        startRight,
                                        targetRight,
                                        valueAnimator));
                animator.addListener(
                        new AnimatorListenerAdapter() {
                            // This also runs when the animation is cancelled, so a cancelled run
                            // still records the target position.
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                selectedPosition = position;
                                selectionOffset = 0f;
                            }
                        });
                animator.start();
            }
        }

        /**
         * For example, halfway (fraction 0.5) from span 0 to 100 toward span 200 to 320 gives left
         * lerpInt(0, 200, 0.5) = 100 and right lerpInt(100, 320, 0.5) = 210.
         */
        private void updateIndicatorFromAnimation(
                int startLeft, int targetLeft, int startRight, int targetRight, ValueAnimator animator) {
            float fraction = animator.getAnimatedFraction();
            // Interpolate the indicator position towards the target position
            setIndicatorBounds(
                    lerpInt(startLeft, targetLeft, fraction),
                    lerpInt(startRight, targetRight, fraction));
        }

        /**
         * Places the span over the selected child, or hides it (-1) when that child is missing or
         * has zero width. A positive offset blends toward the next child, except on the last tab.
         * For example, offset 0.25, a current span of 0 to 100 and a next span of 100 to 260 give
         * a left of 25 and a right of 140.
         */
        private void updateIndicatorPosition() {
            final View selectedView = getChildAt(selectedPosition);

            int left;
            int right;

            if (selectedView != null && selectedView.getWidth() > 0) {
                left = selectedView.getLeft();
                right = selectedView.getRight();

                if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                    // Draw the selection partway between the tabs
                    View nextTitle = getChildAt(selectedPosition + 1);
                    left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
                    right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
                }
            } else {
                left = right = -1;
            }

            setIndicatorBounds(left, right);
        }

        void setIndicatorBounds(int left, int right) {
            // Invalidates only when the span actually changes, so repeated layout passes with the
            // same span do not redraw.
            if (indicatorLeft != left || indicatorRight != right) {
                // If the indicator's left/right has changed, invalidate
                indicatorLeft = left;
                indicatorRight = right;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        /**
         * Paints the indicator before super.draw, so the tabs draw over it. Any exception thrown
         * here, including from super.draw, is logged and swallowed, and the rest of this frame's
         * drawing is skipped.
         */
        @Override
        public void draw(@NonNull Canvas canvas) {
            try {
                int selectedTabIndicatorHeight = 0;
                if (selectedTabIndicator != null) {
                    selectedTabIndicatorHeight = selectedTabIndicator.getIntrinsicHeight();
                }
                int indicatorHeightTemp;
                if (indicatorHeight >= 0) {
                    indicatorHeightTemp = indicatorHeight;
                } else {
                    indicatorHeightTemp = selectedTabIndicatorHeight;
                }

                // The indicator top lands about indicatorAboveMargin below a vertically centred
                // line of tabTextSize text. For example, height 120, text 45 and margin 9 give
                // (120 - 45) / 2 = 37, then 37 - 9 = 28, so the top is 120 - 28 = 92.
                int indicatorBottomMarginTemp = (int) ((int)((getHeight()- tabTextSize)/(float)2) - indicatorAboveMargin);
                int indicatorTop;
                int indicatorBottom;
                indicatorTop = getHeight() - indicatorBottomMarginTemp;
                indicatorBottom = indicatorTop + indicatorHeightTemp;


                // Draw indicator line
                if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
                    final Drawable selectedIndicator;
                    if (selectedTabIndicator != null)
                        selectedIndicator = selectedTabIndicator;
                    else {
                        selectedIndicator = defaultIndicator;
                    }
                    selectedIndicator.setBounds(indicatorLeft, indicatorTop, indicatorRight,
                            indicatorBottom);
                    // The tint is taken from paint on every draw, so setIndicatorColor takes
                    // effect on the next frame.
                    DrawableCompat.setTint(selectedIndicator, paint.getColor());
                    selectedIndicator.draw(canvas);
                }

                super.draw(canvas);
            } catch (NullPointerException nullException){
                ForumLogger2.debug("ForumTabLayout draw NullPointerException");
            } catch (Exception e){
                ForumLogger2.debug("ForumTabLayout draw Exception");
            }
        }

        /**
         * Returns true when any child has not yet been laid out with a real width; an empty strip
         * gives false.
         */
        boolean hasZeroWidthChild() {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                if (getChildAt(i).getWidth() <= 0)
                    return true;
            }
            return false;
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);

            // The running animation's span was captured before this layout, so it is restarted
            // toward the new positions with the time left. For example, 300 ms at fraction 0.4
            // leaves 180 ms. Cancelling first runs onAnimationEnd, which sets selectedPosition to
            // the target that is read just below.
            if (scrollAnimator != null && scrollAnimator.isRunning()) {
                // If we're currently running an animation, lets cancel it and start a
                // new animation with the remaining duration
                scrollAnimator.cancel();
                long duration = scrollAnimator.getDuration();
                animateIndicator(selectedPosition, Math.round((1f - scrollAnimator.getAnimatedFraction()) * duration));
            } else {
                // If we've been layed out, update the indicator position
                updateIndicatorPosition();
            }
        }
    }

    /**
     * One tab's view: an inflated layout holding a title, a spinner and a badge. It reflects its
     * Tab's state and turns clicks into selection or into a spinner click.
     */
    private final class TabView extends LinearLayout {
        private Tab tab;
        private TextView titleView;
        private DropdownView spinnerView;
        private View badgeView;


        /**
         * Painted by the outer layout's onDraw rather than as this view's own background.
         */
        @Nullable
        private Drawable backgroundDrawable;

        /**
         * The views must be inflated here, before setTab runs, because updateTabState uses
         * titleView, spinnerView and badgeView.
         */
        public TabView(@NonNull Context context) {
            super(context);
            initBackground(context);
            setGravity(Gravity.CENTER);

            setOrientation(LinearLayout.HORIZONTAL);
            setClickable(true);
            inflateViews();
        }

        /**
         * Uses this view's bounds within the strip.
         */
        private void drawBackground(@NonNull Canvas canvas) {
            if (backgroundDrawable != null) {
                backgroundDrawable.setBounds(getLeft(), getTop(), getRight(), getBottom());
                backgroundDrawable.draw(canvas);
            }
        }

        private void inflateViews() {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Passing this as parent with attachToRoot false lets the XML's layout params be built
            // for a LinearLayout; addView then keeps them on the root.
            ViewGroup root = (ViewGroup)inflater.inflate(LayoutResources2.forum_common_tab_layout, this, false);

            titleView = root.findViewById(ViewIdConstants.forum_tab_text);
            spinnerView = root.findViewById(ViewIdConstants.forum_tab_spinner);
            badgeView = root.findViewById(ViewIdConstants.badge);

            addView(root);
        }

        private void updatePadding(){
            int paddingStart = tabPaddingStart;
            // Whether the tab is first or last is read from its position, so this must rerun after
            // any insert; refreshTabViews does that.
            if(!hasPaddingAtFirst && isFirstTab(tab)) paddingStart = 0;

            int paddingEnd = tabPaddingEnd;
            if(!hasPaddingAtLast && isLastTab(tab)) paddingEnd = 0;

            ViewCompat.setPaddingRelative(this, paddingStart, tabPaddingTop, paddingEnd, tabPaddingBottom);
        }

        /**
         * Sets the colors before the selection, so setSelected only has to switch typeface and
         * size, and the state list picks the color.
         */
        private void updateTabState() {
            if(tabTextColorStateList != null) titleView.setTextColor(tabTextColorStateList);
            updateTextView(titleView);
            updateSpinnerColors();
            setSelected(tab != null && tab.isSelected());
            boolean showBadge = tab != null && tab.badgeVisible;
            badgeView.setVisibility(showBadge ? View.VISIBLE : View.GONE);
        }

        /**
         * The drawable is given the view's current drawable state straight away. The view's own
         * background is a transparent GradientDrawable, and the outer layout is invalidated
         * because it paints backgroundDrawable.
         */
        private void initBackground(Context context){
            if(tabBackgroundResId != 0){
                backgroundDrawable = context.getDrawable(tabBackgroundResId);
                if (backgroundDrawable != null && backgroundDrawable.isStateful()) {
                    backgroundDrawable.setState(getDrawableState());
                }
            } else {
                backgroundDrawable = null;
            }

            final GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setColor(Color.TRANSPARENT);
            ViewCompat.setBackground(this, bgDrawable);
            ForumTabLayout.this.invalidate();
        }

        /**
         * Caps the width when the parent allows more than maxTabWidth or sets no limit. For
         * example, a maximum of 300 turns EXACTLY 500 into AT_MOST 300, while EXACTLY 200 is left
         * as it is.
         */
        @Override
        protected void onMeasure(int origWidthMeasureSpec, int origHeightMeasureSpec) {
            final int specWidthSize = MeasureSpec.getSize(origWidthMeasureSpec);
            final int specWidthMode = MeasureSpec.getMode(origWidthMeasureSpec);
            final int maxWidth = ForumTabLayout.this.getTabMaxWidth();

            int widthMeasureSpec = origWidthMeasureSpec;
            int heightMeasureSpec = origHeightMeasureSpec;

            if (maxWidth > 0 && (specWidthMode == MeasureSpec.UNSPECIFIED || specWidthSize > maxWidth)) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxTabWidth, MeasureSpec.AT_MOST);
            }

            // Now let the super implementation of the onMeasure() do the measuring by using different sizes
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        /**
         * Both views are invalidated because backgroundDrawable is painted by the outer layout,
         * not by this view.
         */
        @Override
        protected void drawableStateChanged() {
            super.drawableStateChanged();

            int[] state = getDrawableState();
            boolean changed = false;

            if (backgroundDrawable != null && backgroundDrawable.isStateful()) {
                changed |= backgroundDrawable.setState(state);
            }

            if (changed) {
                invalidate();
                ForumTabLayout.this.invalidate();
            }
        }

        /**
         * Pushes the layout's current colors into the spinner, then resets it.
         */
        private void updateSpinnerColors(){
            spinnerView.setColorSelected(tabSelectedTextColor);
            spinnerView.setColorDefault(tabTextColor);
            spinnerView.onReset();
        }
        /**
         * Setting the same tab again does nothing. A null tab only unbinds the view, without
         * refreshing it.
         */
        void setTab(@Nullable Tab tab) {
            if (tab != this.tab) {
                this.tab = tab;
                if (tab != null) {
                    updateTabState();
                }
            }
        }

        /**
         * Called when the view leaves the strip. It unbinds and deselects the view so it carries
         * no stale state.
         */
        void reset() {
            setTab(null);
            setSelected(false);
        }

        /**
         * Calls super first so click listeners and accessibility events still fire. A click on the
         * selected tab while its spinner is visible is passed on to the spinner; any other click
         * selects the tab, which for an already selected tab counts as a reselection. A bound view
         * always reports the click as handled.
         */
        @Override
        public boolean performClick() {
            final boolean handled = super.performClick();
            if (tab != null) {
                if(tab.isSelected() && spinnerView.getVisibility() == View.VISIBLE){
                    spinnerView.performClick();
                } else {
                    tab.select();
                }
                return true;
            } else {
                return handled;
            }
        }

        @Override
        public void setSelected(final boolean selected) {
            // Mirrors the selection onto the title, switching typeface and pixel size. The spinner
            // follows only while it is visible.
            super.setSelected(selected);
            if(titleView != null){
                titleView.setSelected(selected);
                titleView.setTypeface(selected ? MEDIUM_TYPEFACE : REGULAR_TYPEFACE);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? tabSelectedTextSize : tabTextSize);
            }
            if(spinnerView.getVisibility() == View.VISIBLE) spinnerView.setSelected(selected);
        }

        /**
         * Empty or null text hides the title. Non-empty text shows both the title and the whole
         * TabView, but the TabView is not hidden again when the text becomes empty.
         */
        private void updateTextView(@Nullable TextView textView){
            final Tab tab = this.tab;
            final CharSequence text = (tab != null) ? tab.getText() : null;
            final boolean hasText = !TextUtils.isEmpty(text);
            if(textView != null){
                if(hasText){
                    textView.setText(text);
                    textView.setVisibility(View.VISIBLE);
                    setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                    textView.setText(null);
                }
            }
        }
    }
}
