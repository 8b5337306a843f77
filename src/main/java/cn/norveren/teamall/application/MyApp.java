/*
 * Application subclass that keeps process-wide state in static fields: the running instance, the
 * foreground activity, the logged-in user and the real-name record. onCreate must run before
 * getUserBean or logout, since both pass the static instance to SPUtils. The user is cached in
 * memory after the first successful read from SPUtils, and logout clears both the stored login and
 * the cached objects.
 */
package cn.norveren.teamall.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import cn.norveren.teamall.bean.AuthMemberBean;
import cn.norveren.teamall.bean.UserBean;
import cn.norveren.teamall.utils.SPUtils;

public class MyApp extends Application {
    /**
     * Set in onCreate and null before that, so static helpers that pass it to SPUtils must not run
     * earlier.
     */
    public static MyApp instance;

    /**
     * Push device token sent to the server after login. No push service runs, so it stays empty.
     */
    public static String device = "";
    public static boolean versionChecked = false;
    public static boolean uploadLoginInfo = false;

    private static UserBean user;
    //实名认证信息
    private static AuthMemberBean memberData;
    /**
     * Updated from the lifecycle callbacks. It is null before any activity is created and after
     * the current one is destroyed.
     */
    private static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set on creation as well as on resume, so it is not null while the first activity
                // is still starting.
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the current activity clears it, so destroying a background activity leaves
                // the foreground one in place.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean isLogin() {
        // Login is judged only by a stored, non-empty token. The cached user is not consulted.
        return !TextUtils.isEmpty(SPUtils.getToken());
    }

    /**
     * The user loaded this session, else the one saved at the last login. Never null: with no user
     * an empty one is returned. (Context already has a getUser().)
     */
    public static UserBean getUserBean() {
        if (user == null) {
            // Read at most once while a user is found. A null result is tried again on the next
            // call.
            user = SPUtils.getUser(instance);
        }
        // The empty fallback is not cached, so each call made with no saved user returns a new
        // object.
        return user == null ? new UserBean() : user;
    }

    public static void setUser(UserBean userBean) {
        user = userBean;
    }

    public static String getId() {
        return getUserBean().getId() + "";
    }

    public static AuthMemberBean getMemberData() {
        return memberData;
    }

    public static void setMemberData(AuthMemberBean authMemberBean) {
        memberData = authMemberBean;
    }

    //退出登录
    public static void logout() {
        SPUtils.logout(instance);
        // Clearing the cache makes the next getUserBean read SPUtils again, after SPUtils has
        // dropped the login.
        user = null;
        memberData = null;
    }
}
