/*
 * Routes a list tap to one of the owner's dispatch methods chosen by currentMenuIndex, passing the
 * row id rather than the position. Indices 10, 11, 33, 55 and 77 reuse the handlers of 0, 1, 3, 5
 * and 7, and indices 7 and 8 share one handler. Any other index ignores the tap.
 */
package com.evveNex;

import android.view.View;
import android.widget.AdapterView;

final class WindowsItemClickListener implements AdapterView.OnItemClickListener {

	final menu_windows owner;

	WindowsItemClickListener(menu_windows menu_windows1) {
		owner=menu_windows1;
		
	}

	@Override
	public final void onItemClick ( AdapterView<?> parent, 
			View view, int position, long id ) {

		// For example, with currentMenuIndex 33 and row id 4, dispatchMenuThree(4) runs; the long
		// id is narrowed to int by the cast.
		switch ( owner.currentMenuIndex ) {
		
			case 0:
				owner.dispatchMenuTwo ( (int)id );
				break;

			case 1:
				owner.dispatchMenuTwoAlt ( (int)id );
				break;

			case 2:
				owner.dispatchMenuFive ( (int)id );
				break;

			case 3:
				owner.dispatchMenuThree ( (int)id );
				break;

			case 4:
				owner.dispatchMenuSix ( (int)id );
				break;

			case 5:
			    owner.dispatchMenuThreeB ( (int)id );
			    break;

			case 6:
				owner.dispatchMenuSixB ( (int)id );
				break;

			case 7:
				owner.dispatchMenuSeven ( (int)id );
				break;

			case 8:
				owner.dispatchMenuSeven ( (int)id );
				break;

			case 10:
			     owner.dispatchMenuTwo ( (int)id );
			    break;

			case 11:
				 owner.dispatchMenuTwoAlt ( (int)id );
			    break;
			 
			case 33:	
			 	owner.dispatchMenuThree ( (int)id );
			   break;

			case 55:
				 owner.dispatchMenuThreeB ( (int)id );
			    break;

			case 77:
			    owner.dispatchMenuSeven( (int)id );
			    break;
			    
			default: 

				break;
		}
	}
}
