package encoding;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.Writer;

/**
 * Stand-in for a JSON object encoder; hands on to Gson, which writes an object's fields.
 */
public final class ObjectEncoder {
    public final Gson gson = new Gson();

    public void encode(Object value, Writer writer) throws IOException {
        try {
            this.gson.toJson(value, writer);
        } catch (JsonIOException e) {
            // Gson wraps the writer's IOException; callers expect the plain one.
            throw new IOException(e);
        }
    }
}
