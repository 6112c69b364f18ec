package com.huawei.allianceapp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.allianceapp.ArListener;
import com.huawei.allianceapp.DownloadPathUtils;
import com.huawei.allianceapp.ar.ArView;
import com.huawei.allianceapp.beans.metadata.CardItem;
import com.huawei.allianceapp.beans.metadata.XRInfo;
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.IArSceneView;
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.XrKitFeatureFactory;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The AR showcase screen. ArScanActivity and ArSourceDownloadActivity open it with the downloaded
 * models in the "xrInfos" extra; each model becomes one card of the ArView, whose scene comes from
 * the XR kit feature. Closing the view closes the screen.
 */
public class ArActivity extends AppCompatActivity implements ArListener {
    private ArView arView;

    private IArSceneView sceneView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arView = new ArView(this);
        setContentView(arView);
        arView.setOnArViewListener(this);
        sceneView = XrKitFeatureFactory.createXrKitFeature().createArSceneView(this);
        arView.bind(sceneView, toCardItems(new SafeIntent(getIntent()).getSerializableExtra("xrInfos")), 0);
    }

    /**
     * Each model is loaded from its download folder, by the model file name.
     */
    private List<CardItem> toCardItems(Serializable extra) {
        List<CardItem> items = new ArrayList<>();
        if (extra instanceof List) {
            for (Object info : (List<?>) extra) {
                if (info instanceof XRInfo) {
                    XRInfo xrInfo = (XRInfo) info;
                    String address = IArSceneView.URL_SCHEMA_STORAGE + DownloadPathUtils.getModelFolder(this, xrInfo)
                            + "/" + xrInfo.getMfn();
                    items.add(new CardItem(address, null, null, null, xrInfo.getMfn(), null, null));
                }
            }
        }
        return items;
    }

    @Override
    public void onResume() {
        super.onResume();
        sceneView.resume();
    }

    @Override
    public void onPause() {
        sceneView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        sceneView.destroy();
        super.onDestroy();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onModeChanged(String mode) {
    }
}
