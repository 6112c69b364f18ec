/*
 * Builds the domestic agreement page: cancel and agree buttons routed to the base exits, a
 * permission text pulled from remote config, and a push-notification checkbox backed by app
 * preferences. onCreateView wires the views, loads the permission text, sets localized labels and
 * seeds the push preference to true when it is absent. It then shows the stored value and only
 * afterwards attaches the change listener. Link taps inside the permission text go to openUrl,
 * which hands the URL to TermsEnum.jumpUrl.
 */
package com.huawei.allianceapp.terms.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.terms.TermsEnum;
import com.huawei.allianceapp.GsonUtils;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.RemoteConfigManager;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.StringUtils3;
import com.huawei.allianceapp.terms.bean.ClickableTextBean;
import com.huawei.allianceapp.terms.widget.richtext.ClickableRichTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Optional;

/**
 * 隐私政策国内弹框界面
 *
 */
public class PrivacyAgreementDomesticFragment extends BasePrivacyFragment {
    public View rootView;
    public ClickableRichTextView permissionText;
    public CheckBox pushSwitch;
    public TextView cancelButton;
    public TextView agreeButton;
    public TextView pushSwitchTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlianceAppLog.logInfo("PrivacyAgreementDomesticFragment", "onCreate");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_privacy_domestic, container, false);

        permissionText = rootView.findViewById(R.id.privacy_permission);
        pushSwitch = rootView.findViewById(R.id.push_switch);
        pushSwitchTitle = rootView.findViewById(R.id.push_switch_title);
        cancelButton = rootView.findViewById(R.id.privacy_cancel);
        agreeButton = rootView.findViewById(R.id.privacy_agree);

        cancelButton.setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            disagreeAndExit();
        });

        agreeButton.setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            agreeAndContinue();
        });

        loadPermissionText();
        boolean flexible = RegionManager.getInstance().isOverseas();
        pushSwitchTitle.setText(StringUtils3.getLocalizedString(getActivity(), "user_privacy_agreement_push_switch", flexible));
        cancelButton.setText(StringUtils3.getLocalizedString(getActivity(), "cancel", flexible));
        agreeButton.setText(StringUtils3.getLocalizedString(getActivity(), "agree", flexible));
        // Seeds the preference on first run, so the checkbox starts ticked and later reads find a
        // stored value.
        if (!SpUtils.containsAppKey(getContext(), "push_switch_status")) {
            SpUtils.putAppData(getContext(), "push_switch_status", true);
        }
        pushSwitch.setChecked((boolean) SpUtils.getAppData(getContext(), "push_switch_status", true));
        // Bound after setChecked so setting the initial state does not trigger a save.
        bindPushSwitchListener();
        return rootView;
    }

    private void bindPushSwitchListener() {
        pushSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                savePushSwitchState(buttonView, isChecked));
    }

    public final void loadPermissionText() {
        // A stale site id selects the English entry; otherwise the Chinese one is used.
        String lang = AccountUtils.isSiteIdStale(this.getContext()) ? "en_us" : "zh_cn";
        List<ClickableTextBean> textList = GsonUtils
                .getObjectList(RemoteConfigManager.getInstance()
                        .getConfigString("user_privacy_agreement_permission"),
                        ClickableTextBean.class);
        // The first entry whose lang equals the chosen code, ignoring case, wins. With no match or
        // an empty list, the text is left as it was.
        Optional<ClickableTextBean> optional = textList.stream()
                .filter(o -> matchesLang(lang, o)).findFirst();
        if (optional.isPresent()) {
            try {
                // The config text is URL-encoded as UTF-8; decoding turns, for example, a%20b or
                // a+b into "a b" before it is shown.
                permissionText.setText(URLDecoder.decode(optional.get().getMainText(),
                        "UTF-8"));
                permissionText.setSpanOnClick((text, url) -> openUrl(text, url));
            } catch (UnsupportedEncodingException e) {
                AlianceAppLog.logDebug("PrivacyAgreementDomesticFragment", "permission text UnsupportedEncodingException");
            }
        }
    }

    public static boolean matchesLang(final String langs, final ClickableTextBean bean) {
        // A bean with a null lang never matches, because equalsIgnoreCase returns false for null;
        // EN_US matches en_us.
        return langs.equalsIgnoreCase(bean.getLang());
    }

    public final void savePushSwitchState(CompoundButton pushSwitch, boolean checked) {
        // Writes to the same key that onCreateView seeds and reads, so the choice is shown the
        // next time the page opens.
        SpUtils.putAppData(getContext(), "push_switch_status", checked);
    }

    public static void openUrl(final String text, final String url) {
        // Forwards only the URL, passing R.string.blank_string as the first argument.
        TermsEnum.jumpUrl(R.string.blank_string, url);
    }
}
