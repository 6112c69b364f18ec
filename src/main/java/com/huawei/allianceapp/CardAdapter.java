/*
 * Adapts the AR showcase's model list for the horizontal strip. Each position yields a card built
 * from scratch: a square preview image over a centred title, both as wide as the card.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.allianceapp.beans.metadata.CardItem;

import java.util.List;

/**
 * The cards of the AR showcase's model strip (MyHorizontalScrollView): one card per model, its
 * preview image above its title.
 */
public class CardAdapter extends BaseAdapter {
    /**
     * The card width in dp, converted to pixels in getView.
     */
    private static final int CARD_WIDTH_DP = 96;

    private final Context context;

    private final List<CardItem> items;

    public CardAdapter(Context context, List<CardItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CardItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardItem item = getItem(position);
        // One pixel width is used for the card, for both sides of the preview and for the title,
        // so all cards line up at the same size.
        int width = DisplayUtils.dp2px(context, CARD_WIDTH_DP);
        // A new card is built on every call and convertView is never used, so scrolling back
        // builds the view again.
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView preview = new ImageView(context);
        preview.setImageDrawable(item.getItemPrv());
        // Square slot: the preview drawable is laid out in width × width pixels.
        card.addView(preview, new LinearLayout.LayoutParams(width, width));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(item.getItemTitle());
        // The title wraps its height but keeps the card width, so long titles break onto more
        // lines rather than widen the card.
        card.addView(title, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return card;
    }
}
