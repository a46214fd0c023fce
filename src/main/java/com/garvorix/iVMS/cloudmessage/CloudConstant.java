/*
 * Names the intent extra keys, message and ext, that carry a push message's text and its extra
 * data.
 */
package com.garvorix.iVMS.cloudmessage;

public class CloudConstant {
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXT = "ext";
}
