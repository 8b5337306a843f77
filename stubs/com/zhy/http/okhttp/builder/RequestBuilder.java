/*
 * Stand-in for the request builders of okhttputils (GetBuilder, PostFormBuilder,
 * PostStringBuilder, OtherRequestBuilder) in one class: it collects the parts of the request
 * and build() turns them into an okhttp3.Request.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestBuilder {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private final String method;
    private String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();
    private String content;
    private MediaType mediaType;
    private RequestBody requestBody;

    public RequestBuilder(String method) {
        this.method = method;
    }

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder addHeader(String key, String val) {
        headers.put(key, val);
        return this;
    }

    /** Query parameters for GET, form fields otherwise. */
    public RequestBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public RequestBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    public RequestBuilder content(String content) {
        this.content = content;
        return this;
    }

    public RequestBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public RequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public RequestBuilder requestBody(String content) {
        this.content = content;
        return this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder();
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(urlBuilder.build()).get();
        } else {
            builder.url(url).method(method, body());
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return new RequestCall(builder.build());
    }

    private RequestBody body() {
        if (requestBody != null) {
            return requestBody;
        }
        if (content != null) {
            return RequestBody.create(mediaType != null ? mediaType : MEDIA_TYPE_PLAIN, content);
        }
        if ("DELETE".equals(method)) {
            return null;
        }
        // Here a PUT or PATCH with neither content nor requestBody sends its params as a form
        // body, while okhttputils rejects such a request with an IllegalArgumentException saying
        // requestBody and content can not be null.
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            multipart.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Object[] part : files) {
            String filename = (String) part[1];
            String type = URLConnection.getFileNameMap().getContentTypeFor(filename);
            multipart.addFormDataPart((String) part[0], filename, RequestBody.create(
                    MediaType.parse(type != null ? type : "application/octet-stream"), (File) part[2]));
        }
        return multipart.build();
    }
}
