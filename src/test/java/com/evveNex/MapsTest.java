package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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

/** J11-J16: outdoor map, floor-plan editor, route editor, walk test, subway test, map setup. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {
	static evveNex start() {
		TestHost.prepare();
		return Robolectric.buildActivity(evveNex.class).setup().visible().get();
	}

	/** Switches screens the app's way: the tab index in the data pool, picked up by its poller. */
	static Activity show(evveNex app, int tab) throws Exception {
		app.dataPool.setTabIndex(tab);
		for (int i = 0; i < 300 && app.tabHost.getCurrentTab() != tab; i++) pump();
		assertEquals(tab, app.tabHost.getCurrentTab());
		pump();
		return app.getCurrentActivity();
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

	@Test
	public void outdoorMapMarksEachGpsFixOfThePhone() throws Exception {
		TestHost.prepare();
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(37.5665);
		fix.setLongitude(126.978);
		fix.setTime(System.currentTimeMillis());
		shadowOf(lm).simulateLocation(fix);
		evveNex app = start();
		app.dataPool.setUpdateFlag(true); // a test is running: the RF screen passes each fix on

		viewMapGoogleAct map = (viewMapGoogleAct) show(app, globalDataPool.getMapViewId());
		for (int i = 0; i < 450 && (map.currentLatLng == null || map.currentLatLng.latitude != 37.5665); i++)
			pump();
		assertEquals(126.978, map.currentLatLng.longitude, 1e-9);
		assertEquals(37.5665, map.lteMarkerOptions[map.markerIndex - 1].position.latitude, 1e-9);
	}

	@Test
	public void mapSetupSetsTheSiteRadiusAndLoadsTheLteSiteList() throws Exception {
		evveNex app = start();
		viewMapSetup setup = (viewMapSetup) show(app, 44);
		viewMapGoogleAct map = (viewMapGoogleAct) viewMapGoogleAct.mainContext;
		assertTrue(setup.distanceRadios[5].isChecked());

		setup.distanceRadios[1].performClick();
		assertEquals(1000, (int) map.updateInterval);
		assertFalse(setup.distanceRadios[5].isChecked());
		setup.disableRadio.performClick();
		assertEquals(View.GONE, map.callStatisticsLayout.getVisibility());

		setup.btsLoadButton.performClick();
		ProgressDialog loading = setup.loadingDialog;
		assertTrue(loading.isShowing());
		for (int i = 0; i < 300 && loading.isShowing(); i++) pump();
		assertFalse(loading.isShowing());
		assertEquals(5, loading.getMax()); // the rows of BS_LTE1.csv
	}

	@Test
	public void floorPlanEditorSavesTheDrawnPlanAndGoesOn() throws Exception {
		evveNex app = start();
		DrawMapActivity draw = (DrawMapActivity) show(app, 37);
		AlertDialog building = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) draw.layout.findViewById(R.id.input_longitude)).setText("127.0276");
		((EditText) draw.layout.findViewById(R.id.input_latitude)).setText("37.4979");
		click(building, DialogInterface.BUTTON_POSITIVE);
		assertEquals(127.0276, app.dataPool.getCurrentLongitude(), 1e-9);

		draw.toolPanel.listener.onActionSelected(2); // Line
		touch(draw.mapView, 40, 40, 160, 40);
		draw.fileMenuPanel.listener.onActionSelected(3); // SaveMap
		AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
		EditText name = (EditText) save.findViewById(R.id.FileNameEditText);
		assertTrue(name.getText().toString().matches("\\d{8}_"));
		name.append("hall");
		click(save, DialogInterface.BUTTON_POSITIVE);
		List<String> plan = lines(inbuilding("Mapdata/" + name.getText() + ".map"));
		assertEquals("default-background", plan.get(0));
		assertEquals(2, plan.size());

		draw.okButton.performClick();
		assertEquals(plan, lines(inbuilding("Mapdata/default.map")));
		assertEquals(globalDataPool.getMapDoneScreen(), app.dataPool.getTabIndex());
	}

	@Test
	public void routeEditorSavesTheTappedPointsOverTheDefaultMap() throws Exception {
		evveNex app = start();
		inbuilding("Mapdata").mkdirs();
		Files.write(inbuilding("Mapdata/default.map").toPath(), "default-background\n".getBytes());
		DrawRouteActivity route = (DrawRouteActivity) show(app, 38);

		route.addPointButton.performClick();
		touch(route.routeView, 50, 60, 52, 61);
		touch(route.routeView, 150, 60, 150, 60);
		touch(route.routeView, 200, 60, 300, 90); // a drag pans, adds no point
		touch(route.routeView, 250, 60, 250, 60);
		route.findViewById(R.id.btn_img_route_undo).performClick();
		route.toolMenu.listener.onActionSelected(2); // Save Route
		AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
		EditText name = (EditText) save.findViewById(R.id.FileNameEditText);
		name.append("lobby");
		click(save, DialogInterface.BUTTON_POSITIVE);
		List<String> saved = lines(inbuilding("Routedata/" + name.getText() + ".route"));
		assertEquals("default.map", saved.get(0));
		assertEquals(3, saved.size());

		route.okButton.performClick();
		assertEquals(saved, lines(inbuilding("Routedata/default.route")));
	}

	@Test
	public void walkTestRunsAlongTheLoadedRoute() throws Exception {
		evveNex app = start();
		inbuilding("Mapdata").mkdirs();
		inbuilding("Routedata").mkdirs();
		Files.write(inbuilding("Mapdata/default.map").toPath(), "default-background\n".getBytes());
		Files.write(inbuilding("Routedata/hall.route").toPath(), ("default.map\n"
				+ new ShapeItem(R.drawable.img_point_start, 10, 20).serialize() + "\n"
				+ new ShapeItem(R.drawable.img_point, 110, 20).serialize() + "\n").getBytes());
		DrawEstimateActivity walk = (DrawEstimateActivity) show(app, 39);

		walk.okButton.performClick();
		assertEquals("Route is not set. Try agin after set.!", ShadowToast.getTextOfLatestToast());
		walk.estimateView.loadRoute("hall.route"); // what the route list's Load does
		walk.okButton.performClick();
		assertEquals("Test Information", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		app.dataPool.prepareEstimate();
		walk.findViewById(R.id.btn_estimate_start).performClick();
		assertEquals(View.VISIBLE, walk.findViewById(R.id.ll_estimate_stop).getVisibility());
		walk.findViewById(R.id.btn_estimate_stop).performClick();
		List<List<String>> points = app.dataPool.getRoutePoints();
		assertEquals(2, points.size());
		assertEquals(10.0, Double.parseDouble(points.get(0).get(2)), 1e-6);
		assertEquals(110.0, Double.parseDouble(points.get(1).get(2)), 1e-6);
		assertEquals(View.VISIBLE, walk.findViewById(R.id.ll_estimate_start).getVisibility());
	}

	@Test
	public void subwayTestBuildsTheRideFromTheStationLists() throws Exception {
		evveNex app = start();
		DrawSubwayEstimateActivity subway = (DrawSubwayEstimateActivity) show(app, 43);

		subway.selectCityButton.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 서울
		subway.selectLineButton.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 1호선
		subway.selectStartButton.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 시청
		subway.selectEndButton.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4); // 영등포
		pump();
		assertEquals("영등포", subway.selectEndButton.getText().toString());
		assertEquals(5, subway.routeStops.size());
		assertEquals("시청", ((ResponseHolder) subway.routeStops.get(0)).station.label);

		subway.findViewById(R.id.btn_subway_start).performClick();
		assertEquals("It did not Call Start.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void subwayRideChangesLinesAtTheTransferStation() throws Exception {
		evveNex app = start();
		DrawSubwayEstimateActivity subway = (DrawSubwayEstimateActivity) show(app, 43);
		subway.selectCityButton.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 서울
		subway.selectLineButton.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 1호선 (lines 10 and 11)
		subway.selectStartButton.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 시청
		subway.selectEndButton.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(8); // 금천구청 on line 11
		pump();

		StringBuilder ride = new StringBuilder();
		for (Object stop : subway.routeStops) ride.append(((ResponseHolder) stop).station.label).append(' ');
		assertEquals("시청 서울역 용산 노량진 영등포 구로 가산디지털단지 독산 금천구청 ", ride.toString());
		assertEquals(11, ((ResponseHolder) subway.routeStops.get(5)).lineId);
	}
}
