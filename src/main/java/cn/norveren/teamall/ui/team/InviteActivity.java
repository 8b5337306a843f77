/*
 * Shows the current user's invite screen. It displays the invite code from MyApp's user bean, a QR
 * code built from the share URL plus that code, and a paged list of invite records with the invite
 * count and locked amount above it. initViews builds the QR bitmap and the empty record adapter,
 * and requestData fetches the first page. Each load-more request bumps pageNum and fetches again
 * through getInviteData. The invite dialog and the save-to-gallery step both use the bitmap that
 * initViews stored.
 */
package cn.norveren.teamall.ui.team;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.InviteRecordAdapter;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.InviteBean;
import cn.norveren.teamall.common.UrlContainer;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.BitmapUtils;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class InviteActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    ViewGroup llTitle;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;
    @BindView(R.id.tv_copy_download_url)
    TextView tv_copy_download_url;
    @BindView(R.id.tv_invite_number)
    TextView tv_invite_number;
    @BindView(R.id.tv_invite_frozen)
    TextView tv_invite_frozen;
    /**
     * QR code of the share link, built once in initViews. The invite dialog shows it, and
     * checkPermission4SaveImage writes it to the gallery.
     */
    private Bitmap bitmap;
    private InviteRecordAdapter adapter;
    /**
     * Page counter for invite records. It starts at 1; the load-more listener bumps it before each
     * further request, and a page that did not arrive takes it back.
     */
    int pageNum = 1;
    /**
     * Records asked for per page. The value goes into the request and into updateRecyclerView
     * together with pageNum.
     */
    int pageSize = 20;

    @OnClick({R.id.ll_show_dialog})
    public void clickShowDialog() {
        showCodeDialog();
    }

    @OnClick(R.id.tv_copy_download_url)
    public void copyDownloadUrl() {
        ToastUtils.showToast("复制成功");
        // The copied text is the same share URL plus invite code that the QR code encodes.
        AppUtils.copyText(InviteActivity.this, UrlContainer.SHARE_URL+MyApp.getUserBean().getInviterCode());
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private void checkPermission4SaveImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            BitmapUtils.saveBmp2Gallery(InviteActivity.this, bitmap, "hapay");
                        } else {
                            ToastUtils.showToast("请打开存储权限");
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initViews() {
        // Pads the title bar so it sits below the immersive status bar.
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "邀请好友");

        //设置邀请码
        tv_invite_code.setText(MyApp.getUserBean().getInviterCode());
        //设置二维码
        bitmap = ImageUtils.createQrCodeImage(UrlContainer.SHARE_URL+MyApp.getUserBean().getInviterCode(), true, InviteActivity.this);
        //设置列表
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and rows arrive only through updateRecyclerView after
        // getInviteData returns.
        adapter = new InviteRecordAdapter(R.layout.item_invite_list,new ArrayList<>());
        adapter.bindToRecyclerView(rv_list);
        // Attached to rv_list, so the adapter's footer fires it when the list reaches its end. It
        // advances pageNum before the request so getInviteData asks for the next page; the failure
        // paths in getInviteData step the counter back.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum ++;
                getInviteData();
            }
        },rv_list);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // With pageNum at its initial 1, this loads the first page.
        getInviteData();
    }

    @OnClick(R.id.tv_copy_code)
    public void copyCode() {
        // Copies the text shown in tv_invite_code, which initViews set to the user's invite code.
        AppUtils.copyText(InviteActivity.this, tv_invite_code.getText().toString());
        ToastUtils.showToast("邀请码复制成功");
    }

    public void getInviteData() {
        RemoteDataSource.getInstance().getInviteData(pageNum, pageSize, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // llTitle is null once the screen has closed and its views are unbound.
                if (llTitle == null) {
                    return;
                }
                if (entity.isResultOk()) {
                    Gson gson = new Gson();
                    // The data payload is a JSON string parsed into InviteBean. Its count and lock
                    // amount fill the header, and getSpreadInfo supplies the rows for this page.
                    InviteBean inviteBean = gson.fromJson(entity.getData(),InviteBean.class);
                    // The count gets the suffix 人, so 3 becomes "3人"; the locked amount gets the
                    // suffix TEA.
                    tv_invite_number.setText(inviteBean.getCount()+ "人");
                    tv_invite_frozen.setText(inviteBean.getLockAmount() + "TEA");
                    // Passes the page number, page size, new rows and the adapter created in
                    // initViews to updateRecyclerView.
                    updateRecyclerView(pageNum,pageSize,inviteBean.getSpreadInfo(),adapter);
                } else {
                    ToastUtils.showToast(entity.getMessage());
                    // A page that did not arrive is asked for again on the footer's retry.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                // On a transport failure, the first page is left as it is, and only a failed later
                // page rolls pageNum back. For example, if page 3 fails, pageNum returns to 2, so
                // the next load-more asks for page 3 again.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    public void showCodeDialog() {
        // Opens the invite dialog with the QR bitmap. Its click listener starts the permission
        // request that leads to saving the image.
        MyDialog.showInviteCodeDialog(InviteActivity.this, bitmap, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission4SaveImage();
            }
        });
    }
}
