/*
 * Uploads a file for an instance by first sending its MD5 in an instant-upload request and, when
 * the reply does not report the upload as done, sending the file in 4 MiB chunks one after
 * another. starUpLoadFile computes the MD5 on a pool thread and, if the task is still in the
 * user's uploading list in the database, calls speedUpload, which runs requestSpeedUp; a reply
 * that does not report completion leads to uploadFile, whose success callback calls
 * uploadNextChunk, which calls uploadFile again until the finish size reaches the total. Each
 * instance holds one task in mUploadTask, while the listener is static and so shared by all
 * instances. setStop and setDelete set state 8 on the current task, which the chain checks before
 * cutting each chunk and after each chunk is counted.
 */
package com.talbera.basic.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbera.basic.R;
import com.talbera.basic.SingletonHolder;
import com.talbera.basic.bean.SpeedUploadBean;
import com.talbera.basic.data.DataManager;
import com.talbera.basic.data.db.DbDataManager;
import com.talbera.basic.data.db.room.entity.UploadingEntity;
import com.talbera.basic.data.http.rxobserver.ObjectObserver;
import com.talbera.bizlibrary.utils.SystemPrintUtil;
import com.talbera.libutil.CThreadPool;
import com.talbera.libutil.commonutil.Clog;
import com.talbera.libutil.commonutil.FileUtils;
import com.talbera.libutil.commonutil.MMKVUtil;
import com.talbera.libutil.uiutil.widget.ToastHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class UpLoadUtil {

    private final Context context;
    /**
     * Static, so the last listener set through setHandlerListener receives events from every
     * instance; it must be set before starUpLoadFile, which calls onUpdate on it without a null
     * check.
     */
    static ResponseListener listener;
    /**
     * 分片大小（4M）
     */
    private static final long mChunkSize = 4 * 1024 * 1024;

    /**
     * The task being worked on; set in starUpLoadFile and read by every later step and callback,
     * so a second starUpLoadFile call on the same instance replaces the task those callbacks read.
     */
    private UploadingEntity mUploadTask;

    private UpLoadUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns a new instance on each call, so a task's mUploadTask lives only in the instance that
     * started it; setStop and setDelete find it only when called on that same instance.
     */
    public static UpLoadUtil getInstance(Context context) {
        return new UpLoadUtil(context);
    }

    /**
     * 切割上传文件
     *
     * @return 切片文件，失败时为 null
     */
    private File createFileChunk(UploadingEntity uploadTask) {
        // 获取文件对象
        File file = uploadTask.getUpFile();
        // A missing file, or a finish size at or past the file length, ends the task through
        // listener.onSuccess plus a toast, and the null return tells uploadFile to stop.
        if (!file.exists()) {
            if (listener != null) {
                listener.onSuccess(uploadTask);
            }
            ToastHelper.show(
                String.format(
                    context.getResources().getString(R.string.basic_not_find_file_re_upload),
                    uploadTask.getFileName()));
            return null;
        }
        long fileTotalSize = file.length();
        long fileFinishSize = uploadTask.getFinishSize();
        if (fileFinishSize >= fileTotalSize) {
            if (listener != null) {
                listener.onSuccess(uploadTask);
            }
            ToastHelper.show(uploadTask.getFileName() + context.getResources()
                .getString(R.string.basic_data_exception_re_upload));
            return null;
        }
        Clog.d("uploadLogic", "mChunkSize：" + mChunkSize);
        Clog.d("uploadLogic", "fileTotalSize：" + fileTotalSize);
        Clog.d("uploadLogic", "fileFinishSize：" + fileFinishSize);

        // The chunk is the full size unless less remains; for a 10 MiB file with 8 MiB done, 8 + 4
        // exceeds 10, so only 2 MiB is copied.
        long blockByte = mChunkSize;
        if (fileFinishSize + blockByte > fileTotalSize) {
            blockByte = fileTotalSize - fileFinishSize;
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            // 创建文件存放到缓存目录
            File dir = context.getFilesDir();
            // createTempFile makes a new file under a name that no existing file has, so no two
            // chunks being cut, of one task or of tasks running side by side, share a file.
            File fileBlock = File.createTempFile(uploadTask.getInstanceId() + "_", null, dir);
            // deleteOnExit only covers process exit; during a normal run the upload callbacks
            // delete the chunk file.
            fileBlock.deleteOnExit();

            in = new FileInputStream(file);
            out = new FileOutputStream(fileBlock);

            // Skipping the finished bytes makes the copy start at the first byte not yet uploaded.
            in.skip(fileFinishSize);

            int len = 0;
            byte[] buffer = new byte[4096];
            // Each read asks for at most the remaining block bytes, capped at the 4096-byte
            // buffer, so the copy stops exactly at the chunk end; end of file stops it earlier.
            while ((len = in.read(buffer, 0, (int) Math.min(blockByte, 4096))) != -1) {
                out.write(buffer, 0, len);
                blockByte -= len;
                if (blockByte <= 0) {
                    break;
                }
            }
            Clog.d("uploadLogic", uploadTask.getFileName() + " 完成切片：" + fileBlock.length());
            return fileBlock;
        } catch (IOException e) {
            Clog.d("uploadLogic", "切片：" + e.getMessage());
            e.printStackTrace();
            if (listener != null) {
                listener.onSuccess(uploadTask);
            }
            ToastHelper.show(uploadTask.getFileName() + context.getResources()
                .getString(R.string.basic_data_exception_re_upload));
        } finally {
            // Both streams are closed whether the copy succeeded or failed; an error while closing
            // is caught here and does not change the value the try block returned.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                Clog.d("uploadLogic", "关闭流：" + e.getMessage());
                e.printStackTrace();
                if (listener != null) {
                    listener.onSuccess(uploadTask);
                }
                ToastHelper.show(uploadTask.getFileName() + context.getResources()
                    .getString(R.string.basic_data_exception_re_upload));
            }
        }
        // Reached only after an IOException, as the success path returns from inside the try.
        return null;
    }

    public static void setHandlerListener(ResponseListener listener) {
        UpLoadUtil.listener = listener;
    }

    //上传文件
    public void starUpLoadFile(UploadingEntity uploadingEntity) {
        // All the work, including the MD5 over the whole file, runs on a pool thread rather than
        // on the caller's thread.
        CThreadPool.runInPool(new Runnable() {
            @Override
            public void run() {
                Clog.d("uploadLogic", uploadingEntity.getFileName() + "开始计算MD5 ");
                uploadingEntity.setFileMd5(FileUtils.getFileMD5(uploadingEntity.getUpFile()));
                Clog.d("uploadLogic", uploadingEntity.getFileName() + "完成计算MD5 ");
                mUploadTask = uploadingEntity;
                mUploadTask.setUpLoadState(9);
                Clog.d("uploadLogic", uploadingEntity.getFileName() + "updateUpLoadingTask UPLOADING ");
                listener.onUpdate(mUploadTask);
                // The task goes on only if a row with the same _id is still in the database list
                // for the stored userId; a task removed from that list in the meantime gets no
                // further call.
                long userId = MMKVUtil.decodeLong("userId", 0L);
                List<UploadingEntity> temporaryList = DbDataManager.INSTANCE
                    .getUploadingList(SingletonHolder.APPLICATION, userId);
                for (UploadingEntity entity : temporaryList) {
                    if (entity.get_id() == uploadingEntity.get_id()) {
                        DbDataManager.INSTANCE.updateUploadingTask(context, mUploadTask);
                        speedUpload();
                    }
                }
            }
        });
    }

    /**
     * 发起秒传请求
     */
    private void requestSpeedUp() {
        Clog.d("uploadLogic",
            mUploadTask.getFileName() + " 开始秒传 ：" + mUploadTask.getUrl());
        if (TextUtils.isEmpty(mUploadTask.getUrl())) {
            if (listener != null) {
                Clog.d("uploadLogic", "mUploadTask.getUrl():" + mUploadTask.getUrl());
                listener.onFileFail("url = null", mUploadTask);
            }
            return;
        }
        // The request carries the file name, MD5, instance id, auto-install flag as 1 or 0, upload
        // type, preinstall group and file length as a string; the reply's uploadSuccess flag
        // selects between finishing at once and sending chunks.
        DataManager.instance().speedUpload(
                mUploadTask.getUrl(),
                mUploadTask.getFileName(),
                mUploadTask.getFileMd5(),
                mUploadTask.getInstanceId(),
                mUploadTask.getAutoInstall() ? 1 : 0,
                mUploadTask.getFileUploadType(),
                mUploadTask.getPreinstallGroupId(),
                String.valueOf(mUploadTask.getUpFile().length()))
            .subscribe(new ObjectObserver<SpeedUploadBean>("speedUpload",
                SpeedUploadBean.class) {
                @Override
                protected void onSuccess(@Nullable SpeedUploadBean bean) {
                    // Progress equal to the total is reported before onSuccess, so listeners see
                    // the task as complete.
                    if (bean.getUploadSuccess()) {
                        Clog.d("uploadLogic", mUploadTask.getFileName() + "秒传成功");
                        if (listener != null) {
                            listener.onProgress(mUploadTask, mUploadTask.getTotalSize(),
                                mUploadTask.getTotalSize());
                            listener.onSuccess(mUploadTask);
                        }
                    } else {
                        try {
                            // An uploadId of 0 means no id is stored yet, so the one from the
                            // reply is saved to the database; a nonzero id is kept, and chunks
                            // continue under it from the saved finish size.
                            if (mUploadTask.getUploadId() == 0) {
                                Clog.d("uploadLogic", mUploadTask.getFileName() + "开始正常上传");
                                mUploadTask.setUploadId(bean.getId());
                                DbDataManager.INSTANCE
                                    .updateUploadingTask(context, mUploadTask);
                            }else {
                                Clog.d("uploadLogic", mUploadTask.getFileName() + "开始继续上传");
                            }

                            Clog.d("uploadLogic", "上传ID：" + mUploadTask.getUploadId());
                            uploadFile();
                        } catch (Exception e) {
                            if (listener != null) {
                                Clog.e("uploadLogic", mUploadTask.getFileName() + "上传异常：" + e.getMessage());
                                listener.onFileFail(e.getMessage(), mUploadTask);
                            }
                        }
                    }
                    // onFirstUploadSuccess is sent after either branch, including after an instant
                    // upload or after a failure caught above.
                    if (listener != null) {
                        listener.onFirstUploadSuccess();
                    }
                }

                // Errors that arrive through this one-argument overload are ignored here; only the
                // code-and-response overload below fails the task.
                @Override
                protected void onErrorCode(String errMsg) {
                }

                @Override
                protected void onErrorCode(int code, @NonNull String errorResponse) {
                    super.onErrorCode(code, errorResponse);
                    if (listener != null) {
                        Clog.d("uploadLogic", "秒传失败:" + mUploadTask.getFileName()
                            + "code:" + code + " errorResponse:" + errorResponse);
                        listener.onFileFail(errorResponse, mUploadTask);
                    }
                }
            });
    }

    /**
     * 秒传文件
     */
    private void speedUpload() {
        // requestSpeedUp runs on another pool thread, so this catch only covers failures in
        // handing the job to the pool, not errors raised inside the job.
        try {
            CThreadPool.runInPool(() -> {
                synchronized (mUploadTask.getUpFile().getPath()) {
                    requestSpeedUp();
                }
            });
        } catch (Exception e) {
            ToastHelper.show(context.getResources().getString(R.string.basic_parsing_file_exception));
            SystemPrintUtil.out(e.getMessage());
        }
    }

    private void uploadFile() {
        // State 8, set by setStop or setDelete, stops the chain before the next chunk is cut.
        if (mUploadTask.getUpLoadState() == 8) {
            return;
        }
        Clog.d("uploadLogic", mUploadTask.getFileName() + " 开始切片");
        File chunkFile = createFileChunk(mUploadTask);
        if (chunkFile == null) {
            return;
        }

        // 总切片数
        int totalChunkCount = (int) Math.ceil(mUploadTask.getUpFile().length() / (double) mChunkSize);
        // 当前上传分片
        long progress = (mUploadTask.getFinishSize() + mChunkSize - 1) / mChunkSize;
        // For a 10 MiB file the total is ceil(10 / 4) = 3, and the chunk index is the finish size
        // divided by the chunk size rounded up, so finish sizes of 0, 4 and 8 MiB give indexes 0,
        // 1 and 2.
        Clog.d("uploadLogic", mUploadTask.getFileName() + " 上传分片：" + progress);
        Clog.d("uploadLogic", mUploadTask.getFileName() + " 总切片数：" + totalChunkCount);

        // The full chunk size is sent even for a shorter last chunk, together with the index, the
        // count, the MD5 and the upload id obtained in requestSpeedUp.
        DataManager.instance()
            .fileUpload(mUploadTask.getUrl(), chunkFile, mChunkSize,
                progress, totalChunkCount, mUploadTask.getFileMd5(), mUploadTask.getUploadId())
            .subscribe(new ObjectObserver<String>("fileUpload", String.class) {
                @Override
                protected void onSuccess(@Nullable String o) {
                    Clog.d("uploadLogic", mUploadTask.getFileName() + "分段上传成功");
                    // The chunk is deleted before the finish size advances, so the next
                    // createFileChunk call cuts a new file from the new offset.
                    if (chunkFile.exists()) {
                        chunkFile.delete();
                    }
                    uploadNextChunk();
                }

                // Chunk-level errors go to onChunkFail; upload-level errors below go to
                // onFileFail. Either way the chunk file is removed, as the next try cuts it anew.
                @Override
                protected void onErrorCode(String errorResponse) {
                    chunkFile.delete();
                    if (listener != null) {
                        Clog.d("uploadLogic", mUploadTask.getFileName() + "errorMsg：" + errorResponse);
                        listener.onChunkFail(mUploadTask.getFileName() + ":" + errorResponse, mUploadTask);
                    }
                }
                @Override
                protected void onUploadError(@NonNull String errorResponse) {
                    super.onUploadError(errorResponse);
                    chunkFile.delete();
                    if (listener != null) {
                        Clog.d("uploadLogic", mUploadTask.getFileName() + "errorMsg：" + errorResponse);
                        listener.onFileFail(mUploadTask.getFileName() + ":" + errorResponse, mUploadTask);
                    }
                }
            });
    }

    private void uploadNextChunk() {
        // A full chunk size is added, capped at the total for the short last chunk. For 10 MiB the
        // steps are 4, 8, then 10, which reaches the total and so finishes.
        long finishTotal = Math.min(mUploadTask.getFinishSize() + mChunkSize, mUploadTask.getTotalSize());
        mUploadTask.setFinishSize(finishTotal);
        if (finishTotal < mUploadTask.getTotalSize()) {
            // Checked after the finish size has advanced, so a stop saves the progress of the
            // chunk just sent, and createFileChunk would later skip past it.
            if (mUploadTask.getUpLoadState() == 8) {
                DbDataManager.INSTANCE.updateUploadingTask(context, mUploadTask);
                return;
            }
            if (listener != null) {
                listener.onProgress(mUploadTask, finishTotal, mUploadTask.getTotalSize());
            }
            // Both the task row and its upload id are saved before the next chunk, so the database
            // keeps the offset to resume from.
            DbDataManager.INSTANCE.updateUploadingTask(context, mUploadTask);
            DbDataManager.INSTANCE.updateUploadId(context, mUploadTask);
            uploadFile();
        } else if (finishTotal >= mUploadTask.getTotalSize()) {
            // State 0 is set only here, once the finish size reaches the total.
            mUploadTask.setUpLoadState(0);
            if (listener != null) {
                Clog.d("uploadLogic", mUploadTask.getFileName() + "   正常上传成功");
                listener.onProgress(mUploadTask, finishTotal, mUploadTask.getTotalSize());
                listener.onSuccess(mUploadTask);
            }
        }
    }

    public void setDelete(UploadingEntity uploadTask) {
        Clog.d("uploadLogic", "任务工具 " + uploadTask.getFileName() + " 准备设置成暂停状态");
        if (mUploadTask == null) {
            return;
        }
        // A task matches when both its file path and instance id equal those of the current task;
        // any other task is left alone.
        if (mUploadTask.getFilePath().equals(uploadTask.getFilePath()) && mUploadTask.getInstanceId() == uploadTask.getInstanceId()) {
            Clog.d("uploadLogic", "任务工具 " + uploadTask.getFileName() + " 设置成暂停状态");
            mUploadTask.setUpLoadState(8);
            // The server is asked to delete the upload under the current upload id; a success
            // reply is ignored and an error only shows a toast.
            DataManager.instance()
                .deleteUpload(mUploadTask.getUrl(), mUploadTask.getUploadId())
                .subscribe(
                    new ObjectObserver<SpeedUploadBean>("deleteUpload", SpeedUploadBean.class) {
                        @Override
                        protected void onSuccess(@Nullable SpeedUploadBean speedUploadBean) {
                        }

                        @Override
                        protected void onErrorCode(String errMsg) {
                            ToastHelper.show(errMsg);
                        }
                    });
        }
    }

    public void setStop(UploadingEntity uploadingEntity) {
        if (uploadingEntity == null || mUploadTask == null) {
            return;
        }
        // Unlike setDelete, this saves state 8 to the database, notifies onUpdate and sends
        // nothing to the server.
        if (uploadingEntity.getFilePath() != null && !uploadingEntity.getFilePath().isEmpty()) {
            if (mUploadTask.getFilePath().equals(uploadingEntity.getFilePath()) && mUploadTask
                .getInstanceId() == uploadingEntity.getInstanceId()) {
                mUploadTask.setUpLoadState(8);
                listener.onUpdate(mUploadTask);
                DbDataManager.INSTANCE
                    .updateUploadingTask(SingletonHolder.APPLICATION, mUploadTask);
            }
        }
    }

    /**
     * Receives every task event; besides real completion, onSuccess is also called when
     * createFileChunk gives up on a missing file, a finished or bad offset, or a read error.
     */
    public interface ResponseListener {

        void onSuccess(UploadingEntity task);

        void onChunkFail(String msg, UploadingEntity task);

        void onFileFail(String msg, UploadingEntity task);

        void onProgress(UploadingEntity task, long progress, long total);

        void onUpdate(UploadingEntity task);

        void onFirstUploadSuccess();
    }
}
