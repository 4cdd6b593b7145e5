/*
 * Reads a file from the app's assets into a String, decoded with the platform default charset. A
 * null path or any IOException, such as a missing asset, yields null, and the exception is only
 * printed.
 */
package pts.PhoneGap.namespace_9790.control;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从native里获取数据
 * 
 * 
 */

public class GetDateFromNative {

	private Context mContext;

	public GetDateFromNative(Context context) {
		mContext = context;
	}

	public String obtainData(String uri) {
		String result = null;
		try {
			if (uri != null) {
				InputStream inputStream = mContext.getResources().getAssets()
						.open(uri);
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				byte[] b = new byte[2000];
				int n = -1;
				while ((n = inputStream.read(b)) != -1) {
					byteStream.write(b, 0, n);
				}
				result = new String(byteStream.toByteArray());
				inputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

}
