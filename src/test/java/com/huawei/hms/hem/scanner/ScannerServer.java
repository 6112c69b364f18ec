package com.huawei.hms.hem.scanner;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.allianceapp.AppConfigStore;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The facade server the scanner's tests answer from. ApiRestClientServiceFactory keeps the first
 * client it builds, so all of them share one server (one a sandbox).
 */
public final class ScannerServer {
    private static MockWebServer server;

    private ScannerServer() {
    }

    /**
     * Starts the server once and points the app's facade address at it each time; each test starts with no
     * answers or requests left from another.
     */
    public static synchronized MockWebServer get() throws IOException, InterruptedException {
        if (server == null) {
            server = new MockWebServer();
            server.start();
        }
        // Each test's application start loads the bundled facade address again.
        String url = server.url("").toString();
        AppConfigStore.setFacadeServerUrl(url.substring(0, url.length() - 1));
        server.setDispatcher(new QueueDispatcher());
        while (server.takeRequest(1, TimeUnit.MILLISECONDS) != null) {
            // drop a request another test left unread
        }
        // The app's module loader hands the scanner its context through its entry.
        new AppEntry().onCreated(RuntimeEnvironment.getApplication());
        return server;
    }

    public static void enqueueJson(String json) {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    public static RecordedRequest nextRequest() throws InterruptedException {
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        if (request == null) {
            fail("no request reached the server");
        }
        return request;
    }

    /** Runs the main looper's due work until done: answers arrive there from OkHttp's threads. */
    public static void awaitMain(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
