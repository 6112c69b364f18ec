/*
 * Shows the topic list for one forum tag. The two starters put the tag's id, name and description
 * into intent extras. onCreate reads them, fetches the tag detail only when no description was
 * passed, titles the action bar with the name, and hosts a TagTopicFragment given the tag id. The
 * info button shows the description, or a default text while none is known.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceforum.common.presentation.ui.customview.ForumActionBar;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceapp.NoteDialog;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.overseas.presentation.R;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.TagTopicFragment;
import com.huawei.allianceforum.overseas.presentation.viewmodel.TagViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.function.Consumer;

public class TagTopicListActivity extends ForumBaseActivity {
    public TagViewModel tagViewModel;
    public String tagId;
    /**
     * Comes from the intent or later from the loaded tag; it is read when the info button is
     * tapped, so a tap before loading finishes shows the default text.
     */
    public String tagDescription;
    public String tagName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_activity_tag_topic_list);
        // The extras must be read first, because every later step reads tagId, tagName or
        // tagDescription.
        readIntentExtras();
        initTagViewModel();
        loadTagDescription();
        setupActionBar();
        showTopicListFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        eventReporter.reportVisit("forum.tag.topic.list");
    }

    @Override
    public void onResume() {
        super.onResume();
        eventReporter.reportPageVisit("forum.tag.topic.list");
    }

    private void initTagViewModel() {
        tagViewModel = new ViewModelProvider(this, viewModelFactory).get(TagViewModel.class);
    }

    public final void loadTagDescription() {
        Consumer<Tag> tagConsumer = tag -> onTagLoaded(tag);
        // Both a null and an empty description trigger the fetch; a non-empty extra skips the
        // request.
        if (TextUtils.isEmpty(tagDescription)) {
            tagViewModel.loadTagDetail(tagId, tagConsumer);
        }
    }

    public final void setupActionBar() {
        ForumActionBar actionBarConfig = new ForumActionBar(getSupportActionBar());
        actionBarConfig.setLeftText(tagName);
        actionBarConfig.setBackButtonClickListener(view -> onBackClicked(view));
        actionBarConfig.setPromptClickListener(view -> onInfoClicked(view));
    }

    public final void showTopicListFragment() {
        Fragment tagTopicFragment = new TagTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag_id", tagId);
        tagTopicFragment.setArguments(bundle);
        // This runs on every onCreate and replaces whatever fragment sits in the container under
        // the "tog_topic_list" tag; commitAllowingStateLoss lets the commit go through even after
        // the activity's state has been saved.
        getSupportFragmentManager().beginTransaction().replace(ViewIds4.tag_topic_list,
                tagTopicFragment, "tog_topic_list").commitAllowingStateLoss();
    }

    public final void readIntentExtras() {
        tagId = getIntent().getStringExtra("tag_id");
        tagName = getIntent().getStringExtra("tag_name");
        tagDescription = getIntent().getStringExtra("tag_description");
    }

    public final void showTagInfoDialog(String title, String message) {
        NoteDialog infoDialog = new NoteDialog(this, title, message, getString(StringResourceIds3.forum_dialog_close));
        infoDialog.show();
    }

    public final void onBackClicked(View view) {
        finish();
    }

    public final void onInfoClicked(View view) {
        // Uses the default detail text when the description is null or empty.
        showTagInfoDialog(tagName,
                TextUtils.isEmpty(tagDescription)
                        ? getResources().getString(StringResourceIds3.forum_dialog_detail_default)
                        : tagDescription);
    }

    /**
     * Forwards the tag's id, name and description as the three extras onCreate reads.
     */
    public static void startFromTag(Context context, Tag forumTag) {
        startWithExtras(context, forumTag.getId(), forumTag.getName(),
                forumTag.getDescription());
    }

    public static void startWithExtras(Context context, String tagId,
            String tagName, String tagDescription) {
        Intent intent = new SafeIntent(new Intent(context, TagTopicListActivity.class));
        intent.putExtra("tag_id", tagId);
        intent.putExtra("tag_name", tagName);
        intent.putExtra("tag_description", tagDescription);
        IntentUtils.safeStartActivity(context, intent);
    }

    public final void onTagLoaded(Tag tag) {
        // A null tag keeps the current description; a loaded tag with no description clears it, so
        // the info dialog falls back to the default text.
        if (tag != null) {
            tagDescription = tag.getDescription();
        }
    }
}
