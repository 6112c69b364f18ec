/*
 * Draws a filled circle with a single white character centred in it. setTeam stores the first
 * character of the mapped name and the team's colour string. onDraw reads both on every pass: it
 * paints the circle in the parsed colour, then switches the shared paint to white for the text.
 * The colour string must be in a form that Color.parseColor accepts, because it is parsed only at
 * draw time.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.secure.android.common.encrypt.utils.EncryptUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 公用的view
 */
public class CircleView extends View {
    /**
     * Palette of colour strings. The field color starts with the first entry, and getRandomColor
     * picks from the whole list.
     */
    public static final List<String> COLORS = new ArrayList<>(
            Arrays.asList("#DACFB4", "#CFDFE6", "#C5B8D1", "#C9DBC9", "#EDDADE"));

    /**
     * Single paint reused for both the circle and the text, so its colour and text size are reset
     * on every draw.
     */
    public Paint paint;

    public String text = "";

    public int radius;

    /**
     * Colour string parsed by onDraw; setTeam replaces it with the team's value.
     */
    public String color = COLORS.get(0);

    public Context context;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
        // 1.75 is 17.5, plus 0.5 gives 18.0, so 18 px.
        return (int) (dp * density + 0.5f);
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTeam(TeamBean team, String mappedName) {
        if (!TextUtils.isEmpty(mappedName)) {
            // Only the first character is kept, so "Ab" gives "A". A null or empty mapped name
            // clears the text, and onDraw then draws only the circle.
            text = mappedName.length() > 1 ? mappedName.substring(0, 1) : mappedName;
        } else {
            text = "";
        }
        // The colour is replaced even when the name is empty. team must not be null.
        color = team.getTeamColor();
    }

    public String getRandomColor() {
        // nextInt(size) gives an index from 0 to size - 1, so every palette entry can be chosen.
        int index = EncryptUtil.genSecureRandom().nextInt(COLORS.size());
        return COLORS.get(index);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int x = getWidth() / 2;
        int y = getHeight() / 2;

        // The radius is half of the shorter side, so the circle fits inside the view. For a 100x60
        // view, x is 50, y is 30 and the radius is 30.
        radius = Math.min(x, y);

        paint.setColor(Color.parseColor(color));
        canvas.drawCircle(x, y, radius, paint);

        paint.setColor(Color.WHITE);
        // The text size is set in pixels converted from 16dp on each draw, using the context saved
        // in the constructor.
        paint.setTextSize(dpToPx(context, 16));
        Paint.FontMetrics mFontMetrics = paint.getFontMetrics();

        // The baseline sits half of |top + bottom| below the circle centre, which centres the glyph height
        // vertically at that point.
        canvas.drawText(text, 0, text.length(), x,
                y + Math.abs(mFontMetrics.top + mFontMetrics.bottom) / 2, paint);
    }
}
