package com.huawei.openplatform.abl.mvp.presenter.interfaces;

import com.huawei.openplatform.abl.mvp.view.interfaces.IDataLoadView;

/**
 * 数据加载的Presenter
 *
 */
public interface IDataLoadPresenter<V extends IDataLoadView> {
    /**
     * 加载数据
     */
    void loadData();

    /**
     * 设定视图标示
     * @param loading  是否开始加载
     */
    void setLoading(boolean loading);
}
