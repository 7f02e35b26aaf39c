/*
 * Dispatches the setup mode dialog by the picked index. Entries 0 and 2 open further Wi-Fi
 * dialogs, and 1 switches the report period to mode 1 with the default period. Entries 3 and 4
 * store that option and write the level file, and 5 switches to the SSID list. The dialog is
 * dismissed after every branch, including unknown indices.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MenuSetupModeChoiceListener implements DialogInterface.OnClickListener {

    final menu_setup2 owner;

    MenuSetupModeChoiceListener(menu_setup2 menu_setup2) {
        owner = menu_setup2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
    	 
		 owner.selectedMenu = item;
		 switch(owner.selectedMenu) {
		
		 case 0:
		 	 owner.showWifiRssiDialog();
			 break;
				
		 case 1:
			 owner.appData.setReportPeriodMode(1);
			 // Choosing mode 1 always resets the period to the default, overwriting any custom
			 // value.
			 owner.appData.setReportPeriod(globalDataPool.getDefaultReportPeriod());	
			 break;
				
		 case 2:
			 owner.showWifiValueRangeDialog();
			 break;
					
		 case 3:
			 owner.appData.setWifiOption(3);
			 owner.saveWifiLevelFile();				
			 break;
					
		 case 4:
			owner.appData.setWifiOption(4);
			 owner.saveWifiLevelFile();				
			break; 

		 case 5:
			 // The SSID list: menu_wifi_ssid_set (tab 42) writes the level file when it is left.
			 owner.appData.setRefreshFlag(1);
			 owner.appData.setNextMode(42);
			 break;
					
		 default:
			break;
		 }

		 dialog.dismiss();
    }
}
