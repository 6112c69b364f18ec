/*
 * Manages images inside a rich text editor. addImage inserts a zero-width character that carries a
 * ClickableLink and a DrawableImageSpan, and records the span weakly under its source key. A click
 * on an image first fixes line breaks and the caret. Then, by the holder's mode, it either uploads
 * the local file named by the link text or downloads the link URL with Glide. A successful upload
 * calls loadBitmap with the original file path, which finds the span by that key, draws the new
 * bitmap and rewrites the span and link URLs.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ImageSpan;

import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.allianceforum.common.domain.model.UploadImage;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.RichTextEditor;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.stub.BitmapTarget;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class RichTextImageHandler implements ClickableLink.ClickListener {

    public final RichTextEditor editor;
    public final Context context;
    /**
     * Keyed by the source passed to addImage, and a later addImage with the same source replaces
     * the entry. Weak references let spans that were removed from the text be garbage collected.
     */
    public final Map<String, WeakReference<DrawableImageSpan>> imageRefs = new HashMap<>();
    /**
     * By default, upload errors go to a consumer that does nothing.
     */
    public Consumer<UploadImage> exceptionHandler = RichTextImageHandler::onIgnoredError;
    @StringRes
    public int placeholderRes;
    @StringRes
    public int confirmRes;
    @StringRes
    public int cancelRes;

    public RichTextImageHandler(RichTextEditor editor) {
        this.editor = editor;
        this.context = editor.getContext();
    }

    @Override
    public void onSpanClick(ClickableLink span) {
        // The line and caret fixes run before the null-holder check, so they happen on every
        // click.
        ensureLineAfterSpan(span);
        ensureLineBetweenImages(span);
        ImageHolder holder = span.getOwner();
        if (holder == null) {
            return;
        }
        ImageHolder.Mode mode = holder.getMode();
        ForumLogger2.errorFormatted("Image onClick: %s", mode.name());
        String text = span.getText();
        String url = span.getUrl();
        // UPLOAD treats the link text as a local file path and DOWNLOAD uses the link URL; an
        // empty value, or any other mode, does nothing.
        if (mode == ImageHolder.Mode.UPLOAD) {
            if (!TextUtils.isEmpty(text)) {
                uploadImage(holder, text);
            }
            return;
        }
        if (mode == ImageHolder.Mode.DOWNLOAD) {
            if (!TextUtils.isEmpty(url)) {
                downloadImage(holder, url);
            }
        }
    }

    public void showUploadFailed(String url) {
        // The argument is looked up as an imageRefs key, which is the source given to addImage
        // rather than a remote URL.
        findDrawable(url).ifPresent(this::showImageFailed);
    }

    public void addImage(String source, String url) {
        ImageHolder holder = new ImageHolder(context, editor);
        holder.setConfirmRes(confirmRes);
        holder.setCancelRes(cancelRes);
        holder.setPlaceholderRes(placeholderRes);
        holder.showPlaceholder();
        ClickableLink link = new ClickableLink(holder, source, url);
        DrawableImageSpan imageSpan = new DrawableImageSpan(link, url);
        link.setListener(this);
        insertImageSpan(imageSpan, link);
        // The span is registered after insertion, so the key points to the span now in the text.
        imageRefs.put(source, new WeakReference<>(imageSpan));
    }

    public void loadBitmap(String source, String url) {
        // findDrawable is empty if the span was collected, in which case the target receives null.
        Glide.with(this.context).asBitmap().load(url).apply(RequestOptions.bitmapTransform(new ScaleBitmapTransformation(context)))
                .into(new BitmapTarget(editor, findDrawable(source).orElse(null)));
        // After the load starts, the span and its link are pointed at the new URL.
        Optional.ofNullable(imageRefs.get(source)).ifPresent(reference -> updateImageUrl(url, reference));
    }

    public final Optional<ImageHolder> findDrawable(String url) {
        // Returns empty for an unknown key or once the weak reference has been cleared.
        WeakReference<DrawableImageSpan> reference = imageRefs.get(url);
        DrawableImageSpan span = reference == null ? null : reference.get();
        if (span != null) {
            return Optional.ofNullable(span.getDrawable());
        }
        return Optional.empty();
    }

    public final void showImageFailed(ImageHolder holder) {
        holder.showFailed();
        refreshEditor();
    }

    public final void refreshEditor() {
        // Setting the text to itself makes the spans lay out and draw again. The style manager is
        // off during the reset, and the saved caret end is restored afterwards.
        int pos = editor.getSelectionEnd();
        editor.getTextStyleManager().setEnabled(false);
        editor.setText(editor.getText());
        editor.setSelection(pos);
        editor.getTextStyleManager().setEnabled(true);
    }

    public final void insertImageSpan(ImageSpan span, ClickableLink link) {
        // 零宽字符，作为图片的占位
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The inserted text is one zero-width space plus a line separator. The spans cover only
        // index 0, so the image sits on its own line, and the exclusive flags stop text typed at
        // either edge from joining the spans.
        builder.append("\u200B").append(System.lineSeparator());
        builder.setSpan(link, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = editor.getSelectionStart();
        int end = editor.getSelectionEnd();
        Editable text = editor.getEditableText();
        editor.getTextStyleManager().setEnabled(false);
        // Replaces the current selection, or inserts at the caret when the selection is empty,
        // with the text style manager switched off during the edit, as in refreshEditor.
        text.replace(start, end, builder);
        editor.getTextStyleManager().setEnabled(true);
    }

    public final void ensureLineAfterSpan(ClickableLink span) {
        Editable text = editor.getEditableText();
        if (text == null) {
            return;
        }
        int end = text.getSpanEnd(span);
        // If the image ends the text, a separator is appended so that caret position end + 1
        // exists. For example, if the text is just the zero-width space, end is 1 and length is 1;
        // a separator is inserted, the length becomes 2, and setSelection(2) is valid.
        if (text.length() == end) {
            text.insert(end, System.lineSeparator());
        }
        editor.requestFocus();
        editor.setSelection(end + 1);
    }

    public final void ensureLineBetweenImages(ClickableLink span) {
        Editable text = editor.getEditableText();
        if (text == null) {
            return;
        }
        int end = text.getSpanEnd(span);
        ClickableLink[] links = text.getSpans(0, text.length(), ClickableLink.class);
        // Sorting by start offset puts the links in text order, so index i + 1 is the image that
        // follows the clicked one.
        Arrays.sort(links, (o1, o2) -> compareSpanStart(text, o1, o2));
        for (int i = 0; i < links.length; i++) {
            ClickableLink current = links[i];
            if (current != span) {
                continue;
            }
            int nextIndex = i + 1;
            if (nextIndex == links.length) {
                return;
            }
            ClickableLink next = links[nextIndex];
            int nextStart = text.getSpanStart(next);
            // The next image starts one character after this span ends, so only a single separator
            // lies between them, and another one is inserted. For example, spans at 0 to 1 and 2
            // to 3 give end 1 and nextStart 2, so a separator goes in at 2.
            if (nextStart == end + 1) {
                text.insert(nextStart, System.lineSeparator());
                ForumLogger2.error("insert ls between images.");
            }

        }
        editor.requestFocus();
        editor.setSelection(end + 1);
    }

    public static int compareSpanStart(Editable text, ClickableLink lhs, ClickableLink rhs) {
        // Span offsets are small non-negative ints, or -1 for a detached span, so the subtraction
        // cannot overflow.
        return text.getSpanStart(lhs) - text.getSpanStart(rhs);
    }

    public final void downloadImage(ImageHolder holder, String url) {
        holder.showDownloading();
        final BitmapTarget target = new BitmapTarget(editor, holder);
        // Glide's timeout is in milliseconds, so 60000 allows 60 seconds before the load gives up.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .timeout(60000)
                .apply(RequestOptions.bitmapTransform(new ScaleBitmapTransformation(context)))
                .into(target);
    }

    public final void uploadImage(ImageHolder holder, String filePath) {
        holder.showPlaceholder();
        // The result is handled under filePath, the same source that addImage registered, so
        // loadBitmap finds this span again.
        editor.uploadImage(filePath,
                (success, url) -> onUploadResult(filePath, holder, success, url),
                exceptionHandler);
    }

    public final void onUploadResult(String filePath, ImageHolder holder, Boolean success, String url) {
        if (success) {
            loadBitmap(filePath, url);
        } else {
            // On failure the holder shows its failed state, and the editor is refreshed so that
            // the change is drawn.
            holder.showFailed();
            refreshEditor();
        }
    }

    public static void updateImageUrl(String url, WeakReference<DrawableImageSpan> reference) {
        // Returns without changes if the span has already been collected.
        DrawableImageSpan span = reference.get();
        if (span == null) {
            return;
        }
        // Both the span source and the link URL change, so a later DOWNLOAD click fetches the
        // uploaded image.
        span.setSource(url);
        ClickableLink link = span.getImageHolder();
        if (link != null) {
            link.setUrl(url);
        }
    }

    public static void onIgnoredError(UploadImage result) throws Throwable {
    }

    public void setConfirmRes(int confirmRes) {
        this.confirmRes = confirmRes;
    }

    public void setCancelRes(int cancelRes) {
        this.cancelRes = cancelRes;
    }

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void setExceptionHandler(Consumer<UploadImage> callback) {
        this.exceptionHandler = callback;
    }
}
