/* Stand-in for the start-up call of an SDK whose package is hidden ("unnamed"): nothing to start here. */
package unnamed;

import android.content.Context;

public class AppInitializer {

    public static void init(Context context) {
    }
}
