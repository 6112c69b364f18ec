/*
 * Provides the base screen for writing a forum topic: a title field, a rich-text editor with a
 * style toolbar and color picker, section and classification pickers, tags, and an optional
 * search-results list. User choices are kept in shared fields (sections, classifications,
 * selectedSection, selectedClassification, selectedTags). Validation reads those fields before a
 * Topic is built and passed to the subclass's submitPost. Adding an image runs through a runtime
 * permission request, the image picker activity under request code 10086, and a JSON list of
 * ImageItem fed into the editor. Editor state survives recreation as one Gson JSON string, and
 * subclasses react through onTagsChanged and onSectionChanged.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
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
import androidx.annotation.StringRes;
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
import com.huawei.allianceapp.ClickableLink;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.EditorCapability;
import com.huawei.allianceforum.overseas.presentation.model.LocalTopicDraft;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.common.presentation.ui.imagepicker.model.ImageItem;
import com.huawei.allianceforum.common.domain.model.UploadImage;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.PermissionCallback;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.PluralFormatter;
import com.huawei.allianceforum.common.presentation.ui.popup.SectionPopupWindow;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.TagView;
import com.huawei.allianceforum.common.presentation.dialog.LoadingDialog;
import com.huawei.allianceforum.common.presentation.ui.colorpicker.ColorPickerView;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.EditorToolbarAdapter;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.RichTextEditor;
import com.huawei.allianceforum.overseas.data.model.TopicClassification;
import com.huawei.allianceforum.overseas.data.model.TopicInfoAggregateSearch;
import com.huawei.allianceforum.overseas.presentation.R;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.SendTopicSearchListAdapter;
import com.huawei.allianceforum.overseas.presentation.ui.dialog.AddTagsDialog;
import com.huawei.allianceforum.overseas.presentation.ui.popup.ClassificationPopupWindow;
import com.huawei.allianceforum.overseas.presentation.viewmodel.BaseTopicEditorViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Acts as its own toolbar listener, tag-dialog listener and permission callback, so the editor
 * toolbar, AddTagsDialog and PermissionManager all call straight back into this activity.
 */
public abstract class BaseTopicEditorActivity extends ForumBaseActivity implements
        EditorToolbarAdapter.ToolListener, AddTagsDialog.OnTagsConfirmedListener, PermissionCallback {

    /**
     * Bundle key under which onSaveInstanceState stores the JSON form of SavedState and
     * onRestoreInstanceState reads it back.
     */
    private static final String KEY_STATE = "editor_state";

    /**
     * Every view field below is bound in onCreate, so any method that touches them must not run
     * before it.
     */
    public EditText titleInput;

    public RichTextEditor contentEditor;

    public ColorPickerView colorPicker;

    public RecyclerView toolbarView;

    public TextView sectionText;

    public TextView sectionHint;

    public ConstraintLayout sectionContainer;

    public ImageView sectionArrow;

    public TextView categoryText;

    public TextView categoryHint;

    public ConstraintLayout categoryContainer;

    public ImageView categoryArrow;

    public ViewGroup tagsContainer;

    public ScrollView scrollView;

    public View addTagsButton;

    /**
     * Holds the tags currently shown in tagsContainer; showTags swaps in the list it is given and
     * removeTag removes from that same list.
     */
    public List<Tag> selectedTags = new ArrayList<>();

    /**
     * Has three states: null means the section's upload permission is not known yet, and true or
     * false is the result of the last permission sync.
     */
    public Boolean hasUploadPermission;

    /**
     * Created on the first showLoading call and reused after that.
     */
    public LoadingDialog loadingDialog;

    /**
     * 选中的版块.
     */
    public Section selectedSection;

    /**
     * 版块列表，作为版块选择弹窗的选项.
     */
    public List<Section> sections = new ArrayList<>();

    /**
     * 分类列表，作为分类选择弹窗的选项.
     */
    public List<TopicClassification> classifications = new ArrayList<>();

    /**
     * 选中的话题分类
     */
    public TopicClassification selectedClassification;

    /**
     * 分类为4时允许选择的版块.
     */
    public List<String> allowedSectionIds;
    /**
     * searchAdapter stays null until setupSearchList runs, and setSearchHeight does nothing while
     * it is null.
     */
    public RecyclerView searchRecyclerView;
    public SendTopicSearchListAdapter searchAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls, and setupEditor runs only
        // after every field is bound because it wires listeners on those views.
        setContentView(LayoutRes3.forum_activity_topic_editor);
        titleInput = findViewById(ViewIds4.input_title);
        contentEditor = findViewById(ViewIds4.input_content);
        toolbarView = findViewById(ViewIds4.input_toolbar);
        colorPicker = findViewById(ViewIds4.color_picker);

        sectionText = findViewById(ViewIds4.select_section);
        sectionHint = findViewById(ViewIds4.section_hint);
        sectionContainer = findViewById(ViewIds4.select_section_container);
        sectionArrow = findViewById(ViewIds4.right_arrow);

        categoryText = findViewById(ViewIds4.select_category);
        categoryHint = findViewById(ViewIds4.category_hint);
        categoryContainer = findViewById(ViewIds4.select_category_container);
        categoryArrow = findViewById(ViewIds4.right_category_arrow);

        tagsContainer = findViewById(ViewIds4.flex_box_tags);
        scrollView = findViewById(ViewIds4.scroll);
        addTagsButton = findViewById(ViewIds4.add_tags_btn);
        searchRecyclerView = findViewById(ViewIds4.search_show_recyclerview);
        // The category container opens the classification popup through onSectionClicked, and the
        // section container opens the section popup through onCategoryClicked.
        categoryContainer.setOnClickListener(this::onSectionClicked);
        sectionContainer.setOnClickListener(this::onCategoryClicked);
        setupEditor();
        setupActionBar();
        // needLogin defaults to true, so a login is started unless the intent sets it to false or
        // the user is already logged in.
        if (new SafeIntent(getIntent()).getBooleanExtra("needLogin", true) && !loginManager.isLoggedIn()) {
            loginManager.login(this, this::onLoginResult);
        }
    }

    /**
     * A failed login closes the editor; a successful one recreates the activity so onCreate runs
     * again with the user logged in.
     */
    private void onLoginResult(Boolean loginSuccess) {
        if (!loginSuccess) {
            this.finish();
        } else {
            this.recreate();
        }
    }


    @Override
    public void onGranted(int requestCode) {
        // Only request code 1 opens the image picker; any other granted code is ignored.
        switch (requestCode) {
            case 1:
                openImagePicker();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDenied(List<String> permissions) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to PermissionManager, with which this activity registered itself as
        // the callback in checkImagePermissionAndPick.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String stateJson = savedInstanceState.getString(KEY_STATE);
            // An empty or missing string means nothing was saved. A malformed string is logged and
            // the screen is left as built by onCreate.
            if (!TextUtils.isEmpty(stateJson)) {
                SavedState state = null;
                try {
                    state = SavedState.deserialize(stateJson);
                } catch (JsonSyntaxException e) {
                    ForumLogger2.debug("JsonSyntaxException");
                }
                if (state != null) {
                    // Sections and the section are restored before the classifications, and
                    // setClassificationData then selects the saved classification, or the first
                    // one in the list if none was saved.
                    restoreEditorState(state.sections, state.section, state.title, state.content, state.tags);
                    setClassificationData(state.classifications, state.classification);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole editor state, including the section and classification option lists, is packed
        // into one JSON string so onRestoreInstanceState can rebuild the pickers without reloading
        // them.
        SavedState state = new SavedState();
        state.setTitle(titleInput.getText().toString());
        state.setContent(contentEditor.getHtml());
        state.setClassifications(classifications);
        state.setSections(sections);
        state.setClassification(selectedClassification);
        state.setSection(selectedSection);
        state.setTags(selectedTags);
        outState.putString(KEY_STATE, SavedState.serialize(state));
    }

    /**
     * 设置版块列表和默认选中的版块
     *
     * @param sections    所有版块的列表
     * @param selected    需要默认选中的版块，若空则不做处理
     */
    public void restoreSections(List<Section> sections,
                                @Nullable Section selected) {
        // Only the section list and the selection change; the null title, content and tags leave
        // those inputs untouched.
        restoreEditorState(sections, selected, null, null, null);
    }

    /**
     * 设置发帖的所有状态数据
     *
     * @param sections    所有版块的列表
     * @param selected    需要默认选中的版块，若空则不做处理
     * @param title       帖子标题，若空则不做处理.
     * @param content     帖子内容，若空则不做处理.
     * @param tags        帖子标签列表，若空则不做处理.
     */
    public void restoreEditorState(List<Section> sections,
                                   @Nullable Section selected,
                                   String title, String content, List<Tag> tags) {
        // Copies the given section list into the field list this.sections. Each later step runs
        // only when its argument is non-null, so passing null for a part keeps whatever that input
        // already shows.
        Optional.ofNullable(this.sections).ifPresent(section -> updateSections(sections, section));
        Optional.ofNullable(selected).ifPresent(this::setDefaultSection);
        Optional.ofNullable(title).ifPresent(titleInput::setText);
        Optional.ofNullable(content).ifPresent(contentEditor::setRichText);
        Optional.ofNullable(tags).ifPresent(this::setTags);
    }


    /**
     * 设置默认选中的版块
     *
     * @param selected    要选中的版块
     */
    private void setDefaultSection(@NonNull Section selected) {
        ForumLogger2.errorFormatted("setDefaultSelectedSection: %s", selected);

        // The permission sync starts before the selection is stored. It resets hasUploadPermission
        // to null, so the image button allows a request until the sync result arrives.
        updateUploadPermission(selected);
        selectedSection = selected;
        sectionText.setText(selected.getName());
    }

    /**
     * Empties the second list and fills it with the first, so the caller's list object stays the
     * same but its contents are replaced.
     */
    public final void updateSections(List<Section> allSections, List<Section> sections) {
        sections.clear();
        sections.addAll(allSections);
    }

    /**
     * 更新分类和当前选择的分类
     */
    public void setClassificationData(List<TopicClassification> classifications,
                                      @Nullable TopicClassification selected) {
        // The refresh always writes into this.classifications and resets the selection to the
        // first entry. A non-null selected argument then overrides that reset; a null one keeps
        // the first entry, which is also shown in categoryText.
        Optional.ofNullable(classifications).ifPresent(list -> updateClassifications(classifications, list));
        Optional.ofNullable(selected == null ? selectedClassification : selected)
                .ifPresent(classification -> setDefaultClassification(classification));
    }

    /**
     * Replaces the contents of this.classifications and resets the selection to the first entry.
     * An empty list clears the selection.
     */
    public final void updateClassifications(List<TopicClassification> classifications,
                                            List<TopicClassification> dest) {
        this.classifications.clear();
        this.classifications.addAll(classifications);
        selectedClassification = classifications.isEmpty() ? null : classifications.get(0);
    }

    /**
     * 更新分类选择控件和对应内容
     */
    public final void setDefaultClassification(@NonNull TopicClassification selected) {
        ForumLogger2.errorFormatted("setDefaultSelectedClassification: %s", selected);
        selectedClassification = selected;
        categoryText.setText(selected.getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // 10086 is the request code openImagePicker uses, so results from any other request are
        // logged and dropped.
        if (requestCode != 10086) {
            ForumLogger2.warnFormatted("Wrong request code : %s", requestCode);
            return;
        }
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (result == null) {
            ForumLogger2.debug("Choose image failed, resultCode is : " + resultCode + "but data is null");
            return;
        }
        handlePickedImages(result);
    }

    @Override
    public void finish() {
        // The keyboard is hidden after the activity starts finishing, so it does not stay open
        // while the screen closes.
        super.finish();
        hideKeyboard();
    }

    @Override
    public void onTagsConfirmed(List<Tag> tags) {
        showTags(tags, true);
    }

    /**
     * Shows restored tags without calling onTagsChanged, unlike a confirmation from the tag
     * dialog.
     */
    public void setTags(List<Tag> tags) {
        showTags(tags, false);
    }

    private void showTags(List<Tag> tags, boolean notify) {
        selectedTags = tags;
        tagsContainer.removeAllViews();
        for (Tag tag : tags) {
            TagView view = new TagView(this);
            view.setText(tag.getName());
            view.setDeleteVisible(true);
            // Each tag view captures its own tag, so a click removes exactly that tag from
            // selectedTags and its view from the container.
            view.setOnClickListener(v -> removeTag(tag, view, v));
            tagsContainer.addView(view);
        }
        if (notify) {
            onTagsChanged();
        }
    }

    /**
     * Callers pass 0 to collapse the list. When the height really changes, the soft input mode is
     * set to hidden with no resizing and the old results are cleared before the new height
     * applies.
     */
    public void setSearchHeight(int h) {
        if (searchRecyclerView == null || searchAdapter == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = searchRecyclerView.getLayoutParams();
        if (layoutParams.height == h) {
            return;
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        searchAdapter.clearItems();
        layoutParams.height = h;
        searchRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Needs setupSearchList to have run first, because searchAdapter is created there.
     */
    public void showSearchResults(List<TopicInfoAggregateSearch> newItems) {
        searchAdapter.setItems(newItems);
    }

    public void setSectionEnabled(boolean enable) {
        sectionText.setEnabled(enable);
        sectionHint.setEnabled(enable);
        sectionContainer.setEnabled(enable);
        // The arrow is tinted secondary grey when the section picker is enabled and third grey
        // when it is disabled.
        sectionArrow.setColorFilter(ContextCompat.getColor(this,
                enable ? R.color.forum_common_secondary_grey : R.color.forum_common_third_grey));
    }

    /**
     * 获取可选择的板块列表
     *
     * @return 可选择的板块列表
     */
    public final List<Section> getSelectableSections() {
        // Filtering applies only when the chosen classification value is 4 and allowedSectionIds
        // has entries. For example, sections with ids a and c and allowed ids a and b return only
        // a. In every other case the live field list is returned, not a copy.
        if (selectedClassification != null
                && selectedClassification.getClassification() == 4
                && sections != null && !CollectionUtils.isEmpty(allowedSectionIds)) {
            return sections.stream()
                    .filter(this::isSectionAllowed)
                    .collect(Collectors.toList());
        }
        return this.sections;
    }

    public final boolean isSectionAllowed(Section forumSummary) {
        return allowedSectionIds.contains(forumSummary.getId());
    }

    public void showLoading(@StringRes int msgStrResId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(BaseTopicEditorActivity.this);
        }
        loadingDialog.setMessageRes(msgStrResId);
        loadingDialog.show();
    }

    public void dismissLoading() {
        Optional.ofNullable(loadingDialog).ifPresent(AppCompatDialog::dismiss);
    }

    public boolean isContentEmpty() {
        // True only when the title, the editor text and the tag list are all empty; any one of
        // them filled makes it false.
        return TextUtils.isEmpty(titleInput.getText()) && TextUtils.isEmpty(contentEditor.getText())
                && selectedTags.isEmpty();
    }

    public boolean containsImage(String content) {
        // Content is HTML from the editor, so any "<img" tag counts as an image; null content
        // counts as having none.
        return content != null && content.contains("<img");
    }

    public boolean checkDraftPermission(LocalTopicDraft content, ForumPermission forumPermission) {
        // Needs selectedSection to be non-null. The image check comes first, so a draft with
        // images and no upload right shows only the image toast, even if posting is also denied.
        boolean hasImg = forumPermission.canUploadImage()
                && forumPermission.canUploadImageInSection(selectedSection.getId());
        if (containsImage(content.getContent()) && !hasImg) {
            ToastUtils.showToastById(this, StringResourceIds3.forum_no_permission_upload_images_tips);
            return false;
        }
        if (!forumPermission.canPostInSection(selectedSection.getId()) || !forumPermission.canPost()) {
            ToastUtils.showToastById(this, StringResourceIds3.forum_no_permission_save_as_draft);
            return false;
        }
        return true;
    }

    public boolean validateDraft() {
        return validate(true);
    }

    public final boolean validate(boolean isDraft) {
        // The checks short-circuit in this order, so only the first failing check shows its toast.
        return checkSectionSelected()
                && checkTitleNotEmpty()
                && checkContent(isDraft)
                && checkImageCount();
    }

    private void updateUploadPermission(Section forumSummary) {
        // Cleared before the async sync so a stale value from the previous section is never used;
        // a null section leaves it unknown.
        hasUploadPermission = null;
        if (null == forumSummary) {
            return;
        }
        forumPermissionHelper.syncPermissions(
                forumPermission -> {
                    updateImagePermission(forumSummary, forumPermission);
                }, BaseTopicEditorActivity::logPermissionError);
    }

    private void hideKeyboard() {
        InputMethodManager imm = getSystemService(InputMethodManager.class);
        // Does nothing when no input method is active or no view has focus or a window token.
        if (imm.isActive() && null != getCurrentFocus()) {
            IBinder binder = getCurrentFocus().getWindowToken();
            if (null != binder) {
                imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public final boolean validateForPublish() {
        return validate(false);
    }

    public final void updateImagePermission(@NonNull Section section,
                                            @NonNull ForumPermission forumPermission) {
        // Uploading needs both the global right and the right for this section's id.
        hasUploadPermission = forumPermission.canUploadImage()
                && forumPermission.canUploadImageInSection(section.getId());
        ForumLogger2.errorFormatted("loadImagePermissions, hasUploadImagePermission: %s", hasUploadPermission);
    }

    public static void logPermissionError(Throwable throwable) {
        ForumLogger2.debug("loadImagePermissions error");
    }

    private void openImagePicker() {
        // The picker returns its images in onActivityResult under request code 10086.
        Intent intent = new Intent(this, ImagePickerActivity.class);
        SafeIntent safeIntent = new SafeIntent(intent);
        IntentUtils.safeStartActivityForResultStatic(this, safeIntent, 10086);
    }

    private void setupAddTagsButton() {
        // Uses a throttled listener so quick repeated taps do not open several tag dialogs.
        ViewClicks.setThrottledClickListener(addTagsButton, this::showAddTagsDialog);
    }

    public final void showAddTagsDialog(View view) {
        // The dialog starts from the current tags; its result comes back through onTagsConfirmed.
        AddTagsDialog dialog = AddTagsDialog.newInstance(selectedTags);
        dialog.show(getSupportFragmentManager(), "addTagsDialog");
    }

    public final void removeTag(Tag tag, TagView view, View v) {
        selectedTags.remove(tag);
        tagsContainer.removeView(view);
        onTagsChanged();
    }

    /**
     * 标签列表改变时的回调，此时selectedTags已经更新，子类可使用但不应该修改selectedTags
     */
    public void onTagsChanged() {

    }

    @Override
    public void onStyleToggled(EditorCapability capability, boolean isSwitchOn) {
        ForumLogger2.errorFormatted("onCapabilityCheckChanged: %s %s", capability, isSwitchOn);
        // BOLD, ITALIC and UNDERLINE each switch one processor of the text style manager; any
        // other capability is ignored here.
        switch (capability) {
            case BOLD:
                contentEditor.getTextStyleManager().getFirstProcessor().setEnabled(isSwitchOn);
                break;
            case ITALIC:
                contentEditor.getTextStyleManager().getSecondProcessor().setEnabled(isSwitchOn);
                break;
            case UNDERLINE:
                contentEditor.getTextStyleManager().getFourthProcessor().setEnabled(isSwitchOn);
                break;
            default:
                // do nothing
                break;
        }
    }

    @Override
    public void onStyleAction(EditorCapability capability) {
        // Capabilities not listed here do nothing on a one-shot action.
        if (capability == EditorCapability.INSERT_IMAGE) {
            checkImagePermissionAndPick();
        } else if (capability == EditorCapability.COLOR) {
            colorPicker.toggle();
        } else if (capability == EditorCapability.NUMBER_LIST) {
            // Style changes are switched off only around toggle() and back on right after. Keep the
            // pair together so the manager is never left disabled.
            contentEditor.getTextStyleManager().setEnabled(false);
            contentEditor.getTextStyleManager().getNumberListStyle().toggle();
            contentEditor.getTextStyleManager().setEnabled(true);
        }
    }

    public void onCapabilityValueChanged(EditorCapability capability, Object value) {
        ForumLogger2.errorFormatted("onCapabilityValueChanged: %s %s", capability, value);
        // Only COLOR with an Integer value is applied; it sets the color used for newly styled
        // text.
        if (capability == EditorCapability.COLOR && value instanceof Integer) {
            contentEditor.getTextStyleManager().getSpanProcessor().setCurrentColor((Integer) value);
        }
    }

    private void checkImagePermissionAndPick() {
        // Only a known false blocks the request; null, meaning the permission sync has not
        // answered yet, still lets the runtime permission request go ahead.
        if (hasUploadPermission != null && !hasUploadPermission) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_no_permission_upload_images_tips);
            return;
        }
        PermissionManager.requestPermission(this, this);
    }

    private void setupActionBar() {
        ForumActionBar actionBarConfig = new ForumActionBar(getSupportActionBar());
        // The left action reads "cancel" and behaves like the back key; the right action reads
        // "post" and starts validation and submission.
        actionBarConfig.setLeftTextRes(StringResourceIds3.forum_cancel);
        actionBarConfig.setRightText(StringResourceIds3.forum_post);
        actionBarConfig.setLeftTextClickListener(this::onBackClicked);
        actionBarConfig.setRightTextClickListener(this::onPublishClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupEditor() {
        setupAddTagsButton();

        EditorToolbarAdapter toolbarAdapter = new EditorToolbarAdapter(this);
        toolbarView.setAdapter(toolbarAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        toolbarView.setLayoutManager(layoutManager);

        colorPicker.setColorPickerListener(this::onColorPicked);
        // The color picker starts hidden and opens only from the COLOR toolbar action.
        colorPicker.hide();

        titleInput.setOnTouchListener(this::onTitleTouched);

        contentEditor.setOnInteractionListener(this::onEditorInteraction);

        // The view model acts as the editor's image source, and the three string resources set the
        // text shown while an image downloads, uploads or fails.
        BaseTopicEditorViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(BaseTopicEditorViewModel.class);
        contentEditor.setImageSource(viewModel);
        contentEditor.setImageDownloadingStringResId(StringResourceIds3.forum_img_downloading);
        contentEditor.setImageUploadingStringResId(StringResourceIds3.forum_img_uploading);
        contentEditor.setImageErrorStringResId(StringResourceIds3.forum_img_error);

        scrollView.setOnTouchListener(this::onScrollTouched);
    }

    /**
     * Returns false so the title field still gets the touch for focus and cursor placement after
     * the toolbar and search list are hidden.
     */
    private boolean onTitleTouched(View v, MotionEvent event) {
        hideToolbar();
        setSearchHeight(0);
        return false;
    }

    /**
     * Any interaction with the content editor collapses the search list, closes the color picker
     * and brings back the style toolbar that a title touch hid.
     */
    public final void onEditorInteraction(RichTextEditor richTextEditor) {
        setSearchHeight(0);
        colorPicker.hide();
        showToolbar();
    }

    /**
     * Returns false so the scroll view still scrolls after the editor loses focus.
     */
    public final boolean onScrollTouched(View v, MotionEvent event) {
        if (contentEditor.hasFocus()) {
            contentEditor.clearFocus();
        }
        return false;
    }

    private void showToolbar() {
        toolbarView.setVisibility(View.VISIBLE);
    }

    private void hideToolbar() {
        toolbarView.setVisibility(View.GONE);
        colorPicker.hide();
    }

    /**
     * Opens the classification popup; the chosen item arrives in onClassificationSelected.
     */
    void onSectionClicked(View v) {
        setSearchHeight(0);
        titleInput.clearFocus();
        new ClassificationPopupWindow.Builder(v)
                .setClassifications(classifications)
                .setItemClickListener(this::onClassificationSelected)
                .build()
                .show();
        SoftKeyboardHandler.hideKeyboard(contentEditor);
    }

    /**
     * Only the classification changes here; selectedSection is left as it is, even if
     * getSelectableSections would now leave it out.
     */
    public void onClassificationSelected(TopicClassification classification) {
        this.selectedClassification = classification;
        categoryText.setText(classification.getName());
    }

    void onCategoryClicked(View v) {
        setSearchHeight(0);
        titleInput.clearFocus();

        // The popup lists getSelectableSections, so classification 4 narrows the choices to
        // allowedSectionIds.
        new SectionPopupWindow.Builder(v)
                .setSections(getSelectableSections())
                .setSectionClickListener(this::onSectionSelected)
                .build()
                .show();
        SoftKeyboardHandler.hideKeyboard(contentEditor);
    }

    public void onSectionSelected(Section section) {
        // The check compares references, so picking the same Section object again does not sync
        // permissions or call onSectionChanged.
        if (selectedSection == section) {
            return;
        }
        selectedSection = section;
        sectionText.setText(section.getName());
        updateUploadPermission(section);
        onSectionChanged();
    }

    /**
     * 版块选择变化时的回调，此时selectedSection已经更新，子类可使用但不应该修改selectedSection
     */
    public void onSectionChanged() {

    }

    public final void onPublishClicked(View v) {
        submitTopic();
    }

    public abstract void submitPost(@NonNull Topic content);

    private void submitTopic() {
        if (!validateForPublish()) {
            return;
        }

        // validateForPublish has already confirmed selectedSection is non-null. The title goes
        // into the summary field and the HTML body into content.
        Topic content = new Topic();
        content.setSummary(titleInput.getEditableText().toString());
        content.setContent(contentEditor.getHtml());
        content.setTags(selectedTags);
        content.setClassification(selectedClassification.getClassification());
        content.setSectionId(selectedSection.getId());
        submitPost(content);
    }

    public final void onColorPicked(int color) {
        onCapabilityValueChanged(EditorCapability.COLOR, color);
    }

    private void handlePickedImages(Intent data) {
        List<ImageItem> images = null;
        try {
            SafeIntent safeIntent = new SafeIntent(data);
            // The "pictures" extra holds a JSON list of ImageItem. A missing extra makes Gson
            // return null and malformed JSON is logged, so in both cases no image is inserted.
            String photoListStringExtra = safeIntent.getStringExtra("pictures");
            images = new Gson().fromJson(photoListStringExtra, new TypeToken<List<ImageItem>>() {
            }.getType());
        } catch (JsonSyntaxException notUsed) {
            ForumLogger2.debug("JsonSyntaxException");
        }
        if (null != images) {
            contentEditor.pickImages(images, this::showUploadError);
        }
    }

    public final void showUploadError(UploadImage result) throws Throwable {
        // A result that uploaded shows nothing. A failed one shows the size-limit toast, and a
        // count-limited one also shows the count toast, with the number when the limit is known.
        if (result.isUploaded()) {
            return;
        }
        if (result.isFailed()) {
            ToastUtils.showToastOnUiThread(getApplicationContext(), getString(StringResourceIds3.forum_upload_image_single_size_limited));
        }
        if (result.isCountLimited()) {
            if (result.isCountLimitKnown()) {
                ToastUtils.showToastOnUiThread(getApplicationContext(), getString(StringResourceIds3.forum_upload_image_times_limited, result.getCountLimit()));
            } else {
                ToastUtils.showToastOnUiThread(getApplicationContext(), getString(StringResourceIds3.forum_upload_image_times_limited_general));
            }
        }
    }

    private boolean checkImageCount() {
        Editable editable = contentEditor.getEditableText();
        if (editable == null) {
            return true;
        }
        // Each ClickableLink span is counted as one image, so 100 passes and 101 fails with a
        // toast.
        ClickableLink[] spans = editable.getSpans(0, editable.length(), ClickableLink.class);
        if (spans == null) {
            return true;
        }
        ForumLogger2.errorFormatted("checkImageCountNoMoreThan100, imageCount: %s", spans.length);
        if (spans.length > 100) {
            ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_picture_count_error));
            return false;
        }
        return true;
    }

    private boolean checkSectionSelected() {
        if (selectedSection == null) {
            ToastUtils.showToastById(this, StringResourceIds3.forum_post_topic_selected_section_empty);
            return false;
        }
        return true;
    }

    private boolean checkTitleNotEmpty() {
        if (PluralFormatter.isBlank(titleInput.getEditableText())) {
            ToastUtils.showToastById(this, StringResourceIds3.forum_post_topic_title_empty);
            return false;
        }
        return true;
    }

    public final boolean checkContent(boolean isDraft) {
        // Publishing needs at least 10 characters and a draft at least 1. For example, a
        // 5-character body passes as a draft but fails for publish, and blank content fails both
        // with the matching message.
        int minContentLenth = 10;
        int minContentEmptyResId = StringResourceIds3.forum_post_topic_content_less_than_min_length;
        if (isDraft) {
            minContentLenth = 1;
            minContentEmptyResId = StringResourceIds3.forum_draft_topic_content_empty;
        }
        Editable content = contentEditor.getEditableText();
        if (PluralFormatter.isBlank(content) || content.length() < minContentLenth) {
            ToastUtils.showToastById(this, minContentEmptyResId);
            return false;
        }
        return true;
    }

    public void setCategoryEnabled(boolean enable) {
        categoryText.setEnabled(enable);
        categoryHint.setEnabled(enable);
        categoryContainer.setEnabled(enable);
        // Uses the same tints as the section picker: secondary grey when enabled, third grey when
        // disabled.
        categoryArrow.setColorFilter(ContextCompat.getColor(this,
                enable ? R.color.forum_common_secondary_grey : R.color.forum_common_third_grey));
    }

    /**
     * Plain Gson holder for the editor state; the nullable fields mean no section or
     * classification had been chosen.
     */
    public static class SavedState {
        @Nullable
        public TopicClassification classification;

        @Nullable
        public Section section;

        public String title;

        public String content;

        public List<Tag> tags;

        public List<Section> sections;

        public List<TopicClassification> classifications;

        public static String serialize(SavedState savedState) {
            return toJson(savedState);
        }

        public static SavedState deserialize(String json) {
            return SavedState.fromJson(json);
        }

        /**
         * Returns null for an empty or malformed string. The string must not be null, which
         * onRestoreInstanceState makes sure of by skipping empty values first.
         */
        @Nullable
        public static SavedState fromJson(String json) {
            SavedState savedState = null;
            try {

                if (json.isEmpty()) {
                    return null;
                }
                Gson gson = new Gson();
                savedState = gson.fromJson(json, SavedState.class);
            } catch (JsonSyntaxException exception) {
                ForumLogger2.debug("BaseTopicEditorActivity$SavedState#fromJson error");
            }
            return savedState;
        }

        public static String toJson(SavedState savedState) {
            Gson gson = new Gson();
            return gson.toJson(savedState);
        }

        public void setClassification(@Nullable TopicClassification classification) {
            this.classification = classification;
        }

        public void setClassifications(List<TopicClassification> classifications) {
            this.classifications = classifications;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSections(List<Section> sections) {
            this.sections = sections;
        }

        public void setSection(@Nullable Section section) {
            this.section = section;
        }

        public void setTags(List<Tag> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    public void setupSearchList() {
        // The adapter starts with no items; showSearchResults fills it later.
        searchAdapter = new SendTopicSearchListAdapter(null, this);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchRecyclerView.setAdapter(searchAdapter);
        //recyclerview触摸隐藏键盘
        searchRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            // Stores the y position of the last ACTION_DOWN so each move is measured from where
            // the gesture started.
            public float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float mDistanceThreshold = 5.0f;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float lastY = event.getY();

                        // A vertical move of more than 5 pixels either way hides the keyboard;
                        // from a down at y=100, a move to 106 hides it but 103 does not.
                        if (lastY - startY > mDistanceThreshold || lastY - startY < -mDistanceThreshold) {
                            SoftKeyboardHandler.hideKeyboard(titleInput);
                        }
                        break;
                    default:
                        break;
                }
                // Returns false so the list still scrolls and handles clicks as usual.
                return false;
            }
        });
    }
}
