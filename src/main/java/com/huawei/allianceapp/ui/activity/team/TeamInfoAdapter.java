/*
 * RecyclerView adapter for the team list. Each row shows the team name in both a circle icon and a
 * text view, shows the current-use marker for selected teams, and hides the divider on the last
 * row. The adapter keeps the list it was given, so the owner changes that list and calls
 * notifyDataSetChanged; row taps pass the position to the registered OnItemClickListener.
 */
package com.huawei.allianceapp.ui.activity.team;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.TeamBean;
import com.huawei.allianceapp.ClickFilter;
import com.huawei.allianceapp.ui.widget.CircleView;

import java.util.List;

/**
 * The MyTeam Account page displays the team list.
 */
public class TeamInfoAdapter extends RecyclerView.Adapter<TeamInfoAdapter.TeamInfoViewHolder> {
    public List<TeamBean> teams;
    public OnItemClickListener itemClickListener;

    public TeamInfoAdapter(List<TeamBean> teams) {
        this.teams = teams;
    }

    @Override
    public void onBindViewHolder(@NonNull TeamInfoViewHolder holder, final int position) {
        final String name = teams.get(position).getName();
        holder.icon.setText(name);
        holder.name.setText(name);
        if (teams.get(position).isSelect()) {
            holder.currentUseIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.currentUseIndicator.setVisibility(View.GONE);
        }
        // The last row is position getItemCount() - 1; with 3 teams, only position 2 loses its
        // divider.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind and captures the position from that bind.
        // ClickFilter.isFastClick drops rapid repeat taps, and a tap with no listener registered
        // does nothing.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick(v)) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.teams == null ? 0 : teams.size();
    }

    @NonNull
    @Override
    public TeamInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teaminfo, parent, false);
        return new TeamInfoViewHolder(v);
    }

    public void setItemClickListener(OnItemClickListener itemListener) {
        this.itemClickListener = itemListener;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up the row's views once per inflated item_teaminfo layout, so binding only sets their
     * content.
     */
    public class TeamInfoViewHolder extends RecyclerView.ViewHolder {
        public CircleView icon;
        public TextView name;
        public TextView currentUseIndicator;
        public View divider;
        public LinearLayout container;

        public TeamInfoViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.team_icon);
            name = view.findViewById(R.id.team_name);
            currentUseIndicator = view.findViewById(R.id.team_current_use);
            divider = view.findViewById(R.id.team_divider);
            container = view.findViewById(R.id.ll_team);
        }
    }
}
