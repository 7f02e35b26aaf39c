/*
 * Runnable that finishes the owning SplashMainAct activity when run.
 */
package com.evveNex;

final class SplashFinishTask implements Runnable {
	final SplashMainAct owner;
	SplashFinishTask(SplashMainAct owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.finish();
	}
}
