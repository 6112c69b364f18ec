/*
 * Shows a wallpaper or dynamic wallpaper product: audit state and opinion, id, package version and
 * upload time, preview pictures for static wallpapers, and the name, description and designer for
 * the language chosen in a spinner. onCreateView binds the views and sets the spinner listener.
 * When loadArguments() succeeds, it starts loadWpDetail or loadDynamicWpDetail according to
 * productType. Each load makes a detail request and a package-list request in one ThreadPools task
 * and posts the results to messageHandler; onMessage hands each result to a show method by its
 * class. The show*Languages methods store the filtered language list that the spinner listener
 * later reads by position.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ApiClient2;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.LanguageCache;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.GetDynamicWpDetailRsp;
import com.huawei.allianceapp.beans.http.GetDynamicWpPkgListRsp;
import com.huawei.allianceapp.beans.http.GetWpDetailRsp;
import com.huawei.allianceapp.beans.http.GetWpPkgListRsp;
import com.huawei.allianceapp.beans.metadata.DynamicWpInfo;
import com.huawei.allianceapp.beans.metadata.DynamicWpLanguage;
import com.huawei.allianceapp.beans.metadata.DynamicWpPkg;
import com.huawei.allianceapp.beans.metadata.PicInfo;
import com.huawei.allianceapp.beans.metadata.WpInfo;
import com.huawei.allianceapp.beans.metadata.WpLanguage;
import com.huawei.allianceapp.beans.metadata.WpPkg;
import com.huawei.allianceapp.ui.widget.DropdownSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.huawei.allianceapp.ThreadPools;

/**
 * detail page for Wallpaper.
 */
public class ProductWpDetailFragment extends ProductBaseFragment {
    @BindView(R.id.product_detail_state_tv)
    public TextView mStateTV;

    @BindView(R.id.product_detail_audit_opinion_tv)
    public TextView mAuditOpinionTV;

    /**
     * showPicInfo looks up the image and its resolution label by id inside this container.
     * mImageLL2 is used only when a package has two or more pictures.
     */
    @BindView(R.id.product_wp_img1)
    public LinearLayout mImageLL1;

    @BindView(R.id.product_wp_img2)
    public LinearLayout mImageLL2;

    @BindView(R.id.product_wp_version_tv)
    public TextView mVersionTV;

    @BindView(R.id.product_wp_upload_time_tv)
    public TextView mUploadTimeTV;

    @BindView(R.id.product_wp_id_tv)
    public TextView mIdTV;

    @BindView(R.id.product_wp_language_spinner)
    public DropdownSpinner mLanguageSpinner;

    @BindView(R.id.product_wp_name_tv)
    public TextView mNameTV;

    @BindView(R.id.product_wp_desc_tv)
    public TextView mDescTV;

    @BindView(R.id.product_wp_designer_tv)
    public TextView mDesignerTV;

    /**
     * Static wallpaper languages in spinner order, with null and empty-code entries removed; the
     * spinner listener reads it by position.
     */
    public List<WpLanguage> wpLanguages;

    /**
     * Same role for dynamic wallpapers; the listener chooses between the two lists by productType.
     */
    public List<DynamicWpLanguage> dynamicWpLanguages;

    public View rootView;

    /**
     * The load tasks post their results here instead of writing to views from inside the pool
     * task.
     */
    public FragmentHandler messageHandler = new FragmentHandler(this);

    /**
     * Every result message uses what = 1, so the kind of result is told only by the class of
     * msg.obj. A message with a null obj is dropped without a log, and one of any other class is
     * logged as unknown.
     */
    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        if (msg != null && msg.obj != null) {
            if (msg.obj instanceof WpInfo) {
                showWpInfo((WpInfo) msg.obj);
            } else if (msg.obj instanceof WpPkg) {
                showWpPkg((WpPkg) msg.obj);
            } else if (msg.obj instanceof DynamicWpInfo) {
                showDynamicWpInfo((DynamicWpInfo) msg.obj);
            } else if (msg.obj instanceof DynamicWpPkg) {
                showDynamicWpPkg((DynamicWpPkg) msg.obj);
            } else {
                AlianceAppLog.error("ProductDetailFragment", "unKnow object class");
            }
        }
    }

    /**
     * Runs the dynamic detail request and then the package-list request in one ThreadPools task,
     * each blocking in turn. A failed detail request calls onLoadFailed, but the package request
     * still runs, so one load may report failure twice.
     */
    public final void loadDynamicWpDetail(final long wpId) {
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                ApiClient2 httpClient = ApiClient2.getInstance(getContext());
                GetDynamicWpDetailRsp getDynamicWpDetailRsp = httpClient.getDynamicWpDetail(wpId);
                final String errorCode = getDynamicWpDetailRsp.getErrorCode();
                // TextUtils.isEmpty also treats a null code as empty, so only a non-empty error
                // code counts as a failure.
                if (TextUtils.isEmpty(errorCode)) {
                    Message msg = messageHandler.obtainMessage();
                    msg.what = 1;
                    // A null detail object is still posted; onMessage then drops it.
                    msg.obj = getDynamicWpDetailRsp.getDynamicWpInfo();
                    messageHandler.sendMessage(msg);

                } else {
                    onLoadFailed();
                    AlianceAppLog.warn("ProductDetailFragment", "getDynamicWpDetail Fail errCode=" + errorCode);
                }

                GetDynamicWpPkgListRsp getDynamicWpPkgListRsp =
                        ApiClient2.getInstance(getContext()).getDynamicWpPkgList(wpId);
                String pkgErrorCode = getDynamicWpPkgListRsp.getErrorCode();
                if (TextUtils.isEmpty(pkgErrorCode)) {
                    List<DynamicWpPkg> dynamicPkgList = getDynamicWpPkgListRsp.getDynamicWpPkgList();
                    // Only the first package is shown. An empty or null list posts nothing and is
                    // not reported as a failure.
                    if (dynamicPkgList != null && dynamicPkgList.size() > 0) {
                        Message msg = messageHandler.obtainMessage();
                        msg.what = 1;
                        msg.obj = dynamicPkgList.get(0);
                        messageHandler.sendMessage(msg);
                    }
                } else {
                    onLoadFailed();
                    AlianceAppLog.warn("ProductDetailFragment", "getDynamicWpPkgList Fail errCode=" + pkgErrorCode);
                }
            }
        });
    }

    /**
     * Same two-request flow as loadDynamicWpDetail, but for static wallpapers; its results reach
     * showWpInfo and showWpPkg through onMessage.
     */
    public final void loadWpDetail(final long wpId) {
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                ApiClient2 httpClient = ApiClient2.getInstance(getContext());
                GetWpDetailRsp getWpDetailRsp = httpClient.getWpDetail(wpId);
                String errorCode = getWpDetailRsp.getErrorCode();
                if (TextUtils.isEmpty(errorCode)) {
                    Message msg = messageHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = getWpDetailRsp.getWpInfo();
                    messageHandler.sendMessage(msg);
                } else {
                    onLoadFailed();
                    AlianceAppLog.warn("ProductDetailFragment", "getFontDetail Fail errCode=" + errorCode);
                }

                GetWpPkgListRsp fontPkgListRsp = ApiClient2.getInstance(getContext()).getWpPkgList(wpId);
                String pkgErrorCode = fontPkgListRsp.getErrorCode();
                if (TextUtils.isEmpty(pkgErrorCode)) {
                    List<WpPkg> pkgList = fontPkgListRsp.getWpPkgList();
                    if (pkgList != null && pkgList.size() > 0) {
                        Message msg = messageHandler.obtainMessage();
                        msg.what = 1;
                        msg.obj = pkgList.get(0);
                        messageHandler.sendMessage(msg);
                    }
                } else {
                    onLoadFailed();
                    AlianceAppLog.warn("ProductDetailFragment", "getWpPkgList Fail errCode=" + pkgErrorCode);
                }
            }
        });
    }

    /**
     * Does nothing if either argument is null. The label is set only if the container holds a
     * wp_image_label_tv, while the image view is passed to loadImage with the picture's file path
     * exactly as found.
     */
    public final void showPicInfo(LinearLayout ll, PicInfo picInfo) {
        if (picInfo != null && ll != null) {
            ImageView iv = ll.findViewById(R.id.wp_image_iv);
            TextView resolutionTv = ll.findViewById(R.id.wp_image_label_tv);
            if (resolutionTv != null) {
                resolutionTv.setText(picInfo.getResolution());
            }

            loadImage(iv, picInfo.getFilePath());
        }
    }

    /**
     * onMessage calls this only with a non-null object, since it checks msg.obj before dispatch.
     * The id is shown as its String.valueOf text.
     */
    public final void showDynamicWpInfo(DynamicWpInfo dynamicWpInfo) {
        setTextIfPresent(mIdTV, String.valueOf(dynamicWpInfo.getDynamicWpID()));

        showDynamicWpLanguages(dynamicWpInfo.getLanguages(), dynamicWpInfo.getDefaultLang());
    }

    /**
     * A null language leaves the name, description and designer as they were.
     */
    public final void showDynamicWpLanguage(DynamicWpLanguage dyLanguage) {
        if (dyLanguage != null) {
            setTextIfPresent(mNameTV, dyLanguage.getDynamicWpName());
            setTextIfPresent(mDescTV, dyLanguage.getDynamicWpDesc());
            setTextIfPresent(mDesignerTV, dyLanguage.getAuthor());
        }
    }

    /**
     * Fills the spinner with display names and selects the default language, or the first entry if
     * no language matches. The stored list holds only the shown entries, so listener positions
     * index into it.
     */
    public final void showDynamicWpLanguages(List<DynamicWpLanguage> languages, String defaultLang) {
        int defPosition = 0;
        boolean hasDefLang = false;
        List<String> languageList = new ArrayList<>();
        List<DynamicWpLanguage> shownLanguages = new ArrayList<>();
        if (languages != null && languages.size() > 0) {
            int sz = languages.size();
            for (int i = 0; i < sz; ++i) {
                DynamicWpLanguage language = languages.get(i);
                // Null entries and entries with an empty code add nothing to the spinner and
                // are left out of the stored list.
                if (language == null) {
                    continue;
                }
                String lan = language.getLanguage();
                if (!TextUtils.isEmpty(lan)) {
                    // Upper-casing with Locale.ENGLISH keeps the cache key the same whatever the
                    // device locale; a Turkish locale, for example, would otherwise turn i into a
                    // dotted capital.
                    String languageName = LanguageCache.getInstance()
                            .getLanguageValue(lan.toUpperCase(Locale.ENGLISH));
                    languageList.add(languageName);
                    shownLanguages.add(language);

                    // The default is matched against the code as received, case-sensitively, and
                    // hasDefLang keeps the first match if a code repeats. Example: entries [null,
                    // en, empty, zh] with default zh show en at 0 and zh at 1, so defPosition is
                    // 1; with default fr it stays 0.
                    if (!hasDefLang && TextUtils.equals(defaultLang, lan)) {
                        hasDefLang = true;
                        defPosition = shownLanguages.size() - 1;
                    }
                }
            }

            // The list is stored before the activity check, so the listener's list is current even
            // when the spinner is not updated. A null or empty input keeps the previous list.
            dynamicWpLanguages = shownLanguages;

            // Without an attached activity no adapter is built, so the spinner and the texts are
            // left unchanged.
            if (getActivity() != null) {
                ArrayAdapter<String> languageArrayAdapter = new ArrayAdapter<>(getActivity(),
                        R.layout.location_spinner, languageList);
                mLanguageSpinner.setAdapter(languageArrayAdapter, languageList);

                // This is false only when every entry was filtered out (position 0, size 0); in
                // that case nothing is selected or shown.
                if (defPosition < shownLanguages.size()) {
                    mLanguageSpinner.setSelection(defPosition);
                    showDynamicWpLanguage(shownLanguages.get(defPosition));
                }
            }
        }
    }

    /**
     * onMessage passes only non-null packages here. The version is shown as its String.valueOf
     * text, and no preview pictures are set by this method.
     */
    public final void showDynamicWpPkg(DynamicWpPkg dynamicWpPkg) {
        setTextIfPresent(mVersionTV, String.valueOf(dynamicWpPkg.getPkgVersion()));
        setTextIfPresent(mUploadTimeTV, TimeUtil.formatCompactDate(dynamicWpPkg.getUploadTime()));
    }

    public final void showWpLanguage(WpLanguage wpLanguage) {
        if (wpLanguage != null) {
            setTextIfPresent(mNameTV, wpLanguage.getWpName());
            setTextIfPresent(mDescTV, wpLanguage.getWpDesc());
            setTextIfPresent(mDesignerTV, wpLanguage.getAuthor());
        }
    }

    /**
     * Mirrors showDynamicWpLanguages for static wallpaper languages. It filters out null and
     * empty-code entries in the same way, picks the first match for the default with a fallback to
     * position 0, and stores the filtered list in wpLanguages for the spinner listener.
     */
    public final void showWpLanguages(List<WpLanguage> languages, String defaultLang) {
        int defPosition = 0;
        boolean hasDefLang = false;
        List<String> languageList = new ArrayList<>();
        List<WpLanguage> shownLanguages = new ArrayList<>();
        if (languages != null && languages.size() > 0) {
            int sz = languages.size();
            for (int i = 0; i < sz; ++i) {
                WpLanguage language = languages.get(i);
                if (language == null) {
                    continue;
                }
                String lan = language.getLanguage();
                if (!TextUtils.isEmpty(lan)) {
                    String languageName = LanguageCache.getInstance()
                            .getLanguageValue(lan.toUpperCase(Locale.ENGLISH));
                    languageList.add(languageName);
                    shownLanguages.add(language);

                    if (!hasDefLang && TextUtils.equals(defaultLang, lan)) {
                        hasDefLang = true;
                        defPosition = shownLanguages.size() - 1;
                    }
                }
            }

            // Left unchanged when languages is null or empty, so a previous list survives.
            wpLanguages = shownLanguages;

            if (getActivity() != null) {
                ArrayAdapter<String> languageArrayAdapter = new ArrayAdapter<>(getActivity(),
                        R.layout.location_spinner, languageList);
                mLanguageSpinner.setAdapter(languageArrayAdapter, languageList);

                // False only when no entry survived filtering.
                if (defPosition < shownLanguages.size()) {
                    mLanguageSpinner.setSelection(defPosition);
                    showWpLanguage(shownLanguages.get(defPosition));
                }
            }
        }
    }

    public final void showStateAndOpinion(String state, String opinion) {
        setTextIfPresent(mStateTV, state);
        setTextIfPresent(mAuditOpinionTV, opinion);
    }

    /**
     * A null info returns before any view is touched.
     */
    public final void showWpInfo(WpInfo wpInfo) {
        if (wpInfo == null) {
            return;
        }

        setTextIfPresent(mIdTV, String.valueOf(wpInfo.getWpID()));

        showWpLanguages(wpInfo.getLanguages(), wpInfo.getDefaultLang());
    }

    public final void showWpPkg(WpPkg wpPkg) {
        if (wpPkg == null) {
            return;
        }

        setTextIfPresent(mVersionTV, wpPkg.getVersionCode());
        setTextIfPresent(mUploadTimeTV, TimeUtil.formatCompactDate(wpPkg.getUploadTime()));
        List<PicInfo> piclist = wpPkg.getPicInfoList();
        // A null list does nothing. One picture fills only the first container; two or more fill
        // both, and any after the second are not shown. An empty list is only logged.
        if (piclist != null) {
            int sz = piclist.size();
            if (sz == 1) {
                showPicInfo(mImageLL1, piclist.get(0));
            } else if (sz >= 2) {
                showPicInfo(mImageLL1, piclist.get(0));
                showPicInfo(mImageLL2, piclist.get(1));
            } else {
                AlianceAppLog.error("ProductDetailFragment", "size is zero");
            }
        }
    }

    public final void showStateOpinionWithExtra(String state, String opinion, String resolution) {
        setTextIfPresent(mStateTV, state);
        setTextIfPresent(mAuditOpinionTV, opinion);
    }

    /**
     * Binding must come before the listener setup, which uses mLanguageSpinner. Requests start
     * only when loadArguments() returns true. State and opinion are written before the request, so
     * they appear while it runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the fragment's container attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_product_wp_detail, container, false);
        ButterKnife.bind(this, rootView);

        // position indexes the filtered list stored by the last show*Languages call, which is in
        // adapter order. A position past its end, or a list not yet loaded, changes nothing. State
        // and opinion are written again after each selection, whatever the type.
        mLanguageSpinner.setOnItemSelectedListener(new DropdownSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (15L == productType) {
                    if (wpLanguages != null && wpLanguages.size() > position) {
                        WpLanguage wpLanguage = wpLanguages.get(position);
                        showWpLanguage(wpLanguage);
                    }
                } else if (20L == productType) {
                    if (dynamicWpLanguages != null && dynamicWpLanguages.size() > position) {
                        DynamicWpLanguage dynamicWpLanguage = dynamicWpLanguages.get(position);
                        showDynamicWpLanguage(dynamicWpLanguage);
                    }
                } else {
                    AlianceAppLog.error("ProductDetailFragment", "setOnItemSelectedListener invalid type: " + productType);
                }
                showStateAndOpinion(productState, auditOpinion);
            }
        });

        if (loadArguments()) {
            showStateOpinionWithExtra(productState, auditOpinion, productVersion);
            // 15: wallpaper, 20: dynamic wallpaper
            if (15L == productType) {
                loadWpDetail(productId);
            } else if (20L == productType) {
                loadDynamicWpDetail(productId);
            } else {
                AlianceAppLog.error("ProductDetailFragment", "unKnow type");
            }
        }

        return rootView;
    }
}
