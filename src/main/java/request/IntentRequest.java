/*
 * Immutable triple of a request code, a result code and an Intent, stored in constructor order.
 */
package request;

import android.content.Intent;

public class IntentRequest
{
	public final int reqCode;
	public final int resCode;
	public final Intent intent;

	public IntentRequest (int reqCode, int resCode, Intent intent)
	{
		this.reqCode = reqCode;
		this.resCode = resCode;
		this.intent = intent;
	}
}
