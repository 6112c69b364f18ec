package com.huawei.allianceapp.features.product;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.huawei.allianceapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Product detail: the product type that the product list hands over picks the detail page (apps,
 * or themes/fonts/wallpapers); an unknown type shows only the header.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    private Fragment detailFor(int productType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
            .putExtra("product_id", 7L).putExtra("product_name", "Demo").putExtra("product_type", productType);
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.product_detail_content);
    }

    @Test
    public void productTypePicksTheDetailPage() {
        assertTrue(detailFor(13) instanceof ProductAppDetailFragment);
        assertTrue(detailFor(15) instanceof ProductCommonThemeDetailFragment);
        assertNull(detailFor(99));
    }
}
