/*
 * Immutable merchant id with a list of action strings; the list is stored as passed, not copied.
 */
package request;

import java.util.ArrayList;

public class ListRequest
{
	public final String merchantId;
	public final ArrayList<String> actions;

	public ListRequest (String merchantId, ArrayList<String> actions)
	{
		this.merchantId = merchantId;
		this.actions = actions;
	}
}
