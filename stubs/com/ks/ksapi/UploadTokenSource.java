// Stand-in for the KS uploader SDK's token source (not served): where the uploader gets the
// pre-issued upload token, and the token to resume a file with.
package com.ks.ksapi;

import token.RickonToken;

public interface UploadTokenSource {
    RickonToken fetchRickonToken();

    RickonToken fetchResumeInfo(String filePath);
}
