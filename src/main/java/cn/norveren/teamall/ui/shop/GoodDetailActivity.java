/*
 * Shows one product and starts ordering it. obtainData reads the goodId extra that actionStart
 * puts in, and requestData loads the product with it. On success, the parsed GoodDetailData is
 * stored in a field and rendered into the title, price, image carousel and an HTML WebView. The
 * commit button uses that stored data to open an order dialog, whose chosen SKU, count and price
 * are forwarded with the product to OrderConfirmActivity.
 */
package cn.norveren.teamall.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.GoodDetailData;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.BannerImageLoader;
import cn.norveren.teamall.utils.ScreenUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.Arrays;
import java.util.List;

public class GoodDetailActivity extends BaseActivity {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.web_good_detail)
    WebView web_good_detail;

    @OnClick(R.id.img_back)
    public void onBackClick() {
        finish();
    }

    /**
     * Null until the detail request succeeds, so clickCommit ignores taps made before loading
     * finishes or after a failed load.
     */
    GoodDetailData data;

    @OnClick(R.id.tv_commit)
    public void clickCommit() {
        if(data==null) return;
        // The dialog collects the SKU choice and quantity and reports them as strings. Those are
        // passed along with the whole product so the next screen can build the order.
        MyDialog.getCreateOrderDialog(this, data, new MyDialog.OnOrderCommitClickListener() {
            @Override
            public void onCommitClick(String skuId, String count, String sku, String price) {


                Log.i("",skuId+"--"+count);

                //将数据传到下个页面，以便生成订单数据
                OrderConfirmActivity.actionStart(GoodDetailActivity.this,data,skuId,count,sku,price);

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_detail;
    }

    @Override
    protected void initViews() {
    }

    private String goodId;

    @Override
    protected void obtainData() {
        super.obtainData();
        // getGoodDetail sends this value as-is, so it must be read before requestData runs.
        goodId = getIntent().getStringExtra("goodId");
    }

    public static void actionStart(Activity act, String goodId) {

        Intent intent = new Intent(act, GoodDetailActivity.class);
        intent.putExtra("goodId", goodId);
        act.startActivity(intent);


    }

    @Override
    protected void requestData() {
        super.requestData();

        getGoodDetail();

    }

    private void getGoodDetail() {
        RemoteDataSource.getInstance().getGoodDetail(goodId, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {

                if (entity.isResultOk()) {

                    // Kept in the field so that clickCommit can use the same parsed product later.
                    data = new Gson().fromJson(entity.getData(), GoodDetailData.class);

                    setGoodData(data);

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

    private void setGoodData(GoodDetailData bean) {

        tv_title.setText(bean.getProduct().getName());
        tv_price.setText(bean.getProduct().getPrice());

        // albumPics is one comma-separated string, so "a.jpg,b.jpg" becomes a two-item list with
        // one carousel page per URL.
        initBanners(Arrays.asList(bean.getDetail().getAlbumPics().split(",")));

        // The HTML is loaded with a null base URL and declared as UTF-8 text/html.
        web_good_detail.loadDataWithBaseURL(null, bean.getDetail().getDetailMobileHtml(), "text/html", "utf-8", null);
    }


    private void initBanners(List<String> bannerUrls) {

        banner.setImages(bannerUrls);
        // The image loader is given the screen width and 336 dp converted to pixels, so each image
        // is drawn at a fixed height across the full width.
        banner.setBannerStyle(1)
                .setIndicatorGravity(6)
                .setImageLoader(new BannerImageLoader(ScreenUtils.getScreenWidth(this), ScreenUtils.dip2px(this, 336.0F)));
        //设置轮播时间
        banner.setDelayTime(3000);
        // start() is called after the images, loader and delay are set, and it begins paging every
        // 3000 ms.
        banner.start();

        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {


            }
        });
    }
}
