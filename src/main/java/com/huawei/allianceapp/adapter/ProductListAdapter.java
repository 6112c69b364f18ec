/*
 * Lists products in a RecyclerView, one row per ProServiceInfo, showing icon, name, service item,
 * service state and work-order date. Service item names and state styles are looked up once in the
 * constructor from ProductStateProvider and reused on every bind. The product state decides both
 * how a row looks and what a tap does. States 3, 4 and 6 grey the row out, and tapping one shows a
 * toast in handleProductClick. Any other state passes the product to the listener set with
 * setItemListener.
 */
package com.huawei.allianceapp.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.ProductStateProvider;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ServiceStateHelper;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.adapter.viewholder.ProductListViewHolder;
import com.huawei.allianceapp.beans.metadata.ProServiceInfo;
import com.huawei.allianceapp.beans.metadata.ProductAbs;
import com.huawei.allianceapp.beans.metadata.ServiceInfo;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListViewHolder> {
    public OnProductClickListener itemListener;
    public Context context;
    public LayoutInflater inflater;
    public List<ProServiceInfo> products;
    public int iconSize;
    /**
     * Keyed by the service item code from ServiceInfo. A code with no entry yields null as the
     * label text.
     */
    public ArrayMap<Integer, String> serviceItemNames;
    /**
     * Keyed by service state code and read in applyStateStyle.
     */
    public ArrayMap<Integer, ServiceStateHelper.ServiceStateStyle> stateStyles;

    public ProductListAdapter(Context context, List<ProServiceInfo> products) {
        this.context = context;
        // 13 dp converted to pixels for the screen density, then passed to ImageLoader with each
        // icon URL.
        this.iconSize = DisplayUtils.dp2px(context, 13.0F);
        this.inflater = LayoutInflater.from(context);
        this.products = products;
        this.serviceItemNames = ProductStateProvider.getServiceItemNames(context);
        this.stateStyles = ProductStateProvider.getServiceStateStyles(context);
    }

    /**
     * Static pass-through to handleProductClick for callers outside the instance.
     */
    public static void onItemClick(ProductListAdapter adapter, ProServiceInfo info) {
        adapter.handleProductClick(info);
    }

    // A color of 0 means the style's own color is used.
    public final void applyStateStyle(TextView status, int state, int color) {
        // With no style for the state, or a style with empty text, the status view is left
        // cleared.
        status.setText("");
        status.setBackgroundResource(0);
        if (this.stateStyles != null) {
            ServiceStateHelper.ServiceStateStyle stateStyle = this.stateStyles.get(state);
            if (stateStyle != null) {
                String message = stateStyle.getText();
                if (!TextUtils.isEmpty(message)) {
                    // Greyed rows pass the text_unselected colour, which overrides the style.
                    // Other rows pass 0 and get the style's own colour resource.
                    int textColor = color != 0 ? color : ContextCompat.getColor(status.getContext(), stateStyle.getColorRes());
                    SpannableString spanString = new SpannableString(message);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                    // The colour spans the whole message.
                    spanString.setSpan(colorSpan, 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    status.setText(spanString);
                    status.setBackgroundResource(stateStyle.getBackgroundRes());
                    // The padding is 10 pixels between the text and any compound drawable.
                    status.setCompoundDrawablePadding(10);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.products == null ? 0 : this.products.size();
    }

    @Override
    @NonNull
    public ProductListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ProductListViewHolder(this.inflater.inflate(R.layout.item_product_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductListViewHolder holder, int position) {
        // products is non-null here, because getItemCount returns 0 for a null list and no row is
        // then bound.
        ProServiceInfo info = this.products.get(position);
        ProductAbs productInfo = info.getProductInfo();
        final ServiceInfo serviceInfo = info.getServiceInfo();
        // The state checks happen at click time in handleProductClick, not when the row is bound.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductListAdapter.this.handleProductClick(info);
            }
        });
        String iconUrl = productInfo.getProdIcon();
        int productType = productInfo.getProdType();
        // Without an icon URL, a local icon is chosen by product type. Types 14 and 24 share the
        // theme icon, 15, 17 and 20 each have their own, and any other type gets the default. With
        // a URL, the default icon is passed to ImageLoader along with it.
        if (TextUtils.isEmpty(iconUrl)) {
            if (productType != 14 && productType != 24) {
                if (productType == 15) {
                    holder.iconView.setImageResource(R.mipmap.product_wp_icon);
                } else if (productType == 17) {
                    holder.iconView.setImageResource(R.mipmap.product_font_icon);
                } else if (productType == 20) {
                    holder.iconView.setImageResource(R.mipmap.product_dwp_icon);
                } else {
                    holder.iconView.setImageResource(R.mipmap.product_default_icon);
                }
            } else {
                holder.iconView.setImageResource(R.mipmap.product_theme_icon);
            }
        } else {
            ImageLoader.loadWithOptions(holder.iconView, iconUrl, this.iconSize, true, R.mipmap.product_default_icon);
        }

        holder.labelView.setText(productInfo.getProdName());
        // Integer.valueOf boxes the item code to match the map's Integer keys.
        holder.serviceItemView.setText(this.serviceItemNames.get(Integer.valueOf(serviceInfo.getServiceItem())));
        int serviceState = serviceInfo.getServiceState();
        holder.dateView.setText(TimeUtil.formatCompactDate(serviceInfo.getWorkOrdersTime()));
        int prodState = productInfo.getProdState();
        // These are the same states handleProductClick refuses. Their rows use text_unselected for
        // every text and for the status colour.
        if (3 != prodState && 4 != prodState && 6 != prodState) {
            holder.labelView.setTextColor(this.context.getColor(R.color.product_list_name));
            holder.serviceItemView.setTextColor(this.context.getColor(R.color.product_list_version));
            this.applyStateStyle(holder.statusView, serviceState, 0);
            holder.dateView.setTextColor(this.context.getColor(R.color.product_list_status_down));
        } else {
            int textColor = this.context.getColor(R.color.text_unselected);
            holder.labelView.setTextColor(textColor);
            holder.serviceItemView.setTextColor(textColor);
            this.applyStateStyle(holder.statusView, serviceState, textColor);
            holder.dateView.setTextColor(textColor);
        }

    }

    public void setItemListener(OnProductClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * State 6 shows the invalid toast when prodAttrs is non-empty, else the owner-other toast.
     * States 3 and 4 show the transferring toast. Any other state goes to itemListener if one is
     * set, and otherwise nothing happens.
     */
    public final void handleProductClick(ProServiceInfo item) {
        int state = item.getProductInfo().getProdState();
        if (6 == state) {
            if (!TextUtils.isEmpty(item.getProductInfo().getProdAttrs())) {
                ToastUtils2.getInstance().showToast(this.context, R.string.toast_product_state_invalid);
            } else {
                ToastUtils2.getInstance().showToast(this.context, R.string.toast_product_state_owner_other);
            }

        } else if (4 != state && 3 != state) {
            if (this.itemListener != null) {
                this.itemListener.onProductClick(item);
            }

        } else {
            ToastUtils2.getInstance().showToast(this.context, R.string.toast_product_state_transferring);
        }
    }

    public interface OnProductClickListener {
        void onProductClick(ProServiceInfo info);
    }
}
