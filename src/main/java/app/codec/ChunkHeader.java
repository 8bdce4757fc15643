/*
 * Plain mutable record of header numbers plus a byte payload, with no behaviour.
 */
package app.codec;

public class ChunkHeader {
	public int version;
	public byte[] payload;

	public int size;

	public int count;

	public long position;

	public int width;
	public int height;
}
