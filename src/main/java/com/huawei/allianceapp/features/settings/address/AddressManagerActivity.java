/*
 * Shows the user's addresses in one of two modes read from the launching intent: managing them
 * (addressType 0) or choosing one for an invitation (1). onCreate reads the extras, builds the
 * views and the adapter in initViews, then calls loadAddressList to fetch the list through
 * PersonalServerManager. The response refills addressList, which the adapter shares, and switches
 * between the list, the empty tip and the error view. Adapter callbacks become server requests to
 * set the default, delete an address or update the invitation address, or they open
 * AddUpdateAddressActivity. Successful changes reload the list, and a successful choice closes the
 * screen with RESULT_OK. Every request checks connectivity first and shows the no-network view
 * when offline.
 */
package com.huawei.allianceapp.features.settings.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.google.gson.Gson;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.features.personal.invitation.bean.PageBean;
import com.huawei.allianceapp.features.search.view.GeneralTipView;
import com.huawei.allianceapp.features.search.view.NetworkErrorView;
import com.huawei.allianceapp.features.settings.address.bean.OperateAddressResp;
import com.huawei.allianceapp.features.settings.address.bean.SetDefaultAddressBean;
import com.huawei.allianceapp.features.settings.address.bean.UpdateAddress4Invit;
import com.huawei.allianceapp.features.settings.address.bean.UserAddress;
import com.huawei.allianceapp.features.settings.address.bean.UserAddressListResp;
import com.huawei.allianceapp.features.settings.address.bean.UserAddressValue;
import com.huawei.allianceapp.network.base.BaseRequestBean;
import com.huawei.allianceapp.network.presonal.DeleteAddressRequest;
import com.huawei.allianceapp.network.presonal.PersonalServerManager;
import com.huawei.allianceapp.network.presonal.SetUserDefaultAddressReq;
import com.huawei.allianceapp.network.presonal.UpdateAddress4InvitationReq;
import com.huawei.allianceapp.network.presonal.UserAddressListRequest;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.allianceapp.ui.widget.SpaceItemDecoration;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerActivity extends BaseSecondActivity {
    /**
     * Used three ways: as the limit that blocks adding, as the argument of the over-limit message,
     * and in the page request for the list.
     */
    private static final int MAX_ADDRESS_COUNT = 30;

    /**
     * Shared by the add and edit launches, so a RESULT_OK from either one reloads the list.
     */
    private static final int REQUEST_CODE_ADD_ADDRESS = 1000;

    private static final String TAG = "AddressManagerActivity";

    public GeneralTipView tipView;

    public NetworkErrorView networkErrorView;

    public AddressAdapter adapter;

    public RecyclerView recyclerView;

    public Button addButton;

    /**
     * Server-reported total that gates the add button. It is updated only when a non-empty list
     * arrives, because showAddressList returns before this assignment on an empty list.
     */
    public int totalCount = 0;

    /**
     * The same instance the adapter holds. It is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the current data.
     */
    public List<UserAddress> addressList;

    // 1 = choose an address for an invitation, 0 = manage addresses
    public int addressType = 0;

    /**
     * Sent with the chosen address id when updating an invitation. It comes from the intent and
     * may be null.
     */
    public String invitationLogId;

    /**
     * Preselects the matching row in chooser mode through setSelectedId.
     */
    public String invitationAddressId;

    /**
     * Created on first use and reused afterwards. Its delete listener is replaced on each request
     * so that confirming deletes the most recently tapped address.
     */
    public DeleteAddressDialog deleteDialog;

    /**
     * Example: with totalCount at 29 the add screen opens, and at 30 or more a toast shows the
     * limit instead.
     */
    private void onAddClick(View v) {
        if (totalCount < MAX_ADDRESS_COUNT) {
            ReportHelper.getInstance().onEvent("personal.settings.addrmanage.newaddr.click", AppPageType.PERSONAL);
            openAddAddress();
        } else {
            String mess = getString(R.string.over_address_msg, MAX_ADDRESS_COUNT);
            ToastManager.getInstance().showToast(this, mess);
        }
    }

    /**
     * Hides both the list and the empty tip, so only the error view with its retry callback stays
     * visible.
     */
    private void showNoNetwork() {
        recyclerView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        networkErrorView.setNetworkErrorText(getString(R.string.no_available_network_prompt_toast));
        networkErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same layout switch as showNoNetwork, with the server-error text. Retry from the
     * error view reloads through onRetry.
     */
    private void showServerError() {
        recyclerView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        networkErrorView.setNetworkErrorText(getString(R.string.server_error));
        networkErrorView.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        tipView = findViewById(R.id.general_tip_view);
        tipView.setVisibility(View.GONE);
        networkErrorView = findViewById(R.id.address_list_network);
        networkErrorView.setVisibility(View.GONE);
        networkErrorView.setNetworkRefreshCallback(this::onRetry);
        recyclerView = (RecyclerView) findViewById(R.id.address_recyclerview);
        addressList = new ArrayList<>();
        // The adapter's mode and preselection come from fields that onCreate fills in from the
        // intent, so those must be set before initViews runs.
        adapter = new AddressAdapter(this, addressList, addressType);
        adapter.setSelectedId(invitationAddressId);
        adapter.setListener(new IEventCallBack() {
            @Override
            public void onSelectAddress(UserAddress address) {
                updateInvitationAddress(address);
            }

            @Override
            public void onSetDefaultAddress(UserAddress address) {
                setDefaultAddress(address);
            }

            @Override
            public void onEditAddress(UserAddress address) {
                openEditAddress(address);
            }

            @Override
            public void onDeleteAddress(UserAddress address) {
                if (deleteDialog == null) {
                    deleteDialog = new DeleteAddressDialog(AddressManagerActivity.this);
                }
                // The delete happens only after the user confirms in the dialog.
                deleteDialog.setDeleteListener(() -> {
                    performDelete(address);
                });
                deleteDialog.show();
            }

            public final void performDelete(UserAddress address) {
                requestDeleteAddress(address);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Management mode spaces rows apart with SpaceItemDecoration. Chooser mode draws dividers,
        // including one after the last row, on a rounded background.
        if (addressType == 0) {
            SpaceItemDecoration item = new SpaceItemDecoration(this, R.dimen.home_video_video_space, 2, 16);
            recyclerView.addItemDecoration(item);
        } else {
            CustomDividerItemDecoration divider = new CustomDividerItemDecoration(this, LinearLayoutManager.VERTICAL, 36, 36);
            divider.setShowLastDivider(true);
            recyclerView.addItemDecoration(divider);
            recyclerView.setBackground(getDrawable(R.drawable.shape_round_rect_work_order));
        }
        addButton = findViewById(R.id.add_new_address);
        addButton.setOnClickListener(this::onAddClick);
    }

    private void onRetry() {
        loadAddressList();
    }

    /**
     * Offline, it shows the error view without making a request. Online, it sends one page request
     * sized by MAX_ADDRESS_COUNT. Results go to showAddressList, and a transport failure shows the
     * server error.
     */
    public final void loadAddressList() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            showNoNetwork();
            return;
        }
        BaseRequestBean requestBean = new UserAddressListRequest(getApplicationContext());
        requestBean.setRequestBody(new PageBean(MAX_ADDRESS_COUNT, 1));
        PersonalServerManager.requestServer(requestBean, new PersonalServerManager.IServerCallback() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof UserAddressListResp) {
                    showAddressList((UserAddressListResp) response);
                } else {
                    AppLog.logDebug(TAG, "UserAddressListRequest is not UserAddressListResp object");
                }
            }

            @Override
            public void onFailure() {
                showServerError();
            }
        }, UserAddressListResp.class, UserAddressValue.class, UserAddress.class);
    }

    /**
     * openType 0 opens the add form. openEditAddress sends 1 together with the address as JSON
     * under "originalAddress".
     */
    public final void openAddAddress() {
        Intent intent = new Intent(this, AddUpdateAddressActivity.class);
        intent.putExtra("openType", 0);
        IntentUtils.safeStartActivityForResultStatic(this, intent, REQUEST_CODE_ADD_ADDRESS);
    }

    public final void openEditAddress(UserAddress address) {
        Intent intent = new Intent(this, AddUpdateAddressActivity.class);
        intent.putExtra("openType", 1);
        intent.putExtra("originalAddress", new Gson().toJson(address));
        IntentUtils.safeStartActivityForResultStatic(this, intent, REQUEST_CODE_ADD_ADDRESS);
    }

    /**
     * A null response or value counts as a server error, and an empty list shows the empty tip.
     * Otherwise the shared list is replaced, the list view is shown, and the other views are
     * hidden.
     */
    public final void showAddressList(UserAddressListResp response) {
        if (response == null || response.getValue() == null) {
            AppLog.logDebug(TAG, "userAddressListResp or userAddressListResp.getValue is null");
            showServerError();
            return;
        }
        UserAddressValue value = response.getValue();
        List<UserAddress> list = value.getUserAddressList();
        if (list == null || list.size() == 0) {
            showEmptyView();
            return;
        }
        totalCount = value.getTotalCount();
        addressList.clear();
        addressList.addAll(list);
        recyclerView.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so each one's checked state is rebuilt from the data, undoing a radio
     * toggle the user made on a request that failed.
     */
    public final void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends only the address id. On code "0" the whole list is reloaded, so the default flags come
     * from the server rather than being changed here.
     */
    public final void setDefaultAddress(UserAddress address) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            showNoNetwork();
            return;
        }
        BaseRequestBean requestBean = new SetUserDefaultAddressReq(this);
        SetDefaultAddressBean defaultAddressBean = new SetDefaultAddressBean();
        defaultAddressBean.setId(address.getId());
        requestBean.setRequestBody(defaultAddressBean);
        PersonalServerManager.requestServer(requestBean, new PersonalServerManager.IServerCallback() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof OperateAddressResp) {
                    String respCode = ((OperateAddressResp) response).getCode();
                    if ("0".equals(respCode)) {
                        loadAddressList();
                    } else {
                        ToastManager.getInstance().showToastRes(AddressManagerActivity.this, R.string.set_default_address_fail);
                        refreshAdapter();
                    }
                } else {
                    AppLog.logDebug(TAG, "Set default result is not OperateAddressResp object");
                }
            }

            @Override
            public void onFailure() {
                ToastManager.getInstance().showToastRes(AddressManagerActivity.this, R.string.set_default_address_fail);
                refreshAdapter();
            }
        }, OperateAddressResp.class);
    }

    /**
     * Hides the list and the error view and shows the no-address message and image.
     */
    public final void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        tipView.setTipText(getString(R.string.no_address_msg));
        tipView.setTipImage(R.drawable.ic_no_address);
        tipView.setVisibility(View.VISIBLE);
    }

    /**
     * On success the screen closes with RESULT_OK so the caller can react. On failure it shows a
     * toast and rebinds the rows. The adapter has already set selectedId to this address, so the
     * new row stays checked.
     */
    public final void updateInvitationAddress(UserAddress address) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            showNoNetwork();
            return;
        }
        BaseRequestBean requestBean = new UpdateAddress4InvitationReq(getApplicationContext());
        UpdateAddress4Invit addressBean = new UpdateAddress4Invit();
        addressBean.setInvitationLogId(invitationLogId);
        addressBean.setAddressId(address.getId());
        requestBean.setRequestBody(addressBean);
        PersonalServerManager.requestServer(requestBean, new PersonalServerManager.IServerCallback() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof OperateAddressResp) {
                    String respCode = ((OperateAddressResp) response).getCode();
                    if ("0".equals(respCode)) {
                        AddressManagerActivity.this.setResult(RESULT_OK);
                        AddressManagerActivity.this.finish();
                    } else {
                        ToastManager.getInstance().showToastRes(AddressManagerActivity.this, R.string.update_invitation_address_fail);
                        refreshAdapter();
                    }
                } else {
                    AppLog.logDebug(TAG, "update invitation address result is not OperateAddressResp object");
                }
            }

            @Override
            public void onFailure() {
                ToastManager.getInstance().showToastRes(AddressManagerActivity.this, R.string.update_invitation_address_fail);
                refreshAdapter();
            }
        }, OperateAddressResp.class);
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @Override
    public String getPageId() {
        return "usercenter.addrmanage";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.logInfo(TAG, "onActivityResult called");
        // Only a RESULT_OK from the add or edit screen triggers a reload. Cancelled edits leave
        // the list as it is.
        if (requestCode == REQUEST_CODE_ADD_ADDRESS && resultCode == RESULT_OK) {
            loadAddressList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.activity_address_list_layout);
        getWindow().setStatusBarColor(getColor(R.color.line_f1f3f5));
        SafeIntent intent = new SafeIntent(getIntent());
        // A missing extra defaults to 0, which means management mode.
        addressType = intent.getIntExtra("addressType", 0);
        invitationLogId = intent.getStringExtra("invitationLogId");
        invitationAddressId = intent.getStringExtra("invitation_address_id");
        if (addressType == 1) {
            setupActionBar(getString(R.string.choose_address));
        } else {
            setupActionBar(getString(R.string.my_address));
        }
        initViews();
        loadAddressList();
    }

    /**
     * Sends the whole UserAddress as the request body. On code "0" it shows a toast and reloads.
     * On any other code or a failure it only shows a toast, so the list stays unchanged.
     */
    public final void requestDeleteAddress(UserAddress address) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            showNoNetwork();
            return;
        }
        BaseRequestBean requestBean = new DeleteAddressRequest(this);
        requestBean.setRequestBody(address);
        PersonalServerManager.requestServer(requestBean, new PersonalServerManager.IServerCallback() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof OperateAddressResp) {
                    String respCode = ((OperateAddressResp) response).getCode();
                    if ("0".equals(respCode)) {
                        ToastManager.getInstance().showToastRes(AddressManagerActivity.this, R.string.address_delete_succ);
                        loadAddressList();
                    } else {
                        ToastManager.getInstance().showToastRes(AddressManagerActivity.this, R.string.delete_fail);
                    }
                } else {
                    AppLog.logDebug(TAG, "Delete result is not OperateAddressResp object");
                }
            }

            @Override
            public void onFailure() {
                ToastManager.getInstance().showToastRes(AddressManagerActivity.this, R.string.delete_fail);
            }
        }, OperateAddressResp.class);
    }

    public interface DeleteCallback {
        void onDelete();
    }
}
