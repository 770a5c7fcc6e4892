/*
 * Caches per-line records from BusLineResp in the busLine table, covering line, direction, station
 * id, label number and distance. insertMsg writes a list of responses, queryAllLine reads every
 * row back into new BusLineResp objects, and deleteAll empties the table. Each call fetches a
 * writable database into the shared database field, and the read and delete paths close it before
 * returning.
 */
package bus.cydavo.systech.com.gj.Model.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BusLineResp;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class LineDao {
    private static final String TAG = "LineDao";
    private Context context;
    private MyOpenHelper helper;
    private SQLiteDatabase database;

    public LineDao(Context context) {
        this.context = context;
        this.helper = MyOpenHelper.instance(context);
    }

    /**
     * 插入数据
     *
     * @param resps 数据
     */
    public boolean insertMsg(List<BusLineResp> resps) {
        if (resps == null || resps.size() < 1) {//如果返回数据为空,什么都不做
            Logs.e(TAG, "新消息插入失败 线路为空!!!");
            return false;
        }
        // The database is opened only after the list has passed the empty check.
        database = helper.getWritableDatabase();
        try {
            for (BusLineResp resp : resps) {
                ContentValues values = new ContentValues();
                // The response's line name is stored in the lineNo column. queryAllLine reads that
                // single column back into both lineName and lineNo, so the two fields come back
                // equal.
                values.put("lineNo", resp.getLineName());
                values.put("isUpDown", resp.getIsUpDown());
                values.put("stationId", resp.getStationId());
                values.put("labelNo", resp.getLabelNo());
                values.put("distance", resp.getDistance());
                // One row is written per response. An exception ends the loop and is only logged,
                // and rows already written stay in the table.
                database.insert("busLine", null, values);
            }
        } catch (Exception e) {
            Log.e(TAG, "插入线路信息时出错 " + e.toString());
        }

        return true;
    }


    /**
     * 查询所有
     */
    public List<BusLineResp> queryAllLine() {
        database = helper.getWritableDatabase();
        List<BusLineResp> list = new ArrayList<>();

        // With no selection, every cached row is returned. An empty table gives an empty list.
        Cursor cursor = database.query("busLine", null, null
                , null, null,
                null, "", null);

        while (cursor.moveToNext()) {
            BusLineResp lineResp = new BusLineResp();
            lineResp.setStationId(cursor.getString(cursor.getColumnIndex("stationId")));
            lineResp.setLineName(cursor.getString(cursor.getColumnIndex("lineNo")));
            lineResp.setLineNo(cursor.getString(cursor.getColumnIndex("lineNo")));
            lineResp.setIsUpDown(cursor.getString(cursor.getColumnIndex("isUpDown")));
            lineResp.setLabelNo(cursor.getString(cursor.getColumnIndex("labelNo")));
            lineResp.setDistance(cursor.getString(cursor.getColumnIndex("distance")));
            list.add(lineResp);
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * 删除全部线路
     *
     */
    public boolean deleteAll() {
        database = helper.getWritableDatabase();
        // A null where clause clears the table, and delete returns the count removed. false
        // therefore also covers a table that was already empty.
        long i = database.delete("busLine", null, null);
        if (i > 0) {
            database.close();
            return true;
        }
        database.close();
        return false;
    }

}
