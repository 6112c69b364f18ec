/*
 * Drives the drafts fragment against a forum test server that answers the drafts query with one
 * draft and the delete call with success. It then deletes that draft the way a confirmed delete
 * does and checks both the list and the toast.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.allianceapp.R;
import com.huawei.allianceforum.ForumTestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The overseas forum's drafts tab lists the user's drafts from the forum server (a local
 * MockWebServer); a draft the server deletes is reported as deleted and leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftsFragmentTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer()
        .answer("/topics/getMyDrafts", "{\"code\":0,\"result\":[{\"topicId\":\"d1\",\"title\":\"How to sign\"}]}")
        .answer("/topics/deleteTopicDraft", "{\"code\":0}");

    @Test
    public void aDraftTheServerDeletesIsReportedAsDeletedAndLeavesTheList() throws Exception {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DraftsFragment drafts = DraftsFragment.newInstance();
        // commitNow attaches the fragment at once rather than on a later looper pass, so the await
        // below only waits for the draft to reach the adapter.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, drafts).commitNow();
        ForumTestServer.await(() -> drafts.adapter.getData().size() == 1);

        // The confirm handler is called directly with the listed draft, skipping any confirmation
        // dialog, and null is passed as its second argument.
        drafts.onDeleteConfirmed(drafts.adapter.getData().get(0), null);

        ForumTestServer.await(() -> drafts.adapter.getData().isEmpty());
        // The expected text comes from the app's own string resource, so the check does not depend
        // on the wording in any one language.
        assertEquals(page.getString(R.string.forum_delete_success), ShadowToast.getTextOfLatestToast());
    }
}
