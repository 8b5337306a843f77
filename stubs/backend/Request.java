package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the backend stand-in: one request, with its query, path variables, urlencoded or
 * multipart form fields and the top-level fields of a JSON body in one params view.
 */
public class Request {

    /** A file part of a multipart body. */
    public static class Upload {
        public final String field;
        public final String fileName;
        public final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    public final Headers headers;
    public final byte[] body;
    public final Map<String, String> params = new HashMap<>();
    public final List<Upload> files = new ArrayList<>();
    /** The JSON object body, or null. */
    public JsonObject json;
    /** http://host:port as the client reached this server, for the URLs it answers. */
    public final String baseUrl;
    private final Store store;

    Request(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        headers = exchange.getRequestHeaders();
        body = exchange.getRequestBody().readAllBytes();
        baseUrl = "http://" + headers.getFirst("Host");
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(headers.getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(type);
        } else if (body.length > 0 && body[0] == '{') {
            // JSON arrives as application/json, and as text/plain from OkHttpUtils' put().
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> field : json.entrySet()) {
                JsonElement value = field.getValue();
                if (!value.isJsonNull()) {
                    params.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        }
    }

    /** The named field, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** The named field; refuses with the message when it is missing or blank. */
    public String require(String name, String message) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(message);
        }
        return value;
    }

    public int intParam(String name, int fallback) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    /** The raw value of the token header ({@link Store#TOKEN_HEADER}). */
    public String token() {
        return headers.getFirst(Store.TOKEN_HEADER);
    }

    /** The signed-in member; refuses with 401 for a missing or unknown token. */
    public Member member() {
        Member member = store.memberByToken(token());
        if (member == null) {
            throw new Refusal(401, "登录已失效，请重新登录");
        }
        store.beforeRequest.forEach(hook -> hook.accept(member));
        return member;
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?<![a-zA-Z])name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private void parseMultipart(String type) {
        String boundary;
        int at = type.indexOf("boundary=");
        if (at >= 0) {
            boundary = type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        } else {
            // No boundary in the header: the body's first line is "--" + boundary.
            int end = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            boundary = new String(body, 2, Math.max(end - 2, 0), StandardCharsets.ISO_8859_1);
        }
        byte[] separator = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // Each part starts after "--boundary\r\n" and ends before "\r\n--boundary".
        int start = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (start >= 0) {
            start += boundary.length() + 2;
            if (start + 2 > body.length || body[start] == '-') {
                break;
            }
            int headEnd = indexOf(body, blankLine, start);
            int next = indexOf(body, separator, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            Matcher name = NAME.matcher(head);
            Matcher fileName = FILE_NAME.matcher(head);
            if (name.find()) {
                if (fileName.find()) {
                    files.add(new Upload(name.group(1), fileName.group(1), data));
                } else {
                    params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            start = next + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        if (from < 0) {
            return -1;
        }
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
