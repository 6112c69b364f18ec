/*
 * Drop-down filter panel for products with two multi-select groups, product state and service
 * category, plus clear, confirm and dismiss controls. Construction reads the region, inflates the
 * layout and fills both groups from fixed state groupings and resource arrays, then hides the
 * category group. Confirm collects the enabled entries, updates hasSelection and hands a map of
 * category code to state codes to the DropDownListener; tapping the blank area hands it null
 * instead. The listener must be set with setOnDropDownListener before confirm or dismiss do
 * anything.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.allianceapp.ProductStateCodes;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.beans.module.ProductDropDownModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductFilterLayout extends LinearLayout {
    /**
     * 下拉菜单监听
     *
     */
    public interface DropDownListener {
        /**
         * 选择显示列表
         *
         * @param selectMap 选择列表
         */
        void onSelected(ArrayMap<String, Integer[]> selectMap);
    }

    /**
     * True after a confirm with at least one state or category enabled; cleared by reset.
     */
    public boolean hasSelection;

    public DropDownListener dropDownListener;

    public MultiFlowLayout statusFlowLayout;

    public MultiFlowLayout categoryFlowLayout;

    public TextView categoryTitle;

    /**
     * Cached at construction from RegionManager; picks the category resources and decides whether
     * reset clears categories.
     */
    public boolean overseas;

    /**
     * ProductFilterLayout 构造函数
     *
     * @param context  上下文
     */
    public ProductFilterLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * ProductFilterLayout 构造函数
     *
     * @param context 上下文
     * @param attrs 属性
     */
    public ProductFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * ProductFilterLayout 构造函数
     *
     * @param context 上下文
     * @param attrs 属性
     * @param defStyleAttr 默认样式
     */
    public ProductFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Either count above zero counts as a selection: statusSize 0 and categorySize 2 give true,
     * both 0 give false; negative sizes act like zero.
     */
    public final void updateSelection(int statusSize, int categorySize) {
        if (statusSize <= 0 && categorySize <= 0) {
            hasSelection = false;
        } else {
            hasSelection = true;
        }
    }

    /**
     * Builds one entry per category code, each mapped to its own new array of the chosen state
     * codes, so an empty state list gives empty arrays. With categoryCodes empty every category
     * held by categoryFlowLayout is used, keyed by the first string of its code list; for example
     * no category chosen, states [1, 2] and categories "10" and "20" give {"10": [1, 2], "20": [1,
     * 2]}. Duplicate codes collapse into one key.
     */
    public final ArrayMap<String, Integer[]> buildSelectionMap(List<String> categoryCodes,
                                                          List<Integer> statusCodes) {
        int size = categoryCodes.size();
        if (size == 0) {
            List<ProductDropDownModule<String>> modules = categoryFlowLayout.getData();
            ArrayMap<String, Integer[]> map = new ArrayMap<>(modules.size());
            for (ProductDropDownModule<String> module : modules) {
                map.put(module.code.get(0), statusCodes.toArray(new Integer[] {}));
            }
            return map;
        } else {
            ArrayMap<String, Integer[]> map = new ArrayMap<>(size);
            for (String c : categoryCodes) {
                map.put(c, statusCodes.toArray(new Integer[] {}));
            }
            return map;
        }
    }

    /**
     * Pairs each service id from resources with an unselected and a selected drawable and a name
     * at the same index; overseas uses its own id and name arrays and only the app drawable.
     */
    public final List<ProductDropDownModule<String>> buildCategoryModules(Context context) {
        Resources res = context.getResources();
        int[] serviceIds;
        int[] materialDrawableList;
        String[] materialStringList;
        int[] materialUnSelectDrawableList;
        if (overseas) {
            serviceIds = res.getIntArray(R.array.array_oversea_service_id);
            materialUnSelectDrawableList = new int[] {
                R.drawable.product_drop_menu_app
            };
            materialDrawableList = new int[] {
                R.drawable.product_drop_menu_app
            };
            materialStringList = res.getStringArray(R.array.array_oversea_service_name);
        } else {
            serviceIds = res.getIntArray(R.array.array_service_id);
            materialUnSelectDrawableList = new int[] {
                R.drawable.product_drop_menu_app,
                R.drawable.product_drop_menu_theme,
                R.drawable.product_drop_menu_watch,
                R.drawable.product_drop_menu_mall,
                R.drawable.product_drop_menu_first
            };
            materialDrawableList = new int[] {
                R.drawable.product_drop_menu_app,
                R.drawable.product_drop_menu_theme,
                R.drawable.product_drop_menu_watch,
                R.drawable.product_drop_menu_mall,
                R.drawable.product_drop_menu_first
            };
            materialStringList = res.getStringArray(R.array.array_service_name);
        }
        List<ProductDropDownModule<String>> res_codes = new ArrayList<>(serviceIds.length);
        // All four arrays are indexed by i up to the id count, so the id array must be no longer
        // than the name array and the drawable arrays (one entry overseas, five otherwise).
        for (int i = 0; i < serviceIds.length; i++) {
            res_codes.add(
                new ProductDropDownModule<>(
                    Arrays.asList(String.valueOf(serviceIds[i])), materialUnSelectDrawableList[i],
                        materialDrawableList[i], materialStringList[i]));
        }
        return res_codes;
    }

    /**
     * Four fixed state groups, each holding the state codes from ProductStateCodes and a label;
     * their order is the order given to the flow layout.
     */
    public final List<ProductDropDownModule<Integer>> buildStatusModules(Context context) {
        ProductDropDownModule[] modules = new ProductDropDownModule[] {
            new ProductDropDownModule<>(ProductStateCodes.shelvedStates(),
                    context.getResources().getString(R.string.product_state_shelve_success)),
            new ProductDropDownModule<>(ProductStateCodes.reviewingStates(), context.getResources().getString(R.string.product_state_reviewing_short)),
            new ProductDropDownModule<>(ProductStateCodes.draftStates(), context.getResources().getString(R.string.product_state_draft)),
            new ProductDropDownModule<>(ProductStateCodes.otherStates(), context.getResources().getString(R.string.product_state_other))
        };
        return Arrays.asList(modules);
    }

    public final void initView(Context context) {
        // Read before the category modules are built, since buildCategoryModules depends on it.
        overseas = RegionManager.getInstance().isOverseas();
        View view = LayoutInflater.from(context).inflate(R.layout.view_product_drop_layout, this);

        // 产品状态
        statusFlowLayout = view.findViewById(R.id.gvStatus);
        statusFlowLayout.setDropDownDataList(buildStatusModules(context));

        // 服务
        categoryFlowLayout  = view.findViewById(R.id.gvCategories);
        categoryFlowLayout.setDropDownDataList(buildCategoryModules(context));
        categoryTitle = view.findViewById(R.id.tvCategories);
        // The category group and its title start hidden; the group still holds its data, so
        // setPressedService and buildSelectionMap still use it.
        categoryFlowLayout.setVisibility(GONE);
        categoryTitle.setVisibility(GONE);

        // 清空
        Button btnClear = view.findViewById(R.id.btnClear);
        btnClear.setOnClickListener(this::onClearClick);
        // 确定
        Button btnConfirm = view.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(this::onConfirmClick);
        // 空白区域
        View dismiss = view.findViewById(R.id.dismiss);
        dismiss.setOnClickListener(this::onDismissClick);

        this.setOrientation(VERTICAL);
    }

    public final void onClearClick(View view) {
        reset();
    }

    /**
     * Reads the enabled state codes and category codes, updates hasSelection, then passes the
     * built map; nothing happens without a listener.
     */
    public final void onConfirmClick(View view) {
        if (dropDownListener == null) {
            return;
        }
        List<Integer> statusList = statusFlowLayout.getEnabled();
        List<String> categoryList = categoryFlowLayout.getEnabled();

        updateSelection(statusList.size(), categoryList.size());
        ArrayMap<String, Integer[]> selectMap = buildSelectionMap(categoryList, statusList);
        dropDownListener.onSelected(selectMap);
    }

    public final void onDismissClick(View view) {
        if (dropDownListener == null) {
            return;
        }
        // Passes null instead of a map, so the listener can tell a dismissal from a confirm, which
        // always passes a non-null map.
        dropDownListener.onSelected(null);
    }

    /**
     * 重置选择列表
     *
     */
    public void reset() {
        // Clears the state group always but the category group only in the overseas region; the
        // listener is not called.
        hasSelection = false;
        statusFlowLayout.clearEnabled();
        if (overseas) {
            categoryFlowLayout.clearEnabled();
        }
    }

    /**
     * 设置下拉菜单监听
     *
     * @param listener 监听回调
     */
    public void setOnDropDownListener(DropDownListener listener) {
        this.dropDownListener = listener;
    }

    /**
     * 设置选中的服务
     *
     * @param statusList 选中的服务列表
     */
    public void setPressedService(int[] statusList) {
        // The ints mark entries of the category group, not the state group.
        this.categoryFlowLayout.setEnabled(statusList);
    }
}
