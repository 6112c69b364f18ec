/*
 * Switches a frame between loading, empty, error and content child views, showing the view for the
 * current state and setting the others GONE. The constructor reads layouts, texts, backgrounds and
 * an initial state from the ForumCommonStateLayoutTheme attributes, inflates each layout into this
 * frame, and wraps every non-content view in a ScrollWrapper. setState goes through
 * setPrivateState, which first refreshes the error view's image and text from current connectivity
 * and then updates visibility. LifecycleAwareDelegate forwards state changes until its owner is
 * destroyed, after which they are dropped.
 */
package com.huawei.allianceforum.common.presentation.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.ViewIdConstants;
import com.huawei.allianceapp.LayoutResources2;
import com.huawei.allianceforum.common.presentation.R;

import java.util.Optional;

public class ForumStateLayout extends FrameLayout {

    /**
     * State codes used by setState, getStateView and the XML state attribute; STATE_ERROR and
     * STATE_NETWORK_ERROR share the same error view.
     */
    private static final int STATE_LOADING = 1;

    private static final int STATE_EMPTY = 2;

    private static final int STATE_ERROR = 3;

    private static final int STATE_CONTENT = 4;

    private static final int STATE_NETWORK_ERROR = 5;

    public final View errorView;

    public final View loadingView;

    public final View emptyView;

    public final View contentView;

    /**
     * Error text for a connected device; refreshErrorState writes it when a connection is detected
     * and networkErrorDesc otherwise. Either is null when its attribute is absent, which leaves
     * the layout's own text.
     */
    public final String errorDesc;

    public final String networkErrorDesc;

    /**
     * Starts at 0, which matches no state constant, so the first setPrivateState call with any
     * real state passes the equality check and applies visibility.
     */
    public int state;

    public ForumStateLayout(@NonNull Context context) {
        this(context, null);
    }

    public ForumStateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.ForumCommonStateLayoutTheme);

        // Empty, error and loading fall back to the bundled layouts, while content defaults to 0,
        // which inflateView turns into a null view.
        int emptyLayout = typedArray
                .getResourceId(R.styleable.ForumCommonStateLayoutTheme_forum_common_layout_empty,
                        LayoutResources2.forum_common_state_empty);
        int errorLayout = typedArray
                .getResourceId(R.styleable.ForumCommonStateLayoutTheme_forum_common_layout_error,
                        LayoutResources2.forum_common_state_error);
        int loadingLayout = typedArray
                .getResourceId(R.styleable.ForumCommonStateLayoutTheme_forum_common_layout_loading,
                        LayoutResources2.forum_common_state_loading);
        int contentLayout = typedArray
                .getResourceId(R.styleable.ForumCommonStateLayoutTheme_forum_common_layout_content, 0);

        emptyView = wrapInScrollView(inflateView(emptyLayout));
        errorView = wrapInScrollView(inflateView(errorLayout));
        loadingView = wrapInScrollView(inflateView(loadingLayout));

        // no wrap to scrollview
        contentView = inflateView(contentLayout);

        // Children are added in this order, so later ones draw above earlier ones in the frame;
        // the visibility applied below normally leaves only one shown.
        addViewIfNotNull(emptyView);
        addViewIfNotNull(errorView);
        addViewIfNotNull(loadingView);
        addViewIfNotNull(contentView);

        String emptyText = typedArray
                .getString(R.styleable.ForumCommonStateLayoutTheme_forum_common_layout_empty_desc);
        errorDesc = typedArray
                .getString(R.styleable.ForumCommonStateLayoutTheme_forum_common_layout_error_desc);
        networkErrorDesc = typedArray
                .getString(R.styleable.ForumCommonStateLayoutTheme_forum_common_layout_network_error_desc);

        String loadingText = typedArray
                .getString(R.styleable.ForumCommonStateLayoutTheme_forum_common_layout_loading_desc);
        // Only non-empty attribute texts overwrite the inflated layouts' text; the error text set
        // here is written again by refreshErrorState when the initial state is applied.
        setTextIfNotEmpty(STATE_EMPTY, emptyText);
        setTextIfNotEmpty(STATE_ERROR, errorDesc);
        setTextIfNotEmpty(STATE_LOADING, loadingText);

        // Each non-content state view gets a background resource, white unless the attribute
        // overrides it; the content view keeps its own background.
        int loadingBg = typedArray
                .getResourceId(R.styleable.ForumCommonStateLayoutTheme_forum_common_layout_loading_background,
                        R.color.forum_common_white);
        int emptyBg = typedArray
                .getResourceId(R.styleable.ForumCommonStateLayoutTheme_forum_common_layout_empty_background,
                        R.color.forum_common_white);
        int errorBg = typedArray
                .getResourceId(R.styleable.ForumCommonStateLayoutTheme_forum_common_layout_error_background,
                        R.color.forum_common_white);

        setStateBackground(STATE_LOADING, loadingBg);
        setStateBackground(STATE_EMPTY, emptyBg);
        setStateBackground(STATE_ERROR, errorBg);

        // This local shadows the field; the XML value defaults to STATE_CONTENT, and passing it
        // through setPrivateState applies visibility and the error refresh.
        int state = typedArray
                .getInt(R.styleable.ForumCommonStateLayoutTheme_forum_common_layout_state, STATE_CONTENT);
        setPrivateState(state);

        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be read again.
        typedArray.recycle();
    }

    public static void setBackground(int bg, View view) {
        view.setBackgroundResource(bg);
    }

    public static View wrapInScrollView(View view) {
        return new ScrollWrapper(view);
    }

    /**
     * The error view is refreshed before the equality check, so repeating the current state still
     * updates its image and text. Example: setState(STATE_ERROR) while offline shows the
     * no-network icon; a second setState(STATE_ERROR) after reconnecting swaps in the server-error
     * icon without changing visibility.
     */
    private void setPrivateState(int newState) {
        refreshErrorState();
        if (state == newState) {
            return;
        }

        state = newState;
        // Both error codes show the same view; which image and text it carries comes from
        // connectivity, not from the code passed.
        setVisible(errorView, newState == STATE_ERROR || newState == STATE_NETWORK_ERROR);
        setVisible(loadingView, newState == STATE_LOADING);
        setVisible(emptyView, newState == STATE_EMPTY);
        setVisible(contentView, newState == STATE_CONTENT);
    }

    /**
     * Maps a state code to its view; the content entry is null when no content layout was given,
     * and an unknown code throws IllegalStateException.
     */
    public View getStateView(int state) {
        switch (state) {
            case STATE_CONTENT:
                return contentView;
            case STATE_LOADING:
                return loadingView;
            case STATE_EMPTY:
                return emptyView;
            case STATE_NETWORK_ERROR:
            case STATE_ERROR:
                return errorView;
            default:
                throw new IllegalStateException("Not support state");
        }
    }

    /**
     * attachToRoot is false, so the view gets this layout's params but is not added here.
     * addViewIfNotNull adds it. No layout (0) gives no view.
     */
    public final View inflateView(int layout) {
        if (layout == 0) {
            return null;
        }
        return LayoutInflater.from(getContext()).inflate(layout, this, false);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so absent attributes leave the layout's text
     * untouched.
     */
    public final void setTextIfNotEmpty(int state, String text) {
        if (!TextUtils.isEmpty(text)) {
            setStateText(state, text);
        }
    }

    /**
     * getStateView returns null for STATE_CONTENT without a content layout, and the Optional skips
     * the background then; an unknown state still throws.
     */
    public final void setStateBackground(int state, int bg) {
        Optional.ofNullable(getStateView(state)).ifPresent(view -> setBackground(bg, view));
    }

    public void setStateTextRes(int stater, int textRes) {
        Context context = getContext();
        setStateText(stater, context.getString(textRes));
    }

    public int getState() {
        return state;
    }

    public void setState(int newState) {
        setPrivateState(newState);
    }

    /**
     * Content has no text slot and is skipped. For other states the lookup searches the whole
     * wrapper tree for the text id, and a layout without that id is left unchanged.
     */
    public void setStateText(int state, String text) {
        if (state == STATE_CONTENT) {
            return;
        }

        TextView textView = getStateView(state).findViewById(ViewIdConstants.text);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public final void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public final void addViewIfNotNull(View view) {
        if (view == null) {
            return;
        }

        addView(view);
    }

    /**
     * Like the constructor, this writes the error text only when it is non-empty. If the
     * description attribute was not set, the error layout keeps its own text.
     */
    public final void refreshErrorState() {
        int imageRes;
        if (NetworkUtils2.isNetworkConnected(getContext())) {
            imageRes = R.drawable.forum_common_ic_server_error;
            setTextIfNotEmpty(STATE_ERROR, errorDesc);
        } else {
            imageRes = R.drawable.forum_common_ic_no_network;
            setTextIfNotEmpty(STATE_ERROR, networkErrorDesc);
        }

        View imageView = errorView.findViewById(ViewIdConstants.image);
        if (imageView instanceof ImageView) {
            ((ImageView) imageView).setImageResource(imageRes);
        }
    }

    /**
     * Fill-viewport stretches the wrapped layout to at least the visible height, so short state
     * layouts still fill the frame while tall ones scroll.
     */
    public static class ScrollWrapper extends NestedScrollView {

        public final View wrappedView;

        public ScrollWrapper(View view) {
            super(view.getContext());
            setFillViewport(true);
            addView(view);
            wrappedView = view;
        }

        /**
         * Forwards click listeners to the wrapped layout, so a listener set on a state view
         * receives clicks on the inflated content instead of on the scroll container.
         */
        @Override
        public void setOnClickListener(@Nullable OnClickListener click) {
            wrappedView.setOnClickListener(click);
        }
    }

    /**
     * Registers itself with the owner's lifecycle on construction; on destroy it unregisters and
     * drops both references, after which applyState does nothing.
     */
    public static class LifecycleAwareDelegate implements LifecycleObserver {

        public ForumStateLayout layout;

        public LifecycleOwner owner;

        public LifecycleAwareDelegate(ForumStateLayout layout, LifecycleOwner owner) {
            this.layout = layout;
            this.owner = owner;
            owner.getLifecycle().addObserver(this);
        }

        public void applyState(int state) {
            if (layout == null) {
                return;
            }

            layout.setState(state);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            owner.getLifecycle().removeObserver(this);
            owner = null;
            layout = null;
        }
    }
}
