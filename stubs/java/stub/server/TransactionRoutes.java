/*
 * Part of the backend stand-in (see BackendServer): products and their pages (attributes, goods,
 * ladder prices), payment modes, price calculation, the best coupon, orders, the deduction of
 * time goods (upgrades, priced by each product's dailyPrice) and the exchange of redeem codes. Products, payment modes, coupons and redeem codes
 * are seeded from the "products", "payModes", "coupons" and "redeemCodes" of
 * stubs/data/backend-seed.json; orders live in memory. Amounts are in fen.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransactionRoutes {
    public static final int COUNT_INVALID = 804001;
    public static final int OVER_LIMIT = 804002;
    public static final int COUPON_INVALID = 804003;
    public static final int AMOUNT_CHANGED = 804004;
    public static final int GOODS_INVALID = 804005;
    public static final int UPGRADE_INVALID = 804007;

    private final BackendServer server;
    private final List<JsonObject> orders = Collections.synchronizedList(new ArrayList<>());

    TransactionRoutes(BackendServer server) {
        this.server = server;
        server.route("GET /cpCgw/product/list", this::productList);
        server.route("GET /cpCgw/product/detail", this::productDetail);
        server.route("GET /cpCgw/pay/mode/list", r -> BackendServer.ok(server.seed().getAsJsonArray("payModes")));
        server.route("POST /cpCgw/order/price", this::price);
        server.route("GET /cpCgw/coupon/optimal", this::optimalCoupon);
        server.route("POST /cpCgw/order/create", this::createOrder);
        server.route("POST /cpCgw/order/deduction", this::deduction);
        server.route("POST /cpCgw/redeem/exchange", this::exchange);
    }

    /** The orders made so far, each with its user, goods, count, amount, mode and payState. */
    public List<JsonObject> orders() {
        return new ArrayList<>(orders);
    }

    private Object[] productList(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : server.seed().getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (product.getAsJsonArray(goodsKey(r.param("dealType"))).size() == 0) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.add("productCode", product.get("productCode"));
            out.add("productName", product.get("productName"));
            out.addProperty("customProduct", product.has("customProduct") ? product.get("customProduct").getAsInt() : 0);
            list.add(out);
        }
        return BackendServer.ok(list);
    }

    private JsonObject product(String code) {
        for (JsonElement e : server.seed().getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("productCode").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Upgrades sell the product's time goods; purchases and renewals its other goods. */
    private static String goodsKey(String dealType) {
        return "upgrade".equals(dealType) ? "upgradeGoodsList" : "goodsList";
    }

    private JsonObject phone(long userId, String instanceId) {
        for (JsonObject ins : server.instances.instancesOf(userId)) {
            if (ins.get("instanceId").getAsString().equals(instanceId.trim())) {
                return ins;
            }
        }
        return null;
    }

    /**
     * The phone's remaining time (ms) once upgraded to the product: its remaining time now, in
     * proportion to the daily prices of its own product and the new one. Null where there is no
     * phone, or the new product is not above its own.
     */
    private Long afterUpgrade(JsonObject phone, String productCode) {
        JsonObject from = phone == null ? null : product(phone.get("productCode").getAsString());
        JsonObject to = product(productCode);
        if (from == null || to == null || to.get("dailyPrice").getAsLong() <= from.get("dailyPrice").getAsLong()) {
            return null;
        }
        long remaining = Math.max(0, phone.get("expireTime").getAsLong() - System.currentTimeMillis());
        return remaining * from.get("dailyPrice").getAsLong() / to.get("dailyPrice").getAsLong();
    }

    private Object[] productDetail(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        JsonObject product = product(r.param("productCode"));
        if (product == null) {
            return BackendServer.fail(GOODS_INVALID, "商品不存在");
        }
        JsonObject detail = new JsonObject();
        detail.add("productCode", product.get("productCode"));
        detail.add("productName", product.get("productName"));
        detail.add("advertWords", product.get("advertWords"));
        detail.add("attributeList", product.get("attributeList"));
        JsonArray goods = product.getAsJsonArray(goodsKey(r.param("dealType"))).deepCopy();
        if ("upgrade".equals(r.param("dealType"))) {
            Long after = afterUpgrade(phone(r.userId, r.param("instanceId")), r.param("productCode"));
            if (after == null) {
                return BackendServer.fail(UPGRADE_INVALID, "该云手机不能升级到此产品");
            }
            for (JsonElement e : goods) {
                e.getAsJsonObject().addProperty("afterUpgradeExpTime", after);
            }
        }
        detail.add("goodsList", goods);
        return BackendServer.ok(detail);
    }

    private JsonObject goods(String productCode, long goodsId) {
        JsonObject product = product(productCode);
        if (product == null) {
            return null;
        }
        for (String key : new String[]{"goodsList", "upgradeGoodsList"}) {
            JsonArray list = product.getAsJsonArray(key);
            for (JsonElement e : list == null ? new JsonArray() : list) {
                if (e.getAsJsonObject().get("goodsId").getAsLong() == goodsId) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject coupon(long userId, long couponId, long goodsId) {
        for (JsonElement e : server.seed().getAsJsonArray("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (coupon.get("userId").getAsLong() == userId && coupon.get("couponId").getAsLong() == couponId
                    && appliesTo(coupon, goodsId)) {
                return coupon;
            }
        }
        return null;
    }

    private static boolean appliesTo(JsonObject coupon, long goodsId) {
        for (JsonElement id : coupon.getAsJsonArray("goodsIds")) {
            if (id.getAsLong() == goodsId) {
                return true;
            }
        }
        return false;
    }

    private static int count(String list) {
        int n = 0;
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) {
                n++;
            }
        }
        return n;
    }

    /**
     * The price of an order, or a failure: the count is goodsCount for a purchase, else the number
     * of instances; the unit price is the ladder tier the count falls in (min inclusive, max
     * exclusive), else the selling price; a coupon of the user for the goods takes off up to the
     * total. Answers {unitPrice, totalPrice, couponDiscountAmount, paymentAmount}.
     */
    private Object[] calculate(BackendServer.Request r) {
        JsonObject goods = goods(r.param("productCode"), Long.parseLong(r.param("goodsId")));
        if (goods == null) {
            return BackendServer.fail(GOODS_INVALID, "商品不存在");
        }
        int count = "purchase".equals(r.param("dealType"))
                ? Integer.parseInt(r.param("goodsCount")) : count(r.param("instanceIds"));
        if (count < 1) {
            return BackendServer.fail(COUNT_INVALID, "购买数量异常");
        }
        if ("RESTRICTED".equals(str(goods, "goodsType"))
                && count > goods.get("limitedQuantity").getAsInt() - goods.get("purchaseQuantity").getAsInt()) {
            return BackendServer.fail(OVER_LIMIT, "超出限购数量");
        }
        long unit = goods.get("sellingPrice").getAsLong();
        if (goods.has("activityGoodsInfo")) {
            for (JsonElement e : goods.getAsJsonObject("activityGoodsInfo").getAsJsonArray("ladderPrice")) {
                JsonObject tier = e.getAsJsonObject();
                if (count >= tier.get("min").getAsInt() && count < tier.get("max").getAsInt()) {
                    unit = tier.get("price").getAsLong();
                    break;
                }
            }
        }
        long total = unit * count;
        long discount = 0;
        long couponId = Long.parseLong(r.param("couponId").isEmpty() ? "0" : r.param("couponId"));
        if (couponId != 0) {
            JsonObject coupon = coupon(r.userId, couponId, goods.get("goodsId").getAsLong());
            if (coupon == null) {
                return BackendServer.fail(COUPON_INVALID, "优惠券不可用");
            }
            discount = Math.min(coupon.get("discountAmount").getAsLong(), total);
        }
        JsonObject price = new JsonObject();
        price.addProperty("unitPrice", unit);
        price.addProperty("totalPrice", total);
        price.addProperty("couponDiscountAmount", discount);
        price.addProperty("paymentAmount", total - discount);
        return BackendServer.ok(price);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private Object[] price(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        return calculate(r);
    }

    /** The user's coupon for the goods with the largest discount; none answers null. */
    private Object[] optimalCoupon(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        long goodsId = Long.parseLong(r.param("goodsId"));
        JsonObject best = null;
        for (JsonElement e : server.seed().getAsJsonArray("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (coupon.get("userId").getAsLong() == r.userId && appliesTo(coupon, goodsId)
                    && (best == null || coupon.get("discountAmount").getAsLong() > best.get("discountAmount").getAsLong())) {
                best = coupon;
            }
        }
        if (best == null) {
            return BackendServer.ok(null);
        }
        JsonObject out = new JsonObject();
        out.add("couponId", best.get("couponId"));
        out.add("couponName", best.get("couponName"));
        out.add("discountAmount", best.get("discountAmount"));
        return BackendServer.ok(out);
    }

    private JsonObject newOrder(BackendServer.Request r, long amount, int payState) {
        JsonObject order = new JsonObject();
        order.addProperty("orderCode", "OD" + (100001 + orders.size()));
        order.addProperty("userId", r.userId);
        order.addProperty("dealType", r.param("dealType"));
        order.addProperty("productCode", r.param("productCode"));
        order.addProperty("goodsId", Long.parseLong(r.param("goodsId")));
        order.addProperty("goodsCount", Integer.parseInt(r.param("goodsCount")));
        order.addProperty("instanceIds", r.param("instanceIds"));
        order.addProperty("payMode", r.param("payMode"));
        order.addProperty("amount", amount);
        order.addProperty("payState", payState);
        orders.add(order);
        return order;
    }

    private static JsonObject answer(JsonObject order, String payInfo) {
        JsonObject out = new JsonObject();
        out.add("orderCode", order.get("orderCode"));
        out.add("amount", order.get("amount"));
        out.add("payState", order.get("payState"));
        out.addProperty("payInfo", payInfo);
        return out;
    }

    /**
     * An unpaid order at the amount calculated now, which must be the amount the client was shown;
     * payInfo is what the payment mode's service is handed (P01 a WeChat request, else an Alipay
     * order string).
     */
    private synchronized Object[] createOrder(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        Object[] price = calculate(r);
        if ((Integer) price[0] != BackendServer.OK) {
            return price;
        }
        long amount = ((JsonObject) price[2]).get("paymentAmount").getAsLong();
        if (amount != Long.parseLong(r.param("paymentAmount"))) {
            return BackendServer.fail(AMOUNT_CHANGED, "订单金额已变化，请重新确认");
        }
        JsonObject order = newOrder(r, amount, 0);
        String code = order.get("orderCode").getAsString();
        String payInfo;
        if ("P01".equals(r.param("payMode"))) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", "wx0000000000000000");
            wx.addProperty("partnerId", "1900000109");
            // The prepayId is built here from the order code. In WeChat Pay, the prepay id is
            // issued by WeChat's order API.
            wx.addProperty("prepayId", "wx" + code);
            wx.addProperty("packageValue", "Sign=WXPay");
            wx.addProperty("nonceStr", code);
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the fixed text "stub". In WeChat Pay, the sign is a signature computed
            // over the other request fields.
            wx.addProperty("sign", "stub");
            payInfo = wx.toString();
        } else {
            // The order string carries only app_id, out_trade_no and total_amount, with no
            // signature. An Alipay app-pay order string is signed and holds the trade fields
            // inside biz_content.
            payInfo = "app_id=stub&out_trade_no=" + code + "&total_amount=" + amount / 100 + "." + String.format("%02d", amount % 100);
        }
        return BackendServer.ok(answer(order, payInfo));
    }

    /**
     * Time goods: the chosen phones of the user take the product and keep their remaining time in
     * proportion to the two products' daily prices; the order is done, with nothing to pay. A
     * phone that is not the user's, or not below the product, refuses the whole order.
     */
    private synchronized Object[] deduction(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        JsonObject goods = goods(r.param("productCode"), Long.parseLong(r.param("goodsId")));
        if (goods == null || !"TIME".equals(str(goods, "purchaseType"))) {
            return BackendServer.fail(GOODS_INVALID, "商品不存在");
        }
        List<JsonObject> chosen = new ArrayList<>();
        List<Long> expires = new ArrayList<>();
        for (String id : r.param("instanceIds").split(",")) {
            JsonObject phone = phone(r.userId, id);
            Long after = afterUpgrade(phone, r.param("productCode"));
            if (after == null) {
                return BackendServer.fail(UPGRADE_INVALID, "该云手机不能升级到此产品");
            }
            chosen.add(phone);
            expires.add(System.currentTimeMillis() + after);
        }
        for (int i = 0; i < chosen.size(); i++) {
            chosen.get(i).addProperty("productCode", r.param("productCode"));
            chosen.get(i).add("productName", product(r.param("productCode")).get("productName"));
            chosen.get(i).addProperty("expireTime", expires.get(i));
        }
        return BackendServer.ok(answer(newOrder(r, 0, 1), ""));
    }

    private JsonObject redeemCode(String code) {
        for (JsonElement e : server.seed().getAsJsonArray("redeemCodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject fail(String code, String reason) {
        JsonObject fail = new JsonObject();
        fail.addProperty("code", code);
        fail.addProperty("failReason", reason);
        return fail;
    }

    /**
     * Redeem codes (type S02, renewal) for the user's phones, the n-th code for the n-th phone: a
     * good code adds its days to the phone's expiry (from now, if already expired) and is used up;
     * an unknown or used code, or one without a phone of the user, fails. Answers the success list
     * {code, instanceId} and the fail list {code, failReason}.
     */
    private synchronized Object[] exchange(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        if (!"S02".equals(r.param("type"))) {
            return BackendServer.fail(804006, "不支持的兑换类型");
        }
        String[] codes = r.param("codes").split(",");
        String[] ids = r.param("instanceIds").split(",");
        JsonArray success = new JsonArray();
        JsonArray failed = new JsonArray();
        for (int i = 0; i < codes.length; i++) {
            String code = codes[i].trim();
            if (code.isEmpty()) {
                continue;
            }
            JsonObject redeem = redeemCode(code);
            JsonObject instance = null;
            for (JsonObject ins : server.instances.instancesOf(r.userId)) {
                if (i < ids.length && ins.get("instanceId").getAsString().equals(ids[i].trim())) {
                    instance = ins;
                }
            }
            if (redeem == null) {
                failed.add(fail(code, "兑换码不存在"));
            } else if (redeem.get("used").getAsBoolean()) {
                failed.add(fail(code, "兑换码已使用"));
            } else if (instance == null) {
                failed.add(fail(code, "云手机不存在"));
            } else {
                long from = Math.max(System.currentTimeMillis(), instance.get("expireTime").getAsLong());
                instance.addProperty("expireTime", from + redeem.get("days").getAsLong() * 86400000L);
                redeem.addProperty("used", true);
                JsonObject ok = new JsonObject();
                ok.addProperty("code", code);
                ok.add("instanceId", instance.get("instanceId"));
                success.add(ok);
            }
        }
        JsonObject data = new JsonObject();
        data.add("successList", success);
        data.add("failList", failed);
        return BackendServer.ok(data);
    }
}
