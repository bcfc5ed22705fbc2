// Stand-in for Google Play services (not served, and on a phone a separate program): only the
// result codes that the app and this stand-in use.
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
	/** Play services is not installed on the device. */
	public static final int SERVICE_MISSING = 1;
}
