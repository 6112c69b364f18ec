/*
 * Watches an EditText and forwards each completed edit to its formatting processors, together with
 * the range that edit changed. onTextChanged records the range first, then afterTextChanged passes
 * the Editable and that range to the processors, but only while enabled is true. attach builds the
 * watcher, enables it and registers it; detach unregisters it without changing enabled.
 */
package com.huawei.allianceapp;

import android.text.Editable;
import android.widget.EditText;

import com.huawei.allianceforum.common.presentation.ui.richtexteditor.style.text.NumberListStyle;

/**
 * Text watcher that passes every edit of an EditText on to its span processors.
 */
public class EditTextWatcher extends BaseTextWatcher {
    public final EditText editText;

    public final EditTextGuard firstProcessor;

    public final EditTextGuard secondProcessor;

    public final EditTextGuard thirdProcessor;

    public final EditTextGuard fourthProcessor;

    public final TextColorStyle spanProcessor;

    public final NumberListStyle numberListStyle;

    /**
     * False after construction, so a watcher made with the constructor ignores edits until
     * setEnabled(true) is called; attach does this.
     */
    public boolean enabled;

    /**
     * Range of the text inserted by the latest edit, set in onTextChanged; a pure deletion leaves
     * start and end equal.
     */
    public int selectionStart = 0;

    public int selectionEnd = 0;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
        this.firstProcessor = new BoldSpanFactory(editText.getContext());
        this.secondProcessor = new ItalicSpanFactory(editText.getContext());
        this.thirdProcessor = new StrikethroughSpanFactory(editText.getContext());
        this.fourthProcessor = new UnderlineSpanFactory(editText);
        this.spanProcessor = new TextColorStyle(editText.getContext());
        this.numberListStyle = new NumberListStyle(editText);
    }

    public static EditTextWatcher attach(EditText editText) {
        EditTextWatcher watcher = new EditTextWatcher(editText);
        watcher.setEnabled(true);
        editText.addTextChangedListener(watcher);
        return watcher;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!enabled) {
            return;
        }
        // Processors run in this fixed order, with spanProcessor third between the italic and
        // strikethrough factories; numberListStyle is only reachable through its getter.
        EditTextGuard[] allProcessors = {firstProcessor, secondProcessor, spanProcessor, thirdProcessor,
            fourthProcessor};
        for (EditTextGuard processor : allProcessors) {
            processor.onInputChanged(editable, selectionStart, selectionEnd);
        }
    }

    public EditTextGuard getFirstProcessor() {
        return firstProcessor;
    }

    public EditTextGuard getSecondProcessor() {
        return secondProcessor;
    }

    public EditTextGuard getFourthProcessor() {
        return fourthProcessor;
    }

    public TextColorStyle getSpanProcessor() {
        return spanProcessor;
    }

    public NumberListStyle getNumberListStyle() {
        return numberListStyle;
    }

    public EditTextGuard getThirdProcessor() {
        return thirdProcessor;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void detach() {
        editText.removeTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        selectionStart = start;
        // End is start plus the inserted length: replacing at offset 5 with two new characters
        // gives 5 to 7.
        selectionEnd = start + count;
    }
}
