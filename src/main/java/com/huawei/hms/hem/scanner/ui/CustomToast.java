/*
 * Shows a short toast whose text is resolved through the application context. Below Android 11 it
 * restyles the default toast view with a background, text size, padding and colour, and it can
 * centre the toast with a vertical offset. On Android 11 and above a plain toast is shown and the
 * offset is ignored.
 */
package com.huawei.hms.hem.scanner.ui;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.ContextHolder;

/**
 * 信息提示工具类
 *
 */
public class CustomToast {

    public static void show(Context content, @StringRes int textResId) {
        // A null offset leaves the toast at its default position.
        showWithYOffSet(content, textResId, null);
    }

    public static void showWithYOffSet(Context content, @StringRes int textResId, @Nullable Integer yOffSet) {
        Toast customToast =
            Toast.makeText(content, ContextHolder.getApplicationContext().getString(textResId), Toast.LENGTH_SHORT);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // 仅Android 11以下可以自定义Toast
            customToast.getView().setBackground(ContextCompat.getDrawable(content, R.drawable.scan_custom_toast_shape));
            TextView toastMessage = customToast.getView().findViewById(android.R.id.message);
            toastMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ContextHolder.getApplicationContext().getResources().getDimension(R.dimen.scan_middle_font_size));
            int horizontalPadding =
                ContextHolder.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.scan_8_dp);
            int verticalPadding =
                ContextHolder.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.scan_6_dp);
            toastMessage.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            toastMessage.setTextColor(ContextCompat.getColor(content, R.color.scan_color_primary));
            // With an offset of 120, for example, the toast is centred and moved 120 px down.
            if (yOffSet != null) {
                customToast.setGravity(Gravity.CENTER, 0, yOffSet);
            }
        }
        customToast.show();
    }
}
