/*
 * Stores notification messages from InformationResp in the messages table and tracks their read
 * state through the msgRead column. insertMsg skips any message whose id queryByID already finds.
 * queryMsgs lists all messages newest first with their read flag, updateMsg sets msgRead to 1 for
 * one id, and getUnreadMsg counts rows whose msgRead is 0. updateMsg uses a local handle; every
 * other method keeps its handle in the shared database field and closes it before returning.
 */
package bus.cydavo.systech.com.gj.Model.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Bean.Response.InformationResp;

import java.util.ArrayList;
import java.util.List;

public class MsgDao {

    private Context context;
    private MyOpenHelper helper;
    private SQLiteDatabase database;

    private static final String TAG = "MsgDao";

    public MsgDao(Context context) {
        this.context = context;
        this.helper = MyOpenHelper.instance(context);
    }

    /**
     * 插入数据
     *
     * @param infoResp 插入的一条数据
     */
    public boolean insertMsg(InformationResp infoResp) {
        // A null message is refused before any database access.
        if (infoResp == null) {
            return false;
        }
        // A message whose id is already stored is not inserted again. Fetching the same notice
        // twice keeps one row, and that row keeps its read flag.
        if (queryByID(infoResp.getTidingId()) > 0) {
            return false;
        }
        // The handle is opened after queryByID because that call closed the one it left in the
        // shared field.
        database = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("msgTitle", infoResp.getTidingTitle());
        values.put("msgTime", infoResp.getTidingSendDatetime());
        values.put("msgContent", infoResp.getTidingContent());
        values.put("id", infoResp.getTidingId());
        long result = database.insert("messages", null, values);
        // insert reports failure as -1, so only a positive row id counts as success.
        if (result > 0) {
            database.close();
            return true;
        }
        database.close();
        return false;

    }
    

    /**
     * 查询该ID的消息数量
     */
    public int queryByID(String id) {
        // A null id returns 0 without a query. insertMsg then treats the message as not yet
        // stored.
        String mId = null;
        if (id != null) mId = id;
        if (mId == null) {
            Log.d(TAG, "传入的ID为空 break");
            return 0;
        }
        database = helper.getWritableDatabase();
        List<InformationResp> list = new ArrayList<>();
        Cursor cursor = database.query("messages", null, "id=?"
                , new String[]{mId}, null,
                null, "", null);

        // Rows are fully mapped, but only their count is returned to the caller.
        while (cursor.moveToNext()) {
            String msgTime = cursor.getString(cursor.getColumnIndex("msgTime"));
            String sendResult = cursor.getString(cursor.getColumnIndex("msgTitle"));
            InformationResp infoResp = new InformationResp();
            infoResp.setTidingTitle(sendResult);
            infoResp.setTidingSendDatetime(msgTime);
            infoResp.setTidingContent(cursor.getString(cursor.getColumnIndex("msgContent")));
            Boolean isRead;
            // A value of 1 means read, and any other value maps to unread.
            if (1 == cursor.getInt(cursor.getColumnIndex("msgRead"))) {
                isRead = true;
            } else {
                isRead = false;
            }
            infoResp.setRead(isRead);
            list.add(infoResp);
        }
        cursor.close();
        database.close();
        return list.size();
    }

    /**
     * 查询所有
     */
    public List<InformationResp> queryMsgs() {

        database = helper.getWritableDatabase();
        List<InformationResp> list = new ArrayList<>();
        Cursor cursor = database.query("messages", null, null
                , null, null,
                null, "msgTime desc", null);

        while (cursor.moveToNext()) {
            String msgTime = cursor.getString(cursor.getColumnIndex("msgTime"));
            String sendResult = cursor.getString(cursor.getColumnIndex("msgTitle"));
            InformationResp infoResp = new InformationResp();
            infoResp.setTidingTitle(sendResult);
            infoResp.setTidingSendDatetime(msgTime);
            infoResp.setTidingContent(cursor.getString(cursor.getColumnIndex("msgContent")));
            infoResp.setTidingId(cursor.getString(cursor.getColumnIndex("id")));
            Boolean isRead;
            if (1 == cursor.getInt(cursor.getColumnIndex("msgRead"))) {
                isRead = true;
            } else {
                isRead = false;
            }
            infoResp.setRead(isRead);
            list.add(infoResp);
        }
        cursor.close();
        database.close();
        return list;

    }


    /**
     * 根据id删除指定的记录
     *
     * @param tableId 表的ID
     * @return 删除的结果
     */
    private boolean deleteMsg(String tableId) {
        database = helper.getWritableDatabase();
        // Removes every row whose id equals tableId. true means at least one row was deleted.
        long i = database.delete("messages", "id=?", new String[]{tableId});
        if (i > 0) {
            database.close();
            return true;
        }
        database.close();
        return false;
    }

    /**
     * 查询已经存在与数据库 更新为已读
     *
     * @param resp resp
     * @return 影响条数
     */
    public int updateMsg(InformationResp resp) {
        SQLiteDatabase database = helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("msgRead", 1);
        // Every row with this id is marked read. The result is the number of rows changed, 0 when
        // the id is not stored.
        int i = database.update("messages", contentValues, "id=?", new String[]{resp.getTidingId()});
        Log.d(TAG, "受影响条数:" + i + "  id:" + resp.getTidingId());
        database.close();
        return i;
    }

    /**
     * 获得未读消息的数量
     *
     * @return 未读消息数量
     */
    public int getUnreadMsg() {
        database = helper.getWritableDatabase();
        List<InformationResp> list = new ArrayList<>();
        // The filter is written into the SQL itself. Under SQL comparison rules, rows whose
        // msgRead is null do not match and are not counted.
        Cursor cursor = database.query("messages", null, "msgRead = 0"
                , null, null,
                null, "", null);
        // Rows are mapped only to be counted, so the result equals the number of rows the cursor
        // returns.
        while (cursor.moveToNext()) {
            String msgTime = cursor.getString(cursor.getColumnIndex("msgTime"));
            String sendResult = cursor.getString(cursor.getColumnIndex("msgTitle"));
            InformationResp infoResp = new InformationResp();
            infoResp.setTidingTitle(sendResult);
            infoResp.setTidingSendDatetime(msgTime);
            infoResp.setTidingContent(cursor.getString(cursor.getColumnIndex("msgContent")));
            infoResp.setRead(false);
            list.add(infoResp);
        }
        cursor.close();
        database.close();
        return list.size();
    }


}
