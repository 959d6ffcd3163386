package serialization;

import encoding.ObjectEncoder;

/**
 * Stand-in for the report serializer; holds the JSON encoder that events are written with.
 */
public final class ReportSerializer {
    public static final ObjectEncoder ENCODER = new ObjectEncoder();
}
