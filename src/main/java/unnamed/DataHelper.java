package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Small shared steps of the screens: the debug log of the ad gate's flags, the list extras of the
 * status screens, the gate followed by its polling timer, and the close of a copy's streams.
 */
public class DataHelper {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static void logValue(StringBuilder builder, boolean value, String tag) {
        builder.append(value);
        Log.e(tag, builder.toString());
    }

    public static void putListExtras(List<String> list, Intent intent, String listKey, String positionKey, int position) {
        intent.putStringArrayListExtra(listKey, new ArrayList<>(list));
        intent.putExtra(positionKey, position);
    }

    public static Timer createTimer(Activity activity) {
        AdGate.showAd(activity);
        Timer timer = new Timer();
        AdGate.hold(activity, timer);
        return timer;
    }

    /** Closes each stream that was opened; a failing close is only printed. */
    public static void close(Closeable... streams) {
        for (Closeable stream : streams) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
