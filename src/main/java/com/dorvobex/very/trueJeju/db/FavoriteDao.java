/*
 * Room DAO for the favorite table; AppDatabase_Impl.favoriteDao() returns its generated
 * implementation.
 */
package com.dorvobex.very.trueJeju.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FavoriteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Favorite favorite);

    @Delete
    void delete(Favorite favorite);

    @Query("SELECT * FROM favorite")
    List<Favorite> getAll();

    /**
     * Rows come newest first, because regDate strings in one fixed-width format sort as text in
     * time order.
     */
    @Query("SELECT * FROM favorite WHERE contentTypeId = :typedId ORDER BY regDate DESC")
    List<Favorite> gets(String typedId);

    /**
     * The pair is the primary key, so the count is 0 or 1.
     */
    @Query("SELECT COUNT(*) FROM favorite WHERE contentId = :contentId AND contentTypeId = :contentTypeId")
    Integer get(String contentId, String contentTypeId);
}
