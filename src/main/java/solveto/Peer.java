/*
 * Base for the screens' managed peers: it holds the Java activity they drive and gives them view
 * lookup and the shared first step of OnCreate.
 */
package solveto;

import android.app.Activity;
import android.os.Bundle;

/** What the managed peers share: their Java activity. */
public class Peer
{
	final Activity activity;

	Peer (Activity activity)
	{
		this.activity = activity;
	}

	android.view.View find (int id)
	{
		return activity.findViewById (id);
	}

	/** base.OnCreate, then the screen's layout. */
	void create (Bundle bundle, int layout) throws Throwable
	{
		mono.android.Runtime.callBase (activity, "onCreate", Bundle.class, bundle);
		activity.setContentView (layout);
	}
}
