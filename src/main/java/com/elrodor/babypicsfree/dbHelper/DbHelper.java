/*
 * Stores picture templates in a local SQLite database with three tables: templates, their text
 * items and their other components, the last two linked to a template through a TEMPLATE_ID
 * column. Each insert method copies one info object's getters into ContentValues and writes a row.
 * Each query method runs a SELECT, copies every cursor row by column position into a new info
 * object and returns them in a list. Every insert and query opens the database itself and closes
 * it before returning, so callers need nothing beyond constructing the helper.
 */
package com.elrodor.babypicsfree.dbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.elrodor.babypicsfree.utils.InfoComponent;
import com.elrodor.babypicsfree.utils.InfoTemplate;
import com.elrodor.babypicsfree.utils.TextInfo;

import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        // The schema version is fixed at 1 here; raising it makes the framework call onUpgrade on
        // devices that already have the database.
        super(context,"BABYPHOTO_DB",null,1);
    }

    /**
     * Builds a fresh helper on every call, so callers never share an instance; each caller closes
     * its own, as FragmentDefFrames does.
     */
    public static DbHelper getInstance(Context context) {
        return new DbHelper(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // INTEGER PRIMARY KEY makes TEMPLATE_ID an alias of the SQLite rowid, so inserts leave it
        // out and receive the next id, which queryTemplates sorts on.
        db.execSQL("CREATE TABLE TEMPLATES(TEMPLATE_ID INTEGER PRIMARY KEY,THUMB_URI TEXT,FRAME_URI TEXT,TYPE TEXT)");

        // This column order fixes the positions queryTextInfos reads, from 0 for TEXT_ID to 17 for
        // ORDER_, so adding a column anywhere but the end shifts every later index. TEMPLATE_ID
        // and the numeric fields are TEXT columns, so integers written to them are stored as text
        // and turned back into numbers by the cursor getters.
        db.execSQL("CREATE TABLE TEXT_INFO(TEXT_ID INTEGER PRIMARY KEY,TEMPLATE_ID TEXT,TEXT TEXT,FONT_NAME TEXT,TEXT_COLOR TEXT,TEXT_ALPHA TEXT,SHADOW_COLOR TEXT,SHADOW_PROG TEXT,BG_DRAWABLE TEXT,BG_COLOR TEXT,BG_ALPHA TEXT,POS_X TEXT,POS_Y TEXT,WIDHT TEXT,HEIGHT TEXT,ROTATION TEXT,TYPE TEXT,ORDER_ TEXT)");

        // The same positional rule applies here: queryComponents reads indexes 0 (COMP_ID) through
        // 12 (STC_OPACITY) in exactly this order.
        db.execSQL("CREATE TABLE COMPONENT_INFO(COMP_ID INTEGER PRIMARY KEY,TEMPLATE_ID TEXT,POS_X TEXT,POS_Y TEXT,WIDHT TEXT,HEIGHT TEXT,ROTATION TEXT,Y_ROTATION TEXT,RES_ID TEXT,TYPE TEXT,ORDER_ TEXT,STC_COLOR TEXT,STC_OPACITY TEXT)");

        Log.i("testing", "Database Created");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every table and recreates it empty, so all saved templates, texts and components
        // are lost on any version increase.
        db.execSQL("DROP TABLE IF EXISTS TEMPLATES");
        db.execSQL("DROP TABLE IF EXISTS TEXT_INFO");
        db.execSQL("DROP TABLE IF EXISTS COMPONENT_INFO");
        onCreate(db);
    }

    /**
     * Returns the new row id, or -1 if the insert fails.
     */
    public long insertTemplate(InfoTemplate info) {
        long id = 0;

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // TEMPLATE_ID is not put, so SQLite assigns it and insert returns it.
        values.put("THUMB_URI", info.getThumbUri());
        values.put("FRAME_URI", info.getFrameUri());
        values.put("TYPE", info.getType());

        Log.i("testing", "Before insertion ");

        id = db.insert("TEMPLATES", null, values);

        Log.i("testing", "ID " + id);
        Log.i("testing", "Framepath " + info.getFrameUri());
        Log.i("testing", "Thumb Path " + info.getThumbUri());

        db.close();
        return id;
    }

    /**
     * Each value goes to the column that queryComponents reads back into the same setter, so
     * changing one side means changing the other.
     */
    public void insertComponent(InfoComponent info) {
        SQLiteDatabase db = this.getWritableDatabase();
        long id = 0;
        ContentValues values = new ContentValues();

        values.put("TEMPLATE_ID", info.getTemplateId());
        values.put("POS_X", info.getPosX());
        values.put("POS_Y", info.getPosY());
        values.put("WIDHT", info.getWidth());
        values.put("HEIGHT", info.getHeight());
        values.put("ROTATION", info.getRotation());
        values.put("Y_ROTATION", info.getYRotation());
        values.put("RES_ID", info.getResName());
        values.put("TYPE", info.getType());
        values.put("ORDER_", info.getOrder());
        values.put("STC_COLOR", info.getStickerColor());
        values.put("STC_OPACITY", info.getStickerOpacity());

        // Inserting Row
        id = db.insert("COMPONENT_INFO", null, values);
        // The row id is only logged; the method returns nothing, so the caller cannot tell a
        // failed insert (-1) from a successful one.
        Log.e("insert id", "" + id);
        db.close(); // Closing database connection

    }

    /**
     * Writes one text item, and SQLite assigns TEXT_ID. The order of the put calls does not
     * matter, but queryTextInfos reads by position, so its getters must follow the CREATE TABLE
     * order, not this one.
     */
    public void insertTextInfo(TextInfo info) {
        SQLiteDatabase db = this.getWritableDatabase();
        long id = 0;
        ContentValues values = new ContentValues();

        values.put("TEMPLATE_ID", info.getTemplateId());
        values.put("TEXT", info.getText());
        values.put("FONT_NAME", info.getFontName());
        values.put("TEXT_COLOR", info.getTextColor());
        values.put("TEXT_ALPHA", info.getTextAlpha());
        values.put("SHADOW_COLOR", info.getShadowColor());
        values.put("SHADOW_PROG", info.getShadowProg());
        values.put("BG_DRAWABLE", info.getBgDrawable());
        values.put("BG_COLOR", info.getBgColor());
        values.put("BG_ALPHA", info.getBgAlpha());
        values.put("POS_X", info.getPosX());
        values.put("POS_Y", info.getPosY());
        values.put("WIDHT", info.getWidth());
        values.put("HEIGHT", info.getHeight());
        values.put("ROTATION", info.getRotation());
        values.put("TYPE", info.getType());
        values.put("ORDER_", info.getOrder());

        Log.i("testing", "Before TEXT insertion ");
        // Inserting Row
        id = db.insert("TEXT_INFO", null, values);

        Log.i("testing", "TEXT ID " + id);

        db.close(); // Closing database connection

    }

    /**
     * Returns the templates whose TYPE equals the argument, highest id first, which is the most
     * recently inserted. The list is empty, never null, when nothing matches.
     */
    public ArrayList<InfoTemplate> queryTemplates(String type) {
        ArrayList<InfoTemplate> list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM TEMPLATES WHERE TYPE=? ORDER BY TEMPLATE_ID DESC;";

        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf turns a null type into the text "null", so a null argument matches only
        // rows whose TYPE is that literal word.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type)});

        // moveToFirst returns false on an empty cursor, which skips the do-while so that it never
        // reads a missing row.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                InfoTemplate rowInfo = new InfoTemplate();
                // Indexes 0 to 3 follow the TEMPLATES creation order: id, thumb, frame, type.
                rowInfo.setTemplateId(cursor.getInt(0));
                rowInfo.setThumbUri(cursor.getString(1));
                rowInfo.setFrameUri(cursor.getString(2));
                rowInfo.setType(cursor.getString(3));
                list.add(rowInfo);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
            return list;
        }
        // On the no-row path the cursor and database are still closed and the empty list is
        // returned.
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Returns the components of one template that have the given TYPE. ORDER_ is copied into each
     * object, but the query does not sort on it.
     */
    public ArrayList<InfoComponent> queryComponents(int templateId, String type) {
        ArrayList<InfoComponent> list = new ArrayList<>();
        // templateId is an int, so concatenating it adds only digits and a sign. It is quoted to
        // compare against the TEXT column: 7 becomes TEMPLATE_ID='7', which matches the text
        // SQLite stored when 7 was inserted.
        String selectQuery = "SELECT * FROM COMPONENT_INFO WHERE TEMPLATE_ID='" + templateId + "'" +
                " AND TYPE = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type)});

        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                InfoComponent rowInfo = new InfoComponent();
                // Positions 0 to 12 must track the COMPONENT_INFO column order in onCreate.
                rowInfo.setCompId(cursor.getInt(0));
                rowInfo.setTemplateId(cursor.getInt(1));
                rowInfo.setPosX(cursor.getFloat(2));
                rowInfo.setPosY(cursor.getFloat(3));
                rowInfo.setWidth(cursor.getInt(4));
                rowInfo.setHeight(cursor.getInt(5));
                rowInfo.setRotation(cursor.getFloat(6));
                rowInfo.setYRotation(cursor.getFloat(7));
                rowInfo.setResName(cursor.getString(8));
                rowInfo.setType(cursor.getString(9));
                rowInfo.setOrder(cursor.getInt(10));
                rowInfo.setStickerColor(cursor.getInt(11));
                rowInfo.setStickerOpacity(cursor.getInt(12));
                list.add(rowInfo);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
            return list;
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Returns every text row of the template; unlike queryComponents it applies no TYPE filter.
     */
    public ArrayList<TextInfo> queryTextInfos(int templateId) {
        ArrayList<TextInfo> list = new ArrayList<>();
        // Uses the same quoting as queryComponents; with no ? placeholder the selection args are
        // null.
        String selectQuery = "SELECT * FROM TEXT_INFO WHERE TEMPLATE_ID='" + templateId + "'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                TextInfo textInfo = new TextInfo();
                // Positions 0 to 17 follow the TEXT_INFO column order; for example, index 11 is
                // POS_X and 17 is ORDER_.
                textInfo.setTextId(cursor.getInt(0));
                textInfo.setTemplateId(cursor.getInt(1));
                textInfo.setText(cursor.getString(2));
                textInfo.setFontName(cursor.getString(3));
                textInfo.setTextColor(cursor.getInt(4));
                textInfo.setTextAlpha(cursor.getInt(5));
                textInfo.setShadowColor(cursor.getInt(6));
                textInfo.setShadowProg(cursor.getInt(7));
                textInfo.setBgDrawable(cursor.getString(8));
                textInfo.setBgColor(cursor.getInt(9));
                textInfo.setBgAlpha(cursor.getInt(10));
                textInfo.setPosX(cursor.getFloat(11));
                textInfo.setPosY(cursor.getFloat(12));
                textInfo.setWidth(cursor.getInt(13));
                textInfo.setHeight(cursor.getInt(14));
                textInfo.setRotation(cursor.getFloat(15));
                textInfo.setType(cursor.getString(16));
                textInfo.setOrder(cursor.getInt(17));
                list.add(textInfo);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
            return list;
        }
        cursor.close();
        db.close();
        return list;
    }

}
