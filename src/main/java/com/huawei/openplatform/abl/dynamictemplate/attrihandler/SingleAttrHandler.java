/*
 * Base for handlers that each own one attribute: getAttrName names the attribute, and the concrete
 * subclasses here receive its value through applyAttr.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.view.View;

/**
 * 控件只涉及一个属性，单独设置属性的处理类 的基类
 *
 */
public abstract class SingleAttrHandler<V extends View> extends BaseHandler<V> {

    public SingleAttrHandler(V view) {
        super(view);
    }


    /**
     * 子类重写该方法，指定自己援引的属性名称。
     * 例如："background".
     *
     * @return 要援引的属性名称
     */
    public abstract String getAttrName();

}
