/*
 * Runs the app under Robolectric from its launcher intent. The splash screen forwards to the
 * calculator, which is kept in calc for each test's calls. Tests type inputs and press buttons or
 * menu items through press, then read back what a user would see as one string from texts, with
 * each visible text ended by a bar. Expected figures follow the loan maths; for example, 9000 at
 * 6% over 12 months gives 774.60 a month.
 */
package solveto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import solveto.app2016.R;

/** Each screen's job, from the app's start. */
@RunWith (RobolectricTestRunner.class)
public class AppTest
{
	Activity calc;

	/** The README's start: launches the app as Android does and prints the calculator. */
	@Test
	public void start () throws Exception
	{
		// Bars become line breaks so the printout shows one text per line.
		System.out.println (texts (launch ().getWindow ().getDecorView ()).replace ('|', '\n'));
		assertTrue (calc instanceof md5f954ff740b4daf372d3ad965f474aec3.loancalc);
	}

	Activity launch () throws Exception
	{
		// The launch intent opens the splash screen, which starts the calculator and finishes;
		// follow then opens that calculator.
		return calc = follow (start (RuntimeEnvironment.getApplication ().getPackageManager ().getLaunchIntentForPackage ("solveto.app2016")));
	}

	static Activity start (Intent intent) throws Exception
	{
		// The class is loaded by the intent's component name. setup drives it through create,
		// start and resume, so its OnCreate has run by the time it is returned.
		return Robolectric.buildActivity (Class.forName (intent.getComponent ().getClassName ()).asSubclass (Activity.class), intent).setup ().get ();
	}

	/** Starts the activity that from started last. */
	static Activity follow (Activity from) throws Exception
	{
		// Takes the recorded intent off the shadow's queue, so each started activity can be
		// followed only once.
		return start (shadowOf (from).getNextStartedActivity ());
	}

	/** The visible texts in view, each followed by |; an empty field shows its hint. */
	static String texts (View view)
	{
		// A hidden view and all its children are skipped, so a GONE result container reads as an
		// empty string.
		if (view.getVisibility () != View.VISIBLE)
			return "";
		TextView text = view instanceof TextView ? (TextView) view : null;
		String all = text == null ? "" : (text.length () > 0 ? text.getText () : text.getHint ()) + "|";
		// Children are read depth-first, in layout order.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount (); i++)
			all += texts (((ViewGroup) view).getChildAt (i));
		return all;
	}

	/** Types a loan (amount,down,rate,fee,fixed), presses the button or menu item, returns the result. */
	String press (int id, int type, String loan) throws Exception
	{
		// Each test gets a new AppTest, so the calculator is launched fresh on its first press.
		if (calc == null)
			launch ();
		int[] fields = { R.id.Amount, R.id.Down, R.id.Interest, R.id.fee, R.id.fixedPaymentText };
		String[] values = loan.split (",");
		// Fields beyond the given values are blanked, so nothing carries over from an earlier
		// press; "9000,,6" leaves down, fee and fixed empty.
		for (int i = 0; i < fields.length; i++)
			((TextView) calc.findViewById (fields [i])).setText (i < values.length ? values [i] : "");
		((Spinner) calc.findViewById (R.id.Type)).setSelection (type);
		// The spinner's selection is delivered through the main looper. Idling runs
		// onItemSelected, so the fixed payment and term fields show correctly before the click.
		shadowOf (Looper.getMainLooper ()).idle ();
		// An id with no view in the layout is taken to be a menu item.
		if (calc.findViewById (id) != null)
			calc.findViewById (id).performClick ();
		else
			shadowOf (calc).clickMenuItem (id);
		return texts (calc.findViewById (R.id.resultContainer));
	}

	@Test
	public void calcWorksOutTheLoan () throws Exception
	{
		// 10000 less 1000 down, at 6% over 12 months, gives 774.60 a month and 295.17 in interest.
		assertEquals ("Financed|9000.00|Payment|774.60|Payments|12|Interest|295.17|Total|9295.17|", press (R.id.Calc, 0, "10000,1000,6"));
	}

	@Test
	public void calcModes () throws Exception
	{
		// Differentiated with a 100 fee: 795.00 first, 753.75 last, and a total of 9000 + 292.50 +
		// 100. Fixed at 1000: ten payments, where the last, 232.23, clears the balance.
		assertTrue (press (R.id.Calc, 1, "9000,,6,100").endsWith ("|795.00 - 753.75|Payments|12|Interest|292.50|Total|9392.50|"));
		assertTrue (press (R.id.Calc, 2, "9000,,6,,1000").endsWith ("|1000.00 - 232.23|Payments|10|Interest|232.23|Total|9232.23|"));
		// The term spinner stays hidden while the fixed type is selected.
		assertEquals (View.GONE, calc.findViewById (R.id.Spinner01).getVisibility ());
		// At a zero rate, 9000 / 12 = 750.
		assertTrue (press (R.id.Calc, 0, "9000,,0").contains ("|750.00|"));
	}

	@Test
	public void badInputShowsTheErrorOnItsFieldAndNoResult () throws Exception
	{
		// Empty amount, down payment equal to amount, missing rate, negative fee, and a fixed
		// payment equal to the first month's interest (45 on 9000 at 6%).
		String[] cases = { "", "1000,1000,6", "1000", "1000,,6,-1", "9000,,6,,45" };
		int[] fields = { R.id.Amount, R.id.Amount, R.id.Interest, R.id.fee, R.id.fixedPaymentText };
		int[] errors = { R.string.errorAmount, R.string.errorAmount, R.string.errorInterest, R.string.errorFee, R.string.errorFixedAmount };
		// A valid loan comes first, so each bad case must hide a result that is visible.
		press (R.id.Calc, 0, "9000,,6");
		for (int i = 0; i < fields.length; i++) {
			assertEquals ("", press (R.id.Calc, i == 4 ? 2 : 0, cases [i]));
			TextView field = calc.findViewById (fields [i]);
			assertEquals (calc.getString (errors [i]), field.getError ());
			// Cleared so that the same field's next case is checked afresh.
			field.setError (null);
		}
	}

	@Test
	public void scheduleFillsThePaymentTable () throws Exception
	{
		press (R.id.ScheduleButton, 0, "10000,1000,6");
		// Pressed twice: the table must be replaced, leaving one header and 12 rows, 13 children.
		press (R.id.ScheduleButton, 0, "10000,1000,6");
		ViewGroup table = calc.findViewById (R.id.AmortTable);
		assertTrue (texts (table).startsWith ("#|Balance|Principal|Interest|Payment|1|9000.00|729.60|45.00|774.60|2|"));
		assertEquals (13, table.getChildCount ());
		press (R.id.ScheduleButton, 1, "9000,,6");
		// The last differentiated row: 750 principal plus 0.5% of 750 in interest.
		assertTrue (texts (table).endsWith ("|12|750.00|750.00|3.75|753.75|"));
	}

	@Test
	public void typeHelpExplainsTheTypesAndCloses () throws Exception
	{
		press (R.id.TypeHelp, 0, "");
		Dialog help = ShadowDialog.getLatestDialog ();
		assertTrue (texts (help.getWindow ().getDecorView ()).contains (calc.getString (R.string.fixedHelp)));
		help.findViewById (R.id.TypeHelpClose).performClick ();
		assertFalse (help.isShowing ());
	}

	@Test
	public void menuComparesLoans () throws Exception
	{
		press (R.id.addToCompareMenu, 0, "10000,1000,6");
		press (R.id.addToCompareMenu, 1, "9000,,6");
		// With no amount this is rejected, so only two loans are listed.
		press (R.id.addToCompareMenu, 1, ",,6");
		RoboMenu menu = new RoboMenu (calc);
		assertTrue (calc.onCreateOptionsMenu (menu) && menu.size () == 4);
		press (R.id.viewCompareMenu, 0, "");
		Dialog compare = ShadowDialog.getLatestDialog ();
		ViewGroup loans = compare.findViewById (R.id.loansContainer);
		assertEquals (2, loans.getChildCount ());
		// The end of the annuity entry runs into the start of the differentiated one.
		assertTrue (texts (loans).contains ("|774.60|Smallest|774.60|Interest|295.17|Total|9295.17|Type|Differentiated|"));
		compare.findViewById (R.id.cleanCompare).performClick ();
		assertEquals (0, loans.getChildCount ());
		compare.findViewById (R.id.closeCompare).performClick ();
		assertFalse (compare.isShowing ());
	}

	@Test
	public void contractShowsTheLoanOnTheCalculator () throws Exception
	{
		press (R.id.viewContract, 0, ",,6");
		// Invalid input starts no activity.
		assertNull (shadowOf (calc).getNextStartedActivity ());
		press (R.id.viewContract, 0, "10000,1000,6");
		Activity contract = follow (calc);
		assertTrue (texts (contract.findViewById (R.id.Contract)).contains ("|10000.00|Down payment|1000.00|Financed|9000.00|Months|12|Type|Annuity|"));
		// One header plus 12 rows.
		assertEquals (13, ((ViewGroup) contract.findViewById (R.id.AmortTable)).getChildCount ());
	}

	@Test
	public void settingsAreSavedAndShownAgain () throws Exception
	{
		press (R.id.settings, 0, "");
		Activity settings = follow (calc);
		((TextView) settings.findViewById (R.id.mindown)).setText ("10");
		((Spinner) settings.findViewById (R.id.markup_types)).setSelection (1);
		settings.findViewById (R.id.SaveSettings).performClick ();
		// Save finishes the settings screen.
		assertTrue (settings.isFinishing ());
		press (R.id.settings, 0, "");
		// A new settings screen shows the saved down payment and spinner choice.
		assertTrue (texts (follow (calc).getWindow ().getDecorView ()).contains ("Minimum down payment|10|Mark-ups|Amount|"));
	}
}
