/*
 * Declares Room suspend access to Sample rows in History, with inserts that replace conflicting
 * rows, deletes, and reads sorted newest date first.
 */
package app.data.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertAll(vararg messages: Sample)
    @Delete suspend fun delete(vararg messages: Sample)
    @Query("SELECT * FROM History ORDER BY date DESC") suspend fun getAll(): List<Sample>
    /**
     * Uses a strict greater-than, so a row dated exactly since is left out.
     */
    @Query("SELECT * FROM History WHERE date > :since ORDER BY date DESC") suspend fun loadSince(since: Long): List<Sample>
    @Query("DELETE FROM History") suspend fun deleteAll()
}
