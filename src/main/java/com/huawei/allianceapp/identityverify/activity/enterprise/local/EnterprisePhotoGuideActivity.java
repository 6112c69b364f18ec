/*
 * Shows a static photo-taking guide under an action bar title, with no other logic.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.local;

import android.os.Bundle;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.activity.base.BaseAuthenActivity;

public class EnterprisePhotoGuideActivity extends BaseAuthenActivity {
    @Override
    public String getPageId() {
        // Reports the same page id as EnterpriseManualCertificationActivity.
        return "auth.enterprise.artificial";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_guide_enterprise);
        initActionBar(getString(R.string.photo_guide));
    }
}
