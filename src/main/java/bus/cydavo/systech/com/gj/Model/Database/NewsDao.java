/*
 * Stores and reads news items in the news table of the database shared through MyOpenHelper. Each
 * method opens the writable database, does one insert, one full read or one full delete, and
 * closes it before returning. No handle is held between calls, so the methods can be called in any
 * order.
 */
package bus.cydavo.systech.com.gj.Model.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.Information;

import java.util.ArrayList;
import java.util.List;

public class NewsDao {

    private Context context;
    private MyOpenHelper helper;
    private static final String TAG = "MsgDao";
    /**
     * Reassigned by every method and closed before that method returns.
     */
    private SQLiteDatabase database;

    public NewsDao(Context context) {
        this.context = context;
        helper = MyOpenHelper.instance(context);
    }

    /**
     * 插入新资讯
     */
    public boolean insertNews(Information news) {

        // A null item is logged and rejected before the database is opened.
        if (news == null) {
            Log.e(TAG, "新资讯插入失败 资讯为空!!!");
            return false;
        }

        database = helper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("infoId", news.getInfoId());
        contentValues.put("infoTitle", news.getInfoTitle());
        contentValues.put("infoIndex", news.getInfoIndex());
        contentValues.put("infoPicUrl", news.getInfoPicUrl());
        contentValues.put("infoContentType", news.getInfoContentType());
        contentValues.put("infoContent", news.getInfoContent());

        // insert returns the new row id or -1 on failure; since id autoincrements from 1, any
        // success is above 0.
        long result = database.insert("news", null, contentValues);
        if (result > 0) {
            database.close();
            return true;
        } else {
            database.close();
            return false;
        }
    }

    /**
     * Reads every row of news into Information objects, copying all columns except the local id;
     * an empty table gives an empty list rather than null.
     */
    public List<Information> queryMsgs() {

        database = helper.getWritableDatabase();
        List<Information> msgs = new ArrayList<>();

        Cursor cursor = database.query("news", null, null, null, null, null, "", null);
        // 将本地所有的消息逐条存入消息List中并返回
        while (cursor.moveToNext()) {
            Information msg = new Information();
            msg.setInfoContent(cursor.getString(cursor.getColumnIndex("infoContent")));
            msg.setInfoContentType(cursor.getInt(cursor.getColumnIndex("infoContentType")));
            msg.setInfoId(cursor.getString(cursor.getColumnIndex("infoId")));
            msg.setInfoIndex(cursor.getInt(cursor.getColumnIndex("infoIndex")));
            msg.setInfoPicUrl(cursor.getString(cursor.getColumnIndex("infoPicUrl")));
            msg.setInfoTitle(cursor.getString(cursor.getColumnIndex("infoTitle")));
            msgs.add(msg);
        }

        cursor.close();
        database.close();
        return msgs;
    }

    /**
     * Clears the whole table and returns true only if at least one row was removed, so an already
     * empty table gives false.
     */
    public boolean deleteNews() {
        database = helper.getWritableDatabase();
        long result = database.delete("news", null, null);

        if (result > 0) {
            database.close();
            return true;
        } else {
            database.close();
            return false;
        }
    }
}
