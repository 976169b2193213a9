/*
 * Defines the single subscribe entry point, which ObservableBase implements as final.
 */
package rx;

public interface ObservableSource<T> {

    void subscribe(Observer<? super T> observer);

}
