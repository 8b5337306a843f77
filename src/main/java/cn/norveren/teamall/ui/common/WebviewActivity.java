/*
 * Shows one page in a WebView. actionStart packs title, url and isHtml into an Intent, obtainData
 * reads them back, and initViews sets up the title bar and loads the page. The extra keys written
 * in actionStart must match those read in obtainData. obtainData has to run before initViews, or
 * the fields are still unset when initViews uses them.
 */
package cn.norveren.teamall.ui.common;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.base.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Shows a page under the app's title bar. With isHtml the url argument is the page's HTML itself.
 */
public class WebviewActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    RelativeLayout ll_title;
    @BindView(R.id.web_view)
    WebView web_view;

    private String title;
    private String url;
    private boolean isHtml;

    public static void actionStart(Context context, String title, String url, boolean isHtml) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isHtml", isHtml);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void obtainData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // A missing isHtml extra defaults to false, so url is then loaded as an address.
        isHtml = getIntent().getBooleanExtra("isHtml", false);
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, title);
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);
        // Links open inside this view instead of in a browser.
        web_view.setWebViewClient(new WebViewClient());
        if (isHtml) {
            // Here url holds markup, passed with mime type text/html and utf-8 encoding; because
            // no base URL is given, relative links in it have nothing to resolve against.
            web_view.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            web_view.loadUrl(url);
        }
    }
}
