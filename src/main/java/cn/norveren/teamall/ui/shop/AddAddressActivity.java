/*
 * Backs the screen for adding or editing a shipping address. Whether an AddressItemData extra
 * arrives picks the mode: with one, the form is prefilled and a delete action is shown; without
 * one, it starts empty. The province, city and region are chosen in a three-level picker built
 * from an asset JSON tree. They are kept in shared fields that commitNewAddress serializes with
 * the form text into an AddAddressJsonBean. In every remote call, success closes the screen, and
 * the list screen reloads itself when it resumes.
 */
package cn.norveren.teamall.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AddressItemData;
import cn.norveren.teamall.bean.AreaInfo;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.AddAddressJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.PickerUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_phone)
    EditText et_user_phone;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;
    @BindView(R.id.et_user_address_detail)
    EditText et_user_address_detail;
    @BindView(R.id.sb_default)
    SwitchButton sb_default;
    @BindView(R.id.et_user_post_code)
    EditText et_user_post_code;
    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    /**
     * Province → city → region tree parsed from the "area.json" asset. It starts as an empty list
     * and keeps that value if parsing fails, and selectAddress indexes into it with the picker
     * positions.
     */
    private List<AreaInfo> areaInfos = new ArrayList<>();
    /**
     * Null means add mode and non-null means edit mode. It decides whether the delete button
     * appears and whether commit calls addAddress or editAddress.
     */
    private AddressItemData addressItemData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_address;
    }

    /**
     * The extra key must match the one initViews reads back. Starting the activity without it, as
     * AddressListActivity.startAddAddress does, leaves addressItemData null and so opens add mode.
     */
    public static void actionStart(Activity act,AddressItemData data){
        Intent intent = new Intent(act,AddAddressActivity.class);
        intent.putExtra("addressItemData",data);
        act.startActivity(intent);
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "新增收货地址");
        // The area tree is loaded before anything else so that the picker has data as soon as the
        // address field is tapped.
        initJsonData();

        addressItemData = (AddressItemData)getIntent().getSerializableExtra("addressItemData");

        if(addressItemData!=null){
            //赋值
            et_user_name.setText(addressItemData.getReceiveName());
            et_user_phone.setText(addressItemData.getPhone());
            et_user_address_detail.setText(addressItemData.getDetailAddress());
            et_user_post_code.setText(addressItemData.getPostCode());
            // The three parts are joined with no separator, which is the same text format
            // selectAddress builds after a pick.
            tv_user_address.setText(addressItemData.getProvince()+addressItemData.getCity()+addressItemData.getRegion());
            sb_default.setChecked(addressItemData.getDefaultStatus()==1?true:false);
            // Seeding the shared fields from the existing record lets commit pass the province
            // check and resend the old area without the user opening the picker again.
            province = addressItemData.getProvince();
            city = addressItemData.getCity();
            region =addressItemData.getRegion();

            // This replaces the title set a few lines above, so only edit mode shows this heading.
            setTitle(ll_title, "修改收货地址");
            tv_delete.setVisibility(View.VISIBLE);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyDialog.getInstance(AddAddressActivity.this, "是否删除此地址？", "", "删除", "取消", true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The numeric id is sent as a string. The server message is toasted
                            // whether or not the call succeeded, and the screen closes only on a
                            // successful result.
                            RemoteDataSource.getInstance().deleteAddress(addressItemData.getId()+"", new DataCallback<BaseHttpBean>() {
                                @Override
                                public void onDataLoaded(BaseHttpBean entity) {
                                    ToastUtils.showToast(entity.getMessage());
                                    if(entity.isResultOk()){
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
            });

        }

    }

    /**
     * Reads the whole asset into one string, then lets Gson build the List<AreaInfo>. Any
     * exception is only printed, leaving areaInfos as it was. If Gson returns null,
     * selectAddress's null check stops the picker from opening.
     */
    private void initJsonData() {

        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = getAssets().open("area.json");
            int len = -1;
            // The buffer is sized from available(), and the loop appends each chunk read until
            // read returns -1.
            byte[] buf = new byte[is.available()];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len));
            }
            is.close();

            areaInfos = new Gson().fromJson(sb.toString(), new TypeToken<List<AreaInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These fields are filled either from the edit record or by the picker callback, and
     * commitNewAddress sends them unchanged.
     */
    String province;
    String city;
    String region;

    @OnClick(R.id.tv_commit)
    public void commitNewAddress() {
        String userName = et_user_name.getText().toString();
        String phone = et_user_phone.getText().toString();
        String address = et_user_address_detail.getText().toString();
        String postCode = et_user_post_code.getText().toString();
        // The switch maps to the server flag: checked gives 1, unchecked gives 0.
        int defaultStatus = sb_default.isChecked() ? 1 : 0;

        // The checks run in form order, and only the first empty field is reported before
        // returning. Only province is tested for the area because a pick sets all three fields
        // together.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast("请填写收货人姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请填写收货人手机号码");
            return;
        }

        if (TextUtils.isEmpty(province)) {
            ToastUtils.showToast("请选择省市区");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("请填写详细地址");
            return;
        }

        if (TextUtils.isEmpty(postCode)) {
            ToastUtils.showToast("请填写邮政编码");
            return;
        }

        AddAddressJsonBean addAddressJsonBean = new AddAddressJsonBean();
        addAddressJsonBean.setReceiveName(userName);
        addAddressJsonBean.setPhone(phone);
        addAddressJsonBean.setDetailAddress(address);
        addAddressJsonBean.setPostCode(postCode);
        addAddressJsonBean.setDefaultStatus(defaultStatus);
        addAddressJsonBean.setCity(city);
        addAddressJsonBean.setProvince(province);
        addAddressJsonBean.setRegion(region);
        // Ties the address to the logged-in member, whose numeric id is sent as a string.
        addAddressJsonBean.setMemberId(MyApp.getUserBean().getId()+"");
        String toJson = new Gson().toJson(addAddressJsonBean);
        Log.i("addAddress",toJson);

        // The same JSON goes to both calls. Edit mode adds the record id so the server updates
        // that record instead of creating a new one.
        if(addressItemData==null)
            RemoteDataSource.getInstance().addAddress(toJson, new DataCallback<BaseHttpBean>() {
                @Override
                public void onDataLoaded(BaseHttpBean entity) {
                    ToastUtils.showToast(entity.getMessage());
                    if (entity.isResultOk()) {
                        finish();
                    }
                }

                @Override
                public void onDataNotAvailable(String toastMessage) {
                    ToastUtils.showToast(toastMessage);
                }
            });
        else
            RemoteDataSource.getInstance().editAddress(addressItemData.getId(),toJson, new DataCallback<BaseHttpBean>() {
                @Override
                public void onDataLoaded(BaseHttpBean entity) {
                    ToastUtils.showToast(entity.getMessage());
                    if (entity.isResultOk()) {
                        finish();
                    }
                }

                @Override
                public void onDataNotAvailable(String toastMessage) {
                    ToastUtils.showToast(toastMessage);
                }
            });


    }

    @OnClick(R.id.tv_user_address)
    public void selectAddress() {
        if (areaInfos == null)
            return;
        OptionsPickerView pvOptions = PickerUtils.showSelectAreaPicker(this, areaInfos, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                StringBuilder builder = new StringBuilder();
                // For example, picks 0, 1 and 2 give province = areaInfos[0], city = that
                // province's districtVos[1], and region = that city's districtVos[2], each taken
                // by its district name. The label then reads the three names run together.
                province = areaInfos.get(options1).getDistrict();
                builder.append(areaInfos.get(options1).getDistrict());

                city = areaInfos.get(options1).getDistrictVos().get(option2).getDistrict();
                builder.append(areaInfos.get(options1).getDistrictVos().get(option2).getDistrict());

                region = areaInfos.get(options1).getDistrictVos().get(option2).getDistrictVos().get(options3).getDistrict();
                builder.append(areaInfos.get(options1).getDistrictVos().get(option2).getDistrictVos().get(options3).getDistrict());

                tv_user_address.setText(builder);
            }
        });

        // A pick only updates the fields and the label. Nothing is sent until commit.
        pvOptions.show();
    }

}
