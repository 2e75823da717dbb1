// Stand-in for MoPub's error codes: only the one that the banner stand-in reports.
package com.mopub.mobileads;

public enum MoPubErrorCode {
	NO_FILL
}
