/*
 * Hosts a DrawRouteView with toolbar buttons and a file popup menu, hands the application-wide
 * data pool to the view, and wires each button to its own listener class. Resuming disables the
 * app panel and pausing enables it again. The back key is intercepted: it posts a message to a
 * registered return handler or, depending on the run state, shows a confirmation or a notice
 * dialog.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

/**
 * Activity around DrawRouteView. BitmapHolder is released on destroy, and the default map is
 * reloaded on resume.
 */
public class DrawRouteActivity extends Activity implements View.OnTouchListener
{	 
	DrawRouteView routeView;	
    ImageButton moveStateButton;
    ImageButton addPointButton;
    private ImageButton undoButton;
    private ImageButton fileButton;
    
    LegendEntry menuItem;
    ActionPopupWindow toolMenu;
	
    ToolIcons modeHelper = new ToolIcons();

	/**
	 * The Application object cast to globalDataPool; given to routeView and read by the back key
	 * handling.
	 */
	globalDataPool dataPool;
	
	public String selectedFile;
	
	/**
	 * Saves the view's current route under the name default.
	 */
	public final void resetToDefault()
	{					
		routeView.saveRoute("default");
	}
	
	Button okButton=null;
	Button cancelButton=null;
	/**
	 * One listener object serves both the OK and Cancel buttons.
	 */
	View.OnClickListener clickListener = new RouteButtonClickListener(this);
	
    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.dataPool = (globalDataPool) this.getApplication();
		
		setContentView(R.layout.layout_draw_route_hd);
		
		okButton = (Button)findViewById(R.id.bt_ok);
		okButton.setOnClickListener(clickListener);
		cancelButton = (Button)findViewById(R.id.bt_cancel);
		cancelButton.setOnClickListener(clickListener);
		
		// Popup entries in order: open map, open route, save route; the drawable id passed first
		// also supplies each icon.
		LegendEntry openMapRun = new LegendEntry(R.drawable.img_route_file_openmap, "Open Map", getResources().getDrawable(R.drawable.img_route_file_openmap));
		LegendEntry openRoutePath = new LegendEntry(R.drawable.img_route_file_openroute, "Open Route", getResources().getDrawable(R.drawable.img_route_file_openroute));
		LegendEntry saveRoutePath = new LegendEntry(R.drawable.img_route_file_save, "Save Route", getResources().getDrawable(R.drawable.img_route_file_save));
	    
		toolMenu = new ActionPopupWindow(this);
	    
	    toolMenu.addActionItem(openMapRun);
	    toolMenu.addActionItem(openRoutePath);
	    toolMenu.addActionItem(saveRoutePath);	    
	    
	    routeView = (DrawRouteView)this.findViewById(R.id.drawRouteView);
	    // The view gets the data pool here, before onResume loads a map into it.
	    routeView.setDataPool(this.dataPool);
	    
	    moveStateButton = (ImageButton)findViewById(R.id.btn_img_route_movestate);
	    moveStateButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_route_movestate));
	    
	    addPointButton = (ImageButton)findViewById(R.id.btn_img_route_addpoint);
	    addPointButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_route_addpoint));
	    
	    undoButton = (ImageButton)findViewById(R.id.btn_img_route_undo);
	    undoButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_route_undo));
	    
	    fileButton = (ImageButton)findViewById(R.id.btn_img_route_file);
	    fileButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_file_save));
	    
		moveStateButton.setOnClickListener(new ShowFirstTabListener(this));
		addPointButton.setOnClickListener(new ShowSecondTabListener(this));
		undoButton.setOnClickListener(new RouteRefreshListener(this));
		fileButton.setOnClickListener(new RouteToolbarClickListener(this));
		
	    // Menu choices and popup dismissal each go to a listener built with this activity.
	    toolMenu.setItemSelectedListener(new MapMenuSelectListener(this));
		toolMenu.setDismissListener(new RouteDataHolder(this));
	}
    
	@Override
	protected void onDestroy()
	{	
		BitmapHolder.recycleImage();
		BitmapHolder.recycleRgb565Image();		
		
		super.onDestroy();
	}
	
	 @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event)
	 {
	     boolean result = true;
	     
	     // Only the first back press is handled here; key repeats go to the superclass.
	     if(((keyCode == KeyEvent.KEYCODE_BACK)) && (event.getRepeatCount() == 0)) 
	     {	  	                  
	         event.startTracking();                       
	         
	         if((dataPool.hasReturnHandler()) == true)
	         {
		          Handler handler = dataPool.getReturnHandler();		
		          // The message carries what 1, arg1 0 and arg2 -1.
		          handler.obtainMessage(1, 0, -1).sendToTarget();
	         }
	         else if(dataPool.getRunState() != 1)
	         {
		         // Any run state other than 1 asks for confirmation, and Yes is handled by
		         // DrawRouteOkClickListener; in state 1 only a notice with Close is shown.
		         new AlertDialog.Builder(DrawRouteActivity.this).setMessage(getString(R.string.alert_2)).setPositiveButton("Yes",  new DrawRouteOkClickListener(this)).setNegativeButton("No", null).show();
	         }
	         else
	         {
		 	    	new AlertDialog.Builder(DrawRouteActivity.this).setTitle(getString(R.string.alert_3)).setMessage(getString(R.string.alert_4)).setIcon(R.drawable.icon).setPositiveButton("Close", null).show();	        	 	    	
	         }
	     } 
	     else
	     {
	         result = super.onKeyDown(keyCode, event);
	     }
	                 
	     return result;
     }
	    
	 @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event)
	 {
	      boolean result;
	                
	      // The matching back release is consumed too, so the superclass never receives either
	      // half of the back key.
	      if((keyCode == KeyEvent.KEYCODE_BACK) && event.isTracking() && !event.isCanceled())
	      {           	   
	          result = true;	        	  
	      } else
	      {
	          result = super.onKeyUp(keyCode, event);
	      }
	                
	      return result;
	 }   	        
      	    
	@Override
	protected void onPause()
	{
		// The shared bitmaps are kept: the walk test draws them too.
		super.onPause();
		
	    evveNex m = ((evveNex)evveNex.appContext);
	    // Enables the app panel again, which onResume disabled.
	    m.setPanelEnabled(true);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// 데이터 로드시
	    routeView.loadMap("default.map");
	    
	    evveNex m = ((evveNex)evveNex.appContext);
	    m.setPanelEnabled(false);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{		
		// Consumes every touch routed to this listener without acting on it.
		return true;
	}
	
}
