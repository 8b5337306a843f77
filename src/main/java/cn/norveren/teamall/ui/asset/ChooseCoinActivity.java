/*
 * Lets the user pick a coin for one of three flows given by the "type" extra: recharge, withdraw
 * or receive. obtainData reads the type and asks the server for coins with a matching query
 * string. On a non-empty result it fills the displayed list and only then builds the adapter and
 * sticky headers. Tapping a coin opens that flow's screen with the coin's unit and then closes
 * this one. Typing in the search box sets the adapter's keyword and hides the sticky header
 * decoration while the text is non-empty.
 */
package cn.norveren.teamall.ui.asset;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.ChooseCoinAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.CoinWithdrawInfoBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.exchange.ReceiveActivity;
import cn.norveren.teamall.utils.TextWatcher;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.StickHeaderDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

public class ChooseCoinActivity extends BaseActivity {
    public static final int TYPE_CHARGE = 0;
    public static final int TYPE_WITHDRAW = 1;
    public static final int TYPE_RECEIVE = 2;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rv_chose_coin)
    RecyclerView rv_chose_coin;
    @BindView(R.id.et_search)
    EditText et_search;
    private ChooseCoinAdapter mAdapter;
    /**
     * coinInfoBeans is the displayed list, with consecutive repeated units dropped. beans is the
     * full parsed response, which is passed on unchanged.
     */
    ArrayList<CoinWithdrawInfoBean> coinInfoBeans = new ArrayList<>();
    ArrayList<CoinWithdrawInfoBean> beans;
    StickHeaderDecoration stickHeaderDecoration;
    /**
     * Defaults to TYPE_CHARGE when the extra is missing.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_coin;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // mAdapter and stickHeaderDecoration are created together after the first
                // non-empty load. Text typed before then is ignored and is not later handed to the
                // adapter.
                if (mAdapter != null) {
                    if (s != null && s.length() != 0) {
                        mAdapter.setKeyword(s.toString());
                        // Sticky group headers are removed while a keyword filters the list, and
                        // restored when the box is cleared.
                        rv_chose_coin.removeItemDecoration(stickHeaderDecoration);
                    } else {
                        mAdapter.setKeyword("");
                        rv_chose_coin.addItemDecoration(stickHeaderDecoration);
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        // Built here rather than in initViews, so it exists only after coin data has arrived.
        stickHeaderDecoration = new StickHeaderDecoration(this,
                getResources().getColor(R.color.line_gray), getResources().getColor(R.color.primaryTextColor), getResources().getColor(R.color.line_gray));
        mAdapter = new ChooseCoinAdapter(this, coinInfoBeans);
        rv_chose_coin.addItemDecoration(stickHeaderDecoration);

        rv_chose_coin.setLayoutManager(new LinearLayoutManager(this));
        rv_chose_coin.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ChooseCoinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ChooseCoinAdapter adapter, View view, int position) {
                // position indexes the deduplicated coinInfoBeans, while the recharge and withdraw
                // screens also receive the full beans list.
                switch (type) {
                    case TYPE_CHARGE:
                        RechargeCoinActivity.actionStart(ChooseCoinActivity.this, coinInfoBeans.get(position).getUnit(),
                                coinInfoBeans.get(position).getName(), beans);
                        finish();
                        break;
                    case TYPE_WITHDRAW:
                        WithdrawCoinActivity.actionStart(ChooseCoinActivity.this, coinInfoBeans.get(position).getUnit(), beans);
                        finish();
                        break;
                    case TYPE_RECEIVE:
                        ReceiveActivity.actionStart(ChooseCoinActivity.this, coinInfoBeans.get(position).getUnit());
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        onBackPressed();
    }

    @Override
    protected void obtainData() {
        // Read before queryCoinInfo, because the query string and the later click branch both
        // depend on it.
        type = getIntent().getIntExtra("type", TYPE_CHARGE);
        queryCoinInfo();
    }


    /**
     * @param type，0：充值、1：提币、2：划转
     */
    public static void actionStart(Activity activity, int type) {
        Intent intent = new Intent(activity, ChooseCoinActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private void queryCoinInfo() {
        String params = "";
        // For example, TYPE_WITHDRAW gives "?canWithdraw=1". Any other type leaves params empty,
        // so no filter is sent.
        switch (type) {
            case TYPE_CHARGE:
                params = "?canRecharge=" + 1;
                break;
            case TYPE_WITHDRAW:
                params = "?canWithdraw=" + 1;
                break;
            case TYPE_RECEIVE:
                params = "?canTransfer=" + 1;
                break;
            default:
                break;
        }
        RemoteDataSource.getInstance().queryCoinInfo(params, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (llTitle == null) {
                    return;
                }
                if (entity.getCode() == 200) {

                    beans = new Gson().fromJson(entity.getData(),
                            new TypeToken<ArrayList<CoinWithdrawInfoBean>>() {
                            }.getType());
                    if (beans == null || coinInfoBeans == null) {
                        return;
                    }
                    // An empty result sets up no list at all, and no message is shown.
                    if (beans.size() > 0) {
                        // skip entries whose unit repeats the previously added one
                        for (CoinWithdrawInfoBean it : beans) {
                            if (coinInfoBeans.size() == 0) {
                                coinInfoBeans.add(it);
                            } else {
                                // Only neighbouring repeats are dropped. Units A, A, B, A become
                                // A, B, A.
                                if (!coinInfoBeans.get(coinInfoBeans.size() - 1).getUnit().equals(it.getUnit())) {
                                    coinInfoBeans.add(it);
                                }
                            }
                        }
                        // The adapter is built on every successful non-empty load; obtainData runs
                        // the query once.
                        initRecyclerView();
                        mAdapter.notifyDataSetChanged();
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
}
