package backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Part of the backend stand-in: the STS temp-token service (teamall.sts), the object storage
 * (teamall.cos: PUT and GET /cos/bucket/key) and the app's own upload endpoints, which keep the
 * files in the same storage and answer their URLs on this server.
 */
class StorageApi {
    private final Store store;

    StorageApi(BackendServer server) {
        store = server.store();
        server.route("GET", "/sts/", this::tempToken);
        server.route("PUT", "/cos/{bucket}/{key...}", this::putObject);
        server.route("GET", "/cos/{bucket}/{key...}", this::getObject);
        server.route("POST", "/uc/upload-cos/image", this::uploadImage);
        server.route("POST", "/uc/upload-cos/batch", this::uploadBatch);
    }

    /** Temp credentials as TempTokenBean reads them; only for a signed-in member. */
    private Answer tempToken(Request r) {
        if (store.memberByToken(r.token()) == null) {
            return Answer.raw(401, "text/plain", "unknown token".getBytes(StandardCharsets.UTF_8));
        }
        String sessionToken = UUID.randomUUID().toString().replace("-", "");
        store.sessionTokens.add(sessionToken);
        long now = System.currentTimeMillis() / 1000;
        JsonObject credentials = new JsonObject();
        credentials.addProperty("tmpSecretId", "AKID" + UUID.randomUUID().toString().replace("-", ""));
        // The temporary secret key is recorded nowhere, so putObject checks only the session token
        // and never a request signature, unlike a real STS and object-storage pair, where uploads
        // made with temporary credentials must also be signed with this key.
        credentials.addProperty("tmpSecretKey", UUID.randomUUID().toString().replace("-", ""));
        credentials.addProperty("sessionToken", sessionToken);
        JsonObject answer = new JsonObject();
        answer.add("credentials", credentials);
        answer.addProperty("startTime", now);
        answer.addProperty("expiredTime", now + 1800);
        return Answer.text("application/json", answer.toString());
    }

    private Answer putObject(Request r) {
        String sessionToken = r.headers.getFirst("x-cos-security-token");
        if (sessionToken == null || !store.sessionTokens.contains(sessionToken)) {
            return Answer.raw(403, "application/xml", ("<Error><Code>AccessDenied</Code>"
                    + "<Message>unknown x-cos-security-token</Message></Error>").getBytes(StandardCharsets.UTF_8));
        }
        store.objects.put(r.param("bucket") + "/" + r.param("key"), r.body);
        return Answer.raw(200, "application/xml", new byte[0]).header("ETag", "\"" + md5(r.body) + "\"");
    }

    private Answer getObject(Request r) {
        String key = r.param("key");
        byte[] bytes = store.objects.get(r.param("bucket") + "/" + key);
        if (bytes == null) {
            return Answer.raw(404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
        }
        String type = URLConnection.guessContentTypeFromName(key);
        return Answer.raw(200, type == null ? "application/octet-stream" : type, bytes);
    }

    /** The "file" part, stored; answers its URL. */
    private Answer uploadImage(Request r) {
        r.member();
        for (Request.Upload upload : r.files) {
            if (upload.field.equals("file")) {
                return Answer.ok("上传成功", store(r, upload));
            }
        }
        throw new Refusal("请选择文件");
    }

    /** Every "files" part, stored; answers their URLs in order. */
    private Answer uploadBatch(Request r) {
        r.member();
        List<String> urls = new ArrayList<>();
        for (Request.Upload upload : r.files) {
            if (upload.field.equals("files")) {
                urls.add(store(r, upload));
            }
        }
        if (urls.isEmpty()) {
            throw new Refusal("请选择文件");
        }
        return Answer.ok("上传成功", urls);
    }

    private String store(Request r, Request.Upload upload) {
        int dot = upload.fileName.lastIndexOf('.');
        String key = store.nextId() + (dot < 0 ? "" : upload.fileName.substring(dot));
        store.objects.put("upload/" + key, upload.bytes);
        return r.baseUrl + "/cos/upload/" + key;
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
