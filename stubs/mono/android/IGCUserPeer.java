// Stand-in for the Mono for Android runtime's mono.android.IGCUserPeer: the interface through
// which the runtime pins objects on a Java peer.
package mono.android;

public interface IGCUserPeer {
	void monodroidAddReference (Object obj);

	void monodroidClearReferences ();
}
