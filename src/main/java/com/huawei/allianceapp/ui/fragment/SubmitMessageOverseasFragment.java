/*
 * Shows a screen with the stored account name and three tap actions. On its first run,
 * onCreateView inflates the layout, lets ButterKnife fill the annotated view fields, attaches the
 * click listeners, requests user info and shows the saved name. The views must be bound before the
 * listeners and the name can be set. Next and back both return to MainTabActivity, and the
 * learn-more link opens a language-specific page in WebViewActivity.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.NetworkErrorHandler;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.ResultCallback;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.ServerConfig;

import java.util.Locale;

public class SubmitMessageOverseasFragment extends BaseFragment {
    @BindView(R.id.nextBtn)
    public TextView nextBtn;
    @BindView(R.id.accountName)
    public TextView accountName;
    @BindView(R.id.accountType)
    public TextView accountType;
    @BindView(R.id.click_know_more)
    public TextView clickKnowMore;
    @BindView(R.id.enterprise_basic_back_button)
    public ImageView enterpriseBasicBackButton;

    /**
     * Holds the root view between onCreateView calls, so the layout is inflated and bound only on
     * the first call.
     */
    public View rootView;

    @NonNull
    @Override
    public String getEmptyTag() {
        return "empty";
    }


    /**
     * Asks UserInfoManager for the user's info. On success it stores the result using the
     * application context, and on failure it passes the fragment's context to the shared network
     * error handler.
     */
    public final void loadUserInfo() {
        UserInfoManager.requestUserInfo(getContext(), true, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // getContext() is null once the fragment is detached, so a response that arrives
                // after that is dropped instead of saved.
                if (getContext() != null) {
                    UserInfoManager.saveUserInfo(getContext().getApplicationContext(), data);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                NetworkErrorHandler.handleFailure(getContext());
            }
        });
    }


    /**
     * 显示已保存的账号名称
     */
    public final void fillAccountName(){
        // The default "" means no saved name, and that leaves the label with its layout text.
        String name = String.valueOf(SpUtils.getAppData(getContext(), "accountname", ""));
        if (StringUtils.isNotEmpty(name)){
            accountName.setText(name);
        }
    }


    /**
     * 按钮点击事件处理
     */
    public final void bindClickListeners() {
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentmain = new Intent(getActivity(), MainTabActivity.class);
                // CLEAR_TOP with SINGLE_TOP closes the activities above an existing
                // MainTabActivity and reuses that instance instead of stacking a new one.
                intentmain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ActivityNavigator.startActivity(getActivity(), intentmain);
            }
        });

        // The back arrow does exactly what the next button does.
        enterpriseBasicBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentmain = new Intent(getActivity(), MainTabActivity.class);
                intentmain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ActivityNavigator.startActivity(getActivity(), intentmain);
            }
        });

        clickKnowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // setFlags replaces all earlier flags and addFlags then adds to them, so the web
                // view starts with both MULTIPLE_TASK and NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String grlWebServer = ServerConfig.getGrlWebServer();
                // When no web server base is configured, tapping the link only logs an error and
                // opens nothing.
                if(TextUtils.isEmpty(grlWebServer)) {
                    Logger.e("SubmitMessageOverseasFragment", "grl web base urs not get");
                    return;
                }
                // The base address is joined into the format string itself, so the only %s is the
                // language segment: "en" when RegionManager reports overseas, otherwise "cn".
                // Locale.ENGLISH keeps the formatting the same whatever the device locale is.
                String finishUrl = String.format(Locale.ENGLISH, grlWebServer + "/consumer/%s/doc/start/services-provided-by-example-developer-0000000000000000",
                        RegionManager.getInstance().isOverseas()?"en" : "cn");
                intent.putExtra("Url", finishUrl);
                ActivityNavigator.startActivity(getContext(), intent);
            }
        });
    }


    /**
     * 首次创建时加载布局并初始化，之后复用已创建的视图。
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the cached view, so the listeners, the user-info request and the name
        // fill do not run again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_submit_message_overseas, container, false);
            // This must come before the three calls below, because they all use the bound view
            // fields.
            ButterKnife.bind(this, rootView);
            bindClickListeners();
            loadUserInfo();
            fillAccountName();
        }
        return rootView;
    }
}
