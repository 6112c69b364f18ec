/*
 * detailFor builds ProductDetailActivity with the three extras the product list hands over, lets
 * the main looper run so the fragment transaction commits, and returns the fragment in
 * product_detail_content, or null if none was placed. The server answers through LocalServer and
 * the signedOut rule; the second test adds a product list answer over the sign-in answers, signs
 * in, and drives the list through an AppHost.
 */
package com.huawei.allianceapp.features.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceapp.ui.activity.ProductListActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Product detail: the product type that the product list hands over picks the detail page (apps,
 * or themes/fonts/wallpapers); an unknown type shows only the header. A product tapped in the list
 * shows its state in words.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    private final MockWebServer server = LocalServer.answering(new MockWebServer());

    @Rule
    public final TestRule signedOut = LocalServer.signedOut(server);

    private Fragment detailFor(int productType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
            .putExtra("product_id", 7L).putExtra("product_name", "Demo").putExtra("product_type", productType);
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Without idling the main looper the fragment commit is still pending and the lookup finds
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.product_detail_content);
    }

    @Test
    public void productTypePicksTheDetailPage() {
        // Type 13 gives the app detail, type 15 the common theme detail.
        assertTrue(detailFor(13) instanceof ProductAppDetailFragment);
        assertTrue(detailFor(15) instanceof ProductCommonThemeDetailFragment);
        // Type 99 places no fragment, so only the header shows and the lookup returns null.
        assertNull(detailFor(99));
    }

    @Test
    public void aTappedProductShowsItsStateInWords() throws Exception {
        // the list asks for the user (the sign-in's answers) before the products
        LocalServer.answeringOverSignIn(server, "/getproductlistbyservice", LocalServer.gateway("{\"retCount\":1,"
            + "\"totalCount\":1,\"proServiceList\":[{\"productInfo\":{\"prodID\":8,\"prodName\":\"Maps\","
            + "\"parentType\":13},\"serviceInfo\":{\"serviceState\":-4}}]}"));
        // The user is signed in before the list starts, since the list asks for the user first.
        LocalServer.signIn(server);
        AppHost host = new AppHost();
        host.start(ProductListActivity.class.getName(), "");
        // Taps the row whose text is the product name from the answer.
        host.click("text:Maps");

        assertEquals(ProductDetailActivity.class.getName(), host.current().getClass().getName());
        TextView state = host.current().findViewById(R.id.product_detail_state_tv);
        // Worked example: serviceState -4 is shown as "Refused or removed".
        assertEquals("Refused or removed", state.getText().toString());
    }
}
