/*
 * Personal page for a logged-in user. onCreateView inflates the layout, keeps its child views in
 * fields and wires the click handlers; the public refresh and update methods then write user,
 * team, real-name and message state into those views. Taps on the avatar or nickname go to the
 * ClickListener set by the host, while the other taps send an analytics event and open settings,
 * real-name verification, team info, the message center or the scanner. Each handler ignores rapid
 * repeated taps through isFastClick. The update methods read the view fields, so they work only
 * after onCreateView, and user info is reloaded each time the fragment is shown again.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.ActionRouter;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.features.activities.team.TeamInfoDialogActivity;
import com.huawei.allianceapp.messagecenter.activity.MessageCenterActivity;
import com.huawei.allianceapp.ui.activity.PersonalSettingActivity;
import com.huawei.allianceapp.ui.fragment.base.AgreementUpdateConfirmFragment;
import com.huawei.allianceapp.ui.widget.RoundHeadImageView;
import com.huawei.secure.android.common.intent.IntentUtils;

public class LoginFragment extends AgreementUpdateConfirmFragment {
    public TextView nickNameView;
    public ClickListener clickListener;
    public TextView realNameAuthenView;
    public TextView realNameStatusView;
    public LinearLayout teamLayout;
    public TextView teamNameView;
    public ImageView teamMoreView;
    public RoundHeadImageView headPictureView;
    public ImageView messageCircleView;
    public ImageView scanIconView;
    public LinearLayout loginLayout;
    public View rootView;

    /**
     * Disposed when the fragment is destroyed, ending any subscriptions added to it.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Receives taps on the avatar and the nickname; while no listener is set, those taps do
     * nothing.
     */
    public interface ClickListener {
        void onClick();
    }

    private void onSettingClick(View v) {
        if (!isFastClick()) {
            ReportHelper.getInstance().onEvent("personal.setting.click", AppPageType.PERSONAL);
            Intent intent = new Intent(getActivity(), PersonalSettingActivity.class);
            IntentUtils.safeStartActivity(getActivity(), intent);
        }
    }

    private void onAuthenClick(View v) {
        if (!isFastClick()) {
            ReportHelper.getInstance().onEvent("personal.authen.click", AppPageType.PERSONAL);
            AccountManager.getInstance().startRealNameAuthen(getActivity());
        }
    }

    private void onTeamClick(View v) {
        if (!isFastClick()) {
            ReportHelper.getInstance().onEvent("personal.myTeam.click", AppPageType.PERSONAL);
            Intent intent = new Intent(getContext(), TeamInfoDialogActivity.class);
            TeamInfoDialogActivity.startActivitySafely(getContext(), intent);
        }
    }

    private void onMessageCenterClick(View v) {
        if (!isFastClick()) {
            ReportHelper.getInstance().onEvent("personal.messageCenter.click", AppPageType.PERSONAL);
            MessageCenterActivity.openMyMessageChecked(getActivity(), false);
        }
    }

    /**
     * Unlike the other handlers, no analytics event is sent before the scanner opens.
     */
    private void onScanClick(View v) {
        if (!isFastClick()) {
            ActionRouter.openScan(getActivity());
        }
    }

    @Override
    public String getPageId() {
        // Fixed "empty" id, the same value FrameViewFragment falls back to when it has no page
        // event.
        return "empty";
    }

    public void loadHeadPicture(ImageView imageView, String url) {
        // FIT_XY stretches the image to fill the round head view, and personal_icon_big is the
        // placeholder while the URL loads.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadWithPlaceholder(imageView, url, R.mipmap.personal_icon_big, false);
    }

    public void refreshUserInfo(UserInfo userInfo) {
        AppLog.logInfo("LoginFragment", "refresh developer info");
        // A null argument falls back to the user info stored by AccountManager2. If that is also
        // null, only the default avatar is set and the nickname text is left as it was.
        if (userInfo == null) {
            userInfo = AccountManager2.getUserInfo(getActivity());
        }
        if (userInfo == null) {
            ImageLoader.loadResourceBitmap(this.headPictureView, R.mipmap.personal_icon_big);
            return;
        }
        // An empty head picture path shows the default avatar instead of loading a URL.
        if (TextUtils.isEmpty(userInfo.getHeadPicturePath())) {
            ImageLoader.loadResourceBitmap(this.headPictureView, R.mipmap.personal_icon_big);
        } else {
            loadHeadPicture(this.headPictureView, userInfo.getHeadPicturePath());
        }
        String nickName = userInfo.getNickName();
        TextView textView = this.nickNameView;
        // A blank nickname is shown as the set_nick_name prompt text.
        if (StringUtils.isBlank(nickName)) {
            nickName = getResources().getString(R.string.set_nick_name);
        }
        textView.setText(nickName);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setMessageCircleVisible(int visible) {
        this.messageCircleView.setVisibility(visible);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Owners always get the more arrow and a tappable team row, whatever teamNum is; other users
     * get them only when teamNum is above 1. Example: a non-owner with teamNum 1 gets a GONE arrow
     * and a disabled row, while teamNum 3 shows the arrow and enables the row.
     */
    public void updateTeamInfo(String teamName, int teamNum, boolean isOwner) {
        this.teamNameView.setText(teamName);
        if (isOwner) {
            this.teamMoreView.setVisibility(View.VISIBLE);
            this.teamLayout.setEnabled(true);
            return;
        }
        this.teamMoreView.setVisibility(teamNum > 1 ? View.VISIBLE : View.GONE);
        this.teamLayout.setEnabled(teamNum > 1);
    }

    public void setRealNameStatus(int status) {
        // Status 2 hides the verification entry; any other value shows it.
        this.realNameAuthenView.setVisibility(status == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view field below is set here; the refresh and update methods use them and throw a
        // NullPointerException if called before this runs.
        this.rootView = inflater.inflate(R.layout.fragment_login, container, false);
        this.nickNameView = (TextView) this.rootView.findViewById(R.id.nickname);
        this.teamNameView = (TextView) this.rootView.findViewById(R.id.teamName);
        this.teamMoreView = (ImageView) this.rootView.findViewById(R.id.teamMore);
        this.headPictureView = (RoundHeadImageView) this.rootView.findViewById(R.id.imageHeadPicture);
        this.realNameAuthenView = (TextView) this.rootView.findViewById(R.id.real_name_authen);
        this.realNameStatusView = (TextView) this.rootView.findViewById(R.id.real_name_status);
        this.teamLayout = (LinearLayout) this.rootView.findViewById(R.id.team_layout);
        this.messageCircleView = (ImageView) this.rootView.findViewById(R.id.message_circle);
        this.scanIconView = (ImageView) this.rootView.findViewById(R.id.scan_icon);
        this.loginLayout = (LinearLayout) this.rootView.findViewById(R.id.login_layout);
        // The avatar and the nickname share the same handler, both forwarding to clickListener
        // when it is set.
        this.headPictureView.setOnClickListener(v -> {
            if (!isFastClick() && LoginFragment.this.clickListener != null) {
                LoginFragment.this.clickListener.onClick();
            }
        });
        this.nickNameView.setOnClickListener(v -> {
            if (!isFastClick() && LoginFragment.this.clickListener != null) {
                LoginFragment.this.clickListener.onClick();
            }
        });
        this.rootView.findViewById(R.id.setting_center).setOnClickListener(v -> {
            onSettingClick(v);
        });
        this.realNameAuthenView.setOnClickListener(v -> {
            onAuthenClick(v);
        });
        this.teamLayout.setOnClickListener(v -> {
            onTeamClick(v);
        });
        this.rootView.findViewById(R.id.message_center).setOnClickListener(v -> {
            onMessageCenterClick(v);
        });
        this.scanIconView.setOnClickListener(v -> {
            onScanClick(v);
        });
        // The team row starts disabled until updateTeamInfo enables it for an owner or for a user
        // with more than one team.
        this.teamLayout.setEnabled(false);
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscriptions.dispose();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        AppLog.logInfo("LoginFragment", "onHiddenChanged");
        super.onHiddenChanged(hidden);
        // rootView is null before onCreateView, so a visibility change that early skips the
        // refresh; passing null makes refreshUserInfo read the stored user info.
        if (!hidden && this.rootView != null) {
            refreshUserInfo(null);
        }
    }
}
