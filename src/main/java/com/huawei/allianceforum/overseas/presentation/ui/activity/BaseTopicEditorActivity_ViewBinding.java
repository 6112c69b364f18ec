/*
 * Looks up the topic editor's views in a root view by resource id, stores them in the activity's
 * fields, and wires the two dropdown containers to the activity's click handlers through
 * debouncing listeners. Every lookup runs in the constructor, so a missing view or a view of the
 * wrong type fails at binding time rather than on first use. unbind reverses the work: it nulls
 * each field, then detaches both listeners. The binding keeps its own references to the two
 * clickable containers so it can still reach them after the activity's fields are cleared.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.ui.colorpicker.ColorPickerView;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.RichTextEditor;
import com.huawei.allianceforum.overseas.presentation.R;

/**
 * View bindings for {@link BaseTopicEditorActivity}.
 */
public class BaseTopicEditorActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects that
     * bindings were already cleared.
     */
    public BaseTopicEditorActivity target;

    /**
     * Held apart from target.sectionContainer so unbind can remove the click listener after that
     * field has been nulled.
     */
    public View selectSectionContainerView;

    public View selectClassificationContainerView;

    /**
     * Must run on the UI thread, and source must contain every id used below; the Utils lookups
     * throw IllegalStateException, quoting the description string, when a view is absent or has
     * another type.
     */
    @UiThread
    public BaseTopicEditorActivity_ViewBinding(BaseTopicEditorActivity target, View source) {
        this.target = target;

        target.titleInput = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
        target.contentEditor = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", RichTextEditor.class);
        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.input_toolbar, "field 'toolbar'", RecyclerView.class);
        target.colorPicker = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'colorPicker'", ColorPickerView.class);
        target.sectionText = Utils.findRequiredViewAsType(source, R.id.select_section, "field 'selectSectionTv'", TextView.class);
        target.sectionHint = Utils.findRequiredViewAsType(source, R.id.section_hint, "field 'sectionHintTv'", TextView.class);
        // Found as a plain View first because the same view is both cast into a field and given a
        // click listener.
        View view = Utils.findRequiredView(source, R.id.select_section_container, "field 'selectSectionContainer' and method 'showSectionDropdown'");
        target.sectionContainer = Utils.castView(view, R.id.select_section_container, "field 'selectSectionContainer'", ConstraintLayout.class);
        selectSectionContainerView = view;
        // The debouncing listener filters rapid repeat taps, so a quick double tap fires the
        // handler once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onCategoryClicked(clickView);
            }
        });
        target.sectionArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'arrowView'", ImageView.class);
        target.categoryText = Utils.findRequiredViewAsType(source, R.id.select_category, "field 'selectClassificationTv'", TextView.class);
        target.categoryHint = Utils.findRequiredViewAsType(source, R.id.category_hint, "field 'classificationHintTv'", TextView.class);
        // The local variable is reused here; the section container is already saved in
        // selectSectionContainerView, so its listener can still be removed later.
        view = Utils.findRequiredView(source, R.id.select_category_container, "field 'selectClassificationContainer' and method 'showClassificationDropdown'");
        target.categoryContainer = Utils.castView(view, R.id.select_category_container, "field 'selectClassificationContainer'", ConstraintLayout.class);
        selectClassificationContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onSectionClicked(clickView);
            }
        });
        target.categoryArrow = Utils.findRequiredViewAsType(source, R.id.right_category_arrow, "field 'classificationArrowView'", ImageView.class);
        target.tagsContainer = Utils.findRequiredViewAsType(source, R.id.flex_box_tags, "field 'tagsLayout'", ViewGroup.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
        target.addTagsButton = Utils.findRequiredView(source, R.id.add_tags_btn, "field 'addTagsView'");
        target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_show_recyclerview, "field 'searchShowRv'", RecyclerView.class);
    }

    /**
     * Only the first call succeeds, so the owner should call this once, when it no longer needs
     * the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        BaseTopicEditorActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so even if a later step fails, the binding counts
        // as released.
        this.target = null;

        target.titleInput = null;
        target.contentEditor = null;
        target.toolbarView = null;
        target.colorPicker = null;
        target.sectionText = null;
        target.sectionHint = null;
        target.sectionContainer = null;
        target.sectionArrow = null;
        target.categoryText = null;
        target.categoryHint = null;
        target.categoryContainer = null;
        target.categoryArrow = null;
        target.tagsContainer = null;
        target.scrollView = null;
        target.addTagsButton = null;
        target.searchRecyclerView = null;

        // Listeners are removed through the binding's own references because
        // target.sectionContainer and target.categoryContainer are already null at this point.
        selectSectionContainerView.setOnClickListener(null);
        selectSectionContainerView = null;
        selectClassificationContainerView.setOnClickListener(null);
        selectClassificationContainerView = null;
    }
}
