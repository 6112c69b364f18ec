/*
 * Lets a signed-in user choose individual or enterprise real-name verification and opens the
 * matching verification screen. initViews registers the fragment as an observer of authLoader,
 * shows loading state 1 and calls decideAuthenticationWay. That method shows one or both options
 * based on cached user info and asks for the user's age group; on success it starts an
 * account-info load. The result arrives in update, which stores mobile and email, enables the
 * option clicks and shows the content. A click records accountType, may query real-name info to
 * block the flow, and then picks a personal or enterprise activity by region.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.beans.http.AccountInfoListRsp;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseAuthenticationChosenActivity;
import com.huawei.allianceapp.features.realnameauthentication.overseas.EnterpriseAuthenticationOverseasActivity;
import com.huawei.allianceapp.features.realnameauthentication.overseas.personal.ManualCertifyOverseasActivity;
import com.huawei.allianceapp.features.realnameauthentication.personal.PersonalCertifyWayChosenActivity;
import com.huawei.allianceapp.errormessage.ErrorMessage;
import com.huawei.allianceapp.AuthStatusLoader;
import com.huawei.allianceapp.ObserverRegistry;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.AddressNameUtils;
import com.huawei.allianceapp.ResultCallback;
import com.huawei.allianceapp.ui.fragment.base.BaseAuthCodeFragment;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.alliance.base.log.AlianceAppLog;

import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so that results from authLoader reach update.
 */
public class RealNameAuthenticationFragment extends BaseAuthCodeFragment implements Observer {
    private static final String TAG = "RealNameAuthenticationFragment";


    @BindView(R.id.actionbar_back_iv)
    public ImageView backButton;

    @BindView(R.id.actionbar_title_tv)
    public TextView titleTv;

    @BindView(R.id.individual)
    public RelativeLayout individualLayout;

    @BindView(R.id.enterprise)
    public RelativeLayout enterpriseLayout;

    /**
     * Filled from the account info response in update and passed on by createAuthIntent; mobile
     * and email are both set before any option click listener exists.
     */
    public String mobile;

    public String email;

    /**
     * Stays 0 until an option is clicked; the individual layout sets 1 and the enterprise layout
     * sets 2.
     */
    public int accountType;

    public View rootView;

    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;

    @BindView(R.id.realName_layout)
    public LinearLayout mRealNameLayout;


    public AuthStatusLoader authLoader;

    /// 已经注册过错误码
    public static String realNameErrorCode = "70005064";

    /**
     * First read from UserInfoManager and then replaced by the object returned from
     * checkUserAgeGroup.
     */
    public UserInfo userInfo;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_real_name_authentication, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops authLoader from calling update on a destroyed fragment.
        authLoader.deleteObserver(this);
    }


    /**
     * Also runs again when the error view of state 3 is tapped, so it retries the whole age-group
     * and account-info chain.
     */
    public final void decideAuthenticationWay() {
        userInfo = UserInfoManager.getUserInfo(getContext());
        // With no user info, no request is made and the screen keeps whatever state it already
        // shows.
        if(null == userInfo) {
            AlianceAppLog.warn(TAG, "decideAuthenticationWay info is null");
            return;
        }
        // On success the returned info replaces userInfo and the account info load starts, and its
        // result reaches update; on failure error state 3 is shown.
        UserInfoManager.checkUserAgeGroup(getContext(), userInfo, new ResultCallback() {

            @Override
            public void onSuccess(Object userInfoReturn) {
                userInfo = (UserInfo)userInfoReturn;
                authLoader.loadAccountInfo(getContext());
            }

            @Override
            public void onFailure(int errorCode) {
                switchState(3);
                AlianceAppLog.error(TAG, "get checkUserAgeGroup error: " + errorCode);
            }
        });

        // Verify states 3 and 0 show both options whatever the user type; for example, state 0
        // with user type 1 still shows both.
        if (userInfo.getVerifyRealState() == 3 || userInfo.getVerifyRealState() == 0) {
            individualLayout.setVisibility(View.VISIBLE);
            enterpriseLayout.setVisibility(View.VISIBLE);
            return;
        }

        // In other verify states, type 1 shows only individual, type 2 shows only enterprise, and
        // any other type shows both.
        if (userInfo.getUserType() == 1) {
            individualLayout.setVisibility(View.VISIBLE);
            enterpriseLayout.setVisibility(View.GONE);

        } else if (userInfo.getUserType() == 2) {
            enterpriseLayout.setVisibility(View.VISIBLE);
            individualLayout.setVisibility(View.GONE);

        } else {
            individualLayout.setVisibility(View.VISIBLE);
            enterpriseLayout.setVisibility(View.VISIBLE);
        }

    }

    public final void startAuthentication() {
        // The real-name query runs only when the user already has a type, a type has been chosen,
        // and the two differ. With userType 1 and accountType 2 it queries; with userType 1 and
        // accountType 1, or userType 0, it launches directly.
        if (userInfo.getUserType() != 0 && userInfo.getUserType() != this.accountType && this.accountType != 0) {
            //已经认证则出现弹窗，否则进什么人认证方式选择页面（userType=0或者accountType=0）
            AddressNameUtils.queryRealNameInfo(getContext(), rsp -> {
                //阻止点击
                if (!StringUtils.isEmpty(rsp.getErrorCode()) && rsp.getErrorCode().equals(realNameErrorCode)) {

                    showMessageDialog(ErrorMessage.getInstance().getErrorMessage(rsp.getErrorCode()));
                } else {
                    //不阻止, 展示认证页面
                    launchCertifyActivity();
                }
            });
        } else {
            launchCertifyActivity();
        }
    }

    /**
     * The single button finishes the host activity, so closing the dialog leaves the page.
     */
    public final void showFinishDialog(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setMessage(msg)
            .setPositiveButton(getString(R.string.verify_confirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().finish();
                }
            })
            .create();
        dialog.show();
    }

    /**
     * The confirm button has a null listener, so it only dismisses the dialog.
     */
    public final void showMessageDialog(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setMessage(msg)
            .setPositiveButton(getString(R.string.confirm), null)
            .create();
        dialog.show();
    }

    /**
     * The mobile and email extras come from the last successful update.
     */
    public final Intent createAuthIntent(Class<?> cls) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra("mobile", mobile);
        intent.putExtra("email", email);
        return intent;
    }

    /**
     * Observers are registered before decideAuthenticationWay runs, so update can receive the
     * loader's result.
     */
    public final void initViews() {
        titleTv.setText(getString(R.string.verify_realname));
        ObserverRegistry.getInstance().register(this);
        authLoader.addObserver(this);

        // Loading state 1 hides the options until update switches to state 4.
        switchState(1);

        // The view of error state 3 acts as a retry button.
        mStateLayout.getStateView(3).setOnClickListener(view -> {
            decideAuthenticationWay();
        });

        backButton.setOnClickListener(view -> {
            getActivity().finish();
        });
        decideAuthenticationWay();
    }

    public final void initClickListeners() {
        // An age flag of 1 or 2 shows a dialog that closes the page, and the option layouts get no
        // click listeners, so they stay inert.
        if (userInfo.getAgeFlag() == 1 || userInfo.getAgeFlag() == 2) {
            showFinishDialog(ErrorMessage.getInstance().getErrorMessage("70005074"));
        } else {
            individualLayout.setOnClickListener(view -> {
                // accountType is set before reporting the click and calling startAuthentication,
                // because both read it.
                accountType = 1;
                reportClickEvent("myRealnameAuthenticationClick", accountType);
                startAuthentication();
            });
            enterpriseLayout.setOnClickListener(view -> {
                accountType = 2;
                reportClickEvent("myRealnameAuthenticationClick", accountType);
                startAuthentication();
            });
        }

    }

    /**
     * Domestic means the region code is "cn", ignoring case, and the account is not marked as
     * overseas.
     */
    public final boolean isDomestic() {
        return RegionManager.getRegionCode().equalsIgnoreCase("cn")
            && !AllianceApplication.getInstance().isOverseasAccount();
    }


    /**
     * accountType 1 picks the personal flow, and any other value picks the enterprise flow.
     * Domestic targets get mobile and email extras through createAuthIntent, while overseas
     * targets get a plain intent without them.
     */
    public final void launchCertifyActivity() {
        Intent intent;
        if (accountType == 1) {
            if (isDomestic()) {
                intent = createAuthIntent(PersonalCertifyWayChosenActivity.class);
            } else {
                intent = new Intent(getContext(),
                    ManualCertifyOverseasActivity.class);
            }
        } else {
            if (isDomestic()) {
                intent = createAuthIntent(EnterpriseAuthenticationChosenActivity.class);
            } else {
                intent = new Intent(getContext(),
                    EnterpriseAuthenticationOverseasActivity.class);
            }
        }
        ActivityNavigator.startActivitySafely(getContext(), intent);
    }

    /**
     * State 4 shows the content and hides the state layout. Any other value hides the content and
     * shows the state layout, but only 3 is passed to setState, so state 1 just shows the layout
     * in its current state.
     */
    public final void switchState(int state) {
        if (state == 4) {
            mStateLayout.setVisibility(View.GONE);
            mRealNameLayout.setVisibility(View.VISIBLE);
        } else {
            if (state == 3) {
                mStateLayout.setState(state);
            }
            mRealNameLayout.setVisibility(View.GONE);
            mStateLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications with any other argument type are ignored.
        if (arg instanceof AccountInfoListRsp) {
            AccountInfoListRsp accountInfoListRsp = (AccountInfoListRsp) arg;
            String errorCode = accountInfoListRsp.getErrorCode();
            // A non-empty error code shows error state 3. Otherwise the contacts are stored and
            // the option listeners are set before the content becomes visible.
            if (StringUtils.isNotEmpty(errorCode)) {
                switchState(3);
                AlianceAppLog.error(TAG, "get accountInfoListRsp error: " + errorCode);
            } else {
                mobile = accountInfoListRsp.getMobile();
                email = accountInfoListRsp.getEmail();
                initClickListeners();
                switchState(4);
            }
        }
    }
}
