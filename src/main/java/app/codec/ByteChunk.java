/*
 * Plain mutable carrier for a byte array, two int bounds, flags and a timestamp.
 */
package app.codec;

public class ByteChunk {
	public byte[] data;
	public int offset;
	public int length;

	public int flags;
	public long timestamp;
}
