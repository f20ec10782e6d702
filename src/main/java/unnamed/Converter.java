package unnamed;

/**
 * A class that converts instances of D to R
 *
 * @param <D> The domain
 * @param <R> The range
 */
public interface Converter<D, R> {
  /**
   * The result for a null input depends on the implementation.
   */
  R convert(D object);
}
