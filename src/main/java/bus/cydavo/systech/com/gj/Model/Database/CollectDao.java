/*
 * Keeps each user's favourite bus lines in the lineCollection table, looked up by phone number,
 * line name and direction flag together. insertCollection copies a BusCollection into a new row
 * and stamps it with the current time from TimeUtil. query and deleteRecord work on one
 * phone/line/direction triple, while the two queryAll methods list favourites newest first. Every
 * method stores its handle in the shared database field, which is overwritten on each call, and
 * the read and delete methods close it before returning.
 */
package bus.cydavo.systech.com.gj.Model.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BusCollection;
import bus.cydavo.systech.com.gj.Model.Utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectDao {

    private Context context;
    private MyOpenHelper helper;
    private SQLiteDatabase database;

    private static final String TAG = "CollectDao";

    public CollectDao(Context context) {
        this.context = context;
        this.helper = MyOpenHelper.instance(context);
    }

    /**
     * 插入数据
     *
     * @param collection 插入的一条数据
     */
    public boolean insertCollection(BusCollection collection) {
        // A null collection is refused before any database is opened.
        if (collection == null) {
            Log.e(TAG, "插入收藏数据失败  参数是空的");
            return false;
        }
        database = helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("lineNo", collection.getLineNo());
            values.put("isUpDown", collection.getIsUpDown());
            values.put("lineName", collection.getLineName());
            values.put("phoneNo", collection.getPhoneNo());
            values.put("destination", collection.getDestination());
            // collectTime is not taken from the bean but set to the current time string. Both
            // queryAll methods sort on this column.
            values.put("collectTime", TimeUtil.getCurrentTimeString());
            database.insert("lineCollection", null, values);
        } catch (Exception e) {
            Log.e(TAG, "插入线路信息时出错 " + e.toString());
        }
        return true;
    }

    /**
     * 查询是否收藏
     *
     * @param lineName 线路名
     * @param isUpDown 上下行
     * @param phoneNo  用户
     * @return 收藏记录, 没有收藏时为null
     */
    public BusCollection query(String lineName, String isUpDown, String phoneNo) {
        database = helper.getWritableDatabase();
        // The arguments are listed as phoneNo, lineName, isUpDown so they line up with the
        // placeholders in the where clause. The method's parameter order is different.
        Cursor cursor = database.query("lineCollection", null,
                "phoneNo = ? and lineName = ? and isUpDown = ? ", new String[]{phoneNo, lineName, isUpDown}, null,
                null, "", null);
        // Only the first matching row becomes a BusCollection, and any further rows with the same
        // triple are ignored. The cursor and the database are closed on both the found and the
        // not-found path.
        if (cursor.moveToNext()) {
            BusCollection collection = new BusCollection();
            collection.setPhoneNo(cursor.getString(cursor.getColumnIndex("phoneNo")));
            collection.setLineName(cursor.getString(cursor.getColumnIndex("lineName")));
            collection.setLineNo(cursor.getString(cursor.getColumnIndex("lineNo")));
            collection.setIsUpDown(cursor.getString(cursor.getColumnIndex("isUpDown")));
            collection.setDestination(cursor.getString(cursor.getColumnIndex("destination")));
            collection.setCollectTime(cursor.getString(cursor.getColumnIndex("collectTime")));
            cursor.close();
            database.close();
            return collection;
        }
        cursor.close();
        database.close();
        // null tells the caller that this user has not collected the line in this direction.
        return null;
    }

    /**
     * 删除指定的收藏记录
     *
     * @param lineName 线路名
     * @param isUpDown 上下行
     * @param phoneNo  用户
     * @return 删除的结果
     */
    public boolean deleteRecord(String lineName, String isUpDown, String phoneNo) {
        // Each key part is checked separately so the log names the missing one. Any missing part
        // returns false without opening the database.
        if (lineName == null) {
            Log.e(TAG, "删除记录失败 lineName为空");
            return false;
        }
        if (isUpDown == null) {
            Log.e(TAG, "删除记录失败 isUpDown为空");
            return false;
        }
        if (phoneNo == null) {
            Log.e(TAG, "删除记录失败 phoneNo为空");
            return false;
        }
        database = helper.getWritableDatabase();
        // Every row matching the triple is removed at once, so duplicates go together. true means
        // at least one row was deleted.
        long s = database.delete("lineCollection",
                "lineName = ? and isUpDown = ? and phoneNo = ? ", new String[]{lineName, isUpDown, phoneNo});
        if (s > 0) {
            database.close();
            return true;
        }
        database.close();
        return false;
    }

    /**
     * 查询所有
     *
     * @param mPhoneNo 用户名
     * @return 所有的收藏记录
     */
    public List<BusCollection> queryAll(String mPhoneNo) {
        // A null phone number is replaced so the bound selection argument is never null.
        if (mPhoneNo == null) {
            mPhoneNo = "";
        }
        List<BusCollection> list = new ArrayList<>();
        database = helper.getWritableDatabase();
        Cursor cursor = database.query("lineCollection", null, "phoneNo = ?"
                , new String[]{mPhoneNo}, null,
                null, "collectTime desc", null);
        // Each row maps to a new BusCollection with the same six columns that query reads. An
        // unknown user gives an empty list.
        while (cursor.moveToNext()) {
            BusCollection collection = new BusCollection();
            collection.setPhoneNo(cursor.getString(cursor.getColumnIndex("phoneNo")));
            collection.setLineName(cursor.getString(cursor.getColumnIndex("lineName")));
            collection.setLineNo(cursor.getString(cursor.getColumnIndex("lineNo")));
            collection.setIsUpDown(cursor.getString(cursor.getColumnIndex("isUpDown")));
            collection.setDestination(cursor.getString(cursor.getColumnIndex("destination")));
            collection.setCollectTime(cursor.getString(cursor.getColumnIndex("collectTime")));
            list.add(collection);
        }
        cursor.close();
        database.close();
        return list;

    }

    /**
     * 查询所有
     *
     */
    public List<BusCollection> queryAll() {
        List<BusCollection> list = new ArrayList<>();
        database = helper.getWritableDatabase();
        // No filter is applied here, since the where clause is empty and there are no arguments.
        // Rows for every phoneNo come back, ordered by collectTime descending.
        Cursor cursor = database.query("lineCollection", null, ""
                , null, null,
                null, "collectTime desc", null);
        while (cursor.moveToNext()) {
            BusCollection collection = new BusCollection();
            collection.setPhoneNo(cursor.getString(cursor.getColumnIndex("phoneNo")));
            collection.setLineName(cursor.getString(cursor.getColumnIndex("lineName")));
            collection.setLineNo(cursor.getString(cursor.getColumnIndex("lineNo")));
            collection.setIsUpDown(cursor.getString(cursor.getColumnIndex("isUpDown")));
            collection.setDestination(cursor.getString(cursor.getColumnIndex("destination")));
            collection.setCollectTime(cursor.getString(cursor.getColumnIndex("collectTime")));
            list.add(collection);
        }
        cursor.close();
        database.close();
        return list;

    }


}
