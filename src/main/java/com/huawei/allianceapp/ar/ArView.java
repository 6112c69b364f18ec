/*
 * Shows an AR/3D model viewer above a horizontal strip of item cards. bind stores the items and
 * scene view, and initArScene loads the starting model, attaches the scene view and binds the
 * strip. Scrolling picks the card under the screen's center, and that choice goes through
 * switchModel into reloadModel, a tagged 500 ms delayed load that cancels any earlier pending one.
 * A radio group switches between 3D and AR mode and may reload the current model. Attaching to the
 * window re-centers the strip and resumes a cancelled load, and detaching cancels both.
 */
package com.huawei.allianceapp.ar;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.ArListener;
import com.huawei.allianceapp.BaseAdView;
import com.huawei.allianceapp.CardAdapter;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceapp.MainHandlerUtil;
import com.huawei.allianceapp.beans.metadata.CardItem;
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.IArSceneView;
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.IModel;
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.IModelListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * ar adview
 *
 */

public class ArView extends BaseAdView implements IModelListener {

    /**
     * Last model reported by onModelLoaded; each delayed reload removes it from the scene and
     * clears it.
     */
    public IModel model;

    public List<CardItem> items = new ArrayList<>();

    /**
     * Index of the item centered in the strip; in RTL layouts it is counted from the end of items.
     */
    public int currentIndex;

    public String modelAddress;

    public String itemBg;

    public IArSceneView arSceneView;

    public RadioButton btn3d;

    public RadioButton btnAr;

    public RadioGroup modeGroup;

    public ImageView closeButton;

    public ImageView tipIcon;

    public RelativeLayout sceneLayout;

    public View sceneView;

    public MyHorizontalScrollView itemScrollView;

    public ArTipView tipView;

    /**
     * currentIndex as last seen by the scroll listener, so switchModel runs only when the centered
     * item actually changes.
     */
    public int lastIndex;

    public int scrollIndex;

    public Context context;

    /**
     * First item whose df is "1", or 0 if none; used when bind is given index 0.
     */
    public int defaultIndex = 0;

    /**
     * Item whose model the next delayed load will fetch; it is read when the load runs, not when
     * it is posted.
     */
    public int loadedIndex;

    /**
     * Unique per instance via hashCode, so cancelByTag only drops this view's own pending loads.
     */
    public final String loadTag = "AR_LOAD_" + hashCode();

    public boolean arMode = false;

    /**
     * True from posting a delayed load until it runs; it stays true if detaching cancels the load,
     * so reattaching can repost it.
     */
    private boolean loadPending = false;

    public ArListener listener;

    public ArView(Context context) {
        super(context);
        init(context);
    }

    public ArView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ArView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void handleCloseAd() {
        if (listener != null) {
            Logger.info("ArView", "handleCloseAd");
            listener.onClose();
        }
    }

    /**
     * Must run before anything else, since it inflates the layout and looks up every child view
     * the other methods use.
     */
    public final void init(Context context) {
        Logger.info("ArView", "init");
        inflate(context, R.layout.hiad_ar_layout, this);
        this.context = context;
        sceneLayout = (RelativeLayout) findViewById(R.id.arScenceLayout);
        modeGroup = (RadioGroup) findViewById(R.id.arBtnGroup);
        btn3d = (RadioButton) findViewById(R.id.ar_btn_3d);
        btnAr = (RadioButton) findViewById(R.id.ar_btn_ar);
        closeButton = (ImageView) findViewById(R.id.ar_ad_close);
        tipIcon = (ImageView) findViewById(R.id.ar_ad_tip);
        itemScrollView = (MyHorizontalScrollView) findViewById(R.id.scrollItemLayout);
        tipView = (ArTipView) findViewById(R.id.arTipView);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCloseAd();
            }
        });

        tipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip matches the checked mode, "1" for 3D and "2" for AR; if neither is
                // checked, nothing is shown.
                int checkedId = modeGroup.getCheckedRadioButtonId();
                tipView.setReCall(true);
                if (checkedId == btn3d.getId()) {
                    tipView.setVisibility(VISIBLE);
                    tipView.setTipType("1");
                } else if (checkedId == btnAr.getId()) {
                    tipView.setVisibility(VISIBLE);
                    tipView.setTipType("2");
                }
            }
        });
        setupModeSwitch();

    }

    /**
     * The scroll listener is attached only on API 23 and later, so on older devices scrolling
     * never switches models; the RTL branch counts against this.items, not the items argument.
     */
    public final void bindItems(List<CardItem> items) {
        CardAdapter adapter = new CardAdapter(context, items);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            itemScrollView.setOnScrollChangeListener(
                    (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        // the item under the horizontal center of the screen becomes the current one
                        if (!isRtl()) {
                            // Index of the card under the screen's center, e.g. scrollX 450,
                            // screen 1080, card 300 gives (450 + 540) / 300 = 3.
                            scrollIndex = (scrollX + itemScrollView.getmScreenWitdh() / 2)
                                    / itemScrollView.getmChildWidth();
                            currentIndex = scrollIndex;
                            if (currentIndex != lastIndex) {
                                lastIndex = currentIndex;
                                switchModel(currentIndex);
                            }
                        } else {
                            scrollIndex = (scrollX + itemScrollView.getmScreenWitdh() / 2)
                                    / itemScrollView.getmChildWidth();
                            // Mirrors the strip index, e.g. 5 items and scrollIndex 1 give
                            // currentIndex 3.
                            currentIndex = this.items.size() - scrollIndex - 1;
                            if (currentIndex != lastIndex) {
                                lastIndex = currentIndex;
                                switchModel(currentIndex);
                            }
                        }
                    }
            );
        }
        itemScrollView.setAdapter(adapter);
        // Centering on currentIndex is posted 300 ms later instead of running immediately.
        handler.postDelayed(scrollRunnable, 300);
    }

    public Handler handler = new Handler();

    /**
     * Maps currentIndex to a strip position (mirrored in RTL). The first card scrolls to 0 and
     * middle cards are centered, e.g. card 300, screen 1080, position 2 gives 600 - 390 = 210. The
     * last card is aligned to the right edge, e.g. 5 cards give 1500 - 1080 = 420.
     */
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            int position = currentIndex;
            if (isRtl()) {
                position = items.size() - currentIndex - 1;
            }
            if (position == 0) {
                itemScrollView.scrollTo(0, 0);
            } else if (position > 0 && position < items.size() - 1) {
                itemScrollView.scrollTo(itemScrollView.getmChildWidth() * position
                                - (itemScrollView.getmScreenWitdh()
                                - itemScrollView.getmChildWidth()) / 2,
                        0);
            } else {
                itemScrollView.scrollTo(itemScrollView.getmChildWidth() * (position + 1)
                                - itemScrollView.getmScreenWitdh(),
                        0);
            }
        }
    };

    /**
     * Expects bind to have set items and arSceneView; the df lookup reads items while the loop is
     * bounded by models, and both are the same list when called from bind.
     */
    public final void initArScene(IArSceneView view, List<CardItem> models) {
        Logger.info("ArView", "init ar sceneView");
        view.setModelListener(this);
        view.setPlaneVisible(true);
        for (int i = 0; i < models.size(); i++) {
            if ("1".equals(items.get(i).getDf())) {
                defaultIndex = i;
                break;
            }
        }

        // A nonzero index passed to bind wins; 0 is replaced by defaultIndex.
        currentIndex = currentIndex == 0 ? defaultIndex : currentIndex;
        lastIndex = currentIndex;
        loadedIndex = currentIndex;
        // With no items, an empty model address and a bundled background image are used.
        modelAddress = items.size() == 0? "" : items.get(currentIndex).getModelAddress();
        String bg = items.size() == 0?
                "file:///android_asset/ar/sceneBackground.png" :
                items.get(currentIndex).getItembg();
        view.loadModel(modelAddress, null);
        view.setBackground(bg);
        sceneView = view.getView();
        arSceneView.setArMode(false);
        // Inserted at index 0 so the scene sits beneath sceneLayout's other children.
        sceneLayout.addView(sceneView, 0);
        bindItems(models);
    }

    /**
     * listener.onModeChanged is called unguarded, so setOnArViewListener must run before the user
     * changes the mode.
     */
    public final void setupModeSwitch() {
        modeGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == btn3d.getId()) {
                            ReportHelper.getInstance().reportEvent("3dModeClick", TagType.AR, null);
                            listener.onModeChanged("1");
                            if (arSceneView == null) {
                                return;
                            }
                            arSceneView.setArMode(false);
                            arMode = false;
                            tipView.setVisibility(VISIBLE);
                            tipView.setTipType("1");
                            // With no model address, only the mode changes and nothing is
                            // reloaded.
                            if (modelAddress.isEmpty()) {
                                return;
                            }
                            Logger.warn("ArView", "model 3d");
                            reloadModel();
                        } else if (checkedId == btnAr.getId()) {
                            ReportHelper.getInstance().reportEvent("arModeClick", TagType.AR, null);
                            listener.onModeChanged("2");
                            // Unlike the 3D branch, AR does nothing further if AR mode is already
                            // on.
                            if (arSceneView == null || arMode) {
                                return;
                            }
                            arSceneView.setArMode(true);
                            arMode = true;
                            tipView.setVisibility(VISIBLE);
                            tipView.setTipType("2");
                            if (modelAddress.isEmpty()) {
                                return;
                            }
                            Logger.warn("ArView", "model ar");
                            reloadModel();
                        } else {
                            Logger.warn("ArView", "wrong button clicked");
                        }
                    }
                }
        );
    }

    /**
     * Uses the default locale's direction, not this view's resolved layout direction.
     */
    public final boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Cancelling by tag before posting means rapid scrolling collapses into a single load of the
     * latest loadedIndex.
     */
    public final void reloadModel() {
        // drop any pending load so only the latest selection gets loaded
        MainHandlerUtil.cancelByTag(loadTag);
        loadPending = true;
        MainHandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.info("ArView", "load model, position:" + loadedIndex);
                loadPending = false;
                // The old model goes first; model stays null until onModelLoaded reports the new
                // one.
                arSceneView.removeModel(model);
                model = null;
                modelAddress = items.get(loadedIndex).getModelAddress();
                itemBg = items.get(loadedIndex).getItembg();
                arSceneView.loadModel(modelAddress, null);
                arSceneView.setBackground(itemBg);
            }
        }, loadTag, 500);
    }

    /**
     * Does nothing if position is already the loaded item.
     */
    public final void switchModel(int position) {
        if (loadedIndex != position) {
            loadedIndex = position;
            reloadModel();
        }
    }

    /**
     * Entry point. It sets items, the scene view and the starting index, then builds the scene.
     */
    public void bind(IArSceneView arSceneView, List<CardItem> items,
                     int index) {
        this.items = items;
        this.arSceneView = arSceneView;
        currentIndex = index;
        initArScene(arSceneView, items);
    }

    /**
     * on attached to window
     */

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.info("ArView", "onAttachedToWindow");
        // Only after bind: re-center the strip and repost a load that detaching cancelled.
        if (arSceneView != null) {
            handler.postDelayed(scrollRunnable, 300);
            if (loadPending) {
                reloadModel();
            }
        }
    }

    /**
     * on detached from window
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.info("ArView", "onDetachedFromWindow");
        // Cancels the pending load but leaves loadPending set, so onAttachedToWindow reloads it
        // later.
        MainHandlerUtil.cancelByTag(loadTag);
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public void setOnArViewListener(ArListener listener) {
        this.listener = listener;
    }

    public int getmCurrentIndex() {
        return currentIndex;
    }

    public void setmCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    public void onModelLoaded(IModel iModel) {
        // Kept so the next reload can remove it from the scene.
        model = iModel;
    }

    @Override
    public void onModelSelected(IModel iModel) {
        Logger.info("ArView", "model is selected");
    }

    @Override
    public void onModelPlacedOnArPlane(IModel iModel) {
        Logger.info("ArView", "onModelPlaced() called.");
    }

    @Override
    public void onModelError(int errorCode, String message) {
        Logger.warn("ArView", "model error, msg:" + message);
    }
}
