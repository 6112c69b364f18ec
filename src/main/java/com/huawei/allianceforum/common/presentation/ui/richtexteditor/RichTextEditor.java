/*
 * An edit text for composing rich text with inline images, which stores and restores its content
 * as HTML. Construction sets multi-line input without suggestions, creates the image handler and
 * attaches the text style watcher. Images are picked and uploaded through a DataSyncTask that must
 * first be set with setImageSource; until then those calls only log and return. getHtml copies the
 * text, strips image spans that have an empty URL and converts the rest to HTML. setRichText
 * parses HTML back with an image loader and tag handler while the style watcher is disabled, and
 * instance-state saving reuses this round trip.
 */
package com.huawei.allianceforum.common.presentation.ui.richtexteditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;

import com.huawei.allianceapp.ClickableLink;
import com.huawei.allianceapp.ClickableSpanTouchListener;
import com.huawei.allianceapp.DataSyncTask;
import com.huawei.allianceapp.EditTextWatcher;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.UploadImage;
import com.huawei.allianceforum.common.presentation.ui.imagepicker.model.ImageItem;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.stub.HtmlTagHandler;
import com.huawei.allianceapp.ImageRequest;
import io.reactivex.rxjava3.functions.Consumer;
import com.huawei.allianceapp.RichTextImageHandler;
import com.huawei.allianceapp.RichTextImageLoader;

import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;

public class RichTextEditor extends AppCompatEditText {
    public RichTextImageHandler imageStyle;
    public EditTextWatcher textStyleManager;

    public DataSyncTask imageSource;

    public EditorInteractionListener interactionListener;

    /**
     * Each id is passed to imageStyle when its setter runs, and to a fresh RichTextImageLoader on
     * every setRichText; an id keeps the default 0 if its setter never ran.
     */
    @StringRes
    public int uploadingStringRes;
    @StringRes
    public int downloadingStringRes;
    @StringRes
    public int errorStringRes;

    public interface EditorInteractionListener {
        void onEditorInteraction(@NonNull RichTextEditor editor);
    }

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one-argument and two-argument constructors both delegate here, so every instance gets
     * the same input setup, image handler and watcher.
     */
    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureInput();
        initImageStyle();
        this.textStyleManager = EditTextWatcher.attach(this);
    }

    private void configureInput() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setFocusableInTouchMode(true);
        setOnTouchListener(ClickableSpanTouchListener.getInstance());
    }

    public final void initImageStyle() {
        this.imageStyle = new RichTextImageHandler(this);
    }

    // Hands the given images to the image source for the editor's image handler.
    public void pickImages(List<ImageItem> initImages, Consumer<UploadImage> exceptionHandler) {
        if (null == imageSource) {
            ForumLogger2.debug("imageSource is null");
            return;
        }

        // The handler gets the exception callback before the batch starts, so failures from the
        // sync and from the handler reach the same consumer.
        this.imageStyle.setExceptionHandler(exceptionHandler);
        this.imageSource.syncBatch(getContext(), this.imageStyle, initImages, exceptionHandler);
    }

    /**
     * Wraps the path in an ImageRequest with an empty second argument. When the sync completes,
     * result receives the success flag together with request.getUrl() as read at that moment.
     */
    public void uploadImage(String localImagePath, BiConsumer<Boolean, String> result,
                            Consumer<UploadImage> exceptionHandler) {
        if (null == imageSource) {
            ForumLogger2.debug("imageSource is null");
            return;
        }

        final ImageRequest request = new ImageRequest(localImagePath, "");
        this.imageSource.startSync(getContext(), request, success -> notifyResult(result, request, success),
                exceptionHandler
        );
    }

    public static void notifyResult(BiConsumer result, ImageRequest request, Boolean success) throws Throwable {
        result.accept(success, request.getUrl());
    }

    /**
     * Counts ClickableLink spans as images; returns 0 when there is no editable text.
     */
    public int getImageCount() {
        Editable editable = getEditableText();
        if (editable == null) {
            return 0;
        }

        ClickableLink[] links = editable.getSpans(0, editable.length(), ClickableLink.class);
        if (links == null) {
            return 0;
        }

        return links.length;
    }

    public RichTextImageHandler getImageStyle() {
        return imageStyle;
    }

    public EditTextWatcher getTextStyleManager() {
        return textStyleManager;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.imageSource != null) {
            this.imageSource.cancel();
        }
        // textStyleManager is assigned in the constructor, so it is present here.
        this.textStyleManager.detach();
    }

    /**
     * Paste is redirected to paste as plain text, so formatting from the clipboard never enters
     * the editor's spans.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            id = android.R.id.pasteAsPlainText;
            ForumLogger2.debug("Hooked context menu id to: pasteAsPlainText");
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * Works on a copy, so stripping spans leaves the visible text untouched; returns null when
     * there is no editable text.
     */
    public String getHtml() {
        Editable editable = getEditableText();
        if (editable == null) {
            return null;
        }

        final SpannableStringBuilder body = new SpannableStringBuilder();
        body.append(editable);
        removeEmptySpans(body);

        return Html.toHtml(body, 1);
    }

    /**
     * For each ClickableLink whose URL is empty, deletes the text the span covers and then removes
     * the span itself.
     */
    public final void removeEmptySpans(SpannableStringBuilder html) {
        int end = html.length();
        // Remove image spans that have no URL
        ClickableLink[] spans = html.getSpans(0, end, ClickableLink.class);
        for (ClickableLink span: spans) {
            if (TextUtils.isEmpty(span.getUrl())) {
                int start = html.getSpanStart(span);
                end = html.getSpanEnd(span);
                html.delete(start, end);
                html.removeSpan(span);
                ForumLogger2.debug("Removed empty image span.");
            }
        }
    }

    /**
     * Only a SavedState restores content; any other state goes to the superclass unchanged. The
     * saved HTML is loaded back through setRichText after the superclass has restored its own
     * state.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setRichText(savedState.getHtml());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, getHtml());
    }

    /**
     * The interaction listener is notified on every touch event, including moves, before normal
     * handling runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent motionValue) {
        Optional.ofNullable(interactionListener).ifPresent(listener -> notifyInteraction(listener));

        return super.onTouchEvent(motionValue);
    }

    public final void notifyInteraction(EditorInteractionListener listener) {
        listener.onEditorInteraction(this);
    }

    public void setOnInteractionListener(EditorInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * Must be called before pickImages or uploadImage, which return without effect while no source
     * is set.
     */
    public void setImageSource(@NonNull DataSyncTask imageSource) {
        ForumLogger2.infoFormatted("setImageSource: %s", imageSource);
        this.imageSource = imageSource;
    }

    public void setImageUploadingStringResId(@StringRes int imageUploadingStringResId) {
        this.uploadingStringRes = imageUploadingStringResId;
        this.imageStyle.setPlaceholderRes(imageUploadingStringResId);
    }

    public void setImageDownloadingStringResId(@StringRes int imageDownloadingStringResId) {
        this.downloadingStringRes = imageDownloadingStringResId;
        this.imageStyle.setConfirmRes(imageDownloadingStringResId);
    }

    public void setImageErrorStringResId(@StringRes int imageErrorStringResId) {
        this.errorStringRes = imageErrorStringResId;
        this.imageStyle.setCancelRes(imageErrorStringResId);
    }

    /**
     * Wraps the text in html and body tags unless it already contains "<html><body>"; for example,
     * "<p>hi</p>" becomes "<html><body><p>hi</p></body></html>". The watcher is disabled around
     * setText so it does not act on the loaded text.
     */
    public void setRichText(@NonNull String text) {
        String html = text.contains("<html><body>") ? text : "<html><body>" + text + "</body></html>";
        RichTextImageLoader imgLoader = new RichTextImageLoader(this);
        imgLoader.setPlaceholderRes(downloadingStringRes);
        imgLoader.setErrorRes(errorStringRes);
        imgLoader.setProgressRes(uploadingStringRes);
        Spanned spanned = Html.fromHtml(html,
                1,
                imgLoader,
                new HtmlTagHandler(this)
        );

        textStyleManager.setEnabled(false);
        setText(spanned);
        textStyleManager.setEnabled(true);
    }

    /**
     * The parcel holds the superclass state followed by the html string, so writeToParcel and the
     * Parcel constructor must keep that order.
     */
    public static class SavedState extends BaseSavedState {
        public String html;

        public SavedState(Parcelable superState, String html) {
            super(superState);
            this.html = html;
        }

        public SavedState(Parcel source) {
            super(source);
            this.html = source.readString();
        }

        public String getHtml() {
            return html;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(html);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
