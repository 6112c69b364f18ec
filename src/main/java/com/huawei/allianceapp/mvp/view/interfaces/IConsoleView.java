package com.huawei.allianceapp.mvp.view.interfaces;

import com.huawei.allianceapp.beans.metadata.SectionItem;
import com.huawei.openplatform.abl.mvp.IView;

import java.util.List;

/**
 * Console tab view. TemplateProcessor fills it only after a successful gateway response.
 */
public interface IConsoleView extends IView {

    /**
     * Show console sections
     *
     * @param sections List for sections
     */
    void showSections(List<SectionItem> sections);
}
