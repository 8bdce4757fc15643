/*
 * Gson-mapped holder for a single numeric "result" code, with SUCCESS as a shared instance whose
 * code is 1.
 */
package app.krn.data;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

public class BaseResult {

    public static final BaseResult SUCCESS = new BaseResult(1);

    @SerializedName("result")
    public int mResult;

    public BaseResult(int result) {
        // When a patch proxy takes over, the constructor returns early and mResult keeps the int
        // default 0.
        if (PatchProxy.applyVoidInt(BaseResult.class, "1", this, result)) {
            return;
        }

        mResult = result;
    }
}
