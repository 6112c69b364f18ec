/*
 * Renders a list of user addresses in one of two row styles, chosen once by addressType. When
 * addressType is 1, each row is a chooser row with a radio button, bound by bindChooseHolder. Any
 * other value gives a management row with set-default, edit and delete controls, bound by
 * bindMainHolder. Clicks are passed to the IEventCallBack listener. In chooser mode, picking a row
 * stores its id in selectedId and redraws every row, so only the matching row shows as checked.
 * The adapter keeps the caller's list by reference, so the owner must call notifyDataSetChanged
 * after changing it.
 */
package com.huawei.allianceapp.features.settings.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.settings.address.bean.UserAddress;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * May be null, and getItemCount then reports 0 rows. It is the same list object passed to the
     * constructor, so changes the caller makes show up on the next bind.
     */
    public List<UserAddress> addresses;

    // 1 = choose an address, otherwise the address management list
    public int addressType;

    /**
     * Id of the checked chooser row, compared with equals against each address id. A null value
     * leaves every radio unchecked.
     */
    public String selectedId;

    /**
     * May be null, and every click handler checks it before forwarding, so clicks before
     * setListener are ignored.
     */
    public IEventCallBack listener;

    /**
     * Accepts a raw List, which is assigned unchecked to the typed field, so the elements must
     * really be UserAddress objects.
     */
    public AddressAdapter(Context context, List addresses, int addressType) {
        this.context = context;
        this.addresses = addresses;
        this.addressType = addressType;
    }

    @Override
    public int getItemCount() {
        return addresses != null ? addresses.size() : 0;
    }

    /**
     * Sets both the checked and unchecked state and the tag visibility on every bind, because
     * recycled holders would otherwise keep a previous row's state. Example: with selectedId "A1",
     * the row whose id is "A1" is checked and every other row is cleared.
     */
    public final void bindChooseHolder(ChooseViewHolder holder, int position) {
        final UserAddress info = addresses.get(position);
        if (info == null) {
            return;
        }
        if (selectedId != null && selectedId.equals(info.getId())) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
        // The click listeners are reattached on each bind so that they capture this row's address
        // rather than the one the holder showed before.
        holder.radioButton.setOnClickListener(v -> onRadioClick(info, v));
        holder.layout.setOnClickListener(v -> onItemClick(info, v));
        // Name and phone are joined by two spaces.
        holder.userInfoView.setText(info.getName() + "  " + info.getPhoneNumber());
        // Only the value 1 shows the default badge, and any other value hides it.
        if (info.getIsDefault() == 1) {
            holder.defaultTagView.setVisibility(View.VISIBLE);
        } else {
            holder.defaultTagView.setVisibility(View.GONE);
        }
        if (info.getTag() != null) {
            holder.tagView.setVisibility(View.VISIBLE);
            // Tag codes: "0" home, "1" company, "2" school, "3" other
            switch (info.getTag()) {
                case "0":
                    holder.tagView.setText(context.getString(R.string.home));
                    break;
                case "1":
                    holder.tagView.setText(context.getString(R.string.company));
                    break;
                case "2":
                    holder.tagView.setText(context.getString(R.string.school));
                    break;
                case "3":
                    holder.tagView.setText(context.getString(R.string.other));
                    break;
                // An unknown tag code hides the tag view, the same as a null tag.
                default:
                    AppLog.logVerbose("AddressAdapter", "no tag");
                    holder.tagView.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
        holder.addressView.setText(formatDetail(info));
    }

    /**
     * The lambdas capture the position, not the address, so the handlers read
     * addresses.get(position) when the click happens. If the list changes between bind and click,
     * they act on whatever item is then at that index.
     */
    public final void bindMainHolder(MainViewHolder holder, final int position) {
        UserAddress info = addresses.get(position);
        if (info == null) {
            return;
        }
        holder.userInfoView.setText(info.getName() + "  " + info.getPhoneNumber());
        if (info.getTag() != null) {
            holder.tagView.setVisibility(View.VISIBLE);
            switch (info.getTag()) {
                case "0":
                    holder.tagView.setText(context.getString(R.string.home));
                    break;
                case "1":
                    holder.tagView.setText(context.getString(R.string.company));
                    break;
                case "2":
                    holder.tagView.setText(context.getString(R.string.school));
                    break;
                case "3":
                    holder.tagView.setText(context.getString(R.string.other));
                    break;
                default:
                    AppLog.logVerbose("AddressAdapter", "no tag");
                    holder.tagView.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
        holder.addressView.setText(formatDetail(info));
        // Checking the radio here only asks the listener to make the change. The row's state is
        // rebuilt from getIsDefault on the next bind, which undoes the visual toggle a click
        // causes until the data changes.
        if (info.getIsDefault() == 1) {
            holder.defaultRadio.setChecked(true);
            holder.defaultRadio.setText(context.getString(R.string.default_address));
        } else {
            holder.defaultRadio.setChecked(false);
            holder.defaultRadio.setText(context.getString(R.string.set_default));
        }
        holder.defaultRadio.setOnClickListener(v -> onSetDefaultClick(position, v));
        holder.editLayout.setOnClickListener(v -> onEditClick(position, v));
        holder.deleteLayout.setOnClickListener(v -> onDeleteClick(position, v));
    }

    /**
     * Puts two spaces after the detail address and joins fields 2, 3 and 4 with no separator.
     * Example: "Room 5", "A", "B", "C" gives "Room 5  ABC". String concatenation turns a null part
     * into the text "null".
     */
    public final String formatDetail(UserAddress userAddress) {
        return userAddress.getDetailAddress() + "  " + userAddress.getAddressField2() + userAddress.getAddressField3()
                + userAddress.getAddressField4();
    }

    /**
     * Does the same as a click on the whole row, through selectAddress.
     */
    public final void onRadioClick(UserAddress address, View v) {
        selectAddress(address);
    }

    public final void onItemClick(UserAddress address, View v) {
        selectAddress(address);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips positions outside the current list, for example when the list was emptied before a
        // pending bind.
        if (CollectionUtils.isEmpty(addresses) || position >= addresses.size()) {
            return;
        }
        // Chooser binding needs both mode 1 and a ChooseViewHolder. Holders come from
        // onCreateViewHolder, which uses the same addressType, so the two agree unless addressType
        // is changed after holders exist.
        if (addressType == 1 && holder instanceof ChooseViewHolder) {
            bindChooseHolder((ChooseViewHolder) holder, position);
        } else if (holder instanceof MainViewHolder) {
            bindMainHolder((MainViewHolder) holder, position);
        } else {
            AppLog.logInfo("AddressAdapter", "holder is not support.");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (addressType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_address_list, parent, false);
            return new ChooseViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_address_list, parent, false);
            return new MainViewHolder(view);
        }
    }

    public final void onSetDefaultClick(int position, View v) {
        if (listener != null) {
            listener.onSetDefaultAddress(addresses.get(position));
        }
    }

    public final void onEditClick(int position, View v) {
        if (listener != null) {
            listener.onEditAddress(addresses.get(position));
        }
    }

    public final void onDeleteClick(int position, View v) {
        if (listener != null) {
            listener.onDeleteAddress(addresses.get(position));
        }
    }

    /**
     * Stores the id first, then redraws every row so the previous selection is cleared, and only
     * then notifies the listener.
     */
    public final void selectAddress(UserAddress address) {
        selectedId = address.getId();
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectAddress(address);
        }
    }

    public void setListener(IEventCallBack listener) {
        this.listener = listener;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Holds the views of a management row, looked up once from item_main_address_list.
     */
    public static class MainViewHolder extends RecyclerView.ViewHolder {
        public TextView tagView;

        public TextView userInfoView;

        public TextView addressView;

        public RadioButton defaultRadio;

        public LinearLayout editLayout;

        public LinearLayout deleteLayout;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            userInfoView = itemView.findViewById(R.id.user_info);
            tagView = itemView.findViewById(R.id.address_tag);
            addressView = itemView.findViewById(R.id.user_address);
            defaultRadio = itemView.findViewById(R.id.default_address);
            editLayout = (LinearLayout) itemView.findViewById(R.id.edit_layout);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
        }
    }

    /**
     * Holds the views of a chooser row, looked up once from item_choose_address_list.
     */
    public static class ChooseViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;

        public TextView userInfoView;

        public TextView defaultTagView;

        public TextView tagView;

        public TextView addressView;

        public RadioButton radioButton;

        public ChooseViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.choose_address_layout);
            userInfoView = itemView.findViewById(R.id.select_user_info);
            defaultTagView = itemView.findViewById(R.id.select_default_address);
            tagView = itemView.findViewById(R.id.select_address_tag);
            addressView = itemView.findViewById(R.id.select_user_address);
            radioButton = itemView.findViewById(R.id.select_address);
        }
    }
}
