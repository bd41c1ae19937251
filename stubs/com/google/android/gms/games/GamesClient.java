// Stand-in for Play Games' games client (play-services-games); see Games. Popups are shown over the given view.
package com.google.android.gms.games;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesClient {
	GamesClient() {
	}

	public Task<Void> setViewForPopups(View gamesContentView) {
		return Tasks.forResult(null);
	}
}
