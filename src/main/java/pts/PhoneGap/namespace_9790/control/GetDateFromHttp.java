/*
 * Fetches a text body from a URL over HttpURLConnection, either with GET in obtainData or by
 * POSTing a string body in obtainDataForPost. Both read the whole response into memory in
 * 2000-byte chunks and decode it with the platform default charset. They return null for any
 * status other than 200. I/O failures reach the caller as IOException.
 */
package pts.PhoneGap.namespace_9790.control;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 通过远程服务器获取数据
 * 
 * 
 */
public class GetDateFromHttp {

	public String obtainData(String serURL) throws IOException {

		String result = null;

		URL dataurl = new URL(serURL);
		if (dataurl != null) {
			HttpURLConnection httpURLConnection = (HttpURLConnection) dataurl
					.openConnection();
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setDoInput(true);
			httpURLConnection.connect();
			int responseCode = httpURLConnection.getResponseCode();
			// Only status 200 reads a body; any other code, such as 404, disconnects and returns
			// null.
			if (responseCode == HttpURLConnection.HTTP_OK) {

				InputStream inputStream = httpURLConnection.getInputStream();
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				byte[] b = new byte[2000];
				int n = -1;
				while ((n = inputStream.read(b)) != -1) {
					// The bytes are kept and the whole body decoded at once with the platform default
					// charset.
					byteStream.write(b, 0, n);
				}
				result = new String(byteStream.toByteArray());
				inputStream.close();
			}
			httpURLConnection.disconnect();
		}
		return result;
	}
	
	public String obtainDataForPost(String serURL,String data) throws IOException {

		String result = null;

		URL dataurl = new URL(serURL);
		if (dataurl != null) {
			HttpURLConnection httpURLConnection = (HttpURLConnection) dataurl.openConnection();
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			httpURLConnection.connect();
			// The writer encodes data with the platform default charset.
			OutputStreamWriter outputStreamWriter=new OutputStreamWriter(httpURLConnection.getOutputStream());
			outputStreamWriter.write(data);
			outputStreamWriter.flush();
			// getResponseCode completes the request, so the body must already be written and
			// flushed at this point.
			int responseCode = httpURLConnection.getResponseCode();
			InputStream inputStream=null;
			if (responseCode == HttpURLConnection.HTTP_OK) {

				inputStream = httpURLConnection.getInputStream();
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				byte[] b = new byte[2000];
				int n = -1;
				while ((n = inputStream.read(b)) != -1) {
					byteStream.write(b, 0, n);
				}
				result = new String(byteStream.toByteArray());
			}
			// inputStream stays null unless the status was 200, so only a stream that was opened
			// gets closed.
			if (inputStream != null) {
				inputStream.close();
			}
			outputStreamWriter.close();
			httpURLConnection.disconnect();
		}
		return result;
	}
	
	
}
