package com.huawei.openplatform.abl.mvp.view.interfaces;

import com.huawei.openplatform.abl.mvp.IView;

/**
 * 承接数据加载的MVP模式的View
 *
 */
public interface IDataLoadView<DATA> extends IView {
    /**
     * 设置数据
     * @param data       数据
     * @param cacheData  是否是设置缓存的数据
     */
    void setData(DATA data, boolean cacheData);

    /**
     * 加载追加的数据
     * @param newData  要追加更多的数据体
     * @param canLoadMore 还能不能加载更多了
     */
    void appendData(DATA newData, boolean canLoadMore);
}
