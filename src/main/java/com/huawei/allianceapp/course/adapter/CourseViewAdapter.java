package com.huawei.allianceapp.course.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.alliance.base.components.widget.refresh.PullToRefreshXRecyclerView;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.business.common.ui.RxView;
import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.views.CourseBannerView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class CourseViewAdapter {
    /**
     * Callers pass the attribute id straight through; a missing attribute arrives as 0.
     */
    public static int resolveDimen(RecyclerView recyclerView, @DimenRes int dimen) {
        return resolveDimenOrZero(recyclerView, dimen);
    }

    public static int resolveDimenOrZero(@NonNull RecyclerView recyclerView, @DimenRes int dimen) {
        // Data binding passes 0 for an unset int attribute. 0 is not a valid resource id, so the
        // fallback R.dimen.alianceapp_0_dp is used instead.
        return recyclerView.getContext().getResources()
                .getDimensionPixelSize(dimen == 0 ? R.dimen.alianceapp_0_dp : dimen);
    }

    /**
     * The clicked view is passed to the command only when isCallBackThisView is true. Otherwise
     * the command runs with null.
     */
    public static void dispatchClick(boolean isCallBackThisView, View targetView, DataBindingCommand command) {
        if (isCallBackThisView) {
            command.execute(targetView);
        } else {
            command.execute(null);
        }
    }

    /**
     * Declared to throw Throwable to match RxJava 3 Consumer.accept. The click event value is
     * ignored, and a null command is skipped.
     */
    public static void invokeCommand(
            DataBindingCommand command, boolean isCallBackThisView, View targetView, Object any) throws Throwable {
        Optional.ofNullable(command).ifPresent(value -> dispatchClick(isCallBackThisView, targetView, value));
    }

    /**
     * Binds a click command to the view
     *
     * @param targetView         click view
     * @param isOpenAntiShock    Whether to accept at most one click per second
     * @param isCallBackThisView Whether to pass the clicked view to the command
     */

    @BindingAdapter(requireAll = false, value = {"onClickCommand", "enableClickProtect", "isCallBackThisView"})
    public static void bindClickCommand(
            View targetView, DataBindingCommand command, boolean isOpenAntiShock, boolean isCallBackThisView) {
        // An unset boolean attribute arrives as false, so by default there is no throttling and
        // the command runs without the clicked view.
        Consumer consumer = value -> invokeCommand(command, isCallBackThisView, targetView, value);
        // Every binding call adds a new subscription to the view's clicks.
        if (isOpenAntiShock) {
            // throttleFirst lets the first click through and drops the rest inside the following
            // one-second window.
            RxView.clicks(targetView).throttleFirst(1, TimeUnit.SECONDS).subscribe(consumer);
        } else {
            RxView.clicks(targetView).subscribe(consumer);
        }
    }

    /**
     * Set the number of slides for the top card
     */
    @BindingAdapter(value = {"setBannerCardNum"})
    public static void bindBannerCardNum(CourseBannerView courseBannerView, int cardNum) {
        if (null != courseBannerView) {
            courseBannerView.setBannerCardNum(cardNum);
        }
    }

    /**
     * Set the status of the top card
     */

    @BindingAdapter(requireAll = false, value = {"setBannerCardStatus"})
    public static void bindBannerCardStatus(View targetView, String status) {
        // The attribute is optional: a null status is handled as an unknown one.
        if (null == targetView) {
            return;
        }
        if (targetView instanceof LinearLayout) {
            Drawable background = targetView.getBackground();
            targetView.setBackground(buildStatusBackground(targetView.getContext(), background, status));
        } else if (targetView instanceof ImageView) {
            // Only "1" shows the image; every other status, including unknown ones, hides it.
            targetView.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        } else if (targetView instanceof TextView) {
            ((TextView) targetView).setText(getStatusTextRes(status));
        }
    }

    public static GradientDrawable buildStatusBackground(Context context, Drawable drawable, String status) {
        // The view's existing GradientDrawable is reused so its shape and corners are kept. Any
        // other background is replaced by a plain new GradientDrawable.
        GradientDrawable gradientDrawable =
                drawable instanceof GradientDrawable ? (GradientDrawable) drawable : new GradientDrawable();
        switch (status == null ? "" : status) {
            case "1":
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_course_card_price));
                break;
            case "2":
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_course_bg_FFFFAB40));
                break;
            case "3":
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_course_bg_FF504599));
                break;
            // An unknown status leaves the current color unchanged.
            default:
                break;
        }
        return gradientDrawable;
    }



    @BindingAdapter(requireAll = false, value = {"imageUrl", "placeholderRes"})
    public static void loadImageUrl(ImageView imageView, String url, @DrawableRes int placeholderRes) {
        // A null or empty url loads nothing, so the view keeps whatever it showed before.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext()).load(url)
                    .apply(new RequestOptions()
                            .placeholder(placeholderRes))
                    .into(imageView);
        }
    }

    /**
     * 按照当前布局管理器方向添加item 间距
     */
    public static void addSpacingDecoration(RecyclerView recyclerView, @DimenRes int firstItemSpacing, @DimenRes int normalItemSpacing) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager and is handled too. Other managers get
            // no spacing.
            if (layoutManager instanceof LinearLayoutManager) {
                // Orientation is read once, when the decoration is added; a later change is not
                // picked up. Each call adds one more decoration.
                int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);
                        if (orientation == LinearLayoutManager.VERTICAL) {
                            int itemCount = 0;
                            if (recyclerView.getAdapter() != null) {
                                itemCount = recyclerView.getAdapter().getItemCount();
                            }
                            // Vertical layout: the first item's top gap is the first spacing, and
                            // every other top gap is the normal spacing. Only the last item gets a
                            // bottom gap, equal to the first spacing. A missing adapter gives
                            // itemCount 0, so no item gets a bottom gap.
                            outRect.top = position == 0 ? resolveDimen(recyclerView, firstItemSpacing) : resolveDimen(recyclerView, normalItemSpacing);
                            outRect.bottom = position == itemCount - 1 ? resolveDimen(recyclerView, firstItemSpacing) : 0;

                        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
                            int itemCount = 0;
                            if (recyclerView.getAdapter() != null) {
                                itemCount = recyclerView.getAdapter().getItemCount();
                            }
                            // Horizontal layout: the first item's left gap is the first spacing,
                            // and every other left gap is the normal spacing.
                            outRect.left = position == 0 ? resolveDimen(recyclerView, firstItemSpacing) : resolveDimen(recyclerView, normalItemSpacing);
                            // Only the last item gets a right gap, equal to the first spacing,
                            // which closes the row symmetrically. Example: 3 items give left gaps
                            // first, normal, normal and right gaps 0, 0, first.
                            outRect.right = position == itemCount - 1 ? resolveDimen(recyclerView, firstItemSpacing) : 0;
                        }
                    }
                });
            }
        }
    }

    /**
     * Adds item spacing to a RecyclerView or to the one inside a pull-to-refresh view
     */
    @BindingAdapter(requireAll = false, value = {"firstItemSpace", "normalItemSpace"})
    public static void bindItemSpacing(View targetView, @DimenRes int firstItemSpacing, @DimenRes int normalItemSpacing) {
        // The wrapper is checked first so that its inner RecyclerView receives the spacing. Other
        // view types are ignored.
        if (targetView instanceof PullToRefreshXRecyclerView) {
            addSpacingDecoration(((PullToRefreshXRecyclerView) targetView).getRefreshableView(), firstItemSpacing, normalItemSpacing);
        } else if (targetView instanceof RecyclerView) {
            addSpacingDecoration((RecyclerView) targetView, firstItemSpacing, normalItemSpacing);
        }
    }

    /**
     * Uses the same status codes as buildStatusBackground; null, like an unknown status, gives the
     * error text.
     */
    public static int getStatusTextRes(String status) {
        switch (status == null ? "" : status) {
            case "1":
                return R.string.course_living;
            case "2":
                return R.string.course_live_will_begin;
            case "3":
                return R.string.course_live_retrospect;
            default:
                return R.string.course_live_status_error;
        }
    }
}
