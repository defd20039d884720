/*
 * Shows the splash layout, then hands straight over to the calculator screen.
 */
package solveto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import solveto.app2016.R;

/** The managed side of the splash screen. */
public class SplashActivity extends Peer
{
	public SplashActivity (Activity activity)
	{
		super (activity);
	}

	public void OnCreate (Bundle bundle) throws Throwable
	{
		create (bundle, R.layout.splash);
		activity.startActivity (new Intent (activity, md5f954ff740b4daf372d3ad965f474aec3.loancalc.class));
		// Finished so that Back from the calculator leaves the app instead of returning here.
		activity.finish ();
	}
}
