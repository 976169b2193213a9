/*
 * Declares an empty abstract generic type with no members or behavior.
 */
package rx;

public abstract class Flowable<T> {
}
