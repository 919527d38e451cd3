/*
 * Builds and holds one Room database that owns five entity tables and hands out their DAOs.
 * getInstance builds it once under a lock and applies the migration chain from version 1 up to 5.
 * It then forces the database open, so migrations run at build time rather than on the first
 * query. Each migration is a lambda wrapped by a small helper, and the 4 to 5 step rebuilds the
 * user table with new column names and types.
 */
package com.talbera.basic.data.db.room.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.talbera.basic.data.db.room.dao.ClipboardDao
import com.talbera.basic.data.db.room.dao.UploadFileManageDao
import com.talbera.basic.data.db.room.dao.UploadInstanceDao
import com.talbera.basic.data.db.room.dao.UploadingDao
import com.talbera.basic.data.db.room.dao.UserDao
import com.talbera.basic.data.db.room.entity.ClipboardEntity
import com.talbera.basic.data.db.room.entity.UploadFileEntity
import com.talbera.basic.data.db.room.entity.UploadInstanceEntity
import com.talbera.basic.data.db.room.entity.UploadingEntity
import com.talbera.basic.data.db.room.entity.UserEntity
import com.talbera.bizlibrary.utils.FileLogger
import com.talbera.libutil.commonutil.Clog

/**
 * Raising version needs a matching migration in MIGRATIONS so that existing installs can upgrade.
 */
@Database(
    entities = [
        UploadingEntity::class,
        UploadFileEntity::class,
        UploadInstanceEntity::class,
        ClipboardEntity::class,
        UserEntity::class
    ], version = 5,
    exportSchema = false
)
abstract class ClientDatabase : RoomDatabase() {

    abstract fun uploadingDao(): UploadingDao

    abstract fun uploadFileManageDao(): UploadFileManageDao

    abstract fun uploadInstanceDao(): UploadInstanceDao

    abstract fun clipboardDao(): ClipboardDao

    abstract fun userDao(): UserDao

    /**
     * Companion properties initialize top to bottom, so MIGRATIONS is declared after the four
     * migration values it lists; placed above them, it would hold nulls.
     */
    companion object {
        private const val TAG = "ClientDatabase"

        /**
         * Volatile makes a write from getInstance or clearInstance visible to the next read on any
         * other thread.
         */
        @Volatile
        private var INSTANCE: ClientDatabase? = null

        /**
         * 数据库迁移从version1到version2，此版本对数据库进行升级，添加一个字段，uploadId
         */
        private val MIGRATION_1_2 = migration(1, 2) {
            it.execSQL("ALTER TABLE table_uploading ADD COLUMN uploadId INTEGER")
        }

        private val MIGRATION_2_3 = migration(2, 3) {
            it.execSQL("ALTER TABLE user_info_room ADD COLUMN login_type TEXT")
        }

        private val MIGRATION_3_4 = migration(3, 4) {
            it.execSQL("ALTER TABLE table_uploading ADD COLUMN fileUploadType TEXT")
            it.execSQL("ALTER TABLE table_uploading ADD COLUMN preinstallGroupId TEXT")
        }

        /**
         * The table is copied, dropped and recreated because ALTER TABLE can't change a column's
         * type or primary key. Text userid becomes user_id INTEGER PRIMARY KEY, so '42' is stored
         * as 42 via CAST, and iconurl becomes icon_url. Restored rows get NULL token and
         * refresh_token because the copy supplies no value for them.
         */
        private val MIGRATION_4_5 = migration(4, 5) { db ->
            // 1. 备份数据
            db.execSQL("CREATE TABLE IF NOT EXISTS user_info_room_backup AS SELECT * FROM user_info_room")

            // 2. 删除原表
            db.execSQL("DROP TABLE user_info_room")

            // 3. 创建新表结构
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS user_info_room (
                    user_id INTEGER PRIMARY KEY,
                    username TEXT,
                    password TEXT,
                    icon_url TEXT,
                    nickname TEXT,
                    create_time INTEGER,
                    login_type TEXT,
                    token TEXT,
                    refresh_token TEXT
                )
            """.trimIndent())

            // 4. 恢复数据（处理类型转换）
            db.execSQL("""
                INSERT INTO user_info_room (
                    user_id, username, password, icon_url, nickname, 
                    create_time, login_type
                )
                SELECT 
                    CAST(userid AS INTEGER),
                    username,
                    password,
                    iconurl,
                    nickname,
                    create_time,
                    login_type
                FROM user_info_room_backup
            """.trimIndent())

            // 5. 删除备份表
            db.execSQL("DROP TABLE IF EXISTS user_info_room_backup")

            // 删除废弃的表
            db.execSQL("DROP TABLE IF EXISTS apk_detail")
            db.execSQL("DROP TABLE IF EXISTS request_time")
            db.execSQL("DROP TABLE IF EXISTS table_download_info")

            // 6. 验证表结构
            try {
                db.query("PRAGMA table_info(user_info_room)").use { cursor ->
                    while (cursor.moveToNext()) {
                        val columnName = cursor.getString(1)
                        val type = cursor.getString(2)
                        val notNull = cursor.getInt(3) == 1
                        Clog.d(TAG, "Column: $columnName, Type: $type, NotNull: $notNull")
                    }
                }
            } catch (e: Exception) {
                Clog.e(TAG, "Migration verification failed", e)
                throw e
            }
        }

        /**
         * Wraps a lambda as a Migration, so each step above is just a start version, an end
         * version and the SQL to run.
         */
        private fun migration(startVersion: Int, endVersion: Int, action: (SupportSQLiteDatabase) -> Unit): Migration {
            return object : Migration(startVersion, endVersion) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    action(database)
                }
            }
        }

        /**
         * The application context keeps the cached singleton from holding an Activity. dbName is
         * only the database file name, even though it matches the uploading table's name.
         * allowMainThreadQueries stops Room from throwing when DAO calls run on the UI thread.
         */
        private fun buildDatabase(context: Context): ClientDatabase {
            logInitStart()

            val appContext = context.applicationContext
            val dbName = "table_uploading"

            return Room.databaseBuilder(appContext, ClientDatabase::class.java, dbName)
                .allowMainThreadQueries()
                .addMigrations(*MIGRATIONS)
                .build()
                .also {
                    logInitSuccess()
                    ensureDatabaseOpen(it)
                }
        }

        /**
         * 确保数据库已打开
         */
        private fun ensureDatabaseOpen(database: ClientDatabase) {
            // Room opens lazily, so a freshly built database is usually closed, and asking for
            // writableDatabase opens it and runs any pending migrations now. Failures are logged
            // and swallowed, so the instance is still returned and cached.
            try {
                if (!database.isOpen) {
                    Clog.w(TAG, "Database was not open, attempting to open")
                    database.openHelper.writableDatabase
                }
            } catch (e: Exception) {
                Clog.e(TAG, "Failed to open database", e)
                FileLogger.log2File("ClientDatabase open failed: ${e.message}", e)
            }
        }

        /**
         * 记录数据库初始化开始
         */
        private fun logInitStart() {
            Clog.d(TAG, "Database instance initiation start...")
            FileLogger.log2File("ClientDatabase instance initiation start...")
        }

        /**
         * 记录数据库初始化成功
         */
        private fun logInitSuccess() {
            Clog.d(TAG, "Database instance initiation finished")
            FileLogger.log2File("ClientDatabase instance initiation finished")
        }

        // 数据库迁移列表
        private val MIGRATIONS = arrayOf(
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5
        )

        /**
         * Drops only the cached reference; the next getInstance call builds a new instance.
         */
        fun clearInstance() {
            INSTANCE = null
        }

        /**
         * 单例模式获取数据库实例
         */
        @Synchronized
        fun getInstance(context: Context): ClientDatabase {
            // Synchronized makes concurrent first calls build a single database, and later calls
            // return the cached instance.
            return INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
        }
    }
}
