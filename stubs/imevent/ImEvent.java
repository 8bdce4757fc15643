// Stands in for the IM SDK's event base (not served by any registry): an event the IM layer posts
// on the EventBus, tagged with its business (null: the main business).
package imevent;

public class ImEvent {
    private String subBiz;

    public String getSubBiz() {
        return subBiz;
    }

    public void setSubBiz(String subBiz) {
        this.subBiz = subBiz;
    }
}
