/*
 * Runs the real-name upload step for an individual developer: three ID photos (hand-held, front,
 * back) are each taken or picked, uploaded at once, and tracked by the attachment id the uploader
 * returns. On creation it registers as an AcceptEDMModel observer, adds the notice child fragment
 * and prefills ids and thumbnails from the cached account. A full-screen wait overlay and a
 * loading dialog stay up until an AcceptEDMRsp notification starts the CountdownWatcher, whose
 * onDone removes both. Submit needs all three ids and the notice check to pass. It then signs the
 * agreement, copies the ids and the EDM choice into the host activity's beans, and posts them to
 * the gateway on the network executor.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.local;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.BaseAttachment;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.CameraUtil;
import com.huawei.allianceapp.ClickableLinkMovementMethod;
import com.huawei.allianceapp.business.common.callback.SimpleCallback;
import com.huawei.allianceapp.identityverify.watcher.CountdownWatcher;
import com.huawei.allianceapp.identityverify.model.AcceptEDMModel;
import com.huawei.allianceapp.ErrorCodeMessages;
import com.huawei.allianceapp.FileUploader;
import com.huawei.allianceapp.FileUtil2;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.PermissionCallback;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.ThreadPools2;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.ApiClient2;
import com.huawei.allianceapp.beans.http.UpdateRsp;
import com.huawei.allianceapp.identityverify.activity.PhotoGuideActivity;
import com.huawei.allianceapp.identityverify.activity.SubmittedSuccessfullyActivity;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.identityverify.bean.AcceptEDMRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.DeveloperAttributesAbs;
import com.huawei.allianceapp.identityverify.fragment.base.BaseAuthDialogFragment;
import com.huawei.allianceapp.identityverify.fragment.common.NoticeBeforeSubmitFragment;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Page where an individual developer uploads the hand-held, front and back ID card photos and then
 * submits the real-name data. It observes AcceptEDMModel so the wait overlay can be
 * removed once an AcceptEDMRsp arrives.
 */
public class UploadPersonalIDCardFragment extends BaseAuthDialogFragment implements Observer {
    private static final String TAG = "UploadPersonalIDCardFragment";

    /**
     * Each photo slot owns a camera code and a gallery code, and onActivityResult uses them to
     * route the result back to that slot's upload. The six values must stay distinct.
     */
    private static final int REQUEST_CAMERA_HAND_ID_CARD = 1;
    private static final int REQUEST_GALLERY_HAND_ID_CARD = 2;
    private static final int REQUEST_CAMERA_FRONT_ID_CARD = 3;
    private static final int REQUEST_GALLERY_FRONT_ID_CARD = 4;
    private static final int REQUEST_CAMERA_BACK_ID_CARD = 5;
    private static final int REQUEST_GALLERY_BACK_ID_CARD = 6;

    private ImageView backIcon;
    private TextView titleText;
    private UploadPhotosView handHeldPhotos;
    private TextView handHeldTip;
    private LinearLayout handHeldLayout;

    private UploadPhotosView frontPhotos;
    private TextView frontTip;
    private LinearLayout frontLayout;

    private UploadPhotosView backPhotos;
    private TextView backTip;
    private LinearLayout backLayout;

    private TextView submitButton;
    private TextView linkText;

    private EnterpriseAuthenticationBaseActivity activity;

    private LinearLayout waitLayout;

    private CountdownWatcher refreshTask;
    private NoticeBeforeSubmitFragment noticeFragment;

    /**
     * Local file paths of the latest image per slot. For the camera, the path is stored before the
     * camera is launched. For the gallery, it is stored when the picked file is reported back.
     */
    private String handHeldImagePath, frontImagePath, backImagePath;

    /**
     * Server attachment ids, either prefilled in init or set by a successful upload. A blank value
     * means the slot has no photo. saveAttachmentsToActivity writes them out as attachment1 =
     * front, attachment2 = back and attachment3 = hand-held.
     */
    private String handHeldAttachment, frontAttachment, backAttachment;

    /**
     * Page identifier string returned to the base fragment for this screen.
     */
    @Override
    public String getPageId() {
        return "auth.personal.examine.certificates";
    }

    /**
     * Branches on requestCode alone. Each camera branch re-reads the path saved when the photo was
     * requested, then uploads it once CameraUtil has shown the image. Each gallery branch gets its
     * path from the onResult callback instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Camera result: the path was filled in by takePhotoFromFragment in initListeners, so it
        // must not be cleared between launching the camera and getting here.
        if (requestCode == REQUEST_CAMERA_HAND_ID_CARD) {
            CameraUtil.showImageFile(getActivity(), handHeldPhotos, handHeldImagePath,
                new ResultCallback4() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        uploadHandHeldImage(handHeldImagePath);
                    }
                });
        } else if (requestCode == REQUEST_GALLERY_HAND_ID_CARD) {
            // Gallery result: the picked file name replaces the stored path before the upload
            // starts, so a later camera result for this slot overwrites it again.
            CameraUtil
                .showPickedImage(getActivity(), handHeldPhotos, data, new ResultCallback4<String>() {
                    @Override
                    public void onResult(String fileName) {
                        super.onResult(fileName);
                        handHeldImagePath = fileName;
                        uploadHandHeldImage(handHeldImagePath);
                    }
                });
        } else if (requestCode == REQUEST_CAMERA_FRONT_ID_CARD) {
            CameraUtil.showImageFile(getActivity(), frontPhotos, frontImagePath,
                new ResultCallback4() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        uploadFrontImage(frontImagePath);
                    }
                });
        } else if (requestCode == REQUEST_GALLERY_FRONT_ID_CARD) {
            CameraUtil
                .showPickedImage(getActivity(), frontPhotos, data, new ResultCallback4<String>() {
                    @Override
                    public void onResult(String fileName) {
                        super.onResult(fileName);
                        frontImagePath = fileName;
                        uploadFrontImage(frontImagePath);
                    }
                });
        } else if (requestCode == REQUEST_CAMERA_BACK_ID_CARD) {
            CameraUtil.showImageFile(getActivity(), backPhotos, backImagePath,
                new ResultCallback4() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        uploadBackImage(backImagePath);
                    }
                });
        } else if (requestCode == REQUEST_GALLERY_BACK_ID_CARD) {
            CameraUtil
                .showPickedImage(getActivity(), backPhotos, data, new ResultCallback4<String>() {
                    @Override
                    public void onResult(String fileName) {
                        super.onResult(fileName);
                        backImagePath = fileName;
                        uploadBackImage(backImagePath);
                    }
                });
        } else {
            // Any other request code is only logged.
            AppLog.logInfo(TAG, "don't do anything about requestCode");
        }
    }

    /**
     * The views must be bound before init, because init sets the title text and loads prefilled
     * thumbnails into the photo views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater
            .inflate(R.layout.fragment_upload_personal_idcard, container, false);

        backIcon = view.findViewById(R.id.actionbar_back_iv);
        titleText = view.findViewById(R.id.actionbar_title_tv);

        handHeldPhotos = view.findViewById(R.id.addHandHeldIdCardPic);
        handHeldTip = view.findViewById(R.id.addHandHeldIdCardPicTip);
        handHeldLayout = view.findViewById(R.id.addHandIdCardLayout);

        frontPhotos = view.findViewById(R.id.addIDCardFrontPic);
        frontTip = view.findViewById(R.id.addIDCardFrontPicTip);
        frontLayout = view.findViewById(R.id.addIDCardFrontLayout);

        backPhotos = view.findViewById(R.id.addIDCardBackPic);
        backTip = view.findViewById(R.id.addIDCardBackPicTip);
        backLayout = view.findViewById(R.id.addIDCardBackLayout);

        submitButton = view.findViewById(R.id.submit);
        linkText = view.findViewById(R.id.textLink);

        waitLayout = view.findViewById(R.id.waitLayout);
        // The overlay stays visible until update() receives an AcceptEDMRsp and the countdown
        // finishes.
        waitLayout.setVisibility(View.VISIBLE);

        init();
        initAgreementText();
        initListeners();

        // Paired with hideWaitLayout, which dismisses loadingDialog when the same AcceptEDM answer
        // arrives.
        showLoading();

        return view;
    }

    private void init() {
        // Built with 1. Its onDone is the only path in this class that hides the wait overlay.
        refreshTask = new CountdownWatcher(1, new SimpleCallback() {
            @Override
            public void onDone() {
                hideWaitLayout();
            }
        });
        titleText.setText(R.string.upload_personal_id_card);

        // Registration is undone in onDestroy, so the model stops notifying this fragment after it
        // is destroyed.
        AcceptEDMModel.getInstance().addObserver(this);

        noticeFragment = new NoticeBeforeSubmitFragment();
        // The notice fragment is added with commitAllowingStateLoss, and any exception is only
        // logged. noticeFragment itself is always assigned, because isInputValid and onSubmitClick
        // use it.
        try {
            getChildFragmentManager().
                beginTransaction()
                .addToBackStack(null)
                .add(R.id.notice_layout, noticeFragment,
                    "agreementNoticeFragment")
                .commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            AppLog.logDebug(TAG, "initFragments IllegalStateException");
        } catch (Exception e) {
            AppLog.logDebug(TAG, "initFragments Exception");
        }
        // Assumes the host is an EnterpriseAuthenticationBaseActivity; any other host makes this
        // cast throw ClassCastException.
        activity = ((EnterpriseAuthenticationBaseActivity) getActivity());
        UserInfo userInfo = AccountManager2.getUserInfo(activity);
        // Without user info nothing is prefilled, so all three ids stay null and the first tip
        // appears on submit.
        if (userInfo == null) {
            AppLog.logWarning(TAG, "restorImages info is null");
            return;
        }
        // Two sources are merged: the account's own individual-developer attachment and an
        // IndivDeveloper converted from developer info under the key indivDeveloper.
        BaseAttachment userInfoDevloperInfoIndivInfo = userInfo.getIndivDeveloper();
        IndivDeveloper developerInfoIndivDeveloper = DeveloperInfo
            .convert(userInfo.getDeveloperInfo(),
                "indivDeveloper", IndivDeveloper.class);
        // Non-blank attachments from the developer info take precedence
        if (developerInfoIndivDeveloper != null) {
            // If only the developer-info copy exists, it is used as a whole. Otherwise the fields
            // are merged one by one. For example, account attachment1 "a" and developer-info
            // attachment1 "b", with a blank developer-info attachment2, give attachment1 "b" and
            // keep the account's attachment2.
            if (userInfoDevloperInfoIndivInfo == null) {
                userInfoDevloperInfoIndivInfo = developerInfoIndivDeveloper;
            } else {
                if (!StringUtils2.isBlank(developerInfoIndivDeveloper.getAttachment1())) {
                    userInfoDevloperInfoIndivInfo.setAttachment1(developerInfoIndivDeveloper
                        .getAttachment1());
                }
                if (!StringUtils2.isBlank(developerInfoIndivDeveloper.getAttachment2())) {
                    userInfoDevloperInfoIndivInfo.setAttachment2(developerInfoIndivDeveloper
                        .getAttachment2());
                }
                if (!StringUtils2.isBlank(developerInfoIndivDeveloper.getAttachment3())) {
                    userInfoDevloperInfoIndivInfo.setAttachment3(developerInfoIndivDeveloper
                        .getAttachment3());
                }
            }
        }

        // Uses the same index-to-slot mapping as saveAttachmentsToActivity, so a prefilled id is
        // submitted again unchanged unless its slot is re-uploaded.
        if (userInfoDevloperInfoIndivInfo != null) {
            frontAttachment = userInfoDevloperInfoIndivInfo.getAttachment1();
            backAttachment = userInfoDevloperInfoIndivInfo.getAttachment2();
            handHeldAttachment = userInfoDevloperInfoIndivInfo.getAttachment3();
            ImageLoader.loadWithCache(frontPhotos, frontAttachment, false);
            ImageLoader.loadWithCache(backPhotos, backAttachment, false);
            ImageLoader.loadWithCache(handHeldPhotos, handHeldAttachment, false);
        }
    }

    /**
     * 初始化点击及权限监听
     */
    private void initListeners() {
        backIcon.setOnClickListener((v) -> onBackClick(v));
        submitButton.setOnClickListener((v) -> onSubmitClick(v));
        // onGranted receives the chosen item: 0 takes a photo, 1 picks from the gallery, and any
        // other value does nothing. The camera path is stored here because the camera branch of
        // onActivityResult reads it back.
        handHeldPhotos.setPermissionListener(new PermissionCallback() {
            @Override
            public void onGranted(int item) {
                if (item == 0) {
                    handHeldImagePath = CameraUtil
                        .takePhotoFromFragment(UploadPersonalIDCardFragment.this,
                            REQUEST_CAMERA_HAND_ID_CARD);
                } else if (item == 1) {
                    CameraUtil.pickImageFromFragment(UploadPersonalIDCardFragment.this,
                        REQUEST_GALLERY_HAND_ID_CARD);
                }
            }

            // A denied permission is ignored, so the slot keeps its current image.
            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });
        frontPhotos.setPermissionListener(new PermissionCallback() {
            @Override
            public void onGranted(int item) {
                if (item == 0) {
                    frontImagePath = CameraUtil
                        .takePhotoFromFragment(UploadPersonalIDCardFragment.this,
                            REQUEST_CAMERA_FRONT_ID_CARD);
                } else if (item == 1) {
                    CameraUtil.pickImageFromFragment(UploadPersonalIDCardFragment.this,
                        REQUEST_GALLERY_FRONT_ID_CARD);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });
        backPhotos.setPermissionListener(new PermissionCallback() {
            @Override
            public void onGranted(int item) {
                if (item == 0) {
                    backImagePath = CameraUtil
                        .takePhotoFromFragment(UploadPersonalIDCardFragment.this,
                            REQUEST_CAMERA_BACK_ID_CARD);
                } else if (item == 1) {
                    CameraUtil.pickImageFromFragment(UploadPersonalIDCardFragment.this,
                        REQUEST_GALLERY_BACK_ID_CARD);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });

    }

    /**
     * Shows the tip when the attachment is blank, hides it otherwise.
     *
     * @param attachment attachment name
     * @param tipTextView textView of tip
     * @return if info is not blank,return true
     */
    private boolean updateTipVisibility(String attachment, TextView tipTextView) {
        if (StringUtils2.isBlank(attachment)) {
            tipTextView.setVisibility(View.VISIBLE);
            return false;
        } else {
            tipTextView.setVisibility(View.GONE);
            return true;
        }
    }

    private boolean isInputValid() {
        // Because && short-circuits, only the first blank slot gets its tip updated. For example,
        // with hand-held and front both blank, only the hand-held tip is shown and the front tip
        // keeps its previous state. handleNoticeBeforeSubmit still runs even when a photo is
        // missing.
        boolean inputValid = updateTipVisibility(handHeldAttachment, handHeldTip)
            && updateTipVisibility(frontAttachment, frontTip)
            && updateTipVisibility(backAttachment, backTip);
        if (handleNoticeBeforeSubmit(noticeFragment)) {
            return inputValid;
        }
        return false;
    }

    /**
     * 绑定返回按钮点击事件
     *
     * @param v Android控件，暂不使用
     */
    private void onBackClick(View v) {
        activity.goToPreviousPage();
    }

    /**
     * 绑定提交按钮点击事件
     *
     * @param v Android控件，暂不使用
     */
    private void onSubmitClick(View v) {
        // Order on success: record the EDM choice, copy the ids to the activity, check the
        // network, then submit. The first two steps run even when the network check then stops the
        // submit.
        if (isInputValid()) {
            noticeFragment.signAgreement(new ResultCallback4() {
                @Override
                public void onFailure(int errorCode) {
                    AppLog.logDebug(TAG, "signAgreement errCode:" + errorCode);
                    // The error message is shown only while the activity is still alive.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        ApiClient2.obtainInstance()
                            .showMessage(activity, activity.getString(R.string.error_99999));
                    }
                }

                @Override
                public void onSuccess() {
                    updateAcceptEdm();
                    saveAttachmentsToActivity();
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastManager.getInstance().showToast(getContext(), R.string.error_auth_no_network);
                        return;
                    }
                    submitInfo();
                }
            });
        }
    }

    private void saveAttachmentsToActivity() {
        activity.getIndivDeveloper().setAttachment1(frontAttachment);
        activity.getIndivDeveloper().setAttachment2(backAttachment);
        activity.getIndivDeveloper().setAttachment3(handHeldAttachment);
    }

    private void updateAcceptEdm() {
        // Stored as "1" when the EDM box is checked and "2" otherwise.
        activity.getDeveloperInfo()
            .setAcceptEDM(noticeFragment.isEdmChecked() ? "1" : "2");
    }

    /**
     * Runs from the CountdownWatcher's onDone. It clears both the overlay and the loading dialog
     * started in onCreateView.
     */
    private void hideWaitLayout() {
        waitLayout.setVisibility(View.GONE);
        // the loading shown at the page's start waits for the same answer
        loadingDialog.dismiss();
    }

    private void initAgreementText() {
        SpannableString spannableString = new SpannableString(
            getString(R.string.personal_upload_card_tip));
        applyLinkSpan(spannableString);
        linkText.setText(spannableString);
        ClickableLinkMovementMethod method = ClickableLinkMovementMethod.getInstance();
        linkText.setMovementMethod(method);
    }

    private void applyLinkSpan(SpannableString spannableString) {
        String linkStr = getString(R.string.personal_upload_card_tip1);
        // The link spans are applied only when the tip1 text occurs inside the full tip text;
        // otherwise the tip is shown without a link. The clickable span and the color span cover
        // the same range.
        int start = spannableString.toString().indexOf(linkStr);
        if (start >= 0) {
            spannableString.setSpan(new PhotoGuideSpan(getContext()), start,
                start + linkStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(
                R.color.alliance_standard_color_blue_style)), start, start + linkStr.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Builds the update request from the activity's beans, shows a progress dialog, runs the
     * synchronous gateway call off the main thread and handles the outcome in onPostExecute.
     */
    private void submitInfo() {
        ProgressDialog progressDialog = ProgressDialog
            .show(getActivity(), null,
                getString(R.string.real_name_info_submiting));

        DeveloperAttributesAbs developerAttributesAbs = new DeveloperAttributesAbs();
        developerAttributesAbs.setJobType(activity.getDeveloperInfo().getJobType());
        developerAttributesAbs.setOrgName(activity.getDeveloperInfo().getOrgName());

        // Capacity 4 matches the most keys this map can receive. userType is always "1" here, the
        // same user type that PhotoGuideSpan passes.
        Map<String, Object> req = new HashMap<>(4);
        req.put("userType", String.valueOf(1));
        req.put("developerInfo", activity.getDeveloperInfo());
        req.put("indivDeveloper", activity.getIndivDeveloper());
        // developerAttributesAbs is sent only when a job type is set. It carries just the job type
        // and organisation name.
        if (activity.getDeveloperInfo().getJobType() != null) {
            req.put("developerAttributesAbs", developerAttributesAbs);
        }

        // The whole request is nested under a single "req" key, and that wrapper map is what
        // doInBackground receives as body[0].
        Map<String, Object> bodys = new HashMap<>(1);
        bodys.put("req", req);
        new AsyncTask<Map<String, Object>, Void, UpdateRsp>() {
            @Override
            protected UpdateRsp doInBackground(Map<String, Object>... body) {
                return OpenGwHandler.requestSyncDetailed(getContext(),
                    "OpenCommon.DelegateTm.OpenUP_Server4User_updateDeveloper", body[0],
                    UpdateRsp.class);
            }

            @Override
            protected void onPostExecute(UpdateRsp result) {
                // When the host activity is gone, the response is dropped and nothing else runs.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    progressDialog.cancel();

                    // The network is checked again after the call returns; if it is unavailable
                    // now, a no-network toast replaces any result handling.
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastManager.getInstance().showToast(getContext(), R.string.no_network);
                        return;
                    }

                    // A non-blank error code is turned into text by ErrorCodeMessages and shown in
                    // a dialog. A blank code counts as success, which opens the confirmation
                    // screen and finishes the host activity.
                    if (!StringUtils2.isBlank(result.getErrorCode())) {
                        showMessageDialog(
                            ErrorCodeMessages.getInstance().getErrorMessage(result.getErrorCode()));
                    } else {
                        Intent intent = new Intent(activity, SubmittedSuccessfullyActivity.class);
                        IntentUtils.safeStartActivity(activity, intent);
                        activity.finish();
                    }
                }
            }

        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK),
            new Map[]{bodys});
    }

    /**
     * Plain message dialog with a confirm button that only closes it.
     */
    private void showMessageDialog(String msg) {
        new AlertDialog.Builder(getActivity())
            .setMessage(msg)
            .setPositiveButton(getString(R.string.confirm), null)
            .create().show();
    }

    /**
     * Paths that are blank or rejected by FileUtil2.isAllowedFilePath are dropped silently, with
     * no dialog and no upload. The parameter shadows the field of the same name.
     */
    private void uploadBackImage(String backImagePath) {
        if (StringUtils2.isBlank(backImagePath)
            || !FileUtil2.isAllowedFilePath(backImagePath)) {
            return;
        }
        String loading =
            getString(R.string.id_card_negative) + getString(R.string.uploading);
        final ProgressDialog progressDialog = ProgressDialog
            .show(getActivity(), null, loading);
        FileUploader fileUploader = new FileUploader();
        // A null attachId means failure: the slot returns to its placeholder drawable and its
        // layout is hidden. Otherwise the layout is shown, the id is stored for submit, and the
        // missing-photo tip is cleared.
        FileUploader.UploadCallback callback = new FileUploader.UploadCallback() {
            @Override
            public void onResult(String attachId) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    progressDialog.cancel();

                    if (attachId == null) {
                        ToastManager.getInstance().showToast(getContext(), R.string.upload_failed);
                        backPhotos.setImageResource(R.drawable.ic_id_card_back);
                        backLayout.setVisibility(View.GONE);
                        return;
                    }
                    backLayout.setVisibility(View.VISIBLE);
                    backAttachment = attachId;
                    backTip.setVisibility(View.GONE);
                }
            }
        };
        fileUploader.uploadFile(buildUploadRequest(getContext(), backImagePath), callback);
    }

    /**
     * Same flow as uploadBackImage, applied to the front slot and its fields.
     */
    private void uploadFrontImage(String frontImagePath) {
        if (StringUtils2.isBlank(frontImagePath)
            || !FileUtil2.isAllowedFilePath(frontImagePath)) {
            return;
        }
        String loading =
            getString(R.string.id_card_positive) + getString(R.string.uploading);
        final ProgressDialog progressDialog = ProgressDialog
            .show(getActivity(), null, loading);
        FileUploader fileUploader = new FileUploader();
        FileUploader.UploadCallback callback = new FileUploader.UploadCallback() {
            @Override
            public void onResult(String attachId) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    progressDialog.cancel();

                    if (attachId == null) {
                        ToastManager.getInstance().showToast(getContext(), R.string.upload_failed);
                        frontPhotos.setImageResource(R.drawable.ic_id_card_front);
                        frontLayout.setVisibility(View.GONE);
                        return;
                    }
                    frontLayout.setVisibility(View.VISIBLE);
                    frontAttachment = attachId;
                    frontTip.setVisibility(View.GONE);
                }
            }
        };
        fileUploader.uploadFile(buildUploadRequest(getContext(), frontImagePath), callback);
    }

    /**
     * Same flow as uploadBackImage, applied to the hand-held slot and its fields.
     */
    private void uploadHandHeldImage(String handHeldImagePath) {
        if (StringUtils2.isBlank(handHeldImagePath)
            || !FileUtil2.isAllowedFilePath(handHeldImagePath)) {
            return;
        }
        String loading = getString(R.string.hand_held_id_card)
            + getString(R.string.uploading);
        final ProgressDialog progressDialog = ProgressDialog
            .show(getActivity(), null, loading);
        FileUploader fileUploader = new FileUploader();
        FileUploader.UploadCallback callback = new FileUploader.UploadCallback() {
            @Override
            public void onResult(String attachId) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    progressDialog.cancel();

                    if (attachId == null) {
                        ToastManager.getInstance().showToast(getContext(), R.string.upload_failed);
                        handHeldPhotos.setImageResource(R.drawable.ic_hand_id_card);
                        handHeldLayout.setVisibility(View.GONE);
                        return;
                    }
                    handHeldLayout.setVisibility(View.VISIBLE);
                    handHeldAttachment = attachId;
                    handHeldTip.setVisibility(View.GONE);
                }
            }
        };
        fileUploader.uploadFile(buildUploadRequest(getContext(), handHeldImagePath), callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AcceptEDMModel.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Only AcceptEDMModel notifications that carry an AcceptEDMRsp count; any other
        // notification is ignored.
        if (observable == AcceptEDMModel.getInstance() && arg instanceof AcceptEDMRsp) {
            refreshTask.startCountdown();
        }
    }

    /**
     * Clickable part of the agreement tip. It uses the outer fragment's activity rather than the
     * stored context to launch the photo guide.
     */
    public class PhotoGuideSpan extends ClickableSpan {
        private Context ctx;

        PhotoGuideSpan(Context ctx) {
            this.ctx = ctx;
        }

        @Override
        public void onClick(View v) {
            // Returns early while isFastClick reports true, so a quick repeat tap does not open
            // the guide twice.
            if (isFastClick()) {
                return;
            }
            Intent intent = new Intent(activity, PhotoGuideActivity.class);
            // UserType 1 is the same individual user type that submitInfo sends.
            intent.putExtra("UserType", 1);
            IntentUtils.safeStartActivity(activity, intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link in the button color with no underline.
            ds.setColor(getResources().getColor(R.color.emui_button, null));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Returned to the base class as this page's type.
     */
    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }
}
