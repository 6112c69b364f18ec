/*
 * Serves the AR scene view that createArSceneView returns, and that view holds only state with no
 * rendering: an empty FrameLayout, a list of loaded models, the current selection and one
 * listener. loadModel wraps each non-empty url in a lambda model that returns that url, appends
 * it, makes it the selection and notifies the listener, while removeModel and destroy shrink that
 * state. The lifecycle, plane, mode and background methods have empty bodies. Set the listener
 * before loading, because loads made earlier are not reported again.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.featurelayer.sharedfeature.xrkit.sdk.IArSceneView;
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.IModel;
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.IModelListener;
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.IXrKitFeature;

import java.util.ArrayList;
import java.util.List;

/**
 * The XR kit feature that XrKitFeatureFactory creates for the AR showcase (ArActivity, ArView): its
 * scene view is a plain view that keeps the list of models loaded into it and reports each load to
 * the model listener.
 */
public class XrKitFeature implements IXrKitFeature {
    @Override
    public IArSceneView createArSceneView(Context context) {
        return new SceneView(context);
    }

    private static final class SceneView implements IArSceneView {
        private final FrameLayout view;

        private final List<IModel> models = new ArrayList<>();

        private IModelListener listener;

        private IModel selected;

        SceneView(Context context) {
            view = new FrameLayout(context);
        }

        @Override
        public void resume() {
        }

        @Override
        public void pause() {
        }

        @Override
        public void destroy() {
            // Clears models and selection but keeps the listener and the view, so the same
            // instance can load again afterwards.
            models.clear();
            selected = null;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void loadModel(String url, Object argument) {
            // A null or empty url only reports error code -1, when a listener is set; the list and
            // the selection stay unchanged.
            if (url == null || url.isEmpty()) {
                if (listener != null) {
                    listener.onModelError(-1, "no model address");
                }
                return;
            }
            IModel model = () -> url;
            // No duplicate check: loading the same url twice adds two distinct model objects.
            models.add(model);
            selected = model;
            if (listener != null) {
                listener.onModelLoaded(model);
            }
        }

        @Override
        public void setModelListener(IModelListener listener) {
            this.listener = listener;
        }

        @Override
        public IModel getSelectedModel() {
            return selected;
        }

        @Override
        public void setPlaneVisible(boolean visible) {
        }

        @Override
        public void setArMode(boolean arMode) {
        }

        @Override
        public void setBackground(String path) {
        }

        @Override
        public List<IModel> getAllLoadedModels() {
            // Returns a copy, so callers cannot change the internal list through the result.
            return new ArrayList<>(models);
        }

        @Override
        public void removeModel(IModel model) {
            models.remove(model);
            // Compares by identity: removing a model that is not the selection leaves the
            // selection as it was.
            if (selected == model) {
                selected = null;
            }
        }
    }
}
