/*
 * Holds a page's list of floor items in a MutableLiveData that subclasses post to and views
 * observe through getFloors.
 */
package com.huawei.alliancecomponent.framework.listmvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.EmptyBase;

import java.util.List;

/**
 * ViewModel
 *
 */
public abstract class PageViewModel extends ViewModel {
    public MutableLiveData<List<EmptyBase>> floors = new MutableLiveData<>();

    public MutableLiveData<List<EmptyBase>> getFloors() {
        return floors;
    }
}
