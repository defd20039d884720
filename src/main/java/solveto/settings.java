/*
 * Edits stored settings. On create, each text field is filled from this activity's private
 * preferences and the markup spinner gets its saved position. Save writes them all back and closes
 * the screen.
 */
package solveto;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import solveto.app2016.R;

/** The managed side of the settings screen. */
public class settings extends Peer
{
	/**
	 * Each field's preference key is its resource entry name, so renaming an ID loses the value
	 * saved under it.
	 */
	static final int[] fields = { R.id.Base_Cost, R.id.initcost, R.id.othercost, R.id.preenvelopes, R.id.coupons, R.id.reinstall, R.id.cancell,
		R.id.installment, R.id.otherprocess, R.id.creditlineAPR, R.id.minterm, R.id.minfinanced, R.id.mincharge, R.id.mindown };

	public settings (Activity activity)
	{
		super (activity);
	}

	public void OnCreate (Bundle bundle) throws Throwable
	{
		create (bundle, R.layout.settings);
		var preferences = activity.getPreferences (Activity.MODE_PRIVATE);
		Spinner markups = activity.findViewById (R.id.markup_types);
		for (int field : fields)
			((EditText) find (field)).setText (preferences.getString (activity.getResources ().getResourceEntryName (field), ""));
		markups.setSelection (preferences.getInt ("markup_types", 0));
		find (R.id.SaveSettings).setOnClickListener (v -> {
			var editor = preferences.edit ();
			for (int field : fields)
				editor.putString (activity.getResources ().getResourceEntryName (field), ((EditText) find (field)).getText ().toString ());
			// apply writes to disk in the background, but the values are already in memory when
			// the screen is next opened.
			editor.putInt ("markup_types", markups.getSelectedItemPosition ()).apply ();
			activity.finish ();
		});
	}
}
