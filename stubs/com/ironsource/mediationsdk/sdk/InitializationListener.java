// Stand-in for the ironSource mediation SDK's init listener (see IronSource).
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
	void onInitializationComplete();
}
