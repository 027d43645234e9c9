/*
 * Maps HistoryRecord objects to rows of the HISTORY_RECORD SQLite table and back, for greenDAO.
 * createTable builds the table, bindValues fills the nine statement parameters from the entity's
 * fields for inserts and updates, and both readEntity methods read the same nine columns from a
 * cursor, starting at a given offset, in the order Properties lists them. After an insert,
 * greenDAO passes the new row id to updateKeyAfterInsert, which stores it on the entity so that
 * later updates and deletes can find the row.
 */
package camera.translate.lang.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO's DAO for {@link HistoryRecord}, table HISTORY_RECORD, written by hand as the
 * generator would make it.
 */
public class HistoryRecordDao extends AbstractDao<HistoryRecord, Long> {

    /**
     * greenDAO builds its SQL from this name, so it must match the name used in createTable.
     */
    public static final String TABLENAME = "HISTORY_RECORD";

    /**
     * The entity's columns, in the order they are bound and read.
     */
    public static class Properties {
        /**
         * Each ordinal equals the offset that readEntity adds to the cursor position, and is one
         * less than the parameter index used in bindValues; true marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property From_text = new Property(2, String.class, "from_text", false, "FROM_TEXT");
        public final static Property To_text = new Property(3, String.class, "to_text", false, "TO_TEXT");
        public final static Property From_language = new Property(4, String.class, "from_language", false, "FROM_LANGUAGE");
        public final static Property To_language = new Property(5, String.class, "to_language", false, "TO_LANGUAGE");
        public final static Property File_path = new Property(6, String.class, "file_path", false, "FILE_PATH");
        /**
         * IsFav and Type are primitive ints, so their columns are NOT NULL and are read without a
         * null check.
         */
        public final static Property IsFav = new Property(7, int.class, "isFav", false, "IS_FAV");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
    }

    /**
     * DaoSession builds the config from the database and this class, and greenDAO takes the
     * columns from Properties.
     */
    public HistoryRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, a call on a table that already exists does nothing; with false,
     * SQLite rejects that call with an error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. The text columns may be
        // NULL, while DATE, IS_FAV and TYPE may not, matching the entity's primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"DATE\" INTEGER NOT NULL ," +
                "\"FROM_TEXT\" TEXT," +
                "\"TO_TEXT\" TEXT," +
                "\"FROM_LANGUAGE\" TEXT," +
                "\"TO_LANGUAGE\" TEXT," +
                "\"FILE_PATH\" TEXT," +
                "\"IS_FAV\" INTEGER NOT NULL ," +
                "\"TYPE\" INTEGER NOT NULL );");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, HistoryRecord entity) {
        // A statement can be reused for several entities. Clearing it first leaves any skipped
        // parameter (a null id or text) as NULL instead of the previous entity's value.
        stmt.clearBindings();
        // When the id is null, _id stays NULL and SQLite assigns the next row id.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        stmt.bindLong(2, entity.date);
        // The five nullable text fields, in column order; field i binds to parameter 3 + i, so
        // file_path at index 4 binds to parameter 7.
        String[] texts = {entity.from_text, entity.to_text, entity.from_language, entity.to_language, entity.file_path};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(3 + i, texts[i]);
            }
        }
        // The int fields widen to long for binding.
        stmt.bindLong(8, entity.isFav);
        stmt.bindLong(9, entity.type);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HistoryRecord entity) {
        // Wrapping the platform statement lets both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the offset itself; a NULL column gives a null id.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public HistoryRecord readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 8. Nullable strings are checked with isNull first,
        // and primitives are read directly. For example, at offset 0, to_text comes from column 3.
        return new HistoryRecord(readKey(cursor, offset),
                cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getInt(offset + 7),
                cursor.getInt(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, HistoryRecord entity, int offset) {
        // Reads the same columns as the method above, but overwrites an existing entity instead of
        // making a new one.
        entity.id = readKey(cursor, offset);
        entity.date = cursor.getLong(offset + 1);
        entity.from_text = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.to_text = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.from_language = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.to_language = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.file_path = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.isFav = cursor.getInt(offset + 7);
        entity.type = cursor.getInt(offset + 8);
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryRecord entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Storing it makes hasKey true for the
        // entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryRecord entity) {
        // Returns null both for a null entity and for an entity that was never inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HistoryRecord entity) {
        // Unlike getKey, this throws NullPointerException when the entity is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update rows in place.
        return true;
    }
}
