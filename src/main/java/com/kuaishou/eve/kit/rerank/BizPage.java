package com.kuaishou.eve.kit.rerank;

/** A page that re-ranks its feed; its store key names where the page's ranking start-up params are kept. */
public class BizPage {
    private final String rankABConfigStoreKey;

    public BizPage(String rankABConfigStoreKey) {
        this.rankABConfigStoreKey = rankABConfigStoreKey;
    }

    public String getRankABConfigStoreKey() {
        return rankABConfigStoreKey;
    }
}
