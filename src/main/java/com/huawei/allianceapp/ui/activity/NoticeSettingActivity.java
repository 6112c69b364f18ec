/*
 * Shows and edits push-notification preferences, keeping a screen of switches in step with the
 * shared PushSettingModel singleton that this activity observes. onCreate binds the views and
 * checks login. On success the four category switches are mapped to message-type codes, listeners
 * are bound and the server state is loaded; on failure only a local master switch stored in shared
 * preferences works. Server results come back through update, which routes a switch list, a single
 * switch or a save reply to handlers that set checked states, build the star-rating summary and
 * hide the state overlay. The "invitation to answer" label is fetched over the network until a
 * fetch succeeds, and is read from a cached copy in preferences after that.
 */
package com.huawei.allianceapp.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.PushUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.SharedPrefsUtil;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.ThreadPools2;
import com.huawei.allianceapp.beans.http.GetPushSwitchRsp;
import com.huawei.allianceapp.beans.http.PushSwitch;
import com.huawei.allianceapp.beans.http.SetSwitchRsp;
import com.huawei.allianceapp.beans.metadata.InvitationToAnswerSettingRsp;
import com.huawei.allianceapp.ui.widget.SettingItem;
import com.huawei.allianceapp.features.model.PushSettingModel;
import com.huawei.allianceapp.handlers.ForurmNetHandler;
import com.huawei.allianceforum.local.presentation.ui.activity.UserNotificationSettingActivity;
import com.huawei.uikit.hwswitch.widget.HwSwitch;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;
import java.util.stream.IntStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Notice setting page.</p>
 *
 */
public class NoticeSettingActivity extends BaseSecondActivity implements Observer {
    private static final String TAG = "PersonalSettingsActivity";
    private static final String INVITATION_TO_ANSWER_CODE = "invitation_to_answer_code";
    /**
     * Compared with the "code" field of the invitation JSON; only a response carrying this code
     * has its "value" applied.
     */
    public static final Object DEFAULT_INVITATION_CODE = "00000";
    /**
     * Shared-preferences key for the master push switch; it is read with a default of true, so
     * push counts as enabled when nothing has been stored yet.
     */
    private static final String PUSH_SWITCH_STATUS = "push_switch_status";
    /**
     * Message-type codes kept as strings: 101, 102, 103 and 110 map to the category switches in
     * switchItems, and 104 to 108 are the one- to five-star comment types that feed selectedStars.
     */
    private static final String TEAM_NEWS_PUSH_COMMEND_TYPE = "101";
    private static final String OPERATION_REMINDERS_PUSH_COMMEND_TYPE = "102";
    private static final String APP_STATUS_PUSH_COMMEND_TYPE = "103";
    private static final String ONE_STAR_COMMENT_PUSH_COMMEND_TYPE = "104";
    private static final String TWO_STAR_COMMENT_PUSH_COMMEND_TYPE = "105";
    private static final String THREE_STAR_COMMENT_PUSH_COMMEND_TYPE = "106";
    private static final String FOUR_STAR_COMMENT_PUSH_COMMEND_TYPE = "107";
    private static final String FIVE_STAR_COMMENT_PUSH_COMMEND_TYPE = "108";
    private static final String FORUM_APP_PUSH_COMMEND_TYPE = "110";

    public TextView starText;
    public RelativeLayout starLayout;
    public StateLayout stateLayout;

    public SettingItem ticketMessageSwitch;
    public SettingItem teamPushSwitch;
    public SettingItem appStatusSwitch;
    public View viewLine;
    /**
     * Cache of the PushSwitch sent for each message-type code. It is filled only when the user
     * taps a category switch, so onPushSwitchUpdated acts only on types tapped since this activity
     * was created.
     */
    public ArrayMap<String, PushSwitch> pushSwitches = new ArrayMap<>(5);
    /**
     * Category switches keyed by message-type code; a code missing from this map is treated as a
     * star-rating type.
     */
    public ArrayMap<String, SettingItem> switchItems = new ArrayMap<>(5);
    /**
     * Localized names of the star ratings enabled in the last server list, in list order; cleared
     * at the start of every update so entries do not pile up across notifications.
     */
    public List<String> selectedStars = new ArrayList<>(1);
    public LinearLayout notificationLayout;
    public TextView invitationStateText;
    public View invitationLayout;
    /**
     * Master push flag, mirrored to PushUtil and persisted under PUSH_SWITCH_STATUS.
     */
    public boolean pushEnabled;
    public View actionBarBack;
    /**
     * True until a fetch returns code "0"; after that, refreshes read the invitation label from
     * preferences instead of the network.
     */
    public boolean loadInvitationFromServer = true;
    public SettingItem allowNotificationSwitch;
    public TextView actionBarTitle;
    /**
     * Set only when login succeeds, so onResume reloads settings only for a logged-in user.
     */
    public boolean needRefresh = false;
    public View forumLayout;

    public SettingItem appForumSwitch;

    public final void updateForumLayoutVisibility() {
        this.forumLayout.setVisibility(RegionManager.getInstance().isForumHidden() ? View.GONE : View.VISIBLE);
    }

    /**
     * The invitation label is refreshed regardless of the master switch, but per-type switches are
     * requested from the model only while push is enabled; that result arrives later through
     * update.
     */
    private void refreshPushSettings() {
        applyInvitationSetting();
        if (this.pushEnabled) {
            PushSettingModel.getInstance().refreshPushSwitch(this);
        }
    }

    /**
     * Must run before server data arrives, because applySwitchFromPush and onPushSwitchUpdated
     * look items up in switchItems. Registering as an observer here pairs with deleteObserver in
     * onDestroy.
     */
    private void initSwitches() {
        this.switchItems.put("101", this.teamPushSwitch);
        this.switchItems.put("102", this.ticketMessageSwitch);
        this.switchItems.put("103", this.appStatusSwitch);
        this.switchItems.put("110", this.appForumSwitch);
        this.viewLine.setVisibility(View.GONE);
        PushSettingModel.getInstance().addObserver(this);

        this.pushEnabled = ((Boolean) SharedPrefsUtil.getAppData(this, PUSH_SWITCH_STATUS, Boolean.TRUE)).booleanValue();
        // With push off, the overlay is hidden and every category switch is unchecked and
        // disabled. No server load follows, because refreshPushSettings checks pushEnabled.
        if (!this.pushEnabled) {
            setStateLayout(4);
            PushUtil.getInstance().setPushEnabled(false);
            this.allowNotificationSwitch.getSwitchButton().setChecked(false);
            updateSwitchItem(this.teamPushSwitch, false);
            updateSwitchItem(this.ticketMessageSwitch, false);
            updateSwitchItem(this.appStatusSwitch, false);
            updateSwitchItem(this.appForumSwitch, false);
        }
    }

    /**
     * Each call also rewrites the star summary and the star row's enabled state. Calling it for
     * the four switches in turn therefore leaves the row showing "all stars" when enabled, or "do
     * not receive" when not, until a server list replaces the text.
     */
    public final void updateSwitchItem(SettingItem item, boolean enabled) {
        item.getSwitchButton().setChecked(enabled);
        item.getSwitchButton().setEnabled(enabled);
        starText.setText(getString(enabled ? R.string.IDS_all_stars : R.string.IDS_do_not_receive));
        starLayout.setEnabled(enabled);
    }

    private void bindClickListeners() {
        invitationLayout.setOnClickListener(this::onNotificationSettingsClick);
        starLayout.setOnClickListener(this::onStarClick);

        bindSwitchClick(teamPushSwitch, TEAM_NEWS_PUSH_COMMEND_TYPE);
        bindSwitchClick(ticketMessageSwitch, OPERATION_REMINDERS_PUSH_COMMEND_TYPE);
        bindSwitchClick(appStatusSwitch, APP_STATUS_PUSH_COMMEND_TYPE);
        bindSwitchClick(appForumSwitch, FORUM_APP_PUSH_COMMEND_TYPE);

        // State views 5 and 3 both retry the full refresh.
        stateLayout.getStateView(5).setOnClickListener(this::onRetryClick);
        stateLayout.getStateView(3).setOnClickListener(this::onErrorRetryClick);
        allowNotificationSwitch.getSwitchButton().setOnClickListener(this::onPushSwitchClick);
    }

    private void onNotificationSettingsClick(View view) {
        if (view != null && !isFastClick()) {
            UserNotificationSettingActivity.start(this);
        }
    }

    private void onStarClick(View view) {
        // Opens the star-rating picker with request code 272.
        PushSettingCommentsActivity.launchForResult(this, 272);
    }

    private void onPushSwitchClick(View view) {
        // Passes the current flag, which togglePushSwitch inverts.
        togglePushSwitch(this.pushEnabled);
    }

    public final void bindSwitchClick(SettingItem switchItem, String pushMsgType) {
        switchItem.getSwitchButton().setOnClickListener(v -> onSwitchItemClick(switchItem, pushMsgType, v));
    }

    public final void onSwitchItemClick(SettingItem switchItem, String pushMsgType, View view) {
        // Every tap saves that type at once through sendPushSwitchRequest.
        sendPushSwitchRequest(switchItem, pushMsgType);
    }

    public final void addSelectedStar(boolean enabled, int resId) {
        if (enabled) {
            selectedStars.add(getString(resId));
        }
    }

    /**
     * Codes outside 104 to 108 fall to default and are ignored, so an unknown type from the server
     * changes nothing on screen.
     */
    public final void updateStarSelection(String pushMsgType, boolean enabled) {
        switch (pushMsgType) {
            case ONE_STAR_COMMENT_PUSH_COMMEND_TYPE:
                addSelectedStar(enabled, R.string.IDS_one);
                break;
            case TWO_STAR_COMMENT_PUSH_COMMEND_TYPE:
                addSelectedStar(enabled, R.string.IDS_two);
                break;
            case THREE_STAR_COMMENT_PUSH_COMMEND_TYPE:
                addSelectedStar(enabled, R.string.IDS_three);
                break;
            case FOUR_STAR_COMMENT_PUSH_COMMEND_TYPE:
                addSelectedStar(enabled, R.string.IDS_four);
                break;
            case FIVE_STAR_COMMENT_PUSH_COMMEND_TYPE:
                addSelectedStar(enabled, R.string.IDS_five);
                break;
            default:
                break;
        }
    }

    // State 4 hides the state layout; any other state is shown in it.
    private void setStateLayout(int state) {
        if (state == 4) {
            stateLayout.setVisibility(View.GONE);
        } else {
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.setState(state);
        }
    }

    /**
     * A type counts as on only when its value is exactly "1"; any other value, including null,
     * counts as off. Category codes set their switch directly, and any other code goes to
     * updateStarSelection.
     */
    public final void applySwitchFromPush(PushSwitch pushSwitch) {
        String pushMsgType = String.valueOf(pushSwitch.getPushMsgType());
        SettingItem switchItem = switchItems.get(pushMsgType);
        boolean enabled = "1".equals(pushSwitch.getPushMsgTypeSwitch());
        if (switchItem != null) {
            switchItem.getSwitchButton().setChecked(enabled);
        } else {
            updateStarSelection(pushMsgType, enabled);
        }
    }

    /**
     * Names are joined with a comma, and the last entry gets the "stars" suffix instead. For
     * selectedStars holding one and three, index 0 appends the "one" text and a comma, and index 1
     * appends "three" and the stars suffix.
     */
    public final void appendStarName(StringBuilder sb, int i) {
        if (i != selectedStars.size() - 1) {
            sb.append(selectedStars.get(i));
            sb.append(getString(R.string.IDS_comma));
        } else {
            sb.append(selectedStars.get(i));
            sb.append(getString(R.string.IDS_stars));
        }
    }

    /**
     * Null data shows error state 3. A non-empty list is applied item by item, then the star
     * summary is chosen: none enabled gives "do not receive", all five gives "all stars", and
     * anything between gives a joined list from appendStarName. An empty list asks the model to
     * apply defaults instead and leaves the overlay as it was.
     */
    public final void onPushSwitchListLoaded(Object data) {
        if (data != null) {
            GetPushSwitchRsp rsp = (GetPushSwitchRsp) data;
            List<PushSwitch> pushSwitchList = rsp.getPushSwitchList();
            if (!CollectionUtils.isEmpty(pushSwitchList)) {
                Iterator<PushSwitch> iterator = pushSwitchList.iterator();
                iterator.forEachRemaining(this::applySwitchFromPush);

                if (CollectionUtils.isEmpty(selectedStars)) {
                    starText.setText(getString(R.string.IDS_do_not_receive));
                } else if (selectedStars.size() == 5) {
                    starText.setText(getString(R.string.IDS_all_stars));
                } else {
                    StringBuilder sb = new StringBuilder();
                    IntStream.range(0, selectedStars.size())
                            .forEach(i -> appendStarName(sb, i));
                    starText.setText(sb.toString());
                }

                // The overlay is hidden 150 ms later rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setStateLayout(4);
                    }
                }, 150);
            } else {
                PushSettingModel.getInstance().applyDefaultPushSwitch(this);
            }
        } else {
            setStateLayout(3);
        }
    }

    /**
     * Handles a single-switch result from the model. Only a code that is both in the tap cache and
     * mapped to a switch is acted on: the cached PushSwitch takes the incoming value, and the
     * on-screen switch is set to the opposite of that value, so "1" shows it unchecked and
     * anything else shows it checked.
     */
    public final void onPushSwitchUpdated(PushSwitch pushSwitch) {
        setStateLayout(4);
        int pushMsgType = pushSwitch.getPushMsgType();
        String pushMsgTypeKey = String.valueOf(pushMsgType);
        String pushMsgTypeSwitch = pushSwitch.getPushMsgTypeSwitch();

        if (this.pushSwitches.containsKey(pushMsgTypeKey) && this.switchItems.containsKey(pushMsgTypeKey)) {
            PushSwitch cachedSwitch = this.pushSwitches.get(pushMsgTypeKey);
            if (cachedSwitch != null) {
                cachedSwitch.setPushMsgTypeSwitch(pushMsgTypeSwitch);
                cachedSwitch.setPushMsgType(pushMsgType);
            }
            SettingItem switchItem = this.switchItems.get(pushMsgTypeKey);
            if (switchItem != null) {
                boolean requestedOn = "1".equals(pushMsgTypeSwitch);
                switchItem.getSwitchButton().setChecked(!requestedOn);
            }
        }
    }

    /**
     * Reuses one PushSwitch per code, so repeat taps overwrite the same object; the first tap for
     * a code creates and caches it. The model's reply comes back through update.
     */
    public final void sendPushSwitchRequest(SettingItem item, String pushMsgType) {
        HwSwitch switchButton = item.getSwitchButton();
        PushSwitch pushSwitch = this.pushSwitches.get(pushMsgType);

        if (pushSwitch != null) {
            fillPushSwitch(pushMsgType, switchButton, pushSwitch);
        } else {
            pushSwitch = new PushSwitch();
            fillPushSwitch(pushMsgType, switchButton, pushSwitch);
            this.pushSwitches.put(pushMsgType, pushSwitch);
        }
        PushSettingModel.getInstance().savePushSwitch(this, pushSwitch);
    }

    public final void fillPushSwitch(String pushMsgType, HwSwitch switchButton, PushSwitch pushSwitch) {
        // Integer.parseInt throws NumberFormatException for a non-numeric code; the callers here
        // pass only the numeric type constants.
        pushSwitch.setPushMsgType(Integer.parseInt(pushMsgType));
        // Reads the switch's checked state at the moment of the click.
        pushSwitch.setPushMsgTypeSwitch(switchButton.isChecked() ? "1" : "0");
    }

    /**
     * Sets pushEnabled to the opposite of the argument; onPushSwitchClick passes the current
     * value, so each click flips it. Turning push on also shows state 1 and reloads from the
     * server, while turning it off only disables the switches. In both cases the new value is
     * persisted.
     */
    public final void togglePushSwitch(boolean should) {
        this.pushEnabled = !should;
        PushUtil.getInstance().setPushEnabled(this.pushEnabled);
        this.allowNotificationSwitch.getSwitchButton().setChecked(this.pushEnabled);
        updateSwitchItem(this.teamPushSwitch, this.pushEnabled);
        updateSwitchItem(this.ticketMessageSwitch, this.pushEnabled);
        updateSwitchItem(this.appStatusSwitch, this.pushEnabled);
        updateSwitchItem(this.appForumSwitch, this.pushEnabled);

        if (this.pushEnabled) {
            setStateLayout(1);
            refreshPushSettings();
        }

        SharedPrefsUtil.putAppData(this, PUSH_SWITCH_STATUS, this.pushEnabled);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRetryClick(View view) {
        refreshPushSettings();
    }

    private void onErrorRetryClick(View view) {
        refreshPushSettings();
    }

    /**
     * Logs and returns null when the key is missing or its value cannot be read as a string, so
     * callers must check for empty.
     */
    public final String getJsonString(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getString(key);
        } catch (JSONException e) {
            ForumLogger2.debug("UserNotificationSettingActivity exception: JSONException");
        } catch (Exception e2) {
            ForumLogger2.debug("UserNotificationSettingActivity exception: Excep tion");
        }
        return null;
    }

    /**
     * The cached string is compared against two localized forum texts. Any other non-empty value
     * shows "all people", and an empty cache leaves the label unchanged.
     */
    public final void applyInvitationSetting() {
        if (this.loadInvitationFromServer) {
            fetchInvitationSetting();
        } else {
            String invitationStage = (String) SharedPrefsUtil.getAppData(this, INVITATION_TO_ANSWER_CODE, "");
            if (!TextUtils.isEmpty(invitationStage)) {
                if (invitationStage.equals(getResources().getString(R.string.forum_local_receive_messages_from_people_follow))) {
                    this.invitationStateText.setText(R.string.IDS_push_my_following_people);
                } else if (invitationStage.equals(getResources().getString(R.string.forum_local_not_receive_messages_from_everyone))) {
                    this.invitationStateText.setText(R.string.IDS_push_none_people);
                } else {
                    this.invitationStateText.setText(R.string.IDS_push_all_people);
                }
            }
        }
    }

    public final void fetchInvitationSetting() {
        // doInBackground runs on the network executor and turns an IOException into null;
        // onPostExecute runs on the main thread, where the label is updated.
        new AsyncTask<Map<String, Object>, Void, InvitationToAnswerSettingRsp>() {
            @Override
            public InvitationToAnswerSettingRsp doInBackground(Map<String, Object>... params) {
                try {
                    return ForurmNetHandler.getInvitationToAnswerSetting(NoticeSettingActivity.this);
                } catch (IOException e) {
                    AppLog.logDebug(TAG, "getFourmPushSetting failed");
                    return null;
                }
            }

            @Override
            public void onPostExecute(InvitationToAnswerSettingRsp invitationToAnswerSettingRsp) {
                // A null reply leaves both the label and the cache untouched.
                if (invitationToAnswerSettingRsp == null) {
                    AppLog.logDebug(TAG, "getFourmPushSetting invitationToAnswerSettingRsp is null");
                    return;
                }
                String statusCode = invitationToAnswerSettingRsp.getReturnCode();
                String json;

                // Only return code "0" switches later refreshes to the cache. Any other code shows
                // "all people" and fetches again next time.
                if (!TextUtils.isEmpty(statusCode) && statusCode.equals("0")) {
                    NoticeSettingActivity.this.loadInvitationFromServer = false;
                    json = invitationToAnswerSettingRsp.getResJson();
                    applyInvitationJson(json);
                } else {
                    invitationStateText.setText(R.string.IDS_push_all_people);
                    AppLog.logDebug(TAG, "getFourmPushSetting failed");
                }
                // Whatever the label now shows is cached; applyInvitationSetting reads it back
                // once loadInvitationFromServer is false.
                json = NoticeSettingActivity.this.invitationStateText.getText().toString();
                if (!TextUtils.isEmpty(json)) {
                    SharedPrefsUtil.putAppData(NoticeSettingActivity.this, NoticeSettingActivity.INVITATION_TO_ANSWER_CODE, json);
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), new Map[0]);
    }

    /**
     * Only JSON whose "code" equals "00000" changes the label: a "value" of "1" selects people the
     * user follows, "2" selects nobody, and a missing or other value selects all people. For
     * {"code":"00000","value":"2"} the label becomes the "none" text. Unparseable JSON is logged
     * and leaves the label as it was.
     */
    public final void applyInvitationJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = getJsonString(jsonObject, "code");
            if (!TextUtils.isEmpty(code) && Objects.equals(code, DEFAULT_INVITATION_CODE)) {
                String value = getJsonString(jsonObject, "value");

                if (TextUtils.isEmpty(value)) {
                    this.invitationStateText.setText(R.string.IDS_push_all_people);
                    return;
                } else if (value.equals("1")) {
                    this.invitationStateText.setText(R.string.IDS_push_my_following_people);
                } else if (value.equals("2")) {
                    this.invitationStateText.setText(R.string.IDS_push_none_people);
                } else {
                    this.invitationStateText.setText(R.string.IDS_push_all_people);
                }
            }
        } catch (JSONException e) {
            ForumLogger2.debug("setInvitationStateText exception: JSONException");
        } catch (Exception e2) {
            ForumLogger2.debug("setInvitationStateText exception: Exception");
        }
    }

    public final void setupNotificationSwitch() {
        // The settings block stays hidden until login is confirmed.
        this.notificationLayout.setVisibility(View.GONE);

        AccountManager2.checkLogin(this, new ApiCallback() {
            @Override
            public void onSuccess() {
                NoticeSettingActivity.this.needRefresh = true;
                NoticeSettingActivity.this.notificationLayout.setVisibility(View.VISIBLE);
                updateForumLayoutVisibility();
                initSwitches();
                bindClickListeners();
                refreshPushSettings();
            }

            @Override
            public void onFailure(int i) {
                NoticeSettingActivity.this.needRefresh = false;
                PushUtil.getInstance().setPushEnabled(false);
                NoticeSettingActivity.this.pushEnabled = ((Boolean) SharedPrefsUtil.getAppData(NoticeSettingActivity.this, NoticeSettingActivity.PUSH_SWITCH_STATUS, Boolean.TRUE)).booleanValue();
                NoticeSettingActivity.this.allowNotificationSwitch.getSwitchButton().setChecked(NoticeSettingActivity.this.pushEnabled);
                NoticeSettingActivity.this.allowNotificationSwitch.getSwitchButton().setOnClickListener(view -> onLocalPushSwitchClick(view));
                setStateLayout(4);
            }

            public final void onLocalPushSwitchClick(View view) {
                NoticeSettingActivity.this.pushEnabled = !NoticeSettingActivity.this.pushEnabled;
                NoticeSettingActivity.this.allowNotificationSwitch.getSwitchButton().setChecked(NoticeSettingActivity.this.pushEnabled);
                SharedPrefsUtil.putAppData(NoticeSettingActivity.this, NoticeSettingActivity.PUSH_SWITCH_STATUS, NoticeSettingActivity.this.pushEnabled);
            }
        });
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @Override
    public String getPageId() {
        return "usercenter.noticesetting";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.logVerbose(TAG, "onCreate");
        setContentView(R.layout.activity_personal_settings);
        getWindow().setStatusBarColor(getResources().getColor(R.color.line_f1f3f5));

        this.teamPushSwitch = findViewById(R.id.team_push_switch);
        this.ticketMessageSwitch = findViewById(R.id.ticket_message_switch);
        this.appStatusSwitch = findViewById(R.id.app_status_switch);
        this.appForumSwitch = findViewById(R.id.app_forum_switch);
        this.viewLine = findViewById(R.id.view_line);

        this.stateLayout = findViewById(R.id.setting_state_layout);
        this.starLayout = findViewById(R.id.rl_star);
        this.actionBarTitle = findViewById(R.id.actionbar_title_tv);
        this.actionBarBack = findViewById(R.id.actionbar_back_iv);
        this.starText = findViewById(R.id.tv_star);
        this.allowNotificationSwitch = findViewById(R.id.allow_notification_switch);
        this.notificationLayout = findViewById(R.id.notification_layout);
        this.invitationStateText = findViewById(R.id.invitation_state);
        this.invitationLayout = findViewById(R.id.rl_invitation_to_answer);
        this.forumLayout = findViewById(R.id.ll_forum_layout);

        // State 1 stays until a login result or a server reply changes it.
        setStateLayout(1);
        this.actionBarBack.setOnClickListener(this::onBackClick);
        this.actionBarTitle.setText(R.string.IDS_push_notification_settings);

        setupNotificationSwitch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the screen once logged in.
        if (needRefresh) {
            refreshPushSettings();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.switchItems != null) {
            this.switchItems.clear();
        }

        if (this.pushSwitches != null) {
            this.pushSwitches.clear();
        }
        // The model is a singleton that holds its observers, so deregistering here stops it from
        // calling back into a destroyed activity.
        PushSettingModel.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // The star list is cleared before routing because only a switch list rebuilds it. A save
        // reply just hides the overlay, and any other or null data shows error state 3.
        selectedStars.clear();

        if (data instanceof PushSwitch) {
            onPushSwitchUpdated((PushSwitch) data);
        } else if (data instanceof SetSwitchRsp) {
            setStateLayout(4);
        } else if (data instanceof GetPushSwitchRsp) {
            onPushSwitchListLoaded(data);
        } else {
            setStateLayout(3);
        }
    }
}
