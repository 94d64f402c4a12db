package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.DatabaseHelper;

/**
 * This app's notification listener (the one StartMainActivity asks to be switched on). Each WhatsApp
 * notification is stored in table_title (sender, icon, text, time) and announced with the local
 * broadcast "Msg", and WhatsApp's received media are kept (MediaKeeper).
 */
public class NotificationListener extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (!"com.whatsapp".equals(sbn.getPackageName())) {
            return;
        }
        MediaKeeper.keep();
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        CharSequence name = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // The group summary ("3 messages from 2 chats") is no one's message.
        if (name == null || text == null || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(sbn.getPostTime()));
        if (new DatabaseHelper(this).addMessage(name.toString(), iconBytes(notification), text.toString(), time)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("Msg"));
        }
    }

    /** The sender's picture (the large icon) as PNG bytes, or null when there is none. */
    private byte[] iconBytes(Notification notification) {
        Bitmap bitmap = null;
        if (Build.VERSION.SDK_INT >= 23) {
            Icon icon = notification.getLargeIcon();
            Drawable drawable = icon == null ? null : icon.loadDrawable(this);
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else if (drawable != null) {
                bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.draw(new Canvas(bitmap));
            }
        } else {
            bitmap = notification.largeIcon;
        }
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
