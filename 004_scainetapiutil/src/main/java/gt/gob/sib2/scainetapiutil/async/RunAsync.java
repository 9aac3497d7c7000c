/*
 * Runs a producer on a background thread and passes its value to a consumer once it finishes, so
 * the caller never blocks.
 */
package gt.gob.sib2.scainetapiutil.async;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public class RunAsync<RESULT> {

	public void async(final IProcessResult<RESULT> processResult,final IResult<RESULT> result) {
		final CompletableFuture<RESULT> backendWorker = CompletableFuture.supplyAsync(() -> {
			return processResult.onProcess();
		});
		backendWorker.whenCompleteAsync((value, error) -> {
			try {
				// The future has already completed here, so get() returns at once; if the producer
				// threw, get() raises ExecutionException, which is printed and the consumer is
				// never called.
				RESULT valid = backendWorker.get();
				result.onResult(valid);
			} catch (InterruptedException | ExecutionException e) {
				e.printStackTrace();
			}
		});
	}

	public interface IProcessResult<RESULT> {
		RESULT onProcess();
	}

	public interface IResult<RESULT> {
		void onResult(RESULT result);
	}

}
