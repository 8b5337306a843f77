/*
 * Manages the cover picker on the publish screen: the list holds an add placeholder, a LocalMedia
 * whose path is "selectCover", plus any chosen cover. Tapping the placeholder asks
 * PublishNewsActivity to open its cover dialog; tapping a cover's remove view drops that item.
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

public class NewsCoverAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private WeakReference<PublishNewsActivity> weakReference;

    public NewsCoverAdapter(int layoutResId, @Nullable List<LocalMedia> data, WeakReference<PublishNewsActivity> weakReference) {
        super(layoutResId, data);
        this.weakReference = weakReference;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // getPath() must be non-null here, because equals is called on it.
        if (item.getPath().equals("selectCover")) {
            ImageUtils.loadImageNormal(R.drawable.icon_add, MyApp.instance, helper.getView(R.id.iv_image));
            helper.getView(R.id.iv_image).setOnClickListener(view -> {
                // More than one item means the placeholder plus a cover, so a second cover is
                // refused with a toast.
                if (getData().size() > 1) {
                    ToastUtils.showToast("已经选择过封面了");
                    return;
                }
                weakReference.get().showChooseCoverDialog();
            });
            helper.getView(R.id.iv_remove).setVisibility(View.GONE);
        } else {
            ImageUtils.loadImageNormal(item.getCompressPath(), MyApp.instance, helper.getView(R.id.iv_image));
            helper.getView(R.id.iv_remove).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_remove).setOnClickListener(view -> {
                // Uses the holder's current adapter position, not the bind-time one, so the right
                // item is removed after earlier rows have shifted.
                remove(helper.getAdapterPosition());
            });
        }
    }
}
