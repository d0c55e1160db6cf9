/*
 * Immutable holder of one byte array; the array is not copied, so its contents can still change.
 */
package wallet.parcel;

public class ByteHolder
{
	public final byte[] message;

	public ByteHolder (byte[] message)
	{
		this.message = message;
	}
}
