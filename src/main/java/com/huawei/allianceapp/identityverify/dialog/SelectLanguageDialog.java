/*
 * Bottom dialog for choosing a language from a list of LanguageBean entries shown in a
 * ChoiceScrollView. selectedLanguage starts at the first entry and follows every scroll selection.
 * The sure button reports the current value, and cancel notifies the listener. Neither handler
 * closes the dialog itself.
 */
package com.huawei.allianceapp.identityverify.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.LanguageBean;
import com.huawei.allianceapp.ui.dialog.BaseBottomDialog;
import com.huawei.allianceapp.ui.widget.ChoiceScrollView;

import java.util.List;

public class SelectLanguageDialog extends BaseBottomDialog {
    public ChoiceScrollView pickerView;
    public TextView cancelView;
    public TextView sureView;

    public List<LanguageBean> languages;
    public SelectLanguageDialog.OnClickListener listener;

    public String selectedLanguage;

    /**
     * The list must hold at least one entry, because onCreate reads index 0.
     */
    public SelectLanguageDialog(Context context, List<LanguageBean> data) {
        super(context);
        this.languages = data;
    }

    public void setListener(SelectLanguageDialog.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_language);
        pickerView = findViewById(R.id.pickerScrollView);
        cancelView = findViewById(R.id.cancel);
        sureView = findViewById(R.id.sure);

        pickerView.setLanguageBeanList(languages);
        // The first entry is preselected, so tapping sure without scrolling reports
        // languages.get(0)'s language.
        selectedLanguage = languages.get(0).getLanguage();
        pickerView.setSelectedIndex(0);
        pickerView.setOnSelectListener(this::onLanguageSelected);

        cancelView.setOnClickListener(this::onCancelClicked);
        sureView.setOnClickListener(this::onSureClicked);

    }

    private void onLanguageSelected(LanguageBean languageBean) {
        selectedLanguage = languageBean.getLanguage();
    }

    /**
     * Does not dismiss the dialog. With no listener set, the tap has no effect.
     */
    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    /**
     * Reports the language most recently picked, or the first entry's language if the picker never
     * moved.
     */
    private void onSureClicked(View view) {
        if (listener != null) {
            listener.onSure(selectedLanguage);
        }
    }

    public interface OnClickListener {
        void cancel();
        void onSure(String language);
    }
}
