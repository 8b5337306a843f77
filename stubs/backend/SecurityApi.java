package backend;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the backend stand-in: the security endpoints (Google Authenticator bind and unbind with
 * the standard TOTP check, the real-name record, the mall binding) and the invite data.
 */
class SecurityApi {
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    SecurityApi(BackendServer server) {
        store = server.store();
        server.route("GET", "/uc/google/generator/generateSecretKey", this::secretKey);
        server.route("GET", "/uc/google/generator/isNot", r -> Answer.ok(r.member().googleBound));
        server.route("POST", "/uc/google/generator/confirm", this::bindGoogle);
        server.route("POST", "/uc/google/generator/unbundling", this::unbindGoogle);
        server.route("GET", "/uc/member/bindmall", this::bindMall);
        server.route("GET", "/uc/member-auth", this::queryCredit);
        server.route("POST", "/uc/member-auth", this::commitCredit);
        server.route("GET", "/uc/member/spread-info", this::inviteData);
    }

    // Google Authenticator

    /** A fresh 16-letter base32 secret (80 bits), kept on the member until a bind confirms it. */
    private Answer secretKey(Request r) {
        Member member = r.member();
        if (member.googleBound) {
            throw new Refusal("已绑定谷歌验证器");
        }
        StringBuilder secret = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            secret.append(BASE32.charAt(random.nextInt(32)));
        }
        member.googleSecret = secret.toString();
        Map<String, Object> key = new LinkedHashMap<>();
        key.put("secretKey", member.googleSecret);
        key.put("secretKeyUrl", "otpauth://totp/teamall:" + member.phone + "?secret=" + member.googleSecret + "&issuer=teamall");
        return Answer.ok(key);
    }

    private Answer bindGoogle(Request r) {
        Member member = r.member();
        if (member.googleBound) {
            throw new Refusal("已绑定谷歌验证器");
        }
        if (member.googleSecret == null) {
            throw new Refusal("请先获取密钥");
        }
        checkCodes(r, member);
        member.googleBound = true;
        return Answer.ok("绑定成功", null);
    }

    private Answer unbindGoogle(Request r) {
        Member member = r.member();
        if (!member.googleBound) {
            throw new Refusal("未绑定谷歌验证器");
        }
        checkCodes(r, member);
        member.googleBound = false;
        member.googleSecret = null;
        return Answer.ok("解绑成功", null);
    }

    /** The authenticator code of the member's secret, then the SMS code sent to the phone. */
    private void checkCodes(Request r, Member member) {
        String googleCode = r.require("googleCode", "请输入谷歌验证码");
        String code = r.require("code", "请输入短信验证码");
        if (!totpMatches(member.googleSecret, googleCode)) {
            throw new Refusal("谷歌验证码错误");
        }
        if (!store.checkSms("general", member.phone, code)) {
            throw new Refusal("验证码错误");
        }
    }

    /** RFC 6238: HMAC-SHA1, 30 s steps, 6 digits; the step before and after are accepted too. */
    static boolean totpMatches(String secret, String code) {
        long step = System.currentTimeMillis() / 30000;
        for (long s = step - 1; s <= step + 1; s++) {
            if (totp(secret, s).equals(code)) {
                return true;
            }
        }
        return false;
    }

    private static String totp(String secret, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(base32(secret), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff;
            return String.format("%06d", binary % 1000000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] base32(String text) {
        ByteBuffer bytes = ByteBuffer.allocate(text.length() * 5 / 8);
        int buffer = 0;
        int bits = 0;
        for (char c : text.toCharArray()) {
            buffer = (buffer << 5) | BASE32.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                bytes.put((byte) (buffer >> bits));
            }
        }
        return bytes.array();
    }

    // Mall binding

    /** Links the mall account of the member's phone; once only. */
    private Answer bindMall(Request r) {
        Member member = r.member();
        if (member.mallId != null && !member.mallId.isEmpty()) {
            throw new Refusal("已绑定商城账号");
        }
        member.mallId = member.phone;
        return Answer.ok("绑定成功", null);
    }

    // Real-name check: submitted records wait for review (1); the operator passes (2) or refuses (3).

    private Answer queryCredit(Request r) {
        Member member = r.member();
        if (member.credit == null) {
            Map<String, Object> none = new LinkedHashMap<>();
            none.put("authStatus", 0);
            return Answer.ok(none);
        }
        return Answer.ok(member.credit);
    }

    private Answer commitCredit(Request r) {
        Member member = r.member();
        Object status = member.credit == null ? null : member.credit.get("authStatus");
        if (Integer.valueOf(1).equals(status)) {
            throw new Refusal("认证审核中，请勿重复提交");
        }
        if (Integer.valueOf(2).equals(status)) {
            throw new Refusal("已认证");
        }
        String realName = r.require("realName", "请输入真实姓名");
        String idCardNo = r.require("idCardNo", "请输入身份证号");
        if (!idCardNo.matches("\\d{17}[\\dXx]")) {
            throw new Refusal("身份证号格式不正确");
        }
        Map<String, Object> credit = new LinkedHashMap<>();
        credit.put("authStatus", 1);
        credit.put("realName", realName);
        credit.put("idCardNo", idCardNo);
        for (String image : new String[]{"identityCardImgFront", "identityCardImgReverse", "identityCardImgInHand"}) {
            credit.put(image, storedImage(r, image));
        }
        member.credit = credit;
        return Answer.ok("提交成功，请等待审核", null);
    }

    /** The image's URL; refuses unless it names a file in this server's storage. */
    private String storedImage(Request r, String field) {
        String url = r.require(field, "请上传身份证照片");
        int at = url.indexOf("/cos/");
        if (at < 0 || !store.objects.containsKey(url.substring(at + 5))) {
            throw new Refusal("身份证照片未上传成功，请重新上传");
        }
        return url;
    }

    // Invites

    /**
     * The members who registered with the member's code, with the TEA each holds frozen: their
     * count and total, and the page of them that the request asks for.
     */
    private Answer inviteData(Request r) {
        Member member = r.member();
        List<Map<String, Object>> spreadInfo = new ArrayList<>();
        BigDecimal lockAmount = BigDecimal.ZERO;
        for (Member invited : store.members.values()) {
            if (Long.valueOf(member.id).equals(invited.invitedBy)) {
                BigDecimal frozen = invited.frozen.getOrDefault("TEA", BigDecimal.ZERO);
                lockAmount = lockAmount.add(frozen);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("phone", Store.mask(invited.phone));
                info.put("amount", MemberApi.plain(frozen));
                info.put("createTime", invited.createTime);
                spreadInfo.add(info);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", spreadInfo.size());
        data.put("lockAmount", MemberApi.plain(lockAmount));
        data.put("spreadInfo", PointsApi.page(spreadInfo, Math.max(r.intParam("pageNum", 1), 1), r.intParam("pageSize", 20)));
        return Answer.ok(data);
    }
}
