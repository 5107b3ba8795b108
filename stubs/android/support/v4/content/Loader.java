// Stand-in for the Android Support Library's Loader: what LoaderManager runs to load.
package android.support.v4.content;

public abstract class Loader<D> {
    public abstract D loadInBackground();
}
