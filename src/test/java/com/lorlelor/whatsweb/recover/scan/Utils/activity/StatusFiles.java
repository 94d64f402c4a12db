package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import androidx.core.content.FileProvider;

import org.robolectric.util.ReflectionHelpers;

import unnamed.StatusFileLists;

/** Status files made in the scan's folder and listed as the start screens' scan lists them. */
public class StatusFiles {
    public static final String APP_FOLDER = "WhatsWeb Recover Scan";

    /**
     * FileProvider keeps each authority's roots in a static cache, and every test has its own
     * external storage folder: the cache is emptied so the roots are read again.
     */
    public static void clearFileProviderCache() {
        Map<?, ?> cache = ReflectionHelpers.getStaticField(FileProvider.class, "sCache");
        cache.clear();
    }

    public static String make(String folder, String name) throws IOException {
        clearFileProviderCache();
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(("data of " + name).getBytes());
        out.close();
        return file.getPath();
    }

    /** a.jpg, b.jpg and c.mp4 in .Statuses, into imageFiles, videoFiles and allFiles. */
    public static void scan() throws IOException {
        StatusFileLists.imageFiles = new ArrayList<>();
        StatusFileLists.videoFiles = new ArrayList<>();
        StatusFileLists.allFiles = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.mp4"}) {
            String path = make("WhatsApp/Media/.Statuses", name);
            (name.endsWith(".jpg") ? StatusFileLists.imageFiles : StatusFileLists.videoFiles).add(path);
            StatusFileLists.allFiles.add(path);
        }
    }

    public static File saved(String sub, String name) {
        return new File(Environment.getExternalStorageDirectory(), APP_FOLDER + "/" + sub + "/" + name);
    }

    public static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()));
    }

    /** Runs the main looper until the condition holds or two seconds pass. */
    public static void waitFor(Check check) throws Exception {
        long end = System.currentTimeMillis() + 2000;
        while (!check.ok() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public interface Check {
        boolean ok();
    }
}
