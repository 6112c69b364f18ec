/*
 * Wraps the video card layout in a list cell; the nested factory inflates it against the parent
 * without attaching it, and bind hands each video item to the layout binding.
 */
package com.huawei.allianceapp.course.viewholder.card;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.huawei.allianceapp.VideoCardItem;
import com.huawei.allianceapp.ViewHolderFactory;
import com.huawei.allianceapp.databinding.VideoCardLayoutBinding;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.card.CardViewHolder;

public class VideoCardVH extends CardViewHolder<VideoCardItem> {
    public final VideoCardLayoutBinding binding;

    public VideoCardVH(VideoCardLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(VideoCardItem d) {
        binding.setItem(d);
        // executePendingBindings applies the item synchronously, so a recycled holder drops the
        // previous video's fields before layout.
        binding.executePendingBindings();
    }



    public static class VideoCardFactory implements ViewHolderFactory<VideoCardVH> {
        @Override
        public VideoCardVH create(ViewGroup parent) {
            VideoCardLayoutBinding binding = VideoCardLayoutBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new VideoCardVH(binding);
        }
    }
}
