package com.welvarix.qabz.plus;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
