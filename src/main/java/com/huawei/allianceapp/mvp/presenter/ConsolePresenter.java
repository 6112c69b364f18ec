/*
 * Loads the console sections through AsyncExec's network executor: loadItems hands off
 * processTemplates, which builds a new TemplateProcessor on each call and passes it the context
 * and the view set in the constructor.
 */
package com.huawei.allianceapp.mvp.presenter;

import android.content.Context;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.mvp.base.AllianceBasePresenter;
import com.huawei.allianceapp.mvp.view.interfaces.IConsoleView;
import com.huawei.allianceapp.processor.TemplateProcessor;

public class ConsolePresenter extends AllianceBasePresenter<IConsoleView> {
    public Context context;

    public ConsolePresenter(Context context, IConsoleView view) {
        setView(view);
        this.context = context;
    }

    private void processTemplates() {
        TemplateProcessor templateProcessor = new TemplateProcessor(context);
        templateProcessor.loadConsoleSections(context, view);
    }

    public void loadItems() {
        AlianceAppLog.e("MainTabPresenter", "load console items");
        AsyncExec.executeNetwork(this::processTemplates);
    }
}
