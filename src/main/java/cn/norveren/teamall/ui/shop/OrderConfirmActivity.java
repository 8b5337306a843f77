/*
 * Shows the order-confirmation screen for one product SKU and submits the order. actionStart packs
 * the product, SKU id, count, SKU label and unit price into the intent, and obtainData reads them
 * back to fill the goods and total-price views. requestData loads the default delivery address,
 * and chooseAddress can replace it through AddressListActivity. Both paths go through
 * setAddressData, which sets addressId. The pay button checks account state and that address, asks
 * for the trade password, then posts the order.
 */
package cn.norveren.teamall.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.AddressItemData;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.GoodDetailData;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.CommitOrderJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

public class OrderConfirmActivity extends BaseActivity {
    @BindView(R.id.cl_address)
    ConstraintLayout cl_address;
    @BindView(R.id.tv_default_address_no)
    TextView tv_default_address_no;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_good_title)
    TextView tv_good_title;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.iv_good_pic)
    ImageView iv_good_pic;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_total_price1)
    TextView tv_total_price1;

    /**
     * Passed whole from actionStart; only its product name and picture are shown, while the unit
     * price comes from the separate price extra.
     */
    GoodDetailData data;//商品信息

    /**
     * These strings come from intent extras written by actionStart; price and count must parse as
     * numbers because setOrderData multiplies them.
     */
    String skuId;//skuId
    String count;//商品数量
    /**
     * Null until setAddressData runs, either from the default-address request or from a pick on
     * the address list; commitOrder refuses to submit while it is empty.
     */
    String addressId;//收获地址id
    String price;
    String sku;

    /**
     * Checks run in a fixed order and each returns early: credit status, then payment-password
     * status, then an address. The password dialog, and so the request, is reached only when all
     * three pass.
     */
    @OnClick(R.id.tv_pay)
    public void commitOrder(){
        if(!AppUtils.checkCreditStatus(OrderConfirmActivity.this)){
            return;
        }
        if(!AppUtils.getPayPassStatus(OrderConfirmActivity.this)){
            return;
        }
        if(TextUtils.isEmpty(addressId)){
            ToastUtils.showToast("请先设置默认地址");
            return;
        }

        MyDialog.createDialogPass(OrderConfirmActivity.this, "请输入交易密码", "确定", "取消", true, new MyDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(String pass) {
                // An empty entry shows a toast and returns, so the order request is only ever
                // built with a non-empty password.
                if(StringUtils.isEmpty(pass)){
                    ToastUtils.showToast("请输入交易密码");
                    return;
                }
                CommitOrderJsonBean jsonBean = new CommitOrderJsonBean();
                jsonBean.setPayPassword(pass);
                jsonBean.setProductSkuId(skuId);
                jsonBean.setReceiveAddressId(addressId);
                // From this screen shareId is always sent empty and payType is always "0"; the
                // quantity is the count string exactly as received.
                jsonBean.setShareId("");
                jsonBean.setPayType("0");
                jsonBean.setQuantity(count);
                String json = new Gson().toJson(jsonBean);
                RemoteDataSource.getInstance().getCreateOrder(json, new DataCallback<BaseHttpBean>() {
                    @Override
                    public void onDataLoaded(BaseHttpBean entity) {
                        // The server message is toasted on success and on failure. Only a
                        // successful result opens OrderSuccessActivity, and finish() removes this
                        // screen so Back does not lead to an order already submitted.
                        ToastUtils.showToast(entity.getMessage());
                        if(entity.isResultOk()){
                            startActivity(new Intent(OrderConfirmActivity.this,OrderSuccessActivity.class));
                            finish();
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
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void obtainData() {
        super.obtainData();
        // These keys must match the ones written in actionStart; setOrderData runs straight away
        // with the values read here.
        data = (GoodDetailData) getIntent().getSerializableExtra("data");
        skuId = getIntent().getStringExtra("skuId");
        count = getIntent().getStringExtra("count");
        sku = getIntent().getStringExtra("sku");
        price = getIntent().getStringExtra("price");
        setOrderData(data);
    }

    private void setOrderData(GoodDetailData data) {
        tv_count.setText("×"+count);
        tv_good_title.setText(data.getProduct().getName());
        tv_good_price.setText(price+"TEA");
        tv_spec.setText("规格："+sku);
        ImageUtils.loadImageRadius(data.getProduct().getPic(),OrderConfirmActivity.this,iv_good_pic,5);
        // The total is price times count, formatted with 2 as the digit argument. For price "12.5"
        // and count "3", 37.5 is formatted and suffixed with TEA, and the same string fills both
        // total views.
        String totalPrice = StringUtils.getLongFloatString(Double.parseDouble(price)*Double.parseDouble(count), 2)+"TEA";
        tv_total_price.setText(totalPrice);
        tv_total_price1.setText(totalPrice);
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this,ll_title);
        setTitle(ll_title,"订单确认");
    }

    /**
     * Starts this screen; each argument is stored under the extra key that obtainData reads back.
     */
    public static void actionStart(Activity activity, GoodDetailData data,String skuId,String count,String sku,String price) {
        Intent intent = new Intent(activity,OrderConfirmActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("skuId",skuId);
        intent.putExtra("sku",sku);
        intent.putExtra("count",count);
        intent.putExtra("price",price);
        activity.startActivity(intent);
    }


    @OnClick(R.id.cl_address)
    public void chooseAddress() {
        Intent intent = new Intent(this,AddressListActivity.class);
        // Request code 10011 must equal the one checked in onActivityResult, or the chosen address
        // is ignored.
        startActivityForResult(intent,10011);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for this request code is handled; a cancelled pick keeps the
        // current address and addressId.
        if(requestCode == 10011 && resultCode == Activity.RESULT_OK){
            AddressItemData selectedAddress = (AddressItemData) data.getSerializableExtra("selectedAddress");
            setAddressData(selectedAddress);
        }
    }

    @Override
    public void requestData() {
        super.requestData();
        //获取默认地址
        RemoteDataSource.getInstance().getDefaultAddress(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // The address block becomes visible as soon as any response arrives, whether or
                // not it succeeded.
                cl_address.setVisibility(View.VISIBLE);
                if(entity.isResultOk()){
                    tv_default_address_no.setVisibility(View.GONE);
                    AddressItemData addressItemData = new Gson().fromJson(entity.getData(), AddressItemData.class);
                    setAddressData(addressItemData);
                }else {
                    ToastUtils.showToast(entity.getMessage());
                    // On a failed result the no-default-address hint shows and addressId stays
                    // unset, so paying is blocked until the user picks an address.
                    tv_default_address_no.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });

    }

    private void setAddressData(AddressItemData addressItemData) {
        // Stores the id as a string, so id 42 becomes "42"; this is the only place addressId is
        // assigned.
        addressId = ""+addressItemData.getId();
        tv_default_address_no.setVisibility(View.GONE);
        tv_name.setText(addressItemData.getReceiveName());
        tv_phone.setText(addressItemData.getPhone());
        // Province, city, region and detail address are joined with no separator between them.
        tv_address.setText(addressItemData.getProvince()+""+addressItemData.getCity()+""+addressItemData.getRegion()+""+addressItemData.getDetailAddress());
        // The default tag is visible only when defaultStatus equals 1.
        tv_default.setVisibility(addressItemData.getDefaultStatus()==1?View.VISIBLE:View.GONE);
    }
}
