/*
 * Binds fourteen views of a topic editor screen into the target's fields. They are the title
 * input, the section and classification selectors with their arrows, texts and hints, the scroll
 * container, the toolbar and search lists, the rich text content editor and the color picker. The
 * constructor finds each view by id inside the source view and checks its class, throwing
 * IllegalStateException at the first mismatch or missing id. unbind sets the stored target to null
 * and clears every one of those fields, so the views must not be used through these fields
 * afterwards.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.ui.colorpicker.ColorPickerView;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.RichTextEditor;
import com.huawei.allianceforum.local.presentation.R;

public class BaseTopicEditorActivity_ViewBinding implements Unbinder {
    public BaseTopicEditorActivity target;

    @UiThread
    public BaseTopicEditorActivity_ViewBinding(BaseTopicEditorActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
        // Section and classification each get a container, an arrow, a text and a hint; the
        // containers must be ConstraintLayout instances or the lookup fails.
        target.sectionContainer = Utils.findRequiredViewAsType(source, R.id.select_section_container, "field 'selectSectionContainer'", ConstraintLayout.class);
        target.classificationContainer = Utils.findRequiredViewAsType(source, R.id.select_classification_container, "field 'selectClassificationContainer'", ConstraintLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
        // Both lists are RecyclerViews: one under the input toolbar id and one under the search
        // display id.
        target.toolbarList = Utils.findRequiredViewAsType(source, R.id.input_toolbar, "field 'toolbar'", RecyclerView.class);
        target.searchList = Utils.findRequiredViewAsType(source, R.id.search_show_recyclerview, "field 'searchShowListRv'", RecyclerView.class);
        // The content field expects the project's RichTextEditor class, and the color picker below
        // expects ColorPickerView, so plain framework views under these ids are rejected.
        target.contentEditor = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", RichTextEditor.class);
        target.sectionArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'arrowView'", ImageView.class);
        target.classificationArrow = Utils.findRequiredViewAsType(source, R.id.right_classification_arrow, "field 'rightClassificationArrow'", ImageView.class);
        target.colorPicker = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'colorPicker'", ColorPickerView.class);
        target.sectionText = Utils.findRequiredViewAsType(source, R.id.select_section, "field 'selectSectionTv'", TextView.class);
        target.classificationText = Utils.findRequiredViewAsType(source, R.id.select_classification, "field 'selectClassificationTv'", TextView.class);
        target.sectionHint = Utils.findRequiredViewAsType(source, R.id.section_hint, "field 'sectionHintTv'", TextView.class);
        target.classificationHint = Utils.findRequiredViewAsType(source, R.id.classification_hint, "field 'classificationHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseTopicEditorActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes a second unbind throw rather than run again.
        this.target = null;

        target.titleText = null;
        target.sectionContainer = null;
        target.classificationContainer = null;
        target.scrollView = null;
        target.toolbarList = null;
        target.searchList = null;
        target.contentEditor = null;
        target.sectionArrow = null;
        target.classificationArrow = null;
        target.colorPicker = null;
        target.sectionText = null;
        target.classificationText = null;
        target.sectionHint = null;
        target.classificationHint = null;
    }
}
