/*
 * Hosts the scanner screens. It sets up ContextHolder, restarts itself fresh whenever it is being
 * restored from saved state, and has ProjectViewModel load projects only once the user is logged
 * in. Permission results are forwarded to PermissionUtil.
 */
package com.huawei.hms.hem.scanner.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.AllianceAppLoginManager;
import com.huawei.hms.hem.scanner.data.ContextHolder;
import com.huawei.hms.hem.scanner.utils.PermissionUtil;
import com.huawei.hms.hem.scanner.viewmodels.ProjectViewModel;
import com.huawei.secure.android.common.activity.SafeFragmentActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

public class ScannerActivity extends SafeFragmentActivity {
    private ProjectViewModel projectViewModel;

    /**
     * When logged out, initProject waits for the login callback; when already logged in it runs at
     * once.
     */
    private void checkIfLogin(){
        if (!AllianceAppLoginManager.getInstance().isLogin()) {
            AllianceAppLoginManager.getInstance()
                    .startLogin(this, loginSuc -> projectViewModel.initProject());
        } else {
            projectViewModel.initProject();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 当程序因为各种原因被kill, 再次启动该Activity时该方法会被调用
        ContextHolder.initial(getApplicationContext());
        // A restored instance launches a new, clean copy of itself and finishes, returning before
        // any layout or fragment is created from the saved state.
        if (savedInstanceState != null){
            IntentUtils.safeStartActivity(this,
                    new Intent(this, ScannerActivity.class));
            finish();
            return;
        }

        // This is the same instance ScanFragment obtains through requireActivity().
        projectViewModel = new ViewModelProvider(this).get(ProjectViewModel.class);
        setContentView(R.layout.scanner_activity);
        checkIfLogin();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results are handed to PermissionUtil's shared instance along with this activity.
        PermissionUtil.getInstance().onRequestPermissionsResult(this,
                requestCode, permissions, grantResults);
    }
}
