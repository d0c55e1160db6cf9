package request;

import reference.ParcelableRef;
import status.StatusInfo;

public class ResultRequest
{
	public final int userId;
	public final StatusInfo ref1;
	public final ParcelableRef ref2;

	public ResultRequest (int userId, StatusInfo ref1, ParcelableRef ref2)
	{
		this.userId = userId;
		this.ref1 = ref1;
		this.ref2 = ref2;
	}
}
