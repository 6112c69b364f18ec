/*
 * Row widget with a title, a check box, an optional divider and a row of equally wide star images,
 * all configured from XML attributes. The constructor reads the attributes, computes star padding,
 * inflates the layout and then applies the values, adding starNum stars.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SystemUtil;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;

import java.util.stream.IntStream;

/**
 * 消息通知开关Item
 * 能根据设置的属性动态添加星星，设置不同标题
 * 设置是否显示分割线
 */
public class StarLayout extends RelativeLayout {
    public CharSequence title;

    public boolean showLine;

    public boolean checked;

    /**
     * Star count from star_num; zero or less adds no stars.
     */
    public int starNum;

    public TextView titleView;

    public View lineView;

    public HwCheckBox checkBox;

    public LinearLayout contentLayout;

    public int starPadding;

    public StarLayout(Context context) {
        this(context, null);
    }

    public StarLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public StarLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Defaults when an attribute is absent: no title, no stars, checked and divider shown.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StarLayout);
        title =  typedArray.getText(R.styleable.StarLayout_star_title);
        starNum = typedArray.getInt(R.styleable.StarLayout_star_num, 0);
        checked = typedArray.getBoolean(R.styleable.StarLayout_star_checked, true);
        showLine = typedArray.getBoolean(R.styleable.StarLayout_star_show_line, true);
        typedArray.recycle();
        // Padding and views must exist before applyAttributes, because each added star reads
        // starPadding and is placed in contentLayout.
        initStarPadding(); //初始化星星间隔
        initViews();
        applyAttributes(context); //根据属性配置添加星星 设置标题 设置是否可选择状态
    }

    public final void addStarImage(Context context,int pos) {
        ImageView imageView = new ImageView(context);
        // Star ids are their positions, 0 to starNum-1.
        imageView.setId(pos);
        imageView.setPadding(starPadding, starPadding, starPadding, starPadding);
        imageView.setImageResource(R.drawable.rating_star_selected);
        // Zero width with weight 1 shares the row width equally among the stars; height is 30.7 dp
        // converted to pixels.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(0, SystemUtil.dpToPx(context,30.7f),1));
        contentLayout.addView(imageView);
    }

    public final void applyAttributes(Context context) {
        // An empty or missing title keeps whatever text the inflated layout gives titleView.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        lineView.setVisibility(showLine ? View.VISIBLE : View.GONE);
        checkBox.setChecked(checked);
        IntStream.range(0, starNum).forEach(i -> addStarAt(context,i));
    }

    public final void initViews() {
        // Attaches the layout to this view, so the returned view is this layout itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.messsage_setting_stat, this, true);

        contentLayout = view.findViewById(R.id.ll_content);
        titleView = view.findViewById(R.id.tv_title);
        lineView = view.findViewById(R.id.view_line);
        checkBox = view.findViewById(R.id.check_box);
    }

    public final void initStarPadding() {
        // 5 dp in pixels, truncated to int; for example 5 dp at density 2.0 gives 10 px.
        starPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
    }

    public HwCheckBox getCheckBox() {
        return checkBox;
    }

    public final void addStarAt(Context context,int pos) {
        addStarImage(context,pos);
    }
}
