/*
 * Bundles a resource opener, a loader factory, a provider and a metadata loader in one class, and
 * the kind fixed at construction picks the behaviour of each. The opener methods switch on kind in
 * the same way, so the type openResource returns for a kind is the type getDataClass reports and
 * close expects.
 */
package app.emoji;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import emojiloader.MetadataLoader;
import emojiloader.NamedThreadFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import loaders.ContextModelLoader;
import loaders.LoaderFactory;
import loaders.ModelLoader;
import loaders.MultiLoaderFactory;
import loaders.ResourceModelLoader;

import provider.Provider;

import app.ui.home.DragCallback;

public final class ResourceLoaderFactory implements MetadataLoader, LoaderFactory, Provider {
    public final int kind;
    public final Context context;

    /**
     * Kind 1 falls to the default branch of every switch here, and the application context is kept
     * instead of the given one.
     */
    public ResourceLoaderFactory(Context applicationContext) {
        this.kind = 1;
        this.context = applicationContext.getApplicationContext();
    }

    /**
     * Stores the context as passed, so the caller decides whether it is an application context.
     */
    public ResourceLoaderFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Kind 2 closes a file descriptor and kind 3 has nothing to release for a drawable; all other
     * kinds close an InputStream. An object of the wrong type for the kind throws
     * ClassCastException.
     */
    public void close(Object data) throws IOException {
        switch (this.kind) {
            case 2:
                ((AssetFileDescriptor) data).close();
                return;
            case 3:
                Drawable drawable = (Drawable) data;
                return;
            default:
                ((InputStream) data).close();
                return;
        }
    }

    public Class getDataClass() {
        switch (this.kind) {
            case 2:
                return AssetFileDescriptor.class;
            case 3:
                return Drawable.class;
            default:
                return InputStream.class;
        }
    }

    /**
     * For example, the holder's kind 0 factory takes the default branch and returns
     * openRawResource(id). A missing id makes the Resources calls throw NotFoundException.
     */
    public Object openResource(Resources resources, int id, Resources.Theme theme) {
        switch (this.kind) {
            case 2:
                return resources.openRawResourceFd(id);
            case 3:
                return DragCallback.loadCompatDrawable(this.context, this.context, id, theme);
            default:
                return resources.openRawResource(id);
        }
    }

    /**
     * At most one worker and no core threads: with core timeout allowed, the worker exits after 15
     * idle seconds, and extra tasks wait in the unbounded deque instead of being rejected.
     */
    @Override // emojiloader.MetadataLoader
    public void initialize(DragCallback callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    /**
     * Kinds 2 to 4 pass this factory as the opener, so the data has the type getDataClass gives
     * for that kind, which is InputStream for kind 4. Kinds 6 and 7 wrap a loader that
     * multiFactory builds for Integer ids, and the rest build a ContextModelLoader.
     */
    @Override // loaders.LoaderFactory
    public ModelLoader build(MultiLoaderFactory multiFactory) {
        switch (this.kind) {
            case 2:
                return new ResourceModelLoader(this.context, this);
            case 3:
                return new ResourceModelLoader(this.context, this);
            case 4:
                return new ResourceModelLoader(this.context, this);
            case 5:
                return new ContextModelLoader(this.context, 0);
            case 6:
                ModelLoader loader = multiFactory.build(Integer.class, AssetFileDescriptor.class);
                return new ResourceModelLoader(this.context, loader);
            case 7:
                ModelLoader streamLoader = multiFactory.build(Integer.class, InputStream.class);
                return new ResourceModelLoader(this.context, streamLoader);
            case 8:
                return new ContextModelLoader(this.context, 1);
            default:
                return new ContextModelLoader(this.context, 2);
        }
    }

    /**
     * Returns the connectivity system service whatever the kind, and the caller must cast it.
     */
    @Override // provider.Provider
    public Object get() {
        return this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
