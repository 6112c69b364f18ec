/*
 * Runs the page where a company's legal representative uploads the front and back photos of an
 * identity card. On creation it restores any stored attachment values and shows their images. It
 * then sends camera or album choices from each photo view out with their own request codes.
 * onActivityResult turns each returned image into an upload whose result replaces that side's
 * attachment. The Next button checks that both attachments are present and writes them into the
 * host activity's CorpDeveloper before moving on.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.local;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.CameraUtil;
import com.huawei.allianceapp.FileUploader;
import com.huawei.allianceapp.FileUtil2;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.PermissionCallback;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.identityverify.activity.PhotoGuideActivity;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.identityverify.fragment.base.BaseAuthDialogFragment;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.List;

/**
 * 证件附件上传页面 - 法定代表人身份证照片上传
 */
public class EnterpriseCorporateIDCardFragment extends BaseAuthDialogFragment {
    public View rootView;

    public ImageView backButton;

    public TextView titleText;

    public ImageView rightButton;

    public UploadPhotosView frontPhotoView;

    public TextView frontPhotoTip;

    public UploadPhotosView backPhotoView;

    public TextView backPhotoTip;

    public TextView nextButton;

    public LinearLayout frontLayout;

    public LinearLayout backLayout;

    /**
     * Local file of the front photo. It is set before the camera starts (request 7) or from the
     * picked image (request 8), then handed to uploadFrontPhoto. backPhotoPath works the same way
     * with 9 and 10.
     */
    public String frontPhotoPath;

    public String backPhotoPath;

    /**
     * Server attachment value for the front side. init restores it, only a successful upload
     * replaces it, and saveAttachments copies it into the activity's CorpDeveloper. backAttachment
     * follows the same rules.
     */
    public String frontAttachment;

    public String backAttachment;

    /**
     * Host activity, assigned in init only when the host is an
     * EnterpriseAuthenticationBaseActivity. Navigation, progress dialogs, toasts and saving all go
     * through it.
     */
    public EnterpriseAuthenticationBaseActivity authActivity;

    /**
     * Shows the tip when the attachment is null or blank and hides it otherwise, so one call both
     * reports the result and refreshes the tip.
     */
    private boolean validateAttachment(String attachment, TextView view) {
        if (StringUtils2.isBlank(attachment)) {
            view.setVisibility(View.VISIBLE);
            return false;
        }
        view.setVisibility(View.GONE);
        return true;
    }

    private void onBackClick(View v) {
        authActivity.goToPreviousPage();
    }

    /**
     * Nothing happens unless both attachments pass. Saving comes before navigation so the shared
     * CorpDeveloper already holds both values when the next page runs.
     */
    private void onNextClick(View v) {
        if (checkAttachments()) {
            saveAttachments();
            authActivity.goToNextPage();
        }
    }

    private void onHelpClick(View v) {
        Intent intent = new Intent(getContext(), PhotoGuideActivity.class);
        intent.putExtra("UserType", 2);
        IntentUtils.safeStartActivity(getContext(), intent);
    }

    /**
     * Must run after the views are found, since it sets the title and loads images into the photo
     * views.
     */
    private void init() {
        titleText.setText(R.string.upload_hand_held_id_crard_front_pic);
        rightButton.setVisibility(View.VISIBLE);
        if (getActivity() instanceof EnterpriseAuthenticationBaseActivity) {
            authActivity = (EnterpriseAuthenticationBaseActivity) getActivity();
        }

        UserInfo userInfo = AccountManager2.getUserInfo(authActivity);
        if (userInfo != null) {
            CorpDeveloper developer = userInfo.getCorpDeveloper();

            if (developer != null) {
                this.frontAttachment = developer.getAttachment4();
                this.backAttachment = developer.getAttachment5();
            }

            // The converted developer info takes priority. Any of its non-blank attachments
            // replaces the one from getCorpDeveloper. For example, a stored front "a" and a
            // converted front "b" give "b", while a blank converted front keeps "a".
            CorpDeveloper newDeloper = DeveloperInfo.convert(userInfo.getDeveloperInfo(), "corpDeveloper", CorpDeveloper.class);
            if (newDeloper != null) {
                if (!StringUtils2.isBlank(newDeloper.getAttachment4())) {
                    this.frontAttachment = newDeloper.getAttachment4();
                }
                if (!StringUtils2.isBlank(newDeloper.getAttachment5())) {
                    this.backAttachment = newDeloper.getAttachment5();
                }
            }

            // Only non-blank values are loaded, so a side with nothing stored keeps the view's
            // default image.
            if (!StringUtils2.isBlank(this.frontAttachment)) {
                ImageLoader.loadWithCache(this.frontPhotoView, frontAttachment, false);
            }

            if (!StringUtils2.isBlank(this.backAttachment)) {
                ImageLoader.loadWithCache(this.backPhotoView, backAttachment, false);
            }
        }
    }

    /**
     * Uploads the back photo while a progress dialog is shown, and applies the result to the back
     * views and backAttachment.
     */
    public final void uploadBackPhoto(String photo) {
        // A blank path, or one that FileUtil2.isAllowedFilePath rejects, ends here with no dialog
        // and no request.
        if (StringUtils2.isBlank(photo) || !FileUtil2.isAllowedFilePath(photo)) {
            return;
        }

        ProgressDialog progressDialog = ProgressDialog.show(authActivity, null, getString(R.string.back_photo_uploading));

        FileUploader uploader = new FileUploader();
        uploader.uploadFile(buildUploadRequest(authActivity, photo), new FileUploader.UploadCallback() {

            @Override
            public void onResult(String attachment) {
                // Once the host is finishing or destroyed, the result is dropped before any dialog
                // or view is touched.
                if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                    return;
                }
                progressDialog.cancel();
                // A null attachment marks a failed upload. The toast, default image and hidden
                // layout follow, and backAttachment keeps its earlier value, so checkAttachments
                // still goes by the last successful upload.
                if (attachment == null) {
                    ToastManager.getInstance().showToast(authActivity, R.string.upload_failed);
                    //图片上传失败,将默认展位图放入到UploadPhotosView
                    backPhotoView.setImageBitmap(((BitmapDrawable)getResources().getDrawable(R.mipmap.add)).getBitmap());
                    backLayout.setVisibility(View.GONE);
                } else {
                    // On success the layout is shown, the new value is stored and the
                    // missing-photo tip is hidden.
                    backLayout.setVisibility(View.VISIBLE);
                    backAttachment = attachment;
                    backPhotoTip.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Same flow as uploadBackPhoto but for the front side, with its own message, views and field.
     */
    public final void uploadFrontPhoto(String photo) {
        if (StringUtils2.isBlank(photo) || !FileUtil2.isAllowedFilePath(photo)) {
            return;
        }

        ProgressDialog progressDialog = ProgressDialog.show(authActivity, null, getString(R.string.front_photo_uploading));

        FileUploader uploader = new FileUploader();
        uploader.uploadFile(buildUploadRequest(authActivity, photo), new FileUploader.UploadCallback() {

            @Override
            public void onResult(String attachment) {
                if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                    return;
                }
                progressDialog.cancel();
                if (attachment == null) {
                    ToastManager.getInstance().showToast(authActivity, R.string.upload_failed);
                    //图片上传失败,将默认展位图放入到UploadPhotosView
                    frontPhotoView.setImageBitmap(((BitmapDrawable)getResources().getDrawable(R.mipmap.add)).getBitmap());
                    frontLayout.setVisibility(View.GONE);
                } else {
                    frontLayout.setVisibility(View.VISIBLE);
                    frontAttachment = attachment;
                    frontPhotoTip.setVisibility(View.GONE);
                }
            }

        });
    }

    @Override
    public String getPageId() {
        return "auth.enterprise.artificial.legalPerson";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 7 and 9 come from camera launches, whose file paths were stored before the camera
        // opened. Codes 8 and 10 come from album picks, whose paths arrive in the callback and are
        // stored here first. Each branch shows the image in its view and then uploads it.
        if (requestCode == 7) {
            CameraUtil.showImageFile(authActivity, frontPhotoView, frontPhotoPath, new ResultCallback4() {

                @Override
                public void onComplete() {
                    super.onComplete();
                    uploadFrontPhoto(frontPhotoPath);
                }
            });
        } else if (requestCode == 8) {
            // The picked image's path is only known once this callback runs, so the field is set
            // here and then used for the upload.
            CameraUtil.showPickedImage(authActivity, frontPhotoView, data, new ResultCallback4<String>() {

                @Override
                public void onResult(String photo) {
                    super.onResult(photo);
                    frontPhotoPath = photo;
                    uploadFrontPhoto(frontPhotoPath);
                }
            });
        } else if (requestCode == 9) {
            CameraUtil.showImageFile(authActivity, backPhotoView, backPhotoPath, new ResultCallback4() {

                @Override
                public void onComplete() {
                    super.onComplete();
                    uploadBackPhoto(backPhotoPath);
                }
            });
        } else if (requestCode == 10) {
            CameraUtil.showPickedImage(authActivity, backPhotoView, data, new ResultCallback4<String>() {

                @Override
                public void onResult(String photo) {
                    super.onResult(photo);
                    backPhotoPath = photo;
                    uploadBackPhoto(backPhotoPath);
                }
            });
        } else {
            // Any other request code is only logged.
            AppLog.logInfo("EnterpriseCorporateIDCardFragment", "don't do anything about requestCode");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and kept. Later calls return the same rootView without finding
        // the views or running init and the listeners again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_corporate_idcard, container, false);

            backButton = (ImageView) rootView.findViewById(R.id.actionbar_back_iv);
            titleText = (TextView) rootView.findViewById(R.id.actionbar_title_tv);
            rightButton = (ImageView) rootView.findViewById(R.id.actionbar_image_right);
            frontPhotoView = (UploadPhotosView) rootView.findViewById(R.id.addCorporateIDCardFrontPic);
            frontPhotoTip = (TextView) rootView.findViewById(R.id.addCorporateIDCardFrontPicTip);
            backPhotoView = (UploadPhotosView) rootView.findViewById(R.id.addCorporateIDCardBackPic);
            backPhotoTip = (TextView) rootView.findViewById(R.id.addCorporateIDCardBackPicTip);
            nextButton = (TextView) rootView.findViewById(R.id.nextBtn);
            frontLayout = (LinearLayout) rootView.findViewById(R.id.addCardFrontLayout);
            backLayout = (LinearLayout) rootView.findViewById(R.id.addCardBackLayout);

            // init and initListeners both rely on the fields assigned just above.
            init();
            initListeners();
            showLoading();
            // Nothing is requested for this page: the stored photos that init restored load into
            // their views by themselves, so no answer would close the loading later.
            loadingDialog.dismiss();
        }

        return rootView;
    }

    private void initListeners() {
        backButton.setOnClickListener(v -> onBackClick(v));
        nextButton.setOnClickListener(v -> onNextClick(v));
        // Each side has its own pair of request codes, front 7/8 and back 9/10, so
        // onActivityResult can tell both the side and the source apart.
        frontPhotoView.setPermissionListener(new PermissionCallback() {

            @Override
            public void onGranted(int requestCode) {
                // 0: camera, 1: album
                switch (requestCode) {
                    case 0:
                        // The target path is returned before the photo exists. It is kept in the
                        // field because the result for code 7 reads it from there.
                        frontPhotoPath = CameraUtil.takePhotoFromFragment(EnterpriseCorporateIDCardFragment.this, 7);
                        break;
                    case 1:
                        CameraUtil.pickImageFromFragment(EnterpriseCorporateIDCardFragment.this, 8);
                        break;
                    default:
                        break;
                }

            }

            // A denied permission has no effect on this page.
            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
        // Same pattern as the front view, with codes 9 for camera and 10 for album.
        backPhotoView.setPermissionListener(new PermissionCallback() {

            @Override
            public void onGranted(int requestCode) {
                switch (requestCode) {
                    case 0:
                        backPhotoPath = CameraUtil.takePhotoFromFragment(EnterpriseCorporateIDCardFragment.this, 9);
                        break;
                    case 1:
                        CameraUtil.pickImageFromFragment(EnterpriseCorporateIDCardFragment.this, 10);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
        rightButton.setOnClickListener(v -> onHelpClick(v));
    }

    /**
     * Writes the current values into the activity's CorpDeveloper even when they are blank, so
     * onNextClick calls checkAttachments first.
     */
    public final void saveAttachments() {
        CorpDeveloper developer = authActivity.getCorpDeveloper();
        developer.setAttachment4(frontAttachment);
        developer.setAttachment5(backAttachment);
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    /**
     * The && stops early: when the front fails, the back is not checked and its tip keeps its
     * current visibility.
     */
    public final boolean checkAttachments() {
        return validateAttachment(frontAttachment, frontPhotoTip) && validateAttachment(backAttachment, backPhotoTip);
    }


}
