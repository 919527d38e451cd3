/*
 * One process-wide holder, created on the first instance() call, that the upload pages read and
 * write in place of passing files between them.
 */
package com.talbera.basic.widget;

import com.talbera.basic.data.db.room.entity.UploadFileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The file choice shared by the upload pages: the files ticked in the file browser and whether
 * uploaded apps are installed at once.
 */
public class UploadDataHolder {
    /**
     * Starts empty and is never replaced, only changed in place.
     */
    private final List<UploadFileEntity> checkFileList = new ArrayList<>();

    /**
     * It is final and false, so isAutoInstall always returns false.
     */
    private final boolean autoInstall = false;

    public static UploadDataHolder instance() {
        return InstanceHolder.instance;
    }

    /** The held list itself: the file browser adds and removes its ticks here. */
    public List<UploadFileEntity> getCheckFileList() {
        return checkFileList;
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    private static class InstanceHolder {
        private static final UploadDataHolder instance = new UploadDataHolder();
    }

    private UploadDataHolder() {
    }
}
