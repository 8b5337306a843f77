/*
 * Shows the captcha web page in a WebView and returns its outcome to the calling activity. The
 * page reports back through the jsBridge JavaScript object; getData moves onto the main thread,
 * checks that the loaded page still has the auth URL's scheme, host and port, parses the JSON and
 * sets RESULT_OK with the params bean when ret is 0. Any origin-matching report closes the screen,
 * and the close button finishes it with no result set.
 */
package cn.norveren.teamall.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.AuthBean;
import cn.norveren.teamall.common.UrlContainer;
import cn.norveren.teamall.ui.base.BaseActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.barlibrary.ImmersionBar;

public class TCaptchaAuthActivity extends BaseActivity {


    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.webview_auth)
    WebView webview;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;

    @Override
    protected int getLayoutId() {
        return R.layout.webview_auth_activity;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        tv_close.setOnClickListener(v -> finish());

        WebSettings settings = webview.getSettings();

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Skipping the cache makes each opening fetch the captcha page fresh from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebViewClient(new WebViewClient() {
            // Loads every link inside this same WebView and returns true so navigation never
            // leaves the app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // JavaScript and the bridge are set up before the first load, so the page can call
        // jsBridge.getData as soon as it runs.
        settings.setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new JsBridge(), "jsBridge");
        webview.loadUrl(UrlContainer.URL_AUTH_WEB);
    }

    /**
     * Compares only scheme, host and port, so any path on the auth server counts. Uri.getPort
     * gives -1 when no port is written, so a URL with no port only matches an auth URL that also
     * has none.
     */
    private boolean isAuthPage(String url) {
        if (url == null) {
            return false;
        }
        Uri current = Uri.parse(url);
        Uri auth = Uri.parse(UrlContainer.URL_AUTH_WEB);
        return TextUtils.equals(current.getScheme(), auth.getScheme())
                && TextUtils.equals(current.getHost(), auth.getHost())
                && current.getPort() == auth.getPort();
    }

    /** Receives the captcha result from the page and returns its params to the caller. */
    public class JsBridge {

        /**
         * Bridge methods are called on a WebView background thread, so the work is moved to the UI
         * thread, where webview.getUrl may be called.
         */
        @JavascriptInterface
        public void getData(String data) {
            TCaptchaAuthActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAuthPage(webview.getUrl())) {
                        return;
                    }
                    AuthBean authBean = null;
                    try {
                        authBean = new Gson().fromJson(data, AuthBean.class);
                    } catch (JsonSyntaxException ignored) {
                    }
                    // Only a parsed result with params and ret equal to 0 sets RESULT_OK with the
                    // params attached.
                    if (authBean != null && authBean.getParams() != null && authBean.getParams().getRet() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("ParamsBean", authBean.getParams());
                        setResult(RESULT_OK, intent);
                    }
                    // Runs whenever the origin matches, so a failed or unparsable result, or one
                    // without params, closes the screen with RESULT_CANCELED.
                    finish();
                }
            });


        }
    }

}
