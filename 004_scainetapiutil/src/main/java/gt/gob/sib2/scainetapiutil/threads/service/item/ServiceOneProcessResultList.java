/*
 * Gathers many tasks and every result they report into one collection. startPool must come first,
 * because it sets the pool size of 1000, creates both queues and resets the start time. Each
 * stopPool variant passes the size and a list copy of the tasks to ExecutorServiceUtils.stop on
 * the calling thread, stores its callbacks and calls finish, which hands over the result queue
 * itself.
 */
package gt.gob.sib2.scainetapiutil.threads.service.item;

import gt.gob.sib2.scainetapiutil.threads.interfaces.IFinishProcess;
import gt.gob.sib2.scainetapiutil.threads.interfaces.IObservableDataResult;
import gt.gob.sib2.scainetapiutil.threads.interfaces.IResultList;
import gt.gob.sib2.scainetapiutil.threads.interfaces.IResultListFinish;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import gt.gob.sib2.scainetapiutil.utils.ExecutorServiceUtils;

import java.util.Collection;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.Collectors;

public abstract class ServiceOneProcessResultList<THREAD extends Runnable, RESULT> implements IObservableDataResult<THREAD, RESULT> {
	
	private Integer poolSize;
	private Collection<THREAD> hilos;
	/**
	 * A concurrent queue, so observable can be called from several threads.
	 */
	private ConcurrentLinkedQueue<RESULT> itemsResult;
	private Date inicio = new Date();
	private IFinishProcess onFinish;
	private IResultListFinish<RESULT> onResultFinish;
	private IResultList<RESULT> onResult;
	
	public void startPool() {
		poolSize = 1000;
		hilos = new ConcurrentLinkedQueue<THREAD>();
		inicio = new Date();
		itemsResult = new ConcurrentLinkedQueue<RESULT>();
	}
	
	public void addItemPool(THREAD thread) {
		hilos.add(thread);
	}

	private void stopPool() {
		ExecutorServiceUtils.stop(poolSize, hilos.stream().map(hilo -> hilo).collect(Collectors.toList()));	
	}
	
	public void stopPool(IFinishProcess onFinish) {
		stopPool();
		this.onFinish = onFinish;
		this.finish();
	}
	
	public void stopPool(IFinishProcess onFinish, IResultList<RESULT> onResult) {
		stopPool();
		this.onFinish = onFinish;
		this.onResult = onResult;
		this.finish();
	}
	
	public void stopPool(IResultListFinish<RESULT> onResultFinish) {
		stopPool();
		this.onResultFinish = onResultFinish;
		this.finish();
	}

	public void stopPoolItem(IResultListFinish<RESULT> onResultFinish) {
		stopPool();
		this.onResultFinish = onResultFinish;
		this.finish();
	}
	
	@Override
	public void observable(THREAD thread, RESULT result) {
		// Results are appended in the order observable is called, not the order tasks were added;
		// a null result is rejected by the queue with NullPointerException.
		itemsResult.add(result);
	}
	
	private void finish() {
		if(this.onFinish != null) {
			this.onFinish.finish(DateUtils.getTimeRange(inicio, new Date()));
		}
		if(this.onResultFinish != null) {
			// The live queue is passed, not a copy.
			this.onResultFinish.result(DateUtils.getTimeRange(inicio, new Date()), itemsResult);
		}
		if(this.onResult != null) {
			this.onResult.result(itemsResult);
		}
	}
	
}
