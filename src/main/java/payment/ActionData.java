/*
 * Mutable pair of a name string and a Bundle, set directly by callers.
 */
package payment;

import android.os.Bundle;

public class ActionData
{
	public String name;
	public Bundle extras;
}
