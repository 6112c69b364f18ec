/*
 * Builds list cells that each show one link card inside a banner, sized to the screen width minus
 * a fixed margin. The nested factory inflates the binding against the parent without attaching it
 * and passes the parent's context to the constructor, which needs it for the width calculation;
 * bind then pushes the card into the binding.
 */
package com.huawei.allianceapp.course.viewholder.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SystemUtil;
import com.huawei.allianceapp.LinkCard;
import com.huawei.allianceapp.ViewHolderFactory;
import com.huawei.allianceapp.databinding.CourseBannerCardBinding;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.card.CardViewHolder;

public class CourseBannerCardVH extends CardViewHolder<LinkCard> {
    public CourseBannerCardBinding binding;
    public CourseBannerCardVH(@NonNull CourseBannerCardBinding binding,Context context) {
        super(binding.getRoot());
        this.binding=binding;
        // The width is computed once per holder: a 1080 px screen with the dimension resolving to
        // 96 px gives 984 px, while the height fills the parent.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(SystemUtil.getScreenWidth(context)-context.getResources().getDimensionPixelSize(R.dimen.alianceapp_32_dp), LinearLayout.LayoutParams.MATCH_PARENT);
        binding.rootLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void bind(LinkCard d) {
        // executePendingBindings applies the card at once, so a recycled cell stops showing the
        // previous card before it is laid out.
        binding.setCardData(d);
        binding.executePendingBindings();
    }

    public static class CourseBannerCardFactory implements ViewHolderFactory<CourseBannerCardVH> {
        @Override
        public CourseBannerCardVH create(ViewGroup parent) {
            CourseBannerCardBinding binding = CourseBannerCardBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new CourseBannerCardVH(binding,parent.getContext());
        }
    }
}
