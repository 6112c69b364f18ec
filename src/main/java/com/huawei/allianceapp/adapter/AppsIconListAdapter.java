/*
 * Shows products as a horizontal strip of icons, with name and service-state labels, and keeps one
 * row marked as selected. Each bind fills a holder from a ProServiceInfo. Tapping a row runs
 * updateSelection, which shrinks the previously selected icon and resets its text sizes, then
 * enlarges the tapped one. The selectedHolder field carries that choice from one call to the next.
 * The row at position 0 clicks itself when bound, so the first product becomes selected and is
 * reported to the listener. When showMore is set, one extra row after the products opens
 * ProductListActivity.
 */
package com.huawei.allianceapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ServiceStateHelper;
import com.huawei.allianceapp.beans.metadata.ProServiceInfo;
import com.huawei.allianceapp.beans.metadata.ProductAbs;
import com.huawei.allianceapp.beans.metadata.ServiceInfo;
import com.huawei.allianceapp.ui.activity.ProductListActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppsIconListAdapter extends RecyclerView.Adapter<AppsIconListAdapter.AppIconViewHolder> {
    public Context context;
    public List<ProServiceInfo> items;
    public ProductListAdapter.OnProductClickListener listener;
    /**
     * Text sizes are in sp, applied with COMPLEX_UNIT_SP. The normal pair is used for unselected
     * rows and the selected pair for the current one.
     */
    public float normalNameTextSize;
    public float normalStateTextSize;
    public float selectedNameTextSize;
    public float selectedStateTextSize;
    public boolean showMore;
    /**
     * Passed to ImageLoader.loadWithOptions together with each icon URL.
     */
    public int iconSize;
    /**
     * The holder currently shown enlarged, or null before the first selection. Because holders are
     * recycled, it may later be showing a different product.
     */
    public AppsIconListAdapter.AppIconViewHolder selectedHolder;

    /**
     * Static pass-throughs that let code outside the instance reach updateSelection and the
     * listener.
     */
    public static void selectHolder(AppsIconListAdapter adapter, AppIconViewHolder holder) {
        adapter.updateSelection(holder);
    }

    public static ProductListAdapter.OnProductClickListener getListener(AppsIconListAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the more entry when showMore is set. For example, 6
        // products with showMore give 7 rows.
        return this.items == null ? 0 : this.items.size() + (this.showMore ? 1 : 0);
    }

    public final ScaleAnimation shrinkAnimation() {
        // Pivots relative to the icon itself, so 0.5F scales about the icon centre. The icon goes
        // from 112.5% back to 100% over 200 ms, and fillAfter keeps the end scale.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.125F, 1.0F, 1.125F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(200L);
        return scaleAnimation;
    }

    public final ScaleAnimation enlargeAnimation() {
        // The reverse of shrinkAnimation: the icon grows from 100% to 112.5% over 200 ms about its
        // centre. fillAfter keeps the selected icon enlarged afterwards.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 1.125F, 1.0F, 1.125F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(200L);
        return scaleAnimation;
    }

    /**
     * The old holder is shrunk before the new one is enlarged. If the same holder is tapped twice,
     * the enlarge animation replaces the shrink, so it ends enlarged with the selected text sizes.
     */
    public final void updateSelection(AppIconViewHolder selected) {
        if (this.selectedHolder != null) {
            AppIconViewHolder.getIconView(this.selectedHolder).startAnimation(this.shrinkAnimation());
            AppIconViewHolder.getStateView(this.selectedHolder).setTextSize(TypedValue.COMPLEX_UNIT_SP, this.normalStateTextSize);
            AppIconViewHolder.getNameView(this.selectedHolder).setTextSize(TypedValue.COMPLEX_UNIT_SP, this.normalNameTextSize);
        }

        AppIconViewHolder.getIconView(selected).startAnimation(this.enlargeAnimation());
        AppIconViewHolder.getStateView(selected).setTextSize(TypedValue.COMPLEX_UNIT_SP, this.selectedStateTextSize);
        AppIconViewHolder.getNameView(selected).setTextSize(TypedValue.COMPLEX_UNIT_SP, this.selectedNameTextSize);
        this.selectedHolder = selected;
    }

    // The extra "more" entry sits right after the products, only at position 6.
    public final boolean isMoreItem(int position) {
        return this.showMore && this.items != null && position == this.items.size() && position == 6;
    }

    @Override
    public void onBindViewHolder(@NonNull AppIconViewHolder holder, int position) {
        // Nothing is bound while the list is null or empty.
        if (this.items != null && !this.items.isEmpty()) {
            if (position > this.getItemCount()) {
                return;
            }

            if (this.isMoreItem(position)) {
                AppIconViewHolder.showMoreHolder(holder);
                return;
            }

            // The product and service info are used without null checks, so every item must carry
            // both.
            final ProServiceInfo item = this.items.get(position);
            final ProductAbs productInfo = item.getProductInfo();
            final ServiceInfo serviceInfo = item.getServiceInfo();
            String iconUrl = productInfo.getProdIcon();
            if (TextUtils.isEmpty(iconUrl)) {
                AppIconViewHolder.getIconView(holder).setImageResource(R.mipmap.product_default_icon);
            } else {
                ImageLoader.loadWithOptions(AppIconViewHolder.getIconView(holder), iconUrl, this.iconSize, true, R.mipmap.product_default_icon);
            }

            // Holders are recycled and one may have shown the "more" entry, so both visibilities
            // are reset here.
            AppIconViewHolder.getMoreView(holder).setVisibility(View.GONE);
            AppIconViewHolder.getNameView(holder).setVisibility(View.VISIBLE);
            AppIconViewHolder.getNameView(holder).setText(productInfo.getProdName());
            int state = serviceInfo.getServiceState();
            // ServiceStateHelper turns the state code into a style, and only the style's text is
            // used here.
            AppIconViewHolder.getStateView(holder).setText(ServiceStateHelper.getStateStyle(this.context, state).getText());
            AppIconViewHolder.getStateView(holder).setVisibility(View.VISIBLE);
            // The sizes are set back to normal because a recycled holder may have been the
            // selected one.
            AppIconViewHolder.getStateView(holder).setTextSize(TypedValue.COMPLEX_UNIT_SP, this.normalStateTextSize);
            AppIconViewHolder.getNameView(holder).setTextSize(TypedValue.COMPLEX_UNIT_SP, this.normalNameTextSize);
            AppIconViewHolder.getRootView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection runs before the listener, so the row is already enlarged when the
                    // product is reported.
                    AppsIconListAdapter.this.updateSelection(holder);
                    if (AppsIconListAdapter.this.listener != null) {
                        AppsIconListAdapter.this.listener.onProductClick(item);
                    }

                }
            });
            if (position == 0) {
                // This runs on every bind of position 0, not only the first one.
                AppIconViewHolder.getRootView(holder).callOnClick();
            }

        }
    }

    @Override
    @NonNull
    public AppIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The adapter's context is handed to the holder so the more row can read resources and
        // start an activity.
        return new AppIconViewHolder(this.context, LayoutInflater.from(this.context).inflate(R.layout.item_horizontal_app_list, parent, false));
    }

    public static class AppIconViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup rootView;
        public ImageView iconView;
        public TextView nameView;
        public TextView stateView;
        public TextView moreView;
        public Context context;

        public AppIconViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            this.context = context;
            this.rootView = itemView.findViewById(R.id.horizontal_list_root);
            this.iconView = itemView.findViewById(R.id.horizontal_list_app_icon);
            this.nameView = itemView.findViewById(R.id.horizontal_list_app_name);
            this.stateView = itemView.findViewById(R.id.horizontal_list_app_state);
            this.moreView = itemView.findViewById(R.id.horizontal_list_app_more);
            // Hidden by default. Only bindMoreLayout makes it visible.
            this.moreView.setVisibility(View.GONE);
        }

        public static ImageView getIconView(AppIconViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getMoreView(AppIconViewHolder holder) {
            return holder.moreView;
        }

        public static TextView getNameView(AppIconViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getStateView(AppIconViewHolder holder) {
            return holder.stateView;
        }

        public static ViewGroup getRootView(AppIconViewHolder holder) {
            return holder.rootView;
        }

        /**
         * Turns this holder into the more entry: it hides both labels, swaps in the more icon, and
         * gives the row a click that opens the product list.
         */
        public final void bindMoreLayout() {
            if (this.nameView != null) {
                this.nameView.setVisibility(View.GONE);
            }

            if (this.stateView != null) {
                this.stateView.setVisibility(View.GONE);
            }

            if (this.moreView != null) {
                this.iconView.setImageResource(R.drawable.icon_more_app);
                this.moreView.setVisibility(View.VISIBLE);
                // Raises the more label above its siblings in the row's drawing order.
                this.moreView.bringToFront();
                this.rootView.setOnClickListener((v) -> {
                    if (this.context != null) {
                        Map<String, String> param = new LinkedHashMap<>();
                        Intent intent = new Intent(this.context, ProductListActivity.class);
                        // Only the first id from the array_service_id resource goes into the
                        // serviceId extra, as a one-element int array, so the resource must hold
                        // at least one id.
                        int[] serviceIds = this.context.getResources().getIntArray(R.array.array_service_id);
                        intent.putExtra("serviceId", new int[]{serviceIds[0]});
                        ActivityNavigator.startActivity(this.context, intent);
                    }

                });
            }

        }

        public static void showMoreHolder(AppsIconListAdapter.AppIconViewHolder holder) {
            holder.bindMoreLayout();
        }
    }
}
