package com.huawei.allianceapp.ui.fragment.base;

import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.RefreshCallback;
import com.huawei.allianceapp.ui.fragment.BaseFragment;

/**
 * Base of the main tab pages and their panels. Its setters ignore a view that is not there yet,
 * because the pages call them from asynchronous callbacks that may arrive before onCreateView or
 * after onDestroyView.
 */
public abstract class AgreementUpdateConfirmFragment extends BaseFragment {
    public void setTextSafely(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public void setVisibilitySafely(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Reloads the page's data on a pull to refresh. A page without data of its own has nothing to
     * reload; the ones that load call back when done.
     */
    public void refreshData(RefreshCallback callback) {
    }
}
