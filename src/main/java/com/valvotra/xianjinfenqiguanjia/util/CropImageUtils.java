/*
 * Singleton that drives three external activities (camera, gallery picker and crop) and turns
 * their results into file paths. takePhoto and cropPicture create a timestamped JPEG in the app's
 * pictures directory and remember its path. They expose the file through getUri and grant read and
 * write to every app that can handle the intent. onActivityResult dispatches on the request code
 * and reports a remembered path only if that file is non-empty. Gallery results resolve through
 * MediaStore's DATA column or are copied locally.
 */
package com.valvotra.xianjinfenqiguanjia.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 拍照、从相册选图、裁剪头像。
 * 先调 takePhoto / openAlbum，在 Activity 的 onActivityResult 里转给 onActivityResult(...)，
 * 结果通过 OnResultListener 回调：拍照完成、选图完成、裁剪完成，都给出图片文件的路径。
 * 图片放在应用自己的 Pictures 目录；Android 7.0 起通过 FileProvider（authority 为 包名 + ".fileprovider"，
 * 路径配置 res/xml/file_paths.xml）把文件交给相机和裁剪程序。
 */
public class CropImageUtils {

    /**
     * The host activity forwards every result here, so these codes must not collide with its own
     * request codes.
     */
    private static final int REQUEST_TAKE_PHOTO = 1101;
    private static final int REQUEST_OPEN_ALBUM = 1102;
    private static final int REQUEST_CROP = 1103;

    /** 裁剪结果的边长（像素） */
    private static final int CROP_SIZE = 300;

    /**
     * The remembered paths live in this single instance and must survive the trip to the other app
     * and back for onActivityResult to find them.
     */
    private static CropImageUtils instance;

    /** 拍照输出文件 */
    private String photoPath;
    /** 裁剪输出文件 */
    private String cropPath;

    private CropImageUtils() {
    }

    public static synchronized CropImageUtils getInstance() {
        if (instance == null) {
            instance = new CropImageUtils();
        }
        return instance;
    }

    /**
     * 打开相机拍照，照片存到应用自己的目录
     */
    public void takePhoto(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = newImageFile(activity, "photo_");
        // When EXTRA_OUTPUT is given, the camera writes to that uri and the result need not
        // describe the file, so the path is remembered before launch.
        photoPath = file.getAbsolutePath();
        Uri uri = getUri(activity, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        grant(activity, intent, uri);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * 打开相册选一张图片
     */
    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_OPEN_ALBUM);
    }

    /**
     * 把 path 指向的图片裁成 1:1 的正方形（CROP_SIZE x CROP_SIZE）
     */
    public void cropPicture(Activity activity, String path) {
        if (path == null) {
            return;
        }
        File out = newImageFile(activity, "crop_");
        cropPath = out.getAbsolutePath();
        // On Android N and later the file must lie under a root listed in the FileProvider paths,
        // or getUriForFile throws IllegalArgumentException.
        Uri inUri = getUri(activity, new File(path));
        Uri outUri = getUri(activity, out);
        // If no installed activity handles this action, startActivityForResult throws
        // ActivityNotFoundException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("scale", true);
        // The cropped image goes to the EXTRA_OUTPUT file instead of coming back as a Bitmap in
        // the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        grant(activity, intent, inUri, outUri);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 在 Activity 的 onActivityResult 中调用；不是本类发起的请求或被取消时什么也不做
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnResultListener listener) {
        // Cancelled or failed results, and calls without a listener, end here with no callback.
        if (resultCode != Activity.RESULT_OK || listener == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                // File.length() is 0 for a missing file, so a camera that wrote nothing produces
                // no callback.
                if (photoPath != null && new File(photoPath).length() > 0) {
                    listener.takePhotoFinish(photoPath);
                }
                break;
            case REQUEST_OPEN_ALBUM:
                if (data != null && data.getData() != null) {
                    String path = getPathFromUri(activity, data.getData());
                    if (path != null) {
                        listener.selectPictureFinish(path);
                    }
                }
                break;
            case REQUEST_CROP:
                if (cropPath != null && new File(cropPath).length() > 0) {
                    listener.cropPictureFinish(cropPath);
                }
                break;
            default:
                break;
        }
    }

    /** 应用自己的图片目录 */
    private static File imageDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files/Pictures directory is used instead; the result of mkdirs is not checked.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static File newImageFile(Context context, String prefix) {
        // Names are unique per millisecond: two files with the same prefix created in the same
        // millisecond get the same name.
        return new File(imageDir(context), prefix + System.currentTimeMillis() + ".jpg");
    }

    private static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the FileProvider declared in the manifest.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /** 让处理 intent 的程序可以读写这些 uri */
    private static void grant(Context context, Intent intent, Uri... uris) {
        // Grant flags on an intent reach only its data uri and ClipData uris, not an EXTRA_OUTPUT
        // extra, which is why every uri is also put into ClipData below.
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        intent.addFlags(flags);
        ClipData clip = null;
        for (Uri uri : uris) {
            if (clip == null) {
                clip = ClipData.newRawUri("image", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        if (clip != null) {
            intent.setClipData(clip);
        }
        // Granting to each activity that can resolve the intent covers handlers the intent flags
        // do not reach; these grants stay until revoked.
        List<ResolveInfo> infos = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : infos) {
            for (Uri uri : uris) {
                context.grantUriPermission(info.activityInfo.packageName, uri, flags);
            }
        }
    }

    /**
     * 相册返回的 uri 转成文件路径；拿不到可读的路径时把内容复制到自己的目录
     */
    private static String getPathFromUri(Context context, Uri uri) {
        // A file-scheme uri already carries the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            // Some providers have no DATA column or refuse the query, and both cases end with path
            // null, the latter through the RuntimeException catch.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            path = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A path that exists but cannot be read falls through to copying the content instead.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        File copy = newImageFile(context, "album_");
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                // openInputStream can return null, which is reported as no path.
                return null;
            }
            // copyStream either returns true or throws; after an IOException a partial copy may
            // stay on disk but null is returned.
            return copyStream(in, copy) ? copy.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private static boolean copyStream(InputStream in, File to) throws IOException {
        OutputStream os = new FileOutputStream(to);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return true;
        } finally {
            // Only the output stream is closed here; the caller closes the input.
            closeQuietly(os);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 结果回调，参数都是图片文件的绝对路径
     */
    public interface OnResultListener {
        void takePhotoFinish(String photoPath);

        void selectPictureFinish(String picturePath);

        void cropPictureFinish(String cropPath);
    }
}
