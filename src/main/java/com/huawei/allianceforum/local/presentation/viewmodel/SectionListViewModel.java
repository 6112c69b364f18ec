/*
 * Keeps the forum's section list for one screen and works out which sections are shown.
 * refreshSections first shows cached or fixed sections at once, then fetches sections through the
 * use case on a computation thread, maps them, puts the fixed ones in front and posts the result
 * into sourceSections. While sections is observed, any change to sourceSections or editSetting
 * runs reloadSections. reloadSections applies the user's edit setting, caches the full list and
 * posts only the selected sections to sections. Without a setting, applyPlatformFilter decides
 * which sections are selected instead. The setting is stored as JSON in shared preferences and
 * read back by restoreSettings.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager;
import com.huawei.allianceforum.local.data.source.local.SharedPreferencesHelper;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceforum.local.presentation.model.LocalSection;
import com.huawei.allianceforum.local.presentation.mapper.LocalSectionMapper;
import com.huawei.allianceforum.local.domain.usecase.SectionUseCase;
import com.huawei.allianceforum.local.presentation.model.SectionEditSetting;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Queue;
import java.util.stream.Collectors;

public class SectionListViewModel extends EventReportFragmentViewModel {
    public final SectionUseCase repository;
    public final LocalSectionMapper sectionMapper;
    public final FirstDataCacheManager cache;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The overridden setValue compares the old and new lists by their Gson JSON and skips the
     * update when they match, so observers are not woken for a new list object with the same
     * content. LiveData's postValue ends in setValue on the main thread, so posted lists get this
     * check too.
     */
    public final MediatorLiveData<List<LocalSection>> sections = new MediatorLiveData<List<LocalSection>>() {
        @Override
        public void setValue(List<LocalSection> value) {
            Gson converter = new Gson();
            if (!TextUtils.equals(converter.toJson(this.getValue()), converter.toJson(value))) {
                super.setValue(value);
            }
        }
    };

    /**
     * Full list before the edit setting is applied: the fixed sections followed by the mapped
     * remote ones, after applyPlatformFilter. reloadSections builds the shown list from it.
     */
    public final MutableLiveData<List<LocalSection>> sourceSections = new MutableLiveData<>();
    /**
     * The user's hide and sort setting. Null means none was saved or the saved JSON failed to
     * parse, and then applyPlatformFilter chooses the selection.
     */
    public final MutableLiveData<SectionEditSetting> editSetting = new MutableLiveData<>();


    public SectionListViewModel(SectionUseCase repository, LocalSectionMapper sectionMapper, FirstDataCacheManager cache,
            EventReporter eventReporter) {
        super(eventReporter);
        // Both sources rebuild the shown list the same way. MediatorLiveData only runs these
        // callbacks while sections has an active observer.
        sections.addSource(sourceSections, this::onSourceSectionsChanged);
        sections.addSource(editSetting, this::onEditSettingChanged);
        this.repository = repository;
        this.sectionMapper = sectionMapper;
        this.cache = cache;
    }

    public final void onSourceSectionsChanged(List<LocalSection> value) {
        reloadSections();
    }

    public final void onEditSettingChanged(SectionEditSetting value) {
        reloadSections();
    }

    /**
     * Index 0 is reported as the recommend section with no parameters. Any other index in range
     * reports that section's id. An index past the end is ignored.
     */
    public final void onSectionClicked(int index, List<LocalSection> value) {
        if (index >= value.size()) {
            return;
        }
        if (index == 0) {
            reportEvent("event.forum.local.recommend_section");
            return;
        }
        LocalSection section = value.get(index);
        reportEventWithParams("event.forum.local.section", new SectionParams(this, section));
    }

    @NonNull
    public final List<LocalSection> loadCachedSections() {
        // Reads the list that saveAndPostSections stores under the same key. An empty result means
        // nothing has been cached yet.
        return this.cache.readList("local_forum_main_fragment_section_list", LocalSection[].class);
    }

    /**
     * Shows something before the network answers: on first use the fixed sections, otherwise the
     * cached sections that were selected. For example, a cache of 6 with 4 selected shows those 4
     * until the remote list replaces them through sourceSections.
     */
    public void refreshSections(List<LocalSection> fixedSections) {
        List<LocalSection> cachedSections = loadCachedSections();
        if (cachedSections.isEmpty()) {
            cachedSections = fixedSections;
        } else {
            cachedSections = cachedSections.stream().filter(LocalSection::isSelected)
                    .collect(Collectors.toList());
        }
        // setValue must run on the main thread, so refreshSections must be called there. The
        // equality check in the override skips the update if the content is unchanged.
        sections.setValue(cachedSections);
        // The callback runs on a computation thread, which is why the rest of this chain uses
        // postValue.
        fetchSections(remoteSections -> onSectionsSorted(fixedSections, remoteSections));
    }

    public final void fetchSections(Consumer<List<Section>> onSuccess) {
        Disposable disposable = this.repository.getSections()
                .subscribeOn(Schedulers.computation())
                .subscribe(onSuccess, SectionListViewModel::onFixedSectionsError);
        // Kept so that onCleared can dispose the request if it is still running.
        this.disposables.add(disposable);
    }

    /**
     * A null remote list is dropped without a post. Otherwise the mapped list is published with
     * the fixed sections in front.
     */
    public final void onSectionsSorted(List<LocalSection> fixedSections, List<Section> sorted) throws Throwable{
        Optional.ofNullable(sorted)
                .map(this.sectionMapper::mapSections)
                .ifPresent(value -> publishSections(fixedSections, value));

    }

    public final void publishSections(List<LocalSection> fixedSections, List<LocalSection> sections) {
        if (fixedSections != null) {
            // This changes the list the mapper returned, so that list must be mutable. With fixed
            // [A, B] and remote [C, D], the list becomes [A, B, C, D].
            sections.addAll(0, fixedSections);
        }
        // postValue is used because this runs off the main thread. The new value then reaches
        // reloadSections through the mediator.
        this.sourceSections.postValue(applyPlatformFilter(sections));
    }

    /**
     * The list is copied, but the LocalSection objects are shared, so the shown flags set here
     * change the caller's items. When an edit setting exists, visibility is left to applySettings.
     */
    public final List<LocalSection> applyPlatformFilter(List<LocalSection> sections) {
        ArrayList<LocalSection> newSections = new ArrayList<>(sections);
        if (this.editSetting.getValue() != null) {
            return newSections;
        }
        // If any section carries the zone abbreviation that isHarmonyOS matches, only the sections
        // with that abbreviation are selected. Sections with no abbreviation keep their current
        // flag.
        if (newSections.stream().anyMatch(SectionListViewModel::isHarmonyOS)) {
            return newSections.stream().map(SectionListViewModel::applyHarmonyFlag)
                    .collect(Collectors.toList());
        }
        return newSections.stream().map(section -> markTopFour(newSections, section))
                .collect(Collectors.toList());
    }

    // Without a user setting only the first four sections are shown.
    public static LocalSection markTopFour(List<LocalSection> sections, LocalSection section) {
        // indexOf returns the first equal item's position. With [A, B, C, D, E], A to D get 0 to 3
        // and are selected, and E at 4 is not.
        section.setSelected(sections.indexOf(section) < 4);
        return section;
    }

    public static LocalSection applyHarmonyFlag(LocalSection section) {
        // A null abbreviation leaves the selected flag as it was instead of clearing it.
        if (section.getZoneAbbreviation() != null) {
            section.setSelected(Objects.equals(section.getZoneAbbreviation(), "harmonyOS"));
        }
        return section;
    }

    public static boolean isHarmonyOS(LocalSection section) {
        return Objects.equals(section.getZoneAbbreviation(), "harmonyOS");
    }

    /**
     * Does nothing until the first remote list has arrived in sourceSections.
     */
    public final void reloadSections() {
        Optional.ofNullable(this.sourceSections.getValue())
                .ifPresent(this::saveAndPostSections);
    }

    public final void saveAndPostSections(List<LocalSection> sections) {
        List<LocalSection> newSections = applySettings(sections);
        // The whole list is cached, with hidden sections already removed when a setting exists.
        // Only the selected sections are posted, and refreshSections filters the cache the same
        // way on the next start.
        this.cache.saveList("local_forum_main_fragment_section_list", newSections);
        this.sections.postValue(newSections.stream().filter(LocalSection::isSelected)
                .collect(Collectors.toList()));
    }

    /**
     * With no setting the list passes through unchanged, keeping the selection made by
     * applyPlatformFilter.
     */
    public final List<LocalSection> applySettings(@NonNull List<LocalSection> sections) {
        return Optional.ofNullable(this.editSetting.getValue())
                .map(setting -> filterAndSortSections(sections, setting))
                .orElse(sections);
    }

    public static void saveSectionSettings(SectionEditSetting setting, Context context) {
        Gson converter = new Gson();
        // Stored under the same key that loadSectionSettings reads.
        String sectionSetting = converter.toJson(setting);
        SharedPreferencesHelper.getInstance(context).putString("SECTIONS_SETTING_KEY", sectionSetting);
    }

    public static List<LocalSection> filterAndSortSections(List<LocalSection> sections,
            SectionEditSetting setting) {
        // Works on a copy of the list, but setSelected changes the shared items. Hidden ids are
        // dropped first and the rest are marked selected, before any sorting.
        List<LocalSection> newSections = new ArrayList<>(sections);
        newSections.removeIf(section -> isSectionHidden(setting, section));
        newSections.stream().forEach(SectionListViewModel::markShown);
        Queue<LocalSection> sortedSections = setting.convertSortedSections(newSections);
        // A null queue means there is no sort order, and the filtered list is returned as it is.
        if (sortedSections == null) {
            return newSections;
        }
        List<LocalSection> finalSections = new ArrayList<>();
        // Each slot whose id the setting has sorted takes the next item from the queue, and every
        // other slot keeps its own section. For [A, B, C] with A and C sorted and a queue of [C,
        // A], the result is [C, B, A]. If the queue runs out, poll gives null.
        for (int i = 0; i < newSections.size(); i++) {
            LocalSection section = newSections.get(i);
            if (setting.hasSorted(section.getId())) {
                finalSections.add(sortedSections.poll());
            } else {
                finalSections.add(section);
            }
        }
        return finalSections;
    }

    public static void markShown(LocalSection section) {
        section.setSelected(true);
    }

    public static boolean isSectionHidden(SectionEditSetting setting, LocalSection section) {
        return setting.isHidden(section.getId());
    }

    public static void onFixedSectionsError(Throwable throwable) throws Throwable{
        // The error is swallowed after a fixed log message, so no remote list gets posted.
        ForumLogger2.debug("generateFixedSections error");
    }

    public void setEditSetting(SectionEditSetting setting) {
        // setValue needs the main thread. While sections is observed, the new setting makes the
        // mediator run reloadSections.
        this.editSetting.setValue(setting);
    }

    public List<LocalSection> getVisibleSections() {
        // With nothing fetched yet this starts from an empty list.
        List<LocalSection> reasoSections = Optional.ofNullable(sourceSections.getValue())
                .orElse(Collections.emptyList());
        Optional<SectionEditSetting> setting = Optional.ofNullable(editSetting.getValue());

        // Without a setting, the result is the sections whose selected flag is off. With a
        // setting, convertHiddenSections decides the result.
        if (!setting.isPresent()) {
            return reasoSections.stream()
                    .filter(SectionListViewModel::isDisabled).collect(Collectors.toList());
        }

        // The setting is present on this path, so the orElse fallback is not reached.
        return setting
                .map(value -> applyHiddenSettings(reasoSections, value))
                .orElse(new ArrayList<>());
    }

    public MutableLiveData<List<LocalSection>> getSections() {
        return sections;
    }

    public void onSectionSelected(int index) {
        // Ignored while sections has no value yet.
        Optional.ofNullable(this.sections.getValue())
                .ifPresent(dataList -> onSectionClicked(index, dataList));
    }

    public void onTopicPublishClicked() {
        reportEvent("event.forum.local.topic_publish");
    }

    public void onSearchClicked() {
        reportEvent("event.forum.local.search");
    }

    public void saveSettings(SectionEditSetting setting, Context context) {
        // A null context skips saving without an error.
        Optional.ofNullable(context).ifPresent(validContext -> saveSectionSettings(setting,
                validContext));
    }

    public static List<LocalSection> applyHiddenSettings(List<LocalSection> sections,
            SectionEditSetting setting) {
        return setting.convertHiddenSections(sections);
    }

    public static boolean isDisabled(LocalSection section) {
        return !section.isSelected();
    }

    public void restoreSettings(Context context) {
        Optional.ofNullable(context)
                .ifPresent(validContext -> loadSectionSettings(validContext));

    }

    /**
     * loadSectionSettingsFromSP
     *
     * @param  context context
     */
    public final void loadSectionSettings(Context context) {
        String schoolSettingJsonStr = SharedPreferencesHelper.getInstance(context).getString("SECTIONS_SETTING_KEY", "");
        SectionEditSetting  editSetting;
        try {
            Gson converter = new Gson();
            editSetting = converter.fromJson(schoolSettingJsonStr, SectionEditSetting.class);
        } catch (JsonParseException exception) {
            editSetting = null;
            ForumLogger2.debug("loadSectionSettingsFromSP error");
        }
        // setEditSetting uses setValue, so restoring must happen on the main thread.
        setEditSetting(editSetting);
    }

    @Override
    public Optional<String> getPageId() {
        return Optional.empty();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes any pending fetch so its callbacks stop posting after the ViewModel is gone.
        this.disposables.dispose();
    }
}
