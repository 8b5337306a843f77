/*
 * Shows one notice's HTML body in a WebView. obtainData reads the "id" extra that actionStart put
 * in the intent and asks RemoteDataSource for that notice. A 200 answer is parsed into
 * NoticeBean.ListBean and its content is loaded into the WebView, while any other code only shows
 * the server's message as a toast. After each page finishes loading, a script sets the body's text
 * fill color.
 */
package cn.norveren.teamall.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.NoticeBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.ToastUtils;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

public class NoticeDetailActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    ViewGroup ll_title;

    @BindView(R.id.webview_help_detail)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);

        setTitle(ll_title, "公告详情");
    }

    private void setData(String content) {
        // Zoom support is switched on again before each load of content.
        webView.getSettings().setSupportZoom(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load and sets -webkit-text-fill-color on the body to
                // #E6E6E6, which the text inside the body inherits.
                view.loadUrl("javascript:function modifyTextColor(){document.getElementsByTagName('body')[0].style.webkitTextFillColor='#E6E6E6'};modifyTextColor();");
            }
        });
        // 设置style可以让图片显示正常
        // Every "<img" gets a width cap so wide images scale down to the WebView width and keep
        // their aspect ratio.
        String html = content.replace("<img", "<img style=\"max-width:100%;height:auto\"");
        // With a null base URL, relative links in the notice have no base to resolve against; the
        // HTML is decoded as UTF-8.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }


    /**
     * The id travels as a string extra and is read back under the same key in obtainData.
     */
    public static void actionStart(Activity activity, String id) {
        Intent intent = new Intent(activity, NoticeDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);

    }

    @Override
    protected void obtainData() {
        super.obtainData();
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        getNoticeDetail(id);
    }

    private void getNoticeDetail(String id) {
        RemoteDataSource.getInstance().getNoticeDetail(id, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // ll_title becomes null once the view bindings are cleared, so a reply that
                // arrives after the screen has closed is dropped.
                if (ll_title == null) {
                    return;
                }
                // An error code comes without data: its message is shown instead.
                if (entity.getCode() != 200) {
                    ToastUtils.showToast(entity.getMessage());
                    return;
                }
                Gson gson = new Gson();
                NoticeBean.ListBean listBean = gson.fromJson(entity.getData(), NoticeBean.ListBean.class);
                setData(listBean.getContent());

            }

            @Override
            public void onDataNotAvailable(String toastMessage) {

            }
        });
    }
}
