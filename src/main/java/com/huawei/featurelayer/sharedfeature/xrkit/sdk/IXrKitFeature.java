package com.huawei.featurelayer.sharedfeature.xrkit.sdk;

import android.content.Context;

/**
 * xrkit的接口
 *
 */
public interface IXrKitFeature {

    /**
     * Package name that isXrKitExist looks up for the install and version checks.
     */
    String PACKAGE = "com.huawei.featurelayer.sharedfeature.xrkit";

    /**
     * create ar scene view
     * @param context context
     * @return ar scene view
     */
    IArSceneView createArSceneView(Context context);
}
