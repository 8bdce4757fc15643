/*
 * Owns one CancellationTokenImpl, hands it out as a CancellationToken and forwards cancel to it,
 * so every getToken caller gets the same token.
 */
package tasks;

public class CancellationTokenSource {
    public final CancellationTokenImpl token = new CancellationTokenImpl();

    public CancellationTokenSource() {
    }

    @androidx.annotation.NonNull
    public CancellationToken getToken() {
        return this.token;
    }

    public void cancel() {
        this.token.cancel();
    }
}
