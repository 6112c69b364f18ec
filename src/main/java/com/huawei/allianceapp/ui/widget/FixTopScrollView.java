/*
 * A ScrollView that consumes move events while its vertical scroll offset is negative. It logs the
 * offset on every move. All other events go through normal dispatch.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.huawei.allianceapp.AppLog;

/**
 * 扩展滚动view
 */
public class FixTopScrollView extends ScrollView {
  public FixTopScrollView(Context context) {
    super(context);
  }

  public FixTopScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FixTopScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * 事件拦截去处理事件
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (MotionEvent.ACTION_MOVE == ev.getAction()) {
      int scrollY = getScrollY();
      AppLog.logInfo("FixTopScrollView", "scrollY: " + scrollY);
      // 已经固定并屏蔽上滑, 其它情况不拦截
      if (scrollY < 0) {
        // Returning true consumes the move, so neither children nor the scroll handling receive
        // it.
        return true;
      }
    }
    return super.dispatchTouchEvent(ev);
  }
}
