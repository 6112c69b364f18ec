/*
 * Shows the AR guide page once and then forwards to ArEnvDetectActivity. Tapping the enter button
 * stores false under "ar_rookie", opens the detect page and closes the guide. On later launches
 * onCreate finds that stored false and posts the same forward. The guide description has a
 * tappable phrase whose span opens the AR vector URL in WebViewActivity.
 */
package com.huawei.allianceapp.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.ClickableLinkMovementMethod;
import com.huawei.alliance.base.utils.thread.UiExec;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceapp.RedirectUrls;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.features.activities.WebViewActivity;

/**
 * 类简述：AR引导界面（首次进入）
 */
public class ArGuideActivity extends BaseSecondActivity {
    private static final String TAG = "ArGuideActivity";

    @BindView(R2.id.upload_ar_source)
    public TextView uploadArSource;

    @Override
    @NonNull
    public String getPageId() {
        return "ar.guide";
    }

    @OnClick({R2.id.enter_ar})
    public void onClick(View source) {
        if (isFastClick()) {
            return;
        }
        int id = source.getId();
        if (id == R.id.enter_ar) {
            // Writing false marks the guide as seen, which makes onCreate skip this page next
            // time.
            SpUtils.putAppData(this, "ar_rookie", false);
            ReportHelper.getInstance().reportEvent("enterArPreviewClick", TagType.AR, null);
            // jump to detect page
            ActivityNavigator.startActivity(this, new Intent(this, ArEnvDetectActivity.class));
            finish();
        } else {
            AlianceAppLog.debug(TAG, "unknown view click");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlianceAppLog.debug(TAG, "onCreate");
        setContentView(R.layout.activity_ar_guide);
        ButterKnife.bind(this);
        setupActionBar(getString(R.string.ar_ads));
        setupGuideText();

        // if user open not first time, jump to ar env detect page.
        if (SpUtils.containsAppKey(this, "ar_rookie")) {
            Object arRookie = SpUtils.getAppData(this, "ar_rookie", true);
            if (!(Boolean) arRookie) {
                // The forward is posted rather than run inline, so it runs after onCreate and the
                // layout setup have finished.
                UiExec.post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityNavigator.startActivity(ArGuideActivity.this, new Intent(ArGuideActivity.this,
                            ArEnvDetectActivity.class));
                        finish();
                    }
                });
            }
        }
    }

    public final void setupGuideText() {
        SpannableString shareText = new SpannableString(getString(R.string.ar_step_one_guide_desc));
        addVectorLink(shareText);
        uploadArSource.setText(shareText);

        // A TextView delivers taps to a ClickableSpan only when it has a link-style movement
        // method, so without this the phrase would not respond.
        ClickableLinkMovementMethod movementMethod = ClickableLinkMovementMethod.getInstance();
        uploadArSource.setMovementMethod(movementMethod);
    }

    /**
     * Spans the first occurrence of the link text in the description, and adds no span if it is
     * absent. Example: if the link text starts at index 20 and is 12 characters long, both spans
     * cover 20 to 32.
     */
    public final void addVectorLink(SpannableString text) {
        String check = getString(R.string.ar_vector_link);
        int index = text.toString().indexOf(check);
        if (index >= 0) {
            text.setSpan(new ArGuideLinkSpan(this), index, index + check.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(getColor(R.color.alliance_standard_color_blue_style)),
                index, index + check.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Inner class, so it can use the activity's isFastClick and resources; its context field is
     * used to start WebViewActivity.
     */
    public class ArGuideLinkSpan extends ClickableSpan {
        public Context context;

        public ArGuideLinkSpan(Context context) {
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Replaces the default link look with the button color and no underline.
            textPaint.setColor(getResources().getColor(R.color.emui_button, null));
            textPaint.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            if (isFastClick()) {
                return;
            }
            String action = "onClick startActivity Exception";
            try {
                String src = RedirectUrls.getArVectorUrl();
                // An empty redirect URL makes the click do nothing instead of opening an empty
                // page.
                if (!StringUtils.isEmpty(src)) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("Url", src);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("webDesc", context.getResources().getString(R.string.ar_vector_link));
                    ActivityNavigator.startActivity(context, intent);
                }
                return;
            } catch (ActivityNotFoundException e) {
                action = "onClick startActivity ActivityNotFoundException";
            } catch (Exception e) {
            }
            AlianceAppLog.error(TAG, action);
        }
    }

}
