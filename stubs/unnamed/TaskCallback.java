// Stand-in for the GMS tasks await listener interface: told a task's success (onResult, the
// OnSuccessListener call) or its failure.
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public interface TaskCallback extends ResultCallback<Object>, OnFailureListener {
}
