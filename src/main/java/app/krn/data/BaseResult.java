package app.krn.data;

import com.kwai.robust.PatchProxy;

import gi.c_2;

public class BaseResult {

    /**
     * One shared instance with result 1; ErrorResult uses -1.
     */
    public static final BaseResult SUCCESS = new BaseResult(1);

    @c_2("result")
    public int mResult;

    public BaseResult(int result) {
        if (PatchProxy.applyVoidInt(BaseResult.class, "1", this, result)) {
            return;
        }

        mResult = result;
    }
}
