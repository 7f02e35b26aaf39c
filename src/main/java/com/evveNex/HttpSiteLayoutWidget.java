/*
 * Compound view that inflates a fixed layout of counters and a progress bar into itself, then
 * caches references to its text views and progress bar so callers in the package can fill them in.
 * Both constructors funnel into initViews, so the view is set up the same way whether it is built
 * from code or from XML.
 */
package com.evveNex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class HttpSiteLayoutWidget extends LinearLayout  {
	
	private Context context = null;
	
	TextView indexText;
	TextView currentCountText;
	TextView successText;
	TextView failText;
	TextView idleText;
	TextView accessText;
	TextView throughputText;
	ProgressBar timeProgressBar;
	
	

	public HttpSiteLayoutWidget(Context context) {
		super(context);
		this.initViews(context);
	}
	
	public HttpSiteLayoutWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}
	
	
	private void initViews(Context context) {	

		this.context = context;
		WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display d = w.getDefaultDisplay();
		// The height comes from the default display, in pixels, not from this view's own size.
		int height = d.getHeight();
		int width = d.getWidth();
				
		LayoutInflater  layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if(height < 1280)
		{
			// With attachToRoot set to true, the layout's views become children of this
			// LinearLayout, which is why the findViewById calls below can find them.
			layoutInflater.inflate(R.layout.http_site_layout_widget_hd, this, true);
		}
		else if(height >= 1280)
		{
			layoutInflater.inflate(R.layout.http_site_layout_widget_hd, this, true);
		}
						
		indexText = (TextView)findViewById(R.id.TV_INDEX);
		currentCountText = (TextView)findViewById(R.id.TV_CURRENT_CNT);
		successText = (TextView)findViewById(R.id.TV_SUCCESS);
		failText = (TextView)findViewById(R.id.TV_FAIL);
		idleText = (TextView)findViewById(R.id.TV_IDLE);
		accessText = (TextView)findViewById(R.id.TV_ACCESS);
		throughputText = (TextView)findViewById(R.id.TV_THROUGHPUT);
		
		timeProgressBar = (ProgressBar)findViewById(R.id.PB_TIME);		
		
		
	}
	
}
