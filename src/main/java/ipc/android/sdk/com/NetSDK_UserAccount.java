/*
 * Converts one account between its 120-byte record and three strings: reading takes three 40-byte
 * fields in order and trims each, and writing cuts or zero-pads each string's bytes to 40. For
 * example "admin" becomes 5 bytes plus 35 zeros.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One user account of NetSDK_UserConfig: user name, password and user group, each a 40-byte
 * field, 120 bytes in all.
 */
public class NetSDK_UserAccount extends AbstractDataSerialBase {

	public static final int SIZE = 40 * 3;

	private String userName;

	private String password;

	private String group;

	@Override
	public Object byteBufferToObject(ByteBuffer buffer) {
		userName = readString(buffer);
		password = readString(buffer);
		group = readString(buffer);
		return this;
	}

	private static String readString(ByteBuffer buffer) {
		byte[] bt = new byte[40];
		buffer.get(bt);
		// trim strips the zero padding, since it removes leading and trailing characters up to the
		// space character.
		return new String(bt).trim();
	}

	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder order) {
		ByteBuffer buffer = ByteBuffer.allocate(SIZE);
		buffer.order(order);
		buffer.put(getBufByLen(userName.getBytes(), 40));
		buffer.put(getBufByLen(password.getBytes(), 40));
		buffer.put(getBufByLen(group.getBytes(), 40));
		buffer.rewind();
		return buffer;
	}

	@Override
	public int sizeOf() {
		return SIZE;
	}

	@Override
	public String toString() {
		// The password is left out of this text.
		return "{NetSDK_UserAccount:[userName=" + userName + ",group=" + group + "]}";
	}
}
