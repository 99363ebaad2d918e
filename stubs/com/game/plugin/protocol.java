package com.game.plugin;

import android.app.Activity;

/** Stand-in for the outside game plugin, which is not here: the call does nothing. */
public class protocol {
	public static void r(Activity activity) {
	}
}
