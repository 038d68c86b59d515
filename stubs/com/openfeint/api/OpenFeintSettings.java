// Stand-in for the OpenFeint SDK (a sign-in and score service, not rebuilt): the game's settings.
package com.openfeint.api;

public class OpenFeintSettings {
	final String name;
	final String id;

	public OpenFeintSettings(String name, String key, String secret, String id) {
		this.name = name;
		this.id = id;
	}
}
