package com.huawei.uikit.hwsubtab.widget;

/**
 *表示子页签控件
 *
 */
public class HwSubTab {

    public HwSubTabWidget subTabWidget;

    public int position;

    public CharSequence text;

    public Object tag;

    public HwSubTabListener listener;

    /**
     * 该方法返回子页签监听对象
     *
     * @return subTabListener 子页签监听对象
     */
    public HwSubTabListener getListener() {
        return this.listener;
    }

    /**
     * 返回子页签位置
     *
     * @return position 子页签位置
     */
    public int getPosition() {
        return position;
    }

    /**
     * 返回子页签标签
     *
     * @return tag 子页签标签
     */
    public Object getTag() {
        return tag;
    }

    /**
     * 返回子页签文本
     *
     * @return text 子页签文本文字
     */
    public CharSequence getText() {
        return text;
    }

    /**
     * 选中子页签
     *
     */
    public void select() {
        // subTabWidget must be set first. The widget's selection state is updated before its tab
        // views.
        subTabWidget.selectSubTab(this);
        subTabWidget.selectSubTabView(this);
    }
}
