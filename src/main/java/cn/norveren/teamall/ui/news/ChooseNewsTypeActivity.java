/*
 * Lets the user pick one news type from a list the server supplies, and hands that choice back to
 * the caller. The list starts empty. queryNewsType fills it after parsing the response's JSON data
 * into NewsTypeBean objects. Tapping a row puts that bean under the "bean" extra, sets RESULT_OK
 * and finishes, so a caller that started this screen for a result receives the chosen type.
 */
package cn.norveren.teamall.ui.news;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.NewsChooseTypeAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.NewsTypeBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择话题类型
 */
public class ChooseNewsTypeActivity extends BaseActivity {

    @BindView(R.id.rv_typelist)
    RecyclerView rvTypeList;

    @BindView(R.id.ll_title)
    ViewGroup ll_title;

    private NewsChooseTypeAdapter newsChooseTypeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_choose_type;
    }

    @Override
    protected void initViews() {
        setTitle(ll_title,"选择类型");
        ImmersionBar.setTitleBar(this,ll_title);
        rvTypeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with an empty list so that addData can append the server's types once
        // they arrive.
        newsChooseTypeAdapter = new NewsChooseTypeAdapter(R.layout.adapter_news_choose_type, new ArrayList<>());
        newsChooseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                // The listener gets a raw adapter whose items are untyped, so the row is cast back
                // to NewsTypeBean. The position indexes the same list that addData filled.
                intent.putExtra("bean", (NewsTypeBean) adapter.getData().get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        rvTypeList.setAdapter(newsChooseTypeAdapter);
        // The request starts only after the adapter is attached, so the parsed types land in the
        // list already on screen.
        queryNewsType();
    }

    private void queryNewsType() {
        RemoteDataSource.getInstance().queryNewsType(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // ll_title becomes null once the view bindings are cleared, so a reply that
                // arrives after that is dropped instead of touching released views.
                if(ll_title==null)return;
                if (entity.getCode() == 200) {
                    // The data field holds a JSON array. The TypeToken keeps the generic element
                    // type so Gson builds NewsTypeBean objects rather than untyped maps.
                    List<NewsTypeBean> typeBeanList = new Gson().fromJson(entity.getData(), new TypeToken<List<NewsTypeBean>>() {
                    }.getType());
                    newsChooseTypeAdapter.addData(typeBeanList);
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
