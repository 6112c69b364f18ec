/*
 * Shared view helpers for forum screens. They show toasts chosen by network state or run inside a
 * WebView page, and connect fragments to their hosting activity or pull-to-refresh list. They also
 * attach touch and key listeners that turn a tap on a text view's right icon or an Enter key into
 * an action, and turn em-tagged search text into colored spans. The class keeps no state of its
 * own; only the listeners it attaches hold their callbacks.
 */
package com.huawei.allianceforum.local.presentation.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.ForumToast;
import com.huawei.allianceapp.Callback3;
import com.huawei.allianceforum.common.presentation.ui.customview.Ceiling;
import com.huawei.allianceforum.common.presentation.ui.customview.pulltorefresh.ForumPullToRefreshRecyclerView;
import com.huawei.allianceforum.common.presentation.util.NetworkStateUtils;
import com.huawei.allianceforum.local.presentation.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils {
    public static void showNetworkToastSafely(@Nullable Context context) {
        // A null context is skipped silently instead of reaching ForumToast.
        Optional.ofNullable(context).ifPresent(ViewUtils::showNetworkToast);
    }

    public static void showNetworkToast(Context context) {
        // When connected, the try-later message is shown; when not connected, the no-network
        // message is shown.
        if (NetworkStateUtils.isNetworkConnected(context)) {
            ForumToast.showToastRes(context, R.string.forum_local_toast_server_busy_try_later);
        } else {
            ForumToast.showToastRes(context, R.string.forum_local_toast_no_network);
        }
    }

    public static void showToastInWebView(WebView webView, String toastMsg) {
        if (webView == null) {
            return;
        }
        // Escape the message so it stays inside the single-quoted JavaScript string literal
        String safeMsg = String.valueOf(toastMsg)
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r");
        // The page has to define window.showForumToastForApp; the result callback is null, so any
        // JavaScript return value is ignored.
        String call = "window.showForumToastForApp" + "('" + safeMsg + "');";
        webView.evaluateJavascript(call, null);
    }

    public static void postToastToWebView(WebView webView, String toastMsg) {
        if (webView == null) {
            return;
        }
        // WebView calls have to run on its UI thread, so this variant posts the call to the view's
        // queue and can be used from other threads.
        webView.post(() -> showToastInWebView(webView, toastMsg));
    }

    /**
     * Returns the hosting activity's ceiling app bar callback (the back-to-top listener), or null
     * if the activity is not a ceiling app bar layout.
     */
    public static Callback3 getCeilingAppBarLayout(Fragment fragment) {
        // The method reference binds the activity present at call time; a detached fragment, whose
        // activity is null, fails the instanceof test and gets null.
        return fragment.getActivity() instanceof Ceiling.AppBarLayout ?
            ((Ceiling.AppBarLayout) fragment.getActivity())::onAppBarChanged : null;
    }

    public static void bindReadyForPullStart(
        Fragment fragment, ForumPullToRefreshRecyclerView pullToRefreshRecyclerView) {
        // A fragment that does not implement ReadyForPullStart leaves the list's setting
        // unchanged.
        if (fragment instanceof ForumPullToRefreshRecyclerView.ReadyForPullStart) {
            pullToRefreshRecyclerView.setReadyForPullStart(
                ((ForumPullToRefreshRecyclerView.ReadyForPullStart) fragment));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void attachClickRightEvent(TextView textView, Runnable runnable) {
        if (textView == null || runnable == null) {
            AllianceAppForumLog.logVerbose("attachClickRightEvent failed because textView or runnable is null");
            return;
        }

        textView.setOnTouchListener((view, motionEvent) -> onDrawableTouch(
            textView, runnable, view, motionEvent));
    }

    public static boolean onDrawableTouch(TextView textView, Runnable runnable, View view,
        MotionEvent motionEvent) {
        Drawable rightDrawable = null;
        Drawable[] drawables = textView.getCompoundDrawables();
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right
        // drawable; without one, the touch is ignored.
        int rightIndex = 2;
        if (rightIndex < drawables.length) {
            rightDrawable = drawables[rightIndex];
        }

        if (rightDrawable == null) {
            return false;
        }

        // Only the finger-up event counts, so each tap runs the action at most once.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        // Example: width 300, right compound padding 40, drawable padding 8 and drawable width 24
        // give a threshold of 228, so an up event at x 250 runs the action.
        if (motionEvent.getX() > textView.getWidth()
            - textView.getCompoundPaddingRight()
            - textView.getCompoundDrawablePadding()
            - rightDrawable.getIntrinsicWidth()) {
            runnable.run();
        }

        // Always returning false lets the view keep its normal touch handling, such as focus and
        // cursor placement, even after a hit.
        return false;
    }

    public static void attachOnKeyboardSearchEvent(EditText editText, final Runnable onSearch) {
        if (editText == null || onSearch == null) {
            AllianceAppForumLog.logVerbose("attachOnKeyboardSearchEvent failed " +
                "because editText or runnable is null");
            return;
        }

        editText.setOnKeyListener(new OnKeyboardSearchListener(onSearch));
    }

    @NonNull
    public static SpannableStringBuilder buildHighlightText(String src, @ColorInt int spanColor) {
        try {
            return convertKeyWordHighLight(src, spanColor);
        } catch (IllegalArgumentException e) {
            // Any failure, including null input, falls back to unstyled text, and null becomes an
            // empty builder.
            return new SpannableStringBuilder(src != null ? src : "");
        }
    }

    /**
     * Colors every &lt;em&gt;...&lt;/em&gt; segment and removes the tags themselves.
     */
    public static SpannableStringBuilder convertKeyWordHighLight(
        String src, @ColorInt int spanColor) throws IllegalArgumentException {
        try {
            String rawSrc = src;
            String subSrc;

            int maxLength = 600;
            // Text over 600 characters is cut to 600, then back to the end of the last complete
            // closing tag in that prefix (+5 is the closing tag's length), so the cut never splits
            // a closing tag.
            if (rawSrc.length() > maxLength) {
                subSrc = rawSrc.substring(0, maxLength);
                if (subSrc.contains("</em>")) {
                    subSrc = subSrc.substring(0, subSrc.lastIndexOf("</em>") + 5);
                }
                rawSrc = subSrc;
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(rawSrc);

            // Lazy matching pairs each opening em tag with the nearest closing tag that follows
            // it, across line breaks too, since [\s\S] matches any character.
            Pattern pattern = Pattern.compile("<em(([\\s\\S])*?)</em>");
            Matcher matcher = pattern.matcher(rawSrc);
            List<Pair<Integer, Integer>> highLightList = new ArrayList<>();
            while (matcher.find()) {
                builder.setSpan(new ForegroundColorSpan(spanColor),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The tag ranges to delete assume a four-character opening tag and a
                // five-character closing tag.
                highLightList.add(new Pair<>(matcher.start(), matcher.start() + 4));
                highLightList.add(new Pair<>(matcher.end() - 5, matcher.end()));
            }
            if (highLightList.size() > 0) {
                // Deleting from the last range backward keeps the earlier offsets valid, and the
                // span shrinks with each delete. Example: for the 13-character text a, tagged bc,
                // d, range 7..12 goes first and then 1..5, leaving abcd with bc colored.
                for (int i = highLightList.size() - 1; i >= 0; i--) {
                    Pair<Integer, Integer> intPair = highLightList.get(i);
                    builder.delete(intPair.first, intPair.second);
                }
            }
            return builder;
        } catch (NullPointerException ex) {
            AllianceAppForumLog.logVerbose("convertKeyWordHighLight error");
            throw new IllegalArgumentException("convertKeyWordHighLight error: " + ex.getClass());
        } catch (Exception ex) {
            AllianceAppForumLog.logVerbose("convertKeyWordHighLight error");
            throw new IllegalArgumentException("convertKeyWordHighLight error: " + ex.getClass());
        }
    }

    public static final class OnKeyboardSearchListener implements View.OnKeyListener {
        public Runnable onSearch;

        public OnKeyboardSearchListener(Runnable listener) {
            this.onSearch = listener;
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Enter is consumed on both down and up, so the field gets no default Enter handling,
            // while the search runs only on up, once per press; other keys pass through.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    onSearch.run();
                }
                return true;
            }
            return false;
        }
    }
}
