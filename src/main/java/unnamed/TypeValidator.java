/*
 * Singleton validator that accepts an int only when ImageFormat.forNumber recognizes it.
 */
package unnamed;

public final class TypeValidator implements NumberValidator {
  public static final NumberValidator instance = new TypeValidator();

  @Override
  public final boolean isKnownType(int number) {
    return ImageFormat.forNumber(number) != null;
  }
}
