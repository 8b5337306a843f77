/*
 * Static helpers that load images into an ImageView through Glide, using a circle crop, rounded
 * corners or an avatar placeholder, plus one that renders a QR code bitmap. Each Glide request is
 * tied to the given Context, so it follows that context's lifecycle. The String overloads load
 * nothing for null or empty input, except the one with a placeholder, which loads that resource
 * instead.
 */
package cn.norveren.teamall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.norveren.teamall.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.WriterException;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;

public class ImageUtils {

	/**
	 * 纯glide加载图片
	 */
	public static void loadImageNormal(Object requestImage, Context context, ImageView imageView) {
		// The model goes straight to Glide, so any type Glide accepts works here, such as a URL
		// string, Uri, File or resource id.
		Glide.with(context).load(requestImage).into(imageView);
	}

	/**
	 * 加载图片
	 */
	public static void loadImageRadius(String requestImage, Context context, ImageView imageView, int radius, int placeHolder) {
		if (!TextUtils.isEmpty(requestImage)) {
			RequestOptions options = RequestOptions.circleCropTransform();
			Glide.with(context).load(requestImage).apply(options).into(imageView);
			// CenterCrop runs before GlideRoundTransform, so the corners are rounded on the
			// already cropped image.
			Glide.with(context).load(requestImage).transform(new CenterCrop(), new GlideRoundTransform(context, radius)).into(imageView);
		} else {
			// An empty URL shows the placeholder resource directly, with no rounding applied.
			Glide.with(context).load(placeHolder).into(imageView);
		}
	}

	/**
	 * 加载网络图片
	 */
	public static void loadImageRadius(String requestImage, Context context, ImageView imageView, int radius) {
		if (!TextUtils.isEmpty(requestImage)) {
			RequestOptions options = RequestOptions.circleCropTransform();
			Glide.with(context).load(requestImage).apply(options).into(imageView);
			Glide.with(context).load(requestImage).transform(new CenterCrop(), new GlideRoundTransform(context, radius)).into(imageView);
		}
	}

	/**
	 * 加载圆角图片
	 */
	public static void loadImageRadius(int requestImage, Context context, ImageView imageView) {
		RequestOptions options = RequestOptions.circleCropTransform();
		Glide.with(context).load(requestImage).apply(options).into(imageView);
	}

	/**
	 * 加载圆角图片
	 */
	public static void loadImageRadius(String requestImage, Context context, ImageView imageView) {
		if (!TextUtils.isEmpty(requestImage)) {
			// The string is parsed into a Uri before loading, unlike the other String overloads,
			// which pass the string itself.
			Uri uri = Uri.parse(requestImage);
			RequestOptions options = RequestOptions.circleCropTransform();
			Glide.with(context).load(uri).apply(options).into(imageView);
		}
	}

	/**
	 * 加载头像
	 */
	public static void loadAvatar(Object requestAvatar, Context context, ImageView imageView) {
		RequestOptions options = RequestOptions.circleCropTransform();
		// The default avatar shows until the load finishes or when the model is null, and the
		// options crop the result to a circle.
		Glide.with(context).load(requestAvatar).apply(options).placeholder(R.drawable.icon_avatar_normal).into(imageView);
	}

	/**
	 * 加载头像
	 */
	public static void loadAvatar(File requestAvatar, Context context, ImageView imageView) {
		RequestOptions options = RequestOptions.circleCropTransform();
		Glide.with(context).load(requestAvatar).apply(options).placeholder(R.drawable.icon_avatar_normal).into(imageView);
	}

	/**
	 * 加载圆角图片
	 */
	public static void loadImageRadius(File requestAvatar, Context context, ImageView imageView) {
		RequestOptions options = RequestOptions.circleCropTransform();
		Glide.with(context).load(requestAvatar).apply(options).into(imageView);
	}

	/**
	 * 二维码
	 */
	public static Bitmap createQrCodeImage(String url, boolean isHasLogo, Context context) {
		// Stays null when encoding throws WriterException, so callers must handle a null bitmap.
		Bitmap qrImage = null;
		try {
			Bitmap logo = null;
			if (isHasLogo)
				logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_launcher);// logo

			// The QR image is 400 by 400 pixels, and logo stays null when isHasLogo is false.
			qrImage = CodeCreator.createQRCode(url, 400, 400, logo);
		} catch (WriterException e) {
			e.printStackTrace();
		}

		return qrImage;
	}
}
