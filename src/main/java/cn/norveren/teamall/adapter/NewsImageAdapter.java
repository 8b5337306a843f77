/*
 * Manages the image and video picker on the publish screen. The list mixes chosen LocalMedia with
 * one add placeholder whose path is "selectImage"; that same instance is held in selectImage so it
 * can be put back after a removal. Tapping the placeholder asks PublishNewsActivity for its choose
 * dialog, and each chosen item shows a remove view and, for videos, a play icon.
 */
package cn.norveren.teamall.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.ui.news.PublishNewsActivity;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.List;

public class NewsImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private WeakReference<PublishNewsActivity> weakReference;
    private LocalMedia selectImage;

    public NewsImageAdapter(int layoutResId, LocalMedia selectImage, @Nullable List<LocalMedia> data, WeakReference<PublishNewsActivity> weakReference) {
        super(layoutResId, data);
        this.weakReference = weakReference;
        this.selectImage = selectImage;

    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        if ("selectImage".equals(item.getPath())) {

            ImageUtils.loadImageNormal(R.drawable.icon_add, MyApp.instance, helper.getView(R.id.iv_image));
            helper.getView(R.id.iv_image).setOnClickListener(view -> {
                // Seven items means the placeholder plus six media, so a further pick is refused
                // with a toast.
                if (getData().size() >= 7) {
                    ToastUtils.showToast("不能选择更多了");
                    return;
                }
                weakReference.get().showChooseImageDialog();
            });
            helper.getView(R.id.iv_play).setVisibility(View.GONE);
            helper.getView(R.id.iv_remove).setVisibility(View.GONE);

        } else {
            // Video is detected by a MIME type containing "video", such as "video/mp4".
            if (item.getMimeType().indexOf("video") > -1) {
                helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
            }
            // Compressed items show their compressed file, the others their original path.
            ImageUtils.loadImageNormal(item.isCompressed() ? item.getCompressPath() : item.getPath(), MyApp.instance, helper.getView(R.id.iv_image));
            helper.getView(R.id.iv_remove).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_remove).setOnClickListener(view -> {
                int index = helper.getAdapterPosition();
                remove(index);
                // If the list no longer contains the placeholder, it is appended at the end so the
                // add tile returns once a slot has been freed.
                if (!getData().contains(selectImage)) {
                    addData(getData().size(), selectImage);
                }
            });
        }
    }
}
