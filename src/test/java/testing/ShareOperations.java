package testing;

import app.share3.ShareOperation;

import java.util.Map;

import model.Panel;

/** Share panel items for tests. */
public final class ShareOperations {
    private ShareOperations() {
    }

    /** An item shown by the panel info that runs execute when chosen. */
    public static ShareOperation of(Panel.OperationInfo info, Runnable execute) {
        return new ShareOperation() {
            @Override
            public void execute() {
                execute.run();
            }

            @Override
            public Map<String, String> getExtraInfo() {
                return null;
            }

            @Override
            public Panel.OperationInfo getPanel() {
                return info;
            }
        };
    }
}
