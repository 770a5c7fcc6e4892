/*
 * Creates and opens the app's SQLite file CydaVoBus.db through one shared helper that the DAOs
 * fetch with instance(). The first instance() call builds the helper and runs openWriteable, which
 * opens the writable database and creates whichever of the seven tables messages, news, busLine,
 * transferSearch, lineSearch, lineCollection and allLine are missing. onCreate runs the same
 * statements when the platform first creates the file. Every create uses IF NOT EXISTS, and most
 * are also guarded by tabIsExist, so repeated runs leave existing tables and their rows untouched.
 * The schema version stays at 1, and onUpgrade changes nothing.
 */
package bus.cydavo.systech.com.gj.Model.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MyOpenHelper extends SQLiteOpenHelper {

    /**
     * Shared helper returned by instance(); openWriteable reads this static rather than this, so
     * it must be assigned before that call.
     */
    private static MyOpenHelper myOpenHelper;
    /**
     * Schema version passed to the platform; raising it makes the platform call onUpgrade on
     * existing files, and onUpgrade changes no tables.
     */
    private static Integer VERSION = 1;
    private static String name = "CydaVoBus.db";
    /**
     * Writable database opened by openWriteable; the DAOs shown fetch their own handle through
     * getWritableDatabase instead of reading this field.
     */
    private SQLiteDatabase db;

    /**
     * Synchronized so that concurrent first calls build only one helper. The new helper is stored
     * in the static before openWriteable runs, because openWriteable calls getWritableDatabase on
     * that static. Later calls return the same object and ignore their context argument.
     */
    public synchronized static MyOpenHelper instance(Context context) {
        if (myOpenHelper == null) {
            myOpenHelper = new MyOpenHelper(context);
            myOpenHelper.openWriteable();
        }
        return myOpenHelper;
    }

    public MyOpenHelper(Context context) {
        super(context, name, null, VERSION);
    }

    /**
     * Called by the platform inside getWritableDatabase when the database file is first created;
     * because every statement has IF NOT EXISTS, the tabIsExist checks here mainly decide whether
     * the log line is written.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建公交信息表
        db.execSQL("create table if not exists messages(" +
                "id text PRIMARY KEY," +
                "msgTitle text," +
                "msgTime text," +
                "msgContent text," +
                "msgRead int not null default 0)");

        if (!tabIsExist("news", db)) {
            Log.d("Database", "创建news表");
            db.execSQL("create table if not exists news (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "infoId text," +
                    "infoTitle text," +
                    "infoIndex int," +
                    "infoPicUrl text," +
                    "infoContentType int," +
                    "infoContent text)");
        }

        if (!tabIsExist("busLine", db)) {
            Log.d("Database", "创建busLine表");
            // lineNo is declared unique, so a second row with the same lineNo is rejected by
            // SQLite.
            db.execSQL("create table if not exists busLine (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "lineNo text unique," +
                    "isUpDown text," +
                    "stationId int," +
                    "labelNo text," +
                    "distance int)");
        }

        if (!tabIsExist("transferSearch", db)) {
            Log.d("Database", "创建transferSearch表");
            db.execSQL("create table if not exists transferSearch (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "startStation text," +
                    "endStation text," +
                    "startLat double," +
                    "startLon double," +
                    "endLat double," +
                    "endLon double)");
        }

        if (!tabIsExist("lineSearch", db)) {
            Log.d("Database", "创建lineSearch表");
            db.execSQL("create table if not exists lineSearch (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "stationName text," +
                    "lng double," +
                    "lat double," +
                    "lineNo text," +
                    "lineName text," +
                    "isUpDown int," +
                    "stationSum int," +
                    "stationFirst text," +
                    "stationLast text," +
                    "firstTime text," +
                    "lastTime text," +
                    "labelNo text," +
                    "distance float," +
                    "stationId text," +
                    "type text," +
                    "time text)");
        }

        if (!tabIsExist("lineCollection", db)) {
            Log.d("Database", "创建lineCollection表");
            db.execSQL("create table if not exists lineCollection (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "lineName text," +
                    "isUpDown text," +
                    "lineNo text," +
                    "phoneNo text," +
                    "destination text," +
                    "collectTime text)");
        }

        if (!tabIsExist("allLine", db)) {
            Log.d("Database", "创建allLine表");
            // allLine has only a lineName column and no key, so nothing stops duplicate names.
            db.execSQL("create table if not exists allLine (" +
                    "lineName text)");
        }
    }

    /**
     * Runs right after getWritableDatabase, which may already have run onCreate; for a new file
     * every check then finds its table and skips, while for an existing file any table it lacks is
     * added here.
     */
    public void openWriteable() {
        // Uses the static helper rather than this, so instance() must have assigned it first.
        db = myOpenHelper.getWritableDatabase();
        // 创建公交信息表
        if (!tabIsExist("messages", db)) {
            // id is a text primary key, so a repeated id is rejected, and msgRead takes 0 when an
            // insert omits it.
            db.execSQL("create table if not exists messages(" +
                    "id text PRIMARY KEY," +
                    "msgTitle text," +
                    "msgTime text," +
                    "msgContent text," +
                    "msgRead int not null default 0)");
        }

        if (!tabIsExist("news", db)) {
            Log.d("Database", "创建news表");
            db.execSQL("create table if not exists news (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "infoId text," +
                    "infoTitle text," +
                    "infoIndex int," +
                    "infoPicUrl text," +
                    "infoContentType int," +
                    "infoContent text)");
        }

        if (!tabIsExist("busLine", db)) {
            Log.d("Database", "创建busLine表");
            db.execSQL("create table if not exists busLine (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "lineNo text unique," +
                    "isUpDown text," +
                    "stationId int," +
                    "labelNo text," +
                    "distance int)");
        }

        if (!tabIsExist("transferSearch", db)) {
            Log.d("Database", "创建transferSearch表");
            db.execSQL("create table if not exists transferSearch (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "startStation text," +
                    "endStation text," +
                    "startLat double," +
                    "startLon double," +
                    "endLat double," +
                    "endLon double)");
        }

        if (!tabIsExist("lineSearch", db)) {
            Log.d("Database", "创建lineSearch表");
            db.execSQL("create table if not exists lineSearch (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "stationName text," +
                    "lng double," +
                    "lat double," +
                    "lineNo text," +
                    "lineName text," +
                    "isUpDown int," +
                    "stationSum int," +
                    "stationFirst text," +
                    "stationLast text," +
                    "firstTime text," +
                    "lastTime text," +
                    "labelNo text," +
                    "distance float," +
                    "stationId text," +
                    "type text," +
                    "time text)");
        }

        if (!tabIsExist("lineCollection", db)) {
            Log.d("Database", "创建lineCollection表");
            db.execSQL("create table if not exists lineCollection (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "lineName text," +
                    "isUpDown text," +
                    "lineNo text," +
                    "phoneNo text," +
                    "destination text," +
                    "collectTime text)");
        }

        if (!tabIsExist("allLine", db)) {
            Log.d("Database", "创建allLine表");
            db.execSQL("create table if not exists allLine (" +
                    "lineName text)");
        }
    }

    /**
     * Returns true only when sqlite_master lists a table with the trimmed name; a null name, a
     * count of 0, or any exception while querying gives false. For example, "news " is trimmed to
     * "news" and matches once the table exists. The cursor is closed in finally on every path.
     */
    public boolean tabIsExist(String tabName, SQLiteDatabase db) {
        boolean result = false;
        if (tabName == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            // The name is bound as a parameter, and type='table' keeps indexes and views with the
            // same name from counting.
            String sql = "select count(*) as c from sqlite_master where type ='table' and name = ? ";
            cursor = db.rawQuery(sql, new String[]{tabName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }

        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Empty because VERSION is still 1: existing files keep their schema, and missing tables are
     * added by openWriteable instead.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
