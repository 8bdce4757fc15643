package socialparams;

/**
 * The parameters of the social bridge's pullTietieChatPanel: what the page asks the IM share dialog to show
 * (chat.TietieChatParams, which the IM plug-in takes).
 */
public class TietieChatParams extends chat.TietieChatParams {
}
