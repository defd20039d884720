/*
 * Shows one loan's contract: it reads the Loan the calculator put in the intent under "loan",
 * fills the contract table with its figures, and repeats the payment schedule below.
 */
package solveto;

import android.app.Activity;
import android.os.Bundle;
import solveto.app2016.R;

/** The managed side of the contract screen. */
public class GetContractActivity extends Peer
{
	public GetContractActivity (Activity activity)
	{
		super (activity);
	}

	public void OnCreate (Bundle bundle) throws Throwable
	{
		create (bundle, R.layout.getcontract);
		Loan loan = (Loan) activity.getIntent ().getSerializableExtra ("loan");
		// Values pair with labels by position. The term is the schedule's length, so for a fixed
		// payment it is the number of payments, not the months chosen.
		Loan.rows (activity.findViewById (R.id.Contract),
			new int[] { R.string.basecost, R.string.downpay, R.string.FinancedAmountLbl, R.string.term, R.string.calculationmode, R.string.interest },
			Loan.money (loan.amount), Loan.money (loan.down), Loan.money (loan.amount - loan.down),
			"" + loan.schedule.size (), loan.typeName (activity), "" + loan.interest);
		loan.showSchedule (activity);
	}
}
