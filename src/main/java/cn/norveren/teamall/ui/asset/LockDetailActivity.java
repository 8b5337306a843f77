/*
 * Shows the user's frozen balance and a list of its parts. initViews sets the title bar and binds
 * an empty adapter to the list. requestData then fetches the frozen detail, writes the total into
 * tv_frozen_total and turns each member of the returned JSON object into one key/value row, which
 * it hands to the adapter through updateRecyclerView. The response callback first checks a bound
 * view for null, because bound views are cleared when the activity's bindings are released.
 */
package cn.norveren.teamall.ui.asset;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.FrozenDetailAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.FrozenAdapterBean;
import cn.norveren.teamall.bean.FrozenDetailBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功能: 冻结明细
 */
public class LockDetailActivity extends BaseActivity {
    @BindView(R.id.tv_frozen_total)
    TextView tv_frozen_total;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    private FrozenDetailAdapter adapter;

    /**
     * Holds the rows built from the response; each successful load appends its entries here.
     */
    List<FrozenAdapterBean> frozenAdapterBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_detail;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "TEA冻结明细");
        initList();
    }

    private void initList() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, so it can be attached to the RecyclerView before
        // any data arrives.
        adapter = new FrozenDetailAdapter(R.layout.adapter_frozen_detail, new ArrayList<>());
        adapter.bindToRecyclerView(rv_list);
    }

    @Override
    protected void requestData() {
        super.requestData();
        getFrozenDetail();
    }

    private void getFrozenDetail() {
        RemoteDataSource.getInstance().getFrozenDetail(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // ll_title becomes null once the bindings are cleared, so a response that arrives
                // after that is dropped before it touches any view.
                if (ll_title == null) {
                    return;
                }
                if (entity.isResultOk()) {
                    FrozenDetailBean frozenDetailBean = new Gson().fromJson(entity.getData(),
                            FrozenDetailBean.class);
                    tv_frozen_total.setText(frozenDetailBean.getFrozenBalance());
                    // frozenDetails is a JSON object. Each member name becomes a row key and its
                    // value, read with getAsString, becomes the row value, so {"a":"1.5"} gives
                    // one row with key a and value 1.5.
                    Set<Map.Entry<String, JsonElement>> entries = frozenDetailBean.getFrozenDetails().entrySet();
                    for (Map.Entry<String, JsonElement> entry : entries) {
                        FrozenAdapterBean frozenAdapterBean = new FrozenAdapterBean();
                        frozenAdapterBean.setKey(entry.getKey());
                        frozenAdapterBean.setValue(entry.getValue().getAsString());
                        frozenAdapterBeans.add(frozenAdapterBean);
                    }
                    updateRecyclerView(1, 20, frozenAdapterBeans, adapter);
                }
            }

            // A failed request leaves the screen as it is, and no message is shown.
            @Override
            public void onDataNotAvailable(String toastMessage) {
            }
        });
    }
}
