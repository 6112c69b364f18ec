/*
 * Abstract RelativeLayout base for views that receive loaded data through IDataLoadView. Its
 * constructors only forward to the matching RelativeLayout ones, so the view can be created in
 * code or inflated from XML.
 */
package com.huawei.openplatform.abl.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.huawei.openplatform.abl.mvp.view.interfaces.IDataLoadView;

public abstract class DataLoadView<DATA> extends RelativeLayout implements IDataLoadView<DATA> {
    public DataLoadView(Context context) {
        super(context);
    }

    public DataLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
