package com.huawei.featurelayer.sharedfeature.xrkit.sdk;

/**
 * 模型事件监听接口
 *
 */
public interface IModelListener {
    /**
     * 模型加载完成
     *
     * @param model 模型
     */
    void onModelLoaded(IModel model);

    /**
     * 模型被选中
     *
     * @param model 模型
     */
    void onModelSelected(IModel model);

    /**
     * 模型放置到AR平面
     *
     * @param model 模型
     */
    void onModelPlacedOnArPlane(IModel model);

    /**
     * 模型加载失败
     *
     * @param errorCode 错误码
     * @param message 错误信息
     */
    void onModelError(int errorCode, String message);
}
