/*
 * Room access for table_clipboard. Rows are found and deleted by content or by id.
 * updateClipoardTime sets the time on every row with that content, which moves it up in
 * queryClipoardAll's newest-first order.
 */
package com.talbera.basic.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talbera.basic.data.db.room.entity.ClipboardEntity

@Dao
interface ClipboardDao {

    /**
     * Most recently used first.
     */
    @Query("select * from table_clipboard order by time desc")
    fun queryClipoardAll(): MutableList<ClipboardEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertClipoard(entity: ClipboardEntity)

    @Query("select * from table_clipboard where content=:content limit 1")
    fun getClipboardByContent(content: String): ClipboardEntity?

    @Query("delete from table_clipboard where content=:content")
    fun deleteClipboardFromDatabase(content: String)

    @Query("delete from table_clipboard where id=:id")
    fun deleteClipboardById(id: Int)

    @Query("delete from table_clipboard")
    fun deleteClipoardTable()

    @Query("update table_clipboard set isLook=:isLook where id=:id")
    fun updateClipboardLookStatus(id: Int, isLook: Int)

    @Query("update table_clipboard set time=:time where content=:content")
    fun updateClipoardTime(content: String, time: Long)

    @Query("update table_clipboard set content=:content where id=:id")
    fun updateClipboardContent(id: Int, content: String)
}
