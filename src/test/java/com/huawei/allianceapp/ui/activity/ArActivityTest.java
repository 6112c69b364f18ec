/*
 * Builds ArActivity through Robolectric with two model descriptions in its "xrInfos" extra, then
 * checks the card row under the scene and the close button. The model helper parses JSON with Gson
 * so each XRInfo carries an mfn file name and an xrFile url, as the activity would receive them.
 */
package com.huawei.allianceapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.XRInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * AR showcase: the downloaded models handed to ArActivity appear as cards under the scene, and the
 * close button leaves the showcase.
 */
@RunWith(RobolectricTestRunner.class)
public class ArActivityTest {
    private static XRInfo model(String name) {
        // The mfn is the name plus .glb, so model("lamp") gives lamp.glb, the text the second card
        // is expected to show.
        return new Gson().fromJson("{\"mfn\":\"" + name + ".glb\",\"xrFile\":{\"url\":\"https://cdn.example/ar/"
            + name + ".zip\"}}", XRInfo.class);
    }

    @Test
    public void modelsShowAsCardsAndCloseLeaves() {
        ArrayList<XRInfo> models = new ArrayList<>();
        models.add(model("chair"));
        models.add(model("lamp"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArActivity.class)
            .putExtra("xrInfos", models);

        ArActivity activity = Robolectric.buildActivity(ArActivity.class, intent).setup().get();

        // The scroll container's first child holds the cards, one per model, in the order of the
        // list.
        ViewGroup cards = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.scrollItemLayout)).getChildAt(0);
        assertEquals(2, cards.getChildCount());
        // Inside a card, child 1 is the TextView with the model's file name; card 1 is the lamp
        // because it was added second.
        assertEquals("lamp.glb", ((TextView) ((ViewGroup) cards.getChildAt(1)).getChildAt(1)).getText().toString());
        activity.findViewById(R.id.ar_ad_close).performClick();
        // isFinishing is true once the close click has made the activity call finish.
        assertTrue(activity.isFinishing());
    }
}
