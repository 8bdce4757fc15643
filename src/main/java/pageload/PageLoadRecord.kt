package pageload

/** The state record the eve SDK keeps for its host. */
class PageLoadRecord
