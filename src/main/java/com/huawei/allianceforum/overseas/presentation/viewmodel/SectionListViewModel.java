/*
 * Shows the section list from a local cache at once and then refreshes it from the network.
 * loadSections reads the cached list, publishes it, and fetches sections on an io thread. The
 * fresh list is always written back to the cache but is published only when its JSON differs from
 * the cached list. Subscriptions are held in disposables and disposed when the view model is
 * cleared.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.overseas.domain.usecase.SectionUseCase;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class SectionListViewModel extends ViewModel {
    public final MutableLiveData<List<Section>> sectionsLiveData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Section api.
     */
    public final SectionUseCase sectionApi;

    /**
     * Section cache.
     */
    public final FirstDataCacheManager sectionCache;

    public SectionListViewModel(SectionUseCase sectionApi, FirstDataCacheManager sectionCache) {
        this.sectionApi = sectionApi;
        this.sectionCache = sectionCache;
    }

    /**
     * Gets section live data.
     *
     * @return the section live data.
     */
    public MutableLiveData<List<Section>> getSections() {
        return sectionsLiveData;
    }

    /**
     * Load sections from cache, then refresh them from the network.
     */
    public void loadSections() {
        List<Section> sections = sectionCache.readList("forum_main_fragment_section_list", Section[].class);
        // setValue requires the main thread, so loadSections must be called from it.
        sectionsLiveData.setValue(sections);
        loadSectionsFromNet(it -> updateSectionsIfChanged(sections, it));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    private void loadSectionsFromNet(Consumer<List<Section>> callback) {
        // There is no observeOn, so the callback runs on an io thread. A failure only logs, and
        // the cached list stays published.
        Disposable disposable = sectionApi.getSections()
                .subscribeOn(Schedulers.io())
                .subscribe(callback, throwable -> onLoadSectionsError(throwable));
        disposables.add(disposable);
    }

    public final void updateSectionsIfChanged(List<Section> old, List<Section> update) throws Throwable {
        sectionCache.saveList("forum_main_fragment_section_list", update);
        Gson json = new Gson();
        // Gson writes a null list as "null", so when the cache held nothing, any non-null update
        // is posted. postValue is used because this runs off the main thread.
        if (!TextUtils.equals(json.toJson(update), json.toJson(old))) {
            sectionsLiveData.postValue(update);
        }
    }

    public static void onLoadSectionsError(Throwable throwable) throws Throwable {
        ForumLogger2.debug("SectionListViewModel#loadSectionsFromNet error");
    }
}
