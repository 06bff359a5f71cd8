package n8.c_2;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Settings of the graph client that its configurer writes: d the HTTP client settings, and the
 * response cache set through a(cacheDir, configurer).
 */
public final class a_2 {
    public hd.w_2 d;
    public File cacheDir;
    public n8.h_2.b_2 cache;

    public void a(File cacheDir, Function1 configurer) {
        n8.h_2.b_2 cache = new n8.h_2.b_2();
        configurer.invoke(cache);
        this.cacheDir = cacheDir;
        this.cache = cache;
    }
}
