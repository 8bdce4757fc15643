/*
 * Accessor that gets and sets the pageList field of a shared ComponentModule.Dependencies; a set()
 * affects every reader of that object.
 */
package loadmore.component;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import list.component.PageList;

public class PageListAccessor extends Accessor<PageList> {

    public final ComponentBinder owner;
    public final ComponentModule.Dependencies dependencies;

    @Override
    public PageList get() {
        return this.dependencies.pageList;
    }

    @Override
    public void set(PageList pageList) {
        this.dependencies.pageList = pageList;
    }

    public PageListAccessor(ComponentBinder owner, ComponentModule.Dependencies dependencies) {
        this.owner = owner;
        this.dependencies = dependencies;
    }
}
