// Stand-in for the mall side of the app's backend and for the POS coupon API: the catalogue of data.json (classes,
// series, SKUs, banners, themes), the cart, settlement prices, orders with their invoice and address, payments
// (an order stays unpaid until a test's own call to BackendServer.pay; the staff's shipping and approval of a return are
// test calls too, BackendServer.ship and approveReturn), refund requests (orders of their own), coupons, addresses and
// the black card orders of the integral membership, and the product coupons of the admin API (the rate coupon types
// of data.json).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.backend.BackendServer.Env;
import static stubs.backend.BackendServer.Fail;
import static stubs.backend.BackendServer.array;
import static stubs.backend.BackendServer.filter;
import static stubs.backend.BackendServer.find;
import static stubs.backend.BackendServer.money;
import static stubs.backend.BackendServer.now;
import static stubs.backend.BackendServer.num;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.page;
import static stubs.backend.BackendServer.require;
import static stubs.backend.BackendServer.str;

final class Mall {

    // Order statuses as the order screens read them.
    static final String UNPAID = "1";
    static final String PAID = "2";
    static final String SHIPPED = "3";
    static final String DONE = "4";
    static final String REFUNDING = "5";
    static final String CANCELLED = "6";
    static final String REFUND_REVIEW = "21";
    static final String REFUND_SENT_BACK = "22";
    static final String REFUND_RECEIVING = "24";
    // Order types as the order screens read them: a mall order, a return (refund) request, an exchange request.
    static final String MALL_ORDER = "1";
    static final String RETURN_ORDER = "2";
    static final String EXCHANGE_ORDER = "3";
    /** The refundOrderType of an order line no after-sales request has been made for. */
    static final String NO_REQUEST = "-1";
    /** The SKU price an order line is priced at. */
    private static final String SELL_PRICE = "mallSkuSellPrice";
    private static final String ORIGIN_PRICE = "mallSkuOriginPrice";
    private static final long PAY_WINDOW = 3600_000L;
    private static final String V1 = "V1/activityV1/";
    private static final String V2 = "V2/integralMemberV2/";

    private final BackendServer server;
    private final Map<String, Accounts.Account> orderOwners = new HashMap<>();

    Mall(BackendServer server) {
        this.server = server;
    }

    void routes() {
        BackendServer s = server;
        // catalogue
        s.route("mallBanner/mallBannerList", Env.V2, false, c -> server.content.banners("mall", false));
        s.route("mallBanner/mallBannerListByDate", Env.V2, false, c -> server.content.banners("mall", true));
        s.route("mallThemeConfig/mallThemeConfigList", Env.V2, false, c -> array(server.table("themes")));
        s.route("mallClassify/mallClassifyAndSeriesAll", Env.V2, false, c -> classifies());
        s.route("mallSku/mallSkuList", Env.V2, false, c -> page(c, withActivities(skus(c, null))));
        s.route("mallSku/mallSkuListWarranty", Env.V2, false, c -> page(c, withActivities(skus(c, "isWarranty"))));
        s.route("mallSku/mallSkuListByIdList", Env.V2, false, c -> array(withActivities(byIds(c.a("skuIds"), false))));
        s.route("mallSku/mallDeploySkuListByIdList", Env.V2, false, c -> array(withActivities(byIds(c.a("skuIds"), true))));
        s.route("mallSku/getSeriesBySkuId/{skuId}", Env.V2, false, c -> series(c, seriesOfSku(c.s("skuId"))));
        s.route("mallSeries/getSeriesById/{id}", Env.V2, false, c -> series(c, c.s("id")));
        s.route(V1 + "getSeriesPageBySkuId/{skuId}", Env.V2, false, c -> series(c, seriesOfSku(c.s("skuId"))));
        s.route(V1 + "getSeriesPageBySeriesId/{seriesId}", Env.V2, false, c -> series(c, c.s("seriesId")));
        s.route(V2 + "v2GetSeriesPageBySkuId/{skuId}", Env.V2, false, c -> series(c, seriesOfSku(c.s("skuId"))));
        s.route(V2 + "v2GetSeriesPageBySeriesId/{seriesId}", Env.V2, false, c -> series(c, c.s("seriesId")));
        s.route(V1 + "getMallV1ActivityPage/{fullReductionId}", Env.V2, false, this::activityPage);
        s.route("mallPopupFrame/mallPopupFrameGet", Env.V2, false, c -> server.content.current(server.table("popups")));
        s.v2("mallCustomBanner/mallCustomBannerList", c -> array(server.table("customBanners")));
        s.v2("mallCustomBanner/drawMallCustomBanner/{id}", this::drawCustomBanner);
        // cart
        s.v2("mallShoppingCart/addSkuToCart/{skuId}/{skuCount}", c -> addToCart(c.user, c.s("skuId"), c.i("skuCount", 1)));
        s.v2("mallShoppingCart/shoppingCartList", c -> page(c, withActivities(cart(c.user))));
        s.v2("mallShoppingCart/skuCountAdd/{shoppingCartId}", c -> changeCount(c, 1) != null);
        s.v2("mallShoppingCart/skuCountRemove/{shoppingCartId}", c -> changeCount(c, -1) != null);
        s.v2("mallShoppingCart/removeSkuFromCart/{skuId}", c -> removeFromCart(c));
        s.v2("mallShoppingCart/modifyCartSku", this::modifyCart);
        s.v2("mallShoppingCart/userMallShoppingCartSkuCountAll", c -> String.valueOf(cartCount(c.user)));
        s.v2(V1 + "getV1UserShoppingCartList", c -> cartGroups(c.user));
        s.v2(V2 + "getV2UserShoppingCartList", c -> cartGroups(c.user));
        s.v2(V1 + "skuCountAdd/{shoppingCartId}", c -> groupsAfter(c, changeCount(c, 1)));
        s.v2(V1 + "skuCountRemove/{shoppingCartId}", c -> groupsAfter(c, changeCount(c, -1)));
        s.v2(V1 + "removeSkuFromCart/{skuId}", c -> groupsAfter(c, removeFromCart(c)));
        s.v2(V1 + "modifyCartSku", c -> groupsAfter(c, modifyCart(c)));
        s.v2(V2 + "v2SkuCountAdd/{shoppingCartId}", c -> groupsAfter(c, changeCount(c, 1)));
        s.v2(V2 + "v2SkuCountRemove/{shoppingCartId}", c -> groupsAfter(c, changeCount(c, -1)));
        s.v2(V2 + "v2RemoveSkuFromCart/{skuId}", c -> groupsAfter(c, removeFromCart(c)));
        s.v2(V2 + "v2ModifyCartSku", c -> groupsAfter(c, modifyCart(c)));
        // settlement and orders
        s.v2(V1 + "calculateV1UserShoppingCartChoosePrice", c -> price(c.user, lines(c), c.s("couponId")));
        s.v2(V2 + "v2CalculateUserShoppingCartChoosePrice", c -> price(c.user, lines(c), c.s("couponId")));
        s.v2(V1 + "doMallV1SettlePage", c -> price(c.user, lines(c), c.s("couponId")));
        s.v2(V2 + "v2MallSettlePage", c -> price(c.user, lines(c), c.s("couponId")));
        // the warranty voucher's checkout: its SKUs at their origin price, as the checkout shows them
        s.v2("mallOrder/createSkuListOrderByOriginPrice", c -> obj("orderId", createOrder(c, ORIGIN_PRICE)));
        for (String path : new String[] {"mallOrder/createOrder", V1 + "createOrder",
                "mallOrder/createSellOrder", V1 + "createSellOrderFromV1ShoppingCart", V2 + "v2CreateSellOrderFromShoppingCart",
                V2 + "v2OrderAtOnce", "mallOrder/createSpecailPriceActivityOrder"}) {
            s.v2(path, c -> obj("orderId", createOrder(c, SELL_PRICE)));
        }
        s.v2("mallOrder/mallOrderList", c -> page(c, listOrders(c.user, c.s("listType"))));
        s.v2(V1 + "doMallOrderList", c -> page(c, listOrders(c.user, c.s("listType"))));
        s.v2("mallOrder/getOrderByIdSplit/{id}", c -> view(order(c.user, c.s("id"))));
        s.v2(V1 + "getOrderByIdSplit/{id}", c -> view(order(c.user, c.s("id"))));
        s.v2(V1 + "getOrderById/{id}", c -> view(order(c.user, c.s("id"))));
        s.v2("mallOrder/getOrderCountStatistics", c -> counts(c.user));
        s.v2("mallOrder/cancelOrder/{orderId}", this::cancel);
        s.v2("mallOrder/delOrder/{orderId}", this::deleteOrder);
        s.v2("mallOrder/confirmOrderComplete/{orderId}", this::confirm);
        s.v2("mallOrder/queryMallOrderHistories/{orderId}", c -> order(c.user, c.s("orderId")).get("histories"));
        s.v2(V1 + "buyAgain/{orderId}", this::buyAgain);
        s.v2("pay/createPay", this::createPay);
        // refunds and exchanges
        s.v2("mallOrder/createRefundOrder", c -> refund(c, RETURN_ORDER, c.s("orderId")));
        s.v2("mallOrder/createExchangeOrder", c -> refund(c, EXCHANGE_ORDER, c.s("orderId")));
        s.v2(V1 + "createRefundOrderFromV1", c -> refund(c, RETURN_ORDER, c.s("orderId")));
        s.v2(V1 + "createRefundOrderFromV1Again", c -> refund(c, RETURN_ORDER, c.s("originOrderId")));
        s.v2("mallOrder/userDeliveredRefund", this::sendBack);
        s.v2("mallExpress/queryExpressCompanyPages", c -> page(c, server.table("expressCompanies")));
        s.v2("mallExpress/getExpressInfoByCodeAndNo", this::expressInfo);
        // coupons
        s.v2("mallCoupon/queryUserCouponPages", c -> page(c, userCoupons(c)));
        s.v2("mallCoupon/queryCouponPages", c -> page(c, filter(server.table("couponTypes"), t -> "1".equals(str(t, "userExchange")))));
        s.v2("mallCoupon/exchangeCoupon", this::exchangeCoupon);
        s.v2("mallCoupon/getCouponTypeByCouponName", c -> require(server.table("couponTypes"), "couponName", c.s("couponName")));
        s.v2("mallCoupon/existSendCoupon", c -> activityCoupon(c.user));
        s.v2("mallCoupon/sentCoupon", c -> activityCoupon(c.user));
        s.route("API/index.php", Env.PLAIN, false, this::posCouponLog);
        s.route("productCoupon/getAllProductCouponList", Env.V2, false, c -> productCoupon(null));
        s.route("productCoupon/getCouponInfo/{id}", Env.V2, false, c -> productCoupon(c.s("id")));
        s.route("productCoupon/getCouponInfoV2", Env.V2, false, c -> productCoupon(c.s("id")));
        // addresses
        s.v2("mallUserAddress/queryUserAddressPages", server.list("address"));
        s.v2("mallUserAddress/getUserAddressById/{id}", server.get("address"));
        s.v2("mallUserAddress/addUserAddress", c -> defaultAddress(c, server.add("address").handle(c)));
        s.v2("mallUserAddress/editUserAddress", c -> defaultAddress(c, server.update("address").handle(c)));
        s.v2("mallUserAddress/delUserAddressById/{id}", server.delete("address"));
    }

    // ---- catalogue ----

    private JsonArray classifies() {
        JsonArray out = new JsonArray();
        for (JsonObject k : server.table("classifies")) {
            JsonObject o = k.deepCopy();
            o.add("mallSeriesList", array(filter(server.table("series"), x -> str(k, "id").equals(str(x, "classifyId")))));
            out.add(o);
        }
        return out;
    }

    /** SKUs on sale, narrowed by the request's classifyId and seriesId, and to those with flag set when flag is given. */
    private List<JsonObject> skus(BackendServer.Call c, String flag) {
        return filter(server.table("skus"), k -> num(k, "isDeploy") == 1
                && (flag == null || num(k, flag) == 1)
                && (c.s("classifyId") == null || c.s("classifyId").equals(str(k, "classifyId")))
                && (c.s("seriesId") == null || c.s("seriesId").equals(str(k, "seriesId"))));
    }

    JsonObject sku(String id) {
        return require(server.table("skus"), "id", id);
    }

    private List<JsonObject> byIds(JsonArray ids, boolean deployedOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject k = find(server.table("skus"), "id", id.getAsString());
            if (k != null && (!deployedOnly || num(k, "isDeploy") == 1)) out.add(k);
        }
        return out;
    }

    /** The activities of data.json running now that take in skuId. */
    private List<JsonObject> runningActivities(String skuId) {
        return filter(server.table("activities"), a -> {
            boolean in = false;
            for (JsonElement id : a.getAsJsonArray("skuIds")) in |= id.getAsString().equals(skuId);
            return in && num(a, "activityBeginTime") <= now() && num(a, "activityEndTime") >= now();
        });
    }

    /** An activity of data.json in the form the app's activity beans read (without the SKU list). */
    private static JsonObject activityView(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.remove("skuIds");
        if (!v.has("activityGifts")) v.add("activityGifts", new JsonArray());
        if (!v.has("activityRelation")) v.add("activityRelation", new JsonArray());
        return v;
    }

    /** The activities running now that take in skuId, in the form the SKU's skuV1Activity list reads. */
    private JsonArray activitiesOf(String skuId) {
        JsonArray out = new JsonArray();
        for (JsonObject a : runningActivities(skuId)) out.add(activityView(a));
        return out;
    }

    /** The full-reduction campaign (activityType "2", its rule fullReduction "threshold|amount") running now that takes in skuId, or null. */
    private JsonObject fullReductionOf(String skuId) {
        for (JsonObject a : runningActivities(skuId)) if ("2".equals(str(a, "activityType")) && str(a, "fullReduction") != null) return a;
        return null;
    }

    /**
     * Cart lines (SKUs with their cart fields) in the groups the cart and the settlement page list: the lines of each
     * full-reduction campaign under the campaign (activityAndRelationDto), then the other lines in a group of their own.
     */
    private JsonArray groups(List<JsonObject> items) {
        Map<String, List<JsonObject>> byCampaign = new LinkedHashMap<>();
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject campaign = fullReductionOf(str(item, "id"));
            if (campaign == null) rest.add(item);
            else byCampaign.computeIfAbsent(str(campaign, "id"), k -> new ArrayList<>()).add(item);
        }
        JsonArray out = new JsonArray();
        byCampaign.forEach((id, lines) -> out.add(obj("activityAndRelationDto", activityView(require(server.table("activities"), "id", id)),
                "mallV1ShoppingCartList", array(withActivities(lines)))));
        if (!rest.isEmpty()) out.add(obj("mallV1ShoppingCartList", array(withActivities(rest))));
        return out;
    }

    /** Copies of SKUs (or cart lines, which are SKUs with their cart fields) with the activities each takes part in. */
    List<JsonObject> withActivities(List<JsonObject> skus) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : skus) {
            JsonObject v = k.deepCopy();
            v.add("skuV1Activity", activitiesOf(str(k, "id")));
            v.addProperty("currentTime", now());
            out.add(v);
        }
        return out;
    }

    private String seriesOfSku(String skuId) {
        return str(sku(skuId), "seriesId");
    }

    private JsonObject series(BackendServer.Call c, String id) {
        JsonObject o = require(server.table("series"), "id", id).deepCopy();
        o.add("mallV1SkuList", array(withActivities(filter(server.table("skus"), k -> id.equals(str(k, "seriesId")) && num(k, "isDeploy") == 1))));
        if (c.user != null) {
            // the product page reads a deduction coupon's "threshold|amount" in fen
            JsonArray coupons = new JsonArray();
            for (JsonObject x : filter(usable(c.user), x -> "order".equals(str(x, "couponEffectScope"))
                    || ("series".equals(str(x, "couponEffectScope")) && effectDetail(x).contains(id)))) {
                JsonObject v = x.deepCopy();
                String[] rule = String.valueOf(str(x, "couponTypeEffect")).split("\\|");
                if ("deduction".equals(str(x, "couponType")) && rule.length == 2) {
                    v.addProperty("couponTypeEffect", Math.round(Double.parseDouble(rule[0]) * 100) + "|" + Math.round(Double.parseDouble(rule[1]) * 100));
                }
                coupons.add(v);
            }
            o.add("userCouponList", coupons);
            o.addProperty("userIsBlack", c.user.isBlack());
            o.addProperty("hasJoinGiftDrawed", c.user.flag("joinGift"));
            o.addProperty("hasOpenCardDrawed", c.user.flag("openCard"));
        }
        return o;
    }

    private Object activityPage(BackendServer.Call c) {
        JsonObject a = require(server.table("activities"), "id", c.s("fullReductionId"));
        List<JsonObject> skus = new ArrayList<>();
        for (JsonElement id : a.getAsJsonArray("skuIds")) skus.add(sku(id.getAsString()));
        return obj("activityAndRelationDto", activityView(a), "mallV1ActivitySkuList", array(withActivities(skus)), "currentTime", now(),
                "txt", str(a, "shortDesc"), "mv1ShoppingCartGroupList", c.user == null ? new JsonArray() : cartGroups(c.user).get("v2ShoppingCartList"));
    }

    private Object drawCustomBanner(BackendServer.Call c) {
        JsonObject banner = require(server.table("customBanners"), "id", c.s("id")).deepCopy();
        String key = "customBanner" + c.s("id");
        boolean first = !c.user.flag(key);
        if (first) {
            issueCoupon(c.user, str(banner, "drawValue"), key);
            c.user.flags.addProperty(key, now());
        }
        banner.addProperty("hasSendCoupon", first);
        banner.add("mallCouponTypeDto", find(server.table("couponTypes"), "id", str(banner, "drawValue")));
        banner.addProperty("retTitle", first ? "领取成功" : "已领取");
        return banner;
    }

    // ---- cart ----

    List<JsonObject> cart(Accounts.Account a) {
        return a.store("cart");
    }

    private JsonObject addToCart(Accounts.Account a, String skuId, int count) {
        JsonObject sku = sku(skuId);
        if (num(sku, "isDeploy") != 1) throw new Fail("skuNotDeployErr", "商品已下架");
        JsonObject item = find(cart(a), "id", skuId);
        if (item == null) {
            item = sku.deepCopy();
            item.addProperty("shoppingCartId", server.newId());
            item.addProperty("shoppingCartSkuCount", "0");
            item.addProperty("createDate", now());
            cart(a).add(item);
        }
        item.addProperty("shoppingCartSkuCount", String.valueOf((int) num(item, "shoppingCartSkuCount") + Math.max(1, count)));
        return item;
    }

    private JsonObject changeCount(BackendServer.Call c, int delta) {
        JsonObject item = require(cart(c.user), "shoppingCartId", c.s("shoppingCartId"));
        int count = Math.max(1, (int) num(item, "shoppingCartSkuCount") + delta);
        item.addProperty("shoppingCartSkuCount", String.valueOf(count));
        return item;
    }

    private boolean removeFromCart(BackendServer.Call c) {
        return cart(c.user).remove(require(cart(c.user), "id", c.s("skuId")));
    }

    /** Sets the count of the cart line of skuId, or swaps the line to newSkuId (another colour of the series). */
    private JsonObject modifyCart(BackendServer.Call c) {
        JsonObject item = require(cart(c.user), "id", c.s("skuId"));
        int count = c.i("skuCount", (int) num(item, "shoppingCartSkuCount"));
        String newSku = c.s("newSkuId");
        if (newSku != null && !newSku.equals(c.s("skuId"))) {
            cart(c.user).remove(item);
            return addToCart(c.user, newSku, count);
        }
        item.addProperty("shoppingCartSkuCount", String.valueOf(Math.max(1, count)));
        return item;
    }

    private int cartCount(Accounts.Account a) {
        int n = 0;
        for (JsonObject item : cart(a)) n += (int) num(item, "shoppingCartSkuCount");
        return n;
    }

    private JsonObject cartGroups(Accounts.Account a) {
        return obj("isFeeGrade", a.isBlack(), "v2ShoppingCartList", groups(cart(a)));
    }

    /** The cart after a change made by the caller (the change is the argument, evaluated first). */
    private JsonObject groupsAfter(BackendServer.Call c, Object change) {
        return cartGroups(c.user);
    }

    // ---- prices ----

    /** The SKU lines of a request: buySkuList, mallSkuBuyDtoList, csorDtoList, shoppingCartIdList or skuId and skuCount. */
    private List<JsonObject> lines(BackendServer.Call c) {
        List<JsonObject> lines = new ArrayList<>();
        for (String list : new String[] {"buySkuList", "mallSkuBuyDtoList", "csorDtoList"}) {
            for (JsonElement e : c.a(list)) {
                JsonObject l = e.getAsJsonObject();
                lines.add(obj("skuId", str(l, "skuId"), "skuCount", Math.max(1, (int) num(l, "skuCount")), "cartId", str(l, "id")));
            }
        }
        for (JsonElement e : c.a("shoppingCartIdList")) {
            JsonObject item = require(cart(c.user), "shoppingCartId", e.getAsString());
            lines.add(obj("skuId", str(item, "id"), "skuCount", (int) num(item, "shoppingCartSkuCount"), "cartId", e.getAsString()));
        }
        if (lines.isEmpty() && c.s("skuId") != null) lines.add(obj("skuId", c.s("skuId"), "skuCount", c.i("skuCount", 1)));
        if (lines.isEmpty()) throw new Fail("emptySkuErr", "请选择商品");
        return lines;
    }

    private List<JsonObject> usable(Accounts.Account a) {
        return filter(a.store("coupon"), x -> x.get("canUse").getAsBoolean() && num(x, "expiredDate") > now());
    }

    /** The series or SKU ids a coupon's couponEffectDetail lists (a JSON list in a string); none for an order coupon. */
    static List<String> effectDetail(JsonObject coupon) {
        List<String> ids = new ArrayList<>();
        String detail = str(coupon, "couponEffectDetail");
        JsonElement parsed = null;
        try {
            parsed = detail == null ? null : com.google.gson.JsonParser.parseString(detail);
        } catch (RuntimeException e) {
            parsed = null;
        }
        if (parsed != null && parsed.isJsonArray()) parsed.getAsJsonArray().forEach(x -> ids.add(x.getAsString()));
        return ids;
    }

    /**
     * What a coupon takes off the lines, in the scheme the app reads: the lines it covers (couponEffectScope "order":
     * all; "series": those of the series in couponEffectDetail; "sku" or "warrantysku": those SKUs), then for couponType
     * "deduction" (couponTypeEffect "threshold|amount") the amount once they reach the threshold, for "discount"
     * (couponTypeEffect the percent still paid) the rest of the percent on at most couponEffectCount units when it is
     * given. 0 when the coupon does not apply.
     */
    private double couponOff(JsonObject coupon, List<JsonObject> lines, String unitPrice) {
        String scope = str(coupon, "couponEffectScope");
        List<String> detail = effectDetail(coupon);
        double covered = 0;
        int units = 0;
        double discounted = 0;
        int cap = (int) num(coupon, "couponEffectCount");
        for (JsonObject l : lines) {
            JsonObject sku = sku(str(l, "skuId"));
            boolean in = "order".equals(scope) || ("series".equals(scope) && detail.contains(str(sku, "seriesId")))
                    || (("sku".equals(scope) || "warrantysku".equals(scope)) && detail.contains(str(sku, "id")));
            if (!in) continue;
            int count = (int) num(l, "skuCount");
            covered += num(sku, unitPrice) * count;
            int take = cap > 0 ? Math.max(0, Math.min(count, cap - units)) : count;
            units += take;
            discounted += num(sku, unitPrice) * take;
        }
        String effect = str(coupon, "couponTypeEffect");
        if (covered <= 0 || effect == null) return 0;
        if ("deduction".equals(str(coupon, "couponType"))) {
            String[] rule = effect.split("\\|");
            if (rule.length < 2 || covered < Double.parseDouble(rule[0])) return 0;
            return Math.min(covered, Double.parseDouble(rule[1]));
        }
        if ("discount".equals(str(coupon, "couponType"))) return discounted * (100 - Double.parseDouble(effect)) / 100;
        return 0;
    }

    /**
     * What the full-reduction campaigns take off the lines, by SKU id: the lines of a campaign together reaching its
     * threshold (fullReduction "threshold|amount", at sell prices) share its amount in proportion to their sums.
     */
    private Map<String, Double> fullReductions(List<JsonObject> lines) {
        Map<String, List<JsonObject>> byCampaign = new LinkedHashMap<>();
        for (JsonObject l : lines) {
            JsonObject campaign = fullReductionOf(str(l, "skuId"));
            if (campaign != null) byCampaign.computeIfAbsent(str(campaign, "id"), k -> new ArrayList<>()).add(l);
        }
        Map<String, Double> off = new HashMap<>();
        byCampaign.forEach((id, in) -> {
            String[] rule = str(require(server.table("activities"), "id", id), "fullReduction").split("\\|");
            double total = 0;
            for (JsonObject l : in) total += num(sku(str(l, "skuId")), "mallSkuSellPrice") * num(l, "skuCount");
            if (total <= 0 || total < Double.parseDouble(rule[0])) return;
            double amount = Math.min(total, Double.parseDouble(rule[1]));
            for (JsonObject l : in) {
                off.merge(str(l, "skuId"), amount * num(sku(str(l, "skuId")), "mallSkuSellPrice") * num(l, "skuCount") / total, Double::sum);
            }
        });
        return off;
    }

    /**
     * Prices the lines: the sell prices, less the full-reduction campaigns (allFullReductionPrice, which the screens show
     * as the activity discount allActivitySumPrice), less the coupon (see couponOff), less the black card discount, plus
     * the freight of data.json under its free-freight amount. The answer also holds the lines in their groups as the
     * settlement page lists them and every coupon of the user, canUse when it applies to these lines.
     */
    private JsonObject price(Accounts.Account a, List<JsonObject> lines, String couponId) {
        return price(a, lines, couponId, SELL_PRICE);
    }

    /** The same at the lines' unit price (SELL_PRICE, or ORIGIN_PRICE: no campaign then, as the voucher's checkout shows). */
    private JsonObject price(Accounts.Account a, List<JsonObject> lines, String couponId, String unitPrice) {
        double origin = 0;
        double sum = 0;
        Map<String, Double> reductions = SELL_PRICE.equals(unitPrice) ? fullReductions(lines) : Map.of();
        double fullOff = 0;
        JsonArray details = new JsonArray();
        List<JsonObject> listed = new ArrayList<>();
        for (JsonObject l : lines) {
            JsonObject sku = sku(str(l, "skuId"));
            int count = (int) num(l, "skuCount");
            double lineSum = num(sku, unitPrice) * count;
            double lineOff = reductions.getOrDefault(str(sku, "id"), 0.0);
            origin += num(sku, "mallSkuOriginPrice") * count;
            sum += lineSum;
            fullOff += lineOff;
            details.add(obj("id", str(sku, "id"), "skuId", str(sku, "id"), "skuName", str(sku, "mallSkuName"),
                    "skuFullName", str(sku, "mallSkuFullName"), "mallSkuMainImg", str(sku, "mallSkuMainImg"),
                    "mallSkuSmallImg", str(sku, "mallSkuSmallImg"), "mallSkuSmallText", str(sku, "mallSkuSmallText"),
                    "mallSkuSubtitle", str(sku, "mallSkuSubtitle"), "mallSkuOriginPrice", str(sku, "mallSkuOriginPrice"),
                    "mallSkuSellPrice", str(sku, "mallSkuSellPrice"), "productId", str(sku, "osProdId"),
                    "skuCount", String.valueOf(count), "skuTotalOriginAmount", money(lineSum), "skuTotalPayAmount", money(lineSum - lineOff),
                    "skuTotalDiscountAmount", money(lineOff), "refundOrderType", NO_REQUEST, "isDeploy", 1, "createDate", now(),
                    "cartId", str(l, "cartId")));
            JsonObject item = sku.deepCopy();
            item.addProperty("shoppingCartSkuCount", String.valueOf(count));
            item.addProperty("shoppingCartId", str(l, "cartId"));
            listed.add(item);
        }
        JsonObject coupon = null;
        double couponOff = 0;
        if (couponId != null && !couponId.isEmpty()) {
            coupon = require(usable(a), "id", couponId);
            couponOff = couponOff(coupon, lines, unitPrice);
            if (couponOff <= 0) throw new Fail("couponNotReachErr", "未达到优惠券使用门槛");
        }
        JsonObject card = server.data.getAsJsonObject("blackCard");
        double memberOff = a.isBlack() ? (sum - fullOff - couponOff) * num(card, "discountPercent") / 100 : 0;
        JsonObject freight = server.data.getAsJsonObject("freight");
        double goods = sum - fullOff - couponOff - memberOff;
        double fee = goods >= num(freight, "freeOver") ? 0 : num(freight, "fee");
        return obj("allOriginPrice", money(origin), "allSumPrice", money(sum), "allActivitySumPrice", money(fullOff),
                "allActivityPrice", "0.00", "allFullReductionPrice", money(fullOff), "allCouponPrice", money(couponOff),
                "allFeeGradePrice", money(memberOff), "allDiscountPrice", money(fullOff + couponOff + memberOff),
                "freightPrice", money(fee), "freeFreightPrice", str(freight, "freeOver"),
                "allPayPrice", money(goods + fee), "isCouponUse", coupon != null, "mallUserCouponDto", coupon,
                "calculateDetailResultList", details, "buySkuList", array(lines),
                "couponList", array(filter(usable(a), x -> couponOff(x, lines, unitPrice) > 0)),
                "userCouponList", array(couponsFor(a, lines, unitPrice)), "hasJoinGiftUsed", a.flag("joinGiftUsed"), "currentTime", now(),
                "mv1ShoppingCartGroupList", groups(listed));
    }

    /** Every coupon of the user, the usable ones first, each canUse when it is valid and takes something off the lines. */
    private List<JsonObject> couponsFor(Accounts.Account a, List<JsonObject> lines, String unitPrice) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : a.store("coupon")) {
            JsonObject v = x.deepCopy();
            v.addProperty("canUse", x.get("canUse").getAsBoolean() && num(x, "expiredDate") > now() && couponOff(x, lines, unitPrice) > 0);
            out.add(v);
        }
        out.sort((p, q) -> Boolean.compare(q.get("canUse").getAsBoolean(), p.get("canUse").getAsBoolean()));
        return out;
    }

    // ---- orders ----

    /** Orders the request's lines at the settlement price, with its address, invoice and coupon; cart lines leave the cart. */
    private String createOrder(BackendServer.Call c, String unitPrice) {
        List<JsonObject> lines = lines(c);
        JsonObject price = price(c.user, lines, c.s("couponId"), unitPrice);
        JsonObject address = find(c.user.store("address"), "id", c.s("userAddressId"));
        if (address == null) throw new Fail("addressNotExistErr", "请选择收货地址");
        JsonObject order = newOrder(c.user, MALL_ORDER, price);
        order.add("mallOrderUserAddressDto", address.deepCopy());
        JsonObject invoice = c.o("moiDto");
        if (invoice.size() > 0) order.add("mallOrderInvoiceDto", invoice);
        order.addProperty("orderComment", c.s("orderComment", ""));
        JsonArray details = new JsonArray();
        for (JsonElement e : price.getAsJsonArray("calculateDetailResultList")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("id", server.newId());
            d.addProperty("orderId", str(order, "id"));
            details.add(d);
            if (str(d, "cartId") != null) cart(c.user).removeIf(x -> str(d, "cartId").equals(str(x, "shoppingCartId")));
        }
        order.add("mallOrderDetailDtos", details);
        order.add("mallOrderDetailGroupSplit", array(List.of(obj("mallOrderDetailList", details))));
        JsonObject coupon = price.get("mallUserCouponDto").isJsonObject() ? price.getAsJsonObject("mallUserCouponDto") : null;
        if (coupon != null) {
            JsonObject kept = require(c.user.store("coupon"), "id", str(coupon, "id"));
            kept.addProperty("canUse", false);
            kept.addProperty("orderId", str(order, "id"));
            JsonObject used = coupon.deepCopy();
            used.addProperty("userCouponId", str(coupon, "id"));
            used.addProperty("orderId", str(order, "id"));
            order.add("mallOrderCouponDto", used);
        }
        return str(order, "id");
    }

    private JsonObject newOrder(Accounts.Account a, String type, JsonObject price) {
        String id = server.newId();
        JsonObject order = obj("id", id, "showOrderId", "DF" + id, "orderType", type, "orderStatus", UNPAID,
                "syncStatus", "0", "createDate", now(), "orderOriginAmount", str(price, "allSumPrice"),
                "orderDiscountAmount", str(price, "allDiscountPrice"), "orderDeliveryFee", str(price, "freightPrice"),
                "orderPayAmount", str(price, "allPayPrice"), "activityDiscount", price.has("allFullReductionPrice") ? str(price, "allFullReductionPrice") : "0.00",
                "couponDiscount", str(price, "allCouponPrice"), "integralMemberDiscount", str(price, "allFeeGradePrice"),
                "histories", new JsonArray());
        history(order, "订单已提交", "待付款 " + str(price, "allPayPrice"));
        a.store("order").add(order);
        orderOwners.put(id, a);
        server.accounts.notify(a, "order", "订单已提交", "订单 " + str(order, "showOrderId") + " 待付款", id);
        return order;
    }

    private static void history(JsonObject order, String title, String info) {
        order.getAsJsonArray("histories").add(obj("historyTitle", title, "historyInfo", info, "createDate", now()));
    }

    /** The caller's orders; an order left unpaid past the hour the app counts down is closed first. */
    private List<JsonObject> orders(Accounts.Account a) {
        for (JsonObject o : a.store("order")) {
            if (UNPAID.equals(str(o, "orderStatus")) && now() - num(o, "createDate") >= PAY_WINDOW) {
                o.addProperty("orderStatus", CANCELLED);
                history(o, "订单已关闭", "超时未支付");
                releaseCoupon(a, o);
            }
        }
        return a.store("order");
    }

    private JsonObject order(Accounts.Account a, String id) {
        return require(orders(a), "id", id);
    }

    private static JsonObject view(JsonObject order) {
        JsonObject o = order.deepCopy();
        o.addProperty("now", now());
        o.addProperty("canRefundButton", PAID.equals(str(order, "orderStatus")));
        return o;
    }

    private static boolean isAfterSales(JsonObject order) {
        return RETURN_ORDER.equals(str(order, "orderType")) || EXCHANGE_ORDER.equals(str(order, "orderType"));
    }

    /**
     * The order list's tabs: all (mall orders and after-sales requests), unpaid, to be received, done, and the
     * after-sales tab ("4": the return and exchange requests), newest first.
     */
    private List<JsonObject> listOrders(Accounts.Account a, String listType) {
        Set<String> statuses;
        switch (listType == null ? "0" : listType) {
            case "1": statuses = Set.of(UNPAID); break;
            case "2": statuses = Set.of(PAID, SHIPPED); break;
            case "3": statuses = Set.of(DONE); break;
            default: statuses = null;
        }
        boolean afterSalesTab = "4".equals(listType);
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = orders(a);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i);
            boolean listed = afterSalesTab ? isAfterSales(o)
                    : statuses == null ? MALL_ORDER.equals(str(o, "orderType")) || isAfterSales(o)
                    : MALL_ORDER.equals(str(o, "orderType")) && statuses.contains(str(o, "orderStatus"));
            if (listed) out.add(view(o));
        }
        return out;
    }

    private JsonObject counts(Accounts.Account a) {
        int unpaid = 0;
        int unreceived = 0;
        int refund = 0;
        for (JsonObject o : orders(a)) {
            String st = str(o, "orderStatus");
            if (isAfterSales(o) && Set.of(REFUND_REVIEW, REFUND_SENT_BACK, REFUND_RECEIVING).contains(st)) refund++;
            if (!MALL_ORDER.equals(str(o, "orderType"))) continue;
            if (UNPAID.equals(st)) unpaid++;
            if (PAID.equals(st) || SHIPPED.equals(st)) unreceived++;
        }
        return obj("unpaid", unpaid, "unreceived", unreceived, "refund", refund);
    }

    private void releaseCoupon(Accounts.Account a, JsonObject order) {
        for (JsonObject x : a.store("coupon")) {
            if (str(order, "id").equals(str(x, "orderId"))) {
                x.addProperty("canUse", true);
                x.remove("orderId");
            }
        }
    }

    private Object cancel(BackendServer.Call c) {
        JsonObject o = order(c.user, c.s("orderId"));
        if (!UNPAID.equals(str(o, "orderStatus"))) throw new Fail("orderStatusErr", "订单状态不可取消");
        o.addProperty("orderStatus", CANCELLED);
        history(o, "订单已取消", "用户取消");
        releaseCoupon(c.user, o);
        return true;
    }

    private Object deleteOrder(BackendServer.Call c) {
        JsonObject o = order(c.user, c.s("orderId"));
        if (!Set.of(DONE, CANCELLED, "7", "8", "9", "10").contains(str(o, "orderStatus"))) {
            throw new Fail("orderStatusErr", "订单状态不可删除");
        }
        return c.user.store("order").remove(o);
    }

    private Object confirm(BackendServer.Call c) {
        JsonObject o = order(c.user, c.s("orderId"));
        if (!PAID.equals(str(o, "orderStatus")) && !SHIPPED.equals(str(o, "orderStatus"))) {
            throw new Fail("orderStatusErr", "订单状态不可确认收货");
        }
        o.addProperty("orderStatus", DONE);
        history(o, "已确认收货", "交易完成");
        return true;
    }

    private Object buyAgain(BackendServer.Call c) {
        JsonObject o = order(c.user, c.s("orderId"));
        for (JsonElement e : o.getAsJsonArray("mallOrderDetailDtos")) {
            JsonObject d = e.getAsJsonObject();
            addToCart(c.user, str(d, "skuId"), (int) num(d, "skuCount"));
        }
        return true;
    }

    /** Starts paying an unpaid order in the chosen channel; the order stays unpaid (see BackendServer.pay). */
    private Object createPay(BackendServer.Call c) {
        JsonObject o = order(c.user, c.s("orderId"));
        if (!UNPAID.equals(str(o, "orderStatus"))) throw new Fail("orderStatusErr", "订单不是待付款状态");
        String channel = c.s("payChannel", "alipay");
        String payId = server.newId();
        o.add("payment", obj("payId", payId, "payChannel", channel, "amount", str(o, "orderPayAmount"), "createDate", now()));
        history(o, "发起支付", channel + " " + str(o, "orderPayAmount"));
        String trade = "out_trade_no=" + str(o, "id") + "&total_amount=" + str(o, "orderPayAmount") + "&pay_id=" + payId;
        if (channel.toLowerCase().contains("wx") || channel.toLowerCase().contains("wechat")) {
            return obj("wxTradeAppPayRes", obj("appId", "stub-app", "mchId", "stub-mch", "prepayId", payId,
                    "nonceStr", Long.toHexString(now()), "pack", "Sign=WXPay", "sign", Integer.toHexString(trade.hashCode()),
                    "timestamp", String.valueOf(now() / 1000), "tradeType", "APP"));
        }
        JsonObject ali = obj("aliOrgRes", trade);
        return channel.toLowerCase().contains("installment") ? obj("aliPcreditInstallmentPayRes", ali) : obj("aliTradePayRes", ali);
    }

    /** Pays an unpaid order: sell orders wait for shipping and earn points; a black card order opens the card. */
    boolean pay(String orderId) {
        Accounts.Account a = orderOwners.get(orderId);
        JsonObject o = a == null ? null : find(orders(a), "id", orderId);
        if (o == null || !UNPAID.equals(str(o, "orderStatus"))) return false;
        JsonObject payment = o.has("payment") ? o.getAsJsonObject("payment") : obj("payChannel", "test");
        o.add("payDto", obj("createDate", now(), "payChannel", str(payment, "payChannel")));
        history(o, "支付成功", str(payment, "payChannel") + " " + str(o, "orderPayAmount"));
        if ("member".equals(str(o, "orderType"))) {
            o.addProperty("orderStatus", DONE);
            o.add("userGradeLogDto", server.accounts.openBlackCard(a, orderId));
        } else if ("warranty".equals(str(o, "orderType"))) {
            o.addProperty("orderStatus", DONE);
            server.devices.feePaid(a, str(o, "warrantyClaimId"));
        } else {
            o.addProperty("orderStatus", PAID);
            server.accounts.addPoints(a, (int) num(o, "orderPayAmount"), "购物奖励", "order", orderId);
            server.accounts.notify(a, "order", "支付成功", "订单 " + str(o, "showOrderId") + " 已支付，等待发货", orderId);
        }
        return true;
    }

    // ---- black card orders ----

    String createMemberOrder(Accounts.Account a) {
        JsonObject card = server.data.getAsJsonObject("blackCard");
        String amount = str(card, "price");
        JsonObject price = obj("allSumPrice", amount, "allDiscountPrice", "0.00", "freightPrice", "0.00",
                "allPayPrice", amount, "allCouponPrice", "0.00", "allFeeGradePrice", "0.00");
        JsonObject order = newOrder(a, "member", price);
        order.add("feeGradeDto", card);
        return str(order, "id");
    }

    /** The order of a warranty claim's service fee (see Devices.review); it stays unpaid until BackendServer.pay. */
    JsonObject createFeeOrder(Accounts.Account a, String claimId, String fee) {
        JsonObject price = obj("allSumPrice", fee, "allDiscountPrice", "0.00", "freightPrice", "0.00",
                "allPayPrice", fee, "allCouponPrice", "0.00", "allFeeGradePrice", "0.00");
        JsonObject order = newOrder(a, "warranty", price);
        order.addProperty("warrantyClaimId", claimId);
        return order;
    }

    /**
     * The replacement device of a warranty claim: a mall order of the SKU at no charge to the claim's address, shipped at
     * once (see ship); the answer is the order as the claim's serviceShipOrderInfo holds it.
     */
    JsonObject createReplacementOrder(Accounts.Account a, String claimId, String skuId, JsonObject address) {
        JsonObject sku = sku(skuId);
        JsonObject price = obj("allSumPrice", "0.00", "allDiscountPrice", "0.00", "freightPrice", "0.00",
                "allPayPrice", "0.00", "allCouponPrice", "0.00", "allFeeGradePrice", "0.00");
        JsonObject order = newOrder(a, MALL_ORDER, price);
        order.addProperty("warrantyClaimId", claimId);
        order.add("mallOrderUserAddressDto", address.deepCopy());
        JsonArray details = new JsonArray();
        details.add(obj("id", server.newId(), "orderId", str(order, "id"), "skuId", skuId, "skuName", str(sku, "mallSkuName"),
                "skuFullName", str(sku, "mallSkuFullName"), "mallSkuMainImg", str(sku, "mallSkuMainImg"),
                "mallSkuSmallImg", str(sku, "mallSkuSmallImg"), "mallSkuSmallText", str(sku, "mallSkuSmallText"),
                "mallSkuOriginPrice", str(sku, "mallSkuOriginPrice"), "mallSkuSellPrice", str(sku, "mallSkuSellPrice"),
                "productId", str(sku, "osProdId"), "skuCount", "1", "skuTotalOriginAmount", "0.00", "skuTotalPayAmount", "0.00",
                "skuTotalDiscountAmount", "0.00", "refundOrderType", NO_REQUEST, "isDeploy", 1, "createDate", now()));
        order.add("mallOrderDetailDtos", details);
        order.add("mallOrderDetailGroupSplit", array(List.of(obj("mallOrderDetailList", details))));
        order.addProperty("orderStatus", PAID);
        history(order, "质保换新", "质保申请 " + claimId);
        ship(str(order, "id"));
        return view(order);
    }

    List<JsonObject> memberOrders(Accounts.Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders(a)) {
            if (!"member".equals(str(o, "orderType"))) continue;
            // the record's card-opening order type (7) and statuses: 101 unpaid, 102 opened
            String status = UNPAID.equals(str(o, "orderStatus")) ? "101" : DONE.equals(str(o, "orderStatus")) ? "102" : str(o, "orderStatus");
            out.add(obj("orderId", str(o, "id"), "orderPayAmount", str(o, "orderPayAmount"), "orderStatus", status,
                    "orderType", "7", "feeGradeDto", o.get("feeGradeDto"), "userGradeLogDto", o.get("userGradeLogDto")));
        }
        return out;
    }

    // ---- refunds ----

    /**
     * Applies for a refund or exchange of a paid order (one SKU line, or all): the request is an order of its own
     * (orderType RETURN_ORDER or EXCHANGE_ORDER, the order screens open it by refundOrderId) waiting for the review
     * ("21"); the origin order is refunding and its lines point at it (refundOrderType: the request's type). The
     * request's after-sales record (mallOrderExpressDto) keeps the reason, the remark, the photos and when it was made.
     */
    private Object refund(BackendServer.Call c, String type, String orderId) {
        JsonObject o = order(c.user, orderId);
        String st = str(o, "orderStatus");
        if (!Set.of(PAID, SHIPPED, DONE, REFUNDING).contains(st)) throw new Fail("orderStatusErr", "订单状态不可申请售后");
        String refundId = server.newId();
        String skuId = c.s("skuId");
        JsonArray lines = new JsonArray();
        double amount = 0;
        for (JsonElement e : o.getAsJsonArray("mallOrderDetailDtos")) {
            JsonObject d = e.getAsJsonObject();
            if (skuId != null && !skuId.isEmpty() && !skuId.equals(str(d, "skuId"))) continue;
            d.addProperty("refundOrderId", refundId);
            d.addProperty("refundShowOrderId", "RF" + refundId);
            d.addProperty("refundOrderStatus", REFUND_REVIEW);
            d.addProperty("refundOrderType", type);
            JsonObject line = d.deepCopy();
            line.addProperty("orderId", refundId);
            lines.add(line);
            amount += num(d, "skuTotalPayAmount");
        }
        o.addProperty("orderStatus", REFUNDING);
        JsonObject request = obj("id", refundId, "showOrderId", "RF" + refundId, "orderType", type, "orderStatus", REFUND_REVIEW,
                "originOrderId", orderId, "originShowOrderId", str(o, "showOrderId"), "createDate", now(),
                "orderOriginAmount", money(amount), "orderPayAmount", money(amount), "orderDiscountAmount", "0.00",
                "orderDeliveryFee", "0.00", "refundType", c.s("refundType", type), "skuId", skuId,
                "mallOrderExpressDto", obj("id", server.newId(), "orderId", refundId, "reason", c.s("refundReason"),
                        "description", c.s("remark"), "uploadImg", c.s("uploadImg"), "createDate", String.valueOf(now())),
                "mallOrderUserAddressDto", o.get("mallOrderUserAddressDto"), "mallOrderDetailDtos", lines,
                "mallOrderDetailGroupSplit", array(List.of(obj("mallOrderDetailList", lines))), "histories", new JsonArray());
        history(request, RETURN_ORDER.equals(type) ? "申请退款" : "申请换货", c.s("refundReason", ""));
        c.user.store("order").add(request);
        orderOwners.put(refundId, c.user);
        history(o, RETURN_ORDER.equals(type) ? "申请退款" : "申请换货", c.s("refundReason", ""));
        server.accounts.notify(c.user, "order", "售后申请已提交", "订单 " + str(o, "showOrderId") + " 待商家审核", refundId);
        return obj("originOrderId", orderId, "refundOrderId", refundId, "refundSuccess", true);
    }

    /** Moves a refund request and the origin order's lines that point at it to status. */
    private void refundStatus(Accounts.Account a, JsonObject request, String status, String title, String info) {
        request.addProperty("orderStatus", status);
        history(request, title, info);
        JsonObject origin = find(a.store("order"), "id", str(request, "originOrderId"));
        if (origin == null) return;
        for (JsonElement e : origin.getAsJsonArray("mallOrderDetailDtos")) {
            JsonObject d = e.getAsJsonObject();
            if (str(request, "id").equals(str(d, "refundOrderId"))) d.addProperty("refundOrderStatus", status);
        }
        server.accounts.notify(a, "order", title, "售后单 " + str(request, "showOrderId") + " " + info, str(request, "id"));
    }

    /** The staff ship a paid order ("3") with the first courier of data.json; false when it is no paid order. */
    boolean ship(String orderId) {
        Accounts.Account a = orderOwners.get(orderId);
        JsonObject o = a == null ? null : find(orders(a), "id", orderId);
        if (o == null || !PAID.equals(str(o, "orderStatus"))) return false;
        JsonObject courier = server.table("expressCompanies").get(0);
        o.addProperty("orderStatus", SHIPPED);
        o.addProperty("syncOsLogistics", str(courier, "expressCode"));
        o.addProperty("syncOsLogisticsTradeNo", str(courier, "expressCode") + orderId);
        o.addProperty("syncOsLogisticsName", str(courier, "expressName"));
        history(o, "已发货", str(courier, "expressName") + " " + str(o, "syncOsLogisticsTradeNo"));
        server.accounts.notify(a, "order", "已发货", "订单 " + str(o, "showOrderId") + " 已发货", orderId);
        return true;
    }

    /**
     * The staff approve a refund request under review ("22", waiting for the customer's parcel): its after-sales record
     * then tells where to send the goods (data.json returnAddress). False when it is no request under review.
     */
    boolean approveReturn(String refundOrderId) {
        Accounts.Account a = orderOwners.get(refundOrderId);
        JsonObject r = a == null ? null : find(orders(a), "id", refundOrderId);
        if (r == null || !REFUND_REVIEW.equals(str(r, "orderStatus")) || str(r, "originOrderId") == null) return false;
        JsonObject back = server.data.getAsJsonObject("returnAddress");
        JsonObject record = r.getAsJsonObject("mallOrderExpressDto");
        record.addProperty("expressDesc", str(back, "expressDesc"));
        record.addProperty("expressImg", str(back, "expressImg"));
        refundStatus(a, r, REFUND_SENT_BACK, "商家已同意退货", "待买家发货");
        return true;
    }

    /** The customer's parcel back on an approved request ("22"): the courier goes on its express record, it waits for the warehouse ("24"). */
    private Object sendBack(BackendServer.Call c) {
        JsonObject r = order(c.user, c.s("orderId"));
        if (!REFUND_SENT_BACK.equals(str(r, "orderStatus")) || !r.has("mallOrderExpressDto")) throw new Fail("orderStatusErr", "售后单不是待寄回状态");
        JsonObject express = r.getAsJsonObject("mallOrderExpressDto");
        c.fields().entrySet().forEach(e -> express.add(e.getKey(), e.getValue()));
        express.addProperty("orderId", str(r, "id"));
        refundStatus(c.user, r, REFUND_RECEIVING, "已寄回商品", str(express, "expressName") + " " + str(express, "expressTradeNo"));
        return true;
    }

    /**
     * The tracking of a parcel by its number: the shipment of an order (set by ship, its steps since shipping, signed
     * for once the order is done), the customer's parcel back on a refund request or a warranty claim's device sent back.
     * Times as the tracking dialog reads them (yyyy-MM-dd HH:mm:ss), the newest first.
     */
    private Object expressInfo(BackendServer.Call c) {
        String number = c.s("expressNo", c.s("expressTradeNo", c.s("number")));
        for (JsonObject o : orders(c.user)) {
            if (number != null && number.equals(str(o, "syncOsLogisticsTradeNo"))) {
                JsonArray list = new JsonArray();
                boolean shipped = false;
                for (JsonElement e : o.getAsJsonArray("histories")) {
                    JsonObject h = e.getAsJsonObject();
                    shipped |= "已发货".equals(str(h, "historyTitle"));
                    if (shipped) list.add(obj("time", trackingTime(num(h, "createDate")), "status", str(h, "historyTitle") + " " + str(h, "historyInfo")));
                }
                JsonArray newestFirst = new JsonArray();
                for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
                JsonObject courier = find(server.table("expressCompanies"), "expressCode", str(o, "syncOsLogistics"));
                return obj("number", number, "expName", str(o, "syncOsLogisticsName"), "expPhone", str(courier, "expressPhone"),
                        "deliverystatus", DONE.equals(str(o, "orderStatus")) ? "3" : "1", "list", newestFirst);
            }
        }
        // the customer's parcels back: on a refund request, or a warranty claim's device (its send-back waybill)
        List<JsonObject> parcels = new ArrayList<>();
        for (JsonObject o : orders(c.user)) if (o.has("mallOrderExpressDto")) parcels.add(o.getAsJsonObject("mallOrderExpressDto"));
        for (JsonObject w : c.user.store("warranty")) {
            if (w.has("customerOrderInfo")) parcels.add(w.getAsJsonObject("customerOrderInfo").getAsJsonObject("mallOrderExpressDto"));
        }
        for (JsonObject express : parcels) {
            if (number == null || !number.equals(str(express, "expressTradeNo"))) continue;
            JsonArray list = new JsonArray();
            list.add(obj("time", trackingTime(num(express, "createDate")), "status", "已寄出"));
            JsonObject courier = find(server.table("expressCompanies"), "expressCode", str(express, "expressId"));
            return obj("number", number, "expName", str(express, "expressName"), "expPhone", str(courier, "expressPhone"), "deliverystatus", "1",
                    "list", list);
        }
        throw new Fail("expressNotFoundErr", "暂无物流信息");
    }

    private static String trackingTime(double millis) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .format(java.time.Instant.ofEpochMilli((long) millis).atZone(Accounts.ZONE));
    }

    // ---- coupons ----

    /** Gives the user a coupon of the data.json coupon type typeId, good for its validDays. */
    JsonObject issueCoupon(Accounts.Account a, String typeId, String source) {
        JsonObject coupon = require(server.table("couponTypes"), "id", typeId).deepCopy();
        long expires = now() + (long) num(coupon, "validDays") * 24 * 3600 * 1000;
        coupon.addProperty("couponTypeId", typeId);
        coupon.addProperty("id", server.newId());
        coupon.addProperty("userId", String.valueOf(a.id));
        coupon.addProperty("createDate", now());
        coupon.addProperty("effectDate", now());
        coupon.addProperty("expiredDate", expires);
        coupon.addProperty("couponExpiredDate", expires);
        coupon.addProperty("expiredDay", str(coupon, "validDays"));
        coupon.addProperty("isDeleted", "0");
        coupon.addProperty("canUse", true);
        coupon.addProperty("source", source);
        a.store("coupon").add(coupon);
        server.accounts.notify(a, "coupon", "获得优惠券", str(coupon, "couponShowName"), str(coupon, "id"));
        return coupon;
    }

    private List<JsonObject> userCoupons(BackendServer.Call c) {
        String category = c.s("couponCategory");
        String scope = c.s("couponEffectScope");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : c.user.store("coupon")) {
            if (category != null && !category.isEmpty() && !category.equals(str(x, "couponCategory"))) continue;
            if (scope != null && !scope.isEmpty() && !scope.equals(str(x, "couponEffectScope"))) continue;
            JsonObject v = x.deepCopy();
            v.addProperty("canUse", x.get("canUse").getAsBoolean() && num(x, "expiredDate") > now());
            out.add(v);
        }
        out.sort((p, q) -> Boolean.compare(q.get("canUse").getAsBoolean(), p.get("canUse").getAsBoolean()));
        return out;
    }

    /** Buys a coupon type offered for charm value (userExchange "1") at its userExchangePoint. */
    private Object exchangeCoupon(BackendServer.Call c) {
        JsonObject type = require(server.table("couponTypes"), "id", c.s("couponTypeId"));
        if (!"1".equals(str(type, "userExchange"))) throw new Fail("couponNotExchangeErr", "该优惠券不可兑换");
        int cost = (int) num(type, "userExchangePoint");
        if (c.user.charm < cost) throw new Fail("charmNotEnoughErr", "魅力值不足");
        server.accounts.addCharm(c.user, -cost, "coupon " + str(type, "couponName"));
        issueCoupon(c.user, str(type, "id"), "charm");
        return true;
    }

    /**
     * The coupon of the registration activity: a user with a registered device gets it once, on the first of these
     * calls after registering; the answer then qualifies with that coupon and the activity's picture (data.json imageUrl,
     * a path on this server), which the home screen keeps so as to show the dialog once per picture.
     */
    private Object activityCoupon(Accounts.Account a) {
        JsonObject activity = server.data.getAsJsonObject("activityCoupon");
        if (!a.flag("activityCoupon") && !server.devices.devicesOf(a).isEmpty()) {
            JsonObject coupon = issueCoupon(a, str(activity, "couponTypeId"), "activity");
            a.flags.addProperty("activityCoupon", str(coupon, "id"));
        }
        JsonObject coupon = a.flag("activityCoupon") ? find(a.store("coupon"), "id", a.flags.get("activityCoupon").getAsString()) : null;
        return obj("qualification", coupon != null, "imageUrl", server.asset(str(activity, "imageUrl")), "mallUserCouponDto", coupon);
    }

    /** A coupon's value as the POS log gives it: the amount of a deduction ("threshold|amount"), the percent off of a discount. */
    private static String couponValue(JsonObject coupon) {
        String effect = String.valueOf(str(coupon, "couponTypeEffect"));
        if (effect.contains("|")) return effect.substring(effect.indexOf('|') + 1);
        return "discount".equals(str(coupon, "couponType")) ? String.valueOf(100 - (int) num(coupon, "couponTypeEffect")) : effect;
    }

    /** The POS coupon log: the coupons of the activity (a coupon type) that customerId holds, with their codes. */
    private Object posCouponLog(BackendServer.Call c) {
        JsonObject query = c.o("data");
        Accounts.Account holder = null;
        for (Accounts.Account a : server.accounts.byMobile.values()) {
            if (holder == null && String.valueOf(str(a.profile, "membershipId")).equals(str(query, "customerId"))) holder = a;
        }
        JsonArray list = new JsonArray();
        if (holder != null) {
            for (JsonObject x : holder.store("coupon")) {
                if (!String.valueOf(str(query, "activityId")).equals(str(x, "couponTypeId"))) continue;
                list.add(obj("code", str(x, "id"), "couponValue", couponValue(x), "storeId", str(x, "storeId")));
            }
        }
        String message = holder == null ? "customer not found" : list.size() == 0 ? "no log" : "ok";
        return obj("status", list.size() > 0, "message", message, "data", list);
    }

    /**
     * A product coupon of the admin API: the coupon type id of data.json, or with no id the first rate coupon
     * (couponType "discount") good for the whole shop (couponEffectScope "order"), null when there is none. The coupon
     * code is the type's name, its rate what is left to pay in percent (couponTypeEffect: a 5 off coupon is 95), and it
     * ends validDays from now; it shows in every place the app offers coupons.
     */
    private Object productCoupon(String id) {
        JsonObject type = id == null
                ? filter(server.table("couponTypes"), t -> "discount".equals(str(t, "couponType")) && "order".equals(str(t, "couponEffectScope")))
                        .stream().findFirst().orElse(null)
                : require(server.table("couponTypes"), "id", id);
        if (type == null) return null;
        if (!"discount".equals(str(type, "couponType"))) throw new Fail("notRateCouponErr", "不是折扣券: " + id);
        JsonArray display = new JsonArray();
        display.add("promo");
        display.add("popUp");
        display.add("shoppingCart");
        return obj("id", str(type, "id"), "code", str(type, "couponName"),
                "discountRate", String.valueOf((int) num(type, "couponTypeEffect")), "isShowCode", 1,
                "displayMethodList", display, "endDate", now() + (long) num(type, "validDays") * 24 * 3600 * 1000,
                "excludeProductIdList", new JsonArray(), "excludeProductBundleIdList", new JsonArray(), "excludeSkuIdList", new JsonArray());
    }

    // ---- addresses ----

    /** Keeps one default address: the first address, or the one just saved with isDefault true. */
    private Object defaultAddress(BackendServer.Call c, Object saved) {
        JsonObject address = (JsonObject) saved;
        List<JsonObject> all = c.user.store("address");
        if (all.size() == 1) address.addProperty("isDefault", true);
        if (address.has("isDefault") && address.get("isDefault").getAsBoolean()) {
            for (JsonObject other : all) if (other != address) other.addProperty("isDefault", false);
        }
        return address;
    }
}
