/*
 * Room access for the local file library in table_local_file, keyed by filePath.
 * updateLocalFileTask changes the name and size of one path in place; when the path has no row, it
 * changes nothing.
 */
package com.talbera.basic.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talbera.basic.data.db.room.entity.UploadFileEntity

@Dao
interface UploadFileManageDao {

    @Query("select * from table_local_file")
    fun getLocalFileList(): List<UploadFileEntity>?

    /**
     * REPLACE: the row of the same file path is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocalFile(entity: UploadFileEntity)

    @Query("update table_local_file set fileName=:fileName,fileSize=:fileSize where filePath=:filePath")
    fun updateLocalFileTask(filePath: String, fileName: String, fileSize: Long)

    @Query("delete from table_local_file")
    fun deleteTable()
}
