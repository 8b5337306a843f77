/*
 * Drives the news screens in Robolectric against the test server and checks what a reader sees.
 * Each test signs in and posts its news before opening a screen, so the screen's first load
 * already includes those posts. The tests cover the tabbed news screen (one pager page per news
 * type), the search screen and the member's own news. They check newest-first order, paging,
 * retrying a failed page from the footer, reloading after returning from a piece, and how a search
 * key is validated. The private list helper finds the list inside a given pager page.
 */
package cn.norveren.teamall.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.NewsAdapter;
import cn.norveren.teamall.bean.NewsBean;
import cn.norveren.teamall.ui.news.MyNewsActivity;
import cn.norveren.teamall.ui.news.NewsActivity;
import cn.norveren.teamall.ui.news.NewsDetailActivity;
import cn.norveren.teamall.ui.news.NewsFragment;
import cn.norveren.teamall.ui.news.NewsSearchActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ReadNewsTest extends NewsTestBase {

    @Test
    public void eachTabListsItsTypeNewestFirstAndATapOpensThePiece() {
        // Signing in comes first in every test here, before anything is posted or opened.
        signIn();
        post(1, "明前龙井初体验", null);
        post(2, "碧螺春冲泡心得", null);
        post(1, "茶山采茶记", null);
        // Two posts are type 1 and one is type 2, so the first tab should hold only the two type-1
        // posts, with the later one on top.
        NewsActivity news = open(NewsActivity.class);

        // The tab views are not direct children of the strip; they sit one level down, inside its
        // first child.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) news.findViewById(R.id.tab_newstype)).getChildAt(0);
        // Type n is shown on tab n-1: type 1 on tab 0 and type 3 on tab 2, which is the page the
        // paging test opens for its type-3 posts.
        assertEquals(3, tabs.getChildCount());
        assertEquals("茶友圈", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("茶园见闻", ((TextView) tabs.getChildAt(2)).getText().toString());

        RecyclerView first = list(news, 0);
        List<NewsBean.ListBean> shown = ((NewsAdapter) first.getAdapter()).getData();
        assertEquals("茶山采茶记", shown.get(0).getNewTitle());
        assertEquals("明前龙井初体验", shown.get(1).getNewTitle());
        for (NewsBean.ListBean bean : shown) {
            assertNotEquals("碧螺春冲泡心得", bean.getNewTitle());
        }
        // Nobody has opened the new post yet, so its view count is zero.
        assertEquals("0人浏览", text(row(first, 0), R.id.tv_browse));

        // Clicking a tab moves the pager, so page 1's fragment is created and loads the type-2
        // post.
        tabs.getChildAt(1).performClick();
        settle();
        assertEquals("碧螺春冲泡心得", ((NewsAdapter) list(news, 1).getAdapter()).getData().get(0).getNewTitle());

        row(first, 0).performClick();
        NewsDetailActivity detail = next(news, NewsDetailActivity.class);
        assertEquals("内容", text(detail, R.id.tv_content));
        // The detail shows 1 view, the one this opening made.
        assertEquals("1", text(detail, R.id.tv_browse));
    }

    @Test
    public void aTypeIsPagedTwentyAtATime() {
        signIn();
        // 21 posts are one more than a page of 20, so the oldest one, number 1, falls on page 2.
        for (int i = 1; i <= 21; i++) {
            post(3, "茶园见闻" + i, null);
        }
        // A controller is used instead of open so the test can later replay leaving and returning
        // to the screen.
        ActivityController<NewsActivity> controller = controller(NewsActivity.class);
        NewsActivity news = controller.get();
        ((ViewPager) news.findViewById(R.id.vp)).setCurrentItem(2, false);
        settle();
        RecyclerView list = list(news, 2);
        NewsAdapter adapter = (NewsAdapter) list.getAdapter();
        assertEquals(20, adapter.getData().size());
        assertEquals("茶园见闻21", adapter.getData().get(0).getNewTitle());

        // The footer below the 20th row asks for the next page, which is appended; a page that
        // fails is asked for again from the footer.
        offline(() -> assertEquals("加载失败，请点我重试", loadMore(list)));
        // Index 20 is the footer row after the 20 loaded items; clicking it asks again for the
        // page that failed.
        row(list, 20).performClick();
        loadMore(list);
        assertEquals(21, adapter.getData().size());
        assertEquals("茶园见闻1", adapter.getData().get(20).getNewTitle());
        // After the short last page the item count equals the data size, so no footer row remains.
        assertEquals(21, adapter.getItemCount());

        // Back from a piece, the list starts again at page 1.
        row(list, 0).performClick();
        // Stopping and restarting the activity stands in for coming back from the piece just
        // opened; the list is expected to reload page 1 only.
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals(20, adapter.getData().size());
        assertEquals("茶园见闻21", adapter.getData().get(0).getNewTitle());
        // Leaving while that reload is still out, offline, closes quietly.
        offline(() -> controller.pause().resume().pause().stop().destroy());
    }

    @Test
    public void searchAndMyNewsAskAgainForAPageThatFailed() {
        signIn();
        for (int i = 1; i <= 21; i++) {
            post(2, "滇红" + i, null);
        }
        // Search results load 10 at a time: the footer is at index 10, and the retried page brings
        // the count to 20.
        NewsSearchActivity search = open(NewsSearchActivity.class);
        EditText key = search.findViewById(R.id.et_key);
        key.setText("滇红");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        RecyclerView found = search.findViewById(R.id.rv_list);
        // The server refuses with a busy message here instead of going offline; the footer must
        // still offer the retry.
        refused("系统繁忙", () -> assertEquals("加载失败，请点我重试", loadMore(found)));
        row(found, 10).performClick();
        loadMore(found);
        assertEquals(20, count(found));

        RecyclerView mine = open(MyNewsActivity.class).findViewById(R.id.rv_list);
        // My news lists the member's own 21 posts; the failed second page is retried until all of
        // them are shown.
        assertEquals(21, failThenRetry(mine));
    }

    @Test
    public void searchSendsTheTrimmedWordsAndRefusesABlankOne() {
        signIn();
        post(2, "安吉白茶的香气", null);
        NewsSearchActivity search = open(NewsSearchActivity.class);
        EditText key = search.findViewById(R.id.et_key);
        RecyclerView list = search.findViewById(R.id.rv_list);

        // A key of spaces only counts as blank and must be refused with the prompt toast.
        key.setText("   ");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入您想要搜索的关键词", toast());

        // Padding around the key is trimmed before sending, so the key still matches the title.
        key.setText(" 白茶 ");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        List<NewsBean.ListBean> found = ((NewsAdapter) list.getAdapter()).getData();
        assertEquals("安吉白茶的香气", found.get(0).getNewTitle());

        key.setText("没有这样的话题");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("无数据", toast());
        // An empty result shows the no-data toast and clears the earlier hit from the list.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The list of the pager's page (its fragment made by the tab strip). */
    private static RecyclerView list(FragmentActivity activity, int page) {
        // Pending main-thread work is run first so the pager's fragment transactions have
        // committed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // This tag is the one FragmentPagerAdapter gives each page by default. With any other
        // tagging the lookup returns null and the next line throws.
        NewsFragment fragment = (NewsFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + page);
        return fragment.getView().findViewById(R.id.rv_list);
    }
}

