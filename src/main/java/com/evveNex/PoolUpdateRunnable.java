/*
 * Runnable that, when run, passes its stored globalDataPool to globalDataPool.access$1600.
 */
package com.evveNex;

final class PoolUpdateRunnable implements Runnable
{
	final globalDataPool pool;
	
	PoolUpdateRunnable(globalDataPool owner)
	{
		pool = owner;
	}
	
    public final void run()
    {
        globalDataPool.access$1600(pool);
    }
}
