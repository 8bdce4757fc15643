/*
 * One host type that combines the popup and channel contracts.
 */
package ui.contract;

public interface ContentHost extends PopupHost, ChannelHost {
}
