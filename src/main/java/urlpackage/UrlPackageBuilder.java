/*
 * A fluent builder for a client-log UrlPackage. Each setter writes one field of a single package
 * and returns the builder, so calls chain, and build returns that package.
 */
package urlpackage;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/**
 * Builds a log url package (page, category, sub pages, identity, params).
 */
public final class UrlPackageBuilder {
    /**
     * build returns this same instance, not a copy, so a setter called after build still changes
     * the package already handed out.
     */
    private final ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();

    public static UrlPackageBuilder create() {
        return new UrlPackageBuilder();
    }

    public UrlPackageBuilder setCategory(int category) {
        urlPackage.category = category;
        return this;
    }

    public UrlPackageBuilder setPage(int page) {
        urlPackage.page = page;
        return this;
    }

    public UrlPackageBuilder setSubPages(String subPages) {
        urlPackage.subPages = subPages;
        return this;
    }

    public UrlPackageBuilder setIdentity(String identity) {
        urlPackage.identity = identity;
        return this;
    }

    public UrlPackageBuilder setParams(String params) {
        urlPackage.params = params;
        return this;
    }

    public ClientEvent.UrlPackage build() {
        return urlPackage;
    }
}
