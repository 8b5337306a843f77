/*
 * Shows one loan product passed in the intent under "detail": it fills the detail texts, images
 * and buy button from that product, and plays a stream on demand. obtainData reads the bean and
 * fills the texts, the buy dialog and the image list. initViews then gates the buy button by the
 * bean's times and remaining count and wires the player, so it needs bean already set. Tapping the
 * start icon hands the stream path to the player, and the player's prepare callback starts
 * playback and hides the cover. Tapping buy opens a password-and-quantity dialog; valid input goes
 * through buyLoan to the remote source, and the reply is shown as a toast.
 */
package cn.norveren.teamall.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.LoanBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.news.PreviewActivity;
import cn.norveren.teamall.utils.DateUtils;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.BuyLoanDialog;

import com.gyf.barlibrary.ImmersionBar;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.Calendar;

public class LoanDetailActivity extends BaseActivity implements
        PLOnPreparedListener,
        PLOnErrorListener,
        PLOnCompletionListener {

    @BindView(R.id.tv_yield)
    TextView tv_yield;
    @BindView(R.id.tv_lock_days)
    TextView tv_lock_days;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_coin_name)
    TextView tv_coin_name;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_lock_time)
    TextView tv_lock_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_tea_desc)
    TextView tv_tea_desc;
    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.iv_common_back)
    ImageView iv_back;
    @BindView(R.id.tv_common_title)
    TextView tv_title;
    @BindView(R.id.ll_images)
    LinearLayout llImages;
    @BindView(R.id.plVideoview)
    PLVideoView mVideoView;
    @BindView(R.id.iv_video_image)
    ImageView iv_video_image;
    @BindView(R.id.video_progress)
    ProgressBar video_progress;
    @BindView(R.id.iv_video_start)
    ImageView iv_video_start;

    /**
     * Loan product read from the intent in obtainData. Every text, the buy dialog, the image list
     * and the button state read from it, so it must be set before initViews dereferences it.
     */
    private LoanBean.ListBean bean;
    /**
     * Stream path handed to the player only when the start icon is tapped, so nothing loads before
     * then.
     */
    String videoPath = "http://live-hls.demo.example/stream/602B4CD93761C1.m3u8";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_detail;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        iv_back.setOnClickListener(view -> {
            finish();
        });

        // Checks run in order and the first match wins. Past the end time, or no count left
        // (getOddNum at or below zero), both disable the button with the ended label. Before the
        // start time, it is disabled with the warming-up label. If none matches, the button keeps
        // its layout state and stays clickable. Times are parsed with DateUtils.FORMAT_SECOND and
        // compared with the current milliseconds. Example: a product whose end time has passed
        // shows ended even if count remains.
        if (System.currentTimeMillis() > DateUtils.getTimeMillis(DateUtils.FORMAT_SECOND, bean.getEndTime())){
            tv_buy.setBackgroundColor(getResources().getColor(R.color.gray));
            tv_buy.setEnabled(false);
            tv_buy.setText("已结束");
        }else if(bean.getOddNum() <= 0){
            tv_buy.setBackgroundColor(getResources().getColor(R.color.gray));
            tv_buy.setEnabled(false);
            tv_buy.setText("已结束");
        }else if (System.currentTimeMillis() < DateUtils.getTimeMillis(DateUtils.FORMAT_SECOND, bean.getStartTime())){
            tv_buy.setBackgroundColor(getResources().getColor(R.color.gray));
            tv_buy.setEnabled(false);
            tv_buy.setText("预热中");
        }


        initVideoView();

    }

    private void initVideoView() {

        // Fits the video to the view and routes the prepared, completion and error events to this
        // activity.
        mVideoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_FIT_PARENT);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);


        // Playback is lazy: the icon hides and the spinner shows. Setting the path starts
        // preparation, which ends in onPrepared.
        iv_video_start.setOnClickListener(v -> {
            iv_video_start.setVisibility(View.GONE);
            video_progress.setVisibility(View.VISIBLE);
            mVideoView.setVideoPath(videoPath);

        });

    }


    @Override
    public void onPrepared(int i) {
        Log.i("video_onPrepared", "onPrepared:");
        mVideoView.start();
        iv_video_image.setVisibility(View.GONE);
        video_progress.setVisibility(View.GONE);
    }

    @Override
    public boolean onError(int code) {
        // Logs the code and returns false without changing any view.
        Log.i("video_error", "error_code:" + code);
        return false;
    }

    @Override
    public void onCompletion() {
        Log.i("video_onCompletion", "onCompletion:");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player as the activity goes. Nulling the field makes this check skip it if
        // reached again.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }

    }

    @Override
    protected void obtainData() {
        super.obtainData();
        // A missing extra leaves bean null, and the next line then throws.
        bean = (LoanBean.ListBean) getIntent().getSerializableExtra("detail");
        tv_yield.setText(bean.getYield() + "");
        tv_lock_days.setText(bean.getDeadline() + "");
        // Interest starts carryInterestNum days from today and ends deadline days after that. With
        // 1 and 30, start is tomorrow and end is 31 days from today.
        tv_start_date.setText(getDateLaterByDays((int) bean.getCarryInterestNum()));
        tv_end_date.setText(getDateLaterByDays((int) (bean.getCarryInterestNum() + bean.getDeadline())));
        tv_coin_name.setText(bean.getCoinName());
        tv_total_amount.setText(bean.getSum() + "");
        // Limit text is the minimum amount joined to the coin name, followed by the quota.
        tv_limit.setText(bean.getCoinMinnum() + bean.getCoinName() + "起购，限购数量" + bean.getQuota());
        tv_lock_time.setText(bean.getDeadline() + "天");
        tv_end_time.setText(bean.getEndTime());
        // The description is rendered as HTML. An empty one leaves the layout's own text in place.
        if (!TextUtils.isEmpty(bean.getItemDesc())) {
            tv_tea_desc.setText(Html.fromHtml((bean.getItemDesc())));
        }
        tv_title.setText(bean.getItemName());

        // Dialog text is built at click time from the bean. The dialog returns the password and
        // quantity to onCommitClick.
        tv_buy.setOnClickListener(view -> {
            String subTitle = "认购币种：" + bean.getCoinName()
                    + "\n产品总额：" + bean.getSum()
                    + "\n额度限制：" + bean.getCoinMinnum() + bean.getCoinName() + "起购，限购数量" + bean.getQuota()
                    + "\n锁定期限：" + bean.getDeadline() + "天"
                    + "\n认购截止日期：" + bean.getEndTime();


            AlertDialog dialog = BuyLoanDialog.createDialogPass(this, bean.getItemName(),
                    subTitle, "购买", "取消",
                    false, new BuyLoanDialog.OnCommitClickListener() {
                        @Override
                        public void onCommitClick(String pass, String buyNum) {
                            // Only a non-empty whole count within int range and above zero is
                            // submitted; anything else shows the prompt instead.
                            try {
                                if (!StringUtils.isEmpty(buyNum) && Integer.parseInt(buyNum) > 0) {
                                    buyLoan(pass, buyNum);
                                } else {
                                    ToastUtils.showToast("请输入购买数量");
                                }
                            } catch (NumberFormatException e) {
                                ToastUtils.showToast("请输入购买数量");
                            }
                        }
                    });
            dialog.show();
        });
        initImageView();
    }

    /**
     * Adds days to today through DAY_OF_YEAR. The lenient Calendar rolls past the year end, so on
     * day 360 of a 365-day year, adding 10 gives day 5 of the next year. Time of day is kept, but
     * the format drops it.
     */
    private String getDateLaterByDays(int days) {

        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + days);

        return DateUtils.getFormatTime("yyyy-MM-dd", calendar.getTimeInMillis());

    }

    final void buyLoan(String pass, String num) {
        // onCommitClick has already checked that num parses as a positive int, so parsing again
        // here succeeds. Quantity, product id and password go out as JSON.
        String json = StringUtils.buildJson(new JsonBean.BuyLoanBean(Integer.parseInt(num), bean.getId(), pass));
        RemoteDataSource.getInstance().buyLoan(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Shows the server message for any reply that arrives, whatever its code.
                ToastUtils.showToast(entity.getMessage());
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    /**
     * Position handed to each image's click handler. It is incremented once per image and not
     * reset in this method.
     */
    private int iamgeIndex = 0;

    private void initImageView() {
        String[] picUrls ={bean.getPicUrl()};
        if (StringUtils.isEmpty(picUrls)) {
            return;
        }
        // One params object shared by every image: full width, natural height, 10 px top margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 10;
        // getPicUrl holds URLs joined by semicolons, and each one becomes an image row. For "a;b",
        // the two views get index 0 and 1.
        String[] images = bean.getPicUrl().split(";");
        for (String url : images) {

            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(layoutParams);
            ImageUtils.loadImageNormal(url, this, imageView);

            // Copied to a local because the lambda needs an effectively final value. The preview
            // gets the whole joined string plus this index, so it can open at the tapped image.
            int index = iamgeIndex;
            imageView.setOnClickListener(view -> {
                Intent i = new Intent(LoanDetailActivity.this, PreviewActivity.class);
                i.putExtra("url",bean.getPicUrl());
                i.putExtra("index",index);
                startActivity(i);
            });
            iamgeIndex++;
            llImages.addView(imageView);
        }
    }
}
