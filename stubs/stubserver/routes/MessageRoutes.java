/*
 * Part of the stand-in for the app's backend server (see stubserver.StubServer): the Messages tab's
 * endpoints: the doctors a patient has consulted, the chat topic of a doctor (the order it runs
 * under), IM accounts (the user's own, a peer's profile, the doctor of an order), order summaries,
 * phone-consult requests and the push message centre (list by kind, delete).
 */
package stubserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.netease.nimlib.NimCore;

import java.util.UUID;

import stubserver.Request;
import stubserver.Routes;
import stubserver.StubServer;

public class MessageRoutes implements Routes {
    /** Order statuses during which a consultation is open (paid, under way). */
    private static final int PAID = 20, UNDER_WAY = 30;
    private static final int PRIVATE_DOCTOR = 9;

    private JSONObject data;

    @Override
    public void register(StubServer s) {
        data = s.data();
        s.route("GET", "Patient/Doctors", req -> visitedDoctors(req.me()));
        s.route("GET", "Chat/Topic/{topicId}", req -> chatTopic(req.me(), req.path("topicId")));
        s.route("GET", "Account/App", req -> imAccount(req.me()));
        s.route("GET", "Account/App/{accid}", req -> peer(req.path("accid")));
        s.route("GET", "Account/App/IMAccount/{accid}", req -> peer(orderDoctorAccId(req.me(), req.path("accid"))));
        s.route("POST", "Order/online/getlist", req -> orderSummaries(req.me(), JSONArray.parseArray(req.text())));
        s.route("POST", "PersonalOrder/CallRequest", req -> callRequest(req.me(), req.text()));
        s.route("GET", "PushMessage", req -> pushMessages(req.query("useralias"), req.query("messageid", 0),
                req.query("pagesize", 0), req.query("flag", 10)));
        s.route("PUT", "PushMessage", req -> {
            JSONArray ids = JSONArray.parseArray(req.text());
            return data.getJSONArray("pushMessages").removeIf(m -> ids.contains(((JSONObject) m).getString("Id")));
        });
    }

    /** One row per doctor of the user's orders, the latest order's kind as its label. */
    private JSONArray visitedDoctors(JSONObject me) {
        JSONArray rows = new JSONArray();
        for (Object o : data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            JSONObject doctor = order.getJSONObject("SellerBuyer") == null ? null
                    : find("doctors", "UserNumber", order.getJSONObject("SellerBuyer").getString("SellerNumber"));
            if (!me.getString("Id").equals(order.getString("UserId")) || doctor == null) {
                continue;
            }
            JSONObject row = find(rows, "AccId", doctor.getString("AccId"));
            if (row == null) {
                row = new JSONObject(true);
                row.put("Id", doctor.getIntValue("UserId"));
                row.put("AccId", doctor.getString("AccId"));
                row.put("Name", doctor.getString("Name"));
                row.put("AvatarUrl", doctor.getString("AvatarUrl"));
                row.put("Phone", doctor.getString("Phone"));
                rows.add(row);
            }
            row.put("Label", order.getString("OrderModeName"));
        }
        return rows;
    }

    /** The doctor of a chat and the user's latest order with that doctor: open while it is paid or under way. */
    private JSONObject chatTopic(JSONObject me, String accid) {
        JSONObject doctor = find("doctors", "AccId", accid);
        if (doctor == null) {
            throw new StubServer.ApiError(1, "没有这位医生");
        }
        JSONObject latest = null;
        for (Object o : data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (me.getString("Id").equals(order.getString("UserId")) && order.getJSONObject("SellerBuyer") != null
                    && doctor.getString("UserNumber").equals(order.getJSONObject("SellerBuyer").getString("SellerNumber"))) {
                latest = order;
            }
        }
        boolean open = latest != null && (latest.getIntValue("Status") == PAID || latest.getIntValue("Status") == UNDER_WAY);
        JSONObject topic = new JSONObject(true);
        topic.put("DoctorId", doctor.getIntValue("UserId"));
        topic.put("DoctorName", doctor.getString("Name"));
        topic.put("DoctorAvatarUrl", doctor.getString("AvatarUrl"));
        topic.put("DoctorUserNumber", doctor.getString("UserNumber"));
        topic.put("JobPost", doctor.getJSONObject("Qualification").getString("JobPost"));
        topic.put("Status", open ? 1 : 0);
        topic.put("StatusName", latest == null ? "已结束" : latest.getString("StatusName"));
        topic.put("Extension", latest == null ? null : latest.getString("OrderNumber"));
        topic.put("Personal", open && latest.getIntValue("OrderMode") == PRIVATE_DOCTOR);
        return topic;
    }

    /** The user's IM account, made with its token on the first call and known to the IM cloud. */
    private JSONObject imAccount(JSONObject me) {
        JSONObject account = find("imAccounts", "UserId", me.getString("Id"));
        if (account == null) {
            account = new JSONObject(true);
            account.put("UserId", me.getString("Id"));
            account.put("Account", "p" + me.getString("Phone"));
            account.put("Token", UUID.randomUUID().toString());
            account.put("Icon", me.getString("Avatar"));
            data.getJSONArray("imAccounts").add(account);
        }
        NimCore.register(account.getString("Account"), account.getString("Token"));
        return account;
    }

    /** The profile of a peer's IM account: a doctor, or the free-consultation desk. */
    private JSONObject peer(String accid) {
        JSONObject peer = new JSONObject(true);
        JSONObject doctor = find("doctors", "AccId", accid);
        JSONObject desk = find("freeDoctors", "Account", accid);
        if (doctor != null) {
            peer.put("UserNumber", doctor.getString("UserNumber"));
            peer.put("Name", doctor.getString("Name"));
            peer.put("Phone", doctor.getString("Phone"));
            peer.put("Icon", doctor.getString("AvatarUrl"));
            peer.put("UserId", doctor.getLongValue("UserId"));
        } else if (desk != null) {
            peer.put("UserNumber", desk.getString("Account"));
            peer.put("Name", desk.getString("Name"));
            peer.put("Phone", desk.getString("Phone"));
            peer.put("Icon", desk.getString("AvatarUrl"));
            peer.put("UserId", 0L);
        } else {
            throw new StubServer.ApiError(1, "没有这个账号");
        }
        peer.put("AccId", accid);
        return peer;
    }

    /** The user's order number stands for the account of the order's doctor; any other id is an account. */
    private String orderDoctorAccId(JSONObject me, String id) {
        for (Object o : data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (id.equals(order.getString("OrderNumber")) && me.getString("Id").equals(order.getString("UserId"))
                    && order.getJSONObject("SellerBuyer") != null) {
                JSONObject doctor = find("doctors", "UserNumber", order.getJSONObject("SellerBuyer").getString("SellerNumber"));
                return doctor == null ? id : doctor.getString("AccId");
            }
        }
        return id;
    }

    private JSONArray orderSummaries(JSONObject me, JSONArray numbers) {
        JSONArray summaries = new JSONArray();
        for (Object o : data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            JSONObject seller = order.getJSONObject("SellerBuyer");
            if (!numbers.contains(order.getString("OrderNumber")) || !me.getString("Id").equals(order.getString("UserId")) || seller == null) {
                continue;
            }
            JSONObject doctor = find("doctors", "UserNumber", seller.getString("SellerNumber"));
            JSONObject summary = new JSONObject(true);
            summary.put("OrderNumber", order.getString("OrderNumber"));
            summary.put("BuyerNumber", me.getString("Id"));
            summary.put("BuyerId", 0);
            summary.put("BuyerName", me.getString("NickName"));
            summary.put("BuyerAvatar", me.getString("Avatar"));
            summary.put("SellerNumber", seller.getString("SellerNumber"));
            summary.put("SellerId", seller.getLongValue("SellerId"));
            summary.put("SellerName", seller.getString("SellerName"));
            summary.put("SellerAvatar", doctor == null ? null : doctor.getString("AvatarUrl"));
            summary.put("JobPost", seller.getString("JobPost"));
            summary.put("EndTime", order.getJSONObject("OrderInfo").getString("StartTime"));
            summary.put("Status", order.getIntValue("Status"));
            summary.put("StatusName", order.getString("StatusName"));
            summaries.add(summary);
        }
        return summaries;
    }

    /** Asks the doctor (form field doctorUserId) to call the user back. */
    private String callRequest(JSONObject me, String form) {
        String doctorUserId = form.replaceFirst("^.*doctorUserId=(\\d+).*$", "$1");
        if (find("doctors", "UserId", doctorUserId) == null) {
            throw new StubServer.ApiError(1, "没有这位医生");
        }
        JSONObject call = new JSONObject(true);
        call.put("UserId", me.getString("Id"));
        call.put("DoctorUserId", doctorUserId);
        data.getJSONArray("callRequests").add(call);
        return "已通知医生回电";
    }

    /** A page of one kind of the alias's messages; the app sends the page index as pagesize and the page size as flag. */
    private JSONObject pushMessages(String alias, int kind, int pageIndex, int pageSize) {
        JSONArray mine = new JSONArray();
        for (Object o : data.getJSONArray("pushMessages")) {
            JSONObject m = (JSONObject) o;
            if (m.getString("UserAlias").equals(alias) && m.getIntValue("Kind") == kind) {
                mine.add(m);
            }
        }
        JSONObject page = new JSONObject(true);
        page.put("PageIndex", pageIndex);
        page.put("HasNextPage", (pageIndex + 1) * pageSize < mine.size());
        page.put("Items", new JSONArray(mine.subList(Math.min(pageIndex * pageSize, mine.size()), Math.min((pageIndex + 1) * pageSize, mine.size()))));
        return page;
    }

    private JSONObject find(String list, String key, String value) {
        return find(data.getJSONArray(list), key, value);
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object o : list) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
