/*
 * Drives the invite screen and three screens that only validate their input, against the test
 * server's store, which each test seeds itself. invited() adds a member linked to the signed-in
 * inviter with a known frozen TEA amount, so the screen's count, frozen total and list rows can be
 * checked against exact numbers. The first test follows the copy buttons into the clipboard and
 * the QR dialog back to the link, then refuses the storage permission. The second seeds 21
 * invitees to push the list past its first page. The third walks the pay settings, appeal and team
 * screens and checks each toast their checks raise.
 */
package cn.norveren.teamall.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.TestBase;
import cn.norveren.teamall.adapter.InviteRecordAdapter;
import cn.norveren.teamall.bean.InviteBean;
import cn.norveren.teamall.common.UrlContainer;
import cn.norveren.teamall.ui.setting.EditAlipaySettingActivity;
import cn.norveren.teamall.ui.setting.EditBankSettingActivity;
import cn.norveren.teamall.ui.setting.PaySettingActivity;
import cn.norveren.teamall.ui.team.InviteActivity;
import cn.norveren.teamall.ui.team.TeamActivity;
import cn.norveren.teamall.ui.user.AppealActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The invite screen, and the screens whose code sends no request. */
public class InviteTest extends TestBase {

    /**
     * Reads the first item of the primary clip as text; it throws if nothing was ever copied, so
     * call it only after a copy button was clicked.
     */
    private static String clipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Creates a member with a fresh phone, then sets its inviter and frozen TEA while holding the
     * store's monitor, as every change to store fields in these tests does.
     */
    private static Member invited(Member inviter, String frozenTea) {
        Member member = server.store().addMember(newPhone(), "abc123");
        synchronized (server.store()) {
            member.invitedBy = inviter.id;
            // frozenTea is parsed as a BigDecimal, so "5.5" keeps its scale and the amounts add up
            // exactly.
            member.frozen.put("TEA", new BigDecimal(frozenTea));
        }
        return member;
    }

    @Test
    public void showsTheInviteCodeLinkQrAndInvitedMembers() throws Exception {
        Member inviter = signIn();
        Member first = invited(inviter, "10");
        invited(inviter, "5.5");
        // A member with no inviter, so the counts below show that only the inviter's own invitees
        // are included.
        server.store().addMember(newPhone(), "abc123");
        InviteActivity invite = open(InviteActivity.class);
        // The expected link is the share base URL with the inviter's code appended; the copy
        // button and the QR code must both yield exactly this string.
        String link = UrlContainer.SHARE_URL + inviter.inviterCode;

        assertEquals(inviter.inviterCode, text(invite, R.id.tv_invite_code));
        // Two invitees, not three, because the unlinked member added above is left out.
        assertEquals("2人", text(invite, R.id.tv_invite_number));
        // The frozen total is the sum of the invitees' frozen TEA, 10 + 5.5 = 15.5, followed by
        // the unit.
        assertEquals("15.5TEA", text(invite, R.id.tv_invite_frozen));
        InviteRecordAdapter adapter = (InviteRecordAdapter) ((RecyclerView) invite.findViewById(R.id.rv_list)).getAdapter();
        assertEquals(2, adapter.getData().size());
        // Row 0 is the first invitee, so the rows follow the order in which the members were
        // added.
        InviteBean.SpreadInfoBean row = adapter.getData().get(0);
        // The phone is masked by keeping the first three characters and those from index 7 on; an
        // 11-digit 13812345678 becomes 138****5678.
        assertEquals(first.phone.substring(0, 3) + "****" + first.phone.substring(7), row.getPhone());
        assertEquals("10", row.getAmount());

        click(invite, R.id.tv_copy_code);
        assertEquals("邀请码复制成功", toast());
        assertEquals(inviter.inviterCode, clipboard(invite));
        click(invite, R.id.tv_copy_download_url);
        assertEquals(link, clipboard(invite));

        click(invite, R.id.ll_show_dialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // decodeQr reads the bitmap back from the dialog's image view, so a match proves the QR
        // code encodes the same link that was copied.
        assertEquals(link, decodeQr((ImageView) dialog.findViewById(R.id.iv_qrcode)));

        // Saving asks for storage first; refused, nothing is saved.
        dialog.findViewById(R.id.tv_save_image).performClick();
        settle();
        ShadowActivity.PermissionsRequest asked = shadowOf(invite).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // The test answers the permission request itself with a denial, passing back the
        // activity's own request code and permission list so the activity treats it as the answer
        // to its request.
        invite.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals("请打开存储权限", toast());
    }

    @Test
    public void invitedMembersComePageByPageAndAFailedPageIsAskedForAgain() {
        Member inviter = signIn();
        // 21 invitees is one more than the 20 rows of the first page, so exactly one row has to
        // come from a second page.
        for (int i = 0; i < 21; i++) {
            invited(inviter, "1");
        }
        InviteActivity invite = open(InviteActivity.class);
        RecyclerView list = invite.findViewById(R.id.rv_list);
        assertEquals("21人", text(invite, R.id.tv_invite_number));
        assertEquals(20, count(list));
        // failThenRetry is expected to make the next page fail once and then load it, which leaves
        // all 21 rows in the list.
        assertEquals(21, failThenRetry(list));

        closeEarly(InviteActivity.class, new Intent(invite, InviteActivity.class));
    }

    @Test
    public void screensWithoutARequestOnlyCheckTheirInput() {
        signIn();
        PaySettingActivity pay = open(PaySettingActivity.class);
        click(pay, R.id.cl_bank);
        EditBankSettingActivity bank = next(pay, EditBankSettingActivity.class);
        // The bank entry opens its editor with the status passed as the string "0".
        assertEquals("0", bank.getIntent().getStringExtra("status"));
        // With an empty form the completeness check fires before any other check.
        click(bank, R.id.tv_next);
        assertEquals("填写信息不完整", toast());
        type(bank, R.id.et_bank_name, "张三");
        type(bank, R.id.tv_bank, "中国银行");
        type(bank, R.id.et_bank_no, "6222020000000000");
        // The confirmation differs in its last digit, so the mismatch check is reached only after
        // the completeness check passes.
        type(bank, R.id.et_bank_no_confirm, "6222020000000001");
        type(bank, R.id.et_pass_pay, "pay123");
        click(bank, R.id.tv_next);
        assertEquals("两次输入的银行卡号不一致", toast());
        type(bank, R.id.et_bank_no_confirm, "6222020000000000");
        // Counting toasts before and after the click shows that a valid form raises no toast at
        // all, and the screen stays open.
        int toasts = ShadowToast.shownToastCount();
        click(bank, R.id.tv_next);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(bank.isFinishing());

        click(pay, R.id.cl_wechat);
        // WeChat and Alipay share one editor class; only the title and the account-type label tell
        // them apart.
        EditAlipaySettingActivity wechat = next(pay, EditAlipaySettingActivity.class);
        assertEquals("绑定微信", text(wechat, R.id.tv_common_title));
        assertEquals("微信账号", text(wechat, R.id.tv_no_type));
        type(wechat, R.id.et_no, "wx_zhang");
        // Only the account field is filled, so the same incomplete-form toast appears.
        click(wechat, R.id.tv_next);
        assertEquals("填写信息不完整", toast());
        click(pay, R.id.cl_alipay);
        assertEquals("支付宝账号", text(next(pay, EditAlipaySettingActivity.class), R.id.tv_no_type));

        AppealActivity appeal = open(AppealActivity.class);
        // Empty appeal text is refused; filled text reports success and closes the screen.
        click(appeal, R.id.tv_commit);
        assertEquals("不能为空", toast());
        type(appeal, R.id.et_appeal, "发货太慢");
        click(appeal, R.id.tv_commit);
        assertEquals("提交成功", toast());
        assertTrue(appeal.isFinishing());

        TeamActivity team = open(TeamActivity.class);
        // The team list starts empty and the screen stays open.
        assertEquals(0, ((RecyclerView) team.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertFalse(team.isFinishing());
    }
}
