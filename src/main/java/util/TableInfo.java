package util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The schema of one table as a database's generated validation code builds it from PRAGMA
 * listings, with the two readers that code calls. Comparing and printing are Room's own
 * (androidx.room.util.TableInfo), so a mismatch reads the same as in any Room database.
 */
public final class TableInfo {
    /**
     * The Room object that every comparison and printout delegates to; it is built once in the
     * constructor and never replaced.
     */
    public final androidx.room.util.TableInfo info;

    /**
     * Copies the wrapped Room object out of each map entry and set element and keeps the column
     * map keys as given; two ForeignKey or Index wrappers collapse into one only when their Room
     * objects are equal.
     */
    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        final Map<String, androidx.room.util.TableInfo.Column> roomColumns = new HashMap<>();
        for (Map.Entry<String, Column> entry : columns.entrySet()) {
            roomColumns.put(entry.getKey(), entry.getValue().column);
        }
        final Set<androidx.room.util.TableInfo.ForeignKey> roomForeignKeys = new HashSet<>();
        for (ForeignKey foreignKey : foreignKeys) {
            roomForeignKeys.add(foreignKey.foreignKey);
        }
        // A null indices argument stays null instead of becoming an empty set, so Room's object
        // records that indices were not given rather than that the table has none.
        Set<androidx.room.util.TableInfo.Index> roomIndices = null;
        if (indices != null) {
            roomIndices = new HashSet<>();
            for (Index index : indices) {
                roomIndices.add(index.index);
            }
        }
        info = new androidx.room.util.TableInfo(name, roomColumns, roomForeignKeys, roomIndices);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another wrapper whose Room object is equal; a bare Room TableInfo is never
        // equal to this wrapper.
        return o instanceof TableInfo && info.equals(((TableInfo) o).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    /** The rows of PRAGMA foreign_key_list, ordered by key id and then by position in the key. */
    public static List<ForeignKeyWithSequence> readForeignKeyFieldMappings(Cursor cursor) {
        final int idIndex = cursor.getColumnIndex("id");
        final int seqIndex = cursor.getColumnIndex("seq");
        final int fromIndex = cursor.getColumnIndex("from");
        final int toIndex = cursor.getColumnIndex("to");
        final List<ForeignKeyWithSequence> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(new ForeignKeyWithSequence(cursor.getInt(idIndex), cursor.getInt(seqIndex),
                    cursor.getString(fromIndex), cursor.getString(toIndex)));
        }
        // Sorting by id and then seq puts the columns of one composite key next to each other in
        // key order: rows (2,0), (1,1), (1,0) come out as (1,0), (1,1), (2,0).
        Collections.sort(result);
        return result;
    }

    /** The index's columns and sort orders, or null when SQLite does not list them. */
    public static Index readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
        final Cursor cursor = db.query("SELECT * FROM pragma_index_xinfo(?)", new Object[]{name});
        try {
            final int seqnoIndex = cursor.getColumnIndex("seqno");
            final int cidIndex = cursor.getColumnIndex("cid");
            final int nameIndex = cursor.getColumnIndex("name");
            final int descIndex = cursor.getColumnIndex("desc");
            // If the result lacks any of the four needed columns, no Index is built and null is
            // returned; the finally block still closes the cursor on that path.
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                return null;
            }
            // Keyed by seqno, so the values come out in index order whatever order the rows arrive
            // in; rows (seqno 1, b, desc 1) and (seqno 0, a, desc 0) give columns [a, b] and
            // orders [ASC, DESC].
            final TreeMap<Integer, String> columns = new TreeMap<>();
            final TreeMap<Integer, String> orders = new TreeMap<>();
            while (cursor.moveToNext()) {
                // a negative cid is the rowid, which is not a column of the index
                if (cursor.getInt(cidIndex) < 0) {
                    continue;
                }
                final int seqno = cursor.getInt(seqnoIndex);
                columns.put(seqno, cursor.getString(nameIndex));
                // Any positive desc value counts as descending; zero gives ASC.
                orders.put(seqno, cursor.getInt(descIndex) > 0 ? "DESC" : "ASC");
            }
            // Both lists are copied out of maps with the same keys, so column i and order i always
            // belong together.
            return new Index(name, unique, new ArrayList<>(columns.values()), new ArrayList<>(orders.values()));
        } finally {
            cursor.close();
        }
    }

    public static final class Column {
        public final androidx.room.util.TableInfo.Column column;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            column = new androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static final class ForeignKey {
        public final androidx.room.util.TableInfo.ForeignKey foreignKey;

        public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            foreignKey = new androidx.room.util.TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }
    }

    public static final class Index {
        public final androidx.room.util.TableInfo.Index index;

        public Index(String name, boolean unique, List<String> columns, List<String> orders) {
            index = new androidx.room.util.TableInfo.Index(name, unique, columns, orders);
        }
    }

    /** One row of PRAGMA foreign_key_list: column mFrom refers to mTo, at mSequence in key mId. */
    public static final class ForeignKeyWithSequence implements Comparable<ForeignKeyWithSequence> {
        public final int mId;
        public final int mSequence;
        public final String mFrom;
        public final String mTo;

        public ForeignKeyWithSequence(int id, int sequence, String from, String to) {
            mId = id;
            mSequence = sequence;
            mFrom = from;
            mTo = to;
        }

        @Override
        public int compareTo(ForeignKeyWithSequence other) {
            // Orders by key id and breaks ties by position, so (id 1, seq 0) sorts before (id 1,
            // seq 1), which sorts before (id 2, seq 0).
            final int byId = mId - other.mId;
            return byId == 0 ? mSequence - other.mSequence : byId;
        }
    }
}
