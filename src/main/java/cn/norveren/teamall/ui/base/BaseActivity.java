/*
 * Shared base for the app's screens: it fixes portrait orientation, inflates the subclass layout,
 * binds views, registers with ActivityManage and styles the status bar. onCreate calls the hooks
 * in a fixed order: obtainData, then initViews, then requestData on a later main-thread pass. It
 * also offers a lazily built full-screen loading popup, a title bar helper and a paging helper for
 * BaseQuickAdapter lists.
 */
package cn.norveren.teamall.ui.base;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.norveren.teamall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private PopupWindow loadingPopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removes the saved fragment state under this key before super.onCreate can read it, so
        // fragments are not rebuilt from a previous instance's saved state.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }

        //竖屏
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before ButterKnife binds, and binding must come before the hooks
        // below, because subclasses read bound fields inside obtainData and initViews.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        ActivityManage.addActivity(this);
        initImmersionBar();
        obtainData();
        initViews();
        // Posting defers requestData until onCreate has returned and the view tree is attached, so
        // subclasses can load data with all views ready.
        getWindow().getDecorView().post(this::requestData);
    }

    private ImmersionBar immersionBar;

    protected void obtainData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the subclass's bound fields, so no subclass code may touch views after
        // this point.
        unbinder.unbind();
        ActivityManage.removeActivity(this);
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }


    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void requestData() {
    }

    /**
     * Full screen and focusable, so the popup covers and takes touches from the whole activity
     * while shown.
     */
    private void initLoadingPopup() {
        View view = getLayoutInflater().inflate(R.layout.pop_loading, null);
        loadingPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingPopup.setFocusable(true);
        loadingPopup.setClippingEnabled(false);
        loadingPopup.setBackgroundDrawable(new ColorDrawable());
    }


    /**
     * Builds the popup on first use and reuses it afterwards.
     */
    public void displayLoadingPopup() {
        if (loadingPopup == null) {
            initLoadingPopup();
        }
        loadingPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void hideLoadingPopup() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }


    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .statusBarDarkFont(true, 0.8f)
                .flymeOSStatusBarFontColor(R.color.textColorWhiteAlpha)
                .init();
    }

    /**
     * An empty or null title keeps the layout's existing text; the back button is wired in either
     * case.
     */
    public void setTitle(ViewGroup llTitle, String title) {
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = llTitle.findViewById(R.id.tv_common_title);
            tvTitle.setText(title);
        }
        llTitle.findViewById(R.id.iv_common_back).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Page 1 replaces the adapter's data and later pages append. A page shorter than pageSize ends
     * loading more: with pageSize 20, 7 items call loadMoreEnd, and 20 items keep it enabled.
     */
    public void updateRecyclerView(int currentPage, int pageSize, List mData, BaseQuickAdapter adapter) {
        adapter.loadMoreComplete();
        if (currentPage == 1) {
            adapter.getData().clear();
        }
        if (mData.size() != 0) {
            adapter.getData().addAll(mData);
        }
        if (mData.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }
}
