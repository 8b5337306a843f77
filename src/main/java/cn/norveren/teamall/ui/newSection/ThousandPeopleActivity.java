/*
 * Runs a ranking screen for a TEA locking campaign. It shows a paged ranked list under a header
 * with the user's rank, locked amount, participant totals and a countdown to the campaign end.
 * requestData starts independent remote calls, and each callback fills shared fields (balance,
 * rate, min, lockTotal, fastExchangeSettingBean) that the lock dialog and the exchange button read
 * later, so those actions see whatever values have arrived by then. Locking goes through an amount
 * dialog and then a password dialog before the toFrozen request; on success the list, header and
 * balance reload. Two self-reposting loops run alongside: one polls for danmu messages every 30
 * seconds, the other shows one queued message every 5 seconds.
 */
package cn.norveren.teamall.ui.newSection;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.RankListAdapter;
import cn.norveren.teamall.bean.AssetBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.DanmuBean;
import cn.norveren.teamall.bean.FastExchangeSettingBean;
import cn.norveren.teamall.bean.PlatformData;
import cn.norveren.teamall.bean.RankData;
import cn.norveren.teamall.bean.RankListBean;
import cn.norveren.teamall.bean.RateBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.ToFrozenJsonBean;
import cn.norveren.teamall.ui.asset.FastExchangeActivity;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.DateUtils;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.SPUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ThousandPeopleActivity extends BaseActivity {
    /**
     * Stays "0" until getAccount finds a TEA asset; it is handed to the lock dialog as the
     * available balance.
     */
    String balance = "0";
    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_danmu)
    LinearLayout ll_danmu;
    @BindView(R.id.iv_avatar_danmu)
    ImageView iv_avatar_danmu;
    @BindView(R.id.tv_content_danmu)
    TextView tv_content_danmu;
    /**
     * Last alpha applied to the title background; comparing it with the new alpha lets the back
     * icon change only when the value crosses the middle.
     */
    int oldAlpha = 0;
    private View headView;
    private RankListAdapter adapter;
    /**
     * One-based page for getRanking. Load-more raises it before the request, refresh and a
     * successful lock reset it to 1, and a failed page lowers it again.
     */
    int pageNum = 1;
    //    自定义列表头部
    TextView tv_my_rank;
    ImageView iv_avatar;
    TextView tv_nick;
    TextView tv_frozen_people;
    TextView tv_frozen_total_count;
    TextView tv_frozen_value;
    TextView tv_countdown_time;
    /**
     * Danmu queue that only grows: each poll appends, and danmuPosition is the index of the next
     * item to show, so each item is shown once, in arrival order.
     */
    List<DanmuBean> danmuBeanList = new ArrayList<>();
    private CountDownTimer countDownTimer;
    int danmuPosition = 0;
    /**
     * Set by the first danmu response so that showDanmuInterval is started only once, however many
     * polls follow.
     */
    boolean startDanmu = false;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_thousand_people;
    }

    @Override
    protected void initViews() {

        // ImmersionBar pads the title bar so it sits below the status bar; the list scrolls under
        // it and fades its background in.
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "");
        tv_next.setText("活动说明");
        tv_next.setBackground(getResources().getDrawable(R.drawable.back_blue_left_20));
        tv_next.setVisibility(View.VISIBLE);
        tv_next.setTextColor(getResources().getColor(R.color.white));
        tv_next.setOnClickListener(v -> startActivity(new Intent(ThousandPeopleActivity.this, ThousandPeopleDesActivity.class)));
        initList();
        initSwipeRefreshLayout();
        showDialogDes();
        // View.setOnScrollChangeListener exists only from API 23; on older devices the title
        // background keeps its initial alpha and the back icon never switches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initScrollListener();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScrollListener() {
        // Scroll distance, in pixels, over which the title background goes from transparent to
        // opaque.
        int height = AppUtils.dp2px(this, 45);
        rv_list.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv_list.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                View firstVisiableChildView = layoutManager.findViewByPosition(position);
                int itemHeight = firstVisiableChildView.getHeight();
                // Estimates the scrolled offset by assuming every row above is as tall as the
                // first visible one. Example: position 2, height 100 px, top -30 px gives 2*100+30
                // = 230 px.
                int currentY = (position) * itemHeight - firstVisiableChildView.getTop();
                // With height 135 px (45 dp at density 3), currentY 67 gives 255*67/135 = 126;
                // anything past 135 px is clamped to 255 below.
                int alpha = (int) (255f * (currentY) / height);
                Log.i("alpha", alpha + "");
                if (alpha > 255) {
                    alpha = 255;
                }
                // The dark icon is set when alpha rises above 127 and the white one when it drops
                // below, each only on the crossing scroll event, not on every event.
                if (oldAlpha < 127 && alpha > 127) {
                    iv_common_back.setImageResource(R.drawable.icon_back);
                }
                if (oldAlpha > 127 && alpha < 127) {
                    iv_common_back.setImageResource(R.drawable.icon_back_white);
                }
                oldAlpha = alpha;
                Log.i("alpha_real", alpha + "");
                // Changes the alpha of the title's background drawable directly; the view's own
                // alpha and its children stay as they are.
                ll_title.getBackground().setAlpha(alpha);
            }
        });
    }


    private void initSwipeRefreshLayout() {
        // Refresh reloads everything except the danmu and exchange data. The spinner is cleared
        // only when getMyFrozenData's request ends.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page must be back at 1 before getListData runs, so the first page replaces the
                // list instead of being appended.
                pageNum = 1;
                getMyFrozenData();
                getListData();
                getAccount();
                getPlatformData();
            }
        });
    }

    private void showDialogDes() {
        // The flag is stored through SPUtils, so the introduction dialog appears once; it is set
        // as soon as the dialog is shown, whether or not the link is tapped.
        boolean showDialogDes = SPUtils.getShowDialogDes();
        if (!showDialogDes) {
            MyDialog.getDialogDesThousandPeople(ThousandPeopleActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ThousandPeopleActivity.this, ThousandPeopleDesActivity.class));
                }
            });
            SPUtils.setShowDialogDes();

        }
    }

    private void initList() {
        // The header is inflated with no parent and added to the adapter, so its views are looked
        // up here from headView rather than bound with the activity's @BindView fields.
        headView = LayoutInflater.from(this).inflate(R.layout.head_ranking, null);
        tv_my_rank = headView.findViewById(R.id.tv_my_rank);
        iv_avatar = headView.findViewById(R.id.iv_avatar);
        tv_nick = headView.findViewById(R.id.tv_nick);
        tv_frozen_people = headView.findViewById(R.id.tv_frozen_people);
        tv_frozen_total_count = headView.findViewById(R.id.tv_frozen_total_count);
        tv_frozen_value = headView.findViewById(R.id.tv_frozen_value);
        tv_countdown_time = headView.findViewById(R.id.tv_countdown_time);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive through updateRecyclerView when getListData answers.
        adapter = new RankListAdapter(R.layout.adapter_ranking, new ArrayList<>());
        adapter.bindToRecyclerView(rv_list);
        adapter.addHeaderView(headView);
        // Load-more asks for the next page; getListData's failure branches undo the increment and
        // call loadMoreFail so that a retry requests the same page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                getListData();
            }
        }, rv_list);
    }

    /**
     * Null until getExchangePair finds a WPOINTS-to-TEA pair; startExchange passes whatever is
     * held at that moment, null included.
     */
    private FastExchangeSettingBean fastExchangeSettingBean;

    @OnClick(R.id.tv_start_exchange)
    public void startExchange() {
        Intent intent = new Intent(ThousandPeopleActivity.this, FastExchangeActivity.class);
        intent.putExtra("exchangeBean", fastExchangeSettingBean);
        startActivity(intent);
    }

    private AlertDialog frozenDialog;
    String rate;
    private String min;

    @OnClick(R.id.tv_start_frozen)
    public void startFrozen() {
        showFrozenDialog();
    }

    private void showFrozenDialog() {
        // Passes the balance, rate, locked total and minimum loaded so far. A request that has not
        // answered leaves rate, min and lockTotal null and balance "0".
        frozenDialog = MyDialog.getCreateFrozenDialog(ThousandPeopleActivity.this, balance, rate, lockTotal, min, new MyDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(String text) {
                // The password step is reached only when both account checks return true;
                // otherwise the amount dialog stays open with nothing sent.
                if (AppUtils.checkCreditStatus(ThousandPeopleActivity.this) && AppUtils.getPayPassStatus(ThousandPeopleActivity.this)) {
                    showPassDialog(text);
                }
            }
        });
    }

    private void showPassDialog(String amount) {
        MyDialog.createDialogPass(this, "请输入交易密码", "确定", "取消", true, new MyDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(String pass) {
                if (StringUtils.isEmpty(pass)) {
                    ToastUtils.showToast("请输入交易密码");
                    return;
                }
                // Request body carries the fixed coin id "TEA", the amount typed in the first
                // dialog and the entered password.
                String json = StringUtils.buildJson(new ToFrozenJsonBean("TEA", amount, pass));
                RemoteDataSource.getInstance().toFrozen(json, new DataCallback<BaseHttpBean>() {
                    @Override
                    public void onDataLoaded(BaseHttpBean entity) {
                        // ll_title is nulled when the bindings are cleared, so a response that
                        // lands after that returns before touching any views.
                        if (ll_title == null) {
                            return;
                        }
                        ToastUtils.showToast(entity.getMessage());
                        // On success the amount dialog is closed and page 1, the header and the
                        // balance reload; platform totals and the countdown keep their earlier
                        // values. On failure only the server message is shown and the dialog stays
                        // open.
                        if (entity.isResultOk()) {
                            frozenDialog.dismiss();
                            pageNum = 1;
                            getListData();
                            getMyFrozenData();
                            getAccount();
                        }
                    }

                    @Override
                    public void onDataNotAvailable(String toastMessage) {
                        ToastUtils.showToast(toastMessage);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise tick on, writing to the closed screen's header.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The seven calls run with no ordering between them; each callback updates its own part of
        // the screen or shared fields whenever it lands.
        getMyFrozenData();
        getListData();
        getExchangePair();
        getFrozenAppendRate();
        getAccount();
        getPlatformData();
        // Starts the 30-second danmu poll right away; the 5-second display loop begins only when
        // the first poll answers.
        getDanmuInterval();
    }

    private void getPlatformData() {
        RemoteDataSource.getInstance().getPlatformData(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (ll_title == null) {
                    return;
                }
                if (entity.isResultOk()) {
                    PlatformData platformData = new Gson().fromJson(entity.getData(), PlatformData.class);
                    tv_frozen_people.setText(platformData.getCount());
                    tv_frozen_total_count.setText(platformData.getSumTotal());
                    // Every platform response restarts the countdown from the new end time, so a
                    // pull-to-refresh replaces the running timer.
                    setCountDownTimer(tv_countdown_time, platformData.getEndTime());
                } else
                    ToastUtils.showToast(entity.getMessage());
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {

            }
        });
    }

    private void setCountDownTimer(TextView tv_countdown_time, String endTime) {
        // Only one timer may write to the label; the previous one is stopped before a new one is
        // built.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        long current = Calendar.getInstance().getTimeInMillis();
        long end = DateUtils.getTimeMillis("", endTime);
        long time = end - current;
        // An end time already passed shows the finished text and starts no timer.
        if (time < 0) {
            tv_countdown_time.setText("活动已结束");
            return;
        }
        // Ticks once a second for the remaining time. onFinish does nothing, so the label keeps
        // the text of the last tick.
        countDownTimer = new CountDownTimer(time, 1000) {
            /**
             * @param millisUntilFinished 剩余时间
             */
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 90061000 ms gives 1 day, 90061000/3600000 = 25 % 24 = 1 hour, 1501 % 60
                // = 1 minute and 90061 % 60 = 1 second, shown as 1天1时1分1秒.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished / (60 * 60 * 1000) % 24);
                long minute = (millisUntilFinished / (60 * 1000) % 60);
                long second = (millisUntilFinished / 1000 % 60);
                String time = day + "天" + hour + "时" + minute + "分" + second + "秒";
                tv_countdown_time.setText("剩余：" + time);
            }

            @Override
            public void onFinish() {
            }
        };
        //开始倒计时
        countDownTimer.start();

    }

    private void getAccount() {
        RemoteDataSource.getInstance().getAccount(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (ll_title == null) {
                    return;
                }
                // Success here is code 200 rather than isResultOk. If several assets carry coin id
                // TEA the last one wins; with none, balance keeps its previous value.
                if (entity.getCode() == 200) {
                    ArrayList<AssetBean> beans = new Gson().fromJson(entity.getData(), new TypeToken<ArrayList<AssetBean>>() {
                    }.getType());
                    if (beans != null && beans.size() > 0) {
                        for (int i = 0; i < beans.size(); i++) {
                            if ("TEA".equals(beans.get(i).getCoinId())) {
                                balance = beans.get(i).getBalance();
                            }

                        }
                    }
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

    private void getFrozenAppendRate() {
        RemoteDataSource.getInstance().frozenAppendRate(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (entity.isResultOk()) {
                    RateBean rateBean = new Gson().fromJson(entity.getData(), RateBean.class);
                    // Rate and minimum are kept only for the lock dialog; a failed or missing
                    // response leaves them null.
                    rate = rateBean.getRate();
                    min = rateBean.getMin();
                } else
                    ToastUtils.showToast(entity.getMessage());
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
            }
        });
    }

    private void getExchangePair() {
        RemoteDataSource.getInstance().getExchangePair(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (entity.isResultOk()) {
                    List<FastExchangeSettingBean> settingBeans = new Gson().fromJson(entity.getData(), new TypeToken<List<FastExchangeSettingBean>>() {
                    }.getType());
                    // Empty data holds no pair.
                    if (settingBeans == null) {
                        return;
                    }
                    // The last pair matching WPOINTS to TEA wins; when none matches, an earlier
                    // pair is kept.
                    for (FastExchangeSettingBean settingBean : settingBeans) {
                        if ("WPOINTS".equals(settingBean.getDealCoinName()) && "TEA".equals(settingBean.getCloseCoinName())) {
                            fastExchangeSettingBean = settingBean;
                        }
                    }
                } else
                    ToastUtils.showToast(entity.getMessage());
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
            }
        });
    }

    private void getListData() {
        RemoteDataSource.getInstance().getRanking(pageNum, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (entity.isResultOk()) {

                    RankListBean rankListBean = new Gson().fromJson(entity.getData(), RankListBean.class);
                    // updateRecyclerView receives the current page and a page size of 20 together
                    // with the items.
                    updateRecyclerView(pageNum, 20, rankListBean.getItems(), adapter);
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
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });

    }

    private void getMyFrozenData() {
        RemoteDataSource.getInstance().getMyRanking(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // The spinner is cleared on both outcomes, including the initial load, where it
                // was not shown.
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);
                if (entity.isResultOk()) {
                    RankData rankData = new Gson().fromJson(entity.getData(), RankData.class);
                    tv_nick.setText(rankData.getNickName());
                    tv_my_rank.setText(rankData.getRank());
                    tv_frozen_value.setText(rankData.getLockTotal());
                    // Kept for the lock dialog as the user's current locked amount.
                    lockTotal = rankData.getLockTotal();
                    String icon = rankData.getIcon();
                    ImageUtils.loadAvatar(icon, ThousandPeopleActivity.this, iv_avatar);
                } else
                    ToastUtils.showToast(entity.getMessage());
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);
            }
        });
    }

    String lockTotal;

    private void getDanmuData() {
        RemoteDataSource.getInstance().getDanmu(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (entity.isResultOk()) {
                    String data = entity.getData();
                    // Each element is re-serialised by fastjson and then mapped by Gson. New items
                    // are appended behind those not yet shown. Empty data parses to null and adds
                    // nothing.
                    JSONArray array = JSON.parseArray(data);
                    // The null test inside the loop condition turns a missing or empty array into
                    // zero iterations.
                    for (int i = 0; array != null && i < array.size(); i++) {
                        String text = array.getString(i);
                        DanmuBean danmuBean = new Gson().fromJson(text, DanmuBean.class);
                        danmuBeanList.add(danmuBean);
                    }

                }
                // The display loop starts after the first response even when it failed or added
                // nothing; it then waits for items to appear.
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
     * Loads the avatar and text, then slides the strip in from the right over 500 ms, holds it for
     * 1500 ms, fades it out over 1500 ms and hides it, about 3.5 s in all, which ends before the
     * next 5-second slot.
     */
    public void showDanmu(DanmuBean danmuBean) {
        ImageUtils.loadAvatar(danmuBean.getIcon(), this, iv_avatar_danmu);
        tv_content_danmu.setText(danmuBean.getMessages());
        ll_danmu.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        // RELATIVE_TO_SELF 1 starts the strip one own width to the right of its resting place; the
        // vertical position stays unchanged.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0
        );
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        ll_danmu.startAnimation(animationSet);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // fillAfter keeps the strip at alpha 0 after the fade until the end listener sets
                // it to GONE.
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(1500);
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setStartOffset(1500);
                animationSet.addAnimation(alphaAnimation);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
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

    private void showDanmuInterval() {
        // When every queued item has been shown, this slot shows nothing and the loop just checks
        // again 5 seconds later.
        if (danmuPosition < danmuBeanList.size()) {
            showDanmu(danmuBeanList.get(danmuPosition));
            danmuPosition++;
        }
        // Reposts itself through tv_next's handler; the chain stops once the bindings are cleared
        // and tv_next is null.
        tv_next.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tv_next != null) {
                    showDanmuInterval();
                }
            }
        }, 5000);
    }

    private void getDanmuInterval() {
        getDanmuData();
        // Polls again 30 seconds after each call, stopping the same way as the display loop once
        // tv_next is null.
        tv_next.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tv_next != null) {
                    getDanmuInterval();
                }
            }
        }, 1000 * 30);
    }
}
