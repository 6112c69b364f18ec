/*
 * Shows the header of a product detail screen and picks the fragment that fills its content area.
 * onCreate inflates the layout, binds the icon and name views, sets the action bar title and then
 * reads the launch extras. loadProductExtras fills the name, sets the icon from a URL or from a
 * bundled image chosen by the numeric type, and passes the whole extras bundle to
 * showProductDetail. That method maps the type to one of the two fragment fields, and
 * switchFragment attaches the bundle as that fragment's arguments and swaps it into the
 * product_detail_content container.
 */
package com.huawei.allianceapp.features.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;

public class ProductDetailActivity extends BaseSecondActivity {
    /**
     * Both fragment fields are created with the activity, so showProductDetail hands
     * switchFragment the same instance on every call for a given type group instead of a new one.
     */
    public ProductAppDetailFragment appDetailFragment = new ProductAppDetailFragment();

    public ProductCommonThemeDetailFragment commonThemeDetailFragment = new ProductCommonThemeDetailFragment();

    @BindView(R2.id.product_icon_iv)
    public ImageView mProductIconIV;

    @BindView(R2.id.product_name_tv)
    public TextView mProductNameTV;

    /**
     * A null target does nothing: the transaction is begun but never committed.
     * commitAllowingStateLoss lets the replace proceed even after the activity state has been
     * saved, at the cost of the change possibly not surviving a restore.
     */
    public final void switchFragment(Fragment target, Bundle bundle) {
        AlianceAppLog.info("ProductDetailActivity", "switchFragment target: " + target);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (target != null) {
            target.setArguments(bundle);
            fragmentTransaction.replace(R.id.product_detail_content, target).commitAllowingStateLoss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backgroundColor = R.color.mine_splator;
        setContentView(R.layout.activity_product_detail);
        // Binding has to follow setContentView so the icon and name views exist; loadProductExtras
        // right after dereferences both.
        ButterKnife.bind(this);
        setupActionBar(getString(R.string.product_detail));
        loadProductExtras();
    }

    /**
     * Missing extras leave the header empty and show no fragment. getInt returns 0 when
     * product_type is absent, which the check below treats as no detail to show. Any Throwable
     * from reading or displaying is caught and only logged, so the screen stays open with whatever
     * was already filled in.
     */
    public final void loadProductExtras() {
        try {
            Bundle bundle = getExtras();
            if (bundle != null) {
                String productName = bundle.getString("product_name");
                String iconUrl = bundle.getString("product_icon");
                int type = bundle.getInt("product_type");
                mProductNameTV.setText(productName);
                loadProductIcon(mProductIconIV, iconUrl, type);
                if (type != 0) { // if type is zero, not show
                    showProductDetail(type, bundle);
                }
            }
        } catch (Throwable throwable) {
            AlianceAppLog.error("ProductDetailActivity", "getExtras is Throwable");
        }
    }

    /**
     * With no URL the image is picked by type: for example 15 gives product_wp_icon, 20 gives
     * product_dwp_icon, and any type not listed, including 0, gives product_default_icon.
     */
    public void loadProductIcon(ImageView iconIv, String iconUrl, int type) {
        iconIv.setScaleType(ImageView.ScaleType.FIT_XY);
        if (TextUtils.isEmpty(iconUrl)) {
            if (type == 14 || type == 24) { // 14, 24: theme
                iconIv.setImageResource(R.mipmap.product_theme_icon);
            } else if (type == 15) { // 15:wallpaper
                iconIv.setImageResource(R.mipmap.product_wp_icon);
            } else if (type == 17) { // 17:font
                iconIv.setImageResource(R.mipmap.product_font_icon);
            } else if (type == 20) {
                iconIv.setImageResource(R.mipmap.product_dwp_icon);
            } else {
                iconIv.setImageResource(R.mipmap.product_default_icon);
            }
        } else {
            // 13 dp is converted to pixels for this screen before being passed to
            // loadWithOptions, with product_default_icon as the fallback image.
            int iconWH = 13;
            ImageLoader.loadWithOptions(iconIv, iconUrl,
                    DisplayUtils.dp2px(this, (float) iconWH), true, R.mipmap.product_default_icon);
        }
    }

    /**
     * Types 13 and 2 go to the app detail fragment, while 14, 24, 15, 20 and 17 share the common
     * theme fragment. Any other type is logged and returns before switchFragment, so the content
     * area keeps what it held. Example: type 24 selects commonThemeDetailFragment, which receives
     * the full extras bundle as its arguments.
     */
    public final void showProductDetail(int productType, Bundle bundle) {
        ProductBaseFragment target = null;
        if (13 == productType || 2 == productType) {
            target = appDetailFragment;
        } else if (14 == productType
                || 24 == productType
                || 15 == productType
                || 20 == productType
                || 17 == productType) {
            target = commonThemeDetailFragment;
        } else {
            AlianceAppLog.error("ProductDetailActivity", "showProductDetail invalid productType=" + productType);
            return;
        }

        switchFragment(target, bundle);
    }

    @NonNull
    @Override
    public String getPageId() {
        return "productDetail";
    }
}
