/*
 * Stores and reads bus line names in the allLine table, with one row per name in the lineName
 * column. Each method gets a writable database from the helper and keeps it in the database field,
 * so the field only ever holds the handle of the latest call. The two queries and deleteAll close
 * that handle before returning. The one-argument query tells whether a name is present, and the
 * no-argument query returns every stored name.
 */
package bus.cydavo.systech.com.gj.Model.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AllLineDao {
    private static final String TAG = "AllLineDao";
    private Context context;
    private MyOpenHelper helper;
    private SQLiteDatabase database;

    public AllLineDao(Context context) {
        this.context = context;
        this.helper = MyOpenHelper.instance(context);
    }

    /**
     * 插入数据
     *
     * @param stringList 数据
     */
    public boolean insertAllLine(List<String> stringList) {
        // A null or empty list is refused before any database is opened, so false here means
        // nothing was written.
        if (stringList == null || stringList.size() < 1) {
            Log.e(TAG, "插入线路数据失败  参数是空的");
            return false;
        }
        database = helper.getWritableDatabase();
        try {
            // Each name becomes its own row. The whole loop sits inside one try block, so an
            // exception stops the remaining names and is only logged.
            for (String string : stringList) {
                ContentValues values = new ContentValues();
                values.put("lineName", string);
                database.insert("allLine", null, values);
            }
        } catch (Exception e) {
            Log.e(TAG, "插入线路信息时出错 " + e.toString());
        }

        return true;
    }

    /**
     * 清空数据表记录
     */
    public boolean deleteAll() {
        database = helper.getWritableDatabase();
        long num = 0;
        // A null where clause removes every row, and delete returns the number of rows removed. An
        // already empty table therefore gives false.
        num = database.delete("allLine", null, null);
        database.close();
        return num > 0;
    }

    /**
     * 查询有没有这条记录
     *
     * @param lineNo 线路名称
     */
    public boolean query(String lineNo) {
        // Any name that StringUtil.isNullEmpty accepts is reported as absent without opening the
        // database.
        if (StringUtil.isNullEmpty(lineNo)) {
            Logs.e(TAG, "线路名为空");
            return false;
        }
        Logs.e(TAG, "搜索的线路名->" + lineNo);
        database = helper.getWritableDatabase();
        // The name is bound as a selection argument rather than joined into the SQL text.
        Cursor cursor = database.query("allLine", null, "lineName = ?"
                , new String[]{lineNo}, null,
                null, "", null);
        try {
            // Finding any matching row is enough to return true. The finally block still closes
            // the cursor and the database on that early return.
            if (cursor.moveToNext()) {
                String msg = cursor.getString(cursor.getColumnIndex("phoneNo"));
                Logs.e(TAG, "线路名->" + msg);
                return true;
            }
        } finally {
            cursor.close();
            database.close();
        }
        return false;
    }

    /**
     * 查询所有线路名
     */
    public List<String> query() {
        List<String> list = new ArrayList<>();
        database = helper.getWritableDatabase();
        Cursor cursor = database.query("allLine", null, null
                , null, null, null, "", null);

        // Names come back in whatever order SQLite yields them. An empty table gives an empty list
        // rather than null.
        while (cursor.moveToNext()) {
            String msg = cursor.getString(cursor.getColumnIndex("lineName"));
            list.add(msg);
        }
        cursor.close();
        database.close();
        return list;

    }

}
