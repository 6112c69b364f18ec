/*
 * Serves as the base for home-page activity cards: subclasses implement onBindItemViewHolder, and
 * this class supplies shared helpers for resources, button styling, image loading, date parsing
 * and opening WebViewActivity. A single Intent field is reused by every startActivity call, so
 * extras from earlier launches stay on it unless they are overwritten. startVideoLive adds a
 * videoLive extra for one launch only. checkLogin logs the user in and, on success, opens the
 * streaming link as a live video page. shouldRefresh throttles reloads by comparing a stored
 * timestamp with REFRESH_RANGE minutes.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.AppLog;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SharedPrefsUtil;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.beans.metadata.HomeActivityDetail;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * Homepage for activity view holder
 */
@Keep
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * 缺省刷新间隔（分钟）
     */
    protected static final int REFRESH_RANGE = 5;

    private static final String TAG = "ItemViewHolder";

    /**
     * The field initializer runs after super(view), so itemView is already set when the Intent is
     * built.
     */
    private Intent intent = new Intent(itemView.getContext(), WebViewActivity.class);

    /**
     * 构造函数
     *
     * @param view 视图
     */
    public ItemViewHolder(View view) {
        super(view);
    }

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, Object object);

    /**
     * 恢复到前台
     */
    public void onResume() {}

    /**
     * 刷新时间
     */
    public void refreshDate() {
        AppLog.logInfo(TAG, " refresh viewholder date");
    }

    /**
     * 检查登陆情况
     *
     * @param homeActivityDetail 活动详情
     */
    public void checkLogin(final HomeActivityDetail homeActivityDetail) {
        final Context context = itemView.getContext();
        if (context == null) {
            return;
        }
        // The item view's context is cast to Activity, so this holder must be shown inside an
        // Activity.
        AccountManager2.getInstance().login((Activity) context, 1, new ApiCallback() {
            @Override
            public void onSuccess() {
                // A null actName is passed, so the reportType extra is null for launches started
                // from login.
                startVideoLive(context, homeActivityDetail.getStreamingLink(), homeActivityDetail, null);
            }

            @Override
            public void onFailure(int errorCode) {
                ToastManager.getInstance().showToast(context, R.string.toast_login_failed);
            }
        });
    }

    public int getDimens(@DimenRes int id) {
        // getDimension returns pixels as a float, and the cast truncates it: 12.6 becomes 12.
        return (int) itemView.getContext().getResources().getDimension(id);
    }

    public String getString(@StringRes int id) {
        return itemView.getResources().getString(id);
    }

    public void setTextDrawable(TextView textView, @DimenRes int size, @DrawableRes int lineLeftRes) {
        Drawable lineDrawable = textView.getResources().getDrawable(lineLeftRes, null);
        int lineSize = textView.getResources().getDimensionPixelSize(size);
        // setCompoundDrawables draws using the bounds as given, so the drawable needs a square
        // size of lineSize on each side or it would not appear.
        lineDrawable.setBounds(0, 0, lineSize, lineSize);
        textView.setCompoundDrawables(lineDrawable, null, null, null);
    }

    /**
     * 展示文本控件
     *
     * @param timeTextView textView
     * @param homeActivityDetail 活动详情
     */
    public void setTextViewStatus(TextView timeTextView, HomeActivityDetail homeActivityDetail) {
        long date = System.currentTimeMillis();
        // A missing end time becomes 0, so the current time is always later and the card shows
        // act_over. A string that cannot be parsed throws from getDateTime.
        long actEndTime = TextUtils.isEmpty(homeActivityDetail.getActivityEndTime()) ? 0 : getDateTime(homeActivityDetail.getActivityEndTime());
        boolean isEnd = false;
        // The end counts as passed only when the current time is strictly later; equal
        // milliseconds still count as open.
        if (date > actEndTime) {
            isEnd = true;
        }
        timeTextView.setText(isEnd ? timeTextView.getResources().getString(R.string.act_over) : timeTextView.getResources().getString(R.string.popular_events_join_now));
    }

    /**
     * disposeJoinArrow
     *
     * @param joinTextView 加入desc
     */
    public void disposeJoinArrow(TextView joinTextView) {
        if (joinTextView == null) {
            return;
        }
        // Decides by comparing the shown text with act_over, so this must run after
        // setTextViewStatus has set the text. When they match, the left and right drawables are
        // cleared.
        if (joinTextView.getResources().getText(R.string.act_over).equals(joinTextView.getText())) {
            Drawable img = null;
            joinTextView.setCompoundDrawables(img, null, img, null);
        } else {
            Drawable arrowRight = ContextCompat.getDrawable(joinTextView.getContext(), R.drawable.enter_arrow);
            joinTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowRight, null);
        }
    }

    /**
     * 解析日期字符串
     *
     * @param date 原始字符
     * @return long类型时间
     */
    public long getDateTime(String date) {
        AppLog.logVerbose(TAG, "getDateTime : date = " + date);
        final String format = "yyyy-MM-dd";
        final String timeFormat = "yyyy-MM-dd HH:mm:ss";
        // A trimmed string no longer than the 10 characters of yyyy-MM-dd is parsed as a date
        // only; any longer string uses the pattern with time.
        Date date1 = TimeUtil.parseDate(date, date.trim().length() <= format.length() ? format : timeFormat);
        // If parseDate returns null, requireNonNull throws a NullPointerException to the caller.
        return Objects.requireNonNull(date1).getTime();
    }

    public void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, null);
    }

    public void setButtonBackground(View view, boolean isBlue) {
        int bgColor = isBlue ? R.color.emui_blue : R.color.ova_btn_gray_bg;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(view.getResources().getColor(bgColor, null));
        bg.setCornerRadius(view.getResources().getDimension(R.dimen.alianceapp_5_dp));
        view.setBackground(bg);
    }

    public void setButtonTextColor(TextView textView, boolean isBlue) {
        int txtColor = isBlue ? R.color.alianceapp_white : R.color.alianceapp_dialog_gray_10;
        textView.setTextColor(itemView.getResources().getColor(txtColor, null));
    }

    public int getDrawableId(String iconName) {
        return getResId(itemView.getContext(), iconName);
    }

    public int getResId(Context context, String imgName) {
        Resources resources = context.getResources();
        // Looks up a drawable by name in the fixed package; getIdentifier returns 0 when no such
        // drawable exists.
        return resources.getIdentifier(imgName, "drawable", "com.huawei.allianceapp");
    }

    public boolean shouldRefresh(String key, Context context) {
        // The stored value is cast to String. An empty default or an unparseable value yields a
        // null date, and that forces a refresh.
        String lastCheckTime = (String) SharedPrefsUtil.getAppData(context, key, "");
        Date lastCheckDate = TimeUtil.parseDate(lastCheckTime, "yyyy-MM-dd HH:mm:ss");
        if (lastCheckDate == null) {
            return true;
        }
        Calendar checkDate = Calendar.getInstance();
        checkDate.setTime(lastCheckDate);
        // Example: a last check at 10:00 gives 10:05, so the method returns true only once the
        // current time is after 10:05.
        checkDate.add(Calendar.MINUTE, REFRESH_RANGE);
        if (checkDate.getTime().before(new Date())) {
            return true;
        }
        return false;
    }

    public void startActivity(Context context, String link, String title, String desc, String image) {
        // "empty" is the default reportType when the caller gives no name.
        startActivity(context, link, title, desc, image, "empty", false);
    }

    public void startActivity(Context context, String link, String title, String desc, String image, String actName) {
        startActivity(context, link, title, desc, image, actName, false);
    }

    public void startActivity(Context context, String link, String title, String desc, String image, String actName, boolean isVideoLive) {
        // The extras overwrite the values left on the shared intent by any previous launch.
        intent.putExtra("isShared", true);
        intent.putExtra("Url", link);
        intent.putExtra("webDesc", title);
        intent.putExtra("desc", desc);
        intent.putExtra("descImage", image);
        intent.putExtra("isVideo", isVideoLive);
        intent.putExtra("reportType", actName);
        IntentUtils.safeStartActivity(context, intent);
    }

    public void startVideoLive(Context context, String link, HomeActivityDetail homeActivityDetail, String actName) {
        // The videoLive extra exists only for this launch and is removed afterwards, so later
        // startActivity calls on the same intent do not carry it.
        intent.putExtra("videoLive", true);
        startActivity(context, link, homeActivityDetail.getActivityName(), homeActivityDetail.getTheme(), homeActivityDetail.getLeftPic(), actName, true);
        intent.removeExtra("videoLive");
    }

    public void loadImage(ImageView imageView, String url, ImageView.ScaleType type) {
        int cornerRadius = (int) imageView.getContext().getResources().getDimension(R.dimen.homepage_card_corner);
        // Any type other than CENTER_CROP, including null, gets FIT_XY and a false flag for the
        // loader.
        if (type != ImageView.ScaleType.CENTER_CROP) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadTransformed(imageView, url, cornerRadius, false);
        } else {
            imageView.setScaleType(type);
            ImageLoader.loadTransformed(imageView, url, cornerRadius, true);
        }
    }
}
