package com.huawei.openplatform.abl.mvp;

/**
 * 标示性接口，标记以MVP方式构建的视图模块。
 */
public interface IView {
}
