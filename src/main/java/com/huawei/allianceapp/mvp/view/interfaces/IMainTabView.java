package com.huawei.allianceapp.mvp.view.interfaces;

import com.huawei.openplatform.abl.mvp.IView;

/**
 * Main tab view
 *
 */
public interface IMainTabView extends IView {
}
