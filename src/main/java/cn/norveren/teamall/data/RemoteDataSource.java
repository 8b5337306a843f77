/*
 * Wraps the app's server API in one shared object whose request methods each start an asynchronous
 * HTTP call and report the outcome through a DataCallback. A success calls onDataLoaded with the
 * parsed BaseHttpBean; a failure calls onDataNotAvailable with a short fixed Chinese message. Most
 * methods build the request with OkHttpUtils, read the access token from SPUtils at the moment the
 * request is built, put it under the Const.ACCESS_TOKEN header, and let MyStringCallback parse the
 * reply, which arrives in onContinue. Endpoint addresses come from UrlContainer, and ids are
 * joined onto them by plain string concatenation. uploadVideo instead drives its own OkHttpClient
 * and parses the JSON itself, and getTempToken returns the raw body text.
 */
package cn.norveren.teamall.data;

import cn.norveren.teamall.bean.AuthBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.common.Const;
import cn.norveren.teamall.common.UrlContainer;
import cn.norveren.teamall.utils.LogUtil;
import cn.norveren.teamall.utils.SPUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only state is the shared instance. Two calls with the same arguments and the same stored
 * token therefore build the same request, and nothing from earlier replies is cached or reused.
 */
public class RemoteDataSource {

    /**
     * Stays null until getInstance first runs, then holds that single object for as long as the
     * class is loaded.
     */
    private static RemoteDataSource INSTANCE;

    /**
     * Creates the object only while INSTANCE is still null; after that first construction the same
     * object is handed back, so callers can keep or drop their reference without effect.
     */
    public static RemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RemoteDataSource();
        }
        return INSTANCE;
    }

    /**
     * Sends the caller's json unchanged as an application/json UTF-8 body to the create-order
     * endpoint, together with the stored token. The body is not validated here, so a malformed
     * payload is only detected by the server.
     */
    public void getCreateOrder(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils
                .postString()
                .url(UrlContainer.CREATE_ORDER)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Whatever exception OkHttpUtils reports, whether no connection, a timeout
                        // or a failed response, is reduced to the same fixed network-error text.
                        // The exception itself is dropped, so the caller cannot tell these causes
                        // apart.
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        // The entity that MyStringCallback passes to onContinue is forwarded as
                        // is. This layer never reads its code or message, so checking the server's
                        // result code is the caller's job inside onDataLoaded.
                        callback.onDataLoaded(entity);
                    }
                });
    }


    /**
     * Registration sends no access-token header, so it does not depend on SPUtils holding a token.
     * The json is posted unchanged with a JSON media type, like the other string posts.
     */
    public void register(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils
                .postString()
                .url(UrlContainer.REGISTER)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The caller still receives only the fixed text, so this log line is where
                        // the real cause of a failed registration can be found.
                        LogUtil.i(e.getMessage() + e.toString());
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Requests a registration SMS code by GET. mobile is appended straight onto
     * SEND_MESSAGE_REGISTER with no separator added: for example "12345" produces the constant
     * immediately followed by 12345, so the constant must already end where the number belongs. No
     * token is sent.
     */
    public void sendMessageCodeRegister(String mobile, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.SEND_MESSAGE_REGISTER + mobile)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean response, int id) {
                        callback.onDataLoaded(response);
                    }
                });
    }

    /**
     * Same shape as sendMessageCodeRegister, but against the password-login code endpoint: no
     * token header, and the number is concatenated onto the path with nothing in between.
     */
    public void sendMessageCodeLoginPass(String mobile, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.SEND_MESSAGE_PASS_LOGIN + mobile)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean response, int id) {
                        callback.onDataLoaded(response);
                    }
                });
    }

    /**
     * Takes no phone number. The only thing in the request that identifies the user is the token
     * header, so the reply depends on which account the stored token belongs to.
     */
    public void sendMessageCodePay(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.SEND_MESSAGE_PASS_PAY)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean response, int id) {
                        callback.onDataLoaded(response);
                    }
                });
    }

    /**
     * Sends the common SMS-code request with the stored token and hands back whatever reply the
     * server gives. Failure handling matches the other SMS methods.
     */
    public void sendMessageCodeCommon(String mobile, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.SEND_MESSAGE_COMMON)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean response, int id) {
                        callback.onDataLoaded(response);
                    }
                });
    }


    /**
     * Withdrawal SMS code: a GET with only the token header, which means the account is identified
     * entirely by the stored token, as in sendMessageCodePay.
     */
    public void sendMessageCodeWithdraw(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.SEND_MESSAGE_WITHDRAW)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean response, int id) {
                        callback.onDataLoaded(response);
                    }
                });
    }

    /**
     * Transfer SMS code. It follows the same token-only GET pattern as the withdrawal and payment
     * codes, with no arguments besides the callback.
     */
    public void sendMessageTransfer(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.SEND_MESSAGE_TRANSFER)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean response, int id) {
                        callback.onDataLoaded(response);
                    }
                });
    }

    /**
     * Multipart POST through OkHttpUtils: "state" goes as a form field and the file as the part
     * "file". That part carries fileName as its file name, so the server sees the caller's chosen
     * name rather than the file's on-disk name.
     */
    public void uploadImage(String state, String fileName, File file, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.post()
                .url(UrlContainer.UPLOAD_IMAGE)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .addParams("state", state)
                .addFile("file", fileName, file)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                        // The stack trace is printed after the callback has already been told
                        // about the failure, so it appears in the log even if the caller reacts to
                        // the error at once.
                        e.printStackTrace();
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Same upload without the state field. Unlike the other overload, this one gives a timeout its
     * own retry-later message. It runs on whichever client OkHttpUtils is configured with, not on
     * the long-timeout client that uploadVideo builds.
     */
    public void uploadImage(String fileName, File file, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.post()
                .url(UrlContainer.UPLOAD_IMAGE)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .addFile("file", fileName, file)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // instanceof also matches subclasses of SocketTimeoutException. A timeout
                        // wrapped inside another exception type falls through to the generic
                        // branch instead.
                        if (e instanceof SocketTimeoutException) {
                            callback.onDataNotAvailable("上传图片超时，请稍后重试");
                        } else {
                            callback.onDataNotAvailable("网络请求错误");
                        }
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Uploads all of the selected media in a single multipart request. It bypasses OkHttpUtils and
     * MyStringCallback, so it maps HTTP statuses and parses the JSON itself. Its callbacks run on
     * OkHttp's background thread, so any UI work in them has to be moved back to the main thread
     * by the caller.
     */
    public void uploadVideo(List<LocalMedia> files, final DataCallback<BaseHttpBean> callback) {
        // A new client is built on every call, with 300000 ms connect and read timeouts: 300 s, or
        // five minutes, of silence before a SocketTimeoutException. The write timeout is left at
        // OkHttp's default. The LoggerInterceptor tagged "TAG" logs the exchange.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("TAG"))
                .connectTimeout(300000, TimeUnit.MILLISECONDS)
                .readTimeout(300000, TimeUnit.MILLISECONDS)
                .build();

        // FORM type makes the request body multipart/form-data with a generated boundary, which is
        // what lets several files travel in one request.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (LocalMedia localMedia : files) {
            // Parts are added in list order, all under the same field name "files", so the server
            // receives them as one repeated field. Each body streams from getPath() when the
            // request is written. A missing file surfaces there as an IOException and reaches
            // onFailure with the generic message.
            builder.addFormDataPart("files", localMedia.getFileName(), RequestBody.create(MediaType.parse("multipart/form-data"), new File(localMedia.getPath())));
        }
        // An empty list leaves the builder with no parts, and OkHttp's build() then throws
        // IllegalStateException on the caller's thread, before any callback can run.
        RequestBody requestBody = builder.build();
        // The token is read here, while the request is built. A token saved after this point does
        // not affect this upload.
        final Request request = new Request.Builder()
                .url(UrlContainer.UPLOAD_VIDEO)
                .post(requestBody)
                .addHeader("Content-Type", "multipart/form-data")
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns immediately. Exactly one of onFailure or onResponse is expected later,
        // from OkHttp's dispatcher thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure covers transport problems only, such as a refused connection, a failed
                // DNS lookup or a timeout. HTTP error statuses arrive in onResponse.
                if (e instanceof SocketTimeoutException) {
                    callback.onDataNotAvailable("请求超时，请稍后重试");
                } else {
                    callback.onDataNotAvailable("网络请求错误");
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                LogUtil.e("onresponse" + response.body());
                // 413 and 504 end the call with their own messages without reading the body. Any
                // other status, 500 included, goes on to JSON parsing below.
                if (response.code() == 413) {
                    callback.onDataNotAvailable("文件过大");
                    return;
                }
                if (response.code() == 504) {
                    callback.onDataNotAvailable("上传超时，请稍后重试");
                    return;
                }
                // string() reads the whole body into memory and can be consumed only once, so the
                // text is kept in a local and used for both logging and parsing.
                String string = response.body().string();
                LogUtil.i(string);
                BaseHttpBean entity = new BaseHttpBean();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // The opt methods return defaults instead of throwing: a missing code becomes
                    // 0 and a missing message becomes an empty string. Example:
                    // {"code":0,"message":"ok","data":{"url":"a"}} gives code 0, message "ok" and
                    // data as the text {"url":"a"}, which callers must parse again.
                    entity.setCode(jsonObject.optInt("code"));
                    entity.setMessage(jsonObject.optString("message"));
                    entity.setData(jsonObject.optString("data"));
                    callback.onDataLoaded(entity);
                } catch (JSONException e) {
                    // Only text that is not a JSON object at all ends up here, for example an HTML
                    // page returned with status 200. The caller then gets the generic error
                    // instead of a half-filled entity.
                    callback.onDataNotAvailable("网络请求错误");
                }
            }
        });
    }

    /**
     * Version check with the token. The order of the builder calls does not matter, because
     * OkHttpUtils assembles the request only at build().
     */
    public void getVersion(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .url(UrlContainer.VERSION)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Posts the payment json with the token. The payload passes through as a plain string, so its
     * fields are decided entirely by whoever serialized it.
     */
    public void pay(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.PAY)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * coin is concatenated onto COIN_ADDRESS with nothing inserted between them, so the constant
     * must already end where the coin name belongs.
     */
    public void getCoinAddress(String coin, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.COIN_ADDRESS + coin)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * A PATCH to create a coin address. patch() takes a ready RequestBody rather than content plus
     * mediaType, so the JSON media type is attached while the body is built.
     */
    public void createCoinAddress(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.patch()
                .url(UrlContainer.CREATE_COIN_ADDRESS)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * POSTs to the CREDIT URL. queryCredit sends a GET to the same URL, so the HTTP method alone
     * decides whether this is a submission or a lookup.
     */
    public void commitCredit(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.CREDIT)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * GET counterpart of commitCredit on the same URL, carrying only the token.
     */
    public void queryCredit(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.CREDIT)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Sends the currently stored token and forwards the reply untouched; nothing is saved here.
     * The other methods call SPUtils.getToken() while building their requests, so they use a new
     * token only after something else has stored it.
     */
    public void refreshToken(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .url(UrlContainer.REFRESH_TOKEN)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Banner list: a GET with only the token header. The reply is forwarded without reading it.
     */
    public void getBanner(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .url(UrlContainer.GET_BANNER)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Account data GET. Whichever account the stored token belongs to determines the reply.
     */
    public void getAccount(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .url(UrlContainer.GET_ACCOUNT)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Member information GET, with the same token-only request and the same error mapping as
     * getAccount.
     */
    public void getMember(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .url(UrlContainer.GET_MEMBER)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Posts the caller's login-info json with the token. The token in use is the one stored at the
     * moment of the call, which matters if this runs right after login.
     */
    public void uploadLoginInfo(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .url(UrlContainer.UPLOAD_LOGIN_INFO)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }


    /**
     * Only sends the logout request and forwards the reply. The stored token is not cleared here,
     * so later requests keep sending it until something else changes it.
     */
    public void logout(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .url(UrlContainer.LOG_OUT)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Posts the password-change json with the token. changePassword builds the identical request.
     */
    public void updatePassword(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .url(UrlContainer.UPDATE_PASSWORD)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Pay-password change: the same JSON-with-token POST as updatePassword, but to
     * UPDATE_PASSWORD_PAY.
     */
    public void updatePasswordPay(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .url(UrlContainer.UPDATE_PASSWORD_PAY)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Password reset sends no token header, so it can be called while no token is stored; the
     * server has only resetJson to go on.
     */
    public void resetPassword(String resetJson, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.RESET_PASSWORD)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(resetJson)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Notice list query. The json body carries the query conditions, and it is sent by POST even
     * though it only reads data.
     */
    public void getNotice(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.QUERY_NOTICE)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * id is concatenated onto the notice-detail path. Inside the two callbacks the name id refers
     * to the int request id from OkHttpUtils, not to this string.
     */
    public void getNoticeDetail(String id, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.QUERY_NOTICE_DETAIL + id)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Withdrawal info for one coin: coinUnit is appended to the path, with no separator added.
     */
    public void getCoinWithdrawInfo(String coinUnit, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.GET_COIN_WITHDRAW_INFO + coinUnit)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Submits the withdrawal json with the token. As with the other posts, a failure reports only
     * the fixed text, so the caller cannot tell whether the server received the request.
     */
    public void coinWithdraw(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.COIN_WITHDRAW)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });

    }

    /**
     * Login sends no token header. The json is posted unchanged, and nothing from the reply is
     * stored here.
     */
    public void login(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.LOGIN)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The stack trace is printed before the callback runs, so the cause is
                        // logged even though the caller only sees the fixed message.
                        e.printStackTrace();

                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Passes the five verification values as query parameters, with no token. ret is turned into
     * text by concatenation, so ret 0 is sent as "0". A null param throws NullPointerException on
     * the caller's thread before any request is made.
     */
    public void checkVerify(AuthBean.ParamsBean param, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.CHECK_VERIFY)
                .addParams("bizState", param.getBizState())
                .addParams("appid", param.getAppid())
                .addParams("ret", "" + param.getRet())
                .addParams("ticket", param.getTicket())
                .addParams("randstr", param.getRandstr())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Builds exactly the request updatePassword builds: same URL, token header, content type and
     * JSON body. Only the method name differs.
     */
    public void changePassword(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.UPDATE_PASSWORD)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Help content query: the json is posted with the token, and the result is forwarded from
     * onContinue.
     */
    public void getHelp(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.GET_HELP)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Financial product query, a JSON POST with the token. queryAllFinancial lists products
     * without any query body.
     */
    public void queryFinancial(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.QUERY_FINANCIAL)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Queries financial orders with the caller's json conditions, on QUERY_FINANCIAL_ORDER.
     */
    public void queryFinancialOrder(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.QUERY_FINANCIAL_ORDER)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Loan query. It mirrors queryFinancial's JSON-with-token POST but targets QUERY_LOAN.
     */
    public void queryLoan(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.QUERY_LOAN)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * A GET to the same BUY_LOAN URL that buyLoan POSTs to, so on this URL the HTTP method
     * separates listing from buying.
     */
    public void queryAllLoan(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.BUY_LOAN)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Lists all financial products by a body-less GET with the token.
     */
    public void queryAllFinancial(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.QUERY_FINANCIAL_ALL)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * A JSON POST to BUY_LOAN. The same URL answers queryAllLoan's GET.
     */
    public void buyLoan(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.BUY_LOAN)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Queries the user's own loan orders. The json body sets the conditions and the token
     * identifies the user.
     */
    public void queryMyLoan(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.MY_ORDER_LOAN)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * The callback comes first and type second, unlike most methods here. type is converted by
     * String.valueOf and sent as the "status" query parameter, so 2 becomes status=2.
     */
    public void queryOrderIncome(final DataCallback<BaseHttpBean> callback, int type) {
        OkHttpUtils.get()
                .url(UrlContainer.ORDER_INCOME)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .addParams("status",String.valueOf(type))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Profile update by PATCH, with the JSON media type set on an explicitly built RequestBody,
     * the same pattern as createCoinAddress and updateDevice.
     */
    public void updateUserInfo(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.patch()
                .url(UrlContainer.UPDATE_USER_INFO)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Speed-up records query: a JSON POST with the token, to QUERY_SPEED_UP.
     */
    public void querySpeedUp(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.QUERY_SPEED_UP)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * A POST with no form fields and no content; only the token header tells the server who is
     * asking.
     */
    public void speedUp(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.post()
                .url(UrlContainer.SPEED_UP)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * params is appended to QUERY_COIN_INFO as is, so any path or query syntax it needs must
     * already be in the string the caller passes.
     */
    public void queryCoinInfo(String params, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.QUERY_COIN_INFO + params)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * toWallet picks the endpoint: true posts to TRANSFER_SCORE_TO_WALLET and false to
     * TRANSFER_SCORE_TO_MALL. The json body is identical in both cases.
     */
    public void transferScore(boolean toWallet, String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils
                .postString()
                .url(toWallet ? UrlContainer.TRANSFER_SCORE_TO_WALLET : UrlContainer.TRANSFER_SCORE_TO_MALL)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Score balance on the wallet side. It is the read-side counterpart of transferScore with
     * toWallet set to true.
     */
    public void queryScoreWallet(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils
                .get()
                .url(UrlContainer.QUERY_SCORE_WALLET)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Score balance on the mall side: the same token-only GET as queryScoreWallet, on
     * QUERY_SCORE_MALL.
     */
    public void queryScoreMall(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils
                .get()
                .url(UrlContainer.QUERY_SCORE_MALL)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Score history query. Paging and filters travel inside the json body rather than as query
     * parameters.
     */
    public void queryScoreRecord(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.QUERY_SCORE_RECORD)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Asset sum without a coin filter. The overload below sends the same GET with a coinUnit query
     * parameter added.
     */
    public void queryAssetSum(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.QUERY_ASSET_SUM)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Adds coinUnit as a query parameter to the same URL, so coinUnit "USDT" gives ?coinUnit=USDT
     * on QUERY_ASSET_SUM.
     */
    public void queryAssetSum(String coinUnit, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.QUERY_ASSET_SUM)
                .addParams("coinUnit", coinUnit)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Coin transaction records. The json body carries the query, and the request is posted with
     * the token.
     */
    public void queryCoinRecord(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.QUERY_COIN_RECORD)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });

    }

    /**
     * Fetches the speed-up settings by a GET that carries only the token.
     */
    public void querySpeedUpSetting(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.QUERY_SPEED_UP_SETTING)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * linkId is concatenated onto the invite path, and json is posted as the body, so this one
     * request carries data in both the URL and the body.
     */
    public void querySpeedUpIntive(String linkId, String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.QUERY_SPEED_UP_INVITE + linkId)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Financial product purchase: a JSON POST with the token to BUY_FINANCIAL.
     */
    public void buyFinancial(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.BUY_FINANCIAL)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }


    /**
     * Lists news categories by a token-only GET.
     */
    public void queryNewsType(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.QUERY_NEWS_TYPE)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * News list query. The json body holds the conditions, and the request is POSTed even though
     * it only reads.
     */
    public void queryNews(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.QUERY_NEWS)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * The user's own news posts. The body has the same form as in queryNews, and the token decides
     * whose posts are returned.
     */
    public void queryMyNews(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.QUERY_MY_NEWS)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Publishes a news post from the caller's json. Success or failure is known only from the
     * forwarded entity or the fixed error text.
     */
    public void publishNews(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.PUBLISH_NEWS)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }


    /**
     * The int newsId is appended in decimal, so 42 gives NEWS_DETAIL followed by 42.
     */
    public void newsDetail(int newsId, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.NEWS_DETAIL + newsId)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * The three ints become query text by concatenation; the news id is sent under the name
     * "newId". Callers choose pageNum and pageSize here, unlike the fixed size of 20 used
     * elsewhere.
     */
    public void newsComments(int newsId, int pageNum, int pageSize, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.NEWS_COMMENTS)
                .addParams("newId", "" + newsId)
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "" + pageSize)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Like (thumbs up) a news post by a GET to THUMBS_NEWS with newsId appended; there is no body.
     */
    public void thumbsNews(int newsId, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.THUMBS_NEWS + newsId)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * commentId is appended to the path in decimal; the request has no body.
     */
    public void tipOffComment(int commentId, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.TIP_OFF_NEWS + commentId)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * POSTs the comment json to COMMENT_NEWS followed by newsId. deleteComment uses the same base
     * but appends a comment id instead.
     */
    public void commentNews(int newsId, String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.COMMENT_NEWS + newsId)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * A DELETE on COMMENT_NEWS followed by commentId. It uses the same base URL that commentNews
     * posts to, but here the appended number is a comment id, not a news id.
     */
    public void deleteComment(int commentId, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.delete()
                .url(UrlContainer.COMMENT_NEWS + commentId)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }


    /**
     * Exchange rate query, a JSON POST with the token.
     */
    public void queryExchangeRate(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils
                .postString()
                .url(UrlContainer.QUERY_EXCHANGE_RATE)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Both coin names go as query parameters on a token GET. getFastExchangeLimit sends the same
     * two parameter names to a different URL.
     */
    public void queryExchangeSetting(String dealCoinName, String closeCoinName, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils
                .get()
                .url(UrlContainer.QUERY_EXCHANGE_SETTING)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .addParams("dealCoinName", dealCoinName)
                .addParams("closeCoinName", closeCoinName)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });

    }

    /**
     * Point exchange submission: a JSON POST with the token to EXCHANGE_POINT.
     */
    public void exchangePoint(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils
                .postString()
                .url(UrlContainer.EXCHANGE_POINT)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Coin exchange submission. Same shape as exchangePoint, different endpoint.
     */
    public void exchangeCoin(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils
                .postString()
                .url(UrlContainer.EXCHANGE_COIN)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Message list query with json conditions, sent by POST with the token.
     */
    public void queryMessage(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils
                .postString()
                .url(UrlContainer.QUERY_MESSAGE)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * New-message check by a token-only GET. No paging or filter is sent.
     */
    public void queryMessageNew(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils
                .get()
                .url(UrlContainer.QUERY_MESSAGE_NEW)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Fast-exchange history. The json body carries the query.
     */
    public void fastExchangeRecord(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils
                .postString()
                .url(UrlContainer.FAST_EXCHANGE_RECORD)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Device info update by PATCH. The JSON media type is set on the body, as in updateUserInfo.
     */
    public void updateDevice(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.patch()
                .url(UrlContainer.UPDATE_DEVICE)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Fetches invite link data by a token-only GET to INVITE_HTTP.
     */
    public void queryIntiveHttp(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.INVITE_HTTP)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Fetches the activity address from ACTIVITY_URL. The reply is forwarded unparsed beyond what
     * MyStringCallback does.
     */
    public void getActivityUrl(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.ACTIVITY_URL)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * A GET to BIND_MALL with only the token. The binding target is decided by the server from
     * that token.
     */
    public void bindMall(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.BIND_MALL)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * type 0 chooses the deposit record URL; any other value, such as 1 or -1, chooses the
     * withdrawal record URL. Page size is fixed at "20", and pageNum and coin are sent as given.
     */
    public void getWithdrawDepositRecord(int type, String pageNum, String coin, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(type == 0 ? UrlContainer.DEPOSIT_RECORD : UrlContainer.WITHDRAW_RECORD)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .addParams("pageNum", pageNum)
                .addParams("pageSize", "20")
                .addParams("coin", coin)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * The address comes from the system property teamall.sts, falling back to the built-in default
     * when the property is unset. The callback type is String, because the body text is returned
     * without going through BaseHttpBean.
     */
    public void getTempToken(final DataCallback<String> callback) {
        OkHttpUtils.get()
                .url(System.getProperty("teamall.sts", "https://api.shop-backend.example/sts/"))
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    // Reads the whole body into one string; that text is exactly what onResponse
                    // receives and forwards.
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The failure text here is a shorter network-error message than the one
                        // the other methods use.
                        callback.onDataNotAvailable("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callback.onDataLoaded(response);
                    }
                });
    }

    /**
     * The int pageNum is turned into text by concatenation, so 3 is sent as "3". Page size is
     * fixed at 20.
     */
    public void getGoodList(int pageNum, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.GOOD_LIST)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "20")
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * The goods id is appended to GOOD_DETAIL. Inside the callbacks, id means the int request id
     * instead.
     */
    public void getGoodDetail(String id, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.GOOD_DETAIL + id)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * All three paging and filter values arrive as strings and are sent as query parameters
     * unchanged, so numeric formatting is the caller's job.
     */
    public void getOrderList(String pageNum, String pageSize, String status, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.ORDER_LIST)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .addParams("status", status)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * A GET on ORDER_DETAIL followed by id. cancelOrder sends DELETE and confirmReceiveOrder sends
     * PUT to the same path, so the HTTP method picks the action.
     */
    public void getOrderDetail(String id, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.ORDER_DETAIL + id)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Top image fetch: a token-only GET to TOP_IMAGE.
     */
    public void getTopImage(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.TOP_IMAGE)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Lists the user's shipping addresses. The token identifies the user, and no paging is sent.
     */
    public void getAllAddress(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.ALL_ADDRESS)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Posts a new address as JSON with the token. editAddress changes an existing one by PUT.
     */
    public void addAddress(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.ADD_ADDRESS)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * DELETE on DELETE_ADDRESS followed by id. The string id is shadowed inside the callbacks by
     * the int request id.
     */
    public void deleteAddress(String id, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.delete()
                .url(UrlContainer.DELETE_ADDRESS + id)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * PUT with json as the body and id appended to the path, for example id 5 gives a URL ending in
     * 5. The callbacks' int id hides this id.
     */
    public void editAddress(int id, String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils
                .put()
                .url(UrlContainer.EDIT_ADDRESS + id)
                .requestBody(json)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Default address lookup by a token-only GET.
     */
    public void getDefaultAddress(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.GET_DEFAULT_ADDRESS)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Cancels an order by sending DELETE to the same ORDER_DETAIL path that getOrderDetail reads.
     */
    public void cancelOrder(String orderId, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.delete()
                .url(UrlContainer.ORDER_DETAIL + orderId)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Confirms receipt by sending PUT to the same order path. The body is a constant string, not
     * built from any argument; only orderId in the path identifies the order.
     */
    public void confirmReceiveOrder(String orderId, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.put()
                .url(UrlContainer.ORDER_DETAIL + orderId)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .requestBody("123")
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * The four shipment values are sent as query parameters on a token GET to POST_INFO.
     */
    public void getOrderPostInfo(String orderCode, String shipperCode, String logisticCode, String phone, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.POST_INFO)
                .addParams("orderCode", orderCode)
                .addParams("shipperCode", shipperCode)
                .addParams("logisticCode", logisticCode)
                .addParams("phone", phone)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Batch warning info: a GET that carries only the token.
     */
    public void getBatchWarn(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.GET_BATCH_WARN)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Current task by a token-only GET to GET_TASK_CURRENT.
     */
    public void getTaskCurrent(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.GET_TASK_CURRENT)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * All task batches by a token-only GET. getTaskAll, by contrast, reads GET_TASK_LIST.
     */
    public void getTaskBatchAll(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.GET_TASK_BATCH_ALL)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Despite the name, the URL used is GET_TASK_LIST. Only the token is sent.
     */
    public void getTaskAll(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.GET_TASK_LIST)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * PUT to TASK_BATCH_RENEW followed by typeId and then "/renew", so typeId "7" gives a path
     * ending in 7/renew. The JSON media type is set explicitly on the body.
     */
    public void taskBatchRenew(String typeId, String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.put()
                .url(UrlContainer.TASK_BATCH_RENEW + typeId + "/renew")
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Batch types by a token-only GET to GET_BATCH_TYPE.
     */
    public void getBatchType(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.GET_BATCH_TYPE)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Lists fast-exchange pairs. Their coin names are what queryExchangeSetting and
     * getFastExchangeLimit take as arguments.
     */
    public void getExchangePair(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.GET_FAST_EXCHANGE_PAIR)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Sends dealCoinName and closeCoinName as query parameters with the token, just like
     * queryExchangeSetting but to GET_FAST_EXCHANGE_LIMIT.
     */
    public void getFastExchangeLimit(String dealCoinName, String closeCoinName, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils
                .get()
                .url(UrlContainer.GET_FAST_EXCHANGE_LIMIT)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .addParams("dealCoinName", dealCoinName)
                .addParams("closeCoinName", closeCoinName)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Rule text fetch: a GET with only the token.
     */
    public void getRule(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.GET_RULE)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Fetches the DANMU data by a token-only GET. The reply is forwarded as received.
     */
    public void getDanmu(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.DANMU)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });

    }

    /**
     * Ranking page. pageNum becomes text by concatenation, and page size is fixed at "20".
     */
    public void getRanking(int pageNum, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.RANKING)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "20")
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * The user's own ranking entry, found by the server from the token alone.
     */
    public void getMyRanking(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.RANKING_MY_DATA)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Token-only GET to FROZEN_APPEND_RATE. The reply goes straight to the caller.
     */
    public void frozenAppendRate(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.FROZEN_APPEND_RATE)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Activity description fetch by a token-only GET.
     */
    public void activityDes(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.ACTIVITY_DES)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Fetches the authenticator secret for the logged-in user. It is only forwarded to the caller
     * and not stored here.
     */
    public void getGoogleSecretKey(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.GET_GOOGLE_SECRET_KEY)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });

    }

    /**
     * Checks whether an authenticator is already bound. The answer comes back inside the forwarded
     * entity.
     */
    public void ifBindGoogleCode(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.IF_BIND_GOOGLE_CODE)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }


    /**
     * Binds the authenticator with the caller's json, such as the code read from the app, posted
     * with the token.
     */
    public void bindGoogle(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.BIND_GOOGLE)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });

    }

    /**
     * The unbind counterpart of bindGoogle: the same JSON-with-token POST, to UNBIND_GOOGLE.
     */
    public void unBindGoogle(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.UNBIND_GOOGLE)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Freeze request: the json is posted with the token to TO_FROZEN, and a failure only gives the
     * fixed text.
     */
    public void toFrozen(String json, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.postString()
                .url(UrlContainer.TO_FROZEN)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * id is appended to the path, and pageNum is sent as the "pageNum" query parameter with a
     * fixed page size of 20.
     */
    public void getUnlockDetail(String id, String pageNum, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.UNLOCK_DETAIL + id)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .addParams("pageNum", pageNum)
                .addParams("pageSize", "20")
                .build()
                .execute(new MyStringCallback() {
                    // Here id is the int request id from OkHttpUtils. The string id above has
                    // already been placed in the URL.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Freeze details by a token-only GET to LOCK_DETAIL. There is no paging, unlike
     * getUnlockDetail.
     */
    public void getFrozenDetail(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.LOCK_DETAIL)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });

    }

    /**
     * Platform-wide data by a GET carrying only the token.
     */
    public void getPlatformData(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.PLATFORM_DATA)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });

    }

    /**
     * Transaction type list, fetched by a token-only GET.
     */
    public void getTransactionType(final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.TRANSACTION_TYPE)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

    /**
     * Both paging values come from the caller and are turned into text by concatenation, so
     * pageNum 1 and pageSize 10 give pageNum=1 and pageSize=10.
     */
    public void getInviteData(int pageNum, int pageSize, final DataCallback<BaseHttpBean> callback) {
        OkHttpUtils.get()
                .url(UrlContainer.INVITE_DATA)
                .addHeader(Const.ACCESS_TOKEN, SPUtils.getToken())
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "" + pageSize)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onDataNotAvailable("网络请求错误");
                    }

                    @Override
                    public void onContinue(BaseHttpBean entity, int id) {
                        callback.onDataLoaded(entity);
                    }
                });
    }

}
