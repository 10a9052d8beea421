// Stands in for okhttp3.logging.HttpLoggingInterceptor under its written name (a = level; 0 none, 1 basic); hands on to the real one.
package qg;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a_2 implements Interceptor {
    public int a;

    @Override
    public Response intercept(Chain chain) throws IOException {
        return new HttpLoggingInterceptor().setLevel(a == 0 ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BASIC).intercept(chain);
    }
}
