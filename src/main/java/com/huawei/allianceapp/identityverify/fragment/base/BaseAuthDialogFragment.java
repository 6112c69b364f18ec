/*
 * Shared base for identity-verification form screens. It tracks which learn-channel checkboxes are
 * ticked and converts them to and from the semicolon code string stored in DeveloperInfo. It
 * checks ID card, business licence and company name fields locally, then asks the server whether
 * each value is already registered. It also reloads saved developer data through overridable
 * hooks. The selectedChannels set is the shared state: onChannelChecked and fillLearnChannels
 * write it, validateChannels and saveLearnChannels read it, and setupChannelAdapter must run
 * before fillLearnChannels because that method uses accessAdapter.
 */
package com.huawei.allianceapp.identityverify.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.ApiClient2;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.FileUtil2;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceforum.common.presentation.dialog.LoadingDialog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.TextVisibilityWatcher;
import com.huawei.allianceapp.ValidationPatterns;
import com.huawei.allianceapp.ValidationTextWatcher;
import com.huawei.allianceapp.beans.http.InnerUploadReq;
import com.huawei.allianceapp.identityverify.bean.CheckUserRsp;
import com.huawei.allianceapp.identityverify.fragment.common.NoticeBeforeSubmitFragment;
import com.huawei.allianceapp.identityverify.widget.AccessInformationAdapter;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;
import com.huawei.allianceapp.ui.fragment.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAuthDialogFragment extends BaseFragment {

    private final static String TAG = "BaseAuthDialogFragment";
    // 渠道位置 0:微信 1:微博 2:论坛 3:沙龙 4:开发者 5:其他
    private static final int CHANNEL_OTHER = 5;
    private final static String IMG_PNG = "image/png";
    // 上次填写的，UpdateInfo Key里面对应的 value：即JSON键值对的 Key
    protected static final String KEY_UPDATE_INFO_CORP_DEVELOPER = "corpDeveloper";
    protected static final String KEY_UPDATE_INFO_INDIV_DEVELOPER = "indivDeveloper";
    protected static final String KEY_UPDATE_INFO_DEVELOPER_INFO = "developerInfo";

    /**
     * Created lazily by showLoading and reused on later calls.
     */
    public LoadingDialog loadingDialog; // 加载对话框

    /**
     * Holds zero-based adapter positions (0 to 5), not the codes sent to the server;
     * appendChannelCode and fillLearnChannels convert between the two.
     */
    public HashSet<Integer> selectedChannels = new HashSet<>();    // 选中了哪些checkbox

    /**
     * Subclasses can read this to tell a fresh screen from one rebuilt from saved state.
     */
    public boolean restoredFromState = false; // 是否是从之前的状态恢复

    public AccessInformationAdapter accessAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 如果是从之前的状态恢复的，那么savedInstanceState不为null，否则为null
        if (savedInstanceState != null) {
            restoredFromState = true;
        }
    }

    /**
     * @param tvTipInfo            提示用户选择一个的TextView
     * @param etOtherInfo          其他选项的输入框
     */
    public void setupChannelAdapter(@NonNull TextView tvTipInfo,
        @NonNull EditText etOtherInfo) {
        // Only the first call builds the adapter, so its listener stays bound to the tvTipInfo and
        // etOtherInfo passed in that call.
        if (accessAdapter != null) {
            return;
        }
        List<String> accessData = new ArrayList<>();
        accessData.add(getString(R.string.channel_wx));
        accessData.add(getString(R.string.channel_wb));
        accessData.add(getString(R.string.channel_forum));
        accessData.add(getString(R.string.channel_salon));
        accessData.add(getString(R.string.channel_developer));
        accessData.add(getString(R.string.channel_other));
        // The list order fixes the positions: wx 0, wb 1, forum 2, salon 3, developer 4, other 5.
        accessAdapter = new AccessInformationAdapter(getActivity(), accessData,
                (checkBox, position, isChecked) -> onChannelChecked(etOtherInfo, tvTipInfo, checkBox, position, isChecked));
    }

    /**
     * Keeps selectedChannels in step with the checkboxes and shows the free-text box only while
     * "other" is ticked.
     */
    public final void onChannelChecked(EditText etOtherInfo, TextView tvTipInfo, View checkBox, int position, boolean isChecked){
        if (isChecked) {
            selectedChannels.add(position);
            if (position == CHANNEL_OTHER) {
                etOtherInfo.setVisibility(View.VISIBLE);
            }
            // 有选，提示就隐藏
            tvTipInfo.setVisibility(View.GONE);
        } else {
            if (selectedChannels.contains(position)) {
                selectedChannels.remove(position);
            }
            if (position == CHANNEL_OTHER) {
                etOtherInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 保存 访问渠道
     * @param request 要保存访问渠道的的请求
     * @param edtOtherChannel 访问渠道的输入框
     */
    public void saveLearnChannels(@NonNull DeveloperInfo request, @NonNull EditText edtOtherChannel){
        // With nothing ticked, the request's channel fields are left untouched.
        if (selectedChannels != null && selectedChannels.size() > 0) {
            StringBuffer learnchannels = new StringBuffer();
            // 处理checkbox筛选出来的数据
            selectedChannels.stream().forEach(checkedPos -> appendChannelCode(learnchannels, checkedPos));
            // Drops the trailing separator, for example "1;0;" becomes "1;0" for positions {0, 5};
            // the size check above keeps the string non-empty here.
            request.setLearnchannels(learnchannels.substring(0, learnchannels.length() - 1));
            //判断是否选中其他，是的话需要加上输入框内的内容
            if(selectedChannels.contains(CHANNEL_OTHER)){
                // The free text is sent only when "other" is ticked, even if the box still holds
                // text.
                request.setLearnchannelsOther(edtOtherChannel.getText().toString());
            }
        }
    }

    /**
     * Maps a position to its server code: positions 0 to 4 become 1 to 5 and "other" (5) becomes
     * 0. Each code is followed by ";", for example position 2 appends "3;".
     */
    public static void appendChannelCode(StringBuffer sb, Integer checkedPos){
        sb.append((checkedPos == CHANNEL_OTHER ? 0 : checkedPos + 1) + ";");
    }

    /**
     * 提交资料前，用户应该先进入该Fragment，选择是否同意。
     * 根据同意或不同意，做出不同的措施。
     * @param fragment 用户协议层
     * @return true 同意; false 未同意
     */
    public boolean handleNoticeBeforeSubmit(@NonNull NoticeBeforeSubmitFragment fragment){
        // Shows the tip when the agreement is unticked and hides it when ticked, then returns the
        // agreement state so the caller can stop the submit.
        if (!fragment.isAgreementChecked()) {
            //未选中，提醒用户先认真阅读 声明协议（必须选中）
            fragment.setAgreementTipVisibility(View.VISIBLE);
            return false;
        } else {
            fragment.setAgreementTipVisibility(View.GONE);
            return true;
        }
    }
    /**
     * 将图片文件路径进行判空和合法性效验后，构建图片上传所需req。
     *
     * @param context  上下文
     * @param filePath 图片文件绝对路径
     * @return 图片上传所需请求对象，如果出现任何参数为非法条件，则返回null
     */
    public InnerUploadReq buildUploadRequest(Context context, String filePath) {
        InnerUploadReq req = null;
        // Returns null if context is null, the path is blank, or FileUtil2 rejects the path.
        if (context != null && !StringUtils2.isBlank(filePath) && FileUtil2.isAllowedFilePath(filePath)) {
            File file = new File(filePath);
            req = new InnerUploadReq();
            req.setFile(file);
            // Takes the text after the last dot as the suffix, for example "/x/photo.jpg" gives
            // "jpg"; a path with no dot gives lastIndexOf -1, so the whole path is used.
            if (filePath.length() > 0) {
                req.setFilePostfix(filePath.substring(filePath.lastIndexOf(".") + 1));
            }
            // File type 1 and media type image/png are set for every file, whatever its suffix.
            req.setFileType(1);
            req.setMediaType(IMG_PNG);
            req.setContext(context);
        }
        return req;
    }
    /**
     * 判断用户是否选择了渠道；若勾选其他渠道则还须输入自定义信息，否则显示提示文本。
     *
     * @param tvTipInfo   提示用户选择一个的TextView
     * @param etOtherInfo 用户自己输入的渠道信息
     * @return 选择有效返回true，否则返回false
     */
    public boolean validateChannels(@NonNull TextView tvTipInfo, @NonNull EditText etOtherInfo) {
        // No channel ticked: shows the "required" tip and fails.
        if(selectedChannels == null || selectedChannels.size() == 0){
            tvTipInfo.setText(R.string.access_to_info_required);
            tvTipInfo.setVisibility(View.VISIBLE);
            return false;
        }
        // "Other" ticked with blank or whitespace-only text: shows the other-channel hint and
        // fails. On success the tip is left as it is.
        if (selectedChannels.contains(CHANNEL_OTHER)) {
            String otherInfo = etOtherInfo.getText().toString();
            if (StringUtils2.isBlank(otherInfo)) {
                tvTipInfo.setText(R.string.channel_other_hint);
                tvTipInfo.setVisibility(View.VISIBLE);
                return false;
            }
        }
        return true;
    }
    /**
     * 验证证件号和检查是否存在重复值
     *
     * @param etCtfCode        证件号输入框
     * @param tvCtfCodeErrInfo 证件号错误提示
     * @param callback         检查结果回调
     */
    public void verifyCtfCode(EditText etCtfCode, TextView tvCtfCodeErrInfo, ResultCallback4 callback) {
        // Local format check against the ID card pattern; the two strings are the messages shown
        // for empty and invalid input.
        boolean validResult = ValidationTextWatcher.validate(etCtfCode.getText().toString(), tvCtfCodeErrInfo, ValidationPatterns.idCardPattern, getString(R.string.id_card_no_required), getString(R.string.ctf_code_invalid));
        if(validResult){
            // 联网效验
            String ctfCode = etCtfCode.getText().toString().trim();
            // The server check runs only after the local check passes. The result arrives
            // asynchronously in checkRepeatCtfCode. The empty second argument and type "1" are
            // what this method passes for an ID card.
            ApiClient2.obtainInstance().checkUser(ctfCode, "", "1",
                    checkUserRsp -> checkRepeatCtfCode(tvCtfCodeErrInfo, callback, checkUserRsp));
        } else {
            if (callback != null) {
                // -1 signals a local validation failure, while 1 (from the checkRepeat methods)
                // signals a duplicate on the server.
                callback.onResult(-1);
            }
        }
    }
    /**
     * 验证经营许可证编号是否存在重复值
     *
     * @param etBsLicId        经营许可证输入框
     * @param tvBsLicIdErrInfo 经营许可证错误提示
     * @param callback         检查结果回调
     */
    public void verifyBsLicId(EditText etBsLicId, TextView tvBsLicIdErrInfo, ResultCallback4 callback) {
        // Here the local check only looks at whether the text is present, through
        // TextVisibilityWatcher, not at its format.
        boolean validResult = TextVisibilityWatcher.updateVisibility(etBsLicId.getText().toString(), tvBsLicIdErrInfo);
        if(validResult){
            // 联网效验
            String bsLicId = etBsLicId.getText().toString().trim();
            // Sends the licence ID in the first argument with type "2"; verifyCorpName uses the
            // same type but puts the company name in the second argument.
            ApiClient2.obtainInstance().checkUser(bsLicId, "",
                    "2", checkUserRsp -> checkRepeatBsLicId(tvBsLicIdErrInfo, callback, checkUserRsp));
        } else {
            if (callback != null) {
                callback.onResult(-1);
            }
        }
    }

    /**
     * 验证企业名称是否存在重复值
     *
     * @param etEnterpriseName        企业名称输入框
     * @param tvEnterpriseNameErrInfo 企业名称错误提示
     * @param callback                检查结果回调
     */
    public void verifyCorpName(EditText etEnterpriseName, TextView tvEnterpriseNameErrInfo, ResultCallback4 callback) {
        boolean validResult = TextVisibilityWatcher.updateVisibility(etEnterpriseName.getText().toString(), tvEnterpriseNameErrInfo);
        if(validResult){
            // 联网效验
            String corpName = etEnterpriseName.getText().toString().trim();
            // The company name goes in the second argument and the first is empty, the reverse of
            // verifyBsLicId.
            ApiClient2.obtainInstance().checkUser("", corpName,
                    "2", checkUserRsp -> checkRepeatCorpName(tvEnterpriseNameErrInfo, callback, checkUserRsp));
        } else {
            if (callback != null) {
                callback.onResult(-1);
            }
        }
    }

    /**
     * Runs when the server reply arrives. If the activity is gone or closing, it returns without
     * touching views or calling the callback, so the caller receives no result at all.
     */
    public final void checkRepeatCtfCode(TextView tvCtfCodeErrInfo, ResultCallback4 callback, CheckUserRsp checkUserRsp) {
        // 页面已不可用，不需要进行下面的回调
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // Only 1 counts as a duplicate; any other value clears the error and reports success.
        if (checkUserRsp.getIsRepeat() == 1) {
            tvCtfCodeErrInfo.setText(getString(R.string.repeated_ctf_code_full_tip));
            tvCtfCodeErrInfo.setVisibility(View.VISIBLE);
            if (callback != null) {
                callback.onResult(1);
            }
        } else {
            tvCtfCodeErrInfo.setVisibility(View.GONE);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /**
     * Same flow as checkRepeatCtfCode, using the licence duplicate message.
     */
    public final void checkRepeatBsLicId(TextView tvBsLicIdErrInfo, ResultCallback4 callback, CheckUserRsp checkUserRsp) {
        // 页面已不可用，不需要进行下面的回调
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (checkUserRsp.getIsRepeat() == 1) {
            tvBsLicIdErrInfo.setText(getString(R.string.repeated_BsLicID_full_tip));
            tvBsLicIdErrInfo.setVisibility(View.VISIBLE);
            if (callback != null) {
                callback.onResult(1);
            }
        } else {
            tvBsLicIdErrInfo.setVisibility(View.GONE);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /**
     * Same flow as checkRepeatCtfCode, using the company-name duplicate message.
     */
    public final void checkRepeatCorpName(TextView tvEnterpriseNameErrInfo, ResultCallback4 callback, CheckUserRsp checkUserRsp) {
        // 页面已不可用，不需要进行下面的回调
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (checkUserRsp.getIsRepeat() == 1) {
            tvEnterpriseNameErrInfo.setText(getString(R.string.repeated_corp_name_full_tip));
            tvEnterpriseNameErrInfo.setVisibility(View.VISIBLE);
            if (callback != null) {
                callback.onResult(1);
            }
        } else {
            tvEnterpriseNameErrInfo.setVisibility(View.GONE);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /**
     * 填充 访问途径 数据
     *
     * @param result         从服务器获取到的数据
     * @param edtOtherChannel 访问渠道输入框
     */
    public void fillLearnChannels(@NonNull DeveloperInfo result, @NonNull EditText edtOtherChannel) {
        // 例如: 2;3;1;
        String learnchannels = result.getLearnchannels();
        // Does the reverse of saveLearnChannels, for example "2;3;1" becomes positions {1, 2, 0}.
        // A blank string leaves the current selection as it is.
        if (!StringUtils2.isBlank(learnchannels)) {
            // 回显多选状态
            selectedChannels.clear();
            String[] learnChannelList = learnchannels.split(";");
            for (int i = 0; i < learnChannelList.length; i++) {
                if(learnChannelList[i].equals("0")){
                    // 表示选择了 其他途径
                    edtOtherChannel.setVisibility(View.VISIBLE);
                    selectedChannels.add(5);
                    continue;
                }
                // 减一保存对应的位置（从零开始）
                selectedChannels.add(Integer.parseInt(learnChannelList[i]) - 1);
            }
            // accessAdapter must already exist, so setupChannelAdapter has to be called before
            // this.
            accessAdapter.setCheckedPositions(selectedChannels);
            accessAdapter.notifyDataSetChanged();
        }
        // The free text is restored separately, even when the code string is blank.
        String learnchannelsOther = result.getLearnchannelsOther();
        if (!StringUtils2.isBlank(learnchannelsOther)) {
            edtOtherChannel.setText(learnchannelsOther);
        }
    }

    /**
     * Feeds the corporate form through the hooks in a fixed order, so later calls can overwrite
     * what earlier calls set: first the account info, then the server's developer info, then the
     * last-filled developer info from updateInfo, then the server's corporate data, and last the
     * corporate data from updateInfo.
     */
    public void loadCorpDeveloperInfo(){
        AllianceApplication application = AllianceApplication.getInstance();
        UserInfo userInfo = AccountManager2.getUserInfo(application.getApplicationContext());
        // With no cached user info, no hook is called.
        if (userInfo == null) {
            return;
        }

        applyUserInfo(userInfo);

        DeveloperInfo developerInfo = userInfo.getDeveloperInfo(); // 开发者信息
        CorpDeveloper corpDeveloper = null;
        DeveloperInfo latestUpdateInfo = null; // 上一次填写的开发者信息
        if (developerInfo != null) {
            applyDeveloperInfo(developerInfo, userInfo);

            if(!StringUtils2.isBlank(developerInfo.getUpdateInfo())){
                try {
                    // updateInfo is a JSON object whose entries each hold a nested JSON string,
                    // looked up by the KEY_UPDATE_INFO_* keys.
                    JSONObject infoJson = new JSONObject(developerInfo.getUpdateInfo());
                    if (!infoJson.isNull(KEY_UPDATE_INFO_CORP_DEVELOPER)) {
                        String corpDeveloperJson = infoJson.getString(KEY_UPDATE_INFO_CORP_DEVELOPER);
                        corpDeveloper = JsonUtils.fromJson(corpDeveloperJson, CorpDeveloper.class);
                    }
                    if (!infoJson.isNull(KEY_UPDATE_INFO_DEVELOPER_INFO)) {
                        String developerInfoJson = infoJson.getString(KEY_UPDATE_INFO_DEVELOPER_INFO);
                        latestUpdateInfo = JsonUtils.fromJson(developerInfoJson, DeveloperInfo.class);
                    }
                } catch (JSONException e) {
                    AppLog.logDebug(TAG, "json exception at get updateInfo");
                }
            }
        }
        if (latestUpdateInfo != null) {
            applyDeveloperInfo(latestUpdateInfo, userInfo);
        }

        CorpDeveloper corpDeveloper2 = userInfo.getCorpDeveloper(); // 企业开发者信息
        if (corpDeveloper2 != null) {
            applyCorpDeveloper(corpDeveloper2);
        }
        if (corpDeveloper != null) {
            applyCorpDeveloper(corpDeveloper);
        }
    }

    /**
     * Empty by default; subclasses override these hooks to copy the loaded values into their
     * views.
     */
    public void applyUserInfo(UserInfo userInfo) {

    }

    public void applyDeveloperInfo(DeveloperInfo developerInfo, UserInfo userInfo) {

    }

    public void applyCorpDeveloper(CorpDeveloper corpDeveloper) {

    }

    /**
     * Same steps and order as loadCorpDeveloperInfo, but it reads the individual developer entry
     * and calls applyIndivDeveloper.
     */
    public void loadIndivDeveloperInfo() {
        AllianceApplication application = AllianceApplication.getInstance();
        UserInfo userInfo = AccountManager2.getUserInfo(application.getApplicationContext());
        if (userInfo == null) {
            return;
        }

        applyUserInfo(userInfo);

        DeveloperInfo developerInfo = userInfo.getDeveloperInfo(); // 开发者信息
        IndivDeveloper indivDeveloper = null;
        DeveloperInfo latestUpdateInfo = null; // 上一次填写的开发者信息
        if (developerInfo != null) {
            applyDeveloperInfo(developerInfo, userInfo);

            if(!StringUtils2.isBlank(developerInfo.getUpdateInfo())){
                try {
                    JSONObject infoJson = new JSONObject(developerInfo.getUpdateInfo());
                    if (!infoJson.isNull(KEY_UPDATE_INFO_INDIV_DEVELOPER)) {
                        String indivDeveloperJson = infoJson.getString(KEY_UPDATE_INFO_INDIV_DEVELOPER);
                        indivDeveloper = JsonUtils.fromJson(indivDeveloperJson, IndivDeveloper.class);
                    }
                    if (!infoJson.isNull(KEY_UPDATE_INFO_DEVELOPER_INFO)) {
                        String developerInfoJson = infoJson.getString(KEY_UPDATE_INFO_DEVELOPER_INFO);
                        latestUpdateInfo = JsonUtils.fromJson(developerInfoJson, DeveloperInfo.class);
                    }
                } catch (JSONException e) {
                    AppLog.logDebug(TAG, "json exception at get updateInfo");
                }
            }
        }
        if (latestUpdateInfo != null) {
            applyDeveloperInfo(latestUpdateInfo, userInfo);
        }

        IndivDeveloper indivDeveloper2 = userInfo.getIndivDeveloper(); // 个人开发者信息
        if (indivDeveloper2 != null) {
            applyIndivDeveloper(indivDeveloper2);
        }
        if (indivDeveloper != null) {
            applyIndivDeveloper(indivDeveloper);
        }
    }

    public void applyIndivDeveloper(IndivDeveloper indivDeveloper) {

    }

    // 获取验证码后开始 120 秒倒计时，每秒刷新按钮文字
    public CountDownTimer createCodeTimer(VerificationCodeLayout verificationCodeLayout) {
        // Runs for 120000 ms and ticks every 1000 ms. It is not started here, so the caller must
        // call start(), and cancel() to stop it early.
        return new CountDownTimer(120000L, 1000L) {
            @Override
            public void onFinish() {
                // When the countdown ends, the button shows its normal label and can be pressed
                // again.
                verificationCodeLayout
                    .setAuthCodeButtonState(AllianceApplication.getInstance().getApplicationContext().getString(R.string.get_validation_code2),
                        true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Puts the whole seconds left into the retry text, for example 119500 ms becomes
                // 119, and the button stays disabled while it counts.
                String content = String.format(Locale.ENGLISH,
                    AllianceApplication.getInstance().getApplicationContext().getString(R.string.validation_code_retry),
                    millisUntilFinished / 1000);
                verificationCodeLayout.setAuthCodeButtonState(content, false);
            }
        };
    }

    // 与 createCodeTimer 相同的 120 秒倒计时
    public CountDownTimer createCodeRetryTimer(VerificationCodeLayout verificationCodeLayout) {
        // Same behaviour as createCodeTimer, returned as a separate instance so each caller can
        // start and cancel its own timer.
        return new CountDownTimer(120000L, 1000L) {
            @Override
            public void onFinish() {
                verificationCodeLayout
                    .setAuthCodeButtonState(AllianceApplication.getInstance().getApplicationContext().getString(R.string.get_validation_code2),
                        true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                String content = String.format(Locale.ENGLISH,
                    AllianceApplication.getInstance().getApplicationContext().getString(R.string.validation_code_retry),
                    millisUntilFinished / 1000);
                verificationCodeLayout.setAuthCodeButtonState(content, false);
            }
        };
    }

    public void showLoading() {
        // Built once and then reused, so the message resource is set only on the first call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setMessageRes(R.string.loading_pls_wait);
        }
        loadingDialog.show();
    }

    public void showTipPopup(View anchorView, String tip){
        // Inflated with no parent, so the layout's root layout parameters are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_enterprise_popwindow,null);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText(tip);
        // A new popup is created on each call and no reference is kept, so it is dismissed by
        // touching outside it.
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Shown directly below the anchor, with no offset.
        popupWindow.showAsDropDown(anchorView,0, 0);
    }
}
