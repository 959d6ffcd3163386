/*
 * Keeps a private preferences file named after the application id. storeHeartbeat turns a time
 * into a UTC day and adds it to the agent's set. getHeartbeats reads every key back as an entry
 * with its days sorted, and clearHeartbeats empties the file. All three are synchronized on the
 * instance, so a read never overlaps a copy-and-write.
 */
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Keeps heartbeat dates per user agent in SharedPreferences: one key per agent, holding the set of
 * UTC days (yyyy-MM-dd) on which it was recorded, so a day counts once per agent.
 */
public final class HeartbeatStorage {
    public final SharedPreferences preferences;

    public HeartbeatStorage(Context context, String applicationId) {
        this.preferences = context.getSharedPreferences("heartbeat-storage-" + applicationId, Context.MODE_PRIVATE);
    }

    /**
     * A new formatter is made on each call because SimpleDateFormat is not thread-safe. For
     * example, 0 millis gives 1970-01-01.
     */
    public static String formatDay(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public synchronized void storeHeartbeat(long millis, String agent) {
        // A copy: the set SharedPreferences returns must not be changed in place.
        Set<String> dates = new HashSet<>(this.preferences.getStringSet(agent, Collections.<String>emptySet()));
        // add returns false for a day already stored, which skips the disk write.
        if (dates.add(formatDay(millis))) {
            this.preferences.edit().putStringSet(agent, dates).commit();
        }
    }

    public synchronized List<HeartbeatEntry> getHeartbeats() {
        List<HeartbeatEntry> entries = new ArrayList<>();
        for (Map.Entry<String, ?> stored : this.preferences.getAll().entrySet()) {
            String agent = stored.getKey();
            // Every value is cast to a string set, so the file must hold nothing else. Sorting
            // yyyy-MM-dd text also puts the days in date order.
            List<String> dates = new ArrayList<>((Set<String>) stored.getValue());
            Collections.sort(dates);
            entries.add(new HeartbeatEntry() {
                @Override
                public List<String> getDates() {
                    return dates;
                }

                @Override
                public String getAgent() {
                    return agent;
                }
            });
        }
        return entries;
    }

    public synchronized void clearHeartbeats() {
        this.preferences.edit().clear().commit();
    }
}
