// Stand-in for the secure SDK's SafeAppCompatActivity: a plain AppCompatActivity base.
package com.huawei.secure.android.common.activity;

import androidx.appcompat.app.AppCompatActivity;

public class SafeAppCompatActivity extends AppCompatActivity {
}
