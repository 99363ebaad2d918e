package utils.gamebox.req;

import android.app.Activity;

/** Stand-in for the outside request library, which is not here: no request is sent. */
public class ProtocolBase {
	public static void postRequest(Activity activity) {
	}
}
