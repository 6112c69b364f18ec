/*
 * Binds each InvitationItem into one row of the invitation list. A row shows the task title, the
 * prize, whether the activity is closed or ongoing, the award state, and the invited count against
 * the target. For awarded items the row shows either a prompt to choose a delivery address or the
 * stored address, and tapping either reports a click event and hands the item to the
 * AddressChooseListener set through setAddressChooseListener. Tapping the link area reports an
 * event and copies the item's invitation page URL to the clipboard. Rows are recycled through a
 * ViewHolder kept in each view's tag.
 */
package com.huawei.allianceapp.features.personal.invitation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.allianceapp.AppPageType;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.features.personal.invitation.bean.AddressInfo;
import com.huawei.allianceapp.features.personal.invitation.bean.InvitationItem;

import java.util.List;

public class InvitationItemAdapter extends BaseAdapter {

    /**
     * Kept by reference, so the host can change this list and call notifyDataSetChanged to refresh
     * the rows; a null list gives zero rows.
     */
    private List<InvitationItem> items;
    private Context context;
    /**
     * Stays null until setAddressChooseListener is called, and while it is null, taps on the
     * address area do nothing.
     */
    private AddressChooseListener listener;

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups; getView stores
     * it as the view's tag.
     */
    public static final class ViewHolder {
        TextView titleView;
        RelativeLayout linkLayout;
        TextView prizeView;
        TextView stateView;
        TextView giftView;
        TextView infoView;

        RelativeLayout chooseAddressLayout;

        LinearLayout addressLayout;
        TextView receiverInfoView;
        TextView receiverAddressView;

        ImageView updateArrowView;
    }

    public InvitationItemAdapter(Context context, List<InvitationItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (items != null) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place in the list rather than
        // the record.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Without a list getCount reports zero, so this null return only matters if a row is
        // requested anyway.
        if (items == null) {
            return null;
        }
        final InvitationItem item = items.get(position);

        ViewHolder holder = null;
        if (view == null) {  // No recycled row: inflate a new one
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_invitation_list, null);
            holder.titleView = view.findViewById(R.id.invitation_title);
            holder.linkLayout = view.findViewById(R.id.invitation_link_layout);
            holder.prizeView = view.findViewById(R.id.prize_name);
            holder.stateView = view.findViewById(R.id.activity_state);
            holder.giftView = view.findViewById(R.id.activity_gift);
            holder.infoView = view.findViewById(R.id.invitation_info);

            holder.chooseAddressLayout = view.findViewById(R.id.choose_address_layout);

            holder.addressLayout = view.findViewById(R.id.address_layout);
            holder.receiverInfoView = view.findViewById(R.id.receiver_info);
            holder.receiverAddressView = view.findViewById(R.id.receiver_address);

            holder.updateArrowView = view.findViewById(R.id.update_address_arrow);
            view.setTag(holder);
        } else {
            // A recycled row always carries the holder attached when it was first inflated.
            holder = (ViewHolder) view.getTag();
        }

        bindInvitationItem(holder, item);

        return view;
    }

    /**
     * Each condition sets visibility in both branches because a recycled row keeps whatever the
     * previous item left shown; dropping an else branch would let an old item's state leak into
     * this row.
     */
    private void bindInvitationItem(ViewHolder holder, final InvitationItem item) {
        holder.titleView.setText(item.getInvitationTaskName());
        // The listener is replaced on every bind so the lambda captures the item now shown, not
        // the one the recycled row first held.
        holder.linkLayout.setOnClickListener(view -> onCopyAddressClick(item, view));

        holder.prizeView.setText(context.getString(R.string.prize, item.getPrizeName()));
        // Only the value 1 marks an ended activity; any other value, 0 included, counts as ongoing
        // and keeps the copy-link area visible.
        if (item.getIsEnd() == 1) {
            holder.linkLayout.setVisibility(View.GONE);
            holder.stateView.setText(context.getString(R.string.activity_closed));
            holder.stateView.setTextColor(context.getColor(R.color.alliance_standard_color_main));
            holder.stateView.setVisibility(View.VISIBLE);
        } else {
            holder.linkLayout.setVisibility(View.VISIBLE);
            holder.stateView.setText(context.getString(R.string.activity_ongoing));
            holder.stateView.setTextColor(context.getColor(R.color.alliance_standard_color_blue_style));
            holder.stateView.setVisibility(View.VISIBLE);
        }

        // Only an awarded item (value 1) gets the address area; otherwise both address layouts are
        // hidden so a reused row cannot show a stale address.
        if (item.getIsGetPrize() == 1) {
            holder.giftView.setText(context.getString(R.string.awarded));
            holder.giftView.setTextColor(context.getColor(R.color.settings_clear_cache_agree));
            holder.giftView.setVisibility(View.VISIBLE);
            bindAddressInfo(holder, item);
        } else {
            holder.giftView.setVisibility(View.GONE);
            holder.chooseAddressLayout.setVisibility(View.GONE);
            holder.addressLayout.setVisibility(View.GONE);
        }
        // The string resource takes the invitation count and the reach value as format arguments,
        // for example 3 and 5.
        String infoStr = context.getString(R.string.invitated_people,
                item.getInvitationCount(), item.getReachValue());
        holder.infoView.setText(infoStr);
    }

    private void bindAddressInfo(ViewHolder holder, InvitationItem item) {
        // With no stored address the choose prompt is shown and the address block hidden; with an
        // address it is the other way round.
        if (item.getAddressInfo() == null) {
            holder.chooseAddressLayout.setVisibility(View.VISIBLE);
            holder.chooseAddressLayout.setOnClickListener(view -> onChooseAddressClick(item, view));
            holder.addressLayout.setVisibility(View.GONE);
        } else {
            holder.chooseAddressLayout.setVisibility(View.GONE);
            holder.addressLayout.setVisibility(View.VISIBLE);
            holder.addressLayout.setOnClickListener(view -> onAddressClick(item, view));

            AddressInfo addressInfo = item.getAddressInfo();
            // Name and phone number are separated by two spaces.
            holder.receiverInfoView.setText(addressInfo.getName() + "  " + addressInfo.getPhoneNumber());
            String area = addressInfo.getAddressField2();
            String province = addressInfo.getAddressField3();
            String city = addressInfo.getAddressField4();
            String street = addressInfo.getDetailAddress();
            // The parts are joined with no separator, in the order area, province, city, detail; a
            // null part appears as the text "null".
            holder.receiverAddressView.setText(area + province + city + street);

            // The arrow only signals that the address can be changed; onAddressClick separately
            // ignores taps when the address is locked.
            if (item.getAddressLocked() == 1) {  // Forbid update address
                holder.updateArrowView.setVisibility(View.GONE);
            } else {
                holder.updateArrowView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onChooseAddressClick(InvitationItem item, View view) {
        if (listener != null) {
            // The event is reported only when a listener exists to act on the tap.
            ReportHelper.getInstance().onEvent("personal.my.invite.chooseaddr.click",
                    AppPageType.PERSONAL);
            listener.onAddressChosen(item);
        }
    }

    private void onAddressClick(InvitationItem item, View view) {
        // A locked address (value 1) ignores taps, matching the hidden arrow; choosing and
        // changing an address report the same event name.
        if (item.getAddressLocked() != 1 && listener != null) {
            ReportHelper.getInstance().onEvent("personal.my.invite.chooseaddr.click",
                    AppPageType.PERSONAL);
            listener.onAddressChosen(item);
        }
    }

    private void onCopyAddressClick(InvitationItem item, View view) {
        ReportHelper.getInstance().onEvent("personal.my.invite.copyaddress.click", AppPageType.PERSONAL);
        // Copies getInvitationPageUrl, which is a different getter from the getPageUrl the
        // activity opens when a row is tapped.
        InvitationUtil.copyToClipboard(context, item.getInvitationPageUrl());
    }

    public interface AddressChooseListener {
        void onAddressChosen(InvitationItem item);
    }

    /**
     * The click handlers read this field at tap time, so setting it after rows are bound still
     * takes effect.
     */
    public void setAddressChooseListener(AddressChooseListener listener) {
        this.listener = listener;
    }
}
