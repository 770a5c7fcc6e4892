/*
 * Stores UI progress flags in small private preference files: whether the newbie guide should
 * appear, a page number per tag, the current page, and per-tag agreement-read flags. Getters
 * supply defaults when nothing is saved: true for the guide, 0 for pages and false for agreements.
 */
package bus.cydavo.systech.com.gj.Model.SharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;

public class SettingSP {

    /**
     * Five int codes from 0 to 4. getCurrentPage's default of 0 equals HOME.
     */
    private static final int HOME = 0;
    private static final int TRIP = 1;
    private static final int RIDE = 2;
    private static final int DISCOVER = 3;
    private static final int MINE = 4;

    public static void setNewbieGuide(Context context, boolean isAppear) {
        SharedPreferences server = context.getSharedPreferences("newbieguide", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        editor.putBoolean("isAppear", isAppear);
        editor.commit();
    }

    public static boolean getNewbieGuide(Context context) {
        SharedPreferences server = context.getSharedPreferences("newbieguide", Context.MODE_PRIVATE);
        // Defaults to true, so the guide appears until setNewbieGuide(false) is saved.
        return server.getBoolean("isAppear", true);
    }

    //保存用户是否阅读过的页面
    public static void setPage(Context context, String tag, int page) {
        // Empty tags are ignored, so no empty key is written to "page".
        if (StringUtil.isNullEmpty(tag)) {
            return;
        }
        SharedPreferences server = context.getSharedPreferences("page", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();

        editor.putInt(tag, page);
        editor.commit();
    }

    //获取用户是否阅读过的页面
    public static int getPage(Context context, String tag) {
        SharedPreferences server = context.getSharedPreferences("page", Context.MODE_PRIVATE);
        // A tag never saved reads 0.
        return server.getInt(tag, 0);
    }

    public static void setCurrentPage(Context context, int page) {
        SharedPreferences server = context.getSharedPreferences("currentPage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();

        editor.putInt("currentPage", page);
        editor.commit();
    }

    public static int getCurrentPage(Context context) {
        SharedPreferences server = context.getSharedPreferences("currentPage", Context.MODE_PRIVATE);
        return server.getInt("currentPage",0);
    }

    public static void setAgreement(Context context, String tag, boolean isRead) {
        if (StringUtil.isNullEmpty(tag)) {
            return;
        }
        SharedPreferences server = context.getSharedPreferences("agreement", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();

        editor.putBoolean(tag, isRead);
        editor.commit();
    }

    public static boolean getAgreement(Context context, String tag) {
        // An empty tag reads false, matching setAgreement's refusal to store one.
        if (StringUtil.isNullEmpty(tag)) {
            return false;
        }
        SharedPreferences server = context.getSharedPreferences("agreement", Context.MODE_PRIVATE);
        return server.getBoolean(tag, false);
    }
}
