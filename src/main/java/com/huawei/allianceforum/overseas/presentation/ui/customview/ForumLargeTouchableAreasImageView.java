/*
 * Widens an image view's tappable area by installing a TouchDelegate on its parent, using margins
 * for each side read from XML attributes. The margins are fixed at construction, and the delegate
 * is rebuilt whenever layout moves or resizes the view.
 */
package com.huawei.allianceforum.overseas.presentation.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.huawei.allianceforum.overseas.presentation.R;


/**
 * 调大ImageView可点击区域
 */
public class ForumLargeTouchableAreasImageView extends AppCompatImageView {
    private int additionBottom = 0;
    private int additionTop = 0;
    private int additionLeft = 0;
    private int additionRight = 0;

    public ForumLargeTouchableAreasImageView(Context context) {
        super(context);
    }

    public ForumLargeTouchableAreasImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ForumLargeTouchableAreasImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * forum_addition sets all four sides, and each side's own attribute, when present, overrides
     * it. For example, with addition 8dp and additionTop 16dp the top gets 16dp and the other
     * sides 8dp, each cast to whole pixels. The one-argument constructor skips this, so all four
     * margins stay at zero.
     */
    private void init(Context context, AttributeSet attrs){
        TypedArray ta = context.obtainStyledAttributes(attrs, com.huawei.allianceapp.StyleableIds.ForumLargeTouchableAreasImageView);

        int addition = (int) ta.getDimension(R.styleable.ForumLargeTouchableAreasImageView_forum_addition,0);
        additionBottom = addition;
        additionTop = addition;
        additionLeft = addition;
        additionRight = addition;

        additionBottom = (int) ta.getDimension(R.styleable.ForumLargeTouchableAreasImageView_forum_additionBottom,additionBottom);
        additionTop = (int) ta.getDimension(R.styleable.ForumLargeTouchableAreasImageView_forum_additionTop,additionTop);
        additionLeft = (int) ta.getDimension(R.styleable.ForumLargeTouchableAreasImageView_forum_additionLeft,additionLeft);
        additionRight = (int) ta.getDimension(R.styleable.ForumLargeTouchableAreasImageView_forum_additionRight,additionRight);

        ta.recycle();
    }

    /**
     * 缓存之前的位置信息
     */
    private int lastLeft = -1;
    private int lastRight = -1;
    private int lastTop = -1;
    private int lastBottom = -1;

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The last bounds start at -1, so the first layout installs the delegate; later passes
        // rebuild it only when a side has moved.
        if(l != lastLeft || t != lastTop || b != lastBottom || r != lastRight) {
            lastLeft = l;
            lastTop = t;
            lastRight = r;
            lastBottom = b;

            // l, t, r and b are in the parent's coordinates, which is what TouchDelegate expects.
            // With bounds 100,50,148,98 and 10 px on each side, the touch area is 90,40,158,108.
            Rect rect = new Rect(l - additionLeft, t - additionTop, r + additionRight, b + additionBottom);
            // A parent holds one delegate, so this replaces any it had; the parent must be a View
            // for the cast below.
            TouchDelegate delegate = new TouchDelegate(rect, this);
            ((View) getParent()).setTouchDelegate(delegate);
        }
    }

}
