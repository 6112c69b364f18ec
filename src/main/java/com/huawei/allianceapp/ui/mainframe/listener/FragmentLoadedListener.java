package com.huawei.allianceapp.ui.mainframe.listener;

import com.huawei.allianceapp.mvp.view.interfaces.IFrameView;

/**
 * Fragment加载监听回调
 */
public interface FragmentLoadedListener {
    /**
     * 当前页面加载完成之后的回调
     * @param fragment the loaded frame view
     */
    void onFragmentLoaded(IFrameView fragment);
}
