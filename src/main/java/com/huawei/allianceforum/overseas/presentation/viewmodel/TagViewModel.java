package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.overseas.domain.model.WrappedTagList;
import com.huawei.allianceforum.overseas.domain.usecase.TagUseCase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;
import java.util.function.Consumer;

/**
 * Acts as the data source of its own PageLoader. pagingHelper is created with this during field
 * initialisation, before the constructor sets tagApi.
 */
public class TagViewModel extends ViewModel implements PageLoader.DataSource<Tag> {
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Tag api wrapper
     */
    public final TagUseCase tagApi;
    /**
     * Paging helper
     */
    public final PageLoader<Tag> pagingHelper = new PageLoader<>(this);
    /**
     * tag count
     * */
    public final MutableLiveData<Integer> tagCountLiveData = new MutableLiveData<>();
    /**
     * top tags
     */
    public final MutableLiveData<List<Tag>> topTagsLiveData = new MutableLiveData<>();
    /**
     * search name
     */
    public String keyword;
    /**
     * Is it in search mode now?
     */
    public boolean isSearchMode;
    /**
     * sort type
     */
    public int sortType = 2;

    public TagViewModel(TagUseCase tagApi) {
        this.tagApi = tagApi;
    }

    /**
     * load the next page
     * @param currentPages currentPages
     * @return cachedFiles
     */
    @Override
    public Single<List<Tag>> loadPage(List<List<Tag>> currentPages) {
        // Search mode fetches a WrappedTagList so that its total can be posted as well. Both
        // branches use 20 items per page, numbered from 1.
        if (isSearchMode) {
            return tagApi.getTags(20, currentPages.size() + 1, sortType, keyword)
                    .doOnSuccess(result -> updateTagCount(currentPages, result))
                    .map(WrappedTagList::getTags);
        } else {
            return tagApi.searchTags(20, currentPages.size() + 1, sortType, keyword);
        }
    }

    /**
     * check whether the last page is missing or not full
     * @param currentPages currentPages
     * @return true when the last page is missing or not full
     */
    @Override
    public boolean hasMore(List<List<Tag>> currentPages) {
        // No pages gives false. A last page of 20 gives false, and one of 19 or null gives true.
        // The 20 must match loadPage.
        return currentPages.size() > 0 &&
                (currentPages.get(currentPages.size() - 1) == null ||
                currentPages.get(currentPages.size() - 1).size() < 20);
    }

    /**
     * get info by page
     * @return PageLoader.PageResult
     */
    public LiveData<PageLoader.PageResult<Tag>> getPagingState() {
        return pagingHelper.getResultLiveData();
    }

    public PageLoader<Tag> getPagingHelper() {
        return pagingHelper;
    }

    public MutableLiveData<Integer> getTagCount() {
        return tagCountLiveData;
    }

    /**
     * get tag detail
     * @param tagId tag ID
     * @param onSuccess update text
     */
    public void loadTagDetail(String tagId, Consumer<Tag> onSuccess) {
        disposables.add(tagApi.getTag(tagId)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onSuccess::accept, TagViewModel::onTagDetailError));
    }

    /**
     * get Top tags
     * @return top tags
     */
    public MutableLiveData<List<Tag>> getTopTags() {
        return topTagsLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
        // Paging is cancelled as well as the tracked requests.
        resetPaging();
    }

    /**
     * update tag count
     * @param currentPages pages loaded so far
     * @param result search result holding the tag count
     */
    public final void updateTagCount(List<List<Tag>> currentPages,
                                  WrappedTagList result) throws Throwable {
        // The total is posted only for the first page. Once one page is loaded, size() is 1 and
        // later totals are ignored.
        if (currentPages.size() == 0) {
            tagCountLiveData.postValue(result.getTotalCount());
        }
    }

    public final void setTopTags(List<Tag> tags) throws Throwable {
        topTagsLiveData.setValue(tags);
    }

    /**
     * set default sort
     */
    public void setDefaultSort() {
        // 2 matches the initial sortType. Like any sort change, this restarts the list.
        setSortType(2);
    }

    /**
     * set sort type
     * @param type sort type
     */
    public void setSortType(int type) {
        this.sortType = type;
        // Changing the sort clears the keyword and leaves search mode, then reloads from page 1.
        search("", false);
    }

    /**
     * Load top topic information
     */
    public void loadTopTags() {
        // Top tags are one page of 12 with sort type 1 and an empty keyword. They ignore the
        // sortType and keyword fields.
        int pageSize = 12;
        int currentPage = 1;
        disposables.add(tagApi.searchTags(pageSize, currentPage, 1, "")
                .compose(RxUtils.ioMainTransformer())
                .subscribe(this::setTopTags, TagViewModel::onTopTagsError));
    }

    /**
     * refresh search
     * @param key keyword
     * @param enableSearchMode whether to search by keyword
     */
    public void search(String key, boolean enableSearchMode) {
        // The fields are set before refresh because loadPage reads keyword and isSearchMode.
        // Pending loading is cancelled before the refresh starts.
        keyword = key;
        isSearchMode = enableSearchMode;
        resetPaging();
        pagingHelper.refresh();
    }

    /**
     * reset paging Helper
     */
    private void resetPaging() {
        pagingHelper.cancelLoading();
    }

    public static void onTagDetailError(Throwable throwable) throws Throwable {
        ForumLogger2.debug("TagViewModel#getTagDetailInfo error");
    }

    public static void onTopTagsError(Throwable throwable) throws Throwable {
        ForumLogger2.debug("TagViewModel#loadTopTopics  failed");
    }
}
