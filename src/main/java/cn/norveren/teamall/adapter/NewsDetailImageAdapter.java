package cn.norveren.teamall.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.utils.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Media grid on the news detail screen. Each item is a URL string.
 */
public class NewsDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NewsDetailImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Any URL containing "mp4" or "avi" anywhere, not only as its extension, gets the play
        // icon; any other hides it.
        if (item.indexOf("mp4") > -1 || item.indexOf("avi") > -1) {
            helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_play).setVisibility(View.GONE);
        }
        ImageUtils.loadImageNormal(item, MyApp.instance, helper.getView(R.id.iv_image));
    }
}
