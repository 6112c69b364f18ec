/*
 * Receives the outcome of a deregistration request made by
 * PrivacyWebViewActivity.deregisterService. On failure it opens DelUserServiceFailureActivity with
 * a reason and a description chosen from the error code. startLogoutTask runs the activity's
 * LogoutTask on the network executor.
 */
package com.huawei.allianceapp.features.activities;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.ThreadPools2;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

public class DeregisterCallback extends ResultCallback4
{
  private static final String FREQUENTLY_FAILED_CODE = "97040008";

  private static final String FAILED_CODE = "97040009";

  private final PrivacyWebViewActivity activity;

  public DeregisterCallback(PrivacyWebViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onDeregisterFailed(String errorCode)
  {
    // Any code other than the two constants, null included, keeps these default strings. The
    // FAILED_CODE branch keeps the same reason and changes only the description, to
    // deregister_service_fail_desc.
    String reason = activity.getString(R.string.deregister_service_fail);
    String failDesc = activity.getString(R.string.deregister_service_fail_default);
    if (TextUtils.equals(errorCode, FREQUENTLY_FAILED_CODE))
    {
      reason = activity.getString(R.string.deregister_service_frequently_fail);
      failDesc = activity.getString(R.string.deregister_service_frequently_fail_desc);
    }
    else if (TextUtils.equals(errorCode, FAILED_CODE))
    {
      reason = activity.getString(R.string.deregister_service_fail);
      failDesc = activity.getString(R.string.deregister_service_fail_desc);
    }
    SafeIntent intent = new SafeIntent(new Intent(activity, DelUserServiceFailureActivity.class));
    intent.putExtra("reason", reason);
    intent.putExtra("reasonDesc", failDesc);
    IntentUtils.safeStartActivity(activity, intent);
  }

  @Override
  public void startLogoutTask()
  {
    new PrivacyWebViewActivity.LogoutTask(activity).executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK));
  }
}
