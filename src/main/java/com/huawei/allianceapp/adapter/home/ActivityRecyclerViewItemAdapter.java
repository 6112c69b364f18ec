/*
 * Turns a list of HomeCategoryActivity sections into one flat RecyclerView list, with an optional
 * banner header in front. Each kept section appears as its own row, followed by a few of its
 * HomeActivityDetail rows. The type field decides what survives: TYPE_HOME keeps the developer
 * info block and the header, while TYPE_COLUMN keeps popular events, developer day, DIGIX, YaoXing
 * and other activities. Data runs through filterCategories and then processData, which uses
 * assignCategory to put each section into one field per kind and then appends them to items in a
 * fixed order. getItemViewType maps each row to a view type that onCreateViewHolder turns into a
 * holder, and the banner and developer info holders are kept so refreshHolders can reload them.
 */
package com.huawei.allianceapp.adapter.home;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.adapter.home.viewholder.BannerItemViewHolder;
import com.huawei.allianceapp.adapter.home.viewholder.CategoryItemViewHolder;
import com.huawei.allianceapp.adapter.home.viewholder.DeveloperInfoItemViewHolder;
import com.huawei.allianceapp.adapter.home.viewholder.DigixGeekItemViewHolder;
import com.huawei.allianceapp.adapter.home.viewholder.HuaWeiDevItemViewHolder;
import com.huawei.allianceapp.adapter.home.viewholder.ItemViewHolder;
import com.huawei.allianceapp.adapter.home.viewholder.OtherItemViewHolder;
import com.huawei.allianceapp.adapter.home.viewholder.PopularEventsItemViewHolder;
import com.huawei.allianceapp.adapter.home.viewholder.YaoXingPlanItemViewHolder;
import com.huawei.allianceapp.beans.metadata.Category;
import com.huawei.allianceapp.beans.metadata.HomeActivityDetail;
import com.huawei.allianceapp.beans.metadata.HomeCategoryActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页活动的适配器
 */
public class ActivityRecyclerViewItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private static final String TAG = "ActivityRecyclerViewItemAdapter";

    /**
     * Read by createDeveloperInfo for string resources, so it must be set before that method runs.
     */
    public Context context;

    /**
     * Holds section rows (HomeCategoryActivity) and activity rows (HomeActivityDetail); header
     * views are kept apart, so adapter positions are offset by headerViews.size() when indexing
     * here.
     */
    public List<Serializable> items = new ArrayList<>();

    public static final int TYPE_HOME = 1;

    public static final int TYPE_COLUMN = 2;

    /**
     * Stays -1 in the single-category constructor, so every enable check below returns false for
     * that adapter.
     */
    public int type = -1;

    /**
     * Last banner holder created by onCreateViewHolder, used by refreshHolders; null until the
     * header row is first created.
     */
    public BannerItemViewHolder bannerHolder;

    public DeveloperInfoItemViewHolder developerInfoHolder;

    /**
     * Keyed by index, but getNextHeaderIndex always yields key 0 here, so at most one header is
     * held and it is the last one added.
     */
    public SparseArray<View> headerViews = new SparseArray<>();

    /**
     * Built once and reused across processData passes, unlike the section fields below, which
     * processData resets on each pass.
     */
    public HomeCategoryActivity developerInfoActivity;

    /**
     * Section slots filled by assignCategory, one per kind, and cleared to null at the start of
     * each processData pass.
     */
    public HomeCategoryActivity yaoxingPlanActivity;

    public HomeCategoryActivity otherActivity;

    public HomeCategoryActivity popularEventsActivity;

    public HomeCategoryActivity huaweiDevActivity;

    public HomeCategoryActivity digixGeekActivity;

    /**
     * Context is assigned first because createDeveloperInfo reads resources; a null dataList
     * leaves items empty and skips the placeholder, which addDeveloperInfo then builds on the
     * first processData.
     */
    public ActivityRecyclerViewItemAdapter(Context context, int type, List<HomeCategoryActivity> dataList) {
        this.context = context;
        this.type = type;
        if (dataList != null) {
            // 构造开发者信息数据
            createDeveloperInfo();
            // processData filters again; filtering an already filtered list removes nothing more.
            processData(filterCategories(dataList));
        }
    }

    /**
     * Shows one category's details only, with no section row or header; each detail takes the
     * category's type so getItemViewType picks the matching holder. homeCategoryActivity and its
     * detail list must not be null, since both are dereferenced.
     */
    public ActivityRecyclerViewItemAdapter(Context context, HomeCategoryActivity homeCategoryActivity) {
        this.context = context;
        List<HomeActivityDetail> homeActivityList = homeCategoryActivity.getHomeActivityDetails();

        for (HomeActivityDetail homeActivityDetail : homeActivityList) {
            homeActivityDetail.setCategoryType(homeCategoryActivity.getCategoryType());
            items.add(homeActivityDetail);
        }
    }

    /**
     * For types 1 to 5 the first activity seen wins and later ones are ignored. Any other type has
     * its details appended to otherActivity's list only if a type 5 arrived earlier, otherwise
     * they are dropped. Example: types [7, 5, 8] with 2, 1 and 3 details drop the 7, keep the 5
     * and add the 8's three, giving otherActivity 4 details.
     */
    public final void assignCategory(int categoryType, HomeCategoryActivity activity) {
        switch (categoryType) {
            case 1:
                if (popularEventsActivity == null) {
                    popularEventsActivity = activity;
                }
                break;
            case 2:
                if (huaweiDevActivity == null) {
                    huaweiDevActivity = activity;
                }
                break;
            case 3:
                if (digixGeekActivity == null) {
                    digixGeekActivity = activity;
                }
                break;
            case 4:
                if (yaoxingPlanActivity == null) {
                    yaoxingPlanActivity = activity;
                }
                break;
            case 5:
                if (otherActivity == null) {
                    otherActivity = activity;
                }
                break;
            default:
                if (otherActivity != null) {
                    otherActivity.getHomeActivityDetails().addAll(activity.getHomeActivityDetails());
                }
                break;
        }
    }

    /**
     * 刷新数据
     *
     * @param sources       数据源
     * @param isRefreshDate 是否刷新轮播图和开发者信息
     */
    public void refreshData(List<HomeCategoryActivity> sources, boolean isRefreshDate) {
        // items is rebuilt before notifyDataSetChanged so the count and view types match the
        // redraw; refreshHolders only reaches holders that have already been created.
        processData(filterCategories(sources));
        if (isRefreshDate) {
            refreshHolders();
        }
        notifyDataSetChanged();
    }

    /**
     * 构造开发者信息模块
     */
    public final void createDeveloperInfo() {
        // 开发者信息
        if (isDeveloperInfoEnabled()) {
            // The section carries a single detail that holds only the DEVELOPER_INFO type, so
            // addDeveloperInfo can emit a section row plus one row for the developer info holder.
            developerInfoActivity = new HomeCategoryActivity();
            developerInfoActivity.setCategoryName(context.getResources().getString(R.string.category_developerInfo));
            developerInfoActivity.setCategoryType(Category.DEVELOPER_INFO.index());
            HomeActivityDetail homeActivityDetail = new HomeActivityDetail();
            homeActivityDetail.setCategoryType(Category.DEVELOPER_INFO.index());
            List<HomeActivityDetail> homeActivityDetails = new ArrayList<>();
            homeActivityDetails.add(homeActivityDetail);
            developerInfoActivity.setHomeActivityDetails(homeActivityDetails);
        }
    }

    /**
     * 数据处理
     *
     * @param dataList 数据源
     */
    public final void processData(List<HomeCategoryActivity> dataList) {
        List<HomeCategoryActivity> homeCategoryActivities = filterCategories(dataList);
        // filterCategories returns a null input unchanged, so this fallback keeps the loop below
        // from failing.
        if (homeCategoryActivities == null) {
            homeCategoryActivities = new ArrayList<>();
        }
        // Clearing the slots stops sections that are missing from the new data from carrying over
        // from the previous pass.
        popularEventsActivity = null;
        huaweiDevActivity = null;
        digixGeekActivity = null;
        yaoxingPlanActivity = null;
        otherActivity = null;
        // Rows are appended in this order: popular events, developer info, DIGIX, developer day,
        // YaoXing, other. A section row is added only when it has at least one detail, except
        // developer info, which is always added when enabled.
        items.clear();

        for (HomeCategoryActivity item : homeCategoryActivities) {
            int categoryType = item.getCategoryType();
            AlianceAppLog.info(TAG, "dataProcessing: categoryType :" + categoryType);
            assignCategory(categoryType, item);
        }

        // 热门活动
        addPopularEvents();

        // 开发者信息
        addDeveloperInfo();

        // 3、DIGIX潜力极客
        if (digixGeekActivity != null && isDigixGeekEnabled()) {
            if (digixGeekActivity.getHomeActivityDetails().size() > 0) {
                items.add(digixGeekActivity);
                // 每一个分类下显示2个活动
                for (int i = 0; i < 2; i++) {
                    // The bound check allows a section with one detail; with 5 details the result
                    // is the section row plus details 0 and 1.
                    if (i < digixGeekActivity.getHomeActivityDetails().size()) {
                        // Each shown detail takes its section's type, which getItemViewType
                        // returns as the view type, and that selects the section's layout.
                        digixGeekActivity.getHomeActivityDetails().get(i).setCategoryType(
                            digixGeekActivity.getCategoryType());
                        items.add(digixGeekActivity.getHomeActivityDetails().get(i));
                    }
                }
            }
        }

        // 2、华为开发者日
        if (huaweiDevActivity != null && isHuaweiDevEnabled()) {
            if (huaweiDevActivity.getHomeActivityDetails().size() > 0) {
                items.add(huaweiDevActivity);
                // 每一个分类下显示2个活动
                for (int i = 0; i < 2; i++) {
                    if (i < huaweiDevActivity.getHomeActivityDetails().size()) {
                        huaweiDevActivity.getHomeActivityDetails().get(i).setCategoryType(
                            huaweiDevActivity.getCategoryType());
                        items.add(huaweiDevActivity.getHomeActivityDetails().get(i));
                    }
                }
            }
        }
        // YaoXing计划，只显示第一个活动
        if (yaoxingPlanActivity != null && isYaoxingPlanEnabled()) {
            // The size check guarantees detail 0 exists; any further details are not shown.
            if (yaoxingPlanActivity.getHomeActivityDetails().size() > 0) {
                items.add(yaoxingPlanActivity);
                yaoxingPlanActivity.getHomeActivityDetails().get(0).setCategoryType(
                    yaoxingPlanActivity.getCategoryType());
                items.add(yaoxingPlanActivity.getHomeActivityDetails().get(0));
            }
        }

        // 其他活动
        if (otherActivity != null && isOtherEnabled()) {
            // addLimitedDetails adds at most three detail rows after this section row.
            if (otherActivity.getHomeActivityDetails().size() > 0) {
                items.add(otherActivity);
                // 每一个分类下显示3个活动
                addLimitedDetails(otherActivity);
            }
        }
    }

    /**
     * 热门活动数据设置
     */
    public final void addPopularEvents() {
        if (isPopularEventsEnabled()) {
            // The loop stops once two rows are added, so 5 details give the section row plus 2
            // detail rows.
            if (popularEventsActivity != null && popularEventsActivity.getHomeActivityDetails().size() > 0) {
                items.add(popularEventsActivity);
                // 最多两个
                int i = 0;
                for (HomeActivityDetail item : popularEventsActivity.getHomeActivityDetails()) {
                    if (i < 2) {
                        item.setCategoryType(popularEventsActivity.getCategoryType());
                        items.add(item);
                    } else {
                        break;
                    }
                    i++;
                }
            }
        }
    }

    /**
     * 开发者信息添加数据
     */
    public final void addDeveloperInfo() {
        // Added even when the data had no developer info section, because the placeholder is
        // local; it always yields two rows, the section and its single detail.
        if (isDeveloperInfoEnabled()) {
            // Builds the placeholder here if the constructor skipped createDeveloperInfo.
            if (developerInfoActivity == null) {
                createDeveloperInfo();
            }
            items.add(developerInfoActivity);
            items.add(developerInfoActivity.getHomeActivityDetails().get(0));
        }
    }

    /**
     * Returns the input itself when it is null or empty, otherwise a new list, so the caller's
     * list is never changed. Walking from the end keeps the indexes of unvisited elements stable
     * while remove shifts the later ones down.
     */
    public final List<HomeCategoryActivity> filterCategories(List<HomeCategoryActivity> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return dataList;
        }
        List<HomeCategoryActivity> categoryActivities = new ArrayList<>(dataList);
        for (int i = categoryActivities.size() - 1; i >= 0; i--) {
            if (shouldHideCategory(categoryActivities.get(i).getCategoryType())) {
                categoryActivities.remove(i);
            }
        }
        return categoryActivities;
    }

    /**
     * VIDEO_CENTER is hidden for every type, and types matched by no check follow the
     * other-activities rule. TYPE_HOME therefore shows only DEVELOPER_INFO, and TYPE_COLUMN shows
     * everything except DEVELOPER_INFO and VIDEO_CENTER.
     */
    public final boolean shouldHideCategory(int categoryType) {
        if (categoryType == Category.POPULAR_EVENTS.index()) {
            return !isPopularEventsEnabled();
        }
        if (categoryType == Category.HUAWEI_DEV_DAY.index()) {
            return !isHuaweiDevEnabled();
        }
        if (categoryType == Category.DEVELOPER_INFO.index()) {
            return !isDeveloperInfoEnabled();
        }
        if (categoryType == Category.DIGIX_GEEK.index()) {
            return !isDigixGeekEnabled();
        }
        if (categoryType == Category.VIDEO_CENTER.index()) {
            return true;
        }
        if (categoryType == Category.YAOXING_PLAN.index()) {
            return !isYaoxingPlanEnabled();
        }
        return !isOtherEnabled();
    }

    /**
     * 开发者信息是否执行
     *
     * @return boolean
     */
    public final boolean isDeveloperInfoEnabled() {
        // The home checks and the column checks test different type values, so no adapter enables
        // both groups.
        return type == TYPE_HOME;
    }

    public final boolean isHuaweiDevEnabled() {
        return type == TYPE_COLUMN;
    }

    public final boolean isDigixGeekEnabled() {
        return type == TYPE_COLUMN;
    }

    public final boolean isOtherEnabled() {
        return type == TYPE_COLUMN;
    }

    public final boolean isPopularEventsEnabled() {
        return type == TYPE_COLUMN;
    }

    public final boolean isHeaderEnabled() {
        return type == TYPE_HOME;
    }

    public final boolean isYaoxingPlanEnabled() {
        return type == TYPE_COLUMN;
    }

    /**
     * 每个类别下最多添加三个活动
     *
     * @param homeCategoryActivity {@link HomeCategoryActivity}
     */
    public final void addLimitedDetails(HomeCategoryActivity homeCategoryActivity) {
        // Repeats the check processData already makes, so the cap also holds when this is called
        // directly; 4 details give 3 rows.
        if (!isOtherEnabled()) {
            return;
        }
        int i = 0;
        for (HomeActivityDetail item : homeCategoryActivity.getHomeActivityDetails()) {
            if (i < 3) {
                item.setCategoryType(homeCategoryActivity.getCategoryType());
                items.add(item);
            } else {
                break;
            }
            i++;
        }
    }

    /**
     * 添加Header
     *
     * @param view header视图
     */
    public void addHeaderView(View view) {
        // Outside TYPE_HOME headers are ignored, so those adapters never reserve header positions.
        if (isHeaderEnabled()) {
            headerViews.put(getNextHeaderIndex(), view);
        }
    }

    public final int getNextHeaderIndex() {
        // With 0 headers this gives key 0, and with 1 header it also gives 0, so a new view
        // replaces the old one and the size stays at 1.
        return headerViews.size() > 1 ? headerViews.size() : 0;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + items.size();
    }

    public final boolean isHeaderPosition(int position) {
        // Headers take positions 0 to size-1; with one header, position 0 is the banner and
        // position 1 maps to items[0].
        return headerViews.size() > position;
    }

    /**
     * 根据不同的类别展示不同的视图
     *
     * @param position 显示位置
     * @return 视图类型
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // -1 marks the header, and onCreateViewHolder builds the banner holder for it from the
            // view at key 0.
            return -1;
        }
        Serializable o = items.get((position - headerViews.size()));
        if (o instanceof HomeCategoryActivity) {
            // All section rows share view type 0 whatever their category.
            return 0;
        }
        if (o instanceof HomeActivityDetail) {
            // Detail rows use the category type set during processData or by the single-category
            // constructor; a popular events detail gets type 1 and so a
            // PopularEventsItemViewHolder.
            return ((HomeActivityDetail) o).getCategoryType();
        }
        AlianceAppLog.error(TAG, " activity type error");
        // RecyclerView.Adapter's default returns 0, so an unknown row gets the section layout.
        return super.getItemViewType(position);
    }

    /**
     * 绑定视图数据
     *
     * @param holder  类Holder
     * @param position 显示位置
     */
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            // The header has no item to bind, but refreshDate still runs each time it is bound.
            holder.refreshDate();
            return;
        }
        // The position is shifted by the header count to index into items.
        holder.onBindItemViewHolder(holder, items.get((position - headerViews.size())));
        holder.refreshDate();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        ItemViewHolder itemViewHolder;
        View itemView;
        switch (viewType) {

            // 首页Header轮播图
            case -1:
                // The banner holder wraps the stored header view instead of inflating a layout,
                // and it is kept for refreshHolders.
                BannerItemViewHolder holder = new BannerItemViewHolder(parent.getContext(), headerViews.get(0));
                bannerHolder = holder;
                itemViewHolder = holder;
                break;
            // 各Category视图
            case 0:
                itemView = inflateItemView(R.layout.item_activity_type_default, parent);
                itemViewHolder = new CategoryItemViewHolder(itemView);
                break;

            // 热门活动
            case 1:
                itemView = inflateItemView(R.layout.item_popular_events_layout, parent);
                itemViewHolder = new PopularEventsItemViewHolder(itemView);
                break;

            // 开发者信息
            case 101:
                itemView = inflateItemView(R.layout.item_dev_info_holder_layout, parent);
                DeveloperInfoItemViewHolder developerInfoHolder = new DeveloperInfoItemViewHolder(itemView);
                itemViewHolder = developerInfoHolder;
                // Kept so refreshHolders reaches the most recently created developer info holder.
                this.developerInfoHolder = developerInfoHolder;
                break;

            // 华为开发者日
            case 2:
                itemView = inflateItemView(R.layout.item_huawei_dev_layout, parent);
                itemViewHolder = new HuaWeiDevItemViewHolder(itemView);
                break;

            // DIGIX潜力极客
            case 3:
                itemView = inflateItemView(R.layout.item_digix_geek_layout, parent);
                itemViewHolder = new DigixGeekItemViewHolder(itemView);
                break;

            // YaoXing计划
            case 4:
                itemView = inflateItemView(R.layout.item_yaoxin_digixgeek_layout, parent);
                itemViewHolder = new YaoXingPlanItemViewHolder(itemView);
                break;
            case 5:
                itemView = inflateItemView(R.layout.item_other_activity_layout, parent);
                itemViewHolder = new OtherItemViewHolder(itemView);
                break;
            default:
                // Any type without a case, including other category types, falls back to the
                // other-activities layout.
                itemView = inflateItemView(R.layout.item_other_activity_layout, parent);
                itemViewHolder = new OtherItemViewHolder(itemView);
                break;
        }

        return itemViewHolder;
    }

    public final View inflateItemView(@LayoutRes int layoutResID, ViewGroup root) {
        // With attachToRoot false, RecyclerView attaches the view itself while the parent's layout
        // params still apply.
        return LayoutInflater.from(root.getContext()).inflate(layoutResID, root, false);
    }

    public final void refreshHolders() {
        // Holders that have not been created yet are skipped.
        if (bannerHolder != null) {
            bannerHolder.fetchBanners();
        }
        if (developerInfoHolder != null) {
            developerInfoHolder.fetchDevInfo();
        }
    }
}
