/*
 * Part of the stand-in for the app's backend server (see stubserver.StubServer): sign-in, the
 * user's profile, the version check, the popup advert and the home tab's data (banners, latest
 * orders, articles, diseases, assessment tables, mood), and the pictures in stubserver/images/.
 */
package stubserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import stubserver.Request;
import stubserver.Routes;
import stubserver.StubServer;

public class AppRoutes implements Routes {

    private JSONObject data;

    @Override
    public void register(StubServer s) {
        data = s.data();
        s.route("POST", "account/login", req -> {
            JSONObject body = req.body();
            for (Object u : data.getJSONArray("users")) {
                JSONObject user = (JSONObject) u;
                if (user.getString("Phone").equals(body.getString("UserName"))) {
                    if (!user.getString("Password").equals(body.getString("Password"))) {
                        break;
                    }
                    String token = UUID.randomUUID().toString().replace("-", "");
                    data.getJSONObject("tokens").put(token, user.getString("Id"));
                    JSONObject login = new JSONObject(true);
                    login.put("AccessToken", token);
                    login.put("ExpiresIn", 7 * 24 * 3600);
                    login.put("TokenType", "Bearer");
                    return login;
                }
            }
            throw new StubServer.ApiError(1001, "手机号或密码错误");
        });
        s.route("GET", "consultant", req -> {
            JSONObject profile = new JSONObject(true);
            profile.putAll(req.me());
            profile.remove("Password");
            profile.put("UserId", profile.remove("Id"));
            return profile;
        });
        s.route("GET", "interopservices/appversion/{versionName}", req -> {
            JSONObject latest = (JSONObject) data.getJSONObject("appVersion").clone();
            latest.put("Source", "http://" + req.header("Host") + latest.getString("Source"));
            return newer(latest.getString("VersionNumber"), req.path("versionName")) ? latest : null;
        });
        s.route("GET", "ActivityShow", req -> data.getJSONObject("advert"));
        s.route("GET", "Banner", req -> {
            JSONArray rows = new JSONArray();
            for (Object b : data.getJSONArray("banners")) {
                if (((JSONObject) b).getIntValue("SourceType") == req.query("sourcetype", 1)) {
                    JSONObject banner = (JSONObject) ((JSONObject) b).clone();
                    banner.put("ImageUrl", "http://" + req.header("Host") + banner.getString("ImageUrl"));
                    rows.add(banner);
                }
            }
            return page(rows, req);
        });
        s.route("GET", "images/{name}", req -> new StubServer.Page("image/png",
                Files.readAllBytes(new File("stubs/stubserver/images", req.path("name")).toPath())));
        s.route("GET", "News", req -> {
            JSONObject news = new JSONObject(true);
            news.put("Items", page(data.getJSONArray("articles"), req));
            return news;
        });
        s.route("GET", "Illness", req -> data.getJSONArray("illnesses"));
        s.route("GET", "Order/Latest", req -> {
            JSONArray orders = (JSONArray) data.getJSONArray("orders").clone();
            orders.sort((a, b) -> ((JSONObject) b).getString("CreateTime").compareTo(((JSONObject) a).getString("CreateTime")));
            JSONArray tips = new JSONArray();
            for (int i = 0; i < orders.size() && i < 5; i++) {
                JSONObject order = orders.getJSONObject(i);
                String phone = user(order.getString("UserId")).getString("Phone");
                tips.add(phone.substring(0, 3) + "****" + phone.substring(7) + " 预约了" + (order.containsKey("OrderModeName") ? order.getString("OrderModeName") : order.getString("StatusName")));
            }
            return tips;
        });
        s.route("GET", "Assessment/record/{userId}", req -> {
            JSONArray tables = new JSONArray();
            for (Object a : data.getJSONArray("assessments")) {
                JSONObject table = new JSONObject(true);
                table.putAll((JSONObject) a);
                table.put("Status", table.getJSONArray("FilledBy").contains(req.path("userId")) ? 1 : 0);
                table.remove("FilledBy");
                tables.add(table);
            }
            return tables;
        });
        s.route("GET", "Consultant/Feeling", req -> {
            JSONObject today = feeling(req.me().getString("Id"));
            JSONObject mood = new JSONObject(true);
            mood.put("IsShowFeeling", true);
            mood.put("FeelingKind", today == null ? 0 : today.getIntValue("Kind"));
            return mood;
        });
        s.route("PUT", "Consultant/Feeling/{kind}", req -> {
            String id = req.me().getString("Id");
            JSONObject today = feeling(id);
            if (today == null) {
                today = new JSONObject(true);
                today.put("UserId", id);
                today.put("Date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
                data.getJSONArray("feelings").add(today);
            }
            today.put("Kind", Integer.parseInt(req.path("kind")));
            return "";
        });
    }

    /** The user's feeling record of today, or null. */
    private JSONObject feeling(String userId) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (Object f : data.getJSONArray("feelings")) {
            JSONObject feeling = (JSONObject) f;
            if (userId.equals(feeling.getString("UserId")) && feeling.getString("Date").startsWith(day)) {
                return feeling;
            }
        }
        return null;
    }

    private JSONObject user(String id) {
        for (Object u : data.getJSONArray("users")) {
            if (id.equals(((JSONObject) u).getString("Id"))) {
                return (JSONObject) u;
            }
        }
        throw new StubServer.ApiError(404, "no user " + id);
    }

    /** Whether dotted version a is later than b (2.5.0 > 2.4.6). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static JSONArray page(JSONArray rows, Request req) {
        int index = req.query("pageindex", 0), size = Math.max(1, req.query("pagesize", 10));
        JSONArray items = new JSONArray();
        for (long i = (long) index * size; i < rows.size() && i < (long) (index + 1) * size; i++) {
            items.add(rows.get((int) i));
        }
        return items;
    }
}
