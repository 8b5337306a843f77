/*
 * Collects a news post (title, body text, one cover picture, up to six further images or videos,
 * and a type picked in ChooseNewsTypeActivity) and submits it through a chain of requests. publish
 * validates the form and uploads the cover with uploadPic. That upload's callback either posts at
 * once with publishNews, or first sends the other media through uploadVideo, which joins the
 * returned URLs and then calls publishNews. The fields content, allUploadFile and imageVideo carry
 * state between these asynchronous steps and are reset on each publish.
 */
package cn.norveren.teamall.ui.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.NewsCoverAdapter;
import cn.norveren.teamall.adapter.NewsImageAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.NewsTypeBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.FileUtils;
import cn.norveren.teamall.utils.LogUtil;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.DialogChooseImage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PublishNewsActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.rv_cover)
    RecyclerView rvCover;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_choose_type)
    TextView tvChoseType;

    private NewsCoverAdapter newsCoverAdapter;
    private NewsImageAdapter newsImageAdapter;
    /**
     * Both lists end with a placeholder entry (path "selectCover" or "selectImage") added in
     * initViews; new picks are inserted at index 0, so the placeholder stays last.
     */
    private List<LocalMedia> selectCoverList = new ArrayList<>();
    private List<LocalMedia> selectImageList = new ArrayList<>();
    private List<LocalMedia> allUploadFile;
    private Dialog chooseImageDialog;
    private LocalMedia selectImage = new LocalMedia();
    private NewsTypeBean newsTypeBean;
    private String content;
    /**
     * Holds the comma-joined URLs from uploadVideo, or null when there are no media besides the
     * cover.
     */
    private String imageVideo;

    /**
     * The request codes tell picker, camera and type-chooser results apart in onActivityResult;
     * the camera and choose codes of each list are handled the same way.
     */
    private final int REQUEST_CODE_COVER_CHOOSE = 1001;
    private final int REQUEST_CODE_COVER_CAMERA = 1002;
    private final int REQUEST_CODE_IMAGE_CHOOSE = 1003;
    private final int REQUEST_CODE_IMAGE_CAMERA = 1004;
    private final int REQUEST_CODE_CHOOSE_TYPE = 1005;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_publish;
    }

    @Override
    protected void initViews() {
        setTitle(ll_title, "发布");
        ImmersionBar.setTitleBar(this, ll_title);

        rvCover.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        LocalMedia selectCover = new LocalMedia();
        selectCover.setPath("selectCover");
        selectImage.setPath("selectImage");
        selectCoverList.add(selectCover);
        selectImageList.add(selectImage);
        newsCoverAdapter = new NewsCoverAdapter(R.layout.adapter_news_image, selectCoverList, new WeakReference<>(this));
        newsImageAdapter = new NewsImageAdapter(R.layout.adapter_news_image, selectImage, selectImageList, new WeakReference<>(this));
        rvCover.setAdapter(newsCoverAdapter);
        rvImage.setAdapter(newsImageAdapter);
    }

    public void showChooseCoverDialog() {
        chooseImageDialog = DialogChooseImage.getInstance(this, 1, "cover");
        chooseImageDialog.show();
    }

    public void showChooseImageDialog() {
        // The limit is seven slots minus the current entries, placeholder included: with only the
        // placeholder, 6 may be picked; with four picks plus the placeholder, 2.
        chooseImageDialog = DialogChooseImage.getInstance(this, 7 - newsImageAdapter.getData().size(), "image");
        chooseImageDialog.show();
    }

    @OnClick(R.id.tv_choose_type)
    public void chooseTypeOnclick() {
        Intent intent = new Intent(this, ChooseNewsTypeActivity.class);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_TYPE);
    }

    @OnClick(R.id.tv_publish)
    public void publish() {
        // A size of one or less means the cover list holds at most the placeholder. Checks run in
        // the order cover, title, type and stop at the first failure.
        if (selectCoverList.size() <= 1) {
            ToastUtils.showToast("请先选择封面");
            return;
        }
        if (StringUtils.isEmpty(etTitle.getText().toString())) {
            ToastUtils.showToast("请输入标题");
            return;
        }
        if (null == newsTypeBean) {
            ToastUtils.showToast("请先选择类型");
            return;
        }
        content = etContent.getText().toString();
        allUploadFile = new ArrayList<>();
        // Reset so that uploadVideo's joined URLs start empty instead of extending a previous
        // attempt's string.
        imageVideo = "";
        // Index 0 is the most recently picked cover, because picks are inserted at the front.
        uploadPic(selectCoverList.get(0));

        if (null != selectImageList && selectImageList.size() > 0) {
            for (LocalMedia localMedia : selectImageList) {
                // Skips the placeholder and any entry without a path.
                if (!StringUtils.isEmpty(localMedia.getPath()) && !localMedia.getPath().equals("selectImage")) {
                    if (StringUtils.isEmpty(localMedia.getFileName())) {
                        // A missing file name is derived from the compressed path when the file
                        // was compressed, otherwise from the original path.
                        localMedia.setFileName(FileUtils.getFileNameByPath(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath()));
                    }
                    allUploadFile.add(localMedia);
                }
            }

        }
    }

    public void uploadVideo(List<LocalMedia> allUploadFile) {
        RemoteDataSource.getInstance().uploadVideo(allUploadFile, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean httpBean) {
                // Called on an OkHttp worker thread: toasts and views need the main thread.
                runOnUiThread(() -> {
                ToastUtils.showToast(httpBean.getMessage());
                if (httpBean.getCode() == 200) {
                    LogUtil.i(httpBean.getData());
                    // The response data is a JSON array of URL strings.
                    List<String> imageVideoList = new Gson().fromJson(httpBean.getData(), new TypeToken<List<String>>() {
                    }.getType());
                    // Joins the URLs with no leading comma: ["u1","u2","u3"] becomes "u1,u2,u3",
                    // which is the separator PreviewActivity splits on.
                    for (String url : imageVideoList) {
                        if (imageVideoList.indexOf(url) == 0) {
                            imageVideo += url;
                        } else {
                            imageVideo += "," + url;
                        }
                    }
                    // The loading popup stays up here; publishNews hides it when the post request
                    // ends.
                    publishNews();
                } else {
                    hideLoadingPopup();
                    ToastUtils.showToast(httpBean.getMessage());
                }
                });
            }


            @Override
            public void onDataNotAvailable(String msg) {
                //加载失败
                PublishNewsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingPopup();
                        ToastUtils.showToast(msg);
                    }
                });
            }
        });
    }

    public void uploadPic(LocalMedia localMedia) {
        // This popup covers the whole chain and is hidden on any failure or once publishNews gets
        // its response.
        displayLoadingPopup();
        // The upload always uses the compressed file, and the name falls back to one derived from
        // the compressed path.
        RemoteDataSource.getInstance().uploadImage(StringUtils.isEmpty(localMedia.getFileName()) ? FileUtils.getFileNameByPath(localMedia.getCompressPath()) : localMedia.getFileName(), new File(localMedia.getCompressPath()), new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean httpBean) {
                if (httpBean.getCode() == 200) {
                    LogUtil.i(httpBean.getData());
                    // Stored as the cover's URL, which publishNews then reads through
                    // selectCoverList.get(0).
                    localMedia.setUrl(httpBean.getData());
                    //上传视频
                    if (null == allUploadFile || allUploadFile.size() == 0) {
                        // With no other media, imageVideo is sent as null rather than as an empty
                        // string.
                        imageVideo = null;
                        publishNews();
                    } else {
                        uploadVideo(allUploadFile);
                    }
                } else {
                    hideLoadingPopup();
                    ToastUtils.showToast(httpBean.getMessage());
                }
            }


            @Override
            public void onDataNotAvailable(String msg) {
                //加载失败
                hideLoadingPopup();
                ToastUtils.showToast(msg);
            }
        });
    }

    public void publishNews() {
        // etTitle becomes null once the view bindings are cleared, so a response that arrives
        // after the screen is gone posts nothing.
        if (etTitle == null) return;
        JsonBean.PublishNewsBean bean = new JsonBean.PublishNewsBean(newsTypeBean.getId(), newsTypeBean.getNewsTypeName(), etTitle.getText().toString(), content, imageVideo, selectCoverList.get(0).getUrl());
        //发布保存
        RemoteDataSource.getInstance().publishNews(StringUtils.buildJson(bean), new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean httpBean) {
                // rvCover is also null after unbinding, so a late response touches no popup or
                // toast and does not call finish.
                if (rvCover == null) return;
                hideLoadingPopup();
                ToastUtils.showToast(httpBean.getMessage());
                if (httpBean.getCode() == 200) {
                    ToastUtils.showToast(httpBean.getMessage());
                    // The screen closes only on code 200; any other code keeps the form open for
                    // another attempt.
                    finish();
                } else {
                    ToastUtils.showToast(httpBean.getMessage());
                }
            }


            @Override
            public void onDataNotAvailable(String msg) {
                //加载失败
                hideLoadingPopup();
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled picker or chooser leaves the form
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_IMAGE_CAMERA:
                    case REQUEST_CODE_IMAGE_CHOOSE:
                        List<LocalMedia> imageList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia imageBean : imageList) {
                            newsImageAdapter.addData(0, imageBean);
                        }
                        // Caps the list at six media: five picks plus the placeholder plus one new
                        // pick makes 7, and remove(6) drops the last entry, the placeholder.
                        if (newsImageAdapter.getData().size() >= 7) {
                            newsImageAdapter.remove(6);
                        }
                        break;
                    case REQUEST_CODE_COVER_CHOOSE:
                    case REQUEST_CODE_COVER_CAMERA:
                        List<LocalMedia> coverList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia imageBean : coverList) {
                            newsCoverAdapter.addData(0, imageBean);
                        }
                        break;
                    case REQUEST_CODE_CHOOSE_TYPE:
                        // The chooser returns the picked NewsTypeBean under the "bean" extra;
                        // publish refuses to run until it is set.
                        newsTypeBean = (NewsTypeBean) data.getExtras().get("bean");
                        tvChoseType.setText(newsTypeBean.getNewsTypeName());
                        break;
                }
                break;
        }
    }
}
