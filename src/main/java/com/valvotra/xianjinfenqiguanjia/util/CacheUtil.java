/*
 * Measures and clears the app's cache. The internal cache directory is always included, and the
 * external one only while external storage is mounted. Size is a recursive sum of file lengths
 * turned into a unit string, and clearing recursively deletes every child of these directories but
 * keeps the directories.
 */
package com.valvotra.xianjinfenqiguanjia.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存：统计大小（内部缓存目录 + 外部缓存目录）和清除
 */
public class CacheUtil {

    private CacheUtil() {
    }

    /**
     * 缓存总大小，格式如 "0K"、"12.5KB"、"3.21MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir() can be null, which getFolderSize counts as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除内部和外部缓存目录里的所有内容（目录本身保留）
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles() returns null on an I/O error or an unreadable directory, and then nothing is
        // deleted.
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteFile(child);
        }
    }

    private static boolean deleteFile(File file) {
        // Children go first because File.delete() fails on a non-empty directory.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        // Callers ignore this result, so a file that cannot be deleted is left in place without
        // notice.
        return file.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // Only regular files add bytes; directory entries themselves count as 0.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数转成带单位的字符串
     */
    private static String getFormatSize(double size) {
        // Trace: 500 bytes is 0.49 KB, below 1, so "0K"; 12800 bytes gives "12.50KB"; 3366000
        // bytes is about 3287 KB, which gives "3.21MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraBytes) + "TB";
    }

    private static String scale(double value) {
        // Building the BigDecimal from Double.toString avoids the long binary expansion of the
        // double; the value is rounded half-up to exactly two decimals, and toPlainString avoids
        // exponent notation.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
