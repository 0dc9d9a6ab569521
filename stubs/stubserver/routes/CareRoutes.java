/*
 * Part of the stand-in for the app's backend server (see stubserver.StubServer): the care
 * endpoints — the question club (labels, topics, replies, likes, comments, reports), the ERP
 * medicines and drug search, the free clinic doctor, medicine reminders and medication records,
 * voice uploads, the paid triage question, and the H5 pages that the app's web views load from this origin.
 */
package stubserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import stubserver.Request;
import stubserver.Routes;
import stubserver.StubServer;

public class CareRoutes implements Routes {

    private JSONObject data;

    @Override
    public void register(StubServer s) {
        data = s.data();
        registerClub(s);
        registerMedicine(s);
        registerReminders(s);
        s.route("POST", "File/Voice", req -> {
            JSONObject file = new JSONObject(true);
            file.put("Id", nextId("voices"));
            file.put("Url", "/files/voice/" + file.get("Id") + ".aac?size=" + req.text().length());
            data.getJSONArray("voices").add(file);
            JSONArray files = new JSONArray();
            files.add(file);
            return files;
        });
        s.route("POST", "Advice/Start", req -> {
            JSONObject advice = new JSONObject(true);
            advice.put("Id", nextId("advices"));
            advice.put("AdviceGuid", "advice-" + advice.get("Id"));
            advice.put("CustomerAccount", data.getJSONArray("freeDoctors").getJSONObject(0).getString("Account"));
            advice.put("UserId", req.me().getString("Id"));
            advice.put("Type", req.body().getString("Type"));
            data.getJSONArray("advices").add(advice);
            return advice;
        });
        s.route("GET", "Question/prepayment", req -> data.getDoubleValue("triagePrice"));
        s.route("POST", "Question", req -> {
            JSONObject order = req.body();
            if (Math.abs(order.getDoubleValue("Amount") - data.getDoubleValue("triagePrice")) > 0.001) {
                throw new StubServer.ApiError(1, "金额有误");
            }
            order.put("Id", nextId("triageOrders"));
            order.put("UserId", req.me().getString("Id"));
            order.put("PaymentToken", (order.getIntValue("PayKind") == 3 ? "wx" : "ali") + UUID.randomUUID().toString().replace("-", ""));
            order.put("Paid", false);
            data.getJSONArray("triageOrders").add(order);
            JSONObject pay = new JSONObject(true);
            if (order.getIntValue("PayKind") == 3) {
                pay.put("appid", "stand-in");
                pay.put("partnerid", "stand-in");
                pay.put("prepayid", order.getString("PaymentToken"));
                pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.put("package", "Sign=WXPay");
                pay.put("sign", Integer.toHexString(order.getString("PaymentToken").hashCode()));
            } else {
                pay.put("PaymentToken", order.getString("PaymentToken"));
            }
            return pay;
        });
        for (String page : new String[]{"", "recovery/{n}", "article", "guide/symptom/index", "survey", "illness/more",
                "app/consultant/daozhentai.html", "client.html", "banner/{n}", "activity/{n}", "article/{n}", "illness/{n}",
                "assessment/{n}"}) {
            s.route("GET", page, this::h5Page);
        }
    }

    private void registerClub(StubServer s) {
        s.route("GET", "Label", req -> data.getJSONArray("clubLabels"));
        s.route("GET", "Topic", req -> {
            int tag = req.query("tagid", 0);
            JSONArray rows = new JSONArray();
            for (Object t : data.getJSONArray("topics")) {
                if (tag == 0 || ((JSONObject) t).getJSONArray("LabelIds").contains(tag)) {
                    rows.add(topic((JSONObject) t));
                }
            }
            return page(rows, req);
        });
        s.route("POST", "Topic", req -> {
            JSONObject body = req.body(), me = req.me();
            JSONObject topic = new JSONObject(true);
            topic.put("Id", nextId("topics"));
            topic.put("UserId", me.getString("Id"));
            topic.put("TopicNumber", body.getString("TopicNumber"));
            topic.put("Content", body.getString("Content"));
            topic.put("CreateTime", now());
            topic.put("ReplyCount", 0);
            topic.put("Anonymous", body.getBooleanValue("Anonymous"));
            JSONArray ids = new JSONArray();
            for (Object id : body.getJSONArray("Labels")) {
                ids.add(Integer.valueOf(id.toString()));
            }
            topic.put("LabelIds", ids);
            data.getJSONArray("topics").add(topic);
            return true;
        });
        s.route("GET", "Topic/ReportReasons", req -> data.getJSONArray("reportReasons"));
        s.route("POST", "Topic/Report", req -> {
            JSONObject report = req.body();
            report.put("UserId", req.me().getString("Id"));
            data.getJSONArray("clubReports").add(report);
            return "举报成功";
        });
        s.route("GET", "Topic/{id}", req -> topic(find("topics", req.path("id"))));
        s.route("DELETE", "Topic/{id}", req -> {
            JSONObject topic = own(find("topics", req.path("id")), req);
            data.getJSONArray("topics").remove(topic);
            return "删除成功";
        });
        s.route("GET", "Reply", req -> {
            JSONArray rows = new JSONArray();
            for (Object r : data.getJSONArray("replies")) {
                if (((JSONObject) r).getIntValue("TopicId") == req.query("topicid", 0)) {
                    rows.add(reply((JSONObject) r, req));
                }
            }
            return page(rows, req);
        });
        s.route("POST", "Reply", req -> {
            JSONObject body = req.body(), me = req.me();
            JSONObject topic = find("topics", body.getString("TopicId"));
            JSONObject reply = new JSONObject(true);
            reply.put("Id", nextId("replies"));
            reply.put("TopicId", topic.getIntValue("Id"));
            reply.put("UserId", me.getString("Id"));
            reply.put("UserKind", body.getIntValue("UserKind"));
            reply.put("Content", body.getString("Content"));
            reply.put("CreateTime", now());
            reply.put("LikedBy", new JSONArray());
            data.getJSONArray("replies").add(reply);
            topic.put("ReplyCount", topic.getIntValue("ReplyCount") + 1);
            return "回答成功";
        });
        s.route("POST", "Reply/Like", req -> {
            JSONObject body = req.body();
            JSONArray likedBy = find("replies", body.getString("ReplyId")).getJSONArray("LikedBy");
            String me = req.me().getString("Id");
            likedBy.remove(me);
            if (body.getBooleanValue("Like")) {
                likedBy.add(me);
            }
            return likedBy.size();
        });
        s.route("GET", "Reply/{id}", req -> reply(find("replies", req.path("id")), req));
        s.route("DELETE", "Reply/{id}", req -> {
            JSONObject reply = own(find("replies", req.path("id")), req);
            data.getJSONArray("replies").remove(reply);
            JSONObject topic = find("topics", reply.getString("TopicId"));
            topic.put("ReplyCount", topic.getIntValue("ReplyCount") - 1);
            return "删除成功";
        });
        s.route("GET", "Comment", req -> {
            JSONArray rows = new JSONArray();
            for (Object c : data.getJSONArray("comments")) {
                JSONObject comment = (JSONObject) c;
                if (comment.getIntValue("ReplyId") == req.query("replyid", 0)) {
                    JSONObject row = new JSONObject(true);
                    row.putAll(comment);
                    JSONObject user = user(comment.getString("UserId"));
                    if (user != null) {
                        row.put("UserName", user.getString("NickName"));
                        row.put("UserAvauarUrl", user.getString("Avatar"));
                    }
                    rows.add(row);
                }
            }
            return page(rows, req);
        });
        s.route("POST", "Comment", req -> {
            JSONObject body = req.body();
            find("replies", body.getString("ReplyId"));
            JSONObject comment = new JSONObject(true);
            comment.put("Id", nextId("comments"));
            comment.put("ReplyId", body.getIntValue("ReplyId"));
            comment.put("UserId", req.me().getString("Id"));
            comment.put("UserName", req.me().getString("NickName"));
            comment.put("Content", body.getString("Content"));
            comment.put("CreateTime", now());
            String target = body.getString("TargetCommentId");
            if (target != null && !target.isEmpty() && !target.equals("0")) {
                JSONObject targetComment = find("comments", target);
                comment.put("TargetUserId", targetComment.getString("UserId"));
                comment.put("TargetUserName", targetComment.getString("UserName"));
            }
            data.getJSONArray("comments").add(comment);
            return "评论成功";
        });
    }

    private void registerMedicine(StubServer s) {
        s.route("GET", "Medicine/Search", req -> {
            String keywords = req.query("keywords");
            JSONArray rows = new JSONArray();
            for (Object d : data.getJSONArray("drugs")) {
                JSONObject drug = (JSONObject) d;
                if (keywords == null || keywords.isEmpty() || (drug.getString("GoodsName") + drug.getString("SimpleName")).contains(keywords)) {
                    rows.add(drug);
                }
            }
            rows.sort((a, b) -> ((JSONObject) a).getString("FisrtLetter").compareTo(((JSONObject) b).getString("FisrtLetter")));
            JSONObject page = page(rows, req);
            int size = Math.max(1, req.query("pagesize", 10));
            page.put("data", page.remove("Items"));
            page.put("PageIndex", req.query("pageindex", 0));
            page.put("PageSize", size);
            page.put("TotalCount", rows.size());
            page.put("TotalPages", (rows.size() + size - 1) / size);
            return page;
        });
        s.route("GET", "Medicine/Mine", req -> mine("medicines", req));
        s.route("POST", "Medicine/Reminder", req -> {
            JSONObject body = req.body();
            JSONObject drug = find("drugs", body.getString("DrugId"));
            JSONObject medicine = new JSONObject(true);
            medicine.put("Id", nextId("medicines"));
            medicine.put("UserId", req.me().getString("Id"));
            medicine.put("DrugId", drug.getIntValue("Id"));
            medicine.put("GoodsName", drug.getString("GoodsName"));
            medicine.put("SimpleName", drug.getString("SimpleName"));
            medicine.put("DrugImageUrl", drug.getString("DrugImageUrl"));
            medicine.put("Dosage", body.getJSONArray("Drugs"));
            data.getJSONArray("medicines").add(medicine);
            // the drug's times are also a daily reminder of the user
            JSONArray schedules = new JSONArray();
            for (Object o : body.getJSONArray("Drugs")) {
                schedules.add(new JSONObject(true).fluentPut("Time", ((JSONObject) o).getString("Time"))
                        .fluentPut("Dosage", ((JSONObject) o).getDoubleValue("Dosage")));
            }
            JSONObject reminder = reminderOf(new JSONObject().fluentPut("DrugId", drug.get("Id"))
                    .fluentPut("Repeat", JSONArray.parseArray("[0,1,2,3,4,5,6]")).fluentPut("Schedules", schedules));
            reminder.put("Id", nextId("reminders"));
            reminder.put("UserId", req.me().getString("Id"));
            data.getJSONArray("reminders").add(reminder);
            return true;
        });
        s.route("PUT", "Medicine/Reminder", req -> {
            JSONObject body = req.body();
            own(find("medicines", body.getString("Id")), req).put("Dosage", body.getJSONArray("Drugs"));
            return true;
        });
        s.route("DELETE", "Medicine/Reminder/{id}", req -> {
            data.getJSONArray("medicines").remove(own(find("medicines", req.path("id")), req));
            return "删除成功";
        });
        s.route("POST", "Clinic/Join/{medicineId}", req -> {
            JSONArray doctors = data.getJSONArray("freeDoctors");
            JSONObject doctor = doctors.getJSONObject(Math.abs(req.path("medicineId").hashCode()) % doctors.size());
            JSONObject join = new JSONObject(true);
            join.put("UserId", req.me().getString("Id"));
            join.put("MedicineId", req.path("medicineId"));
            join.put("Phone", doctor.getString("Phone"));
            data.getJSONArray("clinicJoins").add(join);
            return doctor;
        });
        s.route("GET", "Drug/Search", req -> {
            String keywords = req.query("Keywords");
            JSONArray rows = new JSONArray();
            for (Object d : data.getJSONArray("drugs")) {
                JSONObject drug = (JSONObject) d;
                if (keywords != null && (drug.getString("GoodsName") + drug.getString("SimpleName")).contains(keywords)) {
                    JSONObject row = new JSONObject(true);
                    row.put("Id", drug.get("Id"));
                    row.put("SimpleName", drug.get("SimpleName"));
                    rows.add(row);
                }
            }
            return rows;
        });
    }

    private void registerReminders(StubServer s) {
        s.route("GET", "Reminder", req -> {
            JSONArray rows = new JSONArray();
            for (Object r : mine("reminders", req)) {
                JSONObject reminder = (JSONObject) r;
                JSONObject row = new JSONObject(true);
                row.put("Id", reminder.get("Id"));
                row.put("DrugName", reminder.get("DrugName"));
                JSONArray schedules = new JSONArray();
                for (Object o : reminder.getJSONArray("Schedules")) {
                    schedules.add(((JSONObject) o).getString("Time") + " " + ((JSONObject) o).get("Dosage") + "mg");
                }
                row.put("Schedules", schedules);
                rows.add(row);
            }
            return rows;
        });
        s.route("GET", "Reminder/{id}", req -> own(find("reminders", req.path("id")), req));
        s.route("POST", "Reminder", req -> {
            JSONObject reminder = reminderOf(req.body());
            reminder.put("Id", nextId("reminders"));
            reminder.put("UserId", req.me().getString("Id"));
            data.getJSONArray("reminders").add(reminder);
            return "添加成功";
        });
        s.route("PUT", "Reminder", req -> {
            JSONObject reminder = own(find("reminders", req.body().getString("Id")), req);
            reminder.putAll(reminderOf(req.body()));
            return "修改成功";
        });
        s.route("DELETE", "Reminder/{id}", req -> {
            data.getJSONArray("reminders").remove(own(find("reminders", req.path("id")), req));
            return "删除成功";
        });
        s.route("GET", "MedicationRecord", req -> {
            String userId = req.me().getString("Id");
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            JSONArray days = new JSONArray();
            for (int offset = req.query("day", 0); offset <= 0; offset++) {
                Calendar date = Calendar.getInstance();
                date.add(Calendar.DAY_OF_MONTH, offset);
                JSONArray times = new JSONArray();
                int all = 0, taken = 0;
                for (Object r : data.getJSONArray("reminders")) {
                    JSONObject reminder = (JSONObject) r;
                    if (!userId.equals(reminder.getString("UserId"))
                            || !reminder.getJSONArray("Repeat").contains(date.get(Calendar.DAY_OF_WEEK) - 1)) {
                        continue;
                    }
                    for (Object o : reminder.getJSONArray("Schedules")) {
                        JSONObject record = record(userId, day.format(date.getTime()), reminder, (JSONObject) o);
                        all++;
                        taken += record.getBooleanValue("TakeMedicine") ? 1 : 0;
                        timeOf(times, record.getString("Time")).getJSONArray("Records").add(record);
                    }
                }
                times.sort((a, b) -> ((JSONObject) a).getString("Time").compareTo(((JSONObject) b).getString("Time")));
                JSONObject row = new JSONObject(true);
                row.put("Date", day.format(date.getTime()));
                row.put("AllCount", all);
                row.put("TakeCount", taken);
                row.put("Times", times);
                days.add(row);
            }
            return days;
        });
        s.route("PUT", "MedicationRecord", req -> {
            for (Object o : JSONArray.parseArray(req.text())) {
                JSONObject change = (JSONObject) o;
                JSONObject record = own(find("medicationRecords", change.getString("Id")), req);
                record.put("TakeMedicine", change.getBooleanValue("TakeMedicine"));
                record.put("Dosage", change.getIntValue("Dosage"));
                if (change.getString("Time") != null && change.getString("Time").matches("\\d\\d:\\d\\d")) {
                    record.put("Time", change.getString("Time"));
                }
            }
            return "提交成功";
        });
    }

    /** The page the web views load: its bridge buttons call the JS objects the app adds. */
    private Object h5Page(Request req) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>H5</title><script>"
                + "var h5={dispatchEvent:function(e,d){document.getElementById('out').textContent=e+' '+JSON.stringify(d);}};"
                + "function send(e,d){d===undefined?nativeInterface.dispatchEvent(e):nativeInterface.dispatchEvent(e,JSON.stringify(d));}"
                + "</script></head><body><p id=\"out\"></p>"
                + "<button onclick=\"send('userInfo')\">userInfo</button>"
                + "<button onclick=\"send('openPage',{Url:location.origin+'/article',Title:'资讯'})\">openPage</button>"
                + "<button onclick=\"send('share',{Title:'分享',Describe:document.title,Url:location.href,Picture:''})\">share</button>"
                + "<button onclick=\"send('openActive',{Type:'yh-mfwd'})\">yh-mfwd</button>"
                + "<button onclick=\"send('openActive',{Type:'yh-dzt'})\">yh-dzt</button>"
                + "<button onclick=\"send('h5Pay',{payNumber:'PFF20261210001',type:1})\">h5Pay</button>"
                + "<button onclick=\"send('goBack')\">goBack</button><button onclick=\"send('close')\">close</button>"
                + "<button onclick=\"jsInterface.daozhen()\">daozhen</button></body></html>";
        return new StubServer.Page("text/html", html);
    }

    private JSONObject topic(JSONObject topic) {
        JSONObject row = new JSONObject(true);
        row.putAll(topic);
        JSONObject user = user(topic.getString("UserId"));
        if (user != null) {
            row.put("UserNickName", user.getString("NickName"));
            row.put("AvatarUrl", user.getString("Avatar"));
        }
        JSONArray labels = new JSONArray();
        for (Object catalog : data.getJSONArray("clubLabels")) {
            for (Object l : ((JSONObject) catalog).getJSONArray("Labels")) {
                if (topic.getJSONArray("LabelIds").contains(((JSONObject) l).getIntValue("Id"))) {
                    labels.add(((JSONObject) l).getString("Name"));
                }
            }
        }
        row.put("Labels", labels);
        return row;
    }

    private JSONObject reply(JSONObject reply, Request req) {
        JSONObject row = new JSONObject(true);
        row.putAll(reply);
        row.remove("LikedBy");
        JSONObject user = user(reply.getString("UserId"));
        if (user != null) {
            row.put("UserNickName", user.getString("NickName"));
            row.put("AvatarUrl", user.getString("Avatar"));
        }
        row.put("LikeCount", reply.getJSONArray("LikedBy").size());
        row.put("Like", req.user() != null && reply.getJSONArray("LikedBy").contains(req.user().getString("Id")));
        int comments = 0;
        for (Object c : data.getJSONArray("comments")) {
            comments += ((JSONObject) c).getIntValue("ReplyId") == reply.getIntValue("Id") ? 1 : 0;
        }
        row.put("CommentCount", comments);
        return row;
    }

    private JSONObject reminderOf(JSONObject body) {
        JSONObject drug = find("drugs", body.getString("DrugId"));
        JSONObject reminder = new JSONObject(true);
        reminder.put("DrugId", drug.getString("Id"));
        reminder.put("DrugName", drug.getString("SimpleName"));
        reminder.put("Repeat", body.getJSONArray("Repeat"));
        reminder.put("Schedules", body.getJSONArray("Schedules"));
        return reminder;
    }

    /** The record of one reminder schedule on one day, made the first time that day is asked for. */
    private JSONObject record(String userId, String date, JSONObject reminder, JSONObject schedule) {
        String key = reminder.getString("Id") + "@" + date + "@" + schedule.getString("Time");
        for (Object r : data.getJSONArray("medicationRecords")) {
            if (key.equals(((JSONObject) r).getString("Key"))) {
                return (JSONObject) r;
            }
        }
        JSONObject record = new JSONObject(true);
        record.put("Id", nextId("medicationRecords"));
        record.put("Key", key);
        record.put("UserId", userId);
        record.put("Date", date);
        record.put("Time", schedule.getString("Time"));
        record.put("DrugName", reminder.getString("DrugName"));
        record.put("Dosage", schedule.getIntValue("Dosage"));
        record.put("TakeMedicine", false);
        data.getJSONArray("medicationRecords").add(record);
        return record;
    }

    private static JSONObject timeOf(JSONArray times, String time) {
        for (Object t : times) {
            if (time.equals(((JSONObject) t).getString("Time"))) {
                return (JSONObject) t;
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("Time", time);
        row.put("Records", new JSONArray());
        times.add(row);
        return row;
    }

    /** One page of rows by the query's pageindex (from 0) and pagesize. */
    private static JSONObject page(JSONArray rows, Request req) {
        int index = req.query("pageindex", 0), size = Math.max(1, req.query("pagesize", 10));
        JSONArray items = new JSONArray();
        for (long i = (long) index * size; i < rows.size() && i < (long) (index + 1) * size; i++) {
            items.add(rows.get((int) i));
        }
        JSONObject page = new JSONObject(true);
        page.put("HasNextPage", (long) (index + 1) * size < rows.size());
        page.put("Items", items);
        return page;
    }

    private JSONArray mine(String key, Request req) {
        JSONArray rows = new JSONArray();
        for (Object r : data.getJSONArray(key)) {
            if (req.me().getString("Id").equals(((JSONObject) r).getString("UserId"))) {
                rows.add(r);
            }
        }
        return rows;
    }

    private JSONObject find(String key, String id) {
        for (Object r : data.getJSONArray(key)) {
            if (((JSONObject) r).getString("Id").equals(id)) {
                return (JSONObject) r;
            }
        }
        throw new StubServer.ApiError(1, "不存在");
    }

    private static JSONObject own(JSONObject row, Request req) {
        if (!req.me().getString("Id").equals(row.getString("UserId"))) {
            throw new StubServer.ApiError(1, "无权操作");
        }
        return row;
    }

    private JSONObject user(String id) {
        for (Object u : data.getJSONArray("users")) {
            if (((JSONObject) u).getString("Id").equals(id)) {
                return (JSONObject) u;
            }
        }
        return null;
    }

    private int nextId(String key) {
        int max = 0;
        for (Object r : data.getJSONArray(key)) {
            max = Math.max(max, ((JSONObject) r).getIntValue("Id"));
        }
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
