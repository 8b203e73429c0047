/*
 * Abstract Room database that declares one accessor for its HistoryDao; LocationDB_Impl supplies
 * it.
 */
package com.torlavex.location.room.database;

import androidx.room.RoomDatabase;

import history2.HistoryDao;

public abstract class LocationDB extends RoomDatabase {
    public abstract HistoryDao getHistoryDao();
}
