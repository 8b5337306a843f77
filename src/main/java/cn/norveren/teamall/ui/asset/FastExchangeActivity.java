/*
 * Shows a screen that converts an amount from one coin account into another, with the pair taken
 * from the FastExchangeSettingBean passed in the intent under "exchangeBean", and lists earlier
 * conversions below a header that holds the input form. requestData loads the account balances,
 * and their reply starts the rate and exchange-setting queries; the rate reply in turn starts the
 * daily-limit query, while the record pages load alongside. The fields these replies fill
 * (balance, rate, exchangeMax, exchangeMin, exchangeFee, limit) are shared with the input watcher,
 * the touch check and the exchange button, which read whatever values have arrived so far. A
 * successful exchange reloads the balances and the first record page.
 */
package cn.norveren.teamall.ui.asset;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.FastExchangeRecordAdapter;
import cn.norveren.teamall.bean.AssetBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.ExchangeSettingBean;
import cn.norveren.teamall.bean.FastExchangeLimitBean;
import cn.norveren.teamall.bean.FastExchangeRecordBean;
import cn.norveren.teamall.bean.FastExchangeSettingBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.SPUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.TextWatcher;
import cn.norveren.teamall.utils.ToastCenterUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FastExchangeActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout spRefresh;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;

    private FastExchangeRecordAdapter adapter;
    EditText et_exchange_from;//兑出数量
    TextView et_exchange_to;//兑入数量
    TextView tv_account_from;
    TextView tv_account_to;
    TextView tv_all;
    private TextView tv_balance_can_use;//可用余额
    TextView tv_account_to_rate;

    /**
     * Holds the input text as it was before the latest edit, set in beforeTextChanged; the
     * 4-decimal rule and the range checks put this text back.
     */
    String previousAmountText;

    /**
     * assetBean is the account whose coinId matches fromAccount and feeds the all button;
     * teaAssetBean is the TEA account, whose balance goes to the detail screen.
     */
    AssetBean assetBean, teaAssetBean;

    final String BASE_COIN = "TEA";
    /**
     * The adapter is built on this very list, and updateRecyclerView changes it in place before
     * notifying, so the list is cleared and filled rather than replaced.
     */
    List<FastExchangeRecordBean.ListBean> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_exchange;
    }

    @Override
    protected void initViews() {
        initImmersionBar();
        ImmersionBar.setTitleBar(this, llTitle);
        // The extra is required: the title and the header both read its coin names, so calling
        // getDealCoinName on a missing extra throws here.
        FastExchangeSettingBean fastExchangeSetting = (FastExchangeSettingBean) getIntent().getSerializableExtra("exchangeBean");
        String title = getDisplayText(fastExchangeSetting.getDealCoinName()) + " / " + getDisplayText(fastExchangeSetting.getCloseCoinName());
        setTitle(llTitle, title);
        initRecyclerView(fastExchangeSetting);

        // Only deal coin WPOINTS with close coin TEA builds this title, because getDisplayText
        // shows WPOINTS as 积分; that pair gets the detail link, the tip and the one-time rule
        // dialog.
        if ("积分 / TEA".equals(title)) {
            //积分兑换Tea
            tv_next.setText("资产详情");
            tv_next.setVisibility(View.VISIBLE);
            tv_next.setOnClickListener(v -> {
                // teaAssetBean arrives with the getAccount reply, so a tap before that reply
                // passes a balance of "0".
                TeaDetailActivity.actionStart(this, teaAssetBean != null ? teaAssetBean.getBalance() : "0");
            });


            ll_tip.setVisibility(View.VISIBLE);
            showNewRuleDialog();
        }
        spRefresh.setColorSchemeResources(R.color.primaryBlue);
        spRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the record list from the first page, not the
                // balances, rate or settings.
                pageNum = 1;
                getExchangeRecord();
            }
        });
    }

    private void initRecyclerView(FastExchangeSettingBean fastExchangeSetting) {
        rv_list.setLayoutManager(new LinearLayoutManager(FastExchangeActivity.this));
        adapter = new FastExchangeRecordAdapter(R.layout.adapter_fast_exchange_record, mData);
        adapter.bindToRecyclerView(rv_list);
        // The form lives in a header view of the record adapter, so it scrolls together with the
        // list.
        View headView = LayoutInflater.from(FastExchangeActivity.this).inflate(R.layout.head_exchange, null, false);
        initHeadView(headView, fastExchangeSetting);
        adapter.addHeaderView(headView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is advanced before the request is sent; getExchangeRecord steps it back
                // when the page fails.
                pageNum += 1;
                getExchangeRecord();
            }
        }, rv_list);
    }

    /**
     * Shows the used and daily amounts as "used/daily" once getFastExchangeLimit succeeds.
     */
    TextView tvLimit;

    private void initHeadView(View headView, FastExchangeSettingBean fastExchangeSetting) {
        et_exchange_from = headView.findViewById(R.id.et_exchange_from);
        et_exchange_to = headView.findViewById(R.id.et_exchange_to);
        tv_account_from = headView.findViewById(R.id.tv_account_from);
        tv_account_to = headView.findViewById(R.id.tv_account_to);
        tv_account_to_rate = headView.findViewById(R.id.tv_account_to_rate);
        tv_fee = headView.findViewById(R.id.tv_fee_rate);
        tvLimit = headView.findViewById(R.id.tv_limit);
        TextView tv_fast_exchange = headView.findViewById(R.id.tv_fast_exchange);


        // Coin ids, not display names, are kept for the requests; only the labels go through
        // getDisplayText.
        fromAccount = fastExchangeSetting.getDealCoinName();
        toAccount = fastExchangeSetting.getCloseCoinName();

        TextView tv_balance_unit = headView.findViewById(R.id.tv_balance_unit);
        tv_balance_unit.setText(toAccount);

        tv_account_from.setText(getDisplayText(fastExchangeSetting.getDealCoinName()));
        tv_account_to.setText(getDisplayText(fastExchangeSetting.getCloseCoinName()));
        tv_all = headView.findViewById(R.id.tv_all);
        tv_all.setOnClickListener(v -> {
            if (assetBean != null) {
                // Fills in the whole available balance; the watcher then caps it to the real
                // maximum just like typed input.
                et_exchange_from.setText(assetBean.getBalance());
            }
        });

        tv_balance_can_use = headView.findViewById(R.id.tv_balance_can_use);

        tv_fast_exchange.setEnabled(false);//初始不可点击
        et_exchange_from.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Saved before each change so afterTextChanged and the range checks can restore
                // the last text.
                previousAmountText = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (editable == null || editable.toString().length() <= 0) {
                        //输入框为空,兑入数量为0
                        et_exchange_to.setText("0");
                    } else {
                        //输入框不为空,换算比例
                        //判断是否为小数
                        String exchangeStr = editable.toString().trim();
                        if (!TextUtils.isEmpty(exchangeStr) && exchangeStr.contains(".")) {
                            // More than 4 decimals is refused: "1.23456" splits into "1" and
                            // "23456", five digits, so the text goes back to the previous value
                            // such as "1.2345" and the cursor moves to its end; setText re-enters
                            // this watcher, which accepts the restored text.
                            String[] parts = exchangeStr.split("\\.");
                            if (parts.length > 1) {//如果有小数
                                String decimals = parts[1];
                                if (!TextUtils.isEmpty(decimals)) {
                                    if (decimals.length() > 4) {
                                        et_exchange_from.setText(previousAmountText);
                                        String newStr = et_exchange_from.getText().toString().trim();
                                        et_exchange_from.setSelection(newStr.length());
                                        return;
                                    }
                                }
                            }
                        }


                        double amount = Double.parseDouble(editable.toString());
                        // The cap is the smallest of balance, maximum per exchange and remaining
                        // daily limit; with balance 50, maximum 100 and limit 30 the cap is 30.
                        double realMax = getRealMax(balance, exchangeMax, limit);
                        if (amount > realMax) {
                            // setText re-enters this watcher with the capped value, cut down (never
                            // up) to the 4 decimals it allows, such as "30" or "12.3456".
                            et_exchange_from.setText(BigDecimal.valueOf(realMax).setScale(4, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString());
                            ToastCenterUtils.showToast("超出最大限额");
                            et_exchange_from.setSelection(et_exchange_from.getText().toString().length());
                            return;
                        }

                        // Output is the amount times the rate, less the fee percent of that
                        // product: amount 10, rate 2 and fee 0.5 give 20 minus 0.1, so 19.9,
                        // written with 4 decimals by StringUtils.getLongFloatString.
                        double exchanceTo = Double.parseDouble(rate) * amount;
                        double fee = Double.parseDouble(exchangeFee) * exchanceTo * 0.01;
                        double lastResult = exchanceTo - fee;
                        et_exchange_to.setText(StringUtils.getLongFloatString(lastResult, 4));
                    }
                } catch (Exception e) {
                    // Text that does not parse, such as a lone ".", or a rate or fee that is no
                    // number, shows 0 received.
                    e.printStackTrace();
                    et_exchange_to.setText("0");
                }
                // The button follows only whether text is present, not whether it parsed, so the
                // click handler parses the amount again.
                if (editable == null || editable.toString().length() <= 0) {
                    //输入框为空,兑出按钮不可点击
                    tv_fast_exchange.setEnabled(false);
                } else {
                    tv_fast_exchange.setEnabled(true);
                }
            }
        });

        //兑换按钮
        tv_fast_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When either AppUtils check returns false the click ends here and nothing is
                // sent.
                final boolean statusOk = AppUtils.checkCreditStatus(FastExchangeActivity.this);
                if (!statusOk) {
                    return;
                }
                boolean isHavePayPass = AppUtils.getPayPassStatus(FastExchangeActivity.this);//是否设置了交易密码
                if (!isHavePayPass) {
                    return;
                }
                String exchangeAmount = et_exchange_from.getText().toString();
                if (TextUtils.isEmpty(exchangeAmount)) {
                    ToastCenterUtils.showToast("请输入兑换数量");
                    return;
                }
                double amount;
                try {
                    amount = Double.parseDouble(exchangeAmount);
                } catch (NumberFormatException e) {
                    // Text that is no number yet, such as a lone ".", is no amount either.
                    ToastCenterUtils.showToast("请输入兑换数量");
                    return;
                }
                // The maximum is checked before the minimum, and an empty bound skips its check;
                // input out of range is put back to previousAmountText rather than cleared.
                if (!TextUtils.isEmpty(exchangeMax) && amount > Double.parseDouble(exchangeMax)) {
                    ToastCenterUtils.showToast("最大兑换数量为" + exchangeMax + ",请重新输入");
                    et_exchange_from.setText(previousAmountText);
                    String newStr = et_exchange_from.getText().toString().trim();
                    et_exchange_from.setSelection(newStr.length());
                    return;
                } else if (!TextUtils.isEmpty(exchangeMin) && amount < Double.parseDouble(exchangeMin)) {
                    ToastCenterUtils.showToast("最小兑换数量为" + exchangeMin + ",请重新输入");
                    et_exchange_from.setText(previousAmountText);
                    String newStr = et_exchange_from.getText().toString().trim();
                    et_exchange_from.setSelection(newStr.length());
                    return;
                } else {
                    //输入交易密码
                    MyDialog.createDialogPass(FastExchangeActivity.this, "请输入交易密码", "确定", "取消", true, new MyDialog.OnCommitClickListener() {
                        @Override
                        public void onCommitClick(String content) {
                            commitExchange(exchangeAmount, content);
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns 0 when the balance is empty, which caps any input to "0". An empty maximum is no
     * maximum, as in the click and touch checks.
     */
    private double getRealMax(String balance, String exchangeMax, double limit) {
        if (TextUtils.isEmpty(balance)) {
            return 0;
        }
        double minData1 = Double.parseDouble(balance);
        // An empty maximum becomes Double.MAX_VALUE, so only balance and limit decide.
        double minData2 = TextUtils.isEmpty(exchangeMax) ? Double.MAX_VALUE : Double.parseDouble(exchangeMax);
        // limit stays 0 until getFastExchangeLimit succeeds, so before that reply the cap is 0.
        return Math.min(Math.min(minData1, minData2), limit);
    }

    //点击输入框以外区域时校验兑出数量
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press starts the check, and only when an EditText has focus and the press lands
        // outside it; the bounds tested are the same as the button's.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                String exchangeAmount = et_exchange_from.getText().toString();
                if (!TextUtils.isEmpty(exchangeAmount)) {//不为空
                    double amount;
                    try {
                        amount = Double.parseDouble(exchangeAmount);
                    } catch (NumberFormatException e) {
                        // No number yet, such as a lone ".": there is nothing to check.
                        return super.dispatchTouchEvent(ev);
                    }
                    if (!TextUtils.isEmpty(exchangeMax) && amount > Double.parseDouble(exchangeMax)) {
                        ToastCenterUtils.showToast("最大兑换数量为" + exchangeMax + ",请重新输入");
                        et_exchange_from.setText(previousAmountText);
                        String newStr = et_exchange_from.getText().toString().trim();
                        et_exchange_from.setSelection(newStr.length());
                    } else if (!TextUtils.isEmpty(exchangeMin) && amount < Double.parseDouble(exchangeMin)) {
                        ToastCenterUtils.showToast("最小兑换数量为" + exchangeMin + ",请重新输入");
                        et_exchange_from.setText(previousAmountText);
                        String newStr = et_exchange_from.getText().toString().trim();
                        et_exchange_from.setSelection(newStr.length());
                    }
                }
            }
            // The press is still passed on after the check, so the touched view receives it.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only for an EditText touched outside its rectangle in window coordinates; the
     * comparisons are strict, so a touch on an edge counts as outside. A null or non-EditText view
     * gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                //点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void requestData() {
        // The record list loads in parallel with the account chain; rate and settings wait because
        // the account reply is what starts them.
        getAccount();
        pageNum = 1;
        getExchangeRecord();
    }

    //账户资产
    private void getAccount() {
        RemoteDataSource.getInstance().getAccount(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean cb) {
                if (cb.getCode() == 200) {
                    // Every asset is scanned, so a later entry with the same coin id overwrites an
                    // earlier one.
                    final List<AssetBean> assetBeans = new Gson().fromJson(cb.getData(), new TypeToken<ArrayList<AssetBean>>() {
                    }.getType());
                    for (int i = 0; i < assetBeans.size(); i++) {
                        if (fromAccount.equals(assetBeans.get(i).getCoinId())) {
                            assetBean = assetBeans.get(i);
                            // balance is set only here; when no asset matches fromAccount it keeps
                            // its earlier value, "0" at first.
                            if (assetBean != null && tv_balance_can_use != null) {
                                tv_balance_can_use.setText("可用余额：" + assetBean.getBalance());
                                balance = assetBean.getBalance();
                            }
                        }
                        if (BASE_COIN.equals(assetBeans.get(i).getCoinId())) {
                            teaAssetBean = assetBeans.get(i);//用来跳转到资产详情显示数据
                        }
                    }
                    // Runs after the scan even when no asset matched, so rate and settings still
                    // load.
                    queryExchangeRateAndFee(fromAccount, toAccount);
                }
            }

            @Override
            public void onDataNotAvailable(String msg) {
                ToastCenterUtils.showToast(msg);
            }
        });
    }

    String fromAccount = "";
    String toAccount = "";
    /**
     * Defaults until the replies arrive: rate 1, bounds and fee 0, balance "0". exchangeMax and
     * exchangeMin may later become empty, which means no bound.
     */
    String rate = "1";
    String exchangeMax = "0";
    String exchangeMin = "0";
    String exchangeFee = "0";//兑换手续费百分比
    String balance = "0";
    /**
     * Coin id of the points account; it selects the points endpoint in commitExchange and the 积分
     * label in getDisplayText.
     */
    final String ACCOUNT_SCORE = "WPOINTS";

    //查询兑换比例,手续费
    private void queryExchangeRateAndFee(String fromAccount, String toAccount) {
        // Both requests start together; their replies may come in either order and write separate
        // fields.
        String data = StringUtils.buildJson(new JsonBean.QueryExchangeRateJsonBean(fromAccount, toAccount));
        RemoteDataSource.getInstance().queryExchangeRate(data, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean cb) {
                if (cb.getCode() == 200) {
                    Log.i("exchange", "rate:" + cb.getData());
                    // rate is kept as text; the watcher parses it on each edit.
                    rate = cb.getData();
                    tv_account_to_rate.setText(rate);
                } else {
                    ToastCenterUtils.showToast(cb.getMessage());
                }
                // The limit query follows the rate reply whatever its code, but not when the rate
                // request fails outright.
                getFastExchangeLimit();
            }

            @Override
            public void onDataNotAvailable(String msg) {
                ToastCenterUtils.showToast(msg);
            }
        });

        RemoteDataSource.getInstance().queryExchangeSetting(fromAccount, toAccount, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean cb) {
                if (tv_account_to_rate == null) {
                    return;
                }
                if (cb.getCode() == 200) {
                    Log.i("exchange", "setting:" + cb.getData());
                    List<ExchangeSettingBean> exchangeSettings = new Gson().fromJson(cb.getData(), new TypeToken<List<ExchangeSettingBean>>() {
                    }.getType());
                    if (exchangeSettings != null && exchangeSettings.size() > 0) {
                        // Only the first setting in the list is used.
                        ExchangeSettingBean exchangeSetting = exchangeSettings.get(0);
                        exchangeMax = exchangeSetting.getExchangeMax();
                        exchangeMin = exchangeSetting.getExchangeMin();
                        exchangeFee = exchangeSetting.getFee();
                        // The hint is built before a zero maximum is cleared, since
                        // getExchangeAmountRange keys on the "0" text.
                        et_exchange_from.setHint(getExchangeAmountRange(exchangeMax, exchangeMin));
                        // A maximum of 0 is none, as the hint shows: empty, it switches the max
                        // checks off.
                        if ("0".equals(exchangeMax) || "0.0".equals(exchangeMax)) {
                            exchangeMax = "";
                        }
                    } else {
                        et_exchange_from.setHint("");
                        // Empty bounds switch off the max and min checks in the click and touch
                        // handlers, and the watcher's cap by the maximum.
                        exchangeMax = "";
                        exchangeMin = "";
                        exchangeFee = "0";
                    }
                    try {
                        // Shown as a percent, so "0.5" becomes "0.5%"; a fee that does not parse
                        // leaves the label as it was.
                        double tempFee = Double.parseDouble(exchangeFee);
                        tv_fee.setText(tempFee + "%");
                    } catch (Exception e) {
                    }
                } else {
                    ToastCenterUtils.showToast(cb.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String msg) {
            }
        });
    }

    private String getExchangeAmountRange(String exchangeMax, String exchangeMin) {
        //获取兑换数量范围
        String msg = "";
        // Minimum 10 with maximum 500 gives "10～500"; a maximum of "0" gives "最小10".
        if ("0".equals(exchangeMax) || "0.0".equals(exchangeMax)) {
            msg = "最小" + exchangeMin;
        } else {
            msg = exchangeMin + "～" + exchangeMax;
        }
        return msg;
    }

    //确认兑换
    private void commitExchange(String exchangeAmount, String pass) {
        if (TextUtils.isEmpty(pass)) {
            ToastCenterUtils.showToast("请输入交易密码");
            return;
        }
        String data = StringUtils.buildJson(new JsonBean.FastExchangeJsonBean(exchangeAmount, toAccount, fromAccount, pass));
        // A pair with the points account on either side goes to exchangePoint, every other pair to
        // exchangeCoin; the JSON takes amount, to, from and password in that order.
        if (fromAccount.equals(ACCOUNT_SCORE) || toAccount.equals(ACCOUNT_SCORE)) {
            //积分兑换
            RemoteDataSource.getInstance().exchangePoint(data, new DataCallback<BaseHttpBean>() {
                @Override
                public void onDataLoaded(BaseHttpBean cb) {
                    if (tv_account_to_rate == null) {
                        return;
                    }
                    // The server message is shown whatever the code; only code 200 refreshes.
                    ToastCenterUtils.showToast(cb.getMessage());
                    if (cb.getCode() == 200) {
                        refresh();
                    }
                }

                @Override
                public void onDataNotAvailable(String msg) {
                    ToastCenterUtils.showToast(msg);
                }
            });
        } else {
            RemoteDataSource.getInstance().exchangeCoin(data, new DataCallback<BaseHttpBean>() {
                @Override
                public void onDataLoaded(BaseHttpBean cb) {
                    if (tv_account_to_rate == null) {
                        return;
                    }
                    ToastCenterUtils.showToast(cb.getMessage());
                    if (cb.getCode() == 200) {
                        refresh();
                    }
                }

                @Override
                public void onDataNotAvailable(String msg) {
                    ToastCenterUtils.showToast(msg);
                }
            });
        }
    }

    /**
     * Same reloads as requestData: balances, which rerun the rate, setting and limit queries, plus
     * the first record page.
     */
    private void refresh() {
        getAccount();
        pageNum = 1;
        getExchangeRecord();
    }

    TextView tv_fee;
    /**
     * pageNum is the page asked for next, starting at 1; pageSize also marks the last page when
     * fewer records come back.
     */
    int pageNum = 1;
    int pageSize = 20;

    private void getFastExchangeLimit() {
        RemoteDataSource.getInstance().getFastExchangeLimit(fromAccount, toAccount, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean cb) {
                if (cb.isResultOk()) {
                    FastExchangeLimitBean limitBean = new Gson().fromJson(cb.getData(), FastExchangeLimitBean.class);
                    tvLimit.setText(limitBean.getAmount() + "/" + limitBean.getLimitDay());
                    // Remaining daily room for getRealMax: a daily limit of 1000 with 300 used
                    // leaves 700.
                    limit = Double.parseDouble(limitBean.getLimitDay()) - Double.parseDouble(limitBean.getAmount());
                }
            }

            @Override
            public void onDataNotAvailable(String msg) {

            }
        });
    }

    double limit = 0;

    //兑换记录
    private void getExchangeRecord() {
        String data = StringUtils.buildJson(new JsonBean.QueryFastExchangeRecordJsonBean("" + pageNum, "" + pageSize, fromAccount, toAccount));
        RemoteDataSource.getInstance().fastExchangeRecord(data, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean cb) {
                if (tv_account_to_rate == null) {
                    return;
                }
                // The spinner stops on every reply, load-more pages included.
                spRefresh.setRefreshing(false);
                if (cb.getCode() == 200) {
                    FastExchangeRecordBean recordBean = new Gson().fromJson(cb.getData(), FastExchangeRecordBean.class);
                    updateRecyclerView(recordBean.getList());
                } else {
                    ToastCenterUtils.showToast(cb.getMessage());
                    // A page that did not arrive is asked for again on the footer's retry.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String msg) {
                spRefresh.setRefreshing(false);
                ToastCenterUtils.showToast(msg);
                // Same step back as above, for a request that brought no reply data.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void updateRecyclerView(List<FastExchangeRecordBean.ListBean> records) {
        if (tv_account_to == null) {
            return;
        }
        adapter.loadMoreComplete();
        // Page 1 replaces the list, as after a refresh; later pages append.
        if (pageNum == 1) {
            mData.clear();
        }
        if (records.size() != 0) {
            mData.addAll(records);
        }
        Log.i("size", records.size() + "--" + mData.size());
        // A short page, e.g. 12 of 20, ends loading more; a full page keeps it on, so an exact
        // multiple of 20 costs one more request that returns nothing.
        if (records.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    private String getDisplayText(String enText) {
        String text = "";
        // Only WPOINTS is renamed; every other id is shown as it is.
        if (ACCOUNT_SCORE.equals(enText)) {
            text = "积分";
        } else {
            text = enText;
        }
        return text;
    }

    //兑换规则弹窗
    public void showNewRuleDialog() {
        // The flag is stored right after showing, so the dialog appears only while it has not yet
        // been shown.
        boolean shown = SPUtils.getShowDialogNewRule();
        if (!shown) {
            MyDialog.showNewRuleDialog(this);
            SPUtils.setShowDialogNewRule();
        }
    }

}
