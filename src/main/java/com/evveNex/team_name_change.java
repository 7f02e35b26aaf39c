/*
 * An activity for changing a user's name and organization. It shows the user name in an edit box
 * above three spinners, which are filled level by level from a JSON organization directory fetched
 * over HTTP. loadOrganizations(type, idx) downloads one level: type 0 gives the top list, and
 * types 1 and 2 give the entries under code idx of strC1 or strC2. get_personalSet parses each
 * reply into parallel name and code arrays. Each filled spinner gets its own selection listener
 * class, the request and cancel buttons share one click listener, and the Back key is handled
 * here.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public class team_name_change extends Activity
{
	
	/**
	 * A single-entry list used for the first spinner's adapter in onCreate, before level 0 is
	 * downloaded.
	 */
	String []mStrData = {"?\ufffd\ud0dd"};
	
	Intent myintent = null;
	EditText mE1 = null;
	/**
	 * The spinners for levels 0 to 2, assigned in onCreate; loadOrganizations(type, …) fills
	 * mS1[type].
	 */
	Spinner mS1[] = new Spinner[3];

	Thread mTh = null;
	globalDataPool gData;
	Spinner mSpinner = null;
	
	boolean mbStart = false;
	boolean mbThread = false;
	boolean mbMsg = false;
	/**
	 * strV1..strV3 hold display names and strC1..strC3 the matching orgOrderCode values for levels
	 * 0 to 2. Index i of strVn and strCn is the same entry, and strC1 and strC2 supply the query
	 * code for the next level.
	 */
	String []strV1 = null;
	String []strV2 = null;
	String []strV3 = null;
    int i1=0,i2=0,i3=0;

    String []strC1  = null;
    String []strC2  = null;
    String []strC3  = null;
    int valueU=0, valueV=0;
    
    String strDefaultTeamCode = "00000000000";
    
    String sUserName = "";
    String sTeamCode = "";
    String sTeamCode1 = "";
    String sTeamCode2 = "";
    String sTeamCode3 = "";
    
    /**
     * These hold the numeric values of the first three three-digit parts of sTeamCode; for
     * example, 001002003 gives 1, 2 and 3.
     */
    int nTeamCode1 = 0;
    int nTeamCode2 = 0;
    int nTeamCode3 = 0;
    
    /**
     * A public static field set to the most recently created instance in onCreate.
     */
    public static Context mContext;

    /**
     * Parses pGetWebData as a JSON object whose data array holds objects with orgName and
     * orgOrderCode. It replaces the name and code arrays for level value (0, 1 or 2) and returns
     * that level's name array. Any other value allocates nothing and returns strV1. On a parse
     * error the exception is logged and the current arrays are returned, which may be null or only
     * partly filled.
     */
    private String[] get_personalSet(int value, String pGetWebData) {

        try {
            //===================================================================
            // Json Data Load
            //===================================================================
            JSONObject jObj = new JSONObject(pGetWebData);
		    JSONArray jArr1 = jObj.getJSONArray("data");
		       
            switch (value) {
            case 0:
            	strV1 = new String[jArr1.length()];
            	strC1 = new String[jArr1.length()];
            	break;
            case 1:
            	strV2 = new String[jArr1.length()];
            	this.strC2 = new String[jArr1.length()];
            	break;
            case 2:
            	strV3 = new String[jArr1.length()];
            	strC3 = new String[jArr1.length()];
            	break;
            }     
            
            // Rebuilt from the array's own text, so it holds the same elements as jArr1.
            JSONArray jArr = new JSONArray(jArr1.toString());
            for( int i=0 ; i<jArr.length(); i++ )
            {
            	// [요청.조직/부서 전체 리스트] 정보 수신.
                JSONObject jo1 = jArr.getJSONObject(i);
                switch (value) {
                case 0:
                	strV1[i] = jo1.getString("orgName");
                    strC1[i] = jo1.getString("orgOrderCode");
                	break;
                case 1:
                	strV2[i] = jo1.getString("orgName");
                    this.strC2[i] = jo1.getString("orgOrderCode");
                	break;
                case 2:
                	strV3[i] = jo1.getString("orgName");
                    strC3[i] = jo1.getString("orgOrderCode");
                	break;
                }    
            }
        } catch (Exception e) {
            Log.i("Tel", "JSONObject create Err..." + e.getMessage());
        }
        switch (value) {
        case 0:
        	return strV1;
        case 1:
        	return strV2;
        case 2:
        	return strV3;
        }    
        
        return strV1;
    }

    /**
     * Fetches one level of the directory on the calling thread and installs it on spinner
     * mS1[type]. Types 1 and 2 need strC1 or strC2 from an earlier load, with idx inside that
     * array. Otherwise the exception is caught and logged, and the spinner keeps its old contents.
     * idx is not read for type 0.
     */
    public final void loadOrganizations(int type, int idx) {
        String[] strData1;
        
        globalDataPool.prepareNetwork();

        String str = null;
        switch (type) {
        case 0:
        	str = String.format("http://%s/mobile/regist/office.sdm", globalDataPool.getTeamServerHost("www.orgdirectory.example"));
        	break;
        case 1:
            str = String.format("http://%s/mobile/regist/office.sdm?orgOrderCode=%s", globalDataPool.getTeamServerHost("www.orgdirectory.example"),strC1[idx]);
        	break;
        case 2:
            str = String.format("http://%s/mobile/regist/office.sdm?orgOrderCode=%s", globalDataPool.getTeamServerHost("www.orgdirectory.example"),strC2[idx]);
        	break;
        default:
            // Any other type requests the top-level list, but no spinner is filled with it below.
            str = String.format("http://%s/mobile/regist/office.sdm", globalDataPool.getTeamServerHost("www.orgdirectory.example"));
        	break;
        }
        try {
            URL url = new URL(str);

            URLConnection conn = url.openConnection();
            // Connect and read each time out after 5000 ms; a timeout throws and is logged by the
            // catch below.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);

            final InputStream is = conn.getInputStream();
            // The reply is read into a fixed buffer of 1 MiB, and bytes beyond that are not read.
            final byte[] buf = new byte[1024 * 1024];

            // read until the buffer is full or the stream ends
            int total = 0;
            int count;
            // read returns -1 at end of stream, which ends the loop; total never exceeds
            // buf.length.
            while (total < buf.length && (count = is.read(buf, total, buf.length - total)) > 0) {
                total += count;
            }

            final String pGetWebData = new String(buf);

            is.close();

            // This replaces the name and code arrays for this level before the adapter is built
            // from the returned names.
            strData1 = this.get_personalSet(type, pGetWebData);
            switch (type) {
            case 0:
            	ArrayAdapter<String> pAdapt = new ArrayAdapter<String>(
                        this, android.R.layout.simple_spinner_item, strData1);

                    pAdapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mS1[0].setAdapter(pAdapt);
                    mS1[0].setSelection(-1);
                    
                    // Level 0's listener replaces the TeamNameFirstSpinnerListener set in
                    // onCreate; each level gets a different listener class.
                    mS1[0].setOnItemSelectedListener(new TeamNameSecondSpinnerListener(team_name_change.this));
            	break;
            case 1:
            	ArrayAdapter<String> pAdapt2 = new ArrayAdapter<String>(
                        this, android.R.layout.simple_spinner_item, strData1);

                    pAdapt2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mS1[1].setAdapter(pAdapt2);
                    mS1[1].setSelection(-1);
                    mS1[1].setOnItemSelectedListener(new TeamNameThirdSpinnerListener(team_name_change.this));
            	break;
            case 2:
            	ArrayAdapter<String> pAdapt3 = new ArrayAdapter<String>(
                        this, android.R.layout.simple_spinner_item, strData1);

                    pAdapt3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mS1[2].setAdapter(pAdapt3);
                    mS1[2].setSelection(-1);
                    mS1[2].setOnItemSelectedListener(new TeamNameSpinnerListener(team_name_change.this));
            	break;
            }
            // Set after any load that gets this far without an exception, including a type that
            // filled no spinner.
            mbStart = true;
        } catch (Exception e) {
            Log.i("Tel", "personalType() Exp Err..." + e.getMessage());
        }
    }
    

    /**
     * Shows pMsg in an alert whose only button, OK, is handled by TeamNameFinishListener; failures
     * while building the dialog are logged, not thrown.
     */
    public final void showMessage(final String pMsg) {
        try {
        	AlertDialog.Builder pADlg = new AlertDialog.Builder(this);
        	
            pADlg.setMessage(pMsg);
        // 버튼생성
            pADlg.setPositiveButton("OK", new TeamNameFinishListener(team_name_change.this)).create().show();
        } catch (Exception e) {
        	Log.i("Tel", "Message Box Exp Err..." + e.getMessage());
        }    	
    	
    }
  
    /**
     * Field initializers run when the object is constructed, before onCreate, so this one listener
     * already exists when onCreate registers it on both buttons.
     */
    View.OnClickListener buttonClickListener = new TeamNameChangeClickListener(team_name_change.this);
    
	Handler handler = new TeamNameChangeHandler(team_name_change.this);
	
	/**
	 * Reads userName and teamCode from the starting intent, splits the code into three parts,
	 * shows the name and then loads level 0 without leaving the main thread. teamCode must have at
	 * least nine characters with digits in the first nine; a null, shorter or non-numeric code
	 * throws out of onCreate.
	 */
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		gData = (globalDataPool)getApplication();

		team_name_change.mContext = this;
		

		this.setContentView(R.layout.dialog_team_name_change);
		
		this.setTitle("\ufffd?\ufffd\ufffd?\ufffd\ubcf4 ?\ufffd\ud0dd.!                   ");
		
		findViewById(R.id.btn_request).setOnClickListener(
				buttonClickListener);
		findViewById(R.id.btn_cancel).setOnClickListener(
				buttonClickListener);
		
		mE1 = (EditText) findViewById(R.id.input_person_name);
		mS1[0] = ((Spinner) findViewById(R.id.sp_input_person_division1));
		mS1[1] = ((Spinner) findViewById(R.id.sp_input_person_division2));
		mS1[2] = ((Spinner) findViewById(R.id.sp_input_person_division3));

		Intent intent = getIntent();
		sUserName = intent.getStringExtra("userName");
		sTeamCode = intent.getStringExtra("teamCode");
		
        Log.i("Tel","sUserName="+sUserName + ", sTeamCode="+sTeamCode);
        
        // For example, 123456789 splits into 123, 456 and 789; characters after the ninth are
        // ignored here.
        sTeamCode1 = sTeamCode.substring(0,3);
        sTeamCode2 = sTeamCode.substring(3,6);
        sTeamCode3 = sTeamCode.substring(6,9);
        
        // parseInt drops leading zeros, so 007 becomes 7.
        nTeamCode1 = Integer.parseInt(sTeamCode1);
        nTeamCode2 = Integer.parseInt(sTeamCode2);
        nTeamCode3 = Integer.parseInt(sTeamCode3);
        
        Log.i("Tel", "nTeamCode1="+nTeamCode1 + ", nTeamCode2="+nTeamCode2+ ", nTeamCode3="+nTeamCode3);
        
        mE1.setText(sUserName);
    	
        ArrayAdapter<String> pAdapt2 = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, mStrData);

        
        pAdapt2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mS1[0].setAdapter(pAdapt2);
        mS1[0].setSelection(-1);
        // This listener stays only until loadOrganizations(0, …) succeeds and installs its own.
        mS1[0].setOnItemSelectedListener(new TeamNameFirstSpinnerListener(team_name_change.this));
        
        // idx 2 is ignored for type 0, and onCreate does not return until the download ends or
        // times out.
        this.loadOrganizations(0,2);
        

	}
    
    
    
//=================================================================
// [Title]Catching key-event.
//=================================================================        
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // if BACK key is clicked
        if ((KeyEvent.KEYCODE_BACK == keyCode) && (0 == event.getRepeatCount())) {
            // startTracking makes onKeyUp see isTracking() for this press; a first, non-repeated
            // Back press is always consumed here.
            event.startTracking();

            // There are three outcomes. A running service gets message 1 with arg1 0. Otherwise,
            // unless getRunState returns 1, a Yes/No confirmation goes to TeamNameConfirmListener.
            // When the run state is 1, only an alert with a Close button is shown.
            if (this.gData.isServiceRunning()) {
                this.gData.getServiceHandler().obtainMessage(1, 0, -1).sendToTarget();            	
            } else if (this.gData.getRunState() != 1) {
                new AlertDialog.Builder(this).setMessage(getString(R.string.alert_2)).setPositiveButton(
                        "Yes", new TeamNameConfirmListener(team_name_change.this)).setNegativeButton("No", null)
                        .show();
            } else {
                new AlertDialog.Builder(this).setTitle(getString(R.string.alert_3)).setMessage(
                        getString(R.string.alert_4)).setIcon(R.drawable.icon).setPositiveButton("Close", null).show();
            }
            return true;
        }else {
            // Other keys, and repeated Back presses, get the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Consumes the Back release that onKeyDown tracked, so the default Back action does not run;
     * cancelled or untracked releases and other keys fall through to super.
     */
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
    	if ((KeyEvent.KEYCODE_BACK == keyCode) && (event.isTracking()) && !(event.isCanceled())) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    

}
