/*
 * Stand-in for the image-loading library behind package "unnamed" (its real package is hidden).
 * One request under the three entry names and the four load names the callers use: it loads a
 * resource id, a file path or file/content Uri string, or an http(s) URL (read off the main thread,
 * shown on it). The placeholder shows first and the error image on failure; the other options are
 * accepted as plain options.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

    private static final int MAX_SIZE = 1024;

    private final Context context;
    private Integer resourceId;
    private String source;
    private int placeholderId;
    private int errorId;
    private boolean centerCrop;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader withContext(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader withActivity(Activity activity) {
        return new ImageLoader(activity);
    }

    public ImageLoader load(Integer resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public ImageLoader load(String source) {
        this.source = source;
        return this;
    }

    public ImageLoader loadResource(Integer resourceId) {
        return load(resourceId);
    }

    public ImageLoader loadUrl(String url) {
        return load(url);
    }

    public ImageLoader thumbnail(float sizeMultiplier) {
        return this;
    }

    public ImageLoader dontAnimate() {
        return this;
    }

    public ImageLoader prepare() {
        return this;
    }

    public ImageLoader cacheStrategy(CacheStrategy strategy) {
        return this;
    }

    public ImageLoader centerCrop() {
        centerCrop = true;
        return this;
    }

    public ImageLoader placeholder(int drawableId) {
        placeholderId = drawableId;
        return this;
    }

    public ImageLoader error(int drawableId) {
        errorId = drawableId;
        return this;
    }

    public void into(final ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (resourceId != null) {
            view.setImageResource(resourceId);
            return;
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (source != null && source.startsWith("http")) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = decode();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            show(view, bitmap);
                        }
                    });
                }
            }).start();
        } else {
            show(view, decode());
        }
    }

    private void show(ImageView view, Bitmap bitmap) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (errorId != 0) {
            view.setImageResource(errorId);
        }
    }

    private Bitmap decode() {
        if (source == null) {
            return null;
        }
        try {
            // read once, so a URL is fetched a single time for both passes
            byte[] data = read();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            return null;
        }
    }

    private byte[] read() throws Exception {
        Uri uri = Uri.parse(source);
        InputStream in;
        if (source.startsWith("http")) {
            in = new URL(source).openStream();
        } else if ("content".equals(uri.getScheme()) || "file".equals(uri.getScheme())) {
            in = context.getContentResolver().openInputStream(uri);
        } else {
            in = new FileInputStream(source);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
