/*
 * Base for the scanner's fragments. It turns on instance retention in onCreate, so a subclass that
 * calls super keeps its fragment object when the activity is recreated, for example on rotation.
 */
package com.huawei.hms.hem.scanner.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 通用依赖Fragment封装
 *
 */
public class BaseFragment extends Fragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
