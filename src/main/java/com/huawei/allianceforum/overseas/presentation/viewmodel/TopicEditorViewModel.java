/*
 * Holds the topic and section use cases for a topic editor and turns a tag selection into an array
 * of ids; the only state it manages itself is a CompositeDisposable, which is disposed when the
 * ViewModel is cleared.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.overseas.domain.usecase.SectionUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

public class TopicEditorViewModel extends ViewModel {
    public TopicUseCase topicUseCase;
    public SectionUseCase sectionUseCase;
    public CompositeDisposable disposables = new CompositeDisposable();

    public TopicEditorViewModel(TopicUseCase topicUseCase, SectionUseCase sectionUseCase) {
        this.topicUseCase = topicUseCase;
        this.sectionUseCase = sectionUseCase;
    }

    /**
     * A null list gives an empty array, never null. Otherwise ids keep the list order: tags A and
     * B yield A's id, then B's id.
     */
    public String[] extractIds(List<Tag> selectedTags) {
        String[] tagIds = new String[0];
        if (selectedTags != null) {
            tagIds = new String[selectedTags.size()];
            for (int i = 0; i < selectedTags.size(); i++) {
                tagIds[i] = selectedTags.get(i).getTagId();
            }
        }
        return tagIds;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
