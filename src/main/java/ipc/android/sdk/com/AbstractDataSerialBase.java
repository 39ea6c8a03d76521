package ipc.android.sdk.com;

import com.thoughtworks.xstream.XStream;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Base of the SDK's fixed-layout records (NetSDK_*): each reads and writes itself as a byte record
 * and, through mXStream, as XML.
 */
public abstract class AbstractDataSerialBase {

	/** Transient, like the two fields below, so that XML output holds only the record. */
	protected transient XStream mXStream;

	/** Whether toXMLString puts the XML declaration in front. */
	protected transient boolean mIsAddHead = true;

	protected transient String mDefaultHead = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

	public AbstractDataSerialBase() {
		mXStream = new XStream();
		// XStream reads only the types it is allowed to; the records are.
		mXStream.allowTypeHierarchy(AbstractDataSerialBase.class);
	}

	/** Fills this record from buffer, in the buffer's byte order, and returns it. */
	public abstract Object byteBufferToObject(ByteBuffer buffer);

	/** Returns the record in sizeOf() bytes, positioned at 0. */
	public abstract ByteBuffer objectToByteBuffer(ByteOrder order);

	public abstract int sizeOf();

	public String toXMLString() {
		String xmlStr = mXStream.toXML(this);
		if (mIsAddHead && !haveHead(xmlStr)) {
			xmlStr = mDefaultHead + xmlStr;
		}
		return xmlStr;
	}

	/** Returns src cut or zero-padded to exactly len bytes, for a fixed-width field. */
	protected byte[] getBufByLen(byte[] src, int len) {
		byte[] buf = new byte[len];
		System.arraycopy(src, 0, buf, 0, Math.min(src.length, len));
		return buf;
	}

	protected boolean haveHead(String xmlStr) {
		return xmlStr.trim().startsWith("<?xml");
	}
}
