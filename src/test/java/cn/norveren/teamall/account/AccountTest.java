/*
 * Robolectric tests that register, log in and reset the login password through the real screens,
 * against the backend TestBase starts. Each test makes fresh members with newPhone and drives
 * views with type and click. The captcha is passed either through passCaptcha or by handing the
 * screen a captcha result directly. Tests check toasts, started intents, stored preferences and
 * the backend store. Other tests check that refused input leaves the store unchanged, that answers
 * arriving after a screen closes are dropped, and that a captcha result which is not a pass
 * cancels.
 */
package cn.norveren.teamall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.TestBase;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AuthBean;
import cn.norveren.teamall.common.Const;
import cn.norveren.teamall.ui.common.TCaptchaAuthActivity;
import cn.norveren.teamall.ui.common.WebviewActivity;
import cn.norveren.teamall.ui.login.LoginActivity;
import cn.norveren.teamall.ui.main.MainActivity;
import cn.norveren.teamall.ui.register.RegisterActivity;
import cn.norveren.teamall.ui.setting.ResetPasswordActivity;
import cn.norveren.teamall.utils.SPUtils;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Register, log in and reset the login password, from their screens. */
public class AccountTest extends TestBase {

    /** Asks for an SMS code on a register or reset screen, through the captcha. */
    private static void sendCode(Activity screen, String phone) {
        type(screen, R.id.et_user_phone, phone);
        // Tapping send opens the captcha screen; passCaptcha completes it and settles the requests
        // that follow.
        click(screen, R.id.tv_send_code);
        passCaptcha(screen);
    }

    /**
     * Opens the screen, asks for an SMS code (to the phone, if the screen takes one) through a
     * passed captcha, and closes the screen before the captcha check's answer arrives, or, once
     * checked, before the SMS's answer.
     */
    public static void sendCodeThenClose(Class<? extends Activity> type, String phone, boolean checked) {
        // Opened through a controller so the screen can later be paused, stopped and destroyed at
        // a chosen moment.
        ActivityController<? extends Activity> screen = controller(type);
        if (phone != null) {
            type(screen.get(), R.id.et_user_phone, phone);
        }
        View send = screen.get().findViewById(R.id.tv_send_code);
        send.performClick();
        Intent captcha = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // A ticket the store really issued, parsed into AuthBean and handed over directly without
        // opening the captcha screen, so that nothing settles before the screen closes.
        AuthBean passed = new Gson().fromJson(server.store().issueCaptcha(), AuthBean.class);
        // onActivityResult runs here and sends the captcha check; with checked false, the screen
        // closes before that check's answer arrives.
        shadowOf(screen.get()).receiveResult(captcha, Activity.RESULT_OK, new Intent().putExtra("ParamsBean", passed.getParams()));
        // One task at a time: the SMS request goes out as the check's answer disables the button.
        long end = System.currentTimeMillis() + 10000;
        // The loop gives up after 10 seconds. Running one main-looper task at a time stops the
        // loop at the task that disables the button, which is when the SMS request has just gone
        // out and its answer is still pending.
        while (checked && send.isEnabled()) {
            assertTrue("the captcha check was not answered", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Destroying before settle makes the outstanding answer arrive at a destroyed screen; the
        // test passes only if nothing throws.
        screen.pause().stop().destroy();
        settle();
    }

    private static void fill(Activity screen, String code, String password, String confirm) {
        type(screen, R.id.et_user_message, code);
        type(screen, R.id.et_user_password, password);
        type(screen, R.id.et_user_password_confirm, confirm);
    }

    @Test
    public void registersFromTheLoginScreen() {
        // A registered member supplies an invite code, so the new account can be checked for its
        // inviter.
        Member inviter = server.store().addMember(newPhone(), "abc123");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);

        click(register, R.id.tv_user_agreement);
        WebviewActivity agreement = next(register, WebviewActivity.class);
        assertEquals("用户协议", text(agreement, R.id.tv_common_title));
        // The agreement screen must load the agreement URL from Const.
        assertEquals(Const.AGREEMENT_URL, shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());

        String phone = newPhone();
        sendCode(register, phone);
        assertEquals("验证码已发送", toast());
        // Sending the code leaves the send button disabled.
        assertFalse(register.findViewById(R.id.tv_send_code).isEnabled());
        // The code is the one the store recorded as sent to this phone.
        fill(register, server.store().lastSms(phone), "abc123", "abc123");
        type(register, R.id.et_recommend_code, inviter.inviterCode);
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        click(register, R.id.tv_register);

        assertEquals("注册成功", toast());
        assertTrue(register.isFinishing());
        // invitedBy holds a Long, so the id is boxed for the equals check.
        assertEquals(Long.valueOf(inviter.id), server.store().member(phone).invitedBy);
        // A login request through RemoteDataSource confirms the new password was stored.
        assertEquals(200, login(phone, "abc123").getCode());
    }

    @Test
    public void registerRefusesWhatTheRulesRefuse() {
        Member used = server.store().addMember(newPhone(), "abc123");
        RegisterActivity register = open(RegisterActivity.class);
        String phone = newPhone();

        // Nothing is asked for without a phone; a captcha ticket the server never issued sends no SMS.
        click(register, R.id.tv_send_code);
        assertEquals("请输入手机号", toast());
        // An empty phone is refused locally, and no captcha screen is started.
        assertNull(shadowOf(register).getNextStartedActivityForResult());
        type(register, R.id.et_user_phone, phone);
        click(register, R.id.tv_send_code);
        Intent captcha = shadowOf(register).getNextStartedActivityForResult().intent;
        // A ticket the store never issued, so the backend's captcha check refuses it.
        AuthBean forged = new Gson().fromJson("{\"params\":{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"@1\",\"appid\":\"x\",\"bizState\":\"\"}}", AuthBean.class);
        shadowOf(register).receiveResult(captcha, Activity.RESULT_OK, new Intent().putExtra("ParamsBean", forged.getParams()));
        settle();
        assertEquals("验证失败，请重新验证", toast());
        // A null lastSms means no code was ever sent to this phone.
        assertNull(server.store().lastSms(phone));

        // A phone already registered gets no code, and the button can be tapped again.
        sendCode(register, used.phone);
        assertEquals("该手机号已注册", toast());
        // After a refusal the send button is enabled again.
        assertTrue(register.findViewById(R.id.tv_send_code).isEnabled());

        sendCode(register, phone);
        String code = server.store().lastSms(phone);
        fill(register, code, "abc123", "abc123");
        click(register, R.id.tv_register);
        // Each following step repairs the previous refusal and breaks one more rule. Here
        // everything is valid except the agreement box.
        assertEquals(register.getString(R.string.un_check_agreement), toast());

        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        fill(register, code, "abc123", "abc124");
        click(register, R.id.tv_register);
        assertEquals(register.getString(R.string.password_confirm_fail), toast());

        // An empty code counts as incomplete input.
        fill(register, "", "abc123", "abc123");
        click(register, R.id.tv_register);
        assertEquals(register.getString(R.string.input_un_complete), toast());

        // Picks a six-digit code that is sure to differ from the one issued.
        fill(register, code.equals("000000") ? "111111" : "000000", "abc123", "abc123");
        click(register, R.id.tv_register);
        assertEquals("验证码错误", toast());

        // A valid code with an unknown invite code.
        type(register, R.id.et_recommend_code, "NOSUCH");
        fill(register, code, "abc123", "abc123");
        click(register, R.id.tv_register);
        assertEquals("邀请码不存在", toast());

        // A registered phone with a code issued for another phone; the refusal must name the phone
        // as taken.
        type(register, R.id.et_user_phone, used.phone);
        type(register, R.id.et_recommend_code, "");
        click(register, R.id.tv_register);
        assertEquals("该手机号已注册", toast());

        // No refused attempt created the new member or changed the existing one.
        assertNull(server.store().member(phone));
        assertEquals("abc123", used.password);
        assertFalse(register.isFinishing());
        assertTrue(register.findViewById(R.id.tv_register).isEnabled());
    }

    @Test
    public void logsInThroughTheCaptchaToTheMainScreen() {
        Member member = server.store().addMember(newPhone(), "abc123");
        // A device id is set so the login can be checked for sending it; the finally block
        // restores "" for other tests.
        MyApp.device = "device-1";
        try {
            LoginActivity login = open(LoginActivity.class);
            assertEquals("", text(login, R.id.et_user_phone));
            type(login, R.id.et_user_phone, member.phone);
            type(login, R.id.et_user_password, "abc123");
            click(login, R.id.tv_login);
            passCaptcha(login);

            Intent main = shadowOf(login).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // The main screen is started with startLogin set to true.
            assertTrue(main.getBooleanExtra("startLogin", false));
            assertTrue(login.isFinishing());
            assertTrue(SPUtils.getToken().startsWith("Bearer "));
            // The stored token must map back to this member in the store.
            assertEquals(member, server.store().memberByToken(SPUtils.getToken()));
            assertEquals(member.phone, SPUtils.getUser(login).getPhone());
            assertEquals(member.phone, MyApp.getUserBean().getPhone());
            assertEquals("device-1", member.deviceToken);
        } finally {
            MyApp.device = "";
        }

        LoginActivity again = open(LoginActivity.class);
        // A later login screen is prefilled with the phone of the last successful login.
        assertEquals(member.phone, text(again, R.id.et_user_phone));
    }

    @Test
    public void loginChecksThePasswordBeforeAndAfterTheCaptcha() {
        Member member = server.store().addMember(newPhone(), "abc123");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_user_phone, member.phone);

        click(login, R.id.tv_login);
        // An empty password counts as incomplete input.
        assertEquals(login.getString(R.string.input_un_complete), toast());
        type(login, R.id.et_user_password, "abc12");
        click(login, R.id.tv_login);
        // Five and twenty-one characters are both refused, matching the 6 to 20 range given in the
        // toast.
        assertEquals("请输入6-20位密码", toast());
        type(login, R.id.et_user_password, "abcdefghij0123456789x");
        click(login, R.id.tv_login);
        assertEquals("请输入6-20位密码", toast());
        // Local refusals never open the captcha screen.
        assertNull(shadowOf(login).getNextStartedActivityForResult());

        // A well-formed wrong password passes the local checks, so it is refused only by the
        // server after the captcha.
        type(login, R.id.et_user_password, "abc124");
        click(login, R.id.tv_login);
        passCaptcha(login);
        assertEquals("账号或密码错误", toast());
        assertEquals("", SPUtils.getToken());
        // Only the captcha screen was started.
        assertEquals(TCaptchaAuthActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The captcha intent was removed by the line above, so any other started screen would show
        // up here.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void resetsTheLoginPassword() {
        Member member = server.store().addMember(newPhone(), "abc123");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);

        sendCode(reset, member.phone);
        assertEquals("验证码已发送", toast());
        fill(reset, server.store().lastSms(member.phone), "xyz789", "xyz789");
        click(reset, R.id.tv_commit);

        assertEquals("密码重置成功", toast());
        assertTrue(reset.isFinishing());
        // The old password no longer logs in.
        assertEquals("账号或密码错误", login(member.phone, "abc123").getMessage());
        assertEquals(200, login(member.phone, "xyz789").getCode());
    }

    @Test
    public void resetRefusesWhatTheRulesRefuse() {
        Member member = server.store().addMember(newPhone(), "abc123");
        ResetPasswordActivity reset = open(ResetPasswordActivity.class);

        String stranger = newPhone();
        // An unregistered phone is refused at the code step.
        sendCode(reset, stranger);
        assertEquals("该手机号未注册", toast());
        assertNull(server.store().lastSms(stranger));
        assertTrue(reset.findViewById(R.id.tv_send_code).isEnabled());

        sendCode(reset, member.phone);
        String code = server.store().lastSms(member.phone);
        assertNotNull(code);
        // Valid code, mismatched confirmation.
        fill(reset, code, "xyz789", "xyz780");
        click(reset, R.id.tv_commit);
        assertEquals(reset.getString(R.string.password_confirm_fail), toast());

        // Picks a six-digit code that is sure to differ from the one issued.
        fill(reset, code.equals("000000") ? "111111" : "000000", "xyz789", "xyz789");
        click(reset, R.id.tv_commit);
        assertEquals("验证码错误", toast());
        // After the refused code, the commit button is enabled again.
        assertTrue(reset.findViewById(R.id.tv_commit).isEnabled());

        // Correct code and matching confirmation, so only the 5-character length is left to
        // refuse.
        fill(reset, code, "xyz78", "xyz78");
        click(reset, R.id.tv_commit);
        assertEquals("请输入6-20位密码", toast());

        // None of the refusals changed the stored password.
        assertEquals("abc123", member.password);
        assertFalse(reset.isFinishing());
    }

    @Test
    public void answersThatArriveAfterTheScreenClosedAreDropped() {
        Member member = server.store().addMember(newPhone(), "abc123");
        // false closes each screen before the captcha check's answer arrives; true closes it
        // before the SMS answer.
        for (boolean checked : new boolean[]{false, true}) {
            sendCodeThenClose(RegisterActivity.class, newPhone(), checked);
            sendCodeThenClose(ResetPasswordActivity.class, member.phone, checked);
        }

        // Built directly rather than through controller, so nothing settles before the forms are
        // filled.
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class).setup();
        ActivityController<ResetPasswordActivity> reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup();
        type(register.get(), R.id.et_user_phone, newPhone());
        fill(register.get(), "123456", "abc123", "abc123");
        ((CheckBox) register.get().findViewById(R.id.cb_agreement)).setChecked(true);
        type(reset.get(), R.id.et_user_phone, member.phone);
        fill(reset.get(), "123456", "xyz789", "xyz789");
        // Inside offline, each submit's request is dropped and the screen is destroyed before
        // settle delivers the failure, so the failure reaches a destroyed screen.
        offline(() -> {
            register.get().findViewById(R.id.tv_register).performClick();
            register.pause().stop().destroy();
        });
        offline(() -> {
            reset.get().findViewById(R.id.tv_commit).performClick();
            reset.pause().stop().destroy();
        });
        // The reset never went through, so the password is unchanged.
        assertEquals("abc123", member.password);
    }

    @Test
    public void aCaptchaResultThatIsNoPassCancels() {
        // Text that is not JSON, and JSON without a passing ret, must each cancel.
        for (String data : new String[]{"not json", "{\"ret\":2}"}) {
            TCaptchaAuthActivity captcha = open(TCaptchaAuthActivity.class);
            // The data is handed to the bridge directly, in place of what the captcha page would
            // pass.
            captcha.new JsBridge().getData(data);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(captcha.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(captcha).getResultCode());
        }
    }
}
