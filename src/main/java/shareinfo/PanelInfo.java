/*
 * Groups a panel section's prime and second share operations with the section index and an
 * optional more entry. The second operation's panel info is read once at construction and kept,
 * while getPrimeInfo asks the prime operation again on each call.
 */
package shareinfo;

import app.share3.ShareOperation;
import model.Panel;

import org.jetbrains.annotations.Nullable;

/**
 * One prime section of a share panel: its prime and second operations, the optional "more" entry
 * and the section's index in the panel.
 */
public class PanelInfo {
    public final int sectionIndex;
    public final ShareOperation primeOperation;
    public final ShareOperation secondOperation;
    public final Panel.OperationInfo secondInfo;
    @Nullable
    public final Panel.OperationInfo moreInfo;

    public PanelInfo(int sectionIndex, ShareOperation primeOperation, ShareOperation secondOperation,
            @Nullable Panel.OperationInfo moreInfo) {
        this.sectionIndex = sectionIndex;
        this.primeOperation = primeOperation;
        this.secondOperation = secondOperation;
        // getPanel is called here, so a null second operation throws at construction, and
        // secondInfo keeps the value from that moment.
        this.secondInfo = secondOperation.getPanel();
        this.moreInfo = moreInfo;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public ShareOperation getPrimeOperation() {
        return primeOperation;
    }

    public ShareOperation getSecondOperation() {
        return secondOperation;
    }

    public Panel.OperationInfo getPrimeInfo() {
        // Not cached, unlike secondInfo, so this reflects whatever the prime operation returns at
        // the time of the call.
        return primeOperation.getPanel();
    }

    @Nullable
    public Panel.OperationInfo getMoreInfo() {
        return moreInfo;
    }
}
