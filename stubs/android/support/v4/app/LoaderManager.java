// Stand-in for the Android Support Library's LoaderManager. A started loader loads in a task posted
// to the main thread, so its result reaches onLoadFinished after the starting call has returned.
package android.support.v4.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.Loader;
import android.util.SparseArray;

public class LoaderManager {
    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    private final SparseArray<Loader<?>> loaders = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The loader started under id, or null. */
    @SuppressWarnings("unchecked")
    public <D> Loader<D> a(int id) {
        return (Loader<D>) loaders.get(id);
    }

    /** Starts the loader that the callbacks create, once for that id. */
    public <D> Loader<D> a(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        Loader<D> loader = a(id);
        // An existing loader is returned without handing its result to the new callbacks. The
        // library delivers already-finished data again.
        return loader != null ? loader : b(id, args, callbacks);
    }

    /** Starts the loader afresh. */
    public <D> Loader<D> b(int id, Bundle args, final LoaderCallbacks<D> callbacks) {
        final Loader<D> loader = callbacks.onCreateLoader(id, args);
        loaders.put(id, loader);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This load runs on the main thread, whereas the library's AsyncTaskLoader loads
                // on a worker thread.
                callbacks.onLoadFinished(loader, loader.loadInBackground());
            }
        });
        return loader;
    }
}
