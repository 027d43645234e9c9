/*
 * Single-method callback that hands one result of type T to its handler.
 */
package unnamed;

public interface ResultCallback<T> {
    void onResult(T arg);
}
