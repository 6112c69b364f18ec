/*
 * Abstract RelativeLayout base for views that also implement DataView for a data type DATA; its
 * constructors only pass context, attributes and default style to RelativeLayout.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class DataRelativeLayout<DATA> extends RelativeLayout implements DataView<DATA> {
   public DataRelativeLayout(Context context) {
	   super(context);
   }

   public DataRelativeLayout(Context context, AttributeSet attr) {
	   super(context, attr);
   }

   public DataRelativeLayout(Context context, AttributeSet attr, int defStyleAttr) {
	   super(context, attr, defStyleAttr);
   }
}
