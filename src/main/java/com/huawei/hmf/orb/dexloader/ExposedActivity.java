/*
 * An Activity that hands creation, assets, resources, theme and base context to an
 * ActivityDelegate built from itself. Each getter passes the framework's own value to the
 * delegate, which returns the one this activity actually uses.
 */
package com.huawei.hmf.orb.dexloader;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;

import com.huawei.allianceapp.ActivityDelegate;
import com.huawei.allianceapp.DelegateActivityHost;

public class ExposedActivity extends Activity implements DelegateActivityHost {
    public ActivityDelegate delegate = ActivityDelegate.create(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass runs first, so the activity is set up before the delegate acts on the
        // saved state.
        super.onCreate(savedInstanceState);

        delegate.onCreate(savedInstanceState);
    }

    @Override
    public AssetManager getAssets() {
        return delegate.getAssets(super.getAssets());
    }

    @Override
    public Resources getResources() {
        return delegate.getResources(super.getResources());
    }

    @Override
    public Resources.Theme getTheme() {
        return delegate.getTheme(super.getTheme());
    }

    @Override
    public Context getBaseContext() {
        return delegate.getBaseContext(super.getBaseContext());
    }
}
