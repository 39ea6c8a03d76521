/*
 * Models a list of user accounts as a 2404-byte binary record: a 4-byte count followed by 20
 * account records, which take the other 2400 bytes. Reading and writing always handle all 20
 * slots, whatever the count. Only toString uses count, to limit how many accounts it prints.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 用户账号结构体
 * 
 */
public class NetSDK_UserConfig extends AbstractDataSerialBase{

	public static final int SIZE = 2404;
	
	/** 账号个数 */
	private int count;	
	
	/** 账号 */
	private NetSDK_UserAccount[] accounts;
	
	@Override
	public Object byteBufferToObject( ByteBuffer buffer ) {
		
		count = buffer.getInt();
		
		// Always builds and reads 20 accounts in sequence, each one advancing the shared buffer
		// past its own record.
		accounts = new NetSDK_UserAccount[20];
		for ( int i = 0; i < 20; ++i ) {
			accounts[i] = new NetSDK_UserAccount();
			accounts[i].byteBufferToObject(buffer);
		}
		
		return this;
	}

	@Override
	public ByteBuffer objectToByteBuffer( ByteOrder order ) {
		
		ByteBuffer buffer = ByteBuffer.allocate(SIZE);
		buffer.order(order);
		
		buffer.putInt(count);
		
		
		for ( int i = 0; i < 20; ++i ) {
			// Needs accounts to hold at least 20 non-null entries, or this throws.
			buffer.put(accounts[i].objectToByteBuffer(order));
		}
		
		buffer.rewind();
		
		return buffer;
	}
	
	public static Object createObjectByByteBuffer(ByteBuffer buffer) {
		
		return (new NetSDK_UserConfig()).byteBufferToObject(buffer);
	}

	@Override
	public String toString() {

		StringBuffer userConfig = new StringBuffer("{");
		userConfig.append("NetSDK_UserConfig:[").append("count=").append(count)
					.append(",");
		// Prints only the first count accounts; a count above the array length would throw
		// ArrayIndexOutOfBoundsException.
		for (int i =0; i < count; ++i) {
			
			userConfig.append( accounts[i].toString());
		}
		userConfig.append("]")
				.append("}");

		return userConfig.toString();
	}

	public int getCount() {
		return count;
	}

	public void setCount( int count ) {
		this.count = count;
	}

	public NetSDK_UserAccount[] getAccounts() {
		return accounts;
	}

	public void setAccounts( NetSDK_UserAccount[] accounts ) {
		this.accounts = accounts;
	}

	@Override
	public int sizeOf() {
		return SIZE;
	}
	
}
