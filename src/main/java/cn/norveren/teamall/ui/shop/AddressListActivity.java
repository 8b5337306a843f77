/*
 * Lists the member's shipping addresses and returns one to the caller. Tapping a row puts that
 * AddressItemData in the result and finishes. Tapping a child view registered by the adapter opens
 * AddAddressActivity in edit mode with that item, and the add button opens it in add mode. The
 * list is fetched again on every resume, so changes made in AddAddressActivity appear when the
 * user comes back.
 */
package cn.norveren.teamall.ui.shop;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.AddressListAdapter;
import cn.norveren.teamall.bean.AddressItemData;
import cn.norveren.teamall.bean.BaseHttpBean;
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

public class AddressListActivity extends BaseActivity {

    /**
     * Created once in initList and refilled by each onResume fetch. The click handlers read rows
     * from its data by position.
     */
    private AddressListAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_title)
    ViewGroup ll_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "收货地址");
        initList();

    }

    private void initList() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressListAdapter(R.layout.adapter_address, new ArrayList<>());
        // Attaches the adapter to rv_list, so the list starts out empty until the first fetch.
        adapter.bindToRecyclerView(rv_list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The item goes as a Serializable extra. The caller must read it
                // back under the "selectedAddress" key.
                intent.putExtra("selectedAddress",AddressListActivity.this.adapter.getData().get(position));
                // The caller receives RESULT_OK only when a row was tapped. Backing out leaves the
                // default result.
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        // The position indexes the adapter's current data, so the item passed in is the one on
        // screen at tap time.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddAddressActivity.actionStart(AddressListActivity.this, AddressListActivity.this.adapter.getData().get(position));
            }
        });

    }

    @OnClick(R.id.tv_add_new_address)
    public void startAddAddress() {
        // No extra is attached, which puts AddAddressActivity into add mode.
        startActivity(new Intent(AddressListActivity.this, AddAddressActivity.class));
    }


    /**
     * The fetch runs on every resume, not just the first, so the list reflects adds, edits and
     * deletes made on the screen just closed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        RemoteDataSource.getInstance().getAllAddress(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {

                if (entity.isResultOk()) {

                    // The response data is a JSON array that Gson turns into AddressItemData
                    // objects.
                    List<AddressItemData> addressItemData = new Gson().fromJson(entity.getData(), new TypeToken<List<AddressItemData>>() {
                    }.getType());

                    // Hands the parsed list and this adapter to BaseActivity's updateRecyclerView,
                    // passing 1 for both int arguments.
                    updateRecyclerView(1, 1, addressItemData, adapter);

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
