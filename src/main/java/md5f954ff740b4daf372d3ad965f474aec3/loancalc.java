/*
 * Android activity whose creation and options menu are handled by managed Mono code: registration
 * at class load binds three native methods, and each public callback passes its argument straight
 * through and returns the managed result unchanged.
 */
package md5f954ff740b4daf372d3ad965f474aec3;

public class loancalc
	extends android.app.Activity
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Lists three entries that match the native methods below by name and JNI signature, such
		// as (Landroid/view/Menu;)Z for a Menu argument returning boolean.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\n" +
			"n_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n" +
			"";
		mono.android.Runtime.register ("solveto.loancalc, solveto, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", loancalc.class, __md_methods);
	}


	public loancalc ()
		throws java.lang.Throwable
	{
		super ();
		if (getClass () == loancalc.class)
			mono.android.TypeManager.Activate ("solveto.loancalc, solveto, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onCreate (android.os.Bundle p0)
	{
		n_onCreate (p0);
	}

	private native void n_onCreate (android.os.Bundle p0);


	public boolean onCreateOptionsMenu (android.view.Menu p0)
	{
		return n_onCreateOptionsMenu (p0);
	}

	private native boolean n_onCreateOptionsMenu (android.view.Menu p0);


	public boolean onOptionsItemSelected (android.view.MenuItem p0)
	{
		return n_onOptionsItemSelected (p0);
	}

	private native boolean n_onOptionsItemSelected (android.view.MenuItem p0);

	private java.util.ArrayList refList;
	/**
	 * Creates the list on the first call, then keeps each added object reachable from this
	 * activity until monodroidClearReferences empties it; a repeated object is stored again.
	 */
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
