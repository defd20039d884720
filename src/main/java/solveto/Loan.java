/*
 * Works out a loan's whole payment schedule in its constructor, month by month, and keeps the
 * totals the screens show. It also renders label/value rows and the schedule into Android tables.
 * It is Serializable because the calculator passes it to the contract screen as an intent extra.
 */
package solveto;

import android.app.Activity;
import android.view.View;
import android.widget.*;
import solveto.app2016.R;

/** A loan worked out from the calculator's inputs. */
public class Loan implements java.io.Serializable
{
	/**
	 * These also serve as the type spinner's positions and as indexes into R.array.types, so that
	 * array's order must match them.
	 */
	static final int ANNUITY = 0, DIFFERENTIATED = 1, FIXED = 2;

	final double amount, down, interest;
	final int type;
	/** A row a payment: number, balance, principal, interest, payment. */
	final java.util.List<double[]> schedule = new java.util.ArrayList<> ();
	/**
	 * The minimum starts at MAX_VALUE and the maximum at 0, so the first payment sets both.
	 */
	double paymentMax, paymentMin = Double.MAX_VALUE, interestTotal, amountTotal;

	/** interest is yearly, in %. */
	Loan (double amount, double down, double interest, double fee, int type, int months, double fixed)
	{
		this.amount = amount;
		this.down = down;
		this.interest = interest;
		this.type = type;
		// r is the monthly rate: 6 yearly gives 0.005.
		double r = interest / 1200, financed = amount - down, balance = financed;
		// At r 0 the annuity formula would divide by zero, so the sum is split evenly instead:
		// 9000 over 12 is 750. At 6%, 9000 over 12 months gives 774.60.
		double annuity = r == 0 ? financed / months : financed * r / (1 - Math.pow (1 + r, -months));
		// The fee counts toward the total paid but is never financed.
		amountTotal = fee;
		// Less than half a cent left is rounding.
		for (int n = 1; balance > 0.005; n++) {
			double i = balance * r;
			// A fixed payment is capped at what is owed, so its last payment closes the balance.
			// The caller requires it to beat the first month's interest, which keeps this loop
			// finite. A differentiated loan of 9000 at 6% pays 750 plus interest, so 795.00 first.
			double payment = type == ANNUITY ? annuity : type == DIFFERENTIATED ? financed / months + i : Math.min (fixed, balance + i);
			schedule.add (new double [] { n, balance, payment - i, i, payment });
			balance -= payment - i;
			paymentMax = Math.max (paymentMax, payment);
			paymentMin = Math.min (paymentMin, payment);
			interestTotal += i;
			amountTotal += payment;
		}
	}

	static String money (double value)
	{
		return String.format ("%.2f", value);
	}

	String typeName (Activity activity)
	{
		return activity.getResources ().getStringArray (R.array.types) [type];
	}

	static void rows (TableLayout table, int[] labels, String... values)
	{
		for (int i = 0; i < labels.length; i++) {
			TableRow row = new TableRow (table.getContext ());
			TextView label = new TextView (table.getContext ()), value = new TextView (table.getContext ());
			label.setText (labels [i]);
			value.setText (values [i]);
			value.setPaddingRelative (16, 0, 0, 0);
			row.addView (label);
			row.addView (value);
			table.addView (row);
		}
	}

	void showSchedule (Activity activity)
	{
		TableLayout table = activity.findViewById (R.id.AmortTable);
		// The table is cleared first so that a second call replaces the rows instead of adding to
		// them.
		table.removeAllViews ();
		activity.getLayoutInflater ().inflate (R.layout.amort_header, table);
		int[] cells = { R.id.am_month, R.id.am_beginning_balance, R.id.am_principal, R.id.am_interest, R.id.am_payment };
		for (double[] payment : schedule) {
			// Each row is inflated unattached to get the row view itself, and is then added.
			View row = activity.getLayoutInflater ().inflate (R.layout.amort_row, table, false);
			for (int c = 0; c < cells.length; c++)
				((TextView) row.findViewById (cells [c])).setText (c == 0 ? "" + (int) payment [0] : money (payment [c]));
			table.addView (row);
		}
	}
}
