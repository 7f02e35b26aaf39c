/*
 * Runnable that calls the activity's loadSetup on whichever thread or handler runs it.
 */
package com.evveNex;

final class MenuSetupLoadTask implements Runnable {

    final menu_setup2 owner;

    MenuSetupLoadTask(menu_setup2 menu_setup2) {
        owner = menu_setup2;
    }

    @Override
    public final void run() {
        owner.loadSetup();
    }
}
