// Stand-in for the OpenFeint SDK (a sign-in and score service, not rebuilt): a leaderboard.
package com.openfeint.api.resource;

public class Leaderboard {
	final String resourceID;

	public Leaderboard(String resourceID) {
		this.resourceID = resourceID;
	}
}
