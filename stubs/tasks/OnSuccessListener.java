// Stands in for Google Play services' OnSuccessListener, for the barcode scanner stand-in in scanner/.
package tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
