// Stands in for Firebase encoders DataEncoder built by JsonDataEncoderBuilder.
package jsonencoding;

public final class JsonDataEncoder {
    public final JsonEncoderBuilder builder;

    public JsonDataEncoder(JsonEncoderBuilder builder) {
        this.builder = builder;
    }
}
