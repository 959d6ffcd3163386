/*
 * Produces the heartbeat payload under the controller's lock. It takes all stored entries, clears
 * the storage, and builds a JSON object of agents and dates with version 2. It then gzips the
 * UTF-8 JSON, Base64-encodes the result and returns it as a string.
 */
package heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatPayloadTask implements Callable {
    public final HeartbeatController controller;

    public HeartbeatPayloadTask(HeartbeatController heartbeatController) {
        this.controller = heartbeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        // Locking the controller keeps two payload tasks from reading the same entries before
        // either one clears them.
        synchronized (this.controller) {
            HeartbeatStorage heartbeatStorage = this.controller.storage.get();
            List<HeartbeatEntry> heartbeats = heartbeatStorage.getHeartbeats();
            heartbeatStorage.clearHeartbeats();
            JSONArray heartbeatArray = new JSONArray();
            for (int i = 0; i < heartbeats.size(); i++) {
                HeartbeatEntry heartbeatEntry = heartbeats.get(i);
                JSONObject entryObject = new JSONObject();
                entryObject.put("agent", heartbeatEntry.getAgent());
                entryObject.put("dates", new JSONArray(heartbeatEntry.getDates()));
                // For one entry this yields
                // {"heartbeats":[{"agent":"a","dates":["d1","d2"]}],"version":"2"}; with no
                // entries the heartbeats array is empty.
                heartbeatArray.put(entryObject);
            }
            JSONObject payload = new JSONObject();
            payload.put("heartbeats", heartbeatArray);
            payload.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Both streams must be closed before reading, so the Base64 padding is written out.
            try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                // Bytes pass through gzip first and then through Base64 into the byte buffer, so
                // the returned text encodes the compressed JSON, not the JSON itself.
                try (GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                    gzipOutputStream.write(payload.toString().getBytes("UTF-8"));
                }
            }
            return byteArrayOutputStream.toString("UTF-8");
        }
    }
}
