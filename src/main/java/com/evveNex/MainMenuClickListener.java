/*
 * Routes clicks on the main menu's buttons and radio buttons to menuPlanMain methods.
 */
package com.evveNex;

import android.view.View;

final class MainMenuClickListener implements android.view.View.OnClickListener {
    final menuPlanMain menu;

    MainMenuClickListener(menuPlanMain menuplanmain) {
        menu = menuplanmain;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            default:
                return;

            case R.id.btn_cancel: 
                // The button with id btn_cancel opens the map-type dialog rather than cancelling.
                menu.showMapTypeDialog();
                break;

            case R.id.bt_ok: 
                menu.applySettings(true);
                break;

            // The item numbers do not follow the button order: ping passes 5 and scenario passes
            // 4.
            case R.id.rb_voice: 
                menu.selectTestItem(0);
                break;

            case R.id.rb_ftp: 
                menu.selectTestItem(1);
                break;

            case R.id.rb_ping: 
                menu.selectTestItem(5);
                break;

            case R.id.rb_http: 
                menu.selectTestItem(2);
                break;

            case R.id.rb_vod: 
                menu.selectTestItem(3);
                break;

            case R.id.rb_scenario: 
                menu.selectTestItem(4);
                break;
        }
    }
}
