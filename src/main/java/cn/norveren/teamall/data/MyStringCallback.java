/*
 * Turns each HTTP reply into a BaseHttpBean and routes it. An expired login (code 401) shows the
 * server message, logs out and opens the login screen, and every other reply goes to the
 * subclass's onContinue.
 */
package cn.norveren.teamall.data;

import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.ui.login.LoginActivity;
import cn.norveren.teamall.utils.LogUtil;
import cn.norveren.teamall.utils.ToastUtils;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class MyStringCallback extends Callback<BaseHttpBean> {

    @Override
    public BaseHttpBean parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once, so the text is kept here for both logging and parsing.
        String string = response.body().string();
        LogUtil.i(string);
        BaseHttpBean entity = new BaseHttpBean();
        JSONObject jsonObject = new JSONObject(string);
        entity.setCode(jsonObject.optInt("code"));
        entity.setMessage(jsonObject.optString("message"));
        // data stays as raw JSON text for callers to parse, and missing keys give 0 or an empty
        // string.
        entity.setData(jsonObject.optString("data"));
        return entity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(BaseHttpBean entity, int id) {
        if (entity.getCode() == 401) {
            ToastUtils.showToast(entity.getMessage());
            //登录过期 重新登录
            MyApp.logout();
            LoginActivity.actionStart(MyApp.getCurrentActivity(), true);
        } else {
            onContinue(entity, id);
        }
    }

    public abstract void onContinue(BaseHttpBean entity, int id);
}
