/*
 * Base screen for writing a forum topic: a title field, a rich-text editor with a formatting
 * toolbar and color picker, tags, image picking, and two chained pickers. The first picker chooses
 * a section, and the second offers entries loaded for that section. onCreate finds the views,
 * wires listeners, then builds the view model and a SelectionState whose two ObservableValue
 * holders push each new choice into the labels. Choosing from the first picker resets the second
 * choice and clears its cached list, so the next tap reloads that list through
 * TopicEditorViewModel. Publishing runs short-circuit checks that toast the first failure, builds
 * a Topic and hands it to the subclass's saveTopic. Editor state survives recreation as Gson JSON
 * in the instance-state bundle.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.huawei.allianceforum.common.presentation.ui.customview.ForumActionBar;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.EditorCapability;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.common.presentation.ui.imagepicker.model.ImageItem;
import com.huawei.allianceforum.common.domain.model.UploadImage;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import com.huawei.allianceapp.PermissionListener2;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.PluralFormatter;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceforum.common.presentation.ui.popup.SectionPopupWindow;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.dialog.LoadingDialog;
import com.huawei.allianceforum.common.presentation.ui.colorpicker.ColorPickerView;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.EditorToolbarAdapter;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.RichTextEditor;
import com.huawei.allianceforum.local.data.model.TopicInfoSearch;
import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.ui.adapter.SendTopicSearchListAdapter;
import com.huawei.allianceforum.local.presentation.ui.dialog.AddTagsDialog;
import com.huawei.allianceforum.local.presentation.viewmodel.BaseTopicEditorViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicEditorViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public abstract class BaseTopicEditorActivity extends ForumBaseActivity
        implements EditorToolbarAdapter.ToolListener, AddTagsDialog.TagSelectListener, PermissionListener2 {
    /**
     * Passed to the image picker and matched in onActivityResult; results for any other request
     * code are logged and dropped.
     */
    private static final int REQUEST_CODE_PICK_IMAGES = 10086;
    /**
     * Sent to the picker as the "maxCount" extra; it limits one pick, while checkImageCount
     * separately rejects more than 100 images in the whole content.
     */
    private static final int MAX_IMAGES_COUNT = 9;
    /**
     * Entries shown by the popup that opens from sectionContainer; picking one sets the selected
     * section.
     */
    public final List<Section> classifications = new ArrayList<>();
    /**
     * Entries loaded for the selected section and shown by the popup from classificationContainer;
     * emptied whenever the selected section changes, so it is fetched again on the next tap.
     */
    public final List<Section> sections = new ArrayList<>();
    public final List<Tag> attachments = new ArrayList<>();
    public RecyclerView searchList;
    public LoadingDialog loadingDialog;
    public TopicEditorViewModel viewModel;
    public SelectionState selectionState;
    public EditText titleText;
    public TextView sectionText;
    public TextView classificationText;
    public RichTextEditor contentEditor;
    public ConstraintLayout classificationContainer;
    public ConstraintLayout sectionContainer;
    public ImageView classificationArrow;
    public ImageView sectionArrow;
    public ColorPickerView colorPicker;
    /**
     * Three states: null while unknown or while a request is pending, then true or false once
     * permissions arrive; only an explicit false blocks the image picker.
     */
    public Boolean uploadPermission;
    /**
     * Copied into the topic's anonymous flag on publish and kept across recreation with hidden,
     * timestampRank and timestamp.
     */
    public boolean visible;
    public boolean hidden;
    public int timestampRank;
    /**
     * Narrowed to int when it becomes the topic's reward credits.
     */
    public long timestamp;
    public RecyclerView toolbarList;
    public ScrollView scrollView;
    public TextView classificationHint;
    public TextView sectionHint;
    public SendTopicSearchListAdapter searchAdapter;

    public static void onLoadImagePermissionsError(Throwable throwable) {
        ForumLogger2.debug("loadImagePermissions error");
    }

    /**
     * The left text acts as back and the right text as publish, both routed through the activity's
     * own click methods.
     */
    private void setupActionBar() {
        ForumActionBar actionBarConfig = new ForumActionBar(getSupportActionBar());
        actionBarConfig.setLeftTextRes(StringResources.forum_local_cancel);
        actionBarConfig.setRightText(StringResources.forum_local_next);
        actionBarConfig.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        actionBarConfig.setLeftTextClickListener(this::onBackClick);
        actionBarConfig.setRightTextClickListener(this::onNextClick);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // The two containers open the opposite-named popups: sectionContainer shows the
        // classifications list and classificationContainer shows the sections list.
        ViewClicks.setThrottledClickListener(sectionContainer, this::onSectionClick);
        ViewClicks.setThrottledClickListener(classificationContainer, this::onClassificationContainerClick);
        setSectionEnabled(true);
        setClassificationEnabled(false);

        toolbarList.setAdapter(new EditorToolbarAdapter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        toolbarList.setLayoutManager(layoutManager);

        colorPicker.setColorPickerListener(this::onColorPicked);
        colorPicker.hide();

        contentEditor.setOnInteractionListener(this::onEditorInteraction);
        // Touching the title collapses the search list and hides the toolbar; the listener returns
        // false so the EditText still gets the touch.
        titleText.setOnTouchListener(this::onSearchTouch);

        // A separate view model from the TopicEditorViewModel in viewModel; it only serves as the
        // editor's image source.
        BaseTopicEditorViewModel editorViewModel = new ViewModelProvider(this, viewModelFactory).get(
                BaseTopicEditorViewModel.class);
        contentEditor.setImageSource(editorViewModel);
        // Runs before initViewModel, so a subclass's setupEditor sees viewModel and selectionState
        // still null.
        setupEditor();
        // Letting the ScrollView take focus before its children lets onScrollTouch pull focus off
        // the title or editor when empty space is touched.
        scrollView.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(this::onScrollTouch);

        titleText.requestFocus();
    }

    private void findViews() {
        titleText = findViewById(ViewIds3.input_title);
        sectionContainer = findViewById(ViewIds3.select_section_container);
        classificationContainer = findViewById(ViewIds3.select_classification_container);
        scrollView = findViewById(ViewIds3.scroll);
        toolbarList = findViewById(ViewIds3.input_toolbar);
        searchList = findViewById(ViewIds3.search_show_recyclerview);
        contentEditor = findViewById(ViewIds3.input_content);
        sectionArrow = findViewById(ViewIds3.right_arrow);
        classificationArrow = findViewById(ViewIds3.right_classification_arrow);
        colorPicker = findViewById(ViewIds3.color_picker);
        sectionText = findViewById(ViewIds3.select_section);
        classificationText = findViewById(ViewIds3.select_classification);
        sectionHint = findViewById(ViewIds3.section_hint);
        classificationHint = findViewById(ViewIds3.classification_hint);
    }

    private void initViewModel() {
        // Subscriptions are made here, after the views exist, because the callbacks write straight
        // into sectionText and classificationText.
        viewModel = getViewModel(TopicEditorViewModel.class);
        selectionState = new SelectionState();
        selectionState.observeSection(this::onSelectedSectionChanged);
        selectionState.observeClassification(this::onSelectedClassificationChanged);
    }

    public void onSectionClick(View v) {
        showClassificationPopup(sectionContainer);
    }

    @Override
    public void onStyleToggled(EditorCapability editorCapability, boolean isChecked) {
        ForumLogger2.errorFormatted("onCapabilityCheckChanged: %s %s", editorCapability, isChecked);
        switch (editorCapability) {
            case BOLD:
                contentEditor.getTextStyleManager().getFirstProcessor().setEnabled(isChecked);
                break;
            case ITALIC:
                contentEditor.getTextStyleManager().getSecondProcessor().setEnabled(isChecked);
                break;
            case UNDERLINE:
                contentEditor.getTextStyleManager().getFourthProcessor().setEnabled(isChecked);
                break;
            default:
                break;
        }
    }

    public abstract void setupEditor();

    public final void onEditorInteraction(RichTextEditor editor) {
        setPopupHeight(0);
        colorPicker.hide();
        showSearchList();
    }

    public final boolean onSearchTouch(View v, MotionEvent event) {
        setPopupHeight(0);
        hideSearchList();
        return false;
    }

    public final boolean onScrollTouch(View v, MotionEvent event) {
        scrollView.requestFocus();
        return false;
    }

    /**
     * Fires for every stored section, including the empty Section stored for null. An empty id
     * disables the classification picker, and sections is cleared so the next showSectionPopup
     * reloads it for the new id.
     */
    public final void onSelectedSectionChanged(Section summary) throws Throwable {
        sectionText.setText(summary.getName());
        setClassificationEnabled(!TextUtils.isEmpty(summary.getId()));
        sections.clear();
    }

    public final void onSelectedClassificationChanged(Section summary) throws Throwable {
        classificationText.setText(summary.getName());
    }

    /**
     * Only results that were not uploaded produce toasts. The size-limit and failure checks are
     * independent, so one result can show both. A failure with a known limit puts that count into
     * the message; otherwise a general message is shown.
     */
    public final void onImageResult(UploadImage imageResult) throws Throwable {
        if (!imageResult.isUploaded()) {
            if (imageResult.isCountLimited()) {
                ToastUtils.showToastOnUiThread(getApplicationContext(),
                        getString(StringResources.forum_local_upload_image_single_size_limited));
            }
            if (imageResult.isFailed()) {
                if (imageResult.isCountLimitKnown()) {
                    ToastUtils.showToastOnUiThread(getApplicationContext(),
                            getString(StringResources.forum_local_upload_image_times_limited,
                                    imageResult.getCountLimit()));
                } else {
                    ToastUtils.showToastOnUiThread(getApplicationContext(),
                            getString(StringResources.forum_local_upload_image_times_limited_general));
                }
            }
        }
    }

    @Override
    public void onStyleAction(EditorCapability editorCapability) {
        if (editorCapability == EditorCapability.INSERT_IMAGE) {
            requestImagePermission();
        } else if (editorCapability == EditorCapability.COLOR) {
            colorPicker.toggle();
        } else if (editorCapability == EditorCapability.NUMBER_LIST) {
            contentEditor.getTextStyleManager().setEnabled(false);
            contentEditor.getTextStyleManager().getNumberListStyle().toggle();
            contentEditor.getTextStyleManager().setEnabled(true);
        }
    }

    /**
     * Only a COLOR change carrying an Integer reaches the span processor; onColorPicked supplies
     * it through autoboxing.
     */
    public void onCapabilityValueChanged(EditorCapability editorCapability, Object valueObj) {
        ForumLogger2.errorFormatted("onCapabilityValueChanged: %s %s", editorCapability, valueObj);
        if (editorCapability == EditorCapability.COLOR && valueObj instanceof Integer) {
            contentEditor.getTextStyleManager().getSpanProcessor().setCurrentColor((Integer) valueObj);
        }
    }

    public final void onUploadPermissionLoaded(Section summary, ForumPermission forumPermission) {
        // Both the global image right and the right for this section's id must hold; either
        // missing gives false.
        uploadPermission = (forumPermission.canUploadImage() && forumPermission.canUploadImageInSection(
                summary.getId()));
        ForumLogger2.errorFormatted("loadImagePermissions, hasUploadImagePermission: %s", uploadPermission);
    }

    /**
     * Clears the previous answer first, so until the callback runs requestImagePermission treats
     * the state as unknown and lets the system permission request go ahead. A null section leaves
     * it null.
     */
    public final void requestUploadPermission(Section summary) {
        uploadPermission = null;
        if (summary == null) {
            return;
        }
        permissionHelper.syncPermissions(forumPermission -> onUploadPermissionLoaded(summary, forumPermission),
                BaseTopicEditorActivity::onLoadImagePermissionsError);
    }

    /**
     * Order matters: the permission request targets the picked entry, then setSection may reset
     * the classification, and only then does the subclass hook run.
     */
    public void onClassificationPicked(Section classification) {
        requestUploadPermission(classification);
        selectionState.setSection(classification);
        onSectionChanged();
    }

    /**
     * Hook for subclasses, called after a pick from the first popup; empty here.
     */
    public void onSectionChanged() {
    }

    public void onSectionPicked(Section section) {
        // Unlike setSection, setClassification stores and emits even when the same entry is picked
        // again.
        selectionState.setClassification(section);
    }

    public final void onClassificationContainerClick(View v) {
        showSectionPopup(classificationContainer);
    }

    public abstract void saveTopic(@NonNull Topic topicInfo);

    /**
     * The editor's fields go onto a new topic: the section's id, the classification's id, the
     * anonymous and author-only flags and the reward. With no classification chosen, that id comes
     * from an empty section.
     */
    public final void publishTopic() {
        // On any failed check nothing is built or saved; the failing check has already shown its
        // toast.
        if (!validateForPublish()) {
            return;
        }
        Topic contentItem = new Topic();
        contentItem.setTitle(titleText.getEditableText().toString());
        contentItem.setContent(contentEditor.getHtml());
        contentItem.setTags(attachments);
        contentItem.setSectionId(selectionState.getSection().getId());
        contentItem.setAnonymous(visible);
        contentItem.setPrivate(hidden);
        contentItem.setTopicClassId(selectionState.getClassification().getId());
        contentItem.setReward(timestampRank);
        contentItem.setRewardCredits((int) timestamp);
        saveTopic(contentItem);
    }

    /**
     * The list is replaced, not merged. Only tag-dialog selections pass isAdd as true; restores
     * pass false so onAttachmentsUpdated does not fire for restored tags.
     */
    public final void updateAttachments(List<Tag> attachments, boolean isAdd) {
        this.attachments.clear();
        this.attachments.addAll(attachments);
        if (isAdd) {
            onAttachmentsUpdated();
        }
    }

    public void onAttachmentsUpdated() {
    }

    public final void observeSections(TopicEditorViewModel vm) {
        // The load is keyed by the current section's id, which is an empty-Section id when nothing
        // is selected.
        vm.loadSections(selectionState.getSection().getId(), this::onSectionListLoaded);
    }

    /**
     * The hint is reset before the destroyed check, so it leaves the loading text even when the
     * screen is gone. An empty list counts as a failed load and only toasts; a non-empty one is
     * cached and the popup reopens with it.
     */
    public final void onSectionListLoaded(@NonNull List<Section> sectionList) {
        setClassificationHint(getString(StringResources.forum_local_select_section));
        if (isDestroyed()) {
            return;
        }
        if (sectionList.isEmpty()) {
            ToastUtils.showToastById(this, StringResources.forum_local_topic_class_load_failed);
        } else {
            applySections(sectionList);
        }
    }

    /**
     * Despite the name, returns true when the content has text and false, with a toast, when it is
     * blank.
     */
    public final boolean isContentEmpty() {
        if (PluralFormatter.isBlank(contentEditor.getEditableText())) {
            ToastUtils.showToastById(this, StringResources.forum_local_draft_topic_content_empty);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Blankness is checked first, so whitespace-only content gets the empty message rather than
     * the length message. The minimum counts raw characters: 9 fails and 10 passes.
     */
    public final boolean isContentValidForPublish() {
        CharSequence editable = contentEditor.getEditableText();
        if (PluralFormatter.isBlank(editable)) {
            ToastUtils.showToastById(this, StringResources.forum_local_draft_topic_content_empty);
            return false;
        }
        if (editable.length() < 10) {
            ToastUtils.showToastById(this, StringResources.forum_local_post_topic_content_less_than_min_length);
            return false;
        }
        return true;
    }

    public boolean validateDraft() {
        // The && chain stops at the first failure, so only that check's toast appears. A draft
        // needs non-blank content but not the 10-character minimum that publishing requires.
        return hasSectionSelected() && hasTitle() && isContentEmpty() && checkImageCount();
    }

    public final boolean hasSectionSelected() {
        // getSection never returns null; with nothing chosen its id comes from a fresh Section,
        // and an empty id fails here.
        if (TextUtils.isEmpty(selectionState.getSection().getId())) {
            ToastUtils.showToastById(this, StringResources.forum_local_post_topic_selected_section_empty);
            return false;
        }
        return true;
    }

    public boolean validateForPublish() {
        return hasSectionSelected() && hasTitle() && isContentValidForPublish() && checkImageCount();
    }

    public final boolean hasTitle() {
        if (PluralFormatter.isBlank(titleText.getEditableText())) {
            ToastUtils.showToastById(this, StringResources.forum_local_post_topic_title_empty);
            return false;
        } else {
            return true;
        }
    }

    public void setClassificationEnabled(boolean enabled) {
        classificationText.setEnabled(enabled);
        classificationHint.setEnabled(enabled);
        classificationContainer.setEnabled(enabled);
        // The arrow tint follows the enabled state: secondary grey when enabled, third grey when
        // disabled.
        classificationArrow.setColorFilter(
                ContextCompat.getColor(this, enabled ? R.color.forum_common_secondary_grey
                        : R.color.forum_common_third_grey));
    }

    public void setClassificationHint(String hint) {
        classificationText.setHint(hint);
    }

    public final void requestImagePermission() {
        // Only a known refusal stops here; null (unknown or pending) falls through to the runtime
        // permission request.
        if (uploadPermission != null && !uploadPermission) {
            ToastUtils.showToastById(BaseTopicEditorActivity.this,
                    StringResources.forum_local_no_permission_upload_images_tips);
        } else {
            PermissionManager.requestPermission(this, this);
        }
    }

    /**
     * Used for restores and default choices; it follows the same permission-then-selection order
     * as a user pick, but calls no onSectionChanged hook.
     */
    public final void setDefaultSection(Section summary) {
        ForumLogger2.errorFormatted("setDefaultSelectedSection: %s", summary);
        requestUploadPermission(summary);
        selectionState.setSection(summary);
    }

    public void restoreAttachments(List<Tag> attachments) {
        updateAttachments(attachments, false);
    }

    public void setupSearchList() {
        searchAdapter = new SendTopicSearchListAdapter(null, this);
        searchList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchList.setAdapter(searchAdapter);
        // Scrolling the results list by more than 5 pixels from the touch-down point hides the
        // keyboard. For example, down at y=100 then move to 104 gives 4 and nothing happens; 106
        // gives 6 and hides it. Returning false leaves scrolling to the RecyclerView.
        searchList.setOnTouchListener(new View.OnTouchListener() {
            public float current3Y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        current3Y = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        float subY = event.getY() - current3Y;
                        if (subY > 5 || subY < -5) {
                            SoftKeyboardHandler.hideKeyboard(titleText);
                        }
                        break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is also forwarded to the PermissionManager singleton, the same manager
        // requestImagePermission used with this activity as listener.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onGranted(int key) {
        // Only key 1 opens the picker; other keys are ignored.
        if (key == 1) {
            openImagePicker();
        }
    }

    @Override
    public void onDenied(List<String> deniedList) {
    }

    public final void openImagePicker() {
        SafeIntent intent = new SafeIntent(new Intent(BaseTopicEditorActivity.this, ImagePickerActivity.class));
        intent.putExtra("maxCount", MAX_IMAGES_COUNT);
        IntentUtils.safeStartActivityForResultStatic(this, intent, REQUEST_CODE_PICK_IMAGES);
    }

    public boolean checkSavePermission(Topic topicInfo, ForumPermission forumPermission) {
        // The image right is checked only when the content holds at least one image. The post
        // right is then required in every case, so a topic with images must pass both checks.
        boolean hasNoUploadImagePermission = !(forumPermission.canUploadImage() && forumPermission.canUploadImageInSection(
                selectionState.getSection().getId()));
        if (hasImages() && hasNoUploadImagePermission) {
            ToastUtils.showToastById(this, StringResources.forum_local_no_permission_upload_images_tips);
            return false;
        }
        boolean hasNoSaveTopicPermission = !(forumPermission.canPostInSection(selectionState.getSection().getId())
                && forumPermission.canPost());
        if (hasNoSaveTopicPermission) {
            ToastUtils.showToastById(this, StringResources.forum_local_no_permission_save_draft_tips);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks run in order: wrong request code, user cancel, then missing data; only a
        // non-cancelled result with an Intent reaches parsing.
        if (requestCode != REQUEST_CODE_PICK_IMAGES) {
            ForumLogger2.warnFormatted("Wrong request code : %s", requestCode);
            return;
        }
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (data == null) {
            ForumLogger2.debug("Choose image failed, resultCode is : " + resultCode + "but intent is null");
            return;
        }
        handlePickedImages(data);
    }

    public final void handlePickedImages(Intent data) {
        SafeIntent intent = new SafeIntent(data);
        Gson paser = new Gson();
        List<ImageItem> images = null;
        try {
            // The "pictures" extra is read as a JSON list of ImageItem. Malformed JSON is logged
            // and leaves images null; a missing extra also gives null from Gson. In both cases
            // nothing is inserted.
            images = paser.fromJson(intent.getStringExtra("pictures"), new TypeToken<List<ImageItem>>() {}.getType());
        } catch (JsonSyntaxException e) {
            ForumLogger2.debug("JsonSyntaxException");
        }
        if (images != null) {
            // The editor reports each picked image back through onImageResult, which toasts limits
            // and failures.
            contentEditor.pickImages(images, this::onImageResult);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViews must precede initViews, which dereferences the view fields; initViewModel
        // comes last and registers the label observers.
        setContentView(ResourceLayoutIds.forum_local_activity_topic_editor);
        findViews();
        initViews();
        setupActionBar();
        initViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the subscriptions held by both holders so their callbacks no longer touch this
        // activity's views.
        selectionState.clear();
    }

    @Override
    public void finish() {
        super.finish();
        hideKeyboard();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        SavedState savedState = new SavedState();
        savedState.setTitle(titleText.getText().toString());
        savedState.setContent(contentEditor.getHtml());
        savedState.setClassifications(classifications);
        savedState.setSelectedSection(selectionState.getSection());
        savedState.setAttachments(attachments);
        savedState.setVisible(visible);
        savedState.setHidden(hidden);
        savedState.setSelectedClassification(selectionState.getClassification());
        savedState.setSections(sections);
        savedState.setTimestampRank(timestampRank);
        savedState.setTimestamp(timestamp);
        // The whole state travels as one JSON string under "editor_state"; onRestoreInstanceState
        // reads the same key.
        outState.putString("editor_state", SavedState.serialize(savedState));
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String savedStateData = savedInstanceState.getString("editor_state");
            if (!TextUtils.isEmpty(savedStateData)) {
                SavedState savedState = null;
                try {
                    savedState = SavedState.deserialize(savedStateData);
                } catch (JsonSyntaxException e) {
                    ForumLogger2.debug("JsonSyntaxException");
                }
                if (savedState != null) {
                    // restoreDraft goes first because setDefaultSection may reset the
                    // classification and clear sections through onSelectedSectionChanged.
                    // restoreSections then puts back the saved classification and list.
                    restoreDraft(savedState.classifications, savedState.selectedSection, savedState.title,
                            savedState.content, savedState.attachments);
                    visible = savedState.visible;
                    hidden = savedState.hidden;
                    timestampRank = savedState.timestampRank;
                    timestamp = savedState.timestamp;
                    restoreSections(savedState.selectedClassification, savedState.sections);
                }
            }
        }
    }

    /**
     * Despite the parameter name, the first argument becomes the selected classification. The
     * cache is emptied before a non-null saved list is added, so null leaves it empty and forces a
     * reload on the next tap.
     */
    public void restoreSections(@Nullable Section selectedSection,
            @Nullable List<Section> savedSections) {
        sections.clear();
        if (selectedSection != null) {
            selectionState.setClassification(selectedSection);
        }
        Optional.ofNullable(savedSections).ifPresent(sections::addAll);
    }

    /**
     * No-op if the views are missing or the height already matches; for example, repeated calls
     * with 0 do not clear the results twice. Otherwise it stops the window from resizing for the
     * keyboard, empties the results, then applies the height.
     */
    public void setPopupHeight(int height) {
        View listView = this.searchList;
        if (listView != null && searchAdapter != null) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            if (layoutParams.height == height) {
                return;
            }
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            searchAdapter.clearTopics();
            layoutParams.height = height;
            searchList.setLayoutParams(layoutParams);
        }
    }

    public boolean isDraftEmpty() {
        // Only true when title and content are both blank and no tags are attached; a single tag
        // makes it false.
        return PluralFormatter.isBlank(titleText.getText())
                && PluralFormatter.isBlank(contentEditor.getText())
                && attachments.isEmpty();
    }

    public final boolean checkImageCount() {
        int imageCount = contentEditor.getImageCount();
        ForumLogger2.errorFormatted("checkImageCountNoMoreThan100, imageCount: %s", imageCount);
        // The limit is inclusive: 100 images pass and 101 fail.
        if (imageCount > 100) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.forum_local_picture_count_error));
            return false;
        }
        return true;
    }

    public boolean hasImages() {
        return contentEditor.getImageCount() > 0;
    }

    public void setClassifications(List<Section> classifications, @Nullable Section selectedClassification) {
        // Passing null for title, content and tags makes applyDraft skip them, so only the list
        // and the optional selection change.
        restoreDraft(classifications, selectedClassification, null, null, null);
    }

    public void showSearchResults(List<TopicInfoSearch> topicInfoSearches) {
        searchAdapter.setTopics(topicInfoSearches);
    }

    public void restoreDraft(List<Section> classifications,
            @Nullable Section selectedClassification, String title,
            String content, List<Tag> attachments) {
        this.classifications.clear();
        this.classifications.addAll(classifications);
        applyDraft(selectedClassification, title, content, attachments);
    }

    public void applyDraft(@Nullable Section selectedClassification, String title, String richText,
            List<Tag> attachments) {
        // Each null argument is skipped, so partial restores leave the other fields untouched.
        // Title and content go straight into the widgets, while tags go through restoreAttachments
        // without firing the hook.
        Optional.ofNullable(selectedClassification).ifPresent(this::setDefaultSection);
        Optional.ofNullable(title).ifPresent(titleText::setText);
        Optional.ofNullable(richText).ifPresent(contentEditor::setRichText);
        Optional.ofNullable(attachments).ifPresent(this::restoreAttachments);
    }

    public void setSectionEnabled(boolean enabled) {
        sectionText.setEnabled(enabled);
        sectionHint.setEnabled(enabled);
        sectionContainer.setEnabled(enabled);
        sectionArrow.setColorFilter(
                ContextCompat.getColor(this, enabled ? R.color.forum_common_secondary_grey
                        : R.color.forum_common_third_grey));
    }

    public void setSectionHint(String hint) {
        sectionText.setHint(hint);
    }

    public void showLoading(int i) {
        // One dialog is created lazily and reused; each call only replaces its message.
        // dismissLoading does nothing if it was never created.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessageRes(i);
        loadingDialog.show();
    }

    public void dismissLoading() {
        Optional.ofNullable(loadingDialog).ifPresent(AppCompatDialog::dismiss);
    }

    public void hideSearchList() {
        // Hides the editor toolbar list and also the color picker, so the picker never stays open
        // without its toolbar.
        toolbarList.setVisibility(View.GONE);
        colorPicker.hide();
    }

    public void showSearchList() {
        toolbarList.setVisibility(View.VISIBLE);
    }

    public void applySections(List<Section> sectionList) {
        // Null or empty input leaves the cached list as it is and opens no popup.
        if (sectionList == null || sectionList.size() <= 0) {
            return;
        }
        sections.clear();
        sections.addAll(sectionList);
        showSectionPopup(classificationContainer);
    }

    public void showClassificationPopup(View view) {
        new SectionPopupWindow.Builder(view).setSections(classifications)
                .setSectionClickListener(this::onClassificationPicked).build().show();
        SoftKeyboardHandler.hideKeyboard(contentEditor);
    }

    public void showSectionPopup(View view) {
        titleText.clearFocus();
        setPopupHeight(0);
        // With no cached entries this starts a load instead of showing anything.
        // onSectionListLoaded then calls applySections, which fills the cache and calls this
        // method again, now taking the popup branch. If viewModel is null, only the loading hint
        // is set.
        if (sections.isEmpty()) {
            setClassificationHint(getString(StringResources.forum_local_loading_section));
            Optional.ofNullable(viewModel).ifPresent(this::observeSections);
        } else {
            new SectionPopupWindow.Builder(view).setSections(sections)
                    .setSectionClickListener(this::onSectionPicked).build().show();
            SoftKeyboardHandler.hideKeyboard(contentEditor);
        }
    }

    @Override
    public void onTagsSelected(List<Tag> attachments) {
        updateAttachments(attachments, true);
    }

    public final void hideKeyboard() {
        final InputMethodManager imm = getSystemService(InputMethodManager.class);
        // The soft keyboard is only asked to hide when the input method is active and a focused
        // view with a window token exists.
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void onNextClick(View v) {
        publishTopic();
    }

    public final void onBackClick(View v) {
        onBackPressed();
    }

    public final void onColorPicked(int color) {
        onCapabilityValueChanged(EditorCapability.COLOR, color);
    }

    /**
     * Public fields and a no-argument constructor let Gson write and read it directly. The lists
     * are stored by reference until toJson runs.
     */
    public static class SavedState {
        public List<Tag> attachments;
        public List<Section> classifications;
        public Section selectedClassification;
        public List<Section> sections;
        @Nullable
        public Section selectedSection;
        public String title;
        public String content;
        public boolean visible;
        public boolean hidden;
        public int timestampRank;
        public long timestamp;

        public static String serialize(SavedState savedState) {
            return toJson(savedState);
        }

        public static SavedState deserialize(String json) {
            return fromJson(json);
        }

        @Nullable
        public static SavedState fromJson(String json) {
            SavedState data = null;
            try {
                data = new Gson().fromJson(json, SavedState.class);
            } catch (JsonSyntaxException e) {
                ForumLogger2.debug("BaseTopicEditorActivity$SavedState#fromJson error");
            }
            return data;
        }

        public static String toJson(SavedState savedState) {
            return new Gson().toJson(savedState);
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public void setTimestampRank(int timestampRank) {
            this.timestampRank = timestampRank;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setClassifications(List<Section> classifications) {
            this.classifications = classifications;
        }

        public void setSelectedClassification(Section selectedClassification) {
            this.selectedClassification = selectedClassification;
        }

        public void setSections(List<Section> sections) {
            this.sections = sections;
        }

        public void setSelectedSection(@Nullable Section selectedSection) {
            this.selectedSection = selectedSection;
        }

        public void setAttachments(List<Tag> attachments) {
            this.attachments = attachments;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Getters never return null: an absent value reads as a fresh empty Section, so callers can
     * call getId without checks. Sections from the first picker and entries from the second are
     * held separately, and changing the section resets the other one.
     */
    public static class SelectionState {
        public final ObservableValue<Section> sectionHolder = new ObservableValue<>();
        public final ObservableValue<Section> classificationHolder = new ObservableValue<>();

        public void clear() {
            sectionHolder.dispose();
            classificationHolder.dispose();
        }

        public Section getClassification() {
            return classificationHolder.getValue() == null ? new Section()
                    : classificationHolder.getValue();
        }

        public Section getSection() {
            return sectionHolder.getValue() == null ? new Section() : sectionHolder.getValue();
        }

        /**
         * No deduplication here: every call stores and emits, and null becomes an empty Section.
         */
        public void setClassification(Section summary) {
            this.classificationHolder.setValue(summary == null ? new Section() : summary);
        }

        /**
         * Identity is checked first, but getSection() returns a fresh empty Section when
         * nothing is stored, so passing null never stops here. The real test is the subtitle
         * comparison below: a different object with the same subtitle is neither stored nor
         * emitted.
         */
        public void setSection(Section summary) {
            if (summary == getSection()) {
                return;
            }
            String summarySubTitle = summary != null ? summary.getId() : null;
            if (!TextUtils.equals(summarySubTitle, getSection().getId())) {
                // A new id stores the section, then stores an empty classification, emitting on
                // both holders. For example, moving from id "a" to "b" updates the section label,
                // then blanks the classification label.
                sectionHolder.setValue(summary == null ? new Section() : summary);
                classificationHolder.setValue(new Section());
            }
        }

        public void observeClassification(Consumer<Section> callback) {
            this.classificationHolder.observe(callback);
        }

        public void observeSection(Consumer<Section> callback) {
            this.sectionHolder.observe(callback);
        }
    }

    /**
     * Keeps the latest value for getValue and pushes each setValue through a PublishSubject, so an
     * observer only sees values set after it subscribed. Only the most recent observe call's
     * subscription is held for dispose.
     */
    public static class ObservableValue<T> {
        public Disposable subscription;
        public PublishSubject<T> subject;
        public T value;

        public ObservableValue() {
            subject = PublishSubject.create();
        }

        public void dispose() {
            if (subscription != null) {
                subscription.dispose();
            }
        }

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
            subject.onNext(value);
        }

        public void observe(Consumer<T> callback) {
            subscription = subject.subscribe(callback);
        }
    }
}
