/*
 * Supplies the nine cells of the setup menu grid, each built from the menu_sub_config layout with
 * a text label and an icon chosen by position. getView is the only method that produces content.
 * It reuses a recycled cell when given one, then always overwrites both label and icon, so a
 * recycled cell never keeps an earlier position's content. Labels come from two switches chosen by
 * the device language, and icons come from a third switch shared by both languages.
 */
package com.evveNex;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class MenuGridAdapter extends BaseAdapter {

	/**
	 * Flipped on each getItemId call.
	 */
	boolean enabled = true;
        Context context;

		/**
		 * The owning activity; getView takes the layout inflater and the resources from it.
		 */
		final menu_setup2 owner;
	
		public MenuGridAdapter(menu_setup2 menu_setup2, Context ctx) {
		owner = menu_setup2;
		
		context = ctx;
	}

	@Override
	public final int getCount() {
		// Fixed at nine, so the grid only asks getView for positions 0 to 8.
		return 9;
	}

	@Override
	public final Object getItem ( int arg0 ) {

		Log.i ( "Tel", "[menu_setup]menu arg0=" + arg0 );

	   Log.i ( "Tel", "[menu_setup]menu arg0=" + arg0 );
	   // No item objects back the cells: callers get null, and only the position is logged.
	   return null;
	}

	@Override
	public final long getItemId ( int arg0 ) {

		if ( enabled ) {
			enabled = false;

		} else {
			enabled = true;

		}

		// Every cell reports id 0, so a click handler that must tell cells apart has to use the
		// position instead.
		return 0L;
	}

	@Override
	public final View getView(int arg0, View arg1, ViewGroup arg2) {

        TextView textView;
		ImageView imageView;
		View v = arg1;
		
        if ( arg1 == null ) {
        	
        	// A fresh cell is inflated only when the grid has none to recycle.
        	v = owner.getLayoutInflater().inflate ( R.layout.menu_sub_config, null );
        }
        // A recycled view gets this position's label and icon too.
        {
			textView = ( TextView ) v.findViewById ( R.id.icon_text );

			// The locale's display language is compared with the Korean word for Korean, so only a
			// device whose language is shown that way takes the first switch. Both switches set
			// English text and differ only on positions 2 to 5. For example, position 3 reads
			// "Wi-Fi Setup" on such a device and "Wi-Fi Set" elsewhere.
			String i18nName = owner.getResources().getConfiguration().locale.getDisplayLanguage();

			if ( i18nName.equalsIgnoreCase( new String ( "한국어" ) ) ) {

				switch ( arg0 ) {
					case 0:
						textView.setText ( (CharSequence)"Upload Server" );

						break;

					case 1:
						textView.setText ( (CharSequence)"Result Report" );
			
						break;
			
					case 2:
						textView.setText ( (CharSequence)"Legend Setup" );
			
						break;
			
					case 3:
						textView.setText ( (CharSequence)"Wi-Fi Setup" );
			
						break;

					case 4:
						textView.setText ( (CharSequence)"Map Setup" );
			
						break;

					case 5:
						textView.setText ( (CharSequence)"Option Setup" );
			
						break;

					case 6:
						textView.setText ( (CharSequence)"System Info" );
			
						break;

					case 7:
						textView.setText ( (CharSequence)"Replay Mode" );
			
						break;

					case 8:
						textView.setText ( (CharSequence)"Quit" );
			
						break;

					default:
			
						break;
							}

			} else {

				switch ( arg0 ) {
					case 0:
		                textView.setText ( (CharSequence)"Upload Server" );
			
						break;

					case 1:
		                textView.setText ( (CharSequence)"Result Report" );
			
						break;
			
					case 2:
		                textView.setText ( (CharSequence)"Legend Set" );
			
						break;
			
					case 3:
		                textView.setText ( (CharSequence)"Wi-Fi Set" );
			
						break;

					case 4:
		                textView.setText ( (CharSequence)"Map Set" );
			
						break;

					case 5:
		                textView.setText ( (CharSequence)"Option Set" );
			
						break;

					case 6:
		                textView.setText ( (CharSequence)"System Info" );
			
						break;

					case 7:
		                textView.setText ( (CharSequence)"Replay Mode" );
			
						break;

					case 8:
		                textView.setText ( (CharSequence)"Quit" );
			
						break;

					default:
			
						break;
		         } // End of switch()
			}

			// Icons do not depend on language. A position outside 0 to 8 would fall back to the
			// app icon.
			imageView = ( ImageView ) v.findViewById ( R.id.icon_image );

			switch ( arg0 ) {
				case 0:
					imageView.setImageResource ( R.drawable.menu_upload2 );
					
					break;
					
				case 1:
					imageView.setImageResource ( R.drawable.menu_report );
					
					break;
					
				case 2:
					imageView.setImageResource ( R.drawable.menu_legend );
					
					break;
					
				case 3:
					imageView.setImageResource ( R.drawable.menu_wifi );
					
					break;
					
				case 4:
					imageView.setImageResource ( R.drawable.menu_map1 );
					
					break;
					
				case 5:
					imageView.setImageResource ( R.drawable.menu_option );
					
					break;
					
				case 6:
					imageView.setImageResource ( R.drawable.menu_sysinfo );
					
					break;
					
				case 7:
					imageView.setImageResource ( R.drawable.menu_replay );
					
					break;
					
				case 8:
					imageView.setImageResource ( R.drawable.menu_exit );
					
					break;
					
				default:
					imageView.setImageResource ( R.drawable.icon );
					break;
			}
		}
        
        return ( View ) v;
    }
}
