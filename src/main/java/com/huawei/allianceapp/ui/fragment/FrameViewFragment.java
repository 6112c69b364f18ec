/*
 * Hosts a page-driven content view inside a fragment. onCreateView asks FrameViewFactory for an
 * IFrameView from the page's URI and returns it when it is also a View. Activity results, reset
 * and the start, resume, pause, stop and destroy callbacks are passed on to that content after the
 * superclass call. Analytics report events take the superclass event and add the page's event data
 * entries as extras, and the page id comes from the page's event. The page must be set before
 * onCreateView, or no content view is created.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.AnalyticsParams;
import com.huawei.allianceapp.beans.metadata.EventData;
import com.huawei.allianceapp.beans.metadata.Page;
import com.huawei.allianceapp.mvp.view.interfaces.IFrameView;
import com.huawei.allianceapp.ui.mainframe.FrameViewFactory;
import com.huawei.allianceapp.ui.mainframe.listener.FragmentLoadedListener;
import com.huawei.allianceapp.ui.fragment.base.AgreementUpdateConfirmFragment;

import java.util.List;

public class FrameViewFragment extends AgreementUpdateConfirmFragment {
    public Page page;
    public IFrameView contentFragment;
    public FragmentLoadedListener loadedListener;

    @Override
    public AnalyticsParams createReportEvent() {
        AnalyticsParams reportEvent = super.createReportEvent();
        // Extras are added only when the page, its event and a non-empty data list all exist;
        // otherwise the superclass event is returned unchanged.
        if (page != null && page.getEvent() != null && page.getEvent().getData() != null
            && page.getEvent().getData().size() != 0) {
            List<EventData> data = page.getEvent().getData();
            for (EventData item : data) {
                reportEvent.getExtras().put(item.getKey(), item.getValue());
            }
        }
        return reportEvent;
    }

    @Override
    public String getPageId() {
        // Falls back to the literal "empty" when no page or no page event is set; a page whose
        // event has a null rtp id returns null.
        return page != null && page.getEvent() != null ? page.getEvent().getRtpId() : "empty";
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void reset() {
        if (contentFragment != null) {
            contentFragment.reset();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (contentFragment != null) {
            contentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        // Without a page set through setPage, no content is created and no view is returned.
        if (page == null) {
            return null;
        }
        // The factory result may be an IFrameView that is not a View, or null; the instanceof
        // check below is false for null as well.
        contentFragment = FrameViewFactory.createView(getContext(), page.getUri());
        IFrameView frameView = contentFragment;
        // The resolved frame view is shown only if it is also a View. If it is not a View, null is
        // returned but contentFragment still receives lifecycle calls.
        if (frameView instanceof View) {
            // loadedListener must be set before onCreateView runs to reach the content; a later
            // change to the field is not passed on.
            frameView.setFragmentLoadedListener(loadedListener);
            return (View) contentFragment;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (contentFragment != null) {
            contentFragment.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (contentFragment != null) {
            // onPause runs before notifyPaused on the content, and onResume before notifyResumed
            // below.
            contentFragment.onPause();
            contentFragment.notifyPaused();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentFragment != null) {
            contentFragment.onResume();
            contentFragment.notifyResumed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (contentFragment != null) {
            contentFragment.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (contentFragment != null) {
            contentFragment.onStop();
        }
    }
}
