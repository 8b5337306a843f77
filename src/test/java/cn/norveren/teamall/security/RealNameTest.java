/*
 * Tests the real-name check from the credit screen, through the image upload screen, to
 * submission, with the test server acting as the object storage. giveImage taps a slot, picks
 * camera or album in its dialog, writes the bytes where the app will read them and delivers the
 * activity result. stored() maps a URL that was handed back to the bytes the server holds under
 * it, so every upload can be compared byte for byte. The tests cover a full submit, an upload with
 * no key, and refusals for missing images, a forgotten session token, and a refused record whose
 * images are not all stored.
 */
package cn.norveren.teamall.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.TestBase;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.ui.credit.CreditActivity;
import cn.norveren.teamall.ui.credit.CreditActivityUploadActivity;
import cn.norveren.teamall.ui.user.SafeSettingActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The real-name check: ID images shot or picked, uploaded to the object storage, then submitted. */
public class RealNameTest extends TestBase {

    @Before
    public void grantCameraAndStorage() {
        // Clears the member data held by MyApp so an earlier test's auth status does not carry
        // over; the permissions are granted up front so no screen stops at a permission prompt.
        MyApp.setMemberData(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Taps the slot and hands it an image: the camera writes to the Uri the screen gives it, the
     * album answers a file Uri. Returns the image's bytes.
     */
    static byte[] giveImage(CreditActivityUploadActivity upload, int slot, boolean camera) throws IOException {
        click(upload, slot);
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.tv_camera : R.id.tv_album).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(upload).getNextStartedActivityForResult();
        // The bytes include the slot id and nanoTime, so every image differs and any mix-up
        // between slots fails the byte comparison.
        byte[] image = ("jpeg " + slot + " " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        Intent result = null;
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
            // The FileProvider Uri names a file in the cache folder (res/xml/file_paths.xml).
            Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The file goes into the cache folder under the Uri's last path segment; the camera
            // case sends no result data, because the screen reads the file behind the Uri it
            // chose.
            Files.write(new File(upload.getCacheDir(), output.getLastPathSegment()).toPath(), image);
        } else {
            assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
            File picked = new File(upload.getCacheDir(), "album" + slot + ".jpg");
            Files.write(picked.toPath(), image);
            // The album case answers with a plain file Uri as the result data.
            result = new Intent().setData(Uri.fromFile(picked));
        }
        // Sends RESULT_OK with null data for the camera and with the picked-file Intent for the
        // album.
        shadowOf(upload).receiveResult(asked.intent, Activity.RESULT_OK, result);
        settle();
        return image;
    }

    /**
     * Takes the part of the URL after "/cos/" as the object key, so ".../cos/wallet-APPID/r/1.jpg"
     * gives the key "wallet-APPID/r/1.jpg". The result is null when no object is stored under that
     * key.
     */
    static byte[] stored(Object url) {
        String text = (String) url;
        return server.store().objects.get(text.substring(text.indexOf("/cos/") + 5));
    }

    @Test
    public void submitsTheRealNameCheckWithUploadedImages() throws IOException {
        Member member = signIn();
        SafeSettingActivity safe = open(SafeSettingActivity.class);
        click(safe, R.id.ll_idcard);
        CreditActivity credit = next(safe, CreditActivity.class);
        click(credit, R.id.ll_upload_image);
        // The upload screen is started for a result; Robolectric does not launch it, so the test
        // opens it with that same intent and later hands its result back to the credit screen by
        // hand.
        Intent toUpload = shadowOf(credit).getNextStartedActivityForResult().intent;
        CreditActivityUploadActivity upload = open(CreditActivityUploadActivity.class, toUpload);

        // The front and hand images come from the camera and the back from the album, so both ways
        // of giving an image are covered.
        byte[] front = giveImage(upload, R.id.iv_card_front, true);
        assertEquals("上传成功", toast());
        byte[] back = giveImage(upload, R.id.iv_card_back, false);
        byte[] hand = giveImage(upload, R.id.iv_card_hand, true);
        click(upload, R.id.tv_next);
        assertTrue(upload.isFinishing());
        // Passes the upload screen's result code and intent to the credit screen, as if it had
        // just returned.
        shadowOf(credit).receiveResult(toUpload, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        assertEquals("已上传", text(credit, R.id.tv_idcard_image));

        type(credit, R.id.et_user_idcard_name, "张三");
        type(credit, R.id.et_idcard_no, "11010519491231002X");
        click(credit, R.id.tv_next);
        assertEquals("提交成功，请等待审核", toast());
        assertTrue(credit.isFinishing());
        // MyApp's member data now holds auth status 1, which safe settings shows as under review.
        assertEquals(1, MyApp.getMemberData().getAuthStatus());
        // The server record holds the name and three image URLs, and each URL must lead to exactly
        // the bytes given to its slot.
        assertEquals("张三", member.credit.get("realName"));
        assertArrayEquals(front, stored(member.credit.get("identityCardImgFront")));
        assertArrayEquals(back, stored(member.credit.get("identityCardImgReverse")));
        assertArrayEquals(hand, stored(member.credit.get("identityCardImgInHand")));
        assertEquals("认证审核中", text(open(SafeSettingActivity.class), R.id.tv_name));
    }

    @Test
    public void anUploadWithoutAKeyFailsAndFreesTheScreen() throws IOException {
        signIn();
        CreditActivityUploadActivity[] upload = new CreditActivityUploadActivity[1];
        // The screen is opened under offline, so it has no key for its uploads, and the upload
        // that follows fails.
        offline(() -> upload[0] = open(CreditActivityUploadActivity.class));
        giveImage(upload[0], R.id.iv_card_front, false);
        assertEquals("上传失败", toast());
        // The loading popup must be dismissed after the failure; otherwise the screen would stay
        // blocked.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        click(upload[0], R.id.tv_next);
        // The failed upload left the front slot empty, so the first image check still fires.
        assertEquals("请上传身份证正面", toast());
    }

    @Test
    public void refusesMissingImagesFailedUploadsAndUnstoredAddresses() throws IOException {
        Member member = signIn();
        CreditActivity credit = open(CreditActivity.class);
        type(credit, R.id.et_user_idcard_name, "张三");
        type(credit, R.id.et_idcard_no, "11010519491231002X");
        // No images have been uploaded, so the credit screen refuses and nothing reaches the
        // server; member.credit stays null.
        click(credit, R.id.tv_next);
        assertEquals("请填写全部信息并上传全部图片", toast());
        assertNull(member.credit);

        click(credit, R.id.ll_upload_image);
        CreditActivityUploadActivity upload = open(CreditActivityUploadActivity.class,
                shadowOf(credit).getNextStartedActivityForResult().intent);
        click(upload, R.id.tv_next);
        assertEquals("请上传身份证正面", toast());
        // Picked, not shot: FileProvider keeps the first test's cache folder for the whole JVM.
        giveImage(upload, R.id.iv_card_front, false);
        click(upload, R.id.tv_next);
        // The front slot is now filled, so the check moves on to the back.
        assertEquals("请上传身份证背面", toast());
        // The storage refuses a session token it no longer knows: the slot stays empty.
        synchronized (server.store()) {
            // With the store's session tokens cleared, the next upload presents a token the
            // storage no longer knows.
            server.store().sessionTokens.clear();
        }
        giveImage(upload, R.id.iv_card_back, false);
        // The refused upload leaves the back slot empty, so the next click gives the same message
        // as before.
        assertEquals("上传失败", toast());
        click(upload, R.id.tv_next);
        assertEquals("请上传身份证背面", toast());

        // A refused record comes back prefilled; it is sent again only with stored images.
        String base = "http://127.0.0.1:" + server.port() + "/cos/";
        Map<String, Object> refused = new LinkedHashMap<>();
        refused.put("authStatus", 3);
        refused.put("rejectReason", "照片不清晰");
        refused.put("realName", "张三");
        refused.put("idCardNo", "110105194912310021");
        // Only objects 1 and 2 are stored for now; object 3 is missing, so the resubmit is
        // refused.
        refused.put("identityCardImgFront", base + "wallet-APPID/r/1.jpg");
        refused.put("identityCardImgReverse", base + "wallet-APPID/r/2.jpg");
        refused.put("identityCardImgInHand", base + "wallet-APPID/r/3.jpg");
        synchronized (server.store()) {
            member.credit = refused;
            server.store().objects.put("wallet-APPID/r/1.jpg", new byte[]{1});
            server.store().objects.put("wallet-APPID/r/2.jpg", new byte[]{2});
        }
        SafeSettingActivity safe = open(SafeSettingActivity.class);
        click(safe, R.id.ll_idcard);
        credit = next(safe, CreditActivity.class);
        // A 13-character number is refused for its format before any image is checked.
        type(credit, R.id.et_idcard_no, "1101051949123");
        click(credit, R.id.tv_next);
        assertEquals("身份证号格式不正确", toast());
        // The 18-character number passes the format check, but the hand image is not stored, so
        // the image check refuses.
        type(credit, R.id.et_idcard_no, "110105194912310021");
        click(credit, R.id.tv_next);
        assertEquals("身份证照片未上传成功，请重新上传", toast());
        // Nothing was sent, so the record keeps authStatus 3.
        assertEquals(3, member.credit.get("authStatus"));
        synchronized (server.store()) {
            // Storing the third object is the only change; the same form then submits, and the
            // status moves to 1.
            server.store().objects.put("wallet-APPID/r/3.jpg", new byte[]{3});
        }
        click(credit, R.id.tv_next);
        assertEquals("提交成功，请等待审核", toast());
        assertEquals(1, member.credit.get("authStatus"));
    }
}
