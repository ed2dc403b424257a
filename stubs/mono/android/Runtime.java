// Stand-in for the Mono for Android runtime's mono.android.Runtime. register records each
// registration and binds the listed native methods with the C library runtime.c (path in the
// system property mono.runtime.lib); a bound method does what a managed override that adds
// nothing does: it calls the superclass's method of the same name without "n_".
package mono.android;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class Runtime {
	/** One call of register: managed type, Java peer class, its "name:signature:handler" lines. */
	public record Registration (String managedType, Class<?> type, String methods) {}

	public static final List<Registration> registrations = new ArrayList<> ();

	private static boolean loaded;

	public static void register (String managedType, Class<?> type, String methods)
	{
		registrations.add (new Registration (managedType, type, methods));
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] parts = line.split (":");
			load ();
			bind (type, parts [0], parts [1]);
		}
	}

	private static void load ()
	{
		if (loaded)
			return;
		// A native library can be loaded by one class loader only, and a test run may load this
		// class in several (Robolectric sandboxes): each loader loads its own copy.
		try {
			Path copy = Files.createTempFile ("monoruntime", ".so");
			copy.toFile ().deleteOnExit ();
			Files.copy (Path.of (System.getProperty ("mono.runtime.lib")), copy, StandardCopyOption.REPLACE_EXISTING);
			System.load (copy.toString ());
		} catch (IOException e) {
			throw new UncheckedIOException (e);
		}
		loaded = true;
	}

	/** Binds type's native method name with signature; binds nothing for a shape or method it cannot serve. */
	private static native void bind (Class<?> type, String name, String signature);
}
