/*
 * Keeps a history of transfer searches, each a start and end station with coordinates, in the
 * transferSearch table. insertRecord first calls queryBySE to count rows with the same station
 * pair and skips the insert when one exists, so this path stores each ordered pair once. Every
 * method opens the writable database from the shared MyOpenHelper and closes it before returning.
 * Because queryBySE closes its handle inside insertRecord, insertRecord opens the database again
 * afterwards. Records can be read back with a caller-given ordering and removed one pair at a time
 * or all at once.
 */
package bus.cydavo.systech.com.gj.Model.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.TransferSearchRecord;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TransferSearchDao {

    private Context context;
    private MyOpenHelper helper;
    private static final String TAG = "TransferSearchDao";
    /**
     * Reassigned by every method and closed before that method returns, so no handle is carried
     * between calls.
     */
    private SQLiteDatabase database;

    public TransferSearchDao(Context context) {
        this.context = context;
        helper = MyOpenHelper.instance(context);
    }

    /**
     * 插入换乘搜索记录
     */
    public boolean insertRecord(TransferSearchRecord marker) {

        // A null record is rejected before any query runs.
        if (marker == null) {
            return false;
        }

        // 判断数据库中是否已存在
        if (queryBySE(marker.getStartStation(), marker.getEndStation()) > 0) {
            return false; // 已存在则直接返回
        }

        // Reopened here because queryBySE closed the handle it used. Example: with A→B already
        // stored, queryBySE returned 1 and the method has already returned false; with only B→A
        // stored, the order-sensitive match gives 0 and a new row is added.
        database = helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // 存入起始站
        contentValues.put("startStation", marker.getStartStation());
        contentValues.put("startLat", marker.getStartLat());
        // The record's longitudes go into columns named startLon and endLon, and loadAll and
        // queryBySE read them back under the same names.
        contentValues.put("startLon", marker.getStartLng());
        // 存入终点
        contentValues.put("endStation", marker.getEndStation());
        contentValues.put("endLat", marker.getEndLat());
        contentValues.put("endLon", marker.getEndLng());

        // Success is a new row id above 0; -1 on failure gives false.
        long result = database.insert("transferSearch", null, contentValues);
        if (result > 0) {
            database.close();
            return true;
        } else {
            database.close();
            return false;
        }
    }

    /**
     * orderBy is passed straight in as the ORDER BY clause text, not bound as a parameter. For
     * example, "id desc" returns the latest searches first, because id autoincrements.
     */
    public List<TransferSearchRecord> loadAll(String orderBy) {

        database = helper.getWritableDatabase();
        List<TransferSearchRecord> markers = new ArrayList<>();

        Cursor cursor = database.query("transferSearch", null, null, null, null, null, orderBy, null);

        // 将本地表中的所有数据存入集合中并返回
        while (cursor.moveToNext()) {
            TransferSearchRecord marker = new TransferSearchRecord();
            marker.setStartStation(cursor.getString(cursor.getColumnIndex("startStation")));
            marker.setEndStation(cursor.getString(cursor.getColumnIndex("endStation")));
            marker.setStartLat(cursor.getDouble(cursor.getColumnIndex("startLat")));
            marker.setStartLng(cursor.getDouble(cursor.getColumnIndex("startLon")));
            marker.setEndLat(cursor.getDouble(cursor.getColumnIndex("endLat")));
            marker.setEndLng(cursor.getDouble(cursor.getColumnIndex("endLon")));
            markers.add(marker);
        }

        // 关闭Cursor
        cursor.close();
        database.close();
        return markers;
    }

    public List<TransferSearchRecord> loadAll() {
        return loadAll("");
    }

    /**
     * Counts rows whose start and end station both equal the arguments exactly, so station order
     * matters. Returns 0 without opening the database when StringUtil.isNullEmpty flags either
     * name. The rows are built into records only so that the list size can be returned.
     */
    public int queryBySE(String startStation, String endStation) {
        if (StringUtil.isNullEmpty(startStation) || StringUtil.isNullEmpty(endStation)) {
            return 0;
        }

        database = helper.getWritableDatabase();
        List<TransferSearchRecord> markers = new ArrayList<>();

        Cursor cursor = database.query("transferSearch", null, "startStation=? and endStation=?", new String[]{startStation, endStation}, null,
                null, "", null);

        // 将匹配的记录存入List集合中
        while (cursor.moveToNext()) {
            TransferSearchRecord marker = new TransferSearchRecord();
            marker.setStartStation(cursor.getString(cursor.getColumnIndex("startStation")));
            marker.setEndStation(cursor.getString(cursor.getColumnIndex("endStation")));
            marker.setStartLat(cursor.getDouble(cursor.getColumnIndex("startLat")));
            marker.setStartLng(cursor.getDouble(cursor.getColumnIndex("startLon")));
            marker.setEndLat(cursor.getDouble(cursor.getColumnIndex("endLat")));
            marker.setEndLng(cursor.getDouble(cursor.getColumnIndex("endLon")));
            markers.add(marker);
        }

        cursor.close();
        database.close();
        return markers.size();
    }

    /**
     * Deletes rows matching both stations and returns true only if at least one was removed, so an
     * unknown pair gives false.
     */
    public boolean deleteBySE(String startStation, String endStation) {
        database = helper.getWritableDatabase();
        long result = database.delete("transferSearch", "startStation=? and endStation=?", new String[]{startStation, endStation});

        if (result > 0) {
            database.close();
            return true;
        } else {
            database.close();
            return false;
        }
    }

    /**
     * Empties the whole history; an already empty table returns false.
     */
    public boolean deleteAll() {
        database = helper.getWritableDatabase();
        long result = database.delete("transferSearch", null, null);

        if (result > 0) {
            database.close();
            return true;
        } else {
            database.close();
            return false;
        }
    }
}
