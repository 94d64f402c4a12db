package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps copies of the media WhatsApp has received in the WhatsAppDeleted folders that the screens
 * list, so that they stay when WhatsApp deletes its own. Run by NotificationListener.
 */
public class MediaKeeper {
    /** WhatsApp's media folders (under WhatsApp/Media) and the folder each is kept in. */
    public static final String[][] FOLDERS = {
            {"WhatsApp Images", "DELETED IMAGES"},
            {"WhatsApp Documents", "DELETED DOCUMENT"},
            {"WhatsApp Video", "DELETED VIDEO"},
            {"WhatsApp Voice Notes", "DELETED VOICE"},
    };
    /** Where WhatsApp keeps its media: the old place and, on newer versions, its media folder. */
    public static final String[] ROOTS = {"/WhatsApp/Media/", "/Android/media/com.whatsapp/WhatsApp/Media/"};

    /** Copies every received file that is not kept yet (or was kept before it was complete). */
    public static void keep() {
        File storage = Environment.getExternalStorageDirectory();
        for (String[] folder : FOLDERS) {
            File target = new File(storage, "WhatsAppDeleted/" + folder[1]);
            for (String root : ROOTS) {
                copyAll(new File(storage, root + folder[0]), target);
            }
        }
    }

    // Sent and Private are WhatsApp's own sub folders; voice notes lie in one sub folder per week.
    private static void copyAll(File source, File target) {
        File[] files = source.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(".") || file.getName().equals("Sent") || file.getName().equals("Private")) {
                continue;
            }
            if (file.isDirectory()) {
                copyAll(file, target);
                continue;
            }
            File copy = new File(target, file.getName());
            if (!copy.exists() || copy.length() != file.length()) {
                target.mkdirs();
                try {
                    copy(file, copy);
                    copy.setLastModified(file.lastModified());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Copies one file's bytes into another. */
    public static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        in.close();
        out.close();
    }
}
