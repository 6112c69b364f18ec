/*
 * Wraps the normal card layout in a list cell: the factory inflates the binding unattached to the
 * parent, the holder keeps it, and bind sets the link action handler as the layout's item and
 * flushes the binding right away.
 */
package com.huawei.allianceapp.course.viewholder.card;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.huawei.allianceapp.LinkActionHandler;
import com.huawei.allianceapp.ViewHolderFactory;
import com.huawei.allianceapp.databinding.NormalCardLayoutBinding;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.card.CardViewHolder;

public class NormalCardVH extends CardViewHolder<LinkActionHandler> {
    public final NormalCardLayoutBinding binding;

    public NormalCardVH(NormalCardLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(LinkActionHandler d) {
        binding.setItem(d);
        // Flushing here makes the row show this item before it is measured, rather than on the
        // next frame.
        binding.executePendingBindings();
    }

    public static class NormalCardFactory implements ViewHolderFactory<NormalCardVH> {
        @Override
        public NormalCardVH create(ViewGroup parent) {
            NormalCardLayoutBinding binding = NormalCardLayoutBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new NormalCardVH(binding);
        }
    }
}
