/*
 * Drives the identity-document step of manual personal verification: the user supplies a
 * hand-held, a front and a back photo of an ID card, each photo is uploaded at once, and the
 * returned attachment strings are submitted with the developer data. onCreateView binds views,
 * wires listeners and restores earlier attachments from the cached user info. A pick or capture
 * chosen in an UploadPhotosView goes out with request codes 1 to 6, and onActivityResult routes
 * each result to the matching upload method, which fills one attachment field. Next only proceeds
 * when all three attachment fields are non-empty; it then copies them into the host activity's
 * developer object and posts the update request off the main thread.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.BaseAttachment;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.ImagePickerUtils;
import com.huawei.allianceapp.beans.http.UpdateRsp;
import com.huawei.allianceapp.PermissionListener;
import com.huawei.allianceapp.ActionCallback;
import com.huawei.allianceapp.features.realnameauthentication.personal.manual.ManualCertifyActivity;
import com.huawei.allianceapp.errormessage.ErrorMessage;
import com.huawei.allianceapp.imageloader.ImageLoader;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.ui.fragment.base.InnerUploadFragment;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ImageUploader;
import com.huawei.allianceapp.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.huawei.allianceapp.ThreadPools;

public class UploadPersonalIDCardFragment extends InnerUploadFragment {

    @BindView(R2.id.upload_id_card_back_button)
    public ImageView upload_id_card_back_button;

    @BindView(R2.id.previousBtn)
    public LinearLayout previousBtn;

    @BindView(R2.id.nextBtn)
    public LinearLayout nextBtn;

    @BindView(R2.id.addHandHeldIdCardPic)
    public UploadPhotosView addHandHeldIdCardPic;

    @BindView(R2.id.addIDCardFrontPic)
    public UploadPhotosView addIDCardFrontPic;

    @BindView(R2.id.addIDCardBackPic)
    public UploadPhotosView addIDCardBackPic;

    @BindView(R2.id.addHandHeldIdCardPicTip)
    public TextView addHandHeldIdCardPicTip;

    @BindView(R2.id.addIDCardFrontPicTip)
    public TextView addIDCardFrontPicTip;

    @BindView(R2.id.addIDCardBackPicTip)
    public TextView addIDCardBackPicTip;

    /**
     * Set in onAttach; the upload methods pass it to loadBitmap, so uploads assume the fragment is
     * attached.
     */
    public Context context;

    /**
     * Assigned in onCreateView by casting the host activity; it owns the developer objects that
     * are filled and submitted, and it handles page navigation.
     */
    public ManualCertifyActivity certifyActivity;

    /**
     * Local image paths. For a camera capture the path is stored before the camera opens, so that
     * onActivityResult can find the file; for an album pick it is stored when the result arrives.
     */
    public String handHeldPicPath;

    public String frontPicPath;

    public String backPicPath;

    /**
     * Server-side references for the three pictures, set by a successful upload or by
     * restoreImages; an empty or null value means that picture is still missing and blocks Next.
     */
    public String handHeldAttachment;

    public String backAttachment;

    public String frontAttachment;

    @NonNull
    @Override
    public String getPageId() {
        return "auth.personal.examine.certificates";
    }

    /**
     * Slot order must match restoreImages: attachment1 is the front, attachment2 the back,
     * attachment3 the hand-held photo.
     */
    public final void saveAttachments() {
        certifyActivity.getIndividualDeveloper().setAttachment1(frontAttachment);
        certifyActivity.getIndividualDeveloper().setAttachment2(backAttachment);
        certifyActivity.getIndividualDeveloper().setAttachment3(handHeldAttachment);
    }

    /**
     * A null positive-button listener means the button just dismisses the dialog.
     */
    public final void showErrorDialog(String errorMessage) {
        new AlertDialog.Builder(getActivity())
                .setMessage(errorMessage)
                .setPositiveButton(getString(R.string.confirm), null)
                .create().show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.fragment_upload_personal_idcard, container, false);
        ButterKnife.bind(this, inflate);

        // Throws ClassCastException if the fragment is hosted by any other activity type.
        certifyActivity = (ManualCertifyActivity) getActivity();
        bindListeners();
        // Runs after ButterKnife.bind, because it loads images into the bound views.
        restoreImages();
        return inflate;
    }

    /**
     * Bind click listeners to buttons, upload pictures
     */
    public final void bindListeners() {
        upload_id_card_back_button.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                certifyActivity.goPreviousPage();
            }
        });

        previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                certifyActivity.goPreviousPage();
            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // Validation comes first; attachments are then saved to the activity even when the
                // network check below fails, so they persist for the next attempt.
                if (!isAllPicturesReady()) {
                    return;
                }
                saveAttachments();
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils2.getInstance().showToast(getContext(), R.string.error_auth_no_network);
                    return;
                }
                submitDeveloperInfo();
            }
        });

        // 0: take a photo with the camera, 1: pick a photo from the album
        addHandHeldIdCardPic.setPermissionListener(new PermissionListener() {
            @Override
            public void onDenied(List<String> deniedPermissions) {
            }

            // requestCode here is the option chosen in the view (0 camera, 1 album); the number
            // passed on is the activity request code, 1 for camera and 2 for album for this
            // picture.
            @Override
            public void onGranted(int requestCode) {
                if (requestCode == 0) {
                    // The returned path is kept so that case 1 of onActivityResult can read the
                    // captured file.
                    handHeldPicPath = ImagePickerUtils.takePhoto(UploadPersonalIDCardFragment.this, 1);
                } else if (requestCode == 1) {
                    ImagePickerUtils.pickPhoto(UploadPersonalIDCardFragment.this, 2);
                }
            }
        });

        addIDCardFrontPic.setPermissionListener(new PermissionListener() {
            @Override
            public void onDenied(List<String> deniedPermissions) {
            }

            @Override
            public void onGranted(int requestCode) {
                // Front picture: camera results come back as 3, album results as 4.
                if (requestCode == 0) {
                    frontPicPath = ImagePickerUtils.takePhoto(UploadPersonalIDCardFragment.this, 3);
                } else if (requestCode == 1) {
                    ImagePickerUtils.pickPhoto(UploadPersonalIDCardFragment.this, 4);
                }
            }
        });

        addIDCardBackPic.setPermissionListener(new PermissionListener() {
            @Override
            public void onDenied(List<String> deniedPermissions) {
            }

            @Override
            public void onGranted(int requestCode) {
                // Back picture: camera results come back as 5, album results as 6.
                if (requestCode == 0) {
                    backPicPath = ImagePickerUtils.takePhoto(UploadPersonalIDCardFragment.this, 5);
                } else if (requestCode == 1) {
                    ImagePickerUtils.pickPhoto(UploadPersonalIDCardFragment.this, 6);
                }
            }
        });

    }

    /**
     * The && chain stops at the first missing picture, so only that picture's tip is shown; tips
     * further down keep their previous visibility until the earlier ones pass.
     */
    public final boolean isAllPicturesReady() {
        return checkPicture(handHeldAttachment, addHandHeldIdCardPicTip)
                && checkPicture(frontAttachment, addIDCardFrontPicTip)
                && checkPicture(backAttachment, addIDCardBackPicTip);
    }

    /**
     * Returns true when the attachment is non-empty, hiding the tip; otherwise it shows the tip so
     * the user sees which picture is missing.
     */
    public final boolean checkPicture(String attachment, TextView tipTextView) {
        if (StringUtils.isEmpty(attachment)) {
            tipTextView.setVisibility(View.VISIBLE);
            return false;
        } else {
            tipTextView.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * 把三张图片加载并展示出来
     */
    public final void restoreImages() {
        UserInfo userInfo = UserInfoManager.getUserInfo(getActivity());
        // Without cached user info nothing is restored, and the attachment fields keep their
        // current values.
        if (userInfo == null) {
            AlianceAppLog.warn("UploadPersonalIDCardFragment", "restorImages info is null");
            return;
        }
        BaseAttachment attachment = userInfo.getIndivDeveloper();
        // Builds an IndivDeveloper from the "indivDeveloper" entry of the developer info; the
        // result may be null.
        IndivDeveloper tmpDeveloper = (IndivDeveloper) DeveloperInfo
                .convert(userInfo.getDeveloperInfo(), "indivDeveloper", IndivDeveloper.class);
        // Non-empty attachments from the converted developer overwrite those of the user's own
        // IndivDeveloper, slot by slot. For example, with a stored attachment1 of "a", a converted
        // value of "b" gives "b", while an empty converted value keeps "a".
        if (tmpDeveloper != null) {
            if (attachment == null) {
                attachment = tmpDeveloper;
            } else {
                //3个属性里面的结果进行互补
                if (!StringUtils.isEmpty(tmpDeveloper.getAttachment1())) {
                    attachment.setAttachment1(tmpDeveloper.getAttachment1());

                }
                if (!StringUtils.isEmpty(tmpDeveloper.getAttachment2())) {
                    attachment.setAttachment2(tmpDeveloper.getAttachment2());
                }
                if (!StringUtils.isEmpty(tmpDeveloper.getAttachment3())) {
                    attachment.setAttachment3(tmpDeveloper.getAttachment3());
                }
            }
        }

        // When both sources are null the method returns early, loading no images and leaving the
        // fields unchanged.
        if (attachment != null) {
            frontAttachment = attachment.getAttachment1();
            backAttachment =  attachment.getAttachment2();
            handHeldAttachment =  attachment.getAttachment3();
        } else {
            return;
        }

        // Each picture view is loaded from its attachment reference, in the same slot mapping as
        // saveAttachments.
        ImageLoader.loadImage(addIDCardFrontPic, frontAttachment, false);
        ImageLoader.loadImage(addIDCardBackPic, backAttachment, false);
        ImageLoader.loadImage(addHandHeldIdCardPic, handHeldAttachment, false);
    }

    /**
     * Submit Developer Info
     */
    public final void submitDeveloperInfo() {
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null,
                getString(R.string.real_name_info_submiting));

        // The request body is nested as {"req": {"userType": "1", "developerInfo": ...,
        // "indivDeveloper": ...}}. indivDeveloper already carries the three attachments that
        // saveAttachments copied into it.
        Map<String, Object> req = new HashMap<String, Object>(3);
        req.put("userType", String.valueOf(1));
        req.put("developerInfo", certifyActivity.getDeveloperInfo());
        req.put("indivDeveloper", certifyActivity.getIndividualDeveloper());

        final Map<String, Object> body = new HashMap<>(1);
        body.put("req", req);

        // The request runs on the shared network executor; the result is handled on the main
        // thread in onPostExecute.
        new AsyncTask<Map<String, Object>, Void, UpdateRsp>() {
            @Override
            public UpdateRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSyncDetailed(getContext(), "OpenCommon.DelegateTm.OpenUP_Server4User_updateDeveloper",
                        maps[0], UpdateRsp.class);
            }

            @Override
            public void onPostExecute(UpdateRsp result) {
                // The dialog is cancelled before any branch, so it closes whatever the outcome.
                progressDialog.cancel();
                // Connectivity is checked again after the call. If the network is now down, only a
                // toast is shown and the response is ignored.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtils2.getInstance().showToast(getContext(), R.string.no_network);
                    return;
                }
                // A non-empty error code is mapped to a message and shown in a dialog, and the
                // user stays on this page; otherwise the activity moves to the next step.
                if (!StringUtils.isEmpty(result.getErrorCode())) {
                    showErrorDialog(ErrorMessage.getInstance().getErrorMessage(result.getErrorCode()));
                } else {
                    certifyActivity.goNextPage();
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), body);
    }

    /**
     * Uploads the back picture; an empty path does nothing and shows no progress dialog.
     */
    public final void uploadBackIdCard(String picPath) {

        if (StringUtils.isEmpty(picPath)) {
            return;
        }

        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null,
                getString(R.string.id_card_negative) + getString(R.string.uploading));

        final ImageUploader imageUploader = new ImageUploader();
        // Decodes the file using the context stored in onAttach before handing the bitmap to the
        // uploader.
        final Bitmap bitmap = loadBitmap(context, picPath);
        imageUploader.upload(bitmap, new ImageUploader.UploadCallback() {
            @Override
            public void onUploaded(String ret) {
                progressDialog.cancel();
                // A null result means the upload failed. The view returns to the placeholder
                // image, while backAttachment keeps its earlier value, which may still let Next
                // pass.
                if (ret == null) {
                    ToastUtils2.getInstance().showToast(getContext(), R.string.upload_failed);
                    addIDCardBackPic.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.mipmap.add)).getBitmap());
                    return;
                }
                // The returned string becomes the back attachment that is checked and submitted
                // later.
                backAttachment = ret;
            }
        });
    }

    /**
     * Same flow as uploadBackIdCard, for the front picture: the front label is used,
     * frontAttachment is set and addIDCardFrontPic is reset on failure.
     */
    public final void uploadFrontIdCard(String picPath) {
        if (StringUtils.isEmpty(picPath)) {
            return;
        }

        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null,
                getString(R.string.id_card_positive) + getString(R.string.uploading));

        final ImageUploader imageUploader = new ImageUploader();
        final Bitmap bitmap = loadBitmap(context, picPath);
        imageUploader.upload(bitmap, new ImageUploader.UploadCallback() {
            @Override
            public void onUploaded(String ret) {
                progressDialog.cancel();
                if (ret == null) {
                    ToastUtils2.getInstance().showToast(getContext(), R.string.upload_failed);
                    addIDCardFrontPic.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.mipmap.add)).getBitmap());
                    return;
                }

                frontAttachment = ret;
            }
        });
    }

    /**
     * Same flow as uploadBackIdCard, for the hand-held picture, setting handHeldAttachment or
     * resetting addHandHeldIdCardPic.
     */
    public final void uploadHandHeldIdCard(String picPath) {
        if (StringUtils.isEmpty(picPath)) {
            return;
        }

        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null,
                getString(R.string.hand_held_id_card) + getString(R.string.uploading));

        final ImageUploader imageUploader = new ImageUploader();
        final Bitmap bitmap = loadBitmap(context, picPath);
        imageUploader.upload(bitmap, new ImageUploader.UploadCallback() {
            @Override
            public void onUploaded(String ret) {
                progressDialog.cancel();
                if (ret == null) {
                    ToastUtils2.getInstance().showToast(getContext(), R.string.upload_failed);
                    addHandHeldIdCardPic.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.mipmap.add)).getBitmap());
                    return;
                }

                handHeldAttachment = ret;
            }
        });
    }

    /**
     * Handles the camera (1, 3, 5) and album (2, 4, 6) results for the three pictures.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Odd codes are camera captures whose paths were saved in onGranted; even codes are album
        // picks, whose paths arrive in the result data.
        switch (requestCode) {
            case 1:
                // The helper processes the captured file for the view; the upload starts only in
                // onComplete, using the path saved before the camera opened.
                ImagePickerUtils.handleTakePhotoResult(getActivity(), addHandHeldIdCardPic, handHeldPicPath, new ActionCallback() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        uploadHandHeldIdCard(handHeldPicPath);
                    }
                });
                break;
            case 3:
                ImagePickerUtils.handleTakePhotoResult(getActivity(), addIDCardFrontPic, frontPicPath, new ActionCallback() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        uploadFrontIdCard(frontPicPath);
                    }
                });
                break;
            case 5:
                ImagePickerUtils.handleTakePhotoResult(getActivity(), addIDCardBackPic, backPicPath, new ActionCallback() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        uploadBackIdCard(backPicPath);
                    }
                });
                break;
            case 2:
                // The picked path arrives through onResult; it is stored first so that the field
                // matches what gets uploaded.
                ImagePickerUtils.handlePickPhotoResult(getActivity(), addHandHeldIdCardPic, data, new ActionCallback<String>() {
                    @Override
                    public void onResult(String path) {
                        super.onResult(path);
                        handHeldPicPath = path;
                        uploadHandHeldIdCard(handHeldPicPath);
                    }
                });
                break;
            case 4:
                ImagePickerUtils.handlePickPhotoResult(getActivity(), addIDCardFrontPic, data, new ActionCallback<String>() {
                    @Override
                    public void onResult(String path) {
                        super.onResult(path);
                        frontPicPath = path;
                        uploadFrontIdCard(frontPicPath);
                    }
                });
                break;
            case 6:
                ImagePickerUtils.handlePickPhotoResult(getActivity(), addIDCardBackPic, data, new ActionCallback<String>() {
                    @Override
                    public void onResult(String path) {
                        super.onResult(path);
                        backPicPath = path;
                        uploadBackIdCard(backPicPath);
                    }
                });
                break;
            // Any other request code is only logged.
            default:
                AlianceAppLog.error("UploadPersonalIDCardFragment", "don't do anything about requestCode");
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for loadBitmap in the upload methods.
        this.context = context;
    }

}
