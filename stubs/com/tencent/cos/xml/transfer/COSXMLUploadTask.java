/*
 * Stand-in for com.tencent.cos.xml.transfer.COSXMLUploadTask (Tencent COS XML SDK), which no
 * registry serves: PUTs the file to the object's URL with okhttp3 (on OkHttpUtils' client),
 * signed with the session credentials in the headers Authorization ("q-ak=" + secretId) and
 * x-cos-security-token. State, progress and result reach the listeners on the main looper,
 * posted before the call ends.
 */
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class COSXMLUploadTask {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CosXmlRequest request = new CosXmlRequest();
    private final CosXmlService cosXmlService;
    private final String url;
    private final File file;
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    COSXMLUploadTask(CosXmlService cosXmlService, String bucket, String cosPath, String srcPath) {
        this.cosXmlService = cosXmlService;
        this.url = cosXmlService.getObjectUrl(bucket, cosPath);
        this.file = new File(srcPath);
    }

    public void setCosXmlProgressListener(CosXmlProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setCosXmlResultListener(CosXmlResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setTransferStateListener(TransferStateListener stateListener) {
        this.stateListener = stateListener;
    }

    void start() {
        QCloudLifecycleCredentials credentials;
        try {
            credentials = cosXmlService.getCredentialProvider().getCredentials();
        } catch (QCloudClientException e) {
            fail(new CosXmlClientException(e.getMessage()), null);
            return;
        }
        Request.Builder builder = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .header("Authorization", "q-ak=" + credentials.getSecretId());
        if (credentials instanceof SessionQCloudCredentials) {
            builder.header("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
        }
        main.post(() -> {
            if (stateListener != null) stateListener.onStateChanged(TransferState.IN_PROGRESS);
        });
        OkHttpUtils.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(new CosXmlClientException(e.getMessage()), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed unread, so a refusal's error XML is dropped and the service
                // exception holds only the status and reason, e.g. "403 Forbidden", whereas the
                // SDK reads the error code and request ID from that XML.
                response.close();
                if (!response.isSuccessful()) {
                    fail(null, new CosXmlServiceException(response.code() + " " + response.message()));
                    return;
                }
                final COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
                result.accessUrl = url;
                final long length = file.length();
                main.post(() -> {
                    // Progress comes once, with the full length, and only after the PUT has
                    // succeeded, whereas the SDK reports it as the bytes go out.
                    if (progressListener != null) progressListener.onProgress(length, length);
                    if (stateListener != null) stateListener.onStateChanged(TransferState.COMPLETED);
                    if (resultListener != null) resultListener.onSuccess(request, result);
                });
            }
        });
    }

    private void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        main.post(() -> {
            if (stateListener != null) stateListener.onStateChanged(TransferState.FAILED);
            if (resultListener != null) resultListener.onFail(request, clientException, serviceException);
        });
    }
}
