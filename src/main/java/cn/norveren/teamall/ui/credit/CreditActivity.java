/*
 * Collects a real name, an ID number and the addresses of three uploaded ID card images, then
 * submits them and refreshes the cached member record. initViews prefills the form from an
 * optional AuthMemberBean extra. startUploadImage hands the current addresses to
 * CreditActivityUploadActivity, and onActivityResult takes new ones back under
 * REQUEST_CODE_UPLOAD. commitCredit posts the form; only when the server accepts it does it query
 * the record again, store it with MyApp.setMemberData and close the screen. The three address
 * fields are the state carried from upload to submit.
 */
package cn.norveren.teamall.ui.credit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AuthMemberBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.common.Const;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

public class CreditActivity extends BaseActivity {

    @BindView(R.id.tv_idcard_image)
    TextView tv_idcard_image;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.et_idcard_no)
    EditText et_idcard_no;
    @BindView(R.id.et_user_idcard_name)
    EditText et_user_idcard_name;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;

    /**
     * Remote addresses of the front, back and hand-held images. The front one also serves as the
     * "images present" marker, both here and on the upload screen.
     */
    private String idCardFrontAddress;
    private String idCardBackAddress;
    private String idCardHandAddress;
    private AuthMemberBean authMemberBean;


    @OnClick(R.id.tv_idcard_image)
    public void startUploadImage() {
        Intent intent = new Intent(CreditActivity.this, CreditActivityUploadActivity.class);
        // 传递已上传过的地址，避免再次上传
        if (!TextUtils.isEmpty(idCardFrontAddress)) {
            intent.putExtra("idCardFrontAddress", idCardFrontAddress);
            intent.putExtra("idCardBackAddress", idCardBackAddress);
            intent.putExtra("idCardHandAddress", idCardHandAddress);
        }
        startActivityForResult(intent, Const.REQUEST_CODE_UPLOAD);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "实名认证");
        tv_next.setVisibility(View.VISIBLE);
        tv_next.setText("保存");

        authMemberBean = (AuthMemberBean) getIntent().getSerializableExtra("authMemberBean");
        if (authMemberBean == null) {
            return;
        }
        // A returned record fills every field and marks the images as uploaded, so the user can
        // resubmit after a rejection without uploading again. The reason row stays hidden when the
        // reject reason is empty.
        ll_reason.setVisibility(TextUtils.isEmpty(authMemberBean.getRejectReason()) ? View.GONE : View.VISIBLE);
        tv_reason.setText(authMemberBean.getRejectReason());
        et_user_idcard_name.setText(authMemberBean.getRealName());
        et_idcard_no.setText(authMemberBean.getIdCardNo());
        idCardFrontAddress = authMemberBean.getIdentityCardImgFront();
        idCardBackAddress = authMemberBean.getIdentityCardImgReverse();
        idCardHandAddress = authMemberBean.getIdentityCardImgInHand();
        tv_idcard_image.setText("已上传");
    }

    @OnClick(R.id.tv_next)
    public void onSaveClick() {
        commitCredit();
    }

    private void commitCredit() {
        String realName = et_user_idcard_name.getText().toString();
        String idCardNo = et_idcard_no.getText().toString();
        // Of the image addresses only the front one is checked; the back and hand addresses are
        // sent as they stand.
        if (StringUtils.isEmpty(realName, idCardNo, idCardFrontAddress)) {
            ToastUtils.showToast("请填写全部信息并上传全部图片");
            return;
        }
        displayLoadingPopup();
        // The constructor takes the hand address, number, back address, front address and name in
        // that order, which differs from the order of the fields.
        JsonBean.AuthUserJsonBean authUserJsonBean = new JsonBean.AuthUserJsonBean(0, idCardHandAddress, idCardNo, idCardBackAddress, idCardFrontAddress, realName);
        String jsonString = StringUtils.buildJson(authUserJsonBean);
        RemoteDataSource.getInstance().commitCredit(jsonString, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // The popup closes as soon as the submit answers, and the server message is
                // toasted whether the submit succeeded or failed. The follow-up query then runs
                // without a popup.
                hideLoadingPopup();
                ToastUtils.showToast(entity.getMessage());
                if (!entity.isResultOk()) {
                    return;
                }
                RemoteDataSource.getInstance().queryCredit(new DataCallback<BaseHttpBean>() {
                    @Override
                    public void onDataLoaded(BaseHttpBean entity) {
                        // Only code 200 refreshes the cached member and closes the screen. Any
                        // other code, or a failed query, leaves the user on this form with just
                        // the submit toast shown.
                        if (entity.getCode() != 200) {
                            return;
                        }
                        AuthMemberBean authMemberBean = new Gson().fromJson(entity.getData(), AuthMemberBean.class);
                        MyApp.setMemberData(authMemberBean);
                        finish();
                    }

                    @Override
                    public void onDataNotAvailable(String toastMessage) {

                    }
                });
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                hideLoadingPopup();
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, such as backing out of the upload screen, leaves the
        // current addresses untouched.
        if (requestCode == Const.REQUEST_CODE_UPLOAD && resultCode == RESULT_OK) {
            String idCardFrontPath = data.getStringExtra("idCardFrontPath");
            String idCardBackPath = data.getStringExtra("idCardBackPath");
            String idCardHandPath = data.getStringExtra("idCardHandPath");
            if (!TextUtils.isEmpty(idCardFrontPath)) {
                idCardFrontAddress = idCardFrontPath;
                idCardBackAddress = idCardBackPath;
                idCardHandAddress = idCardHandPath;
                tv_idcard_image.setText("已上传");
            } else {
                idCardFrontAddress = "";
                tv_idcard_image.setText("未上传");
            }
        }
    }
}
