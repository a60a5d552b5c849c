/*
 * Stand-in for EasyImage 1.x (pl.aprilapps:easyphotopicker is not served here). Written from this
 * project's callers: openGallery starts the system picker and openCamera the camera (writing into
 * a new MediaStore entry); handleActivityResult copies the picture it gets back into a file of
 * the configured folder and hands that file to the callback.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class EasyImage {

    public enum ImageSource {
        GALLERY, CAMERA
    }

    private static final int REQ_GALLERY = 0x3A61;
    private static final int REQ_CAMERA = 0x3A62;
    private static final String TYPE = "type";
    private static final String CAMERA_URI = "cameraUri";

    private EasyImage() {
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("EasyImage", Context.MODE_PRIVATE);
    }

    public static Configuration configuration(Context context) {
        return new Configuration(context);
    }

    public static void openGallery(Activity activity, int type) {
        activity.startActivityForResult(galleryIntent(activity, type), REQ_GALLERY);
    }

    public static void openGallery(Fragment fragment, int type) {
        fragment.startActivityForResult(galleryIntent(fragment.requireContext(), type), REQ_GALLERY);
    }

    public static void openCamera(Activity activity, int type) {
        activity.startActivityForResult(cameraIntent(activity, type), REQ_CAMERA);
    }

    public static void openCamera(Fragment fragment, int type) {
        fragment.startActivityForResult(cameraIntent(fragment.requireContext(), type), REQ_CAMERA);
    }

    private static Intent galleryIntent(Context context, int type) {
        preferences(context).edit().putInt(TYPE, type).commit();
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    private static Intent cameraIntent(Context context, int type) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "EasyImage_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri output = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        preferences(context).edit().putInt(TYPE, type)
                .putString(CAMERA_URI, output == null ? null : output.toString()).commit();
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** Handles only the results of openGallery and openCamera; any other request is left alone. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            DefaultCallback callbacks) {
        if (requestCode != REQ_GALLERY && requestCode != REQ_CAMERA) {
            return;
        }
        ImageSource source = requestCode == REQ_GALLERY ? ImageSource.GALLERY : ImageSource.CAMERA;
        SharedPreferences preferences = preferences(activity);
        int type = preferences.getInt(TYPE, 0);
        String cameraUri = preferences.getString(CAMERA_URI, null);
        ContentResolver resolver = activity.getContentResolver();
        if (resultCode != Activity.RESULT_OK) {
            if (source == ImageSource.CAMERA && cameraUri != null) {
                resolver.delete(Uri.parse(cameraUri), null, null);
            }
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            Uri picked = source == ImageSource.GALLERY ? (data == null ? null : data.getData())
                    : (cameraUri == null ? null : Uri.parse(cameraUri));
            if (picked == null) {
                throw new IOException("EasyImage: no picture came back");
            }
            Configuration configuration = configuration(activity);
            File file = copy(resolver, picked, configuration.folder());
            if (source == ImageSource.GALLERY && configuration.copyExistingPicturesToPublicLocation()) {
                copyToPublicPictures(resolver, file);
            }
            callbacks.onImagePicked(file, source, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    private static File copy(ContentResolver resolver, Uri uri, File folder) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(folder, "EasyImage_" + System.currentTimeMillis() + "."
                + (extension == null ? "jpg" : extension));
        InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath()) : resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("EasyImage: can't read " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            pipe(input, out);
        }
        return file;
    }

    private static void copyToPublicPictures(ContentResolver resolver, File file) {
        ContentValues values = new ContentValues();
        String name = file.getName();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mime == null ? "image/jpeg" : mime);
        try {
            Uri copy = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (copy == null) {
                return;
            }
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(copy)) {
                if (out != null) {
                    pipe(in, out);
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.w("EasyImage", "no public copy of " + file, e);
        }
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
