package com.huawei.allianceforum.local.presentation.dialog.editsection;

import com.huawei.allianceforum.common.presentation.util.EventReporter;

import dagger.MembersInjector;

public final class EditSectionDialog_MembersInjector implements MembersInjector<EditSectionDialog> {
  /**
   * Sets the reporter that the dialog's show and dismiss reports rely on.
   */
  public static void injectEventReporter(EditSectionDialog instance, EventReporter eventReporter) {
    instance.eventReporter = eventReporter;
  }
}
