/*
 * Every query is scoped by userId, so one user's upload phones never appear in another user's
 * list. updateInstance changes the name and code in place and leaves url untouched.
 * deleteUpInstance removes one phone, and deleteList removes all of a user's phones.
 */
package com.talbera.basic.data.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talbera.basic.data.db.room.entity.UploadInstanceEntity;

import java.util.List;

/**
 * Java, so that DbDataManager can pass its List<UploadInstanceEntity?> to the insert: Room rejects
 * a Kotlin insert parameter whose elements are nullable.
 */
@Dao
public interface UploadInstanceDao {

    @Query("select * from table_upload_instance where userId=:userId")
    List<UploadInstanceEntity> getUploadInstanceList(long userId);

    /**
     * REPLACE: a row already stored for the same user and instance is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(List<UploadInstanceEntity> list);

    @Query("update table_upload_instance set instanceName=:instanceName,instanceCode=:instanceCode "
            + "where userId=:userId and instanceId=:instanceId")
    void updateInstance(long userId, long instanceId, String instanceName, String instanceCode);

    @Query("delete from table_upload_instance where userId=:userId and instanceId=:instanceId")
    void deleteUpInstance(long userId, long instanceId);

    @Query("delete from table_upload_instance where userId=:userId")
    void deleteList(long userId);
}
