package inbox;

import contacts.ContactsPlugin;

/**
 * The plugin that the IOC tables (com.kwai.asuka.ioc) name for PLUGIN_MAP id 1843644446; the
 * account-security callbacks use it as the contacts plugin.
 */
public interface InboxPlugin extends ContactsPlugin {
}
