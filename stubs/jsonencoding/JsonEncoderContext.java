// Stands in for Firebase encoders JsonValueObjectEncoderContext: writes a value as JSON.
package jsonencoding;

import encoding.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

public final class JsonEncoderContext {
    public final Writer writer;
    private final Map<Class<?>, Function<Object, Object>> objectEncoders;
    private final Map<Class<?>, Function<Object, Object>> valueEncoders;
    private final Function<Object, Object> fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, Function<Object, Object>> objectEncoders,
            Map<Class<?>, Function<Object, Object>> valueEncoders, Function<Object, Object> fallbackEncoder,
            boolean ignoreNullValues) {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null || value instanceof Boolean || value instanceof Number) {
            // NaN and infinities are written as bare text here; the Android JsonWriter that
            // Firebase uses rejects them.
            writer.write(String.valueOf(value));
            return this;
        }
        if (value instanceof CharSequence) {
            writer.write(JSONObject.quote(value.toString()));
            return this;
        }
        Function<Object, Object> encoder = valueEncoders.get(value.getClass());
        if (encoder != null) {
            return add(encoder.apply(value));
        }
        String separator = "";
        if (value instanceof Map) {
            writer.write('{');
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() == null && ignoreNullValues) {
                    continue;
                }
                // Any key type is turned to text here; Firebase throws EncodingException for keys
                // that are not String.
                writer.write(separator + JSONObject.quote(String.valueOf(entry.getKey())) + ":");
                add(entry.getValue());
                separator = ",";
            }
            writer.write('}');
            return this;
        }
        if (value instanceof Iterable) {
            writer.write('[');
            for (Object item : (Iterable<?>) value) {
                writer.write(separator);
                add(item);
                separator = ",";
            }
            writer.write(']');
            return this;
        }
        // Arrays reach this point and need an encoder here; Firebase writes them as JSON arrays,
        // and byte[] as Base64.
        encoder = objectEncoders.getOrDefault(value.getClass(), fallbackEncoder);
        if (encoder == null) {
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        return add(encoder.apply(value));
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
