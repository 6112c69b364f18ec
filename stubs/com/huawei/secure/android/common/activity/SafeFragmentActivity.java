// Stand-in for the secure SDK's SafeFragmentActivity: a plain FragmentActivity base.
package com.huawei.secure.android.common.activity;

import androidx.fragment.app.FragmentActivity;

public class SafeFragmentActivity extends FragmentActivity {
}
