/*
 * Holds static helpers for the activity: a stored activity used for toasts and URL intents, and a
 * loader that reads the channel id from an XML resource on the classpath and caches it. init must
 * be called before alert or openUrl, because both use the stored activity. The lifecycle hooks,
 * activityResult and showFullAd do nothing beyond returning.
 */
package com.cylara.popstarbaoshiqiyuan.egame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class popstarbaoshiqiyuanHelper {
	static final String TAG = "xingxingmemedaHelper";

	private static Activity m_activity;
	/**
	 * new Handler() binds to the looper of the thread that initializes this class, and alert posts
	 * its toast there.
	 */
	static Handler mHandler = new Handler();
	final static String CHANNEL_FILE = "mmiap.xml";
	/**
	 * Empty means no channel has been stored yet; LoadChannelID fills it.
	 */
	static String ChannelID = "";

	public static void init(Activity context) {
		m_activity = context;
	};


	public static boolean activityResult(int requestCode, int resultCode, Intent data) {
		return false;
	};

	public static void pause() {
	}

	public static void resume() {
	}

	static void alert(final String message) {

		mHandler.post(new Runnable() {
			public void run() {
				Toast.makeText(m_activity, message, Toast.LENGTH_LONG).show();
			}
		});
	}

	public static void openUrl(String url) {
		try {
			// Any exception, such as no installed app being able to view the URI, is caught and
			// dropped with no message.
			m_activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
		}
	}

	public static void showFullAd() {
	}

	public static String getResFileContent(String fileName, Context context) {
		String content = null;
		// The name is looked up through the class loader, so the file comes from classpath
		// resources rather than assets. A missing file gives null.
		InputStream is = context.getClass().getClassLoader()
				.getResourceAsStream(fileName);

		if (is != null) {
			StringBuilder s = new StringBuilder();
			String line;
			BufferedReader in = new BufferedReader(new InputStreamReader(is));

			try {
				while ((line = in.readLine()) != null) {
					// readLine strips line endings, so lines are joined with no separator: "<a>"
					// and "</a>" on two lines become "<a></a>".
					s.append(line);
				}

				in.close();

			} catch (IOException e) {
				// A read error returns null and discards any text already read.
				return content;
			}

			content = s.toString();
		}

		return content;
	}
	
	// reads the <channel> value from the bundled channel file and caches it
	public static String LoadChannelID(Context context) {
		// Once a channel has been stored, later calls return it without reading the file again.
		if (ChannelID != "") {
			return ChannelID;
		}

		String channelStr = getResFileContent(CHANNEL_FILE, context);

		// A missing or empty file gives the fallback MM_No_Net and leaves the cache empty, so the
		// next call tries again.
		if (channelStr == null || channelStr.length() == 0) {
			return "MM_No_Net";
		}

		try {
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setInput(new ByteArrayInputStream(channelStr.getBytes()), "utf-8");

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				default:
					break;

				case XmlPullParser.START_TAG: {

					String name = parser.getName();
					// If several channel tags appear, the last one wins. If none appears, the
					// method returns an empty string rather than the fallback.
					if ("channel".equals(name)) {
						ChannelID = parser.nextText();
					}
					break;
				}
				}

				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// A parse failure clears any value set partway through, so the fallback is returned
			// and a later call parses again.
			ChannelID = "";
			return "MM_No_Net";
		} catch (IOException e) {
			ChannelID = "";
			return "MM_No_Net";
		} catch (Exception e) {
			ChannelID = "";
			return "MM_No_Net";
		}

		return ChannelID;
	}


}
