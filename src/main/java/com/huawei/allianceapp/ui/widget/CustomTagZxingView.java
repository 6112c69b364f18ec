/*
 * Viewfinder overlay for the barcode scanner library's ViewfinderView. Each onDraw refreshes the
 * frame sizes, draws green corner brackets around the scan frame and a mask over the rest of the
 * canvas. It then either shows the result bitmap inside the frame or animates a scan line and the
 * candidate points. While scanning, it schedules its own redraw of just the frame area every 16
 * ms. It also rotates the base class's possible and last-possible point lists, so each batch of
 * points is drawn once at full size and again, fainter and smaller, on the next frame.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫码识二维码视图
 */
public class CustomTagZxingView extends ViewfinderView {

    /**
     * Stops for the scan-line gradient. With all three colors equal, the line is drawn as one
     * solid color.
     */
    public float[] gradientPositions = new float[]{0.0f, 0.5f, 1.0f};

    public int[] gradientColors = new int[]{0xFF0699E6, 0xFF0699E6, 0xFF0699E6};

    /**
     * Rebuilt on every scanning frame because its start and end points follow scanLineOffset.
     */
    public LinearGradient scanLineShader;

    /**
     * Distance of the scan line below the frame top. It grows by 5 px each frame and wraps back to
     * 0.
     */
    public int scanLineOffset = 0;

    /**
     * 6 divided by 2.0 gives the 3.0 px radius used for the older, fainter points. The quotient is
     * exact, so divide needs no rounding mode.
     */
    public BigDecimal bigDecimal = new BigDecimal(6);
    public BigDecimal bigDecimalCount = new BigDecimal("2.0");

    /**
     * 默认构造方法
     *
     * @param context context
     * @param attrs   attrs
     */
    public CustomTagZxingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // 刷新扫描框尺寸
        refreshSizes();

        // Until the base class knows the framing rectangle and the preview size, nothing is drawn
        // and this method schedules no redraw.
        if (framingRect == null || previewSize == null) {
            return;
        }

        // Corner brackets are 100 px long and 10 px thick. Each corner is two rectangles, one
        // horizontal and one vertical.
        final int frameRight = 100;
        final int curtain = 10;

        Rect frame = framingRect;

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // 扫描区 边角
        paint.setColor(Color.parseColor("#139D57"));
        canvas.drawRect(frame.left, frame.top, frame.left + frameRight, frame.top + curtain, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + curtain, frame.top + frameRight, paint);
        canvas.drawRect(frame.right - frameRight, frame.top, frame.right, frame.top + curtain, paint);
        canvas.drawRect(frame.right - curtain, frame.top, frame.right, frame.top + frameRight, paint);
        canvas.drawRect(frame.left, frame.bottom - curtain, frame.left + frameRight, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - frameRight, frame.left + curtain, frame.bottom, paint);
        canvas.drawRect(frame.right - frameRight, frame.bottom - curtain, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - curtain, frame.bottom - frameRight, frame.right, frame.bottom, paint);

        // 设置扫码区域以外的遮罩的颜色
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // 设置扫码框上部遮罩的区域
        canvas.drawRect(0, 0, width, frame.top, paint);
        // 设置扫码框左边遮罩的区域
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        // 设置扫码框右边遮罩的区域
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        // 设置扫码框下边遮罩的区域
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // The mask above uses resultColor once a result bitmap exists and maskColor while
        // scanning. The bands to the right of and below the frame start one pixel past its edge.
        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(160);
            // The bitmap is scaled into the frame rectangle. This method schedules no further
            // redraw on this path, so the scan animation stops.
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // 获得扫码线移动范围
            if ((scanLineOffset += 5) > frame.height()) {
                // Example: with a 500 px tall frame the offset runs 0, 5, ..., 500, and the next
                // step to 505 resets it to 0.
                scanLineOffset = 0;
            }

            /*
             * 新建线性渐变着色器
             * Shader.TileMode.CLAMP:边缘颜色拉伸
             * */
            scanLineShader = new LinearGradient(frame.left + 1, frame.top + scanLineOffset, frame.right - 1, frame.top + 10
                    + scanLineOffset, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
            // 设置线性渐变着色器
            paint.setShader(scanLineShader);
            // A 10 px band spanning the frame width, one pixel in from each side. The shader is
            // cleared right after so later drawing with the same paint is not tinted.
            canvas.drawRect(frame.left + 1, frame.top + scanLineOffset, frame.right - 1, frame.top + 10 + scanLineOffset, paint);

            // 设置为空
            paint.setShader(null);

            // Maps point coordinates from the preview size to the on-screen frame.
            float scaleX = frame.width() / (float) previewSize.width;
            // Candidate points come in preview coordinates. For example, a 600 px wide frame over
            // a 1200 px wide preview gives scaleX 0.5, so x = 400 is drawn 200 px right of the
            // frame's left edge.
            float scaleY = frame.height() / (float) previewSize.height;

            // Both lists are captured before the fields are reassigned, so this frame draws the
            // current batch at full size and the previous batch faintly.
            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = frame.left;
            int frameTop = frame.top;
            if (currentPossible.isEmpty()) {
                // With no new points, the old batch is still drawn faintly this frame and then
                // dropped, so stale points vanish one frame later.
                lastPossibleResultPoints = null;
            } else {
                // A fresh list replaces the field so points added later go into the next batch,
                // while this batch becomes the last-possible list for the next frame.
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentPossible) {
                    // 设置识别结果的点
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop + (int) (point.getY() * scaleY),
                            6.0f, paint);
                }
            }
            if (currentLast != null) {
                paint.setAlpha(160 / 2);
                paint.setColor(resultPointColor);
                // Older points get half the alpha (80) and the 3.0 px radius from bigDecimal /
                // bigDecimalCount.
                BigDecimal radius = bigDecimal.divide(bigDecimalCount);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop + (int) (point.getY() * scaleY),
                            radius.floatValue(), paint);
                }
            }

            // 只刷新扫描框中间的区域
            postInvalidateDelayed(16L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
