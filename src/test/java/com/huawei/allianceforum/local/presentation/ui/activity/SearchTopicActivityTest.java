package com.huawei.allianceforum.local.presentation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.grs.constant.DomainConstant;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The local forum's search screen: a keyword submitted from the keyboard lists the matching
 * topics from the forum server (a local MockWebServer behind the GRS domain).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTopicActivityTest {
    private MockWebServer server;

    private final List<String> searches = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/topics/searchCn")) {
                    searches.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"code\":0,\"result\":[{\"tid\":\"1\",\"title\":\"Signing an APK\"},"
                        + "{\"tid\":\"2\",\"title\":\"APK size\"}]}");
                }
                return new MockResponse().setBody("{\"code\":0,\"result\":[]}");
            }
        });
        server.start();
        DomainConstant.setImageDomain(server.url("/").toString());
        DomainConstant.setHelpDomain(server.url("/").toString());
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void aKeywordSubmittedFromTheKeyboardListsTheMatchingTopics() throws Exception {
        SearchTopicActivity activity = Robolectric.buildActivity(SearchTopicActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.search);
        RecyclerView results = activity.findViewById(R.id.recycler_view_search_result);

        input.setText("apk");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        long end = System.currentTimeMillis() + 5000;
        while ((results.getAdapter() == null || results.getAdapter().getItemCount() < 2)
            && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The two topics, then the list's footer.
        assertEquals(3, results.getAdapter().getItemCount());
        assertTrue(searches.get(0).contains("\"query\":\"apk\""));
    }
}
