/*
 * Lets a user set tags, anonymity and an optional points reward on a topic passed in as JSON, and
 * then posts it. onCreate parses the topic and section from the intent, binds views, lets the
 * subclass set up its view model, fills the form from the topic and wires the action bar. On post,
 * submitReward checks the form, writes the choices into the topic and calls the subclass's
 * requestPost behind a loading dialog. handlePostResponse, handlePostError and onPostFailed each
 * hide that dialog. A successful post ends the activity with the topic's detail URL as its result.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceforum.common.presentation.ui.customview.ForumActionBar;
import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import com.huawei.allianceapp.NoteDialog;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.local.domain.model.UserGrowthInfo;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.TagView;
import com.huawei.allianceforum.common.presentation.dialog.LoadingDialog;
import com.huawei.allianceforum.local.presentation.ui.dialog.AddTagsDialog;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public abstract class BaseRewardActivity extends ForumBaseActivity implements AddTagsDialog.TagSelectListener {
    public EditText pointsInput;

    public View rewardLayout;

    public Switch rewardSwitch;

    public TextView balanceText;

    public View addTagsButton;

    public FlexboxLayout tagsLayout;

    public AppCompatCheckBox anonymousCheckBox;

    public AppCompatCheckBox checkReplyOnlyVisibleToAuthor;

    public LoadingDialog loadingDialog;

    /**
     * Parsed from the "topic" extra; the form writes into this same object before requestPost is
     * called.
     */
    public Topic topic;

    /**
     * The tags to be posted; showTags and onTagRemoved edit this list in place, and it is handed
     * to AddTagsDialog.
     */
    public final List<Tag> selectedTags = new ArrayList<>();

    public Section selectedSection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceLayoutIds.forum_local_activity_reward);
        try {
            SafeIntent intent = new SafeIntent(getIntent());
            // Malformed JSON is logged and skips the rest of the parse, so selectedSection is not
            // read when the topic fails to parse.
            topic = new Gson().fromJson(intent.getStringExtra("topic"), Topic.class);
            selectedSection = new Gson().fromJson(intent.getStringExtra("selectedSection"),
                    Section.class);
        } catch (JsonSyntaxException e) {
            ForumLogger2.debug("JsonSyntaxException while parse Intent data.");
        }
        // Views are bound first because initData and initRewardState read and write them;
        // initViewModel runs before initData, so the subclass is set up before the form is filled.
        bindViews();
        initViewModel();
        initData();
        initActionBar();
    }

    private void initActionBar() {
        ForumActionBar config = new ForumActionBar(getSupportActionBar());
        config.setLeftTextRes(StringResources.forum_local_back);
        config.setRightText(StringResources.forum_local_post);
        config.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        config.setLeftTextClickListener(this::onBackClick);
        config.setRightTextClickListener(this::onPostClick);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // The form starts from the topic: its anonymity flag, its existing tags and its reward
        // state.
        anonymousCheckBox.setChecked(topic.isAnonymous());
        //config tags
        showTags(topic.getTags());
        initRewardState();
        bindAddTagsButton();
        bindRewardSwitch();
    }

    public abstract void initViewModel();

    /**
     * The activity may already be destroyed when the balance arrives, so nothing is touched in
     * that case. An empty credits value is treated as a failed load: a network toast is shown and
     * the screen closes. Otherwise the value becomes the balance that submitReward checks against.
     */
    public void onBalanceLoaded(UserGrowthInfo userGrowthInfo) {
        if (this.isDestroyed()) {
            return;
        }
        hideLoadingDialog();
        // show error,If no balance can be get.
        if (TextUtils.isEmpty(userGrowthInfo.getCreditsTrade())) {
            ViewUtils.showNetworkToastSafely(this);
            finish();
        }
        if (!TextUtils.isEmpty(userGrowthInfo.getCreditsTrade())) {
            balanceText.setText(userGrowthInfo.getCreditsTrade());
        }
    }

    public final void onPostClick(View view) {
        submitReward();
    }

    /**
     * Checks run in order, and the first failure shows a toast and posts nothing: at least one tag
     * is required, and with the switch on the amount must be non-empty, must not exceed the
     * balance and must be at least 10. E.g. with a balance of 50, input 60 is rejected as over the
     * balance, 8 as under ten, and 30 is posted with rewardCredits 30 and reward 1.
     */
    public final void submitReward() {
        try {
            if (selectedTags.size() <= 0) {
                // show error
                ToastUtils.showToastById(this, StringResources.forum_local_not_topic_tag_tips);
                return;
            }
            String integral = pointsInput.getText().toString();
            if (rewardSwitch.isChecked()) {
                if (TextUtils.isEmpty(integral)) {
                    ToastUtils.showToastOnUiThread(this, getString(StringResources.forum_local_input_reward_points));
                    return;
                }
                // A non-numeric amount or balance throws NumberFormatException, which is caught
                // below, so nothing is posted and only a log line is written.
                long integralNum = Long.parseLong(integral);
                if (integralNum > Long.parseLong(balanceText.getText().toString())) {
                    ToastUtils.showToastOnUiThread(this,
                            getString(StringResources.forum_local_input_reward_points_exceed_balance));
                    return;
                }
                if (integralNum < 10) {
                    ToastUtils.showToastOnUiThread(this,
                            getString(StringResources.forum_local_point_balance_is_less_than_ten));
                    return;
                }

                // The reward amount goes into rewardCredits and reward marks it: 1 with a reward,
                // 0 without.
                topic.setRewardCredits(Integer.parseInt(integral));
                topic.setReward(1);
            } else {
                topic.setReward(0);
            }
            // Each post sends the topic as not private, with the current tags and the current
            // anonymity choice.
            topic.setTags(selectedTags);
            topic.setPrivate(false);
            topic.setAnonymous(anonymousCheckBox.isChecked());

            // The loading dialog stays up until a result handler hides it.
            showLoadingDialog(StringResources.forum_local_posting);
            requestPost();
        } catch (NumberFormatException e) {
            ForumLogger2.debug("NumberFormatException BaseRewardActivity onPostRewardClick");
        } catch (Exception e) {
            ForumLogger2.debug("Exception BaseRewardActivity onPostRewardClick");
        }
    }

    public abstract void requestPost();

    /**
     * Generic failure: closes the loading dialog and shows a network toast.
     */
    public void onPostFailed() {
        hideLoadingDialog();
        ViewUtils.showNetworkToastSafely(this);
    }

    /**
     * Picks one message from the error flags in a fixed priority: post block, user group
     * restriction (which also resets the reward settings), interval limit, count limit, character
     * limit, ban info, and otherwise a network toast. A limit of 0 for interval or count, or -1
     * for characters, selects the general message without a number.
     */
    public void handlePostError(Topic attachments) {
        hideLoadingDialog();
        if (attachments.isPostBlocked()) {
            ToastUtils.showToastOnUiThread(this,
                    getString(StringResources.forum_local_edit_post_too_frequently));
        } else if (attachments.isUserGroupRestricted()) {
            resetRewardSetting();
            // show error
            ToastUtils.showToastOnUiThread(this,
                    getString(StringResources.forum_local_input_reward_points_exceed_balance));
        } else if (attachments.isPostIntervalLimited()) {
            // 发主贴时间间隔限制
            ToastUtils.showToastOnUiThread(this,
                    attachments.getPostIntervalLimit() == 0 ? getString(StringResources.forum_local_send_topic_interval_limit_general)
                            : getString(StringResources.forum_local_send_topic_interval_limit, attachments.getPostIntervalLimit()));
        } else if (attachments.isPostCountLimited()) {
            // 发主贴次数限制
            ToastUtils.showToastOnUiThread(this,
                    attachments.getPostCountLimit() == 0 ? getString(StringResources.forum_local_send_topic_times_limit_general)
                            : getString(StringResources.forum_local_send_topic_times_limit, attachments.getPostCountLimit()));
        } else if (attachments.isCharLimited()) {
            if (attachments.getCharLimit() != -1) {
                ToastUtils.showToastOnUiThread(getApplicationContext(),
                        getString(StringResources.forum_local_upload_image_one_day_size_limited,
                                attachments.getCharLimit()));
            } else {
                ToastUtils.showToastOnUiThread(getApplicationContext(),
                        getString(StringResources.forum_local_upload_image_one_day_size_limited_general));
            }
        } else if (!TextUtils.isEmpty(attachments.getBanInfo())) {
            // The first two hyphens in banInfo are replaced by the year and month words, and the
            // day word is appended, so "A-B-C" reads as A year B month C day inside the formatted
            // ban message.
            ToastUtils.showToastOnUiThread(this,
                    getString(StringResources.forum_local_gag,
                            attachments.getBanInfo().replaceFirst("-",
                                            getString(StringResources.forum_local_year))
                                    .replaceFirst("-", getString(StringResources.forum_local_month)))
                            + getString(StringResources.forum_local_day));
        } else {
            ViewUtils.showNetworkToastSafely(this);
        }
    }

    /**
     * Review status 1 or 2 shows the success dialog and status 4 the ignored dialog; both dialogs
     * close the activity with the result when dismissed. Any other status shows a toast, calls
     * onTopicPosted and finishes at once, so onTopicPosted runs only in that branch.
     */
    public void handlePostResponse(Topic attachments) {
        hideLoadingDialog();
        int rc = attachments.getReviewInfoStatus();
        if (rc == 1 || rc == 2) {
            showTopicSuccessDialog(attachments);
        } else if (rc == 4) {
            showIgnoredTopicDialog(attachments);
        } else {
            ToastUtils.showToastById(this, StringResources.forum_local_send_topic_success);
            onTopicPosted();
            finishWithResult(attachments);
        }
    }

    /**
     * topic post finished, do something before {@link #finishWithResult(Topic)} to be called.
     */
    public abstract void onTopicPosted();

    public abstract void resetRewardSetting();

    public void showTopicSuccessDialog(Topic attachments) {
        NoteDialog dialog = new NoteDialog(this,
                getString(StringResources.forum_local_send_topic_success_with_url_dialog_title),
                getString(StringResources.forum_local_send_topic_success_with_url_dialog_message),
                getString(StringResources.forum_local_send_topic_success_with_url_dialog_ok));
        // Back cancels the dialog but a touch outside does not; the dismiss listener fires for any
        // dismissal, so every way out finishes the activity.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setOnDismissListener(d -> {
            onSuccessDialogDismiss(attachments, d);
        });
    }

    public void showIgnoredTopicDialog(Topic attachments) {
        // Same handling as the success dialog, but with the ignored-topic message.
        NoteDialog dialog = new NoteDialog(this,
                getString(StringResources.forum_local_send_topic_success_with_url_dialog_title),
                getString(StringResources.forum_local_send_topic_ignored_dialog_message),
                getString(StringResources.forum_local_send_topic_success_with_url_dialog_ok));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setOnDismissListener(d -> {
            onIgnoredDialogDismiss(attachments, d);
        });
    }

    /**
     * Removes the tag both from the list to be posted and from the layout; the layout is hidden
     * when the last tag goes.
     */
    public final void onTagRemoved(Tag tag, TagView tagView, View v) {
        selectedTags.remove(tag);
        if (selectedTags.size() == 0) {
            tagsLayout.setVisibility(View.GONE);
        }
        tagsLayout.removeView(tagView);
    }

    /**
     * A null or empty list only hides the layout and leaves selectedTags and any tag views as they
     * are. Otherwise the list and the views are rebuilt from category, and each view removes its
     * own tag when clicked.
     */
    public final void showTags(List<Tag> category) {
        if (category == null || category.size() == 0) {
            tagsLayout.setVisibility(View.GONE);
        } else {
            selectedTags.clear();
            tagsLayout.setVisibility(View.VISIBLE);
            tagsLayout.removeAllViews();

            selectedTags.addAll(category);
            for (Tag tag : category) {
                TagView tagView = new TagView(this);
                tagView.setText(tag.getName());
                tagView.setDeleteVisible(true);
                tagView.setOnClickListener(ob -> onTagRemoved(tag, tagView, ob));
                tagsLayout.addView(tagView);
            }
        }
    }

    /**
     * The dialog is created once and reused; later calls only update its message.
     */
    public void showLoadingDialog(int messageRes) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessageRes(messageRes);
        loadingDialog.show();
    }

    public Section getSelectedSection() {
        return selectedSection;
    }

    public final void bindAddTagsButton() {
        ViewClicks.setThrottledClickListener(addTagsButton, this::onAddTagsClick);
    }

    /**
     * The dialog gets the current selection, and the picked tags come back through onTagsSelected.
     */
    public final void onAddTagsClick(View view) {
        AddTagsDialog.newInstance(selectedTags).show(getSupportFragmentManager(), "addTagsDialog");
    }

    @Override
    public void onTagsSelected(List<Tag> tags) {
        showTags(tags);
    }

    public final void onBackClick(View view) {
        onBackPressed();
    }

    public void hideLoadingDialog() {
        Optional.ofNullable(loadingDialog).ifPresent(AppCompatDialog::dismiss);
    }

    public final void bindViews() {
        rewardLayout = findViewById(ViewIds3.ll_reward_layout);
        balanceText = findViewById(ViewIds3.balance);
        pointsInput = findViewById(ViewIds3.edit_integral);
        anonymousCheckBox = findViewById(ViewIds3.check_anonymous);
        addTagsButton = findViewById(ViewIds3.add_tags_btn);
        tagsLayout = findViewById(ViewIds3.flex_box);
        rewardSwitch = findViewById(ViewIds3.reward_switch);
    }

    /**
     * Returns the posted topic's detail URL under "key_topic_result" with RESULT_OK.
     */
    public void finishWithResult(Topic attachments) {
        Intent intent = new SafeIntent(new Intent());
        intent.putExtra("key_topic_result", attachments.getDetailUrl());
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void onSuccessDialogDismiss(Topic attachments, DialogInterface dialogInterface) {
        finishWithResult(attachments);
    }

    public final void onIgnoredDialogDismiss(Topic attachments, DialogInterface dialogInterface) {
        finishWithResult(attachments);
    }

    /**
     * Called when an existing reward is shown; does nothing by default.
     */
    public void onRewardSwitchEnabled() {
    }

    /**
     * Turning the switch on only shows the tip dialog; the amount field appears when that dialog's
     * close listener runs onEnableRewardClick. Turning it off hides the keyboard, then clears and
     * hides the field.
     */
    public final void onRewardSwitchChanged(View v) {
        if (rewardSwitch.isChecked()) {
            showRewardTipDialog();
        } else {
            SoftKeyboardHandler.hideKeyboard(pointsInput);
            pointsInput.setText("");
            pointsInput.setVisibility(View.GONE);
        }
    }

    public final void bindRewardSwitch() {
        rewardSwitch.setOnClickListener(this::onRewardSwitchChanged);
    }

    /**
     * Makes the amount field visible and focusable, focuses it and opens the keyboard.
     */
    public final void onEnableRewardClick(View view) {
        pointsInput.setVisibility(View.VISIBLE);
        pointsInput.setFocusable(true);
        pointsInput.setFocusableInTouchMode(true);
        pointsInput.requestFocus();
        SoftKeyboardHandler.showKeyboard(pointsInput);
    }

    public final void showRewardTipDialog() {
        NoteDialog dialog = new NoteDialog(this,
                getString(StringResources.forum_local_open_reward_tip_dialog_title),
                getString(StringResources.forum_local_open_reward_tip_dialog_message),
                getString(StringResources.forum_local_open_reward_tip_dialog_ok),
                getString(StringResources.forum_local_open_reward_tip_dialog_becareful));
        dialog.setCloseListener(this::onEnableRewardClick);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void initRewardState() {
        // Shows the topic's reward credits in the balance field; onBalanceLoaded replaces this
        // value when it runs.
        balanceText.setText("" + topic.getRewardCredits());
        String senderId = topic.getTopicClassId();
        // The reward section is shown only when the topic's class id equals the client code; an
        // empty class id hides it.
        if (!TextUtils.isEmpty(senderId) && senderId.equals(AppConfig.getClientCode())) {
            // resetRewardSetting runs before the pre-fill below, so for a topic with reward 1 the
            // switch and amount set here are the last values written.
            resetRewardSetting();
            // Reward 1 marks an existing reward: the switch and amount are pre-filled and
            // onRewardSwitchEnabled is called.
            if (topic.getReward() == 1) {
                rewardSwitch.setChecked(true);
                pointsInput.setText("" + topic.getRewardCredits());
                pointsInput.setVisibility(View.VISIBLE);
                onRewardSwitchEnabled();
            }
            rewardLayout.setVisibility(View.VISIBLE);
        } else {
            rewardLayout.setVisibility(View.GONE);
        }
    }
}
