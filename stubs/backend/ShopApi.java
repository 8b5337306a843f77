package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the tea shop. Goods and the top image come from the seed ("goods",
 * "shopTopImage"); each member's addresses and orders are kept here. Orders are paid in TEA (the
 * unit the shop screens show) with the pay password, and shipped by the operator ({@link #ship}).
 */
public class ShopApi {
    /** Order statuses as the screens name them. */
    static final int TO_SHIP = 1, SHIPPED = 2, DONE = 4, CANCELLED = 5;
    static final String COIN = "TEA";

    /** A receiving address as AddressItemData reads it. */
    static class Address {
        long id;
        String receiveName;
        String phone;
        String province;
        String city;
        String region;
        String detailAddress;
        String postCode;
        int defaultStatus;
    }

    /** An order as OrderListBean and OrderDetailData read it. */
    static class Order {
        long id;
        int orderStatus;
        String productId;
        String productName;
        String productPic;
        String productPrice;
        String productSkuName;
        int productQuantity;
        BigDecimal payAmount;
        String createTime;
        String deliveryTime;
        String deliveryCode;
        String deliverySn;
        String memberPhone;
        /** Kept apart: the detail answers it beside the order, the express query answers these. */
        transient Address address;
        transient List<Map<String, String>> traces = new ArrayList<>();
    }

    private final Store store;
    private final Map<Long, List<Address>> addresses = new HashMap<>();
    private final Map<Long, List<Order>> orders = new HashMap<>();
    /** Quantity sold per goods id (cancelled orders give theirs back). */
    private final Map<String, Integer> sold = new HashMap<>();

    ShopApi(BackendServer server) {
        store = server.store();
        server.route("GET", "/uc/product/rule", r -> {
            r.member();
            return Answer.ok(store.seed.get("shopTopImage"));
        });
        server.route("GET", "/uc/product/first/1", this::goods);
        server.route("GET", "/uc/product/{id}", this::goodDetail);
        server.route("GET", "/uc/address", r -> Answer.ok(addresses(r.member())));
        server.route("GET", "/uc/address/default", this::defaultAddress);
        server.route("POST", "/uc/address", this::addAddress);
        server.route("PUT", "/uc/address/{id}", this::editAddress);
        server.route("DELETE", "/uc/address/{id}", this::deleteAddress);
        server.route("POST", "/uc/order/direct", this::createOrder);
        server.route("GET", "/uc/order", this::orderList);
        server.route("GET", "/uc/order/express", this::express);
        server.route("GET", "/uc/order/{id}", this::orderDetail);
        server.route("DELETE", "/uc/order/{id}", this::cancelOrder);
        server.route("PUT", "/uc/order/{id}", this::confirmReceive);
    }

    // Goods

    private Answer goods(Request r) {
        r.member();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : store.list("goods")) {
            JsonObject good = element.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", good.get("id").getAsLong());
            item.put("name", good.get("name").getAsString());
            item.put("price", good.get("price").getAsString());
            item.put("sale", sold.getOrDefault(good.get("id").getAsString(), 0));
            item.put("pic", good.get("pic").getAsString());
            list.add(item);
        }
        return Answer.page(list, r);
    }

    private Answer goodDetail(Request r) {
        r.member();
        JsonObject good = MemberApi.find(store.list("goods"), r.param("id"));
        if (good == null) {
            throw new Refusal("商品不存在");
        }
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("name", good.get("name"));
        product.put("price", good.get("price"));
        product.put("pic", good.get("pic"));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("albumPics", good.get("albumPics"));
        detail.put("detailMobileHtml", good.get("detailMobileHtml"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("product", product);
        data.put("detail", detail);
        data.put("skuStockList", good.get("skuStockList"));
        return Answer.ok(data);
    }

    // Addresses

    private List<Address> addresses(Member member) {
        return addresses.computeIfAbsent(member.id, id -> new ArrayList<>());
    }

    private Address address(Member member, String id) {
        for (Address address : addresses(member)) {
            if (String.valueOf(address.id).equals(id)) {
                return address;
            }
        }
        return null;
    }

    private Answer defaultAddress(Request r) {
        for (Address address : addresses(r.member())) {
            if (address.defaultStatus == 1) {
                return Answer.ok(address);
            }
        }
        throw new Refusal("暂无默认地址");
    }

    private Answer addAddress(Request r) {
        Member member = r.member();
        Address address = new Address();
        address.id = store.nextId();
        fill(member, address, r);
        addresses(member).add(address);
        return Answer.ok("添加成功", null);
    }

    private Answer editAddress(Request r) {
        Member member = r.member();
        Address address = address(member, r.param("id"));
        if (address == null) {
            throw new Refusal("地址不存在");
        }
        fill(member, address, r);
        return Answer.ok("修改成功", null);
    }

    /** Takes the form's fields; a new default address makes the others plain ones. */
    private void fill(Member member, Address address, Request r) {
        address.receiveName = r.require("receiveName", "请填写收货人姓名");
        address.phone = r.require("phone", "请填写收货人手机号码");
        address.province = r.require("province", "请选择省市区");
        address.city = r.param("city");
        address.region = r.param("region");
        address.detailAddress = r.require("detailAddress", "请填写详细地址");
        address.postCode = r.param("postCode");
        address.defaultStatus = r.intParam("defaultStatus", 0) == 1 ? 1 : 0;
        if (address.defaultStatus == 1) {
            for (Address other : addresses(member)) {
                if (other != address) {
                    other.defaultStatus = 0;
                }
            }
        }
    }

    private Answer deleteAddress(Request r) {
        Member member = r.member();
        Address address = address(member, r.param("id"));
        if (address == null) {
            throw new Refusal("地址不存在");
        }
        addresses(member).remove(address);
        return Answer.ok("删除成功", null);
    }

    // Orders

    private List<Order> orders(Member member) {
        return orders.computeIfAbsent(member.id, id -> new ArrayList<>());
    }

    private Order order(Member member, String id) {
        for (Order order : orders(member)) {
            if (String.valueOf(order.id).equals(id)) {
                return order;
            }
        }
        throw new Refusal("订单不存在");
    }

    /** Pays the chosen sku times the quantity in TEA, after the pay password, for an address. */
    private Answer createOrder(Request r) {
        Member member = r.member();
        Address address = address(member, r.param("receiveAddressId"));
        if (address == null) {
            throw new Refusal("请选择收货地址");
        }
        JsonObject good = null;
        JsonObject sku = null;
        for (JsonElement element : store.list("goods")) {
            for (JsonElement stock : element.getAsJsonObject().getAsJsonArray("skuStockList")) {
                if (stock.getAsJsonObject().get("id").getAsString().equals(r.param("productSkuId"))) {
                    good = element.getAsJsonObject();
                    sku = stock.getAsJsonObject();
                }
            }
        }
        if (sku == null) {
            throw new Refusal("商品规格不存在");
        }
        int quantity = Integer.parseInt(r.require("quantity", "请选择数量"));
        if (quantity < 1) {
            throw new Refusal("请选择数量");
        }
        member.checkPayPassword(r.param("payPassword"));
        BigDecimal price = sku.get("price").getAsBigDecimal();
        BigDecimal amount = price.multiply(BigDecimal.valueOf(quantity));
        member.add(COIN, amount.negate());

        Order order = new Order();
        order.id = store.nextId();
        order.orderStatus = TO_SHIP;
        order.productId = good.get("id").getAsString();
        order.productName = good.get("name").getAsString();
        order.productPic = good.get("pic").getAsString();
        order.productPrice = MemberApi.plain(price);
        order.productSkuName = sku.get("skuName").getAsString();
        order.productQuantity = quantity;
        order.payAmount = amount;
        order.createTime = Store.now();
        order.memberPhone = member.phone;
        order.address = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(address), Address.class);
        orders(member).add(0, order);
        sold.merge(order.productId, quantity, Integer::sum);
        return Answer.ok("下单成功", order.id);
    }

    /** The member's orders, newest first; status "" lists them all. */
    private Answer orderList(Request r) {
        Member member = r.member();
        String status = r.param("status");
        List<Order> list = new ArrayList<>();
        for (Order order : orders(member)) {
            if (status == null || status.isEmpty() || status.equals(String.valueOf(order.orderStatus))) {
                list.add(order);
            }
        }
        return Answer.page(list, r);
    }

    private Answer orderDetail(Request r) {
        Order order = order(r.member(), r.param("id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order", order);
        data.put("address", order.address);
        return Answer.ok(data);
    }

    /** An order not yet shipped can be cancelled: its TEA goes back to the member. */
    private Answer cancelOrder(Request r) {
        Member member = r.member();
        Order order = order(member, r.param("id"));
        if (order.orderStatus != TO_SHIP) {
            throw new Refusal("订单已发货，无法取消");
        }
        member.add(COIN, order.payAmount);
        order.orderStatus = CANCELLED;
        sold.merge(order.productId, -order.productQuantity, Integer::sum);
        return Answer.ok("取消成功", null);
    }

    private Answer confirmReceive(Request r) {
        Order order = order(r.member(), r.param("id"));
        if (order.orderStatus != SHIPPED) {
            throw new Refusal("订单未发货");
        }
        order.orderStatus = DONE;
        order.traces.add(trace("已签收"));
        return Answer.ok("确认收货成功", null);
    }

    /** PostInfoBean: state 0 with no trace yet, 3 once received, else 2 (in transit). */
    private Answer express(Request r) {
        Order order = order(r.member(), r.param("orderCode"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("state", order.traces.isEmpty() ? "0" : order.orderStatus == DONE ? "3" : "2");
        info.put("traces", order.traces);
        return Answer.ok(info);
    }

    private static Map<String, String> trace(String station) {
        Map<String, String> trace = new LinkedHashMap<>();
        trace.put("acceptTime", Store.now());
        trace.put("acceptStation", station);
        return trace;
    }

    /** The operator ships an order waiting for it, with the shipper's code and tracking number. */
    public void ship(long orderId, String shipperCode, String trackingNumber) {
        synchronized (store) {
            for (List<Order> list : orders.values()) {
                for (Order order : list) {
                    if (order.id == orderId && order.orderStatus == TO_SHIP) {
                        order.orderStatus = SHIPPED;
                        order.deliveryCode = shipperCode;
                        order.deliverySn = trackingNumber;
                        order.deliveryTime = Store.now();
                        order.traces.add(trace("已发货，运单号 " + trackingNumber));
                        return;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no order " + orderId + " waiting to ship");
    }
}
