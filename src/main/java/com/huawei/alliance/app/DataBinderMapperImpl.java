/*
 * Serves data-binding lookups for this module and sends the binding framework on to two other
 * mappers through collectDependencies. Both getDataBinder overloads check tagRequiredIds, throw
 * when a listed layout's root view has no tag, and otherwise return null. getLayoutId and
 * convertBrIdToString only read the static tables LayoutIds and BrNames.
 */
package com.huawei.alliance.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout ids whose root view must carry a tag; SparseIntArray.get returns 0 for a missing key,
     * so any value above 0 marks a listed layout.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = tagRequiredIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = tagRequiredIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
        // The null check avoids unboxing a missing entry, so an unknown tag yields 0 instead of
        // throwing.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an id that has no entry, so unknown ids come back as
        // null.
        String tmpVal = BrNames.brNameMap.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The binding framework also consults the two mappers returned here, the library's
        // base-adapter mapper and the allianceapp mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.huawei.allianceapp.DataBinderMapperImpl());
        return result;
    }

    public static class BrNames {
        /**
         * Variable ids run from 0 to 23 in alphabetical order of their names, with 0 as "_all",
         * which fills the initial capacity of 24.
         */
        public static final SparseArray<String> brNameMap = new SparseArray<>(24);
        static {
            brNameMap.put(0, "_all");
            brNameMap.put(1, "cardVM");
            brNameMap.put(2, "checkedCount");
            brNameMap.put(3, "courseToppicCardVM");
            brNameMap.put(4, "courseToppicFloorVM");
            brNameMap.put(5, "deletable");
            brNameMap.put(6, "device");
            brNameMap.put(7, "deviceCount");
            brNameMap.put(8, "equipment");
            brNameMap.put(9, "expanding");
            brNameMap.put(10, "hlvm");
            brNameMap.put(11, "isNote");
            brNameMap.put(12, "loadState");
            brNameMap.put(13, "mainVM");
            brNameMap.put(14, "note");
            brNameMap.put(15, "project");
            brNameMap.put(16, "record");
            brNameMap.put(17, "snNumber");
            brNameMap.put(18, "title");
            brNameMap.put(19, "type");
            brNameMap.put(20, "updateTime");
            brNameMap.put(21, "updatedTime");
            brNameMap.put(22, "viewModel");
            brNameMap.put(23, "visible");
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
    }
}
