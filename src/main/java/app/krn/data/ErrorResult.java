package app.krn.data;

import gi.c_2;

public class ErrorResult extends BaseResult {
    @c_2("error_msg")
    public final String mErrorMsg;

    public ErrorResult(String msg) {
        // Result code -1 marks failure, against the 1 used by BaseResult.SUCCESS.
        super(-1);
        mErrorMsg = msg;
    }
}
