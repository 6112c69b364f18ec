/*
 * Lets the user choose who can send them invitation messages: everyone, people they follow, or no
 * one. On create it loads the current setting through TopicNotificationViewModel; a JSON reply
 * with code "00000" marks success, and its "value" picks the radio to check. Each checked radio
 * sets checkOption to "0", "1" or "2". Leaving through the back key or the back button saves that
 * option, and only then finishes. After a successful save, the chosen radio's label is stored in
 * SpUtils under "invitation_to_answer_code".
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceforum.common.presentation.ui.customview.ForumActionBar;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicNotificationViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class UserNotificationSettingActivity extends ForumActionBarActivity {

    public ForumStateLayout stateLayout;

    public RadioButton receiveEveryoneRadio;

    public RadioButton receivePeopleRadio;

    public RadioButton notReceiveEveryoneRadio;

    public RadioGroup receiveMessageGroup;

    public TopicNotificationViewModel viewModel;

    /**
     * Option code "0", "1" or "2" for the three radios. It stays null until some radio is checked,
     * including by checkRadio while loading, because the group listener is set before loadSetting
     * runs.
     */
    public String checkOption;

    public static void start(Context context) {
        final Intent intent = new SafeIntent(new Intent(context, UserNotificationSettingActivity.class));
        IntentUtils.safeStartActivity(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResourceLayoutIds.forum_local_activity_user_notification_setting);
        // Colors the status bar like the action bar, whose own background is cleared in
        // createActionBarHelper.
        getWindow().setStatusBarColor(getResources().getColor(R.color.forum_common_action_bar_bg));
        // The radio group listener must exist before loadSetting, so the loaded radio also fills
        // checkOption; a screen that loads fine therefore saves on exit even if nothing was
        // changed.
        findViews();
        setupListeners();
        initViewModel();
        loadSetting();
    }

    private void findViews() {
        stateLayout = findViewById(ViewIds3.state_layout);
        receiveEveryoneRadio = findViewById(ViewIds3.receive_everyone_rb);
        receivePeopleRadio = findViewById(ViewIds3.receive_people_rb);
        notReceiveEveryoneRadio = findViewById(ViewIds3.not_receive_everyone_rb);
        receiveMessageGroup = findViewById(ViewIds3.receive_message_rg);
    }

    private void setupListeners() {
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClick);
        receiveMessageGroup.setOnCheckedChangeListener(this::onOptionChecked);
    }

    private void initViewModel() {
        // viewModelFactory comes from the base activity; the view model is also registered as a
        // lifecycle observer.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(TopicNotificationViewModel.class);
        getLifecycle().addObserver(viewModel);
    }

    private void onRetryClick(View view) {
        loadSetting();
    }

    /**
     * Shows state 1 (loading) until onSettingLoaded receives the reply.
     */
    private void loadSetting() {
        stateLayout.setState(1);
        viewModel.loadUserSetting(this::onSettingLoaded);
    }

    /**
     * Returns null when the key is missing or any other error occurs; callers treat null like an
     * empty string.
     */
    private String getJsonString(JSONObject object, String key) {
        try {
            return object.getString(key);
        } catch (JSONException jsonException) {
            ForumLogger2.debug("UserNotificationSettingActivity exception: JSONException");
        } catch (Exception exception) {
            ForumLogger2.debug("UserNotificationSettingActivity exception: Excep tion");
        }
        return null;
    }

    @Override
    public ForumActionBar createActionBarHelper() {
        ForumActionBar actionBarConfig = new ForumActionBar(getSupportActionBar());
        actionBarConfig.setLeftTextRes(StringResources.forum_local_invitation_message_settings);
        actionBarConfig.setBackButtonClickListener(this::onBackClick);
        actionBarConfig.clearBackground();
        return actionBarConfig;
    }

    /**
     * An id matching no radio leaves checkOption unchanged.
     */
    public final void onOptionChecked(RadioGroup group, int checkedId) {
        if (checkedId == ViewIds3.receive_everyone_rb) {
            checkOption = "0";
        } else if (checkedId == ViewIds3.receive_people_rb) {
            checkOption = "1";
        } else if (checkedId == ViewIds3.not_receive_everyone_rb) {
            checkOption = "2";
        }
    }

    /**
     * super is not called, so this screen closes only through saveSetting or onSaveResult.
     */
    @Override
    public void onBackPressed() {
        saveSetting();
    }

    public final void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * An empty reply, a code other than "00000", or any parse error shows state 3, the retry view.
     * On success, a missing value defaults to everyone. For example, {"code":"00000","value":"1"}
     * shows content and checks receivePeopleRadio.
     */
    public final void onSettingLoaded(String resData) {
        try {
            if (TextUtils.isEmpty(resData)) {
                stateLayout.setState(3);
                return;
            }
            JSONObject object = new JSONObject(resData);
            String code = getJsonString(object, "code");
            if (TextUtils.isEmpty(code) || !Objects.equals(code, "00000")) {
                stateLayout.setState(3);
                return;
            }
            stateLayout.setState(4);
            String value = getJsonString(object, "value");
            if (TextUtils.isEmpty(value)) {
                checkRadio(receiveEveryoneRadio);
                return;
            }
            selectRadioByValue(value);
        } catch (JSONException valueException) {
            stateLayout.setState(3);
            ForumLogger2.debug("UserNotificationSettingActivity exception: JSONException");
        } catch (Exception valueException) {
            stateLayout.setState(3);
            ForumLogger2.debug("UserNotificationSettingActivity exception: Exception");
        }
    }

    /**
     * Any value other than "2" or "1", such as "0" or an unknown code, checks the everyone radio.
     */
    public final void selectRadioByValue(String value) {
        if (value.equals("2")) {
            checkRadio(notReceiveEveryoneRadio);
        } else if (value.equals("1")) {
            checkRadio(receivePeopleRadio);
        } else {
            checkRadio(receiveEveryoneRadio);
        }
    }

    /**
     * An empty option means no radio was ever checked (for example, the load failed), so the
     * screen closes without saving.
     */
    public final void saveSetting() {
        if (TextUtils.isEmpty(checkOption)) {
            finish();
            return;
        }
        viewModel.saveUserSetting(checkOption, this::onSaveResult);
    }

    /**
     * The screen finishes whatever happens. The label is stored only for code "00000"; a null or
     * malformed reply is just logged.
     */
    public final void onSaveResult(String resData) {
        try {
            JSONObject object = new JSONObject(resData);
            String code = getJsonString(object, "code");
            if (!TextUtils.isEmpty(code) && Objects.equals(code, "00000")) {
                SpUtils.putAppData(this, "invitation_to_answer_code", getSelectedText());
            }
        } catch (JSONException valueException) {
            ForumLogger2.debug("UserNotificationSettingActivity exception: JSONException");
        } catch (Exception valueException) {
            ForumLogger2.debug("UserNotificationSettingActivity exception: Exception");
        }
        finish();
    }

    public final void checkRadio(RadioButton radioButton) {
        radioButton.setChecked(true);
    }

    /**
     * Returns the label text of the checked radio, not the option code. If neither of the first
     * two radios is checked, it returns the no-one label.
     */
    public final String getSelectedText() {
        if (receiveEveryoneRadio.isChecked()) {
            return this.getResources().getString(StringResources.forum_local_receive_messages_from_everyone);
        } else if (receivePeopleRadio.isChecked()) {
            return this.getResources().getString(StringResources.forum_local_receive_messages_from_people_follow);
        } else {
            return this.getResources().getString(StringResources.forum_local_not_receive_messages_from_everyone);
        }
    }
}
