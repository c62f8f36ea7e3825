/*
 * Platform-version flags computed once, when the class is first used, from SDK_INT, plus helpers
 * that read the VM version property and the preview SDK number. Each atLeastApiN is true from
 * level N upward and each belowApiN is its opposite; on an API 23 device atLeastApi23 is true,
 * belowApi23 false and belowApi24 true.
 */
package com.valranex.app.reflect;

import static android.os.Build.VERSION.PREVIEW_SDK_INT;
import static android.os.Build.VERSION.SDK_INT;
import static java.lang.System.getProperty;

public final class SdkVersion
{
    public static final boolean atLeastApi14 = SDK_INT >= 14;
    public static final boolean belowApi14 = SDK_INT < 14;
	public static final boolean belowApi15 = SDK_INT < 15;
	/**
	 * Same test as belowApi15.
	 */
	public static final boolean belowApi15Alt = SDK_INT < 15;
    public static final boolean atLeastApi16 = SDK_INT >= 16;
    public static final boolean belowApi16 = SDK_INT < 16;
	public static final boolean atLeastApi17 = SDK_INT >= 17;
	public static final boolean belowApi17 = SDK_INT < 17;
	public static final boolean atLeastApi18 = SDK_INT >= 18;
	public static final boolean belowApi18 = SDK_INT < 18;
	public static final boolean atLeastApi19 = SDK_INT >= 19;
	public static final boolean belowApi19 = SDK_INT < 19;
	public static final boolean atLeastApi20 = SDK_INT >= 20;
	public static final boolean belowApi20 = SDK_INT < 20;
	public static final boolean atLeastApi21 = SDK_INT >= 21;
	public static final boolean belowApi21 = SDK_INT < 21;
	public static final boolean atLeastApi22 = SDK_INT >= 22;
	public static final boolean belowApi22 = SDK_INT < 22;
	public static final boolean atLeastApi23 = SDK_INT >= 23;
	public static final boolean belowApi23 = SDK_INT < 23;
	public static final boolean atLeastApi24 = SDK_INT >= 24;
	public static final boolean belowApi24 = SDK_INT < 24;
	public static final boolean atLeastApi25 = SDK_INT >= 25;
	public static final boolean belowApi25 = SDK_INT < 25;
	public static final boolean atLeastApi26 = SDK_INT >= 26;
	public static final boolean belowApi26 = SDK_INT < 26;
	public static final boolean atLeastApi27 = SDK_INT >= 27;
	public static final boolean belowApi27 = SDK_INT < 27;
	public static final boolean atLeastApi28 = SDK_INT >= 28;
	public static final boolean belowApi28 = SDK_INT < 28;
	public static final boolean atLeastApi29 = SDK_INT >= 29;
	public static final boolean belowApi29 = SDK_INT < 29;

	public static final boolean isVmVersion2()
	{
		// True only when the java.vm.version system property begins with the character 2.
		return getProperty("java.vm.version").startsWith("2");
	}
	
	public static final int getPreviewSdkInt()
	{
		// PREVIEW_SDK_INT exists only from API 23, so older devices skip the read and get 0.
		if (atLeastApi23)
		{
			// Catching Throwable also covers a linkage error if the field cannot be read at run
			// time, still returning 0.
			try
			{
				return PREVIEW_SDK_INT;
			}
			catch (Throwable e)
			{
				e.printStackTrace();
			}
		}
		return 0;
	}
}
