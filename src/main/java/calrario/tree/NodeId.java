package calrario.tree;

/**
 * Identifies one node of a CalraRio tree (CalraRioNode.getId): the node's own id and its type
 * (the tag that findNodeByTag, hasTag and containsTag match).
 */
public interface NodeId {
    String getId();

    String getType();
}
