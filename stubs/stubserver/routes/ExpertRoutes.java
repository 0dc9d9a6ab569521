/*
 * Part of the stand-in for the app's backend server (see stubserver.StubServer): doctors (lists,
 * search, profiles, roles of QR contents), districts and expertises, organisations and their
 * doctors and their registration page, famous doctors, the consultation orders (agenda, discount,
 * create, list, cancel, finish, delete), reviews and payment tokens. An order (or a triage order of
 * CareRoutes) turns paid only when the billing stand-in (WeChat or Alipay) reports the payment of
 * its token.
 */
package stubserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import stubserver.Request;
import stubserver.Routes;
import stubserver.StubServer;

public class ExpertRoutes implements Routes {
    private static final int UNPAID = 10, PAID = 20, FINISHED = 40, CANCELLED = 50;
    private static final String[] MODE_NAMES = {"", "面对面咨询", "电话咨询", "视频咨询", "", "在线咨询", "机构面对面咨询", "", "名医门诊", "私人医生"};

    private JSONObject data;

    @Override
    public void register(StubServer s) {
        data = s.data();
        WXAPIFactory.setNotifier(this::markPaid);
        PayTask.setNotifier(this::markPaid);

        // doctors
        s.route("GET", "Doctor", req -> page(filter(doctors(), d ->
                matches(d.getString("Kind"), req.query("types"))
                        && (empty(req.query("cityid")) || d.getString("CityId").equals(req.query("cityid")))
                        && (req.query("expertiseid", 0) == 0 || d.getJSONArray("ExpertiseIds").contains(req.query("expertiseid", 0)))
                        && (empty(req.query("keyword")) || d.toJSONString().contains(req.query("keyword")))), req, sortOf(req.query("sort", 0))));
        s.route("GET", "Doctor/UserNumber/{n}", req -> doctor("UserNumber", req.path("n")));
        s.route("GET", "Doctor/AuthLabel/{n}", req -> doctor("UserId", req.path("n")));
        s.route("GET", "Doctor/IncludeAuth/{n}", req -> doctor("QRContent", req.path("n")));
        s.route("GET", "Doctor/AccId/{n}", req -> doctor("AccId", req.path("n")));
        s.route("GET", "Role/{content}", req -> {
            for (String list : new String[]{"doctors", "organizations"}) {
                for (Object o : data.getJSONArray(list)) {
                    if (req.path("content").equals(((JSONObject) o).getString("QRContent"))) {
                        JSONObject role = new JSONObject();
                        role.put("Id", ((JSONObject) o).get("UserId"));
                        role.put("Kind", list.equals("doctors") ? 0 : 1);
                        role.put("QRContent", req.path("content"));
                        return role;
                    }
                }
            }
            throw new StubServer.ApiError(1, "无效的二维码");
        });
        s.route("GET", "RegisterDoctor", req -> {
            JSONObject me = req.me();
            return page(filter(doctors(), d -> me.getString("Id").equals(reportedDoctorOf(me, d))), req, null);
        });
        s.route("POST", "IntelligentSearch", req -> {
            JSONObject body = req.body();
            return page(filter(doctors(), d -> matches(d.getString("Kind"), body.getString("Kind"))
                    && (body.getIntValue("CityId") == 0 || d.getIntValue("CityId") == body.getIntValue("CityId"))
                    && (body.getJSONArray("ExpertiseIds") == null || body.getJSONArray("ExpertiseIds").isEmpty()
                    || !java.util.Collections.disjoint(body.getJSONArray("ExpertiseIds"), d.getJSONArray("ExpertiseIds")))), body.getIntValue("PageIndex"), 10, null);
        });
        s.route("GET", "Label/Hot", req -> {
            JSONObject labels = new JSONObject();
            labels.put("Labels", data.getJSONArray("hotLabels"));
            return labels;
        });
        s.route("GET", "Expertise", req -> {
            JSONObject screens = new JSONObject();
            screens.put("Items", data.getJSONArray("expertises"));
            return screens;
        });
        s.route("GET", "City/V3", req -> {
            JSONObject districts = new JSONObject();
            JSONArray hot = new JSONArray();
            for (Object p : data.getJSONArray("provinces")) {
                hot.addAll(((JSONObject) p).getJSONArray("Citys"));
            }
            districts.put("HotCitys", hot);
            districts.put("ProvinceCitys", data.getJSONArray("provinces"));
            return districts;
        });
        s.route("GET", "City/V2", req -> {
            JSONObject cities = new JSONObject();
            cities.put("Municipalities", new JSONArray());
            cities.put("ProvinceCitys", data.getJSONArray("provinces"));
            return cities;
        });

        // organisations
        s.route("GET", "Organization", req -> page(filter(data.getJSONArray("organizations"), o ->
                (req.query("cityid", 0) == 0 || o.getIntValue("CityId") == req.query("cityid", 0))
                        && (empty(req.query("keyword")) || o.getString("Name").contains(req.query("keyword")))), req, null));
        s.route("GET", "Organization/{id}", req -> find(data.getJSONArray("organizations"), "UserId", req.path("id")));
        s.route("GET", "OrgDoctor", req -> page(filter(data.getJSONArray("orgDoctors"), d ->
                d.getString("OrgUserId").equals(req.query("orgid"))
                        && (empty(req.query("keyword")) || d.getString("Name").contains(req.query("keyword")))), req, null));
        s.route("GET", "OrgDoctor/{id}", req -> find(data.getJSONArray("orgDoctors"), "Id", req.path("id")));
        s.route("GET", "registration", req -> new StubServer.Page("text/html",
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>预约挂号</title></head><body><p>预约挂号</p></body></html>"));
        s.route("GET", "OrgFacetoface/ServiceTime", req -> {
            JSONArray times = new JSONArray();
            for (Object day : days(7)) {
                times.add(day + " 09:00:00");
            }
            return times;
        });
        s.route("GET", "OrgFacetoface/Discount/{date}/{doctor}", req -> find(data.getJSONArray("orgDoctors"), "Id", req.path("doctor")).getDoubleValue("Discount"));

        // famous doctors
        s.route("GET", "FamousDoctor", req -> page(filter(data.getJSONArray("famousDoctors"), d ->
                (req.query("goodid", 0) == 0 || d.getJSONArray("GoodIds").contains(req.query("goodid", 0)))
                        && (req.query("provinceid", 0) == 0 || d.getIntValue("ProvinceId") == req.query("provinceid", 0))), req, null));
        s.route("GET", "FamousDoctorGood", req -> {
            JSONObject goods = new JSONObject();
            goods.put("Items", data.getJSONArray("famousGoods"));
            return goods;
        });
        s.route("GET", "FamousDoctor/{id}", req -> {
            JSONObject doctor = find(data.getJSONArray("famousDoctors"), "UserId", req.path("id"));
            JSONArray agenda = new JSONArray();
            for (Object day : days(7)) {
                JSONObject item = new JSONObject();
                item.put("Date", day + " 08:00:00");
                item.put("IsReservation", doctor.getJSONArray("Weekdays").contains(weekday((String) day)));
                agenda.add(item);
            }
            doctor.put("Agenda", agenda);
            return doctor;
        });

        // orders: agenda and discounts
        s.route("GET", "order/facetoface/agenda/{n}", req -> agenda());
        s.route("GET", "VideoOrder/Agenda/{n}", req -> agenda());
        s.route("GET", "Order/Facetoface/Discount/{date}/{n}", req -> discountBean(req.path("n")));
        s.route("GET", "VideoOrder/Discount/{date}/{n}", req -> discountBean(req.path("n")));
        s.route("GET", "Order/online/Discount/{n}", req -> discount(req.path("n")));
        s.route("GET", "PhoneOrder/Discount/{n}", req -> discount(req.path("n")));
        s.route("GET", "PersonalOrder/Discount/{n}/{length}", req -> discount(req.path("n")));
        s.route("GET", "ExpertOrder/Discount/{n}", req -> discount(req.path("n")));

        // orders: create
        s.route("POST", "order/facetoface", req -> create(req, 1, 1001));
        s.route("POST", "PhoneOrder", req -> create(req, 2, 1003));
        s.route("POST", "VideoOrder", req -> create(req, 3, 1005));
        s.route("POST", "Order/online", req -> create(req, 5, 1002));
        s.route("POST", "OrgFacetoface", req -> create(req, 6, 0));
        s.route("POST", "ExpertOrder", req -> create(req, 8, 2002));
        s.route("POST", "PersonalOrder", req -> create(req, 9, 1004));

        // orders: list, cancel, delete
        s.route("GET", "order", req -> {
            String userId = req.me().getString("Id");
            List<JSONObject> mine = filter(data.getJSONArray("orders"), o -> userId.equals(o.getString("UserId"))
                    && (req.query("status") == null || o.getIntValue("Status") == req.query("status", 0)));
            mine.sort(Comparator.comparing((JSONObject o) -> String.valueOf(o.getString("CreateTime"))).reversed());
            return page(mine, req, null);
        });
        for (String cancel : new String[]{"Order/Facetoface/Cancel", "PhoneOrder/Cancel", "VideoOrder/Cancel", "Order/online/Cancel",
                "OrgFacetoface/Cancel", "ExpertOrder/Cancel", "PersonalOrder/Cancel"}) {
            s.route("PUT", cancel + "/{n}", req -> {
                JSONObject order = order(req);
                if (order.getIntValue("Status") >= 40) {
                    throw new StubServer.ApiError(1, "订单已结束，不能取消");
                }
                setStatus(order, CANCELLED, "已取消");
                return cancel.equals("Order/Facetoface/Cancel") ? new JSONObject() : cancel.startsWith("Order/online") || cancel.startsWith("Org") ? (Object) true : "";
            });
        }
        // the user ends an online, phone or video consultation: the order is finished
        for (String finish : new String[]{"Order/online", "PhoneOrder", "VideoOrder"}) {
            s.route("PUT", finish + "/{n}", req -> {
                JSONObject order = order(req);
                if (order.getIntValue("Status") == UNPAID || order.getIntValue("Status") >= FINISHED) {
                    throw new StubServer.ApiError(1, "订单不在咨询中，不能结束");
                }
                setStatus(order, FINISHED, "已完成");
                return finish.equals("PhoneOrder") ? (Object) "" : true;
            });
        }
        s.route("GET", "VideoOrder/Meeting/{n}", req -> {
            JSONObject order = order(req);
            if (order.getIntValue("OrderMode") != 3 || order.getIntValue("Status") == UNPAID || order.getIntValue("Status") >= 40) {
                throw new StubServer.ApiError(1, "该订单不能进入视频会议");
            }
            JSONObject meeting = new JSONObject();
            meeting.put("OrderNumber", order.getString("OrderNumber"));
            return meeting;
        });
        s.route("DELETE", "Order/{n}", req -> {
            data.getJSONArray("orders").remove(order(req));
            return "";
        });

        // reviews
        s.route("GET", "Review/Labels", req -> {
            JSONObject labels = new JSONObject();
            labels.put("Labels", data.getJSONArray("reviewLabels"));
            JSONArray list = new JSONArray();
            list.add(labels);
            return list;
        });
        s.route("POST", "Review", req -> {
            JSONObject body = req.body();
            JSONObject order = order(req, body.getString("OrderNumber"));
            if (order.getIntValue("Status") != 40) {
                throw new StubServer.ApiError(1, "订单未完成，不能评价");
            }
            JSONObject review = new JSONObject();
            review.put("Star", body.getIntValue("Star"));
            review.put("Remark", body.getString("Remark"));
            order.put("Review", review);
            return true;
        });

        // payment tokens
        s.route("POST", "Payment/Wechat", req -> {
            JSONObject order = unpaidByPayNumber(req.body().getString("PayNumber"));
            String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
            order.put("PaymentToken", prepayId);
            JSONObject pay = new JSONObject();
            pay.put("appid", "stand-in");
            pay.put("partnerid", "stand-in");
            pay.put("prepayid", prepayId);
            pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("package", "Sign=WXPay");
            // Here the sign is just the hex hash code of the prepay id, whereas a real WeChat Pay
            // app-payment sign is an MD5 or HMAC-SHA256 digest computed over the sorted payment
            // fields together with the merchant key.
            pay.put("sign", Integer.toHexString(prepayId.hashCode()));
            return pay;
        });
        s.route("POST", "Payment/Alipay", req -> {
            JSONObject order = unpaidByPayNumber(req.body().getString("PayNumber"));
            String token = "ali" + UUID.randomUUID().toString().replace("-", "");
            order.put("PaymentToken", token);
            JSONObject pay = new JSONObject();
            pay.put("PaymentToken", token);
            return pay;
        });
    }

    /** The billing stand-in's payment notice: the order holding this token turns paid. */
    private void markPaid(String token) {
        synchronized (data) {
            for (Object o : data.getJSONArray("orders")) {
                JSONObject order = (JSONObject) o;
                if (token != null && token.equals(order.getString("PaymentToken")) && order.getIntValue("Status") == UNPAID) {
                    setStatus(order, PAID, "已支付");
                    order.getJSONObject("PayInfo").put("PayTime", now(0));
                }
            }
            // the triage (artificial recommendation) orders are paid through the same billing
            for (Object o : data.containsKey("triageOrders") ? data.getJSONArray("triageOrders") : new JSONArray()) {
                if (token != null && token.equals(((JSONObject) o).getString("PaymentToken"))) {
                    ((JSONObject) o).put("Paid", true);
                }
            }
        }
    }

    private JSONObject create(Request req, int mode, int serviceNumber) {
        JSONObject me = req.me();
        JSONObject body = req.body();
        String seller = body.getString("SellerNumber");
        JSONObject sellerBuyer = new JSONObject();
        double amount;
        String address = null;
        if (mode == 6) {
            JSONObject doctor = find(data.getJSONArray("orgDoctors"), "Id", body.getString("DoctorId"));
            amount = doctor.getDoubleValue("FTFPrice");
            seller = doctor.getString("Id");
            sellerBuyer.put("SellerName", doctor.getString("Name"));
            sellerBuyer.put("JobPost", doctor.getString("JobPost"));
            sellerBuyer.put("SellerId", doctor.getString("OrgUserId"));
            address = find(data.getJSONArray("organizations"), "UserId", doctor.getString("OrgUserId")).getString("Address");
        } else {
            JSONObject doctor = mode == 8 ? find(data.getJSONArray("famousDoctors"), "UserNumber", seller) : doctor("UserNumber", seller);
            JSONObject service = null;
            for (Object sv : doctor.getJSONArray("DoctorService")) {
                if (((JSONObject) sv).getIntValue("ServiceNumber") == serviceNumber && ((JSONObject) sv).getIntValue("Switch") == 1) {
                    service = (JSONObject) sv;
                }
            }
            if (service == null) {
                throw new StubServer.ApiError(1, "该服务未开通");
            }
            amount = service.getDoubleValue("Price");
            address = service.getString("Address");
            if (mode == 9) {
                amount = 0;
                for (Object child : service.getJSONArray("DoctorChildServices")) {
                    if (((JSONObject) child).getIntValue("Items") == body.getIntValue("Length")) {
                        amount = ((JSONObject) child).getDoubleValue("Price");
                    }
                }
            }
            sellerBuyer.put("SellerName", doctor.getString("Name"));
            sellerBuyer.put("SellerAvatar", doctor.getString("AvatarUrl"));
            sellerBuyer.put("JobPost", doctor.getJSONObject("Qualification").getString("JobPost"));
            sellerBuyer.put("SellerPhone", doctor.getString("Phone"));
            sellerBuyer.put("SellerId", doctor.getString("UserId"));
        }
        sellerBuyer.put("SellerNumber", seller);
        sellerBuyer.put("BuyerName", body.getString("BuyerName") != null ? body.getString("BuyerName") : me.getString("NickName"));
        sellerBuyer.put("BuyerPhone", body.getString("BuyerPhone") != null ? body.getString("BuyerPhone")
                : body.getString("Phone") != null ? body.getString("Phone") : me.getString("Phone"));
        JSONObject info = new JSONObject();
        String start = body.getString("StartTime");
        // a day picked from OrgFacetoface/ServiceTime stands for that day's service time
        info.put("StartTime", start != null && start.length() == 10 ? start + " 09:00:00" : start);
        info.put("Description", body.getString("Description"));
        info.put("Address", address);

        String number = String.valueOf(System.currentTimeMillis()) + data.getJSONArray("orders").size();
        JSONObject payInfo = new JSONObject();
        payInfo.put("PayNumber", "P" + number);
        payInfo.put("ExpireTime", now(30));
        JSONObject order = new JSONObject(true);
        order.put("UserId", me.getString("Id"));
        order.put("OrderNumber", number);
        order.put("PayNumber", "P" + number);
        order.put("OrderMode", mode);
        order.put("OrderModeName", MODE_NAMES[mode]);
        order.put("Amount", amount);
        order.put("Discount", Math.min(amount, mode == 6 ? find(data.getJSONArray("orgDoctors"), "Id", seller).getDoubleValue("Discount") : discount(seller)));
        order.put("PenaltyScale", 0);
        order.put("CreateTime", now(0));
        order.put("OrderInfo", info);
        order.put("SellerBuyer", sellerBuyer);
        order.put("PayInfo", payInfo);
        setStatus(order, UNPAID, "待支付");
        data.getJSONArray("orders").add(order);

        JSONObject answer = new JSONObject();
        for (String key : new String[]{"OrderNumber", "PayNumber", "Amount", "Discount", "PenaltyScale"}) {
            answer.put(key, order.get(key));
        }
        answer.put("ExpireTime", payInfo.getString("ExpireTime"));
        return answer;
    }

    private static void setStatus(JSONObject order, int status, String name) {
        order.put("Status", status);
        order.put("StatusName", name);
    }

    private JSONObject unpaidByPayNumber(String payNumber) {
        for (Object o : data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (payNumber != null && payNumber.equals(order.getString("PayNumber"))) {
                if (order.getIntValue("Status") != UNPAID) {
                    throw new StubServer.ApiError(1, "订单无需支付");
                }
                return order;
            }
        }
        throw new StubServer.ApiError(1, "订单不存在");
    }

    private JSONObject order(Request req) {
        return order(req, req.path("n"));
    }

    private JSONObject order(Request req, String number) {
        String userId = req.me().getString("Id");
        for (Object o : data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (userId.equals(order.getString("UserId")) && order.getString("OrderNumber").equals(number)) {
                return order;
            }
        }
        throw new StubServer.ApiError(1, "订单不存在");
    }

    private JSONArray doctors() {
        return data.getJSONArray("doctors");
    }

    private JSONObject doctor(String key, String value) {
        JSONObject doctor = find(doctors(), key, value);
        // a private-doctor package bought today ends after its number of months
        for (Object sv : doctor == null ? new JSONArray() : doctor.getJSONArray("DoctorService")) {
            JSONArray packages = ((JSONObject) sv).getJSONArray("DoctorChildServices");
            for (Object child : packages == null ? new JSONArray() : packages) {
                Calendar end = Calendar.getInstance();
                end.add(Calendar.MONTH, ((JSONObject) child).getIntValue("Items"));
                ((JSONObject) child).put("EndDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end.getTime()));
            }
        }
        return doctor;
    }

    /** The user's check-in (report) names the doctor: then the doctor is one of "my psychologists". */
    private String reportedDoctorOf(JSONObject me, JSONObject doctor) {
        for (Object r : data.getJSONArray("reports")) {
            JSONObject report = (JSONObject) r;
            String reported = report.getString("DoctorId");
            if (me.getString("Id").equals(report.getString("UserId"))
                    && (doctor.getString("UserNumber").equals(reported) || doctor.getString("UserId").equals(reported))) {
                return me.getString("Id");
            }
        }
        return null;
    }

    private double discount(String sellerNumber) {
        for (String list : new String[]{"doctors", "famousDoctors"}) {
            for (Object o : data.getJSONArray(list)) {
                if (sellerNumber.equals(((JSONObject) o).getString("UserNumber"))) {
                    return ((JSONObject) o).getDoubleValue("Discount");
                }
            }
        }
        throw new StubServer.ApiError(1, "医生不存在");
    }

    private JSONObject discountBean(String sellerNumber) {
        JSONObject bean = new JSONObject();
        bean.put("Discount", discount(sellerNumber));
        return bean;
    }

    /** Seven days ahead, each with the free hours. */
    private JSONArray agenda() {
        JSONArray agenda = new JSONArray();
        for (Object day : days(7)) {
            JSONObject item = new JSONObject();
            item.put("Date", day + " 00:00:00");
            item.put("Alias", weekday((String) day));
            item.put("Items", data.getJSONArray("agendaHours"));
            agenda.add(item);
        }
        return agenda;
    }

    private static JSONArray days(int count) {
        JSONArray days = new JSONArray();
        Calendar c = Calendar.getInstance();
        for (int i = 1; i <= count; i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            days.add(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
        }
        return days;
    }

    private static String weekday(String day) {
        try {
            return new SimpleDateFormat("EEEE", java.util.Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd").parse(day));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String now(int plusMinutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusMinutes * 60000L));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean matches(String value, String wanted) {
        return empty(wanted) || wanted.equals(value);
    }

    private static Comparator<JSONObject> sortOf(int sort) {
        return sort == 1 ? Comparator.comparing((JSONObject d) -> -d.getDoubleValue("Star"))
                : sort == 2 ? Comparator.comparing((JSONObject d) -> -d.getIntValue("OrderCount")) : null;
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object o : list) {
            if (String.valueOf(((JSONObject) o).get(key)).equals(value)) {
                return (JSONObject) o;
            }
        }
        throw new StubServer.ApiError(1, "未找到");
    }

    private static List<JSONObject> filter(JSONArray list, Predicate<JSONObject> keep) {
        List<JSONObject> kept = new ArrayList<>();
        for (Object o : list) {
            if (keep.test((JSONObject) o)) {
                kept.add((JSONObject) o);
            }
        }
        return kept;
    }

    private static JSONObject page(List<JSONObject> items, Request req, Comparator<JSONObject> order) {
        return page(items, req.query("pageindex", 0), req.query("pagesize", 10), order);
    }

    private static JSONObject page(List<JSONObject> items, int index, int size, Comparator<JSONObject> order) {
        if (order != null) {
            items.sort(order);
        }
        size = size <= 0 ? 10 : size;
        int from = (int) Math.min((long) index * size, items.size());
        int to = (int) Math.min((long) from + size, items.size());
        JSONObject page = new JSONObject(true);
        page.put("PageIndex", index);
        page.put("PageSize", size);
        page.put("TotalCount", items.size());
        page.put("HasNextPage", to < items.size());
        page.put("Items", new JSONArray(new ArrayList<Object>(items.subList(from, to))));
        return page;
    }
}
