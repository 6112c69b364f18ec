/*
 * A row for one news item: a cover image, a title and up to three tag chips. A tap opens the
 * item's destination page. bind fills the views and installs the click handler. onItemClick
 * ignores taps less than 500 ms apart. It also stops when the "url" query parameter of the page
 * URI is a growth-log URL. Otherwise it reports an analytics event and starts an ACTION_VIEW
 * intent limited to this app's package, carrying title and reportType extras.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.AnalyticsParams;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.SystemUtil;
import com.huawei.allianceapp.UrlFilter;
import com.huawei.allianceapp.beans.metadata.InformationSnapshot;
import com.huawei.allianceapp.beans.metadata.Page;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资讯列表的布局组件
 *
 */
public class InformationLayout extends LinearLayout {
    public RoundImageView coverImage;

    public TextView titleView;

    public LinearLayout tagContainer;

    public View rootView;

    /**
     * One shared params object used by every tag chip, giving each a 10dp right margin.
     */
    public LinearLayout.LayoutParams tagLayoutParams;

    /**
     * The unit of the topic text size, which is 12sp.
     */
    public int topicTextSizeUnit = TypedValue.COMPLEX_UNIT_SP;

    public long lastClickTime = 0;

    public InformationLayout(Context context) {
        this(context, null);
    }

    public InformationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflated without attaching, then added explicitly as the single child.
        View root = LayoutInflater.from(context).inflate(R.layout.information_layout, this, false);
        coverImage = root.findViewById(R.id.ri_image);
        titleView = root.findViewById(R.id.tv_title);
        tagContainer = root.findViewById(R.id.ll_tag_view);
        rootView = root.findViewById(R.id.root);
        addView(root);

        tagLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tagLayoutParams.setMargins(0, 0, SystemUtil.dpToPx(context, 10), 0);
    }

    public final void styleTopic(TextView view, String text) {
        // set text size
        view.setTextSize(topicTextSizeUnit, 12);
        view.setText(text);
        // set text color
        view.setTextColor(0xff328dff);
        // Line spacing multiplier of 1.5 with no extra spacing.
        view.setLineSpacing(0.0f, 1.5f);
    }

    private void setTopics(List<String> list) {
        // Each tag gets its own bordered wrapper holding one single-line, end-ellipsized TextView.
        // Tags are used as given, so " b" keeps its leading space.
        for (String item : list) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // set border style
            linearLayout.setBackgroundResource(R.drawable.alliance_information_tag);

            TextView view = new TextView(getContext());
            styleTopic(view, item);

            // set padding
            view.setPadding(SystemUtil.dpToPx(getContext(), 10), 0, SystemUtil.dpToPx(getContext(), 10), 0);
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);

            linearLayout.addView(view);
            if (tagLayoutParams != null) {
                linearLayout.setLayoutParams(tagLayoutParams);
            }
            tagContainer.addView(linearLayout);
        }
    }

    public void bind(InformationSnapshot snapshot) {
        if (snapshot == null) {
            return;
        }
        int cornerRadius = (int) getResources().getDimension(R.dimen.home_activity_margin_horizontal);

        ImageLoader.loadWithOptions(
                coverImage, snapshot.getInformationCover(), cornerRadius,
                false, R.drawable.ic_news_default);

        titleView.setText(snapshot.getInformationTitle());
        // Clears tags from any earlier bind, because the same layout can be bound again.
        tagContainer.removeAllViews();

        // 设置标签
        String origin = snapshot.getInformationTags();
        if (!TextUtils.isEmpty(origin)) {
            // Split on commas, keeping at most three. "a,b,c,d" gives a, b and c. String.split
            // drops trailing empty pieces, so "a,b," gives a and b, while "a,,b" keeps an empty
            // middle tag.
            String[] tags = origin.split(",");
            List<String> targetList = new ArrayList<>(
                    Arrays.asList(tags).subList(0, Math.min(tags.length, 3)));
            setTopics(targetList);
        }

        // 设置点击
        if (rootView != null) {
            // The listener captures this snapshot, and a later bind replaces it.
            rootView.setOnClickListener(v -> onItemClick(snapshot, v));
        }
    }

    public final boolean isClickTooFrequent() {
        long currentTime = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime. Clicks at 1000 and 1300 ms: the second is
        // ignored. A third at 1600 is 600 ms after 1000, so it is accepted. Because lastClickTime
        // starts at 0, the first click is always accepted.
        if (currentTime - lastClickTime >= 500) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }

    public final void onItemClick(InformationSnapshot data, View v) {
        if (isClickTooFrequent()) {
            return;
        }
        Context context = getContext();

        // 上下文非空
        if (context == null) {
            return;
        }
        Page page = data.getDstPage();

        if (page != null) {
            try {
                String url = page.getUri();
                Uri uri = Uri.parse(url);
                // Tests the nested "url" query parameter, not the page URI itself. A match returns
                // before any report or navigation.
                if (UrlFilter.isGrowthLogUrl(uri.getQueryParameter("url"))) {
                    return;
                }

                String title = page.getTitle();
                // A null event ends in the Throwable catch below, which logs the error and opens
                // nothing.
                String reportType = page.getEvent().getRtpId();
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.putExtra("title", title);
                intent.putExtra("reportType", reportType);
                // Setting the package limits resolution to activities inside this app.
                intent.setPackage(context.getPackageName());

                AnalyticsParams extra = new AnalyticsParams();
                extra.setIsH5Page(true);
                // The reported address is the same nested "url" parameter checked above.
                extra.setH5Url(Uri.parse(url).getQueryParameter("url"));
                ReportHelper.getInstance().postEvent("recommend.news.listItem.click", AppPageType.RECOMMEND, extra);

                IntentUtils.safeStartActivity(context, intent);
            } catch (UnsupportedOperationException e) {
                AppLog.logInfo("InformationLayout", "getQueryParameter UnsupportedOperationException");
            } catch (Throwable e) {
                AppLog.logThrowable(5, "InformationLayout", "InformationLayout click ", e);
            }
        }
    }
}
