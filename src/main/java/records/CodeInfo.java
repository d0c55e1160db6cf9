/*
 * Immutable triple of an int status, a long timestamp and a string code, set only by the
 * constructor.
 */
package records;

public class CodeInfo
{
	public final int status;
	public final long timestamp;
	public final String code;

	public CodeInfo (int status, long timestamp, String code)
	{
		this.status = status;
		this.timestamp = timestamp;
		this.code = code;
	}
}
