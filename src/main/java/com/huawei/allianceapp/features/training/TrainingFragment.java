/*
 * Shows training items as text views, each opening a training web page after a login check. Three
 * static maps keyed by the view id as a string hold each item's route template, report type and
 * analytics event name. onCreateView inflates the layout, stores the views and attaches one shared
 * click listener; a click runs openModule, which reads the three maps, builds a region-specific
 * URL, posts an analytics event and, once login succeeds, starts WebViewActivity.
 * updateLayoutForRegion shows or hides items by region and reads the view fields, so onCreateView
 * must have run first.
 */
package com.huawei.allianceapp.features.training;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.AnalyticsParams;
import com.huawei.allianceapp.AppConfigStore;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * TrainingFragment
 */
public class TrainingFragment extends BaseFragment {

    /**
     * Keys are R.id values turned into strings with String.valueOf, so lookups must convert the
     * same way; each route holds one %s that receives the language code.
     */
    public static final Map<String, String> routeByViewId = new HashMap<>();
    public static final Map<String, String> reportTypeByViewId = new HashMap<>();
    public static final Map<String, String> trackEventByViewId = new HashMap<>();

    /**
     * These view fields stay null until onCreateView runs, and updateLayoutForRegion dereferences
     * them without checks.
     */
    public TextView learningRecordView;
    public TextView myExamsView;
    public TextView learningPathView;
    public TextView coursesCollectionsView;
    public TextView mineCertificateView;
    public LinearLayout myTrainingContent;

    static {
        // All three maps use the same five ids; an id missing from any one map makes openModule do
        // nothing for that view.
        routeByViewId.put(String.valueOf(R.id.learning_record),
                "/consumer/%s/training/mine/learning");
        routeByViewId.put(String.valueOf(R.id.my_exams),
                "/consumer/%s/training/mine/exam");
        routeByViewId.put(String.valueOf(R.id.learing_path),
                "/consumer/%s/training/mine/learning-path");
        routeByViewId.put(String.valueOf(R.id.courses_collections),
                "/consumer/%s/training/mine/favorites");
        routeByViewId.put(String.valueOf(R.id.mine_certificate),
                "/consumer/%s/training/mine/exam-certificate");
        reportTypeByViewId.put(String.valueOf(R.id.learning_record),
                "usercenter.course.learningRecord");
        reportTypeByViewId.put(String.valueOf(R.id.my_exams),
                "usercenter.course.myExams");
        reportTypeByViewId.put(String.valueOf(R.id.learing_path),
                "usercenter.course.learningPath");
        reportTypeByViewId.put(String.valueOf(R.id.courses_collections),
                "usercenter.course.favourite");
        reportTypeByViewId.put(String.valueOf(R.id.mine_certificate),
                "usercenter.course.certificate");
        trackEventByViewId.put(String.valueOf(R.id.learning_record),
                "personal.train.record.click");
        trackEventByViewId.put(String.valueOf(R.id.my_exams),
                "personal.train.myExams.click");
        trackEventByViewId.put(String.valueOf(R.id.learing_path),
                "personal.train.path.click");
        trackEventByViewId.put(String.valueOf(R.id.courses_collections),
                "personal.train.collection.click");
        trackEventByViewId.put(String.valueOf(R.id.mine_certificate),
                "personal.train.certificate.click");
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_training, container, false);
        learningRecordView = contentView.findViewById(R.id.learning_record);
        myExamsView = contentView.findViewById(R.id.my_exams);
        learningPathView = contentView.findViewById(R.id.learing_path);
        coursesCollectionsView = contentView.findViewById(R.id.courses_collections);
        mineCertificateView = contentView.findViewById(R.id.mine_certificate);
        myTrainingContent = contentView.findViewById(R.id.my_training_content);

        // Listeners are attached only after every view field is assigned, because
        // initClickListeners reads those fields.
        initClickListeners();
        return contentView;
    }

    public final void initClickListeners() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only TextView clicks reach openModule, which needs the view's id and text.
                if (v instanceof TextView) {
                    openModule((TextView) v);
                }
            }
        };
        // One listener serves all five items; openModule tells them apart by view id.
        setClickListenerIfNotNull(myExamsView, clickListener);
        setClickListenerIfNotNull(learningRecordView, clickListener);
        setClickListenerIfNotNull(learningPathView, clickListener);
        setClickListenerIfNotNull(coursesCollectionsView, clickListener);
        setClickListenerIfNotNull(mineCertificateView, clickListener);
    }

    /**
     * Does nothing unless route, report type and event name are all non-empty for the clicked
     * view's id.
     */
    public final void openModule(final TextView navigationItemView) {
        final String route = TrainingFragment.routeByViewId.get(String.valueOf(navigationItemView.getId()));
        final String reportType = TrainingFragment.reportTypeByViewId.get(String.valueOf(navigationItemView.getId()));
        final String trackEvent = TrainingFragment.trackEventByViewId.get(String.valueOf(navigationItemView.getId()));
        if (!TextUtils.isEmpty(route) && !TextUtils.isEmpty(reportType) && !TextUtils.isEmpty(trackEvent)) {
            // With base URL B outside the overseas region, the my_exams route becomes B +
            // "/consumer/cn/training/mine/exam", and overseas gives "en"; Locale.ENGLISH keeps
            // formatting independent of the device locale.
            final String url = String.format(Locale.ENGLISH, AppConfigStore.getBaseUrl() + route,
                    RegionManager.getInstance().isOverseas() ? "en" : "cn");
            // The event marks the target as an H5 page with its URL and is posted before the login
            // check, so it is sent even when login then fails.
            AnalyticsParams params = new AnalyticsParams();
            params.setIsH5Page(true);
            params.setH5Url(url);
            ReportHelper.getInstance().postEvent(trackEvent, AppPageType.PERSONAL, params);
            AccountManager2.getInstance().checkLogin(getActivity(), 1, new ApiCallback() {
                @Override
                public void onSuccess() {
                    // getActivity is read again inside the callback because it returns null once
                    // the fragment is detached; with no activity, nothing starts.
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        // The extras carry the URL, caching off, the report type, the clicked
                        // item's text as webDesc, and two flags.
                        intent.putExtra("Url", url);
                        intent.putExtra("bUsedCacheWebview",
                                false);
                        intent.putExtra("reportType", reportType);
                        intent.putExtra("webDesc",
                                navigationItemView.getText());
                        intent.putExtra("isDocLink", false);
                        intent.putExtra("videoLive", true);
                        IntentUtils.safeStartActivity(activity, intent);
                    }
                }

                @Override
                public void onFailure(int alLevelID) {
                    AppLog.logVerbose("TrainingFragment", "login failed");
                }
            });
        }
    }


    /**
     * Outside the overseas region, four items show (all but my exams) and the container fills the
     * width; overseas shows only my exams and certificate and wraps the container to its content.
     */
    public void updateLayoutForRegion() {
        if (!RegionManager.getInstance().isOverseas()) {
            learningRecordView.setVisibility(View.VISIBLE);
            learningPathView.setVisibility(View.VISIBLE);
            mineCertificateView.setVisibility(View.VISIBLE);
            coursesCollectionsView.setVisibility(View.VISIBLE);
            myExamsView.setVisibility(View.GONE);
            // The params are changed in place and passed back through setLayoutParams so the view
            // requests a new layout with the new width.
            ViewGroup.LayoutParams layoutParams = myTrainingContent.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            myTrainingContent.setLayoutParams(layoutParams);
        } else {
            myExamsView.setVisibility(View.VISIBLE);
            learningRecordView.setVisibility(View.GONE);
            mineCertificateView.setVisibility(View.VISIBLE);
            learningPathView.setVisibility(View.GONE);
            coursesCollectionsView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = myTrainingContent.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            myTrainingContent.setLayoutParams(layoutParams);
        }
    }
}
