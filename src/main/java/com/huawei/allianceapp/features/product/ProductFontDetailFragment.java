/*
 * Displays the details of one font product in a fragment. onCreateView inflates and binds the
 * views, wires the language dropdown and, when loadArguments succeeds, shows the state and audit
 * text and calls loadFontDetail with productId. That method makes two server requests in sequence
 * on a thread pool and posts each successful result through messageHandler; onMessage dispatches a
 * received message by payload class to showFontInfo or showFontPkg. The list built by
 * setupLanguageSpinner is kept in fontLanguages, which the dropdown listener indexes by position
 * to fill the name, author, description and supplier.
 */
package com.huawei.allianceapp.features.product;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ApiClient2;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.LanguageCache;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.beans.http.GetFontDetailRsp;
import com.huawei.allianceapp.beans.http.GetFontPkgListRsp;
import com.huawei.allianceapp.beans.metadata.FontInfo;
import com.huawei.allianceapp.beans.metadata.FontLanguage;
import com.huawei.allianceapp.beans.metadata.FontPkg;
import com.huawei.allianceapp.ui.widget.DropdownSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.huawei.allianceapp.ThreadPools;

public class ProductFontDetailFragment extends ProductBaseFragment {

    @BindView(R2.id.product_font_state_tv)
    public TextView mStateTV;

    @BindView(R2.id.product_font_audit_tv)
    public TextView mAuditOpinionTV;

    @BindView(R2.id.product_font_filename_tv)
    public TextView mFilenameTV;

    @BindView(R2.id.product_font_firmware_version_tv)
    public TextView mFirmwareVersionTV;

    @BindView(R2.id.product_font_version_tv)
    public TextView mVersionTV;

    @BindView(R2.id.product_font_upload_time_tv)
    public TextView mUploadTimeTV;

    @BindView(R2.id.product_font_id_tv)
    public TextView mIdTV;

    @BindView(R2.id.product_font_language_spinner)
    public DropdownSpinner mLanguageSpinner;

    @BindView(R2.id.product_font_name_tv)
    public TextView mNameTV;

    @BindView(R2.id.product_font_author_tv)
    public TextView mAuthorTV;

    @BindView(R2.id.product_font_supplier_tv)
    public TextView mSupplierTV;

    @BindView(R2.id.product_font_desc_tv)
    public TextView mDescTV;

    @BindView(R2.id.product_font_support_language_tv)
    public TextView mSupportLanguageTV;

    /**
     * Holds only the entries shown in the dropdown, in the same order, so a dropdown position
     * indexes it directly; it stays null until font info has been shown.
     */
    public List<FontLanguage> fontLanguages;

    public View rootView;

    public FragmentHandler messageHandler = new FragmentHandler(this);

    @NonNull
    @Override
    public String getPageId() {
        return "empty";
    }

    /**
     * Only msg.obj is inspected: both payload kinds are sent with what set to 1, so the object's
     * class alone picks the handler. Null messages or payloads are dropped.
     */
    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        if (msg != null && msg.obj != null) {
            if (msg.obj instanceof FontInfo) {
                showFontInfo((FontInfo) msg.obj);
            } else if (msg.obj instanceof FontPkg) { // 字库包信息
                showFontPkg((FontPkg) msg.obj);
            } else {
                AlianceAppLog.info("ProductDetailFragment", "unKnow obj class");
            }
        }
    }

    /**
     * Runs on a pool thread and only sends messages, leaving every view update to the handler. The
     * package-list request runs even when the detail request failed, and each failing request
     * calls onLoadFailed on its own. For a successful package response only the first entry is
     * posted; a null or empty list posts nothing and reports no failure.
     */
    public final void loadFontDetail(final long themeId) {
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                GetFontDetailRsp rsp = ApiClient2.getInstance(getContext()).getFontDetail(themeId);
                String errCode = rsp.getErrorCode();
                // A null or empty error code counts as success; a null font info is still sent and
                // then dropped by onMessage.
                if (TextUtils.isEmpty(errCode)) {
                    Message msg = messageHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = rsp.getFontInfo();
                    messageHandler.sendMessage(msg);
                } else {
                    onLoadFailed();
                    AlianceAppLog.error("ProductDetailFragment", "getFontDetail Fail errCode=" + errCode);
                }

                // 获取字库相关信息
                GetFontPkgListRsp fontRsp = ApiClient2.getInstance(getContext()).getFontPkgList(themeId);
                String pkgListRspErrCode = fontRsp.getErrorCode();
                // 当字库包返回结果为成功且返回包列表不为空时，取第一个包的信息
                if (TextUtils.isEmpty(pkgListRspErrCode)) {
                    List<FontPkg> pkgList = fontRsp.getFontPkgList();
                    if (pkgList != null && pkgList.size() > 0) {
                        Message msg = messageHandler.obtainMessage();
                        msg.what = 1;
                        msg.obj = pkgList.get(0);
                        messageHandler.sendMessage(msg);
                    }
                } else {
                    onLoadFailed();
                    AlianceAppLog.error("ProductDetailFragment", "getFontPkg Fail errCode=" + pkgListRspErrCode);
                }
            }
        });
    }

    /**
     * Null info is ignored. Otherwise the id and support-language text are set and the dropdown is
     * rebuilt, which also fills name, author, description and supplier for the selected default
     * language.
     */
    public final void showFontInfo(FontInfo fontInfo) {
        if (fontInfo == null) {
            return;
        }
        setTextIfPresent(mIdTV, String.valueOf(fontInfo.getFontID()));
        List<FontLanguage> fontLanguages = fontInfo.getLanguages(); // 语言列表
        String defaultLanguage = fontInfo.getDefaultLang();
        setupLanguageSpinner(fontLanguages, defaultLanguage);
        setTextIfPresent(mSupportLanguageTV, fontInfo.getSupportLang());
    }

    public final void showFontPkg(FontPkg fontPkg) {
        if (fontPkg != null) {
            setTextIfPresent(mFilenameTV, fontPkg.getFileName());
            setTextIfPresent(mFirmwareVersionTV, fontPkg.getFirmwareVsn());
            setTextIfPresent(mVersionTV, fontPkg.getFontVsn());
            setTextIfPresent(mUploadTimeTV, TimeUtil.formatCompactDate(fontPkg.getUploadTime()));
        }
    }

    /**
     * No null check: callers pass entries taken from fontLanguages, which setupLanguageSpinner
     * fills only with non-null entries.
     */
    public final void showFontLanguage(FontLanguage fontLanguage) {
        setTextIfPresent(mNameTV, fontLanguage.getFontName());
        setTextIfPresent(mAuthorTV, fontLanguage.getAuthor());
        setTextIfPresent(mDescTV, fontLanguage.getFontDesc());
        setTextIfPresent(mSupplierTV, fontLanguage.getSupplier());
    }

    /**
     * Null entries and entries with an empty code are skipped, keeping the labels and
     * shownLanguages index-aligned. The first entry whose code equals defaultLanguage exactly
     * (case-sensitive) becomes the selection; with no match index 0 is used. Example: entries
     * [null, "en", "zh"] with default "zh" keep two entries and select index 1. A null or empty
     * input returns early and leaves fontLanguages and the dropdown unchanged.
     */
    public final void setupLanguageSpinner(List<FontLanguage> fontLanguages, String defaultLanguage) {
        List<String> displayList = new ArrayList<>();
        List<FontLanguage> shownLanguages = new ArrayList<>();
        if (fontLanguages == null || fontLanguages.size() <= 0) {
            return;
        }
        int count = fontLanguages.size();
        boolean hasFound = false;
        int defaultSelectIndex = 0;
        for (int i = 0; i < count; i++) {
            FontLanguage language = fontLanguages.get(i);
            if (language == null) {
                continue;
            }
            String code = language.getLanguage();
            if (TextUtils.isEmpty(code)) {
                continue;
            }
            // Upper-casing with Locale.ENGLISH avoids locale-specific case rules such as the
            // Turkish dotless i.
            String display = LanguageCache.getInstance().getLanguageValue(code.toUpperCase(Locale.ENGLISH));
            displayList.add(display);
            shownLanguages.add(language);
            if (!hasFound && TextUtils.equals(defaultLanguage, code)) {
                hasFound = true;
                defaultSelectIndex = shownLanguages.size() - 1;
            }
        }

        this.fontLanguages = shownLanguages;
        // Without an attached activity no adapter is set and nothing is selected, although
        // fontLanguages has already been replaced.
        if (getActivity() != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                    R.layout.location_spinner, displayList);
            mLanguageSpinner.setAdapter(adapter, displayList);
            // Fails only when every entry was skipped and shownLanguages is empty, so no selection
            // is made.
            if (defaultSelectIndex < shownLanguages.size()) {
                mLanguageSpinner.setSelection(defaultSelectIndex);
                showFontLanguage(shownLanguages.get(defaultSelectIndex));
            }
        }
    }

    public final void showStateAndAudit(String state, String audit) {
        setTextIfPresent(mStateTV, state);
        setTextIfPresent(mAuditOpinionTV, audit);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_product_font_detail, container, false);
        ButterKnife.bind(this, rootView);

        mLanguageSpinner.setOnItemSelectedListener(new DropdownSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Returns quietly for a position past the list, including before any font info has
                // arrived, when fontLanguages is still null.
                if (fontLanguages == null || fontLanguages.size() <= position) {
                    return;
                }
                FontLanguage language = fontLanguages.get(position);
                showFontLanguage(language);
            }
        });

        // When loadArguments returns false no request is made and the views keep their layout
        // defaults.
        if (loadArguments()) {
            showStateAndAudit(productState, auditOpinion);
            loadFontDetail(productId);
        }
        return rootView;
    }
}
