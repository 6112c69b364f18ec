/*
 * Keeps a small pool of pre-created web views in a doubly linked list, most recently used first,
 * with each node tagged by the URL it was last handed out for. The constructor fills it with up to
 * three blank views. takeView walks from the head looking for a matching URL, falls back to the
 * tail, moves the chosen node to the front and retags it with the requested URL. Nodes are never
 * removed, so a view handed out earlier can be handed out again.
 */
package com.huawei.allianceapp.features.pool;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.WebViewUtil;
import com.huawei.secure.android.common.webview.SafeWebView;

public class WebViewPool<V extends WebView> {
    private static final int MAX_SIZE = 3;

    private static final String PREFILL_URL = "about:blank";

    private static final String TAG ="WebViewPool" ;
    /**
     * Head is the most recently taken or pushed node. size goes up on each push and never goes
     * down.
     */
    public Node<V> head;
    public int size = 0;

    public WebViewPool(Context context) {
        // The pool is filled with up to three blank views up front. No further views are created
        // after that.
        for (int i = 0; i < MAX_SIZE; i++) {
            V view = createWebView(context);
            if (view != null) {
                push(PREFILL_URL, view);
            }
        }
    }

    /**
     * New nodes are prepended, so the first view pushed ends up at the tail and is the first to be
     * reused.
     */
    public final void push(String url, V view) {
        Node<V> node = new Node<>(url, view, head, null);

        if (head != null) {
            Node.setPrev(head, node);
        }

        head = node;
        size++;
    }

    /**
     * Example: with A, B, C all tagged about:blank, takeView("x") matches A at once. Once A is
     * tagged "x", a takeView("y") finds no match, reaches tail C, moves it to the front and tags
     * it "y". An empty pool returns null.
     */
    public V takeView(String taskUrl) {
        if (head == null) {
            return null;
        }

        Node<V> node = head;
        while (true) {
            Node<V> next = Node.getNext(node);
            if (next == null) {
                moveToFront(node);
                break;
            }
            if (TextUtils.equals(Node.getUrl(node), taskUrl)) {
                moveToFront(node);
                break;
            }
            node = next;
        }
        Node.setUrl(node, taskUrl);
        return Node.getView(node);
    }

    /**
     * The head has no prev and is left in place. Otherwise the node is unlinked from its
     * neighbours and relinked before the current head.
     */
    public final void moveToFront(Node<V> node) {
        Node<V> prev = Node.getPrev(node);
        if (prev == null) {
            return;
        }

        Node<V> next = Node.getNext(node);
        // The node was the tail, so its prev becomes the new tail.
        if (next == null) {
            Node.setNext(prev, null);
        } else {
            Node.setPrev(next, prev);
            Node.setNext(prev, next);
        }

        Node.setPrev(node, null);
        Node.setNext(node, head);
        // Head is non-null here: the node had a prev, so the list holds at least two nodes.
        Node.setPrev(head, node);
        head = node;
    }
    public static class Node<V> {
        public String url;
        public V view;
        public Node<V> next;
        public Node<V> prev;

        public Node(String url, V view, Node<V> next, Node<V> prev) {
            this.url = url;
            this.view = view;
            this.next = next;
            this.prev = prev;
        }

        public static <V> Node<V> getPrev(Node<V> node) {
            return node.prev;
        }

        public static <V> Node<V> setPrev(Node<V> node, Node<V> prev) {
            node.prev = prev;
            return prev;
        }

        public static <V> Node<V> getNext(Node<V> node) {
            return node.next;
        }

        public static <V> Node<V> setNext(Node<V> node, Node<V> next) {
            node.next = next;
            return next;
        }

        public static <V> String getUrl(Node<V> node) {
            return node.url;
        }

        public static <V> String setUrl(Node<V> node, String url) {
            node.url = url;
            return url;
        }

        public static <V> V getView(Node<V> node) {
            return node.view;
        }
    }

    /**
     * The object returned is a SafeWebView or null, whatever V is, because the cast is unchecked.
     */
    public final V createWebView(Context context) {
        SafeWebView webView = null;
        try {
            SafeWebView created = new SafeWebView(context);
            // webView is assigned only after init returns, so a view whose init threw is never
            // returned.
            WebViewUtil.initWebView(context,created);
            webView = created;
        } catch (IllegalArgumentException e) {
            AlianceAppLog.logError(TAG, "create webview has occur IllegalArgumentException");
        } catch (Exception e) {
            AlianceAppLog.logError(TAG, "create webview has occur Exception:" + e.getClass().getSimpleName());
        }
        // If construction or init throws, the error is logged and null is returned. The pool
        // skips null views.
        return (V) webView;
    }
}
