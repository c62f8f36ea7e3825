/*
 * Hands runnables to four lazily created pools: a fixed pool of 5 threads, an unbounded cached
 * pool, a scheduled pool of 5 threads that is only given immediate execute calls, and a
 * single-thread pool that runs tasks in the order they were submitted. Each run method is
 * synchronized, so each pool is created only once; no method here shuts a pool down.
 */
package com.valranex.app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorManager {

	private ExecutorService cachedPool;
	private ExecutorService fixedPool;
	private ExecutorService scheduledPool;
	private ExecutorService singlePool;
	
	private volatile static ExecutorManager instance;

	private ExecutorManager() {
	}

	public static ExecutorManager getInstance() {
		if (instance == null) {
			synchronized (ExecutorManager.class) {
				if (instance == null) {
					instance = new ExecutorManager();
				}
			}
		}
		return instance;
	}

	public synchronized void runOnFixedPool(Runnable runnable) {
		if(fixedPool==null){
			fixedPool = Executors.newFixedThreadPool(5);
		}
		fixedPool.execute(runnable);
	}
	
	public synchronized void runOnCachedPool(Runnable runnable) {
		if(cachedPool==null){
			cachedPool = Executors.newCachedThreadPool();
		}
		cachedPool.execute(runnable);
	}

	public synchronized void runOnScheduledPool(Runnable runnable) {
		if(scheduledPool==null){
			scheduledPool = Executors.newScheduledThreadPool(5);
		}
		scheduledPool.execute(runnable);
	}
	
	
	public synchronized void runOnSinglePool(Runnable runnable) {
		if(singlePool==null){
			singlePool = Executors.newSingleThreadExecutor();
		}
		singlePool.execute(runnable);
	}
}
