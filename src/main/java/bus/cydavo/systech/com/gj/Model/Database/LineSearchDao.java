/*
 * Records a history of line and station searches in the lineSearch table without repeating an
 * entry. insertRecord first calls queryByKey to count rows with the same key and writes a new
 * timestamped row only when that count is zero. deleteByNameUpDown removes rows by that same key.
 * For type "line" the key is type, direction and line name; for any other type it is type and
 * station name. queryAll returns the history newest first, and every method keeps its handle in
 * the shared database field and closes it before returning.
 */
package bus.cydavo.systech.com.gj.Model.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bus.cydavo.systech.com.gj.Model.Bean.Response.LineStationSearchResp;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class LineSearchDao {

    private Context context;
    private MyOpenHelper helper;
    private SQLiteDatabase database;

    private static final String TAG = "LineSearchDao";

    public LineSearchDao(Context context) {
        this.context = context;
        this.helper = MyOpenHelper.instance(context);
    }

    /**
     * 插入数据
     *
     * @param resp 插入的一条数据
     */
    public boolean insertRecord(LineStationSearchResp resp) {
        // A null record is refused before any query.
        if (resp == null) {
            return false;
        }
        int s = queryByKey(resp);
        Logs.d(TAG, "lineName:" + resp.getLineName() + "  upDown:" + resp.getIsUpDown() + " s = " + s);
        // Any existing row with the same key makes this call return false without writing. A
        // repeated search is not stored twice and keeps its original time.
        if (s > 0) {
            return false;
        }
        // A fresh handle is fetched here because queryByKey closed the one it left in the shared
        // field.
        database = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("lineName", resp.getLineName());
        values.put("stationName", resp.getStationName());
        values.put("lng", resp.getLng());
        values.put("lat", resp.getLat());
        values.put("lineNo", resp.getLineNo());
        values.put("stationSum", resp.getStationSum());
        values.put("stationFirst", resp.getStationFirst());
        values.put("stationLast", resp.getStationLast());
        values.put("firstTime", resp.getFirstTime());
        values.put("lastTime", resp.getLastTime());
        values.put("isUpDown", resp.getIsUpDown());
        values.put("distance", resp.getDistance());
        values.put("stationId", resp.getStationId());
        values.put("type", resp.getSearchType());
        // The time column is filled with the current time, not a value from resp, and queryAll
        // orders by it.
        values.put("time", TimeUtil.getCurrentTimeString());
        long result = database.insert("lineSearch", null, values);
        // insert returns the new row id, or -1 on failure, and only a positive id counts as
        // success.
        if (result > 0) {
            database.close();
            return true;
        }
        database.close();
        return false;

    }


    /**
     * 查询相同搜索记录的数量
     */
    public int queryByKey(LineStationSearchResp resp) {
        String lineName = resp.getLineName();
        // Joining "" turns the direction into text for the selection argument; for example,
        // direction 1 is bound as "1".
        String upDown = resp.getIsUpDown() + "";
        String stationName = resp.getStationName();
        String array[];
        String where;

        // Only the exact type "line" takes this branch, and any other value, null included, takes
        // the station branch. For example, type "line", direction 0 and line "K1" give where
        // type=? and isUpDown=? and lineName=? with {"line", "0", "K1"}.
        if ("line".equals(resp.getSearchType())) {
            array = new String[]{resp.getSearchType(), upDown, lineName};
            where = "type=? and isUpDown=? and lineName=?";
        } else {
            array = new String[]{resp.getSearchType(), stationName};
            where = "type=? and stationName=?";
        }
        database = helper.getWritableDatabase();
        List<LineStationSearchResp> list = new ArrayList<>();
        Cursor cursor = database.query("lineSearch", null, where
                , array, null,
                null, "", null);

        // Only the number of matching rows matters. The placeholder objects are counted, never
        // filled.
        while (cursor.moveToNext()) {
            LineStationSearchResp searchResp = new LineStationSearchResp();
            list.add(searchResp);
        }
        cursor.close();
        database.close();
        return list.size();
    }

    /**
     * 查询所有
     */
    public List<LineStationSearchResp> queryAll() {
        database = helper.getWritableDatabase();
        List<LineStationSearchResp> list = new ArrayList<>();
        Cursor cursor = database.query("lineSearch", null, null
                , null, null,
                null, "time desc", null);
        // Typed getters follow the setters' parameter types: float for distance, int for direction
        // and station count, double for coordinates.
        while (cursor.moveToNext()) {
            LineStationSearchResp resp = new LineStationSearchResp();
            resp.setDistance(cursor.getFloat(cursor.getColumnIndex("distance")));
            resp.setFirstTime(cursor.getString(cursor.getColumnIndex("firstTime")));
            resp.setIsUpDown(cursor.getInt(cursor.getColumnIndex("isUpDown")));
            resp.setLabelNo(cursor.getString(cursor.getColumnIndex("labelNo")));
            resp.setLastTime(cursor.getString(cursor.getColumnIndex("lastTime")));
            resp.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
            resp.setLineName(cursor.getString(cursor.getColumnIndex("lineName")));
            resp.setLineNo(cursor.getString(cursor.getColumnIndex("lineNo")));
            resp.setStationFirst(cursor.getString(cursor.getColumnIndex("stationFirst")));
            resp.setStationLast(cursor.getString(cursor.getColumnIndex("stationLast")));
            resp.setStationId(cursor.getString(cursor.getColumnIndex("stationId")));
            resp.setStationSum(cursor.getInt(cursor.getColumnIndex("stationSum")));
            resp.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
            resp.setStationName(cursor.getString(cursor.getColumnIndex("stationName")));
            resp.setSearchType(cursor.getString(cursor.getColumnIndex("type")));
            list.add(resp);
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * 根据搜索类型删除指定的记录
     *
     * @return 删除的结果
     */
    public boolean deleteByNameUpDown(LineStationSearchResp resp) {
        database = helper.getWritableDatabase();
        long s;
        String array[];
        String where;
        // The key rules match queryByKey, so a record that query finds is removed here together
        // with any duplicates of its key.
        if ("line".equals(resp.getSearchType())) {
            array = new String[]{resp.getSearchType(), resp.getIsUpDown() + "", resp.getLineName()};
            where = "type=? and isUpDown=? and lineName=?";
        } else {
            array = new String[]{resp.getSearchType(), resp.getStationName()};
            where = "type=? and stationName=?";
        }
        s = database.delete("lineSearch", where, array);
        if (s > 0) {
            database.close();
            return true;
        }
        database.close();
        return false;
    }

    /**
     * 删除全部搜索记录
     *
     */
    public boolean deleteAll() {
        database = helper.getWritableDatabase();
        // Clears the whole history. false also results when the table was already empty.
        long i = database.delete("lineSearch", null, null);
        if (i > 0) {
            database.close();
            return true;
        }
        database.close();
        return false;
    }
}
