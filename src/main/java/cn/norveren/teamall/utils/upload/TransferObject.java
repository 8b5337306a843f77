/*
 * Uploads a local file to Tencent COS using temporary session credentials. initService has to run
 * first: it builds the CosXmlService that transferUploadFile uses, with a credential provider that
 * returns the secret ID, key and token passed in. transferUploadFile starts an upload under a
 * generated object key and reports the resulting access URL or a fixed failure message to an
 * UploadListener.
 */
package cn.norveren.teamall.utils.upload;

import android.content.Context;
import android.util.Log;

import cn.norveren.teamall.utils.DateUtils;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;

public class TransferObject {
    /**
     * Assigned only in initService; transferUploadFile uses it to build its TransferManager.
     */
    private CosXmlService cosXmlService;
    private Context context;

    /**
     * A new TransferManager with default settings is built on each call, so uploads do not share a
     * manager.
     */
    public void transferUploadFile(File file, String fileName, final UploadListener listener) {
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        String bucket = "wallet-APPID"; //存储桶，格式：BucketName-APPID
        // The key is a day folder plus the current milliseconds plus a six-digit random number;
        // (Math.random() * 9 + 1) * 100000 lies in [100000, 1000000), so the int cast gives 100000
        // to 999999, e.g. 0.5 gives 550000. The key always ends in ".jpg", whatever the source
        // file is.
        String cosPath = DateUtils.getFormatTime("yyyyMMdd", System.currentTimeMillis()) + "/"
                + System.currentTimeMillis() + (int) ((Math.random() * 9 + 1) * 100000) + ".jpg";
        Log.i("Path", cosPath);
        String srcPath = file.getPath();
        String uploadId = null; //若存在初始化分片上传的 UploadId，则赋值对应的 uploadId 值用于续传，否则，赋值 null

// 上传对象
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, uploadId);
//设置进度回调
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
            }
        });
//设置返回结果回调
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // For a task created by TransferManager.upload the result is a
                // COSXMLUploadTaskResult, whose accessUrl is the uploaded object's URL.
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                listener.uploadSuccess(cOSXMLUploadTaskResult.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // The SDK reports a local or network error through clientException and an error
                // returned by COS through serviceException; both branches send the same message,
                // so the listener cannot tell them apart.
                if (clientException != null) {
                    clientException.printStackTrace();
                    listener.uploadFailed("上传失败");
                } else {
                    serviceException.printStackTrace();
                    listener.uploadFailed("上传失败");
                }
            }
        });
//设置任务状态回调, 可以查看任务过程
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
            }
        });
    }


    public interface UploadListener {
        void uploadSuccess(String url);

        void uploadFailed(String failedInfo);
    }

    /**
     * The anonymous provider overrides fetchNewCredentials, so this service uses the three values
     * passed in here and not the fixed ones in ServerCredentialProvider.
     */
    public void initService(Context applicationContext, String tmpSecretId, String tmpSecretKey, String sessionToken) {
        String region = "ap-guangzhou"; // COS地域
        boolean isHttps = true; // 使用HTTPS请求, 默认为HTTP请求
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(isHttps)
                .builder();
        this.context = applicationContext;
        cosXmlService = new CosXmlService(context, serviceConfig, new ServerCredentialProvider() {
            @Override
            protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
                // The SDK counts key times in seconds: expiredTime is 1800 s, 30 minutes, past
                // startTime.
                long startTime = System.currentTimeMillis() / 1000;
                // Every fetch gives the same secret ID, key and token a new 30-minute window that
                // starts at the time of the fetch.
                long expiredTime = startTime + 1800;
                SessionQCloudCredentials credentials = new
                        SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken,
                                startTime, expiredTime);
                return credentials;
            }
        });
    }

    /**
     * Its own fetchNewCredentials returns fixed values; initService replaces that method in an
     * anonymous subclass, so those values are not used by the service it builds.
     */
    public static class ServerCredentialProvider extends BasicLifecycleCredentialProvider {
        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            String tmpSecretId = "临时密钥 secretId";
            String tmpSecretKey = "临时密钥 secretKey";
            String sessionToken = "临时密钥 TOKEN";
            long expiredTime = 1556183496;
            long startTime = 1556182000;
            // 最后返回临时密钥信息对象
            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime);
        }
    }

}
