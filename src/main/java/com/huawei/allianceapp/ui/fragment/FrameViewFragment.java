package com.huawei.allianceapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.AnalyticsParams;
import com.huawei.allianceapp.FragmentLoadedListener;
import com.huawei.allianceapp.FrameView;
import com.huawei.allianceapp.LoadableView;
import com.huawei.allianceapp.PageUriResolver;
import com.huawei.allianceapp.beans.metadata.EventData;
import com.huawei.allianceapp.beans.metadata.Page;
import com.huawei.allianceapp.ui.fragment.base.AgreementUpdateConfirmFragment;

import java.util.List;

/**
 * Hosts the FrameView resolved from the page URI and forwards activity results and lifecycle
 * callbacks to it once it exists.
 */
public class FrameViewFragment extends AgreementUpdateConfirmFragment {
    public Page page;
    public FrameView contentFragment;
    public FragmentLoadedListener loadedListener;

    @Override
    public AnalyticsParams createReportEvent() {
        AnalyticsParams reportEvent = super.createReportEvent();
        // Each event key and value is copied into the report extras, and a key already present is
        // overwritten. Nothing is added when the page, event or data is null or empty.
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
        // Returns "empty" when there is no page or event. The rtpId it returns otherwise may
        // itself be null.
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
        // Without a page no view is built and contentFragment stays null, so every forwarding
        // method below does nothing.
        if (page == null) {
            return null;
        }
        contentFragment = PageUriResolver.resolve(getContext(), page.getUri());
        FrameView frameView = contentFragment;
        // The resolved FrameView is shown only if it is also a View, and it is cast to
        // LoadableView here. If it is not a View, null is returned but contentFragment still
        // receives lifecycle calls.
        if (frameView instanceof View) {
            LoadableView loadableView = (LoadableView) frameView;
            loadableView.setFragmentLoadedListener(loadedListener);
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
            // The resolved FrameView must also be a LoadableView, or this cast and the one in
            // onResume throw.
            contentFragment.onPause();
            ((LoadableView) contentFragment).notifyPaused();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentFragment != null) {
            contentFragment.onResume();
            ((LoadableView) contentFragment).notifyResumed();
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
