package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The outdoor map, floor-plan editor, route editor, walk test, subway test, map setup. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {
	static evveNex start() {
		TestHost.prepare();
		return Robolectric.buildActivity(evveNex.class).setup().visible().get();
	}

	static void pump() throws InterruptedException {
		Thread.sleep(20);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
	}

	static void click(AlertDialog dialog, int which) throws InterruptedException {
		dialog.getButton(which).performClick();
		pump();
	}

	static void touch(View view, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	static File inbuilding(String name) {
		return new File(Environment.getExternalStorageDirectory(), "SPOT-WiFi/Map/Inbuilding/" + name);
	}

	static List<String> lines(File file) throws Exception {
		return Files.readAllLines(file.toPath());
	}

	/** The phone's GPS gives a new fix. */
	static void fix(double latitude, double longitude) {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		shadowOf(lm).simulateLocation(fix);
	}

	/** Taps item of the left (slide) or right (config) menu of the launcher. */
	static void menu(evveNex app, int button, int grid, int item) throws Exception {
		app.findViewById(button).performClick();
		pump();
		TestHost.tap((GridView) app.findViewById(grid), item);
	}

	/**
	 * Left menu AutoCall's Map Type (0 Outdoor, 1 Inbuilding, 2 Subway), then the Map of the left
	 * menu (or, toolbar, of the toolbar), which shows tab.
	 */
	static Activity mapOfType(evveNex app, int type, boolean toolbar, int tab) throws Exception {
		menu(app, R.id.btn_slide_menu, R.id.gv_left_main_menu, 3);
		shadowOf(latest()).clickOnItem(type);
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 0));
		if (toolbar) app.findViewById(R.id.bt_tab_menu4).performClick();
		else menu(app, R.id.btn_slide_menu, R.id.gv_left_main_menu, 2);
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == tab));
		return app.getCurrentActivity();
	}

	static AlertDialog latest() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static int siteMarkers(viewMapGoogleAct map, int kind) {
		return map.siteMarkers[kind] == null ? 0 : map.siteMarkers[kind].size();
	}

	// Left menu Map; the map follows and marks each fix of the phone with no test running.
	@Test
	public void outdoorMapFollowsAndMarksThePhonesFixes() throws Exception {
		evveNex app = start();
		menu(app, R.id.btn_slide_menu, R.id.gv_left_main_menu, 2); // Map
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 3));
		viewMapGoogleAct map = (viewMapGoogleAct) app.getCurrentActivity();
		map.addressButton.performClick(); // no fix yet
		assertEquals("No location found", shadowOf(latest()).getMessage());

		LogRecordsTest.connect("00:11:22:33:44:55", -55); // the phone's Wi-Fi link
		assertTrue(TestHost.until(() -> app.dataPool.getWifiRssi() == -55));
		fix(37.5665, 126.978);
		assertTrue(TestHost.until(() -> map.currentLatLng.latitude == 37.5665));
		assertEquals(126.978, map.lteMarkerOptions[map.markerIndex - 1].position.longitude, 1e-9);
		// The default legend's Wi-Fi RSSI bands: -55 dBm is in -60..-50, -75 dBm in -80..-70.
		assertEquals(R.drawable.circle_green, map.lteMarkerOptions[map.markerIndex - 1].icon.resourceId);
		LogRecordsTest.connect("00:11:22:33:44:55", -75);
		assertTrue(TestHost.until(() -> app.dataPool.getWifiRssi() == -75));
		map.addressButton.performClick(); // the geocoder of the host knows no address
		assertEquals("", shadowOf(latest()).getMessage());
		fix(37.4979, 127.0276);
		assertTrue(TestHost.until(() -> map.currentLatLng.latitude == 37.4979));
		assertEquals(127.0276, map.lteMarkerOptions[map.markerIndex - 1].position.longitude, 1e-9);
		assertEquals(R.drawable.circle_blue, map.lteMarkerOptions[map.markerIndex - 1].icon.resourceId);
		map.infoButton.performClick();
		assertEquals(View.GONE, map.rfParametersLayout.getVisibility());
		map.moveButton.performClick(); // Move: the map stops following the phone
		assertFalse(map.followMapEnabled);
	}

	// Right menu Map Setup: radius, BTS Load, View Map; the LTE base station layer shows the
	// loaded sites within the radius; a layer without data leads back to Map Setup.
	@Test
	public void mapSetupLoadsTheSitesAndTheMapShowsThoseWithinTheRadius() throws Exception {
		TestHost.prepare();
		fix(37.5665, 126.978);
		evveNex app = start();
		menu(app, R.id.btn_menu_config, R.id.gv_right_main_menu, 4); // Map Setup
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 44));
		viewMapSetup setup = (viewMapSetup) app.getCurrentActivity();
		setup.distanceRadios[2].performClick(); // 5 km
		setup.btsLoadButton.performClick();
		assertTrue(TestHost.until(() -> app.dataPool.hasLayerData(0)));
		setup.dialogButtons[0].performClick(); // View Map
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 3));
		viewMapGoogleAct map = (viewMapGoogleAct) app.getCurrentActivity();
		assertTrue(TestHost.until(() -> map.latitude == 37.5665));
		map.lteLoadButton.performClick();
		shadowOf(latest()).clickOnItem(0); // 1. LTE 기지국
		click(latest(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(3, siteMarkers(map, 0)); // BS_LTE1.csv's sites 4 and 5 are 6.7 and 8.4 km away

		menu(app, R.id.btn_menu_config, R.id.gv_right_main_menu, 4);
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 44));
		setup.distanceRadios[0].performClick(); // 500 m: the layers go off
		assertEquals(0, siteMarkers(map, 0));
		setup.dialogButtons[0].performClick();
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 3));
		map.lteLoadButton.performClick();
		shadowOf(latest()).clickOnItem(0);
		click(latest(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, siteMarkers(map, 0));

		map.bsLoadButton.performClick();
		shadowOf(latest()).clickOnItem(0); // 1. WCDMA 기지국: not loaded
		click(latest(), DialogInterface.BUTTON_POSITIVE); // 확인: go to the site information
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 44));
		setup.dialogButtons[1].performClick(); // Cancel
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == app.dataPool.homeScreen()));
	}

	/** Taps the button that opens a popup menu of the in-building screens, then the menu's item. */
	static void popup(View button, int item) throws Exception {
		button.performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ViewGroup) menu.getContentView().findViewById(R.id.tracks)).getChildAt(item).performClick();
		pump();
	}

	/** Picks the file whose name ends in name in the latest file list dialog and presses Load. */
	static void load(String name) throws Exception {
		AlertDialog files = latest();
		ListAdapter list = files.getListView().getAdapter();
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItem(i).toString().endsWith(name)) shadowOf(files).clickOnItem(i);
		click(files, DialogInterface.BUTTON_POSITIVE);
	}

	static void save(String name) throws Exception {
		((EditText) latest().findViewById(R.id.FileNameEditText)).setText(name);
		click(latest(), DialogInterface.BUTTON_POSITIVE);
	}

	static void write(String name, String... lines) throws Exception {
		inbuilding(name).getParentFile().mkdirs();
		Files.write(inbuilding(name).toPath(), (String.join("\n", lines) + "\n").getBytes());
	}

	/** The toolbar's in-building Map: the floor plan editor (the building as offered), then its OK. */
	static DrawRouteActivity routeEditor(evveNex app) throws Exception {
		DrawMapActivity draw = (DrawMapActivity) mapOfType(app, 1, true, 37);
		click(latest(), DialogInterface.BUTTON_POSITIVE);
		draw.okButton.performClick();
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 38));
		return (DrawRouteActivity) app.getCurrentActivity();
	}

	// The floor plan editor saves each drawn plan with its shapes and opens it again; its OK
	// hands the plan to the route editor.
	@Test
	public void floorPlanEditorSavesDrawnPlansAndOpensThemAgain() throws Exception {
		evveNex app = start(); // a new phone: no map saved yet
		DrawMapActivity draw = (DrawMapActivity) mapOfType(app, 1, true, 37); // Inbuilding
		((EditText) draw.layout.findViewById(R.id.input_longitude)).setText("127.0276");
		((EditText) draw.layout.findViewById(R.id.input_latitude)).setText("37.4979");
		click(latest(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(127.0276, app.dataPool.getCurrentLongitude(), 1e-9);
		View tools = draw.findViewById(R.id.btn_img_selected), file = draw.findViewById(R.id.btn_img_file);
		popup(file, 2); // OpenMap: nothing saved yet
		assertEquals("File not found!!", shadowOf(latest()).getMessage());
		click(latest(), DialogInterface.BUTTON_POSITIVE);

		popup(tools, 2); // Line
		touch(draw.mapView, 40, 40, 160, 40);
		popup(file, 3); // SaveMap
		save("hall");
		Files.copy(draw.getResources().openRawResource(R.raw.background), inbuilding("Mapdata/floor.png").toPath());
		popup(file, 1); // OpenImage
		shadowOf(latest()).clickOnItem(0); // the in-building map folder
		load("floor.png");
		popup(tools, 3); // Rect
		touch(draw.mapView, 40, 80, 160, 140);
		touch(draw.mapView, 200, 80, 260, 140);
		popup(file, 3);
		save("lobby");
		List<String> lobby = lines(inbuilding("Mapdata/lobby.map"));
		assertEquals(inbuilding("Mapdata/floor.png").getPath(), lobby.get(0));
		assertEquals(3, lobby.size());
		List<String> hall = lines(inbuilding("Mapdata/hall.map"));
		assertEquals("default-background", hall.get(0));
		assertEquals(2, hall.size());

		popup(file, 2); // OpenMap
		load("hall.map");
		assertEquals(1, draw.mapView.elements.size());
		draw.okButton.performClick();
		assertEquals(hall, lines(inbuilding("Mapdata/default.map")));
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 38)); // the route editor
		assertEquals(1, ((DrawRouteActivity) app.getCurrentActivity()).routeView.mapItems.size());
	}

	// The route editor saves the points tapped over an opened plan, opens a route again, and
	// its OK goes to the walk test with the route.
	@Test
	public void routeEditorSavesTappedRoutesAndTheWalkTestTakesIt() throws Exception {
		evveNex app = start();
		write("Mapdata/hall.map", "default-background", new ShapeItem(R.drawable.img_menu_line, 0, 0).serialize());
		DrawRouteActivity route = routeEditor(app);
		View file = route.findViewById(R.id.btn_img_route_file);
		popup(file, 1); // Open Route: none saved yet
		assertEquals("File not found!!", shadowOf(latest()).getMessage());
		click(latest(), DialogInterface.BUTTON_POSITIVE);

		popup(file, 0); // Open Map
		load("hall.map");
		route.addPointButton.performClick();
		touch(route.routeView, 50, 60, 52, 61);
		touch(route.routeView, 150, 60, 150, 60);
		touch(route.routeView, 200, 60, 300, 90); // a drag pans, adds no point
		touch(route.routeView, 150, 160, 150, 160);
		popup(file, 2); // Save Route
		save("lobby");
		List<String> lobby = lines(inbuilding("Routedata/lobby.route"));
		assertEquals("hall.map", lobby.get(0));
		assertEquals(4, lobby.size());
		route.findViewById(R.id.btn_img_route_undo).performClick();
		popup(file, 2);
		save("short");
		assertEquals(3, lines(inbuilding("Routedata/short.route")).size());

		popup(file, 1); // Open Route
		load("lobby.route");
		route.okButton.performClick();
		assertEquals(lobby, lines(inbuilding("Routedata/default.route")));
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 39));
		DrawEstimateActivity walk = (DrawEstimateActivity) app.getCurrentActivity();
		assertTrue(walk.estimateView.hasEstimatedRoute());
	}

	// The walk test, reached from the route editor by the left menu's Map, draws a loaded map,
	// opens a saved route and runs along it, segment by segment.
	@Test
	public void walkTestRunsAlongTheOpenedRoute() throws Exception {
		evveNex app = start();
		LogRecordsTest.connect("00:11:22:33:44:55", -55); // the phone's Wi-Fi link
		write("Mapdata/hall.map", "default-background");
		write("Routedata/hall.route", "hall.map", new ShapeItem(R.drawable.img_point_start, 10, 20).serialize(),
				new ShapeItem(R.drawable.img_point, 110, 20).serialize(), new ShapeItem(R.drawable.img_point, 110, 80).serialize());
		write("Routedata/back.route", "hall.map", new ShapeItem(R.drawable.img_point_start, 110, 80).serialize(),
				new ShapeItem(R.drawable.img_point, 10, 80).serialize());
		routeEditor(app);
		menu(app, R.id.btn_slide_menu, R.id.gv_left_main_menu, 2); // Map
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 39));
		DrawEstimateActivity walk = (DrawEstimateActivity) app.getCurrentActivity();
		assertFalse(BitmapHolder.getRgb565Image().isRecycled()); // the bitmap the walk test draws
		walk.okButton.performClick();
		assertEquals("Route is not set. Try agin after set.!", ShadowToast.getTextOfLatestToast());
		assertEquals("no walk starts", 0, app.dataPool.getEstimateMode());

		View open = walk.findViewById(R.id.btn_img_estimate_open), start = walk.findViewById(R.id.btn_estimate_start),
				stop = walk.findViewById(R.id.btn_estimate_stop);
		open.performClick();
		load("hall.route");
		walk.okButton.performClick();
		assertEquals("Test Information", shadowOf(latest()).getTitle());
		click(latest(), DialogInterface.BUTTON_POSITIVE);
		((EditText) shadowOf(latest()).getView().findViewById(R.id.input_edit)).setText("hall walk"); // the test's name
		click(latest(), DialogInterface.BUTTON_POSITIVE);
		List<List<String>> points = app.dataPool.getRoutePoints();
		assertTrue(TestHost.until(() -> points.size() == 1)); // the walk starts by itself
		// Each second a dot, coloured by the default legend: -55 dBm green, no throughput black.
		assertTrue(TestHost.until(() -> lastDot(walk, 1) == 2 && lastDot(walk, 2) == 6));
		LogRecordsTest.connect("00:11:22:33:44:55", -75);
		assertTrue(TestHost.until(() -> lastDot(walk, 1) == 4)); // blue
		assertEquals(View.VISIBLE, walk.findViewById(R.id.ll_estimate_stop).getVisibility());
		stop.performClick();
		start.performClick();
		stop.performClick();
		assertEquals(4, points.size());
		assertEquals(110.0, Double.parseDouble(points.get(3).get(2)), 1e-6);
		assertEquals(80.0, Double.parseDouble(points.get(3).get(3)), 1e-6);
		assertTrue(Long.parseLong(points.get(3).get(1)) > 0);

		open.performClick();
		load("back.route");
		walk.okButton.performClick();
		click(latest(), DialogInterface.BUTTON_NEGATIVE);
		start.performClick();
		stop.performClick();
		assertEquals(2, points.size());
		assertEquals(10.0, Double.parseDouble(points.get(1).get(2)), 1e-6);

		walk.okButton.performClick(); // the next walk's name dialog offers the last name
		click(latest(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("hall walk", ((EditText) shadowOf(latest()).getView().findViewById(R.id.input_edit)).getText().toString());
	}

	/** The band colour (legend slot's colour) of the walk's newest dot for measurement n; -1 before the first. */
	static int lastDot(DrawEstimateActivity walk, int n) {
		DrawEstimateView view = walk.estimateView;
		List<?> dots = (List<?>) ((SegmentPoints) view.estimatedRoutes.get(Math.max(view.routeIndex, 0))).drawables.clone();
		return dots.isEmpty() ? -1 : ((ColorDot) dots.get(dots.size() - 1)).colors[n];
	}

	/** The same for the subway's newest marker. */
	static int lastMarker(DrawSubwayEstimateActivity subway, int n) {
		ShapeBounds line = subway.drawView.currentLine;
		List<?> markers = line == null ? List.of() : new java.util.ArrayList<>(line.items);
		return markers.isEmpty() ? -1 : ((ScaleBuffer) markers.get(markers.size() - 1)).values[n];
	}

	static String ride(DrawSubwayEstimateActivity subway) {
		StringBuilder ride = new StringBuilder();
		for (Object stop : subway.routeStops) ride.append(((ResponseHolder) stop).station.label).append(' ');
		return ride.toString().trim();
	}

	static void choose(View button, int item) throws Exception {
		button.performClick();
		shadowOf(latest()).clickOnItem(item);
		pump();
	}

	// The subway test builds the ride from the chosen city, line and stations, on Seoul lines
	// 1 (a change of line), 2 (a direction to choose) and 6.
	@Test
	public void subwayTestBuildsTheRideOnEachLine() throws Exception {
		evveNex app = start();
		LogRecordsTest.connect("00:11:22:33:44:55", -55); // the phone's Wi-Fi link
		DrawSubwayEstimateActivity subway = (DrawSubwayEstimateActivity) mapOfType(app, 2, false, 43);
		subway.parameterSpinner.setSelection(6); // the user's legend, kept when the screen shows again
		pump();
		app.findViewById(R.id.bt_tab_menu1).performClick(); // Home
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 31));
		menu(app, R.id.btn_slide_menu, R.id.gv_left_main_menu, 2); // Map
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 43));
		assertEquals(6, subway.parameterSpinner.getSelectedItemPosition());
		choose(subway.selectCityButton, 0); // 서울
		choose(subway.selectLineButton, 0); // 1호선 (lines 10 and 11)
		choose(subway.selectStartButton, 0); // 시청
		subway.okButton.performClick(); // no end station yet
		assertEquals("Metro Station information has not been set.", ShadowToast.getTextOfLatestToast());
		choose(subway.selectEndButton, 8); // 금천구청 on line 11
		assertEquals("시청 서울역 용산 노량진 영등포 구로 가산디지털단지 독산 금천구청", ride(subway));
		assertEquals(11, ((ResponseHolder) subway.routeStops.get(5)).lineId);

		choose(subway.selectLineButton, 1); // 2호선
		choose(subway.selectStartButton, 12); // 강남
		choose(subway.selectEndButton, 8); // 사당
		assertEquals("진행방향", shadowOf(latest()).getTitle());
		shadowOf(latest()).clickOnItem(0); // towards 교대
		assertEquals("강남 교대 서초 방배 사당", ride(subway));
		choose(subway.selectLineButton, 4); // 6호선
		choose(subway.selectStartButton, 21); // 공덕
		choose(subway.selectEndButton, 19); // 삼각지
		assertEquals("공덕 효창공원앞 삼각지", ride(subway));

		subway.okButton.performClick();
		assertEquals("Test Information", shadowOf(latest()).getTitle());
		click(latest(), DialogInterface.BUTTON_POSITIVE);
		click(latest(), DialogInterface.BUTTON_POSITIVE); // the user's name as offered
		assertTrue(TestHost.until(() -> subway.segmentActive)); // the ride's first stretch starts
		assertTrue(TestHost.until(() -> lastMarker(subway, 1) == 2 && lastMarker(subway, 2) == 6)); // -55 dBm, no throughput
		LogRecordsTest.connect("00:11:22:33:44:55", -75);
		assertTrue(TestHost.until(() -> lastMarker(subway, 1) == 4));
		assertEquals("공덕", subway.selectStartButton.getText().toString());
		assertEquals("효창공원앞", subway.selectEndButton.getText().toString());
		subway.findViewById(R.id.btn_subway_start).performClick(); // arrived: the next stretch
		assertEquals("삼각지", subway.selectEndButton.getText().toString());
		subway.findViewById(R.id.bt_cancel).performClick(); // Stop ends the test
		subway.findViewById(R.id.btn_subway_start).performClick();
		assertEquals("It did not Call Start.", ShadowToast.getTextOfLatestToast());
	}
}
