/*
 * Checks a required enterprise name on each change. It chooses between a required message and an
 * invalid message, and hides the error view when ValidateUtil's enterprise-name pattern matches.
 */
package com.huawei.allianceapp.identityverify.watcher;

import android.view.View;
import android.widget.TextView;

import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.util.ValidateUtil;

/**
 * EnterpriseNameTextWatcher
 */
public class EnterpriseNameTextWatcher extends NoNoneTextWatcher {
    public EnterpriseNameTextWatcher(TextView textView) {
        super(textView);
    }

    // Return true if the name is valid, false otherwise.
    public static boolean validateName(String enterpriseName, TextView textView) {
        // The blank test comes first, so whitespace-only input shows the required message rather
        // than the invalid one.
        if (StringUtils.isBlank(enterpriseName)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.enterprise_name_required);
            return false;
        } else if (!ValidateUtil.isValidEnterpriseName(enterpriseName)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.enterpriseNameInvalid);
            return false;
        }
        textView.setVisibility(View.GONE);
        return true;
    }

    /**
     * By TextWatcher's contract, the parameters named count and after receive the before and count
     * values.
     */
    @Override
    public void onTextChanged(CharSequence enterpriseName, int start, int count, int after) {
        EnterpriseNameTextWatcher.validateName(enterpriseName.toString(), super.getView());
    }
}
