/*
 * Android activity whose lifecycle work runs in managed Mono code: the static block registers the
 * managed type and its method bindings, the constructor creates the managed peer, and onCreate
 * forwards to a native method bound at registration.
 */
package md5f954ff740b4daf372d3ad965f474aec3;

public class GetContractActivity
	extends android.app.Activity
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("solveto.GetContractActivity, solveto, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", GetContractActivity.class, __md_methods);
	}


	public GetContractActivity ()
		throws java.lang.Throwable
	{
		super ();
		// Only the exact class activates here, so a subclass can activate its own managed type
		// instead.
		if (getClass () == GetContractActivity.class)
			mono.android.TypeManager.Activate ("solveto.GetContractActivity, solveto, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onCreate (android.os.Bundle p0)
	{
		n_onCreate (p0);
	}

	private native void n_onCreate (android.os.Bundle p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
