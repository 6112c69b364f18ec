package com.huawei.allianceapp.mvp.view.interfaces;

import android.content.Intent;
import android.net.Uri;

import com.huawei.allianceapp.ui.mainframe.listener.FragmentLoadedListener;
import com.huawei.openplatform.abl.mvp.IView;

/**
 * A page of the main frame, built by FrameViewFactory from a page URI. Its host (FrameViewActivity
 * or FrameViewFragment) forwards its own lifecycle calls and activity results to it.
 */
public interface IFrameView extends IView {
    /**
     * Sets the page the view shows; the page id is read from the URI's query.
     *
     * @param uri page URI
     */
    void setPageUri(Uri uri);

    /**
     * Loads the page: cached contents first, then the server's.
     */
    void load();

    /**
     * Brings the page back to its top.
     */
    void reset();

    /**
     * The listener hears once the page has shown its contents.
     *
     * @param listener listener, may be null
     */
    void setFragmentLoadedListener(FragmentLoadedListener listener);

    /**
     * The page became visible to the user; it loads on the first call.
     */
    void notifyResumed();

    /**
     * The page is no longer visible to the user.
     */
    void notifyPaused();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
