/*
 * Shared base for product detail fragments. It reads the product fields from the arguments, offers
 * null-tolerant helpers for text and images, and moves load results from worker threads to the
 * main thread through FragmentHandler. Subclasses override onMessage and onLoadFailed to react to
 * those results.
 */
package com.huawei.allianceapp.features.product;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.ServiceStateHelper;
import com.huawei.allianceapp.ui.fragment.BaseFragment;

import java.lang.ref.WeakReference;

/**
 * Base class for general products.
 *
 */
public abstract class ProductBaseFragment extends BaseFragment {

    @NonNull
    @Override
    public String getPageId() {
        return "empty";
    }

    /**
     * Filled only by loadArguments; they stay null or 0 until it runs with arguments present.
     */
    public String productState;
    public String auditOpinion;
    public String productVersion;
    public long productId;
    public long productType;
    public String auditTime;

    /**
     * load common info from arguments.
     *
     * @return load finished.
     */
    public boolean loadArguments() {
        // Missing keys read as 0 or null from the Bundle. productType is read as an int and
        // widened to long. The numeric state code is turned into a display name by
        // ServiceStateHelper before it is stored.
        Bundle bundle = getArguments();
        if (bundle != null) {
            productId = bundle.getLong("product_id");
            productType = bundle.getInt("product_type");
            int stateCode = bundle.getInt("product_state");
            productState = ServiceStateHelper.getState(getContext(), stateCode).getName();
            auditOpinion = bundle.getString("product_audit_opinion");
            productVersion = bundle.getString("product_version");
            auditTime = bundle.getString("product_audit_time");
            return true;
        }
        return false;
    }

    /**
     * Does nothing by default; it is called for message 2 and may be called directly by
     * subclasses.
     */
    public void onLoadFailed() {
    }

    public void loadImage(ImageView imageView, String url) {
        // A null ImageView is ignored.
        if (imageView != null) {
            ImageLoader.loadWithCache(imageView, url, true);
        }
    }

    /**
     * Skips null views and null or empty content, so the view keeps whatever text it already had.
     */
    public void setTextIfPresent(TextView tv, String content) {
        if (tv != null && !TextUtils.isEmpty(content)) {
            tv.setText(content);
        }
    }

    public void onMessage(Message msg) {

    }

    /**
     * Holds the fragment through a WeakReference so a pending message does not keep it alive;
     * messages that arrive after it is collected are dropped. It is bound to the main looper so
     * subclasses can touch views in their callbacks.
     */
    public static final class FragmentHandler extends Handler {

        public final WeakReference<ProductBaseFragment> fragmentRef;

        public FragmentHandler(ProductBaseFragment fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            ProductBaseFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Message 1 is passed to onMessage, message 2 calls onLoadFailed, and any other
                // code is ignored.
                switch (msg.what) {
                    // load success
                    case 1:
                        fragment.onMessage(msg);
                        break;
                    // load failed
                    case 2:
                        fragment.onLoadFailed();
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
