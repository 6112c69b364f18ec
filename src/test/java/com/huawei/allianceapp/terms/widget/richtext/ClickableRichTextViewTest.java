package com.huawei.allianceapp.terms.widget.richtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's agreement text of the privacy consent and update dialogs: links in the HTML become
 * taps that hand caption and url to the screen, inline colours are applied, and text the view
 * cannot style is shown as it came.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickableRichTextViewTest {
    @Test
    public void agreementLinkReportsCaptionAndUrl() {
        ClickableRichTextView view = new ClickableRichTextView(RuntimeEnvironment.getApplication());
        List<String> clicked = new ArrayList<>();
        view.setSpanOnClick((caption, url) -> clicked.add(caption + "|" + url));

        view.setText("Read the <a href=\"https://developer.example/privacy\">Privacy Statement</a> and "
                + "<span style=\"color:#ff0000\">agree</span>");

        Spanned text = (Spanned) view.getText();
        assertEquals("Read the Privacy Statement and agree", text.toString());
        // The view's own span is the link's only one, so a tap on the link reports to the screen.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        ClickableSpan link = links[0];
        assertEquals("Privacy Statement",
                text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(view);
        assertEquals(List.of("Privacy Statement|https://developer.example/privacy"), clicked);

        int agree = text.toString().indexOf("agree");
        ForegroundColorSpan[] colours = text.getSpans(agree, agree + 5, ForegroundColorSpan.class);
        assertTrue(colours.length > 0);
        assertEquals(Color.RED, colours[colours.length - 1].getForegroundColor());
    }

    @Test
    public void unknownColourShowsTheSourceText() {
        ClickableRichTextView view = new ClickableRichTextView(RuntimeEnvironment.getApplication());
        String source = "<span style=\"color:notacolour\">x</span>";

        view.setText(source);

        assertEquals(source, view.getText().toString());
    }
}
