/*
 * Helpers that publish a news piece through RemoteDataSource, read it back as the member's news
 * list would, and check the loading popup. post() sends the publish body, settles and then calls
 * mine(), so the piece it returns carries the server's id and fields. Both helpers fail the test
 * on any error answer.
 */
package cn.norveren.teamall.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import cn.norveren.teamall.TestBase;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.NewsBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.QueryJsonBean;
import cn.norveren.teamall.utils.StringUtils;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

/** Helpers of the news tests: pieces published as the app sends them, and the loading popup. */
abstract class NewsTestBase extends TestBase {

    /**
     * Publishes a piece as the signed-in member, with the body PublishNewsActivity sends; answers
     * it as the member's news list shows it.
     */
    static NewsBean.ListBean post(int typeId, String title, String imgVideo) {
        // The cover URL points at the local server's upload path, so nothing is uploaded here.
        String cover = "http://127.0.0.1:" + server.port() + "/cos/upload/cover.jpg";
        // The body is fixed at "内容", which NewsDetailTest checks on screen.
        String json = StringUtils.buildJson(new JsonBean.PublishNewsBean(typeId, "", title, "内容", imgVideo, cover));
        RemoteDataSource.getInstance().publishNews(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Any code other than 200 fails the test, with the server's message as the reason.
                assertEquals(entity.getMessage(), 200, entity.getCode());
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                throw new AssertionError(toastMessage);
            }
        });
        settle();
        NewsBean.ListBean piece = mine();
        // Checking the title makes sure the newest piece read back is the one just sent.
        assertEquals(title, piece.getNewTitle());
        return piece;
    }

    /** Whether the screens' loading popup is showing. */
    static boolean loading() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Null means no popup has been shown yet, and a dismissed popup counts as not loading.
        return popup != null && popup.isShowing();
    }

    /** The signed-in member's newest piece, as their news list gets it. */
    static NewsBean.ListBean mine() {
        NewsBean[] mine = new NewsBean[1];
        RemoteDataSource.getInstance().queryMyNews(StringUtils.buildJson(new QueryJsonBean.FinancialJsonBean(1, 1)), new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                mine[0] = new Gson().fromJson(entity.getData(), NewsBean.class);
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                throw new AssertionError(toastMessage);
            }
        });
        settle();
        // If no callback ran, mine[0] is still null and this line throws.
        return mine[0].getList().get(0);
    }
}
