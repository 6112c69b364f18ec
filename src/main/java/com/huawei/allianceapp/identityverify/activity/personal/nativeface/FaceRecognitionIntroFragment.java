/*
 * Shows the introduction step of the face flow and asks for the needed permissions when the start
 * button is pressed. The request goes through PermissionManager with permissionCallback, and the
 * host activity forwards permission results to PermissionManager. Granting moves the host to its
 * next fragment, while a denial opens a dialog that names the denied camera and storage
 * permissions.
 */
package com.huawei.allianceapp.identityverify.activity.personal.nativeface;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.MessageDialog;
import com.huawei.allianceapp.PermissionCallback;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 人脸识别介绍。
 */
public class FaceRecognitionIntroFragment extends BaseFragment {
    /**
     * Inflated once in onCreateView and reused afterwards.
     */
    public View rootView;

    /**
     * Set in initViews only when the host is LocalFaceRecognitionActivity; the click handlers and
     * permissionCallback call get() on it directly.
     */
    public WeakReference<LocalFaceRecognitionActivity> activityRef;

    @Override
    public String getPageId() {
        return null;
    }

    private void initViews() {
        TextView actionbarTitleView = rootView.findViewById(R.id.actionbar_title_tv);
        actionbarTitleView.setText(R.string.face_recognition);

        ImageView actionbarBackView = rootView.findViewById(R.id.actionbar_back_iv);
        actionbarBackView.setOnClickListener(v -> onBackClicked(v));

        Button startRecordButton = rootView.findViewById(R.id.start_record);
        startRecordButton.setOnClickListener(v -> onStartRecordClicked(v));

        if (getActivity() instanceof LocalFaceRecognitionActivity) {
            this.activityRef =
                    new WeakReference<LocalFaceRecognitionActivity>((LocalFaceRecognitionActivity) getActivity());
        }
    }

    private void onBackClicked(View view) {
        LocalFaceRecognitionActivity activity = activityRef.get();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Does nothing if the host has been collected, so no permission request is made.
     */
    private void onStartRecordClicked(View view) {
        LocalFaceRecognitionActivity activity = activityRef.get();
        if (activity != null) {
            PermissionManager.requestPermissions(activity, permissionCallback);
        }
    }

    /**
     * Builds the text slot for the dialog. With camera and a storage permission both denied, the
     * slot is the camera name, the separator 、 and the storage name; with only one kind it holds
     * that name alone; with neither it stays empty. Read and write storage count as one entry.
     */
    public final String buildPermissionMessage(List<String> deniedPermissions) {
        String cameraString = "";
        if (deniedPermissions.contains(Manifest.permission.CAMERA)) {
            cameraString = getString(R.string.camera_permission_zh);
        }
        if (deniedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                || deniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (!TextUtils.isEmpty(cameraString)) {
                cameraString += "、" + getString(R.string.storage_permission_zh);
            } else {
                cameraString = getString(R.string.storage_permission_zh);
            }
        }
        return getString(R.string.face_recognition_intro_permission_camera_storage, cameraString);
    }

    /**
     * Handles the result of the permission request.
     */
    public final PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onGranted(int requestCode) {
            // On grant the host advances one step, which from this intro step shows the next
            // fragment in its list.
            LocalFaceRecognitionActivity activity = activityRef.get();
            if (activity != null) {
                activity.showNextFragment();
            }
        }

        @Override
        public void onDenied(List<String> deniedPermissions) {
            // A denial only shows an informational dialog and leaves the user on this step;
            // nothing is requested again here.
            LocalFaceRecognitionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            MessageDialog dialog = new MessageDialog(activity);
            dialog.setMessageText(buildPermissionMessage(deniedPermissions));
            dialog.show();
            dialog.setButtonText(getString(R.string.got_it));
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_face_recognition_intro, container, false);

            initViews();
        }
        return rootView;
    }
}
