package unnamed;

/**
 * Single-method callback that is handed a result task.
 */
public interface TaskListener<ResultT> {
    void onComplete(ResultTask<ResultT> task);
}
