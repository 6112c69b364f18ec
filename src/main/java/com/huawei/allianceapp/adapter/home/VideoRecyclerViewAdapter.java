/*
 * Renders a mixed list in which VideoCategory entries become section rows with a more link, and
 * VideoInfo entries become video rows with picture, author, prices, rating, view count and a play
 * click. getItemViewType maps each entry's class to a view type, and onCreateViewHolder picks a
 * layout from that type. onBindViewHolder binds a row only when both the entry and the holder have
 * the expected classes. setItems replaces the list and redraws all rows.
 */
package com.huawei.allianceapp.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.adapter.home.viewholder.ItemViewHolder;
import com.huawei.allianceapp.adapter.home.viewholder.VideoCategoryViewHolder;
import com.huawei.allianceapp.adapter.home.viewholder.VideoViewHolder;
import com.huawei.allianceapp.beans.metadata.VideoCategory;
import com.huawei.allianceapp.beans.metadata.VideoInfo;

import java.util.List;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private static final String TAG = "VideoRecyclerAdapter";

    /**
     * Must not be null, since getItemCount, getItemViewType and onBindViewHolder all use it
     * directly.
     */
    public List<Object> items;

    public VideoRecyclerViewAdapter(List<Object> items) {
        this.items = items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final boolean isOutsideUrl(@NonNull VideoInfo video) {
        // Only the exact value 1 counts; 0 or any other value means the play URL is used.
        return video.getIsOutsideUrl() == 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and unknown entry classes are logged and fall through to -1.
        if (position >= items.size()) {
            AlianceAppLog.error(TAG, "Illegal position " + position + ", view count " + items.size());
        } else {
            Object item = items.get(position);
            if (item instanceof VideoCategory) {
                return 2;
            }
            if (item instanceof VideoInfo) {
                return 1;
            }

            AlianceAppLog.error(TAG, "Unknown view item " + item);
        }

        // -1 is not 2, so onCreateViewHolder gives such a row a video holder, and for an unknown
        // entry onBindViewHolder then binds nothing.
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Object item = items.get(position);
        // Checking both classes means a mismatch leaves the holder's views unchanged instead of
        // failing on a cast.
        if (item instanceof VideoCategory && holder instanceof VideoCategoryViewHolder) {
            VideoCategory video = (VideoCategory) item;
            VideoCategoryViewHolder viewHolder = (VideoCategoryViewHolder) holder;
            viewHolder.setCategoryText(video.getName());
            viewHolder.bindMoreClick(video.getMoreUrl(), video.getName());

        } else if (item instanceof VideoInfo && holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            VideoInfo video = (VideoInfo) item;
            videoHolder.getVideoName().setText(video.getName());
            videoHolder.setVideoPic(video.getFirstPicture());
            videoHolder.setAuthor(video.getAuthor());
            videoHolder.setOriPrice(video.getOriginalPrice(), video.getCurrency());
            videoHolder.setRealPrice(video.getRealPrice());
            videoHolder.setRating(video.getCourseScore(), video.getScoreNum());
            videoHolder.setViewTimes(video.getViewTimes());
            // The click target is the outside URL when isOutsideUrl holds and the play URL
            // otherwise; name, description and first picture go along with it.
            videoHolder.setVideoPlayClick(isOutsideUrl(video)
                ? video.getOutsideUrl() : video.getPlayUrl(),
                video.getName(), video.getDescription(), video.getFirstPicture()
            );
        }

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        View view;
        // Every view type except 2, including -1, gets the video layout.
        if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_center_category, parent, false);
            holder = new VideoCategoryViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_center_video, parent, false);
            holder = new VideoViewHolder(view);
        }
        return holder;
    }
}
