// Stands in for LitePal (org.litepal.android:core): initialize(Context) and the one open SQLite
// database, named and versioned by assets/litepal.xml.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;

    /** A new start of the app opens its own database on first use. */
    public static void initialize(Context c) {
        context = c;
        database = null;
    }

    /** Opens the database on first use; tables are made by DataSupport on first use of each class. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            String name = "litepal";
            int version = 1;
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser p = Xml.newPullParser();
                p.setInput(in, "UTF-8");
                for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                    if (e == XmlPullParser.START_TAG && "dbname".equals(p.getName())) {
                        name = p.getAttributeValue(null, "value");
                    } else if (e == XmlPullParser.START_TAG && "version".equals(p.getName())) {
                        version = Integer.parseInt(p.getAttributeValue(null, "value"));
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException("litepal.xml", e);
            }
            // Always appends .db, so a dbname that already ends in .db opens a file named with .db
            // twice, where LitePal adds the suffix only when it is missing.
            database = new SQLiteOpenHelper(context, name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                // Empty here: a raised version in litepal.xml changes no tables, while LitePal
                // creates and alters tables to match the mapped classes.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
        return database;
    }
}
