/*
 * On each message, replaces the setup screen's address parts with the address found for the
 * current location and joins up to three of them into one labelled line. It then either
 * auto-selects a station type or shows that line. When the second part is missing, it calls
 * handleNoAddress instead.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class AddressHandler extends Handler {
	final menu_setup2 menuSetup;

	AddressHandler(menu_setup2 setup) {
		super();
		menuSetup = setup;
	}

	@Override
	public final void handleMessage(Message msg) {
		String tmpStr = null;
		int mod_station;
		boolean btsFlag;

		for (int i = 0; i < menuSetup.addressParts.length; i++)
			menuSetup.addressParts[i] = null;

		menuSetup.addressParts = ((viewMapGoogleAct) viewMapGoogleAct.mainContext)
				.getAddressFromLocation(menuSetup.appData.getCurrentLocation());
		if (menuSetup.addressParts[1] != null) {

			if (menuSetup.addressParts == null) {
				tmpStr = new String("No get location address.");
			} else {
				tmpStr = "주 소 : ";
				// Only parts 0 to 2 are joined, and null parts are skipped. Part 0 follows the
				// label directly, and parts 1 and 2 each get a leading space.
				for (int i = 0; i < 3; i++) {
					if (menuSetup.addressParts[i] != null) {
						if (i == 0)
							tmpStr = tmpStr + menuSetup.addressParts[i];
						else if (i == 1)
							tmpStr = tmpStr + " " + menuSetup.addressParts[i];
						else if (i == 2)
							tmpStr = tmpStr + " " + menuSetup.addressParts[i];
					}
				}
			}
			mod_station = menu_setup2.getModStation(menuSetup);
			btsFlag = menu_setup2.getBtsFlag(menuSetup);
			// With no station type chosen yet, mode station 1 picks type 0 and mode station 2
			// picks type 5. The picked type is marked checked, teamCodeState is set to 1 and the
			// selection is applied. Every other case shows the address text.
			if ((btsFlag == false) && (mod_station == 1)) {
				menuSetup.btsKindIndex = 0;
				menuSetup.btsTypeChecked[menuSetup.btsKindIndex] = true;
				menuSetup.teamCodeState = 1;
				menu_setup2.applyBtsSelection(menuSetup);
			} else if ((btsFlag == false) && (mod_station == 2)) {
				menuSetup.btsKindIndex = 5;
				menuSetup.btsTypeChecked[menuSetup.btsKindIndex] = true;
				menuSetup.teamCodeState = 1;
				menu_setup2.applyBtsSelection(menuSetup);
			} else{
				menu_setup2.showAddress(menuSetup, tmpStr, mod_station);				
			}

		} else {
			menuSetup.handleNoAddress();
		}
	}

}
