/*
 * Places orders from the goods detail and from the order confirm screen, and checks totals,
 * refusals, the chosen address and the effect on TEA and sold counts. The static helpers are
 * shared with MyOrdersTest: confirm builds the confirm screen's intent from the server's goods
 * detail, pay taps pay and types the password into the dialog, and orders reads the first page of
 * the member's orders.
 */
package cn.norveren.teamall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.GoodDetailData;
import cn.norveren.teamall.bean.OrderListBean;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.shop.AddressListActivity;
import cn.norveren.teamall.ui.shop.GoodDetailActivity;
import cn.norveren.teamall.ui.shop.OrderConfirmActivity;
import cn.norveren.teamall.ui.shop.OrderSuccessActivity;

import com.google.gson.Gson;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OrderTest extends ShopTestBase {

    @Test
    public void aMemberOrdersTwoBoxesAndPaysInTea() {
        Member member = buyer("300");
        addAddress("张三", true);
        int sold = sale(1);
        GoodDetailActivity detail = open(GoodDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("goodId", "1"));
        click(detail, R.id.tv_commit);
        // The + raises the count from 1 to 2 with the first specification still chosen.
        clickInDialog("+");
        clickInDialog("确定");
        OrderConfirmActivity confirm = next(detail, OrderConfirmActivity.class);
        assertEquals("张三", text(confirm, R.id.tv_name));
        assertEquals("×2", text(confirm, R.id.tv_count));
        assertEquals("规格：250克", text(confirm, R.id.tv_spec));
        // Two boxes at 128 each: 2 × 128 = 256.
        assertEquals("256TEA", text(confirm, R.id.tv_total_price));

        pay(confirm, PAY_PASSWORD);
        assertEquals("下单成功", toast());
        // 300 - 256 = 44.
        assertEquals(new BigDecimal("44"), tea(member));
        // Goods 1's sold count rises by the two boxes ordered.
        assertEquals(sold + 2, sale(1));
        assertTrue(confirm.isFinishing());
        assertEquals(OrderSuccessActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordTooLittleTeaOrNoAddressIsRefused() {
        Member member = buyer("300");
        OrderConfirmActivity confirm = confirm("12", "2");
        // With no address yet, opening the screen already toasts, and paying stops before any
        // screen is started.
        assertEquals("暂无默认地址", toast());
        click(confirm, R.id.tv_pay);
        assertEquals("请先设置默认地址", toast());
        assertNull(shadowOf(confirm).getNextStartedActivity());

        addAddress("张三", true);
        confirm = confirm("12", "2");
        pay(confirm, "000000");
        assertEquals("资金密码错误", toast());
        // With the right password the order reaches the balance check, which two of sku 12 exceed,
        // so no TEA is taken and no order is made.
        pay(confirm, PAY_PASSWORD);
        assertEquals("余额不足", toast());
        assertFalse(confirm.isFinishing());
        assertEquals(new BigDecimal("300"), tea(member));
        assertEquals(0, orders().getList().size());
    }

    @Test
    public void theOrderGoesToTheAddressChosenFromTheList() {
        buyer("300");
        addAddress("张三", true);
        addAddress("李四", false);
        OrderConfirmActivity confirm = confirm("21", "1");
        assertEquals("张三", text(confirm, R.id.tv_name));
        click(confirm, R.id.cl_address);
        Intent choose = shadowOf(confirm).getNextStartedActivityForResult().intent;
        AddressListActivity list = open(AddressListActivity.class, choose);
        row(list.findViewById(R.id.rv_list), 1).performClick();
        // Robolectric does not pass the result back by itself, so the address list's result code
        // and intent are handed to the confirm screen by hand, as the system would on return.
        shadowOf(confirm).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("李四", text(confirm, R.id.tv_name));
        pay(confirm, PAY_PASSWORD);
        assertEquals("下单成功", toast());

        long id = orders().getList().get(0).getId();
        String detail = call(callback -> RemoteDataSource.getInstance().getOrderDetail("" + id, callback)).getData();
        // The server's order detail must name the receiver chosen from the list, not the default
        // one.
        assertTrue(detail, detail.contains("\"receiveName\":\"李四\""));
    }

    /** The confirm screen as the goods detail opens it for goods 1 or 2's sku. */
    static OrderConfirmActivity confirm(String skuId, String count) {
        // The first character of skuId is taken as the goods id, so only single-digit goods ids
        // work; an sku missing from that goods' list fails the test with an AssertionError.
        GoodDetailData data = new Gson().fromJson(call(callback ->
                RemoteDataSource.getInstance().getGoodDetail(skuId.substring(0, 1), callback)).getData(), GoodDetailData.class);
        for (GoodDetailData.SkuStockListBean sku : data.getSkuStockList()) {
            if (skuId.equals("" + sku.getId())) {
                // The extras copy what the goods detail passes on: the whole goods data, the sku's
                // id, name and price, and the count as a string.
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class)
                        .putExtra("data", data).putExtra("skuId", skuId).putExtra("count", count)
                        .putExtra("sku", sku.getSkuName()).putExtra("price", sku.getPrice());
                return open(OrderConfirmActivity.class, intent);
            }
        }
        throw new AssertionError("no sku " + skuId);
    }

    /**
     * The outcome shows only as a toast or a started screen, which callers check afterwards.
     */
    static void pay(OrderConfirmActivity confirm, String password) {
        click(confirm, R.id.tv_pay);
        ((EditText) dialog().findViewById(R.id.et_pass)).setText(password);
        clickInDialog("确定");
    }

    /**
     * Asks for page 1 of 20 with an empty status, which returns orders of every status, newest
     * first.
     */
    static OrderListBean orders() {
        return new Gson().fromJson(call(callback -> RemoteDataSource.getInstance().getOrderList("1", "20", "", callback)).getData(), OrderListBean.class);
    }
}
