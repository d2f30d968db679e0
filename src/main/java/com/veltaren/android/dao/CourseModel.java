/*
 * SQLite store for courses in one table, created at version 1 on first use. save writes only the
 * id and local price, keeping is_my_course and sort_order, while saveMyCourse replaces the whole
 * row, including both. saveMyCourses writes a batch in one transaction and can first clear every
 * mark, which is how a full sync unmarks courses it no longer returns.
 */
package com.veltaren.android.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.helper.Constants;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The stored courses, with the user's own marked and in their order.
 */
@Singleton
public class CourseModel extends SQLiteOpenHelper {

    @Inject
    public CourseModel(UdemyApplication application) {
        // Version 1 with no upgrade steps; the null argument uses the default cursor factory.
        super(application, Constants.DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE course (id INTEGER PRIMARY KEY, local_price_currency_code TEXT, "
                + "local_price_amount_micros INTEGER, is_my_course INTEGER NOT NULL DEFAULT 0, sort_order INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Course load(long id) {
        Cursor c = getReadableDatabase().query("course", null, "id = ?", new String[]{String.valueOf(id)}, null, null, null);
        try {
            // A null projection returns columns in table order, so they are read by position: id,
            // currency, micros, mark, order; a NULL micros stays null instead of becoming 0.
            return c.moveToFirst() ? new Course(c.getLong(0), c.getString(1), c.isNull(2) ? null : c.getLong(2), c.getInt(3) == 1, c.getInt(4)) : null;
        } finally {
            c.close();
        }
    }

    /** Stores the course's own data and keeps its my-course mark and order. */
    public void save(Course course) {
        ContentValues values = values(course);
        // update returns the number of rows changed; 0 means no row has this id, so the course is
        // inserted. A course stored with is_my_course 1 and sort_order 4 keeps both, because
        // values holds only three columns.
        if (getWritableDatabase().update("course", values, "id = ?", new String[]{String.valueOf(course.getId())}) == 0) {
            getWritableDatabase().insert("course", null, values);
        }
    }

    public void saveMyCourse(Course course) {
        ContentValues values = values(course);
        // The boolean is stored as 1 or 0, which load reads back with == 1.
        values.put("is_my_course", course.isMyCourse());
        values.put("sort_order", course.getSortOrder());
        // CONFLICT_REPLACE swaps out any row with the same id wholesale.
        getWritableDatabase().insertWithOnConflict("course", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Stores the courses as my courses; with replaceAll, no other course stays marked. */
    public void saveMyCourses(List<Course> courses, boolean replaceAll) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction makes the unmarking and re-marking take effect together;
        // getWritableDatabase inside saveMyCourse returns this same database, so its writes join
        // the transaction.
        db.beginTransaction();
        try {
            if (replaceAll) {
                ContentValues unmarked = new ContentValues();
                unmarked.put("is_my_course", false);
                // A null where-clause updates every row: a sync returning courses 1 and 2 leaves
                // course 3 stored but unmarked.
                db.update("course", unmarked, null, null);
            }
            for (Course course : courses) {
                // Also sets the mark on the caller's objects; each course keeps the sort order it
                // already carries.
                course.setIsMyCourse(true);
                saveMyCourse(course);
            }
            db.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, as when an insert throws, endTransaction rolls
            // everything back and the old marks survive.
            db.endTransaction();
        }
    }

    private static ContentValues values(Course course) {
        ContentValues values = new ContentValues();
        values.put("id", course.getId());
        values.put("local_price_currency_code", course.getLocalPriceCurrencyCode());
        values.put("local_price_amount_micros", course.getLocalPriceAmountMicros());
        return values;
    }
}
