/*
 * Shows three account balances as tappable cards, for account types 0, 1 and 2, and swaps a
 * matching child detail fragment into one shared container when a card is tapped. Loading starts
 * with a partner-info request that sets the currency symbol used in the labels, then sends one
 * balance request per account type. Each answer fills its card, then sums that type's balances by
 * service item and sign party into per-type fields, which become two FoundationInfoInitData rows
 * for that type's detail fragment. Requests run on the network executor through AsyncTask, and
 * results are handled on the main thread. The fundDetailShown flag decides whether the card list
 * or the detail container is visible, and back closes the detail before it finishes the activity.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.AmountFormatter;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.CurrencyUtils;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.beans.http.AccountPartnerInfoReq;
import com.huawei.allianceapp.beans.http.AccountPartnerInfoRes;
import com.huawei.allianceapp.beans.http.QueryBalanceReq;
import com.huawei.allianceapp.beans.http.QueryBalanceRsp;
import com.huawei.allianceapp.beans.metadata.AccountInfo;
import com.huawei.allianceapp.beans.metadata.BalanceInfo;
import com.huawei.allianceapp.beans.metadata.FoundationInfoInitData;
import com.huawei.allianceapp.beans.metadata.FoundationInfoInitDatas;
import com.huawei.allianceapp.ui.widget.AccountBalanceLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AccountBalanceFragment extends BaseFragment {
    private static final String TAG = "AccountBalanceFragment";

    /**
     * Account type codes. Each balance request sends one as its only sign party, initFragments
     * passes them to the detail fragments, and they select which set of per-type fields is reset
     * and filled.
     */
    private static final int ACCOUNT_TYPE_MAIN_LAND = 0;

    private static final int ACCOUNT_TYPE_OVERSEA = 1;

    private static final int ACCOUNT_TYPE_TICKET = 2;

    /**
     * Sign-party codes read from AccountInfo.getAccountType(). Codes 1 to 4 pick Item1 to Item4 in
     * the accumulate methods, and any other code only adds to the totals.
     */
    private static final int SIGN_PARTY_CONSOLE = 1;

    private static final int SIGN_PARTY_CLIENT_HARMONY = 2;

    private static final int SIGN_PARTY_APP_GALLERY = 3;

    private static final int SIGN_PARTY_MEA = 4;

    /**
     * Service-item codes. Balances carrying them are summed into the Fund and Bond fields, and
     * other codes except BALANCE_SERVICE_ITEM_EXTRA_BALANCE are ignored.
     */
    private static final int SERVICE_ITEM_FUND = 22;

    private static final int SERVICE_ITEM_BOND = 51;

    /**
     * Tags under which the three detail fragments are added to the child fragment manager.
     */
    private static final String FRAGMENT_MAIN_LAND = "mainLandAccountDetailFragment";

    private static final String FRAGMENT_OVERSEA = "overseaAccountDetailFragment";

    private static final String FRAGMENT_TICKET = "accountTicketFlowFragment";

    /**
     * Fixed trace id sent with every balance request.
     */
    private static final String TRACE_UNIQUE_ID_BALANCE = "203.0.113.3820220112164143.2668310";

    /**
     * Fixed trace id sent with every partner-info request.
     */
    private static final String TRACE_UNIQUE_ID_PARTNER = "203.0.113.6120220113194624.4843755";

    private static final String VERSION = "1.0";

    /**
     * Service-item code whose balances are summed into the Extra balance fields. The two money
     * detail fragments receive that sum.
     */
    private static final int BALANCE_SERVICE_ITEM_EXTRA_BALANCE = 999;

    /**
     * When a response carries this error code, a permission toast is shown before the error state.
     */
    private static final String ERROR_CODE_PERMISSION_DENIED = "90119651";

    /**
     * The card list. updateDetailVisibility always gives it the opposite visibility to
     * fundDetailContainer.
     */
    public LinearLayout accountBalanceContainer;

    public FrameLayout fundDetailContainer;

    public RelativeLayout mainLandLayout;

    public RelativeLayout overseaLayout;

    public RelativeLayout ticketLayout;

    public StateLayout stateLayout;

    public ImageView backButton;

    public TextView titleView;

    public TextView mainLandBalanceView;

    public TextView overseaBalanceView;

    public TextView ticketBalanceView;

    public AccountBalanceLayout mainLandBalanceLayout;

    public AccountBalanceLayout overseaBalanceLayout;

    public AccountBalanceLayout ticketBalanceLayout;

    public TextView mainLandAccountView;

    public TextView overseaAccountView;

    /**
     * Currency symbol from the partner-info answer, or the CNY symbol when the answer has none. It
     * is null until that answer arrives, and refreshLabels formats it into every account label.
     */
    public String currency;

    /**
     * Format strings loaded in initFragments. refreshLabels and onBalanceCardClick fill each with
     * currency.
     */
    public String mainLandLabelFormat;

    public String overseaLabelFormat;

    public String availableBalanceTitle;

    public String ticketTitle;

    /**
     * Row titles for the fund and bond rows built in buildFoundationInfoList. They are loaded in
     * onActivityCreated and stay null if no activity is attached then.
     */
    public String fundTitle;

    public String paidDisplayFundTitle;

    public AccountMoneyDetailFragment mainLandDetailFragment;

    public AccountMoneyDetailFragment overseaDetailFragment;

    public AccountTicketFlowFragment ticketFlowFragment;

    /**
     * The detail fragment currently shown, which switchFragment hides before it shows another one.
     * It starts as the mainland fragment.
     */
    public Fragment currentFragment;

    public FragmentManager fragmentManager;

    /**
     * Total balances taken straight from each successful response and shown on the cards.
     */
    public double mainlandTotalBalance;

    public double overseaTotalBalance;

    public double ticketTotalBalance;

    /**
     * True while a detail fragment is shown instead of the card list. switchFragment sets it, and
     * back clears it.
     */
    public boolean fundDetailShown;

    /**
     * Holds the rows built for the most recent successful balance answer, whatever its account
     * type.
     */
    public FoundationInfoInitDatas foundationInfos;

    /**
     * Set to the type of the card tapped and then to the type of each balance answer. With three
     * requests in flight, it ends as the type whose answer arrived last.
     */
    public int selectedAccountType;

    /**
     * Mainland accumulators. The Fund and Bond totals add up every balance with that service item,
     * Item1 to Item4 hold the latest balance for sign parties 1 to 4, and Extra adds up service
     * item 999. All of them start from zero after resetMainlandAmounts.
     */
    public double mainlandExtraBalance;
    public double mainlandFundTotal;
    public double mainlandBondTotal;
    public double mainlandFundItem1;
    public double mainlandBondItem1;
    public double mainlandFundItem2;
    public double mainlandBondItem2;
    public double mainlandFundItem3;
    public double mainlandBondItem3;
    public double mainlandFundItem4;
    public double mainlandBondItem4;

    /**
     * Oversea accumulators, filled by accumulateOverseaBalance under the same rules as the
     * mainland ones.
     */
    public double overseaExtraBalance;
    public double overseaFundTotal;
    public double overseaBondTotal;
    public double overseaFundItem1;
    public double overseaBondItem1;
    public double overseaFundItem2;
    public double overseaBondItem2;
    public double overseaFundItem3;
    public double overseaBondItem3;
    public double overseaFundItem4;
    public double overseaBondItem4;

    /**
     * Ticket accumulators, filled by accumulateTicketBalance under the same rules as the mainland
     * ones.
     */
    public double ticketExtraBalance;
    public double ticketFundTotal;
    public double ticketBondTotal;
    public double ticketFundItem1;
    public double ticketBondItem1;
    public double ticketFundItem2;
    public double ticketBondItem2;
    public double ticketFundItem3;
    public double ticketBondItem3;
    public double ticketFundItem4;
    public double ticketBondItem4;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Onlyeach title strings are loaded here, and only when an activity is attached.
        super.onActivityCreated(savedInstanceState);
        Context context = getActivity();
        if (context != null) {
            fundTitle = context.getString(R.string.account_app_market_fund_title);
            paidDisplayFundTitle = context.getString(R.string.account_paid_display_fund_title);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup rootContainer, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, rootContainer, savedInstanceState);
        // Every view must be found before bindListeners and initialize run, because both use these
        // fields at once.
        View root = layoutInflater.inflate(R.layout.fragment_account_balance, rootContainer, false);
        mainLandLayout = root.findViewById(R.id.main_land);
        overseaLayout = root.findViewById(R.id.oversea);
        ticketLayout = root.findViewById(R.id.ticket);
        mainLandBalanceView = root.findViewById(R.id.main_land_balance);
        overseaBalanceView = root.findViewById(R.id.oversea_balance);
        ticketBalanceView = root.findViewById(R.id.star_ticket_balance);
        stateLayout = root.findViewById(R.id.state_layout);
        accountBalanceContainer = root.findViewById(R.id.account_balance);
        fundDetailContainer = root.findViewById(R.id.accountFundDetailContainer);
        titleView = root.findViewById(R.id.actionbar_title_tv);
        backButton = root.findViewById(R.id.actionbar_back_iv);
        ticketBalanceLayout = root.findViewById(R.id.star_ticket_balance_layout);
        mainLandBalanceLayout = root.findViewById(R.id.main_land_balance_layout);
        overseaBalanceLayout = root.findViewById(R.id.oversea_balance_layout);
        mainLandAccountView = root.findViewById(R.id.main_land_account);
        overseaAccountView = root.findViewById(R.id.oversea_account);
        // Listeners are bound before initialize, so the retry views can react to a failed first
        // load.
        bindListeners();
        initialize();
        setTitle(this.getResources().getString(R.string.account_balance));
        return root;
    }

    @Override
    public void onResume() {
        // Reapplies the card-list or detail visibility from fundDetailShown each time the fragment
        // resumes.
        updateDetailVisibility();
        super.onResume();
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.ACCOUNT;
    }

    @Override
    public String getPageId() {
        return "balance";
    }

    /**
     * 初始化数据
     */
    private void initialize() {
        // The fragments must exist before loadPartnerInfo, because refreshLabels and the balance
        // answers write into them.
        selectedAccountType = ACCOUNT_TYPE_MAIN_LAND;
        initFragments();
        loadPartnerInfo();
    }

    public final void loadPartnerInfo() {
        requestPartnerInfo();
    }

    /**
     * One listener serves the back icon and all three cards. Back closes an open detail view
     * first, and it finishes the activity only when the card list is already showing.
     */
    public final void bindListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.actionbar_back_iv) {
                    if (fundDetailShown) {
                        fundDetailShown = false;
                        updateDetailVisibility();
                    } else {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                } else {
                    onBalanceCardClick(v);
                }
            }
        };

        backButton.setOnClickListener(listener);
        mainLandLayout.setOnClickListener(listener);
        overseaLayout.setOnClickListener(listener);
        ticketLayout.setOnClickListener(listener);
        // retry from the network error view
        stateLayout.getStateView(5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPartnerInfo();
            }
        });
        // retry from the failure view
        stateLayout.getStateView(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPartnerInfo();
            }
        });
    }

    /**
     * Handles a click event on any of the balance cards and switches the detail fragment.
     */
    public void onBalanceCardClick(View clickedView) {
        // Unknown view ids do nothing. The balance request goes out before the fragment switch,
        // and its answer later fills the fragment that is already visible.
        int viewId = clickedView.getId();
        if (viewId == R.id.main_land) {
            ReportHelper.getInstance().onEvent("balance.mainlandAccount.click", getPageType());
            selectedAccountType = ACCOUNT_TYPE_MAIN_LAND;
            // Re-fetches this card's balance on every tap, so the detail view shows fresh figures.
            requestBalance(ACCOUNT_TYPE_MAIN_LAND);
            switchFragment(mainLandDetailFragment, FRAGMENT_MAIN_LAND);
            setTitle(String.format(Locale.ENGLISH, mainLandLabelFormat, currency));
        } else if (viewId == R.id.oversea) {
            ReportHelper.getInstance().onEvent("balance.overseaAccount.click", getPageType());
            selectedAccountType = ACCOUNT_TYPE_OVERSEA;
            requestBalance(ACCOUNT_TYPE_OVERSEA);
            switchFragment(overseaDetailFragment, FRAGMENT_OVERSEA);
            setTitle(String.format(Locale.ENGLISH, overseaLabelFormat, currency));
        } else if (viewId == R.id.ticket) {
            ReportHelper.getInstance().onEvent("balance.yaoxingAccount.click", getPageType());
            selectedAccountType = ACCOUNT_TYPE_TICKET;
            requestBalance(ACCOUNT_TYPE_TICKET);
            switchFragment(ticketFlowFragment, FRAGMENT_TICKET);
            setTitle(ticketTitle);
        }
    }

    /**
     * Handles the back action from the hosting activity.
     */
    public boolean handleBackPressed(Activity hostActivity) {
        // Returns true when back was used to close the detail view. Otherwise it finishes the host
        // activity, if one was given, and returns false.
        if (fundDetailShown) {
            fundDetailShown = false;
            updateDetailVisibility();
            return true;
        }
        if (hostActivity != null) {
            hostActivity.finish();
        }
        return false;
    }

    /**
     * Fetches the account partner info for its currency, then requests the balances.
     */
    public final void requestPartnerInfo() {
        // Shows the loading state until the first balance request hides the state layout through
        // showNetworkErrorIfOffline.
        stateLayout.setVisibility(View.VISIBLE);
        // loading state
        stateLayout.setState(1);

        // Same offline handling as showNetworkErrorIfOffline, written inline: both content areas
        // are hidden and the network state is shown.
        if (!NetworkUtils.isNetworkAvailable(this.getActivity())) {
            accountBalanceContainer.setVisibility(View.GONE);
            fundDetailContainer.setVisibility(View.GONE);
            stateLayout.setState(5);
            stateLayout.setVisibility(View.VISIBLE);
            return;
        }

        AccountPartnerInfoReq partnerInfoReq = new AccountPartnerInfoReq();
        partnerInfoReq.setVersion(VERSION);
        partnerInfoReq.setTraceUniqueID(TRACE_UNIQUE_ID_PARTNER);

        // When the selected team is not owned by the user, the team id is sent as the user id. A
        // null team or an empty id leaves it unset.
        if (AccountUtils.isTeamNotOwnedByUser(getContext())) {
            TeamBean teamBean = AccountUtils.getCurSelectTeam(getContext());
            if (teamBean != null && !TextUtils.isEmpty(teamBean.getId())) {
                partnerInfoReq.setUserID(teamBean.getId());
            }
        }

        // The request body is passed to OpenGwHandler under the key "req".
        Map<String, Object> request = new HashMap<>(1);
        request.put("req", partnerInfoReq);
        new AsyncTask<Map<String, Object>, Void, AccountPartnerInfoRes>() {
            @Override
            public AccountPartnerInfoRes doInBackground(Map<String, Object>... params) {
                Context ctx = getContext();
                // A detached fragment returns null here, and onPostExecute then treats that as a
                // failed request.
                if (ctx == null) {
                    return null;
                }
                return OpenGwHandler.requestSyncDetailed(ctx.getApplicationContext(),
                        "OpenCommon.DelegateTm.OpenTrade_Server4User_getAccountPartnerInfo", params[0], AccountPartnerInfoRes.class);
            }

            @Override
            public void onPostExecute(AccountPartnerInfoRes res) {
                // A null response or any error code stops the load. No balance request is sent,
                // and only the error state is shown.
                if (res == null || res.getErrorCode() != null) {
                    if (res != null && ERROR_CODE_PERMISSION_DENIED.equals(res.getErrorCode())) {
                        showPermissionError();
                    }
                    showErrorState();
                    return;
                }

                // A currency in the answer is turned into its symbol, and otherwise the CNY symbol
                // is used. In the fallback branch, labels are refreshed only when a context is
                // present.
                if (res.getInfo() != null && !TextUtils.isEmpty(res.getInfo().getCurrency())) {
                    Context context = getContext();
                    if (context != null) {
                        currency = CurrencyUtils.getCurrencySymbol(context, res.getInfo().getCurrency());
                    }
                    refreshLabels();
                } else {
                    Context context = getContext();
                    if (context != null) {
                        currency = CurrencyUtils.getCurrencySymbol(context, "CNY");
                        refreshLabels();
                    }
                }
                // The three balance requests run at the same time and may answer in any order.
                // Each answer writes only its own type's fields and views.
                requestBalance(ACCOUNT_TYPE_MAIN_LAND);
                requestBalance(ACCOUNT_TYPE_OVERSEA);
                requestBalance(ACCOUNT_TYPE_TICKET);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), request);
    }

    public final void initFragments() {
        // The child fragment manager keeps the detail fragments nested inside this fragment's own
        // container.
        fragmentManager = getChildFragmentManager();
        mainLandDetailFragment = new AccountMoneyDetailFragment();
        mainLandDetailFragment.setSignParty(ACCOUNT_TYPE_MAIN_LAND);
        overseaDetailFragment = new AccountMoneyDetailFragment();
        overseaDetailFragment.setSignParty(ACCOUNT_TYPE_OVERSEA);
        ticketFlowFragment = new AccountTicketFlowFragment();
        ticketFlowFragment.setSignParty(ACCOUNT_TYPE_TICKET);
        // The mainland fragment counts as current from the start, so the first switchFragment call
        // hides it even though it was added hidden.
        currentFragment = mainLandDetailFragment;
        Context dataContext = getActivity();
        if (dataContext != null) {
            mainLandLabelFormat = dataContext.getString(R.string.cn_land_account);
            overseaLabelFormat = dataContext.getString(R.string.cn_out_account);
            availableBalanceTitle = dataContext.getString(R.string.account_available_balance_title);
            ticketTitle = dataContext.getString(R.string.account_starticket_title);
        }

        try {
            // All three fragments are added hidden in one transaction, so later switches only hide
            // and show. commitAllowingStateLoss lets the commit go through after state is saved.
            // Any exception is only logged, and the cards then still work through the add branch
            // in switchFragment.
            fragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .add(R.id.accountFundDetailContainer, overseaDetailFragment, FRAGMENT_OVERSEA)
                    .hide(overseaDetailFragment)
                    .add(R.id.accountFundDetailContainer, ticketFlowFragment, FRAGMENT_TICKET)
                    .hide(ticketFlowFragment)
                    .add(R.id.accountFundDetailContainer, mainLandDetailFragment, FRAGMENT_MAIN_LAND)
                    .hide(mainLandDetailFragment)
                    .commitAllowingStateLoss();
        } catch (IllegalStateException e1) {
            AppLog.logDebug(TAG, "initFragments IllegalStateException");
        } catch (Exception e2) {
            AppLog.logDebug(TAG, "initFragments Exception");
        }
        // Runs before the partner info arrives, so the labels are first formatted with a null
        // currency and then formatted again later.
        refreshLabels();
    }

    /**
     * 切换余额类型
     */
    public final void switchFragment(final Fragment fragment, String fragmentTag) {
        // The flag is set before the transaction, so the next updateDetailVisibility shows the
        // detail container.
        fundDetailShown = true;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        try {
            // Applies any still-pending transaction, such as the initial hidden adds, so isAdded()
            // below is accurate. Without it, a fragment could be added a second time.
            fragmentManager.executePendingTransactions();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.accountFundDetailContainer, fragment, fragmentTag);
            }
            transaction.commitAllowingStateLoss();
            // Recorded only after the commit, so the next switch hides the fragment that is really
            // shown.
            currentFragment = fragment;
            updateDetailVisibility();
        } catch (IllegalStateException e1) {
            AppLog.logDebug(TAG, "switchFragment IllegalStateException");
        } catch (Exception e2) {
            AppLog.logDebug(TAG, "switchFragment Exception");
        }
    }

    /**
     * When the card list is shown, the title is reset to the balance title, but only while
     * attached, because getString needs the fragment's resources.
     */
    public final synchronized void updateDetailVisibility() {
        int balanceVisibility = fundDetailShown ? View.GONE : View.VISIBLE;
        int detailVisibility = fundDetailShown ? View.VISIBLE : View.GONE;

        if (!fundDetailShown) {
            if (getActivity() != null && isAdded()) {
                setTitle(getString(R.string.account_balance));
            }
        }
        fundDetailContainer.setVisibility(detailVisibility);
        accountBalanceContainer.setVisibility(balanceVisibility);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Requires initFragments to have run, because it writes the symbol into the two money detail
     * fragments. The ticket card has no currency label to refresh.
     */
    public final void refreshLabels() {
        mainLandAccountView.setText(String.format(Locale.ENGLISH, mainLandLabelFormat, currency));
        mainLandBalanceLayout.setDes(String.format(Locale.ENGLISH, availableBalanceTitle, currency));
        overseaAccountView.setText(String.format(Locale.ENGLISH, overseaLabelFormat, currency));
        overseaBalanceLayout.setDes(String.format(Locale.ENGLISH, availableBalanceTitle, currency));
        mainLandDetailFragment.setSymbol(currency);
        overseaDetailFragment.setSymbol(currency);
    }

    public final void requestBalance(final int accountType) {
        // When offline, this shows the network state and sends nothing. When online, it hides the
        // state layout, which ends the loading state.
        if (showNetworkErrorIfOffline()) {
            return;
        }

        // Clears this account type's totals and per-party items before every request, so a request
        // that then fails leaves the values at zero.
        resetAmounts(accountType);
        QueryBalanceReq queryBalanceReq = new QueryBalanceReq();
        queryBalanceReq.setVersion(VERSION);
        queryBalanceReq.setTraceUniqueID(TRACE_UNIQUE_ID_BALANCE);
        // The sign-party list holds only the requested account type, so each answer covers one
        // account.
        List<Integer> signPartys = new ArrayList<>();
        signPartys.add(accountType);
        queryBalanceReq.setSignPartys(signPartys);

        if (AccountUtils.isTeamNotOwnedByUser(getContext())) {
            TeamBean teamBean = AccountUtils.getCurSelectTeam(getContext());
            if (teamBean != null && !TextUtils.isEmpty(teamBean.getId())) {
                queryBalanceReq.setUserID(teamBean.getId());
            }
        }

        Map<String, Object> request = new HashMap<>(1);
        request.put("req", queryBalanceReq);
        new AsyncTask<Map<String, Object>, Void, QueryBalanceRsp>() {
            @Override
            public QueryBalanceRsp doInBackground(Map<String, Object>... params) {
                // Uses the application context, so the request still runs if the fragment detaches
                // while it is waiting.
                return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                        "OpenCommon.DelegateTm.OpenTrade_Server4User_queryBalance", params[0], QueryBalanceRsp.class);
            }

            @Override
            public void onPostExecute(QueryBalanceRsp res) {
                // A failed answer for any one type replaces the whole screen with the error state.
                if (res == null || res.getErrorCode() != null) {
                    if (res != null && ERROR_CODE_PERMISSION_DENIED.equals(res.getErrorCode())) {
                        showPermissionError();
                    }
                    showErrorState();
                    return;
                }

                // Shows the card list or the detail view, as fundDetailShown selects, once data
                // has arrived.
                updateDetailVisibility();
                stateLayout.setVisibility(View.GONE);
                double remainingBalance;
                selectedAccountType = accountType;
                // Cleared again as each answer is added up, because the fund, bond and extra totals
                // are built with +=. When a card is tapped while its first request is on its way,
                // both requests reset before either answer arrives, and the totals would double.
                resetAmounts(accountType);
                // Each card shows the total balance in its main text and the valid balance in its
                // layout line.
                switch (accountType) {
                    case ACCOUNT_TYPE_MAIN_LAND:
                        mainlandTotalBalance = res.getTotalBalance();
                        double mainlandAvailableBalance = res.getTotalValidBalance();
                        mainLandBalanceLayout.setNum(AmountFormatter.formatAmount(getContext(), mainlandAvailableBalance));
                        mainLandBalanceView.setText(AmountFormatter.formatAmount(getContext(), mainlandTotalBalance));
                        break;
                    case ACCOUNT_TYPE_OVERSEA:
                        remainingBalance = res.getTotalValidBalance();
                        overseaTotalBalance = res.getTotalBalance();
                        overseaBalanceLayout.setNum(AmountFormatter.formatAmount(getContext(), remainingBalance));
                        overseaBalanceView.setText(AmountFormatter.formatAmount(getContext(), overseaTotalBalance));
                        break;
                    case ACCOUNT_TYPE_TICKET:
                        remainingBalance = res.getTotalValidBalance();
                        ticketTotalBalance = res.getTotalBalance();
                        ticketBalanceLayout.setNum(AmountFormatter.formatAmount(getContext(), remainingBalance));
                        ticketBalanceView.setText(AmountFormatter.formatAmount(getContext(), ticketTotalBalance));
                        break;
                    default:
                        return;
                }

                // Fills the accumulators from this response and packs them into the fund and bond
                // rows.
                List<FoundationInfoInitData> initDataList = buildFoundationInfoList(res, selectedAccountType);
                foundationInfos = new FoundationInfoInitDatas(selectedAccountType, initDataList);
                switch (accountType) {
                    case ACCOUNT_TYPE_MAIN_LAND:
                        // The money fragments also get the extra balance and the two totals, while
                        // the ticket fragment gets only the totals.
                        mainLandDetailFragment.setData(foundationInfos, accountType, mainlandExtraBalance,
                            mainlandFundTotal, mainlandBondTotal);
                        break;
                    case ACCOUNT_TYPE_OVERSEA:
                        overseaDetailFragment.setData(foundationInfos, accountType, overseaExtraBalance,
                            overseaFundTotal, overseaBondTotal);
                        break;
                    case ACCOUNT_TYPE_TICKET:
                        ticketFlowFragment.setData(foundationInfos, accountType, ticketFundTotal,
                            ticketBondTotal);
                        break;
                    default:
                        break;
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), request);
    }

    /**
     * Walks every AccountInfo and adds its balances to the fields of accountType, then builds two
     * rows from them: the fund row and then the bond row. Each row holds Item1, Item2 and the sum
     * of Item3 and Item4. For example, mainland fund balances of 10 for party 1, 5 for party 3 and
     * 2 for party 4 give the row (10, 0, 7) and a fund total of 17. The fields must have been
     * reset first, or totals from an earlier answer carry over.
     */
    public final List<FoundationInfoInitData> buildFoundationInfoList(QueryBalanceRsp res, int accountType) {
        List<FoundationInfoInitData> data = new ArrayList<>();
        List<AccountInfo> infos = res.getAccountInfos();
        if (infos != null) {
            for (AccountInfo info : infos) {
                processAccountBalances(info.getAccountType(), info, accountType);
            }
        }

        FoundationInfoInitData fundItem;
        String title = fundTitle;
        FoundationInfoInitData bondItem;
        String bondTitle = paidDisplayFundTitle;
        switch (accountType) {
            case ACCOUNT_TYPE_MAIN_LAND:
                fundItem = new FoundationInfoInitData(title, mainlandFundItem1, mainlandFundItem2, mainlandFundItem3 + mainlandFundItem4);
                bondItem = new FoundationInfoInitData(bondTitle, mainlandBondItem1, mainlandBondItem2, mainlandBondItem3 + mainlandBondItem4);
                break;
            case ACCOUNT_TYPE_OVERSEA:
                fundItem = new FoundationInfoInitData(title, overseaFundItem1, overseaFundItem2, overseaFundItem3 + overseaFundItem4);
                bondItem = new FoundationInfoInitData(bondTitle, overseaBondItem1, overseaBondItem2, overseaBondItem3 + overseaBondItem4);
                break;
            case ACCOUNT_TYPE_TICKET:
                fundItem = new FoundationInfoInitData(title, ticketFundItem1, ticketFundItem2, ticketFundItem3 + ticketFundItem4);
                bondItem = new FoundationInfoInitData(bondTitle, ticketBondItem1, ticketBondItem2, ticketBondItem3 + ticketBondItem4);
                break;
            // An unknown type still yields two all-zero rows, so the list always holds two items.
            default:
                AppLog.logDebug(TAG, "dealResponseData wrong account type");
                fundItem = new FoundationInfoInitData(title, 0.0D, 0.0D, 0.0D);
                bondItem = new FoundationInfoInitData(bondTitle, 0.0D, 0.0D, 0.0D);
                break;
        }

        data.add(fundItem);
        data.add(bondItem);
        return data;
    }

    /**
     * The sign party comes from each AccountInfo's own account type, while accountCode is the
     * requested type and chooses which set of fields is filled.
     */
    public final void processAccountBalances(int accountType, AccountInfo accountInfo, int accountCode) {
        for (BalanceInfo balanceInfo : accountInfo.getBalances()) {
            dispatchBalance(accountType, balanceInfo.getServiceItem(), balanceInfo.getBalance(), accountCode);
        }
    }

    public final void dispatchBalance(int signParty, int serviceItem, double balance, int accountCode) {
        // Routes by requested account type. An unknown code is only logged, and no field changes.
        switch (accountCode) {
            case ACCOUNT_TYPE_MAIN_LAND:
                accumulateMainlandBalance(signParty, serviceItem, balance);
                break;
            case ACCOUNT_TYPE_OVERSEA:
                accumulateOverseaBalance(signParty, serviceItem, balance);
                break;
            case ACCOUNT_TYPE_TICKET:
                accumulateTicketBalance(signParty, serviceItem, balance);
                break;
            default:
                AppLog.logDebug(TAG, "caseByServiceItem wrong account type");
                break;
        }
    }

    /**
     * Called before each request and again when each answer is handled. An unknown type changes
     * nothing.
     */
    public final void resetAmounts(int accountType) {
        switch (accountType) {
            case ACCOUNT_TYPE_MAIN_LAND:
                resetMainlandAmounts();
                break;
            case ACCOUNT_TYPE_OVERSEA:
                resetOverseaAmounts();
                break;
            case ACCOUNT_TYPE_TICKET:
                resetTicketAmounts();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the displayed total as well as the accumulators.
     */
    public final void resetMainlandAmounts() {
        mainlandTotalBalance = 0.0D;
        mainlandExtraBalance = 0.0D;
        mainlandFundTotal = 0.0D;
        mainlandBondTotal = 0.0D;
        mainlandFundItem1 = 0.0D;
        mainlandBondItem1 = 0.0D;
        mainlandFundItem2 = 0.0D;
        mainlandBondItem2 = 0.0D;
        mainlandFundItem3 = 0.0D;
        mainlandBondItem3 = 0.0D;
        mainlandFundItem4 = 0.0D;
        mainlandBondItem4 = 0.0D;
    }

    public final void resetOverseaAmounts() {
        overseaTotalBalance = 0.0D;
        overseaExtraBalance = 0.0D;
        overseaFundTotal = 0.0D;
        overseaBondTotal = 0.0D;
        overseaFundItem1 = 0.0D;
        overseaBondItem1 = 0.0D;
        overseaFundItem2 = 0.0D;
        overseaBondItem2 = 0.0D;
        overseaFundItem3 = 0.0D;
        overseaBondItem3 = 0.0D;
        overseaFundItem4 = 0.0D;
        overseaBondItem4 = 0.0D;
    }

    public final void resetTicketAmounts() {
        ticketTotalBalance = 0.0D;
        ticketExtraBalance = 0.0D;
        ticketFundTotal = 0.0D;
        ticketBondTotal = 0.0D;
        ticketFundItem1 = 0.0D;
        ticketBondItem1 = 0.0D;
        ticketFundItem2 = 0.0D;
        ticketBondItem2 = 0.0D;
        ticketFundItem3 = 0.0D;
        ticketBondItem3 = 0.0D;
        ticketFundItem4 = 0.0D;
        ticketBondItem4 = 0.0D;
    }

    /**
     * Totals add every matching balance, even one with an unknown sign party, while Item fields
     * are overwritten. For example, two fund entries of 3 and 4 for party 1 give a fund total of 7
     * and an Item1 of 4.
     */
    public final void accumulateMainlandBalance(int signParty, int serviceItem, double balance) {
        if (serviceItem == SERVICE_ITEM_FUND) {
            mainlandFundTotal += balance;
            switch (signParty) {
                case SIGN_PARTY_CONSOLE:
                    mainlandFundItem1 = balance;
                    break;
                case SIGN_PARTY_CLIENT_HARMONY:
                    mainlandFundItem2 = balance;
                    break;
                case SIGN_PARTY_APP_GALLERY:
                    mainlandFundItem3 = balance;
                    break;
                case SIGN_PARTY_MEA:
                    mainlandFundItem4 = balance;
                    break;
                default:
                    break;
            }
        } else if (serviceItem == SERVICE_ITEM_BOND) {
            mainlandBondTotal += balance;
            switch (signParty) {
                case SIGN_PARTY_CONSOLE:
                    mainlandBondItem1 = balance;
                    break;
                case SIGN_PARTY_CLIENT_HARMONY:
                    mainlandBondItem2 = balance;
                    break;
                case SIGN_PARTY_APP_GALLERY:
                    mainlandBondItem3 = balance;
                    break;
                case SIGN_PARTY_MEA:
                    mainlandBondItem4 = balance;
                    break;
                default:
                    break;
            }
        } else if (serviceItem == BALANCE_SERVICE_ITEM_EXTRA_BALANCE) {
            mainlandExtraBalance += balance;
        }
    }

    /**
     * Same rules as accumulateMainlandBalance, applied to the oversea fields.
     */
    public final void accumulateOverseaBalance(int signParty, int serviceItem, double balance) {
        if (serviceItem == SERVICE_ITEM_FUND) {
            overseaFundTotal += balance;
            switch (signParty) {
                case SIGN_PARTY_CONSOLE:
                    overseaFundItem1 = balance;
                    break;
                case SIGN_PARTY_CLIENT_HARMONY:
                    overseaFundItem2 = balance;
                    break;
                case SIGN_PARTY_APP_GALLERY:
                    overseaFundItem3 = balance;
                    break;
                case SIGN_PARTY_MEA:
                    overseaFundItem4 = balance;
                    break;
                default:
                    break;
            }
        } else if (serviceItem == SERVICE_ITEM_BOND) {
            overseaBondTotal += balance;
            switch (signParty) {
                case SIGN_PARTY_CONSOLE:
                    overseaBondItem1 = balance;
                    break;
                case SIGN_PARTY_CLIENT_HARMONY:
                    overseaBondItem2 = balance;
                    break;
                case SIGN_PARTY_APP_GALLERY:
                    overseaBondItem3 = balance;
                    break;
                case SIGN_PARTY_MEA:
                    overseaBondItem4 = balance;
                    break;
                default:
                    break;
            }
        } else if (serviceItem == BALANCE_SERVICE_ITEM_EXTRA_BALANCE) {
            overseaExtraBalance += balance;
        }
    }

    /**
     * Same rules as accumulateMainlandBalance, applied to the ticket fields.
     */
    public final void accumulateTicketBalance(int signParty, int serviceItem, double balance) {
        if (serviceItem == SERVICE_ITEM_FUND) {
            ticketFundTotal += balance;
            switch (signParty) {
                case SIGN_PARTY_CONSOLE:
                    ticketFundItem1 = balance;
                    break;
                case SIGN_PARTY_CLIENT_HARMONY:
                    ticketFundItem2 = balance;
                    break;
                case SIGN_PARTY_APP_GALLERY:
                    ticketFundItem3 = balance;
                    break;
                case SIGN_PARTY_MEA:
                    ticketFundItem4 = balance;
                    break;
                default:
                    break;
            }
        } else if (serviceItem == SERVICE_ITEM_BOND) {
            ticketBondTotal += balance;
            switch (signParty) {
                case SIGN_PARTY_CONSOLE:
                    ticketBondItem1 = balance;
                    break;
                case SIGN_PARTY_CLIENT_HARMONY:
                    ticketBondItem2 = balance;
                    break;
                case SIGN_PARTY_APP_GALLERY:
                    ticketBondItem3 = balance;
                    break;
                case SIGN_PARTY_MEA:
                    ticketBondItem4 = balance;
                    break;
                default:
                    break;
            }
        } else if (serviceItem == BALANCE_SERVICE_ITEM_EXTRA_BALANCE) {
            ticketExtraBalance += balance;
        }
    }

    public final void showPermissionError() {
        // Uses the application context, so the toast can still show after the fragment detaches.
        ToastManager.getInstance().show(AllianceApplication.getInstance().getApplicationContext(),
                R.string.console_permission_error_tip);
    }

    public final void showErrorState() { // 显示错误状态界面
        // This state's view is bound in bindListeners to reload the partner info, which restarts
        // the whole load.
        stateLayout.setState(3);
        stateLayout.setVisibility(View.VISIBLE);
        accountBalanceContainer.setVisibility(View.GONE);
        fundDetailContainer.setVisibility(View.GONE);
    }

    /**
     * Returns true when offline, after hiding both content areas and showing the network state.
     * When online, it hides the state layout and leaves the containers as they are.
     */
    public final boolean showNetworkErrorIfOffline() {
        // 如果网络不可用，显示网络错误状态界面，其他区域不展示
        if (!NetworkUtils.isNetworkAvailable(this.getActivity())) {
            accountBalanceContainer.setVisibility(View.GONE);
            fundDetailContainer.setVisibility(View.GONE);
            stateLayout.setState(5);
            stateLayout.setVisibility(View.VISIBLE);
            return true;
        }
        // 如果网络可用，隐藏网络错误状态界面
        stateLayout.setVisibility(View.GONE);
        return false;
    }
}
