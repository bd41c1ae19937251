// Stand-in for Google Play Games services (play-services-games), which need the Play Games app and Google's servers;
// neither is on this machine. The signed-in account's player has the game's achievements (as set up for the game
// in the Play Console: setUpAchievements), each locked until the player unlocks it.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Games {
	private static final List<String> achievements = new ArrayList<>();
	private static final Map<String, Set<String>> unlockedByPlayer = new HashMap<>();

	/** The game's achievements, as set up for it in the Play Console; every player's progress starts anew. */
	public static synchronized void setUpAchievements(String... achievementIds) {
		achievements.clear();
		achievements.addAll(List.of(achievementIds));
		unlockedByPlayer.clear();
	}

	static String playerId(GoogleSignInAccount account) {
		return "g" + account.getId();
	}

	static synchronized List<String> achievements() {
		return new ArrayList<>(achievements);
	}

	static synchronized Set<String> unlocked(String playerId) {
		return unlockedByPlayer.computeIfAbsent(playerId, id -> new HashSet<>());
	}

	public static PlayersClient getPlayersClient(Activity activity, GoogleSignInAccount account) {
		return new PlayersClient(account);
	}

	public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
		return new AchievementsClient(playerId(account));
	}

	public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
		return new GamesClient();
	}
}
