/*
 * Part of the stand-in for the app's backend server (see stubserver.StubServer): the account and
 * "Me" endpoints — SMS codes, password reset and change, profile edits and avatar images,
 * feedback, province/city list, disease labels, doctor booking reports, health charts, the user's
 * questions and the hospital-registration order.
 */
package stubserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import stubserver.Request;
import stubserver.Routes;
import stubserver.StubServer;

public class MineRoutes implements Routes {

    private final Random random = new Random();
    private final List<byte[]> images = new ArrayList<>();

    @Override
    public void register(StubServer s) {
        JSONObject data = s.data();

        s.route("POST", "account/sendcode", req -> {
            String phone = req.body().getString("PhoneNumber");
            String code = String.format("%06d", random.nextInt(1000000));
            data.getJSONObject("smsCodes").put(phone, code);
            return true;
        });
        s.route("POST", "account/resetpassword", req -> {
            JSONObject body = req.body();
            String phone = body.getString("PhoneNumber");
            String code = data.getJSONObject("smsCodes").getString(phone);
            if (code == null || !code.equals(body.getString("Code"))) {
                throw new StubServer.ApiError(1, "验证码错误");
            }
            data.getJSONObject("smsCodes").remove(phone);
            JSONObject user = userByPhone(data, phone);
            if (user == null) {
                long last = 0;
                for (Object u : data.getJSONArray("users")) {
                    last = Math.max(last, ((JSONObject) u).getLongValue("Id"));
                }
                user = new JSONObject(true);
                user.put("Id", String.valueOf(last + 1));
                user.put("Phone", phone);
                user.put("NickName", phone);
                user.put("Gender", 1);
                data.getJSONArray("users").add(user);
            }
            user.put("Password", body.getString("Password"));
            String token = UUID.randomUUID().toString();
            data.getJSONObject("tokens").put(token, user.getString("Id"));
            JSONObject login = new JSONObject(true);
            login.put("AccessToken", token);
            login.put("ExpiresIn", 7200);
            login.put("TokenType", "Bearer");
            return login;
        });
        s.route("POST", "account/changepassword", req -> {
            JSONObject body = req.body();
            JSONObject user = userByPhone(data, body.getString("UserName"));
            if (user == null || !String.valueOf(user.getString("Password")).equals(body.getString("OldPassword"))) {
                return false;
            }
            user.put("Password", body.getString("NewPassword"));
            return true;
        });
        s.route("PUT", "consultant", req -> {
            JSONObject user = req.me();
            JSONObject body = req.body();
            for (String key : new String[]{"Avatar", "NickName", "BirthDate"}) {
                if (body.getString(key) != null) user.put(key, body.getString(key));
            }
            if (body.getString("Gender") != null) user.put("Gender", body.getIntValue("Gender"));
            if (body.getString("CityId") != null) {
                for (Object p : data.getJSONArray("provinces")) {
                    for (Object c : ((JSONObject) p).getJSONArray("Citys")) {
                        if (((JSONObject) c).getString("CityId").equals(body.getString("CityId"))) {
                            user.put("CityId", body.getString("CityId"));
                            user.put("CityName", ((JSONObject) c).getString("CityName"));
                            user.put("ProvinceName", ((JSONObject) p).getString("ProvinceName"));
                        }
                    }
                }
            }
            return "";
        });
        s.route("POST", "File/Image", req -> {
            JSONObject file = new JSONObject(true);
            synchronized (images) {
                images.add(req.part());
                file.put("Id", images.size());
            }
            file.put("Url", "http://" + req.header("Host") + "/files/image/" + file.get("Id"));
            JSONArray files = new JSONArray();
            files.add(file);
            return files;
        });
        s.route("GET", "files/image/{id}", req -> {
            byte[] image = images.get(Integer.parseInt(req.path("id")) - 1);
            return new StubServer.Page(URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(image)), image);
        });
        s.route("POST", "feedback", req -> {
            JSONObject feedback = req.body();
            feedback.put("UserId", req.me().getString("Id"));
            feedback.put("CreateTime", now());
            data.getJSONArray("feedbacks").add(feedback);
            return true;
        });
        s.route("GET", "InteropServices/ProvinceAreas", req -> data.getJSONArray("provinces"));
        s.route("GET", "doctor/patient/label", req -> data.getJSONArray("diseaseLabels"));

        s.route("POST", "Report", req -> {
            JSONObject report = req.body();
            String name = report.getString("Name");
            if (name == null || name.trim().isEmpty()) {
                throw new StubServer.ApiError(1, "请填写姓名");
            }
            report.put("UserId", req.me().getString("Id"));
            report.put("CreateTime", now());
            data.getJSONArray("reports").add(report);
            return true;
        });
        // The app asks by the doctor's user number; its reports name the doctor by the numeric doctor id.
        s.route("GET", "Report/{doctornumber}", req -> {
            String userId = req.me().getString("Id");
            String number = req.path("doctornumber"), doctorId = number;
            for (String list : new String[]{"doctors", "famousDoctors"}) {
                for (Object d : data.getJSONArray(list)) {
                    if (number.equals(((JSONObject) d).getString("UserNumber"))) {
                        doctorId = ((JSONObject) d).getJSONObject("Qualification").getString("DoctorId");
                    }
                }
            }
            for (Object r : data.getJSONArray("reports")) {
                JSONObject report = (JSONObject) r;
                if (userId.equals(report.getString("UserId")) && report.getString("DoctorId").equals(doctorId)) {
                    return true;
                }
            }
            return false;
        });

        s.route("GET", "Chart/Feeling", req -> {
            String userId = req.me().getString("Id");
            JSONArray axisX = new JSONArray();
            for (Object f : data.getJSONArray("feelings")) {
                JSONObject feeling = (JSONObject) f;
                if (userId.equals(feeling.getString("UserId"))) {
                    JSONObject point = new JSONObject(true);
                    point.put("Date", feeling.getString("Date").replace('T', ' '));
                    point.put("Kind", feeling.getIntValue("Kind"));
                    point.put("KindName", kindName(data, feeling.getIntValue("Kind")));
                    axisX.add(point);
                }
            }
            JSONObject chart = new JSONObject(true);
            chart.put("Title", "核心症状");
            chart.put("AxisX", axisX);
            chart.put("AxisY", data.getJSONArray("feelingKinds"));
            return chart;
        });
        s.route("GET", "Chart/Gauge", req -> ofUser(data.getJSONArray("gauges"), req, "Kind", req.query("cycle", 0)));
        s.route("GET", "Chart/Medication", req -> ofUser(data.getJSONArray("medicationCharts"), req, null, 0));

        s.route("GET", "MyTopic", req -> {
            JSONArray mine = ofUser(data.getJSONArray("topics"), req, null, 0);
            int page = req.query("pageindex", 0), size = req.query("pagesize", 10);
            JSONArray items = new JSONArray();
            for (int i = page * size; i < Math.min(mine.size(), (page + 1) * size); i++) {
                items.add(mine.get(i));
            }
            JSONObject result = new JSONObject(true);
            result.put("Items", items);
            return result;
        });

        s.route("GET", "order/{id}", req -> order(data, req));
        s.route("PUT", "Order/Registration/Cancel/{ordernumber}", req -> {
            JSONObject order = order(data, req);
            if (order.getIntValue("Status") != 30) {
                throw new StubServer.ApiError(1, "订单不可取消");
            }
            order.put("Status", 50);
            order.put("StatusName", "已取消");
            order.getJSONObject("OrderInfo").put("CancelTime", now());
            return true;
        });
    }

    private static JSONObject userByPhone(JSONObject data, String phone) {
        for (Object u : data.getJSONArray("users")) {
            if (phone != null && phone.equals(((JSONObject) u).getString("Phone"))) {
                return (JSONObject) u;
            }
        }
        return null;
    }

    /** The signed-in user's rows of a list (and, with a key, only those whose key has the value). */
    private static JSONArray ofUser(JSONArray rows, Request req, String key, int value) {
        String userId = req.me().getString("Id");
        JSONArray mine = new JSONArray();
        for (Object r : rows) {
            JSONObject row = (JSONObject) r;
            if (userId.equals(row.getString("UserId")) && (key == null || row.getIntValue(key) == value)) {
                mine.add(row);
            }
        }
        return mine;
    }

    /** One of the signed-in user's orders, by its number. */
    private static JSONObject order(JSONObject data, Request req) {
        String number = req.path("id") != null ? req.path("id") : req.path("ordernumber");
        for (Object o : ofUser(data.getJSONArray("orders"), req, null, 0)) {
            if (number.equals(((JSONObject) o).getString("OrderNumber"))) {
                return (JSONObject) o;
            }
        }
        throw new StubServer.ApiError(1, "订单不存在");
    }

    private static String kindName(JSONObject data, int kind) {
        for (Object k : data.getJSONArray("feelingKinds")) {
            if (((JSONObject) k).getIntValue("Kind") == kind) {
                return ((JSONObject) k).getString("KindName");
            }
        }
        return "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
