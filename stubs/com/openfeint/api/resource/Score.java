// Stand-in for the OpenFeint SDK (a sign-in and score service, not rebuilt): a score for a
// leaderboard.
package com.openfeint.api.resource;

import android.util.Log;

public class Score {
	private static final String TAG = "OpenFeint Score";

	public interface SubmitToCB {
	}

	final long score;

	public Score(long score) {
		this.score = score;
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		Log.i(TAG, "score " + score + " submitted to leaderboard " + leaderboard.resourceID);
	}
}
