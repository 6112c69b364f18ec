package com.huawei.featurelayer.sharedfeature.xrkit.sdk;

import android.view.View;

import java.util.List;

/**
 * ar 场景
 */
public interface IArSceneView {
    /**
     * URL_SCHEMA_ASSET
     */
    String URL_SCHEMA_ASSET = "file:///android_asset/";

    /**
     * URL_SCHEMA_STORAGE
     */
    String URL_SCHEMA_STORAGE = "file://";

    /**
     * resume
     */
    void resume();

    /**
     * pause
     */
    void pause();

    /**
     * destroy
     */
    void destroy();

    /**
     * getView
     * @return view
     */
    View getView();

    /**
     * load model
     * @param url model path
     * @param argument model properties
     */
    void loadModel(String url, Object argument);

    /**
     * set model listener
     * @param listener model listener
     */
    void setModelListener(IModelListener listener);

    /**
     * get selected model
     * @return selected model
     */
    IModel getSelectedModel();

    /**
     * whether set plane visible
     * @param visible visible
     */
    void setPlaneVisible(boolean visible);

    /**
     * set Ar mode
     * @param arMode ar mode
     */
    void setArMode(boolean arMode);

    /**
     * set background
     * @param path backgroud path
     */
    void setBackground(String path);

    /**
     * get all loaded model
     * @return all loaded models
     */
    List<IModel> getAllLoadedModels();

    /**
     * remove model
     * @param model remove model
     */
    void removeModel(IModel model);
}
