/*
 * Runnable that calls the activity's refreshSetup when a handler or thread runs it.
 */
package com.evveNex;

final class MenuSetupRefreshTask implements Runnable {

    final menu_setup2 owner;

    MenuSetupRefreshTask(menu_setup2 menu_setup2) {
        owner = menu_setup2;
    }

    @Override
    public final void run() {
        owner.refreshSetup();
    }
}
