/*
 * Drives the payment screens end to end against the backend server. One test has a payee show a
 * receive code and a payer scan it from the main screen and pay, then checks both balances and the
 * record list. The others check that malformed codes and bad payments are refused. Members come
 * from WalletTestBase.member(), which gives coins and a pay password. Every payment follows the
 * screens' order: scan or type an account, get an SMS code, commit, then answer the pay-password
 * dialog.
 */
package cn.norveren.teamall.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.AuthBean;
import cn.norveren.teamall.ui.exchange.ExchangeRecordActivity;
import cn.norveren.teamall.ui.exchange.PayActivity;
import cn.norveren.teamall.ui.exchange.ReceiveActivity;
import cn.norveren.teamall.ui.main.MainActivity;

import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends WalletTestBase {

    @Test
    public void thePayerScansThePayeesCodeAndPays() throws Exception {
        // The receive screen is opened while the payee is signed in, before member() signs in the
        // payer, so the code shown is the payee's.
        Member payee = signIn();
        ReceiveActivity receive = open(ReceiveActivity.class);
        String code = decodeQr(receive.findViewById(R.id.ivAddress));
        // The code is the payee's phone, a '?', then the coin unit, so one scan tells the pay
        // screen both whom to pay and in which coin.
        assertEquals(payee.phone + "?TEA", code);

        Member payer = member("TEA", "100");
        // Camera permission is granted before the tap so that the scan button starts the capture
        // screen for a result, which the next lines read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_scan);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner stand-in has no camera: the code it would read comes back as its result.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
        PayActivity pay = next(main, PayActivity.class);
        // The scanned phone fills the account field, and the balance shown is the payer's 100 TEA,
        // not the payee's.
        assertEquals(payee.phone, text(pay, R.id.et_account_no));
        assertEquals("100", text(pay, R.id.tv_balance));

        type(pay, R.id.et_counts, "40");
        type(pay, R.id.et_message_code, smsCode(pay, payer));
        click(pay, R.id.tv_commit);
        // Commit opens the pay-password dialog, and the transfer is sent only once PAY is
        // confirmed there; 100 - 40 leaves the payer 60, and the payee, who started with none,
        // gets 40.
        payPassword(PAY);
        assertEquals("转账成功", toast());
        assertTrue(pay.isFinishing());
        assertBalance("60", payer, "TEA");
        assertBalance("40", payee, "TEA");

        // The record list reached from the finished screen holds just this transfer, shown from
        // the payer's side as outgoing ("转出") with the amount negated.
        click(pay, R.id.tv_next);
        ExchangeRecordActivity records = next(pay, ExchangeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_list);
        assertEquals(1, count(list));
        assertEquals("转出", text(row(list, 0), R.id.tv_record_direction));
        assertEquals(payee.phone, text(row(list, 0), R.id.tv_record_phone));
        assertEquals("-40", text(row(list, 0), R.id.tv_record_amount));
    }

    /** Taps the screen's scan button and hands it the code as the scanner's result. */
    private static void scan(Activity screen, int button, String code) {
        click(screen, button);
        // The next started activity is the scanner; answering it with RESULT_OK and a
        // "codedContent" extra hands the screen what was read, and settle() lets the screen act on
        // it.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", code));
        settle();
    }

    @Test
    public void aCodeWithNothingAfterItsSeparatorIsRefused() {
        Member payee = signIn();
        member("TEA", "10");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A code that ends at the '?' has no coin unit, and both the main screen's scan and the
        // pay screen's own scan button must refuse it with the same toast.
        scan(open(MainActivity.class), R.id.ll_scan, payee.phone + "?");
        assertEquals("请扫描正确的收款二维码", toast());
        // Cleared so that the second assertion can only see a toast from the second scan.
        ShadowToast.reset();
        // Opened directly with empty phone and balance extras, so only the coin is preset before
        // the scan.
        scan(open(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("phone", "").putExtra("coin", "TEA").putExtra("balance", "")), R.id.iv_start_scan, payee.phone + "?");
        assertEquals("请扫描正确的收款二维码", toast());
    }

    @Test
    public void refusesAForgedCaptchaAnUnknownPayeeOneselfTooMuchAWrongCodeOrPassword() {
        Member payee = signIn();
        Member payer = member("TEA", "100");
        PayActivity pay = open(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("phone", "").putExtra("coin", "TEA").putExtra("balance", ""));
        // A ticket the captcha service never issued sends no code.
        click(pay, R.id.tv_send_code);
        Intent captcha = shadowOf(pay).getNextStartedActivityForResult().intent;
        // ret 0 looks like a passed captcha to the app; only the server can tell that this ticket
        // was never issued.
        shadowOf(pay).receiveResult(captcha, Activity.RESULT_OK, new Intent().putExtra("ParamsBean",
                new Gson().fromJson("{\"ret\":0,\"ticket\":\"forged\",\"randstr\":\"@1\"}", AuthBean.ParamsBean.class)));
        settle();
        assertEquals("验证失败，请重新验证", toast());
        // No SMS was recorded for the payer, so the refusal came before any code was sent.
        assertNull(server.store().lastSms(payer.phone));

        String code = smsCode(pay, payer);
        // Each row is account, amount, pay password and expected toast, checked against a payer
        // holding 100 TEA: an unknown account, the payer's own phone, 101 (one over the balance),
        // a wrong password and a wrong SMS code.
        String[][] cases = {
                {"13000000000", "10", PAY, "收款账号不存在"},
                {payer.phone, "10", PAY, "不能转账给自己"},
                {payee.phone, "101", PAY, "余额不足"},
                {payee.phone, "10", "000000", "资金密码错误"},
                {payee.phone, "10", PAY, "验证码错误"},
        };
        for (String[] each : cases) {
            type(pay, R.id.et_account_no, each[0]);
            type(pay, R.id.et_counts, each[1]);
            // Only the last row spoils the code, by prefixing "x"; every other row sends the one
            // real code fetched above.
            type(pay, R.id.et_message_code, each[3].equals("验证码错误") ? "x" + code : code);
            click(pay, R.id.tv_commit);
            payPassword(each[2]);
            // The account and amount label a failing row in the assertion message.
            assertEquals(each[0] + " " + each[1], each[3], toast());
        }
        // None of the refused payments moved any coin.
        assertBalance("100", payer, "TEA");
        assertBalance("0", payee, "TEA");
    }
}
