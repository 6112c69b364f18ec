package com.huawei.openplatform.abl.mvp.presenter;

import com.huawei.openplatform.abl.mvp.BasePresenter;
import com.huawei.openplatform.abl.mvp.presenter.interfaces.IDataLoadPresenter;
import com.huawei.openplatform.abl.mvp.view.interfaces.IDataLoadView;

/**
 * 数据加载类Presenter的抽象基类
 *
 */
public abstract class DataLoadPresenter<DATA, V extends IDataLoadView<DATA>>
        extends BasePresenter<V> implements IDataLoadPresenter<V> {
}
