// Stand-in for LitePal's LitePalSupport (org.litepal.crud.LitePalSupport), which no registry here
// serves: the base of the stored entities, with save and updateAll over Android's SQLite.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    /** The row id once saved or read, 0 before. */
    private long baseObjId;

    private boolean isSaved() {
        return baseObjId > 0;
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
        Field idField = LitePal.idField(getClass());
        if (idField == null) return;
        try {
            if (idField.getType() == int.class || idField.getType() == Integer.class) idField.set(this, (int) id);
            else if (idField.getType() == long.class || idField.getType() == Long.class) idField.set(this, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Inserts every field as a new row, or writes them all to this row when it is already saved.
     * Returns false when the database refuses the row.
     */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : LitePal.columns(getClass())) LitePal.put(values, f.getName(), f.get(this));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = LitePal.tableName(getClass());
        if (isSaved()) {
            return LitePal.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = LitePal.getDatabase().insert(table, null, values);
        if (id == -1) return false;
        assignBaseObjId(id);
        return true;
    }

    /**
     * Writes the fields that hold something other than their type's default (null, 0, false) to
     * every row that matches conditions (the where clause, then its values). Returns the number of
     * rows changed.
     */
    public int updateAll(String... conditions) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : LitePal.columns(getClass())) {
                Object v = f.get(this);
                if (v == null || Boolean.FALSE.equals(v) && f.getType() == boolean.class
                        || v instanceof Number && f.getType().isPrimitive() && ((Number) v).doubleValue() == 0
                        || v instanceof Character && f.getType() == char.class && (Character) v == '\0') continue;
                LitePal.put(values, f.getName(), v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (values.size() == 0) return 0;
        return LitePal.getDatabase().update(LitePal.tableName(getClass()), values, LitePal.whereClause(conditions), LitePal.whereArgs(conditions));
    }
}
