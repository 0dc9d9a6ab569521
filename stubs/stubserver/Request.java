/* Part of the stand-in for the app's backend server (see StubServer): one incoming call. */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Request {
    final Map<String, String> paths = new HashMap<>();
    private final StubServer server;
    private final HttpExchange exchange;
    private final Map<String, String> query;
    private final byte[] raw;

    Request(StubServer server, HttpExchange exchange, byte[] raw) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.raw = raw;
        Map<String, String> q = StubServer.parseQuery(exchange.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            q.putAll(StubServer.parseQuery(text()));
        }
        this.query = q;
    }

    /** A {name} part of the route's pattern. */
    public String path(String name) {
        return paths.get(name);
    }

    /** A query parameter or form field (name case-insensitive), or null. */
    public String query(String name) {
        return query.get(name.toLowerCase());
    }

    /** A query parameter as a number, or the given default when absent. */
    public int query(String name, int absent) {
        String v = query(name);
        return v == null || v.isEmpty() ? absent : Integer.parseInt(v);
    }

    /** The JSON body as an object (null when the body is empty or no object). */
    public JSONObject body() {
        Object parsed = raw.length == 0 ? null : JSON.parse(text());
        return parsed instanceof JSONObject ? (JSONObject) parsed : null;
    }

    /** The body as text (a JSON array, a multipart upload ...). */
    public String text() {
        return new String(raw, StandardCharsets.UTF_8);
    }

    /** The content of a multipart upload's first part (the file). */
    public byte[] part() {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n") + 4;
        int end = body.indexOf("\r\n" + body.substring(0, body.indexOf("\r\n")), start);
        return body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The signed-in user (an object of data "users") from the bearer token, or null. */
    public JSONObject user() {
        String auth = header("Authorization");
        return auth == null ? null : server.userOf(auth.replaceFirst("^Bearer ", ""));
    }

    /** The signed-in user, or the server's 401 when the call has no valid token. */
    public JSONObject me() {
        JSONObject user = user();
        if (user == null) {
            throw new StubServer.ApiError(401, "登录已失效，请重新登录");
        }
        return user;
    }
}
