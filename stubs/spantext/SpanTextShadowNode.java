package spantext;

import uimanager.layout.ShadowNode;

/**
 * Stand-in for the React Native fork's shadow node of a text with spans (react-android is not
 * served; its text layout is not rebuilt): NSR saves such a node's text updater instead of its
 * extra data.
 */
public class SpanTextShadowNode extends ShadowNode<ShadowNode> {
}
