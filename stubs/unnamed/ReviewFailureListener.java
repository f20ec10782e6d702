// Stand-in for Play Core's OnFailureListener.
package unnamed;

public interface ReviewFailureListener {

    void onFailure(Exception e);
}
