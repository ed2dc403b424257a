// Stand-in for the Mono for Android runtime's mono.android.TypeManager, which creates the managed
// peer of a Java object. There is no managed side here: each activation is recorded.
package mono.android;

import java.util.ArrayList;
import java.util.List;

public class TypeManager {
	/** One call of Activate: managed type, signature of the managed constructor, Java peer, arguments. */
	public record Activation (String managedType, String signature, Object instance, Object[] args) {}

	public static final List<Activation> activations = new ArrayList<> ();

	public static void Activate (String typeName, String sig, Object instance, Object[] parameterList)
	{
		activations.add (new Activation (typeName, sig, instance, parameterList));
	}
}
