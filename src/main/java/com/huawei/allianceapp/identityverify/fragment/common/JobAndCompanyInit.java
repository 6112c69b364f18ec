/*
 * Drives the optional job-and-company section of a personal-information form. initViews must run
 * first. It binds the views, shows the section only when the remote flag
 * position_company_display_control is "true", and wires the company field so each edit starts a
 * server search whose top results fill its drop-down. loadJobs then fetches the job list and
 * builds one radio button per job; choosing one records the job type and shows the school input,
 * the company field or neither. The company field's Boolean tag is shared state, FALSE after
 * typing and TRUE when the field is empty or a suggestion was picked, and
 * updateCompanyTipVisibility turns it into the tip's visibility.
 */
package com.huawei.allianceapp.identityverify.fragment.common;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.business.common.growth.RemoteConfigManager;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.identityverify.bean.CdhOrgInfoListReq;
import com.huawei.allianceapp.identityverify.bean.CdhOrgInfoListRsp;
import com.huawei.allianceapp.identityverify.bean.GetJobListRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.CDHOrgInfo;
import com.huawei.allianceapp.identityverify.bean.metadata.JobInfo;
import com.huawei.allianceforum.common.presentation.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 补全个人信息时职业及公司信息初始化
 */
public class JobAndCompanyInit {
    /**
     * Outer section shown by the remote flag; loadJobs does nothing while it is GONE.
     */
    private View positionCompanyLayout;

    /**
     * Inner collection block, hidden when the job list cannot be loaded.
     */
    private View collectView;
    private AutoCompleteTextView companyAutoTextView;
    private FlexboxLayout jobsFlexboxLayout;
    /**
     * At most five suggestion names from the latest accepted search.
     */
    private String[] companyNames;
    private ArrayAdapter<String> companyAdapter;
    /**
     * Job type of the last selected job; null until the user picks one.
     */
    private Integer jobType;
    private EditText schoolNameInput;
    private TextView companyTip;
    private TextView schoolCompanyTitle;

    private void onCompanyClick(View view, View v) {
        // Runs the search again for the text already in the field, using the root view's context.
        searchCompany(String.valueOf(companyAutoTextView.getText()), view.getContext());
    }

    public int updateCompanyTipVisibility() {
        int visibility;
        // The tip shows only while the tag is FALSE, which follows typing without choosing a
        // suggestion. Unboxing relies on initViews having set the tag; the method returns the
        // visibility it applied.
        if ((Boolean) companyAutoTextView.getTag()) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        companyTip.setVisibility(visibility);
        return visibility;
    }

    private void searchCompany(String companyName, Context context) {
        // Empty text counts as resolved: the tag goes back to TRUE and the tip is hidden, with no
        // request made.
        if (TextUtils.isEmpty(companyName)) {
            companyAutoTextView.setTag(Boolean.TRUE);
            companyTip.setVisibility(View.GONE);
            return;
        }
        CdhOrgInfoListReq cdhOrgInfoListReq = new CdhOrgInfoListReq();
        cdhOrgInfoListReq.setCorpName(companyName);
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("req", cdhOrgInfoListReq);
        new AsyncTask<Map<String, Object>, Void, CdhOrgInfoListRsp>() {
            @Override
            protected CdhOrgInfoListRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSync(
                    context, "OpenCommon.DelegateTm.OpenUP_Server4User_getCdhOrgInfoList", maps[0],
                    CdhOrgInfoListRsp.class);
            }

            @Override
            protected void onPostExecute(CdhOrgInfoListRsp result) {
                // A null result is dropped, leaving the earlier suggestions in place.
                if (result == null) {
                    return;
                }
                // A response for text that is no longer in the field is ignored.
                if (!companyName.equals(String.valueOf(companyAutoTextView.getText()))) {
                    return;
                }
                List<CDHOrgInfo> dataList = result.getGetCdhOrgInfoList();
                if (CollectionUtils.isEmpty(dataList)) {
                    return;
                }
                // Example: 8 matches give an array of 5, while 3 matches give an array of 3.
                companyNames = new String[Math.min(dataList.size(), 5)];
                for (int index = 0; index < companyNames.length; index++) {
                    companyNames[index] = dataList.get(index).getOrgName();
                }
                // A new adapter is built for each accepted response, replacing the previous list.
                companyAdapter = new ArrayAdapter<>(
                    context, R.layout.company_auto_complete_text_view, companyNames);
                companyAutoTextView.setAdapter(companyAdapter);
                companyAdapter.notifyDataSetChanged();

                companyAutoTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Choosing a suggestion marks the field as resolved, so the tip is hidden.
                        companyAutoTextView.setTag(Boolean.TRUE);
                        companyTip.setVisibility(View.GONE);
                    }
                });
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), reqMap);
    }

    public void loadJobs(Activity activity) {
        // Skipped when the remote flag left the section hidden, so no request is made.
        if (positionCompanyLayout.getVisibility() == View.GONE) {
            return;
        }
        // The job list request carries an empty parameter map.
        Map<String, Object> reqMap = new HashMap<>();
        new AsyncTask<Map<String, Object>, Void, GetJobListRsp>() {
            @Override
            protected GetJobListRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSync(
                    activity, "OpenCommon.DelegateTm.OpenUP_Server4User_getJobList", maps[0],
                    GetJobListRsp.class);
            }

            @Override
            protected void onPostExecute(GetJobListRsp result) {
                // A result that arrives after the activity has closed is dropped without touching
                // its views.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // A missing response, a missing code, code -1 or an empty job list each hide
                    // the section.
                    if (result == null
                        || result.getResultCode() == null
                        || result.getResultCode().equals(-1)
                        || CollectionUtils.isEmpty(result.getJobInfoList())) {
                        // 不允许用户填写职业和公司信息，直接隐藏采集模块
                        collectView.setVisibility(View.GONE);
                        return;
                    }
                    List<JobInfo> jobInfos = result.getJobInfoList();
                    List<RadioButton> radioButtons = new ArrayList<>();

                    // 将RadioButton添加到FlexboxLayout中
                    for (int jobIndex = 0; jobIndex < jobInfos.size(); jobIndex++) {
                        RadioButton radioButton =
                            createJobRadioButton(activity, jobInfos.get(jobIndex).getJobDesc());
                        // The JobInfo tag is what onJobSelected reads back to get the type and the
                        // description.
                        radioButton.setTag(jobInfos.get(jobIndex));
                        radioButtons.add(radioButton);
                        jobsFlexboxLayout.addView(radioButton);
                    }

                    // Listeners are attached only once all buttons exist, because each one needs
                    // the full list to uncheck the others. The buttons sit in a FlexboxLayout
                    // rather than a RadioGroup, so only one stays checked because of this code.
                    radioButtons.forEach(e -> e.setOnClickListener(v -> onJobSelected(radioButtons, activity, v)));
                }
            }

            private void onJobSelected(List<RadioButton> radioButtons, Activity activity, View view) {
                // 取消其他RadioButton的选中状态
                for (int radioIndex = 0; radioIndex < radioButtons.size(); radioIndex++) {
                    if (view != radioButtons.get(radioIndex)) {
                        radioButtons.get(radioIndex).setChecked(false);
                    }
                }
                JobInfo currentTag = (JobInfo) view.getTag();
                jobType = currentTag.getJobType();
                String currentJob = currentTag.getJobDesc();
                // Fields are chosen by comparing the description with the localized student and
                // freelancer strings. Student shows the school input, freelancer hides both
                // inputs, and any other job shows the company field.
                if (currentJob.equals(activity.getString(R.string.student))) {
                    schoolCompanyTitle.setText(activity.getString(R.string.attending_school));
                    schoolCompanyTitle.setVisibility(View.VISIBLE);
                    schoolNameInput.setVisibility(View.VISIBLE);
                    companyAutoTextView.setVisibility(View.GONE);
                    companyTip.setVisibility(View.GONE);
                } else {
                    if (currentJob.equals(activity.getString(R.string.freelancers))) {
                        schoolCompanyTitle.setVisibility(View.GONE);
                        schoolNameInput.setVisibility(View.GONE);
                        companyAutoTextView.setVisibility(View.GONE);
                        companyTip.setVisibility(View.GONE);
                    } else {
                        schoolCompanyTitle.setText(activity.getString(R.string.current_enterprise_name));
                        schoolCompanyTitle.setVisibility(View.VISIBLE);
                        schoolNameInput.setVisibility(View.GONE);
                        companyAutoTextView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), reqMap);
    }

    public Integer getJobType() {
        return jobType;
    }

    public String getCompanyOrSchoolName() {
        // The visible input decides the answer; null is returned when neither is visible, as after
        // choosing freelancer.
        if (schoolNameInput.getVisibility() == View.VISIBLE) {
            return schoolNameInput.getText().toString();
        } else if (companyAutoTextView.getVisibility() == View.VISIBLE) {
            return companyAutoTextView.getText().toString();
        } else {
            return null;
        }
    }

    public void initViews(View root) {
        positionCompanyLayout = root.findViewById(R.id.layout_position_company);
        String controlFlag = RemoteConfigManager.getInstance()
            .getConfigValue("position_company_display_control");
        // Only the exact string "true" reveals the section; any other value leaves the layout's
        // own visibility unchanged.
        if (controlFlag.equals("true") && positionCompanyLayout != null) {
            positionCompanyLayout.setVisibility(View.VISIBLE);
        }
        collectView = root.findViewById(R.id.collect_developer_companies_and_position);
        jobsFlexboxLayout = root.findViewById(R.id.jobs_flexbox_layout);
        companyAutoTextView = root.findViewById(R.id.company_auto_text_view);
        schoolNameInput = root.findViewById(R.id.input_school_name);
        schoolCompanyTitle = root.findViewById(R.id.school_company_title);

        // 设置输入字符达到 1 个字开始显示提示列表
        companyAutoTextView.setThreshold(1);
        companyTip = root.findViewById(R.id.companyTip);
        // Starts as TRUE so an untouched, empty field shows no tip.
        companyAutoTextView.setTag(Boolean.TRUE);
        companyAutoTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit marks the text as unresolved and starts a new search for the whole
                // current text.
                companyAutoTextView.setTag(Boolean.FALSE);
                searchCompany(String.valueOf(companyAutoTextView.getText()), root.getContext());
            }
        });

        companyAutoTextView.setOnClickListener(v -> onCompanyClick(root, v));
    }

    /**
     * Builds one job option using the job selector drawable, with 14sp centered text and 10dp left
     * padding.
     */
    public RadioButton createJobRadioButton(Context context, String jobText) {
        RadioButton button = new RadioButton(context);
        button.setButtonDrawable(R.drawable.selector_radiobutton_job);
        button.setTextColor(context.getColor(R.color.text_dark));
        button.setText(jobText);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setGravity(Gravity.CENTER);

        int height = ScreenUtils.dpToPx(context, 16);
        int paddingLeft = ScreenUtils.dpToPx(context, 10);
        int marginLeft = ScreenUtils.dpToPx(context, 24);

        button.setPadding(paddingLeft, 0, 0, 0);

        RadioGroup.LayoutParams params =
            new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        // The value named height is used as the 16dp top margin, next to a 24dp left margin.
        params.setMargins(marginLeft, height, 0, 0);
        button.setLayoutParams(params);

        return button;
    }
}
