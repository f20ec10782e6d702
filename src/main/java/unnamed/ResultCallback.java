/*
 * Callback that receives one result value of its generic type.
 */
package unnamed;

public interface ResultCallback<ResultT> {
  void onResult(ResultT value);
}
