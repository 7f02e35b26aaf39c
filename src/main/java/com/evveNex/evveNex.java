/*
 * Runs the app's main screen as a TabActivity: onCreate fills the shared globalDataPool
 * application object with the device type, the screen mode and view references, adds 48 hidden
 * tabs and starts daemon threads. After setup, menus, swipes and slide panels do not switch
 * screens themselves; they call setPendingState(1) and setNextMode on dataPool, where a mode value
 * is a tab index. resolveMenuCategory and showMenuForSelectedView pick a row list from the menu
 * category, network mode and device code and store a code in selectedViewType, which
 * onOptionSelected later uses to turn a row index into a mode. Static helpers take the activity as
 * a parameter and run blocking loops for idle logging, exit watching, wake locks and an APK
 * download. Nearly everything depends on onCreate having run, because dataPool and the views are
 * only set there.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Each screen is a child activity inside the TabHost. The mode getters of globalDataPool return
 * tab positions, as onCreate shows by passing them straight to setCurrentTab, so a mode and a tab
 * index are the same number.
 */
public class evveNex extends TabActivity {
    /**
     * Set to this activity in onCreate and used as the context for the slide list adapters. It is
     * null until onCreate runs, so handleLeftMenuItem and refreshGridMenu must not be called
     * before that.
     */
    public static Context appContext;
    /*======================================================================
     * 뷰 종류별 메뉴 항목
     */
    static final String[] menuSevenItems = {"1. Call History", "2. HTTP View", "3. VOD View", "4. RF Info", "5. RF State",
            "6. RF Graph", "7. Mobile Info"};
    /**
     * Row lists for the slide list and the option dialog. A tapped row is reported as its position
     * in the array, and onOptionSelected reads that position against selectedViewType, so
     * reordering or inserting rows here changes which mode a row requests. This list serves view
     * type 77, and its row 3 is passed to applyOptionF as 7.
     */
    static final String[] menuFourItems = {"1. Call History", "2. HTTP View", "3. VOD View", "4. Mobile Info"};
    static final String[] menuNineItems = {"1. Call History", "2. HTTP View", "3. VOD View", "4. RF Info", "5. RF State",
            "6. RF Graph", "7. Mobile Info", "8. RF GSM Table Info", "9. RF GSM Graph Info"};
    /**
     * View type 8 list; its rows reach applyOptionF unchanged.
     */
    static final String[] menuEightItems = {"1. Call History", "2. HTTP View", "3. VOD View", "4. WIFI Table Info",
            "5. WIFI Channel Graph", "6. WIFI Channel Table", "7. WIFI RSSI Info", "8. Mobile Info"};
    /**
     * Zero-row list that refreshGridMenu installs to empty the slide list before the left panel
     * closes.
     */
    static final String[] emptyItems = new String[0];
    /**
     * View type 0 list. applyOptionA acts on rows 0 and 4 only.
     */
    static final String[] menuFiveItems = {"1. Call History", "2. RF Info", "3. RF State", "4. RF Graph", "5. Mobile Info"};
    /**
     * View type 10 list. Its row 1 is turned into row 4 before applyOptionA, so it requests the
     * same mode as the last row of menuFiveItems.
     */
    static final String[] menuTwoItems = {"1. Call History", "2. Mobile Info"};
    static final String[] menuSevenItemsB = {"1. Call History", "2. RF Info", "3. RF State", "4. RF Graph", "5. Mobile Info",
            "6. RF GSM Table Info", "7. RF GSM Graph Info"};
    /**
     * View type 1 list, handled by applyOptionB with the same row meanings as view type 0.
     */
    static final String[] menuFiveItemsB = {"1. Call History", "2. RF Info", "3. RF State", "4. RF Graph", "5. Mobile Info"};
    /**
     * View type 11 list, remapped the same way as menuTwoItems.
     */
    static final String[] menuTwoItemsB = {"1. Call History", "2. Mobile Info"};
    static final String[] menuSevenItemsC = {"1. Call History", "2. RF Info", "3. RF State", "4. RF Graph", "5. Mobile Info",
            "6. RF GSM Table Info", "7. RF GSM Graph Info"};
    /**
     * View type 2 list, chosen in category 1 when the network mode is not 1. onOptionSelected
     * handles its six rows inline.
     */
    static final String[] menuSixItems = {"1. Call History", "2. WiFi Table", "3. WiFi Channel Graph", "4. WiFi Channel Table",
            "5. WiFi RSSI Info", "6. Mobile Info"};
    /**
     * View type 3 list, whose rows go to applyOptionC.
     */
    static final String[] menuSixItemsB = {"1. Call History", "2. HTTP View", "3. RF Info", "4. RF State", "5. RF Graph",
            "6. Mobile Info"};
    /**
     * View type 33 list. Its row 2 becomes 5 before applyOptionC.
     */
    static final String[] menuThreeItems = {"1. Call History", "2. HTTP View", "3. Mobile Info"};
    static final String[] menuEightItemsB = {"1. Call History", "2. HTTP View", "3. RF Info", "4. RF State", "5. RF Graph",
            "6. Mobile Info", "7. RF GSM Table Info", "8. RF GSM Graph Info"};
    /**
     * View type 4 list, handled inline in onOptionSelected.
     */
    static final String[] menuSevenItemsD = {"1. Call History", "2. HTTP View", "3. WiFi Table", "4. WiFi Channel Graph",
            "5. WiFi Channel Table", "6. WiFi RSSI Info", "7. Mobile Info"};
    /**
     * View type 5 list, whose rows go to applyOptionE.
     */
    static final String[] menuSixItemsC = {"1. Call History", "2. VOD View", "3. RF Info", "4. RF State", "5. RF Graph",
            "6. Mobile Info"};
    /**
     * View type 55 list. Its row 2 becomes 5 before applyOptionE.
     */
    static final String[] menuThreeItemsB = {"1. Call History", "2. VOD View", "3. Mobile Info"};
    static final String[] menuEightItemsC = {"1. Call History", "2. VOD View", "3. RF Info", "4. RF State", "5. RF Graph",
            "6. Mobile Info", "7. RF GSM Table Info", "8. RF GSM Graph Info"};
    /**
     * View type 6 list, handled inline in onOptionSelected.
     */
    static final String[] menuSevenItemsE = {"1. Call History", "2. VOD View", "3. WiFi Table", "4. WiFi Channel Graph",
            "5. WiFi Channel Table", "6. WiFi RSSI Info", "7. Mobile Info"};
    /**
     * View type 9 list, whose rows go to applyOptionD.
     */
    static final String[] menuSixItemsD = {"1. Call History", "2. Ping View", "3. RF Info", "4. RF State", "5. RF Graph",
            "6. Mobile Info"};
    /**
     * View type 99 list. Its row 2 becomes 5 before applyOptionD.
     */
    static final String[] menuThreeItemsC = {"1. Call History", "2. Ping View", "3. Mobile Info"};
    static final String[] menuEightItemsD = {"1. Call History", "2. Ping View", "3. RF Info", "4. RF State", "5. RF Graph",
            "6. Mobile Info", "7. RF GSM Table Info", "8. RF GSM Graph Info"};
    /**
     * View type 12 list, handled inline in onOptionSelected.
     */
    static final String[] menuSevenItemsF = {"1. Call History", "2. Ping View", "3. WiFi Table", "4. WiFi Channel Graph",
            "5. WiFi Channel Table", "6. WiFi RSSI Info", "7. Mobile Info"};
    /**
     * Items of the "Map Type" dialog opened by showMapTypeDialog. MapTypeListener receives the
     * chosen position, from 0 for the first entry to 2 for the last.
     */
    static final String[] areaTypes = {"Outdoor", "Inbuilding", "Subway"};
    static final String[] networkTypes = {"1. LTE", "2. WCDMA", "3. Wi-Fi"};
    /**
     * Its length, 12, sizes areaSelected, so adding an entry here also adds a flag there.
     */
    static final String[] equipmentKinds12 = {"1. LTE 기지국", "2. LTE 중계기", "3. LTE 옥내형 중계기", "4. LTE 인빌딩 중계기",
            "5. LTE 펨토셀", "6. WCDMA 기지국", "7. WCDMA 중계기", "8. WCDMA 옥내형 중계기", "9. WCDMA 인빌딩 중계기",
            "10. WCDMA 댑네형 중계기", "11.WCDMA 펨토셀", "12.WIFI 중계기"};
    // 도면 장비에서 사용되는 장비 종류
    static final String[] lteEquipment = {"1. LTE 기지국", "2. LTE 중계기", "3. LTE 옥내형 중계기", "4. LTE 인빌딩 중계기",
            "5. LTE 펨토셀"};
    /**
     * Its length, 5, sizes wcdmaSelected.
     */
    static final String[] wcdmaEquipment = {"1. WCDMA 기지국", "2. WCDMA 중계기", "3. WCDMA 옥내형 중계기", "4. WCDMA 인빌딩 중계기",
            "5. WCDMA 댑네형 중계기"};
    /**
     * It has a single entry, so wifiSelected has one flag.
     */
    static final String[] wifiOnly = {"1.WIFI AP"};
    //구분(0:W 기지국 ,1: W 리피터, 2:4G_기지국, 3: WIFI AP)
    static final String[] plannerKinds = {"WCDMA 기지국", "WCDMA 리피터", "LTE 기지국", "WIFI AP"};
    static final String[] baseStationFields = {"기지국명", "DU 집중국", "PCI", "기지국 ID", "상세주소", "거리(반경)"};
    static final String[] equipmentFieldsA = {"중계기명", "중계기ID", "건물명", "상세주소", "거리(반경)"};
    static final String[] equipmentFieldsB = {"중계기명", "중계기ID", "건물명", "상세주소", "거리(반경)"};
    static final String[] equipmentFieldsC = {"중계기명", "중계기ID", "건물명", "상세주소", "거리(반경)"};
    static final String[] equipmentFieldsE = {"장비명", "장비ID", "건물명", "상세주소", "거리(반경)"};
    static final String[] equipmentFieldsF = {"기지국명", "기지국ID", "건물명", "상세주소", "거리(반경)"};
    static final String[] equipmentFieldsG = {"중계기명", "중계기ID", "건물명", "상세주소", "거리(반경)"};
    static final String[] equipmentFieldsH = {"중계기명", "중계기ID", "건물명", "상세주소", "거리(반경)"};
    static final String[] equipmentFieldsI = {"중계기명", "중계기ID", "건물명", "상세주소", "거리(반경)"};
    static final String[] equipmentFieldsJ = {"댑내형 ID", "건물명", "읍/면/동(리)", "거리(반경)"};
    static final String[] equipmentFieldsK = {"장비명", "장비ID", "건물명", "상세주소", "거리(반경)"};
    static final String[] equipmentFieldsL = {"장비명", "장비ID", "건물명", "상세주소", "거리(반경)"};
    /**
     * Static, so the open state outlives the activity instance. toggleLeftMenu flips it, and
     * handleLeftMenuItem reads it so that it closes the panel only when the panel is open.
     */
    static boolean leftMenuOpen = false;
    /**
     * Flipped by toggleRightMenu. It is public and static so other classes can read it.
     */
    public static boolean rightMenuOpen = false;
    /**
     * The application object cast in onCreate. Nearly every method dereferences it, so none of
     * them can run before onCreate.
     */
    globalDataPool dataPool;
    /**
     * View type code produced by resolveMenuCategory or showMenuForSelectedView: 0 to 12, or 33,
     * 55, 77 and 99 for devices outside the supported list. onOptionSelected decodes a row index
     * with whatever value was stored last.
     */
    int selectedViewType;
    SeekBar replaySeekBar;
    ProgressDialog loadingDialog;
    private DisplayMetrics displayMetrics;
    private LinearLayout slidingPanel;
    private LinearLayout leftMenuPanel;
    private RelativeLayout rightMenuPanel;
    private FrameLayout.LayoutParams slidingParams;
    private FrameLayout.LayoutParams leftParams;
    private FrameLayout.LayoutParams rightParams;
    /**
     * Pixel width of each side panel, equal to widthPixels × slideWidthRatio. For a display 1080
     * px wide and the 0.75 default, that is 810.
     */
    private int slideWidth;
    final int optionOne = 1;
    final int optionTwo = 2;
    final int optionThree = 3;
    final int optionFour = 4;
    final int optionFive = 5;
    final int choiceOne = 1;
    final int choiceTwo = 2;
    final int choiceThree = 2;
    final int choiceFour = 3;
    final int choiceFive = 4;
    final int levelOne = 1;
    final int levelTwo = 2;
    final int levelThree = 3;
    int mDrawableTabMenu = 1;
    LinearLayout titleMenuLayout = null;
    Button prevButton = null;
    Button nextButton = null;
    TextView viewNameText = null;
    TextView replayStateText = null;
    Button tabMenu1 = null;
    Button tabMenu2 = null;
    Button tabMenu3 = null;
    Button tabMenu31 = null;
    Button tabMenu4 = null;
    Button tabMenu5 = null;
    LinearLayout mainPanel = null;
    ImageButton replayOpen = null;
    ImageButton replayStart = null;
    ImageButton replayPause = null;
    ImageButton replayStop = null;
    ImageButton replayClose = null;
    TabHost tabHost = null;
    Thread backgroundThread = null;
    /**
     * Set to 20 in onCreate, the tab shown first.
     */
    public int selectedTab = 0;
    public int lastTab = -1;
    Thread backgroundThread2 = null;
    float touchStartX = 0.0F;
    float touchStartY = 0.0F;
    final int optionCount = 7;
    int[] pendingTabs = new int[7];
    /**
     * Scratch index for moveToPreviousTab and moveToNextTab. The value that persists is the one
     * saved in dataPool through setSelectedIndex.
     */
    int tabCursor = 1;
    Thread idleThread = null;
    LinearLayout mainStartLayout = null;
    LinearLayout mainStopLayout = null;
    final int kindIndex0 = 0;
    final int kindIndex1 = 1;
    final int kindIndex2 = 2;
    final int kindIndex3 = 3;
    final int kindIndex4 = 4;
    final int kindIndex5 = 5;
    final int kindIndex6 = 6;
    final int kindIndex7 = 7;
    final int kindIndex8 = 8;
    final int kindIndex9 = 9;
    final int kindIndex10 = 10;
    final int kindIndex11 = 11;
    final int kindIndex12 = 12;
    final int kindIndex13 = 13;
    final int kindIndex14 = 14;
    final int kindIndex15 = 15;
    final int kindIndex16 = 16;
    /**
     * Storage root taken from dataPool, or the literal "unmounted" when external storage is not
     * mounted. Later paths, such as the APK files, are built on it.
     */
    String sdPath = "";
    String spotWifiPath = "";
    /**
     * False when storage is unmounted or the SPOT-WiFi folder could not be created. It stays true
     * when the folder already existed.
     */
    boolean dirCreated = true;
    /**
     * Overwritten with dataPool.currentMode() after each onOptionSelected call.
     */
    public int lastMode = 239;
    private String pendingText = null;
    private byte[] pendingBytes = null;
    int spareCounter = 1;
    int spareIndex = 0;
    final int zoneIndex0 = 0;
    final int zoneIndex1 = 1;
    final int zoneIndex2 = 2;
    final int zoneIndex3 = 3;
    /**
     * One flag per entry of equipmentKinds12, all false at start. The three arrays below follow
     * the same rule for their own lists.
     */
    boolean[] areaSelected = new boolean[equipmentKinds12.length];
    boolean[] lteSelected = new boolean[lteEquipment.length];
    boolean[] wcdmaSelected = new boolean[wcdmaEquipment.length];
    boolean[] wifiSelected = new boolean[wifiOnly.length];
    public int panelState = 0;
    /**
     * Written only by setPanelEnabled in this class.
     */
    public boolean panelEnabled = true;
    AlertDialog warningDialog = null;
    TextView headerText = null;
    Button actionButton1 = null;
    Button actionButton2 = null;
    Button actionButton3 = null;
    Button actionButton4 = null;
    Button actionButton5 = null;
    Button actionButton6 = null;
    Button actionButton7 = null;
    Button actionButton8 = null;
    Button actionButton9 = null;
    int panelStateOld = 0;
    LinearLayout replayPanel = null;
    int replayIndex = 0;
    Toast toast = null;
    long startStamp = 0L;
    long endStamp = 0L;
    LinearLayout idleLayout = null;
    View emptyView = null;
    ImageButton btnSlideMenu = null;
    ImageButton btnMenuConfig = null;
    ImageButton btnLeftClose = null;
    ImageButton btnRightClose = null;
    GridView leftMainMenuGrid = null;
    GridView rightMainMenuGrid = null;
    ListView slideMenuList = null;
    RelativeLayout leftFragmentLayout = null;
    /**
     * Fraction of the screen width that each side panel uses. onCreate lowers it to 0.6 on some
     * devices before computing slideWidth.
     */
    float slideWidthRatio = 0.75F;
    int menuState = 0;
    /**
     * One listener instance is shared by the toolbar, panel-close, tab and replay buttons, so it
     * has to tell them apart by the clicked view.
     */
    View.OnClickListener toolbarClickListener = new MainMenuClickListener2(this);
    /**
     * Both Yes and No of the call-stop dialog use this listener.
     */
    final DialogInterface.OnClickListener callStopListener = new CallStopListener(this);
    /**
     * Both buttons of the Quit dialog in onOptionsItemSelected use this listener.
     */
    final DialogInterface.OnClickListener quitListener = new QuitListener(this);
    final DialogInterface.OnClickListener killProcessListener = new KillProcessListener(this);
    /**
     * Runs on backgroundThread, which starts near the end of onCreate.
     */
    private Runnable refreshRunnable = new RefreshRunnable(this);
    /**
     * Registered in dataPool through setMainHandler, and sent message 0 every 100 ms by
     * runExitWatchLoop.
     */
    Handler tabUpdateHandler = new TabUpdateHandler(this);
    /**
     * Runs on backgroundThread2, which is also started in onCreate.
     */
    private Runnable refreshTabRunnable = new RefreshTabRunnable(this);
    /**
     * Handles the Confirm button of the mode-0 upgrade list dialog.
     */
    final DialogInterface.OnClickListener storageCheckListener = new StorageCheckListener(this);
    /**
     * Runs on the thread that startIdleThread creates.
     */
    private Runnable statusRunnable = new StatusRunnable(this);
    Thread downloadThread = null;
    /**
     * Content length reported for the smartDM download. URLConnection gives -1 when the server
     * sends no length, and the error path resets it to 0.
     */
    long downloadTotal = 0L;
    /**
     * Bytes copied so far in downloadSmartDmApk, updated after every read.
     */
    long downloadCount = 0L;
    ProgressDialog downloadDialog = null;
    int downloadStep = 0;
    /**
     * Runs on downloadThread while downloadSmartDmApk copies.
     */
    private Runnable downloadProgressRunnable = new DownloadProgressRunnable2(this);
    Handler downloadProgressHandler = new DownloadProgressHandler2(this);
    Handler gpsAlertHandler = new GpsAlertHandler(this);
    /**
     * Started on a daemon thread by checkExpiry once the cutoff has passed.
     */
    private Runnable splashDelayRunnable = new SplashDelayRunnable(this);
    Handler expiredDateHandler = new ExpiredDateHandler(this);
    final int groupA0 = 0;
    final int groupA1 = 1;
    final int groupA2 = 2;
    final int groupA3 = 3;
    final int groupA4 = 4;
    final int groupA5 = 5;
    final int groupB0 = 0;
    final int groupB1 = 1;
    final int groupB2 = 2;
    final int groupB3 = 3;
    final int groupB4 = 4;
    final int groupC0 = 0;
    final int groupC1 = 1;
    final int groupC2 = 2;
    final int groupC3 = 3;
    final int groupC4 = 4;
    final int groupD0 = 0;
    final int groupD1 = 1;
    final int groupD2 = 2;
    final int groupD3 = 3;
    final int groupD4 = 4;
    final int groupE0 = 0;
    final int groupE1 = 1;
    final int groupE2 = 2;
    final int groupE3 = 3;
    final int groupE4 = 4;
    final int groupF0 = 0;
    final int groupF1 = 1;
    final int groupF2 = 2;
    final int groupF3 = 3;
    final int groupF4 = 4;
    final int groupG0 = 0;
    final int groupG1 = 1;
    final int groupG2 = 2;
    final int groupG3 = 3;
    final int groupG4 = 4;
    final int groupH0 = 0;
    final int groupH1 = 1;
    final int groupH2 = 2;
    final int groupH3 = 3;
    final int groupH4 = 4;
    final int groupI0 = 0;
    final int groupI1 = 1;
    final int groupI2 = 2;
    final int groupI3 = 3;
    final int groupI4 = 4;
    final int groupJ0 = 0;
    final int groupJ1 = 1;
    final int groupJ2 = 2;
    final int groupJ3 = 3;
    final int groupK0 = 0;
    final int groupK1 = 1;
    final int groupK2 = 2;
    final int groupK3 = 3;
    final int groupK4 = 4;
    final int groupL0 = 0;
    final int groupL1 = 1;
    final int groupL2 = 2;
    final int groupL3 = 3;
    final int groupL4 = 4;
    final int groupM0 = 0;
    final int groupM1 = 1;
    final int groupM2 = 2;
    final int groupM3 = 3;
    String pendingName = "";
    int scanIndex = 0;
    int scanCount = 0;
    ArrayList itemList = new ArrayList<>();
    ProgressDialog progressDialog = null;
    int errorCount = 0;
    String lastMessage = "";
    EditText inputField = null;
    AlertDialog.Builder dialogBuilder = null;
    Thread workerThreadA = null;
    Thread workerThreadB = null;
    Thread workerThreadC = null;
    private Runnable btsSearchRunnable = new BtsSearchRunnable(this);
    Handler searchWaitHandler = new SearchWaitHandler(this);
    Handler resultDisplayHandler = new ResultDisplayHandler(this);
    boolean firstRun = true;
    TextView infoTextA = null;
    TextView infoTextB = null;
    Button actionButtonA = null;
    Button actionButtonB = null;
    AlertDialog infoDialog = null;
    Comparator intComparator = new IntComparator(this);
    Thread statusThread = null;
    ProgressDialog waitDialog = null;
    private Runnable zeroArgRunnable = new FtpListRunnable(this);
    Handler ftpListHandler = new FtpListHandler(this);
    Thread splashWarningThread = null;
    ProgressDialog downloadWarningDialog = null;
    /**
     * Content length for downloadHelpApk, or -1 when unknown. It is also set to 0 on failure.
     */
    int downloadTotalBytes = 0;
    /**
     * Running byte count of downloadHelpApk, updated after each read.
     */
    int downloadReadBytes = 0;
    private Runnable reloadRunnable = new ReloadRunnable(this);
    /**
     * Runs on splashWarningThread while downloadHelpApk copies.
     */
    Runnable downloadWarningPoller = new DownloadWarningPoller(this);
    int tickCounter = 0;
    Handler downloadHandler3 = new HelpDownloadHandler(this);
    Thread idleLoggingThread = null;
    /**
     * Both Yes and No of the idle logging question use this listener.
     */
    final DialogInterface.OnClickListener inputListener = new InputListener(this);
    /**
     * Both Yes and No of confirmIdleLoggingClose use this listener.
     */
    final DialogInterface.OnClickListener exitConfirmListener = new IdleLoggingCloseListener(this);
    /**
     * Runs on idleLoggingThread, which startIdleLogging starts.
     */
    Runnable restartRunnable = new IdleLoggingRunnable(this);
    /**
     * Reattached to slideMenuList each time that list's adapter is replaced.
     */
    AdapterView.OnItemClickListener itemClickListener = new SlideMenuItemClickListener(this);

    // 좌측 슬라이드 그리드 메뉴 선택 처리
    static void handleLeftMenuItem(evveNex wdm, int position) {
        // Handles a tap on the left grid menu by position. Positions 0, 2 and 5 request a new
        // screen by setting pending state 1 and a next mode; 1 fills the slide list with the rows
        // for the current view type; 3 opens the map type dialog; 4 stops a running test. Every
        // branch except position 1 also empties the slide list and toggles the left panel, and
        // position 0 does so only when the panel is open.
        switch (position) {
        case 0: {
            // From the alternate main mode, the flag is set true and the main mode is requested.
            // From any other mode, the flag is cleared and the alternate mode is requested, so
            // repeated taps alternate between the two.
            if (wdm.dataPool.currentMode() == globalDataPool.modeMainAlternate()) {
                wdm.dataPool.setMainAlternate(true);
                wdm.dataPool.setPendingState(1);
                wdm.dataPool.setNextMode(globalDataPool.modeMain());
            } else {
                wdm.dataPool.setMainAlternate(false);
                wdm.dataPool.setPendingState(1);
                wdm.dataPool.setNextMode(globalDataPool.modeMainAlternate());
            }
            // toggleLeftMenu flips the state, so it is called only when the panel is open; calling
            // it unconditionally would open a closed panel.
            if (leftMenuOpen) {
                wdm.refreshGridMenu();
                wdm.toggleLeftMenu();
            }
            break;
        }
        case 1: {
            // resolveMenuCategory both returns the code and stores it in selectedViewType, so
            // onOptionSelected later reads rows of this list with the matching code.
            int viewType = wdm.resolveMenuCategory();
            wdm.slideMenuList.invalidate();
            // Example: category 2, network mode 1 and device code 15 give view type 3, so
            // menuSixItemsB is shown.
            switch (viewType) {
            case 0:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuFiveItems));
                break;
            case 1:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuFiveItemsB));
                break;
            case 2:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuSixItems));
                break;
            case 3:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuSixItemsB));
                break;
            case 4:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuSevenItemsD));
                break;
            case 5:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuSixItemsC));
                break;
            case 6:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuSevenItemsE));
                break;
            case 7:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuSevenItems));
                break;
            case 8:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuEightItems));
                break;
            case 9:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuSixItemsD));
                break;
            case 10:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuTwoItems));
                break;
            case 11:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuTwoItemsB));
                break;
            case 12:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuSevenItemsF));
                break;
            case 33:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuThreeItems));
                break;
            case 55:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuThreeItemsB));
                break;
            case 77:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuFourItems));
                break;
            case 99:
                wdm.slideMenuList.setAdapter(new ArrayAdapter<String>(appContext, R.layout.grid_item_basic0, menuThreeItemsC));
                break;
            default:
                break;
            }
            // The click listener and list flags are set again after every adapter change, the same
            // steps that refreshGridMenu takes.
            wdm.slideMenuList.setFastScrollEnabled(true);
            wdm.slideMenuList.setTextFilterEnabled(true);
            wdm.slideMenuList.setClickable(true);
            wdm.slideMenuList.setOnItemClickListener(wdm.itemClickListener);
            wdm.slideMenuList.setMinimumHeight(3);
            break;
        }
        case 2:
            // The toast appears for main view kind 0 unless the loading mode is already current,
            // but the request below is made in either case.
            if (wdm.dataPool.getMainViewKind() == 0
                    && wdm.dataPool.currentMode() != globalDataPool.modeLoading()) {
                Toast loadingToast = Toast.makeText(wdm.getBaseContext(), "Now is Loading.\r\n Please wait!", Toast.LENGTH_SHORT);
                loadingToast.setGravity(Gravity.CENTER, loadingToast.getXOffset() / 2, loadingToast.getYOffset() / 2);
                loadingToast.show();
            }
            // Kind 0 requests the loading mode, 1 the startup mode and 2 the screen from
            // getMode2ReturnScreen. Any other kind requests nothing, yet the panel is still
            // emptied and toggled.
            switch (wdm.dataPool.getMainViewKind()) {
            case 0:
                wdm.dataPool.setPendingState(1);
                wdm.dataPool.setNextMode(globalDataPool.modeLoading());
                break;
            case 1:
                wdm.dataPool.setPendingState(1);
                wdm.dataPool.setNextMode(globalDataPool.modeStartup());
                break;
            case 2:
                wdm.dataPool.setPendingState(1);
                wdm.dataPool.setNextMode(globalDataPool.getMode2ReturnScreen());
                break;
            default:
                break;
            }
            wdm.refreshGridMenu();
            wdm.toggleLeftMenu();
            break;
        // The panel is closed first. While a test is running (test state 1), a message is shown
        // instead of the map type dialog.
        case 3:
            wdm.refreshGridMenu();
            wdm.toggleLeftMenu();
            if (wdm.dataPool.getTestState() == 1) {
                wdm.showMessageBox("Now is testing. Please check your call!");
                break;
            }
            wdm.showMapTypeDialog();
            break;
        case 4:
            // A running idle logging session gets its own close dialog. Otherwise the call-stop
            // dialog opens, and its Yes and No share callStopListener.
            if (wdm.dataPool.getTestState() == 1) {
                if (!wdm.dataPool.isIdleLogging()) {
                    new AlertDialog.Builder(wdm).setTitle("Call stop").setMessage("Do you want to stop the call?")
                            .setPositiveButton("Yes", wdm.callStopListener).setNegativeButton("No", wdm.callStopListener).show();
                } else {
                    wdm.confirmIdleLoggingClose();
                }
            } else {
                wdm.showMessageBox("Now is not testing.!");
            }
            wdm.refreshGridMenu();
            wdm.toggleLeftMenu();
            break;
        case 5:
            // Requests the slide-menu tab mode, then empties the list and toggles the panel.
            wdm.dataPool.setPendingState(1);
            wdm.dataPool.setNextMode(globalDataPool.modeSlideMenuTab());
            wdm.refreshGridMenu();
            wdm.toggleLeftMenu();
            break;
        default:
            break;
        }
    }

    /**
     * Shows a non-cancelable OK/Cancel dialog. buttonCount only gates it: any count above zero
     * gives the same two buttons, and zero or less shows nothing.
     */
    static void showConfirmDialog(evveNex wdm, String title, String message, int buttonCount) {
        if (buttonCount > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(wdm);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new MessageBoxOkListener(wdm))
                    .setNegativeButton("Cancel", new ConfirmCancelListener(wdm)).create().show();
        }
    }

    // 종료 요청을 감시하면서 주기적으로 화면 갱신 메시지를 보낸다
    static void runExitWatchLoop(evveNex wdm) {
        // Blocks its calling thread indefinitely. Every 100 ms, about ten times a second, it
        // checks dataPool for an exit request and sends message 0 to tabUpdateHandler. On a
        // request it calls onDestroy, which kills the process. Any exception ends the loop
        // quietly, and this loop then sends no further messages.
        try {
            while (true) {
                if (wdm.dataPool.isExitRequested()) {
                    wdm.onDestroy();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                // The Handler delivers the message on its own looper's thread, so this loop never
                // touches views itself.
                wdm.tabUpdateHandler.sendEmptyMessage(0);
                SystemClock.sleep(100L);
            }
        } catch (Exception e) {
            return;
        }
    }

    public static void noOp() {
    }

    /**
     * Null-safe close used in error and finally paths. An IOException from close is logged instead
     * of thrown, so it cannot hide the failure already being handled.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                Log.i("Tel", "close Exp Err..." + e.getMessage());
            }
        }
    }

    /**
     * Row actions for view type 0 (menuFiveItems) and, after remapping, type 10. Row 0 requests
     * modeCallKind and row 4 requests modeStop; rows 1 to 3 and any other index change nothing.
     * Example: menuTwoItems row 1 becomes 4, so it requests modeStop.
     */
    private void applyOptionA(int iSelectedIndex) {
        switch (iSelectedIndex) {
        case 0: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeCallKind());
            break;
        }
        case 4: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeStop());
            break;
        }
        default:
            break;
        }
    }

    // 화면이 꺼지지 않도록 주기적으로 WakeLock을 건다
    static void runWakeLockLoop(evveNex wdm) {
        // Loops indefinitely on its calling thread. Both stamps first get the current elapsed
        // value. Then, every 5 seconds, a new dim-screen wake lock is acquired and released at
        // once; with ON_AFTER_RELEASE, the release pokes the user activity timer, which keeps the
        // screen from timing out. Any exception ends the loop without logging.
        try {
            wdm.endStamp = globalDataPool.elapsedStamp();
            wdm.startStamp = globalDataPool.elapsedStamp();
            while (true) {
                PowerManager.WakeLock lock = ((PowerManager) wdm.getSystemService(Context.POWER_SERVICE))
                        .newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "My Tag");
                lock.acquire();
                lock.release();
                SystemClock.sleep(5000L);
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Uses the same row meanings as applyOptionA. It serves view type 1 and, with row 1 remapped
     * to 4, view type 11.
     */
    private void applyOptionB(int iSelectedIndex) {
        switch (iSelectedIndex) {
        case 0: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeCallKind());
            break;
        }
        case 4: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeStop());
            break;
        }
        default:
            break;
        }
    }

    /**
     * Serves view type 3 (menuSixItemsB) and type 33. Row 0 requests modeCallKind, row 1
     * modeRfInfo and row 5 modeStop. Example: menuThreeItems row 2 is passed as 5 and requests
     * modeStop.
     */
    private void applyOptionC(int iSelectedIndex) {
        switch (iSelectedIndex) {
        case 0: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeCallKind());
            break;
        }
        case 1: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeRfInfo());
            break;
        }
        case 5: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeStop());
            break;
        }
        default:
            break;
        }
    }

    /**
     * Downloads the help APK on the calling thread, then opens the package installer for it. The
     * file goes to SPOT-WiFi/SDMHelp.apk under the external storage root, or under "unmounted"
     * when storage is not mounted. Progress is shared through downloadTotalBytes and
     * downloadReadBytes with downloadWarningPoller, which runs on splashWarningThread. On success,
     * downloadWarningDialog is dismissed without a null check, so it must exist before the copy
     * ends.
     */
    static void downloadHelpApk(evveNex wdm) {
        try {
            int totalBytesRead = 0;
            String storagePath;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            } else {
                storagePath = "unmounted";
            }
            globalDataPool.getDownloadHost();
            String wbServer = String.format("http://%s/mobile/app/SDMHelp/SDMHelp.apk", "download.example");
            String filePath = storagePath + "/SPOT-WiFi/SDMHelp.apk";
            Log.i("Tel", "sHTTPDownPath =" + wbServer);
            Log.i("Tel", "sSDFilePath   =" + filePath);
            InputStream in = null;
            FileOutputStream out = null;
            try {
                String sFolder = storagePath + "/SPOT-WiFi";
                File fSpotWifi = new File(sFolder);
                // mkdir creates one level only, so the storage root must already exist.
                if (!fSpotWifi.exists()) {
                    fSpotWifi.mkdir();
                }
                System.currentTimeMillis();
                wdm.downloadTotalBytes = 0;
                wdm.downloadReadBytes = 0;
                URLConnection con = new URL(wbServer).openConnection();
                // getContentLength returns -1 when the size is unknown, and the poller reads that
                // value as the total.
                wdm.downloadTotalBytes = con.getContentLength();
                in = con.getInputStream();
                out = new FileOutputStream(filePath);
                // The poller starts only after both streams have opened, so a connection failure
                // never starts it. It runs as a daemon thread.
                wdm.splashWarningThread = new Thread(null, wdm.downloadWarningPoller, "Background");
                wdm.splashWarningThread.setDaemon(true);
                wdm.splashWarningThread.start();
                SystemClock.sleep(500L);
                Log.i("Tel", "smartDMHelp.apk Download Write Start....");
                // Each read fills at most 409600 bytes (400 KiB). A read may return fewer, and
                // only the returned count is written.
                byte[] b = new byte[409600];
                int bytesRead = 0;
                // downloadReadBytes is refreshed after every read so the poller sees progress. The
                // loop stops when read returns -1 at the end of the stream.
                while (bytesRead != -1) {
                    bytesRead = in.read(b);
                    if (bytesRead > 0) {
                        SystemClock.sleep(10L);
                        out.write(b, 0, bytesRead);
                    }
                    totalBytesRead += bytesRead;
                    wdm.downloadReadBytes = totalBytesRead;
                    System.currentTimeMillis();
                }
                in.close();
                out.close();
                SystemClock.sleep(100L);
                wdm.downloadWarningDialog.dismiss();
                if (wdm.splashWarningThread != null) {
                    wdm.downloadWarningDialog.dismiss();
                    SystemClock.sleep(100L);
                    // The field is cleared before the interrupt, so code that reads
                    // splashWarningThread sees null from then on.
                    Thread tmpThread = wdm.splashWarningThread;
                    wdm.splashWarningThread = null;
                    tmpThread.interrupt();
                    Log.i("Tel", "2...SplashWarning Thread...End.");
                }
                SystemClock.sleep(100L);
                // APK 설치
                if (new File(filePath).exists()) {
                    File file = new File(filePath);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    wdm.startActivity(intent);
                }
                return;
            } catch (IOException ioe) {
                Log.i("Tel", "3...wbFileDownload exception Error1..." + ioe.toString());
                closeQuietly(in);
                closeQuietly(out);
                // The poller's SystemClock.sleep ignores an interrupt; a zero total ends its loop.
                wdm.downloadTotalBytes = 0;
                wdm.splashWarningThread = null;
                if (wdm.downloadWarningDialog != null) {
                    wdm.downloadWarningDialog.dismiss();
                }
            }
        } catch (Exception e) {
            Log.i("Tel", "4...wbFileDownload Exception Error2 " + e.toString());
        }
    }

    /**
     * Serves view type 9 (menuSixItemsD) and type 99. Row 0 requests modeCallKind, row 1 (the Ping
     * View row) modeFileList and row 5 modeStop. Example: menuThreeItemsC row 2 becomes 5 and
     * requests modeStop.
     */
    private void applyOptionD(int iSelectedIndex) {
        switch (iSelectedIndex) {
        case 0: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeCallKind());
            break;
        }
        case 1: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeFileList());
            break;
        }
        case 5: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeStop());
            break;
        }
        default:
            break;
        }
    }

    /**
     * Serves view type 5 (menuSixItemsC) and type 55. Row 1 requests modeRfState; otherwise it
     * behaves like applyOptionC. Example: menuThreeItemsB row 2 becomes 5 and requests modeStop.
     */
    private void applyOptionE(int iSelectedIndex) {
        switch (iSelectedIndex) {
        case 0: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeCallKind());
            break;
        }
        case 1: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeRfState());
            break;
        }
        case 5: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeStop());
            break;
        }
        default:
            break;
        }
    }

    /**
     * Starts idle logging in a fixed order. It sets the mode and test state, initialises logging,
     * requests a refresh, chooses log kind 6, creates the log file and opens its stream, and only
     * then starts the daemon thread, so the stream exists before the thread could write.
     * stopIdleLogging later closes that stream and interrupts the thread.
     */
    static void startIdleLogging(evveNex wdm) {
        wdm.dataPool.setIdleLoggingMode(true);
        wdm.dataPool.setTestState(wdm.dataPool.getRunningState());
        wdm.dataPool.initLogging();
        wdm.dataPool.setPendingState(1);
        wdm.dataPool.setLogKind(6);
        wdm.dataPool.createIdleLogFile();
        wdm.dataPool.openIdleLogStream();
        wdm.idleLoggingThread = new Thread(null, wdm.restartRunnable, "Background[idleLoggingDataThreadProcess]");
        wdm.idleLoggingThread.setDaemon(true);
        wdm.idleLoggingThread.start();
    }

    /**
     * Holds the full row table: 0 modeCallKind, 1 modeRfInfo, 2 modeRfState, 3 modeRfGraph, 4
     * modeMobileInfo, 5 modeWifiTable, 6 modeVodInfo and 7 modeStop. Other values, including -1,
     * do nothing. View type 8 passes rows unchanged, while types 7 and 77 remap them first; for
     * example, menuFourItems row 3 becomes 7.
     */
    private void applyOptionF(int iSelectedIndex) {
        switch (iSelectedIndex) {
        case 0: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeCallKind());
            break;
        }
        case 1: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeRfInfo());
            break;
        }
        case 2: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeRfState());
            break;
        }
        case 3: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeRfGraph());
            break;
        }
        case 4: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeMobileInfo());
            break;
        }
        case 5: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeWifiTable());
            break;
        }
        case 6: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeVodInfo());
            break;
        }
        case 7: {
            dataPool.setPendingState(1);
            dataPool.setNextMode(globalDataPool.modeStop());
            break;
        }
        default:
            break;
        }
    }

    /**
     * Ends idle logging. It must run on the UI thread because it changes layout visibility. A
     * failed stream close is only logged, so the remaining steps still run. The thread field is
     * cleared before the interrupt, so a second call only logs that the thread is null.
     */
    static void stopIdleLogging(evveNex wdm) {
        wdm.dataPool.setIdleLogging(false);
        wdm.dataPool.setTestState(wdm.dataPool.getStoppedState());
        wdm.dataPool.setIdleThreadState(0);
        try {
            wdm.dataPool.getIdleLogStream().close();
        } catch (Exception e) {
            Log.i("Tel", "binWrite Log Close Exp Err..." + e.getMessage());
        }
        wdm.mainStartLayout.setVisibility(View.VISIBLE);
        wdm.mainStopLayout.setVisibility(View.GONE);
        wdm.dataPool.setPendingState(1);
        if (wdm.idleLoggingThread != null) {
            Thread tmpThread = wdm.idleLoggingThread;
            wdm.idleLoggingThread = null;
            tmpThread.interrupt();
            Log.i("Tel", "idleLoggingDataThread Stop..End.");
        } else {
            Log.i("Tel", ">>>> idleLoggingDataThread is null...");
        }
    }

    /**
     * Loop for the idle logging thread. It marks the thread state as 1, then about once a second
     * (a 990 ms sleep), while the logging state is 1, it samples RF and location, writes a text
     * record and, if binary logging is on, a binary record. The state is read again before each
     * write because it may change during sampling. An interrupt during Thread.sleep throws
     * InterruptedException, which the catch turns into a return, so interrupting the thread ends
     * the loop.
     */
    static void runIdleLoggingLoop(evveNex wdm) {
        try {
            wdm.dataPool.setIdleThreadState(1);
            while (true) {
                if (wdm.dataPool.getLoggingState() == 1) {
                    wdm.dataPool.sampleRfState();
                    wdm.dataPool.sampleLocation();
                    if (wdm.dataPool.getLoggingState() == 1) {
                        wdm.dataPool.writeIdleLog();
                        wdm.dataPool.setLogWriteFlag(0);
                    }
                    if (wdm.dataPool.getLoggingState() == 1 && wdm.dataPool.getBinLogEnabled() == 1) {
                        wdm.dataPool.writeBinLog();
                        wdm.dataPool.setBinLogWriteFlag(0);
                    }
                }
                Thread.sleep(990L);
            }
        } catch (Exception e) {
            Log.i("Tel", "idleLoggingDataThreadProcessing() Exp Err..." + e.getMessage());
            return;
        }
    }

    // 0: GPS/네트워크 모두 켜짐, 1: 설정 없음, 2: GPS 꺼짐, 3: 네트워크 위치 꺼짐
    private int getLocationProviderState() {
        // When hasSktApp finds its package, this waits one second before reading the setting; in
        // confirmGpsOff, the read therefore comes at least a second after its GPS broadcast. Each
        // call also scans every installed package.
        if (true == hasSktApp()) {
            SystemClock.sleep(1000);
        }
        int check = 0;
        // The setting is a comma-separated list of enabled providers. Example: "gps,network"
        // returns 0, "network" returns 2, "gps" returns 3, and null or empty returns 1. GPS is
        // tested first, so a list with neither provider, such as "passive", returns 2.
        String providers = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        if (TextUtils.isEmpty(providers)) {
            return 1;
        }
        if (providers.indexOf(LocationManager.GPS_PROVIDER, 0) < 0) { // GPS 꺼져 있으면
            check = 2;
        }
        else if (providers.indexOf(LocationManager.NETWORK_PROVIDER, 0) < 0) { // LBS 꺼져 있으면
            check = 3;
        }
        return check;
    }

    /**
     * Walks the whole installed-application list and returns true at the first package name that
     * contains the fixed string as a substring. It returns false when none does.
     */
    private boolean hasSktApp() {
        List<ApplicationInfo> packages;
        PackageManager pm;
        boolean found = false;
        pm = getPackageManager();
        packages = pm.getInstalledApplications(0);
        for (int i = 0; i < packages.size(); i++) {
            ApplicationInfo packageInfo = packages.get(i);
            if (packageInfo.packageName.indexOf("com.skt.skaf.A000Z00040") != -1) {
                found = true;
                break;
            }
        }
        return found;
    }

    /*
     * Idle logging Dialog
     */
    final void confirmIdleLoggingClose() {
        // Both buttons use exitConfirmListener, which must tell Yes from No by its button
        // argument.
        new AlertDialog.Builder(this).setTitle("Idle Logging Close").setMessage("Idle Logging을 종료 하시겠습니까?").setPositiveButton("Yes", exitConfirmListener).setNegativeButton("No", exitConfirmListener).show();
    }

    /**
     * Empties the slide list. resolveMenuCategory runs only to update selectedViewType, and its
     * return value is not used. A zero-row adapter with the hd item layout then replaces the
     * current one, and the listener is reattached.
     */
    final void refreshGridMenu() {
        resolveMenuCategory();
        slideMenuList.invalidate();
        ArrayAdapter<String> adaptor = new ArrayAdapter<String>(appContext, R.layout.grid_item_basic_hd, emptyItems);
        slideMenuList.setAdapter(adaptor);
        slideMenuList.setFastScrollEnabled(true);
        slideMenuList.setTextFilterEnabled(true);
        slideMenuList.setClickable(true);
        slideMenuList.setOnItemClickListener(itemClickListener);
        slideMenuList.setMinimumHeight(3);
    }

    // 메뉴 분류, 네트워크 모드, 단말 코드로 현재 뷰 종류를 정한다
    final int resolveMenuCategory() {
        // Maps the menu category, network mode and device code to a view type. Devices in the
        // listed codes get the full lists. Any other code, including 0 for unknown models and 20
        // or 21 from onCreate, gets the short codes 10, 11, 33, 55, 77 or 99. Category 0 ignores
        // the network mode. showMenuForSelectedView repeats this tree, so a change here must be
        // made there too.
        int nCategory = dataPool.getMenuCategory();
        int networkMode;
        // Any network mode other than 1 counts as 2.
        if (dataPool.getNetworkMode() == 1) {
            networkMode = 1;
        } else {
            networkMode = 2;
        }
        switch (nCategory) {
        case 0:
            // Example: device code 20 is not listed, so category 0 gives 10, which selects
            // menuTwoItems.
            switch (dataPool.getDeviceCode()) {
            case 3: case 4: case 5: case 7: case 9: case 10:
            case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 22: case 23: case 24: case 25:
            case 26: case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38:
            case 39: case 40: case 41: case 42: case 43: case 44:
                selectedViewType = 0;
                break;
            default:
                selectedViewType = 10;
                break;
            }
            break;
        case 1:
            if (networkMode == 1) {
                switch (dataPool.getDeviceCode()) {
                case 3: case 4: case 5: case 7: case 9: case 10:
                case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 22: case 23: case 24: case 25:
                case 26: case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38:
                case 39: case 40: case 41: case 42: case 43: case 44:
                    selectedViewType = 1;
                    break;
                default:
                    selectedViewType = 11;
                    break;
                }
                break;
            }
            // Network mode 2 gives 2 for every device.
            selectedViewType = 2;
            break;
        case 2:
            if (networkMode == 1) {
                switch (dataPool.getDeviceCode()) {
                case 3: case 4: case 5: case 7: case 9: case 10:
                case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 22: case 23: case 24: case 25:
                case 26: case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38:
                case 39: case 40: case 41: case 42: case 43: case 44:
                    selectedViewType = 3;
                    break;
                default:
                    selectedViewType = 33;
                    break;
                }
                break;
            }
            selectedViewType = 4;
            break;
        case 3:
            if (networkMode == 1) {
                switch (dataPool.getDeviceCode()) {
                case 3: case 4: case 5: case 7: case 9: case 10:
                case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 22: case 23: case 24: case 25:
                case 26: case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38:
                case 39: case 40: case 41: case 42: case 43: case 44:
                    selectedViewType = 5;
                    break;
                default:
                    selectedViewType = 55;
                    break;
                }
                break;
            }
            selectedViewType = 6;
            break;
        case 4:
            if (networkMode == 1) {
                switch (dataPool.getDeviceCode()) {
                case 3: case 4: case 5: case 7: case 9: case 10:
                case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 22: case 23: case 24: case 25:
                case 26: case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38:
                case 39: case 40: case 41: case 42: case 43: case 44:
                    selectedViewType = 9;
                    break;
                default:
                    selectedViewType = 99;
                    break;
                }
                break;
            }
            selectedViewType = 12;
            break;
        // Any other category, negatives included, lands here: 7 or 77 on network mode 1, otherwise
        // 8.
        default:
            if (networkMode == 1) {
                switch (dataPool.getDeviceCode()) {
                case 3: case 4: case 5: case 7: case 9: case 10:
                case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 22: case 23: case 24: case 25:
                case 26: case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38:
                case 39: case 40: case 41: case 42: case 43: case 44:
                    selectedViewType = 7;
                    break;
                default:
                    selectedViewType = 77;
                    break;
                }
                break;
            }
            selectedViewType = 8;
            break;
        }
        return selectedViewType;
    }

    /**
     * resetMapSession is called before the dialog appears, so it runs even when the user dismisses
     * the dialog without choosing.
     */
    public final void showMapTypeDialog() {
        globalDataPool.resetMapSession();
        new AlertDialog.Builder(this).setTitle("Map Type").setItems(areaTypes, new MapTypeListener(this)).show();
    }

    /**
     * Turns a row index into a mode request, using selectedViewType as set when the list was
     * built, then records the current mode and toggles the left panel. Because toggleLeftMenu
     * flips the panel, this expects the panel to be open when a row is chosen. View types with
     * short lists remap their rows so they can reuse the applyOption helper of the matching full
     * list.
     */
    public final void onOptionSelected(int iSelectedIndex) {
        switch (selectedViewType) {
        case 0:
            applyOptionA(iSelectedIndex);
            break;
        case 1:
            applyOptionB(iSelectedIndex);
            break;
        case 2:
            // menuSixItems rows: 0 call kind, 1 RF graph, 2 mobile info, 3 WiFi table, 4 VOD info
            // and 5 stop.
            switch (iSelectedIndex) {
            case 0: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeCallKind());
                break;
            }
            case 1: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeRfGraph());
                break;
            }
            case 2: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeMobileInfo());
                break;
            }
            case 3: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeWifiTable());
                break;
            }
            case 4: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeVodInfo());
                break;
            }
            case 5: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeStop());
                break;
            }
            default:
                break;
            }
            break;
        case 3:
            applyOptionC(iSelectedIndex);
            break;
        case 4:
            // menuSevenItemsD: row 1 requests modeRfInfo, and rows 2 to 6 request what rows 1 to 5
            // request for view type 2.
            switch (iSelectedIndex) {
            case 0: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeCallKind());
                break;
            }
            case 1: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeRfInfo());
                break;
            }
            case 2: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeRfGraph());
                break;
            }
            case 3: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeMobileInfo());
                break;
            }
            case 4: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeWifiTable());
                break;
            }
            case 5: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeVodInfo());
                break;
            }
            case 6: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeStop());
                break;
            }
            default:
                break;
            }
            break;
        case 5:
            applyOptionE(iSelectedIndex);
            break;
        case 6:
            // Same as view type 4, except that row 1 requests modeRfState.
            switch (iSelectedIndex) {
            case 0: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeCallKind());
                break;
            }
            case 1: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeRfState());
                break;
            }
            case 2: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeRfGraph());
                break;
            }
            case 3: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeMobileInfo());
                break;
            }
            case 4: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeWifiTable());
                break;
            }
            case 5: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeVodInfo());
                break;
            }
            case 6: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeStop());
                break;
            }
            default:
                break;
            }
            break;
        case 7: // its RF rows have no screen; "7. Mobile Info" is applyOptionF's last row
            // Example: rows 0 to 2 pass through, row 6 becomes 7, and rows 3 to 5 become -1, so
            // row 4 requests nothing.
            applyOptionF(iSelectedIndex < 3 ? iSelectedIndex : iSelectedIndex == 6 ? 7 : -1);
            break;
        case 8:
            applyOptionF(iSelectedIndex);
            break;
        case 9:
            applyOptionD(iSelectedIndex);
            break;
        case 10: // the short lists' last row is "Mobile Info", the last row of the full list
            // Row 0 stays 0 and requests modeCallKind; row 1 becomes 4 and requests modeStop.
            applyOptionA(iSelectedIndex == 1 ? 4 : iSelectedIndex);
            break;
        case 11:
            applyOptionB(iSelectedIndex == 1 ? 4 : iSelectedIndex);
            break;
        case 12:
            // menuSevenItemsF: same as view type 4, except that row 1 requests modeFileList.
            switch (iSelectedIndex) {
            case 0: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeCallKind());
                break;
            }
            case 1: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeFileList());
                break;
            }
            case 2: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeRfGraph());
                break;
            }
            case 3: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeMobileInfo());
                break;
            }
            case 4: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeWifiTable());
                break;
            }
            case 5: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeVodInfo());
                break;
            }
            case 6: {
                dataPool.setPendingState(1);
                dataPool.setNextMode(globalDataPool.modeStop());
                break;
            }
            default:
                break;
            }
            break;
        case 33:
            // Example: menuThreeItems row 1 passes through unchanged and requests modeRfInfo,
            // while row 2 becomes 5.
            applyOptionC(iSelectedIndex == 2 ? 5 : iSelectedIndex);
            break;
        case 55:
            applyOptionE(iSelectedIndex == 2 ? 5 : iSelectedIndex);
            break;
        case 77:
            applyOptionF(iSelectedIndex == 3 ? 7 : iSelectedIndex);
            break;
        case 99:
            applyOptionD(iSelectedIndex == 2 ? 5 : iSelectedIndex);
            break;
        default:
            break;
        }
        // Stored after the request, so lastMode holds dataPool's current mode at the moment of the
        // choice.
        lastMode = dataPool.currentMode();
        toggleLeftMenu();
    }

    /**
     * Any exception while building or showing the dialog is logged and swallowed, so callers carry
     * on.
     */
    public final void showMessageBox(String szMsg) {
        try {
            AlertDialog.Builder ad = new AlertDialog.Builder(this);
            ad.setMessage(szMsg);
            ad.setPositiveButton("OK", new MessageBoxOkListener(this)).create().show();
        } catch (Exception e) {
            Log.i("Tel", "Message Box Exp Err..." + e.getMessage());
        }
    }

    public final void setPanelEnabled(boolean isEnable) {
        if (isEnable == true) {
            panelEnabled = true;
        } else {
            panelEnabled = false;
        }
    }

    /*******************************************************************************
     * showMenuForSelectedView : 현재 VIEW 종류에 해당하는 메뉴를 보여준다.
     *******************************************************************************/
    public final void showMenuForSelectedView() {
        // Recomputes selectedViewType with the same tree as resolveMenuCategory, then opens a
        // dialog with the matching row list and a listener class for that type. The two trees must
        // stay equal so that the slide list and this dialog show the same rows for the same state.
        int nCategory = dataPool.getMenuCategory();
        int networkMode;
        if (dataPool.getNetworkMode() == 1) {
            networkMode = 1;
        } else {
            networkMode = 2;
        }
        switch (nCategory) {
        case 0:
            switch (dataPool.getDeviceCode()) {
            case 3: case 4: case 5: case 7: case 9: case 10:
            case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 22: case 23: case 24: case 25:
            case 26: case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38:
            case 39: case 40: case 41: case 42: case 43: case 44:
                selectedViewType = 0;
                break;
            default:
                selectedViewType = 10;
                break;
            }
            break;
        case 1:
            if (networkMode == 1) {
                switch (dataPool.getDeviceCode()) {
                case 3: case 4: case 5: case 7: case 9: case 10:
                case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 22: case 23: case 24: case 25:
                case 26: case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38:
                case 39: case 40: case 41: case 42: case 43: case 44:
                    selectedViewType = 1;
                    break;
                default:
                    selectedViewType = 11;
                    break;
                }
                break;
            }
            selectedViewType = 2;
            break;
        case 2:
            if (networkMode == 1) {
                switch (dataPool.getDeviceCode()) {
                case 3: case 4: case 5: case 7: case 9: case 10:
                case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 22: case 23: case 24: case 25:
                case 26: case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38:
                case 39: case 40: case 41: case 42: case 43: case 44:
                    selectedViewType = 3;
                    break;
                default:
                    selectedViewType = 33;
                    break;
                }
                break;
            }
            selectedViewType = 4;
            break;
        case 3:
            if (networkMode == 1) {
                switch (dataPool.getDeviceCode()) {
                case 3: case 4: case 5: case 7: case 9: case 10:
                case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 22: case 23: case 24: case 25:
                case 26: case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38:
                case 39: case 40: case 41: case 42: case 43: case 44:
                    selectedViewType = 5;
                    break;
                default:
                    selectedViewType = 55;
                    break;
                }
                break;
            }
            selectedViewType = 6;
            break;
        case 4:
            if (networkMode == 1) {
                switch (dataPool.getDeviceCode()) {
                case 3: case 4: case 5: case 7: case 9: case 10:
                case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 22: case 23: case 24: case 25:
                case 26: case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38:
                case 39: case 40: case 41: case 42: case 43: case 44:
                    selectedViewType = 9;
                    break;
                default:
                    selectedViewType = 99;
                    break;
                }
                break;
            }
            selectedViewType = 12;
            break;
        default:
            if (networkMode == 1) {
                switch (dataPool.getDeviceCode()) {
                case 3: case 4: case 5: case 7: case 9: case 10:
                case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 22: case 23: case 24: case 25:
                case 26: case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38:
                case 39: case 40: case 41: case 42: case 43: case 44:
                    selectedViewType = 7;
                    break;
                default:
                    selectedViewType = 77;
                    break;
                }
                break;
            }
            selectedViewType = 8;
            break;
        }
        // Each view type gets its own listener instance, and the arrays match the ones
        // handleLeftMenuItem uses for the same code.
        switch (selectedViewType) {
        case 0: {
            new AlertDialog.Builder(this).setItems(menuFiveItems, new BasicRfMenuListener(this)).show();
            break;
        }
        case 1: {
            new AlertDialog.Builder(this).setItems(menuFiveItemsB, new LteRfMenuListener(this)).show();
            break;
        }
        case 2: {
            new AlertDialog.Builder(this).setItems(menuSixItems, new WifiMenuListener(this)).show();
            break;
        }
        case 3: {
            new AlertDialog.Builder(this).setItems(menuSixItemsB, new HttpRfMenuListener(this)).show();
            break;
        }
        case 4: {
            new AlertDialog.Builder(this).setItems(menuSevenItemsD, new HttpWifiMenuListener(this)).show();
            break;
        }
        case 5: {
            new AlertDialog.Builder(this).setItems(menuSixItemsC, new VodRfMenuListener(this)).show();
            break;
        }
        case 6: {
            new AlertDialog.Builder(this).setItems(menuSevenItemsE, new VodWifiMenuListener(this)).show();
            break;
        }
        case 7: {
            new AlertDialog.Builder(this).setItems(menuSevenItems, new FullRfMenuListener(this)).show();
            break;
        }
        case 8: {
            new AlertDialog.Builder(this).setItems(menuEightItems, new FullWifiMenuListener(this)).show();
            break;
        }
        case 9: {
            new AlertDialog.Builder(this).setItems(menuSixItemsD, new PingRfMenuListener(this)).show();
            break;
        }
        case 10: {
            new AlertDialog.Builder(this).setItems(menuTwoItems, new BasicMobileMenuListener(this)).show();
            break;
        }
        case 11: {
            new AlertDialog.Builder(this).setItems(menuTwoItemsB, new LteMobileMenuListener(this)).show();
            break;
        }
        case 12: {
            new AlertDialog.Builder(this).setItems(menuSevenItemsF, new PingWifiMenuListener(this)).show();
            break;
        }
        case 33: {
            new AlertDialog.Builder(this).setItems(menuThreeItems, new HttpMobileMenuListener(this)).show();
            break;
        }
        case 55: {
            new AlertDialog.Builder(this).setItems(menuThreeItemsB, new VodMobileMenuListener(this)).show();
            break;
        }
        case 77: {
            new AlertDialog.Builder(this).setItems(menuFourItems, new FullMobileMenuListener(this)).show();
            break;
        }
        case 99: {
            new AlertDialog.Builder(this).setItems(menuThreeItemsC, new PingMobileMenuListener(this)).show();
            break;
        }
        default:
            break;
        }
    }

    /**
     * Shows a long, centered toast with its default offsets halved. The reference is kept in the
     * toast field, and each call starts a new ToastCancelThread.
     */
    public final void showToast(String szMessage) {
        toast = Toast.makeText(getBaseContext(), szMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
        toast.show();
        new ToastCancelThread(this).start();
    }

    // 업그레이드 내역 파일(raw/upgradelist)을 읽어 대화상자로 보여준다
    public final boolean showUpgradeList(int right) {
        // Reads the raw upgradelist resource as EUC-KR text, up to a line exactly equal to "EOS".
        // With right set to 0, each line containing ">> Version" becomes the title and resets the
        // body, so only the last section before EOS is shown, and Confirm goes to
        // storageCheckListener. Any other value shows every line under a fixed title with only a
        // Cancel button. The method returns false on a read error and true otherwise.
        Typeface tf;
        String title = "";
        String concat = "";
        InputStream in = getApplicationContext().getResources().openRawResource(R.raw.upgradelist);
        BufferedReader reader;
        try {
            reader = new BufferedReader( new InputStreamReader(in, "EUC-KR") );
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            reader = null;
        }
        String eos = new String( "EOS" );
        if (right == 0) {
            try {
                String str;
                // Example: the lines ">> Version A", "x", ">> Version B", "y", "EOS" give the
                // title ">> Version B" and the body "y".
                while (( str = reader.readLine() ) != null) {
                    if (str.equals( eos )) {
                        break;
                    } else if (str.contains( new String( ">> Version" ) )) {
                        concat = "";
                        title = str + "\n";
                    } else {
                        concat += str;
                        concat += "\n";
                    }
                }
                tf = Typeface.createFromAsset( getAssets(), "fonts/arial.ttf" );
                warningDialog = new AlertDialog.Builder( this ).create();
                ScrollView sv = new ScrollView( getApplicationContext() );
                TextView tv = new TextView( getApplicationContext() );
                Log.e( "Test", concat );
                tv.setText( concat );
                tv.setTextSize( 14.0F );
                tv.setTypeface( tf );
                sv.addView( tv );
                warningDialog.setTitle( title );
                warningDialog.setView( sv );
                // Not cancelable, so the user must press a button to close it.
                warningDialog.setCancelable(false);
                warningDialog.setButton( "Confirm", storageCheckListener );
                warningDialog.setButton2( "Cancel", new UpgradeCancelListener(this) );
                warningDialog.show();
            } catch (IOException e) {
                Log.i( "Tel", "UpgradeListView() Exp Err..." + e.getMessage() );
                e.printStackTrace();
                return false;
            } finally {
                closeQuietly(in);
            }
        } else {
            try {
                String str;
                // Every line before EOS is kept, version headers included.
                while (( str = reader.readLine() ) != null) {
                    if (str.equals( eos )) {
                        break;
                    } else {
                        concat += str;
                        concat += "\n";
                    }
                }
                tf = Typeface.createFromAsset( getAssets(), "fonts/arial.ttf" );
                warningDialog = new AlertDialog.Builder( this ).create();
                ScrollView sv = new ScrollView( getApplicationContext() );
                TextView tv = new TextView( getApplicationContext() );
                tv.setText( concat );
                tv.setTextSize( 14.0F );
                tv.setTypeface( tf );
                sv.addView( tv );
                warningDialog.setTitle( "[ Version Upgrade List ]" );
                warningDialog.setView( sv );
                warningDialog.setCancelable(false);
                warningDialog.setButton2( "Cancel", new UpgradeListCloseListener(this) );
                warningDialog.show();
            } catch (IOException e) {
                Log.i( "Tel", "UpgradeListView() Exp Err..." + e.getMessage() );
                e.printStackTrace();
                return false;
            } finally {
                closeQuietly(in);
            }
        }

        return true;
    }

    //----------------------------------------------------------------------
    // 현재 VIEW에서 좌측의 VIEW로 네비게이션 한다.
    //----------------------------------------------------------------------
    public final void moveToPreviousTab() {
        // Works only from these eight modes; from any other mode it returns without change. The
        // selected index moves back by one, with wrap-around, and the tab value at that index is
        // requested. Example: with 7 tabs, index 0 wraps to 6, which onCreate mapped to
        // modeVodInfo; an index past the end, such as 9, becomes 8 and is then reset to 0.
        if (dataPool.currentMode() != globalDataPool.modeMain() && dataPool.currentMode() != globalDataPool.modeCallKind() && dataPool.currentMode() != globalDataPool.modeRfInfo() && dataPool.currentMode() != globalDataPool.modeRfState() && dataPool.currentMode() != globalDataPool.modeRfGraph() && dataPool.currentMode() != globalDataPool.modeMobileInfo() && dataPool.currentMode() != globalDataPool.modeWifiTable() && dataPool.currentMode() != globalDataPool.modeVodInfo()) {
            return;
        }
        tabCursor = dataPool.getSelectedIndex();
        if (tabCursor > 0) {
            tabCursor--;
            if (tabCursor >= dataPool.getTabCount()) {
                tabCursor = 0;
            }
        } else {
            tabCursor = dataPool.getTabCount() - 1;
        }
        dataPool.setSelectedIndex(tabCursor);
        dataPool.setPendingState(1);
        dataPool.setNextMode(dataPool.getTabValue(tabCursor));
    }

    //----------------------------------------------------------------------
    // 현재 VIEW에서 우측의 VIEW로 네비게이션 한다.
    //----------------------------------------------------------------------
    public final void moveToNextTab() {
        // Works from the same modes as moveToPreviousTab. Example: with 7 tabs, index 6 wraps to 0
        // and requests modeMain, and index 2 moves to 3 and requests modeCallKind.
        if (dataPool.currentMode() != globalDataPool.modeMain() && dataPool.currentMode() != globalDataPool.modeCallKind() && dataPool.currentMode() != globalDataPool.modeRfInfo() && dataPool.currentMode() != globalDataPool.modeRfState() && dataPool.currentMode() != globalDataPool.modeRfGraph() && dataPool.currentMode() != globalDataPool.modeMobileInfo() && dataPool.currentMode() != globalDataPool.modeWifiTable() && dataPool.currentMode() != globalDataPool.modeVodInfo()) {
            return;
        }
        tabCursor = dataPool.getSelectedIndex();
        if (tabCursor >= dataPool.getTabCount() - 1) {
            tabCursor = 0;
        } else {
            tabCursor++;
            if (tabCursor >= dataPool.getTabCount()) {
                tabCursor = 0;
            }
        }
        dataPool.setSelectedIndex(tabCursor);
        dataPool.setPendingState(1);
        dataPool.setNextMode(dataPool.getTabValue(tabCursor));
    }

    /**
     * Starts statusRunnable on a new daemon thread. Each call replaces the idleThread reference
     * without checking for a thread that is still running.
     */
    public final void startIdleThread() {
        idleThread = new Thread(null, statusRunnable, "Background");
        idleThread.setDaemon( true );
        idleThread.start();
    }

    /**
     * Downloads the main APK on the calling thread and blocks it until the copy ends. The host
     * from getDownloadHost fills the URL pattern, and the file goes to SPOT-WiFi/smartDM.apk under
     * dataPool's storage root. Progress is shared with downloadProgressRunnable through
     * downloadTotal and downloadCount. downloadDialog is dismissed without a null check, so it
     * must exist by the time the copy ends.
     */
    public final void downloadSmartDmApk() {
        try {
            int totalBytesRead = 0;
            String sdRoot = dataPool.getSdPath();
            String downloadHost = globalDataPool.getDownloadHost();
            String wbServer = String.format("http://%s/mobile/app/android/smartDM.apk", downloadHost);
            dataPool.getDeviceCode();
            String apkPath = sdRoot + "/SPOT-WiFi/smartDM.apk";
            Log.i("Tel", "sHTTPDownPath =" + wbServer);
            Log.i("Tel", "sSDFilePath   =" + apkPath);
            InputStream in = null;
            FileOutputStream out = null;
            try {
                String sFolder = sdRoot + "/SPOT-WiFi";
                File fSpotWifi = new File(sFolder);
                if (!fSpotWifi.exists()) {
                    fSpotWifi.mkdir();
                }
                globalDataPool.elapsedStamp();
                downloadTotal = 0L;
                downloadCount = 0L;
                URLConnection con = new URL(wbServer).openConnection();
                downloadTotal = con.getContentLength();
                in = con.getInputStream();
                out = new FileOutputStream(apkPath);
                downloadThread = new Thread(null, downloadProgressRunnable, "Background");
                downloadThread.setDaemon(true);
                downloadThread.start();
                SystemClock.sleep(500);
                byte[] b = new byte[409600];
                int bytesRead = 0;
                while (bytesRead != -1) {
                    bytesRead = in.read(b);
                    if (bytesRead > 0) {
                        SystemClock.sleep(1);
                        out.write(b, 0, bytesRead);
                    }
                    totalBytesRead += bytesRead;
                    downloadCount = totalBytesRead;
                }
                Log.i("Tel", "smartDM.apk Write End...." + totalBytesRead);
                in.close();
                out.close();
                Log.i("Tel", "smartDM.apk File Close....");
                SystemClock.sleep(100);
                downloadDialog.dismiss();
                if (downloadThread != null) {
                    Thread tmpThread = downloadThread;
                    downloadThread = null;
                    tmpThread.interrupt();
                    Log.i("Tel", "SplashWarning Thread...End.");
                }
                SystemClock.sleep(100);
                // APK 설치
                if (new File(apkPath).exists()) {
                    File file = new File(apkPath);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    startActivity(intent);
                }
                // Runs only after a successful copy, so a failed download leaves the activity
                // open.
                dataPool.markFinished();
                finish();
                return;
            } catch (IOException ioe) {
                Log.i("Tel", "wbFileDownload exception Error1..." + ioe.toString());
                closeQuietly(in);
                closeQuietly(out);
                // The poller's SystemClock.sleep ignores an interrupt; a zero total ends its loop.
                downloadTotal = 0L;
                downloadThread = null;
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                }
            }
        } catch (Exception e) {
            Log.i("Tel", "wbFileDownload Exception Error2 " + e.toString());
        }
    }

    /**
     * Asks GPS to deactivate through sendExtraCommand and, when hasSktApp finds its package, also
     * broadcasts an off intent; then it reads the provider state. States 0 and 3 mean GPS is still
     * listed, so a dialog offers to turn it off; states 1 and 2 kill the process at once. The
     * method always returns true.
     */
    public final boolean confirmGpsOff() {
        try {
            LocationManager lm = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
            lm.sendExtraCommand( LocationManager.GPS_PROVIDER, "deactivateGPS", null );
        } catch (Exception e) {
            Log.i( "Tel", "sendExtraCommand(activateGPS) Exp Err..." + e.getMessage() );
        }
        if (true == hasSktApp()) {
            Intent i = new Intent( "com.skt.intent.action.GPS_TURN_OFF" );
            this.sendBroadcast( i );
        }
        int providerState = getLocationProviderState();
        if (providerState != 1 && providerState != 2) {
            new AlertDialog.Builder(this).setTitle("GPS Check!!").setIcon(R.drawable.setup).setCancelable(false).setMessage("GPS is turned on.\nDo you want to turn off?").setPositiveButton("Yes", new GpsOffYesListener(this)).setNeutralButton("No", new ExitAppListener(this)).show();
        } else {
            onDestroy();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return true;
    }

    // 사용 기한이 지나면 만료 처리 스레드를 시작한다
    public final void checkExpiry() {
        // resetMapSession runs first in every case. splashDelayRunnable starts on a daemon thread
        // only when today falls strictly after a fixed cutoff day; on the cutoff day itself or
        // earlier, nothing starts.
        globalDataPool.resetMapSession();
        Calendar cal = Calendar.getInstance();
        int nYear = cal.get(Calendar.YEAR);
        int nMonth = cal.get(Calendar.MONTH) + 1; // 1~12 반환
        int nDay = cal.get(Calendar.DATE);
        // Any later year qualifies; in the cutoff year, only a later month qualifies, or a later
        // day within the cutoff month.
        if (nYear > 2015 || (nYear == 2015 && (nMonth > 7 || (nMonth == 7 && nDay > 7)))) {
            try {
                Thread splashWarning = new Thread(null, splashDelayRunnable, "Background");
                splashWarning.setDaemon(true);
                splashWarning.start();
            } catch (Exception e) {
                Log.i("Tel", "[SplashMainAct] Exception Error : " + e.getMessage());
            }
        }
    }

    /**
     * Flips leftMenuOpen. Opening hides the right panel and the fragment layout, shows the left
     * panel and starts SlideAnimation to the left with the positive ratio; closing shows the
     * fragment layout and slides the panel back. The new state is copied to dataPool. Callers that
     * only want to close the panel must check leftMenuOpen first.
     */
    final void toggleLeftMenu() {
        if (leftMenuOpen == false) {
            leftMenuOpen = true;
            rightMenuPanel.setVisibility( View.GONE );
            leftMenuPanel.setVisibility( View.VISIBLE );
            leftFragmentLayout.setVisibility( View.GONE );
            new SlideAnimation( slidingPanel, slideWidth, "left", slideWidthRatio );
        } else {
            leftMenuOpen = false;
            leftFragmentLayout.setVisibility( View.VISIBLE );
            new SlideInAnimation( slidingPanel, slideWidth, slideWidthRatio );
        }
        dataPool.setMenuOpenState(leftMenuOpen);
    }

    /**
     * Right-panel twin of toggleLeftMenu, using a negative ratio. It writes the same dataPool menu
     * state, so that value reflects whichever panel was toggled last.
     */
    public final void toggleRightMenu() {
        if (rightMenuOpen == false) {
            rightMenuOpen = true;
            rightMenuPanel.setVisibility( View.VISIBLE );
            leftMenuPanel.setVisibility( View.GONE );
            leftFragmentLayout.setVisibility( View.GONE );
            new SlideAnimation( slidingPanel, slideWidth, "right", -slideWidthRatio );
        } else {
            rightMenuOpen = false;
            leftFragmentLayout.setVisibility( View.VISIBLE );
            new SlideInAnimation( slidingPanel, slideWidth, -slideWidthRatio );
        }
        dataPool.setMenuOpenState(rightMenuOpen);
    }

    /**
     * Setup runs in a fixed order: shared state and handler, storage check, device type from the
     * model name, screen mode, GPS on, layout and panel sizes, views published to dataPool with
     * their listeners, the splash activity and expiry check, tab order, 48 hidden tabs, and
     * pre-selection of tabs ending on tab 20. The background threads and settings come only after
     * the tabs exist and the views are in dataPool. Leftover APKs are deleted at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidManifest에 application을 선언해야만 getApplication으로 전역변수 클래스를 얻을 수 있다
        dataPool = (globalDataPool)getApplication();
        // Static reference to this activity, used as the adapter context elsewhere in the class.
        appContext = this;
        dataPool.setMainHandler(tabUpdateHandler);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdPath = dataPool.getSdPath();
            // The probe file sits at the storage root and is deleted right after it is written.
            String str = sdPath + "/text.dat";
            // SD 카드 쓰기 가능 여부 확인
            try {
                File textFile = new File(str);
                FileOutputStream textFileStream = new FileOutputStream(textFile);
                textFileStream.write("memory test\r\n".getBytes());
                textFileStream.close();
                textFile.delete();
            } catch (Exception e) {
                Log.i("Tel", "SD Check..." + e.getMessage());
                // If any probe step throws, recoverSdCard is called and sdPath is read again; the
                // probe is not repeated on the new root.
                dataPool.recoverSdCard();
                sdPath = dataPool.getSdPath();
            }
            spotWifiPath = sdPath + "/SPOT-WiFi";
            File fSpotWifi = new File(spotWifiPath);
            if (!fSpotWifi.exists()) {
                // dirCreated changes only when the folder is missing, and mkdir creates that
                // single level.
                dirCreated = fSpotWifi.mkdir();
                Log.i("Tel", String.format("4...bMkDir=%s", Boolean.valueOf(dirCreated)));
            }
        } else {
            // Without mounted storage, paths are built on "unmounted" and dirCreated is false.
            sdPath = "unmounted";
            dirCreated = false;
        }
        // 단말기 코드 설정
        String szDevName = globalDataPool.getModelName();
        // The device type comes from the model name. The contains checks run in order and the
        // first match wins, so an entry whose text also appears inside a longer name must come
        // after that longer name. A null or unmatched name gives 0, which resolveMenuCategory
        // treats as outside the list, so it selects the short menus.
        if (szDevName != null) {
            if (szDevName.contains("EV-S100")) {
                dataPool.setDeviceType(3);
            } else if (szDevName.contains("KM-S120")) {
                dataPool.setDeviceType(4);
            } else if (szDevName.contains("KM-S200")) {
                dataPool.setDeviceType(5);
            } else if (szDevName.contains("KM-S300")) {
                dataPool.setDeviceType(10);
            } else if (szDevName.contains("IM-A770K")) {
                dataPool.setDeviceType(7);
            } else if (szDevName.contains("IM-A810K")) {
                dataPool.setDeviceType(9);
            } else if (szDevName.contains("SHV-E160K")) {
                dataPool.setDeviceType(11);
            } else if (szDevName.contains("SHV-E120K")) {
                dataPool.setDeviceType(12);
            } else if (szDevName.contains("SHW-M250K")) {
                dataPool.setDeviceType(13);
            } else if (szDevName.contains("IM-A830K")) {
                dataPool.setDeviceType(14);
            } else if (szDevName.contains("IM-A850K")) {
                dataPool.setDeviceType(24);
            } else if (szDevName.contains("LG-F120K")) {
                dataPool.setDeviceType(15);
            } else if (szDevName.contains("LG-F160K")) {
                dataPool.setDeviceType(16);
            } else if (szDevName.contains("LG-F180K")) {
                dataPool.setDeviceType(22);
            } else if (szDevName.contains("LG-F200K")) {
                dataPool.setDeviceType(23);
            } else if (szDevName.contains("LG-F240K")) {
                dataPool.setDeviceType(27);
            } else if (szDevName.contains("LG-F200S")) {
                dataPool.setDeviceType(28);
            } else if (szDevName.contains("LG-F320K")) {
                dataPool.setDeviceType(35);
            } else if (szDevName.contains("LG-F300K")) {
                dataPool.setDeviceType(41);
            } else if (szDevName.contains("SHW-M250S")) {
                dataPool.setDeviceType(29);
            } else if (szDevName.contains("SHV-E250S")) {
                dataPool.setDeviceType(30);
            } else if (szDevName.contains("SHV-E300K")) {
                dataPool.setDeviceType(31);
            } else if (szDevName.contains("SHV-E330K")) {
                dataPool.setDeviceType(33);
            } else if (szDevName.contains("SHV-E330S")) {
                dataPool.setDeviceType(34);
            } else if (szDevName.contains("SHV-E120S")) {
                dataPool.setDeviceType(17);
            } else if (szDevName.contains("SHV-E160S")) {
                dataPool.setDeviceType(18);
            } else if (szDevName.contains("SHV-E210S")) {
                dataPool.setDeviceType(26);
            } else if (szDevName.contains("SHV-E210K")) {
                dataPool.setDeviceType(19);
            } else if (szDevName.contains("SHV-E250K")) {
                dataPool.setDeviceType(25);
            } else if (szDevName.contains("SHV-E170K")) {
                dataPool.setDeviceType(20);
            } else if (szDevName.contains("KM-E100")) {
                dataPool.setDeviceType(21);
            } else if (szDevName.contains("SHV-E275K")) {
                dataPool.setDeviceType(36);
            } else if (szDevName.contains("SHV-E370K")) {
                dataPool.setDeviceType(39);
            } else if (szDevName.contains("SHV-E400K")) {
                dataPool.setDeviceType(40);
            } else if (szDevName.contains("SHV-E310K")) {
                dataPool.setDeviceType(37);
            } else if (szDevName.contains("SM-N900K")) {
                dataPool.setDeviceType(38);
            } else if (szDevName.contains("IM-A870K")) {
                dataPool.setDeviceType(32);
            } else if (szDevName.contains("IM-A890K")) {
                dataPool.setDeviceType(42);
            } else if (szDevName.contains("IM-A900K")) {
                dataPool.setDeviceType(44);
            } else if (szDevName.contains("LG-F220K")) {
                dataPool.setDeviceType(43);
            } else {
                dataPool.setDeviceType(0);
            }
        } else {
            dataPool.setDeviceType(0);
        }
        // 화면 크기에 따른 모드 설정
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Screen mode comes from the raw pixel size: exactly 1024 by 768 gives 5; otherwise a
        // height above 1000 with a width up to 1920 gives 2; exactly 480 by 320 gives 0; anything
        // else gives 1. Example: 1920 by 1080 gives 2, and 800 by 480 gives 1. The values follow
        // the current orientation.
        int height = display.getHeight();
        int width = display.getWidth();
        Log.i("Tel", "height=" + height + ", width=" + width);
        if (height == 1024 && width == 768) {
            dataPool.setScreenMode(5);
        } else if ((height > 1000 && width <= 1920) || (height == 1280 && width == 1080)) {
            dataPool.setScreenMode(2);
        } else if (height == 480 && width == 320) {
            dataPool.setScreenMode(0);
        } else {
            dataPool.setScreenMode(1);
        }
        // Requests GPS activation. A failure is only logged, and setup continues.
        try {
            LocationManager lm = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
            lm.sendExtraCommand( LocationManager.GPS_PROVIDER, "activateGPS", null );
        } catch (Exception e) {
            Log.i( "Tel", "sendExtraCommand(deactivateGPS) Exp Err..." + e.getMessage() );
        }
        if (true == hasSktApp()) {
            Intent i = new Intent( "com.skt.intent.action.GPS_TURN_ON" );
            this.sendBroadcast( i );
        }
        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.main_hd);
        // Screen flag 1, or device code 23 or 41, narrows the side panels to 0.6 of the width;
        // this must happen before slideWidth is computed. Example: a 1080 px width gives 648
        // instead of 810.
        if (dataPool.getScreenFlag() == 1
                || dataPool.getDeviceCode() == 23
                || dataPool.getDeviceCode() == 41) {
            slideWidthRatio = 0.6f;
        }
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics( displayMetrics );
        slideWidth = (int) ( displayMetrics.widthPixels * slideWidthRatio );
        // Toolbar Buttons (Slide Menu / Menu Config)
        btnSlideMenu = (ImageButton) findViewById( R.id.btn_slide_menu );
        btnMenuConfig = (ImageButton) findViewById( R.id.btn_menu_config );
        btnSlideMenu.setOnClickListener( toolbarClickListener );
        btnMenuConfig.setOnClickListener( toolbarClickListener );
        findViewById( R.id.ic_leftslidemenu );
        // Initialize Sliding Panel
        slidingPanel = (LinearLayout) findViewById( R.id.slidingPanel );
        // The sliding panel is made exactly one screen wide, while each side panel gets
        // slideWidth.
        slidingParams = (FrameLayout.LayoutParams) slidingPanel.getLayoutParams();
        slidingParams.width = displayMetrics.widthPixels;
        slidingPanel.setLayoutParams( slidingParams );
        // Initialize Left Slide Menu
        leftMenuPanel = (LinearLayout) findViewById( R.id.leftMenuPanel );
        leftParams = (FrameLayout.LayoutParams) leftMenuPanel.getLayoutParams();
        leftParams.width = slideWidth;
        leftMenuPanel.setLayoutParams( leftParams );
        // 우측 메뉴 슬라이드 패널 설정
        rightMenuPanel = (RelativeLayout) findViewById( R.id.rightMenuPanel );
        rightParams = (FrameLayout.LayoutParams) rightMenuPanel.getLayoutParams();
        rightParams.width = slideWidth;
        rightMenuPanel.setLayoutParams( rightParams );
        // 좌, 우 메뉴 닫기
        btnLeftClose = (ImageButton) findViewById(R.id.btn_left_slidemenu_close);
        btnRightClose = (ImageButton) findViewById(R.id.btn_right_slidemenu_close);
        btnLeftClose.setOnClickListener( toolbarClickListener );
        btnRightClose.setOnClickListener( toolbarClickListener );
        leftMainMenuGrid = (GridView) findViewById( R.id.gv_left_main_menu );
        leftMainMenuGrid.setAdapter( new SetupMenuAdapter( this, this ) );
        rightMainMenuGrid = (GridView) findViewById( R.id.gv_right_main_menu );
        rightMainMenuGrid.setAdapter( new ConfigMenuAdapter( this, this ) );
        slideMenuList = (ListView) findViewById( R.id.slidemenuList );
        leftFragmentLayout = (RelativeLayout) findViewById( R.id.ll_left_fragment );
        mainPanel = (LinearLayout) findViewById(R.id.ll_main_panel);
        dataPool.setMainPanel(mainPanel);
        // Sets the main panel height in raw pixels by device code: 31, 33, 34, 38, 42 and 44 get
        // 200; 37 gets 120; 36, 39 and 40 get 95; every other code keeps the layout's height. The
        // panel then starts hidden.
        if (dataPool.getDeviceCode() != 31 && dataPool.getDeviceCode() != 33 && dataPool.getDeviceCode() != 38
                && dataPool.getDeviceCode() != 34 && dataPool.getDeviceCode() != 42 && dataPool.getDeviceCode() != 44) {
            if (dataPool.getDeviceCode() == 37) {
                mainPanel.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, 120 ) );
            } else if (dataPool.getDeviceCode() == 36
                    || dataPool.getDeviceCode() == 39
                    || dataPool.getDeviceCode() == 40) {
                mainPanel.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, 95 ) );
            }
        } else {
            mainPanel.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, 200 ) );
        }
        mainPanel.setVisibility( View.GONE );
        titleMenuLayout = (LinearLayout) findViewById( R.id.ll_title_menu );
        prevButton = (Button) findViewById( R.id.btn_prev );
        nextButton = (Button) findViewById( R.id.btn_next );
        viewNameText = (TextView) findViewById( R.id.tv_view_name );
        replayStateText = (TextView) findViewById( R.id.replay_state );
        replaySeekBar = (SeekBar) findViewById( R.id.replay_seek_bar );
        mainStartLayout = (LinearLayout) findViewById( R.id.ll_main_start );
        mainStopLayout = (LinearLayout) findViewById( R.id.ll_main_stop );
        replayPanel = (LinearLayout) findViewById( R.id.btn_replay_panel );
        // These views are published to dataPool, which from then on holds references to this
        // activity's widgets.
        dataPool.setReplayStateView(replayStateText);
        dataPool.setReplayPanel(replayPanel);
        dataPool.setReplaySeekBar(replaySeekBar);
        dataPool.setMainStartLayout(mainStartLayout);
        dataPool.setMainStopLayout(mainStopLayout);
        // Toolbar Buttons (TAB1~TAB6)
        tabMenu1 = (Button) findViewById( R.id.bt_tab_menu1 );
        tabMenu2 = (Button) findViewById( R.id.bt_tab_menu2 );
        tabMenu3 = (Button) findViewById( R.id.bt_tab_menu3 );
        tabMenu31 = (Button) findViewById( R.id.bt_tab_menu3_1 );
        tabMenu4 = (Button) findViewById( R.id.bt_tab_menu4 );
        tabMenu5 = (Button) findViewById( R.id.bt_tab_menu5 );
        replayOpen = (ImageButton) findViewById( R.id.replay_open );
        replayStart = (ImageButton) findViewById( R.id.replay_start );
        replayPause = (ImageButton) findViewById( R.id.replay_pause );
        replayStop = (ImageButton) findViewById( R.id.replay_stop );
        replayClose = (ImageButton) findViewById( R.id.replay_close );
        dataPool.setTabButton1(tabMenu1);
        dataPool.setTabButton2(tabMenu2);
        dataPool.setTabButton3(tabMenu3);
        dataPool.setTabButton31(tabMenu31);
        dataPool.setTabButton4(tabMenu4);
        dataPool.setTabButton5(tabMenu5);
        dataPool.setReplayOpenButton(replayOpen);
        dataPool.setReplayStartButton(replayStart);
        dataPool.setReplayPauseButton(replayPause);
        dataPool.setReplayStopButton(replayStop);
        prevButton.setOnClickListener( toolbarClickListener );
        nextButton.setOnClickListener( toolbarClickListener );
        tabMenu1.setOnClickListener( toolbarClickListener );
        tabMenu2.setOnClickListener( toolbarClickListener );
        tabMenu3.setOnClickListener( toolbarClickListener );
        tabMenu31.setOnClickListener( toolbarClickListener );
        tabMenu4.setOnClickListener( toolbarClickListener );
        tabMenu5.setOnClickListener( toolbarClickListener );
        // A null replay button throws here. The exception is logged, the listeners after it in
        // this block are skipped, and setup continues with the seek bar.
        try {
            replayOpen.setOnClickListener( toolbarClickListener );
            replayStart.setOnClickListener( toolbarClickListener );
            replayPause.setOnClickListener( toolbarClickListener );
            replayStop.setOnClickListener( toolbarClickListener );
            replayClose.setOnClickListener( toolbarClickListener );
        } catch(Exception e) {
            Log.i("Tel", "Replay onClickListener Exp Err..." + e.getMessage());
        }
        replaySeekBar.setOnSeekBarChangeListener( new ReplaySeekBarListener(this) );
        // The splash activity is launched over this one before the tabs are built, and checkExpiry
        // may start its warning thread right after.
        startActivity( new Intent().setClass( this, SplashMainAct.class ) );
        checkExpiry();
        // 좌/우 이동에 사용하는 탭 순서
        for (int ix = 0; ix < dataPool.getTabCount(); ix++) {
            switch (ix)
            {
            case 0: {
                dataPool.setTabValue(ix, globalDataPool.modeMain());
                break;
            }
            case 1: {
                dataPool.setTabValue(ix, globalDataPool.modeRfInfo());
                break;
            }
            case 2: {
                dataPool.setTabValue(ix, globalDataPool.modeRfState());
                break;
            }
            case 3: {
                dataPool.setTabValue(ix, globalDataPool.modeCallKind());
                break;
            }
            case 4: {
                dataPool.setTabValue(ix, globalDataPool.modeRfGraph());
                break;
            }
            case 5: {
                dataPool.setTabValue(ix, globalDataPool.modeMobileInfo());
                break;
            }
            case 6: {
                dataPool.setTabValue(ix, globalDataPool.modeVodInfo());
                break;
            }
            default: {
                break;
            }
            }
        }
        // Navigation starts at index 0, the main mode.
        dataPool.setSelectedIndex(0);
        // A tab's index equals its position in the addTab sequence below, from 0 to 47, and mode
        // values are these indices, so inserting or moving a tab changes which activity each mode
        // shows. Several tabs share a tag, so this class addresses tabs by index only.
        tabHost = getTabHost();
        {
            Intent i = new Intent().setClass(this, menuPlanMain.class);
            TabHost.TabSpec spec = tabHost.newTabSpec("Plan").setIndicator("plan", getResources().getDrawable(R.drawable.plan_edit)).setContent(i);
            tabHost.addTab(spec);
        }
        {
            Intent i = new Intent().setClass( this, Stop.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "Stop" ).setIndicator( "stop", getResources().getDrawable( R.drawable.stop ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, menu_windows.class);
            TabHost.TabSpec spec = tabHost.newTabSpec( "Windows" ).setIndicator( "window", getResources().getDrawable( R.drawable.folder ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass(this, viewMapGoogleAct.class);
            TabHost.TabSpec spec = tabHost.newTabSpec( "Map" ).setIndicator( "map", getResources().getDrawable( R.drawable.map32 ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass(this, menuSetActivity.class);
            TabHost.TabSpec spec = tabHost.newTabSpec( "Setup" ).setIndicator( "Setup", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, viewRfInfoAct.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "RF" ).setIndicator( "RF", getResources().getDrawable( R.drawable.rfinfo ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, callTestVoiceAct.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "voice" ).setIndicator( "Voice", getResources().getDrawable( R.drawable.phone ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, callTestFTPAct.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "FTP" ).setIndicator( "FTP", getResources().getDrawable( R.drawable.ftp ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, callTestHTTPAct.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "HTTP" ).setIndicator( "HTTP", getResources().getDrawable( R.drawable.web ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, callTestVODAct.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "VOD" ).setIndicator( "VOD", getResources().getDrawable( R.drawable.mail ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, ViewCallState.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "Call" ).setIndicator( "Call", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, viewWIFIInfoAct.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "WiFi" ).setIndicator( "WiFi", getResources().getDrawable( R.drawable.rfinfo ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, menuServerSetup.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "ServerSetup" ).setIndicator( "ServerSeup", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, menuPlanVoiceTest.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "planVoice" ).setIndicator( "planVoice", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, menuPlanFTPTest.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "planFTP" ).setIndicator( "planFTP", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, menuPlanHTTPTest.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "planHTTP" ).setIndicator( "planHTTP", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, menuPlanVODTest.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "planVOD" ).setIndicator( "planVOD", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, menuPlanScenario.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "planSCENARIO" ).setIndicator( "planSCENARIOD", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, menuSetActivity.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "Plan" ).setIndicator( "Plan", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, viewCallHistoryInfoAct.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "History" ).setIndicator( "History", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, viewGraphAct.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "WIFI CHANNEL" ).setIndicator( "WIFI CHANNEL", getResources().getDrawable( R.drawable.line_graph ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, ViewGraphWifiRssiAct.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "WIFI RSSI" ).setIndicator( "WIFI RSSI", getResources().getDrawable( R.drawable.line_graph ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, menuLegendSetup.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "LegendSet" ).setIndicator( "LegendSet", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass(this, viewSystemInfo.class);
            TabHost.TabSpec spec = tabHost.newTabSpec("SystemInfo").setIndicator("SystemInfo", getResources().getDrawable(R.drawable.tools)).setContent(i);
            tabHost.addTab(spec);
        }
        {
            Intent i = new Intent().setClass(this, FileExplorer.class);
            TabHost.TabSpec spec = tabHost.newTabSpec("FileExplorer").setIndicator("FileExplorer", getResources().getDrawable(R.drawable.tools)).setContent(i);
            tabHost.addTab(spec);
        }
        {
            Intent i = new Intent().setClass(this, ResultPie.class);
            TabHost.TabSpec spec = tabHost.newTabSpec("ResultPie").setIndicator("ResultPie", getResources().getDrawable(R.drawable.tools)).setContent(i);
            tabHost.addTab(spec);
        }
        {
            Intent i = new Intent().setClass(this, ResultPlan.class);
            TabHost.TabSpec spec = tabHost.newTabSpec("ResultPlan").setIndicator("ResultPlan", getResources().getDrawable(R.drawable.tools)).setContent(i);
            tabHost.addTab(spec);
        }
        {
            Intent i = new Intent().setClass(this, ResultMap.class);
            TabHost.TabSpec spec = tabHost.newTabSpec("ResultMap").setIndicator("ResultMap", getResources().getDrawable(R.drawable.tools)).setContent(i);
            tabHost.addTab(spec);
        }
        {
            Intent i = new Intent().setClass(this, ResultCallHistory.class);
            TabHost.TabSpec spec = tabHost.newTabSpec("ResultCallHistory").setIndicator("ResultCallHistory", getResources().getDrawable(R.drawable.tools)).setContent(i);
            tabHost.addTab(spec);
        }
        {
            Intent i = new Intent().setClass(this, ReplayTable.class);
            TabHost.TabSpec spec = tabHost.newTabSpec("ReplayTable").setIndicator("ReplayTable", getResources().getDrawable(R.drawable.tools)).setContent(i);
            tabHost.addTab(spec);
        }
        {
            Intent i = new Intent().setClass(this, ReplayGraph.class);
            TabHost.TabSpec spec = tabHost.newTabSpec("ReplayGraph").setIndicator("ReplayGraph", getResources().getDrawable(R.drawable.tools)).setContent(i);
            tabHost.addTab(spec);
        }
        {
            Intent i = new Intent().setClass( this, mainViewIdle.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "Main Idle" ).setIndicator( "Network Info", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, callTestPingAct.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "Ping" ).setIndicator( "Ping", getResources().getDrawable( R.drawable.tools ) )
                .setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, menuPlanPingTest.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "pingPlan" ).setIndicator( "pingPlan", getResources().getDrawable( R.drawable.plan_edit ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, viewWIFIInfoAct_5G.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "WiFi" ).setIndicator( "WiFi", getResources().getDrawable( R.drawable.rfinfo ) )
                .setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i =
                new Intent().setClass( this, viewGraphAct_5G.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "WiFi" ).setIndicator( "WiFi", getResources().getDrawable( R.drawable.rfinfo ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, ViewGraphWifiRssiAct_5G.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "WiFi" ).setIndicator( "WiFi", getResources().getDrawable( R.drawable.rfinfo ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, DrawMapActivity.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "DrawMapActivity" ).setIndicator( "DrawMapActivity", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, DrawRouteActivity.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "DrawRouteActivity" ).setIndicator( "DrawRouteActivity", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, DrawEstimateActivity.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "DrawEstimateActivity" ).setIndicator( "DrawEstimateActivity", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, viewWIFIChTableAct.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "Wi-Fi Channel Table" ).setIndicator( "Wi-Fi Channel Table", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, viewWIFIChTableAct_5G.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "Wi-Fi Channel Table" ).setIndicator( "Wi-Fi Channel Table", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, menu_wifi_ssid_set.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "Wi-Fi SSID Set" ).setIndicator( "Wi-Fi SSID Set", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, DrawSubwayEstimateActivity.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "DrawSubwayEstimateActivity" ).setIndicator( "DrawSubwayEstimateActivity", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, viewMapSetup.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "Map Setup" ).setIndicator( "Map Setup", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, viewHelpAct.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "viewHelpAct" ).setIndicator( "viewHelpAct", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, FileExplorer_replay.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "FileExplorer_replay" ).setIndicator( "FileExplorer_replay", getResources().getDrawable( R.drawable.tools ) ).setContent( i );
            tabHost.addTab( spec );
        }
        {
            Intent i = new Intent().setClass( this, menu_setup2.class );
            TabHost.TabSpec spec = tabHost.newTabSpec( "Menu2" ).setIndicator( "menu2", getResources().getDrawable( R.drawable.setup ) ).setContent( i );
            tabHost.addTab( spec );
        }
        // Tab 보이지 않도록
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt( i ).setVisibility( View.GONE );
        }
        // 각 탭의 액티비티를 미리 생성해 둔다
        tabHost.setCurrentTab( globalDataPool.modeStop() );
        tabHost.setCurrentTab( globalDataPool.modeTabNine() );
        tabHost.setCurrentTab( globalDataPool.modeTabTen() );
        tabHost.setCurrentTab( globalDataPool.modeTabEleven() );
        tabHost.setCurrentTab( globalDataPool.modeRfInfo() );
        tabHost.setCurrentTab( globalDataPool.modeRfState() );
        tabHost.setCurrentTab( globalDataPool.modeFileList() );
        tabHost.setCurrentTab( globalDataPool.modeTabOne() );
        tabHost.setCurrentTab( globalDataPool.modeCallKind() );
        tabHost.setCurrentTab( globalDataPool.modeTabTwo() );
        tabHost.setCurrentTab( globalDataPool.modeTabThree() );
        tabHost.setCurrentTab( globalDataPool.modeTabFour() );
        tabHost.setCurrentTab( globalDataPool.modeTabFive() );
        tabHost.setCurrentTab( globalDataPool.modeTabSix() );
        tabHost.setCurrentTab( globalDataPool.modeTabSeven() );
        tabHost.setCurrentTab( globalDataPool.modeTabEight() );
        tabHost.setCurrentTab( globalDataPool.modeTabFifteen() );
        tabHost.setCurrentTab( globalDataPool.modeStartup() );
        tabHost.setCurrentTab( globalDataPool.modeLoading() );
        // Tab 20, the viewGraphAct entry in the order above, ends up current, and the same index
        // is stored as the next mode and in selectedTab so the three agree.
        tabHost.setCurrentTab( 20 );
        dataPool.setNextMode( 20 );
        selectedTab = 20;
        // Logging is initialised before the threads start.
        dataPool.initLogging();
        // Each of the two refresh runnables gets its own daemon thread.
        backgroundThread = new Thread( null, refreshRunnable, "Background" );
        backgroundThread.setDaemon( true );
        backgroundThread.start();
        backgroundThread2 = new Thread( null, refreshTabRunnable, "Background" );
        backgroundThread2.setDaemon( true );
        backgroundThread2.start();
        dataPool.initSettings();
        dataPool.startStatusCheck();
        // Without mounted storage, a warning dialog is shown once setup has run; setup does not
        // stop for it.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("SD Card Check!!");
            builder.setMessage("No SD card inserted.\r\nPlease insert SD card!.");
            builder.setPositiveButton("OK", new SdCardCheckListener(this)).create().show();
        }
        // 이전에 받은 APK 파일 삭제
        try {
            // Downloaded APKs from an earlier run are removed at every start, and a failed delete
            // throws nothing.
            String apkPath = sdPath + "/SPOT-WiFi/smartDM.apk";
            File apkFile = new File(apkPath);
            if (apkFile.exists()) {
                if (apkFile.delete()) {
                    String.format("[%s]deletion is complete.", apkPath);
                } else {
                    String.format("[%s]deletion is fail.", apkPath);
                }
            }
        } catch (Exception e) {
            Log.i("Tel", "[SDM_APK_Delete][smartDM] File Delete Error..." + e.getMessage());
        }
        try {
            String apkPath = sdPath + "/SPOT-WiFi/SDMHelp.apk";
            File apkFile = new File(apkPath);
            if (apkFile.exists()) {
                if (apkFile.delete()) {
                    String.format("[%s]deletion is complete.", apkPath);
                } else {
                    String.format("[%s]deletion is fail.", apkPath);
                }
            }
        } catch (Exception e) {
            Log.i("Tel", "[SDM_APK_Delete][SDMHelp] File Delete Error..." + e.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 2, 3 and 4 are the cases handled in onOptionsItemSelected.
        menu.add(1, 2, 1, "Version Upgrade List").setIcon(R.drawable.scenario);
        menu.add(1, 3, 2, "Logging").setIcon(R.drawable.saveplan);
        menu.add(1, 4, 3, "Quit").setIcon(R.drawable.button_cancel);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Ends the whole process at once. runExitWatchLoop and confirmGpsOff call onDestroy directly
     * for that effect, so nothing after such a call runs.
     */
    @Override
    public void onDestroy() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * The first Back press (repeat count 0) is tracked so that onKeyUp can consume the release.
     * With no test running, it asks whether to exit through ExitAppListener; during a test, it
     * only shows an explanation with a Close button. The method returns true for that press, while
     * repeats and other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            event.startTracking();
            if (dataPool.getTestState() != 1) {
                new AlertDialog.Builder(this).setMessage(getString(R.string.alert_2))
                        .setPositiveButton("Yes", new ExitAppListener(this)).setNegativeButton("No", null).show();
            } else {
                new AlertDialog.Builder(this).setTitle(getString(R.string.alert_3))
                        .setMessage(getString(R.string.alert_4)).setIcon(R.drawable.icon)
                        .setPositiveButton("Close", null).show();
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Consumes a tracked, uncanceled Back release so the default back handling never closes the
     * activity; other releases go to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled() ? true : super.onKeyUp(keyCode, event);
    }

    /**
     * Handles the three items from onCreateOptionsMenu. Item 2 shows the full upgrade list (mode
     * 1); items 3 and 4 are refused with a message while a test is running. The superclass result
     * is returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case 2:
            showUpgradeList(1);
            break;
        case 3:
            // idle logging: Yes opens inputListener's input dialog, whose OK starts it
            if (dataPool.getTestState() != 1) {
                new AlertDialog.Builder(this).setTitle("Logging").setMessage("Do you want to start idle logging?")
                        .setPositiveButton("Yes", inputListener).setNegativeButton("No", inputListener).show();
                break;
            }
            new AlertDialog.Builder(this).setMessage("Now is testing...").setPositiveButton("Close", null).show();
            break;
        case 4:
            if (dataPool.getTestState() != 1) {
                new AlertDialog.Builder(this).setTitle("Quit").setMessage("Do you want to quit?")
                        .setPositiveButton("Yes", quitListener).setNegativeButton("No", quitListener).show();
                break;
            }
            // During a test, only the next mode is reset to the current one; pending state is left
            // untouched.
            dataPool.setNextMode(dataPool.currentMode());
            new AlertDialog.Builder(this).setMessage("Now is testing...").setPositiveButton("Close", null).show();
            break;
        default:
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The provider state (0 to 3, as listed above getLocationProviderState) is sent to
     * gpsAlertHandler as arg1 with no delay. getLocationProviderState may sleep for a second and
     * scans the installed packages, all on the UI thread.
     */
    @Override
    public void onResume() {
        super.onResume();
        Message message = gpsAlertHandler.obtainMessage();
        message.arg1 = getLocationProviderState();
        gpsAlertHandler.sendMessageDelayed(message, 0L);
    }
}
