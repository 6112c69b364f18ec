/*
 * Answers a WebView file-chooser request with a photo taken by the camera or picked from storage.
 * showPhotoDialog offers the two sources and asks PermissionManager for the matching permission;
 * permissionCallback then starts the chosen path, and onActivityResult routes the returned result
 * by request code. filePathCallback holds the pending request: each outcome handled here, whether
 * a result, a cancel or a denial, hands it a value through onReceiveValue and then clears the
 * field, so a later outcome finds it null.
 */
package com.huawei.allianceapp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.utils.FileUtil;
import com.huawei.allianceapp.PermissionListener2;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.R;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Arrays;
import java.util.List;

public abstract class BaseUpdatePhotoClientActivity extends HasPermissionActivity {
    // 关于webView调用相机和相册的请求码
    private static final int PICK_IMAGE_REQUEST = 50;

    /**
     * Codes 50 and 51 are matched in onActivityResult; results with any other request code leave
     * filePathCallback alone.
     */
    private static final int REQUEST_TAKE_PHOTO = 51;

    public PermissionListener2 permissionCallback;

    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.permissionCallback = new PermissionListener2() {
            @Override
            public void onGranted(int permissionsCode) {
                // Grant code 0 starts pickImagePath and 1 starts openAlbum; other codes do nothing
                // and leave the request pending.
                switch (permissionsCode) {
                    case 0:
                        pickImagePath();
                        break;
                    case 1:
                        openAlbum();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                // A denial answers the request with null and clears it.
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager receives the result so it can call the listener passed with the
        // request.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public static PermissionListener2 getPermissionCallback(BaseUpdatePhotoClientActivity newActivity) {
        return newActivity.permissionCallback;
    }

    public static Uri[] createUriArray(int length) {
        return new Uri[length];
    }

    public final boolean isValidUri(Uri uri) {
        // Checks against the application context, not the activity.
        return FileUtil.isValidExternalUri(getApplication(), uri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent newData) {
        // The incoming intent is wrapped in SafeIntent before any handler reads it.
        SafeIntent data = new SafeIntent(newData);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_IMAGE_REQUEST) {
                handleFileChooserResult(data);
            }

            // Handle takePhoto result
            if (requestCode == REQUEST_TAKE_PHOTO) {
                handleCameraResult();
            }
        }
        // Only a cancel for these two codes answers null; other result codes leave the request
        // pending.
        if (resultCode == Activity.RESULT_CANCELED && (requestCode == PICK_IMAGE_REQUEST ||
            requestCode == REQUEST_TAKE_PHOTO)) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    public final void handleFileChooserResult(Intent data) {
        if (this.filePathCallback == null) {
            return;
        }
        // Only URIs that pass FileUtil.isValidExternalUri are passed on. If all fail, the
        // WebView gets an empty array.
        Uri[] results = parseResultUris(data);
        // only pass on uris that pass the validity check
        this.filePathCallback.onReceiveValue(filterValidUris(results));
        this.filePathCallback = null;
    }

    public final void handleCameraResult() {
        if (this.filePathCallback != null) {
            // A null URI from getFileUri is passed on as a null array rather than an empty one.
            Uri imageUri = getFileUri(this);
            Uri[] results = null;
            if (imageUri != null) {
                results = new Uri[] {imageUri};
            }
            this.filePathCallback.onReceiveValue(results);
            this.filePathCallback = null;
        }
    }

    /**
     * showPhotoDialog
     *
     * @param context 上下文
     */
    public void showPhotoDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The builder and inflater use this activity, while the permission requests below use the
        // context parameter.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.update_pic_dialog, null);
        TextView takePhoto = (TextView) dialogView.findViewById(R.id.dialog_take_photo);
        TextView pickPhoto = (TextView) dialogView.findViewById(R.id.dialog_pick_photo);
        Dialog dialog = builder.create();
        dialog.show();
        if (dialog.getWindow() != null) {
            // The custom view is set after show, because AlertDialog puts its own layout into the
            // window when first shown and would replace a view set earlier.
            dialog.getWindow().setContentView(dialogView);
        }
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // dismiss does not fire the cancel listener, so the pending request stays open for
                // the permission result.
                dialog.dismiss();
                PermissionManager.requestTakePhoto(context, getPermissionCallback(BaseUpdatePhotoClientActivity.this));
            }
        });
        pickPhoto.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionManager.requestPickPhoto(context, getPermissionCallback(BaseUpdatePhotoClientActivity.this));
            }
        });
        // Cancelling the dialog answers the request with null.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        });
    }

    public final Uri[] parseResultUris(Intent data) {
        Uri[] results = null;

        if (data != null) {
            ClipData mUploadMessageMulti = data.getClipData();
            if (mUploadMessageMulti != null) {
                // A multi-item selection fills one slot per ClipData item.
                results = new Uri[mUploadMessageMulti.getItemCount()];
                for (int i = 0; i < mUploadMessageMulti.getItemCount(); i++) {
                    results[i] = mUploadMessageMulti.getItemAt(i).getUri();
                }
            }
            String dataString = data.getDataString();
            // A data string replaces any ClipData array, so a result with three clip items and a
            // data string gives one URI.
            if (dataString != null) {
                results = new Uri[] {Uri.parse(dataString)};
            }
        }
        // Null data, or data with neither clip data nor a data string, returns null.
        return results;
    }

    public final Uri[] filterValidUris(Uri[] results) {
        Uri[] uris = null;
        if (results != null) {
            // The generator sizes the output to the URIs that pass: three URIs with one failing
            // give an array of two.
            uris = Arrays.stream(results).filter(uri -> isValidUri(uri)).toArray(length -> createUriArray(length));
        }
        // A null input gives null back, not an empty array.
        return uris;
    }
}
