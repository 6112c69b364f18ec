/*
 * Hosts a ProductMenuFragment and passes it service ids, a title and the intent action as
 * arguments. Service ids come from the "serviceId" extra, then the "serviceItem" query parameter
 * of the intent's data URI, then the array_service_id resource. The title comes from the first
 * extra id (4 or 30), then the "title" query parameter, then the all_app string. Any failure while
 * building the arguments is only logged. The list-listener callbacks are empty except for logging
 * on failure.
 */
package com.huawei.allianceapp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ProductListListener;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.ProServiceInfo;
import com.huawei.allianceapp.ui.fragment.ProductMenuFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.List;

/**
 * 产品列表
 */
public class ProductListActivity extends BaseSecondActivity implements ProductListListener {

    /**
     * Created together with the activity and added to the container once, in onCreate.
     */
    public ProductMenuFragment productMenuFragment = new ProductMenuFragment();

    @Override
    @NonNull
    public String getPageId() {
        return "empty";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        try {
            String title = null;
            int[] serviceId = null;
            if (getExtras() != null) {
                serviceId = getExtras().getIntArray("serviceId");
                if (serviceId != null) {
                    // Only the first id picks a title. Any other first id leaves title null, so
                    // later fallbacks apply.
                    if (serviceId[0] == 4) {
                        title = getResources().getString(R.string.service_item_app_market);
                    } else if (serviceId[0] == 30) {
                        title = getResources().getString(R.string.service_item_theme_wallpaper);
                    }
                }
            }
            // The URI is consulted only when the extras supplied no id array.
            if (serviceId == null) {
                String id = null;
                Intent intent = getIntent();
                if (intent != null) {
                    Uri data = new SafeIntent(intent).getData();
                    if (data != null) {
                        // A failure reading the query parameter is logged by class name only and
                        // leaves id null, so the resource fallback applies.
                        try {
                            id = data.getQueryParameter("serviceItem");
                        } catch (UnsupportedOperationException e) {
                            AlianceAppLog.warn("ProductListActivity", "getQueryParameter UnsupportedOperationException");
                        } catch (Exception e) {
                            AlianceAppLog.warn("ProductListActivity", "onCreate exception:" + e.getClass().getSimpleName());
                        }
                    }
                }
                if (id != null) {
                    // For example, "serviceItem=30" gives {30}. A non-numeric value throws
                    // NumberFormatException, which the outer RuntimeException handler catches, so
                    // the fragment is never added.
                    serviceId = new int[] {Integer.parseInt(id)};
                }
            }
            if (serviceId == null) {
                // This is the last fallback, so serviceId is never null after this point.
                serviceId = getResources().getIntArray(R.array.array_service_id);
            }
            // A title taken from an extra wins over the URI. Extras {4} keep the app-market title
            // even if the URI has its own "title".
            if (title == null) {
                String titleStr = null;
                Intent intent = getIntent();
                if (intent != null) {
                    Uri data = new SafeIntent(intent).getData();
                    if (data != null) {
                        try {
                            titleStr = data.getQueryParameter("title");
                        } catch (UnsupportedOperationException e) {
                            AlianceAppLog.warn("ProductListActivity", "getQueryParameter UnsupportedOperationException");
                        } catch (Exception e) {
                            AlianceAppLog.warn("ProductListActivity", "onCreate exception:" + e.getClass().getSimpleName());
                        }
                    }
                }
                if (titleStr != null) {
                    title = titleStr;
                }
            }
            if (title == null) {
                title = getResources().getString(R.string.all_app);
            }
            Bundle bundle = new Bundle();
            bundle.putIntArray("serviceId", serviceId);
            bundle.putString("title", title);
            // The action is forwarded through SafeIntent alongside the ids and title.
            bundle.putString("action", new SafeIntent(getIntent()).getAction());
            productMenuFragment.setArguments(bundle);
            // The fragment is committed into frameLayout_container only if every step above
            // succeeded.
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout_container, productMenuFragment)
                .commit();
        } catch (RuntimeException e) {
            // On any failure the activity stays open with an empty container, and only a generic
            // message is logged.
            AlianceAppLog.error("ProductListActivity", "onCreate runtime exception");
        } catch (Exception e) {
            AlianceAppLog.error("ProductListActivity", "onCreate exception");
        } catch (Throwable e) {
            AlianceAppLog.error("ProductListActivity", "onCreate Throwable");
        }
    }

    /**
     * Refresh and load-more callbacks do nothing here. Only the two failure callbacks log.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefreshSuccess(List<ProServiceInfo> proList, int page, boolean isMore, long currentTime,
        int[] serviceId) {

    }

    @Override
    public void onRefreshFail() {
        AlianceAppLog.error("ProductListActivity", "onRefreshFail");
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onLoadMoreSuccess(List<ProServiceInfo> proList, int page, boolean isMore, long currentTime) {

    }

    @Override
    public void onLoadMoreFail() {
        AlianceAppLog.error("ProductListActivity", "onLoadMoreFail");
    }
}
