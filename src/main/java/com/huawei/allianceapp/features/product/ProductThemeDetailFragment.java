/*
 * Displays the details of one theme product in a fragment. onCreateView inflates and binds the
 * views and, when loadArguments succeeds, shows the state and audit text and calls loadThemeDetail
 * with productId. That method makes two server requests in sequence on a thread pool and posts
 * each successful result through messageHandler. onMessage dispatches by payload class to
 * showThemeInfo, which fills the label and id, or to showThemePkg, which fills the package text
 * fields and loads the logo and up to three screenshots. The two results arrive independently, so
 * either set of fields can be filled without the other.
 */
package com.huawei.allianceapp.features.product;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.ApiClient2;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.GetThemeDetailRsp;
import com.huawei.allianceapp.beans.http.GetThemePkgListRsp;
import com.huawei.allianceapp.beans.metadata.ThemeInfo;
import com.huawei.allianceapp.beans.metadata.ThemePkg;

import java.util.List;
import com.huawei.allianceapp.ThreadPools;

public class ProductThemeDetailFragment extends ProductBaseFragment {

    @BindView(7562)
    public TextView mStateTV;

    @BindView(7560)
    public TextView mAuditOpinionTV;

    @BindView(7589)
    public TextView mCnnameTV;

    @BindView(7590)
    public TextView mDesignerTV;

    @BindView(7591)
    public TextView mDetailBriefV;

    @BindView(7592)
    public TextView mDetailFilesizeTV;

    @BindView(7593)
    public TextView mDetailFontTV;

    @BindView(7594)
    public TextView mDetailLabelTV;

    @BindView(7595)
    public TextView mDetailResolvingTV;

    @BindView(7596)
    public TextView mDetailVersionTV;

    @BindView(7597)
    public TextView mEnnameTV;

    @BindView(7598)
    public TextView mIdTV;

    @BindView(7599)
    public TextView mPkgFilenameTV;

    @BindView(7605)
    public TextView mVerisonTV;

    @BindView(7604)
    public TextView mUploadTimeTV;

    @BindView(7600)
    public ImageView mDetailIconIV;

    /**
     * Three screenshot slots; showThemePkg fills them in order and leaves any slot without a URL
     * untouched.
     */
    @BindView(7601)
    public ImageView mDetailUiTV1;

    @BindView(7602)
    public ImageView mDetailUiTV2;

    @BindView(7603)
    public ImageView mDetailUiTV3;

    public View rootView;

    public FragmentHandler messageHandler = new FragmentHandler(this);

    /**
     * Both payload kinds are sent with what set to 1, so the object's class alone picks the
     * handler; null messages or payloads are dropped.
     */
    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        if (msg != null && msg.obj != null) {
            if (msg.obj instanceof ThemeInfo) {
                showThemeInfo((ThemeInfo) msg.obj);
            } else if (msg.obj instanceof ThemePkg) { // 主题包信息
                showThemePkg((ThemePkg) msg.obj);
            } else {
                AlianceAppLog.info("ProductDetailFragment", "unKnow obj class");
            }
        }
    }

    @NonNull
    @Override
    public String getPageId() {
        return "empty";
    }

    /**
     * Runs on a pool thread and only sends messages, leaving every view update to the handler. The
     * package-list request runs even when the detail request failed, and each failing request
     * calls onLoadFailed on its own. For a successful package response only the first entry is
     * posted; a null or empty list posts nothing and reports no failure.
     */
    public final void loadThemeDetail(final long themeId) {
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {

                // 获取主题相关信息
                GetThemeDetailRsp rsp = ApiClient2.getInstance(getContext()).getThemeDetail(themeId);
                String errCode = rsp.getErrorCode();
                // A null or empty error code counts as success; a null theme info is still sent
                // and then dropped by onMessage.
                if (TextUtils.isEmpty(errCode)) {
                    Message msg = messageHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = rsp.getThemeInfo();
                    messageHandler.sendMessage(msg);
                } else {
                    onLoadFailed();
                    AlianceAppLog.error("ProductDetailFragment", "getFontDetail Fail errCode=" + errCode);
                }

                // 获取主题包相关信息
                GetThemePkgListRsp pkgRsp = ApiClient2.getInstance(getContext()).getThemePkgList(themeId);
                String themePkgErrCode = pkgRsp.getErrorCode();
                // 当主题包返回结果为成功且返回包列表不为空时，取第一个包的信息
                if (TextUtils.isEmpty(themePkgErrCode)) {
                    List<ThemePkg> pkgList = pkgRsp.getThemePkgList();
                    if (pkgList != null && pkgList.size() > 0) {
                        Message msg = messageHandler.obtainMessage();
                        msg.what = 1;
                        msg.obj = pkgList.get(0);
                        messageHandler.sendMessage(msg);
                    }
                } else {
                    onLoadFailed();
                    AlianceAppLog.error("ProductDetailFragment", "getFontPkg Fail errCode=" + themePkgErrCode);
                }
            }
        });
    }

    /**
     * Null info is ignored, leaving the label and id views as they were.
     */
    public final void showThemeInfo(ThemeInfo themeInfo) {
        if (themeInfo == null) {
            return;
        }
        setTextIfPresent(mDetailLabelTV, themeInfo.getLabel());
        setTextIfPresent(mIdTV, String.valueOf(themeInfo.getThemeID()));
    }

    public final void showThemePkg(ThemePkg pkg) {
        if (pkg == null) {
            return;
        }

        setTextIfPresent(mPkgFilenameTV, pkg.getFileName());
        setTextIfPresent(mVerisonTV, pkg.getVersionCode());
        setTextIfPresent(mUploadTimeTV, TimeUtil.formatCompactDate(pkg.getUploadTime()));

        setTextIfPresent(mEnnameTV, pkg.getEnName());
        setTextIfPresent(mCnnameTV, pkg.getChName());
        setTextIfPresent(mDesignerTV, pkg.getDesigner());
        setTextIfPresent(mDetailBriefV, pkg.getIntroduction());
        setTextIfPresent(mDetailResolvingTV, pkg.getResolution());
        // The size is shown as its raw decimal value with no unit formatting, so 2048 appears as
        // "2048".
        setTextIfPresent(mDetailFilesizeTV, String.valueOf(pkg.getSize()));
        // The version code is written to two views: mVerisonTV above and mDetailVersionTV here.
        setTextIfPresent(mDetailVersionTV, pkg.getVersionCode());
        setTextIfPresent(mDetailFontTV, pkg.getFont());

        loadImage(mDetailIconIV, pkg.getLogo());

        // One URL loads only the first slot, two load the first two, and three or more load the
        // first three while extra URLs are ignored; a null list is skipped silently and an empty
        // one only logs. Example: four URLs fill slots 1 to 3 and drop the fourth.
        List<String> screenShotUrls = pkg.getScreenPicList();
        if (null != screenShotUrls) {
            int count = screenShotUrls.size();
            if (count == 1) {
                loadImage(mDetailUiTV1, screenShotUrls.get(0));
            } else if (count == 2) {
                loadImage(mDetailUiTV1, screenShotUrls.get(0));
                loadImage(mDetailUiTV2, screenShotUrls.get(1));
            } else if (screenShotUrls.size() > 2) {
                loadImage(mDetailUiTV1, screenShotUrls.get(0));
                loadImage(mDetailUiTV2, screenShotUrls.get(1));
                loadImage(mDetailUiTV3, screenShotUrls.get(2));
            } else {
                AlianceAppLog.info("ProductDetailFragment", "size is zero");
            }
        }
    }

    public final void showStateAndAudit(String state, String audit) {
        setTextIfPresent(mStateTV, state);
        setTextIfPresent(mAuditOpinionTV, audit);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_product_theme_detail, container, false);
        ButterKnife.bind(this, rootView);

        // When loadArguments returns false nothing is requested and the views keep their layout
        // defaults.
        if (loadArguments()) {
            showStateAndAudit(productState, auditOpinion);
            loadThemeDetail(productId);
        }
        return rootView;
    }

}
