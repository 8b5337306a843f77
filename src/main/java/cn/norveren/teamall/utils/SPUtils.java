/*
 * Keeps login data and one-time flags in the private SharedPreferences file named by pre_name. It
 * stores the user object as Gson JSON, the phone number, the token and four booleans that mark a
 * screen or dialog as shown. Methods that take a Context use it to open the file, while the others
 * go through the static MyApp.instance, which must already be set. Saving the user and the phone
 * uses commit, which writes synchronously. The token and the flags use apply, which writes in the
 * background.
 */
package cn.norveren.teamall.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.UserBean;

import com.google.gson.Gson;

public class SPUtils {

	private static String pre_name = "USER";
	private static final String SHOW_GUIDE_IMAGES = "SHOW_GUIDE_IMAGES";
	private static final String SHOW_DIALOG_DES = "SHOW_DIALOG_DES";
	private static final String SHOW_DIALOG_THOUSAND = "SHOW_DIALOG_THOUSAND";
	private static final String SHOW_DIALOG_NEW_RULE = "SHOW_DIALOG_NEW_RULE";

	//保存用户
	public static void saveUser(Context context, UserBean userBean) {
		SharedPreferences sp = context.getSharedPreferences(pre_name,Context.MODE_PRIVATE);
		SharedPreferences.Editor et = sp.edit();
		String userJson = new Gson().toJson(userBean);
		et.putString("user", userJson);
		et.commit();
	}

	//获取用户
	public static UserBean getUser(Context context) {
		SharedPreferences sp = context.getSharedPreferences(pre_name,Context.MODE_PRIVATE);
		// A missing key reads as the empty string, which becomes null here rather than being
		// parsed.
		String userJson = sp.getString("user", "");
		if (TextUtils.isEmpty(userJson)){
			return null ;
		}
		// Each call builds a new UserBean from the stored JSON, so changes to it are not stored
		// unless saveUser is called again.
		return new Gson().fromJson(userJson, UserBean.class);
	}

	//注销登录
	public static void logout(Context context) {
		SharedPreferences sp = context.getSharedPreferences(pre_name,Context.MODE_PRIVATE);
		// Each key is removed with its own apply. The phone number and the shown flags are kept,
		// so they survive logout.
		if(sp.contains("user"))
			sp.edit().remove("user").apply();
		if(sp.contains("token"))
			sp.edit().remove("token").apply();
	}


	//保存手机号
	public static void savePhone(Context context, String phone) {
		SharedPreferences sp = context.getSharedPreferences(pre_name,Context.MODE_PRIVATE);
		SharedPreferences.Editor et = sp.edit();
		et.putString("phone", phone);
		et.commit();
	}

	//获取手机号
	public static String getPhone(Context context) {
		SharedPreferences sp = context.getSharedPreferences(pre_name, Context.MODE_PRIVATE);
		// Returns the empty string when no phone number has been saved.
		return sp.getString("phone", "");
	}


	//保存token
	public static void saveToken(String token) {
		SharedPreferences sp = MyApp.instance.getSharedPreferences(pre_name, Context.MODE_PRIVATE);
		SharedPreferences.Editor et = sp.edit();
		et.putString("token", token);
		et.apply();
	}

	//获取token
	public static String getToken() {
		SharedPreferences sp = MyApp.instance.getSharedPreferences(pre_name, Context.MODE_PRIVATE);
		// Returns the empty string, not null, when no token is stored, so callers should test for
		// emptiness.
		return sp.getString("token", "");
	}


	//显示过引导界面
	public static boolean getShowGuideImages(){
		// Defaults to false, so a fresh install reads the guide as not yet shown. The setters only
		// ever write true, and no method here clears these flags.
		return MyApp.instance.getSharedPreferences(pre_name, Context.MODE_PRIVATE).getBoolean(SHOW_GUIDE_IMAGES, false);
	}

	//设置过引导界面
	public static void setShowGuideImages() {
		SharedPreferences sp = MyApp.instance.getSharedPreferences(pre_name, Context.MODE_PRIVATE);
		sp.edit().putBoolean(SHOW_GUIDE_IMAGES, true).apply();
	}


	//显示过DetailsDes界面
	public static boolean getShowDialogDes(){
		return MyApp.instance.getSharedPreferences(pre_name, Context.MODE_PRIVATE).getBoolean(SHOW_DIALOG_DES, false);
	}

	//设置过DetailsDes界面
	public static void setShowDialogDes() {
		SharedPreferences sp = MyApp.instance.getSharedPreferences(pre_name, Context.MODE_PRIVATE);
		sp.edit().putBoolean(SHOW_DIALOG_DES, true).apply();
	}

	//显示过DetailsThousand界面
	public static boolean getShowDialogThousand(){
		return MyApp.instance.getSharedPreferences(pre_name, Context.MODE_PRIVATE).getBoolean(SHOW_DIALOG_THOUSAND, false);
	}

	//设置过DetailsThousand界面
	public static void setShowDialogThousand() {
		SharedPreferences sp = MyApp.instance.getSharedPreferences(pre_name, Context.MODE_PRIVATE);
		sp.edit().putBoolean(SHOW_DIALOG_THOUSAND, true).apply();
	}

	//显示过DetailsNewRule界面
	public static boolean getShowDialogNewRule(){
		return MyApp.instance.getSharedPreferences(pre_name, Context.MODE_PRIVATE).getBoolean(SHOW_DIALOG_NEW_RULE, false);
	}

	//设置过DetailsNewRule界面
	public static void setShowDialogNewRule() {
		SharedPreferences sp = MyApp.instance.getSharedPreferences(pre_name, Context.MODE_PRIVATE);
		sp.edit().putBoolean(SHOW_DIALOG_NEW_RULE, true).apply();
	}

}
