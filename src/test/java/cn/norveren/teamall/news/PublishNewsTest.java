/*
 * Drives PublishNewsActivity through picking a cover and media, entering a title and body,
 * choosing a type on ChooseNewsTypeActivity and publishing, then checks what the server stored.
 * choose() walks the picture picker's result chain back to the screen, and returnResult() carries
 * the type screen's answer back. photo() and file() write local files to pick, and stored() reads
 * uploaded bytes from the server's store by URL.
 */
package cn.norveren.teamall.news;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.NewsAdapter;
import cn.norveren.teamall.bean.NewsBean;
import cn.norveren.teamall.ui.news.ChooseNewsTypeActivity;
import cn.norveren.teamall.ui.news.MyNewsActivity;
import cn.norveren.teamall.ui.news.PublishNewsActivity;
import cn.norveren.teamall.utils.SPUtils;

import com.luck.picture.lib.PictureSelectorActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class PublishNewsTest extends NewsTestBase {

    @Test
    public void aMemberPublishesACoverAnImageAndAVideoAndFindsThePieceInTheirNews() throws Exception {
        signIn();
        MyNewsActivity my = open(MyNewsActivity.class);
        // A member with no pieces yet gets the no-data toast on opening.
        assertEquals("无数据", toast());
        click(my, R.id.iv_new_news);
        PublishNewsActivity publish = next(my, PublishNewsActivity.class);

        // The photo is 2400 wide so the compressed cover, checked below at 1200, is clearly
        // resized.
        File photo = photo("cover.png", 2400, 1800);
        choose(publish, R.id.rv_cover, new Intent().setData(Uri.fromFile(photo)));
        File small = photo("tea.png", 300, 200);
        File clip = file("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // Two files go in one ClipData, as a multi-select returns them, while the cover uses
        // setData for a single file.
        ClipData two = ClipData.newRawUri("", Uri.fromFile(small));
        two.addItem(new ClipData.Item(Uri.fromFile(clip)));
        Intent picked = new Intent();
        picked.setClipData(two);
        choose(publish, R.id.rv_image, picked);
        RecyclerView images = publish.findViewById(R.id.rv_image);
        assertEquals(3, images.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(images, 0).findViewById(R.id.iv_play).getVisibility());

        type(publish, R.id.et_title, "新茶开箱");
        type(publish, R.id.et_content, "今年的新茶到了");
        click(publish, R.id.tv_choose_type);
        ChooseNewsTypeActivity types = next(publish, ChooseNewsTypeActivity.class);
        row(types.findViewById(R.id.rv_typelist), 1).performClick();
        // The type screen's result is delivered by hand, in the same way as the picker's.
        returnResult(publish, types);
        assertEquals("品茶心得", text(publish, R.id.tv_choose_type));

        click(publish, R.id.tv_publish);
        // The images and the video go up on a client of their own, which settle() does not watch.
        for (int i = 0; i < 500 && !publish.isFinishing(); i++) {
            // Waits up to 500 × 20 ms, about 10 seconds, settling on each pass so the screen's
            // finish can run.
            Thread.sleep(20);
            settle();
        }
        // The last toast is the failure message, so a refused publish shows why.
        assertTrue(toast(), publish.isFinishing());
        assertEquals("发布成功", toast());

        my = open(MyNewsActivity.class);
        // The piece is read straight from the adapter to get the full bean with its URLs.
        NewsBean.ListBean piece = ((NewsAdapter) ((RecyclerView) my.findViewById(R.id.rv_list)).getAdapter()).getData().get(0);
        assertEquals("新茶开箱", piece.getNewTitle());
        assertEquals("今年的新茶到了", piece.getNewContent());
        // The cover went up compressed; the image and the video as picked, video first.
        byte[] cover = stored(piece.getViewPic());
        // The cover is smaller than the original PNG and, from its bounds alone, 1200 wide, which
        // is half of 2400.
        assertTrue(cover.length < photo.length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the size, without decoding any pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(cover, 0, cover.length, bounds);
        assertEquals(1200, bounds.outWidth);
        String[] urls = piece.getImgVideo().split(",");
        assertEquals(2, urls.length);
        // The video's bytes match the picked file exactly and come first, with the still image
        // second.
        assertArrayEquals(Files.readAllBytes(clip.toPath()), stored(urls[0]));
        assertArrayEquals(Files.readAllBytes(small.toPath()), stored(urls[1]));
    }

    @Test
    public void aMissingCoverTitleOrTypeIsRefusedAndACoverAloneIsEnough() throws IOException {
        signIn();
        PublishNewsActivity publish = open(PublishNewsActivity.class);
        // The checks run in order, cover, then title, then type, each naming the first one
        // missing.
        click(publish, R.id.tv_publish);
        assertEquals("请先选择封面", toast());
        choose(publish, R.id.rv_cover, new Intent().setData(Uri.fromFile(photo("only.png", 200, 200))));
        click(publish, R.id.tv_publish);
        assertEquals("请输入标题", toast());
        type(publish, R.id.et_title, "只有封面");
        click(publish, R.id.tv_publish);
        assertEquals("请先选择类型", toast());

        click(publish, R.id.tv_choose_type);
        ChooseNewsTypeActivity types = next(publish, ChooseNewsTypeActivity.class);
        row(types.findViewById(R.id.rv_typelist), 0).performClick();
        returnResult(publish, types);
        click(publish, R.id.tv_publish);
        // With only a cover, the screen is finishing right after the tap, without the wait the
        // first test needs.
        assertTrue(publish.isFinishing());
        NewsBean.ListBean piece = mine();
        assertEquals("只有封面", piece.getNewTitle());
        assertTrue(stored(piece.getViewPic()).length > 0);
        // Picking no images or video leaves the media field null, not empty.
        assertNull(piece.getImgVideo());
    }

    @Test
    public void aRefusedUploadLetsTheMemberTryAgain() throws Exception {
        signIn();
        PublishNewsActivity publish = open(PublishNewsActivity.class);
        choose(publish, R.id.rv_cover, new Intent().setData(Uri.fromFile(photo("first.png", 200, 200))));
        choose(publish, R.id.rv_image, new Intent().setData(Uri.fromFile(photo("second.png", 100, 100))));
        type(publish, R.id.et_title, "未能发布");
        click(publish, R.id.tv_choose_type);
        ChooseNewsTypeActivity types = next(publish, ChooseNewsTypeActivity.class);
        row(types.findViewById(R.id.rv_typelist), 0).performClick();
        returnResult(publish, types);
        refused("上传失败", () -> click(publish, R.id.tv_publish));
        // After the refused attempt, the loading popup must be closed.
        assertFalse(loading());

        // The cover goes up; the session ends before the image follows.
        publish.findViewById(R.id.tv_publish).performClick();
        // Waits until the HTTP client has no call running, which is when the cover upload has
        // finished; this loop has no cap.
        while (OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
            Thread.sleep(5);
        }
        // Dropping the session token makes the next request, the image upload, fail.
        server.store().dropToken(SPUtils.getToken());
        // Waits up to 100 × 20 ms for the popup to close; the screen must stay open so the member
        // can publish again.
        for (int i = 0; i < 100 && loading(); i++) {
            Thread.sleep(20);
            settle();
        }
        assertFalse(loading());
        assertFalse(publish.isFinishing());
    }

    /**
     * Taps the add tile of the list, the album in the sheet, and hands the picker the document
     * picker's answer; the picker's result goes back to the screen.
     */
    private static void choose(Activity screen, int list, Intent picked) {
        // Row 0's image tile opens the sheet, and its album entry starts the picker for a result.
        row(screen.findViewById(list), 0).findViewById(R.id.iv_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The picker is built from the very intent the screen sent; it then starts the document
        // picker, whose answer is fed back as RESULT_OK.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // The picker's own result code and intent go back to the screen against its original
        // request.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    private static void returnResult(Activity screen, Activity from) {
        // Settles first so the type screen has set its result; the request intent names that
        // screen's class so it matches the screen's request.
        settle();
        shadowOf(screen).receiveResult(new Intent(screen, from.getClass()), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    private static File photo(String name, int width, int height) throws IOException {
        // Pixels vary with position, so the PNG holds real detail and the compressed cover has
        // something to be compared against.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.rgb(x * 7 % 256, y * 13 % 256, (x ^ y) % 256));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static File file(String name, byte[] bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** The bytes the stand-in keeps under an upload URL. */
    private static byte[] stored(String url) {
        synchronized (server.store()) {
            // Objects are keyed by the path after "/cos/", so .../cos/upload/tea.jpg is kept as
            // upload/tea.jpg; 5 is the length of "/cos/".
            return server.store().objects.get(url.substring(url.indexOf("/cos/") + 5));
        }
    }
}
