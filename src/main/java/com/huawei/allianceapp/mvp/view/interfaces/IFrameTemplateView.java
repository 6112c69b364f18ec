package com.huawei.allianceapp.mvp.view.interfaces;

import com.huawei.openplatform.abl.mvp.view.interfaces.IDataLoadView;

/**
 * Frame Template View interface
 *
 */
public interface IFrameTemplateView<DATA> extends IFrameView, IDataLoadView<DATA> {
}
