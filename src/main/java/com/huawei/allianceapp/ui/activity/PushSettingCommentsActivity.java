/*
 * Maps five rating checkboxes to push message type keys 104 to 108, from one star to five stars.
 * Two maps use those string keys: one holds the star views and one holds the switches this screen
 * has sent. Loading shows state 1 and asks the model to refresh. The model answers through update
 * with a GetPushSwitchRsp list, a single PushSwitch, a SetSwitchRsp or any other value, which
 * shows state 3. The screen registers as an observer in initStarLayouts and removes itself in
 * onDestroy.
 */
package com.huawei.allianceapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.beans.http.GetPushSwitchRsp;
import com.huawei.allianceapp.beans.http.PushSwitch;
import com.huawei.allianceapp.beans.http.SetSwitchRsp;
import com.huawei.allianceapp.ui.widget.StarLayout;
import com.huawei.allianceapp.features.model.PushSettingCommentsModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Comment-notification settings with one switch per star rating. The screen observes
 * PushSettingCommentsModel and updates its state as load and save results arrive.
 */
public class PushSettingCommentsActivity extends BaseSecondActivity implements Observer {
    public View dividerLine;

    public StateLayout stateLayout;

    public View backButton;

    public TextView titleText;

    public StarLayout oneStar;

    public StarLayout twoStars;

    public StarLayout threeStars;

    public StarLayout fourStars;

    public StarLayout fiveStars;

    /**
     * Keys are push message type codes as strings; the five entries are added once in
     * initStarLayouts.
     */
    public ArrayMap<String, StarLayout> starLayoutsByType = new ArrayMap<>(5);

    /**
     * Starts empty and gains an entry only when the user taps a star, so values loaded from the
     * model are not stored here.
     */
    public ArrayMap<String, PushSwitch> pushSwitchesByType = new ArrayMap<>(5);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_comments_settings);
        dividerLine = findViewById(R.id.view_line);
        stateLayout = (StateLayout) findViewById(R.id.setting_state_layout);
        backButton = findViewById(R.id.actionbar_back_iv);
        titleText = (TextView) findViewById(R.id.actionbar_title_tv);
        oneStar = (StarLayout) findViewById(R.id.one_star);
        twoStars = (StarLayout) findViewById(R.id.two_stars);
        threeStars = (StarLayout) findViewById(R.id.three_stars);
        fourStars = (StarLayout) findViewById(R.id.four_stars);
        fiveStars = (StarLayout) findViewById(R.id.five_stars);

        // initStarLayouts must run before bindStarClickListeners, which walks the map it fills;
        // with an empty map no star would get a click listener.
        initStarLayouts();
        bindStarClickListeners();
        loadPushSwitches();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (starLayoutsByType != null && starLayoutsByType.size() > 0) {
            starLayoutsByType.clear();
        }

        if (pushSwitchesByType != null && pushSwitchesByType.size() > 0) {
            pushSwitchesByType.clear();
        }

        // Removing the observer stops later model results from reaching this destroyed screen's
        // views.
        PushSettingCommentsModel.getInstance().deleteObserver(this);
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @Override
    public String getPageId() {
        return "usercenter.noticesetting";
    }

    /**
     * 跳转到消息通知评论界面
     *
     * @param activity activity
     * @param requestCode requestCode
     */
    public static void launchForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PushSettingCommentsActivity.class);
        IntentUtils.safeStartActivityForResultStatic(activity, intent, requestCode);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // PushSwitch is the answer for one saved type, SetSwitchRsp hides the state layout and
        // GetPushSwitchRsp carries the loaded list. Any other value, including null, shows state
        // 3, whose view retries the load.
        if (arg instanceof PushSwitch) {
            PushSwitch pushSwitch = (PushSwitch) arg;
            applyPushSwitch(pushSwitch);
        } else if (arg instanceof SetSwitchRsp) {
            showState(4);
        } else if (arg instanceof GetPushSwitchRsp) {
            handlePushSwitchList(arg);
        } else {
            showState(3);
        }
    }

    public final void refreshStarLayout(PushSwitch pushSwitch) {
        // Example: type 106 with value "1" checks threeStars; any value other than "1" unchecks
        // the box, and a type outside 104 to 108 finds no view and is ignored.
        String typeKey = String.valueOf(pushSwitch.getPushMsgType());
        StarLayout starLayout = starLayoutsByType.get(typeKey);
        if (starLayout != null) {
            boolean isChecked = "1".equals(pushSwitch.getPushMsgTypeSwitch());
            starLayout.getCheckBox().setChecked(isChecked);
        }
    }

    private void bindStarClickListeners() {
        starLayoutsByType.entrySet().iterator().forEachRemaining(this::bindStarClick);
        backButton.setOnClickListener(this::onBackClick);
    }

    private void initStarLayouts() {
        PushSettingCommentsModel.getInstance().addObserver(this);
        starLayoutsByType.put("104", oneStar);
        starLayoutsByType.put("105", twoStars);
        starLayoutsByType.put("106", threeStars);
        starLayoutsByType.put("107", fourStars);
        starLayoutsByType.put("108", fiveStars);
        dividerLine.setVisibility(View.GONE);
        titleText.setText(R.string.IDS_user_comment);

        // State views 5 and 3 both rerun loadPushSwitches when tapped.
        stateLayout.getStateView(5)
                .setOnClickListener(this::onStateRetryClick);
        stateLayout.getStateView(3)
                .setOnClickListener(this::onRetryClick);
    }

    private void loadPushSwitches() {
        showState(1);
        PushSettingCommentsModel.getInstance().refreshPushSwitch(PushSettingCommentsActivity.this);
    }

    public final void bindStarClick(Map.Entry entry) {
        HwCheckBox star = ((StarLayout) entry.getValue()).getCheckBox();
        // The type key is stored as the checkbox tag so the single shared handler can tell which
        // type was tapped.
        star.setTag(entry.getKey());
        star.setOnClickListener(this::onStarClicked);
    }

    private void onStarClicked(View view) {
        String typeKey = (String) view.getTag();
        // A checkbox toggles itself before its click listener runs, so this is the new state the
        // user chose.
        boolean isChecked = ((HwCheckBox) view).isChecked();
        updatePushSwitch(typeKey, isChecked);
    }

    public final void updatePushSwitch(String typeKey, boolean isChecked) {
        // Reuses the stored switch for this type or creates one and stores it, fills its type and
        // "1" or "0", then saves it; the model's answer arrives later through update.
        PushSwitch pushSwitch = pushSwitchesByType.get(typeKey);
        if (pushSwitch != null) {
            fillPushSwitch(typeKey, pushSwitch, isChecked);
        } else {
            pushSwitch = new PushSwitch();
            fillPushSwitch(typeKey, pushSwitch, isChecked);
            pushSwitchesByType.put(typeKey, pushSwitch);
        }
        PushSettingCommentsModel.getInstance().savePushSwitch(PushSettingCommentsActivity.this, pushSwitch);
    }

    public final void fillPushSwitch(String typeKey, PushSwitch pushSwitch, boolean isChecked) {
        // typeKey always comes from a tag set from the map keys 104 to 108, so parseInt always
        // receives a valid number here.
        pushSwitch.setPushMsgType(Integer.parseInt(typeKey));
        pushSwitch.setPushMsgTypeSwitch(isChecked ? "1" : "0");
    }

    public final void onRetryClick(View view) {
        loadPushSwitches();
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void onStateRetryClick(View view) {
        loadPushSwitches();
    }

    private void showState(int state) {
        // State 4 is never passed to stateLayout; it hides the whole layout so the star list shows
        // through.
        if (state == 4) {
            stateLayout.setVisibility(View.GONE);
        } else {
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.setState(state);
        }
    }

    private void handlePushSwitchList(Object arg) {
        if (arg != null) {
            GetPushSwitchRsp rsp = (GetPushSwitchRsp) arg;
            List<PushSwitch> pushSwitches = rsp.getPushSwitchList();
            // A null or empty list shows state 3 instead of showing the stars all unchecked.
            if (!CollectionUtils.isEmpty(pushSwitches)) {
                showState(4);
                pushSwitches.iterator().forEachRemaining(this::refreshStarLayout);
            } else {
                showState(3);
            }
        } else {
            showState(3);
        }
    }

    private void applyPushSwitch(PushSwitch pushSwitch) {
        showState(4);
        int pushType = pushSwitch.getPushMsgType();
        String typeKey = String.valueOf(pushType);
        String typeSwitch = pushSwitch.getPushMsgTypeSwitch();
        // The stored record is updated only for a type that has a star view and was tapped on this
        // screen before; otherwise the method only hides the state layout.
        if (starLayoutsByType.containsKey(typeKey) && pushSwitchesByType.containsKey(typeKey)) {
            PushSwitch localPs = pushSwitchesByType.get(typeKey);
            if (localPs != null) {
                localPs.setPushMsgTypeSwitch(typeSwitch);
                localPs.setPushMsgType(pushType);
            }
            StarLayout starLayout = starLayoutsByType.get(typeKey);
            if (starLayout != null) {
                boolean requestedOn = "1".equals(typeSwitch);
                starLayout.getCheckBox().setChecked(!requestedOn);
            }
        }
    }
}
