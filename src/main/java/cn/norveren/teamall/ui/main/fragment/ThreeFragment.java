/*
 * Builds the user's asset page: total balance and mall points that can be masked, a list of
 * per-coin assets, a frozen-balance expiry warning, the current reward task, and a rotating bubble
 * of short messages with avatars. refreshUserAccount runs on resume, when the fragment is
 * unhidden, and on pull-to-refresh. It sends four independent RemoteDataSource requests whose
 * callbacks write into the bound views, and the account callback then chains getTaskCurrent, which
 * fetches the exchange pair and the task. Callbacks first check ll_title or spRefresh for null and
 * skip the update once those bound views are gone. Balance texts are also kept in view tags, so
 * the eye toggle can mask and restore them without another request. Two self-rescheduling timers
 * posted on iv_avatar_danmu load messages every 30 seconds and show one every 5 seconds.
 */
package cn.norveren.teamall.ui.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.AssetAdapter;
import cn.norveren.teamall.bean.AssetBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.DanmuBean;
import cn.norveren.teamall.bean.FastExchangeSettingBean;
import cn.norveren.teamall.bean.MallScoreBean;
import cn.norveren.teamall.bean.RenewWarnBean;
import cn.norveren.teamall.bean.TeaTaskBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.asset.AssetDetailActivity;
import cn.norveren.teamall.ui.asset.ChooseCoinActivity;
import cn.norveren.teamall.ui.asset.CoinDetailActivity;
import cn.norveren.teamall.ui.asset.FastExchangeActivity;
import cn.norveren.teamall.ui.asset.ScoreDetailActivity;
import cn.norveren.teamall.ui.asset.TeaDetailActivity;
import cn.norveren.teamall.ui.asset.TeaFrozenActivity;
import cn.norveren.teamall.ui.base.BaseFragment;
import cn.norveren.teamall.ui.exchange.ReceiveActivity;
import cn.norveren.teamall.ui.newSection.ThousandPeopleActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ThreeFragment extends BaseFragment {

    @BindView(R.id.tv_balance_mall)
    TextView tv_balance_mall;
    @BindView(R.id.tv_total_balance)
    TextView tv_total_balance;
    @BindView(R.id.cl_current_task)
    ViewGroup cl_current_task;
    @BindView(R.id.tv_task_title)
    TextView tv_task_title;
    @BindView(R.id.tv_task_content)
    TextView tv_task_content;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.tv_warn)
    TextView tv_warn;
    @BindView(R.id.ll_danmu)
    LinearLayout ll_danmu;
    @BindView(R.id.iv_avatar_danmu)
    ImageView iv_avatar_danmu;
    @BindView(R.id.tv_content_danmu)
    TextView tv_content_danmu;
    @BindView(R.id.iv_hide_balance)
    ImageView iv_hide_balance;
    @BindView(R.id.rc_asset)
    RecyclerView rc_asset;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout spRefresh;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.rl_button)
    ViewGroup rl_button;

    private AssetAdapter adapter;
    /**
     * Backing list shared with the adapter; getAccount replaces its contents in place and
     * notifies, so this same instance must stay bound for click positions to index it correctly.
     */
    List<AssetBean> assetBeans = new ArrayList<>();
    /**
     * Shown in place of both balance texts while the eye icon is selected.
     */
    String hideText = "********";

    /**
     * The WPOINTS-to-TEA exchange pair found by getTaskCurrent; null until such a pair arrives,
     * and passed as-is to FastExchangeActivity when there is no named task.
     */
    FastExchangeSettingBean fastExchangeSettingBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three;
    }

    @Override
    protected void getBundle(Bundle bundle) {
    }

    @Override
    protected void initViews(View view) {
        initImmersionBar();
        ImmersionBar.setTitleBar(getActivity(), ll_title);
        initRecyclerView();
        // Pull-to-refresh below reloads the same four requests as onResume.
        spRefresh.setColorSchemeResources(R.color.primaryBlue);
        // The spinner starts 180 pixels from the top and travels down to 400 pixels.
        spRefresh.setProgressViewOffset(false, 180, 400);
        spRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshUserAccount();
            }
        });
        // Starts the 30-second message loading loop; it posts on iv_avatar_danmu, so views must
        // already be bound here.
        getDanmuInterval();
    }

    private void initRecyclerView() {
        rc_asset.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AssetAdapter(R.layout.adapter_asset, assetBeans);
        adapter.bindToRecyclerView(rc_asset);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes assetBeans directly, which holds because the adapter was built
                // over this list. WPOINTS opens points detail with frozen and available balance,
                // TEA opens tea detail, and any other coin id opens the generic coin detail with
                // that id.
                AssetBean assetBean = assetBeans.get(position);
                if ("WPOINTS".equals(assetBean.getCoinId())) {
                    ScoreDetailActivity.actionStart(getActivity(), assetBean.getFrozenBalance(), assetBean.getBalance());
                } else if ("TEA".equals(assetBean.getCoinId())) {
                    TeaDetailActivity.actionStart(getActivity(), assetBean.getBalance());
                } else {
                    CoinDetailActivity.actionStart(getActivity(), assetBean.getCoinId(), assetBean.getBalance());
                }
            }
        });
    }

    @Override
    protected void requestData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // resume is set after the refresh starts and cleared in onPause; together with show it
        // gates the periodic message fetch.
        refreshUserAccount();
        resume = true;
    }

    boolean resume = false;
    boolean show = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshUserAccount();
        }
        // show is written only here, so it stays false until this callback reports the fragment
        // visible; getDanmuInterval needs it true together with resume.
        show = !hidden;
    }

    private void refreshUserAccount() {
        // The four requests run with no ordering between them, and each callback touches only its
        // own views, so they may complete in any order.
        getAccount();
        getAssetSum();
        getUserScoreMall();
        getBatchWarn();
    }

    @OnClick(R.id.iv_hide_balance)
    public void hideBalance(ImageView hide) {
        // A selected icon means masked; the balance callbacks read this same state to decide
        // whether to write real text or only the tag.
        boolean select = !hide.isSelected();
        hide.setSelected(select);
        if (select) {
            tv_balance_mall.setText(hideText);
            tv_total_balance.setText(hideText);
        } else {
            // The real values are kept in the view tags while masked
            tv_balance_mall.setText((String) tv_balance_mall.getTag());
            tv_total_balance.setText((String) tv_total_balance.getTag());
        }
        // The adapter masks per-coin balances by the same flag.
        adapter.setHide(select);
    }

    @OnClick(R.id.gr_functions)
    public void onScanClick() {
        checkPermissionForScan();
    }

    @OnClick(R.id.tv_receive)
    public void startReceive() {
        startActivity(new Intent(getActivity(), ReceiveActivity.class));
    }

    @OnClick(R.id.tv_recharge)
    public void startRecharge() {
        ChooseCoinActivity.actionStart(getActivity(), ChooseCoinActivity.TYPE_CHARGE);
    }

    @OnClick(R.id.tv_withdraw)
    public void startWithdraw() {
        // Withdrawal opens only when both AppUtils checks return true; the pay-password check runs
        // only if the credit check passed, because of short-circuit evaluation.
        if (AppUtils.checkCreditStatus(getActivity()) && AppUtils.getPayPassStatus(getActivity()))
            ChooseCoinActivity.actionStart(getActivity(), ChooseCoinActivity.TYPE_WITHDRAW);
    }

    @OnClick(R.id.ll_asset_record)
    public void startAssetRecord() {
        startActivity(new Intent(getActivity(), AssetDetailActivity.class));
    }

    @SuppressLint("CheckResult")
    private void checkPermissionForScan() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions delivers true once the camera permission is granted, false otherwise.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    ZxingConfig zxingConfig = new ZxingConfig();
                    zxingConfig.setPlayBeep(true);
                    zxingConfig.setShake(true);
                    // Barcode decoding is switched off in the scanner config.
                    zxingConfig.setDecodeBarCode(false);
                    zxingConfig.setReactColor(R.color.colorAccent);
                    zxingConfig.setFrameLineColor(R.color.colorAccent);
                    zxingConfig.setScanLineColor(R.color.colorRed);
                    zxingConfig.setFullScreenScan(true);
                    // The config travels to the capture screen under the "zxingConfig" extra.
                    intent.putExtra("zxingConfig", zxingConfig);
                    // Started from the host activity, not the fragment, so the scan result with
                    // request code 201 arrives in the activity's onActivityResult.
                    getActivity().startActivityForResult(intent, 201);
                } else {
                    // Denied permission only shows a toast asking the user to enable the camera.
                    ToastUtils.showToast("请打开相机权限");
                }
            }
        });
    }

    private void getAccount() {
        RemoteDataSource.getInstance().getAccount(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // The spinner is stopped on either outcome.
                if (spRefresh != null) {
                    spRefresh.setRefreshing(false);
                }
                if (entity.getCode() == 200) {
                    // The data field holds a JSON array of AssetBean.
                    ArrayList<AssetBean> beans = new Gson().fromJson(entity.getData(), new TypeToken<ArrayList<AssetBean>>() {
                    }.getType());
                    // Rows are replaced only when parsing yields a list; otherwise the previous
                    // rows stay shown.
                    if (beans != null && assetBeans != null) {
                        assetBeans.clear();
                        assetBeans.addAll(beans);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToast(entity.getMessage());
                }
                // Task and exchange-pair requests follow any account response, success or error
                // code, but not a network failure in onDataNotAvailable.
                getTaskCurrent();
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
                if (spRefresh != null) {
                    spRefresh.setRefreshing(false);
                }
            }
        });
    }

    private void getAssetSum() {
        RemoteDataSource.getInstance().queryAssetSum(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // A null ll_title means the views are gone, so the response is dropped.
                if (ll_title == null) {
                    return;
                }
                if (entity.getCode() == 200) {
                    // The tag always gets the new total, so unmasking later shows it even if it
                    // arrived while masked.
                    boolean hide = iv_hide_balance.isSelected();
                    if (!hide) {
                        tv_total_balance.setText(entity.getData());
                    }
                    tv_total_balance.setTag(entity.getData());
                } else {
                    ToastUtils.showToast(entity.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    public void getUserScoreMall() {
        RemoteDataSource.getInstance().queryScoreMall(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (ll_title == null) {
                    return;
                }
                // A non-200 code is dropped here without a toast, unlike getAssetSum.
                if (entity.getCode() == 200) {
                    Gson gson = new Gson();
                    MallScoreBean mallScoreBean = gson.fromJson(entity.getData(), MallScoreBean.class);
                    // The mall points total is the sum of the group-purchase and
                    // non-group-purchase parts. While masked only the tag copy, which unmasking
                    // restores, is updated.
                    double mallScore = mallScoreBean.getGroupPurchase() + mallScoreBean.getNoGroupPurchase();
                    if (!iv_hide_balance.isSelected()) {
                        tv_balance_mall.setText(StringUtils.getLongFloatString(mallScore));
                    }
                    tv_balance_mall.setTag(StringUtils.getLongFloatString(mallScore));
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    public void getBatchWarn() {
        RemoteDataSource.getInstance().getBatchWarn(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (ll_title == null) {
                    return;
                }
                if (entity.getCode() == 200) {
                    // Empty data means no expiring batch, so the warning row is hidden.
                    if (TextUtils.isEmpty(entity.getData())) {
                        llWarn.setVisibility(View.GONE);
                        return;
                    }
                    Gson gson = new Gson();
                    RenewWarnBean renewWarnBean = gson.fromJson(entity.getData(), RenewWarnBean.class);
                    String teaCount = renewWarnBean.getFrozenBalance();
                    // The overdue time is formatted by StringUtils.getTime before display.
                    String time = StringUtils.getTime(renewWarnBean.getOverdueAt());
                    String unit = renewWarnBean.getCoinUnit();
                    // A non-200 code leaves the warning row in whatever state it had.
                    llWarn.setVisibility(View.VISIBLE);
                    // Text is amount, unit, "will expire at", time, e.g. frozen balance "100" with
                    // unit "TEA" gives "100TEA即将在<time>过期，".
                    tv_warn.setText(teaCount + unit + "即将在" + time + "过期，");
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    /**
     * Sends two requests in parallel, the exchange-pair list and the current task. The task card's
     * click handler reads fastExchangeSettingBean at click time, not at bind time, so a pair
     * arriving after the task is still used.
     */
    private void getTaskCurrent() {
        RemoteDataSource.getInstance().getExchangePair(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (spRefresh != null) {
                    spRefresh.setRefreshing(false);
                }
                if (entity.isResultOk()) {
                    Gson gson = new Gson();
                    List<FastExchangeSettingBean> settingBeans = gson.fromJson(entity.getData(), new TypeToken<List<FastExchangeSettingBean>>() {
                    }.getType());
                    // Empty data holds no pair.
                    if (settingBeans == null) {
                        return;
                    }
                    // If several entries match WPOINTS to TEA the last one wins; if none match,
                    // the field keeps its previous value.
                    for (FastExchangeSettingBean settingBean : settingBeans) {
                        if ("WPOINTS".equals(settingBean.getDealCoinName()) && "TEA".equals(settingBean.getCloseCoinName())) {
                            fastExchangeSettingBean = settingBean;
                        }
                    }
                } else {
                    ToastUtils.showToast(entity.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                if (spRefresh != null) {
                    spRefresh.setRefreshing(false);
                }
                ToastUtils.showToast(toastMessage);
            }
        });
        RemoteDataSource.getInstance().getTaskCurrent(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (ll_title == null) {
                    return;
                }
                if (entity.isResultOk()) {
                    // Empty task data leaves the task card unchanged.
                    if (TextUtils.isEmpty(entity.getData())) {
                        return;
                    }
                    Gson gson = new Gson();
                    TeaTaskBean teaTaskBean = gson.fromJson(entity.getData(), TeaTaskBean.class);
                    String name = teaTaskBean.getName();
                    String targetNum = teaTaskBean.getTargetValue();
                    String currentNum = teaTaskBean.getCurrentValue();
                    // A named task shows its remark with progress, e.g. current "3" and target
                    // "10" give "remark (3/10)", plus the "complete now" button in selected style.
                    // With no name the card shows "no task" and an "activate now" prompt saying
                    // one points/TEA quick exchange activates the reward task.
                    cl_current_task.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(name)) {
                        tv_task_title.setText(name);
                        tv_task_content.setText(teaTaskBean.getRemark() + " (" + currentNum + "/" + targetNum + ")");
                        tv_button.setText("立即完成");
                        cl_current_task.setSelected(true);
                        tv_button.setSelected(true);
                    } else {
                        tv_task_title.setText("暂无任务");
                        tv_task_content.setText("积分/TEA闪兑一笔即可激活奖励任务");
                        tv_button.setText("立即激活");
                        cl_current_task.setSelected(false);
                        tv_button.setSelected(false);
                    }
                    // name is captured from this response, so the click branches on the task seen
                    // when bound; each new response replaces the listener.
                    cl_current_task.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(name)) {
                                startActivity(new Intent(getActivity(), TeaDetailActivity.class));
                            } else {
                                Intent intent = new Intent(getActivity(), FastExchangeActivity.class);
                                intent.putExtra("exchangeBean", fastExchangeSettingBean);

                                startActivity(intent);
                            }
                        }
                    });
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    @OnClick(R.id.ll_warn)
    public void onWarnClick() {
        startActivity(new Intent(getActivity(), TeaFrozenActivity.class));
    }

    /**
     * Messages from every fetch are appended here, and danmuPosition walks through them in order.
     */
    List<DanmuBean> danmuBeanList = new ArrayList<>();

    private void getDanmuData() {
        RemoteDataSource.getInstance().getDanmu(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (ll_title == null) {
                    return;
                }
                // A failed result code adds nothing but still falls through to start the display
                // loop.
                if (entity.isResultOk()) {
                    String data = entity.getData();
                    // Empty data parses to null and adds nothing.
                    JSONArray array = JSON.parseArray(data);
                    for (int i = 0; array != null && i < array.size(); i++) {
                        String text = array.getString(i);
                        Gson gson = new Gson();
                        DanmuBean danmuBean = gson.fromJson(text, DanmuBean.class);
                        danmuBeanList.add(danmuBean);
                    }
                }
                // The 5-second display loop is started once, by the first response that gets past
                // the view check, even if the list is still empty; later fetches only append.
                if (!startDanmu) {
                    startDanmu = true;
                    showDanmuInterval();
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {

            }
        });
    }

    /**
     * Slides the bubble in from one own-width to the right over 500 ms, then holds 1500 ms and
     * fades over 1500 ms before hiding it, so each bubble lasts about 3500 ms, within the 5000 ms
     * display interval.
     */
    public void showDanmu(DanmuBean danmuBean) {
        ImageUtils.loadAvatar(danmuBean.getIcon(), getActivity(), iv_avatar_danmu);
        tv_content_danmu.setText(danmuBean.getMessages());
        ll_danmu.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        translateAnimation.setDuration(500);
        // Fill-after keeps the bubble at its slid-in position until the fade replaces this
        // animation.
        translateAnimation.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        ll_danmu.startAnimation(animationSet);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After sliding in, wait and then fade the bubble out
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                alphaAnimation.setDuration(1500);
                alphaAnimation.setFillAfter(true);
                // The start offset is the hold time during which the bubble stays fully visible.
                alphaAnimation.setStartOffset(1500);
                animationSet.addAnimation(alphaAnimation);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hidden after the fade so it takes no space until the next message.
                        ll_danmu.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ll_danmu.startAnimation(animationSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Guards the display loop so repeated fetches never start a second chain.
     */
    boolean startDanmu = false;
    /**
     * Index of the next message to show; only ever increases.
     */
    int danmuPosition = 0;

    private void showDanmuInterval() {
        // At most one message per tick; once the list is used up, ticks keep running but show
        // nothing until a later fetch appends more.
        if (danmuPosition < danmuBeanList.size()) {
            showDanmu(danmuBeanList.get(danmuPosition));
            danmuPosition++;
        }
        // Rescheduled on every tick; the null check ends the chain once the view field is cleared.
        iv_avatar_danmu.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (iv_avatar_danmu != null) {
                    showDanmuInterval();
                }
            }
        }, 5000);
    }

    private void getDanmuInterval() {
        // Fetches only while resumed and reported visible; otherwise this tick just reschedules.
        if (resume && show) {
            getDanmuData();
        }
        // Runs every 30000 ms for as long as iv_avatar_danmu stays non-null.
        iv_avatar_danmu.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (iv_avatar_danmu != null) {
                    getDanmuInterval();
                }
            }
        }, 30000);
    }

    @OnClick(R.id.tv_qrjhjl)
    public void startQrjh() {
        startActivity(new Intent(getActivity(), ThousandPeopleActivity.class));
    }

    @OnClick(R.id.iv_close)
    public void closeButton() {
        // Only hides the view; nothing records it, so a rebuilt view shows the button again.
        rl_button.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing resume pauses message fetching; the 30-second loop keeps ticking, and the
        // display loop is unaffected.
        resume = false;
    }
}
