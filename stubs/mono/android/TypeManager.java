// Stand-in for the Mono runtime's mono.android.TypeManager: Activate creates the managed peer that
// the type name names (before the first comma) for a Java instance, passing it that instance.
package mono.android;

import java.lang.ref.WeakReference;

public class TypeManager
{
	static final java.util.Map<Object, WeakReference<Object>> peers = new java.util.WeakHashMap<> ();

	public static void Activate (String typeName, String signature, Object instance, Object[] args) throws Throwable
	{
		// Ignores signature and args. Mono's Activate chooses the managed constructor by signature
		// and passes the args to it.
		Object peer = Class.forName (typeName.split (",") [0]).getConstructors () [0].newInstance (instance);
		// The instance holds its peer, as with Mono's GC bridge; the map holds neither.
		((IGCUserPeer) instance).monodroidAddReference (peer);
		peers.put (instance, new WeakReference<> (peer));
	}

	static Object peerOf (Object instance)
	{
		return peers.get (instance).get ();
	}
}
