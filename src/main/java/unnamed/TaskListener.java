package unnamed;

public interface TaskListener<ResultT> {
    void onComplete(Task2<ResultT> task);
}
