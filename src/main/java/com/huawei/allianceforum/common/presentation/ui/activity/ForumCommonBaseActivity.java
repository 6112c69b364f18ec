/*
 * Declares no members, so it behaves exactly as SafeAppCompatActivity.
 */
package com.huawei.allianceforum.common.presentation.ui.activity;

import com.huawei.secure.android.common.activity.SafeAppCompatActivity;

public class ForumCommonBaseActivity extends SafeAppCompatActivity {}
