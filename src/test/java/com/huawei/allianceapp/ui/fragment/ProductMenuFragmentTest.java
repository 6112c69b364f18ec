/*
 * Starts ProductListActivity, takes its first fragment as ProductMenuFragment, and calls
 * requestProducts directly with the map from buildServiceStateMap. The server wraps a two-product
 * JSON in resJson. After productList fills, the test checks the list, the adapter's count and
 * dataLoaded.
 */
package com.huawei.allianceapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.ui.activity.ProductListActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Products: the product list page asks the gateway for the products of its services and shows one
 * row a product; a later page only follows while the server holds more.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductMenuFragmentTest {
    /**
     * retCount and totalCount are both 2, so the server holds nothing beyond the two products it
     * sends.
     */
    private static final String PRODUCTS = "{\"retCount\":2,\"totalCount\":2,\"proServiceList\":["
        + "{\"productInfo\":{\"prodName\":\"Notes\",\"prodType\":1},\"serviceInfo\":{}},"
        + "{\"productInfo\":{\"prodName\":\"Maps\",\"prodType\":1},\"serviceInfo\":{}}]}";

    /**
     * JSONObject.quote escapes the product JSON into a string literal, because resJson carries it
     * as a string and not as a nested object.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), "/getproductlistbyservice",
        "{\"returnCode\":\"0\",\"resJson\":" + org.json.JSONObject.quote(PRODUCTS) + "}");

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void productsOfTheServicesBecomeRows() throws Exception {
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        // The test relies on the product menu being the first fragment the activity has added.
        ProductMenuFragment fragment = (ProductMenuFragment) activity.getSupportFragmentManager().getFragments().get(0);

        fragment.requestProducts(fragment.buildServiceStateMap());
        // The answer arrives asynchronously, so the asserts wait until productList holds products.
        LocalServer.awaitMain(() -> !fragment.productList.isEmpty());

        assertEquals(2, fragment.productList.size());
        // Index 1 is Maps, so the rows keep the server's order.
        assertEquals("Maps", fragment.productList.get(1).getProductInfo().getProdName());
        assertEquals(2, fragment.adapter.getItemCount());
        assertTrue(fragment.dataLoaded);
    }
}
