// Stand-in for Play Games' achievements client (play-services-games); see Games.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AchievementsClient {
	static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

	private final String playerId;

	AchievementsClient(String playerId) {
		this.playerId = playerId;
	}

	/**
	 * forceReload is ignored, since state is always read from memory, where the library uses it to
	 * choose between its cache and a fresh load from the server.
	 */
	public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
		synchronized (Games.class) {
			Set<String> unlocked = Games.unlocked(playerId);
			List<Achievement> achievements = new ArrayList<>();
			for (String id : Games.achievements()) {
				achievements.add(new Achievement(id, unlocked.contains(id) ? Achievement.STATE_UNLOCKED : Achievement.STATE_REVEALED));
			}
			return Tasks.forResult(new AnnotatedData<>(new AchievementBuffer(achievements)));
		}
	}

	public void unlock(String id) {
		synchronized (Games.class) {
			if (Games.achievements().contains(id)) {
				Games.unlocked(playerId).add(id);
			}
		}
	}

	public Task<Intent> getAchievementsIntent() {
		return Tasks.forResult(new Intent(ACTION_SHOW_ACHIEVEMENTS).putExtra("playerId", playerId));
	}
}
