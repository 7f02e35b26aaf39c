/*
 * Handles clicks on the map setup screen by dispatching on the clicked view's id. Cancel and ok
 * raise the pool's screen change flag and then send a command, and ok picks its command by the
 * pool's setup mode. The enable and disable radios set map option 0. Each distance radio sets map
 * option 1 and the pool distance in meters, and checks only its own entry of distanceRadios. The
 * two load buttons either open dialog 0 or call logLteSiteCsv.
 */
package com.evveNex;

import android.util.Log;
import android.view.View;

final class MapSetupClickListener implements View.OnClickListener
{
	final viewMapSetup					setup;
	
	MapSetupClickListener( viewMapSetup setup)
	{
		this.setup = setup;
	}
	
	public void onClick(View arg0)
	{
		int buttonId = arg0.getId();
		
		switch(buttonId)
		{
		case R.id.btn_cancel:
			// Cancel and both ok branches ask for a screen change before their command is sent.
			setup.dataPool.setScreenChangeFlag(1);
			setup.dataPool.sendCommand(setup.dataPool.cancelCommand());
			
			break;
		case R.id.btn_ok:
			// Setup mode 0 sends the ok command and mode 1 sends the pending command; any other
			// mode sends nothing and leaves the screen change flag as it was.
			switch(setup.dataPool.getSetupMode())
			{
			case 0:
				{
					setup.dataPool.setScreenChangeFlag(1);
					setup.dataPool.sendCommand(setup.dataPool.okCommand());
				}
				break;
			case 1:
				{
					setup.dataPool.setScreenChangeFlag(1);
					setup.dataPool.sendCommand(setup.dataPool.pendingCommand());
				}
				break;
	
			}

			break;
		case R.id.rb_dis_enable:
			((viewMapGoogleAct)viewMapGoogleAct.mainContext).setMapOption(0, 1);
			break;
		case R.id.rb_disable:
			((viewMapGoogleAct)viewMapGoogleAct.mainContext).setMapOption(0, 0);
			break;
		case R.id.rb_500m:
			((viewMapGoogleAct)viewMapGoogleAct.mainContext).setMapOption(1, 500);
			
			// Index 0 is checked for 500 m, and the branches below check indexes 1 to 5 for 1, 5,
			// 10, 20 and 30 km, so distanceRadios needs at least six entries.
			setup.distanceRadios[0].setChecked(true);
			setup.distanceRadios[1].setChecked(false);
			setup.distanceRadios[2].setChecked(false);
			setup.distanceRadios[3].setChecked(false);
			setup.distanceRadios[4].setChecked(false);
			setup.distanceRadios[5].setChecked(false);
			setup.dataPool.setDistance(500);
			break;
		case R.id.rb_1km:
			((viewMapGoogleAct)viewMapGoogleAct.mainContext).setMapOption(1, 1000);
			
			setup.distanceRadios[0].setChecked(false);
			setup.distanceRadios[1].setChecked(true);
			setup.distanceRadios[2].setChecked(false);
			setup.distanceRadios[3].setChecked(false);
			setup.distanceRadios[4].setChecked(false);
			setup.distanceRadios[5].setChecked(false);
			setup.dataPool.setDistance(1000);
			
			break;
		case R.id.rb_5km:
			((viewMapGoogleAct)viewMapGoogleAct.mainContext).setMapOption(1, 5000);
			
			setup.distanceRadios[0].setChecked(false);
			setup.distanceRadios[1].setChecked(false);
			setup.distanceRadios[2].setChecked(true);
			setup.distanceRadios[3].setChecked(false);
			setup.distanceRadios[4].setChecked(false);
			setup.distanceRadios[5].setChecked(false);
			setup.dataPool.setDistance(5000);
			break;
		case R.id.rb_10km:
			((viewMapGoogleAct)viewMapGoogleAct.mainContext).setMapOption(1, 10000);
			
			setup.distanceRadios[0].setChecked(false);
			setup.distanceRadios[1].setChecked(false);
			setup.distanceRadios[2].setChecked(false);
			setup.distanceRadios[3].setChecked(true);
			setup.distanceRadios[4].setChecked(false);
			setup.distanceRadios[5].setChecked(false);
			setup.dataPool.setDistance(10000);
			break;
		case R.id.rb_20km:
			((viewMapGoogleAct)viewMapGoogleAct.mainContext).setMapOption(1, 20000);
	
			setup.distanceRadios[0].setChecked(false);
			setup.distanceRadios[1].setChecked(false);
			setup.distanceRadios[2].setChecked(false);
			setup.distanceRadios[3].setChecked(false);
			setup.distanceRadios[4].setChecked(true);
			setup.distanceRadios[5].setChecked(false);
			setup.dataPool.setDistance(20000);
			break;
		case R.id.rb_30km:
			((viewMapGoogleAct)viewMapGoogleAct.mainContext).setMapOption(1, 30000);
			
			setup.distanceRadios[0].setChecked(false);
			setup.distanceRadios[1].setChecked(false);
			setup.distanceRadios[2].setChecked(false);
			setup.distanceRadios[3].setChecked(false);
			setup.distanceRadios[4].setChecked(false);
			setup.distanceRadios[5].setChecked(true);
			setup.dataPool.setDistance(30000);
			break;
			
		case R.id.bt_bts_load:
		{
			Log.w("MAP", "bt_bts_load");
			
			// Id 0 matches the dialog that MapSetupProgressHandler dismisses once loading reaches
			// progressLimit.
			setup.showDialog(0);
			
			break;
		}	
		
		case R.id.bt_rt_load:
		{
			setup.logLteSiteCsv();
			break;
		}	
		}
	}
}
