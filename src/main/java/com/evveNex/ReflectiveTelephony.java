/*
 * Loads a TelephonyManager class from a jar chosen by device model index and looks up four quality
 * and debug methods on it by reflection. The constructor maps the index to a jar file name, builds
 * a URL for it, loads the class through a URLClassLoader and resolves each method. Each failure is
 * printed and passed over, so a method field stays null when its lookup fails. startQuality then
 * calls the start method, if one was found, either statically or on the TelephonyManager passed
 * in.
 */
package com.evveNex;

import android.telephony.TelephonyManager;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public final class ReflectiveTelephony {
	private static final Class[] urlParamTypes =
	new Class[] { URL.class };

	public TelephonyManager telephony = null;
	public URL jarUrl = null;
	public URL fallbackUrl = null;
	String jarName;
	Method mobileQualityMethod = null;
	Method getQualityInfoMethod = null;
	Method startQualityMethod = null; // startMobileQualityInformation
	Method endQualityMethod = null; // endMobileQualityInformation
	Method debugInfoMethod = null;
	Class telephonyClass = null;
	Object telephonyInstance = null;

	ReflectiveTelephony(String paramDir, TelephonyManager manager,
			int modelIndex) {
		telephony = manager;

		// An index that matches no case leaves jarName null, and the path built below then ends in
		// "/null".
		switch (modelIndex) {
		case 7:
		case 9:
		case 14:
		case 24:
		case 32:
		case 42:
		case 44:
			jarName = new String("SmartDM.jar");
			break;
		case 11:
		case 17:
		case 18:
		case 19:
		case 25:
		case 26:
		case 29:
		case 30:
		case 31:
		case 33:
		case 34:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
			jarName = new String("GalaxyNote.jar");
			break;
		case 12:
			jarName = new String("Galaxy_E120K.jar");
			break;
		case 13:
			jarName = new String("Galaxy_M250K.jar");
			break;
		case 15:
		case 16:
		case 22:
		case 23:
		case 27:
		case 28:
		case 35:
		case 41:
		case 43:
			jarName = new String("classes2.jar");
			break;
		}

		// The jar is expected directly inside paramDir, so for example index 12 resolves to
		// paramDir + "/Galaxy_E120K.jar".
		File modifiedFile = new File(paramDir + "/" + jarName);
		try {
			jarUrl = modifiedFile.toURL();
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}

		ClassLoader reflectLoader = null;
		reflectLoader = new URLClassLoader(new URL[] { jarUrl });
		try {
			telephonyClass = reflectLoader
					.loadClass("android.telephony.TelephonyManager");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		// getMobileQualityInformation method
		try {
			// getDeclaredMethod with no parameter types finds only a no-argument method declared
			// on that class itself, not an inherited one. setAccessible then allows the call even
			// when the method is not public.
			getQualityInfoMethod = telephonyClass
					.getDeclaredMethod("getMobileQualityInformation");
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		if (getQualityInfoMethod != null)
			getQualityInfoMethod.setAccessible(true);

		// start MobileQuality method
		try {
			startQualityMethod = telephonyClass
					.getDeclaredMethod("startMobileQualityInformation");
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		if (startQualityMethod != null)
			startQualityMethod.setAccessible(true);

		// stop MobileQuality method
		try {
			endQualityMethod = telephonyClass
					.getDeclaredMethod("endMobileQualityInformation");
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		if (endQualityMethod != null)
			endQualityMethod.setAccessible(true);

		// get MobileDebug information method
		try {
			debugInfoMethod = telephonyClass
					.getDeclaredMethod("getMobileDebugInformation");
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		if (debugInfoMethod != null)
			debugInfoMethod.setAccessible(true);
	}

	/**
	 * Does nothing when no start method was found. A static method is invoked with a null
	 * receiver, and any other one on telephony; if telephony is not an instance of the loaded
	 * class, invoke throws IllegalArgumentException, which is printed and ignored like the other
	 * reflection errors.
	 */
	public final void startQuality() {
		if (startQualityMethod != null)
			try {
				if (Modifier.isStatic(startQualityMethod.getModifiers()))
					startQualityMethod.invoke((Object) null, (Object[]) null);
				else
					startQualityMethod.invoke(telephony, (Object[]) null);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
	}
}
