// Stands in for Firebase encoders JsonDataEncoderBuilder: encoders by class, turning objects into maps or values.
package jsonencoding;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class JsonEncoderBuilder {
    public final Map<Class<?>, Function<Object, Object>> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Function<Object, Object>> valueEncoders = new HashMap<>();
    public Function<Object, Object> fallbackEncoder;
    public boolean ignoreNullValues;
}
