/*
 * Inserts images into the rich text editor and drives their upload and download. insertImage
 * builds an ImageStateDrawable in the uploading state and wraps it in a ClickableImageSpan and a
 * RichTextImageSpan. Both spans are placed on a zero-width space at the cursor, and the
 * RichTextImageSpan is recorded in spanMap under the image id through a weak reference. A click on
 * an image first makes sure line breaks follow it, then retries the upload or the download
 * according to the drawable's state. After a successful upload, loadBitmap fetches the bitmap with
 * Glide into a BitmapTarget and writes the new URL into both spans; a failed upload marks the
 * drawable failed and sets the editor text again.
 */
package com.huawei.allianceforum.common.presentation.ui.richtexteditor.style.image;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ImageSpan;

import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.allianceforum.common.domain.model.UploadImage;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.RichTextEditor;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.html.render.image.ImageStateDrawable;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.span.image.ClickableImageSpan;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.span.image.RichTextImageSpan;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.stub.BitmapTarget;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.transform.BitmapScaleTransformation;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * 使用 Glide 加载富文本编辑器中的图片
 * 通过 WeakReference 保存图片id与图片span的映射，用于图片加载完成后的替换和联动
 */
public class GlideImageStyle implements ClickableImageSpan.OnClickImageListener {
    /**
     * These string resource ids are copied into each drawable when insertImage runs, so a setter
     * call affects only images inserted after it.
     */
    @StringRes
    public int placeholderRes;
    @StringRes
    public int errorRes;
    @StringRes
    public int progressRes;

    /**
     * 相应的上下文
     */
    public final Context context;

    /**
     * 图片id与图片span的映射
     */
    public final Map<String, WeakReference<RichTextImageSpan>> spanMap = new HashMap<>();

    /**
     * RichTextEditor 实例
     */
    public final RichTextEditor editor;

    /**
     * By default each UploadImage goes to acceptUpload; setUploadCallback replaces this, and
     * whichever callback is current is handed to editor.uploadImage on each upload.
     */
    public Consumer<UploadImage> uploadCallback = uploadImageConsumer -> acceptUpload(uploadImageConsumer);

    /**
     * GlideImageStyle
     *
     * @param editor RichTextEditor
     */
    public GlideImageStyle(RichTextEditor editor) {
        this.editor = editor;
        this.context = editor.getContext();
    }

    /**
     * 设置加载错误时显示的文字
     *
     * @param error 文字内容
     */
    public void setErrorRes(@StringRes int error) {
        this.errorRes = error;
    }

    /**
     * 设置加载中显示的文字
     *
     * @param progress 文字内容
     */
    public void setProgressRes(@StringRes int progress) {
        this.progressRes = progress;
    }

    /**
     * 设置上传回调
     *
     * @param callback 回调函数
     */
    public void setUploadCallback(Consumer<UploadImage> callback) {
        this.uploadCallback = callback;
    }

    /**
     * 设置图片加载默认占位符
     *
     * @param placeholder 默认占位符
     */
    public void setPlaceholderRes(@StringRes int placeholder) {
        this.placeholderRes = placeholder;
    }

    /**
     * 插入图片
     *
     * @param imageId 图片id
     * @param url     图片链接
     */
    public void insertImage(String imageId, final String url) {
        // Each inserted image gets its own drawable, so the state of one image never changes
        // another.
        ImageStateDrawable stuffDrawable = new ImageStateDrawable(this.context, editor);
        stuffDrawable.setErrorText(this.errorRes);
        stuffDrawable.setProgressText(this.progressRes);
        stuffDrawable.setPlaceholderText(this.placeholderRes);
        stuffDrawable.setUploading();

        ClickableImageSpan imageSpan = new ClickableImageSpan(stuffDrawable, imageId, url);
        RichTextImageSpan richSpan = new RichTextImageSpan(imageSpan, url);
        // Registering this object as listener routes clicks on the image back to onClickImage.
        imageSpan.setOnClickImageListener(this);
        insertImageSpans(richSpan, imageSpan);
        // The weak reference does not keep the span reachable, so lookups by this id can later
        // come back empty. Inserting a second image with the same id replaces the earlier entry.
        spanMap.put(imageId, new WeakReference<>(richSpan));
    }

    /**
     * 在当前光标处插入图片
     *
     * @param richSpan    ImageSpan 显示图片的
     * @param imageSpan 可点击的 ImageSpan 点击时方便设置图片
     */
    public final void insertImageSpans(ImageSpan richSpan, ClickableImageSpan imageSpan) {
        final String LINE_SEPARATOR = System.lineSeparator();
        SpannableStringBuilder span = new SpannableStringBuilder();
        // The image takes one zero-width space followed by a line separator, and all three spans
        // cover only that first character (0 to 1), so the image sits on its own line and the
        // separator stays plain text.
        final String zeroWidthSpaceStr = "\u200B";
        span.append(zeroWidthSpaceStr);
        span.append(LINE_SEPARATOR);
        span.setSpan(imageSpan, 0, zeroWidthSpaceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(richSpan, 0, zeroWidthSpaceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, zeroWidthSpaceStr.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // If text is selected, from i to j, the image replaces it; with no selection i equals j
        // and the image is simply inserted at the cursor.
        int i = editor.getSelectionStart();
        int j = editor.getSelectionEnd();
        Editable edit_text = editor.getEditableText();
        editor.getTextStyleManager().setStyleEnabled(false);
        edit_text.replace(i, j, span);
        editor.getTextStyleManager().setStyleEnabled(true);
    }

    /**
     * onClick
     *
     * @param span 可点击的 ImageSpan
     */
    @Override
    public void onClickImage(ClickableImageSpan span) {
        // The order matters: a line break is first added after the image if it ends the text, then
        // one is added between it and a directly following image. Both steps put the cursor after
        // the image. Only then does the state decide the action. UPLOAD retries the upload by id,
        // DOWNLOAD retries the download by URL, and any other state, or an empty id or URL, does
        // nothing further.
        ensureLineAfterSpan(span);
        ensureLinesBetweenSpans(span);
        ImageStateDrawable drawable = span.getStateDrawable();
        if (drawable == null) {
            return;
        }
        ImageStateDrawable.ImageState imageState = drawable.getState();
        AllianceAppForumLog.logFormatted("Image onClick: %s", imageState.name());
        String id = span.getImageId();
        String url = span.getImageUrl();
        if (imageState == ImageStateDrawable.ImageState.UPLOAD) {
            if (!TextUtils.isEmpty(id)) {
                uploadImage(drawable, id);
            }
        } else if (imageState == ImageStateDrawable.ImageState.DOWNLOAD) {
            if (!TextUtils.isEmpty(url)) {
                downloadImage(drawable, url);
            }
        }
    }

    public final void refreshEditorText() {
        // The selection end is saved before setText and restored after it, so re-setting the text
        // to redraw images keeps the cursor in place.
        int start = editor.getSelectionEnd();
        editor.getTextStyleManager().setStyleEnabled(false);
        editor.setText(editor.getText());
        editor.setSelection(start);
        editor.getTextStyleManager().setStyleEnabled(true);
    }

    public final void ensureLineAfterSpan(ClickableImageSpan span) {
        Editable editable = editor.getEditableText();
        if (editable == null) {
            return;
        }
        int imageSpanEnd = editable.getSpanEnd(span);
        // When the image is the last thing in the text, a separator is appended so the cursor has
        // somewhere to go. For example, with the image on 0..1 in a one-character text, the
        // separator goes in at 1 and the cursor moves to 2.
        if (editable.length() == imageSpanEnd) {
            editable.insert(imageSpanEnd, System.lineSeparator());
        }
        editor.requestFocus();
        editor.setSelection(imageSpanEnd + 1);
    }

    public final void ensureLinesBetweenSpans(ClickableImageSpan span) {
        Editable editable = editor.getEditableText();
        if (editable == null) {
            return;
        }

        int spanEnd = editable.getSpanEnd(span);

        // Sorting all image spans by start offset puts them in text order, so the entry after the
        // clicked span is the next image in the text.
        ClickableImageSpan[] spans = editable.getSpans(0, editable.length(), ClickableImageSpan.class);
        Arrays.sort(spans, (clickableImageSpan, otherClickableImageSpan) ->
            compareSpanStarts(editable, clickableImageSpan, otherClickableImageSpan));

        boolean needInsertLine = false;
        int insertPosition = -1;
        for (int i = 0; i < spans.length; i++) {
            if (spans[i] == span) {
                int nextIndex = i + 1;
                if (nextIndex == spans.length) {
                    // When the clicked image is the last one, the method returns here without
                    // moving the cursor.
                    return;
                }
                int nextSpanStart = editable.getSpanStart(spans[nextIndex]);
                // A start exactly one past this image's end means only one character separates the
                // two images. For example, with image A on 0..1, a separator at 1 and image B at
                // 2, 2 == 1 + 1, so a further separator is inserted at 2 and B moves to 3.
                if (nextSpanStart == spanEnd + 1) {
                    needInsertLine = true;
                }
                if (needInsertLine) {
                    insertPosition = nextSpanStart;
                    editable.insert(insertPosition, System.lineSeparator());
                    AllianceAppForumLog.logError("insert ls between images.");
                }
                break;
            }
        }

        editor.requestFocus();
        editor.setSelection(spanEnd + 1);
    }

    public static int compareSpanStarts(Editable editable, ClickableImageSpan span, ClickableImageSpan spanOther) {
        // Subtracting the start offsets gives ascending text order for the sort in
        // ensureLinesBetweenSpans.
        return editable.getSpanStart(span) - editable.getSpanStart(spanOther);
    }

    /**
     * 下载图片
     *
     * @param drawable 图片Drawable
     * @param url      图片url
     */
    public final void downloadImage(ImageStateDrawable drawable, String url) {
        // The drawable is put into the downloading state before the request starts. The load has a
        // 60000 ms timeout, and the bitmap is passed through BitmapScaleTransformation before the
        // BitmapTarget receives it.
        drawable.setDownloading();
        BitmapTarget target = new BitmapTarget(editor, drawable);
        Glide.with(context).asBitmap().load(url).timeout(60000).apply(
                RequestOptions.bitmapTransform(new BitmapScaleTransformation(context))).into(target);
    }

    public final void uploadImage(ImageStateDrawable drawable, String id) {
        // 上传中
        drawable.setUploading();

        // On success (bl is true) the returned URL is loaded into the image; otherwise the
        // drawable is marked failed and the text is set again so the failed state is drawn.
        editor.uploadImage(id, (bl, url) -> {
            if (bl) {
                loadBitmap(id, url);
            } else {
                drawable.setFailed();
                refreshEditorText();
            }
        }, this.uploadCallback);
    }

    public void loadBitmap(String imageId, String imageUrl) {
        // If no live span is found for the id, the BitmapTarget gets a null holder and the loaded
        // bitmap is ignored.
        Glide.with(context).asBitmap().load(imageUrl)
                .apply(RequestOptions.bitmapTransform(new BitmapScaleTransformation(context)))
                .into(new BitmapTarget(this.editor, findDrawable(imageId).orElse(null)));

        // 更新span中保存的图片地址
        Optional.ofNullable(spanMap.get(imageId)).ifPresent(item -> {
            RichTextImageSpan span = item.get();
            if (span == null) {
                return;
            }

            // Both spans get the uploaded URL, so a later DOWNLOAD retry on click uses this
            // address.
            span.setSourceUrl(imageUrl);
            ClickableImageSpan prevImageSpan = span.getClickableSpan();
            if (prevImageSpan != null) {
                prevImageSpan.setImageUrl(imageUrl);
            }
        });
    }

    public static void acceptUpload(UploadImage uploadImage) throws Throwable {
    }

    public final Optional<ImageStateDrawable> findDrawable(String imageId) {
        WeakReference<RichTextImageSpan> reference = this.spanMap.get(imageId);
        // The result is empty when the id was never inserted or when its span is no longer
        // reachable.
        RichTextImageSpan span = reference == null ? null : reference.get();
        if (span != null) {
            return Optional.ofNullable(span.getDrawable());
        }
        return Optional.empty();
    }

    public void refreshDrawable(String imageId) {
        // Despite the name, this marks the image failed and sets the text again rather than
        // reloading it; an unknown id does nothing.
        findDrawable(imageId).ifPresent(this::resetDrawableAndRefresh);
    }

    private void resetDrawableAndRefresh(ImageStateDrawable finalDrawable) {
        finalDrawable.setFailed();
        refreshEditorText();
    }
}
