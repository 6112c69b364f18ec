package com.huawei.allianceapp.ui.mainframe.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.FrameTemplateListAdapter;
import com.huawei.allianceapp.datastore.db.entity.ContentRecord;
import com.huawei.allianceapp.mvp.presenter.FrameTemplateViewPresenter;
import com.huawei.allianceapp.mvp.view.interfaces.IFrameTemplateView;
import com.huawei.allianceapp.ui.mainframe.listener.FragmentLoadedListener;
import com.huawei.openplatform.abl.mvp.view.DataLoadView;

import java.util.List;

/**
 * Page of the host "template": a list of server-configured cards (ContentTemplateView), read from
 * the local cache first and then from the server through FrameTemplateViewPresenter. Scrolling to
 * the last card asks for the next page while the server reports one.
 */
public class FrameTemplateView extends DataLoadView<List<ContentRecord>>
        implements IFrameTemplateView<List<ContentRecord>> {
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public FrameTemplateListAdapter adapter;

    public FrameTemplateViewPresenter presenter;

    public FragmentLoadedListener loadedListener;

    /**
     * Set by the first load, so notifyResumed loads only once.
     */
    public boolean loaded = false;

    /**
     * Whether the server has another page; cleared while that page is being fetched.
     */
    public boolean canLoadMore = false;

    public FrameTemplateView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_frame_template, this, true);
        recyclerView = findViewById(R.id.frame_template_list);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FrameTemplateListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && canLoadMore
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    canLoadMore = false;
                    presenter.loadData();
                }
            }
        });
        presenter = new FrameTemplateViewPresenter(context, this);
    }

    @Override
    public void setPageUri(Uri uri) {
        presenter.setPageUri(uri);
    }

    @Override
    public void load() {
        loaded = true;
        // Templates are fetched only while none is cached; the cards need them to render.
        presenter.fetchTemplatesIfMissing();
        presenter.loadLocalContents();
        // The server is asked only when the last refresh of this page is older than an hour.
        presenter.setLoading(false);
    }

    @Override
    public void setData(List<ContentRecord> records, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        adapter.setRecords(records);
        if (loadedListener != null) {
            loadedListener.onFragmentLoaded(this);
        }
    }

    @Override
    public void appendData(List<ContentRecord> records, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        adapter.addRecords(records);
    }

    @Override
    public void reset() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void setFragmentLoadedListener(FragmentLoadedListener listener) {
        this.loadedListener = listener;
    }

    @Override
    public void notifyResumed() {
        if (!loaded) {
            load();
        } else {
            adapter.onStart();
        }
    }

    @Override
    public void notifyPaused() {
        adapter.onStop();
    }

    @Override
    public void onStart() {
        adapter.onStart();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
        adapter.onStop();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
