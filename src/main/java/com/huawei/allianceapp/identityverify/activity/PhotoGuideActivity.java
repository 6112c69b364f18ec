/*
 * Shows photo-taking guidance for identity verification, with either the personal layout or the
 * enterprise illustration chosen from the "UserType" intent extra.
 */
package com.huawei.allianceapp.identityverify.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.activity.base.BaseAuthenActivity;
import com.huawei.secure.android.common.intent.SafeIntent;

public class PhotoGuideActivity extends BaseAuthenActivity {
    public ImageView enterpriseImage;

    public LinearLayout personalLayout;

    @Override
    public String getPageId() {
        return "auth.enterprise.artificial";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_guide);
        this.enterpriseImage = (ImageView) findViewById(R.id.enterprise_image);
        this.personalLayout = (LinearLayout) findViewById(R.id.personal_layout);
        this.init();
    }

    // 初始业务数据
    private void init() {
        // 设置 title actionBar
        initActionBar(getString(R.string.photo_guide));

        SafeIntent safeIntent = new SafeIntent(getIntent());
        // A missing extra defaults to 1, the personal case.
        int uType = safeIntent.getIntExtra("UserType", 1);

        // The two views always have opposite visibility: 1 shows only the personal layout, and any
        // other value shows only the enterprise image.
        this.personalLayout.setVisibility(uType == 1 ? View.VISIBLE : View.GONE);
        this.enterpriseImage.setVisibility(uType != 1 ? View.VISIBLE : View.GONE);
    }
}
