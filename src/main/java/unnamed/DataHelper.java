package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.List;
import java.util.Timer;

/**
 * Small shared steps of the screens: the debug log of the ad gate's flags, the list extras of the
 * status screens, and the gate followed by its polling timer.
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
        intent.putExtra(listKey, list.toString());
        intent.putExtra(positionKey, position);
    }

    public static Timer createTimer(Activity activity) {
        AdGate.showAd(activity);
        return new Timer();
    }
}
