package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the member endpoints (SMS codes, captcha, register, login,
 * passwords, member detail and account) and the home catalogue (version, banners, notices, help,
 * activity page, messages).
 */
class MemberApi {
    private final Store store;

    MemberApi(BackendServer server) {
        store = server.store();
        server.route("GET", "/uc/sms/registry/{mobile}", this::smsRegister);
        server.route("GET", "/uc/sms/password/{mobile}", this::smsPassword);
        server.route("GET", "/uc/sms/pay-password", r -> smsMember(r, "pay-password"));
        server.route("GET", "/uc/sms/general/", r -> smsMember(r, "general"));
        server.route("GET", "/uc/sms/withdraw", r -> smsMember(r, "withdraw"));
        server.route("GET", "/uc/sms/transfer", r -> smsMember(r, "transfer"));
        server.route("GET", "/captcha/TCaptcha.html", this::captchaPage);
        server.route("GET", "/uc/noauth/sheet", this::checkVerify);
        server.route("POST", "/uc/noauth/register", this::register);
        server.route("POST", "/uc/noauth/login", this::login);
        server.route("POST", "/uc/noauth/resetPassword", this::resetPassword);
        server.route("GET", "/uc/member/detail", r -> Answer.ok(detail(r.member())));
        server.route("GET", "/uc/member/account", this::account);
        server.route("GET", "/uc/member/refresh", this::refreshToken);
        server.route("GET", "/uc/member/logout", this::logout);
        server.route("PATCH", "/uc/member/device_token", this::deviceToken);
        server.route("POST", "/uc/member/login-info", this::loginInfo);
        server.route("POST", "/uc/member/password", this::updatePassword);
        server.route("POST", "/uc/member/payPassword", this::updatePayPassword);
        server.route("PATCH", "/uc/member", this::updateUserInfo);
        server.route("GET", "/uc/system/app-version/0", r -> seedObject(r, "appVersion"));
        server.route("GET", "/uc/system/active-page", r -> seedObject(r, "activityUrl"));
        server.route("GET", "/uc/banner/all", r -> seedObject(r, "banners"));
        server.route("POST", "/uc/notice/page/", this::notices);
        server.route("GET", "/uc/notice/{id}", this::noticeDetail);
        server.route("POST", "/uc/system/help", this::help);
        server.route("POST", "/uc/user/message/query", this::messages);
        server.route("GET", "/pages/{name}", this::page);
        server.route("GET", "/uc/user/message", this::hasNewMessage);
    }

    // SMS codes

    private Answer smsRegister(Request r) {
        String phone = r.require("mobile", "请输入手机号");
        if (store.member(phone) != null) {
            throw new Refusal("该手机号已注册");
        }
        store.sendSms("registry", phone);
        return Answer.ok("验证码已发送", null);
    }

    private Answer smsPassword(Request r) {
        String phone = r.require("mobile", "请输入手机号");
        if (store.member(phone) == null) {
            throw new Refusal("该手机号未注册");
        }
        store.sendSms("password", phone);
        return Answer.ok("验证码已发送", null);
    }

    /** Codes sent to the signed-in member's own phone. */
    private Answer smsMember(Request r, String kind) {
        store.sendSms(kind, r.member().phone);
        return Answer.ok("验证码已发送", null);
    }

    // Captcha: the page hands a ticket this server issued to the app's jsBridge; checkVerify takes
    // it once.

    private Answer captchaPage(Request r) {
        String auth = store.issueCaptcha();
        return Answer.text("text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>安全验证</title></head>"
                + "<body style=\"text-align:center;padding-top:40%\"><p>请点击按钮完成验证</p>"
                + "<button style=\"font-size:18px;padding:10px 40px\" onclick='jsBridge.getData(JSON.stringify("
                + auth + "))'>验证</button></body></html>");
    }

    private Answer checkVerify(Request r) {
        if (!"0".equals(r.param("ret")) || !store.checkCaptcha(r.param("ticket"), r.param("randstr"))) {
            throw new Refusal("验证失败，请重新验证");
        }
        return Answer.ok("验证成功", null);
    }

    // Register, login, passwords

    private Answer register(Request r) {
        String phone = r.require("phone", "请输入手机号");
        String password = r.require("password", "请输入密码");
        if (store.member(phone) != null) {
            throw new Refusal("该手机号已注册");
        }
        checkPasswordLength(password);
        Member inviter = null;
        String inviteCode = r.param("inviteCode");
        if (inviteCode != null && !inviteCode.isEmpty()) {
            inviter = store.memberByInviteCode(inviteCode);
            if (inviter == null) {
                throw new Refusal("邀请码不存在");
            }
        }
        if (!store.checkSms("registry", phone, r.param("authCode"))) {
            throw new Refusal("验证码错误");
        }
        Member member = store.addMember(phone, password);
        member.invitedBy = inviter == null ? null : inviter.id;
        addMessage(member, "注册成功", "欢迎加入，您的邀请码是 " + member.inviterCode);
        return Answer.ok("注册成功", null);
    }

    private Answer login(Request r) {
        Member member = store.member(r.param("phone"));
        if (member == null || !member.password.equals(r.param("password"))) {
            throw new Refusal("账号或密码错误");
        }
        return Answer.ok("登录成功", token(member));
    }

    private Map<String, Object> token(Member member) {
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("tokenHead", Store.TOKEN_HEAD);
        token.put("token", store.issueToken(member));
        return token;
    }

    private Answer refreshToken(Request r) {
        Member member = r.member();
        store.dropToken(r.token());
        return Answer.ok(token(member));
    }

    private Answer logout(Request r) {
        r.member();
        store.dropToken(r.token());
        return Answer.ok("退出成功", null);
    }

    private Answer resetPassword(Request r) {
        String phone = r.require("phone", "请输入手机号");
        String password = r.require("password", "请输入密码");
        Member member = store.member(phone);
        if (member == null) {
            throw new Refusal("该手机号未注册");
        }
        checkPasswordLength(password);
        if (!store.checkSms("password", phone, r.param("code"))) {
            throw new Refusal("验证码错误");
        }
        member.password = password;
        return Answer.ok("密码重置成功", null);
    }

    private Answer updatePassword(Request r) {
        Member member = r.member();
        String password = r.require("newPassword", "请输入新密码");
        if (!member.password.equals(r.param("oldPassword"))) {
            throw new Refusal("原密码错误");
        }
        checkPasswordLength(password);
        member.password = password;
        return Answer.ok("修改成功", null);
    }

    private Answer updatePayPassword(Request r) {
        Member member = r.member();
        String password = r.require("password", "请输入交易密码");
        if (!store.checkSms("pay-password", member.phone, r.param("code"))) {
            throw new Refusal("验证码错误");
        }
        member.payPassword = password;
        return Answer.ok("交易密码设置成功", null);
    }

    private static void checkPasswordLength(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw new Refusal("请输入6-20位密码");
        }
    }

    // The member

    /** The member as UserBean reads it. */
    static Map<String, Object> detail(Member member) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", member.id);
        user.put("phone", member.phone);
        user.put("username", member.phone);
        user.put("nickname", member.nickname);
        user.put("icon", member.icon);
        user.put("inviterCode", member.inviterCode);
        user.put("mallId", member.mallId);
        user.put("generate", member.googleBound ? 1 : 0);
        user.put("deviceToken", member.deviceToken);
        user.put("payPassword", member.payPassword != null);
        user.put("createTime", member.createTime);
        return user;
    }

    /** One AssetBean per coin: the usable and the frozen balance. */
    private Answer account(Request r) {
        Member member = r.member();
        List<Map<String, Object>> assets = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> balance : member.balances.entrySet()) {
            Map<String, Object> asset = new LinkedHashMap<>();
            asset.put("coinId", balance.getKey());
            asset.put("balance", plain(balance.getValue()));
            asset.put("frozenBalance", plain(member.frozen.getOrDefault(balance.getKey(), BigDecimal.ZERO)));
            assets.add(asset);
        }
        return Answer.ok(assets);
    }

    static String plain(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }

    private Answer deviceToken(Request r) {
        r.member().deviceToken = r.require("deviceToken", "设备号为空");
        return Answer.ok(null);
    }

    private Answer loginInfo(Request r) {
        Member member = r.member();
        member.loginInfo.clear();
        member.loginInfo.putAll(r.params);
        return Answer.ok(null);
    }

    /** Changes the fields the request names (nickname, icon). */
    private Answer updateUserInfo(Request r) {
        Member member = r.member();
        if (r.param("nickname") != null) {
            member.nickname = r.require("nickname", "昵称不能为空");
        }
        if (r.param("icon") != null) {
            member.icon = r.param("icon");
        }
        return Answer.ok("修改成功", detail(member));
    }

    // Catalogue from the seed

    private Answer seedObject(Request r, String section) {
        r.member();
        return Answer.ok(store.seed.get(section));
    }

    /** The operator's web pages (about, agreement...), from the seed's "pages". */
    private Answer page(Request r) {
        JsonElement page = store.seed.getAsJsonObject("pages").get(r.param("name"));
        if (page == null) {
            return Answer.raw(404, "text/plain", new byte[0]);
        }
        return Answer.text("text/html", page.getAsString());
    }

    private Answer notices(Request r) {
        r.member();
        return Answer.page(store.list("notices"), r);
    }

    private Answer noticeDetail(Request r) {
        r.member();
        JsonObject notice = find(store.list("notices"), r.param("id"));
        if (notice == null) {
            throw new Refusal("公告不存在");
        }
        return Answer.ok(notice);
    }

    /** The help list; with an id, just that entry. */
    private Answer help(Request r) {
        r.member();
        String id = r.param("id");
        if (id == null || id.isEmpty()) {
            return Answer.page(store.list("help"), r);
        }
        JsonArray one = new JsonArray();
        JsonObject entry = find(store.list("help"), id);
        if (entry != null) {
            one.add(entry);
        }
        return Answer.page(one, r);
    }

    static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    // Messages

    static void addMessage(Member member, String title, String content) {
        Member.Message message = new Member.Message();
        message.id = member.messages.size() + 1;
        message.title = title;
        message.content = content;
        message.createTime = Store.now();
        member.messages.add(0, message);
    }

    /** The member's messages, newest first; listing them marks them all read. */
    private Answer messages(Request r) {
        Member member = r.member();
        Answer page = Answer.page(member.messages, r);
        for (Member.Message message : member.messages) {
            message.read = true;
        }
        return page;
    }

    /** "1" while the member has an unread message, else "0". */
    private Answer hasNewMessage(Request r) {
        for (Member.Message message : r.member().messages) {
            if (!message.read) {
                return Answer.ok("1");
            }
        }
        return Answer.ok("0");
    }
}
