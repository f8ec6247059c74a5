/*
 * Measures and clears the app's cache. getTotalCacheSize sums the file sizes under both cache
 * folders and formats the total. clearAllCache deletes what is inside those folders but leaves the
 * folders themselves.
 */
package com.alrefen.weather.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存：内部缓存目录和外部缓存目录（如有）
 */
public class DataCleanManager {

    public static boolean clearAllCache(Context context) {
        // &= does not short-circuit, so the external cache is still cleared after an internal
        // failure, but any failure makes the result false.
        boolean ok = deleteContents(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            ok &= deleteContents(context.getExternalCacheDir());
        }
        return ok;
    }

    /**
     * For example "0.0KB", "512.3KB", "1.2MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Example: 1,572,864 bytes is 1536.0 KB, which is not below 1024, so the method returns
        // "1.5MB".
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format("%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format("%.1fMB", mb);
        }
        return String.format("%.1fGB", mb / 1024);
    }

    public static boolean deleteContents(File dir) {
        boolean ok = true;
        File[] files = dir.listFiles();
        // A null listing means the path is not a readable directory; nothing is deleted and the
        // call counts as a success.
        if (files == null) return true;
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are deleted first because File.delete only removes an empty directory.
                ok &= deleteContents(file);
            }
            ok &= file.delete();
        }
        return ok;
    }

    public static long getFolderSize(File file) {
        File[] files = file.listFiles();
        // A plain file lists as null, so its own length is returned.
        if (files == null) return file.length();
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }
}
