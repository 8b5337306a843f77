/*
 * Shows a titled screen with two swipeable tabs, each a RecordFragment for the coin passed in the
 * "coin" intent extra: type 0 for deposits and type 1 for withdrawals. initViews reads the extra
 * before initTabView builds the fragments, because each fragment takes coin when it is created.
 */
package cn.norveren.teamall.ui.asset;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseActivity {

  @BindView(R.id.vp)
  ViewPager viewPager;
  @BindView(R.id.tab_record)
  SlidingTabLayout tab_record;
  @BindView(R.id.ll_title)
  ViewGroup ll_title;

  private String coin;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_record;
  }

  @Override
  protected void initViews() {
    setTitle(ll_title, "充提币记录");
    ImmersionBar.setTitleBar(this, ll_title);

    // Read before initTabView, which passes it into both fragments; if the extra is absent, both
    // fragments get null.
    coin = getIntent().getStringExtra("coin");

    initTabView();
  }

  private void initTabView() {
    ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    List<String> titles = new ArrayList<>();
    titles.add("充币记录");
    titles.add("提币记录");
    RecordFragment depositFragment = RecordFragment.newInstance(0, coin);
    RecordFragment withdrawFragment = RecordFragment.newInstance(1, coin);
    fragmentList.add(depositFragment);
    fragmentList.add(withdrawFragment);
    // Titles and fragments are paired by index, so title 0 must stay the deposit tab built with
    // type 0.
    String[] strings = new String[titles.size()];
    titles.toArray(strings);
    tab_record.setViewPager(viewPager, strings, this, fragmentList);
  }
}
