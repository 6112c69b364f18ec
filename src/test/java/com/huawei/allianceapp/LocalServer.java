package com.huawei.allianceapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * The app's servers in the screens' tests: a server on this machine that answers each request
 * whose path holds a given part with its body (404 otherwise), and a wait for the answers that
 * reach the main looper from the network threads (the looper's clock is never moved).
 */
public final class LocalServer {
    private LocalServer() {
    }

    /**
     * Starts a server answering path part, body, path part, body, ...
     */
    public static MockWebServer start(String... answers) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (int i = 0; i < answers.length; i += 2) {
                    if (request.getPath().contains(answers[i])) {
                        return new MockResponse().setBody(answers[i + 1]);
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        return server;
    }

    /**
     * Runs the main looper's due work until done, for five seconds at most.
     */
    public static void awaitMain(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
