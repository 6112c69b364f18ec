/*
 * Presenter contract for a frame template view that loads List<ContentRecord> data: it takes the
 * page Uri, fetches templates when absent and loads locally stored contents.
 */
package com.huawei.allianceapp.mvp.presenter.interfaces;

import android.net.Uri;

import com.huawei.allianceapp.datastore.db.entity.ContentRecord;
import com.huawei.allianceapp.mvp.view.interfaces.IFrameTemplateView;
import com.huawei.openplatform.abl.mvp.presenter.interfaces.IDataLoadPresenter;

import java.util.List;

public interface IFrameTemplateViewPresenter extends IDataLoadPresenter<IFrameTemplateView<List<ContentRecord>>> {
    void setPageUri(Uri uri);

    void fetchTemplatesIfMissing();

    void loadLocalContents();
}
