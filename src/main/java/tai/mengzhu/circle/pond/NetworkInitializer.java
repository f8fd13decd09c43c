/*
 * Builds an OkHttpClient with 10-second connect, read and write timeouts and a cookie jar created
 * over an RxHttpCookie folder in the app's external cache directory. It passes the client to o.m,
 * then makes the further setup calls.
 */
package tai.mengzhu.circle.pond;

import android.app.Application;

import i.f.b.b;
import i.f.i.o;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInitializer {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .build();

    public static void initNetwork(Application application) {

        File cookieCacheDir = new File(application.getExternalCacheDir(), "RxHttpCookie");

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new i.f.e.a(cookieCacheDir)) //设置 cookie 缓存
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时
                .readTimeout(10, TimeUnit.SECONDS)//设置读取超时
                .writeTimeout(10, TimeUnit.SECONDS)//设置写入超时
                .build();

        o.m(okHttpClient);
        o.p(true, true);

        // This second folder, RxHttpCache, is kept apart from the cookie folder under the same
        // external cache directory.
        File cacheFile = new File(application.getExternalCacheDir(), "RxHttpCache");
        i.e_2.h(cacheFile, 100000L, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        i.e_2.j("time");
    }
}
