/*
 * A dismissible tip overlay that steps through one of two tip sequences chosen by tipType. "2"
 * picks the two-step put/scale set; any other value picks the single translate tip. setTipType
 * restarts at the first tip, or hides the view if the "artip" SharedPreferences already mark that
 * sequence as seen, unless reCall was set first. Tapping tipGone calls showNextTip, which advances
 * or, past the last tip, hides the view and saves the seen flag. Every constructor runs initView,
 * which applies the default type "1".
 */
package com.huawei.allianceapp.ar;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.R;

public class ArTipView extends RelativeLayout {
    public TextView tipDescribe;
    public TextView tipGone;
    public ImageView tipIcon;

    /**
     * Icons and texts of one set are paired by index, so both arrays of a set must have the same
     * length.
     */
    public int[] transIcons = new int[] {
            R.drawable.ic_ar_trans };
    public int[] transTexts = new int[] {
            R.string.ar_tip_trans };

    public int[] putScaleIcons = new int[] {
            R.drawable.ic_ar_put, R.drawable.ic_ar_scale };
    public int[] putScaleTexts = new int[] {
            R.string.ar_tip_put, R.string.ar_tip_scale };

    /**
     * Position in currentIcons/currentTexts; setTipType resets it to 0.
     */
    public int currentIndex = 0;
    public int[] currentIcons;
    public int[] currentTexts;
    public Context context;
    public SharedPreferences preferences;
    public boolean is3DShown = false;
    public boolean isARShown = false;
    /**
     * When true, setTipType shows the tips even if they were seen before. showNextTip clears it
     * when a sequence ends, so setReCall(true) is needed again before each repeat.
     */
    public boolean reCall = false;
    public String tipType = "1";

    public ArTipView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ArTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ArTipView(Context context, @Nullable AttributeSet attrs, int defStyleStr) {
        super(context, attrs, defStyleStr);
        this.context = context;
        initView();
    }

    /**
     * tipIcon and tipDescribe must be found before setTipType, which writes to them. setTipType
     * also opens the preferences that showNextTip later writes to.
     */
    public final void initView() {
        View.inflate(context, R.layout.item_ar_tip_view, this);
        tipIcon = findViewById(R.id.tip_icon);
        tipDescribe = findViewById(R.id.tip_describe);
        setTipType(tipType);
        tipGone = findViewById(R.id.tip_gone);
        tipGone.setOnClickListener(view -> {
            showNextTip();
        });
    }

    /**
     * With type "2", a first tap moves index 0 → 1 and shows the scale tip. A second tap finds 1 ≥
     * 1, hides the view and saves "isARshowed". With the single-tip set, the first tap hides the
     * view at once. commit writes synchronously.
     */
    public void showNextTip() {
        if (tipType.equals("2")) {
            if (currentIndex >= putScaleIcons.length - 1) {
                setVisibility(View.GONE);
                isARShown = true;
                preferences.edit().putBoolean("isARshowed", isARShown).commit();
                reCall = false;
                return;
            }
            currentIcons = putScaleIcons;
            currentTexts = putScaleTexts;
        } else {
            if (currentIndex >= transIcons.length - 1) {
                setVisibility(View.GONE);
                is3DShown = true;
                preferences.edit().putBoolean("is3Dshowed", is3DShown).commit();
                reCall = false;
                return;
            }
            currentIcons = transIcons;
            currentTexts = transTexts;
        }
        currentIndex++;
        tipIcon.setImageResource(currentIcons[currentIndex]);
        tipDescribe.setText(currentTexts[currentIndex]);
    }

    public void setTipType(String type) {
        tipType = type;
        currentIndex = 0;
        // Opened on every call, because showNextTip relies on this field being set.
        preferences = context.getSharedPreferences("artip", Context.MODE_PRIVATE);
        if (type.equals("2")) {
            isARShown = preferences.getBoolean("isARshowed", false);
            if (isARShown && !reCall) {
                setVisibility(View.GONE);
                return;
            }
            currentIcons = putScaleIcons;
            currentTexts = putScaleTexts;
        } else {
            is3DShown = preferences.getBoolean("is3Dshowed", false);
            if (is3DShown && !reCall) {
                setVisibility(View.GONE);
                return;
            }
            currentIcons = transIcons;
            currentTexts = transTexts;
        }
        setVisibility(View.VISIBLE);
        // currentIndex was just reset to 0, so this only guards against empty arrays.
        if (currentIndex >= 0 && (currentIndex < currentIcons.length)
                && (currentIndex < currentTexts.length)) {
            tipDescribe.setText(currentTexts[currentIndex]);
            tipIcon.setImageResource(currentIcons[currentIndex]);
        }
    }

    /**
     * Takes effect on the next setTipType call, not on the tip currently shown.
     */
    public void setReCall(boolean reCall) {
        this.reCall = reCall;
    }
}
