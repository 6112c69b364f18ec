/*
 * Looks up sixteen views by resource ID in an inflated AccountBalanceFragment layout and stores
 * each in a field of that fragment; unbind sets the same fields back to null. The constructor is
 * meant to run on the UI thread once the layout exists. unbind works once: it nulls the stored
 * target, so a second call throws. No listeners are attached here, so unbinding only drops view
 * references.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.ui.widget.AccountBalanceLayout;

public class AccountBalanceFragment_ViewBinding implements Unbinder
{
    /**
     * The fragment whose fields are filled. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    public AccountBalanceFragment target;

    @UiThread
    public AccountBalanceFragment_ViewBinding(AccountBalanceFragment target, View source)
    {
        this.target = target;

        // Each lookup throws if the ID is missing from source or the view is not of the given
        // class. The quoted text only names the field in that error message.
        target.mainLandLayout = Utils.findRequiredViewAsType(source, R.id.main_land, "field 'mMainLandCard'", RelativeLayout.class);
        target.overseaLayout = Utils.findRequiredViewAsType(source, R.id.oversea, "field 'mOverSeaCard'", RelativeLayout.class);
        target.ticketLayout = Utils.findRequiredViewAsType(source, R.id.ticket, "field 'mStarTicketCard'", RelativeLayout.class);
        target.mainLandBalanceView = Utils.findRequiredViewAsType(source, R.id.main_land_balance, "field 'mMainLandBalanceText'", TextView.class);
        target.overseaBalanceView = Utils.findRequiredViewAsType(source, R.id.oversea_balance, "field 'mOverseaBalanceText'", TextView.class);
        target.ticketBalanceView = Utils.findRequiredViewAsType(source, R.id.star_ticket_balance, "field 'mStarTicketBalanceText'", TextView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.accountBalanceContainer = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'accountBalanceLayout'", LinearLayout.class);
        target.fundDetailContainer = Utils.findRequiredViewAsType(source, R.id.accountFundDetailContainer, "field 'accountFundDetailContainer'", FrameLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'mTiletil'", TextView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.actionbar_back_iv, "field 'mBack'", ImageView.class);
        // AccountBalanceLayout is a widget in this project, so the type check here is against that
        // class and not a platform layout.
        target.ticketBalanceLayout = Utils.findRequiredViewAsType(source, R.id.star_ticket_balance_layout, "field 'mStarTicketLayout'", AccountBalanceLayout.class);
        target.mainLandBalanceLayout = Utils.findRequiredViewAsType(source, R.id.main_land_balance_layout, "field 'mMainLandLayout'", AccountBalanceLayout.class);
        target.overseaBalanceLayout = Utils.findRequiredViewAsType(source, R.id.oversea_balance_layout, "field 'mOverseaLayout'", AccountBalanceLayout.class);
        target.mainLandAccountView = Utils.findRequiredViewAsType(source, R.id.main_land_account, "field 'mainLandAccountText'", TextView.class);
        target.overseaAccountView = Utils.findRequiredViewAsType(source, R.id.oversea_account, "field 'overseaAccountText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Reads the target into a local so this.target can be cleared first while the local is
        // still used to null the fragment's fields.
        AccountBalanceFragment target = this.target;
        if (target == null)
        {
            // Reached when unbind is called a second time, because the first call already set
            // target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every bound field means the fragment no longer holds these views. Reading them
        // afterwards without rebinding gives null.
        target.mainLandLayout = null;
        target.overseaLayout = null;
        target.ticketLayout = null;
        target.mainLandBalanceView = null;
        target.overseaBalanceView = null;
        target.ticketBalanceView = null;
        target.stateLayout = null;
        target.accountBalanceContainer = null;
        target.fundDetailContainer = null;
        target.titleView = null;
        target.backButton = null;
        target.ticketBalanceLayout = null;
        target.mainLandBalanceLayout = null;
        target.overseaBalanceLayout = null;
        target.mainLandAccountView = null;
        target.overseaAccountView = null;
    }
}
