package solveto;

import android.app.Activity;
import android.os.Bundle;

/** What the managed peers share: the Java activity that they stand behind. */
public class Peer
{
	final Activity activity;

	Peer (Activity activity)
	{
		this.activity = activity;
	}

	/** base.OnCreate, then the screen's layout. */
	void create (Bundle bundle, int layout) throws Throwable
	{
		mono.android.Runtime.callBase (activity, "onCreate", Bundle.class, bundle);
		activity.setContentView (layout);
	}
}
