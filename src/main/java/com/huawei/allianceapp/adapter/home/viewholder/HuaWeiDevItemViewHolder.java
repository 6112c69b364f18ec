/*
 * Fills a row for a developer event with its name, start date and apply status, an optional
 * live-stream strip, and an optional vertical list of topics. onBindItemViewHolder reads a
 * HomeActivityDetail and compares the stream's start and end against the current clock to decide
 * whether the live strip shows. It also builds a fresh ActivityTopicAdapter for the topic list.
 * One ItemViewOnClickListener is shared by the activity area and the topic adapter, so both open
 * the same target.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.adapter.ItemViewOnClickListener;
import com.huawei.allianceapp.adapter.home.ActivityTopicAdapter;
import com.huawei.allianceapp.beans.metadata.HomeActivityDetail;

import java.util.Date;

public class HuaWeiDevItemViewHolder extends ItemViewHolder {
    @BindView(R.id.huawei_dev_activity_name)
    public TextView mActivityName;

    @BindView(R.id.huawei_dev_activity_start_date)
    public TextView mActStartDate;

    @BindView(R.id.huawei_dev_apply)
    public TextView mActApply;

    @BindView(R.id.huawei_dev_topic_recycler)
    public RecyclerView mActTopicView;

    @BindView(R.id.huawei_dev_activity)
    public View mActivity;

    @BindView(R.id.huawei_dev_live)
    public LinearLayout mLive;

    @BindView(R.id.huawei_dev_live_start_time)
    public TextView mVideoLiveStartTime;

    /**
     * Adapter for the topic list, replaced on each bind that has topics.
     */
    public ActivityTopicAdapter topicAdapter;

    public HuaWeiDevItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder itemViewHolder, Object data) {
        if (itemViewHolder instanceof HuaWeiDevItemViewHolder) {
            HuaWeiDevItemViewHolder  mViewHolder = (HuaWeiDevItemViewHolder) itemViewHolder;
            // Data that is not a HomeActivityDetail, including null, leaves the row as it was, so
            // values from an earlier bind stay on screen.
            if (!(data instanceof HomeActivityDetail)) {
                return;
            }

            final HomeActivityDetail detail = (HomeActivityDetail) data;
            mViewHolder.mActivityName.setText(detail.getActivityName());
            mViewHolder.mActStartDate.setText(detail.getActivityStartTime());
            setTextViewStatus(mViewHolder.mActApply, detail);
            mViewHolder.disposeJoinArrow(mViewHolder.mActApply);

            // Only a value of exactly 1 shows the stream section; any other value hides it.
            if (detail.getVideoStreaming() == 1) {
                mViewHolder.mVideoLiveStartTime.setText(detail.getStreamingStartTime());

                // Each signum is -1 when now is before that moment, 0 when equal and 1 after it;
                // getDateTime's result is treated here as epoch milliseconds.
                int startTime = Long.signum(new Date().getTime() - getDateTime(detail.getStreamingStartTime()));
                int endTime = Long.signum(new Date().getTime() - getDateTime(detail.getStreamingEndTime()));

                AlianceAppLog.info("HuaWeiDevItemViewHolder", "startTime : " + startTime + " endTime : " + endTime);

                // A signum is never below -1, so the first clause only means now is before the
                // end; the second clause adds the moment now equals the end at or after the start.
                // Example: start 1000, end 2000 and now 500 give -1 and -1, so the strip shows;
                // now 2500 gives 1 and 1, so it is hidden.
                if ((startTime >= -1 && endTime <= -1) || (startTime > -1 && endTime < 1)) {
                    mViewHolder.mLive.setVisibility(View.VISIBLE);
                } else {
                    mViewHolder.mLive.setVisibility(View.GONE);
                }

                mViewHolder.mLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Times are read again at tap time, so the result follows the clock at the
                        // tap, not at the bind. Before the start a not-started toast appears,
                        // after the end a finished toast appears, and otherwise checkLogin runs
                        // with this detail.
                        long startTimeMillis = getDateTime(detail.getStreamingStartTime());
                        long endTimeMillis = getDateTime(detail.getStreamingEndTime());

                        long otherStartTime = startTimeMillis - new Date().getTime();
                        long otherEndTime = endTimeMillis - new Date().getTime();

                        if (otherStartTime > 0) {
                            ToastUtils2.getInstance().showToast(v.getContext(), R.string.live_not_start);
                        } else if (otherEndTime < 0) {
                            ToastUtils2.getInstance().showToast(v.getContext(), R.string.live_done);
                        } else {
                            mViewHolder.checkLogin(detail);
                        }
                    }
                });
            } else {
                mViewHolder.mLive.setVisibility(View.GONE);
            }

            ItemViewOnClickListener topicListener = new ItemViewOnClickListener(mViewHolder.mActApply, detail.getHref(),
                    detail.getActivityName(), detail.getTheme(), detail.getLeftPic(), null);
            mViewHolder.mActivity.setOnClickListener(topicListener);
            // The topic list shows only when there is at least one topic; a new vertical
            // LinearLayoutManager and a new adapter are set on every such bind.
            if (detail.getActivityTopics() != null && detail.getActivityTopics().size() >= 1) {
                mViewHolder.mActTopicView.setVisibility(View.VISIBLE);
                mViewHolder.topicAdapter = new ActivityTopicAdapter(detail.getActivityTopics(), topicListener);
                RecyclerView.LayoutManager layoutManager =
                        new LinearLayoutManager(mViewHolder.mActTopicView.getContext(), RecyclerView.VERTICAL, false);
                mViewHolder.mActTopicView.setLayoutManager(layoutManager);
                mViewHolder.mActTopicView.setAdapter(topicAdapter);
            } else {
                mViewHolder.mActTopicView.setVisibility(View.GONE);
            }
        }
    }
}
