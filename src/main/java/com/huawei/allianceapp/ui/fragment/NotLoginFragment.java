/*
 * Personal page shown before login. Every tap target first drops rapid repeat taps, then checks
 * the network; when offline it shows a no_network toast and logs a warning instead of acting. The
 * avatar and the login/register entry start login with argument 1, the message center starts login
 * with argument 3, and the scan and settings entries open their screens without logging in. The
 * ApiCallback from setCallback is handed to each login call, so it must be set before the user
 * taps for login results to reach it.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.ActionRouter;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.ui.activity.PersonalSettingActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

public class NotLoginFragment extends BaseFragment {
    /**
     * Passed to AccountManager2.login on every login tap; it is null until setCallback is called.
     */
    public ApiCallback callback;

    private void onScanClick(View v) {
        if (!isFastClick()) {
            // The network is checked after isFastClick, so a rejected fast tap shows no toast.
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                ToastManager.getInstance().show(getContext(), R.string.no_network);
                AppLog.logWarning("NotLoginFragment", "Network not connected.");
                return;
            }
            ActionRouter.openScan(getActivity());
        }
    }

    private void onMessageCenterClick(View v) {
        if (!isFastClick()) {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                ToastManager.getInstance().show(getContext(), R.string.no_network);
                AppLog.logWarning("NotLoginFragment", "Network not connected.");
                return;
            }
            // The message center tap starts login with argument 3 rather than opening a message
            // screen.
            AccountManager2.getInstance().login(getActivity(), 3, this.callback);
        }
    }

    private void onSettingClick(View v) {
        if (!isFastClick()) {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                ToastManager.getInstance().show(getContext(), R.string.no_network);
                AppLog.logWarning("NotLoginFragment", "Network not connected.");
                return;
            }
            // Settings open without a login, on the same screen LoginFragment opens.
            Intent intent = new Intent(getActivity(), PersonalSettingActivity.class);
            IntentUtils.safeStartActivity(getActivity(), intent);
        }
    }

    @Override
    public String getPageId() {
        return "empty";
    }

    public void setCallback(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_not_login, container, false);
        // The avatar and login_regist run the same network check and start login with argument 1.
        view.findViewById(R.id.presonal_top_icon_big).setOnClickListener(v -> {
            if (!isFastClick()) {
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    ToastManager.getInstance().show(getContext(), R.string.no_network);
                    AppLog.logWarning("NotLoginFragment", "Network not connected.");
                    return;
                }
                AccountManager2.getInstance().login(getActivity(), 1, this.callback);
            }
        });
        view.findViewById(R.id.login_regist).setOnClickListener(v -> {
            if (!isFastClick()) {
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    ToastManager.getInstance().show(getContext(), R.string.no_network);
                    AppLog.logWarning("NotLoginFragment", "Network not connected.");
                    return;
                }
                AccountManager2.getInstance().login(getActivity(), 1, this.callback);
            }
        });
        view.findViewById(R.id.scan_icon).setOnClickListener(v -> {
            onScanClick(v);
        });
        view.findViewById(R.id.message_center).setOnClickListener(v -> {
            onMessageCenterClick(v);
        });
        view.findViewById(R.id.setting_center).setOnClickListener(v -> {
            onSettingClick(v);
        });
        return view;
    }
}
