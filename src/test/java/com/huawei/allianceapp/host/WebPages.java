package com.huawei.allianceapp.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The phone's WebView, which Robolectric's does not play: when the app loads an address in a web
 * view of the screen, the page is fetched (over http or https, as the address says: from the
 * backend stand-in) and the app's WebViewClient is told that it started, failed when it did, and
 * finished, and its WebChromeClient the page's title, on the main thread as a WebView does. A
 * page's script reaches the app only through the objects the app registered on its web view:
 * {@link #script} makes one such call, on a thread of its own as a WebView does; {@link #link} taps
 * one of its links.
 */
final class WebPages {
    private static final Pattern TITLE =
        Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** The address each web view was last told about: the copy its shadow holds (a new load replaces it). */
    private final Map<WebView, String> told = new WeakHashMap<>();
    private final Map<WebView, Integer> reloads = new WeakHashMap<>();

    /** Loads the page that the app gave a web view of the screen, if it is new; false when there was none. */
    boolean load(Activity screen) {
        for (WebView view : webViews(screen == null ? null : screen.getWindow().getDecorView(), false)) {
            ShadowWebView shadow = shadowOf(view);
            String url = shadow.getLastLoadedUrl();
            if (url != null && !shadow.wasDestroyCalled()
                && (url != told.get(view) || shadow.getReloadInvocations() != reloads.getOrDefault(view, 0))) {
                // a copy, so that the app's next load of the same address (the same string) is seen as new
                String copy = new String(url);
                ReflectionHelpers.setField(shadow, "lastUrl", copy);
                told.put(view, copy);
                reloads.put(view, shadow.getReloadInvocations());
                if (!url.startsWith("javascript:")) {
                    show(view, shadow, view.getUrl());
                }
                return true;
            }
        }
        return false;
    }

    private static void show(WebView view, ShadowWebView shadow, String url) {
        WebViewClient client = client(shadow);
        WebResourceRequest request = request(url, shadow);
        client.onPageStarted(view, url, null);
        String title = url;
        if (fetched(url)) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                for (Map.Entry<String, String> header : request.getRequestHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                int status = connection.getResponseCode();
                InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                byte[] bytes = body == null ? new byte[0] : body.readAllBytes();
                System.out.println("web view: GET " + url + " -> " + status);
                if (status >= 400) {
                    client.onReceivedHttpError(view, request, new WebResourceResponse(connection.getContentType(),
                        "UTF-8", status, "error", Collections.emptyMap(), new ByteArrayInputStream(bytes)));
                }
                Matcher found = TITLE.matcher(new String(bytes, StandardCharsets.UTF_8));
                title = found.find() ? found.group(1).trim() : url;
            } catch (IOException e) {
                System.out.println("web view: GET " + url + " failed: " + e);
                client.onReceivedError(view, request, new WebResourceError() {
                    @Override
                    public int getErrorCode() {
                        return WebViewClient.ERROR_CONNECT;
                    }

                    @Override
                    public CharSequence getDescription() {
                        return String.valueOf(e.getMessage());
                    }
                });
            }
        }
        WebChromeClient chrome = shadow.getWebChromeClient();
        if (chrome != null) {
            chrome.onReceivedTitle(view, title);
        }
        client.onPageFinished(view, url);
    }

    /** Whether the address is fetched: an http or https one (not about:blank, which the app loads after a failed page). */
    private static boolean fetched(String url) {
        return url.startsWith("http:") || url.startsWith("https:");
    }

    private static WebViewClient client(ShadowWebView shadow) {
        return shadow.getWebViewClient() == null ? new WebViewClient() : shadow.getWebViewClient();
    }

    /**
     * Taps a link to the address on the shown page: the app's WebViewClient decides first (a route
     * into the app, the browser), and the web view loads the address when the client leaves it.
     */
    static void link(Activity screen, String url) {
        for (WebView view : webViews(screen.getWindow().getDecorView(), true)) {
            if (!client(shadowOf(view)).shouldOverrideUrlLoading(view, request(url, shadowOf(view)))) {
                view.loadUrl(url);
            }
            return;
        }
        throw new IllegalArgumentException("no web view on " + screen.getClass().getName());
    }

    /** The page's request: the headers the app gave with the load and the cookies it set for the address. */
    private static WebResourceRequest request(String url, ShadowWebView shadow) {
        Map<String, String> headers = new HashMap<>();
        if (shadow.getLastAdditionalHttpHeaders() != null) {
            headers.putAll(shadow.getLastAdditionalHttpHeaders());
        }
        String cookies = fetched(url) ? CookieManager.getInstance().getCookie(url) : null;
        if (cookies != null) {
            headers.put("Cookie", cookies);
        }
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return headers;
            }
        };
    }

    /** The addresses of the web views shown under the view. */
    static List<String> shown(View root) {
        List<String> out = new ArrayList<>();
        for (WebView view : webViews(root, true)) {
            out.add(view.getUrl());
        }
        return out;
    }

    private static List<WebView> webViews(View view, boolean shownOnly) {
        List<WebView> out = new ArrayList<>();
        if (view == null || shownOnly && view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof WebView) {
            out.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(webViews(((ViewGroup) view).getChildAt(i), shownOnly));
            }
        }
        return out;
    }

    /**
     * Calls OBJECT.method(arg,...) of the shown web view that has that object, as its page's script
     * does: on a thread of its own, a method that the app marked @JavascriptInterface with as many
     * parameters, each argument a string, number or boolean (in "quotes" when it holds a comma).
     * The host follows the app until the call has returned; the run prints what it returned.
     */
    static Activity script(Activity screen, String call, Supplier<Activity> follow) {
        Matcher parts = Pattern.compile("([^.(]+)\\.(\\w+)\\((.*)\\)").matcher(call);
        if (!parts.matches()) {
            throw new IllegalArgumentException("not OBJECT.method(args): " + call);
        }
        List<String> args = arguments(parts.group(3));
        Object object = null;
        for (WebView view : webViews(screen.getWindow().getDecorView(), true)) {
            if (object == null) {
                object = shadowOf(view).getJavascriptInterface(parts.group(1));
            }
        }
        Method method = null;
        for (Method each : object == null ? new Method[0] : object.getClass().getMethods()) {
            if (each.getName().equals(parts.group(2)) && each.getParameterCount() == args.size()
                && each.isAnnotationPresent(JavascriptInterface.class)) {
                method = each;
            }
        }
        if (method == null) {
            throw new IllegalArgumentException("no web view on " + screen.getClass().getName() + " whose object "
                + parts.group(1) + " has a @JavascriptInterface " + parts.group(2) + " of " + args.size()
                + " arguments");
        }
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = value(method.getParameterTypes()[i], args.get(i));
        }
        Method called = method;
        Object target = object;
        Thread bridge = new Thread(() -> {
            try {
                System.out.println("js: " + call + " returned " + called.invoke(target, values));
            } catch (ReflectiveOperationException e) {
                System.out.println("js: " + call + " threw " + (e.getCause() != null ? e.getCause() : e));
            }
        }, "JavaBridge");
        bridge.start();
        while (bridge.isAlive()) {
            follow.get();
        }
        return follow.get();
    }

    /** The arguments between the parentheses, split at the commas outside "quotes", their quotes taken off. */
    private static List<String> arguments(String list) {
        List<String> out = new ArrayList<>();
        for (String arg : list.isBlank() ? new String[0] : list.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1)) {
            out.add(arg.trim().replaceAll("^\"(.*)\"$", "$1"));
        }
        return out;
    }

    /** The argument as the parameter takes it, converted as a WebView converts a script's value. */
    private static Object value(Class<?> type, String arg) {
        if (type == boolean.class) {
            return Boolean.parseBoolean(arg);
        } else if (type == int.class) {
            return Integer.parseInt(arg);
        } else if (type == long.class) {
            return Long.parseLong(arg);
        } else if (type == double.class) {
            return Double.parseDouble(arg);
        } else if (type == float.class) {
            return Float.parseFloat(arg);
        }
        return arg;
    }
}
