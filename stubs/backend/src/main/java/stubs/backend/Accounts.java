// Stand-in for the account side of the app's backend: registration and login by password or SMS code (the code is
// "sent" by keeping it, see BackendServer.smsCode), WeChat/Weibo login by the ids the share SDK gives, the token
// response header and the session cookie, profile edits, charm value (user/*Points, gift codes redeemed at the POS),
// integral points and the integral (black card) membership of the V2 API, messages and skin-care plans.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.backend.BackendServer.Env;
import static stubs.backend.BackendServer.Fail;
import static stubs.backend.BackendServer.array;
import static stubs.backend.BackendServer.filter;
import static stubs.backend.BackendServer.find;
import static stubs.backend.BackendServer.now;
import static stubs.backend.BackendServer.num;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.page;
import static stubs.backend.BackendServer.require;
import static stubs.backend.BackendServer.str;

final class Accounts {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final String V2 = "V2/integralMemberV2/";

    /** One user: the profile the app shows, the counters, and the per-user stores of the path families. */
    static final class Account {
        final long id;
        String mobile;
        String area;
        String password;
        final JsonObject profile = new JsonObject();
        String wechatId;
        String weiboId;
        int charm;
        int points;
        long blackCardUntil;
        final JsonObject flags = new JsonObject();
        private final Map<String, List<JsonObject>> stores = new HashMap<>();
        private final Map<String, JsonObject> settings = new HashMap<>();

        Account(long id) {
            this.id = id;
        }

        List<JsonObject> store(String family) {
            return stores.computeIfAbsent(family, k -> new ArrayList<>());
        }

        JsonObject settings(String family) {
            return settings.computeIfAbsent(family, k -> new JsonObject());
        }

        boolean isBlack() {
            return blackCardUntil > now();
        }

        boolean flag(String name) {
            return flags.has(name);
        }
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    final Map<String, Account> byMobile = new LinkedHashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    /** Tokens given up in an exchange, with the time until which they still serve the calls already under way. */
    private final Map<String, Long> retiring = new HashMap<>();
    /** How long an exchanged token keeps working. */
    private static final long EXCHANGE_GRACE = 60_000L;
    final Map<String, String> codes = new HashMap<>();
    /** Where sent SMS are printed, when run from the command line. */
    java.io.PrintStream smsOut;
    private final Map<String, JsonObject> giftCodes = new HashMap<>();
    private long lastUserId = 10000;

    Accounts(BackendServer server) {
        this.server = server;
    }

    void routes() {
        BackendServer s = server;
        // sign-up and sign-in (LoginAndRegisterApi, LoginApi)
        s.route("getVerificationCodeNew", Env.V1, false, c -> sendCode(c.s("mobile")));
        s.route("getVerificationCode", Env.V1, false, c -> sendCode(c.s("mobile")));
        s.route("register", Env.V1, false, this::register);
        s.route("login", Env.V1, false, this::login);
        s.route("verificationCodeLogin", Env.V1, false, this::codeLogin);
        s.route("forgotPassword", Env.V1, false, this::forgotPassword);
        s.route("wechatLogin", Env.V1, false, c -> thirdLogin(c, byThirdId(c.s("wechatId"), null)));
        s.route("weiboLogin", Env.V1, false, c -> thirdLogin(c, byThirdId(null, c.s("weiboId"))));
        s.v1("logout", this::logout);
        s.v1("user/token/exchange/post", this::exchangeToken);
        s.v2("mallUserDestroy/applyUserDestroy", this::destroy);
        // profile
        s.v1("user/getUser", c -> obj("user", c.user.profile, "userRegisterProduct", server.devices.registeredProducts(c.user)));
        s.v1("user/setUser", this::setUser);
        s.v1("user/changePassword", this::changePassword);
        s.v1("user/sendVerificationCode", c -> sendCode(c.s("newMobile")));
        s.v1("user/updateUserMobile", this::updateMobile);
        // charm value and gift codes
        s.v1("user/getUserPoints", c -> obj("userPoint", obj("userPoints", c.user.charm, "redeemAmount", redeemed(c.user))));
        s.v1("user/dailyUpdateUserPoints", c -> changeCharm(c, "daily"));
        s.v1("user/onceUpdateUserPoints", c -> changeCharm(c, "once"));
        s.v1("user/updateUserPoints", c -> changeCharm(c, "always"));
        s.route("home/getPointGift", Env.V1, false, c -> obj("pointGiftList", array(server.table("pointGifts"))));
        s.v1("home/generateGiftCode", this::generateGiftCode);
        s.route("posredeem/checkCode", Env.V1, false, c -> giftCode(c, false));
        s.route("posredeem/getCodeInf", Env.V1, false, c -> giftCode(c, false));
        s.route("posredeem/useCode", Env.V1, false, c -> giftCode(c, true));
        // integral points and membership (MemberApi)
        s.v2(V2 + "getMemberUserInfo", c -> memberInfo(c.user));
        s.v2(V2 + "getMemberCenterData", c -> memberCenter(c.user));
        s.v2(V2 + "getBlackCardMemberSavingList", c -> array(savings(c.user)));
        s.v2(V2 + "getIntegralMemberRightsInterestsDetail/{locName}", c -> rights(c.user));
        s.v2(V2 + "integralMemberExchangeInterestsInfo", c -> obj(
                "exchangeGiftList", array(server.table("exchangeGifts")),
                "userHasDrawed", c.user.flag("exchangeGift"), "userIsBlack", c.user.isBlack()));
        s.v2(V2 + "v2CreateIntegralMemberOrder", c -> obj("orderId", server.mall.createMemberOrder(c.user)));
        s.v2(V2 + "integralMemberOrderList", c -> page(c, server.mall.memberOrders(c.user)));
        s.v2(V2 + "userRightsInterestsUsingList", c -> page(c, c.user.store("rightsUse")));
        s.v2(V2 + "getPointDetailLogList", c -> page(c, newestFirst(c.user.store("pointLog"))));
        s.v2(V2 + "getPointExchangeList", c -> page(c, server.table("pointExchanges")));
        s.v2(V2 + "getPointExchangeLogList", c -> page(c, newestFirst(c.user.store("pointExchange"))));
        s.v2(V2 + "userPointExchange/{id}", this::exchangePoints);
        s.v2(V2 + "userBirthGiftFill", this::fillBirthday);
        s.v2(V2 + "userDrawJoinIntegralMemberGift", c -> drawGifts(c.user, "joinGift", "joinGifts", "joinGiftInfo"));
        s.v2(V2 + "userDrawOpenCardGift", c -> drawGifts(c.user, "openCard", "openCardGifts", "openCardInfo"));
        s.v2(V2 + "userDrawBirthdayGift", c -> drawBirthdayGift(c.user, c.s("drawValue")));
        s.v2(V2 + "userDrawFittingGift", c -> drawOnce(c.user, "fittingGift", true));
        s.v2(V2 + "userDrawExchangeGift", c -> drawOnce(c.user, "exchangeGift", true));
        s.v2("mallActivity2024/addPointPartyPoint", this::pointParty);
        // messages
        s.v2("mongoUserMsg/doUserMsgTypeList", this::messageTypes);
        s.v2("mongoUserMsg/doUserMsgListByMsgType", this::messages);
        s.v2("mongoUserMsg/doUserOpenAppPush", c -> push(c, 1));
        s.v2("mongoUserMsg/doUserCloseAppPush", c -> push(c, 0));
        // skin-care plans and their reminders
        s.v2("beautySkinUserNotice/getBeautySkinUserNotice/{id}", c -> find(c.user.store("notice"), "beautySkinId", c.s("id")));
        s.v2("beautySkinUserNotice/addBeautySkinUserNotice", this::addNotice);
        s.v2("beautySkinUserNotice/editBeautySkinUserNotice", server.update("notice"));
        s.v2("beautySkinPlan/getUserBeautySkinPlanList", c -> obj("bspList", array(plans(c.user))));
        s.v2("beautySkinPlan/getBeautySkinPlanContentByBspId/{id}", c -> planContent(c.user, c.s("id")));
        s.v2("beautySkinPlan/userJoinBeautySkinPlan/{id}", this::joinPlan);
        s.v2("beautySkinPlan/userClockBeautySkinPlan", this::clockPlan);
    }

    // ---- who is calling ----

    /** The account of the token sent in a header, a query or form field, or the session cookie. */
    Account caller(BackendServer.Call c) {
        retiring.entrySet().removeIf(e -> {
            boolean over = e.getValue() < now();
            if (over) byToken.remove(e.getKey());
            return over;
        });
        for (String t : tokens(c)) {
            if (byToken.containsKey(t)) return byToken.get(t);
        }
        return null;
    }

    /**
     * A new token for the caller's session (the home tab's exchange): the old one is retired, still good for
     * EXCHANGE_GRACE so that the calls sent with it before the exchange answered are not logged out.
     */
    private Object exchangeToken(BackendServer.Call c) {
        for (String t : tokens(c)) if (byToken.containsKey(t)) retiring.putIfAbsent(t, now() + EXCHANGE_GRACE);
        return obj("token", issueToken(c, c.user));
    }

    private static List<String> tokens(BackendServer.Call c) {
        List<String> tokens = new ArrayList<>();
        tokens.add(c.headers.getFirst("token"));
        tokens.add(c.headers.getFirst("Header-Token"));
        tokens.add(c.s("token"));
        String cookie = c.headers.getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String p = part.trim();
                if (p.startsWith("SESSION=")) tokens.add(p.substring(8));
            }
        }
        tokens.removeIf(t -> t == null || t.isEmpty());
        return tokens;
    }

    /** Ends the session of the request's token (other sessions of the account stay). */
    private Object logout(BackendServer.Call c) {
        tokens(c).forEach(byToken::remove);
        tokens(c).forEach(retiring::remove);
        return null;
    }

    private String issueToken(BackendServer.Call c, Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, a);
        c.outHeaders.put("token", token);
        c.outHeaders.put("Set-Cookie", "SESSION=" + token + "; Path=/; HttpOnly");
        return token;
    }

    private JsonObject signedIn(BackendServer.Call c, Account a) {
        issueToken(c, a);
        return obj("user", a.profile);
    }

    // ---- sign-up and sign-in ----

    private Object sendCode(String mobile) {
        if (mobile == null || mobile.isEmpty()) throw new Fail("10", "请输入手机号");
        int length = server.data.get("smsCodeLength").getAsInt();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(random.nextInt(10));
        codes.put(mobile, code.toString());
        if (smsOut != null) smsOut.println("SMS to " + mobile + ": " + code);
        return null;
    }

    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) throw new Fail("11", "验证码错误");
        codes.remove(mobile);
    }

    private Account byThirdId(String wechatId, String weiboId) {
        for (Account a : byMobile.values()) {
            if (wechatId != null && wechatId.equals(a.wechatId)) return a;
            if (weiboId != null && weiboId.equals(a.weiboId)) return a;
        }
        return null;
    }

    private Account create(String mobile, String area, String password) {
        Account a = new Account(++lastUserId);
        a.mobile = mobile;
        a.area = area;
        a.password = password;
        a.profile.addProperty("id", a.id);
        a.profile.addProperty("mobile", mobile);
        a.profile.addProperty("area", area);
        a.profile.addProperty("name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        a.profile.addProperty("membershipId", 1);
        a.profile.addProperty("userEdit", 0);
        byMobile.put(mobile, a);
        return a;
    }

    private Object register(BackendServer.Call c) {
        String mobile = c.s("mobile");
        checkCode(mobile, c.s("code"));
        Account a = byMobile.get(mobile);
        boolean third = c.s("wechatId") != null || c.s("weiboId") != null;
        if (a != null && !(third && "1".equals(c.s("forceBind")))) {
            codes.put(mobile, c.s("code"));
            throw new Fail("65", third ? "该手机号已注册，是否绑定到此账号？" : "该手机号已注册");
        }
        if (a == null) a = create(mobile, c.s("area", "+86"), c.s("password"));
        if (c.s("wechatId") != null) {
            a.wechatId = c.s("wechatId");
            a.profile.addProperty("wechatUnionID", c.s("wechatUnionId"));
        }
        if (c.s("weiboId") != null) a.weiboId = c.s("weiboId");
        if (third) {
            if (c.s("name") != null) a.profile.addProperty("name", c.s("name"));
            if (c.s("icon") != null) a.profile.addProperty("icon", c.s("icon"));
        }
        return signedIn(c, a);
    }

    private Object login(BackendServer.Call c) {
        Account a = byMobile.get(c.s("mobile"));
        if (a == null) throw new Fail("12", "该手机号未注册");
        if (a.password == null || !a.password.equals(c.s("password"))) throw new Fail("13", "密码错误");
        return signedIn(c, a);
    }

    /** Signs in with the SMS code; a number not seen before gets an account without a password. */
    private Object codeLogin(BackendServer.Call c) {
        String mobile = c.s("mobile");
        checkCode(mobile, c.s("code"));
        Account a = byMobile.get(mobile);
        if (a == null) a = create(mobile, c.s("area", "+86"), null);
        return signedIn(c, a);
    }

    private Object forgotPassword(BackendServer.Call c) {
        Account a = byMobile.get(c.s("mobile"));
        if (a == null) throw new Fail("12", "该手机号未注册");
        checkCode(a.mobile, c.s("code"));
        a.password = c.s("newPassword");
        return null;
    }

    private Object thirdLogin(BackendServer.Call c, Account a) {
        if (a == null) throw new Fail("87", "请绑定手机号");
        return signedIn(c, a);
    }

    private Object destroy(BackendServer.Call c) {
        Account a = c.user;
        byToken.values().removeIf(x -> x == a);
        byMobile.remove(a.mobile);
        server.devices.forget(a);
        a.flags.addProperty("destroyReason", c.s("content", ""));
        return true;
    }

    // ---- profile ----

    private Object setUser(BackendServer.Call c) {
        // The app URL-encodes the user JSON itself before Retrofit encodes the query again, so it is decoded once more.
        String sent = c.s("user");
        JsonObject edits = sent != null && sent.startsWith("%")
                ? com.google.gson.JsonParser.parseString(java.net.URLDecoder.decode(sent, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject()
                : c.o("user");
        for (String key : new String[] {"id", "mobile", "area", "membershipId"}) edits.remove(key);
        edits.entrySet().forEach(e -> c.user.profile.add(e.getKey(), e.getValue()));
        c.user.profile.addProperty("userEdit", 1);
        return obj("user", c.user.profile);
    }

    private Object changePassword(BackendServer.Call c) {
        if (c.user.password != null && !c.user.password.equals(c.s("oldPassword"))) throw new Fail("13", "原密码错误");
        c.user.password = c.s("newPassword");
        return null;
    }

    private Object updateMobile(BackendServer.Call c) {
        String newMobile = c.s("newMobile");
        if (!c.user.mobile.equals(c.s("oldMobile"))) throw new Fail("14", "原手机号不符");
        if (byMobile.containsKey(newMobile)) throw new Fail("65", "该手机号已注册");
        checkCode(newMobile, c.s("code"));
        byMobile.remove(c.user.mobile);
        c.user.mobile = newMobile;
        c.user.area = c.s("area", c.user.area);
        c.user.profile.addProperty("mobile", newMobile);
        c.user.profile.addProperty("area", c.user.area);
        byMobile.put(newMobile, c.user);
        return obj("user", c.user.profile);
    }

    // ---- charm value ----

    private int redeemed(Account a) {
        int sum = 0;
        for (JsonObject g : a.store("giftCode")) sum += (int) num(g, "requirePoint");
        return sum;
    }

    /**
     * Adds charm once a day per reason ("daily"), once ever per reason ("once") or each time ("always"); a repeat that
     * adds nothing is refused.
     */
    private Object changeCharm(BackendServer.Call c, String rule) {
        String reason = c.s("reason", "");
        int change = c.i("changePoint", 0);
        String today = LocalDate.now(ZONE).toString();
        boolean done = false;
        for (JsonObject log : c.user.store("charmLog")) {
            if (!reason.equals(str(log, "reason"))) continue;
            if ("once".equals(rule) || ("daily".equals(rule) && today.equals(str(log, "day")))) done = true;
        }
        if (done) throw new Fail("41", "魅力值已领取");
        addCharm(c.user, change, reason);
        return obj("userPoints", c.user.charm);
    }

    void addCharm(Account a, int change, String reason) {
        a.charm += change;
        a.store("charmLog").add(obj("reason", reason, "changePoint", change, "userPoints", a.charm,
                "day", LocalDate.now(ZONE).toString(), "createDate", now()));
    }

    private Object generateGiftCode(BackendServer.Call c) {
        JsonObject gift = require(server.table("pointGifts"), "id", c.s("giftId"));
        int cost = (int) num(gift, "requirePoint");
        if (c.user.charm < cost) throw new Fail("40", "魅力值不足");
        addCharm(c.user, -cost, "gift " + str(gift, "name"));
        String code = String.valueOf(100000000L + random.nextInt(900000000));
        JsonObject record = obj("code", code, "giftId", str(gift, "id"), "name", str(gift, "name"),
                "requirePoint", cost, "userId", c.user.id, "used", false, "createDate", now());
        c.user.store("giftCode").add(record);
        giftCodes.put(code, record);
        return obj("giftCode", obj("code", code));
    }

    /** The POS side of a gift code: checking it answers "61" once it has been used; using it marks it used. */
    private Object giftCode(BackendServer.Call c, boolean use) {
        JsonObject record = giftCodes.get(c.s("code"));
        if (record == null) throw new Fail("60", "券码不存在");
        if (record.get("used").getAsBoolean()) throw new Fail("61", "券码已使用");
        if (use) {
            record.addProperty("used", true);
            record.addProperty("useDate", now());
            record.addProperty("memberCode", c.s("membercode"));
        }
        return record;
    }

    // ---- integral points and membership ----

    void addPoints(Account a, int change, String title, String refType, String refVal) {
        int before = a.points;
        a.points += change;
        a.store("pointLog").add(obj("id", server.newId(), "userId", a.id, "userMobile", a.mobile,
                "beforeVal", before, "changeVal", change, "currentVal", a.points, "logTitle", title, "logDesc", title,
                "refType", refType, "refVal", refVal, "createDate", now()));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        copy.sort(Comparator.comparingDouble((JsonObject o) -> num(o, "createDate")).reversed());
        return copy;
    }

    /**
     * The free grade the points reach: the last grade of data.json whose greaterAmount is not above them, its picture
     * of the user's level (userImg) a URL on this server.
     */
    private JsonObject grade(Account a) {
        JsonObject reached = null;
        for (JsonObject g : server.table("memberGrades")) if (num(g, "greaterAmount") <= a.points) reached = g;
        if (reached == null) return null;
        JsonObject grade = reached.deepCopy();
        grade.addProperty("userImg", server.asset(str(reached, "userImg")));
        return grade;
    }

    private JsonObject memberInfo(Account a) {
        JsonObject fee = feeGrade(a);
        JsonObject grade = grade(a);
        JsonObject free = freeGrade(a, grade);
        return obj("hasOpenedIntegralMember", true,
                "hasJoinGiftDrawed", a.flag("joinGift"), "hasJoinGiftUsed", false,
                "hasOpenCardDrawed", a.flag("openCard"), "hasOpenCardUsed", false,
                "canRenew", a.isBlack() && a.blackCardUntil - now() < 30L * 24 * 3600 * 1000, "hasRenew", false,
                "integralUserPoint", obj("id", String.valueOf(a.id), "integralPoint", String.valueOf(a.points), "createDate", now()),
                "memberGradeDto", grade,
                "userFreeGradeDto", obj("id", String.valueOf(a.id), "userId", String.valueOf(a.id),
                        "memberFreeGradeId", grade == null ? null : str(grade, "id"), "gradeAmount", String.valueOf(a.points)),
                "userFeeGradeDto", a.isBlack() ? blackCard(a) : null,
                "memberFeeGradeDto", a.isBlack() ? fee : null, "memberFreeGradeDto", free, "indexPageGreetings", greetings());
    }

    /** The home screen's member reminder of data.json (memberGreetings), its picture a URL on this server. */
    private JsonObject greetings() {
        JsonObject g = server.data.getAsJsonObject("memberGreetings").deepCopy();
        g.addProperty("id", "memberGreetings");
        g.addProperty("greetingsLocation", "indexPage");
        g.addProperty("greetingsLeft", server.asset(str(g, "greetingsLeft")));
        return g;
    }

    /** The black card grade of data.json with its rights and opening gifts. */
    private JsonObject feeGrade(Account a) {
        JsonObject fee = server.data.getAsJsonObject("blackCard").deepCopy();
        fee.addProperty("userImg", server.asset(str(fee, "userImg")));
        JsonObject lists = obj("memberFeeRightsInterestsList", array(rightsOf(a, "fee")),
                "feeJoinGiftList", new JsonArray(), "feeOpenCardList", array(server.table("openCardGifts")),
                "feeVipDiscountList", new JsonArray(), "feeYearGiftList", new JsonArray(), "memberEarnFeeList", new JsonArray(),
                "userFeeRightsList", new JsonArray());
        lists.entrySet().forEach(e -> fee.add(e.getKey(), e.getValue()));
        return fee;
    }

    /** A free grade of data.json with the free rights and the joining gifts. */
    private JsonObject freeGrade(Account a, JsonObject grade) {
        JsonObject free = grade == null ? new JsonObject() : grade.deepCopy();
        JsonObject lists = obj("memberFreeRightsInterestsList", array(rightsOf(a, "free")),
                "freeJoinGiftList", array(server.table("joinGifts")), "freeOpenCardList", new JsonArray(),
                "freeVipDiscountList", new JsonArray(), "freeYearGiftList", new JsonArray(), "memberEarnFeeList", new JsonArray(),
                "userFreeRightsList", new JsonArray());
        lists.entrySet().forEach(e -> free.add(e.getKey(), e.getValue()));
        return free;
    }

    /** The member center page: every free grade and the black card, with the caller's own grades. */
    private JsonObject memberCenter(Account a) {
        JsonArray freeGrades = new JsonArray();
        for (JsonObject g : server.table("memberGrades")) freeGrades.add(freeGrade(a, g));
        JsonArray feeGrades = new JsonArray();
        feeGrades.add(feeGrade(a));
        JsonObject grade = grade(a);
        return obj("memberFeeGradeList", feeGrades, "memberFreeGradeList", freeGrades,
                "memberOpenCardDeducePrice", "0.00", "memberSkuDto", memberSku(),
                "userFeeGradeDto", a.isBlack() ? blackCard(a) : null,
                "userFreeGradeDto", obj("id", String.valueOf(a.id), "userId", String.valueOf(a.id),
                        "memberFreeGradeId", grade == null ? null : str(grade, "id"), "gradeAmount", String.valueOf(a.points)),
                "pinkTxt", "", "goldTxt", "", "drillTxt", "", "blackTxt", "", "currentDate", now());
    }

    /** The black card as the SKU the member centre sells (data.json blackCard: its price, the price before, the discount). */
    private JsonObject memberSku() {
        JsonObject card = server.data.getAsJsonObject("blackCard");
        return obj("id", str(card, "id"), "seriesId", str(card, "id"), "isDeploy", 1, "isWarranty", 0, "isViewWarranty", 0,
                "mallSkuName", str(card, "showName"), "mallSkuFullName", str(card, "showName") + " " + str(card, "days") + "天",
                "mallSkuSubtitle", str(card, "showName"), "mallSkuSmallText", str(card, "days") + "天",
                "mallSkuMainImg", "", "mallSkuSmallImg", "", "mallSkuSellPrice", str(card, "price"),
                "mallSkuOriginPrice", str(card, "originPrice"), "osRrpCnyPrice", str(card, "originPrice"),
                "mallSkuDiscount", BackendServer.money(num(card, "originPrice") - num(card, "price")), "mallSkuQty", "9999",
                "osEanCode", "", "osPreview", "", "osProdId", str(card, "id"), "osProdName", str(card, "growthName"),
                "osReleaseDate", "", "recommendReason", "", "settleSkuCout", "1", "sort", 0);
    }

    /**
     * A right of data.json with the detail lists its page reads: the gifts of data.json of its kind (joinGifts,
     * openCardGifts, birthGifts with the SKU each is, fittingGifts, exchangeGifts), what the user has claimed of it (the
     * coupons drawn, in the rights page's form, and the has...Drawed flags), the birthday the user filled in
     * (userRefInfo), and its brief texts.
     */
    private JsonObject rightWithDetails(Account a, JsonObject right) {
        JsonObject r = right.deepCopy();
        String code = str(right, "rightsInterestsCode");
        for (String image : new String[] {"rightsInterestsImg", "rightsInterestsUnlockImg", "rightsInterestsBriefImg"}) {
            r.addProperty(image, server.asset(str(right, image)));
        }
        String birthdayKind = "birthdayGift" + LocalDate.now(ZONE).getYear();
        r.add("joinGiftList", "joinIntegralMemberGift".equals(code) ? array(server.table("joinGifts")) : new JsonArray());
        r.add("openCardList", "openCardGift".equals(code) ? array(server.table("openCardGifts")) : new JsonArray());
        r.add("fittingGiftList", "fittingGift".equals(code) ? array(server.table("fittingGifts")) : new JsonArray());
        r.add("exchangeGiftList", "exchangeGift".equals(code) ? array(server.table("exchangeGifts")) : new JsonArray());
        JsonArray birthGifts = new JsonArray();
        if ("birthdayGift".equals(code)) {
            for (JsonObject g : server.table("birthGifts")) {
                JsonObject v = g.deepCopy();
                v.add("birthSkuDto", server.mall.sku(str(g, "skuId")));
                birthGifts.add(v);
            }
        }
        r.add("birthGiftList", birthGifts);
        r.add("birthGiftCouponList", drawn(a, birthdayKind));
        r.add("joinGiftCouponList", drawn(a, "joinGift"));
        r.add("openCardCouponList", drawn(a, "openCard"));
        r.add("fittingGiftCouponList", drawn(a, "fittingGift"));
        r.add("exchangeGiftCouponList", drawn(a, "exchangeGift"));
        r.addProperty("hasBirthGiftDrawed", a.flag(birthdayKind));
        r.addProperty("hasJoinGiftDrawed", a.flag("joinGift"));
        r.addProperty("hasOpenCardDrawed", a.flag("openCard"));
        r.addProperty("hasFittingGiftDrawed", a.flag("fittingGift"));
        r.addProperty("hasExchangeGiftDrawed", a.flag("exchangeGift"));
        r.addProperty("hasFilledBirthGift", a.flag("birthFill"));
        r.addProperty("canUseBirthGift", birthMonth(a) == LocalDate.now(ZONE).getMonthValue() && !a.flag(birthdayKind));
        r.add("userRefInfo", a.flag("birthFill") ? a.flags.get("birthFill") : null);
        JsonArray brief = new JsonArray();
        brief.add(str(right, "rightsInterestsDesc"));
        if (!r.has("rightsInterestsBriefDetail")) r.add("rightsInterestsBriefDetail", brief);
        if (!r.has("rightsInterestsBriefTitle")) r.addProperty("rightsInterestsBriefTitle", str(right, "rightsInterestsName"));
        if (!r.has("rightsInterestsBriefSubTitle")) r.addProperty("rightsInterestsBriefSubTitle", str(right, "rightsInterestsShortName"));
        return r;
    }

    /**
     * The coupons the user drew as the gift kind (their source), as the rights pages read them: couponExpiredDate in ms,
     * isDeleted 1 while the coupon is still unused.
     */
    private JsonArray drawn(Account a, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject x : filter(a.store("coupon"), x -> kind.equals(str(x, "source")))) {
            JsonObject v = x.deepCopy();
            v.addProperty("isDeleted", x.get("canUse").getAsBoolean() ? 1 : 0);
            out.add(v);
        }
        return out;
    }

    /** The month of the birthday the user filled in (yyyyMMdd) or of the profile (yyyy-MM-dd), 0 when none. */
    private static int birthMonth(Account a) {
        String birthday = a.flag("birthFill") ? str(a.flags.getAsJsonObject("birthFill"), "birthFill") : str(a.profile, "birthday");
        if (birthday == null) return 0;
        String digits = birthday.replace("-", "");
        return digits.length() < 6 ? 0 : Integer.parseInt(digits.substring(4, 6));
    }

    private List<JsonObject> rightsOf(Account a, String gradeType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : server.table("memberRights")) if (gradeType == null || gradeType.equals(str(r, "gradeType"))) out.add(rightWithDetails(a, r));
        return out;
    }

    /** What each black card right with a saving would have saved the caller (the list shown to non-members). */
    private List<JsonObject> savings(Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : filter(server.table("memberRights"), r -> "fee".equals(str(r, "gradeType")) && str(r, "rightsSaving") != null)) {
            out.add(obj("id", str(r, "id"), "userId", String.valueOf(a.id), "gradeId", str(r, "gradeId"), "gradeType", "fee",
                    "rightsInterestsCode", str(r, "rightsInterestsCode"), "rightsInterestsName", str(r, "rightsInterestsName"),
                    "rightsInterestsDesc", str(r, "rightsInterestsDesc"), "rightsSaving", str(r, "rightsSaving"),
                    "sumSaving", str(r, "rightsSaving"), "useType", "saving", "createDate", String.valueOf(now())));
        }
        return out;
    }

    /** The rights codes (MemberRightsType) of the gifts a user draws. */
    private static final Map<String, String> RIGHT_OF_GIFT = Map.of("joinGift", "joinIntegralMemberGift", "openCard", "openCardGift",
            "birthdayGift", "birthdayGift", "fittingGift", "fittingGift", "exchangeGift", "exchangeGift");

    /** Keeps a use of a right (a gift drawn) for the rights use record, with the right's name and description. */
    private void useRight(Account a, String kind) {
        String code = RIGHT_OF_GIFT.getOrDefault(kind.replaceAll("\\d+$", ""), kind);
        JsonObject right = find(server.table("memberRights"), "rightsInterestsCode", code);
        a.store("rightsUse").add(obj("id", server.newId(), "userId", String.valueOf(a.id), "rightsInterestsCode", code,
                "rightsInterestsName", str(right, "rightsInterestsName"), "rightsInterestsDesc", str(right, "rightsInterestsDesc"),
                "gradeId", str(right, "gradeId"), "gradeType", str(right, "gradeType"), "rightsSaving", str(right, "rightsSaving"),
                "useRecordImg", server.asset(str(right, "rightsInterestsImg")), "preCanUseTimes", str(right, "rightsInterestsCanUseTimes"),
                "currentCanUseTimes", "0", "refData", kind, "useType", "draw", "createDate", now()));
    }

    private JsonObject blackCard(Account a) {
        JsonObject card = server.data.getAsJsonObject("blackCard");
        long days = card.get("days").getAsLong();
        return obj("id", String.valueOf(a.id), "userId", String.valueOf(a.id), "memberFeeGradeId", str(card, "id"),
                "effectDate", a.blackCardUntil - days * 24 * 3600 * 1000, "expiredDate", a.blackCardUntil,
                "blackStartDate", a.blackCardUntil - days * 24 * 3600 * 1000, "blackEndDate", a.blackCardUntil,
                "canRenew", a.blackCardUntil - now() < 30L * 24 * 3600 * 1000);
    }

    private JsonObject rights(Account a) {
        return obj("isLocked", !a.isBlack(), "blackCard", a.isBlack() ? blackCard(a) : null,
                "memberFeeRightsInterestsList", array(rightsOf(a, null)),
                "blackRightsInterestsList", array(rightsOf(a, "fee")));
    }

    /**
     * Makes the card of a paid black card order good for the days of data.json, from now or from its end; answers the
     * order's period as its grade log (userGradeLogDto) holds it.
     */
    JsonObject openBlackCard(Account a, String orderId) {
        long days = server.data.getAsJsonObject("blackCard").get("days").getAsLong();
        long from = Math.max(a.blackCardUntil, now());
        a.blackCardUntil = from + days * 24 * 3600 * 1000;
        notify(a, "member", "黑卡已开通", "有效期至 " + LocalDate.ofEpochDay(a.blackCardUntil / 86400000L), orderId);
        return obj("effectDate", from, "expiredDate", a.blackCardUntil);
    }

    private Object exchangePoints(BackendServer.Call c) {
        JsonObject item = require(server.table("pointExchanges"), "id", c.s("id"));
        int cost = (int) num(item, "exchangePoint");
        int limit = (int) num(item, "userMaxExchange");
        List<JsonObject> done = filter(c.user.store("pointExchange"), e -> str(item, "id").equals(str(e, "refVal")));
        if (limit > 0 && done.size() >= limit) throw new Fail("exchangeLimitErr", "已达兑换上限");
        if ("1".equals(str(item, "blackExclusive")) && !c.user.isBlack()) throw new Fail("blackExclusiveErr", "黑卡会员专享");
        if (c.user.points < cost) throw new Fail("pointNotEnoughErr", "积分不足");
        addPoints(c.user, -cost, "兑换 " + str(item, "showName"), "exchange", str(item, "id"));
        JsonObject coupon = server.mall.issueCoupon(c.user, str(item, "configValue"), "point");
        c.user.store("pointExchange").add(obj("id", server.newId(), "userId", c.user.id, "refType", "coupon",
                "refVal", str(item, "id"), "exchangeName", str(item, "showName"), "exchangePoint", cost,
                "exchangeCount", 1, "exchangePort", "app", "createDate", now()));
        return obj("currentExchange", true, "userCouponDto", coupon);
    }

    /** Keeps the birthday the user fills in once (birthFill, yyyyMMdd), as the rights page reads it back (userRefInfo). */
    private Object fillBirthday(BackendServer.Call c) {
        if (c.user.flag("birthFill")) throw new Fail("birthFilledErr", "生日已填写");
        String birthday = c.s("birthFill", c.s("birthday"));
        if (birthday == null || birthday.replace("-", "").length() != 8) throw new Fail("birthFillErr", "请填写生日");
        c.user.flags.add("birthFill", obj("id", server.newId(), "userId", String.valueOf(c.user.id), "birthFill", birthday.replace("-", ""),
                "createDate", String.valueOf(now())));
        return true;
    }

    /** Gives the coupons of a gift list of data.json (joinGifts, openCardGifts) once. */
    private Object drawGifts(Account a, String kind, String table, String infoName) {
        if ("openCard".equals(kind) && !a.isBlack()) throw new Fail("notBlackErr", "开通黑卡后可领取");
        List<JsonObject> gifts = server.table(table);
        if (!a.flag(kind)) {
            for (JsonObject g : gifts) for (JsonElement id : g.getAsJsonArray("configValue")) server.mall.issueCoupon(a, id.getAsString(), kind);
            a.flags.addProperty(kind, now());
            useRight(a, kind);
        }
        return obj("drawResult", true, infoName, array(gifts));
    }

    /** The birthday gift of the year, in the birthday month: the coupon of the gift of data.json birthGifts whose SKU is drawValue. */
    private Object drawBirthdayGift(Account a, String skuId) {
        int month = birthMonth(a);
        if (month == 0) throw new Fail("birthNotFillErr", "请先填写生日");
        if (month != LocalDate.now(ZONE).getMonthValue()) throw new Fail("notBirthMonthErr", "生日当月可领取");
        JsonObject gift = require(server.table("birthGifts"), "skuId", skuId);
        String kind = "birthdayGift" + LocalDate.now(ZONE).getYear();
        if (a.flag(kind)) throw new Fail("hasDrawedErr", "已领取");
        server.mall.issueCoupon(a, str(gift, "couponTypeId"), kind);
        a.flags.addProperty(kind, now());
        useRight(a, kind);
        return true;
    }

    /** Gives the coupon data.json names under memberCoupons for kind once (black card holders only when black). */
    private Object drawOnce(Account a, String kind, boolean black) {
        if (black && !a.isBlack()) throw new Fail("notBlackErr", "开通黑卡后可领取");
        if (a.flag(kind)) throw new Fail("hasDrawedErr", "已领取");
        String type = str(server.data.getAsJsonObject("memberCoupons"), kind.replaceAll("\\d+$", ""));
        server.mall.issueCoupon(a, type, kind);
        a.flags.addProperty(kind, now());
        useRight(a, kind);
        return true;
    }

    private Object pointParty(BackendServer.Call c) {
        int reward = server.data.getAsJsonObject("rewards").get("pointParty").getAsInt();
        String key = "party " + c.s("actionType") + " " + c.s("treatmentId") + " " + LocalDate.now(ZONE);
        if (c.user.flag(key)) return null;
        c.user.flags.addProperty(key, now());
        addPoints(c.user, reward, "积分派对", "pointParty", c.s("actionType"));
        return obj("point", reward);
    }

    // ---- messages ----

    /**
     * Keeps a message for the user. kind (order, warranty, coupon, device, member) picks the message centre's type
     * (orderMsg, warrantyMsg, systemMsg) and the target its item opens (customKey/customValue as the app routes them:
     * orderId, warrantyClaimId, jump to the coupon list or the device tab, or common for none).
     */
    void notify(Account a, String kind, String title, String text, String value) {
        String type = "systemMsg", key = "common", target = "common";
        switch (kind) {
            case "order": type = "orderMsg"; key = "orderId"; target = value; break;
            case "warranty": type = "warrantyMsg"; key = "warrantyClaimId"; target = value; break;
            case "coupon": key = "jump"; target = "userCouponList"; break;
            case "device": key = "jump"; target = "myDevice"; break;
            default: break;
        }
        a.store("message").add(obj("id", server.newId(), "msgType", type, "msgTitle", title, "msgContent", text,
                "customKey", key, "customValue", target, "createDate", now()));
    }

    private List<JsonObject> messagesOf(Account a, String type) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : server.table("messages")) {
            JsonObject copy = m.deepCopy();
            if (!copy.has("createDate")) copy.addProperty("createDate", 0);
            all.add(copy);
        }
        all.addAll(a.store("message"));
        return newestFirst(filter(all, m -> type == null || type.equals(str(m, "msgType"))));
    }

    private Object messageTypes(BackendServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.a("userMsgReqList")) {
            JsonObject req = e.getAsJsonObject();
            String type = str(req, "msgType");
            double since = num(req, "clientRequestDate");
            List<JsonObject> list = messagesOf(c.user, type);
            int unread = filter(list, m -> num(m, "createDate") > since).size();
            JsonObject latest = list.isEmpty() ? null : list.get(0);
            out.add(obj("reqMsgType", type, "unReadCount", unread,
                    "messageDto", latest == null ? null : obj("id", str(latest, "id"), "msgTitle", str(latest, "msgTitle"),
                            "msgContent", str(latest, "msgContent"), "msgBannerImg", str(latest, "msgBannerImg"),
                            "customKey", str(latest, "customKey"), "customValue", str(latest, "customValue"),
                            "typeValue", type),
                    "userMsgDto", latest == null ? null : obj("msgId", str(latest, "id"), "msgType", type,
                            "userId", String.valueOf(c.user.id), "createDate", latest.get("createDate"), "isRead", unread == 0 ? 1 : 0,
                            "isDeleted", 0)));
        }
        return obj("userMsgTypeList", out);
    }

    /** Turns the push notices of a message type (or of all) on (1) or off (0). */
    private Object push(BackendServer.Call c, int on) {
        c.user.settings("push").addProperty(c.s("msgType", "all"), on);
        return true;
    }

    private Object messages(BackendServer.Call c) {
        String type = c.s("msgType");
        JsonElement notice = c.user.settings("push").get(type == null ? "all" : type);
        return obj("currMsgTypeNoticeDto", obj("isNotice", notice == null ? 1 : notice.getAsInt()),
                "userMsgWithDetailList", page(c, messagesOf(c.user, type)).get("data"));
    }

    // ---- skin-care plans ----

    private List<JsonObject> plans(Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : server.table("beautyPlans")) out.add(planOf(a, p));
        return out;
    }

    private JsonObject planOf(Account a, JsonObject plan) {
        JsonObject p = plan.deepCopy();
        String id = str(plan, "id");
        List<JsonObject> clocks = filter(a.store("planClock"), k -> id.equals(str(k, "beautySkinId")));
        String today = LocalDate.now(ZONE).toString();
        p.addProperty("isUserJoin", find(a.store("planJoin"), "beautySkinId", id) != null);
        p.addProperty("isClockToday", find(clocks, "clockDate", today) != null);
        p.addProperty("bspClockCount", String.valueOf(clocks.size()));
        return p;
    }

    /**
     * Turns the reminder of a plan on: the notice record is kept with isDeleted 1, which the plan page reads as "on"
     * (editBeautySkinUserNotice sends the user's later switch as it is).
     */
    private Object addNotice(BackendServer.Call c) {
        JsonObject notice = (JsonObject) server.add("notice").handle(c);
        notice.addProperty("isDeleted", 1);
        return notice;
    }

    private Object planContent(Account a, String id) {
        JsonObject plan = planOf(a, require(server.table("beautyPlans"), "id", id));
        List<JsonObject> week = filter(a.store("planClock"), k -> id.equals(str(k, "beautySkinId"))
                && LocalDate.parse(str(k, "clockDate")).isAfter(LocalDate.now(ZONE).minusDays(7)));
        return obj("hasJoin", plan.get("isUserJoin"), "isClockToday", plan.get("isClockToday"),
                "bspClockCount", plan.get("bspClockCount"), "hasJoinCount", String.valueOf(joined(id)),
                "joinPoint", str(plan, "joinPoint"), "beautySkinPlanContentDto", plan.get("bspContentDto"),
                "beautySkinUserNoticeDto", find(a.store("notice"), "beautySkinId", id),
                "weekClockCount", String.valueOf(week.size()), "userWeekClockList", array(week));
    }

    private int joined(String planId) {
        int n = 0;
        for (Account a : byMobile.values()) if (find(a.store("planJoin"), "beautySkinId", planId) != null) n++;
        return n;
    }

    private Object joinPlan(BackendServer.Call c) {
        JsonObject plan = require(server.table("beautyPlans"), "id", c.s("id"));
        if (find(c.user.store("planJoin"), "beautySkinId", c.s("id")) == null) {
            c.user.store("planJoin").add(obj("beautySkinId", c.s("id"), "createDate", now()));
        }
        return planOf(c.user, plan);
    }

    /** Clocks in today's care once and earns the plan's joinPoint points. */
    private Object clockPlan(BackendServer.Call c) {
        String id = c.s("beautySkinId");
        JsonObject plan = require(server.table("beautyPlans"), "id", id);
        if (find(c.user.store("planJoin"), "beautySkinId", id) == null) throw new Fail("notJoinErr", "请先加入计划");
        String today = LocalDate.now(ZONE).toString();
        List<JsonObject> clocks = filter(c.user.store("planClock"), k -> id.equals(str(k, "beautySkinId")));
        if (find(clocks, "clockDate", today) != null) throw new Fail("hasClockErr", "今日已打卡");
        int reward = (int) num(plan, "joinPoint");
        c.user.store("planClock").add(obj("id", server.newId(), "beautySkinId", id, "userId", String.valueOf(c.user.id),
                "clockDate", today, "clockDay", today, "clockCount", String.valueOf(clocks.size() + 1), "isClock", true,
                "weekDay", LocalDate.now(ZONE).getDayOfWeek().getValue(), "clockPoint", String.valueOf(reward),
                "clockWord", c.a("clockWord"), "createDate", now()));
        addPoints(c.user, reward, "护肤计划打卡", "beautyPlan", id);
        return new JsonPrimitive(true);
    }
}
