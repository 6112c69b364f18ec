/*
 * Binds views of a LoginFragment layout to fragment fields and routes clicks on seven of them to
 * the fragment's single onClick(View). Each clickable view is also kept in a field of this
 * binding, so unbind can remove its listener. Some views are clickable with no fragment field
 * (setting and message center). Some fields have no listener (team name, team more, message
 * circle, login layout). unbind must pair both sets: it nulls the nine fragment fields, then
 * detaches and drops the seven listener views.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.RoundHeadImageView;

public class LoginFragment_ViewBinding implements Unbinder
{
    public LoginFragment target;

    /**
     * These seven View fields exist only so unbind can reach the clicked views and call
     * setOnClickListener(null) on them.
     */
    public View nicknameView;

    public View headPictureView;

    public View realNameAuthenView;

    public View teamLayoutView;

    public View scanIconView;

    public View settingCenterView;

    public View messageCenterView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source)
    {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener: findRequiredView gets the view,
        // castView checks it is a TextView, and the same instance is kept for unbind.
        view = Utils.findRequiredView(source, R.id.nickname, "field 'mTvNickName' and method 'onClick'");
        target.nickNameView = Utils.castView(view, R.id.nickname, "field 'mTvNickName'", TextView.class);
        nicknameView = view;
        // DebouncingOnClickListener comes from ButterKnife and suppresses rapid repeat clicks.
        // Every listener in this class forwards the clicked view to target.onClick, so the
        // fragment tells sources apart by the view's ID.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // Display-only views: they get a field but no listener, so unbind only nulls them.
        target.teamNameView = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'mTvTeamName'", TextView.class);
        target.teamMoreView = Utils.findRequiredViewAsType(source, R.id.teamMore, "field 'mIvTeamMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imageHeadPicture, "field 'imageHeadPicture' and method 'onClick'");
        target.headPictureView = Utils.castView(view, R.id.imageHeadPicture, "field 'imageHeadPicture'", RoundHeadImageView.class);
        headPictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.real_name_authen, "field 'realNameAuthen' and method 'onClick'");
        target.realNameAuthenView = Utils.castView(view, R.id.real_name_authen, "field 'realNameAuthen'", TextView.class);
        realNameAuthenView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_layout, "field 'mTeamLayout' and method 'onClick'");
        target.teamLayout = Utils.castView(view, R.id.team_layout, "field 'mTeamLayout'", LinearLayout.class);
        teamLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.messageCircleView = Utils.findRequiredViewAsType(source, R.id.message_circle, "field 'messageCircle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.scan_icon, "field 'scanView' and method 'onClick'");
        target.scanIconView = Utils.castView(view, R.id.scan_icon, "field 'scanView'", ImageView.class);
        scanIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
        // Bound for clicks only. No fragment field receives this view, so the binding's own field
        // is the only reference unbind can use.
        view = Utils.findRequiredView(source, R.id.setting_center, "method 'onClick'");
        settingCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_center, "method 'onClick'");
        messageCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LoginFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the nine fragment fields are nulled here. The setting and message center views were
        // never assigned to the fragment.
        target.nickNameView = null;
        target.teamNameView = null;
        target.teamMoreView = null;
        target.headPictureView = null;
        target.realNameAuthenView = null;
        target.teamLayout = null;
        target.messageCircleView = null;
        target.scanIconView = null;
        target.loginLayout = null;

        // Removing each listener before dropping the reference stops a later click from calling
        // onClick on a fragment that has been unbound.
        nicknameView.setOnClickListener(null);
        nicknameView = null;
        headPictureView.setOnClickListener(null);
        headPictureView = null;
        realNameAuthenView.setOnClickListener(null);
        realNameAuthenView = null;
        teamLayoutView.setOnClickListener(null);
        teamLayoutView = null;
        scanIconView.setOnClickListener(null);
        scanIconView = null;
        settingCenterView.setOnClickListener(null);
        settingCenterView = null;
        messageCenterView.setOnClickListener(null);
        messageCenterView = null;
    }
}
