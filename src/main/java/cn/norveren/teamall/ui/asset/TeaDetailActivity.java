/*
 * Shows the TEA asset detail screen: the total, spendable and frozen TEA balance, a CNY
 * equivalent, a task list, and a progress bar for how much frozen TEA has been unfrozen. Each time
 * the screen resumes it sends four remote requests: CNY value, task list, rule text and account
 * assets. Their callbacks run independently, and each fills only its own views or fields, so the
 * order of replies does not matter. The fields rule and balance hold the last successful replies
 * for the rule dialog and the pay flow. The adapter is created in initViews over the listBeans
 * list, and the task callback later changes that list.
 */
package cn.norveren.teamall.ui.asset;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.TeaTaskAdapter;
import cn.norveren.teamall.bean.AssetBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.RuleBean;
import cn.norveren.teamall.bean.TaskAllBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.exchange.ExchangeRecordActivity;
import cn.norveren.teamall.ui.exchange.PayActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TeaDetailActivity extends BaseActivity {


	public static void actionStart(Activity activity, String balance) {
		Intent intent = new Intent(activity, TeaDetailActivity.class);
		intent.putExtra("balance", balance);
		activity.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_tea_detail;
	}

	@BindView(R.id.ll_title)
	ViewGroup ll_title;

	@BindView(R.id.tv_task_process_title)
	TextView tv_task_process_title;

	@BindView(R.id.rv_list)
	RecyclerView rv_list;

	@BindView(R.id.tv_coin_unit)
	TextView tv_coin_unit;

	@BindView(R.id.tv_balance)
	TextView tv_balance;

	@BindView(R.id.tv_balance_cny)
	TextView tv_balance_cny;

	@BindView(R.id.tv_task_process_value)
	TextView tv_task_process_value;

	@BindView(R.id.view_process_back)
	View view_process_back;

	@BindView(R.id.view_process_front)
	View view_process_front;

	@BindView(R.id.tv_balance_can_use)
	TextView tv_balance_can_use;

	@BindView(R.id.tv_balance_frozen)
	TextView tv_balance_frozen;


	/**
	 * Created in initViews over listBeans; setTaskEnable and updateRecyclerView call into it, so
	 * they depend on initViews having run first.
	 */
	TeaTaskAdapter adapter;

	/**
	 * Coin code shown in the unit label and passed to queryAssetSum, ExchangeRecordActivity and
	 * PayActivity.
	 */
	String coinName = "TEA";
	/**
	 * Spendable balance from the latest getAccount reply; it stays null until a reply holds a TEA
	 * entry, and the bottom dialog passes it to PayActivity.
	 */
	private String balance;
	List<TaskAllBean.ListBean> listBeans = new ArrayList<>();

	/**
	 * Nothing in this class changes pageNum, so updateRecyclerView always treats a reply as the
	 * first page.
	 */
	int pageNum = 1;
	int pageSize = 20;

	/**
	 * Filled by getRule; showRule passes whatever it holds, which is empty until a rule reply
	 * succeeds.
	 */
	String rule ="";

	@Override
	protected void obtainData() {
		tv_coin_unit.setText(coinName);
	}

	@Override
	protected void initViews() {
		ImmersionBar.setTitleBar(this, ll_title);
		rv_list.setLayoutManager(new LinearLayoutManager(this));
		// The adapter shares the listBeans list, so updateRecyclerView edits that list in place
		// and then notifies.
		adapter = new TeaTaskAdapter(listBeans);
		adapter.bindToRecyclerView(rv_list);
	}

	@Override
	protected void requestData() {
		super.requestData();
	}

	/**
	 * 获取规则
	 */
	private void getRule() {
		RemoteDataSource.getInstance().getRule(new DataCallback<BaseHttpBean>() {
			@Override
			public void onDataLoaded(BaseHttpBean entity) {
				// A failed call or a non-ok reply leaves rule unchanged.
				if (entity.isResultOk()){
					RuleBean ruleBean = new Gson().fromJson(entity.getData(), RuleBean.class);
					rule = ruleBean.getRule();
				}
			}

			@Override
			public void onDataNotAvailable(String toastMessage) {

			}
		});
	}

	/**
	 * 获取任务列表并设置任务进展
	 */
	private void getTaskAll() {
		RemoteDataSource.getInstance().getTaskAll( new DataCallback<BaseHttpBean>() {
			@Override
			public void onDataLoaded(BaseHttpBean entity) {
				if (entity.isResultOk()) {
					// The list is filled before progress is applied, because setTaskProcess may
					// then switch the adapter's tasks on or off.
					TaskAllBean taskAllBean = new Gson().fromJson(entity.getData(), TaskAllBean.class);
					updateRecyclerView(taskAllBean.getList());
					setTaskProcess(taskAllBean);
				}
			}

			@Override
			public void onDataNotAvailable(String toastMessage) {

			}
		});
	}

	private void setTaskProcess(TaskAllBean taskAllBean) {
		//有冻结中的TEA
		if (!TextUtils.isEmpty(taskAllBean.getFrozenAmount())){
			// Either string can be non-numeric or null; the exception is printed and the rest of
			// the progress update is skipped.
			try {
				double remain = Double.parseDouble(taskAllBean.getFrozenBalance());        //剩余
				double total = Double.parseDouble(taskAllBean.getFrozenAmount());        //总共
				double finish = total - remain;        //完成
				// Example: frozenAmount "100" and frozenBalance "40" give finish 60 and the label
				// "60/100"; a finish of exactly zero is shown as a plain "0".
				tv_task_process_value.setText( (finish == 0 ? "0" : StringUtils.getLongFloatString(finish)) + "/" + taskAllBean.getFrozenAmount());
				//是否有冻结的数量  0 不可用
				if (total == 0.0){
					tv_task_process_title.setText("暂无冻结TEA，解冻任务不可用");
					return;
				}
				//还有剩余冻结时任务可用
				setTaskEnable(remain > 0.0);

				ViewGroup.LayoutParams layoutParamsBack = view_process_back.getLayoutParams();
				// The new params copy the back bar's width and height, so the front bar gets the
				// same height; only its width is replaced.
				RelativeLayout.LayoutParams layoutParamsFront = new RelativeLayout.LayoutParams(layoutParamsBack);
				int back = layoutParamsBack.width;
				// Example: back width 300, finish 60, total 100 gives 180. A negative remain makes
				// finish larger than total, and the cap keeps the front bar inside the back bar.
				int frontMax = (int) (back * finish / total);
				if (frontMax > back) frontMax = back;
				layoutParamsFront.width = frontMax;

				view_process_front.setLayoutParams(layoutParamsFront);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private void setTaskEnable(boolean enable) {
		tv_task_process_title.setText(enable? "任务解冻进程" : "暂无冻结TEA,任务不可用");
		adapter.setEnable(enable);
	}

	/**
	 * 获取异步参照折合人民币
	 */
	private void getCoinCny() {
		RemoteDataSource.getInstance().queryAssetSum( coinName, new DataCallback<BaseHttpBean>() {
			@Override
			public void onDataLoaded(BaseHttpBean entity) {
				// Success is checked with code 200 here, not isResultOk, and the data string is
				// shown unchanged.
				if (entity.getCode() == 200){
					tv_balance_cny.setText(entity.getData());
				}
			}

			@Override
			public void onDataNotAvailable(String toastMessage) {

			}
		});
	}


	@OnClick(R.id.tv_record)
	public void startRecord(){
		Intent intent = new Intent(this, TeaRecordActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.ll_frozen)
	public void startFrozenActivity(){
		startActivity(new Intent(this,TeaFrozenActivity.class));
	}

	@OnClick(R.id.iv_common_back)
	public void onBackClick() {
		onBackPressed();
	}

	private void updateRecyclerView(List<TaskAllBean.ListBean> taskQueryBeans) {
		if (isFinishing())
			return;
		// Ends the adapter's loading-more state before the list is changed.
		adapter.loadMoreComplete();
		// Clearing the list first makes each reply replace the list rather than append to it.
		if (pageNum == 1) {
			listBeans.clear();
		}
		if (taskQueryBeans.size() != 0) {
			listBeans.addAll(taskQueryBeans);
		}
		// A reply with fewer than pageSize (20) items is treated as the last page; a full page
		// switches load-more back on.
		if (taskQueryBeans.size() < pageSize) {
			adapter.loadMoreEnd();
		} else {
			adapter.setEnableLoadMore(true);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 获取账户资产
	 */
	private void getAccount(){
		RemoteDataSource.getInstance().getAccount(new DataCallback<BaseHttpBean>() {
			@Override
			public void onDataLoaded(BaseHttpBean entity) {
				if (entity.getCode() == 200){
					Type type = new TypeToken<ArrayList<AssetBean>>(){}.getType();
					ArrayList<AssetBean> assetBeans = new Gson().fromJson(entity.getData(), type);
					if (assetBeans != null){
						for (AssetBean assetBean : assetBeans) {
							// Only the "TEA" entry is used; if several match, each one overwrites
							// the views and balance, so the last one wins.
							if ("TEA".equals(assetBean.getCoinId())){
								tv_balance_can_use.setText(assetBean.getBalance());
								tv_balance_frozen.setText(assetBean.getFrozenBalance());
								// The total shown is spendable plus frozen, formatted by getSum.
								tv_balance.setText(getSum(assetBean.getBalance(),assetBean.getFrozenBalance()));
								balance = assetBean.getBalance();
							}
						}
					}
				}else {
					ToastUtils.showToast(entity.getMessage());
				}
			}

			@Override
			public void onDataNotAvailable(String toastMessage) {
				ToastUtils.showToast(toastMessage);
			}
		});
	}

	private String getSum(String balance, String frozenBalance) {
		// Example: "1.5" and "2.25" sum to 3.75, which is formatted by StringUtils with 4 passed
		// as the second argument; if either string is empty the result is "".
		if (!TextUtils.isEmpty(balance) && !TextUtils.isEmpty(frozenBalance)){
			double sum = Double.parseDouble(balance) + Double.parseDouble(frozenBalance);
			return StringUtils.getLongFloatString(sum, 4);
		}
		return "";
	}

	@OnClick(R.id.ll_balance_can_use)
	public void onBalanceCanUserClick(){
		showBottomDialog();
	}
	private void showBottomDialog() {
		final Dialog dialog = new Dialog(TeaDetailActivity.this, R.style.ActionSheetDialogStyle);
		//填充对话框的布局
		View inflate = LayoutInflater.from(TeaDetailActivity.this).inflate(R.layout.dialog_select_tea_menu, null);
		//初始化控件
		inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		inflate.findViewById(R.id.tv_menu0).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// PayActivity opens only when both AppUtils checks return true; the dialog closes
				// in either case.
				if (AppUtils.checkCreditStatus(TeaDetailActivity.this) && AppUtils.getPayPassStatus(TeaDetailActivity.this)) {
					PayActivity.actionStart(TeaDetailActivity.this,"",coinName,balance);
				}
				dialog.cancel();
			}
		});
		inflate.findViewById(R.id.tv_menu1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TeaDetailActivity.this, ExchangeRecordActivity.class);
				intent.putExtra("coinUnit",coinName);
				startActivity(intent);
				dialog.cancel();
			}
		});

		//将布局设置给Dialog
		dialog.setContentView(inflate);
		//获取当前Activity所在的窗体
		Window dialogWindow = dialog.getWindow();
		//设置Dialog从窗体底部弹出
		dialogWindow.setGravity(Gravity.BOTTOM);

		//获得窗体的属性
		android.view.WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
		// With bottom gravity, y is an offset from the bottom edge, so the sheet sits 10 pixels
		// above it.
		layoutParams.y= 10;
		//设置窗口宽度为充满全屏
		layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
		//将属性设置给窗体
		dialogWindow.setAttributes(layoutParams);
		dialog.show();
	}

	@OnClick(R.id.iv_rule)
	public void showRule(){
		MyDialog.getRuleDialog(TeaDetailActivity.this, rule);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so values changed on the pay, exchange or record
		// screens are fetched again.
		AppUtils.refreshCreditIfNeed();
		getCoinCny();
		getTaskAll();
		getRule();
		getAccount();
	}
}
