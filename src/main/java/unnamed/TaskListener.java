package unnamed;

public interface TaskListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
