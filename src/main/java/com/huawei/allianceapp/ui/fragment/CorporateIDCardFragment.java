/*
 * Drives the legal-person ID card step of an enterprise real-name flow. The user takes or picks a
 * front photo and a back photo, each photo is uploaded as soon as it is chosen, and the returned
 * URLs are kept in frontPicUrl and backPicUrl. Choosing goes through the UploadPhotosView
 * permission callbacks, which start the camera or the gallery with one of four request codes;
 * onActivityResult matches the code, lets ImagePickerUtils show the image, then uploads it. The
 * next button needs a network and both URLs, copies the URLs into the host's CorpDeveloper and
 * sends an update request on a network executor, moving on only when the response carries no error
 * code. On first view creation, URLs saved in the stored user info are restored and displayed.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.ImagePickerUtils;
import com.huawei.allianceapp.beans.http.UpdateRsp;
import com.huawei.allianceapp.PermissionListener;
import com.huawei.allianceapp.ActionCallback;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseAuthenticationBaseActivity;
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

/**
 * 企业实名信息界面-法人身份证照片类
 *
 */
public class CorporateIDCardFragment extends InnerUploadFragment {
    /**
     * The views below are assigned by ButterKnife.bind in onCreateView and set back to null by the
     * binder's unbind, so they can only be used between those two calls.
     */
    @BindView(R2.id.previousBtn)
    public LinearLayout previousBtn;

    @BindView(R2.id.nextBtn)
    public LinearLayout nextBtn;

    @BindView(R2.id.addCorporateIDCardFrontPic)
    public UploadPhotosView addCorporateIDCardFrontPic;

    @BindView(R2.id.addCorporateIDCardBackPic)
    public UploadPhotosView addCorporateIDCardBackPic;

    @BindView(R2.id.enterprise_basic_back_button)
    public ImageView enterpriseBasicBackButton;

    @BindView(R2.id.addCorporateIDCardFrontPicTip)
    public TextView addCorporateIDCardFrontPicTip;

    @BindView(R2.id.addCorporateIDCardBackPicTip)
    public TextView addCorporateIDCardBackPicTip;

    // 身份证正面图片路径
    public String frontPicPath;

    // 身份证反面图片路径
    public String backPicPath;

    // 身份证正面图片上传后的地址
    public String frontPicUrl;

    // 身份证反面图片上传后的地址
    public String backPicUrl;

    // 根View
    public View rootView;

    // Host Activity
    public EnterpriseAuthenticationBaseActivity hostActivity;

    // APP Context对象
    public Context appContext;

    // 身份证正面拍照请求码
    public static int frontCaptureRequestCode = 7;
    // 身份证正面从相册选择图片请求码
    public static int frontPickRequestCode = 8;
    // 身份证反面拍照请求码
    public static int backCaptureRequestCode = 9;
    // 身份证反面从相册选择图片请求码
    public static int backPickRequestCode = 10;


    /**
     * Constant scene key for this step; every instance returns the same value.
     */
    @NonNull
    @Override
    public String getAuthScene() {
        return "auth.enterprise.artificial.legalPerson";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the no-network message, the update request and the upload requests built later.
        this.appContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView returns the same view and skips
        // binding, listener setup and restore; chosen images and URLs survive in the fields.
        // ButterKnife.bind must run first because setupListeners and restoreSavedImages both use
        // the bound views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_corporate_idcard, container, false);
            ButterKnife.bind(this, rootView);
            bindHostActivity();
            setupListeners();
            restoreSavedImages();
        }
        return rootView;
    }

    // 显示错误提示信息
    public final void showMessageDialog(String message) {
        // The dialog is built on hostActivity, so it depends on bindHostActivity having found a
        // matching host; the confirm button has no listener and only closes the dialog.
        new AlertDialog.Builder(hostActivity).setMessage(message).setPositiveButton(
            getResources().getString(R.string.confirm), null).create().show();
    }

    // 获取宿主Activity
    public final void bindHostActivity() {
        // When the host is of another type, hostActivity is left as it was, which is null on first
        // creation.
        if (getActivity() instanceof EnterpriseAuthenticationBaseActivity) {
            hostActivity = (EnterpriseAuthenticationBaseActivity) getActivity();
        }
    }

    // 检查视图里的图片是否有效
    public final boolean validatePics() {
        // Checks uploaded URLs, not local paths, so a photo that is still uploading counts as
        // missing. The && short-circuits: with both URLs empty only the front tip is shown, and
        // the back tip keeps its earlier visibility.
        return validateField(frontPicUrl, addCorporateIDCardFrontPicTip)
            && validateField(backPicUrl, addCorporateIDCardBackPicTip);
    }

    // 图片地址为空时显示提示并返回false
    public final boolean validateField(String picUrl, TextView tip) {
        if (StringUtils.isEmpty(picUrl)) {
            tip.setVisibility(View.VISIBLE);
            return false;
        } else {
            tip.setVisibility(View.GONE);
            return true;
        }
    }

    // 为相关控件设置监听实例
    public final void setupListeners() {
        // The previous button and the back arrow both only ask the host to go back a page; nothing
        // entered here is sent.
        previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostActivity.goPreviousPage();
            }
        });

        // 返回按钮点击事件
        enterpriseBasicBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostActivity.goPreviousPage();
            }
        });

        // 下一步按钮点击事件
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked before validation, so without a network the missing-photo
                // tips are not updated.
                if (!NetworkUtils.isNetworkAvailable(CorporateIDCardFragment.this.getContext())) {
                    showMessageDialog(appContext.getString(R.string.error_auth_no_network));
                    return;
                }

                if (validatePics()) {
                    // Stays up until onPostExecute cancels it, or closes with the page.
                    final ProgressDialog progressDialog = ProgressDialog.show(
                        CorporateIDCardFragment.this.getActivity(), null,
                        CorporateIDCardFragment.this.getString(R.string.real_name_info_submiting));
                    // Writes the URLs as attachments 4 and 5 of the CorpDeveloper obtained from
                    // the host; the request then takes the host's developer info and
                    // CorpDeveloper.
                    CorpDeveloper corpDeveloper = hostActivity.getCorpDeveloper();
                    corpDeveloper.setAttachment4(frontPicUrl);
                    corpDeveloper.setAttachment5(backPicUrl);
                    // 开发者类型
                    Map<String, Object> reqMap = new HashMap<String, Object>(3);
                    // The body sent is {req: {userType, developerInfo, corpDeveloper}}; the
                    // initial capacities 3 and 1 match the entry counts, and userType goes as the
                    // string 2.
                    reqMap.put("userType", String.valueOf(2));
                    reqMap.put("developerInfo", hostActivity.getDeveloperInfo());
                    reqMap.put("corpDeveloper", hostActivity.getCorpDeveloper());
                    Map<String, Object> parameter = new HashMap<String, Object>(1);
                    parameter.put("req", reqMap);
                    // Runs on the shared NETWORK executor instead of the AsyncTask default; the
                    // outer parameter map is its single argument, read as maps[0].
                    new AsyncTask<Map<String, Object>, Void, UpdateRsp>() {
                        /**
                         * 异步更新企业开发者并接收新的开发者的信息接口返回的响应
                         * @param maps 更新开发者信息所必须的参数，由于AsyncTask相关API的限制，这个参数的类型声明为数组
                         *             但实际上只取第1个元素
                         * @return 接口响应
                         */
                        @Override
                        public UpdateRsp doInBackground(Map<String, Object>... maps) {
                            // Blocking call to the fixed method string, allowed here because
                            // doInBackground runs off the UI thread; the reply comes back parsed
                            // as UpdateRsp.
                            UpdateRsp updateRsp = OpenGwHandler.requestSyncDetailed(
                                appContext,
                                "OpenCommon.DelegateTm.OpenUP_Server4User_updateDeveloper", maps[0], UpdateRsp.class);

                            return updateRsp;
                        }

                        /**
                         * UI线程执行。 处理异步更新企业开发者并接收新的开发者的信息接口返回的响应
                         * @param rspResult 接口响应
                         */
                        @Override
                        public void onPostExecute(UpdateRsp rspResult) {
                            // The user may have left or rotated the page before the answer
                            // arrived; getResources and the host's page change need it shown.
                            if (!isAdded()) {
                                return;
                            }
                            // The progress dialog is cancelled only on this path, after the
                            // isAdded check. A non-empty error code is mapped to a message by
                            // ErrorMessage and shown, which keeps the user on this page; an empty
                            // code counts as success.
                            progressDialog.cancel();
                            if (!StringUtils.isEmpty(rspResult.getErrorCode())) {
                                showMessageDialog(ErrorMessage.getInstance().getErrorMessage(rspResult.getErrorCode()));

                                return;
                            }
                            // 进入下一页
                            hostActivity.goNextPage();
                        }
                    }.executeOnExecutor(
                        ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), parameter);
                }
            }
        });

        // 0 为拍照，1 为从相册选择
        addCorporateIDCardFrontPic.setPermissionListener(new PermissionListener() {
            @Override
            public void onGranted(int type) {
                switch (type) {
                    case 0:
                        // The camera's target path is returned now and stored, because
                        // onActivityResult needs it to show and upload the photo; a gallery pick
                        // instead delivers its path later through handleGalleryResult. Types other
                        // than 0 and 1 are ignored.
                        frontPicPath = ImagePickerUtils.capturePhoto(CorporateIDCardFragment.this,
                            frontCaptureRequestCode);
                        break;
                    case 1:
                        ImagePickerUtils.pickFromGallery(CorporateIDCardFragment.this, frontPickRequestCode);
                        break;
                    default:
                        // do nothing
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                // do nothing
            }
        });

        // Same as the front handler, but with the back request codes and backPicPath.
        addCorporateIDCardBackPic.setPermissionListener(new PermissionListener() {
            @Override
            public void onGranted(int type) {
                switch (type) {
                    case 0:
                        backPicPath = ImagePickerUtils.capturePhoto(CorporateIDCardFragment.this,
                            backCaptureRequestCode);
                        break;
                    case 1:
                        ImagePickerUtils.pickFromGallery(CorporateIDCardFragment.this, backPickRequestCode);
                        break;
                    default:
                        // do nothing
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                // do nothing
            }
        });
    }

    /**
     * 恢复已经上传的图片。
     */
    public final void restoreSavedImages() {
        // With no stored user info the method logs and returns, leaving both URLs unset, so
        // validation fails until photos are uploaded.
        UserInfo userInfo = UserInfoManager.getUserInfo(getActivity());
        if (userInfo == null) {
            AlianceAppLog.w("CorporateIDCardFragment", "restor images info is null");
            return;
        }
        CorpDeveloper corpDeveloper = userInfo.getCorpDeveloper();

        if (corpDeveloper != null) {
            // The URLs first come from the CorpDeveloper held directly in the user info.
            this.frontPicUrl = corpDeveloper.getAttachment4();
            this.backPicUrl = corpDeveloper.getAttachment5();
        }
        // A CorpDeveloper converted from the developer info's corpDeveloper entry then overrides
        // each URL, but only where its attachment is non-empty. Example: old attachment4 a with an
        // empty new one gives a; a new one of b gives b.
        CorpDeveloper corpDeveloperNew = DeveloperInfo
            .convert(userInfo.getDeveloperInfo(), "corpDeveloper", CorpDeveloper.class);

        if (corpDeveloperNew != null) {
            if (!StringUtils.isEmpty(corpDeveloperNew.getAttachment4())) {
                this.frontPicUrl = corpDeveloperNew.getAttachment4();
            }
            if (!StringUtils.isEmpty(corpDeveloperNew.getAttachment5())) {
                this.backPicUrl = corpDeveloperNew.getAttachment5();
            }
        }

        // Only non-empty URLs are loaded, so an empty slot is left untouched.
        if (!StringUtils.isEmpty(frontPicUrl)) {
            ImageLoader.loadImage(addCorporateIDCardFrontPic, frontPicUrl, false);
        }
        if (!StringUtils.isEmpty(backPicUrl)) {
            ImageLoader.loadImage(addCorporateIDCardBackPic, backPicUrl, false);
        }
    }

    /**
     * Activity响应回调（请求图片）。
     * @param requestCode 请求码
     * @param resultCode 响应结果
     * @param data 携带的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branch is chosen by requestCode alone. Camera branches reuse the path stored when
        // the camera was launched and upload in onComplete; gallery branches receive the path in
        // onResult, store it, then upload.
        if (requestCode == frontCaptureRequestCode) {
            ImagePickerUtils.handleCaptureResult(getActivity(), addCorporateIDCardFrontPic, frontPicPath,
                new ActionCallback() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        uploadFrontPic(frontPicPath);
                    }
                });
        } else if (requestCode == frontPickRequestCode) {
            ImagePickerUtils.handleGalleryResult(hostActivity, addCorporateIDCardFrontPic, data,
                new ActionCallback<String>() {
                    @Override
                    public void onResult(String msg) {
                        super.onResult(msg);
                        frontPicPath = msg;
                        uploadFrontPic(frontPicPath);
                    }
                });
        } else if (requestCode == backCaptureRequestCode) {
            ImagePickerUtils.handleCaptureResult(getActivity(), addCorporateIDCardBackPic, backPicPath,
                new ActionCallback() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        uploadBackPic(backPicPath);
                    }
                });
        } else if (requestCode == backPickRequestCode) {
            ImagePickerUtils.handleGalleryResult(hostActivity, addCorporateIDCardBackPic, data,
                new ActionCallback<String>() {
                    @Override
                    public void onResult(String msg) {
                        super.onResult(msg);
                        backPicPath = msg;
                        uploadBackPic(backPicPath);
                    }
                });
        } else {
            // Codes other than the four above are only logged.
            AlianceAppLog.e("CorporateIDCardFragment", "don't do anything about requestCode");
        }
    }

    /**
     * 上传身份证反面图片。
     * @param picPath 身份证反面图片路径
     */
    public final void uploadBackPic(String picPath) {
        // An empty path returns before any dialog is shown or any upload is started.
        if (StringUtils.isEmpty(picPath)) {
            return;
        }
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null,
            getString(R.string.back_photo_uploading));
        ImageUploader imageUploader = new ImageUploader();
        // buildUploadRequest comes from InnerUploadFragment; the callback gets the uploaded URL,
        // or null on failure.
        imageUploader.upload(buildUploadRequest(appContext, picPath),
            new ImageUploader.UploadCallback() {
                @Override
                public void onUploaded(String ret) {
                    // As with the submit answer, a page left or rotated meanwhile has no resources.
                    if (!isAdded()) {
                        return;
                    }
                    progressDialog.cancel();
                    // On failure a toast is shown and the view goes back to the add placeholder,
                    // while backPicUrl keeps any URL from an earlier successful upload, so
                    // validation can still pass with that older image.
                    if (ret == null) {
                        ToastUtils2.getInstance().showToast(getContext(), R.string.upload_failed);
                        addCorporateIDCardBackPic.setImageBitmap(
                            ((BitmapDrawable) getResources().getDrawable(R.mipmap.add))
                                .getBitmap());
                        return;
                    }
                    // Success replaces the URL that the next button will submit.
                    backPicUrl = ret;
                }
            });
    }

    /**
     * 上传身份证正面图片。
     * @param picPath 身份证正面图片路径
     */
    public final void uploadFrontPic(String picPath) {
        // Mirrors uploadBackPic for the front photo: an empty path means no upload.
        if (StringUtils.isEmpty(picPath)) {
            return;
        }
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null,
            getString(R.string.front_photo_uploading));
        ImageUploader imageUploader = new ImageUploader();
        imageUploader.upload(buildUploadRequest(appContext, picPath),
            new ImageUploader.UploadCallback() {
                @Override
                public void onUploaded(String ret) {
                    // As with the submit answer, a page left or rotated meanwhile has no resources.
                    if (!isAdded()) {
                        return;
                    }
                    progressDialog.cancel();
                    // Failure resets the view to the add placeholder but leaves frontPicUrl as it
                    // was.
                    if (ret == null) {
                        ToastUtils2.getInstance().showToast(getContext(), R.string.upload_failed);
                        addCorporateIDCardFrontPic.setImageBitmap(
                            ((BitmapDrawable) getResources().getDrawable(R.mipmap.add))
                                .getBitmap());
                        return;
                    }
                    frontPicUrl = ret;
                }
            });
    }
}
