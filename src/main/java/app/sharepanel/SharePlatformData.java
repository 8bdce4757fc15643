package app.sharepanel;

/** The operations of one share platform that a share panel shows (PanelFactory.fetchOperations). */
public class SharePlatformData {
}
