/*
 * Activity showing a list menu whose items depend on three values read from the application's
 * globalDataPool: service type, connection mode and device type. onCreate fetches the pool and
 * layout; every onResume recomputes currentMenuIndex, binds the matching string array to the list,
 * attaches the shared click listener and records the menu as the current view. The dispatch
 * methods turn a zero-based list position into a view change on the pool, setting the view-change
 * flag to 1 before the view id in each case. An unrepeated back press is consumed: it goes either
 * to the pool's back handler or to one of two dialogs.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class menu_windows extends Activity
{
	/**
	 * Created once in the constructor and attached to the list on every onResume, so whichever
	 * array is bound, clicks reach this same listener instance.
	 */
	private AdapterView.OnItemClickListener itemClickListener;
	/**
	 * Set in onCreate from getApplication(); onKeyDown, onResume and the dispatch methods
	 * dereference it, so none of them may run before onCreate.
	 */
	globalDataPool dataPool;
	
	//--------------------------------------------------
	// Windows menu for call, HTTP, VOD... 
	//--------------------------------------------------
	//--- call / HTTP / VOD / mobile menu
	static final String[] basicFourItems = new String[] {
    	"1. Call History",
    	"2. HTTP View",
    	"3. VOD View",
    	"4. Mobile Info"
    };
	
	/**
	 * Same four labels as basicFourItems; onResume binds it for code 77, the case of a service
	 * type above 3 with mobile info on an unlisted device type.
	 */
	static final String[] legacyFourItems =  new String[] {
    	"1. Call History",
    	"2. HTTP View",
    	"3. VOD View",
    	"4. Mobile Info"
    };
	
	static final String[] altFourItems =  new String[] {
    	"1. Call History",
    	"2. HTTP View",
    	"3. VOD View",
    	"4. Mobile Info"
    };
	
	//--- call / HTTP / VOD / mobile / WiFi menu
	static final String[] wifiSevenItems =  new String[] {
    	"1. Call History",
    	"2. HTTP View",
    	"3. VOD View",
    	"4. Mobile Info",
    	"5. WIFI Table Info",
    	"6. WIFI Channel Info",
    	"7. WIFI RSSI Info"
    };
		
	//--- menu - RF
	static final String[] rfMenuItems =  new String[] {
    	"1. Call History",
    	"2. Mobile Info",
    	"3. RF Table Info"
    };
	
	//--- menu - call / mobile
	static final String[] callMobileMenuA =  new String[] {
    	"1. Call History",
    	"2. Mobile Info"
    };
	
	static final String[] callMobileMenuB =  new String[] {
    	"1. Call History",
    	"2. Mobile Info"
    };
	
	/**
	 * Bound for code 1: service type 1 with mobile info on a listed device type.
	 */
	static final String[] callMobileMenuC =  new String[] {
    	"1. Call History",
    	"2. Mobile Info"
    };
	
	/**
	 * Bound for code 11, the same service and connection mode on an unlisted device type; its
	 * labels match callMobileMenuC, so both codes show the same list.
	 */
	static final String[] callMobileMenuD =  new String[] {
    	"1. Call History",
    	"2. Mobile Info"
    };
	
	static final String[] callMobileMenuE =  new String[] {
    	"1. Call History",
		"2. Mobile Info"
    };
	
	/**
	 * Bound for code 2, service type 1 without mobile info; its order matches dispatchMenuFive's
	 * cases 0 to 4.
	 */
	static final String[] wifiFiveItems =  new String[] {
    	"1. Call History",
    	"2. Mobile Info",
    	"3. WiFi Table",
    	"4. WiFi Channel Info",
    	"5. WiFi RSSI Info"
    };
	
	//--- menu - HTTP / mobile
	static final String[] httpMobileMenuA =  new String[] {
    	"1. Call History",
    	"2. HTTP View",
    	"3. Mobile Info"
    };
	
	/**
	 * Bound for code 33 (service type 2, mobile info, unlisted device type), with the same three
	 * labels as httpMobileMenuA used for code 3.
	 */
	static final String[] httpMobileMenuB =  new String[] {
    	"1. Call History",
    	"2. HTTP View",
    	"3. Mobile Info"
    };
	
	static final String[] httpMobileMenuC =  new String[] {
    	"1. Call History",
    	"2. HTTP View",
    	"3. Mobile Info"
    };
	
	//--- menu - HTTP / WiFi 
	static final String[] httpWifiSixItems =  new String[] {
    	"1. Call History",
    	"2. HTTP View",
    	"3. Mobile Info",
    	"4. WiFi Table",
    	"5. WiFi Channel Info",
    	"6. WiFi RSSI Info"
    };
	
	//--- menu - VOD / mobile
	static final String[] vodMobileMenuA =  new String[] {
    	"1. Call History",
    	"2. VOD View",
    	"3. Mobile Info"
    };
	
	/**
	 * Bound for code 55 (service type 3, mobile info, unlisted device type); labels match
	 * vodMobileMenuA used for code 5.
	 */
	static final String[] vodMobileMenuB =  new String[] {
    	"1. Call History",
    	"2. VOD View",
    	"3. Mobile Info"
    };
	
	static final String[] vodMobileMenuC =  new String[] {
    	"1. Call History",
    	"2. VOD View",
    	"3. Mobile Info"
    };
	
	//--- menu - VOD / WiFi 
	static final String[] vodWifiSixItems =  new String[] {
    	"1. Call History",
    	"2. VOD View",
    	"3. Mobile Info",
    	"4. WiFi Table",
    	"5. WiFi Channel Info",
    	"6. WiFi RSSI Info"
    };
	
	/**
	 * Final instance ints with constant initializers are constant variables in Java, which is what
	 * lets the dispatch switches use them as case labels; each value equals the zero-based list
	 * position it stands for.
	 */
	final int OPTION_INDEX_0	=	0;
	final int OPTION_INDEX_1	=	1;
	final int OPTION_INDEX_2	=	2;
	final int OPTION_INDEX_3	=	3;
	final int OPTION_INDEX_4	=	4;
	final int OPTION_INDEX_5	=	5;
	final int OPTION_INDEX_6	=	6;
	final int OPTION_INDEX_7	=	7;
	final int OPTION_INDEX_8	=	8;
	final int OPTION_INDEX_9	=	9;
	final int OPTION_INDEX_10	=	10;
	final int OPTION_INDEX_11	=	11;
	
	final int OPTION_VALUE_1	=	1;
	final int OPTION_VALUE_2	=	2;
	
	/**
	 * Menu code chosen by onResume: 0 to 8 for listed device types or no mobile info, and 10, 11,
	 * 33, 55 or 77 for the unlisted-device fallbacks; the second switch in onResume maps each code
	 * to exactly one array.
	 */
	int currentMenuIndex;
	
	/**
	 * The listener is built here, before onCreate, and holds this activity; dataPool is still null
	 * at this point.
	 */
	public menu_windows()
	{
		itemClickListener = new WindowsItemClickListener(this); 	
	}
	
	/**
	 * Maps positions 0 and 1 of a two-item Call History / Mobile Info list to the call-history and
	 * mobile-info views; any other choiceID changes nothing, not even the view-change flag.
	 */
	public final void dispatchMenuTwoAlt(int choiceID)
	{
		switch(choiceID)
		{
			case OPTION_INDEX_0:
			{
				// The flag is set to 1 before the view id, the same order every dispatch case here
				// follows.
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getCallHistoryViewId());
				break;
			}
			
			case OPTION_INDEX_1:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getMobileInfoViewId());
				break;
			}
		}
		
		return;
	}

    /**
     * Positions 0 to 2 follow httpMobileMenuA/B: call history, HTTP, mobile info; e.g. choiceID 1
     * sets the flag and then the pool's HTTP view id, while choiceID 3 does nothing.
     */
    public final void dispatchMenuThree(int choiceID) 
    {
    	switch(choiceID)
		{
    		case OPTION_INDEX_0:
    		{
    			dataPool.setViewChangeFlag(1);
    			dataPool.setCurrentView(dataPool.getCallHistoryViewId());
    			break;
    	    } 
    			
    		case OPTION_INDEX_1:
    		{
    			dataPool.setViewChangeFlag(1);
    			dataPool.setCurrentView(dataPool.getHttpViewId());
    			break;
    	    }
    			
    		case OPTION_INDEX_2:
    		{
    			dataPool.setViewChangeFlag(1);
    			dataPool.setCurrentView(dataPool.getMobileInfoViewId());
    			break;
    	    }
		}
		
		return;
	}
    
	/**
	 * Positions follow wifiFiveItems: 0 call history, 1 mobile info, 2 to 4 the WiFi table,
	 * channel and RSSI views; choiceID 5 or higher leaves the pool untouched.
	 */
	public final void dispatchMenuFive(int choiceID)
	{
		switch(choiceID)
		{
			case OPTION_INDEX_0:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getCallHistoryViewId());
				break;
			} 
				
			case OPTION_INDEX_1:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getMobileInfoViewId());
				break;
			}
				
			case OPTION_INDEX_2:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getWifiTableViewId());
				break;
			}	
				
			case OPTION_INDEX_3:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getWifiChannelViewId());
				break;
			}
			
			case OPTION_INDEX_4:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getWifiRssiViewId());
				break;
			}
		}
		
		return;
	}

	/**
	 * Positions follow httpWifiSixItems; compared with dispatchMenuFive, HTTP takes position 1 and
	 * each later item moves down one, so mobile info is 2 and WiFi RSSI is 5.
	 */
	public final void dispatchMenuSix(int choiceID)
	{
		switch(choiceID)
		{
			case OPTION_INDEX_0:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getCallHistoryViewId());
				break;
			} 
				
			case OPTION_INDEX_1:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getHttpViewId());
				break;
			}
				
			case OPTION_INDEX_2:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getMobileInfoViewId());
				break;
			}	
				
			case OPTION_INDEX_3:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getWifiTableViewId());
				break;
			}
			
			case OPTION_INDEX_4:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getWifiChannelViewId());
				break;
			}
			
			case OPTION_INDEX_5:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getWifiRssiViewId());
				break;
			}
		}
		
		return;
	}
	
	/**
	 * VOD counterpart of dispatchMenuThree, following vodMobileMenuA/B: position 1 selects the VOD
	 * view id instead of HTTP.
	 */
	public final void dispatchMenuThreeB(int choiceID)
	{
		switch(choiceID)
		{
			case OPTION_INDEX_0:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getCallHistoryViewId());
				break;
			} 
				
			case OPTION_INDEX_1:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getVodViewId());
				break;
			} 
			
			case OPTION_INDEX_2:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getMobileInfoViewId());
				break;
			}
		}
		
		return;
	}
	
	/**
	 * Follows vodWifiSixItems and matches dispatchMenuSix except that position 1 selects the VOD
	 * view id.
	 */
	public final void dispatchMenuSixB(int choiceID)
	{
		switch(choiceID)
		{
			case OPTION_INDEX_0:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getCallHistoryViewId());
				break;
			} 
				
			case OPTION_INDEX_1:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getVodViewId());
				break;
			} 
			
			case OPTION_INDEX_2:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getMobileInfoViewId());
				break;
			}
			
			case OPTION_INDEX_3:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getWifiTableViewId());
				break;
			}
			
			case OPTION_INDEX_4:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getWifiChannelViewId());
				break;
			}
			
			case OPTION_INDEX_5:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getWifiRssiViewId());
				break;
			}
		} // switch
		
		return;
	}
	
	/**
	 * Same mapping as dispatchMenuTwoAlt, matching the two-item call / mobile arrays such as
	 * callMobileMenuA, C and D.
	 */
	public final void dispatchMenuTwo(int choiceID)
	{
		switch(choiceID)
		{
			case OPTION_INDEX_0:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getCallHistoryViewId());
				break;
			} 
				
			case OPTION_INDEX_1:
			{
				dataPool.setViewChangeFlag(1);
				dataPool.setCurrentView(dataPool.getMobileInfoViewId());
				break;
			} 
		}
		
		return;
	}
	
    /**
     * Follows wifiSevenItems, the one list here offering both HTTP and VOD; its positions 0 to 3
     * also match basicFourItems and legacyFourItems, e.g. 3 gives mobile info in either list.
     */
    public final void dispatchMenuSeven(int choiceID)
    {
    	switch(choiceID)
		{
    		case OPTION_INDEX_0:
    		{
    			dataPool.setViewChangeFlag(1);
    			dataPool.setCurrentView(dataPool.getCallHistoryViewId());
    			break;
    		} 
    			
    		case OPTION_INDEX_1:
    		{
    			dataPool.setViewChangeFlag(1);
    			dataPool.setCurrentView(dataPool.getHttpViewId());
    			break;
    		}
    		
    		case OPTION_INDEX_2:
    		{
    			dataPool.setViewChangeFlag(1);
    			dataPool.setCurrentView(dataPool.getVodViewId());
    			break;
    		}
    		
    		case OPTION_INDEX_3:
    		{
    			dataPool.setViewChangeFlag(1);
    			dataPool.setCurrentView(dataPool.getMobileInfoViewId());
    			break;
    		}
    			
    		case OPTION_INDEX_4:
    		{
    			dataPool.setViewChangeFlag(1);
    			dataPool.setCurrentView(dataPool.getWifiTableViewId());
    			break;
    		}
    			
    		case OPTION_INDEX_5:
    		{
    			dataPool.setViewChangeFlag(1);
    			dataPool.setCurrentView(dataPool.getWifiChannelViewId());
    			break;
    		}
    		
    		case OPTION_INDEX_6:
    		{
    			dataPool.setViewChangeFlag(1);
    			dataPool.setCurrentView(dataPool.getWifiRssiViewId());
    			break;
    		}
		}
		
		return;
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	// The pool must be fetched here because onResume, which follows onCreate, reads it
    	// straight away.
    	super.onCreate(savedInstanceState);
    	
    	// The cast requires the application object to be a globalDataPool; any other class throws
    	// ClassCastException here.
    	dataPool = (globalDataPool)getApplication();
        // onResume looks up R.id.menuList in this layout, so the layout must be set before the
        // first resume.
        setContentView(R.layout.menu_test_windows);  
    }
    
    /**
     * Only a first back press (repeat count 0) is handled here, and that path returns true,
     * consuming it; held-down repeats and all other keys go to Activity.onKeyDown and its result
     * is returned.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
		boolean result = true;
		
		if ( !(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) )
		{
			result = super.onKeyDown(keyCode, event);	
		} 
		else
		{
			// startTracking marks the event so onKeyUp sees isTracking() on release and can
			// consume the release too.
			event.startTracking();
			
			// While the pool reports an active back handler, the press is forwarded as a message
			// with what 1, arg1 0 and arg2 -1, and no dialog is shown.
			if(dataPool.isBackHandlerActive() == true)
			{
				dataPool.getBackHandler().obtainMessage(1, 0, -1).sendToTarget();
				
				// Returns true here as well, so forwarding the press also consumes it.
				return result;
			}
			
			// Any test status other than 1 asks for confirmation, where Yes runs
			// WindowsRefreshClickListener and No only closes the dialog; status 1 gets a
			// close-only notice instead.
			if(dataPool.getTestStatus() != 1)
			{
		    	// show() displays the dialog without waiting for an answer, so onKeyDown returns
		    	// true at once and the choice is handled later by the button listener.
		    	new AlertDialog.Builder(menu_windows.this)
		    		.setMessage(getString(R.string.alert_2))
		    		.setPositiveButton("Yes", new WindowsRefreshClickListener(this))
		    		.setNegativeButton("No",null).show(); 
			}
			else
			{
				new AlertDialog.Builder(menu_windows.this).setTitle(getString(R.string.alert_3))
		    		.setMessage(getString(R.string.alert_4))
		    		.setIcon(R.drawable.icon)
		    		.setPositiveButton("Close",null).show();
			}
		}
		
    	return result;
	}
    
    /**
     * Consumes the release of a tracked, uncancelled back press so Activity.onKeyUp does not run
     * its own back handling for it; other keys and cancelled presses go to the superclass.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) 
    {
     	if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) 
     	{
     		return true;
     	} 
     	else 
     	{
     		return super.onKeyUp(keyCode, event);
     	}
	}


	@Override
	public void onStop() 
	{
		super.onStop();
	}
	
	/**
	 * Runs on every return to the activity, so the menu follows the pool's current service type,
	 * connection mode and device type. Example: service type 2 with connection mode 0 gives code 4
	 * and the six-item httpWifiSixItems list; service type 2, mode 1 and device type 6 gives code
	 * 33 and httpMobileMenuB.
	 */
	@Override
	public void onResume() 
	{
		super.onResume();
		Log.i("Tel", "menu_test_windows reResume()...");
		
		// Service types 0 to 3 have their own cases below; any other value, negative ones
		// included, takes the default case.
		int mAppType = dataPool.getServiceType();
		boolean bHasMobileInfo = false;
		
		// Only connection mode 1 counts as having mobile info; every other mode selects the WiFi
		// lists below for service types other than 0.
		if(dataPool.getConnectionMode() == 1)
		{
			bHasMobileInfo = true;
		}
		else
		{
			bHasMobileInfo = false;
		}
		
		// Each outer case ends in break or is last, so none falls through; service type 0 never
		// looks at bHasMobileInfo.
		switch(mAppType)
		{
			//----------------------------------------------------------
			// Call Service
			//----------------------------------------------------------
			case 0: 
			{
				// Listed device types are 3, 4, 5, 7, 9 to 19 and 22 to 44, and the same list
				// repeats in every inner switch below; for service type 0 a listed type gets code
				// 0 and any other value, e.g. 6, 20 or 45, gets code 10.
				switch(dataPool.getDeviceType()) 
				{
					case 3: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 4: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 5: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 7: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 9: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 10: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 11: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 12: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 13: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 14: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 15: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 16: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 17: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 18: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 19: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 22: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 23: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 24: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 25: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 26: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 27: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 28: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 29: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 30: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 31: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 32: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 33: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 34: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 35: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 36: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 37: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 38: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 39: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 40: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 41: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 42: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 43: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					case 44: 
					{
						currentMenuIndex = 0;
						break;
					}
					
					default: 
					{
						// Unlisted device types under service type 0 lose the RF Table Info item,
						// since callMobileMenuA has only two labels while rfMenuItems has three.
						currentMenuIndex = 10;
					}
				}
				
				break;
			} // 0
			
			// Service type 1: mobile info gives code 1 or 11, whose arrays hold the same two
			// labels; without it, code 2 and the five-item WiFi list.
			case 1:
			{
				// In cases 1 to 3 the outer break sits inside both the if and the else branch, so
				// each branch leaves the outer switch on its own.
				if(bHasMobileInfo == true)
				{
					switch(dataPool.getDeviceType()) 
					{
						case 3: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 4: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 5: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 7: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 9: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 10: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 11: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 12: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 13: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 14: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 15: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 16: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 17: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 18: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 19: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 22: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 23: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 24: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 25: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 26: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 27: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 28: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 29: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 30: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 31: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 32: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 33: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 34: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 35: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 36: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 37: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 38: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 39: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 40: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 41: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 42: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 43: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						case 44: 
						{
							currentMenuIndex = 1;
							break;
						}
						
						default: 
						{
							currentMenuIndex = 11;
						}
					} // switch(dataPool.getDeviceType())
					
					break;
				}
				else
				{
					currentMenuIndex = 2;
					
					break;
				}
			}
			
			// Service type 2: mobile info gives code 3 or 33, both three-item HTTP lists;
			// otherwise code 4, the six-item HTTP-plus-WiFi list.
			case 2:
			{
				if(bHasMobileInfo == true)
				{
					switch(dataPool.getDeviceType()) 
					{
						case 3: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 4: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 5: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 7: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 9: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 10: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 11: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 12: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 13: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 14: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 15: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 16: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 17: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 18: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 19: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 22: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 23: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 24: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 25: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 26: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 27: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 28: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 29: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 30: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 31: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 32: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 33: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 34: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 35: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 36: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 37: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 38: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 39: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 40: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 41: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 42: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 43: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						case 44: 
						{
							currentMenuIndex = 3;
							break;
						}
						
						default: 
						{
							// Fallback codes for service types 2, 3 and above repeat the digit
							// (33, 55, 77); service types 0 and 1 use 10 and 11 instead.
							currentMenuIndex = 33;
						}
					} // switch(dataPool.getDeviceType()) 
					
					break;
				}
				else
				{
					currentMenuIndex = 4;
					
					break;
				}
			} // 2
			
			// Service type 3 mirrors type 2 with VOD lists: code 5 or 55 with mobile info,
			// otherwise code 6.
			case 3:
			{
				if(bHasMobileInfo == true)
				{
					switch(dataPool.getDeviceType()) 
					{
						case 3: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 4: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 5: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 7: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 9: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 10: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 11: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 12: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 13: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 14: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 15: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 16: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 17: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 18: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 19: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 22: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 23: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 24: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 25: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 26: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 27: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 28: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 29: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 30: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 31: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 32: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 33: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 34: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 35: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 36: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 37: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 38: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 39: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 40: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 41: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 42: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 43: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						case 44: 
						{
							currentMenuIndex = 5;
							break;
						}
						
						default: 
						{
							currentMenuIndex = 55;
						}
					} // switch(dataPool.getDeviceType())
					
					break;
				}
				else
				{
					currentMenuIndex = 6;
					
					break;
				}
			}
			
			// Any other service type lands here: code 7 or 77 (four items) with mobile info,
			// otherwise code 8, the seven-item list with both HTTP and VOD.
			default:
			{
				//------------------------------------
				// HTTP Service/ VOD Service
				//------------------------------------
				if(bHasMobileInfo == true)
				{
					switch(dataPool.getDeviceType()) 
					{
						case 3: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 4: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 5: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 7: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 9: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 10: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 11: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 12: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 13: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 14: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 15: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 16: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 17: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 18: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 19: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 22: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 23: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 24: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 25: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 26: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 27: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 28: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 29: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 30: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 31: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 32: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 33: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 34: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 35: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 36: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 37: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 38: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 39: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 40: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 41: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 42: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 43: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						case 44: 
						{
							currentMenuIndex = 7;
							break;
						}
						
						default: 
						{
							currentMenuIndex = 77;
						}
					} // switch(dataPool.getDeviceType())
					
					break;
				}
				else
				{
					// No break is needed: this is the last case of the outer switch.
					currentMenuIndex = 8;
				}
			}	
		} // switch(mAppType)
    	
		// The list comes from the layout set in onCreate; its adapter is replaced with a new one
		// on each resume rather than updated.
		ListView lv = (ListView) findViewById(R.id.menuList);
		
		// Every code assigned above (0 to 8, 10, 11, 33, 55, 77) has a case here, so an adapter is
		// set on each resume; a code without a case would leave the list's current adapter, or
		// none on the first resume.
		switch(currentMenuIndex)
		{
			case 0:
			{
				// This three-argument ArrayAdapter constructor expects the row layout's root to be
				// a TextView, and every case below uses the same grid_item_basic row layout.
				lv.setAdapter(new ArrayAdapter<String>(this,R.layout.grid_item_basic, rfMenuItems));
				break;
			}
			
			case 1: 
			{
				lv.setAdapter(new ArrayAdapter<String>(this,R.layout.grid_item_basic, callMobileMenuC));
				break;
			}
			
			case 2: 
			{
				lv.setAdapter(new ArrayAdapter<String>(this,R.layout.grid_item_basic, wifiFiveItems));
				break;
			}
			
			case 3: 
			{
				lv.setAdapter(new ArrayAdapter<String>(this,R.layout.grid_item_basic, httpMobileMenuA));
				break;
			}
			
			case 4: 
			{
				lv.setAdapter(new ArrayAdapter<String>(this,R.layout.grid_item_basic, httpWifiSixItems));
				break;
			}
			
			case 5: 
			{
				lv.setAdapter(new ArrayAdapter<String>(this,R.layout.grid_item_basic, vodMobileMenuA));
				break;
			}
			
			case 6: 
			{
				lv.setAdapter(new ArrayAdapter<String>(this,R.layout.grid_item_basic, vodWifiSixItems));
				break;
			}
			
			case 7: 
			{
				lv.setAdapter(new ArrayAdapter<String>(this,R.layout.grid_item_basic, basicFourItems));
            	break;
			}
			
			case 8: 
            {
            	lv.setAdapter(new ArrayAdapter<String>(this,R.layout.grid_item_basic, wifiSevenItems));
            	break;
            }
			
			case 10: 
			{
				lv.setAdapter(new ArrayAdapter<String>(this,R.layout.grid_item_basic, callMobileMenuA));
				break;
			}
			
			case 11: 
			{
				lv.setAdapter(new ArrayAdapter<String>(this,R.layout.grid_item_basic, callMobileMenuD));
				break;
			}
			
			case 33: 
			{
				lv.setAdapter(new ArrayAdapter<String>(this,R.layout.grid_item_basic, httpMobileMenuB));
				break;
			}
			
			case 55: 
			{
				lv.setAdapter(new ArrayAdapter<String>(this,R.layout.grid_item_basic, vodMobileMenuB));
				break;
			}
			
			case 77: 
			{
				lv.setAdapter(new ArrayAdapter<String>(this,R.layout.grid_item_basic, legacyFourItems));
				break;
			}
		}
		// These settings are reapplied on every resume, after the adapter has been chosen.
		lv.setFastScrollEnabled(true);
		lv.setTextFilterEnabled(true);
		lv.setClickable(true);
        // Clicks on whichever array is bound reach the listener built in the constructor.
        lv.setOnItemClickListener(itemClickListener);
        lv.setMinimumHeight(4);
        // The menu is recorded as the pool's current view last, once the list is ready; a dispatch
        // method whose case matches later replaces it with the chosen view id.
        dataPool.setCurrentView(dataPool.getMenuViewId());
	}
}
