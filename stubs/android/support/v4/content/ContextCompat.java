// Stand-in for the Android Support Library's ContextCompat, handing on to the framework.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    public static Drawable a(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int c(Context context, int id) {
        // This needs API 23 here, while the library falls back to Resources.getColor before that.
        return context.getColor(id);
    }
}
