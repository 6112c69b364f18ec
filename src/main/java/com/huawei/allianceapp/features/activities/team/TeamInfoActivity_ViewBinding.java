/*
 * Binds the four views of TeamInfoActivity by resource id in the constructor and clears them on
 * unbind. The binding keeps its target only until that single unbind.
 */
package com.huawei.allianceapp.features.activities.team;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.utils.TipsView;

public class TeamInfoActivity_ViewBinding implements Unbinder {
    public TeamInfoActivity target;

    /**
     * findRequiredViewAsType throws if an id is missing from source or its view has another type;
     * the quoted field name appears in that error.
     */
    @UiThread
    public TeamInfoActivity_ViewBinding(TeamInfoActivity target, View source) {
        this.target = target;

        target.mTeamInfoLayout = Utils.findRequiredViewAsType(source, R.id.teaminfo_layout,
                "field 'mTeamInfoLayout'", RelativeLayout.class);
        target.mTeamView = Utils.findRequiredViewAsType(source, R.id.rv_teaminfo,
                "field 'mTeamView'", RecyclerView.class);
        target.mViewStateLayout = Utils.findRequiredViewAsType(source, R.id.team_state_layout,
                "field 'mViewStateLayout'", StateLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_team,
                "field 'mEmptyView'", TipsView.class);
    }

    /**
     * Clears target first, so a second unbind throws IllegalStateException, then nulls the view
     * fields so the activity keeps no stale views.
     */
    @Override
    @CallSuper
    public void unbind() {
        TeamInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTeamInfoLayout = null;
        target.mTeamView = null;
        target.mViewStateLayout = null;
        target.mEmptyView = null;
    }
}
