/*
 * Shows a face recognition notice page whose back arrow and acknowledgement button both finish the
 * hosting activity. onCreateView inflates and binds the layout only on its first call and caches
 * the root view, so later calls return that same view without binding again or re-running
 * setupViews.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.fragment.base.BaseAuthCodeFragment;

/**
 * 人脸认证
 *
 */
public class FaceRecognitionAuthenticationFragment extends BaseAuthCodeFragment {
    public View rootView;

    @BindView(R.id.actionbar_back_iv)
    public ImageView backButton;
    @BindView(R.id.got_it)
    public TextView gotIt;
    @BindView(R.id.actionbar_title_tv)
    public TextView titleTv;

    /**
     * 初始化view
     */
    public final void setupViews() {
        // The title text and its bold typeface are set in code here, not taken from the layout.
        titleTv.setText(getString(R.string.face_recognition));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Both handlers check getActivity because the fragment may be detached by the time a click
        // arrives; in that case the click does nothing.
        backButton.setOnClickListener(view -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });

        gotIt.setOnClickListener(view -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_face_recognition_authentication, container, false);
            ButterKnife.bind(this, rootView);

            setupViews();
        }

        return rootView;
    }
}
