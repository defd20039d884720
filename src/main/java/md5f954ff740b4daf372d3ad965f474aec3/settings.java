/*
 * Android activity whose onCreate is delegated to managed Mono code through a native method bound
 * by the static registration.
 */
package md5f954ff740b4daf372d3ad965f474aec3;

public class settings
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
		mono.android.Runtime.register ("solveto.settings, solveto, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", settings.class, __md_methods);
	}


	public settings ()
		throws java.lang.Throwable
	{
		super ();
		// Activation runs only for this exact class and creates the managed peer with no
		// constructor arguments.
		if (getClass () == settings.class)
			mono.android.TypeManager.Activate ("solveto.settings, solveto, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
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
		// Clearing before any reference was added does nothing, since only monodroidAddReference
		// creates the list.
		if (refList != null)
			refList.clear ();
	}
}
