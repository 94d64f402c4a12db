/*
 * Abstract base for an object that carries out an activity's compat work: lifecycle callbacks,
 * content views, menus, action bar, title and window features. Subclasses implement the abstract
 * methods, while attachBaseContext, getLocalNightMode and setTheme have defaults that do no work
 * of their own. A static set of weak references, guarded by lock, tracks delegates, and
 * removeActivityDelegate prunes it.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArraySet;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppCompatDelegate {


    /**
     * Weak references leave each delegate free to be garbage collected; entries whose referent is
     * gone are dropped by removeActivityDelegate.
     */
    public static final ArraySet<WeakReference<AppCompatDelegate>>
            activeDelegates = new ArraySet<>(0);

    /**
     * Monitor that removeActivityDelegate holds while it walks and edits activeDelegates, since
     * ArraySet does no locking of its own.
     */
    public static final Object lock = new Object();

    // Removes the given delegate and any that have been garbage collected
    public static void removeActivityDelegate(AppCompatDelegate delegate) {
        synchronized (lock) {
            final Iterator<WeakReference<AppCompatDelegate>>
                    i = activeDelegates.iterator();
            while (i.hasNext()) {
                final AppCompatDelegate activeDelegate = i.next().get();
                if (activeDelegate == delegate || activeDelegate == null) {
                    // Removing through the iterator, not the set, keeps the loop valid while it
                    // continues over the remaining entries.
                    i.remove();
                }
            }
        }
    }

    public abstract void addContentView(View v, ViewGroup.LayoutParams lp);

    /**
     * Default hands back the same context; a subclass may return a wrapped one.
     */
    public Context attachBaseContext(Context context) {
        return context;
    }

    public abstract <T extends View> T findViewById(int id);

    public int getLocalNightMode() {
        return -100;
    }

    public abstract MenuInflater getMenuInflater();

    public abstract ActionBar getSupportActionBar();

    public abstract void installViewFactory();

    public abstract void invalidateOptionsMenu();

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onDestroy();

    public abstract void onPostCreate(Bundle savedInstanceState);

    public abstract void onPostResume();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean requestWindowFeature(int featureId);

    public abstract void setContentView(int resId);

    public abstract void setContentView(View v);

    public abstract void setContentView(View v, ViewGroup.LayoutParams lp);

    /**
     * Default ignores the theme resource; subclasses decide whether to apply it.
     */
    public void setTheme(int resid) {}

    public abstract void setTitle(CharSequence title);
}
