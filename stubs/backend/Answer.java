package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: what a handler answers. API answers are the JSON envelope with
 * HTTP status 200; pages, files and the STS answer are raw.
 */
public class Answer {
    final int status;
    final String contentType;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Answer(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** Code 200 with data (any JSON value: a String, a number, a Map, a List, a JsonElement). */
    public static Answer ok(Object data) {
        return ok("操作成功", data);
    }

    public static Answer ok(String message, Object data) {
        return json(200, message, data);
    }

    static Answer refused(int code, String message) {
        return json(code, message, null);
    }

    private static Answer json(int code, String message, Object data) {
        return new Answer(200, "application/json; charset=utf-8", BackendServer.envelope(code, message, data));
    }

    /**
     * One page of the items as the app's list beans read it: {"list":[..],"total":n,"pageNum":..,
     * "pageSize":..}, paged by the request's pageNum (from 1) and pageSize (default 20).
     */
    public static Answer page(Iterable<?> items, Request request) {
        int pageNum = Math.max(request.intParam("pageNum", 1), 1);
        int pageSize = request.intParam("pageSize", 20);
        List<Object> all = new ArrayList<>();
        items.forEach(all::add);
        int from = Math.min((pageNum - 1) * pageSize, all.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", all.subList(from, Math.min(from + pageSize, all.size())));
        page.put("total", all.size());
        page.put("pageNum", pageNum);
        page.put("pageSize", pageSize);
        return ok(page);
    }

    public static Answer raw(int status, String contentType, byte[] body) {
        return new Answer(status, contentType, body);
    }

    public static Answer text(String contentType, String text) {
        return raw(200, contentType + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public Answer header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
