/*
 * Builds a JobWorkItem that carries the given Intent.
 */
package com.huawei.allianceapp;

import android.app.job.JobWorkItem;
import android.content.Intent;

public final class WorkItems {
  public static JobWorkItem createWorkItem(Intent workItem) {
    return new JobWorkItem(workItem);
  }
}
