// Stand-in for the content side of the app's backend and of the admin API: home banners and modules, opening pages,
// greetings, the app version, use guides, videos, surveys (with the beauty quiz's query and answers), the app reviews,
// the language packs and admin tables of the shared libraries, the weather widget's service, image uploads and share cards, and the H5 pages the web screens open
// (the pages listed in data.json, served as plain HTML).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.List;

import static stubs.backend.BackendServer.Env;
import static stubs.backend.BackendServer.Fail;
import static stubs.backend.BackendServer.array;
import static stubs.backend.BackendServer.filter;
import static stubs.backend.BackendServer.find;
import static stubs.backend.BackendServer.now;
import static stubs.backend.BackendServer.num;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.page;
import static stubs.backend.BackendServer.str;

final class Content {

    private final BackendServer server;

    Content(BackendServer server) {
        this.server = server;
    }

    void routes() {
        BackendServer s = server;
        s.route("home/banner", Env.V1, false, c -> obj("banner", banners(homePosition(c), true)));
        s.route("home/homepageNew", Env.V1, false, c -> obj("banner", banners(homePosition(c), true),
                "appMedia", server.data.get("appMedia")));
        s.route("homepageModuleConfig/getHomepageModuleList", Env.V2, false, this::modules);
        s.route("home/openingPageList", Env.V1, false, c -> obj("openingPageList", array(withAsset(running(server.table("openingPages")), "showUrl"))));
        s.route("home/homeGreeting", Env.V1, false, c -> greeting());
        s.route("home/getLatestVersioin", Env.V1, false, c -> obj("appVersion", server.data.get("appVersion")));
        s.route("mallUseGuide/mallUseGuideTypeGet", Env.V2, false, c -> array(server.table("useGuideTypes")));
        s.route("mallUseGuide/mallUseGuideGetByType", Env.V2, false, c -> page(c,
                filter(server.table("useGuides"), g -> c.s("useGuideType", "").equals(str(g, "useGuideType")))));
        s.v1("user/allVedioDownloadPage", c -> obj("videoDownloadPage", videos()));
        s.v2("mallSurvey/validateExistSurveyNew", c -> current(withAsset(server.table("surveys"), "surveyIcon")));
        s.v2("miniProgramModule/moduleUserInfoShoppingNoOrder", this::lottery);
        s.route("s6/weather/now", Env.PLAIN, false, this::weather);
        s.v1("upload/uploadImg", this::upload);
        s.v1("upload/getShare", this::shareCard);
        // language packs and tables of the admin API
        s.route("globalMultiLanguageFieldData/getAllLatestFieldData/{langCode}", Env.V2, false, c -> uiStrings(c.s("langCode")));
        s.route("globalMultiLanguage/getOpenGlobalMultiLanguageList", Env.V2, false, c -> admin("languages"));
        s.route("globalAppVersion/getLatestGlobalAppVersion", Env.V2, false, c -> server.data.get("appVersion"));
        s.route("globalAppTable/getAllGlobalAppTableList", Env.V2, false, c -> admin("appTables"));
        s.route("productRegulation/getAllProductRegulationList", Env.V2, false, c -> admin("regulations"));
        s.route("productRegulation/getAllBrandProductRegulationList", Env.V2, false, c -> admin("regulations"));
        s.route("globalMask/getLatestGlobalMask", Env.V2, false, c -> obj("maskList", admin("maskImages")));
        s.route("globalMultiMaskFieldData/getLatestGlobalMultiMaskFieldData", Env.V2, false, c -> admin("maskTexts"));
        s.route("api/currency/list", Env.PLAIN, false, c -> admin("currencies"));
        s.route("chat-config", Env.PLAIN, false, c -> server.data.getAsJsonObject("admin").get("chatConfig"));
        s.route("productRegisterRecurly/getRecurlyList", Env.V2, false, this::subscriptions);
        s.route("productRegisterRecurly/getRegisterPlanList", Env.V2, false,
                c -> obj("isSubscription", 0, "isPlanPeriod", 0, "plans", admin("plans")));
        s.route("globalOpeningPage/getAllGlobalOpeningPageList", Env.V2, false, this::globalOpeningPages);
        s.route("survey/querySurveyDetail", Env.V2, false, this::surveyDetail);
        s.route("survey/submitSurveyAnswer", Env.V2, false, this::surveyAnswer);
        s.route("userReview/addUserView", Env.V2, false, server.log("userReview"));
    }

    // ---- catalogue helpers shared with the mall ----

    /** Entries of a data.json table whose startDate (or beginDate) .. endDate, epoch ms and either absent, holds now. */
    List<JsonObject> running(List<JsonObject> list) {
        long t = now();
        return filter(list, o -> num(o, o.has("beginDate") ? "beginDate" : "startDate") <= t
                && (!o.has("endDate") || num(o, "endDate") >= t));
    }

    /** Copies of the entries with the picture field's img/ path as the URL of its file on this server. */
    private List<JsonObject> withAsset(List<JsonObject> list, String field) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject o : list) {
            JsonObject copy = o.deepCopy();
            if (copy.has(field)) copy.addProperty(field, server.asset(str(copy, field)));
            out.add(copy);
        }
        return out;
    }

    JsonElement current(List<JsonObject> list) {
        List<JsonObject> live = running(list);
        return live.isEmpty() ? null : live.get(0);
    }

    /** The banner place the home calls ask for: the app sends it as a number (HomeAboutApi, @Query Integer), 0 the home screen. */
    private static String homePosition(BackendServer.Call c) {
        String position = c.s("position", "home");
        return "0".equals(position) ? "home" : position;
    }

    /** The banners of data.json at position, all of them or only those running now. */
    JsonArray banners(String position, boolean runningOnly) {
        List<JsonObject> list = filter(server.table("banners"), b -> position.equals(str(b, "position")));
        return array(runningOnly ? running(list) : list);
    }

    /**
     * The home modules, named module1..3 as the home screen places them; registerStatus (registerDevice or
     * unRegisterDevice) tells whether the caller has a registered device, module3Coupon holds their coupons.
     */
    private Object modules(BackendServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject m : server.table("homepageModules")) {
            JsonObject o = m.deepCopy();
            boolean registered = c.user != null && !server.devices.devicesOf(c.user).isEmpty();
            o.addProperty("registerStatus", registered ? "registerDevice" : "unRegisterDevice");
            if (c.user != null) o.add("module3Coupon", array(filter(c.user.store("coupon"), x -> x.get("canUse").getAsBoolean())));
            out.add(o);
        }
        return out;
    }

    private Object greeting() {
        int hour = LocalTime.now(Accounts.ZONE).getHour();
        for (JsonObject g : server.table("greetings")) {
            if (hour >= num(g, "fromHour") && hour < num(g, "toHour")) return obj("greeting", str(g, "text"), "hour", hour);
        }
        return obj("greeting", "", "hour", hour);
    }

    private Object lottery(BackendServer.Call c) {
        JsonObject config = server.data.getAsJsonObject("lottery");
        int limit = (int) num(config.getAsJsonObject("shoppingConfig"), "lotteryLimit");
        int drawn = c.user.store("lotteryDraw").size();
        return obj("applyToken", String.valueOf(c.user.id), "configInfo", config,
                "leftChance", String.valueOf(Math.max(0, limit - drawn)), "refundTimes", "0");
    }

    /** The weather of data.json for the location, in the HeWeather6 form. */
    private Object weather(BackendServer.Call c) {
        JsonObject table = server.data.getAsJsonObject("weather");
        String location = c.s("location", "");
        String tmp = table.has(location) ? str(table, location) : str(table, "default");
        return obj("HeWeather6", array(List.of(obj("now", obj("tmp", tmp), "basic", obj("location", location), "status", "ok"))));
    }

    // ---- uploads ----

    private Object upload(BackendServer.Call c) {
        if (c.upload == null) throw new Fail("20", "没有上传文件");
        String name = c.uploadName == null ? "image.jpg" : c.uploadName;
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String url = server.putFile("upload/files/" + server.newId() + extension, c.upload);
        return obj("imgURL", url);
    }

    /** A share card: a small SVG with the score, kept as a file of the server. */
    private Object shareCard(BackendServer.Call c) {
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"300\" height=\"120\"><text x=\"20\" y=\"70\">"
                + c.s("type", "") + " " + c.s("score", "") + "</text></svg>";
        String url = server.putFile("upload/share/" + server.newId() + ".svg", svg.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return obj("imgUrl", url);
    }

    /**
     * The teaching-video packs. A video whose videoDownloadUrl in data.json is a path of this server is served there
     * as a file (a generated 4 KB clip), and the answer carries its absolute URL.
     */
    private JsonArray videos() {
        JsonArray packs = server.data.getAsJsonArray("videos").deepCopy();
        for (JsonElement pack : packs) {
            for (JsonElement e : pack.getAsJsonObject().getAsJsonArray("detailList")) {
                JsonObject video = e.getAsJsonObject();
                String path = str(video, "videoDownloadUrl");
                if (path != null && !path.isEmpty() && !path.startsWith("http")) {
                    byte[] bytes = new byte[4096];
                    byte[] seed = path.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                    for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (seed[i % seed.length] ^ i);
                    video.addProperty("videoDownloadUrl", server.putFile(path, bytes));
                }
            }
        }
        return packs;
    }

    // ---- admin API ----

    private JsonElement admin(String table) {
        JsonElement e = server.data.getAsJsonObject("admin").get(table);
        return e == null ? new JsonArray() : e;
    }

    /** Adds each title found under its titleKey to the pack, looking into JSON objects written as strings too. */
    private static void titles(JsonElement e, JsonObject pack) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            String key = o.has("titleKey") && o.has("title") && o.get("title").isJsonPrimitive() ? str(o, "titleKey") : null;
            if (key != null && !key.isEmpty() && !pack.has(key)) pack.add(key, o.get("title"));
            for (java.util.Map.Entry<String, JsonElement> m : o.entrySet()) titles(m.getValue(), pack);
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) titles(x, pack);
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("{\"")) {
            try {
                titles(com.google.gson.JsonParser.parseString(e.getAsString()), pack);
            } catch (com.google.gson.JsonParseException notJson) {
                // a text that only starts like an object
            }
        }
    }

    private Object uiStrings(String lang) {
        JsonObject packs = server.data.getAsJsonObject("uiStrings");
        JsonArray out = new JsonArray();
        if (packs.has(lang)) {
            JsonObject pack = packs.getAsJsonObject(lang).deepCopy();
            // the functions' names (the third element of a product's function in data.json) under their functionNameKey
            for (JsonObject p : server.table("products")) {
                for (JsonElement f : p.getAsJsonArray("functions")) {
                    JsonArray a = f.getAsJsonArray();
                    if (a.size() > 2 && !pack.has("function." + a.get(0).getAsString())) pack.add("function." + a.get(0).getAsString(), a.get(2));
                }
            }
            // the titles data.json gives with their titleKey (the treatments', also inside the functions' page data)
            titles(server.data, pack);
            for (java.util.Map.Entry<String, JsonElement> e : pack.entrySet()) {
                out.add(obj("id", lang + "." + e.getKey(), "languageCode", lang, "languageShortCode", lang, "appKey", e.getKey(),
                        "appValue", e.getValue().getAsString(), "groupVersion", "dorrefen_app_china", "keyType", "text",
                        "createTime", 0, "isDefault", false));
            }
        }
        return out;
    }

    /** Subscriptions are never bought here: every device of the request is unsubscribed, with the plans on offer. */
    private Object subscriptions(BackendServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement sn : c.a("skuSnList")) {
            out.add(obj("skuSn", sn.getAsString(), "isSubscription", 0, "isPlanPeriod", 0, "plans", admin("plans")));
        }
        return out;
    }

    /**
     * The opening pages of data.json running at the request time (Header-ReqDataTime, else now), in the admin API's
     * form: "image" pages are pictures, the group version is the caller's Header-App.
     */
    private Object globalOpeningPages(BackendServer.Call c) {
        String reqTime = c.headers.getFirst("Header-ReqDataTime");
        long t = reqTime == null || reqTime.isEmpty() ? now() : Long.parseLong(reqTime);
        List<JsonObject> pages = server.table("openingPages");
        JsonArray out = new JsonArray();
        for (int i = 0; i < pages.size(); i++) {
            JsonObject p = pages.get(i);
            long start = (long) num(p, p.has("beginDate") ? "beginDate" : "startDate");
            long end = p.has("endDate") ? (long) num(p, "endDate") : Long.MAX_VALUE;
            if (start > t || end < t) continue;
            String type = str(p, "showType");
            out.add(obj("id", "openingPage" + (i + 1), "assetsUrl", str(p, "showUrl"),
                    "displayType", "image".equals(type) ? "pic" : type, "fontColor", str(p, "skipColor"),
                    "groupVersionId", c.headers.getFirst("Header-App"), "startTime", start, "endTime", end, "createTime", start,
                    "redirectType", str(p, "linkType"), "redirectParameter", str(p, "link")));
        }
        return out;
    }

    /** The survey running now with the products of data.json the query names (by productId or sku); none gives null. */
    private Object surveyDetail(BackendServer.Call c) {
        JsonElement current = current(server.table("surveys"));
        if (current == null) return null;
        JsonObject survey = current.getAsJsonObject();
        JsonObject award = survey.has("mallSurveyAwardDto") ? survey.getAsJsonObject("mallSurveyAwardDto") : null;
        JsonArray products = new JsonArray();
        for (JsonElement id : c.a("productIdList")) {
            for (JsonObject p : server.table("products")) {
                if (!id.getAsString().equals(str(p, "productId")) && !id.getAsString().equals(str(p, "sku"))) continue;
                JsonArray names = new JsonArray();
                names.add(str(p, "bluetoothName"));
                products.add(obj("id", str(p, "productId"), "productTypeName", str(p, "englishName"),
                        "productTypeShowName", str(p, "chineseName"), "productTypeImage", str(p, "imgUrl"),
                        "productBluetoothName", names, "isBluetooth", p.get("isBluetooth").getAsBoolean() ? "1" : "0"));
            }
        }
        JsonElement questions = survey.get("questionList");
        return obj("survey", obj("id", str(survey, "id"), "title", str(survey, "surveyTitle"), "showName", str(survey, "surveyName"),
                "subtitle", str(survey, "surveyDesc"), "couponDesc", award == null ? str(survey, "surveyAwardName") : str(award, "surveyAwardName"),
                "bgImg", str(survey, "surveyImg"), "questionList", questions == null ? new JsonArray() : questions),
                "productList", products);
    }

    /** Answers to a survey of data.json: they are kept in the survey answer log; an unknown survey is refused. */
    private Object surveyAnswer(BackendServer.Call c) {
        BackendServer.require(server.table("surveys"), "id", c.s("surveyId"));
        return server.log("surveyAnswer").handle(c);
    }

    // ---- H5 pages ----

    boolean isPage(String path) {
        return find(server.table("h5Pages"), "path", path) != null;
    }

    /** A plain page with the title and text data.json gives for path; the single-page apps serve their index. */
    String html(String path) {
        JsonObject p = find(server.table("h5Pages"), "path", path);
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + str(p, "title") + "</title></head>\n"
                + "<body><h1>" + str(p, "title") + "</h1>\n<p>" + str(p, "text") + "</p></body></html>\n";
    }
}
