/*
 * Shows teams as rows, each with an icon, a name, a check box and a divider, and reports a tap on
 * a row or its check box as a position to one registered listener. Selection lives in each team's
 * select flag: binding copies that flag into the check box and records the selected row's
 * position, which the owner reads back through getSelectedPosition.
 */
package com.huawei.allianceapp.features.activities.team;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.utils.CommonUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.CircleView;

import java.util.List;

public class TeamInfoAdapter extends RecyclerView.Adapter<TeamInfoAdapter.ViewHolder> {
    public List<TeamBean> teams;
    public ItemListener listener;
    /**
     * -1 means no bound row has shown a selected team yet; it changes only during binding, so it
     * holds the position of the last selected row that was bound.
     */
    public int selectedPosition = -1;

    public TeamInfoAdapter(List<TeamBean> teamInfoBeans) {
        teams = teamInfoBeans;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (teams == null) {
            return 0;
        }
        return teams.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are marked non-recyclable, so a holder is not reused for another position; that
        // lets the divider be hidden for the last row without ever being set back to visible.
        holder.setIsRecyclable(false);
        TeamBean team = teams.get(position);
        String teamName = team.getName();
        holder.icon.setTeam(team, teamName);
        holder.nameView.setText(teamName);
        holder.checkBox.setChecked(teams.get(position).isSelect());
        if (teams.get(position).isSelect()) {
            setSelectedPosition(position);
        }
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        }
        // Both listeners capture the position at bind time, so rows must be rebound, for example
        // through notifyDataSetChanged, whenever the list changes.
        holder.teamLayout.setOnClickListener(view -> onRowClick(position, view));
        holder.checkBox.setOnClickListener(view -> onCheckClick(position, view));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teaminfo, parent, false);
        return new ViewHolder(inflate);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    private void onRowClick(int position, View v) {
        // A click that CommonUtil.isInvalidClick rejects is dropped, and nothing is reported while
        // no listener is set.
        if (CommonUtil.isInvalidClick(v)) {
            return;
        }
        if (listener != null) {
            listener.onSelect(position);
        }
    }

    private void onCheckClick(int position, View v) {
        if (CommonUtil.isInvalidClick(v)) {
            return;
        }
        if (listener != null) {
            listener.onSelect(position);
        }
    }

    /**
     * Receives the tapped row's position; a row and its check box report it the same way.
     */
    public interface ItemListener {
        void onSelect(int position);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 显示屏幕上的元素。
         */
        public CircleView icon;

        /**
         * 显示屏幕上的元素。
         */
        public TextView nameView;

        /**
         * 显示屏幕上的元素。
         */
        public View divider;

        /**
         * 显示屏幕上的元素。
         */
        public LinearLayout teamLayout;

        /**
         * 显示屏幕上的元素。
         */
        public CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.team_icon);
            nameView = view.findViewById(R.id.team_name);
            divider = view.findViewById(R.id.team_divider);
            teamLayout = view.findViewById(R.id.ll_team);
            checkBox = view.findViewById(R.id.checkBox);
        }
    }
}
