/*
 * Shows a description text from the server. initViews sets up the title bar. requestData then
 * calls activityDes, and the callback renders the returned text as HTML in tv_content or shows the
 * server's message or the failure text as a toast.
 */
package cn.norveren.teamall.ui.newSection;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.ToastUtils;

import com.gyf.barlibrary.ImmersionBar;

public class ThousandPeopleDesActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    ViewGroup ll_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thousand_people_des;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this,ll_title);
        setTitle(ll_title,"活动说明");
    }

    @Override
    protected void requestData() {
        super.requestData();
        RemoteDataSource.getInstance().activityDes(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // On success the data string is treated as HTML markup: Html.fromHtml turns its
                // tags into styled spans, so the text view shows formatting rather than raw tags.
                if (entity.isResultOk()){
                    tv_content.setText(Html.fromHtml(entity.getData()));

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
}
