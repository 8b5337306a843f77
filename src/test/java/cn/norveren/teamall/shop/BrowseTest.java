/*
 * Walks a signed-in member from the shop list to a goods detail and its specification dialog, then
 * checks that a goods id the server does not know gives an error toast and no order dialog. Both
 * tests rely on the server's two goods, the first priced at 128 with two specifications.
 */
package cn.norveren.teamall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.GoodAdapter;
import cn.norveren.teamall.ui.shop.GoodDetailActivity;
import cn.norveren.teamall.ui.shop.TeaShopActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class BrowseTest extends ShopTestBase {

    @Test
    public void theShopListsTheGoodsAndATapShowsOne() {
        signIn();
        TeaShopActivity shop = open(TeaShopActivity.class);
        RecyclerView list = shop.findViewById(R.id.rv_list);
        // The adapter's data holds only the goods, so 2 means two goods even though the list has
        // one more row above them.
        assertEquals(2, ((GoodAdapter) list.getAdapter()).getData().size());
        // A null toast means loading the list raised no error.
        assertNull(toast());

        // Position 0 is the top image.
        View first = row(list, 1);
        assertEquals("明前龙井", text(first, R.id.tv_good_title));
        assertEquals("128", text(first, R.id.tv_good_price));
        first.performClick();
        GoodDetailActivity detail = next(shop, GoodDetailActivity.class);
        assertEquals("明前龙井", text(detail, R.id.tv_title));
        assertEquals("128", text(detail, R.id.tv_price));

        // The order button offers the goods' specifications with their prices.
        click(detail, R.id.tv_commit);
        RadioGroup skus = dialog().findViewById(R.id.rg_sku);
        assertEquals(2, skus.getChildCount());
        assertEquals("250克", ((RadioButton) skus.getChildAt(0)).getText().toString());
        // Checking the second specification must reprice the dialog, so the price shown here
        // differs from the goods' list price of 128.
        skus.check(skus.getChildAt(1).getId());
        assertEquals("240TEA", text(dialog().getWindow().getDecorView(), R.id.tv_price));
    }

    @Test
    public void unknownGoodsAreRefusedAndCannotBeOrdered() {
        signIn();
        GoodDetailActivity detail = open(GoodDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("goodId", "99"));
        // 99 is no goods the server has, so the detail refuses it, and the order button below must
        // then open no dialog at all.
        assertEquals("商品不存在", toast());
        click(detail, R.id.tv_commit);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
