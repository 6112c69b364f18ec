package com.huawei.uikit.hwspinner.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.huawei.uikit.hwspinner.R;

/**
 * HwSpinnerTextView shrinks its text size to fit the available width during measurement
 * and limits its number of lines to the available height.
 *
 */
@SuppressLint("AppCompatCustomView")
public class HwSpinnerTextView extends CheckedTextView {

    /** minimum text size */
    public float minTextSize;

    /** step size of text size */
    public float stepGranularity;

    /** text size that auto sizing starts from */
    public float currentTextSize;

    public TextPaint textPaint;

    /**
     * constructor
     *
     * @param context Context
     */
    public HwSpinnerTextView(Context context) {
        this(context, null);
    }

    /**
     * constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public HwSpinnerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    /**
     * constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr int
     */
    public HwSpinnerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * adjusts the text size, and limits the number of lines to the maximum.
     *
     * @param widthMeasureSpec widthMeasureSpec
     * @param heightMeasureSpec heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The text size is adjusted first so that super.onMeasure measures with the shrunk size.
        autoSizeText(measuredWidth, measuredHeight, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean isClickable() {
        AccessibilityManager manager = (AccessibilityManager)getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Returns false while touch exploration is on, whatever the clickable flag says.
        return ((manager == null || !manager.isEnabled() || !manager.isTouchExplorationEnabled()) && super.isClickable());
    }

    @Override
    public void setSelected(boolean selected) {
        final boolean wasPressed = isPressed();
        super.setSelected(selected);
        if (!selected && wasPressed != isPressed()) {
            // Deselection has changed the pressed state, set it back to the original state
            setPressed(wasPressed);
        }
    }

    /**
     * Requests a new layout when auto sizing is enabled, so the text size is adjusted to the new text.
     *
     * @param text The text to set (or append).
     * @param type The type (Editable, Spannable, etc.) that the text should be
     * @see TextView#setText(CharSequence , BufferType)
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Only when auto sizing is on (both values positive) does new text force a measure pass,
        // which shrinks again from currentTextSize.
        if (Float.compare(minTextSize, 0f) > 0 && Float.compare(stepGranularity, 0f) > 0) {
            requestLayout();
        }
    }

    /**
     * Sets the text size in scaled pixels and uses it as the starting size for auto sizing.
     *
     * @param size The text size in scaled pixels.
     */
    public void setAutoTextSize(float size) {
        setTextSizeInternal(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextSizeInternal(int unit, float size) {
        final Context context = getContext();
        final Resources r;
        if (context == null) {
            r = Resources.getSystem();
        } else {
            r = context.getResources();
        }
        // Keeps the size in pixels as the start for later shrinking; autoSizeText never updates
        // it, so each pass starts from this size, not from the last shrunk one.
        currentTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        super.setTextSize(unit, size);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attrArray = context.obtainStyledAttributes(
                attrs, R.styleable.HwSpinnerTextView, defStyleAttr, 0);
        minTextSize = attrArray.getDimension(R.styleable.HwSpinnerTextView_hwAutoSizeMinTextSize,
                0.0F);
        stepGranularity = attrArray.getDimension(R.styleable.HwSpinnerTextView_hwAutoSizeStepGranularity,
                0.0F);
        attrArray.recycle();
        // If no custom values are set on API 26 and later, the platform's auto-size minimum and
        // step are reused and its own auto sizing is switched off, so only this class resizes the
        // text.
        if (minTextSize == 0.0F &&
            stepGranularity == 0.0F &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            minTextSize = getAutoSizeMinTextSize();
            stepGranularity = getAutoSizeStepGranularity();
            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
        }

        // A separate paint is used for measuring, so trial sizes never touch the view's own paint.
        textPaint = new TextPaint();
        textPaint.set(getPaint());
        currentTextSize = getTextSize();
    }

    /**
     * adjusts the Text size dynamically according to the length of the text.
     *
     * @param measuredWidth measured width
     * @param measuredHeight measured height
     * @param heightMode height measure mode
     */
    public final void autoSizeText(final int measuredWidth, final int measuredHeight, final int heightMode) {
        int maxWidth = getMaxWidth();
        int maxHeight = getMaxHeight();

        // A maximum of -1, or one at or above the spec size, falls back to the spec size.
        if (maxWidth == -1 || maxWidth >= measuredWidth) {
            maxWidth = measuredWidth;
        }
        if (maxHeight == -1 || maxHeight >= measuredHeight) {
            maxHeight = measuredHeight;
        }

        final int availableWidth = maxWidth - getTotalPaddingLeft() - getTotalPaddingRight();
        // If padding leaves no width, the text size is left as it is.
        if (availableWidth < 0) {
            return;
        }

        if (textPaint == null) {
            textPaint = new TextPaint();
        }

        textPaint.set(getPaint());
        // A zero minimum or step turns auto sizing off; line limiting is skipped as well.
        if (minTextSize > 0.0F && stepGranularity > 0.0F) {
            // size of the text
            float textSize = currentTextSize;
            CharSequence text = getText();
            final TransformationMethod transformationMethod = getTransformationMethod();
            if (transformationMethod != null) {
                text = transformationMethod.getTransformation(text, this);
            }
            textPaint.setTextSize(textSize);
            float textWidth = textPaint.measureText(text.toString());

            // Steps down from currentTextSize until the text fits or the minimum is reached.
            // Example: start 20px, step 3, minimum 12: tries 17, 14, then 11.
            while (Float.compare(textWidth, availableWidth) > 0 && Float.compare(textSize, minTextSize) > 0) {
                textSize -= stepGranularity;
                textPaint.setTextSize(textSize);
                textWidth = textPaint.measureText(text.toString());
            }

            // The last step can undershoot; in the example above, 11 is raised back to 12.
            if (textSize < minTextSize) {
                textSize = minTextSize;
            }
            // The text may still be wider than the space at the minimum size; it is not shrunk
            // further.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            limitMaxLines(maxHeight, maxWidth, heightMode);
        }
    }

    public final void limitMaxLines(final int maxHeight, final int width, final int heightMode) {
        // An UNSPECIFIED heightMode has no height to fit.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            return;
        }
        int lineCount;
        int currentLineCount;
        int totalPadding;
        int bottomPadding = 0;
        int topPadding = 0;
        final int availableWidth;

        // Ensure that lines do not exceed the limit.
        currentLineCount = getMaxLines();
        // Only a limit above one line is lowered, so the result is always at least one line.
        if (currentLineCount > 1) {
            availableWidth = width - getTotalPaddingLeft() - getTotalPaddingRight();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Below API 26 the top and bottom padding count as 0.
                bottomPadding = getExtendedPaddingBottom();
                topPadding = getExtendedPaddingTop();
            }
            totalPadding = maxHeight - bottomPadding - topPadding;
            if (totalPadding <= 0) {
                return;
            }
            // Built with the view's paint, which now has the shrunk size, to find how tall the
            // text really is.
            final StaticLayout layout = new StaticLayout(getText(), getPaint(), availableWidth,
                    Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(),
                    false);
            lineCount = layout.getLineCount();
            // Lowers the limit by one line per pass, only when the text is too tall and its line
            // count is at most one above the limit. Example: limit 3, 3 lines too tall gives limit
            // 2.
            if (layout.getHeight() > totalPadding && lineCount > 1 && lineCount <= currentLineCount + 1) {
                setMaxLines(lineCount - 1);
            }
        }
    }
}
