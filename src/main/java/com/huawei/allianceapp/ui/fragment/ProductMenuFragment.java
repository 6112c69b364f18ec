/*
 * Lists a developer's products for one or more service ids, with a drop-down filter menu, paged
 * loading and banners asking the user to log in or complete real-name verification. The arguments
 * supply serviceIds, title and action, and serviceStates maps each id to the filter array that is
 * sent with every request. Before loading, onResume and checkLoginAndLoad check the network and
 * login, then fetch user info; only a user whose verify state is neither 0 nor 3 triggers
 * requestProducts. requestProducts passes a request and PageState's timestamp to ProductPresenter.
 * The presenter answers through showLoading, showProducts, appendProducts and showLoadFailed, and
 * any reply whose timestamp differs from the last reset is ignored.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huawei.alliance.base.components.widget.refresh.XRecyclerView;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.ActionCallback;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.LanguageCache;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.ProductPresenter;
import com.huawei.allianceapp.ProductView;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.Refreshable;
import com.huawei.allianceapp.ResultCallback;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.ViewTipUtils;
import com.huawei.allianceapp.adapter.ProductListAdapter;
import com.huawei.allianceapp.beans.http.GetProductListByServiceReq;
import com.huawei.allianceapp.beans.metadata.ProServiceInfo;
import com.huawei.allianceapp.beans.metadata.ProductAbs;
import com.huawei.allianceapp.beans.metadata.ServiceInfo;
import com.huawei.allianceapp.features.product.ProductDetailActivity;
import com.huawei.allianceapp.ui.fragment.base.BaseMVPFragment;
import com.huawei.allianceapp.ui.widget.DropDownMenu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ProductMenuFragment extends BaseMVPFragment<ProductView, ProductPresenter>
        implements ProductView, ProductListAdapter.OnProductClickListener {

    @BindView(R.id.dropDownMenu)
    public DropDownMenu mDropDownMenu;

    @BindView(R.id.xrv_content)
    public XRecyclerView mXRecyclerView;

    @BindView(R.id.stateLayout)
    public StateLayout mViewStateLayout;

    @BindView(R.id.tv_actionbar_title)
    public TextView mProductName;

    /**
     * Read from the "serviceId" argument. buildServiceStateMap and getProductTypeName require it
     * to be non-null, and getProductTypeName also requires at least one element.
     */
    public int[] serviceIds;

    public String title;

    /**
     * Only compared in getAnalyticsParams, to tell a launch from the PRODUCTLIST action apart from
     * any other launch.
     */
    public String action;

    public PageState pageState;

    public View rootView;

    public List<ProServiceInfo> productList;

    public ProductListAdapter adapter;

    /**
     * Holds the filter used by requestProducts and by pull-to-refresh. It is either the default
     * map from buildServiceStateMap or a copy of the last selection submitted in the drop-down
     * menu.
     */
    public ArrayMap<String, Integer[]> serviceStates;

    /**
     * Becomes true after the first showProducts and false again when login fails. checkVerifyState
     * loads only while it is false, so resuming does not reload an already filled list.
     */
    public boolean dataLoaded = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getContext();
        Bundle args = getArguments();
        if (args != null) {
            serviceIds = args.getIntArray("serviceId");
            title = args.getString("title");
            action = args.getString("action");
        }

        // PageState starts at page 1 with lastRequestTime 0. It gets a real timestamp only when
        // reset is called.
        pageState = new PageState();
        serviceStates = buildServiceStateMap();

        // The list is created once and afterwards only cleared or added to, never reassigned. The
        // adapter notifications below therefore always refer to this instance.
        productList = new ArrayList<>(0);
        adapter = new ProductListAdapter(context, productList);
        adapter.setItemListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LanguageCache.getInstance().loadLanguages(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_product_menu, container, false);
        ButterKnife.bind(this, rootView);

        ViewStub viewStub = rootView.findViewById(R.id.viewStub);
        // The drop-down menu is given the layout's ViewStub and the ids to show as pressed.
        mDropDownMenu.stubView = viewStub;
        mDropDownMenu.setPressedService(serviceIds);
        // The lambda parameter shadows the field. The submitted map is sent directly, and the
        // field keeps a copy for later refreshes.
        mDropDownMenu.setOnSubmitListener(serviceStates -> {
            // Offline, the submission is dropped and state view 5 is shown; tapping that view
            // retries through checkLoginAndLoad.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                mViewStateLayout.setState(5);
                mViewStateLayout.setVisibility(View.VISIBLE);
                return;
            }

            // Resetting the page and timestamp first makes any reply still pending from an earlier
            // filter fail isTimestampChanged and be ignored.
            pageState.reset();
            this.serviceStates.clear();
            if (!serviceStates.isEmpty()) {
                this.serviceStates.putAll(serviceStates);
            }
            requestProducts(serviceStates);
        });

        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh reuses the field serviceStates at the current PageState page, without a
        // reset.
        mXRecyclerView.setLoadingListener(new Refreshable() {
            @Override
            public void refresh() {
                requestProducts(serviceStates);
            }
        });
        // State view 2 is shown by the recycler when it has no items, and showProducts also shows
        // it for an empty reply.
        mXRecyclerView.setEmptyView(mViewStateLayout.getStateView(2));
        mProductName.setText(title);
        // Views 3, the load-failed state, and 5, the offline state, both retry through
        // checkLoginAndLoad.
        mViewStateLayout.getStateView(3).setOnClickListener(v -> checkLoginAndLoad());
        mViewStateLayout.getStateView(5).setOnClickListener(v -> checkLoginAndLoad());
        return rootView;
    }

    @NonNull
    @Override
    public ProductPresenter createPresenter() {
        return new ProductPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mViewStateLayout.setState(5);
            mViewStateLayout.setVisibility(View.VISIBLE);
            return;
        }

        // If the login check fails, all page data is cleared; if it succeeds, verification is
        // checked and products are loaded only when none have been loaded yet.
        UserInfoManager.ensureLogin(context, new ResultCallback() {
            @Override
            public void onSuccess() {
                hideLoginTips();
                checkVerifyState(getActivity(), !dataLoaded, new ActionCallback<Object>() {
                    @Override
                    public void onFailure(int errorCode) {
                        // context was captured before the asynchronous call and may be null if the
                        // fragment was not attached, so the toast is guarded.
                        if (context != null) {
                            ToastUtils2.getInstance().showToast(context, R.string.toast_check_verify_failed);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorCode) {
                // Clearing dataLoaded makes the next successful login reload. Clearing the list,
                // paging and filters stops one account's products from showing to the next.
                dataLoaded = false;
                showLoginTips();
                hideVerifyTips();

                productList.clear();
                adapter.notifyDataSetChanged();
                pageState.reset();
                serviceStates.clear();
                mDropDownMenu.hideMenu();
            }
        });
    }

    @Override
    public void onEmpty() {
    }

    /**
     * The back icon finishes the host activity. A tap on the menu layout is forwarded to the
     * DropDownMenu as its own click.
     */
    @OnClick({R.id.actionbar_back_iv, R.id.dropDownMenu_layout})
    public void onClick(View view) {
        if (view.getId() == R.id.actionbar_back_iv) {
            getActivity().finish();
        } else if (view.getId() == R.id.dropDownMenu_layout) {
            mDropDownMenu.callOnClick();
        }
    }

    /**
     * page is used as the starting record count, and each request asks for at most 30 records.
     */
    public final GetProductListByServiceReq buildRequest(ArrayMap<String, Integer[]> serviceStates,
                                                         int page) {
        GetProductListByServiceReq req = new GetProductListByServiceReq();
        req.setFromRecCount(page);
        req.setMaxReqCount(30);
        req.setServiceStates(serviceStates);
        return req;
    }

    /**
     * Showing the fragment re-runs the login and verify check and reopens the menu with the
     * argument ids pressed. Hiding closes the menu. In both cases paging is reset and products are
     * requested with the default filter.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            checkLoginAndLoad();
            mDropDownMenu.setPressedService(serviceIds);
            mDropDownMenu.show();
        } else {
            mDropDownMenu.hideMenu();
        }
        pageState.reset();
        serviceStates = buildServiceStateMap();
        requestProducts(serviceStates);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AlianceAppLog.info("ProductMenuFragment", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The timestamp sent comes from the last PageState reset. showProducts and appendProducts
     * accept only replies carrying that same value.
     */
    public final void requestProducts(ArrayMap<String, Integer[]> serviceStates) {
        GetProductListByServiceReq req = buildRequest(serviceStates, pageState.getPage());
        presenter.requestProductList(getContext(), req, pageState.getLastRequestTime(), serviceIds);
    }

    /**
     * Maps each service id, as a string, to an empty Integer array. For example, serviceIds {4,
     * 53} gives {"4": [], "53": []}. A fresh map is returned on every call.
     */
    public final ArrayMap<String, Integer[]> buildServiceStateMap() {
        ArrayMap<String, Integer[]> serviceStateMap = new ArrayMap<>();
        for (int i = 0; i < serviceIds.length; i++) {
            Integer[] serviceState = new Integer[0];
            serviceStateMap.put(String.valueOf(serviceIds[i]), serviceState);
        }
        return serviceStateMap;
    }

    /**
     * Unlike onResume, failing login here only toggles the tips and leaves the current list and
     * filters in place.
     */
    public final void checkLoginAndLoad() {
        Context context = getContext();
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mViewStateLayout.setState(5);
            mViewStateLayout.setVisibility(View.VISIBLE);
            return;
        }

        // The state layout is hidden before the login check, so an offline or load-failed view
        // does not stay over the result.
        mViewStateLayout.setVisibility(View.GONE);
        UserInfoManager.ensureLogin(context, new ResultCallback() {
            @Override
            public void onSuccess() {
                hideLoginTips();
                if (getActivity() == null) {
                    AlianceAppLog.w("ProductMenuFragment", " activity is null ");
                    return;
                }
                checkVerifyState(getActivity(), !dataLoaded, new ActionCallback<Object>() {
                    @Override
                    public void onFailure(int errorCode) {
                        ToastUtils2.getInstance().showToast(getContext(), R.string.toast_check_verify_failed);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode) {
                showLoginTips();
                hideVerifyTips();
            }
        });
    }

    /**
     * loadData is !dataLoaded at both call sites. callback receives only failures of the user-info
     * request.
     */
    public void checkVerifyState(final Activity mActivity, boolean loadData, ActionCallback callback) {
        AlianceAppLog.info("ProductMenuFragment", "checkVerifyState loadData: " + loadData);
        UserInfoManager.getUserInfo(mActivity, true, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(final UserInfo userInfo) {
                // 授权未实名或者实名失败
                if (userInfo.getVerifyRealState() == 0 || userInfo.getVerifyRealState() == 3) {
                    showVerifyTips();
                    hideLoginTips();
                } else {
                    hideLoginTips();
                    hideVerifyTips();
                    if (!loadData) {
                        return;
                    }
                    // While the menu is open, the user's current selection in serviceStates is
                    // kept. Otherwise the filter falls back to the defaults.
                    if (!mDropDownMenu.isShowing()) {
                        serviceStates = buildServiceStateMap();
                    }
                    requestProducts(serviceStates);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                callback.onFailure(errorCode);
            }
        });
    }

    /**
     * Used after an interactive login. An unverified user is sent to real-name authentication; a
     * verified user gets a fresh default load, and callback.onSuccess is called when callback is
     * not null.
     */
    public void checkVerifyStateAndRedirect(final Activity mActivity, ActionCallback callback) {
        AlianceAppLog.info("ProductMenuFragment", "checkVerifyStateAndRedirect");
        UserInfoManager.getUserInfo(mActivity, false, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(final UserInfo userInfo) {
                // 未实名、实名认证失败都跳转实名认证
                if (userInfo.getVerifyRealState() == 0 || userInfo.getVerifyRealState() == 3) {
                    hideLoginTips();
                    showVerifyTips();
                    // The fetched user info is saved before the authentication screen starts.
                    UserInfoManager.saveUserInfo(mActivity.getApplication(), userInfo);
                    AccountManager.getInstance().startRealNameAuthen(mActivity);
                } else {
                    hideLoginTips();
                    hideVerifyTips();
                    serviceStates = buildServiceStateMap();
                    requestProducts(serviceStates);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode) {
                callback.onFailure(errorCode);
            }
        });
    }

    /**
     * On first use, the view_not_login ViewStub is inflated. Once inflated the stub leaves the
     * view tree, so later calls look up login_tips instead, and return silently if neither view
     * exists.
     */
    public void showLoginTips() {
        if (rootView != null) {
            ViewStub viewStub = rootView.findViewById(R.id.view_not_login);
            View noLoginTips;
            if (viewStub != null) {
                noLoginTips = viewStub.inflate();
            } else {
                noLoginTips = rootView.findViewById(R.id.login_tips);
                if (noLoginTips == null) {
                    return;
                }
            }
            noLoginTips.setVisibility(View.VISIBLE);
            noLoginTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The banner starts login only when the user is not already logged in. A
                    // successful login goes on to checkVerifyStateAndRedirect, which may open
                    // real-name authentication.
                    if (!UserInfoManager.isLoggedIn(getContext())) {
                        UserInfoManager.login(getActivity(), 2, new ResultCallback() {
                            @Override
                            public void onSuccess() {
                                checkVerifyStateAndRedirect(getActivity(), new ActionCallback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onFailure(int errorCode) {
                                        hideLoginTips();
                                        showVerifyTips();
                                        ToastUtils2.getInstance().showToast(getContext(), R.string.toast_check_verify_failed);
                                    }
                                });
                            }

                            @Override
                            public void onFailure(int errorCode) {
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Uses the same stub-or-inflated lookup as showLoginTips.
     */
    public void hideLoginTips() {
        if (rootView != null) {
            ViewStub viewStub = rootView.findViewById(R.id.view_not_login);
            View noLoginTips;
            if (viewStub != null) {
                noLoginTips = viewStub.inflate();
            } else {
                noLoginTips = rootView.findViewById(R.id.login_tips);
                if (noLoginTips == null) {
                    return;
                }
            }
            noLoginTips.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same stub-or-inflated lookup for the verification banner. Tapping the banner opens
     * real-name authentication when an activity is attached.
     */
    public void showVerifyTips() {
        if (rootView != null) {
            ViewStub viewStub = rootView.findViewById(R.id.view_not_verified);
            View noVerifyTips;
            if (viewStub != null) {
                noVerifyTips = viewStub.inflate();
            } else {
                noVerifyTips = rootView.findViewById(R.id.verify_state_tips);
            }
            if (noVerifyTips != null) {
                noVerifyTips.setVisibility(View.VISIBLE);
                ViewTipUtils.showVerifyTip(getContext(), rootView);
                noVerifyTips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() != null) {
                            AccountManager.getInstance().startRealNameAuthen(getActivity());
                        }
                    }
                });
            }
        }
    }

    public void hideVerifyTips() {
        if (rootView != null) {
            ViewStub viewStub = rootView.findViewById(R.id.view_not_verified);
            View noVerifyTips;
            if (viewStub != null) {
                noVerifyTips = viewStub.inflate();
            } else {
                noVerifyTips = rootView.findViewById(R.id.verify_state_tips);
            }
            if (noVerifyTips != null) {
                noVerifyTips.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onProductClick(ProServiceInfo productServiceInfo) {
        // Taps that isFastClick reports as too quick are ignored, so one tap opens one detail
        // screen.
        if (isFastClick()) {
            return;
        }
        ProductAbs productInfo = productServiceInfo.getProductInfo();
        ServiceInfo serviceInfo = productServiceInfo.getServiceInfo();
        Bundle bundle = new Bundle();
        bundle.putLong("product_id", productInfo.getProdID());
        bundle.putString("product_name", productInfo.getProdName());
        bundle.putString("product_icon", productInfo.getProdIcon());
        bundle.putString("product_audit_opinion", serviceInfo.getLastAuditResult());
        String version = serviceInfo.getOriginSrvVsnNum();
        // TextUtils.isEmpty covers both null and "". For example, an origin version of "" makes
        // the bundle carry getVersionNumber instead.
        version = TextUtils.isEmpty(version) ? serviceInfo.getVersionNumber() : version;
        bundle.putString("product_version", version);
        bundle.putInt("product_type", productInfo.getParentType());
        bundle.putInt("product_state", serviceInfo.getServiceState());
        bundle.putString("product_audit_time", serviceInfo.getUpdateTime());
        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
        intent.putExtras(bundle);
        ActivityNavigator.startActivity(getContext(), intent);
    }

    @Override
    public void showLoading() {
        mViewStateLayout.setState(1);
        mViewStateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStateLayout() {
        mViewStateLayout.setVisibility(View.GONE);
    }

    /**
     * Replaces the whole list with the first page. A non-empty reply advances the page by page.
     * For example, starting from 1 with page 30, the next request uses 31. An empty reply shows
     * state view 2 instead.
     */
    @Override
    public void showProducts(List<ProServiceInfo> list, int page, boolean hasMoreData,
                             long timestamp, int[] serviceId) {
        if (pageState.isTimestampChanged(timestamp)) {
            return;
        }
        productList.clear();
        if (!list.isEmpty()) {
            productList.addAll(list);
            pageState.setPage(pageState.getPage() + page);
        } else {
            mViewStateLayout.setState(2);
            mViewStateLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        mXRecyclerView.scrollToPosition(0);
        mXRecyclerView.onLoadComplete(hasMoreData);
        // Set even for an empty result, so later resumes do not trigger another automatic load.
        dataLoaded = true;
    }

    /**
     * Adds a later page to the end of the list. For example, with 30 items already shown and 30
     * new ones, the adapter is told about 30 inserts starting at position 30.
     */
    @Override
    public void appendProducts(List<ProServiceInfo> list, int page, boolean hasMoreData,
                               long timestamp) {
        if (pageState.isTimestampChanged(timestamp)) {
            return;
        }
        int startPosition = productList.size();
        if (!list.isEmpty()) {
            productList.addAll(list);
            adapter.notifyItemRangeInserted(startPosition, list.size());
            pageState.setPage(pageState.getPage() + page);
        }
        // setMore receives hasMoreData even when the list is empty, and then the page is not
        // advanced.
        mXRecyclerView.setMore(hasMoreData);
    }

    @Override
    public void showLoadFailed() {
        mViewStateLayout.setState(3);
        mViewStateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The product type name is the page id: "empty" (an unlisted service) is not reported.
     */
    @Override
    public String getPageId() {
        return getProductTypeName();
    }

    /**
     * Only serviceIds[0] is considered. For example, {53, 4} gives "watchProduct", and any id
     * outside the five listed gives "empty".
     */
    @Override
    @NonNull
    public String getProductTypeName() {
        final int serviceId = serviceIds[0];
        switch (serviceId) {
            case 4:
                return "appProduct";
            case 53:
                return "watchProduct";
            case 30:
                return "themeProduct";
            case 74:
                return "carProduct";
            case 24:
                return "tvProduct";
            default:
                return "empty";
        }
    }

    /**
     * The "launcher" parameter is "2" when action equals the PRODUCTLIST action, otherwise "1",
     * which includes a null action.
     */
    @Override
    public LinkedHashMap<String, String> getAnalyticsParams() {
        boolean fromPlugin = TextUtils.equals("com.huawei.allianceapp.action.PRODUCTLIST", action);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("launcher", fromPlugin ? "2" : "1");
        return params;
    }

    // Paging position and the time of the last reset; responses carrying another time are stale.
    public static class PageState {
        /**
         * Holds the record offset for the next request. It starts at 1 and grows by the page value
         * of each accepted non-empty reply.
         */
        public int page = 1;

        public long lastRequestTime;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public long getLastRequestTime() {
            return lastRequestTime;
        }

        /**
         * The current time in milliseconds becomes the token every later request carries.
         */
        public void reset() {
            this.page = 1;
            this.lastRequestTime = System.currentTimeMillis();
        }

        /**
         * True for any reply not made under the latest reset. That includes replies to requests
         * sent before the first reset, which still carry 0.
         */
        public boolean isTimestampChanged(long timestamp) {
            return timestamp != this.lastRequestTime;
        }
    }
}
