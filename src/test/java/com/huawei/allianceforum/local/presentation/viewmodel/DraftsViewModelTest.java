/*
 * Follows a draft from the editor to the draft box against the signed-in test server. Back from
 * the editor with text offers to keep a draft, and keeping it sends the title to the save
 * endpoint. A drafts fragment hosted in a bare activity then lists the draft the server answers,
 * with its edit time, and its delete button, once confirmed, sends the draft's topic id. A
 * separate test calls the view model directly with an error answer and checks how the result it
 * hands back is flagged.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParser;
import com.huawei.allianceapp.R;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.domain.model.DeleteDraft;
import com.huawei.allianceforum.common.domain.usecase.DraftUseCase;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceforum.local.data.di.DataSourceModule;
import com.huawei.allianceforum.local.data.mapper.LocalDraftMapper_Factory;
import com.huawei.allianceforum.local.data.repository.DraftRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.LocalDraft;
import com.huawei.allianceforum.local.presentation.ui.activity.SendTopicActivity;
import com.huawei.allianceforum.local.presentation.ui.activity.SendTopicActivityTest;
import com.huawei.allianceforum.local.presentation.ui.fragment.MyDraftFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The local forum's draft box: back from the editor with text saves a draft, the drafts tab lists
 * the drafts from the forum server (a local MockWebServer) with the time each was edited, a draft
 * is deleted by its topic id, and a draft already gone is not reported as deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftsViewModelTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer().signedIn();

    /**
     * Used only by the direct deletion test; the first test goes through the editor and the
     * fragment instead.
     */
    private DraftsViewModel viewModel;

    @Before
    public void setUp() {
        RemoteDataSource remoteDataSource = new DataSourceModule().createRemoteDataSource(server.restClient());
        // The use case is wired over a remote data source built on the test server's rest client,
        // so the deletion reaches the stubbed endpoint.
        viewModel = new DraftsViewModel(new DraftUseCase(DraftRepositoryImpl_Factory.create(() -> remoteDataSource,
            LocalDraftMapper_Factory.create()).get()), new EventReporter(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aDraftSavedOnBackFromTheEditorIsListedInTheDraftBoxAndDeleted() throws Exception {
        // All three endpoints are answered before the editor opens, since saving, listing and
        // deleting each happen later in this one test.
        server.answer("/topics/saveTopicDraft", "{\"code\":0}").answer("/topics/getMyDrafts",
            "{\"code\":0,\"result\":[{\"topicId\":\"d1\",\"title\":\"How to sign an APK\","
                + "\"updateTime\":\"20261201100000\"}]}")
            .answer("/topics/deleteTopicDraft", "{\"code\":0}");
        // The editor from SendTopicActivityTest.openEditor is expected to hold the title that the
        // save request must carry.
        SendTopicActivity editor = SendTopicActivityTest.openEditor(server);

        // Back with text offers to keep a draft, and the draft goes to the server.
        editor.onBackPressed();
        // option1 is the choice that keeps the draft; the editor finishes once the save went out.
        ShadowDialog.getLatestDialog().findViewById(R.id.option1).performClick();
        await(editor::isFinishing);
        assertEquals("How to sign an APK", JsonParser.parseString(server.sent("/topics/saveTopicDraft").get(0))
            .getAsJsonObject().get("title").getAsString());
        // The fragment is hosted in a bare activity and committed with commitNow so it is attached
        // before the await starts.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
            .add(android.R.id.content, MyDraftFragment.newInstance()).commitNow();

        // The drafts tab lists the draft with the time it was last edited, and its delete button
        // asks before the draft goes.
        await(() -> activity.findViewById(R.id.draft_title) != null
            && "How to sign an APK".contentEquals(((TextView) activity.findViewById(R.id.draft_title)).getText()));
        // The expected line is built from the same string resource and FormatUtils call as the
        // screen, so it holds whatever the locale and zone make of the server's updateTime.
        assertEquals(activity.getString(R.string.forum_local_draft_edit_at,
            FormatUtils.formatDateTimeString("20261201100000").get()),
            ((TextView) activity.findViewById(R.id.update_time)).getText().toString());
        activity.findViewById(R.id.delete_linear).performClick();
        // The delete button only opens a dialog; the request goes out after its positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();

        // The request is sent off the main thread, so the test waits until the server has recorded
        // it.
        await(() -> !server.sent("/topics/deleteTopicDraft").isEmpty());
        assertEquals("d1", JsonParser.parseString(server.sent("/topics/deleteTopicDraft").get(0)).getAsJsonObject()
            .get("topicId").getAsString());
    }

    @Test
    public void aDraftAlreadyGoneIsNotReportedAsDeleted() throws Exception {
        // The server refuses the deletion with an error code and message instead of code 0.
        server.answer("/topics/deleteTopicDraft", "{\"code\":92211001,\"message\":\"draft not exist\"}");
        LocalDraft draft = new LocalDraft();
        draft.setTopicId("d9");
        AtomicReference<DeleteDraft> deleted = new AtomicReference<>();

        // The callback receives the result, and await returns it once the holder is set.
        viewModel.deleteDraft(draft, deleted::set);

        DeleteDraft result = await(deleted);
        assertFalse(result.isSuccess());
        // The refusal yields a result that is not a success but is flagged as not existing.
        assertTrue(result.isNotExist());
    }
}
