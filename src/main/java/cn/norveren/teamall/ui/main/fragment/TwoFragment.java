/*
 * Shows exchange pairs from RemoteDataSource in a pull-to-refresh list and opens
 * FastExchangeActivity for a tapped entry. initViews sets up the title bar, the list and the
 * refresh listener. Both requestData and each pull-down call getExchangePair. A successful
 * response is parsed with Gson and copied into mData, which is the same list the adapter was built
 * on. A failed response or an error only stops the spinner and shows a toast.
 */
package cn.norveren.teamall.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.FastExchangeTypeAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.FastExchangeSettingBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.asset.FastExchangeActivity;
import cn.norveren.teamall.ui.base.BaseFragment;
import cn.norveren.teamall.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class TwoFragment extends BaseFragment{

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout spRefresh;
    private FastExchangeTypeAdapter adapter;
    /**
     * The adapter is given this exact list object, and it is only mutated in place and never
     * replaced, so the adapter always reads its current contents.
     */
    List<FastExchangeSettingBean> mData =new ArrayList<>() ;


    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View rootView) {
        initImmersionBar();
        // Offsets the title layout so it sits below the status bar under the immersive bar.
        ImmersionBar.setTitleBar(getActivity(), llTitle);
        initRecyclerView();
        spRefresh.setColorSchemeResources(R.color.primaryBlue);
        spRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getExchangePair();
            }
        });
    }

    private void initRecyclerView() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FastExchangeTypeAdapter(mData);
        // Attaches the adapter to rv_list as well as tying it to that view, so no separate
        // setAdapter call is needed.
        adapter.bindToRecyclerView(rv_list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes adapter.getData(), which is mData, so it matches the row that
                // was tapped.
                Intent intent = new Intent(getActivity(), FastExchangeActivity.class);
                // The item is passed as a Serializable extra.
                intent.putExtra("exchangeBean", adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void requestData() {
        getExchangePair();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_two;
    }

    private void getExchangePair() {
        RemoteDataSource.getInstance().getExchangePair(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // The callback can arrive after the bound views have been cleared, so the spinner
                // is stopped only while spRefresh still exists.
                if (spRefresh != null) {
                    spRefresh.setRefreshing(false);
                }
                // When the result is not ok, the current list is left unchanged and the server's
                // message is shown instead.
                if (entity.isResultOk()) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type for Gson. A
                    // JSON null payload parses to null, which updateRecyclerView turns into an
                    // empty list.
                    List<FastExchangeSettingBean> settingBeans = gson.fromJson(entity.getData(), new TypeToken<List<FastExchangeSettingBean>>() {
                    }.getType());
                    updateRecyclerView(settingBeans);
                } else {
                    ToastUtils.showToast(entity.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                // On a failed request the spinner is stopped the same way, and the existing rows
                // stay on screen.
                if (spRefresh != null) {
                    spRefresh.setRefreshing(false);
                }
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    /**
     * Clears the shared list, refills it and redraws everything; null data leaves it empty.
     * loadMoreEnd marks that no more pages exist, so only a refresh reloads the list.
     */
    private void updateRecyclerView(List<FastExchangeSettingBean> data) {
        // Ends any load-more state that is still pending before the list is rebuilt.
        adapter.loadMoreComplete();
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        adapter.loadMoreEnd();
        // A full redraw is required because mData was changed directly rather than through adapter
        // methods that would notify on their own.
        adapter.notifyDataSetChanged();
    }


}
