/*
 * Contract for views that take a single corner radius for rounded clipping.
 */
package com.huawei.openplatform.abl.dynamictemplate.view;

public interface IRoundCornerRadiusSetter {
    void setRectRoundCornerRadius(float radius);
}
