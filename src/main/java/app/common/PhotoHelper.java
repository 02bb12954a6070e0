/*
 * Handles image capture, selection, cropping, compression and saving for activities. The image
 * dialog routes to the camera (request code 5001), the gallery picker (5002) or a download into
 * the gallery. Camera and crop targets are kept in the static cameraUri and cropUri fields, so the
 * activity's result handling can read them after the other app returns. Capture writes to a fixed
 * external-cache file. Gallery saves go through MediaStore, with different metadata before and
 * after Android Q.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.ImageOptionsDialog;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class PhotoHelper {

    /**
     * Static and shared by every caller. Each camera launch or crop overwrites the previous value.
     */
    public static Uri cameraUri, cropUri;
    /**
     * Lists read storage, write storage and camera permissions.
     */
    public static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    static String cameraPermission = Manifest.permission.CAMERA;

    /**
     * Decodes a file at reduced resolution, then scales it to exactly width by height, which
     * ignores the source aspect ratio. Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmap(String srcPath, int
            width, int height) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(srcPath, options);
        float widthScale = 0f, heightScale = 0f;
        if (options.outWidth > width || options.outHeight > height) {
            widthScale = (float) options.outWidth / width;
            heightScale = (float) options.outHeight / height;
        }
        options.inJustDecodeBounds = false;
        // Example: a 4000x3000 image with a 1000x1000 target gives scales 4.0 and 3.0, so
        // inSampleSize is 4. An image already within bounds leaves both scales at 0, and
        // BitmapFactory treats 0 like 1.
        options.inSampleSize = (int) Math.max(widthScale, heightScale);
        WeakReference<Bitmap> weak = new WeakReference<>(BitmapFactory.decodeFile(srcPath, options));
        return weak.get() != null ? Bitmap.createScaledBitmap(weak.get(), width, height, true) : null;
    }

    /**
     * Re-encodes as JPEG, lowering quality by 10 per pass until the size is at or under maxSizeKB,
     * or quality 0 is reached. Sizes are counted in whole kilobytes, so 1,500 bytes counts as 1 KB.
     * The returned bitmap keeps the same dimensions; only JPEG detail is lost.
     */
    public static Bitmap compressBitmap(Bitmap src, long maxSizeKB) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        src.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.toByteArray().length / 1024 > maxSizeKB && quality > 0) {
            out.reset();
            quality = quality - 10;
            src.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        com.blankj.utilcode.util.LogUtils.i("compressBitmap size : " + (out.toByteArray().length / 1024) + "KB");
        // The result is decoded from the final JPEG bytes, so it is a new Bitmap and src is left
        // untouched.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()), null, null);
    }

    /**
     * Every call points at the same image.png in the external cache, so each capture replaces the
     * previous one.
     */
    public static File getImageFile(Activity activity) {
        File outputImage = new File(activity.getExternalCacheDir(), "image.png");
        Uri uri = Uri.fromFile(outputImage);
        return outputImage;
    }

    public static Uri getImageUri(Activity activity) {
        File outputImage = new File(activity.getExternalCacheDir(), "image.png");
        Uri uri = Uri.fromFile(outputImage);
        return uri;
    }

    /**
     * Opens UCrop on imageUri with output to temporary.png in the external cache and a fixed 1:1
     * ratio capped at width by height. The cropped image comes back through the activity's result
     * callback. cropUri holds the output location for reading it there.
     */
    public static void startCrop(Activity activity, Uri imageUri, double aspectRatio, int width, int height, int quality) {
        File crop = new File(activity.getExternalCacheDir(), "temporary.png");
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri cropUri = FileProvider.getUriForFile(activity, "com.heelscrush.pumps.fileprovider", crop);
        }
        cropUri = Uri.fromFile(crop);
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle(activity.getString(R.string.app_Clicp));
        options.setToolbarWidgetColor(activity.getColor(R.color.colorAccent));
        options.setStatusBarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black));
        options.setToolbarColor(activity.getColor(R.color.white));
        UCrop.of(imageUri, cropUri).withAspectRatio(1, 1).withMaxResultSize(width, height).withOptions(options).start(activity);
    }

    /**
     * When the permission is missing, the request uses code 1. Launching the camera after the user
     * grants it is left to the activity's permission callback.
     */
    public static void requestCamera(Activity activity) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, PhotoHelper.cameraPermission) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            launchCamera(activity);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)) {
                launchCamera(activity);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{PhotoHelper.cameraPermission}, 1);
            }
        }
    }

    /**
     * Results arrive under request code 5002, with the picked image's content URI in the returned
     * intent.
     */
    public static void pickFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 5002);
    }

    /**
     * The empty URL makes the dialog open with no image for saving, for pure selection.
     */
    public static void showImageChooser(Activity activity) {
        showImageDialog(activity, "");
    }

    /**
     * Each of the dialog's four buttons dismisses it after its action: camera, gallery, saving
     * imgUrl, or plain cancel. imgUrl is captured by the save listener, so it must be the address
     * to download.
     */
    public static void showImageDialog(Activity activity, String imgUrl) {
        final ImageOptionsDialog dialog = new ImageOptionsDialog(activity, imgUrl);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCamera(activity);
                dialog.dismiss();
            }
        });
        dialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFromGallery(activity);
                dialog.dismiss();
            }
        });
        dialog.setSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadAndSaveImage(activity, imgUrl);
                dialog.dismiss();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Creates the directory if needed and always writes JPEG at quality 80, whatever extension
     * fileName has.
     */
    public static File saveBitmapToFile(Bitmap bitmap, String fileDirectory, String fileName) throws IOException {
        File file = new File(fileDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }
        File imageFile = new File(fileDirectory, fileName);
        OutputStream os = new BufferedOutputStream(new FileOutputStream(imageFile));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        os.flush();
        os.close();
        return imageFile;
    }

    public static void downloadAndSaveImage(Context context, String imgUrl) {
        // Glide downloads into its own cache file, and that file is then copied into the gallery.
        // Returning false from both callbacks lets Glide continue with its default handling.
        // submit() runs the listener on a Glide worker thread; ToastHelper shows on the main thread.
        Glide.with(context)
                .downloadOnly()
                .load(imgUrl)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<File> target, boolean isFirstResource) {
                        ToastHelper.showShortToast(R.string.app_download_failed);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, com.bumptech.glide.request.target.Target<File> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        try {
                            // saveImageToGallery copies this stream fully and closes it after a
                            // successful copy.
                            InputStream inputStream = new FileInputStream(resource);
                            saveImageToGallery(context, inputStream, "", "");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                })
                .submit();
    }

    public static void saveImageToGallery(Context context, InputStream inputStream, String fileName, String folderName) {
        // The two name arguments do not affect the result. The display name is the current time in
        // milliseconds plus .jpg, so consecutive saves do not collide.
        String dateStr = System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "" + dateStr);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        // On Q and later MediaStore places the file from RELATIVE_PATH. Earlier versions need the
        // absolute DATA path under external storage DCIM.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            String filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + dateStr;
            values.put(MediaStore.Images.Media.DATA, filePath);
        }
        BufferedInputStream bis = new BufferedInputStream(inputStream);
        // A null insert result means no row was created; then nothing is written and no toast
        // appears.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            try {
                OutputStream os = context.getContentResolver().openOutputStream(uri);
                if (os != null) {
                    BufferedOutputStream bos = new BufferedOutputStream(os);
                    byte[] buffer = new byte[1024];
                    int len = bis.read(buffer);
                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    while (len >= 0) {
                        bos.write(buffer, 0, len);
                        bos.flush();
                        len = bis.read(buffer);
                    }
                    bos.close();
                    bis.close();
                    // The success toast appears only after the whole stream was copied and closed.
                    ToastHelper.showLongToast(context.getString(R.string.setting_save_success));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void launchCamera(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startCameraCapture(activity, true);
        } else {
            cameraUri = getImageUri(activity);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            activity.startActivityForResult(intent, 5001);
        }
    }

    private static void startCameraCapture(Activity activity, boolean useFileProvider) {
        if (useFileProvider) {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File captureFile = getImageFile(activity);
            captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // The read grant lets the camera app open the content URI it was given.
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraUri = FileProvider.getUriForFile(activity, "com.heelscrush.pumps.fileprovider", captureFile);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            activity.startActivityForResult(captureIntent, 5001);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.setting_photo_error), Toast.LENGTH_SHORT).show();
        }
    }

}
