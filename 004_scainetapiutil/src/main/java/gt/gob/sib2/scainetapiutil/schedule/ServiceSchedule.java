/*
 * Runs a task, with or without a parameter, on a single-thread scheduler with no initial delay.
 * Each task shuts the scheduler down in its finally block, so it runs once and the 20-second
 * repeat never happens.
 */
package gt.gob.sib2.scainetapiutil.schedule;

import gt.gob.sib2.scainetapiutil.threads.interfaces.IRunParam;
import gt.gob.sib2.scainetapiutil.threads.interfaces.IRunProcess;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ServiceSchedule {

    /**
     * Once a task has finished, the executor is shut down and rejects any further start call on
     * this instance.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    public void start(IRunProcess runProcess) {
        scheduler.scheduleWithFixedDelay(() -> {
            try {
                runProcess.run();
            } finally {
                scheduler.shutdown();
            }
        }, 0, 20, TimeUnit.SECONDS);
    }

    public <E> void start(E param, IRunParam<E> runProcess) {
        scheduler.scheduleWithFixedDelay(() -> {
            try {
                runProcess.run(param);
            } finally {
                scheduler.shutdown();
            }
        }, 0, 20, TimeUnit.SECONDS);
    }
}
