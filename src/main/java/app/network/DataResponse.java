package app.network;

/**
 * A server reply whose payload sits under "data", with the reply's "result" code.
 */
public class DataResponse<T> {

    public int mResult;

    public T mData;
}
