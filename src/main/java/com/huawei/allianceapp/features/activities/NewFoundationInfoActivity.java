/*
 * Shows the breakdown of one balance account, either as three fund sections (recharge,
 * replacement, gift) or as a single flow section, chosen by comparing the TITLE extra with string
 * resources. onCreate inflates the layout, caches the views in findViews, wires the click handlers
 * and then runs init. init reads the intent extras, fills the amount labels and starts one
 * queryBalanceDetails request per detail list. Each request runs on a network executor and, back
 * on the UI thread, either switches the page to the request-error state or fills its list through
 * setSectionLoading and showBalanceList. The retry handlers call init again on the same views and
 * fields.
 */
package com.huawei.allianceapp.features.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.adapter.GiftBalanceDetailsListAdapter;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.PriceFormatUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.ThreadPools2;
import com.huawei.allianceapp.beans.http.QueryGiftBalanceDetailsReq;
import com.huawei.allianceapp.beans.http.QueryGiftBalanceDetailsRsp;
import com.huawei.allianceapp.beans.metadata.BalanceInfo;
import com.huawei.allianceapp.beans.metadata.FoundationInfoInitData;
import com.huawei.allianceapp.beans.metadata.FoundationInfoInitDatas;
import com.huawei.allianceapp.ui.activity.BaseNewSecondActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NewFoundationInfoActivity extends BaseNewSecondActivity {

    private static final String TAG = "NewFoundationInfoActivity";
    /**
     * Selects the id returned by getPageId. init sets it to a value from 1 to 4 from the title,
     * and an unmatched title leaves the earlier value in place.
     */
    public int tabType = 1;
    public boolean isReplacementExpanded = false;
    public boolean isGiftExpanded = false;
    /**
     * Set true by init for the two flow titles and read by every request callback to choose the
     * flow list. init never resets it to false.
     */
    public boolean isFlow = false;
    public RelativeLayout rechargeFundLayout;
    public RelativeLayout replacementFundLayout;
    public RelativeLayout giftFundLayout;
    public RelativeLayout flowLayout;
    public TextView rechargeFundMoney;
    public TextView replacementFundMoney;
    public TextView giftFundMoney;
    public ImageView replacementArrow;
    public ImageView giftArrow;
    public ListView replacementListView;
    public ListView giftListView;
    public ListView flowListView;
    public ProgressBar replacementProgress;
    public ProgressBar giftProgress;
    public ProgressBar flowProgress;
    public LinearLayout replacementDetailTitle;
    public LinearLayout giftDetailTitle;
    public LinearLayout flowDetailTitle;
    public RelativeLayout replacementDetail;
    public RelativeLayout giftDetail;
    public StateLayout stateLayout;
    public TextView rechargeFundTitle;
    public TextView replacementFundTitle;
    public TextView giftFundTitle;
    public TextView replacementAmount;
    public TextView giftAmount;
    /**
     * Fund amounts in hundredths, taken from the FoundationInfo extra. Each is divided by 100.0
     * before formatting, so 12345 is shown as the formatted price of 123.45.
     */
    public double rechargeFoundation;
    public double replacementFoundation;
    public double giftFoundation;
    /**
     * Read from the serviceItem extra and passed unchanged into every balance-details request.
     */
    public int serviceItem;
    public TextView flowTitle;
    public TextView flowMoney;
    /**
     * The single sign party sent with each request. It comes from the signPartys extra for flow
     * titles and from the FoundationInfo extra otherwise.
     */
    public int signParties;

    /**
     * Builds the page from the intent extras and starts the detail requests. It dereferences the
     * cached views, so findViews must already have run. Retry handlers call it again.
     */
    private void init() {
        title = getStringExtra2("TITLE");
        initActionBar();
        stateLayout.setVisibility(View.VISIBLE);
        //判断网络状态是否异常，异常则显示断网状态
        if (!NetworkUtils.isNetworkConnected(this)) {
            // Hide every section so only the network-error state shows; the early return skips all
            // requests, and tapping that state view calls init again.
            rechargeFundLayout.setVisibility(View.INVISIBLE);
            replacementFundLayout.setVisibility(View.INVISIBLE);
            giftFundLayout.setVisibility(View.INVISIBLE);
            flowLayout.setVisibility(View.INVISIBLE);
            stateLayout.setState(5);
            return;
        }
        // Connected, so the state view is removed before any section is filled.
        stateLayout.setVisibility(View.GONE);
        serviceItem = getIntExtra2("serviceItem");
        // The two flow titles show only the flow section, with the total taken straight from the
        // AMOUNT extra rather than from FoundationInfo.
        if (TextUtils.equals(title, getString(R.string.balance_appmarket_yaoxing_account))
                || TextUtils.equals(title, getString(R.string.balance_pps_yaoxing_account))) {
            isFlow = true;
            double amount = getDoubleExtra("AMOUNT");
            signParties =getIntExtra2("signPartys");
            rechargeFundLayout.setVisibility(View.GONE);
            replacementFundLayout.setVisibility(View.GONE);
            giftFundLayout.setVisibility(View.GONE);
            flowLayout.setVisibility(View.VISIBLE);
            StringBuilder stringBuffer = new StringBuilder();
            // The flow heading is the account title followed by the flow suffix string.
            String strFlow = stringBuffer.append(title).append(getString(R.string.flow)).toString();
            flowTitle.setText(strFlow);
            // AMOUNT is also in hundredths, so 250 is formatted as 2.5.
            flowMoney.setText(PriceFormatUtils.formatPrice(amount / 100.0, this));

        } else {
            rechargeFundLayout.setVisibility(View.VISIBLE);
            replacementFundLayout.setVisibility(View.VISIBLE);
            giftFundLayout.setVisibility(View.VISIBLE);
            updateFundTitles();
            flowLayout.setVisibility(View.GONE);
            // Non-flow titles show the three fund sections, and the headings get the currency
            // symbol first.
            final FoundationInfoInitDatas foundationInfoInitData = (FoundationInfoInitDatas) getSerializableExtra("FoundationInfo");
            //获取初始值数据
            if (foundationInfoInitData != null) {
                // When several entries share the title, the last match wins. With no match, the
                // three amounts keep their earlier values, which are zero on the first run.
                for (FoundationInfoInitData data : foundationInfoInitData.getDatas()) {
                    if (title.equals(data.getTitleName())) {
                        rechargeFoundation = data.getRechargeFoundation();
                        replacementFoundation = data.getReplacementFoundation();
                        giftFoundation = data.getGiftFoundation();
                    }
                }
                // Taken even when no entry matched the title.
                signParties =foundationInfoInitData.getSignPartys();
            }

            rechargeFundMoney.setText(PriceFormatUtils.formatPrice(rechargeFoundation / 100.0, this));
            // Each list shows its progress bar before its request starts, and the callback clears
            // it through setSectionLoading. Account type 2 feeds the replacement list, and types 3
            // and 4 feed the gift list.
            setReplacementLoading(true);
            queryBalanceDetails(new int[]{2}, serviceItem, signParties, true);
            replacementFundMoney.setText(PriceFormatUtils.formatPrice(replacementFoundation / 100.0, this));
            setGiftLoading(true);
            queryBalanceDetails(new int[]{3, 4}, serviceItem, signParties, false);
            giftFundMoney.setText(PriceFormatUtils.formatPrice(giftFoundation / 100.0, this));
        }

        // Runs for both branches. The two flow titles also start a request for account type 3,
        // whose result goes to the flow list because isFlow is set.
        if (TextUtils.equals(title, getString(R.string.balance_appmarket_yaoxing_account))) {
            tabType = 3;
            setFlowLoading(true);
            queryBalanceDetails(new int[]{3}, serviceItem, signParties, false);
        } else if (TextUtils.equals(title, getString(R.string.balance_pps_yaoxing_account))) {
            tabType = 4;
            setFlowLoading(true);
            queryBalanceDetails(new int[]{3}, serviceItem, signParties, false);
        } else if (TextUtils.equals(title, getString(R.string.account_app_market_fund_title))) {
            tabType = 1;
        } else if (TextUtils.equals(title, getString(R.string.account_paid_display_fund_title))) {
            tabType = 2;
        } else {
            // Unknown titles only log; tabType keeps its earlier value, 1 on first run.
            AppLog.logInfo(TAG, "init invalid title: " + title);
        }
    }

    /**
     * Caches every view used later. It must run after setContentView and before bindClickListeners
     * and init, which dereference these fields.
     */
    private void findViews() {
        rechargeFundLayout = findViewById(R.id.recharge_promotion_fund_layout);
        replacementFundLayout = findViewById(R.id.replacement_promotion_fund_layout);
        giftFundLayout = findViewById(R.id.gift_presentation_fund_layout);
        flowLayout = findViewById(R.id.flow_layout);
        rechargeFundMoney = findViewById(R.id.recharge_promotion_fund_money);
        replacementFundMoney = findViewById(R.id.replacement_promotion_fund_money);
        giftFundMoney = findViewById(R.id.gift_presentation_fund_money);
        flowTitle = findViewById(R.id.flow_text_title);
        flowMoney = findViewById(R.id.flow_money);
        replacementArrow = findViewById(R.id.replacement_promotion_fund_arrow);
        giftArrow = findViewById(R.id.gift_presentation_fund_arrow);
        replacementListView = findViewById(R.id.replacement_promotion_list_view);
        giftListView = findViewById(R.id.gift_presentation_list_view);
        flowListView=findViewById(R.id.flow_list_view);
        replacementProgress = findViewById(R.id.replacement_promotion_info_pb);
        giftProgress = findViewById(R.id.gift_presentation_info_pb);
        flowProgress=findViewById(R.id.flow_pb);
        giftDetailTitle = findViewById(R.id.gift_presentation_detail_title);
        replacementDetailTitle = findViewById(R.id.replacement_promotion_detail_title);
        flowDetailTitle=findViewById(R.id.flow_detail_title);
        replacementDetail = findViewById(R.id.replacement_promotion_detail);
        giftDetail = findViewById(R.id.gift_presentation_fund_detail);
        stateLayout = findViewById(R.id.state_layout);
        rechargeFundTitle = findViewById(R.id.recharge_promotion_fund_text_title);
        replacementFundTitle = findViewById(R.id.replacement_promotion_fund_text_title);
        giftFundTitle = findViewById(R.id.gift_presentation_fund_text_title);
        replacementAmount = findViewById(R.id.replacement_promotion_detail_amount_text);
        giftAmount = findViewById(R.id.gift_presentation_detail_amount_text);
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.ACCOUNT;
    }

    /**
     * Maps tabType to a page id: 1 and 2 are the fund pages, 3 and 4 their flow counterparts. Any
     * other value yields "empty".
     */
    @Override
    public String getPageId() {
        if (tabType == 1) {
            return "balance.appFoundation";
        }
        if (tabType ==2 ){
            return "balance.payFoundation";
        }
        if (tabType ==3 ){
            return "balance.appFoundation.starlight";
        }
        if (tabType ==4 ){
            return "balance.payFoundation.starlight";
        }
        return "empty";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foundation_detail);
        findViews();
        bindClickListeners();
        init();
    }

    /**
     * Shared by both arrow views. Each tap flips the section's expanded flag, then shows or hides
     * its detail panel and swaps the arrow icon. Other view ids are only logged.
     */
    public void onArrowClick(View v) {
        if (v.getId() == R.id.replacement_promotion_fund_arrow) {
            isReplacementExpanded = !isReplacementExpanded;
            if (isReplacementExpanded) {
                replacementDetail.setVisibility(View.VISIBLE);
                replacementArrow.setImageDrawable(getDrawable(R.drawable.icon_arrow_up));
            } else {
                replacementArrow.setImageDrawable(getDrawable(R.drawable.icon_arrow_down));
                replacementDetail.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.gift_presentation_fund_arrow) {
            isGiftExpanded = !isGiftExpanded;
            if (isGiftExpanded) {
                giftDetail.setVisibility(View.VISIBLE);
                giftArrow.setImageDrawable(getDrawable(R.drawable.icon_arrow_up));
            } else {
                giftArrow.setImageDrawable(getDrawable(R.drawable.icon_arrow_down));
                giftDetail.setVisibility(View.GONE);
            }
        } else {
            AppLog.logDebug(TAG, v.getId() + " view id no longer listening range");
        }
    }

    /**
     * Attaches a new adapter to the list picked by isFlow and isReplacement. For a null or empty
     * list it hides that section's arrow, so it cannot be expanded, or hides every flow widget.
     * Only the flow path clears its own loading state here; the other two are cleared by the
     * caller.
     */
    public final void showBalanceList(List<BalanceInfo> list, boolean isFlow, boolean isReplacement) {
        if (list != null && list.size() > 0) {
            if (!isFlow) {
                if (isReplacement) {
                    replacementListView.setAdapter(new GiftBalanceDetailsListAdapter(this, list));
                } else {
                    giftListView.setAdapter(new GiftBalanceDetailsListAdapter(this, list));
                }
            } else {
                setFlowLoading(false);
                flowListView.setAdapter(new GiftBalanceDetailsListAdapter(this, list));
            }
        } else {
            if (!isFlow) {
                if (isReplacement) {
                    replacementArrow.setVisibility(View.INVISIBLE);
                } else {
                    giftArrow.setVisibility(View.INVISIBLE);
                }
            } else {
                flowDetailTitle.setVisibility(View.GONE);
                flowListView.setVisibility(View.GONE);
                flowProgress.setVisibility(View.GONE);
            }
        }
    }


    /**
     * INVISIBLE keeps the title and list in the layout while the progress bar shows, and GONE
     * removes the progress bar once loading ends.
     */
    public final void setFlowLoading(boolean isLoading) {
        if (isLoading) {
            flowProgress.setVisibility(View.VISIBLE);
            flowDetailTitle.setVisibility(View.INVISIBLE);
            flowListView.setVisibility(View.INVISIBLE);
        } else {
            flowProgress.setVisibility(View.GONE);
            flowDetailTitle.setVisibility(View.VISIBLE);
            flowListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern as setFlowLoading, applied to the replacement section.
     */
    public final void setReplacementLoading(boolean isLoading) {
        if (isLoading) {
            replacementProgress.setVisibility(View.VISIBLE);
            replacementDetailTitle.setVisibility(View.INVISIBLE);
            replacementListView.setVisibility(View.INVISIBLE);
        } else {
            replacementProgress.setVisibility(View.GONE);
            replacementDetailTitle.setVisibility(View.VISIBLE);
            replacementListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern as setFlowLoading, applied to the gift section.
     */
    public final void setGiftLoading(boolean isLoading) {
        if (isLoading) {
            giftProgress.setVisibility(View.VISIBLE);
            giftDetailTitle.setVisibility(View.INVISIBLE);
            giftListView.setVisibility(View.INVISIBLE);
        } else {
            giftProgress.setVisibility(View.GONE);
            giftDetailTitle.setVisibility(View.VISIBLE);
            giftListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a gift-balance-details request and runs it asynchronously. The callback updates the
     * list chosen by the isFlow field and the isReplacement argument. Must be called on the UI
     * thread, since onPostExecute touches views.
     */
    public final void queryBalanceDetails(int[] accountTypeArray, int serviceItem, int signParty, boolean isReplacement) {
        QueryGiftBalanceDetailsReq queryGiftBalanceDetailsReq = new QueryGiftBalanceDetailsReq();

        // Version, trace id and total-number flag are fixed values sent with every request.
        queryGiftBalanceDetailsReq.setVersion("1.0");

        queryGiftBalanceDetailsReq.setTraceUniqueID("203.0.113.16220181106140929.4187789");
        queryGiftBalanceDetailsReq.setIsGetTotalNumber(1);

        queryGiftBalanceDetailsReq.setServiceItem(serviceItem);
        List<Integer> accountTypeList = new ArrayList<Integer>();
        // Only the first two entries of accountTypeArray are sent, so {3, 4} sends both and longer
        // arrays are cut off. An empty array throws ArrayIndexOutOfBoundsException here.
        accountTypeList.add(accountTypeArray[0]);
        if (accountTypeArray.length > 1) {
            accountTypeList.add(accountTypeArray[1]);
        }

        queryGiftBalanceDetailsReq.setAccountType(accountTypeList);

        List<Integer> signPartys = new ArrayList<>();
        // The request always carries exactly one sign party.
        signPartys.add(signParty);
        queryGiftBalanceDetailsReq.setSignPartys(signPartys);
        // When the selected team is not owned by the user, the request carries that team's id as
        // the user id. A null team or an empty id leaves the field unset.
        if (AccountUtils.isTeamNotOwnedByUser(this)) {
            TeamBean curTeamBean = AccountUtils.getCurSelectTeam(this);
            if (curTeamBean != null && !TextUtils.isEmpty(curTeamBean.getId())){
                queryGiftBalanceDetailsReq.setUserID(curTeamBean.getId());
            }
        }

            // The request travels under the single key "req" as the task's first parameter.
            Map<String, Object> map = new HashMap<>(1);
            map.put("req", queryGiftBalanceDetailsReq);

            new AsyncTask<Map<String, Object>, Void, QueryGiftBalanceDetailsRsp>() {
                @Override
                public QueryGiftBalanceDetailsRsp doInBackground(Map<String, Object>... params) {
                    // Runs on the network executor and blocks until the gateway call returns the
                    // parsed response.
                    return OpenGwHandler.requestSyncDetailed(getApplicationContext(),
                            "OpenCommon.DelegateTm.OpenTrade_Server4User_queryGiftBalanceDetails",
                            params[0],
                            QueryGiftBalanceDetailsRsp.class);
                }

                @Override
                public void onPostExecute(QueryGiftBalanceDetailsRsp queryBalanceDetailsRsp) {
                    // Any error code hides all four sections and switches to the request-error
                    // state, whose view re-runs init on tap.
                    if (queryBalanceDetailsRsp.getErrorCode() != null) {
                        rechargeFundLayout.setVisibility(View.INVISIBLE);
                        replacementFundLayout.setVisibility(View.INVISIBLE);
                        giftFundLayout.setVisibility(View.INVISIBLE);
                        flowLayout.setVisibility(View.INVISIBLE);
                        stateLayout.setState(3);
                        stateLayout.setVisibility(View.VISIBLE);
                    } else {
                        // On success the state view is hidden, and this request's section leaves
                        // its loading state before its list is filled.
                        stateLayout.setVisibility(View.GONE);
                        setSectionLoading(false, isReplacement);
                        List<BalanceInfo> foundationList = queryBalanceDetailsRsp.getBalances();
                        showBalanceList(foundationList, isFlow, isReplacement);
                    }
                }

            }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), (Map<String, Object>[]) new Map[]{map});
    }

    /**
     * Wires the two expand arrows and the two retry state views. It must run after findViews
     * because it reads stateLayout.
     */
    public final void bindClickListeners() {
        View.OnClickListener arrowClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onArrowClick(view);
            }
        };
        findViewById(R.id.gift_presentation_fund_arrow).setOnClickListener(arrowClickListener);
        findViewById(R.id.replacement_promotion_fund_arrow).setOnClickListener(arrowClickListener);

        // retry from the network error state
        stateLayout.getStateView(5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries only when connected. Otherwise the tap does nothing and the error view
                // stays.
                if (NetworkUtils.isNetworkConnected(NewFoundationInfoActivity.this)) {
                    stateLayout.setState(1);
                    init();
                }
            }
        });

        // retry from the request error state
        stateLayout.getStateView(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same retry rule as the network-error view.
                if (NetworkUtils.isNetworkConnected(NewFoundationInfoActivity.this)) {
                    stateLayout.setState(1);
                    init();
                }
            }
        });
    }

        /**
         * Fills the three fund headings and the two amount headers with the symbol extra. It looks
         * the views up again and stores them in the same fields. A null or empty symbol is
         * formatted as an empty string.
         */
        public final void updateFundTitles () {
            String currency = getStringExtra2("symbol");
            rechargeFundTitle = findViewById(R.id.recharge_promotion_fund_text_title);
            replacementFundTitle = findViewById(R.id.replacement_promotion_fund_text_title);
            giftFundTitle = findViewById(R.id.gift_presentation_fund_text_title);
            replacementAmount = findViewById(R.id.replacement_promotion_detail_amount_text);
            giftAmount = findViewById(R.id.gift_presentation_detail_amount_text);
            rechargeFundTitle.setText(String.format(Locale.ENGLISH, getString(R.string.recharge_promotion_fund_text),
                    TextUtils.isEmpty(currency) ? "" : currency));
            replacementFundTitle.setText(String.format(Locale.ENGLISH, getString(R.string.replacement_promotion_fund_text),
                    TextUtils.isEmpty(currency) ? "" : currency));
            giftFundTitle.setText(String.format(Locale.ENGLISH, getString(R.string.gift_presentation_fund_text),
                    TextUtils.isEmpty(currency) ? "" : currency));
            replacementAmount.setText(String.format(Locale.ENGLISH, getString(R.string.foundation_amount),
                    TextUtils.isEmpty(currency) ? "" : currency));
            giftAmount.setText(String.format(Locale.ENGLISH, getString(R.string.foundation_amount),
                    TextUtils.isEmpty(currency) ? "" : currency));
        }


        /**
         * Routes a loading change to the replacement section when isReplacement is true, otherwise
         * to the gift section.
         */
        public final void setSectionLoading ( boolean isLoading, boolean isReplacement){
            if (isReplacement) {
                setReplacementLoading(isLoading);
            } else {
                setGiftLoading(isLoading);
            }
        }
    }
