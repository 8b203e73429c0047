package history2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import c1.a0_2;
import c1.h_2;
import c1.u_2;
import c1.x_2;

import com.torlavex.location.room.model.HistoryModel;

import e1.b_2;
import e1.c_2;

import f1.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every write follows the same order: the statement is obtained and bound, then __db.a() and
 * __db.i() run, then the statement executes, and __db.m() runs only if execution succeeded.
 * __db.j() runs whether or not it succeeded. Statements are shared across calls, so each path must
 * end by releasing its statement.
 */
public final class HistoryDaoImpl implements HistoryDao {
  public final u_2 __db;

  public final h_2<HistoryModel> __insertionAdapterOfHistoryModel;

  public final a0_2 __preparedStmtOfDelete;

  public final a0_2 __preparedStmtOfDeleteById;

  public final a0_2 __preparedStmtOfSetFavorite;

  public final a0_2 __preparedStmtOfUnsetFavorite;

  public final a0_2 __preparedStmtOfUnsetAllFavorites;

  public final a0_2 __preparedStmtOfUpdateNode;

  public HistoryDaoImpl(u_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryModel = new h_2<HistoryModel>(__db) {
      @Override
      public String c() {
        // nullif(?, 0) turns an id of 0 into NULL, so a model carrying id 0 is never written with
        // the literal id 0. OR REPLACE makes a row that conflicts on a unique key be replaced
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `history` (`id`,`address`,`lat`,`longitude`,`fav`,`shared`,`node`,`notVisited`,`manualAdded`,`current_time_milli`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, HistoryModel value) {
        // Parameter numbers 1 to 10 follow the column order in the INSERT string above. Reordering
        // either one without the other writes values into the wrong columns.
        stmt.z(1, value.getId());
        if (value.getAddress() == null) {
          stmt.I(2);
        } else {
          stmt.y(2, value.getAddress());
        }
        if (value.getLatitude() == null) {
          stmt.I(3);
        } else {
          stmt.N(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.I(4);
        } else {
          stmt.N(4, value.getLongitude());
        }
        // Booleans are stored as 1 for true and 0 for false, and null stays null as a third state.
        // For example, fav true binds 1 to parameter 5.
        final Integer _tmp;
        if (value.getFav() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFav() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.I(5);
        } else {
          stmt.z(5, _tmp);
        }
        if (value.getShared() == null) {
          stmt.I(6);
        } else {
          stmt.z(6, value.getShared());
        }
        if (value.getNode() == null) {
          stmt.I(7);
        } else {
          stmt.y(7, value.getNode());
        }
        final Integer _tmp_1;
        if (value.getNotVisited() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getNotVisited() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.I(8);
        } else {
          stmt.z(8, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getManualAdded() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getManualAdded() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.I(9);
        } else {
          stmt.z(9, _tmp_2);
        }
        // Unlike every other field, this value has no null branch, so the getter must always
        // supply a timestamp.
        stmt.z(10, value.getCurrentTimeMilli());
      }
    };
    this.__preparedStmtOfDelete = new a0_2(__db) {
      @Override
      public String c() {
        // This has no WHERE clause, so it removes every row, favorites included.
        final String _query = "DELETE FROM history";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new a0_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM history WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetFavorite = new a0_2(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE history SET fav=1 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUnsetFavorite = new a0_2(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE history SET fav=0 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUnsetAllFavorites = new a0_2(__db) {
      @Override
      public String c() {
        // This clears fav on every row, not only on rows that are currently favorites.
        final String _query = "UPDATE history SET fav=0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNode = new a0_2(__db) {
      @Override
      public String c() {
        // node is parameter 1 and id is parameter 2, which is the order updateNode binds them.
        final String _query = "UPDATE history SET node=? WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * If binding or execution throws, the statement goes to d() and the exception is rethrown, so
   * __db.m() is skipped and the release check below is never reached. __db.j() still runs from the
   * finally block.
   */
  @Override
  public long insert(final HistoryModel tripHistory) {
    __db.b();
    __db.a();
    __db.i();
    try {
      final f_2 _stmt = __insertionAdapterOfHistoryModel.a();
      long _result;
      try {
        // Binding happens inside the try, so a bad model still reaches the d() call before the
        // exception leaves.
        __insertionAdapterOfHistoryModel.e(_stmt, tripHistory);
        _result = _stmt.a0();
      } catch (Throwable e) {
        __insertionAdapterOfHistoryModel.d(_stmt);
        throw e;
      }
      // free the shared statement for reuse
      if (_stmt == __insertionAdapterOfHistoryModel.c) {
        __insertionAdapterOfHistoryModel.a.set(false);
      }
      __db.m();
      return _result;
    } finally {
      __db.j();
    }
  }

  /**
   * On failure, __db.j() runs and the statement goes to d() before rethrowing. This means the
   * release block after __db.j() is reached only on success.
   */
  @Override
  public void delete() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfDelete.a();
    __db.a();
    __db.i();
    try {
      _stmt.m();
      __db.m();
    } catch (Throwable e) {
      __db.j();
      __preparedStmtOfDelete.d(_stmt);
      throw e;
    }
    __db.j();
    // free the shared statement for reuse
    if (_stmt == __preparedStmtOfDelete.c) {
      __preparedStmtOfDelete.a.set(false);
    }
  }

  /**
   * Here the release check sits in the finally block, so it runs on success and on failure alike.
   * An id with no row updates nothing.
   */
  @Override
  public int deleteById(final long id) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfDeleteById.a();
    int _argIndex = 1;
    // id fills the only placeholder, id=?.
    _stmt.z(_argIndex, id);
    __db.a();
    __db.i();
    try {
      final int _tmp = _stmt.m();
      __db.m();
      return _tmp;
    } finally {
      __db.j();
      // free the shared statement for reuse
      if (_stmt == __preparedStmtOfDeleteById.c) {
        __preparedStmtOfDeleteById.a.set(false);
      }
    }
  }

  /**
   * fav=1 is the same value insert writes for true and the same value getFavorites filters on. An
   * id with no row does not create one.
   */
  @Override
  public int setFavorite(final long id) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfSetFavorite.a();
    int _argIndex = 1;
    _stmt.z(_argIndex, id);
    __db.a();
    __db.i();
    try {
      final int _tmp = _stmt.m();
      __db.m();
      return _tmp;
    } finally {
      __db.j();
      // free the shared statement for reuse
      if (_stmt == __preparedStmtOfSetFavorite.c) {
        __preparedStmtOfSetFavorite.a.set(false);
      }
    }
  }

  @Override
  public int updateNode(final long id, final String node) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfUpdateNode.a();
    int _argIndex = 1;
    // This binding order must match "SET node=? WHERE id=?".
    _stmt.y(_argIndex, node);
    _argIndex = 2;
    _stmt.z(_argIndex, id);
    __db.a();
    __db.i();
    try {
      final int _tmp = _stmt.m();
      __db.m();
      return _tmp;
    } finally {
      __db.j();
      // free the shared statement for reuse
      if (_stmt == __preparedStmtOfUpdateNode.c) {
        __preparedStmtOfUpdateNode.a.set(false);
      }
    }
  }

  @Override
  public int unsetFavorite(final long id) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfUnsetFavorite.a();
    int _argIndex = 1;
    _stmt.z(_argIndex, id);
    __db.a();
    __db.i();
    try {
      final int _tmp = _stmt.m();
      __db.m();
      return _tmp;
    } finally {
      __db.j();
      // free the shared statement for reuse
      if (_stmt == __preparedStmtOfUnsetFavorite.c) {
        __preparedStmtOfUnsetFavorite.a.set(false);
      }
    }
  }

  /**
   * This has the same failure path as delete: on an exception the statement goes to d(), and the
   * release below runs only after success.
   */
  @Override
  public int unsetAllFavorites() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfUnsetAllFavorites.a();
    __db.a();
    __db.i();
    final int _tmp;
    try {
      _tmp = _stmt.m();
      __db.m();
    } catch (Throwable e) {
      __db.j();
      __preparedStmtOfUnsetAllFavorites.d(_stmt);
      throw e;
    }
    __db.j();
    // free the shared statement for reuse
    if (_stmt == __preparedStmtOfUnsetAllFavorites.c) {
      __preparedStmtOfUnsetAllFavorites.a.set(false);
    }
    return _tmp;
  }

  /**
   * ORDER BY id DESC with Limit 100 yields the 100 highest ids. Older rows stay in the table but
   * are never emitted here.
   */
  @Override
  public LiveData<List<HistoryModel>> getAll() {
    final String _sql = "SELECT * FROM history ORDER BY id DESC Limit 100";
    final x_2 _statement = x_2.a(_sql, 0);
    // The table list names history, the only table the SQL reads, and must stay in step with its
    // FROM clause.
    return __db.e.b(new String[]{"history"}, false, new Callable<List<HistoryModel>>() {
      @Override
      public List<HistoryModel> call() throws Exception {
        // The cursor is closed in finally, so it is also closed when mapping a row throws.
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of columns in SELECT * does not matter. The
          // names must match the stored column names, for example "lat" rather than "latitude".
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfAddress = b_2.a(_cursor, "address");
          final int _cursorIndexOfLatitude = b_2.a(_cursor, "lat");
          final int _cursorIndexOfLongitude = b_2.a(_cursor, "longitude");
          final int _cursorIndexOfFav = b_2.a(_cursor, "fav");
          final int _cursorIndexOfShared = b_2.a(_cursor, "shared");
          final int _cursorIndexOfNode = b_2.a(_cursor, "node");
          final int _cursorIndexOfNotVisited = b_2.a(_cursor, "notVisited");
          final int _cursorIndexOfManualAdded = b_2.a(_cursor, "manualAdded");
          final int _cursorIndexOfCurrentTimeMilli = b_2.a(_cursor, "current_time_milli");
          // The list is sized from the row count, which the LIMIT caps at 100.
          final List<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryModel _item;
            final long _tmpId;
            // id and current_time_milli are read without an isNull check because they map to long
            // constructor arguments.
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
            // Any non-zero stored value reads as true, so 2 becomes true, while NULL stays null.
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
            // The arguments follow the HistoryModel constructor's parameter order, which differs
            // from a plain column-by-column reading only in the names used.
            _item = new HistoryModel(_tmpId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpFav,_tmpShared,_tmpNode,_tmpNotVisited,_tmpManualAdded,_tmpCurrentTimeMilli);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // b() runs on the query statement only when the garbage collector finalizes this callable,
      // so the statement stays usable for as long as the returned LiveData holds the callable.
      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  /**
   * Latest means the highest id, not the largest current_time_milli.
   */
  @Override
  public LiveData<HistoryModel> getLatest() {
    final String _sql = "SELECT * FROM history ORDER BY id DESC Limit 1";
    final x_2 _statement = x_2.a(_sql, 0);
    return __db.e.b(new String[]{"history"}, false, new Callable<HistoryModel>() {
      @Override
      public HistoryModel call() throws Exception {
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfAddress = b_2.a(_cursor, "address");
          final int _cursorIndexOfLatitude = b_2.a(_cursor, "lat");
          final int _cursorIndexOfLongitude = b_2.a(_cursor, "longitude");
          final int _cursorIndexOfFav = b_2.a(_cursor, "fav");
          final int _cursorIndexOfShared = b_2.a(_cursor, "shared");
          final int _cursorIndexOfNode = b_2.a(_cursor, "node");
          final int _cursorIndexOfNotVisited = b_2.a(_cursor, "notVisited");
          final int _cursorIndexOfManualAdded = b_2.a(_cursor, "manualAdded");
          final int _cursorIndexOfCurrentTimeMilli = b_2.a(_cursor, "current_time_milli");
          final HistoryModel _result;
          // On an empty table moveToFirst returns false and the emitted value is null, so
          // observers must handle null.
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
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public LiveData<List<HistoryModel>> getFavorites() {
    // The filter matches only a stored 1, while reading treats any non-zero value as true. Rows
    // are written only with 1 or 0, so the two agree.
    final String _sql = "SELECT * FROM history WHERE fav=1 ORDER BY id DESC Limit 100";
    final x_2 _statement = x_2.a(_sql, 0);
    return __db.e.b(new String[]{"history"}, false, new Callable<List<HistoryModel>>() {
      @Override
      public List<HistoryModel> call() throws Exception {
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfAddress = b_2.a(_cursor, "address");
          final int _cursorIndexOfLatitude = b_2.a(_cursor, "lat");
          final int _cursorIndexOfLongitude = b_2.a(_cursor, "longitude");
          final int _cursorIndexOfFav = b_2.a(_cursor, "fav");
          final int _cursorIndexOfShared = b_2.a(_cursor, "shared");
          final int _cursorIndexOfNode = b_2.a(_cursor, "node");
          final int _cursorIndexOfNotVisited = b_2.a(_cursor, "notVisited");
          final int _cursorIndexOfManualAdded = b_2.a(_cursor, "manualAdded");
          final int _cursorIndexOfCurrentTimeMilli = b_2.a(_cursor, "current_time_milli");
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
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }
}
