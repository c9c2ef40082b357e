/*
 * Keeps one process-wide resource loader factory, which is created on first request and then
 * returned to every caller.
 */
package app.emoji;

import android.content.Context;

public final class ResourceLoaderHolder {
    public static final ResourceLoaderHolder instance;
    public ResourceLoaderFactory loader;

    static {
        ResourceLoaderHolder resourceLoaderHolder = new ResourceLoaderHolder();
        resourceLoaderHolder.loader = null;
        instance = resourceLoaderHolder;
    }

    /**
     * Synchronizing on the shared holder stops two threads from each creating a factory. The first
     * caller's application context is used, or its own context if that is null, and contexts
     * passed by later callers are ignored.
     */
    public static ResourceLoaderFactory getLoader(Context context) {
        ResourceLoaderFactory resourceLoaderFactory;
        ResourceLoaderHolder resourceLoaderHolder = instance;
        synchronized (resourceLoaderHolder) {
            if (resourceLoaderHolder.loader == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                resourceLoaderHolder.loader = new ResourceLoaderFactory(context, 0);
            }
            resourceLoaderFactory = resourceLoaderHolder.loader;
        }
        return resourceLoaderFactory;
    }
}
