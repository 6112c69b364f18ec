/*
 * Caches an inflated layout and lookups of its child views for adapters that recycle views. from
 * builds a new holder when convertView is null, and otherwise returns the holder the constructor
 * stored in the view's tag. findView looks each id up once and keeps the result in a SparseArray.
 */
package com.huawei.allianceapp;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
    public View view;
    public SparseArray<View> views;

    public ViewHolder(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Passing false leaves the view unattached; parent only supplies layout parameters.
        view = inflater.inflate(layoutId,parent,false);
        view.setTag(this);
        views = new SparseArray<>();
    }
    public static ViewHolder from(View convertView, LayoutInflater from, int layoutId, ViewGroup parent) {
        if (convertView == null) {
            return new ViewHolder(from, layoutId, parent);
        }
        // convertView must be a view inflated by this class. A different tag object makes the cast
        // throw, and a null tag returns null.
        return (ViewHolder) convertView.getTag();
    }

    public View getRootView() {
        return view;
    }

    public <T extends View> T findView(int viewId) {
        View childView = views.get(viewId);
        // A stored null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        if (childView == null) {
            childView = view.findViewById(viewId);
            views.put(viewId, childView);
        }
        return  (T) childView;
    }

}
