/*
 * For a tag whose name is img in any case, finds the ImageSpan on the last character of the text
 * built so far. When that span's drawable is an ImageHolder, it places a ClickableLink over the
 * same character, carrying the image source URL, with the editor's image style as its click
 * listener.
 */
package com.huawei.allianceforum.common.presentation.ui.richtexteditor.stub;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.huawei.allianceforum.common.presentation.ui.richtexteditor.RichTextEditor;
import com.huawei.allianceapp.ClickableLink;
import com.huawei.allianceapp.ImageHolder;

import java.util.Locale;

import org.xml.sax.XMLReader;

/**
 * TagHandler 用于控制HTML解析的标签
 */
public class HtmlTagHandler implements Html.TagHandler {
    /**
     * RichTextEditor
     */
    public final RichTextEditor editor;

    public HtmlTagHandler(RichTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Lowercasing lets "IMG" and "Img" match as well as "img".
        if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
            int len = output.length();
            // 获取刚解析出的<img/>标签对应的 ImageSpan
            ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);

            // Only the first span found on that last character is used, and its source becomes the
            // link's URL.
            String imgUrl = images[0].getSource();
            Drawable drawable = images[0].getDrawable();
            // Images whose drawable is not an ImageHolder keep only their plain ImageSpan and get
            // no click handling.
            if (drawable instanceof ImageHolder) {
                ImageHolder stateDrawable = (ImageHolder) drawable;
                ClickableLink imageSpan = new ClickableLink(stateDrawable, "", imgUrl);

                imageSpan.setListener(editor.getImageStyle());
                // The link covers exactly the image's single character (len - 1 to len) with
                // EXCLUSIVE_EXCLUSIVE, so text typed next to the image does not join the span.
                output.setSpan(imageSpan, len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
