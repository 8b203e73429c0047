/*
 * Implements HistoryDao on the history table of a Room database. The constructor creates one
 * insertion adapter and six reusable SQL statements, all tied to the same database. Each write
 * method acquires its statement, binds arguments, runs it inside a transaction and releases it.
 * The three read methods return LiveData from the invalidation tracker, which reruns a Callable
 * mapping cursor rows into HistoryModel objects whenever the history table is reported changed.
 * Write methods call assertNotSuspendingTransaction first, so they throw if called while a
 * suspending transaction is open.
 */
package history2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.torlavex.location.room.model.HistoryModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HistoryDaoImpl implements HistoryDao {
  /**
   * Database shared by the adapter, every statement and every query here; each transaction in this
   * class begins and ends on it.
   */
  public final RoomDatabase __db;

  /**
   * Supplies and binds the INSERT OR REPLACE statement used by insert, so a conflicting row is
   * replaced rather than rejected.
   */
  public final EntityInsertionAdapter<HistoryModel> __insertionAdapterOfHistoryModel;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands the same statement back on acquire
   * while it is not in use, so every acquire in the methods below is paired with a release on both
   * success and failure paths.
   */
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  public final SharedSQLiteStatement __preparedStmtOfUnsetFavorite;

  public final SharedSQLiteStatement __preparedStmtOfUnsetAllFavorites;

  public final SharedSQLiteStatement __preparedStmtOfUpdateNode;

  /**
   * Only creates the adapter and statement wrappers; each createQuery runs when its statement is
   * first acquired, not here.
   */
  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryModel = new EntityInsertionAdapter<HistoryModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL instead of 0 for the id, so a model with id 0 is inserted
        // without an explicit key; a non-zero id such as 42 is written as given and, under OR
        // REPLACE, replaces any row it conflicts with.
        return "INSERT OR REPLACE INTO `history` (`id`,`address`,`lat`,`longitude`,`fav`,`shared`,`node`,`notVisited`,`manualAdded`,`current_time_milli`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryModel value) {
        // Parameter indexes 1 to 10 follow the column order in createQuery; moving a column in one
        // place but not the other shifts values into the wrong columns. The id is bound even when
        // 0, leaving nullif to turn it into NULL.
        stmt.bindLong(1, value.getId());
        // Nullable object fields are bound as SQL NULL instead of being passed to a typed bind
        // call.
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLongitude());
        }
        // Boolean fields are stored as integers: true becomes 1, false becomes 0 and null stays
        // SQL NULL, which the queries below read back with a != 0 test.
        final Integer _tmp;
        if (value.getFav() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFav() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getShared() == null) {
          stmt.bindNull(6);
        } else {
          // The shared value is an Integer and is stored as its number, not converted to 0 or 1.
          stmt.bindLong(6, value.getShared());
        }
        if (value.getNode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNode());
        }
        final Integer _tmp_1;
        if (value.getNotVisited() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getNotVisited() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getManualAdded() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getManualAdded() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        // Bound without a null check, unlike the other fields, and read back with getLong in the
        // queries below.
        stmt.bindLong(10, value.getCurrentTimeMilli());
      }
    };
    // Removes every row, favorites included.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM history";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id placeholder is parameter 1, the only one deleteById binds.
        final String _query = "DELETE FROM history WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Favorites are flagged by the integer 1, the exact value getFavorites filters on.
        final String _query = "UPDATE history SET fav=1 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUnsetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE history SET fav=0 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUnsetAllFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so the flag is cleared on every row while the rows themselves stay.
        final String _query = "UPDATE history SET fav=0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the node and parameter 2 the id, the order updateNode binds them in.
        final String _query = "UPDATE history SET node=? WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * If binding or execution throws, the statement is released and the exception is rethrown, so
   * setTransactionSuccessful is skipped. endTransaction still runs from the
   * finally block.
   */
  @Override
  public long insert(final HistoryModel tripHistory) {
    // Checked before any transaction or statement is touched, so a rejected call changes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires and binds the shared statement, executes it and releases it,
      // also when binding or execution throws.
      final long _result = __insertionAdapterOfHistoryModel.insertAndReturnId(tripHistory);
      // Without marking success here, the endTransaction in the finally block rolls the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts, so the catch block below has to release it as well
    // as the normal path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is discarded because this method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
      throw e;
    }
    __db.endTransaction();
    // free the shared statement for reuse
    __preparedStmtOfDelete.release(_stmt);
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Index 1 matches the single placeholder in DELETE FROM history WHERE id=?.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Number of rows removed: 0 when no row has that id, for example when the same id is deleted
      // twice.
      final int _tmp = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _tmp;
    } finally {
      // Runs after the return value is computed, ending the transaction and freeing the statement
      // on both success and failure.
      __db.endTransaction();
      // free the shared statement for reuse
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int setFavorite(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Rows matched by the id, so an unknown id returns 0 while the call still commits.
      final int _tmp = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _tmp;
    } finally {
      __db.endTransaction();
      // free the shared statement for reuse
      __preparedStmtOfSetFavorite.release(_stmt);
    }
  }

  @Override
  public int updateNode(final long id, final String node) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNode.acquire();
    int _argIndex = 1;
    // Unlike the adapter binding there is no NULL branch here, so the node is passed straight to
    // bindString.
    _stmt.bindString(_argIndex, node);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns rows matched by the id; the node is replaced whatever it held before.
      final int _tmp = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _tmp;
    } finally {
      __db.endTransaction();
      // free the shared statement for reuse
      __preparedStmtOfUpdateNode.release(_stmt);
    }
  }

  @Override
  public int unsetFavorite(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnsetFavorite.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Counts rows matched by the id, so a row that was already not a favorite still counts as 1.
      final int _tmp = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _tmp;
    } finally {
      __db.endTransaction();
      // free the shared statement for reuse
      __preparedStmtOfUnsetFavorite.release(_stmt);
    }
  }

  @Override
  public int unsetAllFavorites() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnsetAllFavorites.acquire();
    __db.beginTransaction();
    // Declared outside the try so the count is still available after the statement is released
    // below.
    final int _tmp;
    try {
      // Counts every row in the table, not only former favorites: with 5 rows of which 2 were
      // favorites, the result is 5.
      _tmp = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      __db.endTransaction();
      __preparedStmtOfUnsetAllFavorites.release(_stmt);
      throw e;
    }
    __db.endTransaction();
    // free the shared statement for reuse
    __preparedStmtOfUnsetAllFavorites.release(_stmt);
    return _tmp;
  }

  @Override
  public LiveData<List<HistoryModel>> getAll() {
    // Descending id order with Limit 100 returns the 100 highest ids; with ids 1 to 150 the list
    // holds 150 down to 51.
    final String _sql = "SELECT * FROM history ORDER BY id DESC Limit 100";
    // Takes no arguments; the same query object is reused by every rerun of the Callable and is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns call() whenever the history table is reported changed; false means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<List<HistoryModel>>() {
      @Override
      public List<HistoryModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the mapping does not depend on
          // the column order of SELECT *; a missing column makes the lookup throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
          final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
          final int _cursorIndexOfNode = CursorUtil.getColumnIndexOrThrow(_cursor, "node");
          final int _cursorIndexOfNotVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "notVisited");
          final int _cursorIndexOfManualAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "manualAdded");
          final int _cursorIndexOfCurrentTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "current_time_milli");
          // Sized to the row count so the list does not grow while rows are added.
          final List<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryModel _item;
            final long _tmpId;
            // The id is read without a null check, unlike the nullable columns.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAddress;
            // Each nullable column is tested with isNull first because the primitive getters have
            // no null result.
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Boolean _tmpFav;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFav)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFav);
            }
            // NULL stays null, 0 becomes false and any other value, for example 1 or 2, becomes
            // true.
            _tmpFav = _tmp == null ? null : _tmp != 0;
            final Integer _tmpShared;
            if (_cursor.isNull(_cursorIndexOfShared)) {
              _tmpShared = null;
            } else {
              _tmpShared = _cursor.getInt(_cursorIndexOfShared);
            }
            final String _tmpNode;
            if (_cursor.isNull(_cursorIndexOfNode)) {
              _tmpNode = null;
            } else {
              _tmpNode = _cursor.getString(_cursorIndexOfNode);
            }
            final Boolean _tmpNotVisited;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotVisited)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNotVisited);
            }
            _tmpNotVisited = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpManualAdded;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfManualAdded)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfManualAdded);
            }
            _tmpManualAdded = _tmp_2 == null ? null : _tmp_2 != 0;
            final long _tmpCurrentTimeMilli;
            _tmpCurrentTimeMilli = _cursor.getLong(_cursorIndexOfCurrentTimeMilli);
            // Constructor arguments follow the same ten-column order as the insert binding.
            _item = new HistoryModel(_tmpId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpFav,_tmpShared,_tmpNode,_tmpNotVisited,_tmpManualAdded,_tmpCurrentTimeMilli);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including a mapping exception, so repeated reruns do not leak
          // cursors.
          _cursor.close();
        }
      }

      // Releases the query back to Room only when the Callable is finalized, not after each call,
      // because call() reuses _statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<HistoryModel> getLatest() {
    // Descending id order with Limit 1 selects the single row with the highest id.
    final String _sql = "SELECT * FROM history ORDER BY id DESC Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<HistoryModel>() {
      @Override
      public HistoryModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
          final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
          final int _cursorIndexOfNode = CursorUtil.getColumnIndexOrThrow(_cursor, "node");
          final int _cursorIndexOfNotVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "notVisited");
          final int _cursorIndexOfManualAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "manualAdded");
          final int _cursorIndexOfCurrentTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "current_time_milli");
          final HistoryModel _result;
          // moveToFirst is false on an empty table, so the LiveData emits null instead of a model;
          // observers must handle that null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Boolean _tmpFav;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFav)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFav);
            }
            // Same integer-to-Boolean mapping as in getAll: NULL stays null, 0 is false, other
            // values are true.
            _tmpFav = _tmp == null ? null : _tmp != 0;
            final Integer _tmpShared;
            if (_cursor.isNull(_cursorIndexOfShared)) {
              _tmpShared = null;
            } else {
              _tmpShared = _cursor.getInt(_cursorIndexOfShared);
            }
            final String _tmpNode;
            if (_cursor.isNull(_cursorIndexOfNode)) {
              _tmpNode = null;
            } else {
              _tmpNode = _cursor.getString(_cursorIndexOfNode);
            }
            final Boolean _tmpNotVisited;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotVisited)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNotVisited);
            }
            _tmpNotVisited = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpManualAdded;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfManualAdded)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfManualAdded);
            }
            _tmpManualAdded = _tmp_2 == null ? null : _tmp_2 != 0;
            final long _tmpCurrentTimeMilli;
            _tmpCurrentTimeMilli = _cursor.getLong(_cursorIndexOfCurrentTimeMilli);
            _result = new HistoryModel(_tmpId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpFav,_tmpShared,_tmpNode,_tmpNotVisited,_tmpManualAdded,_tmpCurrentTimeMilli);
          } else {
            _result = null;
          }
          // Either the single mapped row or null; later rows are never read because the query
          // limits the result to one.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HistoryModel>> getFavorites() {
    // Matches only fav exactly 1; a row whose fav holds 2 reads as a favorite in getAll but is
    // left out here.
    final String _sql = "SELECT * FROM history WHERE fav=1 ORDER BY id DESC Limit 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<List<HistoryModel>>() {
      @Override
      public List<HistoryModel> call() throws Exception {
        // Runs the same mapping as getAll, only over the filtered rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
          final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
          final int _cursorIndexOfNode = CursorUtil.getColumnIndexOrThrow(_cursor, "node");
          final int _cursorIndexOfNotVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "notVisited");
          final int _cursorIndexOfManualAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "manualAdded");
          final int _cursorIndexOfCurrentTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "current_time_milli");
          // An empty list, not null, results when no row is a favorite.
          final List<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Boolean _tmpFav;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFav)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFav);
            }
            // Every row reaching this point has fav 1 because of the WHERE clause, so this is true
            // unless the filter changes.
            _tmpFav = _tmp == null ? null : _tmp != 0;
            final Integer _tmpShared;
            if (_cursor.isNull(_cursorIndexOfShared)) {
              _tmpShared = null;
            } else {
              _tmpShared = _cursor.getInt(_cursorIndexOfShared);
            }
            final String _tmpNode;
            if (_cursor.isNull(_cursorIndexOfNode)) {
              _tmpNode = null;
            } else {
              _tmpNode = _cursor.getString(_cursorIndexOfNode);
            }
            final Boolean _tmpNotVisited;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotVisited)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNotVisited);
            }
            _tmpNotVisited = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpManualAdded;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfManualAdded)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfManualAdded);
            }
            _tmpManualAdded = _tmp_2 == null ? null : _tmp_2 != 0;
            final long _tmpCurrentTimeMilli;
            _tmpCurrentTimeMilli = _cursor.getLong(_cursorIndexOfCurrentTimeMilli);
            _item = new HistoryModel(_tmpId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpFav,_tmpShared,_tmpNode,_tmpNotVisited,_tmpManualAdded,_tmpCurrentTimeMilli);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, as in the other queries.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query object to Room once this LiveData's Callable is no longer reachable.
        _statement.release();
      }
    });
  }
}
