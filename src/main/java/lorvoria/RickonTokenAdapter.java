/*
 * Adapts one fixed RickonToken to UploadTokenSource: every token request returns the token given
 * at construction, and resume-info lookups return null for any key.
 */
package lorvoria;

import token.RickonToken;

public class RickonTokenAdapter implements com.ks.ksapi.UploadTokenSource {
    public final RickonToken rickonToken;

    public RickonTokenAdapter(RickonToken rickonToken) {
        this.rickonToken = rickonToken;
    }

    @Override
    public RickonToken fetchRickonToken() {
        return rickonToken;
    }

    @Override
    public RickonToken fetchResumeInfo(String s) {
        return null;
    }
}
