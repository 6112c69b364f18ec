/*
 * Fills one video card. The constructor looks up the card's child views and sizes the picture and
 * its container from the screen width. Separate setters each fill one view, turning numeric
 * strings into doubles and falling back to hidden, free or default output when a value is missing,
 * fails to parse or is not positive. onBindItemViewHolder does nothing, so callers must use the
 * setters directly. Every setter except setVideoPlayClick logs its input at info level, because
 * DEBUG_VIDEO is true.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.CurrencyUtils;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.ItemViewOnClickListener;

import java.util.Locale;

@Keep
public class VideoViewHolder extends ItemViewHolder {
    public static final String TAG = "VideoViewHolder";
    public static final boolean DEBUG_VIDEO = true;
    /**
     * Used by setRating both as the fallback rating and as its upper bound.
     */
    public static final double DEFAULT_SCORE = 5.0;
    /**
     * Lower bound that setRating clamps a valid computed score to.
     */
    public static final double MIN_SCORE = 1.0;
    // 视频图片的高宽比
    public static final double VIDEO_HEIGHT_WIDTH_RATIO = 0.5792;
    // 视频面板宽度占屏幕宽度的比例
    public static final double VIDEO_WIDTH_FULL_RATIO = 0.4444;

    public RelativeLayout mVideoContainer;

    public ImageView mVideoPic;

    public TextView mVideoName;

    public TextView mAuthor;

    public RatingBar mRatingBar;

    public TextView mRatingScore;

    public TextView mOriPrice;

    public TextView mRealPrice;

    public TextView mViewTimes;

    /**
     * initVideoCardViews must run first, because adjustViewSize reads mVideoPic and
     * mVideoContainer and returns without resizing if they are null.
     */
    public VideoViewHolder(View view) {
        super(view);
        initVideoCardViews(view);
        adjustViewSize();
    }

    /**
     * Width is ceil(screenWidth * 0.4444) and height is ceil(width * 0.5792). For example, a 1080
     * px screen gives 479.952 → 480 wide and 278.016 → 279 tall. The container gets the same width
     * so the card matches the picture. The cast requires the picture's layout params to be
     * RelativeLayout.LayoutParams, or it throws ClassCastException.
     */
    private void adjustViewSize() {
        if (mVideoPic == null || mVideoContainer == null) {
            return;
        }

        int w = DisplayUtils.getScreenWidth(mVideoPic.getContext());
        if (w <= 0) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams =
            (RelativeLayout.LayoutParams) mVideoPic.getLayoutParams();
        layoutParams.width = (int) Math.ceil(w * VIDEO_WIDTH_FULL_RATIO);
        layoutParams.height = (int) Math.ceil(layoutParams.width * VIDEO_HEIGHT_WIDTH_RATIO);
        mVideoPic.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams containerLayoutParams = mVideoContainer.getLayoutParams();
        containerLayoutParams.width = layoutParams.width;
        mVideoContainer.setLayoutParams(containerLayoutParams);
    }

    private void initVideoCardViews(View view) {
        mVideoContainer = view.findViewById(R.id.video_center_container);
        mVideoPic = view.findViewById(R.id.video_center_video_img);
        mVideoName = view.findViewById(R.id.video_center_video_name);
        mAuthor = view.findViewById(R.id.video_center_author);
        mRatingBar = view.findViewById(R.id.video_center_rating_img);
        mRatingScore = view.findViewById(R.id.video_center_rating_text);
        mOriPrice = view.findViewById(R.id.video_center_ori_price);
        mRealPrice = view.findViewById(R.id.video_center_real_price);
        mViewTimes = view.findViewById(R.id.video_center_view_times_text);
    }

    public TextView getVideoName() {
        return mVideoName;
    }

    /**
     * Intentionally empty; card data arrives only through the public setters.
     */
    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, Object obj) {
    }

    public void setAuthor(String author) {
        if (DEBUG_VIDEO) {
            AlianceAppLog.info(TAG, "setAuthor " + author);
        }
        mAuthor.setText(author);
    }

    /**
     * Null, empty, unparsable, zero or negative prices hide the view. Otherwise the raw string,
     * not the parsed number, is shown after the currency symbol, so "9.90" stays "9.90".
     */
    public void setOriPrice(@Nullable String price, String currencyType) {
        if (DEBUG_VIDEO) {
            AlianceAppLog.info(TAG, "setOriPrice " + price);
        }
        if (TextUtils.isEmpty(price)) {
            mOriPrice.setVisibility(View.GONE);
            return;
        }
        // The 0.0 start value doubles as a failure marker: a string that fails to parse falls into
        // the hiding branch below.
        double oriPrice = 0.0;
        try {
            oriPrice = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            AlianceAppLog.error(TAG, "Illegal price " + price);
        }
        if (oriPrice <= 0.0) {
            mOriPrice.setVisibility(View.GONE);
            return;
        }
        mOriPrice.setText(CurrencyUtils.getCurrencySymbol(mOriPrice.getContext(), currencyType).concat(price));
        // OR-ing in the strike-through bit keeps whatever other paint flags are already set.
        mOriPrice.getPaint().setFlags(mOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mOriPrice.setVisibility(View.VISIBLE);
    }

    /**
     * Score = parsed value / ratingHeight, clamped to [1.0, 5.0]. For example, "42" with height 10
     * gives 4.2, "3" gives 0.3 → 1.0, and "80" gives 8.0 → 5.0. Null, unparsable or non-positive
     * input, or ratingHeight ≤ 0, shows 5.0.
     */
    public void setRating(String maxRatingScore, int ratingHeight) {
        if (DEBUG_VIDEO) {
            AlianceAppLog.info(TAG, "setRating " + maxRatingScore);
        }

        double score = 0.0;
        try {
            score = Double.parseDouble(maxRatingScore);
        } catch (NumberFormatException | NullPointerException e) {
            AlianceAppLog.error(TAG, "Illegal score " + maxRatingScore);
        }
        // Writing !(score > 0.0) also catches NaN, which Double.parseDouble accepts from the
        // string "NaN".
        if (!(score > 0.0) || ratingHeight <= 0) {
            score = DEFAULT_SCORE;
        } else {
            score = score / ratingHeight;
            if (score < MIN_SCORE) {
                score = MIN_SCORE;
            } else if (score > DEFAULT_SCORE) {
                score = DEFAULT_SCORE;
            }
        }

        // Locale.ENGLISH keeps '.' as the decimal separator on every device locale.
        mRatingScore.setText(String.format(Locale.ENGLISH, "%.1f", score));
        mRatingBar.setRating((float) score);
    }

    /**
     * Empty, unparsable or non-positive values show the charge_free string. Otherwise the raw
     * string is shown as given, without a currency symbol, unlike setOriPrice.
     */
    public void setRealPrice(@Nullable String realPrice) {
        if (DEBUG_VIDEO) {
            AlianceAppLog.info(TAG, "setRealPrice " + realPrice);
        }

        if (TextUtils.isEmpty(realPrice)) {
            mRealPrice.setText(R.string.charge_free);
            return;
        }
        double charge = 0.0;
        try {
            charge = Double.parseDouble(realPrice);
        } catch (NumberFormatException e) {
            AlianceAppLog.error(TAG, "Illegal price " + realPrice);
        }
        if (charge <= 0.0) {
            mRealPrice.setText(R.string.charge_free);
            return;
        }
        mRealPrice.setText(realPrice);
    }

    /**
     * An "http" prefix (which also matches https) loads a remote image. Any other string is
     * resolved as a resource name through getResId. An empty value leaves whatever image the view
     * already shows.
     */
    public void setVideoPic(String picUrl) {
        if (DEBUG_VIDEO) {
            AlianceAppLog.info(TAG, "setVideoPic " + picUrl);
        }
        if (TextUtils.isEmpty(picUrl)) {
            AlianceAppLog.error(TAG, "setVideoPic imageUrl is empty");
            return;
        }

        if (picUrl.startsWith("http")) {
            loadImage(mVideoPic, picUrl);
        } else {
            mVideoPic.setImageResource(getResId(mVideoPic.getContext(), picUrl));
        }
    }

    /**
     * The listener goes on the whole container, so a tap anywhere on the card triggers it, and it
     * replaces any listener set earlier.
     */
    public void setVideoPlayClick(String href,
        String activityName, String theme, String videoId) {
        mVideoContainer.setOnClickListener(
            new ItemViewOnClickListener(mVideoContainer, href, activityName, theme, videoId,
            true, null));
    }

    /**
     * Negative counts are shown as 0. The number is printed as a plain integer with no grouping.
     */
    public void setViewTimes(int playTimes) {
        if (DEBUG_VIDEO) {
            AlianceAppLog.info(TAG, "setViewTimes " + playTimes);
        }
        if (playTimes < 0) {
            playTimes = 0;
        }
        mViewTimes.setText(String.valueOf(playTimes));
    }
}
