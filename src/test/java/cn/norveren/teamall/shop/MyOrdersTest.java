/*
 * Drives the member's order list and order detail screens against orders placed with OrderTest's
 * helpers, checking status labels, the button each status offers, refunds to the TEA balance and
 * the goods' sold count. Orders are placed by confirm and pay, moved on the server with
 * server.shop.ship or the cancel call, and then viewed. The list shows the newest order first, so
 * get(0) of OrderTest.orders() is the last order placed. Screens held by an ActivityController are
 * paused and resumed to make them load again.
 */
package cn.norveren.teamall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.common.UrlContainer;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.common.WebviewActivity;
import cn.norveren.teamall.ui.shop.GoodDetailActivity;
import cn.norveren.teamall.ui.shop.OrderConfirmActivity;
import cn.norveren.teamall.ui.shop.OrderDetailActivity;
import cn.norveren.teamall.ui.shop.OrderListActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class MyOrdersTest extends ShopTestBase {

    @Test
    public void aMemberCancelsOneOrderAndReceivesTheOther() {
        // 300 TEA pays for both orders below: sku 11 of goods 1 costs 128 and sku 21 costs 300 -
        // 84 - 128 = 88, leaving 84.
        Member member = buyer("300");
        addAddress("张三", true);
        OrderTest.pay(OrderTest.confirm("21", "1"), PAY_PASSWORD);
        OrderTest.pay(OrderTest.confirm("11", "1"), PAY_PASSWORD);
        assertEquals(new BigDecimal("84"), tea(member));
        // The second order placed, sku 11 of goods 1, is the newest and so comes first.
        long longjing = OrderTest.orders().getList().get(0).getId();
        long puer = OrderTest.orders().getList().get(1).getId();
        server.shop.ship(puer, "SF", "SF1001");
        // Baseline of goods 1's sold count, which the cancel must lower by one.
        int sold = sale(1);

        ActivityController<OrderListActivity> screen = controller(OrderListActivity.class);
        OrderListActivity orders = screen.get();
        RecyclerView list = orders.findViewById(R.id.rv_list);
        View newest = row(list, 0);
        assertEquals("订单编号：" + longjing, text(newest, R.id.tv_order_no));
        assertEquals("待发货", text(newest, R.id.tv_order_status));
        assertEquals("取消订单", text(newest, R.id.tv_button));
        newest.findViewById(R.id.tv_button).performClick();
        clickInDialog("确定");
        assertEquals("取消成功", toast());
        // Cancelling refunds the 128 the newest order cost: 84 + 128 = 212.
        assertEquals(new BigDecimal("212"), tea(member));
        assertEquals(sold - 1, sale(1));
        assertEquals("已取消", text(row(list, 0), R.id.tv_order_status));

        // The shipped one: its logistics page, then its detail, where it is received.
        View shipped = row(list, 1);
        assertEquals("查看物流", text(shipped, R.id.tv_button));
        shipped.findViewById(R.id.tv_button).performClick();
        Intent web = shadowOf(orders).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        // Only the start of the url is fixed by these three query values; anything after them is
        // not checked.
        assertTrue(web.getStringExtra("url").startsWith(UrlContainer.POST_INFO_WEB_URL + "?orderCode=" + puer + "&shipperCode=SF&logisticCode=SF1001"));
        shipped.performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        assertEquals("已发货", text(detail, R.id.tv_order_status));
        assertEquals("已发货，运单号 SF1001", text(detail, R.id.tv_post));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_confirm_received).getVisibility());
        click(detail, R.id.tv_confirm_received);
        clickInDialog("确定");
        assertEquals("确认收货成功", toast());
        // Confirming receipt closes the detail, so the same intent is opened again below to see
        // the order's new state.
        assertTrue(detail.isFinishing());

        detail = open(OrderDetailActivity.class, new Intent(detail.getIntent()));
        assertEquals("已完成", text(detail, R.id.tv_order_status));
        assertEquals("您的订单已签收，感谢您使用Tea商城！", text(detail, R.id.tv_post));
        // Receiving moves no TEA, so the balance stays at 212.
        assertEquals(new BigDecimal("212"), tea(member));

        // Back on the list, the row that offered the logistics offers them no more.
        screen.pause().resume();
        settle();
        assertEquals("已完成", text(row(list, 1), R.id.tv_order_status));
        assertEquals("查看详情", text(row(list, 1), R.id.tv_button));
    }

    @Test
    public void aPageOfOrdersThatFailsIsAskedForAgain() {
        // 1848 = 21 × 88, exactly enough for 21 orders of sku 21.
        buyer("1848");
        addAddress("张三", true);
        OrderConfirmActivity confirm = OrderTest.confirm("21", "1");
        for (int i = 0; i < 21; i++) {
            OrderTest.pay(confirm, PAY_PASSWORD);
        }
        ActivityController<OrderListActivity> screen = controller(OrderListActivity.class);
        RecyclerView list = screen.get().findViewById(R.id.rv_list);
        // The first page holds 20 orders, leaving the 21st for a second page.
        assertEquals(20, count(list));
        offline(() -> assertEquals("加载失败，请点我重试", loadMore(list)));
        // Position 20 is the footer that shows the failure, and tapping it asks for the page
        // again.
        row(list, 20).performClick();
        // A refusal from the server must end in the same retry footer as a lost connection.
        refused("系统繁忙", () -> assertEquals("加载失败，请点我重试", loadMore(list)));
        row(list, 20).performClick();
        loadMore(list);
        assertEquals(21, count(list));
        // The list asked for again on return, and closed before the answer: the answer is dropped.
        offline(() -> screen.pause().resume().pause().stop().destroy());
    }

    @Test
    public void theTabsListOrdersByStatus() {
        buyer("1000");
        addAddress("张三", true);
        OrderTest.pay(OrderTest.confirm("11", "1"), PAY_PASSWORD);
        OrderTest.pay(OrderTest.confirm("12", "1"), PAY_PASSWORD);
        OrderTest.pay(OrderTest.confirm("21", "1"), PAY_PASSWORD);
        // Newest first: ids[0] is the sku 21 order, ids[1] the sku 12 one and ids[2] the sku 11
        // one, placed first.
        long[] ids = new long[3];
        for (int i = 0; i < 3; i++) {
            ids[i] = OrderTest.orders().getList().get(i).getId();
        }
        server.shop.ship(ids[1], "SF", "SF2002");
        call(callback -> RemoteDataSource.getInstance().cancelOrder("" + ids[2], callback));

        OrderListActivity orders = open(OrderListActivity.class);
        ViewPager pager = orders.findViewById(R.id.vp_order);
        // Tab 0 lists every order newest first; tabs 1 to 3 each keep only the one order in their
        // status.
        String[] expected = {"待发货 已发货 已取消", "待发货", "已发货", "已取消"};
        RecyclerView list = null;
        for (int tab = 0; tab < 4; tab++) {
            pager.setCurrentItem(tab, false);
            settle();
            for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
                // The pager keeps the fragments of neighbouring tabs alive, so only the resumed
                // fragment is the list of the tab on screen.
                if (fragment.isResumed()) {
                    list = fragment.getView().findViewById(R.id.rv_list);
                }
            }
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                shown.append(i == 0 ? "" : " ").append(text(row(list, i), R.id.tv_order_status));
            }
            assertEquals(expected[tab], shown.toString());
        }
        // A cancelled order offers its goods again.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_button).performClick();
        Intent again = shadowOf(orders).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), again.getComponent().getClassName());
        // ids[2] was ordered as sku 11, whose first digit is goods id 1.
        assertEquals("1", again.getStringExtra("goodId"));
    }

    @Test
    public void aShippedOrderIsNotCancelledAndACancelFromTheDetailGivesTheTeaBack() {
        // As in the first test, the orders cost 88 and 128, leaving 84 of 300.
        Member member = buyer("300");
        addAddress("张三", true);
        OrderTest.pay(OrderTest.confirm("21", "1"), PAY_PASSWORD);
        OrderTest.pay(OrderTest.confirm("11", "1"), PAY_PASSWORD);
        long longjing = OrderTest.orders().getList().get(0).getId();
        long puer = OrderTest.orders().getList().get(1).getId();

        // The operator ships it while the list still offers to cancel it.
        OrderListActivity orders = open(OrderListActivity.class);
        // The ship happens after the list loaded, so the row still shows its cancel button and the
        // refusal has to come from the server.
        server.shop.ship(longjing, "SF", "SF3003");
        row(orders.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_button).performClick();
        clickInDialog("确定");
        assertEquals("订单已发货，无法取消", toast());
        assertEquals(new BigDecimal("84"), tea(member));

        // puer is still unshipped, so its detail shows no logistics and offers a cancel.
        OrderDetailActivity detail = open(OrderDetailActivity.class,
                new Intent(orders, OrderDetailActivity.class).putExtra("orderId", "" + puer));
        assertEquals("暂无物流信息", text(detail, R.id.tv_post));
        assertEquals("取消订单", text(detail, R.id.tv_button));
        click(detail, R.id.tv_button);
        clickInDialog("确定");
        assertEquals("取消成功", toast());
        assertTrue(detail.isFinishing());
        // Cancelling puer returns its 88: 84 + 88 = 172.
        assertEquals(new BigDecimal("172"), tea(member));
    }
}
