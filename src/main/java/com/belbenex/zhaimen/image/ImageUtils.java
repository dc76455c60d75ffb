/*
 * Image helpers working under external storage: building timestamped paths in the scaled-image
 * folder, deciding whether an image needs scaling, writing a scaled copy, copying a file into the
 * camera folder and deleting the image folders. A caller can take a target path from
 * scaledPathIfLarger, which is null when no scaling is needed, then pass it to scaleImage. Most
 * methods log exceptions and return null or false instead of throwing.
 */
package com.belbenex.zhaimen.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.belbenex.zhaimen.constant.AppConstants;

import java.io.File;

import net.ralrodex.frameworks.util.BitmapUtils;
import net.ralrodex.frameworks.util.FileUtils;
import net.ralrodex.frameworks.util.Logger;

public class ImageUtils {

    public static String newScaledImagePath() {
        String filePath = null;
        try {
            // No separator is inserted between storage root, folder constant and millisecond
            // timestamp; two calls in the same millisecond give the same path.
            String pattern = "%s%s%s.jpg";
            filePath = String.format(pattern, Environment.getExternalStorageDirectory(), AppConstants.SCALED_IMAGE_DIR, System.currentTimeMillis());
            File file = new File(filePath);
            // Creates the folder so the returned path can be written to directly.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
        } catch (Exception ex) {
            Logger.log(ex.getMessage());
            filePath = null;
        }
        return filePath;
    }

    /**
     * Returns a new path in the scaled image folder if the longer edge of the image
     * exceeds targetEdge, otherwise null. The folder is not created.
     */
    public static String scaledPathIfLarger(String imagePath, int targetEdge) {
        String targetPath = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the dimensions are read, with no pixel memory allocated; an undecodable file leaves
        // them at -1, so no path is returned.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // For a 3000x2000 image and targetEdge 1280, edge is 3000, which is larger, so a path is
        // made; for 1000x800 the result is null.
        int edge = Math.max(options.outHeight, options.outWidth);
        if (edge > targetEdge) {
            targetPath = String.format("%s%s%s.jpg", Environment.getExternalStorageDirectory(), AppConstants.SCALED_IMAGE_DIR, System.currentTimeMillis());
        }
        return targetPath;
    }

    public static void startActivity(Activity activity, Class targetClass) {

        activity.startActivity(new Intent(activity, targetClass));
    }

    public static void scaleImage(String imagePath, String targetPath, int targetEdge) {
        long begin = System.currentTimeMillis();
        Bitmap bitmap = BitmapUtils.decodeFileScaled(imagePath, targetEdge);
        boolean result = false;
        // A null bitmap skips saving and leaves result false; the outcome is only logged, since
        // the method returns nothing.
        if (bitmap != null) {
            result = BitmapUtils.saveBitmapNoMedia(bitmap, targetPath, false);
        }
        Logger.logFormatted("change image size: %s time:%d  path:%s", result ? "success" : "failed", System.currentTimeMillis() - begin, targetPath);
    }

    public static boolean copyToCamera(File file) {
        boolean result = false;
        try {
            String fileName = file.getName();
            // The file keeps its name, so a.jpg goes to the DCIM/Camera folder under the storage
            // root as a.jpg.
            String targetPath = String.format("%s/%s/Camera/%s", Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM, fileName);
            result = FileUtils.copyFile(file.getPath(), targetPath);
        } catch (Exception ex) {
            Logger.log(ex.getMessage());
        }
        return result;
    }
    public static boolean deleteImageDir(boolean scaledImagePath){
        boolean result = false;
        try{
            // True selects the scaled-image folder and false the original image folder; the whole
            // folder path goes to deleteFile.
            String suffixPath = scaledImagePath?AppConstants.SCALED_IMAGE_DIR:AppConstants.IMAGE_DIR;
            String fullPath = String.format("%s%s",Environment.getExternalStorageDirectory(),suffixPath);
            result = FileUtils.deleteFile(fullPath);
        }catch (Exception ex){
            Logger.log(ex.getMessage());
        }
        return result;
    }
}
