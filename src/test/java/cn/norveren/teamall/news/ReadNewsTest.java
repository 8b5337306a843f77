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
import cn.norveren.teamall.ui.news.NewsActivity;
import cn.norveren.teamall.ui.news.NewsDetailActivity;
import cn.norveren.teamall.ui.news.NewsFragment;
import cn.norveren.teamall.ui.news.NewsSearchActivity;

import java.util.List;

import org.junit.Test;

public class ReadNewsTest extends NewsTestBase {

    @Test
    public void eachTabListsItsTypeNewestFirstAndATapOpensThePiece() {
        signIn();
        post(1, "明前龙井初体验", null);
        post(2, "碧螺春冲泡心得", null);
        post(1, "茶山采茶记", null);
        NewsActivity news = open(NewsActivity.class);

        ViewGroup tabs = (ViewGroup) ((ViewGroup) news.findViewById(R.id.tab_newstype)).getChildAt(0);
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
        assertEquals("0人浏览", text(row(first, 0), R.id.tv_browse));

        tabs.getChildAt(1).performClick();
        settle();
        assertEquals("碧螺春冲泡心得", ((NewsAdapter) list(news, 1).getAdapter()).getData().get(0).getNewTitle());

        row(first, 0).performClick();
        NewsDetailActivity detail = next(news, NewsDetailActivity.class);
        assertEquals("内容", text(detail, R.id.tv_content));
        assertEquals("1", text(detail, R.id.tv_browse));
    }

    @Test
    public void aTypeIsPagedTwentyAtATime() {
        signIn();
        for (int i = 1; i <= 21; i++) {
            post(3, "茶园见闻" + i, null);
        }
        NewsActivity news = open(NewsActivity.class);
        ((ViewPager) news.findViewById(R.id.vp)).setCurrentItem(2, false);
        settle();
        RecyclerView list = list(news, 2);
        NewsAdapter adapter = (NewsAdapter) list.getAdapter();
        assertEquals(20, adapter.getData().size());
        assertEquals("茶园见闻21", adapter.getData().get(0).getNewTitle());

        // The footer below the 20th row asks for the next page, which is appended.
        row(list, 20);
        settle();
        assertEquals(21, adapter.getData().size());
        assertEquals("茶园见闻1", adapter.getData().get(20).getNewTitle());
        assertEquals(21, adapter.getItemCount());
    }

    @Test
    public void searchSendsTheTrimmedWordsAndRefusesABlankOne() {
        signIn();
        post(2, "安吉白茶的香气", null);
        NewsSearchActivity search = open(NewsSearchActivity.class);
        EditText key = search.findViewById(R.id.et_key);
        RecyclerView list = search.findViewById(R.id.rv_list);

        key.setText("   ");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入您想要搜索的关键词", toast());

        key.setText(" 白茶 ");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        List<NewsBean.ListBean> found = ((NewsAdapter) list.getAdapter()).getData();
        assertEquals("安吉白茶的香气", found.get(0).getNewTitle());

        key.setText("没有这样的话题");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("无数据", toast());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The list of the pager's page (its fragment made by the tab strip). */
    private static RecyclerView list(FragmentActivity activity, int page) {
        shadowOf(Looper.getMainLooper()).idle();
        NewsFragment fragment = (NewsFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + page);
        return fragment.getView().findViewById(R.id.rv_list);
    }
}

