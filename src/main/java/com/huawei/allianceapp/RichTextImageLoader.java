package com.huawei.allianceapp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.RichTextEditor;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.stub.BitmapTarget;

/**
 * Responsible for downloading/loading image.
 */
public class RichTextImageLoader implements Html.ImageGetter {
    @StringRes
    public int progressRes;

    @StringRes
    public int placeholderRes;

    @StringRes
    public int errorRes;

    public final RichTextEditor editor;

    /**
     * constructor of RichTextImageLoader
     *
     * @param editor editor
     */
    public RichTextImageLoader(RichTextEditor editor) {
        this.editor = editor;
    }

    /**
     * Returns the drawable at once. Glide fills it later through the target.
     */
    @Override
    public Drawable getDrawable(String url) {
        Context context = editor.getContext();
        // The placeholder, error and progress ids are copied now, so setters called later affect
        // only later images.
        ImageHolder drawable = new ImageHolder(context, editor);
        drawable.setConfirmRes(placeholderRes);
        drawable.setCancelRes(errorRes);
        drawable.setPlaceholderRes(progressRes);
        // Runs after the three ids are set, so initialize sees them.
        drawable.showDownloading();
        BitmapTarget target = new BitmapTarget(editor, drawable);
        // The request times out after 60,000 ms, and the bitmap passes through
        // ScaleBitmapTransformation.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .timeout(60000)
                .apply(RequestOptions.bitmapTransform(new ScaleBitmapTransformation(context)))
                .into(target);

        return drawable;
    }

    /**
     * Specify the resource to display as a placeholder while an image is loading for an image span.
     *
     * @param placeholderRes Resource to be shown.
     */
    public void setPlaceholderRes(@StringRes int placeholderRes) {
        // Affects only images loaded after this call.
        this.placeholderRes = placeholderRes;
    }

    /**
     * Specify the resource to display as the error state of an image span.
     *
     * @param errorRes Resource to be shown.
     */
    public void setErrorRes(@StringRes int errorRes) {
        this.errorRes = errorRes;
    }

    /**
     * Specify the resource to display as a progress drawable while an image is loading for an image span.
     *
     * @param progressRes Resource to be shown
     */
    public void setProgressRes(@StringRes int progressRes) {
        this.progressRes = progressRes;
    }
}
