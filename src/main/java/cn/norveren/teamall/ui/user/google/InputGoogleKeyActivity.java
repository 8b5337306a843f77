/*
 * Asks the user to retype the 16-character key shown on the backup screen, and opens
 * GoogleGuideActivity only when the typed text equals the key received in the intent extra "key".
 */
package cn.norveren.teamall.ui.user.google;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.TextWatcher;
import cn.norveren.teamall.utils.ToastUtils;

import com.gyf.barlibrary.ImmersionBar;

public class InputGoogleKeyActivity extends BaseActivity {
    @BindView(R.id.iv_next)
    TextView iv_next;
    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.tv_google_key)
    EditText tv_google_key;

    /**
     * Set by SaveGoogleKey1Activity.startNext; it is null when the extra is absent, and then no
     * input can match.
     */
    private String key;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_google_check_key;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "输入16位密钥");
        key = getIntent().getStringExtra("key");
        tv_google_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Next is enabled only at exactly 16 characters, so both 15 and 17 characters
                // disable it.
                iv_next.setEnabled(s.toString().length() == 16);
            }
        });
    }

    @OnClick(R.id.tv_paste)
    public void pasteKey() {
        AppUtils.pasteText(this, tv_google_key);
    }

    @OnClick(R.id.iv_next)
    public void checkKey() {
        String keyStr = tv_google_key.getText().toString();
        if (TextUtils.isEmpty(keyStr)) {
            ToastUtils.showToast("请输入16位密钥");
        } else {
            // String.equals is exact and case-sensitive, and keyStr is never null here, so a null
            // key just fails the match and shows the error toast.
            if (keyStr.equals(key)) {
                startActivity(new Intent(this, GoogleGuideActivity.class));
            } else {
                ToastUtils.showToast("密钥有误，请重新输入");
            }
        }
    }

}
