/*
 * Holds upload tasks per user. Every update and delete finds a task by user, cloud phone and file
 * path together. updateFile records the state and the finished size. updateUploadId takes a boxed
 * Long, so a null upload id can be stored. deleteTask removes one task.
 */
package com.talbera.basic.data.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talbera.basic.data.db.room.entity.UploadingEntity;

import java.util.List;

/**
 * Java, so that DbDataManager can pass its List<UploadingEntity?> to the insert: Room rejects a
 * Kotlin insert parameter whose elements are nullable.
 */
@Dao
public interface UploadingDao {

    @Query("select * from table_uploading where userId=:userId")
    List<UploadingEntity> getUplodingList(long userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUploadingList(List<UploadingEntity> list);

    @Query("update table_uploading set upLoadState=:upLoadState,finishSize=:finishSize "
            + "where userId=:userId and instanceId=:instanceId and filePath=:filePath")
    void updateFile(long userId, long instanceId, String filePath, int upLoadState, long finishSize);

    @Query("update table_uploading set uploadId=:uploadId "
            + "where userId=:userId and instanceId=:instanceId and filePath=:filePath")
    void updateUploadId(long userId, long instanceId, String filePath, Long uploadId);

    @Query("delete from table_uploading where userId=:userId and instanceId=:instanceId and filePath=:filePath")
    void deleteTask(long userId, long instanceId, String filePath);
}
