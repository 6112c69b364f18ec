/*
 * Backs a list of invitation tasks, inflating one row per item and reusing rows through a holder
 * kept in the view tag. getView finds or builds the holder, then bindItem fills the title, prize,
 * open or closed state, award state and invite counts. For awarded items, bindAddress shows either
 * a prompt to choose an address or the saved receiver address. A click on the link area copies the
 * invitation page URL. Address clicks report an analytics event and pass the item to the callback
 * given to setCallback, and nothing happens while that callback is null.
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

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.personal.invitation.bean.AddressInfo;
import com.huawei.allianceapp.features.personal.invitation.bean.InvitationItem;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;

import java.util.List;

public class InvitationAdapter extends BaseAdapter {

    public Context context;
    /**
     * Only the reference is stored. A null list gives an empty list view rather than an error.
     */
    public List<InvitationItem> invitations;
    /**
     * Stays null until setCallback is called, and both address click handlers do nothing while it
     * is null.
     */
    public IEventCallback callback;

    public InvitationAdapter(Context context, List<InvitationItem> invitations) {
        this.context = context;
        this.invitations = invitations;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps the list empty, so getView is not normally asked for
        // rows in that case.
        return invitations != null ? invitations.size() : 0;
    }

    @Override
    public Object getItem(int pos) {
        return invitations != null ? invitations.get(pos) : null;
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the id, so an id belongs to a slot, not to an invitation, and
        // shifts when the list changes.
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        if (invitations == null) {
            return null;
        }

        InvitationItem invitation = invitations.get(pos);

        ViewHolder holder;

        // A null view means there is no recycled row: inflate one, look up its children once and
        // store the holder as the tag, so later reuse skips every findViewById call.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_invitation_list, null);

            holder.titleView = view.findViewById(R.id.invitation_title);
            holder.linkLayout = view.findViewById(R.id.invitation_link_layout);
            holder.prizeNameView = view.findViewById(R.id.prize_name);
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
            holder = (ViewHolder) view.getTag();
        }

        // Binding runs for new and recycled rows alike, so each visible field and listener is
        // reset from the current item.
        bindItem(holder, invitation);

        return view;
    }

    public final void bindItem(ViewHolder holder, InvitationItem invitation) {
        holder.titleView.setText(invitation.getInvitationTaskName());

        // Listeners are set again on every bind and each lambda captures this item, so a recycled
        // row never acts on the invitation it showed before.
        holder.linkLayout.setOnClickListener(v -> onCopyAddressClicked(invitation, v));

        holder.prizeNameView.setText(context.getString(R.string.prize, invitation.getPrizeName()));

        // Only the value 1 means closed, which hides the copy-link area. Any other value is
        // treated as ongoing, and the link area is shown again.
        if (invitation.getIsEnd() == 1) {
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

        // When no prize was received, both address layouts are hidden explicitly, so a recycled
        // row from an awarded item does not keep its address section.
        if (invitation.getIsGetPrize() == 1) {
            holder.giftView.setText(context.getString(R.string.awarded));
            holder.giftView.setTextColor(context.getColor(R.color.settings_clear_cache_agree));
            holder.giftView.setVisibility(View.VISIBLE);

            bindAddress(holder, invitation);
        } else {
            holder.giftView.setVisibility(View.GONE);
            holder.chooseAddressLayout.setVisibility(View.GONE);
            holder.addressLayout.setVisibility(View.GONE);
        }

        // The format string takes the invitation count and the reach value in that order, for
        // example 3 and 5.
        String info = context.getString(R.string.invitated_people, invitation.getInvitationCount(), invitation.getReachValue());
        holder.infoView.setText(info);
    }

    public final void bindAddress(ViewHolder holder, InvitationItem invitation) {
        // A missing address shows only the choose prompt. A present address shows only the
        // receiver block, so the two layouts are never visible together.
        if (invitation.getAddressInfo() == null) {
            holder.chooseAddressLayout.setVisibility(View.VISIBLE);
            holder.chooseAddressLayout.setOnClickListener(v -> onChooseAddressClicked(invitation, v));
            holder.addressLayout.setVisibility(View.GONE);
        } else {
            holder.chooseAddressLayout.setVisibility(View.GONE);
            holder.addressLayout.setVisibility(View.VISIBLE);
            holder.addressLayout.setOnClickListener(v -> onUnlockedAddressClicked(invitation, v));
            AddressInfo addressInfo = invitation.getAddressInfo();
            // Name and phone are joined with two spaces.
            holder.receiverInfoView.setText(addressInfo.getName() + "  " + addressInfo.getPhoneNumber());
            String address2 = addressInfo.getAddressField2();
            String address3 = addressInfo.getAddressField3();
            String address4 = addressInfo.getAddressField4();
            String detail = addressInfo.getDetailAddress();
            // The address parts are joined with no separator, in the order field 2, field 3, field
            // 4, detail.
            holder.receiverAddressView.setText(address2 + address3 + address4 + detail);
            // When locked, only the arrow is hidden. The click listener is still set, and
            // onUnlockedAddressClicked ignores the click.
            if (invitation.getAddressLocked() == 1) {
                //虚线  不显示箭头 不可点击
                holder.updateArrowView.setVisibility(View.GONE);
            } else {
                //箭头  可点击
                holder.updateArrowView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The event is reported only when a callback exists, so clicks made before setCallback are
     * neither reported nor handled.
     */
    private void onChooseAddressClicked(InvitationItem invitation, View view) {
        if (callback != null) {
            ReportHelper.getInstance().onEventData("personal.my.invite.chooseaddr.click",TagType.PERSONAL);
            callback.onAddressChoose(invitation);
        }
    }

    private void onUnlockedAddressClicked(InvitationItem invitation, View view) {
        // Reports the same event name as the choose-address click, so the two kinds of click are
        // counted together.
        if (invitation.getAddressLocked() != 1) {
            //虚线状态  不允许修改地址，不弹框
            if (callback != null) {
                ReportHelper.getInstance().onEventData("personal.my.invite.chooseaddr.click",TagType.PERSONAL);
                callback.onAddressChoose(invitation);
            }
        }

    }

    /**
     * Unlike the address clicks, this runs whether or not a callback is set.
     */
    private void onCopyAddressClicked(InvitationItem invitation, View view) {
        ReportHelper.getInstance().onEventData("personal.my.invite.copyaddress.click",TagType.PERSONAL);
        InvitationUtil.copyToClipboard(context, invitation.getInvitationPageUrl());
    }


    public void setCallback(IEventCallback callback) {
        this.callback = callback;
    }

    public interface IEventCallback {
        void onAddressChoose(InvitationItem invitation);
    }

    /**
     * The constructor is private, so rows get holders only from this adapter's getView.
     */
    public static final class ViewHolder {
        public TextView titleView;
        public RelativeLayout linkLayout;
        public TextView prizeNameView;
        public TextView stateView;
        public TextView giftView;
        public TextView infoView;
        public RelativeLayout chooseAddressLayout;
        public LinearLayout addressLayout;
        public TextView receiverInfoView;
        public TextView receiverAddressView;
        public ImageView updateArrowView;

        private ViewHolder() {}
    }
}
