/*
 * Re-shows evveNex's toast on every tick and at finish to keep it visible; someone must start the
 * timer.
 */
package com.evveNex;

import android.os.CountDownTimer;

final class ToastCancelThread extends CountDownTimer
{	
	final evveNex sdmClass;
	
	ToastCancelThread(evveNex sdmClass)
	{
		// 2000 ms total with 1000 ms steps: ticks near 2 s and 1 s, then onFinish.
		super(2*1000, 1*1000);
		this.sdmClass = sdmClass;
	} 
	
	public final void onFinish() 
	{
		sdmClass.toast.show();
	}
	public final void onTick(long millisUntilFinished) 
	{
		sdmClass.toast.show();
	}	
}
