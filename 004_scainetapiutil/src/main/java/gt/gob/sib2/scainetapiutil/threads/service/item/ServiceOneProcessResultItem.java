/*
 * Keeps one task and the single result it reports. startPool sets the pool size that is passed on
 * and resets the start time; setItemPool stores the task; each stopPool variant hands the size and
 * the task to ExecutorServiceUtils.stop on the calling thread, records its callbacks and then
 * calls finish. The task's observer call stores its result in itemResult, which finish passes on.
 */
package gt.gob.sib2.scainetapiutil.threads.service.item;

import gt.gob.sib2.scainetapiutil.threads.interfaces.IFinishProcess;
import gt.gob.sib2.scainetapiutil.threads.interfaces.IObservableDataResult;
import gt.gob.sib2.scainetapiutil.threads.interfaces.IResultItem;
import gt.gob.sib2.scainetapiutil.threads.interfaces.IResultItemFinish;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import gt.gob.sib2.scainetapiutil.utils.ExecutorServiceUtils;

import java.util.Date;

public abstract class ServiceOneProcessResultItem<THREAD extends Runnable, RESULT> implements IObservableDataResult<THREAD, RESULT> {
	
	private Integer poolSize;
	private THREAD hilo;
	private RESULT itemResult;
	private Date inicio = new Date();
	private IFinishProcess onFinish;
	private IResultItemFinish<RESULT> onResultFinish;
	private IResultItem<RESULT> onResult;
	
	public void startPool() {
		poolSize = 1000;
		inicio = new Date();
	}
	
	/**
	 * Only one task is kept, so a later call overwrites the earlier one.
	 */
	public void setItemPool(THREAD thread) {
		hilo = thread;
	}

	private void stopPool() {
		ExecutorServiceUtils.stop(poolSize, hilo);	
	}
	
	public void stopPool(IFinishProcess onFinish) {
		stopPool();
		this.onFinish = onFinish;
		this.finish();
	}
	
	public void stopPool(IFinishProcess onFinish, IResultItem<RESULT> onResult) {
		stopPool();
		this.onFinish = onFinish;
		this.onResult = onResult;
		this.finish();
	}
	
	public void stopPool(IResultItemFinish<RESULT> onResultFinish) {
		stopPool();
		this.onResultFinish = onResultFinish;
		this.finish();
	}

	public void stopPoolItem(IResultItemFinish<RESULT> onResultFinish) {
		stopPool();
		this.onResultFinish = onResultFinish;
		this.finish();
	}
	
	@Override
	public void observable(THREAD thread, RESULT result) {
		itemResult = result;
	}
	
	/**
	 * Callbacks run in a fixed order: elapsed time, then time with result, then result alone. The
	 * fields are never cleared, so callbacks from an earlier stopPool call fire again.
	 */
	private void finish() {
		if(this.onFinish != null) {
			this.onFinish.finish(DateUtils.getTimeRange(inicio, new Date()));
		}
		if(this.onResultFinish != null) {
			this.onResultFinish.result(DateUtils.getTimeRange(inicio, new Date()), itemResult);
		}
		if(this.onResult != null) {
			this.onResult.result(itemResult);
		}
	}
	
}
