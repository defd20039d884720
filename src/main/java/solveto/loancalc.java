/*
 * Drives the calculator screen. Each button or menu action reads the inputs through read, which
 * checks them and builds a Loan; the action then shows totals, the schedule, the comparison dialog
 * or the contract screen. On invalid input read flags one field and returns null, and every caller
 * then does nothing. Loans added for comparison stay in an in-memory list on this peer until
 * cleared.
 */
package solveto;

import android.app.*;
import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.*;
import solveto.app2016.R;

/** The managed side of the calculator screen. */
public class loancalc extends Peer implements AdapterView.OnItemSelectedListener
{
	final java.util.List<Loan> compare = new java.util.ArrayList<> ();

	public loancalc (Activity activity)
	{
		super (activity);
	}

	public void OnCreate (Bundle bundle) throws Throwable
	{
		create (bundle, R.layout.loancalc);
		((Spinner) find (R.id.Type)).setOnItemSelectedListener (this);
		find (R.id.Calc).setOnClickListener (v -> Calc ());
		// Fills only the AmortTable; the totals shown stay as they were.
		find (R.id.ScheduleButton).setOnClickListener (v -> {
			Loan loan = read ();
			if (loan != null)
				loan.showSchedule (activity);
		});
		find (R.id.TypeHelp).setOnClickListener (v -> show (R.layout.help, R.id.TypeHelpClose));
	}

	/** A fixed payment takes the place of the term. */
	public void onItemSelected (AdapterView<?> parent, View view, int position, long id)
	{
		// The spinner position is taken directly as the Loan type constant.
		int fixed = position == Loan.FIXED ? View.VISIBLE : View.GONE, term = position == Loan.FIXED ? View.GONE : View.VISIBLE;
		find (R.id.fixedPaymentLbl).setVisibility (fixed);
		find (R.id.fixedPaymentText).setVisibility (fixed);
		find (R.id.periodLbl).setVisibility (term);
		find (R.id.Spinner01).setVisibility (term);
	}

	public void onNothingSelected (AdapterView<?> parent)
	{
	}

	public boolean OnCreateOptionsMenu (Menu menu)
	{
		activity.getMenuInflater ().inflate (R.menu.mainmenu, menu);
		return true;
	}

	public boolean OnOptionsItemSelected (MenuItem item)
	{
		Loan loan;
		switch (item.getItemId ()) {
		case R.id.addToCompareMenu:
			if ((loan = read ()) != null)
				compare.add (loan);
			return true;
		case R.id.viewCompareMenu:
			showCompare ();
			return true;
		case R.id.viewContract:
			if ((loan = read ()) != null)
				activity.startActivity (new Intent (activity, md5f954ff740b4daf372d3ad965f474aec3.GetContractActivity.class).putExtra ("loan", loan));
			return true;
		case R.id.settings:
			activity.startActivity (new Intent (activity, md5f954ff740b4daf372d3ad965f474aec3.settings.class));
			return true;
		}
		// Items not handled here return false, which leaves them to other handlers.
		return false;
	}

	void Calc ()
	{
		Loan loan = read ();
		if (loan == null)
			return;
		// The two are compared as two-decimal strings. An annuity gives one figure, 774.60; other
		// types show the first and largest payment to the smallest, such as 795.00 - 753.75.
		String max = Loan.money (loan.paymentMax), min = Loan.money (loan.paymentMin);
		int[] views = { R.id.FinancedAmount, R.id.MonthlyAmount, R.id.PeriodTotal, R.id.IterestTotal, R.id.AmountTotal };
		// Payments counts schedule rows, so a fixed payment of 1000 on 9000 at 6% shows 10.
		String[] texts = { Loan.money (loan.amount - loan.down), max.equals (min) ? max : max + " - " + min, "" + loan.schedule.size (),
			Loan.money (loan.interestTotal), Loan.money (loan.amountTotal) };
		for (int i = 0; i < views.length; i++)
			((TextView) find (views [i])).setText (texts [i]);
		find (R.id.resultContainer).setVisibility (View.VISIBLE);
	}

	/** The loan on the screen, or null with the error shown on its field. */
	Loan read ()
	{
		// An empty amount or rate becomes NaN so that it fails its check. An empty down payment or
		// fee counts as 0.
		double amount = number (R.id.Amount, Double.NaN), down = number (R.id.Down, 0), interest = number (R.id.Interest, Double.NaN);
		double fee = number (R.id.fee, 0), fixed = number (R.id.fixedPaymentText, Double.NaN);
		int type = ((Spinner) find (R.id.Type)).getSelectedItemPosition ();
		// Checks run in order, and only the first failure is flagged. This one and those below are
		// negated so that NaN, which fails every comparison, is rejected too.
		if (!(down < amount))
			return error (R.id.Amount, R.string.errorAmount);
		if (!(interest >= 0))
			return error (R.id.Interest, R.string.errorInterest);
		if (fee < 0)
			return error (R.id.fee, R.string.errorFee);
		// The payment must exceed the first month's interest (45 on 9000 at 6%). Otherwise the
		// balance would never fall and the Loan loop would not end.
		if (type == Loan.FIXED && !(fixed > (amount - down) * interest / 1200))
			return error (R.id.fixedPaymentText, R.string.errorFixedAmount);
		// This is read even for a fixed payment, where its spinner is hidden; for that type Loan's
		// payments do not depend on the months. Each item's text must parse as an integer.
		Object months = ((Spinner) find (R.id.Spinner01)).getSelectedItem ();
		return new Loan (amount, down, interest, fee, type, Integer.parseInt (months.toString ()), fixed);
	}

	Loan error (int field, int message)
	{
		((TextView) find (field)).setError (activity.getString (message));
		// Hidden so that totals from an earlier loan are not left beside the error.
		find (R.id.resultContainer).setVisibility (View.GONE);
		return null;
	}

	/** The field's number, or empty, or NaN where it is no number. */
	double number (int field, double empty)
	{
		String text = ((TextView) find (field)).getText ().toString ();
		try {
			// Text that Double.parseDouble rejects, such as letters, gives NaN through the catch
			// below.
			return text.isEmpty () ? empty : Double.parseDouble (text);
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	Dialog show (int layout, int close)
	{
		Dialog dialog = new Dialog (activity);
		dialog.setContentView (layout);
		// The dialog dismisses itself from the close view the caller names, which must exist in
		// that layout.
		dialog.findViewById (close).setOnClickListener (v -> dialog.dismiss ());
		dialog.show ();
		return dialog;
	}

	void showCompare ()
	{
		// Entries are built anew each time the dialog opens, one TableLayout per loan in the order
		// added.
		Dialog dialog = show (R.layout.compare, R.id.closeCompare);
		dialog.setTitle (R.string.compareTitle);
		ViewGroup loans = dialog.findViewById (R.id.loansContainer);
		for (Loan loan : compare) {
			TableLayout entry = new TableLayout (activity);
			Loan.rows (entry, new int[] { R.string.compareTypeLbl, R.string.compareAmountLbl, R.string.compareInterestLbl, R.string.comparePeriodLbl,
				R.string.comparePaymentMaxLbl, R.string.comparePaymentMinLbl, R.string.compareInterestTotalLbl, R.string.compareAmountTotalLbl },
				loan.typeName (activity), Loan.money (loan.amount), "" + loan.interest, "" + loan.schedule.size (), Loan.money (loan.paymentMax),
				Loan.money (loan.paymentMin), Loan.money (loan.interestTotal), Loan.money (loan.amountTotal));
			loans.addView (entry);
		}
		// Clears the list and the open dialog's views together so the two stay in step.
		dialog.findViewById (R.id.cleanCompare).setOnClickListener (v -> {
			compare.clear ();
			loans.removeAllViews ();
		});
	}
}
