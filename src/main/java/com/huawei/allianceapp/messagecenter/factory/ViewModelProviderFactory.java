/*
 * Supplies ViewModel instances through one shared factory: getInstance returns the holder's
 * eagerly created instance, and create builds a new MyMsgModel or MultiplePageLoaderImp chosen by
 * exact class match.
 */
package com.huawei.allianceapp.messagecenter.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceapp.messagecenter.model.MultiplePageLoaderImp;
import com.huawei.allianceapp.messagecenter.model.MyMsgModel;

import java.util.Objects;

/**
 * msg model工厂，用于为ViewModelProvider提供viewModel实例
 */
public class ViewModelProviderFactory implements ViewModelProvider.Factory {
    /**
     * Holds the single factory instance, which is built when this nested class is first
     * initialized.
     */
    public static class SingletonHolder {
        public static final ViewModelProviderFactory INSTANCE = new ViewModelProviderFactory();

        public static ViewModelProviderFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ViewModelProviderFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    private ViewModelProviderFactory() {

    }


    /**
     *工厂方法
     *
     * @param modelClass 泛型类class对象
     * @return T
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        ViewModel viewModel = null;
        // Matching compares Class objects by identity, so a subclass of either model is not
        // matched and falls through to the null check, which throws with the class in the message.
        if (modelClass == MyMsgModel.class) {
            viewModel = new MyMsgModel();

        } else if (modelClass == MultiplePageLoaderImp.class) {

            viewModel = new MultiplePageLoaderImp();
        }

        return (T) Objects.requireNonNull(viewModel, "Can not find view model for class: " + modelClass);
    }
}
