// Stand-in for the device side of the app's backend and of the admin API: the products of data.json known by serial
// number prefix, devices registered to a user (by SN, MAC, scratch card or the admin API) with their warranty dates,
// warranty claims, firmware versions and the firmware images, the product catalogue the shared library syncs (product
// groups and types, properties, functions, treatments, registration categories, treatment regions, firmware upgrades),
// the subscription account of the care plans, the cloud settings of each device, UFO masks, the skin test of FOFO, and
// the logs the app and the shared libraries report.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.BackendServer.Env;
import static stubs.backend.BackendServer.Fail;
import static stubs.backend.BackendServer.array;
import static stubs.backend.BackendServer.filter;
import static stubs.backend.BackendServer.find;
import static stubs.backend.BackendServer.now;
import static stubs.backend.BackendServer.num;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.require;
import static stubs.backend.BackendServer.str;

final class Devices {

    private static final String DEVICE = "dorrefen/device/";
    private static final String NEW = DEVICE + "newDeviceRegister/";
    private static final long DAY = 24 * 3600 * 1000L;

    /** Where each device family's settings sit in the answer (Luna3PreferenceEntity, BearPreferenceReturnBean...). */
    private static final Map<String, String> SETTINGS_KEYS = Map.of(
            "luna3", "UserProductPreference", "luna3plus", "luna3plusAllConfig", "luna3plusOTA", "luna3plusOTAAllConfig",
            "doLuna3OTA", "luna3OTAPreference", "luna3mini", "luna3miniAllConfig", "bear", "bearPreference",
            "bearmini", "bearMiniPreference");

    private final BackendServer server;
    /** Registrations by SN: who registered the device, when, and what was bought where. */
    private final Map<String, JsonObject> registry = new LinkedHashMap<>();
    private final Map<String, String> scratchCardsUsed = new LinkedHashMap<>();
    /** Subscription accounts by account code: the account and its billing address (no payment method is ever added). */
    private final Map<String, JsonObject> recurlyAccounts = new LinkedHashMap<>();

    Devices(BackendServer server) {
        this.server = server;
    }

    void routes() {
        BackendServer s = server;
        // look-up and registration
        s.v1(NEW + "getDeviceInfoByMac", c -> info(c.user, bySn(snOfMac(c.s("mac")))));
        s.v1(NEW + "getDeviceInfoBySn", c -> info(c.user, bySn(c.s("sn"))));
        s.v1(NEW + "getDeviceInfoByMacNew", c -> info(c.user, bySn(snOfMac(c.s("mac")))));
        s.v1(NEW + "getDeviceInfoBySnNew", c -> info(c.user, bySn(c.s("sn"))));
        s.v1(NEW + "userDeviceRegister", c -> registered(register(c.user, c.fields())));
        s.v1(NEW + "userDeviceRegisterNew", c -> registered(register(c.user, c.fields())));
        s.v1("user/ufoRegister", c -> registered(register(c.user, c.fields())));
        s.v1("user/judgeRegister", this::judge);
        s.v1("user/getUserRegisterUFO", c -> obj("userRegisterUFO", registeredProducts(c.user)));
        s.v1(DEVICE + "getRegisteredDeviceList", c -> deviceList(c.user));
        s.v1(DEVICE + "getProductDeviceDetailList", c -> deviceList(c.user));
        s.v1(DEVICE + "getProductDeviceDetail", c -> obj("productDeviceDetail", view(c.user, mine(c.user, c.s("id"), c.s("sn")))));
        s.v1(DEVICE + "updateProductDeviceDetail", this::updateDevice);
        s.v1(DEVICE + "updateDeviceVersionBySn", this::updateVersion);
        s.v1(DEVICE + "unbindDevice", c -> obj("isCancel", unbind(c.user, c.s("sn"))));
        s.v1(DEVICE + "unbindUfoDevice", c -> obj("isCancel", unbind(c.user, c.s("sn"))));
        s.v1(DEVICE + "getDeviceInfoAndSnByMac/{macAddress}", c -> byMac(c.user, c.s("macAddress")));
        s.v1(DEVICE + "getDeviceInfo", c -> obj("product", product(c.s("sn"))));
        s.v1(DEVICE + "fqcHotfix", c -> obj("device", array(List.of(view(c.user, bySn(c.s("sn")))))));
        s.v1("user/fqcHotfixVerify", this::verify);
        s.v1("user/ufoVerify", this::verify);
        s.v2("globalHotfix/doGlobalFqcHotfix", c -> productOrNull(c.s("serialNumber")) != null);
        s.v1("h5/getuserDevicesNumber", c -> obj("number", filter(devicesOf(c.user), d -> num(d, "registerDate") >= num(c.params, "dataTime")).size()));
        s.v1("activityWakeUp/getUserActivitySnList", c -> obj("userActivitySnList", array(c.user.store("activitySn"))));
        s.route("productRegister/addProductRegister", Env.V2, false, this::adminRegister);
        // product catalogue of the admin API (globalproduct/*, synced by CommonLibConfig): the product groups of data.json
        // with their product types, the products' properties and functions, treatments and registration categories
        s.route("globalproduct/getAllProductTypeStatus", Env.V2, false, c -> productTypeStatus());
        s.route("globalproduct/getProductGroupType", Env.V2, false, this::productGroups);
        s.route("globalproduct/getProductProperties", Env.V2, false, this::productProperties);
        s.route("globalproduct/getProductFunctionsWithNewTreatment", Env.V2, false, this::productFunctions);
        s.route("globalproduct/getAllTreatments", Env.V2, false, this::treatments);
        s.route("productRegisterCategory/getAllProductRegisterCategoryList", Env.V2, false, c -> registerCategories());
        s.route("treatmentRegion/getAllTreatmentRegionList", Env.V2, false, c -> server.data.get("treatmentRegions"));
        // the subscription (Recurly) account of the FAQ care plans, by account code (the user's uuid, which the app may
        // leave empty)
        s.route("productRegisterRecurly/getRecurlyAccountInfo/{uuid}", Env.V2, false, c -> recurlyAccount(c.s("uuid")));
        s.route("productRegisterRecurly/getRecurlyAccountInfo", Env.V2, false, c -> recurlyAccount(""));
        s.route("productRegisterRecurly/doCreateAccount", Env.V2, false, this::createRecurlyAccount);
        // scratch cards
        s.v1("scratchCard/scanScratchCard", c -> scratchInfo(c, "deviceInfo"));
        s.v1("scratchCard/scanScratchCardNew", c -> scratchInfo(c, "device"));
        s.v1("scratchCard/scanScratchCardSendCoupon", c -> obj("device", array(List.of(scratchCoupon(c)))));
        s.v1("scratchCard/scratchCardRegisterAndSendCoupon", this::scratchRegister);
        s.v1("scratchCard/scratchCardRegisterAndSendCouponNew", this::scratchRegister);
        // firmware
        s.v1(DEVICE + "productVersionCanUpgrade", c -> obj("canUpgrade", compare(c.s("otaNewVersion"), c.s("otaOldVersion")) > 0));
        s.v1("h5/getdeviceAndFirware", c -> obj("firewares", firmwareList(), "userRegisteredUFO", registeredProducts(c.user)));
        s.route("otaFirmwareVersionUpgrade/getTargetVersionByCurrentAndApp", Env.V2, false, this::targetVersion);
        s.route("otaFirmwareVersionUpgrade/getTargetVersionByAppNew", Env.V2, false, c -> obj("upgrades", upgrades()));
        s.v1("productOtaUpgradeLog/addProductOtaUpgradeLog", server.log("otaUpgrade"));
        s.v1("productOtaUpgradeLog/sendProductOtaUpgradePoint", this::otaCharm);
        s.v2("mallCoupon/otaUpgradeSendCoupon", this::otaCoupon);
        // warranty claims
        s.v2("mallWarranty/createMallWarranty", this::claim);
        s.v2("mallWarranty/getWarrantyImageList/{sn}", c -> warrantyOf(c.user, mine(c.user, null, c.s("sn"))));
        s.route("mallWarranty/getWarrantyListStatus", Env.V2, false, this::warrantyStatus);
        s.v2("mallWarranty/userWarrantyApplyList", c -> BackendServer.page(c, newest(c.user.store("warranty"))));
        s.v2("mallWarranty/warrantyDetailGet/{warrantyClaimId}", c -> claimOf(c.user, c.s("warrantyClaimId")));
        s.v2("mallWarranty/userCancel/{warrantyClaimId}", c -> move(c.user, c.s("warrantyClaimId"), "10", "申请已取消", "1", "2", "4"));
        s.v2("mallWarranty/userConfirmWarranty", this::confirmClaim);
        s.v2("mallWarranty/userFillExpressAndSendBack", this::sendBackClaim);
        s.v2("mallWarranty/userConfirmWarrantyFinished/{warrantyClaimId}", c -> move(c.user, c.s("warrantyClaimId"), "11", "质保完成", "8"));
        s.v2("mallWarrantyClaimLog/getLogsByWarrantyClaimId/{warrantyClaimId}", c -> claimOf(c.user, c.s("warrantyClaimId")).get("logs"));
        // treatment reminders (admin API): no token is sent and Header-UserId carries a timestamp, so the user is the
        // userId of the query or body; a delete names only the reminder
        s.route(REMINDER + "addReminder", Env.V2, false, c -> saveReminder(c, false));
        s.route(REMINDER + "editReminder", Env.V2, false, c -> saveReminder(c, true));
        s.route(REMINDER + "deleteReminder/{id}", Env.V2, false, this::deleteReminder);
        s.route(REMINDER + "getTreatmentReminderList", Env.V2, false, this::reminderList);
        s.route(REMINDER + "treatmentReminderCalendar", Env.V2, false, this::reminderCalendar);
        // cloud settings of the devices
        // the older UFO preferences screen reads the saved sonic, hotec and cooltec as "1,0,1"; none saved: no preference
        s.v1("myufo/preference/get", c -> {
            JsonObject p = c.user.settings("ufoPreference");
            return obj("preference", p.has("sonic") ? str(p, "sonic") + "," + str(p, "hotec") + "," + str(p, "cooltec") : null);
        });
        s.v1("myufo/preference/set", server.settings("ufoPreference"));
        s.v1("myufo/preference/reset", c -> {
            c.user.settings("ufoPreference").entrySet().clear();
            return null;
        });
        s.v1("user/{family}/preference/get", this::deviceSettings);
        s.v1("user/{family}/getAllConfig", this::deviceSettings);
        s.v1("user/{family}/{setting}/edit", this::deviceSettings);
        s.v1("productModeOption/{type}/list", c -> modes(c.s("type")));
        s.v1("productModeOption/{type}/list/{screenType}", c -> modes(c.s("type")));
        // UFO masks
        s.v1("myufo/allMask", c -> obj("userMask", array(masks(c.user, c.s("ufoType"), false))));
        s.v1("myufo/allMaskUFO2", c -> obj("userMask", array(masks(c.user, "2", false))));
        // the older UFO's dial: every mask of its type with the count the user holds (none held: the masks to scan for)
        s.v1("myufo/myAllMask", c -> obj("userMask", array(masks(c.user, c.s("ufoType"), false))));
        s.v1("ufo2/myUfo2AllMask", c -> obj("userMask", array(masks(c.user, "2", true))));
        s.v1("myufo/scanSN", this::scanMask);
        s.v1("myufo/scanSNAndGetAllMask", this::scanMask);
        s.v1("myufo/scanSNAndGetAllMaskUFO2", this::scanMask);
        s.v1("ufo2/scanMaskAndGetMyUfo2AllMask", this::scanMask);
        s.v1("myufo/maskBeginUseRecord", this::useMask);
        s.v1("myufo/updateRoundInfBody", server.log("maskRound"));
        s.v1("ufo2/userUfo2Index3Save", server.settings("ufo2Positions"));
        s.v1("ufo2/userUfo2ListPositionReplace", server.settings("ufo2Positions"));
        s.v1("dorrefen/appMaskRecommond/getUserAppMaskRecommond", this::maskRecommend);
        // FOFO skin test
        s.v1("dorrefen/fofo/verifyskin", this::verifySkin);
        s.v1("dorrefen/fofo/getLastestFOFO", this::lastSkinTest);
        // reports
        s.v1("user/productModeUseRecord", server.log("modeUse"));
        s.v1("user/user/usedevice/record", server.log("deviceUse"));
        s.route("back/bluthLog/saveFailureLog", Env.V1, false, server.log("bluetoothFailure"));
        s.route("mongoLogAPPEvent/syncLogAPPEvent", Env.V1, false, server.log("appEvent"));
        for (String path : new String[] {"globalRecordLog/globalRecordLogMongo", "globalRecordErrLog/globalRecordErrLog",
                "otaFirmwareProductUpgradeLog/addOtaFirmwareProductUpgradeLog", "globalDeviceLog/syncGlobalDeviceLog",
                "userReview/addUserView"}) {
            s.route(path, Env.V2, false, server.log(path.substring(0, path.indexOf('/'))));
        }
    }

    // ---- products and registrations ----

    private JsonObject productOrNull(String sn) {
        if (sn == null) return null;
        for (JsonObject p : server.table("products")) if (sn.toUpperCase().startsWith(str(p, "snPrefix"))) return p;
        return null;
    }

    /** The product of an SN: the product of data.json whose snPrefix starts it; else "422", cannot be registered. */
    private JsonObject product(String sn) {
        JsonObject p = productOrNull(sn);
        if (p == null) throw new Fail("422", "该产品无法注册，请检查序列号");
        return p;
    }

    /** The registration of sn, or an unregistered record of its product (with the MAC the factory gave it, if known). */
    private JsonObject bySn(String sn) {
        JsonObject r = registry.get(sn);
        if (r != null) return r;
        JsonObject p = product(sn);
        JsonObject made = find(server.table("factoryDevices"), "sn", sn);
        return obj("sn", sn, "productId", str(p, "productId"), "mac", made == null ? null : str(made, "mac"));
    }

    private String snOfMac(String mac) {
        for (JsonObject r : registry.values()) if (mac != null && mac.equalsIgnoreCase(str(r, "mac"))) return str(r, "sn");
        for (JsonObject d : server.table("factoryDevices")) if (mac != null && mac.equalsIgnoreCase(str(d, "mac"))) return str(d, "sn");
        throw new Fail("422", "设备未注册，请扫描序列号");
    }

    List<JsonObject> devicesOf(Accounts.Account a) {
        return filter(new ArrayList<>(registry.values()), r -> num(r, "userId") == a.id);
    }

    void forget(Accounts.Account a) {
        registry.values().removeIf(r -> num(r, "userId") == a.id);
    }

    private JsonObject mine(Accounts.Account a, String id, String sn) {
        for (JsonObject r : devicesOf(a)) {
            if ((id != null && id.equals(str(r, "id"))) || (sn != null && sn.equals(str(r, "sn")))) return r;
        }
        throw new Fail("deviceNotExistErr", "设备未注册");
    }

    /**
     * A registration as the device beans read it (DeviceInfoByMacEntity, GetDeviceInfoResponse,
     * ProductDeviceDetailBean): the product's names and pictures, who registered it and the warranty dates, which
     * run warrantyYears from the delivery date (or the registration date).
     */
    JsonObject view(Accounts.Account a, JsonObject r) {
        JsonObject p = product(str(r, "sn"));
        JsonObject v = r.deepCopy();
        for (String k : new String[] {"productId", "sku", "englishName", "chineseName", "rgb", "imgUrl", "coverPicUrl",
                "isBluetooth", "deviceType", "isSupportWarranty"}) {
            v.add(k, p.get(k));
        }
        v.addProperty("activeAnimation", server.asset(str(p, "activeAnimation")));
        v.addProperty("name", str(p, "englishName"));
        v.addProperty("fullName", str(p, "fullName"));
        v.addProperty("productLable", str(p, "productLabel"));
        v.addProperty("productLabel", str(p, "productLabel"));
        v.addProperty("isMatcher", 1);
        boolean registered = r.has("userId");
        v.addProperty("isRegistered", registered);
        // as the registration screens read it (Device): every product of data.json may be registered, status 2 once it is
        v.addProperty("canRegister", 1);
        v.addProperty("status", registered ? 2 : 1);
        v.addProperty("isCurrentUser", registered && a != null && num(r, "userId") == a.id);
        if (!v.has("deviceName")) v.addProperty("deviceName", str(p, "englishName"));
        if (registered) {
            Accounts.Account owner = owner(r);
            v.addProperty("registerUserMobile", owner == null ? null : mask(owner.mobile));
            v.addProperty("mail", owner == null ? null : mask(owner.mobile));
            long from = (long) (r.has("osDeliveryDate") ? num(r, "osDeliveryDate") : num(r, "registerDate"));
            long until = LocalDate.ofEpochDay(from / DAY).plusYears((long) num(p, "warrantyYears")).toEpochDay() * DAY;
            String range = LocalDate.ofEpochDay(from / DAY) + " 至 " + LocalDate.ofEpochDay(until / DAY);
            v.addProperty("warrantyYear", str(p, "warrantyYears"));
            v.addProperty("warrantyYearV2", WARRANTY_TYPES.getOrDefault(str(p, "warrantyYears"), "0"));
            v.addProperty("warrantyYearRange", range);
            v.addProperty("warrantyYearRangeV2", range);
            v.addProperty("warrantyPeriod", LocalDate.ofEpochDay(until / DAY).toString());
            v.addProperty("warrantyUntil", until);
            v.addProperty("existWarranty", until > now());
            v.addProperty("salesDate", from);
        }
        return v;
    }

    private Accounts.Account owner(JsonObject r) {
        for (Accounts.Account a : server.accounts.byMobile.values()) if (a.id == num(r, "userId")) return a;
        return null;
    }

    private static String mask(String mobile) {
        return mobile == null || mobile.length() < 7 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    private JsonObject info(Accounts.Account a, JsonObject r) {
        return obj("device", view(a, r), "snRegisted", r.has("userId"), "isNeedfqcHotfixVerify", false,
                "scratchCardCouponUsed", scratchCardsUsed.containsValue(str(r, "sn")));
    }

    /**
     * Registers the SN of the body (UserDeviceRegisterBean) to the user, with its MAC, channel, delivery date and
     * invoice. A device of another user is refused with "38"; registering one's own device again changes nothing.
     */
    JsonObject register(Accounts.Account a, JsonObject body) {
        String sn = str(body, "sn");
        JsonObject p = product(sn);
        JsonObject r = registry.get(sn);
        if (r != null && num(r, "userId") != a.id) throw new Fail("38", "该设备已被其他账号注册", true);
        if (r == null) {
            r = obj("id", (int) Long.parseLong(server.newId()), "sn", sn, "productId", str(p, "productId"),
                    "userId", a.id, "registerDate", now(), "createTime", now());
            registry.put(sn, r);
            server.accounts.notify(a, "device", "产品注册成功", str(p, "fullName") + " 已注册", sn);
        }
        for (String k : new String[] {"mac", "buyChannel", "osSalesChannel", "email", "name", "firmware"}) {
            if (str(body, k) != null && !str(body, k).isEmpty()) r.addProperty(k, str(body, k));
        }
        if (body.has("b2bInvoice")) r.add("buyInvoice", body.get("b2bInvoice"));
        String delivered = str(body, "osDevileryDate");
        if (delivered != null && !delivered.isEmpty()) r.addProperty("osDeliveryDate", date(delivered));
        if (str(body, "firmware") != null) r.addProperty("lastConnectDeviceVersion", str(body, "firmware"));
        return r;
    }

    /** A date the app sends: epoch milliseconds, or yyyy-MM-dd. */
    private static long date(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return LocalDate.parse(value.substring(0, 10)).toEpochDay() * DAY;
        }
    }

    private JsonObject registered(JsonObject r) {
        return obj("registerNewProductDevice", array(List.of(obj("name", str(product(str(r, "sn")), "fullName"), "sn", str(r, "sn")))));
    }

    /** The user's devices as UserRegisterProductBean (user/getUser) and RegisterDevicesInfo read them. */
    JsonArray registeredProducts(Accounts.Account a) {
        JsonArray out = new JsonArray();
        for (JsonObject r : devicesOf(a)) {
            JsonObject p = product(str(r, "sn"));
            out.add(obj("id", r.get("id"), "userId", a.id, "skuSn", str(r, "sn"), "sku_sn", str(r, "sn"), "productSku", str(p, "sku"),
                    "productLabel", str(p, "productLabel"), "name", str(p, "englishName"), "imagePath", str(p, "imgUrl"),
                    "deviceType", str(p, "deviceType"), "mac", str(r, "mac"), "email", str(r, "email"),
                    "createTime", r.get("registerDate"), "successedRegistered", true, "successedOSRegistered", true,
                    "firewareVersion", str(r, "lastConnectDeviceVersion")));
        }
        return out;
    }

    /** The user's devices, those of the FAQ brand's product groups apart (faqDeviceList) from the others (productDeviceList). */
    private JsonObject deviceList(Accounts.Account a) {
        JsonArray list = new JsonArray();
        JsonArray faq = new JsonArray();
        for (JsonObject r : devicesOf(a)) {
            // ProductDeviceListBean carries the whole record again under detail (UserDeviceInfoBean), which is where
            // the app reads the SN, MAC and warranty from (AsianToGlobalUtils.productDeviceBeanToDevice).
            JsonObject v = view(a, r);
            JsonObject detail = v.deepCopy();
            detail.addProperty("isExistWarranty", v.get("existWarranty").getAsBoolean() ? 1 : 0);
            detail.add("bluetooth", v.get("isBluetooth"));
            v.add("detail", detail);
            boolean faqBrand = "FAQSwiss".equals(str(group(str(product(str(r, "sn")), "groupId")), "brandName"));
            (faqBrand ? faq : list).add(v);
        }
        return obj("productDeviceList", list, "faqDeviceList", faq);
    }

    private Object judge(BackendServer.Call c) {
        JsonObject r = bySn(c.s("sn"));
        if (!r.has("userId")) throw new Fail("422", "该产品尚未注册");
        if (num(r, "userId") != c.user.id) throw new Fail("38", "该设备已被其他账号注册", true);
        return view(c.user, r);
    }

    private Object updateDevice(BackendServer.Call c) {
        JsonObject r = mine(c.user, c.s("id"), c.s("sn"));
        if (c.s("buyChannel") != null) r.addProperty("buyChannel", c.s("buyChannel"));
        if (c.s("buyDate") != null) {
            // kept as epoch milliseconds, the form the device list is read in
            r.addProperty("buyDate", String.valueOf(date(c.s("buyDate"))));
            r.addProperty("osDeliveryDate", date(c.s("buyDate")));
        }
        if (c.params.has("buyInvoice")) r.add("buyInvoice", c.params.get("buyInvoice"));
        if (c.s("deviceName") != null) r.addProperty("deviceName", c.s("deviceName"));
        return view(c.user, r);
    }

    private Object updateVersion(BackendServer.Call c) {
        JsonObject r = mine(c.user, null, c.s("sn"));
        r.addProperty("lastConnectDeviceVersion", c.s("version"));
        r.addProperty("deviceVersionUpadteDate", now());
        return view(c.user, r);
    }

    private boolean unbind(Accounts.Account a, String sn) {
        registry.remove(str(mine(a, null, sn), "sn"));
        return true;
    }

    private Object byMac(Accounts.Account a, String mac) {
        JsonArray list = new JsonArray();
        for (JsonObject r : registry.values()) if (mac.equalsIgnoreCase(str(r, "mac"))) list.add(view(a, r));
        if (list.size() == 0) throw new Fail("422", "设备未注册，请扫描序列号");
        return obj("device", list, "activeAnimation", str(list.get(0).getAsJsonObject(), "activeAnimation"));
    }

    /** A genuine device is one whose SN belongs to a product of data.json ("36" otherwise). */
    private Object verify(BackendServer.Call c) {
        if (productOrNull(c.s("sn")) == null) throw new Fail("36", "无法识别的设备序列号");
        return obj("isFake", false);
    }

    /** The admin API's registration (global screens): the user named by Header-UserId registers serialNumber. */
    private Object adminRegister(BackendServer.Call c) {
        String userId = c.headers.getFirst("Header-UserId");
        Accounts.Account a = null;
        for (Accounts.Account x : server.accounts.byMobile.values()) if (String.valueOf(x.id).equals(userId)) a = x;
        if (a == null) throw new Fail("userNotExistErr", "user not found");
        JsonObject body = obj("sn", c.s("serialNumber"), "mac", c.s("mac"), "buyChannel", c.s("purchaseSource"),
                "firmware", c.s("firmwareVersion"));
        if (c.s("purchaseDate") != null) body.addProperty("osDevileryDate", c.s("purchaseDate"));
        return view(a, register(a, body));
    }

    // ---- treatment reminders ----

    private static final String REMINDER = "treatmentReminder/";

    private Accounts.Account reminderUser(BackendServer.Call c) {
        String userId = c.s("userId");
        for (Accounts.Account a : server.accounts.byMobile.values()) if (String.valueOf(a.id).equals(userId)) return a;
        throw new Fail("userNotExistErr", "user not found");
    }

    /** Adds (edit false) or changes the caller's reminder; it needs a time and at least one weekday (1 = Monday). */
    private Object saveReminder(BackendServer.Call c, boolean edit) {
        Accounts.Account a = reminderUser(c);
        JsonObject time = c.o("timeDto");
        if (str(time, "setTime") == null || c.a("weekList").size() == 0) throw new Fail("paramErr", "time and weekdays are required");
        JsonObject r;
        if (edit) {
            r = require(a.store("reminder"), "id", c.s("id"));
        } else {
            r = obj("id", server.newId(), "createTime", now(), "isDeleted", 0, "isEffect", 1);
            a.store("reminder").add(r);
        }
        for (String f : new String[] {"productTypeId", "productTypeName", "productTypeImage", "productTypeKey", "treatmentId",
                "treatmentTitle", "titleKey", "showTitle", "isEffect"}) {
            if (c.params.has(f) && !c.params.get(f).isJsonNull()) r.add(f, c.params.get(f));
        }
        r.add("timeDto", time);
        r.add("weekList", c.a("weekList"));
        r.addProperty("userId", String.valueOf(a.id));
        return true;
    }

    private Object deleteReminder(BackendServer.Call c) {
        for (Accounts.Account a : server.accounts.byMobile.values()) {
            JsonObject r = find(a.store("reminder"), "id", c.s("id"));
            if (r != null) return a.store("reminder").remove(r);
        }
        throw new Fail("notFound", "记录不存在: " + c.s("id"));
    }

    /** One page ("page" from 1, "pageSize") of the user's reminders, newest first. */
    private Object reminderList(BackendServer.Call c) {
        List<JsonObject> all = new ArrayList<>(reminderUser(c).store("reminder"));
        java.util.Collections.reverse(all);
        int size = c.i("pageSize", all.size());
        int from = Math.min(all.size(), (Math.max(1, c.i("page", 1)) - 1) * size);
        return array(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** For each day from startDate to endDate ("yyyy-MM-dd"), the switched-on reminders set for its weekday. */
    private Object reminderCalendar(BackendServer.Call c) {
        List<JsonObject> reminders = filter(reminderUser(c).store("reminder"), r -> num(r, "isEffect") == 1);
        JsonObject days = new JsonObject();
        LocalDate end = LocalDate.parse(c.s("endDate"));
        for (LocalDate d = LocalDate.parse(c.s("startDate")); !d.isAfter(end); d = d.plusDays(1)) {
            String weekday = String.valueOf(d.getDayOfWeek().getValue());
            List<JsonObject> due = new ArrayList<>();
            for (JsonObject r : reminders) {
                for (JsonElement w : r.getAsJsonArray("weekList")) {
                    if (w.getAsString().equals(weekday)) {
                        due.add(r);
                        break;
                    }
                }
            }
            if (!due.isEmpty()) days.add(d.toString(), array(due));
        }
        return days;
    }

    // ---- subscription accounts ----

    /** GetRecurlyAccountInfoData of the account code: its account and billing once created, else neither. */
    private Object recurlyAccount(String code) {
        JsonObject a = recurlyAccounts.get(code);
        return obj("uuid", code, "account", a == null ? null : a.get("account"), "billing", a == null ? null : a.get("billing"),
                "subscriptions", new JsonArray(), "invoices", new JsonArray());
    }

    /** Creates (or updates) the account of CreateAccountBean's accountCode with its billing name and address. */
    private Object createRecurlyAccount(BackendServer.Call c) {
        String code = c.s("accountCode", "");
        JsonObject address = obj("city", c.s("city"), "country", c.s("country"), "postalCode", c.s("postalCode"),
                "region", c.s("region"), "street1", c.s("street1"), "street2", c.s("street2"));
        recurlyAccounts.put(code, obj("account", obj("code", code, "email", c.s("email"), "createdAt", now()),
                "billing", obj("firstName", c.s("firstName"), "lastName", c.s("lastName"), "address", address)));
        return recurlyAccount(code);
    }

    // ---- scratch cards ----

    private JsonObject card(String cardNo) {
        return require(server.table("scratchCards"), "cardNo", cardNo);
    }

    private Object scratchInfo(BackendServer.Call c, String key) {
        JsonObject card = card(c.s("cardNo"));
        JsonObject r = bySn(str(card, "sn"));
        return obj(key, view(c.user, r), "snRegisted", r.has("userId"),
                "scratchCardCouponUsed", scratchCardsUsed.containsKey(c.s("cardNo")));
    }

    /** The coupon of a scratch card, given once per card. */
    private JsonObject scratchCoupon(BackendServer.Call c) {
        JsonObject card = card(c.s("cardNo"));
        if (scratchCardsUsed.containsKey(c.s("cardNo"))) throw new Fail("cardUsed", "刮刮卡已使用");
        server.mall.issueCoupon(c.user, str(card, "couponTypeId"), "scratchCard");
        scratchCardsUsed.put(c.s("cardNo"), str(card, "sn"));
        return view(c.user, bySn(str(card, "sn")));
    }

    private Object scratchRegister(BackendServer.Call c) {
        JsonObject card = card(c.s("cardNo"));
        JsonObject body = c.fields();
        body.addProperty("sn", str(card, "sn"));
        JsonObject r = register(c.user, body);
        boolean send = !scratchCardsUsed.containsKey(c.s("cardNo"));
        if (send) scratchCoupon(c);
        JsonObject p = product(str(r, "sn"));
        return obj("UserRegisterUFO", obj("id", r.get("id"), "userId", c.user.id, "skuSn", str(r, "sn"),
                "productSku", str(p, "sku"), "productLabel", str(p, "productLabel"), "imagePath", str(p, "imgUrl"),
                "mac", str(r, "mac"), "buyChannel", str(r, "buyChannel"), "createTime", r.get("registerDate"),
                "successedRegistered", true, "successedOSRegistered", true, "isCancel", 0),
                "isCurrentSendCoupon", send, "realPoint", 0);
    }

    // ---- firmware ----

    /** Compares dotted or lettered versions ("1.2.10" > "1.2.9"); numbers by value, the rest by text. */
    static int compare(String a, String b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        String[] x = a.split("[._ -]");
        String[] y = b.split("[._ -]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int r = p.matches("\\d+") && q.matches("\\d+") ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : p.compareTo(q);
            if (r != 0) return r;
        }
        return 0;
    }

    /** The image of a firmware version: bytes made from its name, kept on the server, with their MD5. */
    private JsonObject image(JsonObject firmware) {
        String name = str(firmware, "typeName").replace(' ', '_') + "_" + str(firmware, "version") + ".bin";
        byte[] bytes = new byte[(int) num(firmware, "size")];
        byte[] seed = name.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (seed[i % seed.length] ^ i);
        String link = server.putFile("firmware/" + name, bytes);
        return obj("link", link, "md5", md5(bytes), "size", bytes.length);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonArray firmwareList() {
        JsonArray out = new JsonArray();
        for (JsonObject f : server.table("firmware")) {
            JsonObject img = image(f);
            out.add(obj("firware_device", str(f, "typeName"), "version", str(f, "version"), "link", str(img, "link"),
                    "filekbsize", (long) num(img, "size") / 1024, "crcode", str(img, "md5")));
        }
        return out;
    }

    /** The newest firmware of data.json for the BLE name typeName, offered when it is above currentFirmwareVersion. */
    private Object targetVersion(BackendServer.Call c) {
        String current = c.s("currentFirmwareVersion");
        JsonObject best = null;
        for (JsonObject f : server.table("firmware")) {
            if (!str(f, "typeName").equalsIgnoreCase(c.s("typeName", ""))) continue;
            if (best == null || compare(str(f, "version"), str(best, "version")) > 0) best = f;
        }
        boolean upgrade = best != null && compare(str(best, "version"), current) > 0;
        JsonObject target = null;
        if (best != null) {
            JsonObject img = image(best);
            target = obj("softwareVersion", str(best, "version"), "binLink", str(img, "link"), "downloadVerify", str(img, "md5"),
                    "releaseNotes", best.get("releaseNotes"));
        }
        return obj("canUpgrade", upgrade ? 1 : 0, "sourceSoftwareVersion", current, "connectedFirmwareVersion", current,
                "targetFirmwareVersion", target, "platform", "android", "multiLanguageKey", best == null ? null : str(best, "multiLanguageKey"));
    }

    /**
     * The upgrade table of the app (Upgrade, read by the connect use cases by the firmware a device reports): for every
     * firmware version of data.json, the newest version of the same BLE name as target, offered (canUpgrade 1) when it
     * is newer, else none (3), with the target's image link, MD5 and release notes.
     */
    private JsonArray upgrades() {
        Map<String, JsonObject> newest = new LinkedHashMap<>();
        for (JsonObject f : server.table("firmware")) {
            newest.merge(str(f, "typeName").toUpperCase(), f, (a, b) -> compare(str(b, "version"), str(a, "version")) > 0 ? b : a);
        }
        JsonArray out = new JsonArray();
        for (JsonObject f : server.table("firmware")) {
            JsonObject best = newest.get(str(f, "typeName").toUpperCase());
            JsonObject img = image(best);
            boolean upgrade = compare(str(best, "version"), str(f, "version")) > 0;
            out.add(obj("sourceSoftwareVersion", str(f, "version"), "canUpgrade", upgrade ? 1 : 3,
                    "targetFirmwareVersion", obj("softwareVersion", str(best, "version"), "binLink", str(img, "link"),
                            "downloadVerify", str(img, "md5"), "releaseNotes", best.get("releaseNotes")),
                    "multiLanguageKey", str(best, "multiLanguageKey"), "platform", "android", "appVersionAndroid", "1.0"));
        }
        return out;
    }

    /** Charm for finishing an upgrade, once per device and version. */
    private Object otaCharm(BackendServer.Call c) {
        String key = "ota " + c.s("sn") + " " + c.s("version");
        boolean first = !c.user.flag(key);
        if (first) {
            c.user.flags.addProperty(key, now());
            server.accounts.addCharm(c.user, server.data.getAsJsonObject("rewards").get("otaUpgrade").getAsInt(), key);
        }
        return obj("isCurrentSend", first);
    }

    /** The upgrade coupon of data.json, once per device. */
    private Object otaCoupon(BackendServer.Call c) {
        String key = "otaCoupon " + c.s("sn");
        if (c.user.flag(key)) throw new Fail("hasSendErr", "该设备已领取升级优惠券");
        c.user.flags.addProperty(key, now());
        return server.mall.issueCoupon(c.user, str(server.data.getAsJsonObject("rewards"), "otaCouponTypeId"), key);
    }

    // ---- warranty claims ----

    /** The warranty type codes the warranty screens read (warrantyYearV2): "1" two years, "3" ten years, "0" to be confirmed. */
    private static final java.util.Map<String, String> WARRANTY_TYPES = java.util.Map.of("2", "1", "10", "3");

    private static List<JsonObject> newest(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
    }

    private JsonObject warrantyOf(Accounts.Account a, JsonObject r) {
        JsonObject v = view(a, r);
        return obj("sn", str(r, "sn"), "productDeviceImg", str(v, "imgUrl"), "productDeviceName", str(v, "fullName"),
                "salesDate", v.get("salesDate"), "osIsCharge", false, "osSalesChannel", str(r, "osSalesChannel"),
                "warrantyYear", str(v, "warrantyYear"), "warrantyYearV2", str(v, "warrantyYearV2"),
                "warrantyYearRange", str(v, "warrantyYearRange"), "warrantyYearRangeV2", str(v, "warrantyYearRangeV2"),
                "warrantyImage", r.has("buyInvoice") ? r.get("buyInvoice") : new JsonArray(), "registerLogId", str(r, "id"),
                "registerLogOsDeliveryDate", v.get("salesDate"), "registerLogBuyChannel", str(r, "buyChannel"),
                "registerLogB2bInvoice", r.has("buyInvoice") ? r.get("buyInvoice") : new JsonArray(),
                "existWarranty", v.get("existWarranty"));
    }

    /** Files a claim for a device of the user that is still under warranty and has no open claim; it awaits review. */
    private Object claim(BackendServer.Call c) {
        JsonObject r = mine(c.user, null, c.s("sn"));
        JsonObject w = warrantyOf(c.user, r);
        if (!w.get("existWarranty").getAsBoolean()) throw new Fail("warrantyExpiredErr", "该设备已过保修期");
        for (JsonObject open : c.user.store("warranty")) {
            if (c.s("sn").equals(str(open, "warrantySn")) && !List.of("3", "8", "9", "10", "11").contains(str(open, "warrantyStatus"))) {
                throw new Fail("warrantyExistErr", "该设备已有进行中的质保申请");
            }
        }
        String id = server.newId();
        JsonObject claim = c.fields();
        // the form sends the purchase date as its text (yyyy-MM-dd) or in ms; the claim beans read it back in ms
        String bought = c.s("warrantyB2bDate", "");
        if (bought.matches("\\d{4}-\\d{2}-\\d{2}")) claim.addProperty("warrantyB2bDate", LocalDate.parse(bought).toEpochDay() * DAY);
        else if (!bought.matches("\\d+")) claim.remove("warrantyB2bDate");
        claim.addProperty("id", id);
        claim.addProperty("warrantySn", c.s("sn"));
        claim.addProperty("userId", String.valueOf(c.user.id));
        claim.addProperty("createDate", now());
        claim.addProperty("isDeleted", 0);
        claim.addProperty("productDeviceImg", str(w, "productDeviceImg"));
        claim.addProperty("productDeviceName", str(w, "productDeviceName"));
        claim.addProperty("osDeliveryDate", String.valueOf(w.get("salesDate")));
        claim.addProperty("osSalesChannel", str(r, "osSalesChannel"));
        claim.addProperty("warrantyYear", str(w, "warrantyYear"));
        claim.addProperty("warrantyYearV2", str(w, "warrantyYearV2"));
        claim.addProperty("warrantyYearRange", str(w, "warrantyYearRange"));
        claim.addProperty("warrantyYearRangeV2", str(w, "warrantyYearRangeV2"));
        claim.addProperty("existWarranty", true);
        claim.add("logs", new JsonArray());
        c.user.store("warranty").add(claim);
        status(claim, "1", "审核中", "质保申请已提交");
        return obj("warrantyClaimId", id, "sn", c.s("sn"), "name", str(w, "productDeviceName"), "img", str(w, "productDeviceImg"),
                "applyDate", now(), "salesDate", String.valueOf(w.get("salesDate")), "warrantyYear", str(w, "warrantyYear"),
                "warrantyYearV2", str(w, "warrantyYearV2"), "warrantyYearRangeV2", str(w, "warrantyYearRangeV2"));
    }

    private static void status(JsonObject claim, String status, String desc, String body) {
        claim.addProperty("warrantyStatus", status);
        claim.addProperty("warrantyStatusDesc", desc);
        claim.getAsJsonArray("logs").add(obj("title", desc, "body", body, "createDate", now(), "warrantyNowStatus", status));
    }

    private JsonObject claimOf(Accounts.Account a, String id) {
        return require(a.store("warranty"), "id", id);
    }

    private Object move(Accounts.Account a, String id, String to, String desc, String... from) {
        JsonObject claim = claimOf(a, id);
        if (!List.of(from).contains(str(claim, "warrantyStatus"))) throw new Fail("warrantyStatusErr", "当前状态不可操作");
        status(claim, to, desc, desc);
        server.accounts.notify(a, "warranty", "质保进度", str(claim, "productDeviceName") + " " + desc, id);
        return true;
    }

    /**
     * The user gives the address the replacement goes to once the returned device passed inspection ("6", the status
     * screen's "添加收货地址"); the replacement is then dispatched ("8", confirmed on receipt by userConfirmWarrantyFinished).
     */
    private Object confirmClaim(BackendServer.Call c) {
        JsonObject claim = claimOf(c.user, c.s("warrantyClaimId"));
        if (!"6".equals(str(claim, "warrantyStatus"))) throw new Fail("warrantyStatusErr", "当前状态不可操作");
        claim.add("userAddress", require(c.user.store("address"), "id", c.s("userAddressId")).deepCopy());
        // the replacement goes out as a mall order of the user's (the status screen's "查看订单详情"): the device's SKU at no charge
        JsonObject sku = find(server.table("skus"), "osProdId", str(product(str(claim, "warrantySn")), "sku"));
        claim.add("serviceShipOrderInfo", server.mall.createReplacementOrder(c.user, str(claim, "id"),
                sku == null ? str(server.table("skus").get(0), "id") : str(sku, "id"), claim.getAsJsonObject("userAddress")));
        status(claim, "8", "质保完成", "已确认收货地址，新设备已发出");
        return true;
    }

    /** The user sends the approved claim's device back ("4", the status screen's courier form); it awaits inspection. */
    private Object sendBackClaim(BackendServer.Call c) {
        JsonObject claim = claimOf(c.user, c.s("warrantyClaimId"));
        if (!"4".equals(str(claim, "warrantyStatus"))) throw new Fail("warrantyStatusErr", "当前状态不可操作");
        claim.addProperty("warrantyExpressCode", c.s("sendBackCode"));
        claim.addProperty("warrantyExpressName", c.s("sendBackName"));
        claim.addProperty("warrantyExpressTradeNo", c.s("sendBackTradeNo"));
        JsonObject waybill = claim.getAsJsonObject("customerOrderInfo").getAsJsonObject("mallOrderExpressDto");
        waybill.add("expressId", c.params.get("sendBackCode"));
        waybill.add("expressTradeNo", c.params.get("sendBackTradeNo"));
        // what the tracking (mallExpress/getExpressInfoByCodeAndNo, the status screen's "查看寄出产品物流") tells of it
        waybill.add("expressName", c.params.get("sendBackName"));
        waybill.addProperty("createDate", now());
        status(claim, "5", "审核通过", "已寄出 " + c.s("sendBackName", "") + " " + c.s("sendBackTradeNo", ""));
        return true;
    }

    private static final java.util.Map<String, String> STAFF_STEPS = java.util.Map.of(
            "2", "待支付服务费", "3", "申请失败", "4", "审核通过", "6", "申请成功", "7", "验收失败", "9", "质保完成");

    /**
     * A staff decision on a user's claim: review of a claim awaiting it ("1" to "2", "3" or "4") or inspection of the
     * returned device ("5" to "6", "7", or "9": no replacement, the user gets the voucher of data.json warrantyVoucher, a
     * coupon of scope warrantysku, as the claim's mallUserCouponDto). An approval opens the send-back waybill
     * (customerOrderInfo's express record) the status screen fills. False when no claim has that id or the step does
     * not follow its status.
     */
    boolean review(String claimId, String to) {
        for (Accounts.Account a : server.accounts.byMobile.values()) {
            for (JsonObject claim : a.store("warranty")) {
                if (!claimId.equals(str(claim, "id"))) continue;
                String from = str(claim, "warrantyStatus");
                boolean ok = "1".equals(from) ? List.of("2", "3", "4").contains(to) : "5".equals(from) && List.of("6", "7", "9").contains(to);
                if (!ok) return false;
                if ("9".equals(to)) {
                    JsonObject voucher = server.mall.issueCoupon(a, str(server.data, "warrantyVoucher"), "warranty").deepCopy();
                    // the status screen reads an unused coupon as isDeleted true
                    voucher.addProperty("isDeleted", true);
                    claim.add("mallUserCouponDto", voucher);
                }
                if ("4".equals(to)) {
                    claim.add("customerOrderInfo", obj("id", server.newId(), "mallOrderExpressDto", obj("id", server.newId())));
                }
                if ("2".equals(to)) {
                    // the service fee (25% of data.json's warrantyServicePrice, as the status screen shows it) is an order of
                    // the user's, paid through pay/createPay (BackendServer.pay)
                    String price = str(server.data, "warrantyServicePrice");
                    String fee = BackendServer.money(num(server.data, "warrantyServicePrice") * 0.25);
                    JsonObject order = server.mall.createFeeOrder(a, claimId, fee);
                    claim.add("customerOrderInfo", obj("id", str(order, "id"), "orderPayAmount", fee, "orderStatus", str(order, "orderStatus"),
                            "mallOrderExpressDto", obj("id", server.newId())));
                    claim.addProperty("warrantyFinalIsCharge", "1");
                    claim.addProperty("warrantyFinalPrice", price);
                }
                status(claim, to, STAFF_STEPS.get(to), STAFF_STEPS.get(to));
                server.accounts.notify(a, "warranty", "质保进度", str(claim, "productDeviceName") + " " + STAFF_STEPS.get(to), claimId);
                return true;
            }
        }
        return false;
    }

    /** The service fee of the claim was paid: the claim is approved ("4") and the device can go back. */
    void feePaid(Accounts.Account a, String claimId) {
        JsonObject claim = claimOf(a, claimId);
        if (!"2".equals(str(claim, "warrantyStatus"))) return;
        claim.getAsJsonObject("customerOrderInfo").addProperty("orderStatus", Mall.DONE);
        status(claim, "4", STAFF_STEPS.get("4"), "服务费已支付");
        server.accounts.notify(a, "warranty", "质保进度", str(claim, "productDeviceName") + " " + STAFF_STEPS.get("4"), claimId);
    }

    private Object warrantyStatus(BackendServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.a("snList")) {
            String sn = e.getAsString();
            JsonObject r = registry.get(sn);
            JsonObject latest = null;
            Accounts.Account a = r == null ? null : owner(r);
            if (a != null) for (JsonObject w : a.store("warranty")) if (sn.equals(str(w, "warrantySn"))) latest = w;
            out.add(obj("id", latest == null ? null : str(latest, "id"), "warrantySn", sn,
                    "warrantyStatus", latest == null ? "" : str(latest, "warrantyStatus"),
                    // read by WarrantySelectDeviceListFragment as "already has a claim": the device is left out of the pick
                    "existWarranty", latest != null && !List.of("3", "8", "9", "10", "11").contains(str(latest, "warrantyStatus"))));
        }
        return out;
    }

    // ---- cloud settings ----

    /** Reads or edits (the body's fields) the settings of one device family and SN, answered under the family's key. */
    private Object deviceSettings(BackendServer.Call c) {
        String family = c.s("family");
        String key = SETTINGS_KEYS.get(family);
        if (key == null) throw new Fail("404", "unknown device family " + family);
        JsonObject settings = c.user.settings(family + " " + c.s("sn", "default"));
        if (settings.size() == 0) {
            JsonObject defaults = server.data.getAsJsonObject("deviceSettings").getAsJsonObject(family);
            if (defaults != null) defaults.entrySet().forEach(e -> settings.add(e.getKey(), e.getValue().deepCopy()));
        }
        if (c.path.endsWith("/edit")) {
            c.fields().entrySet().forEach(e -> {
                if (!e.getKey().equals("family") && !e.getKey().equals("setting")) settings.add(e.getKey(), e.getValue());
            });
        }
        JsonObject answer = obj(key, settings);
        if ("luna3".equals(family)) answer.add("luna3plusAllConfig", settings);
        return answer;
    }

    private Object modes(String type) {
        JsonObject modes = server.data.getAsJsonObject("modeOptions");
        if (!modes.has(type)) throw new Fail("404", "unknown device " + type);
        // each mode's video (a media/ path of data.json) at its URL on this server
        JsonObject out = modes.getAsJsonObject(type).deepCopy();
        for (Map.Entry<String, JsonElement> list : out.entrySet()) {
            for (JsonElement m : list.getValue().getAsJsonArray()) {
                if (m.getAsJsonObject().has("videoUrl")) m.getAsJsonObject().addProperty("videoUrl", server.asset(str(m.getAsJsonObject(), "videoUrl")));
            }
        }
        return out;
    }

    // ---- UFO masks ----

    /** The masks of data.json for the UFO type, each with the count the user holds; only held ones when held is set. */
    private List<JsonObject> masks(Accounts.Account a, String ufoType, boolean held) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : server.table("masks")) {
            if (ufoType != null && !ufoType.isEmpty() && !ufoType.equals(str(m, "ufoType"))) continue;
            JsonObject v = m.deepCopy();
            for (String picture : new String[]{"imageBright", "imageDark", "imageBig", "imageBox"}) v.addProperty(picture, server.asset(str(m, picture)));
            if (m.has("videoDownloadUrl")) v.addProperty("videoDownloadUrl", server.asset(str(m, "videoDownloadUrl")));
            JsonObject mine = find(a.store("mask"), "maskTypeId", str(m, "maskTypeId"));
            int count = mine == null ? 0 : (int) num(mine, "count");
            v.addProperty("count", count);
            v.addProperty("stock", count);
            if (!held || count > 0) out.add(v);
        }
        return out;
    }

    /** Scans the code of a mask box (data.json maskCodes): its masks go to the user once; "48" when scanned before. */
    private Object scanMask(BackendServer.Call c) {
        JsonObject code = require(server.table("maskCodes"), "sn", c.s("sn"));
        JsonObject mask = require(server.table("masks"), "maskTypeId", str(code, "maskTypeId"));
        boolean again = find(c.user.store("maskScan"), "sn", c.s("sn")) != null;
        if (!again) {
            c.user.store("maskScan").add(obj("sn", c.s("sn"), "createDate", now()));
            JsonObject mine = find(c.user.store("mask"), "maskTypeId", str(mask, "maskTypeId"));
            if (mine == null) {
                mine = obj("maskTypeId", str(mask, "maskTypeId"), "count", 0);
                c.user.store("mask").add(mine);
            }
            mine.addProperty("count", (int) num(mine, "count") + (int) num(code, "count"));
        }
        // the dial's masks after the scan: the older UFO's dial lists all of its type (as myufo/myAllMask), UFO 2's the held
        List<JsonObject> held = masks(c.user, str(mask, "ufoType"), "2".equals(str(mask, "ufoType")));
        JsonObject current = find(held, "maskTypeId", str(mask, "maskTypeId"));
        int index = held.indexOf(current);
        JsonObject answer = obj("scanIndex", index, "ScanIndex", index, "UserMasks", array(held), "userMasks", array(held),
                "ScanMaskList", array(List.of(current)), "scanMaskList", array(List.of(current)), "currentScan", current,
                "userMaskUfo2List", array(held));
        // A box scanned before is answered with "48" and the same data, which the scan screen reads as "00".
        if (again) throw new Fail("48", "该面膜已扫描过", true, answer);
        return answer;
    }

    private Object useMask(BackendServer.Call c) {
        JsonObject mine = find(c.user.store("mask"), "maskTypeId", c.s("maskTypeId"));
        if (mine == null || num(mine, "count") <= 0) throw new Fail("49", "面膜数量不足");
        mine.addProperty("count", (int) num(mine, "count") - 1);
        c.user.store("maskUse").add(obj("maskTypeId", c.s("maskTypeId"), "sn", c.s("sn"), "createDate", now()));
        return null;
    }

    /** Recommends the mask the user has used most, else the first mask of data.json. */
    private Object maskRecommend(BackendServer.Call c) {
        Map<String, Integer> uses = new LinkedHashMap<>();
        for (JsonObject u : c.user.store("maskUse")) uses.merge(str(u, "maskTypeId"), 1, Integer::sum);
        List<JsonObject> all = server.table("masks");
        JsonObject best = all.get(0);
        int most = 0;
        for (JsonObject m : all) {
            int n = uses.getOrDefault(str(m, "maskTypeId"), 0);
            if (n > most) {
                most = n;
                best = m;
            }
        }
        JsonObject recommend = server.data.getAsJsonObject("maskRecommend").deepCopy();
        recommend.addProperty("recommondMaskTypeId", str(best, "maskTypeId"));
        recommend.addProperty("recommondSubCount", most);
        return obj("appMaskRecommond", recommend, "recommondMask", best, "calculateRecommondMask", array(all));
    }

    // ---- FOFO skin test ----

    /**
     * Scores the moisture of the four zones (forehead, nose, left and right cheek) against the age: each zone is level 1
     * (dry) to 3 (moist) by the thresholds of data.json, the score is their mean moisture less the age penalty.
     */
    private Object verifySkin(BackendServer.Call c) {
        JsonObject rule = server.data.getAsJsonObject("skinTest");
        double dry = num(rule, "dryBelow");
        double moist = num(rule, "moistFrom");
        String[] zones = {"dampnessTF", "dampnessTB", "dampnessLS", "dampnessRS"};
        int[] levels = new int[4];
        double sum = 0;
        for (int i = 0; i < 4; i++) {
            double v = num(c.params, zones[i]);
            sum += v;
            levels[i] = v < dry ? 1 : v < moist ? 2 : 3;
        }
        int age = c.i("age", 30);
        int score = (int) Math.max(0, Math.min(100, sum / 4 - Math.max(0, age - 25) * num(rule, "agePenalty")));
        JsonObject level = obj("tfront", levels[0], "tb", levels[1], "leftFace", levels[2], "rightFace", levels[3],
                "tfrontsecond", levels[0], "tbsecond", levels[1], "leftFacesecond", levels[2], "rightFacesecond", levels[3]);
        // the pictures of two masks to suggest: with a dry zone the hydrating ones first
        boolean dryZone = levels[0] == 1 || levels[1] == 1 || levels[2] == 1 || levels[3] == 1;
        List<JsonObject> masks = new ArrayList<>(server.table("masks"));
        masks.sort(java.util.Comparator.comparing(m -> dryZone != "hydrating".equals(str(m, "tag"))));
        List<String> advice = new ArrayList<>();
        for (JsonObject m : masks.subList(0, Math.min(2, masks.size()))) advice.add(server.asset(str(m, "imageBig")));
        JsonObject result = obj("score", score, "judgment", score >= 60 ? "水润" : "干燥", "resultLevel", level,
                "dropTF", levels[0], "dropTB", levels[1], "dropLS", levels[2], "dropRS", levels[3],
                "suggestContent", score >= 60 ? str(rule, "goodAdvice") : str(rule, "dryAdvice"),
                "suggestMask", BackendServer.GSON.toJsonTree(advice), "temperature", c.s("temperature"),
                "createDate", now());
        c.user.store("skinTest").add(result);
        return obj("verifyResult", result, "verifycode", "00");
    }

    private Object lastSkinTest(BackendServer.Call c) {
        List<JsonObject> tests = c.user.store("skinTest");
        if (tests.isEmpty()) throw new Fail("50", "暂无测试记录");
        return obj("resultLevel", tests.get(tests.size() - 1).get("resultLevel"));
    }

    // ---- product catalogue ----

    /** The product types of data.json: one per productTypeId, described by its first product, in data.json order. */
    private Map<String, JsonObject> productTypes() {
        Map<String, JsonObject> types = new LinkedHashMap<>();
        for (JsonObject p : server.table("products")) types.putIfAbsent(str(p, "productTypeId"), p);
        return types;
    }

    private JsonObject group(String id) {
        return require(server.table("productGroups"), "id", id);
    }

    /** When a product came into the catalogue: its own createTime, else its group's. */
    private long created(JsonObject p) {
        return (long) (p.has("createTime") ? num(p, "createTime") : num(group(str(p, "groupId")), "createTime"));
    }

    /** Each product type, open for registration (status 1) when its products support warranty. */
    private Object productTypeStatus() {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> t : productTypes().entrySet()) {
            JsonObject p = t.getValue();
            out.add(obj("productTypeId", t.getKey(), "status", p.has("isSupportWarranty") ? p.get("isSupportWarranty").getAsInt() : 0));
        }
        return out;
    }

    /** The id of the function of a product type that opens page (the page names are the app's targetPageIndexAndroid). */
    private static String functionId(String productTypeId, String page) {
        return productTypeId + ":" + page;
    }

    /**
     * A product type as ProductTypeBean reads it: its names, the Bluetooth name its devices advertise, the functions it
     * lists (by id in the function list) and the firmware versions of data.json for that Bluetooth name.
     */
    private JsonObject productType(String id, JsonObject p, JsonObject g) {
        JsonArray functions = new JsonArray();
        int sort = 0;
        for (JsonElement f : p.getAsJsonArray("functions")) {
            String page = f.getAsJsonArray().get(0).getAsString();
            functions.add(obj("productFunctionId", functionId(id, page), "eventName", page, "sort", ++sort));
        }
        JsonArray versions = new JsonArray();
        for (JsonObject f : server.table("firmware")) {
            if (str(f, "typeName").equalsIgnoreCase(str(p, "bluetoothName"))) versions.add(obj("softwareVersion", str(f, "version")));
        }
        return obj("id", id, "productGroupId", str(g, "id"), "productTypeName", str(p, "productTypeName"),
                "productTypeShowName", str(p, "englishName"), "typeShortKey", str(p, "productTypeName"), "productTypeImage", str(p, "imgUrl"),
                "productTypeRegistrationImage", str(p, "imgUrl"), "productBluetoothName", array(List.of(new JsonPrimitive(str(p, "bluetoothName")))),
                "productFunctions", functions, "productFirmwareVersionList", versions, "isBluetooth", p.get("isBluetooth").getAsBoolean() ? "1" : "0",
                "groupTitle", str(g, "groupTitle"), "groupOrder", (int) num(g, "order"), "rank", sort, "createTime", created(p),
                "isDeleted", 0, "brandName", str(g, "brandName"));
    }

    /**
     * The product groups of data.json (NewProductGroup) with their product types, those with a product type added
     * after the request's reqDataTime (the app's last maxGroupTime), and the newest time among them (or the request
     * time when none is newer).
     */
    private Object productGroups(BackendServer.Call c) {
        long since = (long) num(c.params, "reqDataTime");
        long max = since;
        JsonArray groups = new JsonArray();
        Map<String, JsonObject> types = productTypes();
        for (JsonObject g : server.table("productGroups")) {
            JsonArray list = new JsonArray();
            long newest = (long) num(g, "createTime");
            for (Map.Entry<String, JsonObject> t : types.entrySet()) {
                if (!str(g, "id").equals(str(t.getValue(), "groupId"))) continue;
                list.add(productType(t.getKey(), t.getValue(), g));
                newest = Math.max(newest, created(t.getValue()));
            }
            if (newest <= since) continue;
            max = Math.max(max, newest);
            JsonObject v = g.deepCopy();
            v.remove("createTime");
            v.add("productTypeList", list);
            groups.add(v);
        }
        return obj("maxGroupTime", max, "productGroupRspDto", array(List.of(obj("productGroupList", groups))));
    }

    /** The properties (Ppc) of the products added after reqDataTime: the product's type, pictures and colour. */
    private Object productProperties(BackendServer.Call c) {
        long since = (long) num(c.params, "reqDataTime");
        long max = since;
        JsonArray list = new JsonArray();
        for (JsonObject p : server.table("products")) {
            long created = created(p);
            if (created <= since) continue;
            max = Math.max(max, created);
            list.add(obj("productId", str(p, "productId"), "productTypeId", str(p, "productTypeId"), "productImage", str(p, "imgUrl"),
                    "productBackgroundImage", str(p, "coverPicUrl"), "productUsingImage", str(p, "imgUrl"),
                    "productSucceedRegistrationImage", str(p, "imgUrl"), "connectingAnimation", str(p, "activeAnimation"),
                    "deviceColor", str(p, "rgb"), "warrantyclaimShow", str(p, "isSupportWarranty"),
                    "warrantyclaimAvailable", str(p, "isSupportWarranty"), "createTime", created, "ean", str(p, "sku")));
        }
        return obj("maxPropertyTime", max, "productPropertyDtoList", array(List.of(obj("ppcList", list))));
    }

    /**
     * The functions (NewProductFunctions, the cards of the device page) of the product types added after reqDataTime:
     * each opens the page data.json names, over Bluetooth when its flag is 1.
     */
    private Object productFunctions(BackendServer.Call c) {
        long since = (long) num(c.params, "reqDataTime");
        long max = since;
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> t : productTypes().entrySet()) {
            long created = created(t.getValue());
            if (created <= since) continue;
            max = Math.max(max, created);
            int sort = 0;
            for (JsonElement e : t.getValue().getAsJsonArray("functions")) {
                JsonArray f = e.getAsJsonArray();
                String page = f.get(0).getAsString();
                list.add(obj("id", functionId(t.getKey(), page), "productTypeId", t.getKey(), "functionNameKey", "function." + page,
                        "functionIcon", "", "eventName", page, "isBluetooth", f.get(1).getAsString(), "targetPageIndexAndroid", page,
                        "targetPageTypeNative", "1", "targetPageResources", pageResources(f), "appVersionStartFromAndroid", "1.0.0",
                        "sort", ++sort, "createTime", created));
            }
        }
        return obj("maxFunctionsTime", max, "productFunctionRepDtoList", array(List.of(obj("productFunctionsList", list))));
    }

    /**
     * The resources of a function's page (TargetPageResource: key and value), the fourth element of its data.json entry
     * [page, isBluetooth, name, {key: value}]: a value that is not a plain text is sent as its JSON text.
     */
    private static JsonArray pageResources(JsonArray function) {
        JsonArray out = new JsonArray();
        if (function.size() < 4) return out;
        for (Map.Entry<String, JsonElement> r : function.get(3).getAsJsonObject().entrySet()) {
            JsonElement v = r.getValue();
            out.add(obj("key", r.getKey(), "value", v.isJsonPrimitive() ? v.getAsString() : v.toString()));
        }
        return out;
    }

    /**
     * The treatments of data.json a reminder can be set for (ReminderTreatmentDataInfo), per product type: those of
     * the request's productTypeIdArray, or of every type when it is empty.
     */
    private Object treatments(BackendServer.Call c) {
        List<String> wanted = new ArrayList<>();
        if (c.params.has("productTypeIdArray")) for (JsonElement e : c.a("productTypeIdArray")) wanted.add(e.getAsString());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> t : productTypes().entrySet()) {
            if (!wanted.isEmpty() && !wanted.contains(t.getKey())) continue;
            List<JsonObject> list = filter(server.table("treatments"), x -> t.getKey().equals(str(x, "productTypeId")));
            if (list.isEmpty()) continue;
            JsonObject p = t.getValue();
            out.add(obj("productTypeId", t.getKey(), "productTypeName", str(p, "productTypeName"), "productTypeImage", str(p, "imgUrl"),
                    "productTypeKey", str(p, "productTypeName"), "isDefaultReminder", 0, "treatments", array(list)));
        }
        return out;
    }

    /**
     * The registration categories (RegisterCategoryBean) of each brand: one category (with the id the app's bundled
     * list gives it, which its device list pages are keyed by) holding a subcategory for each of the brand's product
     * groups, which lists the products (osProductId) of the group.
     */
    private Object registerCategories() {
        Map<String, JsonArray> byBrand = new LinkedHashMap<>();
        for (JsonObject g : server.table("productGroups")) {
            String brand = str(g, "brandName");
            String categoryId = brand.toLowerCase() + "-category-1";
            JsonArray skus = new JsonArray();
            for (JsonObject p : server.table("products")) if (str(g, "id").equals(str(p, "groupId"))) skus.add(str(p, "productId"));
            long time = (long) num(g, "createTime");
            byBrand.computeIfAbsent(brand, b -> new JsonArray()).add(obj("arrangeType", 0, "bgImage", "", "categoryId", categoryId,
                    "createTime", time, "desc", str(g, "groupSubTitle"), "deviceIcon", str(g, "groupImg"), "icon", str(g, "groupImg"),
                    "id", categoryId + "-" + str(g, "id"), "include", null, "link", "", "linkType", "", "rank", (int) num(g, "order"),
                    "step", null, "subTitle", str(g, "groupSubTitle"), "title", str(g, "groupTitle"),
                    "productGroupList", array(List.of(obj("createTime", time, "id", categoryId + "-" + str(g, "id") + "-group",
                            "productGroupId", str(g, "id"), "skuList", skus, "subCategoryId", categoryId + "-" + str(g, "id"))))));
        }
        JsonArray out = new JsonArray();
        byBrand.forEach((brand, subs) -> out.add(obj("brand", brand, "categoryList", array(List.of(obj("createTime", 0,
                "groupVersionBrandId", brand.toLowerCase(), "id", brand.toLowerCase() + "-category-1", "imageList", new JsonArray(),
                "isStep", 0, "link", "", "linkType", "", "rank", 1, "title", brand, "subCategoryList", subs))))));
        return out;
    }
}
