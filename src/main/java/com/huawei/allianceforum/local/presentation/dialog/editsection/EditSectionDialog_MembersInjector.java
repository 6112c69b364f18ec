/*
 * Writes an EventReporter directly into a dialog's public eventReporter field as its injection
 * step.
 */
package com.huawei.allianceforum.local.presentation.dialog.editsection;

import com.huawei.allianceforum.common.presentation.util.EventReporter;


public final class EditSectionDialog_MembersInjector {
  public static void injectEventReporter(EditSectionDialog instance, EventReporter eventReporter) {
    instance.eventReporter = eventReporter;
  }
}
