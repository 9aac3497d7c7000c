/*
 * Runs lists of Runnable tasks in thread pools and blocks the caller until they finish, optionally
 * in consecutive batches with a progress callback after each batch. The single-task overloads wrap
 * the task in a list and delegate. The batched form splits the list into groups of partes tasks
 * and hands each group in turn to the pool-per-call stop method, so one batch completes before the
 * next starts.
 */
package gt.gob.sib2.scainetapiutil.utils;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class ExecutorServiceUtils {

    public static void stop(Integer poolSize, Runnable hilo){

        List<Runnable> hilos = new ArrayList<>();
        hilos.add(hilo);

        stop(poolSize, hilos);
    }

    /**
     * A new pool is created for each call and shut down when its tasks are submitted. The loop
     * spins until every task ends, so the caller blocks for the whole run.
     */
    public static void stop(Integer poolSize, List<Runnable> hilos){

        ExecutorService executor = new ScheduledThreadPoolExecutor(poolSize);

        for(Runnable hilo : hilos){
            executor.execute(hilo);
        }

        executor.shutdown();

        while (!executor.isTerminated()){}
    }

    /**
     * Shuts down the executor passed in, so the caller cannot submit to it again afterwards; it
     * waits the same way as the pool-per-call version.
     */
    public static void stop(ExecutorService executor, List<Runnable> hilos){

        for(Runnable hilo : hilos){
            executor.execute(hilo);
        }

        executor.shutdown();

        while (!executor.isTerminated()){}
    }

    public static void stop(Integer partes, Integer poolSize, Runnable hilo, OnPasoExecute onPasoExecute){
        List<Runnable> hilos = new ArrayList<>();
        hilos.add(hilo);
        stop(partes, poolSize, hilos, onPasoExecute);
    }

    /**
     * Example: 7 tasks with partes 3 give hilosEnteros 2 and hilosSobrantes 1, so the groups are
     * indexes 0-2, 3-5 and 6. They run as three steps with onPaso(1,3), onPaso(2,3) and
     * onPaso(3,3). A partes of 0 throws ArithmeticException on the division.
     */
    public static void stop(Integer partes, Integer poolSize, List<Runnable> hilos, OnPasoExecute onPasoExecute){

        Integer hilosSize = hilos.size();
        Integer hilosEnteros = hilosSize / partes;
        Integer hilosSobrantes = hilosSize % partes;

        List<List<Runnable>> hilosExecutores = new ArrayList<>();
        Runnable[] hilosArray = hilos.toArray(new Runnable[0]);
        List<Runnable> hilosPartes;

        for(int i = 0; i < hilosEnteros; i++){
            hilosPartes = new ArrayList<>();
            for(int j = 0; j < partes; j++){
               hilosPartes.add(hilosArray[i*partes + j]);
            }
            hilosExecutores.add(hilosPartes);
        }

        // The leftover tasks form a last, smaller group.
        if(hilosSobrantes > 0){
            hilosPartes = new ArrayList<>();
            for(int j = 0; j < hilosSobrantes; j++){
                hilosPartes.add(hilosArray[hilosEnteros*partes + j]);
            }
            hilosExecutores.add(hilosPartes);
        }

        List<Runnable> hilosExecutor;
        for(int i = 0; i < hilosExecutores.size(); i++){
            hilosExecutor = hilosExecutores.get(i);
            Date dateIni = new Date();
            stop(poolSize, hilosExecutor);
            Date dateFin = new Date();
            // Called only after the group's pool has terminated, with a 1-based step number.
            onPasoExecute.onPaso(i+1, hilosExecutores.size());
        }
    }

    /**
     * Progress callback that receives the finished step and the total number of steps.
     */
    public interface OnPasoExecute{
        void onPaso(Integer paso, Integer total);
    }
}
