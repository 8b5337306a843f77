/*
 * Exercises the news detail screen: the body and view count, sending, deleting and reporting
 * comments, thumbs-up, comment paging, pictures and a video in the preview, and refusal of an
 * unknown piece. Each test posts a piece through NewsTestBase.post, often signs in again as a
 * second member, and then opens NewsDetailActivity with the piece as an extra. confirm() answers
 * the dialog that tapping a comment opens.
 */
package cn.norveren.teamall.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.NewsBean;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.news.NewsDetailActivity;
import cn.norveren.teamall.ui.news.PreviewActivity;
import cn.norveren.teamall.utils.StringUtils;

import java.io.Serializable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

public class NewsDetailTest extends NewsTestBase {

    @Test
    public void aReaderSeesThePieceCommentsAndThumbsItUp() {
        signIn();
        NewsBean.ListBean piece = post(1, "雨前龙井", null);
        NewsDetailActivity mine = detail(piece);
        type(mine, R.id.et_comment, "欢迎品鉴");
        click(mine, R.id.tv_send);
        assertEquals("评论成功", toast());

        // Signing in again switches to a second member, so from here on the first comment belongs
        // to someone else.
        signIn();
        NewsDetailActivity detail = detail(piece);
        assertEquals("内容", text(detail, R.id.tv_content));
        // Both the author's opening and this reader's opening count as views, hence 2.
        assertEquals("2", text(detail, R.id.tv_browse));
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        assertEquals("欢迎品鉴", text(row(comments, 0), R.id.tv_comment));
        assertEquals(View.GONE, row(comments, 0).findViewById(R.id.tv_delete).getVisibility());

        type(detail, R.id.et_comment, "好茶");
        click(detail, R.id.tv_send);
        assertEquals("", text(detail, R.id.et_comment));
        // Comments are listed newest first, and the delete link shows only on the reader's own
        // comment.
        assertEquals("好茶", text(row(comments, 0), R.id.tv_comment));
        assertEquals(View.VISIBLE, row(comments, 0).findViewById(R.id.tv_delete).getVisibility());
        assertEquals(2, comments.getAdapter().getItemCount());

        click(detail, R.id.tv_up);
        assertEquals("点赞成功", toast());
        assertEquals("1", text(detail, R.id.tv_up));
        assertTrue(detail.findViewById(R.id.iv_up).isSelected());
    }

    @Test
    public void onlyOwnCommentsAreDeletedAndThumbsAndReportsCountOnce() {
        signIn();
        NewsBean.ListBean piece = post(2, "白茶三年", null);
        NewsDetailActivity mine = detail(piece);
        type(mine, R.id.et_comment, "作者留言");
        click(mine, R.id.tv_send);

        signIn();
        NewsDetailActivity detail = detail(piece);
        // An empty comment is refused before anything is sent.
        click(detail, R.id.tv_send);
        assertEquals("请先输入评论", toast());
        type(detail, R.id.et_comment, "读者留言");
        click(detail, R.id.tv_send);
        RecyclerView comments = detail.findViewById(R.id.rv_comment);

        // Another's comment: the delete is refused and the list stays.
        row(comments, 1).performClick();
        confirm();
        assertEquals("只能删除自己的评论", toast());
        assertEquals(2, comments.getAdapter().getItemCount());
        // Row 0 is the reader's own, newest comment; deleting it leaves only the author's.
        row(comments, 0).performClick();
        confirm();
        assertEquals("删除成功", toast());
        assertEquals("作者留言", text(row(comments, 0), R.id.tv_comment));
        assertEquals(1, comments.getAdapter().getItemCount());

        row(comments, 0).findViewById(R.id.tv_report).performClick();
        // The report answer arrives through queued work, so settle() runs it before the toast is
        // read.
        settle();
        assertEquals("举报成功，我们会尽快处理", toast());
        row(comments, 0).findViewById(R.id.tv_report).performClick();
        settle();
        assertEquals("您已经举报过该评论", toast());

        // A second thumbs-up is refused and the count stays.
        click(detail, R.id.tv_up);
        click(detail, R.id.tv_up);
        assertEquals("您已经点过赞了", toast());
        assertEquals("1", text(detail, R.id.tv_up));
        // Reopening the detail fetches the count again, showing that the server also kept it at 1.
        assertEquals("1", text(detail(piece), R.id.tv_up));
    }

    @Test
    public void aPageOfCommentsThatFailsIsAskedForAgainAndANewCommentReloadsPageOne() {
        signIn();
        NewsBean.ListBean piece = post(1, "凤凰单丛", null);
        // These are 16 comments sent through RemoteDataSource, one more than the 15 the first page
        // shows.
        for (int i = 1; i <= 16; i++) {
            String json = StringUtils.buildJson(new JsonBean.CommentNewsBean(piece.getId(), "留言" + i));
            call(callback -> RemoteDataSource.getInstance().commentNews(piece.getId(), json, callback));
        }
        NewsDetailActivity detail = detail(piece);
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        assertEquals(15, count(comments));
        // The one comment beyond the first page arrives once the failed page is asked for again:
        // 15 + 1 = 16.
        assertEquals(16, failThenRetry(comments));

        type(detail, R.id.et_comment, "留言17");
        click(detail, R.id.tv_send);
        // Sending reloads from page one, so the list drops back to 15 with the new comment on top.
        assertEquals(15, count(comments));
        assertEquals("留言17", text(row(comments, 0), R.id.tv_comment));
    }

    @Test
    public void aThumbsUpWithoutTheDetailStillCounts() {
        signIn();
        NewsBean.ListBean piece = post(1, "秋茶", null);
        NewsDetailActivity[] detail = new NewsDetailActivity[1];
        // The detail opens with the network off, so its fetch fails, yet the later thumbs-up is
        // still sent and counted.
        offline(() -> detail[0] = detail(piece));
        click(detail[0], R.id.tv_up);
        assertEquals("点赞成功", toast());
        assertEquals("1", text(detail(piece), R.id.tv_up));
    }

    @Test
    public void imagesAndAVideoOpenInThePreview() {
        signIn();
        String base = "http://127.0.0.1:" + server.port() + "/cos/upload/";
        // The media field is a comma-separated list, here a picture and then a video, both on the
        // local server's upload path.
        NewsBean.ListBean piece = post(1, "茶园一日", base + "tea.jpg," + base + "garden.mp4");
        NewsDetailActivity detail = detail(piece);
        RecyclerView images = detail.findViewById(R.id.rv_image);
        assertEquals(2, images.getAdapter().getItemCount());
        // Only the video's tile carries the play mark.
        assertEquals(View.GONE, row(images, 0).findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.VISIBLE, row(images, 1).findViewById(R.id.iv_play).getVisibility());

        row(images, 1).performClick();
        PreviewActivity preview = next(detail, PreviewActivity.class);
        // The preview opens on the second of two items, so the title reads 2/2.
        assertEquals("预览2/2", text(preview, R.id.tv_common_title));
        // The tag is the one FragmentPagerAdapter gives a page: the pager id and the position,
        // here 1 for the video.
        View page = preview.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_preview + ":1").getView();
        VideoView video = page.findViewById(R.id.video_content);
        View play = page.findViewById(R.id.iv_play);
        assertEquals(View.GONE, page.findViewById(R.id.preview_image).getVisibility());
        ShadowVideoView player = shadowOf(video);
        assertEquals(base + "garden.mp4", player.getVideoPath());
        // START shows that the preview set the path and began playback by itself.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // Ready: the play button hides; at the end it shows and a tap plays again.
        player.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(View.INVISIBLE, play.getVisibility());
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, play.getVisibility());
        // The video is paused first, so the tap is what moves the state back to START.
        video.pause();
        play.performClick();
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        View first = preview.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_preview + ":0").getView();
        assertEquals(View.VISIBLE, first.findViewById(R.id.preview_image).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.video_content).getVisibility());
    }

    @Test
    public void anUnknownPieceIsRefused() {
        signIn();
        NewsBean.ListBean gone = new NewsBean.ListBean();
        // No piece has this id, and the server answers that the topic does not exist.
        gone.setId(987654);
        detail(gone);
        assertEquals("话题不存在", toast());
    }

    private static NewsDetailActivity detail(NewsBean.ListBean piece) {
        // The cast selects the Serializable overload of putExtra, and the piece travels under the
        // "bean" key.
        return open(NewsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("bean", (Serializable) piece));
    }

    private static void confirm() {
        // Taps confirm on the latest dialog, then settles so the request's answer and toast are
        // in.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
    }
}
