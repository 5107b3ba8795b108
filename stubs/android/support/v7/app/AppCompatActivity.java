// Stand-in for the Android Support Library's AppCompatActivity: a plain framework Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.LoaderManager;

public class AppCompatActivity extends Activity {
    private LoaderManager loaderManager;

    /** This activity's loader manager, one per activity. */
    public LoaderManager h() {
        if (loaderManager == null)
            loaderManager = new LoaderManager();
        return loaderManager;
    }
}
