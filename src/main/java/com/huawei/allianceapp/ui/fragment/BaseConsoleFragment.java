/*
 * Hosts the console area and decides what it shows. Each time the fragment resumes or becomes
 * visible, it checks the network and, when an account with a selected team exists, asks
 * AgreementManager for sign info. The reply arrives through update(), which saves it and calls
 * checkSignState(). checkSignState() reads the saved sign states from shared preferences and
 * either shows the no-sign layout with a tip built by showSignDescription() or shows the overseas
 * or domestic child fragment. A logout broadcast arriving through onChanged() resets whichever
 * child fragment is present, and onCreateView() must run first because it binds every view field
 * and the child fragment manager.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AgreementManager;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.BroadcastHelper;
import com.huawei.allianceapp.FragmentVisibility;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SharedPrefsUtil;
import com.huawei.allianceapp.terms.SignStatus;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.Validatable;
import com.huawei.allianceapp.beans.http.QuerySignInfoRsp;
import com.huawei.allianceapp.ui.fragment.base.AgreementUpdateConfirmFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * BaseConsoleFragment
 *
 */
public class BaseConsoleFragment extends AgreementUpdateConfirmFragment
        implements Validatable, Observer, androidx.lifecycle.Observer<Intent> {
    private static final String TAG = "BaseConsoleFragment";

    /**
     * Tags under which the domestic and overseas child fragments are added, so
     * showConsoleFragment() and onChanged() can find them again.
     */
    private static final String FRAGMENT_TAG = "consoleFragment";

    private static final String OVERSEA_FRAGMENT_TAG = "overseaProductFragment";

    public TextView tipText;

    public LinearLayout waitLayout;

    public FrameLayout noSignLayout;

    /**
     * Recomputed at the start of each refreshContent(); it picks the overseas child fragment and
     * adds the privacy agreement to the check in checkSignState().
     */
    public boolean isOverseas = false;

    public View rootView;

    public StateLayout stateLayout;

    public FragmentManager fragmentManager;

    @Override
    public String getPageId() {
        return "console";
    }

    // 0x1: show the state layout in state 5; 0x10: hide the state layout if it is shown
    private void setStateByFlags(int flags) {
        if ((flags & 1) != 0) {
            stateLayout.setState(5);
            stateLayout.setVisibility(View.VISIBLE);
        }
        if ((flags & 0x10) != 0 && stateLayout.getVisibility() == View.VISIBLE) {
            stateLayout.setVisibility(View.GONE);
        }
    }

    public final void checkSignState() {
        // Each state read falls back to SIGN_STATUS_NOT_DO, and each forced flag to false, when
        // nothing has been saved yet.
        int userSignState =
                (int)SharedPrefsUtil.getAppData(getContext(), "team_user_sign_state",
                        SignStatus.SIGN_STATUS_NOT_DO.getValue());

        int privacySignState =
                (int)SharedPrefsUtil.getAppData(getContext(), "team_privacy_sign_state",
                        SignStatus.SIGN_STATUS_NOT_DO.getValue());

        boolean privacyForcedSignState = (boolean)SharedPrefsUtil.getAppData(getContext(),
                "team_privacy_forced_sign_state", false);

        boolean userForcedSignState = (boolean)SharedPrefsUtil.getAppData(getContext(),
                "team_user_forced_sign_state", false);

        // Signing is needed when the user agreement is not at the latest version, unless it is an
        // old version that is not forced; the privacy agreement is tested the same way but only
        // when isOverseas. For example, a user state of OLD_VERISON with forced false passes,
        // while the same state with forced true shows the tip.
        if ((userSignState != SignStatus.SIGN_STATUS_LASTEST_VERSION.getValue()
                && (userSignState != SignStatus.SIGN_STATUS_OLD_VERISON.getValue() || userForcedSignState))
                || (isOverseas && privacySignState != SignStatus.SIGN_STATUS_LASTEST_VERSION.getValue()
                && (privacySignState != SignStatus.SIGN_STATUS_OLD_VERISON.getValue() || privacyForcedSignState))) {
            showSignDescription(userSignState, privacySignState,  userForcedSignState, privacyForcedSignState);
            return;
        }
        setNoSignVisible(false);
        showConsoleFragment();
    }

    /**
     * Reuses an existing child fragment by asking it to reload its sections, and only creates a
     * new one when the tag lookup finds nothing.
     */
    public final void showConsoleFragment() {
        if (isOverseas) {
            OverseaProductFragment fragment =
                    (OverseaProductFragment)fragmentManager.findFragmentByTag(OVERSEA_FRAGMENT_TAG);
            if (fragment == null) {
                showOverseaFragment();
            } else {
                fragment.loadSections();
            }
        } else {
            DomesticConsoleFragment fragment =
                    (DomesticConsoleFragment)fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                showDomesticFragment();
            } else {
                fragment.loadSections();
            }
        }
    }

    public final void setNoSignVisible(boolean visible) {
        noSignLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void showOverseaFragment() {
        AppLog.logVerbose(TAG, "showOverseaFragment");
        try {
            // commitAllowingStateLoss() lets the replace go through even after the state has been
            // saved; any exception is only logged, so the container can stay empty.
            fragmentManager.beginTransaction()
                    .replace(R.id.console_fragment_container,
                            new OverseaProductFragment(), OVERSEA_FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            AppLog.logDebug(TAG, "showOverseaFragment IllegalStateException");
        } catch (Exception e) {
            AppLog.logDebug(TAG, "showOverseaFragment Exception");
        }
    }

    public final void showDomesticFragment() {
        AppLog.logVerbose(TAG, "showDomesticFragment");
        try {
            fragmentManager.beginTransaction().replace(R.id.console_fragment_container,
                    new DomesticConsoleFragment(), FRAGMENT_TAG).commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            AppLog.logDebug(TAG, "showDomesticFragment IllegalStateException");
        } catch (Exception e) {
            AppLog.logDebug(TAG, "showDomesticFragment Exception");
        }
    }

    /**
     * Builds the tip from the agreements that still need signing: an old version counts only when
     * forced, while not-done always counts. When both count, the two names are joined with the
     * "and" string and isBothNotSigned selects the two-item overseas text.
     */
    public final void showSignDescription(int userSignState, int privacySignState, boolean userForcedSignState,
        boolean privacyForcedSignState) {
        boolean isBothNotSigned = false;
        StringBuilder signTips = new StringBuilder();
        if ((userSignState == SignStatus.SIGN_STATUS_OLD_VERISON.getValue() && userForcedSignState )
                || userSignState == SignStatus.SIGN_STATUS_NOT_DO.getValue()) {
            signTips.append(getResources().getString(R.string.alliance_user_agreement));
        }
        // The privacy part is tested whatever isOverseas is, so the domestic tip can name it too.
        if ((privacySignState == SignStatus.SIGN_STATUS_OLD_VERISON.getValue()
                && privacyForcedSignState) || privacySignState == SignStatus.SIGN_STATUS_NOT_DO.getValue()) {
            if (signTips.length() > 0) {
                isBothNotSigned = true;
                signTips.append(getResources().getString(R.string.and));
            }
            signTips.append(getResources().getString(R.string.alliance_private_privacy));
        }
        final String tips = signTips.toString().trim();
        // Domestic users get one format string; overseas users get one of two, depending on
        // whether one or both agreements are listed, each filled with the trimmed tip.
        if (!isOverseas) {
            tipText.setText(String.format(Locale.ENGLISH, getResources().getString(R.string.IDS_agreement_to_sign_describe), tips));
        } else {
            String str = isBothNotSigned ? getResources().getString(R.string.IDS_agreement_describe_en_two_no_sign)
                    : getResources().getString(R.string.IDS_agreement_describe_en_one_no_sign);
            tipText.setText(String.format(Locale.ENGLISH, str, tips));
        }
        setNoSignVisible(true);
    }

    private boolean hasAccount() {
        return AccountManager2.getAccountInfo(getContext()) != null;
    }

    @Override
    public boolean isValid() {
        // Valid only while the child fragment manager reports a visible fragment.
        return FragmentVisibility.hasVisibleFragment(getChildFragmentManager());
    }

    @Override
    public void update(Observable observable, Object object) {
        // Called by AgreementManager, which this fragment registers with in onCreateView(). Error
        // code "0" means success: the list is saved first, so checkSignState() reads the fresh
        // states from preferences. Any other code puts the state layout in state 3, whose retry
        // view calls refreshContent().
        if (object != null && object instanceof QuerySignInfoRsp) {
            QuerySignInfoRsp response = (QuerySignInfoRsp)object;
            if ("0".equals(response.getErrorCode())) {
                AgreementManager.getInstance().saveSignInfoList(
                        response.getQuerySignInfoList(), getContext());
                checkSignState();
            } else {
                stateLayout.setState(3);
                stateLayout.setVisibility(View.VISIBLE);
            }

        } else {
            // Any other notification, null included, shows the no-sign layout.
            setNoSignVisible(true);
        }
    }

    @Override
    public void onChanged(Intent intent) {
        SafeIntent safeintent = new SafeIntent(intent);
        String action = safeintent.getAction();
        // Only the logout action is handled; each child fragment that is present is put into view
        // state 2.
        if ("com.huawei.allianceapp.action.LOGOUT".equals(action)) {
            DomesticConsoleFragment domesticConsoleFragment =
                    (DomesticConsoleFragment)fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (domesticConsoleFragment != null) {
                domesticConsoleFragment.setViewState(2);
            }

            OverseaProductFragment overseaProductFragment =
                    (OverseaProductFragment)fragmentManager.findFragmentByTag(OVERSEA_FRAGMENT_TAG);
            if (overseaProductFragment != null) {
                overseaProductFragment.setViewState(2);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        AppLog.logVerbose(TAG, "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_baseconsole, container, false);
        noSignLayout = rootView.findViewById(R.id.no_sing_layout);
        tipText = rootView.findViewById(R.id.general_tip_text);
        waitLayout = rootView.findViewById(R.id.waitLayout);
        stateLayout = rootView.findViewById(R.id.state_layout);
        // Kept in a field because the show and lookup methods all go through this child manager.
        fragmentManager = getChildFragmentManager();
        // Both registrations are undone in onDestroyView(), so callbacks stop once the view is
        // gone.
        BroadcastHelper.getInstance().registerReceiver("com.huawei.allianceapp.action.LOGOUT", this);
        AgreementManager.getInstance().addObserver(this);
        // The retry views of states 5 and 3 both rerun the full refresh.
        stateLayout.getStateView(5).setOnClickListener(v -> refreshContent());
        stateLayout.getStateView(3).setOnClickListener(v -> refreshContent());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AgreementManager.getInstance().deleteObserver(this);
        BroadcastHelper.getInstance().unregisterReceiver("com.huawei.allianceapp.action.LOGOUT", this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reruns the refresh; becoming hidden does nothing.
        if (hidden) {
            return;
        }
        refreshContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshContent();
    }

    public final void refreshContent() {
        // The overseas flag is updated first because the sign check and the choice of child
        // fragment both depend on it.
        isOverseas = AccountUtils.isSiteIdStale(getContext());
        // When offline, state 5 is shown and the method stops; when online, any state layout left
        // over from an earlier failure is hidden.
        if (!NetworkUtils.isConnected(getContext())) {
            AppLog.logWarning(TAG, "Network not connected.");
            setStateByFlags(1);
            return;
        } else {
            setStateByFlags(0x10);
        }
        // Without an account or a selected team the console is shown directly; otherwise the
        // result comes back later through update().
        if (hasAccount() && hasTeam()) {
            AgreementManager.getInstance().querySignInfo(getContext());
        } else {
            setNoSignVisible(false);
            showConsoleFragment();
        }
    }

    public final boolean hasTeam() {
        TeamBean team = AccountUtils.getCurSelectTeam(getContext());
        // A team counts only when it has a non-empty id.
        return (team != null) && !TextUtils.isEmpty(team.getId());
    }
}
