/*
 * Generic dialog fragment whose layout, size, position, dim, corners, animations and cancel flag
 * come from a DialogParams object. A Builder fills DialogParams and build hands it to a new
 * CommonDialog through setParams; onCreateView then inflates the layout, wraps it in a
 * CommonHolder and passes both to the ViewBinder so the caller wires up the views, and onStart
 * applies the window settings. The params are saved as a Parcelable in onSaveInstanceState and
 * read back when the fragment is recreated without them, but the binder is not written to the
 * parcel.
 */
package com.huawei.allianceapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.allianceapp.AppLog;

/**
 * CommonDialog
 */
public class CommonDialog extends AppCompatDialogFragment {
    public static final String TAG = "CommonDialog";

    private static final String KEY_DIALOG_PARAM = "params";
    public CommonHolder holder;
    public DialogParams params;

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: at density 2.75, 5 dp gives 13.75, which becomes 14 px.
        return Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Must be called before the view is created; createDialogView and applyWindowStyle read params
     * and do nothing useful while it is null.
     */
    public final void setParams(DialogParams params) {
        this.params = params;
    }

    public final View createDialogView(@NonNull LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // After recreation the fragment has no params set, so they come back from the saved state;
        // the listener is not part of the parcel, so a restored dialog skips the bind step.
        if (params == null && savedInstanceState != null) {
            params = savedInstanceState.getParcelable(KEY_DIALOG_PARAM);
        }

        // With no params or a layout id of 0 or less, null is returned and the dialog has no
        // content view.
        if (params != null && DialogParams.getLayoutId(params) > 0) {
            View view = inflater.inflate(DialogParams.getLayoutId(params), container, false);
            // The holder is kept on the fragment so the binder and later code reach the same view
            // references.
            holder = new CommonHolder(getContext(), view);

            if (DialogParams.getListener(params) != null) {
                DialogParams.getListener(params).bind(this, holder);
            }

            DialogParams.getMarker(params);
            return view;
        }
        return null;
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createDialogView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Writes null when params was never set; on restore getParcelable then yields null and the
        // dialog stays empty.
        outState.putParcelable(KEY_DIALOG_PARAM, params);
        DialogParams.getMarker(params);
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowStyle();
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Showing through a destroyed manager would fail, so the call is dropped.
        if (manager.isDestroyed()) {
            return;
        }
        try {
            // Removing first lets the same instance be shown again without the manager rejecting
            // an already added fragment.
            if (isAdded()) {
                // Remove this dialog first if it is already added
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(this).commit();
            }
            super.show(manager, tag);
        } catch (Exception e) {
            AppLog.logDebug(TAG, " catch  IllegalStateException");
        }
    }

    public final void applyWindowStyle() {
        Context context = getContext();
        Dialog dialog = getDialog();
        // Nothing is applied until params, context, dialog and window all exist, so a dialog built
        // without setParams keeps the platform window style.
        if (params == null || context == null || dialog == null || dialog.getWindow() == null) {
            return;
        }

        Window window = dialog.getWindow();

        GradientDrawable dialogBg = new GradientDrawable();
        dialogBg.setColor(Color.TRANSPARENT);
        // A radius of 0 or less falls back to 5 dp, for example 15 px at density 3.
        int cornerRadius = DialogParams.getCornerRadius(params) > 0 ?
            DialogParams.getCornerRadius(params) : dpToPx(context, 5); // 5 default corner
        dialogBg.setCornerRadius(cornerRadius);
        dialogBg.setStroke(0, 0);
        window.setBackgroundDrawable(dialogBg);

        // Dimming must be enabled for the dim amount set next to have any visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        window.setDimAmount(DialogParams.getDimAmount(params));

        // Integer division runs first: a 1000 px screen gives 1000 / 6 = 166, times 5 = 830 px,
        // slightly under five sixths.
        int width = DialogParams.getWidth(params) > 0
            ? DialogParams.getWidth(params) : (getScreenWidth(context) / 6) * 5;
        // A height of 0 or less means the window wraps its content.
        int height = DialogParams.getHeight(params) > 0
            ? DialogParams.getHeight(params) : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);

        window.setGravity(DialogParams.getGravity(params));

        // 0 means no resource, so the window's existing animations are kept.
        if (DialogParams.getWindowAnimations(params) > 0) {
            window.setWindowAnimations(DialogParams.getWindowAnimations(params));
        }

        // Applied in onStart, so it replaces any setCancelable call made on the fragment earlier.
        setCancelable(DialogParams.isCancelable(params));
    }

    /**
     * Marker
     */
    public interface Marker {
    }

    /**
     * Dialog view binder
     */
    public interface ViewBinder {

        /**
         * Bind dialog fragment and view holder
         *
         * @param dialog dialog
         * @param holder view holder
         */
        void bind(DialogFragment dialog, CommonHolder holder);
    }

    /**
     * Dialog params
     */
    public static class DialogParams implements Parcelable {
        /**
         * Dialog params creator
         */
        public static final Creator<DialogParams> CREATOR = new Creator<DialogParams>() {
            @Override
            public DialogParams createFromParcel(Parcel source) {
                return new DialogParams(source);
            }

            @Override
            public DialogParams[] newArray(int size) {
                return new DialogParams[size];
            }
        };

        /**
         * Default 0 means no layout; createDialogView then returns no view.
         */
        public int layoutId = 0;

        /**
         * 0 selects the default of five sixths of the screen width in applyWindowStyle.
         */
        public int width = 0;

        /**
         * 0 selects WRAP_CONTENT in applyWindowStyle.
         */
        public int height = 0;

        public int gravity = Gravity.CENTER;

        /**
         * 0 selects the 5 dp default radius.
         */
        public int cornerRadius = 0;

        public int windowAnimations = 0;

        public float dimAmount = 0.5f; // 0.5f default dialog dim mount

        public boolean cancelable = true;

        /**
         * Not parceled; set it again after recreation if the views need binding.
         */
        public ViewBinder listener;

        /**
         * Default constructor
         */
        public DialogParams() {
        }

        /**
         * Read order must match writeToParcel exactly; the boolean travels as a single byte where
         * any non-zero value means true.
         */
        public DialogParams(Parcel source) {
            layoutId = source.readInt();
            width = source.readInt();
            height = source.readInt();
            gravity = source.readInt();
            cornerRadius = source.readInt();
            windowAnimations = source.readInt();
            dimAmount = source.readFloat();
            cancelable = source.readByte() != 0;
        }

        /**
         * Always returns null, whatever params is passed.
         */
        public static Marker getMarker(DialogParams params) {
            return null;
        }

        public static ViewBinder getListener(DialogParams params) {
            return params.listener;
        }

        /**
         * Each static setter stores the value and returns it unchanged, so callers can chain or
         * reuse the result.
         */
        public static ViewBinder setListener(DialogParams params, ViewBinder listener) {
            params.listener = listener;
            return listener;
        }

        public static int getLayoutId(DialogParams params) {
            return params.layoutId;
        }

        public static int setLayoutId(DialogParams params, int layoutId) {
            params.layoutId = layoutId;
            return layoutId;
        }

        public static int getCornerRadius(DialogParams params) {
            return params.cornerRadius;
        }

        public static int setCornerRadius(DialogParams params, int cornerRadius) {
            params.cornerRadius = cornerRadius;
            return cornerRadius;
        }

        public static float getDimAmount(DialogParams params) {
            return params.dimAmount;
        }

        public static float setDimAmount(DialogParams params, float dimAmount) {
            params.dimAmount = dimAmount;
            return dimAmount;
        }

        public static int getWidth(DialogParams params) {
            return params.width;
        }

        public static int getHeight(DialogParams params) {
            return params.height;
        }

        public static int getGravity(DialogParams params) {
            return params.gravity;
        }

        public static int setGravity(DialogParams params, int gravity) {
            params.gravity = gravity;
            return gravity;
        }

        public static int getWindowAnimations(DialogParams params) {
            return params.windowAnimations;
        }

        public static boolean isCancelable(DialogParams params) {
            return params.cancelable;
        }

        public static boolean setCancelable(DialogParams params, boolean cancelable) {
            params.cancelable = cancelable;
            return cancelable;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(layoutId);
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeInt(gravity);
            dest.writeInt(cornerRadius);
            dest.writeInt(windowAnimations);
            dest.writeFloat(dimAmount);
            dest.writeByte((byte) (cancelable ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Builder
     */
    public static class Builder {
        public final DialogParams params = new DialogParams();

        public Builder(@LayoutRes int layout) {
            DialogParams.setLayoutId(params, layout);
        }

        /**
         * Create builder
         *
         * @param layout int Layout Resource Id
         *
         * @return Builder Builder
         */
        public static Builder create(@LayoutRes int layout) {
            return new Builder(layout);
        }

        /**
         * Build dialog fragment
         *
         * @return DialogFragment DialogFragment
         */
        public DialogFragment build() {
            // The builder's params object is handed over, not copied, so later changes through
            // this builder also reach the built dialog.
            CommonDialog dialog = new CommonDialog();
            dialog.setParams(params);
            return dialog;
        }

        public Builder setDimAmount(float dimAmount) {
            DialogParams.setDimAmount(params, dimAmount);
            return this;
        }

        public Builder setGravity(int gravity) {
            DialogParams.setGravity(params, gravity);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            DialogParams.setCancelable(params, cancelable);
            return this;
        }

        public Builder setListener(ViewBinder listener) {
            DialogParams.setListener(params, listener);
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            DialogParams.setCornerRadius(params, cornerRadius);
            return this;
        }
    }
}
