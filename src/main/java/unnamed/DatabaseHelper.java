package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The store of the captured WhatsApp notifications: one row of table_title per message, columns in
 * the order the screens read them (1 name, 2 icon, 3 text, 4 time).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "deleted_messages.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE table_title (id INTEGER PRIMARY KEY AUTOINCREMENT, title_name TEXT, title_icon BLOB, title_text TEXT, title_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The messages of one chat, oldest first. */
    public Cursor getChatCursor(String name) {
        return getReadableDatabase().rawQuery("SELECT * FROM table_title WHERE title_name = ? ORDER BY id ASC", new String[]{name});
    }

    /** Stores one message, unless it repeats the last one of that chat (a re-posted notification). */
    public boolean addMessage(String name, byte[] icon, String text, String time) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor last = db.rawQuery("SELECT title_text FROM table_title WHERE title_name = ? ORDER BY id DESC LIMIT 1", new String[]{name});
        boolean repeated = last.moveToFirst() && text.equals(last.getString(0));
        last.close();
        if (repeated) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("title_name", name);
        values.put("title_icon", icon);
        values.put("title_text", text);
        values.put("title_time", time);
        return db.insert("table_title", null, values) != -1;
    }
}
