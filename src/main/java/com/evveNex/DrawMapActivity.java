/*
 * Hosts the map drawing screen: it fills two popup panels with drawing tools and file actions,
 * wires toolbar buttons to listener objects that each receive this activity, and shows a
 * building-info dialog each time it resumes. Back-key handling and the info dialog's buttons hand
 * control to those listener objects or to a finish handler kept in the application object.
 * searchAddress fetches an XML address list over HTTP and leaves the matches in addrLi and
 * addrCount for its callers. The static context holds the live instance until onDestroy clears it.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class DrawMapActivity extends Activity implements View.OnTouchListener {

	static final String logTags[] = { "SmartDM", "Camera" }; 

	EditText addressSearchInput = null;
	DrawMapView mapView;
	globalDataPool dataPool;
	LegendEntry fileItem;
	LegendEntry toolItem;
	ToolIcons resourceHelper = new ToolIcons();
	int pageIndex=0;
	String searchText="";
	File[] files = null;
	int mode=0;
	Button okButton = null;
	Button cancelButton = null;
	private ImageButton undoButton;
	private ImageButton openImageButton;
	private ImageButton fileButton;
	public String mapName;
	String backgroundImage="";
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this instance, so a
	 * newer instance's value is left alone.
	 */
	static public Context context; 
	Button gpsButton = null;
	Button addressSearchButton = null;
	EditText inputLongitude = null;
	EditText inputLatitude = null;
	EditText inputAddr1 = null;
	View layout = null;
	public String receivedData="";
	
	/**
	 * Filled by searchAddress: addrLi holds the matched addresses and addrCount their number, or
	 * null and 0 after a failed search.
	 */
	public String[] addrLi = null;  
	public String lastSearchedAddr="";
	public int addrCount=0;

	@Override
 	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataPool = (globalDataPool) this.getApplication();
		
		context = this;
        setContentView(R.layout.layout_draw_map_hd);

        okButton = (Button) findViewById(R.id.bt_ok);
		okButton.setOnClickListener(buttonClickListener);
		
		cancelButton = (Button) findViewById(R.id.bt_cancel);
		cancelButton.setOnClickListener(buttonClickListener);
        
        // Each entry's id is a drawable resource id; setDrawMode below takes the select entry's id
        // as the view's starting mode.
        LegendEntry selBtn = new LegendEntry(R.drawable.img_menu_select,"Select",
				getResources().getDrawable(R.drawable.img_menu_select));
        
        LegendEntry eraserBtn = new LegendEntry(R.drawable.img_menu_eraser,"Eraser" ,
        		getResources().getDrawable(R.drawable.img_menu_eraser));
        
        LegendEntry lineBtn = new LegendEntry(R.drawable.img_menu_line,"Line",
        		getResources().getDrawable(R.drawable.img_menu_line));
        
        LegendEntry rectBtn = new LegendEntry(R.drawable.img_menu_rect,"Rect",
        		getResources().getDrawable(R.drawable.img_menu_rect));
        
        LegendEntry resetBtn = new LegendEntry(R.drawable.img_menu_undo,"Undo",
        		getResources().getDrawable(R.drawable.img_menu_undo));

        LegendEntry elev = new LegendEntry(R.drawable.img_menu_elev,"Elevator",
        		getResources().getDrawable(R.drawable.img_menu_elev));

        LegendEntry door = new LegendEntry(R.drawable.img_menu_door,"Door",
        		getResources().getDrawable(R.drawable.img_menu_door));

        LegendEntry stair = new LegendEntry(R.drawable.img_menu_stair,"Stair",
        		getResources().getDrawable(R.drawable.img_menu_stair));

        LegendEntry escal = new LegendEntry(R.drawable.img_menu_escal,"Escalator",
        		getResources().getDrawable(R.drawable.img_menu_escal));
        
        toolPanel = new ActionPopupWindow(this);
        toolPanel.addActionItem(selBtn);
        toolPanel.addActionItem(eraserBtn);
        toolPanel.addActionItem(lineBtn);
        toolPanel.addActionItem(rectBtn);
        toolPanel.addActionItem(resetBtn);
        toolPanel.addActionItem(elev);
        toolPanel.addActionItem(door);
        toolPanel.addActionItem(stair);
        toolPanel.addActionItem(escal);
        
        LegendEntry fileOpen = new LegendEntry(R.drawable.img_file_new,"NewImage",
				getResources().getDrawable(R.drawable.img_file_new));
         
        // The image-open entry carries its own id but shares the open icon
        LegendEntry imgbtn = new LegendEntry(R.drawable.img_file_img_open,"OpenImage" ,
        		getResources().getDrawable(R.drawable.img_file_open));
        
        // Labeled OpenMap but built from the file-open icon and id.
        LegendEntry fileSave = new LegendEntry(R.drawable.img_file_open,"OpenMap" ,
        		getResources().getDrawable(R.drawable.img_file_open));
       
        LegendEntry saveBtn = new LegendEntry(R.drawable.img_file_save,"SaveMap" ,
        		getResources().getDrawable(R.drawable.img_file_save));
           
        fileMenuPanel = new ActionPopupWindow(this);
        fileMenuPanel.addActionItem(fileOpen);
        fileMenuPanel.addActionItem(imgbtn);
        fileMenuPanel.addActionItem(fileSave);
        fileMenuPanel.addActionItem(saveBtn);
         
        // selectedButton starts with the select icon, matching the initial draw mode set on
        // mapView further down.
        mapView = (DrawMapView) findViewById(R.id.drawMapView);
    	selectedButton = (ImageButton) findViewById(R.id.btn_img_selected);
    	selectedButton.setBackgroundDrawable(
    			getResources().getDrawable(R.drawable.img_menu_select));
    	
    	undoButton = (ImageButton) findViewById(R.id.btn_img_undo);
    	undoButton.setBackgroundDrawable(
    			getResources().getDrawable(R.drawable.img_menu_undo));
    	

    	fileButton = (ImageButton) findViewById(R.id.btn_img_file);
    	fileButton.setBackgroundDrawable(
    			getResources().getDrawable(R.drawable.img_file_save));
    	
    	openImageButton = (ImageButton) findViewById(R.id.btn_img_file_img_open);
    	openImageButton.setBackgroundDrawable(
    			getResources().getDrawable(R.drawable.img_file_img_open));
    	// Hidden at start; the image-open action is reached through fileMenuPanel instead.
    	openImageButton.setVisibility(View.GONE);

    	mapView.setDrawMode(R.drawable.img_menu_select);
        selectedButton.setOnClickListener(new PanelToggleListener(this));
        undoButton.setOnClickListener(new ResetClickListener(this));
        fileButton.setOnClickListener(new ToolbarClickListener(this));
        
        
        toolPanel.setItemSelectedListener(new BrushSelectListener(this));
        toolPanel.setDismissListener(new MapDataHolder(this));
        
        fileMenuPanel.setItemSelectedListener(new FileMenuSelectListener(this));
        fileMenuPanel.setDismissListener(new CanvasHolder(this));
        
    }
 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (context == this) {
			context = null;
		}
	}

 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			
			// Tracking the press lets onKeyUp recognise and consume the matching release.
			event.startTracking();
			
			if ( dataPool.hasFinishHandler() ) {
				
		    	// Sends what=1, arg1=0, arg2=-1 to the application's finish handler and shows no
		    	// dialog.
		    	Message msg = dataPool.getFinishHandler().obtainMessage(1, 0, -1);
		    	msg.sendToTarget();
				
			} else {
				
				// Run state 1 only shows an informational alert; any other state asks for
				// confirmation and hands Yes to StartRequestListener.
				if ( dataPool.getRunState() == 1 ) {
					
					new AlertDialog.Builder(DrawMapActivity.this)
						.setTitle( getString(R.string.alert_3))
						.setMessage( getString(R.string.alert_4) )
						.setIcon(R.drawable.icon)
						.setPositiveButton("Close", null)
						.show();				
				} else {
					
					new AlertDialog.Builder(DrawMapActivity.this)
						.setMessage( getString(R.string.alert_2))
						.setPositiveButton("Yes", new StartRequestListener(this))
						.setNegativeButton("No", null)
						.show();
				
				}
			
			}
			
			// Consuming the press keeps the default back action from closing the activity here.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
 
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) 
				&& event.isTracking() 
				&& !event.isCanceled()) {
			// Swallows the tracked back release so the framework's default back handling on key up
			// does not run.
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
 
	@Override
	protected void onPause() {
		super.onPause();
		((evveNex) (evveNex) evveNex.appContext).setPanelEnabled(true);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		((evveNex) (evveNex) evveNex.appContext).setPanelEnabled(false);
		
		// Each resume clears the drawing, then rebuilds the building-info dialog from a fresh
		// layout and resets the background to the default image.
		mapView.reset();
		
		LayoutInflater dialogInflater = (LayoutInflater)getApplicationContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		layout = dialogInflater.inflate(R.layout.child_stringinput_inbuilding_input_hd, null);
		inputLongitude = (EditText)layout.findViewById(R.id.input_longitude);
		inputLatitude = (EditText)layout.findViewById(R.id.input_latitude);
		addressSearchInput = (EditText)layout.findViewById(R.id.input_addr_search);
		inputAddr1 = (EditText)layout.findViewById(R.id.input_addr1);
		
		
		gpsButton = (Button) layout.findViewById(R.id.bt_gps_get);
		addressSearchButton = (Button) layout.findViewById(R.id.bt_addr_search);


		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setView(layout);
    	// Not cancelable, so the dialog closes only through OK or Cancel and their listeners.
    	b.setCancelable(false);
		b.setPositiveButton("OK" , new BuildingInfoSaveListener(this) );
		b.setNegativeButton("Cancel", new DrawMapDialogListener(this));
		b.create().show();
		
		// Listeners are attached after show because the buttons live in the inflated layout, not
		// in the dialog's own button bar.
		gpsButton.setOnClickListener(new GpsClickListener(this));
		addressSearchButton.setOnClickListener(new AddressSearchClickListener(this));
		
		backgroundImage = "background.png";
		dataPool.setBackgroundFile(backgroundImage);
		dataPool.setBackgroundType(0);
		dataPool.setBackgroundName("default-background");
		
		
		
	}

	/**
	 * Field initializers run when the object is constructed, before onCreate, so the listener
	 * already exists when onCreate attaches it to both buttons.
	 */
	View.OnClickListener buttonClickListener = new DrawMapClickListener(this);
	
	ImageButton selectedButton;
	ActionPopupWindow toolPanel;
	ActionPopupWindow fileMenuPanel;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns true for every event, so any view using this listener consumes all its touches.
		return true;
	}

	public final void loadDefaultMap() {
		// Saves the current map under the name default.
		mapView.saveMap("default");
	}
	

	/**
	 * Queries the postal address service and returns the matching addresses,
	 * also kept in addrLi / addrCount.
	 */
	public final String[] searchAddress(String searchedAddrIn) {
		
		URL url;
		HttpURLConnection conn = null;
		String addrPageArea = "";
		// Logging and result arrays below are keyed on the tag Tel.
		Log.i("Tel", "[getPostAndAddress]name=" + new String(searchedAddrIn));
		
		ArrayList<String> address_buf = new ArrayList<String>();

		try {
			StringBuffer page = new StringBuffer();
			String pageURLinit = "http://biz.epost.go.kr/KpostPortal/openapi";
			String myKey = "YOUR_REGKEY";
			String pageURL = pageURLinit + "?regkey=" + myKey + "&target=post&query=";

			// The query text is percent-encoded as EUC-KR bytes, while the reply is decoded as
			// UTF-8 below.
			String pageURLend = URLEncoder.encode(searchedAddrIn, "EUC-KR");

			page.append(pageURL).append(pageURLend);

			String urlStr = page.toString();

			url = new URL(urlStr);
		 	conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("accept-language", "ko");

			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			byte[] buf = new byte[1024 * 10];

			InputStream is = conn.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Reads 10 KB chunks until read returns -1, so a reply of any length is buffered in
			// full before parsing.
			for (;;) {
				int read_size = is.read(buf);
				if (read_size < 0) {
					break;
				}
				baos.write(buf, 0, read_size);
			}
			addrPageArea = baos.toString("UTF-8");

			baos.close();
			is.close();
			conn.disconnect();

			// Parses from the buffered string; only the first itemlist element is used, and if
			// none exists the null root raises an exception that the catch turns into a null
			// result.
			Document doc = db.parse(new InputSource(new StringReader(addrPageArea)));
			Element root = (Element)doc.getElementsByTagName("itemlist").item(0);

			this.addrLi = null;
			this.addrCount = 0;
			
			// Only child nodes named item are taken; for each, the text of its second child node
			// is the address, so addrCount ends equal to the array length.
			for ( int j = 0 ; j < root.getChildNodes().getLength() ; j++ ) {
				Node itemNode = root.getChildNodes().item(j);
				String addrStr;
				if ( itemNode.getNodeName().equals("item") ) {
					addrStr = itemNode.getChildNodes().item(1).getFirstChild().getNodeValue();
					address_buf.add(new String(addrStr));
					this.addrCount++;
					Log.i("Tel", "[getPostAndAddress]=" + new String(addrStr));
				} else {
					continue;
				}
			}

			this.addrLi = address_buf.toArray(new String[address_buf.size()]);

		} catch (Exception e) {
			Log.i("Tel", "[getPostAndAddress]Exp Err..." + e.getMessage());
			this.addrLi = null;
			this.addrCount = 0;
		} finally {
			// Disconnects again on every path, which covers failures thrown before the disconnect
			// inside the try.
			try {
				if (conn != null) {
					conn.disconnect();
				}
			} catch (Exception ee) {
			}
		}; 
		
		return this.addrLi;
		 
	}
	
	public final void showMessage(String str) {
		
		try {
			
			// Any exception from building or showing the dialog is logged and not rethrown.
			AlertDialog.Builder b = new AlertDialog.Builder(this);
			b.setMessage(str);
			b.setPositiveButton("OK", new DialogNoOpListener(this)).create().show();
			
		} catch (Exception e) {
			Log.i("Tel", "Message Box Exp Err..." + e.getMessage());
		}
	}
	


}
