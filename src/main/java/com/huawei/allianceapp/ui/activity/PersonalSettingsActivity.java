/*
 * Shows and edits per-type push notification switches, keeping its switch rows in step with the
 * shared PushSettingModel that it observes. On every resume it asks the model to refresh. The
 * model reports back through update() with a list response, a single switch, or a save response,
 * and update() sends each to a handler or to showState. Type codes "101", "102", "103" and "109"
 * map to switch rows in settingItems, while codes "104" to "108" only add display names to
 * selectedNames, which becomes the summary text in tvStart. A master notification switch, stored
 * in app data under "push_switch_status", unchecks and disables every row and blocks refreshes
 * while it is off.
 */
package com.huawei.allianceapp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.AppInitializer;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.beans.http.GetPushSwitchRsp;
import com.huawei.allianceapp.beans.http.PushSwitch;
import com.huawei.allianceapp.beans.http.SetSwitchRsp;
import com.huawei.allianceapp.ui.widget.SettingItem;
import com.huawei.allianceapp.features.model.PushSettingModel;
import com.huawei.uikit.hwswitch.widget.HwSwitch;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.stream.IntStream;

/**
 * 个人设置
 */
public class PersonalSettingsActivity extends BaseSecondActivity implements Observer {
    @BindView(R2.id.team_push_switch)
    public SettingItem team;

    @BindView(R2.id.ticket_message_switch)
    public SettingItem ticket;

    @BindView(R2.id.marketing_activities_switch)
    public SettingItem marketing;

    @BindView(R2.id.app_status_switch)
    public SettingItem status;

    @BindView(R2.id.view_line)
    public View line;

    @BindView(R2.id.setting_state_layout)
    public StateLayout mViewStateLayout;

    @BindView(R2.id.rl_star)
    public RelativeLayout rlStar;

    @BindView(R2.id.actionbar_title_tv)
    public TextView title;

    @BindView(R2.id.actionbar_back_iv)
    public View back;

    @BindView(R2.id.tv_star)
    public TextView tvStart;

    @BindView(R2.id.allow_notification_switch)
    public SettingItem notification;

    @BindView(R2.id.notification_layout)
    public LinearLayout notificationLayout;

    /**
     * Holds the last PushSwitch sent for each type code. Only onSwitchClicked fills it, and
     * onPushSwitchUpdated reads it.
     */
    public ArrayMap<String, PushSwitch> pushSwitches = new ArrayMap<>(4);

    /**
     * Maps type codes to their bound rows. It is filled in initViews, so lookups depend on binding
     * having run first.
     */
    public ArrayMap<String, SettingItem> settingItems = new ArrayMap<>(4);

    /**
     * Display names of the checked extra types "104" to "108" seen in one list response. update()
     * clears it at the start of every notification.
     */
    public List<String> selectedNames = new ArrayList<>(1);

    /**
     * Mirrors the master switch. It is loaded from app data with a default of true and flipped by
     * onNotificationToggled.
     */
    public boolean pushEnabled;

    @Override
    public String getPageId() {
        return "settings";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlianceAppLog.info("PersonalSettingsActivity", "onCreate");
        setContentView(R.layout.activity_personal_settings);
        // Binding must come before initViews, because initViews stores the bound rows in
        // settingItems and touches line, title and notification, which would otherwise still be
        // null.
        ButterKnife.bind(this);
        initViews();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (settingItems != null) {
            settingItems.clear();
        }
        if (pushSwitches != null) {
            pushSwitches.clear();
        }
        // Once the observer is removed, the shared model no longer calls update() on this
        // destroyed activity.
        PushSettingModel.getInstance().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the switches on every resume, including a return from the screen opened by
        // rlStar. Nothing is requested while pushEnabled is false.
        requestPushSwitches();
    }

    @Override
    public void update(Observable observable, Object o) {
        // The summary is rebuilt from scratch on each list response. Without this clear, names
        // would pile up across responses.
        selectedNames.clear();
        int stateCode = 3;
        // A PushSwitch and a GetPushSwitchRsp go to their handlers and return early. A
        // SetSwitchRsp hides the state layout with state 4. Anything else, including null, shows
        // state 3.
        if (o instanceof PushSwitch) {
            onPushSwitchUpdated((PushSwitch) o);
            return;
        } else if (o instanceof SetSwitchRsp) {
            stateCode = 4;
        } else if (o instanceof GetPushSwitchRsp) {
            onPushSwitchListReceived(o);
            return;
        } else {
            stateCode = 3;
        }
        showState(stateCode);
    }

    /**
     * 初始化视图相关
     */
    public final void initViews() {
        settingItems.put("101", team);
        settingItems.put("102", ticket);
        settingItems.put("109", marketing);
        settingItems.put("103", status);
        line.setVisibility(View.GONE);
        title.setText(R.string.IDS_push_notification_settings);
        PushSettingModel.getInstance().addObserver(this);
        // The cast assumes the stored value is a Boolean. When nothing is stored, TRUE is used.
        pushEnabled = (Boolean) SpUtils.getAppData(PersonalSettingsActivity.this, "push_switch_status", Boolean.TRUE);
        // Only the stored-off case is handled here. The layout is hidden and all four rows are
        // unchecked and disabled. When the value is on, the refresh in onResume fills the rows
        // instead.
        if (!pushEnabled) {
            showState(4);
            AppInitializer.getInstance().setPushEnabled(pushEnabled);
            notification.getSwitchButton().setChecked(pushEnabled);
            setItemEnabled(team, pushEnabled);
            setItemEnabled(ticket, pushEnabled);
            setItemEnabled(marketing, pushEnabled);
            setItemEnabled(status, pushEnabled);
        }
    }

    /**
     * Applies a list response from the model. Each entry is applied to a row or to selectedNames,
     * then the star summary is written. An empty list makes the model apply its defaults, and null
     * data shows state 3.
     */
    public final void onPushSwitchListReceived(Object data) {
        if (data != null) {
            // The cast relies on update() passing only GetPushSwitchRsp objects here.
            List<PushSwitch> pushSwitchList = ((GetPushSwitchRsp) data).getPushSwitchList();
            if (!CollectionUtils.isEmpty(pushSwitchList)) {
                // Every entry must be applied before the summary check below, because
                // applyPushSwitch is what fills selectedNames.
                pushSwitchList.iterator().forEachRemaining(this::applyPushSwitch);
                if (CollectionUtils.isEmpty(selectedNames)) {
                    tvStart.setText(getString(R.string.IDS_do_not_receive));
                } else if (selectedNames.size() == 5) {
                    tvStart.setText(getString(R.string.IDS_all_stars));
                } else {
                    StringBuilder builder = new StringBuilder();
                    IntStream.range(0, selectedNames.size()).forEach(index -> {
                        if (index != selectedNames.size() - 1) {
                            builder.append(selectedNames.get(index)).append(getString(R.string.IDS_comma));
                        } else {
                            builder.append(selectedNames.get(index)).append(getString(R.string.IDS_stars));
                        }
                    });
                    tvStart.setText(builder.toString());
                }
                // The state layout is hidden after a 150 ms delay rather than right away.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showState(4);
                    }
                }, 150L);
            } else {
                // For an empty list the layout keeps whatever state it already had, since
                // showState is not called on this path.
                PushSettingModel.getInstance().applyDefaultPushSwitch(PersonalSettingsActivity.this);
            }
        } else {
            // State 3's view has a retry listener set in bindListeners.
            showState(3);
        }
    }

    /**
     * Turns the int type into the string key used by settingItems. Only "1" counts as on, and any
     * other value, including null, counts as off. Row types set their switch, and type "109" also
     * updates the topic. Other types go to applyExtraPushType.
     */
    public final void applyPushSwitch(PushSwitch pushSwitch) {
        String pushMsgType = String.valueOf(pushSwitch.getPushMsgType());
        SettingItem item = settingItems.get(pushMsgType);
        boolean checked = "1".equals(pushSwitch.getPushMsgTypeSwitch());
        if (item != null) {
            item.getSwitchButton().setChecked(checked);
            syncMarketingTopic(pushMsgType, checked);
        } else {
            applyExtraPushType(pushMsgType, checked);
        }
    }

    public final void applyExtraPushType(String pushMsgType, boolean checked) {
        // Unlisted codes fall to the default case and are ignored.
        switch (pushMsgType) {
            case "104":
                addSelectedName(checked, R.string.IDS_one);
                break;
            case "105":
                addSelectedName(checked, R.string.IDS_two);
                break;
            case "106":
                addSelectedName(checked, R.string.IDS_three);
                break;
            case "107":
                addSelectedName(checked, R.string.IDS_four);
                break;
            case "108":
                addSelectedName(checked, R.string.IDS_five);
                break;
            default:
                break;
        }
    }

    /**
     * Only checked types add a name. Despite its name, idsFive receives each of the five string
     * ids.
     */
    public final void addSelectedName(boolean checked, int idsFive) {
        if (checked) {
            selectedNames.add(getString(idsFive));
        }
    }

    public final void syncMarketingTopic(String pushMsgType, boolean checked) {
        if ("109".equals(pushMsgType)) {
            setMarketingTopic(checked);
        }
    }

    /**
     * Keeps the "ALLIANCEAPP_MARKETING" topic subscription matching the checked state of type
     * "109".
     */
    public final void setMarketingTopic(boolean checked) {
        if (checked) {
            AppInitializer.getInstance().subscribeTopic("ALLIANCEAPP_MARKETING");
        } else {
            AppInitializer.getInstance().unsubscribeTopic("ALLIANCEAPP_MARKETING");
        }
    }

    /**
     * Handles a single switch reported by the model. It returns early unless the type was clicked
     * earlier, so it is in pushSwitches, and also has a row. It then copies the reported values
     * into the cached entry and sets the row to the opposite of the reported value. A reported "1"
     * unchecks the row and anything else checks it, and the "109" topic follows that same value.
     */
    public final void onPushSwitchUpdated(PushSwitch pushSwitch) {
        showState(4);
        int pushMsgType = pushSwitch.getPushMsgType();
        String type = String.valueOf(pushMsgType);
        String lastPushType = pushSwitch.getPushMsgTypeSwitch();
        if (!(pushSwitches.containsKey(type) && settingItems.containsKey(type))) {
            return;
        }
        PushSwitch push = pushSwitches.get(type);
        if (push != null) {
            push.setPushMsgTypeSwitch(lastPushType);
            push.setPushMsgType(pushMsgType);
        }
        SettingItem item = settingItems.get(type);
        if (item != null) {
            boolean on = "1".equals(lastPushType);
            item.getSwitchButton().setChecked(!on);
            syncMarketingTopic(type, !on);
        }
    }

    /**
     * Does nothing while the master switch is off, so the retry views and onResume also do nothing
     * then.
     */
    public final void requestPushSwitches() {
        if (pushEnabled) {
            showState(1);
            PushSettingModel.getInstance().refreshPushSwitch(this);
        }
    }

    /**
     * Hides the state layout for state 4, otherwise shows it with the given state.
     *
     * @param state state to show
     */
    public final void showState(int state) {
        // State 4 hides the layout without calling setState. Every other value makes it visible
        // with that state.
        if (state == 4) {
            mViewStateLayout.setVisibility(View.GONE);
            return;
        }
        mViewStateLayout.setVisibility(View.VISIBLE);
        mViewStateLayout.setState(state);
    }

    public final void bindListeners() {
        back.setOnClickListener(view -> finish());
        // Opens the comments screen for a result, using request code 272.
        rlStar.setOnClickListener(view -> PushSettingCommentsActivity.launchForResult(PersonalSettingsActivity.this, 272));
        bindSwitchClick(team, "101");
        bindSwitchClick(ticket, "102");
        bindSwitchClick(marketing, "109");
        bindSwitchClick(status, "103");
        // Both the state 5 and the state 3 views retry the request.
        mViewStateLayout.getStateView(5).setOnClickListener(view -> requestPushSwitches());
        mViewStateLayout.getStateView(3).setOnClickListener(view -> requestPushSwitches());
        // Passes the current value, and the handler flips it.
        notification.getSwitchButton().setOnClickListener(view -> onNotificationToggled(pushEnabled));
    }

    public final void bindSwitchClick(SettingItem item, String pushSwitch) {
        item.getSwitchButton().setOnClickListener(view -> onSwitchClicked(item, pushSwitch));
    }

    /**
     * Each call also rewrites tvStart and the enabled state of rlStar. Callers make four calls
     * with the same value, so the result is the same as a single call.
     */
    public final void setItemEnabled(SettingItem item, boolean enabled) {
        item.getSwitchButton().setChecked(enabled);
        item.getSwitchButton().setEnabled(enabled);
        tvStart.setText(getString(enabled ? R.string.IDS_all_stars : R.string.IDS_do_not_receive));
        rlStar.setEnabled(enabled);
    }

    public final void onNotificationToggled(boolean currentEnabled) {
        // The order is: flip the value, tell AppInitializer, update the UI, refresh only when
        // turning on, then persist.
        pushEnabled = !currentEnabled;
        AppInitializer.getInstance().setPushEnabled(pushEnabled);
        notification.getSwitchButton().setChecked(pushEnabled);
        setItemEnabled(team, pushEnabled);
        setItemEnabled(ticket, pushEnabled);
        setItemEnabled(marketing, pushEnabled);
        setItemEnabled(status, pushEnabled);
        if (pushEnabled) {
            requestPushSwitches();
        }
        // Persisting the value lets initViews restore the master state on the next onCreate.
        SpUtils.putAppData(PersonalSettingsActivity.this, "push_switch_status", pushEnabled);
    }

    /**
     * The click has already toggled the switch, so its checked state is what gets saved. The
     * cached PushSwitch is reused, or created and cached on first use. State 1 is shown, and the
     * model's reply comes back through update().
     */
    public final void onSwitchClicked(SettingItem item, String pushSwitch) {
        HwSwitch switchButton = item.getSwitchButton();
        PushSwitch current = pushSwitches.get(pushSwitch);
        // Sets the switch to its own current value, so its checked state does not change.
        switchButton.setChecked(switchButton.isChecked());
        if (current != null) {
            fillPushSwitch(pushSwitch, switchButton, current);
        } else {
            current = new PushSwitch();
            fillPushSwitch(pushSwitch, switchButton, current);
            pushSwitches.put(pushSwitch, current);
        }
        showState(1);
        PushSettingModel.getInstance().savePushSwitch(PersonalSettingsActivity.this, current);
    }

    public final void fillPushSwitch(String pushSwitch, HwSwitch switchButton, PushSwitch current) {
        // The keys come from bindListeners and are all numeric, so parseInt does not fail for
        // them.
        current.setPushMsgType(Integer.parseInt(pushSwitch));
        current.setPushMsgTypeSwitch(switchButton.isChecked() ? "1" : "0");
    }
}
