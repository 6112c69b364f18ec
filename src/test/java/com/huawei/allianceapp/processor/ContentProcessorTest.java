/*
 * Tests ContentProcessor's fetch and cache of a home page's contents against a signed-out mock
 * server, with TermsHelper initialized first. The agreement flag in GetSetFromSP is set before
 * each request to choose between asking the server and asking nothing. Every processor call runs
 * on one background thread through onWorker, and the test blocks on its result. The second test
 * checks the agreement gate, then that a failed request returns nothing while the cached contents
 * stay.
 */
package com.huawei.allianceapp.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Pair;

import com.huawei.alliance.base.storage.GetSetFromSP;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.datastore.db.entity.ContentRecord;
import com.huawei.allianceapp.terms.TermsHelper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Server-configured home page: a page's contents come from the facade service (FacadeNetHandler) and
 * replace the page's cache in the app database; without the signed user agreement nothing is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentProcessorTest {
    /**
     * Two contents sharing one template, with a total of 2 that matches the list.
     */
    private static final String PAGE = "{\"contents\":[{\"cid\":\"c1\",\"templateId\":\"t1\"},"
        + "{\"cid\":\"c2\",\"templateId\":\"t1\"}],\"pageTotalRecords\":2}";

    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedOut = LocalServer.signedOut(server);

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs processor calls on one background thread; shutdownNow in tearDown stops it after each
     * test.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        TermsHelper.getInstance().initialize(context);
    }

    @After
    public void tearDown() {
        worker.shutdownNow();
    }

    private <T> T onWorker(Callable<T> task) throws Exception {
        // Blocks for the result; any exception the task throws comes back wrapped in an
        // ExecutionException.
        return worker.submit(task).get();
    }

    @Test
    public void pageContentsAreFetchedAndCached() throws Exception {
        GetSetFromSP.setTermsAgreeWelcomeState(context, true);
        server.enqueue(new MockResponse().setBody(PAGE));
        ContentProcessor processor = new ContentProcessor(context);

        Pair<List<ContentRecord>, Boolean> page = onWorker(() -> processor.requestContents(context, "home", false));

        assertEquals(2, page.first.size());
        // For this page the pair's second value is false.
        assertFalse(page.second);
        // The cache read back holds the same two records that were fetched.
        assertEquals(2, (int) onWorker(() -> processor.queryContents("home").size()));
        RecordedRequest request = server.takeRequest();
        // The request body names the page id that was asked for.
        assertTrue(request.getBody().readUtf8().contains("\"pageId\":\"home\""));
    }

    @Test
    public void nothingIsAskedWithoutTheAgreementAndFailuresKeepTheCache() throws Exception {
        ContentProcessor processor = new ContentProcessor(context);
        GetSetFromSP.setTermsAgreeWelcomeState(context, false);
        // With the agreement false the result is empty and the zero request count below shows that
        // nothing reached the server.
        assertTrue(onWorker(() -> processor.requestContents(context, "home", false)).first.isEmpty());
        assertEquals(0, server.getRequestCount());

        GetSetFromSP.setTermsAgreeWelcomeState(context, true);
        server.enqueue(new MockResponse().setBody(PAGE));
        // A good response first fills the cache; the following 500 returns an empty list, yet the
        // cache still holds 2.
        onWorker(() -> processor.requestContents(context, "home", false));
        server.enqueue(new MockResponse().setResponseCode(500));
        assertTrue(onWorker(() -> processor.requestContents(context, "home", false)).first.isEmpty());
        assertEquals(2, (int) onWorker(() -> processor.queryContents("home").size()));
    }
}
