// Stand-in for an add-on runtime that is not part of this project: it does nothing.
package addon.core.entry.runtime;

public final class Bootstrap {

	public static void run() {
	}
}
