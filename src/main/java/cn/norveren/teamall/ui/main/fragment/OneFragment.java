/*
 * Shows a full-size web page inside the layout's container, with the WebView created in initViews
 * and destroyed in onDestroyView. JavaScript and DOM storage are enabled before the page loads,
 * and requestData has nothing to fetch because the page loads its own content.
 */
package cn.norveren.teamall.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.base.BaseFragment;

import com.gyf.barlibrary.ImmersionBar;

public class OneFragment extends BaseFragment {

    WebView webView;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;


    @BindView(R.id.ll_title)
    ViewGroup ll_title;

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one;
    }

    @Override
    protected void initViews(View view) {
        initImmersionBar();
        ImmersionBar.setTitleBar(getActivity(), ll_title);

        // Created with the activity context and given MATCH_PARENT params so it fills ll_container
        // when added.
        webView = new WebView(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        ll_container.addView(webView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.loadUrl("https://market.shop.example/#/");
    }

    @Override
    protected void requestData() {

    }


    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before initViews created the WebView; destroy
        // runs before super.onDestroyView.
        if (webView != null)
            webView.destroy();

        super.onDestroyView();
    }
}
