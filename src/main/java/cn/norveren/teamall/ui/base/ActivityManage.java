/*
 * Keeps one static list of activities that every caller shares, so each add needs a matching
 * remove or a finished activity stays referenced.
 */
package cn.norveren.teamall.ui.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities now open, in the order they were created. BaseActivity adds and removes itself.
 */
public class ActivityManage {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity except the one given.
     */
    public static void finishOther(Activity activity) {
        // Iterates over a copy, so a removeActivity call made during the loop cannot break the
        // iteration.
        for (Activity other : new ArrayList<>(activities)) {
            // Compared by reference, so only the exact instance passed in is left running.
            if (other != activity) {
                other.finish();
            }
        }
    }
}
