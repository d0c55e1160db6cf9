/*
 * Immutable record of an int userId, a StatusInfo and a ParcelableRef; both objects are fieldless,
 * so only whether each is null carries information.
 */
package request;

import reference.ParcelableRef;
import status.StatusInfo;

public class ResultRequest
{
	public final int userId;
	public final StatusInfo statusInfo;
	public final ParcelableRef parcelableRef;

	public ResultRequest (int userId, StatusInfo statusInfo, ParcelableRef parcelableRef)
	{
		this.userId = userId;
		this.statusInfo = statusInfo;
		this.parcelableRef = parcelableRef;
	}
}
