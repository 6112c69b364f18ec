/*
 * Checks that the reply editor dialog can be shown from a plain AppCompatActivity host rather than
 * a topic page, with a signed-in forum test server behind it. The test passes once the dialog
 * exists and is showing.
 */
package com.huawei.allianceforum.overseas.presentation.ui.dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.allianceforum.ForumTestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Replying in the overseas forum: the reply editor opens over the screen that asked for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyTopicDialogTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer().signedIn();

    @Test
    public void theReplyEditorOpensOverAScreenOtherThanATopicsPage() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReplyTopicDialog dialog = ReplyTopicDialog.newInstance("7", "t1", null, "Ann");

        dialog.show(host.getSupportFragmentManager(), "replyTopicDialog");

        // getDialog() stays null until the fragment manager has created the dialog, so it is
        // checked before isShowing().
        ForumTestServer.await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
    }
}
