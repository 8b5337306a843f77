package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Part of the backend stand-in: its whole state, in memory. The catalogue an operator would enter
 * comes from the seed file; members, tokens, SMS codes, captcha tickets and stored files are made
 * by the requests. The server serves one request at a time under this object's lock, so tests
 * read and change it safely through the synchronized methods (or in a synchronized block).
 */
public class Store {

    /** The header the app sends the token under (Const.ACCESS_TOKEN). */
    public static final String TOKEN_HEADER = "access-token";
    /** Put before the token in the login answer; the app sends tokenHead + token. */
    public static final String TOKEN_HEAD = "Bearer ";

    /** The seed file's catalogue, by section ("coins", "banners", "notices", "help"...). */
    public final JsonObject seed;
    /** Members by phone. */
    public final Map<String, Member> members = new LinkedHashMap<>();
    /** Stored files by "bucket/key" (object storage and the app's uploads). */
    public final Map<String, byte[]> objects = new HashMap<>();
    /** Session tokens the STS service issued; an object-storage upload needs one. */
    public final Set<String> sessionTokens = new HashSet<>();
    /**
     * Run on the signed-in member of each request before it is served: areas bring what time or
     * other members changed (releases due, rewards earned) up to date before anything is read.
     */
    public final List<Consumer<Member>> beforeRequest = new ArrayList<>();

    private final Map<String, Member> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, String> captchaTickets = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    /** Reads the seed; "{base}" in it stands for this server's URL (http://127.0.0.1:port). */
    Store(Path seedFile, String baseUrl) {
        try {
            String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
            seed = JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("seed file " + seedFile.toAbsolutePath(), e);
        }
    }

    /** A seed section that is a list (an empty one when the seed has none). */
    public JsonArray list(String section) {
        JsonElement value = seed.get(section);
        return value == null ? new JsonArray() : value.getAsJsonArray();
    }

    public synchronized long nextId() {
        return nextId++;
    }

    public static String now() {
        return time(System.currentTimeMillis());
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** A phone as the app shows others' phones: 139****5678. */
    public static String mask(String phone) {
        return phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
    }

    public String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    private String randomCode(int count) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        return code.toString();
    }

    // Members and tokens

    public synchronized Member member(String phone) {
        return phone == null ? null : members.get(phone);
    }

    public synchronized Member memberById(long id) {
        for (Member member : members.values()) {
            if (member.id == id) {
                return member;
            }
        }
        return null;
    }

    /** Registers a member with a zero balance in every seed coin and a fresh invite code. */
    public synchronized Member addMember(String phone, String password) {
        Member member = new Member();
        member.id = nextId();
        member.phone = phone;
        member.password = password;
        member.nickname = mask(phone);
        member.createTime = now();
        do {
            member.inviterCode = randomCode(6);
        } while (memberByInviteCode(member.inviterCode) != null);
        for (JsonElement coin : list("coins")) {
            String unit = coin.getAsJsonObject().get("unit").getAsString();
            member.balances.put(unit, BigDecimal.ZERO);
            member.frozen.put(unit, BigDecimal.ZERO);
        }
        members.put(phone, member);
        return member;
    }

    public synchronized Member memberByInviteCode(String code) {
        for (Member member : members.values()) {
            if (member.inviterCode.equalsIgnoreCase(code)) {
                return member;
            }
        }
        return null;
    }

    /** Issues a token for the member; the header value is TOKEN_HEAD + token. */
    public synchronized String issueToken(Member member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, member);
        return token;
    }

    /** The member of a token header value (with or without TOKEN_HEAD), or null. */
    public synchronized Member memberByToken(String header) {
        return header == null ? null : tokens.get(stripHead(header));
    }

    public synchronized void dropToken(String header) {
        if (header != null) {
            tokens.remove(stripHead(header));
        }
    }

    private static String stripHead(String header) {
        return header.startsWith(TOKEN_HEAD) ? header.substring(TOKEN_HEAD.length()) : header;
    }

    // SMS codes: one per kind ("registry", "password", "pay-password", "general", "withdraw",
    // "transfer") and phone, printed on the console instead of being texted.

    public synchronized String sendSms(String kind, String phone) {
        String code = randomDigits(6);
        smsCodes.put(kind + " " + phone, code);
        lastSms.put(phone, code);
        System.out.println("SMS " + phone + " " + code);
        return code;
    }

    /** The last code sent to the phone, of any kind, or null (for tests). */
    public synchronized String lastSms(String phone) {
        return lastSms.get(phone);
    }

    /** True when the code is the one sent for this kind and phone; a matching code is used up. */
    public synchronized boolean checkSms(String kind, String phone, String code) {
        String key = kind + " " + phone;
        if (code == null || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    // Captcha tickets

    /**
     * Issues a ticket and answers the AuthBean JSON the captcha page hands to jsBridge.getData
     * (tests can pass it to the bridge themselves).
     */
    public synchronized String issueCaptcha() {
        String ticket = "t" + UUID.randomUUID().toString().replace("-", "");
        String randstr = "@" + randomDigits(4);
        captchaTickets.put(ticket, randstr);
        JsonObject params = new JsonObject();
        params.addProperty("ret", 0);
        params.addProperty("ticket", ticket);
        params.addProperty("randstr", randstr);
        params.addProperty("appid", "teamall");
        params.addProperty("bizState", "");
        JsonObject auth = new JsonObject();
        auth.add("params", params);
        return auth.toString();
    }

    /** True for a ticket this store issued, with its randstr; a ticket is accepted once. */
    public synchronized boolean checkCaptcha(String ticket, String randstr) {
        if (ticket == null || randstr == null || !randstr.equals(captchaTickets.get(ticket))) {
            return false;
        }
        captchaTickets.remove(ticket);
        return true;
    }
}
