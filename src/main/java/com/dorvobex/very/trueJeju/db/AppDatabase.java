/*
 * Holds one process-wide Room database, named by DATABASE_NAME, and hands out its favorite DAO.
 * getDatabase builds it lazily with double-checked locking on the volatile INSTANCE.
 */
package com.dorvobex.very.trueJeju.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase INSTANCE;
    public static String DATABASE_NAME = "jejuro_database";

    public static AppDatabase getDatabase(final Context context){
        if(INSTANCE == null){
            synchronized (AppDatabase.class){
                if(INSTANCE == null){
                    // The application context keeps the singleton from holding on to an Activity,
                    // and queries are allowed on the main thread.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).allowMainThreadQueries().build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract FavoriteDao favoriteDao();
}
