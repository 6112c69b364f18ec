/*
 * Base for handlers that read several related attributes together from an AttributeSet, as
 * PaddingHandler does.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.view.View;

/**
 * 控件涉及多个属性，需要特殊处理，则继承此类，具体实现类(目前为padding)
 *
 */
public abstract class MultiAttrsHandler<V extends View> extends BaseHandler<V> {

    public MultiAttrsHandler(V view) {
        super(view);
    }

}
