/*
 * Part of the stand-in for the app's backend server (see stubserver.StubServer): the older
 * version's server. Every call is a POST of one JSON envelope to mobile/service,
 * {"a":{"id","cs"},"o":{"link","operate"},"p":[{params}],"v"}, answered with
 * {"r":{"c":"200"|error,"m":message[,"avcsign"]},"d":[rows],"o":{link,operate}}; state under the
 * data file's "old" key. Also the portrait upload (base64 JPEG) and the health-college page.
 */
package stubserver.routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.UUID;

import stubserver.Request;
import stubserver.Routes;
import stubserver.StubServer;

public class OldRoutes implements Routes {

    private final Random random = new Random();

    /** A refused call: its code and message go into "r". */
    static class Refused extends RuntimeException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    @Override
    public void register(StubServer s) {
        JSONObject old = s.data().getJSONObject("old");
        s.route("POST", "mobile/service", req -> {
            JSONObject env = req.body();
            JSONObject o = env.getJSONObject("o");
            JSONObject reply = new JSONObject(true);
            JSONObject r = new JSONObject(true);
            reply.put("r", r);
            try {
                JSONObject p = env.getJSONArray("p").getJSONObject(0);
                Object d;
                synchronized (s.data()) {
                    d = call(old, req, o.getString("link") + "/" + o.getString("operate"), p, me(old, env.getJSONObject("a")), r);
                }
                r.put("c", "200");
                r.putIfAbsent("m", "成功");
                reply.put("d", d);
            } catch (Refused e) {
                r.put("c", e.code);
                r.put("m", e.getMessage());
            }
            reply.put("o", o);
            return new StubServer.Page("application/json", JSON.toJSONString(reply));
        });
        s.route("POST", "mobile/portrait", req -> {
            JSONObject user = find(old.getJSONArray("consultants"), "id", req.query("id"));
            if (user == null || !user.getString("cs").equals(req.query("cs"))) {
                throw new StubServer.ApiError(401, "请先登录");
            }
            user.put("portrait", req.text());
            return new StubServer.Page("text/plain", "ok");
        });
        s.route("GET", "college", req -> {
            StringBuilder html = new StringBuilder("<html><body><h3>健康学院</h3>");
            for (Object a : old.getJSONArray("college")) {
                html.append("<p><b>").append(((JSONObject) a).getString("title")).append("</b><br/>")
                        .append(((JSONObject) a).getString("summary")).append("</p>");
            }
            return new StubServer.Page("text/html", html.append("</body></html>").toString());
        });
    }

    /** The consultant whose id and cs the envelope's "a" carries, or null. */
    private static JSONObject me(JSONObject old, JSONObject a) {
        JSONObject user = a == null ? null : find(old.getJSONArray("consultants"), "id", a.getString("id"));
        return user != null && user.getString("cs").equals(a.getString("cs")) ? user : null;
    }

    private static JSONObject need(JSONObject me) {
        if (me == null) {
            throw new Refused("401", "请先登录");
        }
        return me;
    }

    private static JSONObject find(JSONArray rows, String key, String value) {
        for (Object row : rows) {
            if (value != null && value.equals(((JSONObject) row).getString(key))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    private Object call(JSONObject old, Request req, String op, JSONObject p, JSONObject me, JSONObject r) {
        JSONArray consultants = old.getJSONArray("consultants");
        JSONArray doctors = old.getJSONArray("doctors");
        JSONArray bookings = old.getJSONArray("bookings");
        JSONArray collects = old.getJSONArray("collects");
        JSONArray d = new JSONArray();
        switch (op) {
            case "L0031/Consultant.Login": {
                JSONObject user = find(consultants, "account", p.getString("account"));
                if (user == null || !user.getString("password").equals(p.getString("password"))) {
                    throw new Refused("500", "帐号或密码错误");
                }
                return signIn(user, r);
            }
            case "L0029/Regedit":
            case "L0044/Password": {
                String account = p.getString("account");
                JSONObject user = find(consultants, "account", account);
                boolean register = op.startsWith("L0029");
                if (!p.containsKey("password")) {
                    if (register == (user != null)) {
                        throw new Refused("500", register ? "该手机号已注册" : "该手机号未注册");
                    }
                    String code = String.format("%06d", random.nextInt(1000000));
                    old.getJSONObject("checkcodes").put(account, code);
                    d.add(new JSONObject().fluentPut("checkcode", code));
                    return d;
                }
                if (!p.getString("msg").equals(old.getJSONObject("checkcodes").getString(account))) {
                    throw new Refused("500", "验证码错误");
                }
                old.getJSONObject("checkcodes").remove(account);
                if (register) {
                    user = new JSONObject(true).fluentPut("id", UUID.randomUUID().toString()).fluentPut("account", account)
                            .fluentPut("real_name", "").fluentPut("sex", "").fluentPut("birth_date", "").fluentPut("city", "")
                            .fluentPut("occupation", "").fluentPut("education_degree", "").fluentPut("personal_icon", "");
                    consultants.add(user);
                }
                user.put("password", p.getString("password"));
                return register ? signIn(user, r) : d;
            }
            case "L0008/GetData": {
                JSONObject user = find(consultants, "id", p.getString("consultant_guid"));
                if (user != null) {
                    JSONObject row = new JSONObject(true);
                    row.putAll(user);
                    row.remove("password");
                    row.remove("cs");
                    row.put("consultant_guid", user.getString("id"));
                    d.add(row);
                }
                return d;
            }
            case "L0008/EditData": {
                JSONObject user = need(me);
                for (String key : new String[]{"real_name", "sex", "birth_date", "occupation", "city", "education_degree"}) {
                    if (p.containsKey(key)) {
                        user.put(key, p.getString(key));
                    }
                }
                return d;
            }
            case "L0053/GetData":
                for (Object b : old.getJSONArray("banners")) {
                    JSONObject banner = (JSONObject) ((JSONObject) b).clone();
                    banner.put("local_url", "http://" + req.header("Host") + banner.getString("local_url"));
                    d.add(banner);
                }
                return d;
            case "L0015/Top.Doctor":
                for (Object doc : doctors) {
                    if (((JSONObject) doc).getBooleanValue("top")) {
                        d.add(doc);
                    }
                }
                return d;
            case "L0015/My.Doctor": {
                JSONObject user = need(me);
                for (Object doc : doctors) {
                    String guid = ((JSONObject) doc).getString("doctor_guid");
                    for (Object b : bookings) {
                        if (user.getString("id").equals(((JSONObject) b).getString("consultant_guid"))
                                && guid.equals(((JSONObject) b).getString("doctor_guid"))) {
                            d.add(doc);
                            break;
                        }
                    }
                }
                return d;
            }
            case "L0015/My.Collect": {
                JSONObject user = need(me);
                for (Object c : collects) {
                    if (user.getString("id").equals(((JSONObject) c).getString("consultant_guid"))) {
                        d.add(find(doctors, "doctor_guid", ((JSONObject) c).getString("doctor_guid")));
                    }
                }
                return d;
            }
            case "L0006/Collect.Add": {
                JSONObject user = need(me);
                if (find(doctors, "doctor_guid", p.getString("doctor_guid")) == null) {
                    throw new Refused("500", "没有该医生");
                }
                for (Object c : collects) {
                    if (user.getString("id").equals(((JSONObject) c).getString("consultant_guid"))
                            && p.getString("doctor_guid").equals(((JSONObject) c).getString("doctor_guid"))) {
                        r.put("m", "已收藏");
                        return d;
                    }
                }
                collects.add(new JSONObject(true).fluentPut("consultant_guid", user.getString("id")).fluentPut("doctor_guid", p.getString("doctor_guid")));
                r.put("m", "收藏成功");
                return d;
            }
            case "L0006/Collect.Cancel": {
                JSONObject user = need(me);
                collects.removeIf(c -> user.getString("id").equals(((JSONObject) c).getString("consultant_guid"))
                        && p.getString("doctor_guid").equals(((JSONObject) c).getString("doctor_guid")));
                return d;
            }
            case "L0004/GetData.UnFinish":
            case "L0004/GetData.Finish": {
                boolean finished = op.endsWith(".Finish");
                for (Object b : bookings) {
                    JSONObject booking = (JSONObject) b;
                    if (booking.getString("consultant_guid").equals(p.getString("guid"))
                            && finished == old.getJSONArray("finishedStatus").contains(booking.getString("bespeak_status"))) {
                        d.add(withDoctor(booking, doctors));
                    }
                }
                return d;
            }
            case "L0004/Consultant.CancelOrder": {
                JSONObject user = need(me);
                JSONObject booking = find(bookings, "bespeak_guid", p.getString("guid"));
                if (booking == null || !user.getString("id").equals(booking.getString("consultant_guid"))) {
                    throw new Refused("500", "没有该预约");
                }
                if (!"2".equals(booking.getString("bespeak_status")) && !"3".equals(booking.getString("bespeak_status"))) {
                    throw new Refused("500", "该预约不可取消");
                }
                booking.put("bespeak_status", "41");
                return d;
            }
            case "L0007/Consultant.Assess":
                old.getJSONArray("feedbacks").add(new JSONObject(true).fluentPut("consultant_name", p.getString("consultant_name"))
                        .fluentPut("content", p.getString("content")));
                return d;
            case "L0041/GetData": {
                JSONObject doc = find(doctors, "doctor_guid", p.getString("doctor_guid"));
                if (doc != null) {
                    JSONObject row = (JSONObject) doc.clone();
                    row.put("serverprice", doc.getJSONArray("serverprice").toJSONString());
                    d.add(row);
                }
                return d;
            }
            case "L0020/Doctor": {
                JSONObject days = new JSONObject(true);
                for (Object w : old.getJSONArray("weekPlans")) {
                    JSONObject plan = (JSONObject) w;
                    if (plan.getString("doctor_guid").equals(p.getString("doctor_guid"))) {
                        days.computeIfAbsent(plan.getString("weekday"), k -> new JSONArray());
                        days.getJSONArray(plan.getString("weekday")).add(plan);
                    }
                }
                return days;
            }
            case "L0020/Doctor.Week1":
                return week(old, p.getString("doctor_guid"), p.getString("datestr"));
            case "L0048/Search.Text":
            case "L0048/Search.ZiXun":
            case "L0048/Search.Area":
            case "L0048/Search.ZhuanJia":
            case "L0048/Search.Senior":
                return search(doctors, op.substring(op.indexOf('.') + 1), p.getString("search"), p.getString("type"));
            default:
                throw new Refused("404", "没有该接口: " + op);
        }
    }

    /** Signs the consultant in: a new cs, the id and cs as the one row, and the IM signature in "r". */
    private static JSONArray signIn(JSONObject user, JSONObject r) {
        user.put("cs", UUID.randomUUID().toString());
        r.put("avcsign", UUID.randomUUID().toString());
        JSONArray d = new JSONArray();
        d.add(new JSONObject(true).fluentPut("id", user.getString("id")).fluentPut("cs", user.getString("cs")));
        return d;
    }

    private static JSONObject withDoctor(JSONObject booking, JSONArray doctors) {
        JSONObject row = (JSONObject) booking.clone();
        JSONObject doc = find(doctors, "doctor_guid", booking.getString("doctor_guid"));
        if (doc != null) {
            row.put("doctor_name", doc.getString("real_name"));
            row.put("doctor_account", doc.getString("account"));
        }
        return row;
    }

    /** The doctor's free slots in the seven days from datestr, from the weekly plan (weekday 1 = Monday). */
    private static JSONArray week(JSONObject old, String doctorGuid, String datestr) {
        JSONArray d = new JSONArray();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(day.parse(datestr));
        } catch (ParseException e) {
            throw new Refused("500", "日期错误");
        }
        for (int i = 0; i < 7; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            for (Object w : old.getJSONArray("weekPlans")) {
                JSONObject plan = (JSONObject) w;
                if (doctorGuid.equals(plan.getString("doctor_guid")) && plan.getIntValue("weekday") == weekday) {
                    JSONObject slot = (JSONObject) plan.clone();
                    slot.remove("weekday");
                    slot.put("datestr", day.format(c.getTime()));
                    d.add(slot);
                }
            }
        }
        return d;
    }

    /**
     * Doctors of the type (0 psychologists, 1 counsellors, anything else both) that match the
     * search: Text by name or expertise, ZiXun by direction, Area by province or city, ZhuanJia by
     * level, Senior by expertise. A non-empty list ends with its count row.
     */
    private static JSONArray search(JSONArray doctors, String by, String search, String type) {
        JSONArray d = new JSONArray();
        String key = search == null ? "" : search;
        for (Object o : doctors) {
            JSONObject doc = (JSONObject) o;
            if (("0".equals(type) || "1".equals(type)) && !type.equals(doc.getString("type"))) {
                continue;
            }
            boolean match;
            switch (by) {
                case "ZiXun":
                    match = doc.getString("direction").contains(key);
                    break;
                case "Area":
                    match = key.equals(doc.getString("province")) || key.equals(doc.getString("city"));
                    break;
                case "ZhuanJia":
                    match = key.equals(doc.getString("job_title"));
                    break;
                case "Senior":
                    match = doc.getString("expertise").contains(key);
                    break;
                default:
                    match = doc.getString("real_name").contains(key) || doc.getString("expertise").contains(key);
            }
            if (match) {
                d.add(doc);
            }
        }
        if (!d.isEmpty()) {
            d.add(new JSONObject().fluentPut("count", d.size()));
        }
        return d;
    }
}
