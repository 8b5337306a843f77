/*
 * Shows one help article. actionStart passes the id, and obtainData fetches it with the same
 * getHelp query the list uses, asking for page 1 of size 1 with that id. setData renders the first
 * returned item's HTML in the WebView. After each page finish, a script sets the body's text fill
 * color to a light grey.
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
import cn.norveren.teamall.bean.HelpBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

public class HelpDetailActivity extends BaseActivity {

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
        setTitle(ll_title, "帮助详情");

    }

    private void setData(String content) {
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 修改webview字体白色模式
                view.loadUrl("javascript:function modifyTextColor(){document.getElementsByTagName('body')[0].style.webkitTextFillColor='#E6E6E6'};modifyTextColor();");
            }
        });
        // Each image gets an inline width cap, so it scales to the WebView; e.g. <img src=a>
        // becomes <img style="max-width:100%;height:auto" src=a>. The replace is case-sensitive,
        // so "<IMG" is left as is.
        content = content.replace("<img", "<img style=\"max-width:100%;height:auto\"");
        // With a null base URL the content loads as about:blank, so relative image or link paths
        // in the HTML have no base to resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }


    public static void actionStart(Activity activity, String id) {
        Intent intent = new Intent(activity, HelpDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void obtainData() {
        super.obtainData();
        String id = getIntent().getStringExtra("id");
        getHelpDetail(id);
    }

    private void getHelpDetail(String id) {
        // Page "1" and size "1" plus the id, so only the first item of the answer is used.
        String json = StringUtils.buildJson(new JsonBean.QueryJsonBean("1", "1", id));
        RemoteDataSource.getInstance().getHelp(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // ll_title is nulled at unbind, so an answer that arrives after the screen closes
                // is dropped.
                if (ll_title == null) return;
                if (entity.getCode() == 200) {
                    HelpBean helpBean = new Gson().fromJson(entity.getData(), HelpBean.class);
                    // An unknown or deleted id answers an empty list, and nothing is shown.
                    if (!helpBean.getList().isEmpty()) {
                        setData(helpBean.getList().get(0).getHelpContent());
                    }
                } else {
                    ToastUtils.showToast(entity.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
            }
        });

    }
}
