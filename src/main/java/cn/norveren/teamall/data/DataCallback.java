/*
 * Callback pair for an asynchronous load: either the loaded data or a message to show as a toast.
 */
package cn.norveren.teamall.data;

public interface DataCallback<T> {

    void onDataLoaded(T data);

    void onDataNotAvailable(String toastMessage);
}
