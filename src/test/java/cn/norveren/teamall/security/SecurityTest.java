/*
 * Exercises safe settings, changing the login and pay passwords, and binding and unbinding Google
 * Authenticator through their screens, against the test server's store. authenticatorCode works
 * out the current time-based code from the secret shown on the save screen, so a test can type
 * both a wrong code and the right one. Each flow first triggers the app's own checks (incomplete
 * form, mismatched passwords, wrong code) and then confirms that the server state changed only
 * after the valid attempt. The last test sends codes from screens that close before the answer
 * arrives.
 */
package cn.norveren.teamall.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.TestBase;
import cn.norveren.teamall.account.AccountTest;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AuthBean;
import cn.norveren.teamall.ui.credit.CreditActivity;
import cn.norveren.teamall.ui.main.MainActivity;
import cn.norveren.teamall.ui.setting.ModifyPassLoginActivity;
import cn.norveren.teamall.ui.setting.ModifyPassPayActivity;
import cn.norveren.teamall.ui.user.SafeSettingActivity;
import cn.norveren.teamall.ui.user.google.BindGoogleActivity;
import cn.norveren.teamall.ui.user.google.BindGoogleDownload0Activity;
import cn.norveren.teamall.ui.user.google.GoogleCodeStatusActivity;
import cn.norveren.teamall.ui.user.google.GoogleGuideActivity;
import cn.norveren.teamall.ui.user.google.InputGoogleKeyActivity;
import cn.norveren.teamall.ui.user.google.SaveGoogleKey1Activity;
import cn.norveren.teamall.ui.user.google.UnBindGoogleActivity;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Safe settings, the login and pay passwords and Google Authenticator, from their screens. */
public class SecurityTest extends TestBase {

    @Before
    public void forgetRealNameRecord() {
        // MyApp keeps a passed record for the whole process; each test signs in a new member.
        MyApp.setMemberData(null);
    }

    /** Taps the confirm button of the dialog shown last. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    /** The code an authenticator app shows now for the base32 secret (RFC 6238, SHA-1, 30 s). */
    static String authenticatorCode(String secret) throws Exception {
        // Each character adds 5 bits to a big integer, so the secret must be uppercase base32
        // without padding; in this alphabet "A" is 0 and "7" is 31, so "AB" gives (0 << 5) | 1 =
        // 1.
        BigInteger bits = BigInteger.ZERO;
        for (char c : secret.toCharArray()) {
            bits = bits.shiftLeft(5).or(BigInteger.valueOf("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c)));
        }
        // toByteArray can add a leading sign byte or drop leading zero bytes, so the raw bytes are
        // right-aligned into a key of exactly length * 5 / 8 bytes; a 16-character secret gives 80
        // bits, a 10-byte key.
        byte[] raw = bits.toByteArray();
        byte[] key = new byte[secret.length() * 5 / 8];
        int length = Math.min(raw.length, key.length);
        // Copies the low bytes of raw into the end of key; when raw is shorter, the key's leading
        // bytes stay zero.
        System.arraycopy(raw, raw.length - length, key, key.length - length, length);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        // The counter is the number of 30-second steps since the epoch, written as an 8-byte
        // big-endian long.
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30000).array());
        // The low 4 bits of the last of the 20 HMAC-SHA1 bytes choose where 4 bytes are read, so
        // offset is 0 to 15 and offset + 4 never passes 20.
        int offset = hash[19] & 0xf;
        // Clearing the sign bit and taking the remainder by 1,000,000 leaves six digits,
        // zero-padded, so 1234 prints as 001234.
        return String.format("%06d", (ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff) % 1000000);
    }

    @Test
    public void safeSettingOpensEachEntryByTheMembersState() {
        Member member = signIn();
        SafeSettingActivity safe = open(SafeSettingActivity.class);
        // A member who has just signed in has nothing bound or verified, so each row shows its
        // empty state.
        assertEquals("未绑定", text(safe, R.id.tv_google_status));
        assertEquals("未认证", text(safe, R.id.tv_name));
        assertEquals("未绑定", text(safe, R.id.tv_mall_status));
        click(safe, R.id.ll_pass_login);
        next(safe, ModifyPassLoginActivity.class);
        click(safe, R.id.ll_pass_pay);
        next(safe, ModifyPassPayActivity.class);
        click(safe, R.id.ll_google_code);
        // With Google not bound, this row opens the download step of the bind flow, and the credit
        // screen is opened without any record extra.
        next(safe, BindGoogleDownload0Activity.class);
        click(safe, R.id.ll_idcard);
        assertNull(next(safe, CreditActivity.class).getIntent().getSerializableExtra("authMemberBean"));

        // Binding the mall asks first, then reloads the member; once bound the row does nothing.
        click(safe, R.id.ll_bind_mall);
        // Binding the mall asks in a dialog first; after confirming, the server stores the
        // member's phone as the mall id.
        confirmDialog();
        assertEquals("绑定成功", toast());
        assertEquals(member.phone, member.mallId);
        assertEquals("已绑定", text(safe, R.id.tv_mall_status));
        Dialog asked = ShadowDialog.getLatestDialog();
        click(safe, R.id.ll_bind_mall);
        // Once the mall is bound, the click shows no new dialog; the latest dialog is still the
        // earlier one.
        assertTrue(asked == ShadowDialog.getLatestDialog());

        // What the operator decided shows on the next visit.
        Map<String, Object> credit = new LinkedHashMap<>();
        credit.put("authStatus", 3);
        credit.put("rejectReason", "照片不清晰");
        credit.put("realName", "张三");
        credit.put("idCardNo", "11010519491231002X");
        synchronized (server.store()) {
            // The change is made under the store's monitor; the screen already open is not
            // updated, but one opened afterwards shows the new state.
            member.googleBound = true;
            member.credit = credit;
        }
        safe = open(SafeSettingActivity.class);
        assertEquals("已绑定", text(safe, R.id.tv_google_status));
        // authStatus 3 shows as a failed review, and the credit screen opens prefilled with the
        // reason and the name.
        assertEquals("审核失败", text(safe, R.id.tv_name));
        click(safe, R.id.ll_google_code);
        next(safe, GoogleCodeStatusActivity.class);
        click(safe, R.id.ll_idcard);
        CreditActivity again = next(safe, CreditActivity.class);
        assertEquals("照片不清晰", text(again, R.id.tv_reason));
        assertEquals("张三", text(again, R.id.et_user_idcard_name));

        synchronized (server.store()) {
            // Status 1 means under review; the row shows it, and tapping it only shows a toast and
            // opens nothing.
            credit.put("authStatus", 1);
        }
        safe = open(SafeSettingActivity.class);
        assertEquals("认证审核中", text(safe, R.id.tv_name));
        click(safe, R.id.ll_idcard);
        assertEquals("认证审核中", toast());
        assertNull(shadowOf(safe).getNextStartedActivity());
    }

    @Test
    public void changesTheLoginPassword() {
        // Signs in with a known password so that the old password can be typed.
        Member member = signIn("abc123");
        SafeSettingActivity safe = open(SafeSettingActivity.class);
        click(safe, R.id.ll_pass_login);
        ModifyPassLoginActivity screen = next(safe, ModifyPassLoginActivity.class);

        type(screen, R.id.et_pass, "abc123");
        type(screen, R.id.et_pass_new, "new456");
        // The confirmation field is empty, so the completeness check fires first.
        click(screen, R.id.tv_next);
        assertEquals("填写信息不完整", toast());
        type(screen, R.id.et_pass_new_confirm, "new457");
        click(screen, R.id.tv_next);
        assertEquals("两个新密码不一致", toast());
        // A wrong current password passes the screen's own checks, is refused by the server, and
        // the screen stays open.
        type(screen, R.id.et_pass, "wrong1");
        type(screen, R.id.et_pass_new_confirm, "new456");
        click(screen, R.id.tv_next);
        assertEquals("原密码错误", toast());
        assertFalse(screen.isFinishing());

        type(screen, R.id.et_pass, "abc123");
        click(screen, R.id.tv_next);
        assertEquals("修改成功", toast());
        assertTrue(screen.isFinishing());
        // After the change the old password no longer logs in and the new one does.
        assertEquals("账号或密码错误", login(member.phone, "abc123").getMessage());
        assertEquals(200, login(member.phone, "new456").getCode());
    }

    @Test
    public void setsThePayPasswordAfterCaptchaAndSms() {
        Member member = signIn();
        SafeSettingActivity safe = open(SafeSettingActivity.class);
        click(safe, R.id.ll_pass_pay);
        ModifyPassPayActivity screen = next(safe, ModifyPassPayActivity.class);

        // A ticket the captcha service never issued is refused and sends no SMS.
        click(screen, R.id.tv_send_code);
        Intent captcha = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A captcha result with a ticket the service never issued, parsed by Gson so that it has
        // the same shape as a real result.
        AuthBean forged = new Gson().fromJson("{\"params\":{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"@1\"}}", AuthBean.class);
        // The params go back under "ParamsBean", the extra the screen reads from the captcha
        // result.
        shadowOf(screen).receiveResult(captcha, Activity.RESULT_OK, new Intent().putExtra("ParamsBean", forged.getParams()));
        settle();
        assertEquals("验证失败，请重新验证", toast());
        // No SMS is stored for the phone, so the refused ticket sent nothing.
        assertNull(server.store().lastSms(member.phone));

        click(screen, R.id.tv_send_code);
        passCaptcha(screen);
        assertEquals("验证码已发送", toast());
        assertFalse(screen.findViewById(R.id.tv_send_code).isEnabled());
        String code = server.store().lastSms(member.phone);

        type(screen, R.id.et_pass_new, "pay123");
        type(screen, R.id.et_pass_new_confirm, "pay124");
        type(screen, R.id.et_message_code, code);
        click(screen, R.id.tv_next);
        assertEquals("两个新密码不一致", toast());
        type(screen, R.id.et_pass_new_confirm, "pay123");
        // Picks a six-digit code that can never equal the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(screen, R.id.et_message_code, "000000".equals(code) ? "111111" : "000000");
        click(screen, R.id.tv_next);
        // Submitting asks for confirmation in a dialog before anything is sent.
        confirmDialog();
        assertEquals("验证码错误", toast());
        // The wrong code left the pay password unset on the server.
        assertNull(member.payPassword);

        type(screen, R.id.et_message_code, code);
        click(screen, R.id.tv_next);
        confirmDialog();
        assertEquals("交易密码设置成功", toast());
        assertTrue(screen.isFinishing());
        // The local user bean now marks that a pay password is set.
        assertTrue(MyApp.getUserBean().isPayPassword());
        // Payments check the new one.
        member.checkPayPassword("pay123");
    }

    @Test
    public void bindsAndUnbindsGoogleAuthenticator() throws Exception {
        Member member = signIn();
        SafeSettingActivity safe = open(SafeSettingActivity.class);
        click(safe, R.id.ll_google_code);
        BindGoogleDownload0Activity download = next(safe, BindGoogleDownload0Activity.class);
        click(download, R.id.iv_next);
        SaveGoogleKey1Activity save = next(download, SaveGoogleKey1Activity.class);
        // The secret shown is the member's secret on the server: 16 base32 characters, or 80 bits.
        String secret = text(save, R.id.tv_google_key);
        assertEquals(member.googleSecret, secret);
        assertEquals(16, secret.length());

        click(save, R.id.iv_next);
        InputGoogleKeyActivity input = next(save, InputGoogleKeyActivity.class);
        // The lowercase form is refused with a toast and the flow does not advance, so the key
        // comparison is case-sensitive.
        type(input, R.id.tv_google_key, secret.toLowerCase());
        click(input, R.id.iv_next);
        assertEquals("密钥有误，请重新输入", toast());
        assertNull(shadowOf(input).getNextStartedActivity());
        type(input, R.id.tv_google_key, secret);
        assertTrue(input.findViewById(R.id.iv_next).isEnabled());
        click(input, R.id.iv_next);
        GoogleGuideActivity guide = next(input, GoogleGuideActivity.class);
        // Four taps through the guide pages lead on to the bind screen.
        for (int page = 0; page < 4; page++) {
            click(guide, R.id.iv_next);
        }
        BindGoogleActivity bind = next(guide, BindGoogleActivity.class);

        click(bind, R.id.tv_send_code);
        passCaptcha(bind);
        assertEquals("验证码已发送", toast());
        type(bind, R.id.et_msg_code, server.store().lastSms(member.phone));
        String code = authenticatorCode(secret);
        // Uses the same choice as for the SMS code: a six-digit code that cannot equal the current
        // one.
        type(bind, R.id.et_google_code, code.equals("000000") ? "000001" : "000000");
        click(bind, R.id.tv_commit);
        assertEquals("谷歌验证码错误", toast());
        assertFalse(member.googleBound);
        type(bind, R.id.et_google_code, code);
        click(bind, R.id.tv_commit);
        // A successful bind moves on to the main screen, and the member is now bound on the
        // server.
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertTrue(member.googleBound);

        safe = open(SafeSettingActivity.class);
        assertEquals("已绑定", text(safe, R.id.tv_google_status));
        click(safe, R.id.ll_google_code);
        GoogleCodeStatusActivity status = next(safe, GoogleCodeStatusActivity.class);
        click(status, R.id.ll_google_code);
        UnBindGoogleActivity unbind = next(status, UnBindGoogleActivity.class);
        click(unbind, R.id.tv_send_code);
        passCaptcha(unbind);
        String sms = server.store().lastSms(member.phone);
        // Unbinding needs both codes; here the Google code is right and the SMS code is wrong, so
        // only the SMS check can fail.
        type(unbind, R.id.et_google_code, authenticatorCode(secret));
        type(unbind, R.id.et_msg_code, sms.equals("000000") ? "111111" : "000000");
        click(unbind, R.id.tv_commit);
        assertEquals("验证码错误", toast());
        assertTrue(member.googleBound);
        type(unbind, R.id.et_msg_code, sms);
        click(unbind, R.id.tv_commit);
        assertEquals(MainActivity.class.getName(), shadowOf(unbind).getNextStartedActivity().getComponent().getClassName());
        assertFalse(member.googleBound);
        assertEquals("未绑定", text(open(SafeSettingActivity.class), R.id.tv_google_status));
    }

    @Test
    public void answersThatArriveAfterTheScreenClosedAreDropped() {
        Member member = signIn();
        for (boolean checked : new boolean[]{false, true}) {
            // Runs sendCodeThenClose for each screen, first with the flag false and then with it
            // true.
            AccountTest.sendCodeThenClose(ModifyPassPayActivity.class, null, checked);
            AccountTest.sendCodeThenClose(BindGoogleActivity.class, null, checked);
        }
        // At least one code is stored for the phone, so the requests did reach the server even
        // though their answers were dropped.
        assertNotNull(server.store().lastSms(member.phone));
    }
}
