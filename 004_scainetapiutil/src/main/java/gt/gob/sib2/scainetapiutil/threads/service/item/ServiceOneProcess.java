/*
 * Collects Runnable tasks in a queue and, on stopPool, hands them with a
 * ScheduledThreadPoolExecutor to ExecutorServiceUtils.stop. startPool must come first, because it
 * creates the executor and the queue and resets the start time. stopPool(IFinishProcess) does the
 * stop work on a new thread and then reports the elapsed time since startPool to the callback, so
 * it returns to its caller at once.
 */
package gt.gob.sib2.scainetapiutil.threads.service.item;

import gt.gob.sib2.scainetapiutil.threads.interfaces.IFinishProcess;
import gt.gob.sib2.scainetapiutil.threads.interfaces.IObservableData;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import gt.gob.sib2.scainetapiutil.utils.ExecutorServiceUtils;

import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.stream.Collectors;

public abstract class ServiceOneProcess<THREAD extends Runnable> implements IObservableData<THREAD> {
	
	private ExecutorService executor;
	/**
	 * A concurrent queue, so tasks can be added from several threads.
	 */
	private ConcurrentLinkedQueue<THREAD> hilos;
	private Date inicio = new Date();
	private IFinishProcess onFinish;
	private Integer corePoolSize;
	
	public ServiceOneProcess() {
		this.corePoolSize = 10000;
	}
	
	public ServiceOneProcess(Integer corePoolSize) {
		this.corePoolSize = corePoolSize;
	}
	
	public void startPool() {
		// A plain pool: stopPool shuts it down and waits for its tasks, so no shutdown hook is added per call.
		executor = new ScheduledThreadPoolExecutor(corePoolSize);
		inicio = new Date();
		hilos = new ConcurrentLinkedQueue<THREAD>();
	}
	
	/**
	 * Throws NullPointerException if startPool has not run, since hilos is created there.
	 */
	public void addItemPool(THREAD thread) {
		hilos.add(thread);
	}

	private void stopPool() {
		ExecutorServiceUtils.stop(executor, hilos.stream().map(hilo -> hilo).collect(Collectors.toList()));	
	}
	
	public void stopPool(IFinishProcess onFinish) {
		Thread hilo = new Thread(() -> {
			stopPool();
			this.onFinish = onFinish;
			this.finish();
		});
		hilo.start();
	}
	
	@Override
	public void observable(THREAD thread) {}
	
	private void finish() {
		if(this.onFinish != null) {
			this.onFinish.finish(DateUtils.getTimeRange(inicio, new Date()));
		}
	}
	
}
