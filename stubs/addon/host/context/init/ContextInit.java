// Stand-in for an add-on runtime that is not part of this project: it does nothing.
package addon.host.context.init;

import android.content.Context;

public final class ContextInit {

	public static void attach(Context context) {
	}
}
