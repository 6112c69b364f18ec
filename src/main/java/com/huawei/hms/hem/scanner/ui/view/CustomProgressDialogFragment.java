package com.huawei.hms.hem.scanner.ui.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.hms.hem.scanner.databinding.ScanCustomProgressBarDialogViewBinding;
import com.huawei.hms.hem.scanner.ui.adapter.EmptyCallback;

/**
 * Progress dialog (0 to 100) shown while the stored serial numbers are decrypted. The dialog is
 * not cancelable; the back key runs the callback instead and closes the dialog.
 */
public class CustomProgressDialogFragment extends DialogFragment {
    private EmptyCallback callback;

    private ScanCustomProgressBarDialogViewBinding binding;

    private int progress;

    public CustomProgressDialogFragment(EmptyCallback callback) {
        this.callback = callback;
    }

    /**
     * The framework uses this constructor to re-create the fragment; such an instance has no
     * callback.
     */
    public CustomProgressDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = ScanCustomProgressBarDialogViewBinding.inflate(inflater, container, false);
        binding.pbCustomDialog.setMax(100);
        showProgress();
        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.next();
            }
            return true;
        });
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Percent done; kept until the view exists when the dialog is not shown yet.
     *
     * @param progress 0 to 100
     */
    public void setProgress(int progress) {
        this.progress = progress;
        showProgress();
    }

    private void showProgress() {
        if (binding != null) {
            binding.pbCustomDialog.setProgress(progress);
            binding.tvProgressBarDialogText.setText(progress + "%");
        }
    }
}
