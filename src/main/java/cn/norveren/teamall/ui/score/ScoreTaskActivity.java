/*
 * Shows the speed-up task for one score-release record: an invite link built from the passed URL
 * and the record's linked id, a stepped progress header, and a paged list of invites. initViews
 * reads the record and URL from the intent extras, then speedUpSetting fetches the stair settings;
 * only after that reply does querySpeedUpInviteList run, since it needs the stair list. The first
 * page inserts a leading zero stair into that list and builds the header from the reported total;
 * later pages only append rows. The copy and QR-code actions reuse the same link string.
 */
package cn.norveren.teamall.ui.score;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.SpeedUpIntiveAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.ReleaseScoreBean;
import cn.norveren.teamall.bean.SpeedUpInviteBean;
import cn.norveren.teamall.bean.SpeedUpSeetingBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.DialogQrcode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ScoreTaskActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.pb_progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_intive_code)
    TextView tvIntiveCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_qrcode)
    TextView tvQrCode;
    @BindView(R.id.rc_list)
    RecyclerView rvList;

    /**
     * Stair settings from the server, kept so load-more can pass the same list; after the first
     * page it also holds the inserted leading entry.
     */
    private List<SpeedUpSeetingBean> speedUpSeetingBeans;
    /**
     * Record passed in by ReleaseScoreActivity; its linked id ends the invite link and selects
     * which invites are queried.
     */
    private ReleaseScoreBean.ListBean selectedSpeedUpBean;
    private SpeedUpIntiveAdapter speedUpIntiveAdapter;
    int pageNum = 1;
    int pageSize = 20;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_task;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);

        // Both extras are put by ReleaseScoreActivity's item click.
        selectedSpeedUpBean = (ReleaseScoreBean.ListBean) getIntent().getExtras().get("bean");
        url = getIntent().getExtras().getString("url");
        setTitle(llTitle, "加速任务");

        // Vertical scrolling is switched off for this list's layout manager, so the list does not
        // scroll on its own.
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        speedUpIntiveAdapter = new SpeedUpIntiveAdapter(R.layout.adapter_speedup_intive, new ArrayList<>());
        speedUpIntiveAdapter.bindToRecyclerView(rvList);
        speedUpIntiveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance to the next page; with pageNum above 1 the reply skips the header setup.
                pageNum++;
                querySpeedUpInviteList(speedUpSeetingBeans);
            }
        }, rvList);
        // Starts the chain: settings first, then the first invite page from their callback.
        speedUpSetting();
        tvIntiveCode.setText(url + selectedSpeedUpBean.getLinkedId());
    }

    @OnClick(R.id.tv_copy)
    public void copyDownloadUrl() {
        ToastUtils.showToast("复制成功");
        AppUtils.copyText(this, url + selectedSpeedUpBean.getLinkedId());
    }

    @OnClick(R.id.tv_qrcode)
    public void showQRcodeDialog() {
        AlertDialog dialog = DialogQrcode.getInstance(this, url + selectedSpeedUpBean.getLinkedId());
        dialog.show();
    }

    private void speedUpSetting() {
        RemoteDataSource.getInstance().querySpeedUpSetting(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Dropped if the views were already unbound.
                if (llTitle == null) return;
                if (entity.getCode() == 200) {
                    // TypeToken keeps the generic List type so Gson builds SpeedUpSeetingBean
                    // elements rather than maps.
                    speedUpSeetingBeans = new Gson().fromJson(entity.getData(), new TypeToken<List<SpeedUpSeetingBean>>() {
                    }.getType());
                    querySpeedUpInviteList(speedUpSeetingBeans);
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

    private void querySpeedUpInviteList(List<SpeedUpSeetingBean> speedUpSeetingBeanList) {
        String parms = StringUtils.buildJson(
                new JsonBean.QueryScoreInviteBean(pageNum, pageSize));
        RemoteDataSource.getInstance().querySpeedUpIntive(selectedSpeedUpBean.getLinkedId(), parms,
                new DataCallback<BaseHttpBean>() {
                    @Override
                    public void onDataLoaded(BaseHttpBean entity) {
                        if (llTitle == null) return;
                        if (entity.getCode() == 200) {
                            SpeedUpInviteBean speedUpInviteBean = new Gson().fromJson(entity.getData(), SpeedUpInviteBean.class);
                            // The progress header is built only once, on the first page
                            if (pageNum == 1) {
                                // The extra entry with number 0 becomes the leftmost stair, so the
                                // bar starts from zero; it is inserted into the caller's list,
                                // which is the shared field.
                                SpeedUpSeetingBean speedUpSeetingBean = new SpeedUpSeetingBean();
                                speedUpSeetingBean.setNumber(0);
                                speedUpSeetingBean.setStair("奖励倍数");
                                speedUpSeetingBeanList.add(0, speedUpSeetingBean);
                                initView(speedUpInviteBean.getTotal(), speedUpSeetingBeanList);
                            }
                            updateRecyclerView(speedUpInviteBean.getList());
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

    private void updateRecyclerView(List<SpeedUpInviteBean.ListBean> data) {
        // Page 1 replaces existing rows; here an empty reply shows no message.
        speedUpIntiveAdapter.loadMoreComplete();
        if (pageNum == 1) {
            speedUpIntiveAdapter.getData().clear();
            speedUpIntiveAdapter.notifyDataSetChanged();
        }
        if (data.size() != 0) {
            speedUpIntiveAdapter.addData(data);
        }
        // A reply shorter than pageSize, such as 12 of 20, ends paging.
        if (data.size() < pageSize) {
            speedUpIntiveAdapter.setEnableLoadMore(false);
        } else {
            speedUpIntiveAdapter.setEnableLoadMore(true);
        }
    }

    /**
     * Builds one label column per stair in llTip and sets the bar, where each gap between
     * neighbouring stairs spans 100 units, so four stairs give a maximum of 300. total is the
     * value reported with the first invite page.
     */
    private void initView(int total, List<SpeedUpSeetingBean> speedUpSeetingBeanList) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every column shares this one params object; the weight is integer division, so 4 stairs
        // give 10 / 4 = 2.
        layoutParams.weight = 10 / speedUpSeetingBeanList.size();
        progressBar.setMax((speedUpSeetingBeanList.size() - 1) * 100);
        int position = 0;
        for (SpeedUpSeetingBean speedUpSeetingBean : speedUpSeetingBeanList) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_score_progress_child, null);
            TextView tvTip = linearLayout.findViewById(R.id.tv_tip);
            TextView tvStair = linearLayout.findViewById(R.id.tv_stair);
            // The first column is left-aligned, the middle ones centred and the last
            // right-aligned.
            if (position > 0 && position < speedUpSeetingBeanList.size() - 1) {
                linearLayout.setGravity(Gravity.CENTER);
                tvTip.setGravity(Gravity.CENTER);
            } else if (position == speedUpSeetingBeanList.size() - 1) {
                linearLayout.setGravity(Gravity.RIGHT);
                tvTip.setGravity(Gravity.RIGHT);
            } else {
                linearLayout.setGravity(Gravity.LEFT);
                tvTip.setGravity(Gravity.LEFT);
            }
            // The first column, the inserted zero entry, gets no multiple text; the last one adds
            // trailing spaces.
            if (position == speedUpSeetingBeanList.size() - 1) {
                tvTip.setText(speedUpSeetingBean.getSpeedUpMultiple() + "倍  ");
            } else if (position > 0) {
                tvTip.setText(speedUpSeetingBean.getSpeedUpMultiple() + "倍");
            }
            tvStair.setText(speedUpSeetingBean.getNumber() + "");
            // A stair is highlighted once total reaches its number, including when it is exactly
            // equal.
            if (total >= speedUpSeetingBean.getNumber()) {
                tvStair.setSelected(true);
                tvTip.setSelected(true);
            } else {
                tvStair.setSelected(false);
                tvTip.setSelected(false);
            }
            linearLayout.setLayoutParams(layoutParams);
            llTip.addView(linearLayout);
            position++;
        }

        // Each stair takes 100 progress units; fill the partial stair proportionally
        for (int i = speedUpSeetingBeanList.size() - 1; i >= 0; i--) {
            // Scans from the highest stair down and stops at the first one total strictly exceeds;
            // with total exactly on a stair, the stair below is chosen and its segment fills
            // completely, and if total exceeds none, not even the zero entry, the progress is left
            // unset.
            if (total > speedUpSeetingBeanList.get(i).getNumber()) {
                progressBar.setProgress(i * 100);
                // Past the last stair there is no next segment, so the bar stays at its maximum.
                if (i + 1 <= speedUpSeetingBeanList.size() - 1) {
                    int number = speedUpSeetingBeanList.get(i + 1).getNumber() - speedUpSeetingBeanList.get(i).getNumber();
                    int alreadyTotal = total - speedUpSeetingBeanList.get(i).getNumber();
                    // This equals 100 * alreadyTotal / number: with stairs 0, 5, 10, 20 and total
                    // 7, i is 1, progress starts at 100, number is 5, alreadyTotal 2, value 40,
                    // ending at 140 of 300.
                    double value = 100 / ((double) number / alreadyTotal);
                    progressBar.getProgress();
                    progressBar.setProgress(progressBar.getProgress() + (int) value);
                }
                break;
            }
        }

    }


}
