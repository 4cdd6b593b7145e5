package pts.PhoneGap.namespace_9790.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Image getter for Html.fromHtml that caches images under /Htmlimage/ on external storage. An
 * uncached image is downloaded in the background, and the text is rendered again once it arrives.
 */
public class URLImageParser implements Html.ImageGetter {
	private String path = null;
	TextView tv_image;
	Context c;
	String content = null;
	int width = 0, height = 0, screenWidth = 0;

	public URLImageParser(TextView t, Context c, String content) {
		this.tv_image = t;
		this.c = c;
		this.content = content;
		path = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/Htmlimage/";
		screenWidth = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
		// Images are drawn three quarters of the screen width wide, e.g. a 1080 px screen gives
		// 810.
		width = screenWidth * 3 / 4;
		height = width * 2 / 3;
	}

	public Drawable getDrawable(String source) {
		Log.e("URLImageParser", "getDrawable source----" + source);
		Drawable drawable = null;
		// The cache name is the source's hash code plus everything from its last dot, e.g. ".png".
		// A source with no dot gets no suffix.
		int lastindex = source.lastIndexOf(".");
		String fileString = path + source.hashCode()
				+ (lastindex < 0 ? "" : source.substring(lastindex));
		Log.e("URLImageParser", "getDrawable fileString----" + fileString);

		File file = new File(fileString);
		if (file.exists()) {
			drawable = Drawable.createFromPath(fileString);
			// The height keeps the image's aspect ratio, e.g. an 800x600 image at width 810 gets
			// 810*600/800 = 607. An empty cache file (a failed download, or one still being
			// written) gives no drawable.
			if (drawable != null) {
				drawable.setBounds((screenWidth - width) / 2, 0, (screenWidth - width) / 2 + width,
						width * drawable.getIntrinsicHeight()
								/ drawable.getIntrinsicWidth());
			}
		} else {
			ImageGetterAsyncTask asyncTask = new ImageGetterAsyncTask(source,
					fileString);
			asyncTask.execute(source);
		}

		// Stays null while a download is pending or after it failed, so that image is left out of
		// this rendering.
		return drawable;

	}

	/**
	 * Downloads one image into its cache file, then renders content again so getDrawable finds the
	 * file.
	 */
	public class ImageGetterAsyncTask extends AsyncTask<String, Void, Void> {
		private String source = null;
		private String fileString = null;

		public ImageGetterAsyncTask(String source, String fileString) {
			this.source = source;
			this.fileString = fileString;
		}

		@Override
		protected Void doInBackground(String... params) {
			URL url;
			String source = params[0];
			File file = new File(fileString);
			try {
				if (!file.exists()) {
					Log.e("URLImageParser", "66666");
					Log.e("URLImageParser", "file.getParentFile().getName(): "
							+ file.getParentFile().getName());
					Log.e("URLImageParser",
							"file.getParentFile().mkdirs(): "
									+ file.getParentFile().mkdirs());
					file.getParentFile().mkdir();
					file.createNewFile();
				}
				url = new URL(source);

				HttpURLConnection httpConnection = (HttpURLConnection) url
						.openConnection();
				httpConnection.setRequestMethod("GET");
				httpConnection.setDoInput(true);
				httpConnection.connect();
				// Opening the stream empties the cache file; any status other than 200 leaves it
				// empty.
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				int response = httpConnection.getResponseCode();
				if (response == HttpURLConnection.HTTP_OK) {
					InputStream in = httpConnection.getInputStream();
					byte[] buf = new byte[4 * 1024];
					int n;
					while ((n = in.read(buf)) != -1) {
						fileOutputStream.write(buf, 0, n);
					}
					if (in != null) {
						in.close();
					}
				}
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
				httpConnection.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// onPostExecute runs on the UI thread, so the TextView can be updated here.
			super.onPostExecute(result);
			// The text is cleared before append, so the content is rendered once and not added a
			// second time. With no cache file (it could not be created) it is not rendered again,
			// as that would start the same download without end.
			if (new File(fileString).exists()) {
				tv_image.setText("");
				tv_image.append(Html.fromHtml(content, URLImageParser.this, null));
			}
		}

	}
}
