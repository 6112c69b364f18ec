/*
 * Wraps a swappable inner Drawable that arrives later through setDrawable, so a view can hold this
 * wrapper before the inner drawable is known. When an inner drawable is set, nearly every Drawable
 * operation is forwarded to it; when it is null, the wrapper returns neutral results. The callback
 * field relays the inner drawable's invalidate and schedule requests to the wrapper's own
 * callback. setDrawable copies the wrapper's current visibility, state, level, bounds and layout
 * direction onto the new drawable, so those may be set before or after it arrives.
 */
package com.huawei.openplatform.abl.dynamictemplate.drawable;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.huawei.openplatform.abl.dynamictemplate.IDrawableSetter;
import com.huawei.openplatform.abl.image.gif.GifDrawable;

public class DTDrawableWrapper extends Drawable implements IDrawableSetter {
    public Drawable drawable;
    public String tag;

    public View view;

    /**
     * Relays requests from the inner drawable as if they came from the wrapper. Without it, the
     * inner drawable's invalidateSelf and scheduleSelf calls would not reach whoever holds the
     * wrapper.
     */
    public Drawable.Callback callback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            DTDrawableWrapper.this.invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            DTDrawableWrapper.this.scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            DTDrawableWrapper.this.unscheduleSelf(what);
        }
    };

    public DTDrawableWrapper(View view, String tag) {
        this.view = view;
        this.tag = tag;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public int getAlpha() {
        // With no inner drawable, these fall back to Drawable's neutral values: alpha 255 for full
        // opacity, -1 for no intrinsic size, and PixelFormat.UNKNOWN for opacity.
        return drawable != null ? drawable.getAlpha() : 255;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : -1;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable != null ? drawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getOpacity() {
        return drawable != null ? drawable.getOpacity() : PixelFormat.UNKNOWN;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void getOutline(Outline outline) {
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            super.getOutline(outline);
        }
    }

    @Override
    public boolean getPadding(Rect padding) {
        return drawable != null && drawable.getPadding(padding);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean isStateful() {
        return drawable != null && drawable.isStateful();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        if (drawable != null) {
            drawable.setBounds(bounds);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean onLayoutDirectionChanged(int layoutDirection) {
        return drawable != null && drawable.setLayoutDirection(layoutDirection);
    }

    @Override
    public boolean onLevelChange(int level) {
        return drawable != null && drawable.setLevel(level);
    }

    @Override
    public boolean onStateChange(int[] state) {
        if (drawable != null && drawable.isStateful()) {
            // When the inner drawable reports a change, the wrapper's bounds are pushed to it
            // again through onBoundsChange.
            boolean changed = drawable.setState(state);
            if (changed) {
                onBoundsChange(getBounds());
            }
            return changed;
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setBounds(Rect bounds) {
        // Drawable.setBounds calls onBoundsChange only when the rectangle differs. The explicit
        // forward below therefore also reaches an inner drawable whose bounds were changed
        // elsewhere while the wrapper's stayed the same.
        super.setBounds(bounds);
        if (drawable != null) {
            drawable.setBounds(bounds);
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (drawable != null) {
            drawable.setColorFilter(cf);
        }
    }

    @Override
    public void setDrawable(Drawable drawable) {
        // Detaches the old drawable so its later invalidations no longer reach this wrapper.
        if (this.drawable != null) {
            this.drawable.setCallback(null);
        }

        this.drawable = drawable;
        if (drawable != null) {
            drawable.setVisible(isVisible(), true);
            drawable.setState(getState());
            drawable.setLevel(getLevel());
            drawable.setBounds(getBounds());
            // A GifDrawable receives the relay through setDrawableCallback rather than
            // setCallback.
            if (drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).setDrawableCallback(callback);
            } else {
                drawable.setCallback(callback);
            }
            drawable.setLayoutDirection(getLayoutDirection());
        }
        // Requests a redraw so the swap, including a swap to null, becomes visible.
        invalidateSelf();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setHotspot(float x, float y) {
        if (drawable != null) {
            drawable.setHotspot(x, y);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        if (drawable != null) {
            drawable.setHotspotBounds(left, top, right, bottom);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setTintList(ColorStateList tint) {
        if (drawable != null) {
            drawable.setTintList(tint);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setTintMode(PorterDuff.Mode tintMode) {
        if (drawable != null) {
            drawable.setTintMode(tintMode);
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // super.setVisible runs first and on every call so the wrapper's own flag always updates.
        // The result is true if either the wrapper or the inner drawable changed.
        boolean changed = super.setVisible(visible, restart);
        return drawable != null && drawable.setVisible(visible, restart) || changed;
    }
}
