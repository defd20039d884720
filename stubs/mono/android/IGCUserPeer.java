// Stand-in for the Mono runtime's mono.android.IGCUserPeer, which the generated peers implement.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);

	void monodroidClearReferences ();
}
